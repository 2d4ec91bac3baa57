/*
 * Runs an SSIS package by launching dtexec.exe as an operating system process, with switches built
 * from the TaskSSIS settings. execute gets the argument array from getCommandArguments, starts the
 * process, and has two reader threads copy stderr into the execution log's errors and stdout into
 * its properties. The proc field is shared with cancel, which sets the cancelled flag and destroys
 * the process. execute checks that flag, so a cancelled run returns OK instead of failing on its
 * exit code, while a non-zero exit otherwise ends up as an AgileException.
 */
package com.zendenia.ssis.processor;

import java.util.ArrayList;
import java.util.List;

import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.exceptions.AgileRuntimeException;
import com.zendenia.core.processor.ProcessorOsStreamReader;
import com.zendenia.core.processor.ProcessorStatus;
import com.zendenia.core.processor.TaskProcessor;
import com.zendenia.ssis.bo.TaskSSIS;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.exceptions.SSISException;
import com.zendenia.ssis.messages.ExceptionMessagesTaskSSIS;
import com.zendenia.util.StringUtil;

public class TaskSSISProcessor extends TaskProcessor<TaskSSIS> {

	//dtexec executable and its command-line switches (prefix: /)
	private static final String SQL = "/SQL";
	private static final String DTS = "/DTS";
	private static final String FILE = "/FILE";
	private static final String SERVER = "/SERVER";	
	private static final String DTEXEC = "dtexec.exe";
	private static final String REPORTING_EVENTS = "/REPORTING";
	private static final String REPORTING_LOGGING = "/CONSOLELOG";
	private static final String VALIDATE_NO_EXEC = "/VALIDATE";
	private static final String FAIL_ON_VALID_ERR = "/WARNASERROR";
	private static final String MAXCONCURRENT = "/MAXCONCURRENT";
	
	/**
	 * Assigned by execute and read by cancel, possibly from another thread; it stays null until
	 * exec runs, so an early cancel only sets the flag.
	 */
	private Process proc;

	public TaskSSISProcessor(TaskSSIS taskSSIS) {
		super(taskSSIS);
		this.fetchLogProvider().logObjectCreation(this);
	}

	public ProcessorStatus execute() throws AgileException {
		this.fetchLogProvider().logBeginMethod();
		int errorCode = 0;
		/* retrieve stream and put in ExecutionLog */
		ProcessorOsStreamReader errors = new ProcessorOsStreamReader("", this.getExecutionLog().getErrors());
		ProcessorOsStreamReader output = new ProcessorOsStreamReader("Output:\n", this.getExecutionLog().getProperties());
		try { 
			// executes the command
			proc = Runtime.getRuntime().exec(getCommandArguments());
			errors.setInputStream(proc.getErrorStream());
			output.setInputStream(proc.getInputStream());
			errors.start();
			output.start();
			
			// cancel may already have destroyed the process, in which case waiting and joining are
			// skipped.
			if (!isCancelled()) {
				errorCode = proc.waitFor();
				// The joins after waitFor make sure all output has reached the log before the exit
				// code is judged.
				errors.join();
				output.join();
			}
			
			// A process killed by cancel usually exits non-zero, and this check keeps that from
			// being reported as a failure.
			if (!isCancelled()) {
				switch (errorCode) {
				case 0:
					break;
				default:
					if (!isCancelled()) {
						throw new AgileRuntimeException("Non-zero operating system error code returned: " + errorCode);
					}
				}
			}
		} catch (InterruptedException e) {
			// An interrupt while waiting is reported as the task running past its maximum
			// duration.
			throw new AgileException("Max duration was reached before task could finish. Task aborted.");
		} catch (Exception e) {
			// This also catches the AgileRuntimeException thrown for a non-zero exit code, so
			// callers always see it wrapped in an AgileException.
			throw new AgileException(ExceptionMessagesTaskSSIS.ERROR_EXECUTING, e);
		} finally {
			this.fetchLogProvider().logEndMethod();
		}

		return ProcessorStatus.OK;
	}

