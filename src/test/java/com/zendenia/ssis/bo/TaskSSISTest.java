/*
 * Tests the Task SSIS business object: the defaults the factory sets, the property sheet and
 * processor it hands out through getAdapter, duplication, diff and patch, a JAXB round trip and
 * its list of variables. Most tests start from newTask and compare a second task against it with
 * diff, so an empty diff map is the proof that every compared property came through unchanged.
 */
package com.zendenia.ssis.bo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

import com.zendenia.core.enumeration.EnmInstanceStatus;
import com.zendenia.core.exceptions.AgileException;
import com.zendenia.core.executionUnit.bo.ObjTaskDefinition;
import com.zendenia.core.executionUnit.bo.TaskImplementation;
import com.zendenia.core.processor.IProcessor;
import com.zendenia.core.properties.PropertyWrapper;
import com.zendenia.core.repository.bo.IConnection;
import com.zendenia.core.transfer.Diff;
import com.zendenia.core.variable.Variable;
import com.zendenia.ssis.enumeration.EnmSSISType;
import com.zendenia.ssis.enumeration.Enms;
import com.zendenia.ssis.factory.ObjFactoryTaskSSIS;

public class TaskSSISTest {

	/**
	 * A task with every setting away from its default.
	 */
	static TaskSSIS newTask() {
		// A null connection is passed because these tests never use the repository; the factory
		// still builds the definition.
		TaskSSIS task = ObjFactoryTaskSSIS.createTaskSSIS("t", null).getTaskImplementation();
		task.setExpectedStatus(EnmInstanceStatus.FAILURE);
		task.setPackageSource(EnmSSISType.TYPE_SQL_SERVER);
		task.setPath(new Variable("path", "\\pkg"));
		task.setServer(new Variable("server", "db"));
		task.setFailOnValidationWarnings(true);
		task.setValidateWithoutExecuting(true);
		task.setMaxconcurrent(4);
		task.setReportingEvents("EW");
		task.setReportingLogging("NC");
		return task;
	}

	@Test
	public void createsABoundTaskWithItsDefaults() {
		// The stub interface has no methods, so an empty anonymous instance is enough, and
		// assertSame below checks that this very object becomes the task's repository.
		IConnection connection = new IConnection() { };
		ObjTaskDefinition<TaskSSIS> definition = ObjFactoryTaskSSIS.createTaskSSIS("load", connection);
		TaskSSIS task = definition.getTaskImplementation();
		assertEquals("load", definition.getName());
		assertSame(connection, task.getRepository());
		// The type is checked both by its name and by identity with the shared constant, so a new
		// type object with the same name would fail.
		assertEquals("Task SSIS", task.getObjType().getName());
		assertSame(Enms.TASK_SSIS, task.getObjType());
		// Defaults fixed here: a file-system source, reporting events "N" and maxconcurrent -1;
		// newTask moves each of these away from the default.
		assertSame(EnmSSISType.TYPE_FILE_SYSTEM, task.getPackageSource());
		assertEquals("N", task.getReportingEvents());
		assertEquals(-1, task.getMaxconcurrent());
	}

	@Test
	public void exposesNinePropertiesInOrder() {
		TaskSSIS task = newTask();
		Map<String, Object> properties = ((PropertyWrapper) task.getAdapter(PropertyWrapper.class)).getProperties();
		// Comparing keySet().toArray() pins the order as well as the names, so the sheet's map
		// must keep insertion order, with server listed before path.
		assertArrayEquals(new String[] { "expectedStatus", "packageSource", "server", "path", "failOnValidationWarnings",
				"validateWithoutExecuting", "maxconcurrent", "reportingEvents", "reportingLogging" }, properties.keySet().toArray());
		// The server and path entries are the task's own Variable objects, read back through the
		// getters.
		assertArrayEquals(new Object[] { EnmInstanceStatus.FAILURE, EnmSSISType.TYPE_SQL_SERVER, task.getServer(), task.getPath(), true, true, 4, "EW", "NC" },
				properties.values().toArray());
		assertTrue(task.getAdapter(IProcessor.class) instanceof IProcessor);
		// An adapter class the task does not support gives null rather than an exception.
		assertNull(task.getAdapter(String.class));
	}

