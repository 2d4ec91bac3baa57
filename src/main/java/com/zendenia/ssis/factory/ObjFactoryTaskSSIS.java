package com.zendenia.ssis.factory;

import com.zendenia.core.executionUnit.bo.ObjTaskDefinition;
import com.zendenia.core.factory.ObjFactory;
import com.zendenia.core.repository.bo.IConnection;
import com.zendenia.ssis.bo.TaskSSIS;

public class ObjFactoryTaskSSIS extends ObjFactory {

	/**
	 * Base method to create new Task SSIS objects.
	 * 
	 * @param name
	 *            name of the new instance.
	 * @param connection
	 *            connection to the repository to use.
	 * 
	 * @return a task definition wrapping a new {@link TaskSSIS}.
	 */
	public static ObjTaskDefinition<TaskSSIS> createTaskSSIS(String name, IConnection connection) {
		// The repository is bound on the implementation itself, and also passed to createTask for
		// the wrapping definition.
		TaskSSIS taskImplementation = new TaskSSIS(connection);
		return createTask(name, connection, taskImplementation);
	}
}
