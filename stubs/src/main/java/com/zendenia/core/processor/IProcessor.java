// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

import com.zendenia.core.exceptions.AgileException;

/**
 * Runs a task.
 */
public interface IProcessor {

	/** @return the status of the run. */
	ProcessorStatus execute() throws AgileException;

	/** @return whether the run was cancelled. */
	boolean cancel();
}
