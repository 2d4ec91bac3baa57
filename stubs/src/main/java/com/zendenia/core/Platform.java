// Stand-in for the Zendenia platform's part in running a Task SSIS: create, show, validate and run it.
package com.zendenia.core;

import java.util.Map;

import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.processor.ExecutionLog;
import com.zendenia.core.processor.IProcessor;
import com.zendenia.core.processor.TaskProcessor;
import com.zendenia.core.properties.PropertyWrapper;
import com.zendenia.core.repository.bo.IConnection;
import com.zendenia.core.variable.Variable;
import com.zendenia.ssis.bo.TaskSSIS;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.factory.ObjFactoryTaskSSIS;
import com.zendenia.ssis.validation.ValidationSSISMgr;

/**
 * Runs one Task SSIS from name=value settings, as the platform does.
 */
public class Platform {

	/**
	 * @param args the task's settings as name=value pairs.
	 */
	public static void main(String[] args) {
		TaskSSIS task = ObjFactoryTaskSSIS.createTaskSSIS("Task SSIS", new IConnection() { }).getTaskImplementation();
		for (String arg : args) {
			String name = arg.substring(0, arg.indexOf('='));
			String value = arg.substring(arg.indexOf('=') + 1);
			switch (name) {
			case "packageSource":
				task.setPackageSource(Map.of("FILE", EnmSSISType.TYPE_FILE_SYSTEM, "SQL", EnmSSISType.TYPE_SQL_SERVER, "DTS", EnmSSISType.TYPE_PACKAGE_STORE).get(value));
				break;
			case "path":
				task.setPath(new Variable(name, value));
				break;
			case "server":
				task.setServer(new Variable(name, value));
				break;
			case "maxconcurrent":
				task.setMaxconcurrent(Integer.parseInt(value));
				break;
			case "reportingEvents":
				task.setReportingEvents(value);
				break;
			case "reportingLogging":
				task.setReportingLogging(value);
				break;
			case "validateWithoutExecuting":
				task.setValidateWithoutExecuting(Boolean.parseBoolean(value));
				break;
			case "failOnValidationWarnings":
				task.setFailOnValidationWarnings(Boolean.parseBoolean(value));
				break;
			default:
				throw new IllegalArgumentException("Unknown setting: " + name);
			}
		}
		PropertyWrapper sheet = (PropertyWrapper) task.getAdapter(PropertyWrapper.class);
		System.out.println(sheet.getCategory() + ":");
		sheet.getProperties().forEach((name, value) -> System.out.println("  " + name + " = " + value));
		IProcessor processor = (IProcessor) task.getAdapter(IProcessor.class);
		ExecutionLog log = ((TaskProcessor<?>) processor).getExecutionLog();
		int exitCode = 0;
		try {
			new ValidationSSISMgr().validate(0, task);
			System.out.println("Status: " + processor.execute());
		} catch (AgileException e) {
			System.out.println("Error: " + e.getMessage() + (e.getCause() == null ? "" : ": " + e.getCause().getMessage()));
			exitCode = 1;
		}
		System.out.print(log.getProperties());
		System.out.print(log.getErrors());
		System.exit(exitCode);
	}
}
