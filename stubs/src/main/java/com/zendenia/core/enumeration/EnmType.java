// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.enumeration;

/**
 * Type of a platform object.
 */
public class EnmType extends AgileEnumeration {

	/**
	 * Creates the type; the stand-in has no use for the flag.
	 */
	public EnmType(int id, String name, boolean task) {
		super(id, name);
	}
}
