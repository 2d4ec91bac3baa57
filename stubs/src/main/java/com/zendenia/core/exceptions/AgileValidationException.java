// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.exceptions;

/**
 * An object fails its validation.
 */
public class AgileValidationException extends AgileException {

	/** @param message the failed check's message. */
	public AgileValidationException(String message) {
		super(message);
	}
}
