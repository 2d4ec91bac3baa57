// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.exceptions;

/**
 * Checked exception of the platform.
 */
public class AgileException extends Exception {

	/** Default constructor. */
	public AgileException() {
	}

	/** @param message the message. */
	public AgileException(String message) {
		super(message);
	}

	/** @param message the message. @param cause the cause. */
	public AgileException(String message, Throwable cause) {
		super(message, cause);
	}

	/** @param cause the cause. */
	public AgileException(Throwable cause) {
		super(cause);
	}
}
