package com.zendenia.ssis.bo;

import com.zendenia.core.enumeration.EnmInstanceStatus;
import com.zendenia.core.enumeration.EnmType;
import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.exceptions.AgileValidationException;
import com.zendenia.core.executionUnit.bo.TaskImplementation;
import com.zendenia.core.processor.IProcessor;
import com.zendenia.core.properties.DefaultEntityProperties;
import com.zendenia.core.properties.PropertyWrapper;
import com.zendenia.core.repository.bo.IConnection;
import com.zendenia.core.transfer.CoreDiffUtil;
import com.zendenia.core.transfer.Diff;
import com.zendenia.core.validation.ValidationUtil;
import com.zendenia.core.variable.IVariable;
import com.zendenia.core.variable.Variable;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.enumeration.Enms;
import com.zendenia.ssis.messages.ExceptionMessagesTaskSSIS;
import com.zendenia.ssis.processor.TaskSSISProcessor;
import com.zendenia.util.DiffExcluded;
import com.zendenia.util.ExposedProperty;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Task implementation that runs an SSIS package.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class TaskSSIS extends TaskImplementation {
	
	static {
		// Force class initialization
		Enms.TASK_SSIS.getName();
	}
		
	/**
	 * Default outcome the task is expected to reach; it is copied, diffed and patched like every
	 * other exposed field.
	 */
	private EnmInstanceStatus expectedStatus = EnmInstanceStatus.SUCCESS;
	private IVariable path;
	private IVariable server;
	/**
	 * The default "N" already satisfies the event format that validate checks, so a new task
	 * passes that check untouched.
	 */
	private String reportingEvents = "N";
	/**
	 * When this is null, validate skips the logging format check; any other value must match it.
	 */
	private String reportingLogging = "";
	/**
	 * The default -1 passes validate, because only zero is rejected there.
	 */
	private int maxconcurrent = -1;
	
	/**
	 * The default source is the file system, for which validate does not require a server.
	 */
	private EnmSSISType packageSource = EnmSSISType.TYPE_FILE_SYSTEM;
	private boolean failOnValidationWarnings = false;
	private boolean validateWithoutExecuting = false;
	
	/**
	 * Default constructor.
	 */
	public TaskSSIS() {
		// Default Constructor
	}
	
	/**
	 * Creates a task bound to the given repository connection.
	 */
	public TaskSSIS(IConnection repository) {
		// Runs the default constructor first so the field defaults are in place before the
		// repository is bound.
		this();
		setRepository(repository);
	}
	
	/**
	 * Obtain the type of the object.
	 * 
	 * @return object type.
	 */
	public EnmType getObjType() {
		return Enms.TASK_SSIS;
	}
		
	/**
	 * Fill the attributes values of this object according to a task
	 * 
	 * @param task
	 *            contains all the attributes that we will have.
	 */
	public void duplicateFromTask(TaskImplementation task) throws AgileException {
		// Copies only the SSIS-specific fields. The path and server variables are assigned by
		// reference, so source and copy share them.
		if (task instanceof TaskSSIS) {
			TaskSSIS source = (TaskSSIS) task;
			setExpectedStatus(source.getExpectedStatus());
			setPackageSource(source.getPackageSource());
			setPath(source.getPath());
			setServer(source.getServer());
			setFailOnValidationWarnings(source.isFailOnValidationWarnings());
			setValidateWithoutExecuting(source.isValidateWithoutExecuting());
			setMaxconcurrent(source.getMaxconcurrent());
			setReportingEvents(source.getReportingEvents());
			setReportingLogging(source.getReportingLogging());
		} else {
			// Any other implementation type is rejected rather than partly copied.
			throw new AgileException("Cannot duplicate argument. Invalid type.");
		}
	}
	
	/**
	 * Duplicates this object.
	 */
	@SuppressWarnings("unchecked")
	public <T extends TaskImplementation> T duplicate() throws AgileException {
		// Built with the no-arg constructor, so this method binds no repository to the copy.
		TaskSSIS dup = new TaskSSIS();
		dup.duplicateFromTask(this);
		// The cast is unchecked. A caller expecting a type that TaskSSIS does not extend gets a
		// ClassCastException at the call site.
		return (T)dup;
	}

	/**
	 * Expected status for the job execution.
	 */
	@ExposedProperty(order = 1)
	public EnmInstanceStatus getExpectedStatus() {
		return expectedStatus;
	}

	public void setExpectedStatus(EnmInstanceStatus expectedStatus) {
		this.expectedStatus = expectedStatus;
	}

	/**
	 * Obtain the source type of the package.
	 * 
	 * @return the source type.
	 */
	@ExposedProperty(order = 2)
	public EnmSSISType getPackageSource() {
		return packageSource;
	}

	/**
	 * Set the source type of the package.
	 * 
	 * @param packageSource
	 *            the source type.
	 */
	public void setPackageSource(EnmSSISType packageSource) {
		this.packageSource = packageSource;
	}
	
	/**
	 * Obtain the server hosting the package.
	 * 
	 * @return the server variable.
	 */
	@SuppressWarnings("deprecation")
	@XmlElement(type = Variable.class)
	@ExposedProperty(order = 3)
	public IVariable getServer() {
		return server;
	}

	/**
	 * Set the server hosting the package.
	 * 
	 * @param server
	 *            the server variable.
	 */
	public void setServer(IVariable server) {
		this.server = server;
	}

	/**
	 * Obtain the package location.
	 * 
	 * @return the path variable.
	 */
	@SuppressWarnings("deprecation")
	@XmlElement(type = Variable.class)
	@ExposedProperty(order = 4)
	public IVariable getPath() {
		return path;
	}

	/**
	 * Set the package location.
	 * 
	 * @param path
	 *            the path variable.
	 */
	public void setPath(IVariable path) {
		this.path = path;
	}
	
	/**
	 * Obtain whether the execution should fail in case of validation warnings.
	 * If false, warnings are NOT failures.
	 * 
	 * @return a boolean value.
	 */
	@ExposedProperty(order = 5)
	public boolean isFailOnValidationWarnings() {
		return failOnValidationWarnings;
	}

	/**
	 * Set whether the execution should fail in case of validation warnings.
	 * 
	 * @param failOnValidationWarnings
	 *            whether the execution should fail in case of validation
	 *            warnings.
	 */
	public void setFailOnValidationWarnings(boolean failOnValidationWarnings) {
		this.failOnValidationWarnings = failOnValidationWarnings;
	}

	/**
	 * Obtain whether the package should be validated and NOT executed.
	 * 
	 * @return a boolean value.
	 */
	@ExposedProperty(order = 6)
	public boolean isValidateWithoutExecuting() {
		return validateWithoutExecuting;
	}

	/**
	 * Set whether the package should be validated and NOT executed.
	 * 
	 * @param validateWithoutExecuting
	 *            whether the package should be validated and NOT executed.
	 */
	public void setValidateWithoutExecuting(boolean validateWithoutExecuting) {
		this.validateWithoutExecuting = validateWithoutExecuting;
	}
	
	/**
	 * Obtain the maximum number of concurrent processes that will be triggered
	 * by this activity.
	 * 
	 * @return an integer value; 0 is not allowed.
	 */
	@ExposedProperty(order = 7)
	public int getMaxconcurrent() {
		return maxconcurrent;
	}

	/**
	 * Set the maximum number of concurrent processes that will be triggered by
	 * this activity.
	 * 
	 * @param maxconcurrent
	 *            the maximum number of concurrent processes.
	 */
	public void setMaxconcurrent(int maxconcurrent) {
		this.maxconcurrent = maxconcurrent;
	}
	
	/**
	 * Obtain the events to be reported when the package is executed.
	 * 
	 * @return the reporting events string.
	 */
	@ExposedProperty(order = 8)
	public String getReportingEvents() {
		return reportingEvents;
	}

	/**
	 * Set the events to be reported when the package is executed.
	 * 
	 * @param reporting
	 *            a non-blank string, conforming to the regular
	 *            expression N|V|(E?W?C?D?I?)
	 */
	public void setReportingEvents(String reporting) {
		this.reportingEvents = reporting;
	}

	/**
	 * Obtain the logging to be performed when the package is executed.
	 * 
	 * @return the logging options string.
	 */
	@ExposedProperty(order = 9)
	public String getReportingLogging() {
		return reportingLogging;
	}

	/**
	 * Set the logging to be performed when the package is executed.
	 * 
	 * @param reportingLogging
	 *            a string conforming to the regular expression
	 *            N?C?O?S?G?X?M?T?, or null.
	 */
	public void setReportingLogging(String reportingLogging) {
		this.reportingLogging = reportingLogging;
	}
	
	/**
	 * Collects the variables of the parent plus this task's path and server.
	 * 
	 * @return list of variables.
	 */
	@Override
	public List<IVariable> retrieveAllVariables() {
		// Appends to the list the parent returns, so that list must be mutable.
		List<IVariable> variables = super.retrieveAllVariables();
		
		// Path and server are added even when null, so callers may see null entries.
		variables.add(path);
		variables.add(server);
		
		return variables;
	}
		
	/**
	 * Initializes the object.
	 */
	@Override
	public void initialize() {
		super.initialize();
	}

	/**
	 * Initializes the object and everything it contains.
	 */
	@Override
	public void initializeAll() {
		super.initializeAll();
	}
	
	/**
	 * This implementation cannot be cancelled.
	 */
	@XmlTransient
	@DiffExcluded
	public boolean isCancelable() {
		return false;
	}

	/**
	 * Obtain an object that matches the requested type: a
	 * {@link PropertyWrapper} or an {@link IProcessor}.
	 * 
	 * @param adapter
	 *            the adapter class to look up.
	 * @return a property matching the requested type, or <code>null</code> if
	 *         there's no association.
	 */
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// This is an identity check on the class, so subclasses or other wrapper types fall
		// through to null.
		if (adapter == PropertyWrapper.class) {
			return DefaultEntityProperties.newPropertyWrapper("Implementation", this);
		}
		if (adapter == IProcessor.class) {
			// A new processor is created on every call, bound to this task.
			return new TaskSSISProcessor(this);
		}
		return null;
	}
	
	/**
	 * Validate that the object is correctly initialized.
	 * 
	 * @throws AgileValidationException
	 *             if the object is not correctly initialized.
	 */
	public void validate() throws AgileValidationException {
		ValidationUtil.isNotBlankVariable(getPath(), ExceptionMessagesTaskSSIS.VALIDATION_PATH_EMPTY);
		// Events must be non-blank before the format check below runs on them.
		ValidationUtil.isNotBlankString(getReportingEvents(), ExceptionMessagesTaskSSIS.VALIDATION_REPORTING_REQUIRED);
		
		ValidationUtil.isNotNull(getMaxconcurrent(), ExceptionMessagesTaskSSIS.VALIDATION_MAXCONCURRENT_REQUIRED);
		// Zero is the only rejected value; negative values, including the default -1, are
		// accepted.
		ValidationUtil.isTrue(getMaxconcurrent() != 0, ExceptionMessagesTaskSSIS.VALIDATION_MAXCONCURRENT_NOT_ZERO);

		// A server is required only for the SQL Server and package store sources. For the file
		// system it may stay empty.
		if (EnmSSISType.TYPE_SQL_SERVER.equals(getPackageSource()) || EnmSSISType.TYPE_PACKAGE_STORE.equals(getPackageSource())) {
			ValidationUtil.isNotBlankVariable(getServer(), ExceptionMessagesTaskSSIS.VALIDATION_SERVER_EMPTY);
		}
		
		// Following the setter's contract, this accepts "N", "V", or the letters E, W, C, D, I,
		// each at most once and in that order. For example, "EWI" fits but "WE" does not.
		ValidationUtil.matches("N|V|(E?W?C?D?I?)", getReportingEvents(), ExceptionMessagesTaskSSIS.VALIDATION_INVALID_EVENT_FORMAT);
		// A null logging string is allowed and bypasses the format check.
		if (getReportingLogging() != null) {
			ValidationUtil.matches("N?C?O?S?G?X?M?T?", getReportingLogging(), ExceptionMessagesTaskSSIS.VALIDATION_INVALID_LOGGING_FORMAT);
		}
	}
	
	/**
	 * Obtain the difference of this entity with another one.
	 * 
	 * @param entity
	 *            entity to compare with.
	 * @param properties
	 *            set of property names.
	 * @param map
	 *            map of differences.
	 */
	@Override
	public <T extends TaskImplementation> void diff(T entity, Set<String> properties, Map<String, Diff> map) {
		// Assumes the entity is a TaskSSIS; any other implementation causes a ClassCastException
		// after the parent diff has run. The property keys here must stay identical to those
		// tested in patch.
		super.diff(entity, properties, map);
		
		TaskSSIS source = (TaskSSIS) entity;
		
		CoreDiffUtil.diff("expectedStatus", properties, map, source.getExpectedStatus(), getExpectedStatus());
		CoreDiffUtil.diff("failOnValidationWarnings", properties, map, source.isFailOnValidationWarnings(), isFailOnValidationWarnings());
		CoreDiffUtil.diff("maxconcurrent", properties, map, source.getMaxconcurrent(), getMaxconcurrent());
		CoreDiffUtil.diff("packageSource", properties, map, source.getPackageSource(), getPackageSource());
		CoreDiffUtil.diff("path", properties, map, source.getPath(), getPath());
		CoreDiffUtil.diff("reportingEvents", properties, map, source.getReportingEvents(), getReportingEvents());
		CoreDiffUtil.diff("reportingLogging", properties, map, source.getReportingLogging(), getReportingLogging());
		CoreDiffUtil.diff("server", properties, map, source.getServer(), getServer());
		CoreDiffUtil.diff("validateWithoutExecuting", properties, map, source.isValidateWithoutExecuting(), isValidateWithoutExecuting());
	}
		
	/**
	 * Copy the values of the differing properties from the given entity.
	 * 
	 * @param entity
	 *            entity to take the values from.
	 * @param diffs
	 *            map of differences.
	 */
	@Override
	public <T extends TaskImplementation> void patch(T entity, Map<String, Diff> diffs) {
		// Copies only the fields whose keys appear in diffs. A key spelled differently from the
		// one used in diff is silently never applied.
		super.patch(entity, diffs);
		
		TaskSSIS source = (TaskSSIS) entity;
		
		if (diffs.containsKey("expectedStatus")) {
			setExpectedStatus(source.getExpectedStatus());
		}
		
		if (diffs.containsKey("failOnValidationWarnings")) {
			setFailOnValidationWarnings(source.isFailOnValidationWarnings());
		}
		
		if (diffs.containsKey("maxconcurrent")) {
			setMaxconcurrent(source.getMaxconcurrent());
		}
		
		if (diffs.containsKey("packageSource")) {
			setPackageSource(source.getPackageSource());
		}
		
		if (diffs.containsKey("path")) {
			setPath(source.getPath());
		}
		
		if (diffs.containsKey("reportingEvents")) {
			setReportingEvents(source.getReportingEvents());
		}
		
		if (diffs.containsKey("reportingLogging")) {
			setReportingLogging(source.getReportingLogging());
		}
		
		if (diffs.containsKey("server")) {
			setServer(source.getServer());
		}
		
		if (diffs.containsKey("validateWithoutExecuting")) {
			setValidateWithoutExecuting(source.isValidateWithoutExecuting());
		}
	}
}
