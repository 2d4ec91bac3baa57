// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.util;

/**
 * String helpers.
 */
public class StringUtil {

	/** @return whether the string is null or empty. */
	public static boolean isStringEmptyOrNull(String value) {
		return value == null || value.isEmpty();
	}
}
