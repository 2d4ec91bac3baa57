// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.exceptions;

/**
 * Unchecked exception of the platform.
 */
public class AgileRuntimeException extends RuntimeException {

	/** @param message the message. */
	public AgileRuntimeException(String message) {
		super(message);
	}
}
