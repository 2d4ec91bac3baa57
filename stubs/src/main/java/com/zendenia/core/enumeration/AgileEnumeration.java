// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.enumeration;

/**
 * Base of the platform's enumerations: an id and a name, equal by class and id.
 */
public class AgileEnumeration {

	private int id;
	private String name;

	/** Default constructor, for JAXB. */
	public AgileEnumeration() {
	}

	/** Creates the constant with the given id and name. */
	protected AgileEnumeration(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** @return the id. */
	public int getId() {
		return id;
	}

	/** @param id the id. */
	public void setId(int id) {
		this.id = id;
	}

	/** @return the name. */
	public String getName() {
		return name;
	}

	/** @param name the name. */
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && ((AgileEnumeration) other).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
