// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.validation;

import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.core.executionUnit.bo.TaskImplementation;

/**
 * The platform's checks of the generic task level.
 */
public class ValidationMgr {

	/**
	 * Checks the generic level: the stand-in has none to make, and leaves the task's own checks to its caller.
	 */
	public void validate(int loadingForValidationType, TaskImplementation task) throws AgileValidationException {
	}
}
