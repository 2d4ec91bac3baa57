// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.transfer;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Compares the properties of two entities.
 */
public class CoreDiffUtil {

	/**
	 * Notes the property and, when its two values differ, puts a {@link Diff} under its name.
	 */
	public static void diff(String name, Set<String> properties, Map<String, Diff> map, Object source, Object target) {
		properties.add(name);
		if (!Objects.equals(source, target)) {
			map.put(name, new Diff(source, target));
		}
	}
}
