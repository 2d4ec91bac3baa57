// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.variable;

import java.util.Objects;

/**
 * A variable with a plain value; equal by name and value.
 */
public class Variable implements IVariable {

	private String name;
	private String value;

	/** Default constructor, for JAXB. */
	public Variable() {
	}

	/** @param name the name. @param value the value. */
	public Variable(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/** @return the name. */
	public String getName() {
		return name;
	}

	/** @param name the name. */
	public void setName(String name) {
		this.name = name;
	}

	/** @return the value. */
	public String getValue() {
		return value;
	}

	/** @param value the value. */
	public void setValue(String value) {
		this.value = value;
	}

	/** @return the value: the stand-in refers to no other variable. */
	public String expand() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Variable && Objects.equals(name, ((Variable) other).name) && Objects.equals(value, ((Variable) other).value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}

	@Override
	public String toString() {
		return value;
	}
}
