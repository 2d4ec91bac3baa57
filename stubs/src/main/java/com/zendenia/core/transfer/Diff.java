// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.transfer;

/**
 * The two values of a property that differs.
 */
public class Diff {

	private final Object source;
	private final Object target;

	/** @param source the compared entity's value. @param target this entity's value. */
	public Diff(Object source, Object target) {
		this.source = source;
		this.target = target;
	}

	/** @return the compared entity's value. */
	public Object getSource() {
		return source;
	}

	/** @return this entity's value. */
	public Object getTarget() {
		return target;
	}
}
