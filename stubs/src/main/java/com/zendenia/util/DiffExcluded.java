// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a property that comparisons leave out.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DiffExcluded {
}