	@Test
	public void duplicatesTheSettingsAndRefusesOtherTypes() throws AgileException {
		TaskSSIS task = newTask();
		TaskSSIS copy = task.duplicate();
		Map<String, Diff> diffs = new HashMap<String, Diff>();
		// Diffing the copy against the original with a fresh map means an empty result proves all
		// nine settings were copied.
		copy.diff(task, new HashSet<String>(), diffs);
		assertTrue(diffs.isEmpty());
		assertSame(EnmInstanceStatus.FAILURE, copy.getExpectedStatus());
		// Duplicating from a TaskImplementation of another type is refused with an AgileException.
		assertThrows(AgileException.class, () -> copy.duplicateFromTask(new TaskImplementation() { }));
	}

	@Test
	public void diffNamesTheDifferingPropertiesAndPatchCopiesThem() {
		// A task made with new TaskSSIS() has reportingEvents "N", so setting b to "N" leaves that
		// one property equal and eight of nine differing.
		TaskSSIS a = new TaskSSIS();
		TaskSSIS b = newTask();
		b.setReportingEvents("N");
		Set<String> properties = new HashSet<String>();
		Map<String, Diff> diffs = new HashMap<String, Diff>();
		a.diff(b, properties, diffs);
		// Every compared property name is added to the set, including the ones that are equal.
		assertEquals(9, properties.size());
		assertEquals(Set.of("expectedStatus", "failOnValidationWarnings", "maxconcurrent", "packageSource", "path", "reportingLogging", "server",
				"validateWithoutExecuting"), diffs.keySet());
		// Diff keeps the argument's value as source and the receiver's as target: 4 comes from b,
		// -1 from a.
		assertEquals(4, diffs.get("maxconcurrent").getSource());
		assertEquals(-1, diffs.get("maxconcurrent").getTarget());
		// Patch copies only the names present in diffs; reportingEvents is not among them, so a's
		// "V" must survive the patch.
		a.setReportingEvents("V");
		a.patch(b, diffs);
		assertEquals("V", a.getReportingEvents());
		diffs.clear();
		// After the patch only reportingEvents differs ("V" against "N"), which shows patch copied
		// the other eight.
		a.diff(b, properties, diffs);
		assertEquals(Set.of("reportingEvents"), diffs.keySet());
	}

	@Test
	public void keepsItsPropertiesThroughXml() throws Exception {
		TaskSSIS task = newTask();
		JAXBContext context = JAXBContext.newInstance(TaskSSIS.class);
		StringWriter xml = new StringWriter();
		// Wrapping the task in a JAXBElement names the root element explicitly as "task".
		context.createMarshaller().marshal(new JAXBElement<TaskSSIS>(new QName("task"), TaskSSIS.class, task), xml);
		// The marshalled XML must leave out cancelable and objType; the XML itself is the failure
		// message.
		assertFalse(xml.toString(), xml.toString().contains("cancelable") || xml.toString().contains("objType"));
		// Unmarshalling with the declared type returns a JAXBElement whose value is the rebuilt
		// task.
		TaskSSIS read = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), TaskSSIS.class).getValue();
		Map<String, Diff> diffs = new HashMap<String, Diff>();
		read.diff(task, new HashSet<String>(), diffs);
		assertTrue(diffs.toString(), diffs.isEmpty());
		// Both enumeration-like settings are checked directly, besides the diff above, to confirm
		// they are restored from XML.
		assertEquals(EnmSSISType.TYPE_SQL_SERVER, read.getPackageSource());
		assertEquals(EnmInstanceStatus.FAILURE, read.getExpectedStatus());
	}

	@Test
	public void listsPathAndServerAmongItsVariables() {
		TaskSSIS task = newTask();
		// List equality is ordered, so exactly two variables are expected, path first and then
		// server.
		assertEquals(List.of(task.getPath(), task.getServer()), task.retrieveAllVariables());
	}
}
