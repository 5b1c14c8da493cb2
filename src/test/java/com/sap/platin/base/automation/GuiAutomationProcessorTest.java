/*
 * Sends one automation call list to GuiAutomationProcessor as session data and checks the single
 * reply it sends back. The reply has one result per call, in call order: null for calls with
 * nothing to report, and a return code and exception text for calls that fail. The test then
 * checks that GuiAutomationDispatcher counts references to an object's id.
 */
package com.sap.platin.base.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServerI;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GuiAutomationProcessorTest {

  @Test
  void callListCreatesSetsGetsInvokesAndReportsFailures() throws Exception {
    GuiAutomationCallList acl = new GuiAutomationCallList();
    // Target id -2 with createObject makes an object from the class name given as its parameter;
    // the later calls pass this call itself as their target and so address the created object.
    GuiAutomationCall create = new GuiAutomationCall(new GuiAutomationId(-2), "createObject", 1, 1);
    create.addParameter("java:javax.swing.JLabel");
    acl.addAutomationCall(create);
    // In every call built here the first number equals the count of parameters added; with Text, 3
    // sets the property and 2 reads it, as results 1 and 3 show.
    GuiAutomationCall set = new GuiAutomationCall(create, "Text", 1, 3);
    set.addParameter("hello");
    acl.addAutomationCall(set);
    GuiAutomationCall size = new GuiAutomationCall(create, "setSize", 2, 1);
    size.addParameter(Integer.valueOf(30));
    // The Double 12.0 ends up as a height of 12, so the call reaches setSize with converted
    // arguments.
    size.addParameter(Double.valueOf(12.0));
    acl.addAutomationCall(size);
    acl.addAutomationCall(new GuiAutomationCall(create, "Text", 0, 2));
    acl.addAutomationCall(new GuiAutomationCall(create, "noSuchMethod", 0, 1));
    // 4711 is an id this test never registered, so this call fails and names the id in its
    // exception text.
    acl.addAutomationCall(new GuiAutomationCall(new GuiAutomationId(4711), "getText", 0, 1));

    BlockingQueue<GuiDataToServerI> replies = new LinkedBlockingQueue<>();
    GuiAutomationProcessor processor = new GuiAutomationProcessor(null);
    // Replies go into the queue instead of to a server, so the test can wait for them.
    processor.setDataToServerHandler(replies::add);
    GuiDataFromServer data = new GuiDataFromServer();
    data.setContentProtocol("automation");
    data.setModusId(1);
    data.setType(GuiDataFromServerI.TYPE_SESSION_DATA);
    data.setServerData(acl);
    // handleDataFromServer returns before the calls run; poll waits up to 60 seconds and returns
    // null on timeout, which then fails on the next dereference.
    processor.handleDataFromServer(data);
    // the calls run on the processor's thread, the reply follows them
    GuiDataToServerI[] reply = { replies.poll(60, TimeUnit.SECONDS) };

    assertEquals("automation", reply[0].getContentProtocol());
    assertEquals(1, reply[0].getModusId());
    GuiAutomationResult[] results = ((GuiAutomationResultList)reply[0].getServerData()).getAutomationResults();
    // Six calls give six results, and index i answers call i.
    assertEquals(6, results.length);
    GuiAutomationId id = (GuiAutomationId)results[0].getResultObject();
    // The id from createObject resolves back to the JLabel the processor made.
    JLabel label = (JLabel)GuiAutomationDispatcher.getObject(id);
    assertTrue(GuiAutomationDispatcher.hasAutomationId(label));
    // Setting Text and calling setSize report nothing, so their slots hold null instead of result
    // objects.
    assertNull(results[1]);
    assertNull(results[2]);
    assertEquals(30, label.getWidth());
    assertEquals(12, label.getHeight());
    assertEquals("hello", results[3].getResultObject());
    assertEquals(0, results[3].getReturnCode());
    assertNotEquals(0, results[4].getReturnCode());
    assertTrue(results[4].getExceptionText().contains("noSuchMethod"), results[4].getExceptionText());
    assertTrue(results[5].getExceptionText().contains("4711"), results[5].getExceptionText());

    // the object keeps its id until its last reference is given back
    assertEquals(id, GuiAutomationDispatcher.wrapObject(label));
    // Wrapping the label again returned the same id and added a second reference, so the first
    // destroyObject leaves it registered and the second removes it.
    GuiAutomationDispatcher.destroyObject(label);
    assertSame(label, GuiAutomationDispatcher.getObject(id));
    GuiAutomationDispatcher.destroyObject(label);
    assertNull(GuiAutomationDispatcher.getObject(id));
  }
}
