package com.zendenia.ssis.validation;

import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.core.executionUnit.bo.TaskImplementation;
import com.zendenia.core.validation.ValidationMgr;
import com.zendenia.ssis.bo.TaskSSIS;
import com.zendenia.util.Assert;

public class ValidationSSISMgr extends ValidationMgr implements IValidationSSISMgr {

	public void validate(int loadingForValidationType, TaskSSIS taskSSIS) throws AgileValidationException {
		// A null task is rejected before any inherited or task-specific check runs.
		Assert.isNotNull(taskSSIS);
		/* check at correct level in chain */
		this.validate(loadingForValidationType, (TaskImplementation) taskSSIS);
		
		/* validate the task itself unless the validation type is 4 or 7 */
		if ((loadingForValidationType != 4) && (loadingForValidationType != 7)) {
			// For types 4 and 7 only the inherited checks apply.
			taskSSIS.validate();
		}
	}

}
