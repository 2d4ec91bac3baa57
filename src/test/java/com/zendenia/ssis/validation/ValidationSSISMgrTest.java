/*
 * Checks ValidationSSISMgr.validate, which throws AgileValidationException with the message of the
 * first check that fails. Each rejection test changes one setting on a fresh valid task, so the
 * message tells which check fired.
 */
package com.zendenia.ssis.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.function.Consumer;

import org.junit.Test;

import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.core.variable.Variable;
import com.zendenia.ssis.bo.TaskSSIS;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.factory.ObjFactoryTaskSSIS;
import com.zendenia.ssis.messages.ExceptionMessagesTaskSSIS;

public class ValidationSSISMgrTest {

	private final ValidationSSISMgr mgr = new ValidationSSISMgr();

	/**
	 * Factory defaults plus a non-blank path form a task that passes every check.
	 */
	private static TaskSSIS goodTask() {
		TaskSSIS task = ObjFactoryTaskSSIS.createTaskSSIS("t", null).getTaskImplementation();
		task.setPath(new Variable("path", "C:\\pkg.dtsx"));
		return task;
	}

	/**
	 * The exact message is compared, so it must come from the check for the one setting that was
	 * changed.
	 */
	private void assertRejected(String message, Consumer<TaskSSIS> change) {
		TaskSSIS task = goodTask();
		change.accept(task);
		assertEquals(message, assertThrows(AgileValidationException.class, () -> mgr.validate(0, task)).getMessage());
	}

	@Test
	public void passesAGoodTask() throws AgileValidationException {
		TaskSSIS task = goodTask();
		mgr.validate(0, task);
		// reportingLogging may be null; only a value that is present is checked.
		task.setReportingLogging(null);
		mgr.validate(0, task);
	}

	@Test
	public void rejectsEachBadSetting() {
		// A path of whitespace alone counts as empty.
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_PATH_EMPTY, t -> t.setPath(new Variable("path", " ")));
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_REPORTING_REQUIRED, t -> t.setReportingEvents(""));
		// Zero is rejected while the default -1 passes.
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_MAXCONCURRENT_NOT_ZERO, t -> t.setMaxconcurrent(0));
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_INVALID_EVENT_FORMAT, t -> t.setReportingEvents("WE"));
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_INVALID_LOGGING_FORMAT, t -> t.setReportingLogging("Z"));
	}

	@Test
	public void asksForAServerOnlyForSqlServerAndPackageStore() throws AgileValidationException {
		// The factory leaves the server blank, so switching to a source that needs one fails on
		// the server check.
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_SERVER_EMPTY, t -> t.setPackageSource(EnmSSISType.TYPE_SQL_SERVER));
		assertRejected(ExceptionMessagesTaskSSIS.VALIDATION_SERVER_EMPTY, t -> t.setPackageSource(EnmSSISType.TYPE_PACKAGE_STORE));
		TaskSSIS task = goodTask();
		// With the default file-system source an empty server is allowed.
		task.setServer(new Variable("server", ""));
		mgr.validate(0, task);
	}

	@Test
	public void skipsTheTaskChecksForTypes4And7() throws AgileValidationException {
		// A bare TaskSSIS has no path, so it fails for type 5 but passes for types 4 and 7, where
		// these checks are skipped.
		TaskSSIS task = new TaskSSIS();
		mgr.validate(4, task);
		mgr.validate(7, task);
		assertThrows(AgileValidationException.class, () -> mgr.validate(5, task));
	}
}
