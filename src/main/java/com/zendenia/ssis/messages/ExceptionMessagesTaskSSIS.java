/*
 * Keeps the fixed message texts for the SSIS task; TaskSSIS.validate passes each VALIDATION_
 * constant to the ValidationUtil check it belongs to.
 */
package com.zendenia.ssis.messages;

/**
 * Exception and validation messages of Task SSIS.
 */
public class ExceptionMessagesTaskSSIS {

	public static final String INVALID_SSIS_TYPE = "Invalid SSIS type. Allowed: FILE, SQL, DTS";
	public static final String ERROR_EXECUTING = "Error executing Task SSIS";
	public static final String VALIDATION_PATH_EMPTY = "'Path' field cannot be empty.";
	public static final String VALIDATION_REPORTING_REQUIRED = "'Reporting' options are required.";
	public static final String VALIDATION_SERVER_EMPTY = "'Server' field cannot be empty for the chosen Package Source.";
	public static final String VALIDATION_MAXCONCURRENT_REQUIRED = "'Maximum concurrent executables' is required";
	/**
	 * Only zero is rejected here, so the default of -1 passes.
	 */
	public static final String VALIDATION_MAXCONCURRENT_NOT_ZERO = "0 (zero) is not allowed as value for 'Maximum concurrent executables'";
	/**
	 * Used when the events string fails the pattern N|V|(E?W?C?D?I?); letters must keep that
	 * order, so "EW" passes but "WE" fails.
	 */
	public static final String VALIDATION_INVALID_EVENT_FORMAT = "Invalid event string format.";
	public static final String VALIDATION_INVALID_LOGGING_FORMAT = "Invalid logging string format.";
	
}
