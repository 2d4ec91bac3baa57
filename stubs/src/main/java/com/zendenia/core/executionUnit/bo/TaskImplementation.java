// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.executionUnit.bo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlTransient;

import com.zendenia.core.repository.bo.IConnection;
import com.zendenia.core.transfer.Diff;
import com.zendenia.core.variable.IVariable;

/**
 * Base of the task types; this level holds no properties but the repository.
 */
public abstract class TaskImplementation {

	private IConnection repository;

	/** @return the repository connection, not stored as XML. */
	@XmlTransient
	public IConnection getRepository() {
		return repository;
	}

	/** @param repository the repository connection. */
	public void setRepository(IConnection repository) {
		this.repository = repository;
	}

	/** @return a new modifiable list of the variables of this level: none. */
	public List<IVariable> retrieveAllVariables() {
		return new ArrayList<IVariable>();
	}

	/** Initializes this level: nothing to do. */
	public void initialize() {
	}

	/** Initializes this level and what it holds: nothing to do. */
	public void initializeAll() {
	}

	/** Notes the differences of this level: none. */
	public <T extends TaskImplementation> void diff(T entity, Set<String> properties, Map<String, Diff> map) {
	}

	/** Copies the differing properties of this level: none. */
	public <T extends TaskImplementation> void patch(T entity, Map<String, Diff> diffs) {
	}
}
