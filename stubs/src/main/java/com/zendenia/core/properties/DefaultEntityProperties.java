// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.properties;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import com.zendenia.util.ExposedProperty;

/**
 * Builds the property sheet of an entity from its exposed getters.
 */
public class DefaultEntityProperties {

	/**
	 * @return the values of the entity's {@link ExposedProperty} getters, in their order.
	 */
	public static PropertyWrapper newPropertyWrapper(String category, Object entity) {
		PropertyWrapper wrapper = new PropertyWrapper(category);
		Method[] getters = Arrays.stream(entity.getClass().getMethods()).filter(m -> m.isAnnotationPresent(ExposedProperty.class))
				.sorted(Comparator.comparingInt(m -> m.getAnnotation(ExposedProperty.class).order())).toArray(Method[]::new);
		for (Method getter : getters) {
			String name = getter.getName().replaceFirst("^(get|is)", "");
			try {
				wrapper.getProperties().put(Introspector.decapitalize(name), getter.invoke(entity));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return wrapper;
	}
}
