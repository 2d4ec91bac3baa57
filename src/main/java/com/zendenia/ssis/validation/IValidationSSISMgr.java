/*
 * Contract for validating a TaskSSIS against a numeric loading-for-validation type.
 */
package com.zendenia.ssis.validation;

import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.ssis.bo.TaskSSIS;

public interface IValidationSSISMgr {
	public void validate(int loadingForValidationType, TaskSSIS taskSSIS) throws AgileValidationException;
}