	/**
	 * Each value becomes its own array element for exec, and a quoted copy is logged for display.
	 * With a file source at C:\p.dtsx, no validation, maxconcurrent 4 and reporting events EW, the
	 * log shows dtexec.exe /FILE "C:\p.dtsx" /MAXCONCURRENT " 4 " /REPORTING EW.
	 */
	private String[] getCommandArguments() throws SSISException {
		List<String> args = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		args.add(DTEXEC);
		sb.append(DTEXEC);
		
		// /FILE needs only the path, while /SQL and /DTS also need /SERVER; any other source
		// throws before anything is launched.
		if (EnmSSISType.TYPE_FILE_SYSTEM.equals(this.getTaskImplementation().getPackageSource())) {
			String path = String.valueOf(this.getTaskImplementation().getPath().expand());
			args.add(FILE);
			args.add(path);
			sb.append(" ").append(FILE);
			sb.append(" \"").append(path).append("\"");
		} else if (EnmSSISType.TYPE_SQL_SERVER.equals(this.getTaskImplementation().getPackageSource())) {
			String path = String.valueOf(this.getTaskImplementation().getPath().expand());
			String server = String.valueOf(this.getTaskImplementation().getServer().expand());
			args.add(SQL);
			args.add(path);
			args.add(SERVER);
			args.add(server);
			sb.append(" ").append(SQL);
			sb.append(" \"").append(path).append("\"");
			sb.append(" ").append(SERVER);
			sb.append(" \"").append(server).append("\"");
		} else if (EnmSSISType.TYPE_PACKAGE_STORE.equals(this.getTaskImplementation().getPackageSource())) {
			String path = String.valueOf(this.getTaskImplementation().getPath().expand());
			String server = String.valueOf(this.getTaskImplementation().getServer().expand());
			args.add(DTS);
			args.add(path);
			args.add(SERVER);
			args.add(server);
			sb.append(" ").append(DTS);
			sb.append(" \"").append(path).append("\"");
			sb.append(" ").append(SERVER);
			sb.append(" \"").append(server).append("\"");
		} else {
			throw new SSISException(ExceptionMessagesTaskSSIS.INVALID_SSIS_TYPE);
		}
		
		// /MAXCONCURRENT is passed only when the package will actually run, and never together
		// with /VALIDATE.
		if (this.getTaskImplementation().isValidateWithoutExecuting()) {
			args.add(VALIDATE_NO_EXEC);
			sb.append(" ").append(VALIDATE_NO_EXEC);
		} else {
			String maxConcurrent = String.valueOf(this.getTaskImplementation().getMaxconcurrent());
			args.add(MAXCONCURRENT);
			args.add(maxConcurrent);
			sb.append(" ").append(MAXCONCURRENT);
			sb.append(" \" ").append(maxConcurrent).append(" \"");
		}
		
		if (this.getTaskImplementation().isFailOnValidationWarnings()) {
			args.add(FAIL_ON_VALID_ERR);
			sb.append(" ").append(FAIL_ON_VALID_ERR);
		}
		
		
		String reportingEvents = String.valueOf(this.getTaskImplementation().getReportingEvents());
		args.add(REPORTING_EVENTS);
		args.add(reportingEvents);
		sb.append(" ").append(REPORTING_EVENTS);
		sb.append(" ").append(reportingEvents);

		// /CONSOLELOG is added only when a non-empty logging value is set.
		String logging = this.getTaskImplementation().getReportingLogging();
		if (!StringUtil.isStringEmptyOrNull(logging)) {
			args.add(REPORTING_LOGGING);
			args.add(logging);
			sb.append(" ").append(REPORTING_LOGGING);
			sb.append(" ").append(logging);
		}
		
		this.getExecutionLog().appendProperties("Command line: ", sb.toString(), "\n");
		return args.toArray(new String[args.size()]);
	}

	public boolean cancel() {
		this.fetchLogProvider().logBeginMethod();
		// The flag is set before destroy so that execute sees the cancellation once waitFor
		// returns.
		this.setCancelled(true);
		if (proc != null) {
			proc.destroy();
		}
		
		this.fetchLogProvider().logEndMethod();
		return true;
	}
	
}
