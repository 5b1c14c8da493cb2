/*
 * Checks that when the server ends a session while one of its automation call lists is still
 * running, GuiConnection cleans up and removes the session only after that call list finishes. A
 * CountDownLatch.await call, reached through the automation dispatcher, keeps the call list
 * running until the test releases it.
 */
package com.sap.platin.base.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.automation.GuiAutomationCall;
import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationProcessor;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.session.GuiSessionI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GuiConnectionTest {

  @Test
  void aSessionThatTheServerEndsIsCleanedUpAfterItsCallListsReceivedBefore() throws Exception {
    GuiConnection connection = new GuiConnection(0, null);
    connection.setParent(null, null);
    GuiAutomationProcessor processor = new GuiAutomationProcessor(null);
    processor.setDataToServerHandler(d -> { });
    // The processor goes into the non-public mProcessor field by reflection, so the connection
    // runs call lists on a processor whose replies are dropped.
    Field field = GuiConnection.class.getDeclaredField("mProcessor");
    field.setAccessible(true);
    field.set(connection, processor);
    // A thread-safe list, because cleanUp may be called off the test thread.
    List<String> cleaned = new CopyOnWriteArrayList<>();
    // The session is a dynamic proxy of both interfaces that returns modus id 0, compares by
    // identity, hashes to 0 and records each cleanUp call.
    BasicComponentI session = (BasicComponentI) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { BasicComponentI.class, GuiSessionI.class }, (proxy, method, args) -> switch (method.getName()) {
        case "getModusId" -> 0;
        case "equals" -> proxy == args[0];
        case "hashCode" -> 0;
        case "cleanUp" -> {
          cleaned.add("cleaned up");
          yield null;
        }
        default -> null;
        });
    // The session is added on the event dispatch thread.
    SwingUtilities.invokeAndWait(() -> connection.add(session));
    // a call list of the session still runs when the server ends the session
    CountDownLatch running = new CountDownLatch(1);
    GuiAutomationCallList acl = new GuiAutomationCallList();
    // Wrapping the latch gives it an automation id; the await call then blocks the processor's
    // thread until countDown.
    acl.addAutomationCall(new GuiAutomationCall(GuiAutomationDispatcher.wrapObject(running), "await", 0, 1));
    connection.handleDataFromServer(data(GuiDataFromServerI.TYPE_SESSION_DATA, acl));
    // The destroy for modus 0 arrives while await is still blocked.
    connection.handleDataFromServer(data(GuiDataFromServerI.TYPE_SESSION_DESTROY, null));
    // An empty invokeAndWait lets every event already queued on the dispatch thread run first, so
    // a cleanup posted there would show now.
    SwingUtilities.invokeAndWait(() -> { });
    // "[] 1" means nothing was cleaned up and the session is still listed.
    assertEquals("[] 1", cleaned + " " + connection.getSessions().getLength());

    running.countDown();
    // Polls at most 200 times at 50 ms, about 10 seconds, flushing the event queue each round,
    // until the session list is empty.
    for (int i = 0; i < 200 && connection.getSessions().getLength() > 0; i++) {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
    assertEquals("[cleaned up] 0", cleaned + " " + connection.getSessions().getLength());
    // Closing the processor and giving back the latch's id keep the shared dispatcher and
    // processor thread out of other tests.
    processor.close();
    GuiAutomationDispatcher.destroyObject(running);
  }

  /**
   * Builds automation data for modus 0, the id the proxy session reports.
   */
  private static GuiDataFromServerI data(int type, Object serverData) {
    GuiDataFromServer data = new GuiDataFromServer();
    data.setContentProtocol("automation");
    data.setModusId(0);
    data.setType(type);
    data.setServerData(serverData);
    return data;
  }
}
