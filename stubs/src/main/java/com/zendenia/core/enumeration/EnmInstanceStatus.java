// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.enumeration;

/**
 * Status of an instance's execution.
 */
public class EnmInstanceStatus extends AgileEnumeration {

	/** The execution succeeded. */
	public static final EnmInstanceStatus SUCCESS = new EnmInstanceStatus(1, "Success");

	/** The execution failed. */
	public static final EnmInstanceStatus FAILURE = new EnmInstanceStatus(2, "Failure");

	/** Default constructor, for JAXB. */
	public EnmInstanceStatus() {
	}

	private EnmInstanceStatus(int id, String name) {
		super(id, name);
	}
}
