// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.util;

import com.zendenia.core.exceptions.AgileRuntimeException;

/**
 * Checks of the caller's arguments.
 */
public class Assert {

	/** Fails with an {@link AgileRuntimeException} on null. */
	public static void isNotNull(Object value) {
		if (value == null) {
			throw new AgileRuntimeException("Argument cannot be null.");
		}
	}
}
