/*
 * Runs TaskSSISProcessor end to end: it builds a dtexec.exe command from the task, runs it, and
 * writes the command line and the process output to its execution log. The tests check the command
 * for each package source and option, the exceptions raised on a failed run and on a missing
 * source, and cancelling a running process from another thread. Each processor comes from a task's
 * getAdapter, so it works on that task's settings.
 */
package com.zendenia.ssis.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.processor.IProcessor;
import com.zendenia.core.processor.ProcessorStatus;
import com.zendenia.core.variable.Variable;
import com.zendenia.ssis.bo.TaskSSIS;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.exceptions.SSISException;
import com.zendenia.ssis.factory.ObjFactoryTaskSSIS;
import com.zendenia.ssis.messages.ExceptionMessagesTaskSSIS;

public class TaskSSISProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The server is always set to db1, so the expected outputs below show which sources pass it on
	 * and which leave it out.
	 */
	private static TaskSSISProcessor processor(EnmSSISType source, String path) {
		TaskSSIS task = ObjFactoryTaskSSIS.createTaskSSIS("t", null).getTaskImplementation();
		task.setPackageSource(source);
		task.setPath(new Variable("path", path));
		task.setServer(new Variable("server", "db1"));
		return (TaskSSISProcessor) task.getAdapter(IProcessor.class);
	}

	/**
	 * A good run must return OK and log no errors; the logged properties text, command line plus
	 * output, is returned for comparison.
	 */
	private static String run(TaskSSISProcessor processor) throws AgileException {
		assertEquals(ProcessorStatus.OK, processor.execute());
		assertEquals("", processor.getExecutionLog().getErrors().toString());
		return processor.getExecutionLog().getProperties().toString();
	}

	@Test
	public void runsEachSourceThroughDtexec() throws Exception {
		// The package file is created empty so that it exists when the command runs.
		String file = folder.newFile("p.dtsx").getPath();
		// The logged command line quotes the path and writes maxconcurrent as " -1 " inside
		// quotes, while the output shows the same arguments without quotes; the file source sends
		// no /SERVER even though db1 is set.
		assertEquals("Command line: dtexec.exe /FILE \"" + file + "\" /MAXCONCURRENT \" -1 \" /REPORTING N\n"
				+ "Output:\n/FILE " + file + " /MAXCONCURRENT -1 /REPORTING N\n", run(processor(EnmSSISType.TYPE_FILE_SYSTEM, file)));
		assertTrue(run(processor(EnmSSISType.TYPE_SQL_SERVER, "\\pkg")).endsWith("Output:\n/SQL \\pkg /SERVER db1 /MAXCONCURRENT -1 /REPORTING N\n"));
		TaskSSISProcessor store = processor(EnmSSISType.TYPE_PACKAGE_STORE, "\\pkg");
		store.getTaskImplementation().setValidateWithoutExecuting(true);
		store.getTaskImplementation().setFailOnValidationWarnings(true);
		store.getTaskImplementation().setReportingLogging("NC");
		// The package store source uses /DTS with /SERVER; validateWithoutExecuting adds
		// /VALIDATE, failOnValidationWarnings adds /WARNASERROR and reportingLogging adds
		// /CONSOLELOG after /REPORTING, and the expected output here has no /MAXCONCURRENT.
		assertTrue(run(store).endsWith("Output:\n/DTS \\pkg /SERVER db1 /VALIDATE /WARNASERROR /REPORTING N /CONSOLELOG NC\n"));
	}

	@Test
	public void failsOnAnUnreadablePackageAndOnNoSource() {
		// The path names a file that is never created.
		TaskSSISProcessor missing = processor(EnmSSISType.TYPE_FILE_SYSTEM, new File(folder.getRoot(), "none.dtsx").getPath());
		AgileException error = assertThrows(AgileException.class, missing::execute);
		// A failed process surfaces as ERROR_EXECUTING, with the exit code 4 in the cause's
		// message and the file name in the logged errors.
		assertEquals(ExceptionMessagesTaskSSIS.ERROR_EXECUTING, error.getMessage());
		assertEquals("Non-zero operating system error code returned: 4", error.getCause().getMessage());
		assertTrue(missing.getExecutionLog().getErrors().toString().contains("none.dtsx"));

		// A null package source fails before any command runs, with an SSISException cause
		// carrying INVALID_SSIS_TYPE.
		error = assertThrows(AgileException.class, processor(null, "p")::execute);
		assertEquals(ExceptionMessagesTaskSSIS.ERROR_EXECUTING, error.getMessage());
		assertTrue(error.getCause() instanceof SSISException);
		assertEquals(ExceptionMessagesTaskSSIS.INVALID_SSIS_TYPE, error.getCause().getMessage());
	}

	/**
	 * The timeout stops the test if cancel does not end the run.
	 */
	@Test(timeout = 20000)
	public void cancelEndsARunningPackage() throws Exception {
		File pipe = new File(folder.getRoot(), "pipe.dtsx");
		// mkfifo makes a named pipe, which blocks a reader until some writer opens it, so the
		// package run stays running; the host must provide mkfifo.
		assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
		TaskSSISProcessor processor = processor(EnmSSISType.TYPE_FILE_SYSTEM, pipe.getPath());
		// execute runs on another thread so this one can cancel it; the checked AgileException is
		// wrapped because a Supplier cannot throw it.
		CompletableFuture<ProcessorStatus> run = CompletableFuture.supplyAsync(() -> {
			try {
				return processor.execute();
			} catch (AgileException e) {
				throw new IllegalStateException(e);
			}
		});
		// Polls the log until the output header and the first output line appear, which shows the
		// process has started.
		while (!processor.getExecutionLog().getProperties().toString().contains("Output:\n/FILE")) {
			Thread.sleep(10);
		}
		Thread.sleep(100);
		// After a short pause the run must still be going, so the cancel below acts on a live
		// process.
		assertFalse(run.isDone());
		assertTrue(processor.cancel());
		// A cancelled run still returns OK and logs no errors.
		assertEquals(ProcessorStatus.OK, run.get());
		assertEquals("", processor.getExecutionLog().getErrors().toString());
	}
}
