/*
 * Holds the type constant that TaskSSIS.getObjType returns and that its static block touches to
 * force loading.
 */
package com.zendenia.ssis.enumeration;

import com.zendenia.core.enumeration.AgileEnumeration;
import com.zendenia.core.enumeration.EnmType;

public class Enms extends AgileEnumeration {

	/**
	 * Enumeration for types.
	 */
	public static final EnmType TASK_SSIS = new EnmType(1017, "Task SSIS", true);

}
