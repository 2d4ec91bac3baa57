// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

/**
 * Status of a processor's run.
 */
public enum ProcessorStatus {
	/** The run ended without error. */
	OK
}
