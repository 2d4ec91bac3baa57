/*
 * Exception type for the SSIS task module; each constructor forwards its arguments, if any, to the
 * matching AgileException constructor.
 */
package com.zendenia.ssis.exceptions;

import com.zendenia.core.exceptions.AgileException;

public class SSISException extends AgileException {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -4294980144308597123L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Exception#Exception()
	 */
	public SSISException() {
		 //Default constructor
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Exception#Exception(String)
	 */
	public SSISException(String message) {
		super(message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Exception#Exception(String,Throwable)
	 */
	public SSISException(String message, Throwable cause) {
		super(message, cause);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Exception#Exception(Throwable)
	 */
	public SSISException(Throwable cause) {
		super(cause);
	}
}
