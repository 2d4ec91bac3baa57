// Stand-in for the Zendenia platform's class of this name, written from what the Task SSIS plug-in calls.
package com.zendenia.core.repository.bo;

/**
 * Connection to the platform's repository, handed in by the platform.
 */
public interface IConnection {
}
