/*
 * Lists the three package sources a TaskSSIS can load from; its validate method requires a server
 * only for SQL Server and Package Store.
 */
package com.zendenia.ssis.enumeration;

import com.zendenia.core.enumeration.AgileEnumeration;

public class EnmSSISType extends AgileEnumeration {

	/**
	 * The three constants get ids 8131, 8132 and 8133.
	 */
	public static final int IDBASE = 8131;

	/**
	 * Enumeration for types.
	 */
	public static final EnmSSISType TYPE_FILE_SYSTEM = new EnmSSISType(IDBASE, "File system");
	/**
	 * Enumeration for types.
	 */
	public static final EnmSSISType TYPE_SQL_SERVER = new EnmSSISType(IDBASE + 1, "SQL Server");
	/**
	 * Enumeration for types.
	 */
	public static final EnmSSISType TYPE_PACKAGE_STORE = new EnmSSISType(IDBASE + 2, "SSIS Package Store");

	public EnmSSISType() {
		//Constructor
	}

	private EnmSSISType(int id, String name) {
		super(id, name);
	}
}
