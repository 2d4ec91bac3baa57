// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

/**
 * Log of a run: its properties (output) and its errors.
 */
public class ExecutionLog {

	private final StringBuffer properties = new StringBuffer();
	private final StringBuffer errors = new StringBuffer();

	/** @return the properties text. */
	public StringBuffer getProperties() {
		return properties;
	}

	/** @return the errors text. */
	public StringBuffer getErrors() {
		return errors;
	}

	/** @param texts appended to the properties. */
	public void appendProperties(String... texts) {
		for (String text : texts) {
			properties.append(text);
		}
	}
}
