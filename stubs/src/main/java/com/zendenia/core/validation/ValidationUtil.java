// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.validation;

import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.core.variable.IVariable;

/**
 * Checks that throw {@link AgileValidationException} with the given message when they fail.
 */
public class ValidationUtil {

	/** Fails on a null variable or one whose value is blank. */
	public static void isNotBlankVariable(IVariable variable, String message) throws AgileValidationException {
		isNotBlankString(variable == null ? null : variable.expand(), message);
	}

	/** Fails on a null or blank string. */
	public static void isNotBlankString(String value, String message) throws AgileValidationException {
		isTrue(value != null && !value.trim().isEmpty(), message);
	}

	/** Fails on null. */
	public static void isNotNull(Object value, String message) throws AgileValidationException {
		isTrue(value != null, message);
	}

	/** Fails on false. */
	public static void isTrue(boolean condition, String message) throws AgileValidationException {
		if (!condition) {
			throw new AgileValidationException(message);
		}
	}

	/** Fails when the value is null or doesn't match the regular expression. */
	public static void matches(String regex, String value, String message) throws AgileValidationException {
		isTrue(value != null && value.matches(regex), message);
	}
}
