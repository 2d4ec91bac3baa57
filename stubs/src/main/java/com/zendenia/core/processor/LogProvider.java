// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

import java.util.logging.Logger;

/**
 * Writes a processor's trace to java.util.logging.
 */
public class LogProvider {

	private final Logger logger;

	/** @param owner the class whose trace this is. */
	public LogProvider(Class<?> owner) {
		logger = Logger.getLogger(owner.getName());
	}

	/** @param object the object created. */
	public void logObjectCreation(Object object) {
		logger.fine("Created " + object);
	}

	/** Logs the entry into the calling method. */
	public void logBeginMethod() {
		logger.fine("Begin " + caller());
	}

	/** Logs the exit from the calling method. */
	public void logEndMethod() {
		logger.fine("End " + caller());
	}

	private static String caller() {
		return StackWalker.getInstance().walk(frames -> frames.skip(2).findFirst()).map(StackWalker.StackFrame::getMethodName).orElse("");
	}
}
