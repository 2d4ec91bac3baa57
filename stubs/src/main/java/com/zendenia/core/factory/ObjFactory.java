// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.factory;

import com.zendenia.core.executionUnit.bo.ObjTaskDefinition;
import com.zendenia.core.executionUnit.bo.TaskImplementation;
import com.zendenia.core.repository.bo.IConnection;

/**
 * Creates the platform's objects.
 */
public class ObjFactory {

	/**
	 * Wraps an implementation in a new task definition; the stand-in stores nothing in the repository.
	 */
	public static <T extends TaskImplementation> ObjTaskDefinition<T> createTask(String name, IConnection connection, T taskImplementation) {
		return new ObjTaskDefinition<T>(name, taskImplementation);
	}
}
