// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.properties;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A property sheet: the named values of an entity under a category.
 */
public class PropertyWrapper {

	private final String category;
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	/** @param category the category's name. */
	public PropertyWrapper(String category) {
		this.category = category;
	}

	/** @return the category's name. */
	public String getCategory() {
		return category;
	}

	/** @return the values by property name, in their order. */
	public Map<String, Object> getProperties() {
		return properties;
	}
}
