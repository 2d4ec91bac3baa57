// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.variable;

/**
 * A named value that may refer to other variables.
 */
public interface IVariable {

	/** @return the value, expanded. */
	String expand();
}
