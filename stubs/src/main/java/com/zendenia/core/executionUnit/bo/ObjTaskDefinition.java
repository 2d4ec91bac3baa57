// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.executionUnit.bo;

/**
 * A named task definition wrapping its implementation.
 */
public class ObjTaskDefinition<T extends TaskImplementation> {

	private final String name;
	private final T taskImplementation;

	/** @param name the name. @param taskImplementation the implementation. */
	public ObjTaskDefinition(String name, T taskImplementation) {
		this.name = name;
		this.taskImplementation = taskImplementation;
	}

	/** @return the name. */
	public String getName() {
		return name;
	}

	/** @return the implementation. */
	public T getTaskImplementation() {
		return taskImplementation;
	}
}
