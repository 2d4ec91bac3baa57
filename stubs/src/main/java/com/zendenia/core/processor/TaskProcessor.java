// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.processor;

import com.zendenia.core.executionUnit.bo.TaskImplementation;

/**
 * Base of the processors that run a task implementation.
 */
public abstract class TaskProcessor<T extends TaskImplementation> implements IProcessor {

	private final T taskImplementation;
	private final ExecutionLog executionLog = new ExecutionLog();
	private final LogProvider logProvider = new LogProvider(getClass());
	private volatile boolean cancelled;

	/** @param taskImplementation the task to run. */
	public TaskProcessor(T taskImplementation) {
		this.taskImplementation = taskImplementation;
	}

	/** @return the task to run. */
	public T getTaskImplementation() {
		return taskImplementation;
	}

	/** @return the log of the run. */
	public ExecutionLog getExecutionLog() {
		return executionLog;
	}

	/** @return the trace writer. */
	public LogProvider fetchLogProvider() {
		return logProvider;
	}

	/** @return whether the run was cancelled. */
	public boolean isCancelled() {
		return cancelled;
	}

	/** @param cancelled whether the run was cancelled. */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
