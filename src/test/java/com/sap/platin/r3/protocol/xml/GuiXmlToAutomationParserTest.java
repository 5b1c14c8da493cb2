/*
 * Drives GuiXmlToAutomationParser with three automation packets and records the session number of
 * every packet it passes on, through the handler set on it. The expected list [1] allows exactly
 * one handed-on packet, and that packet belongs to session 1.
 */
package com.sap.platin.r3.protocol.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiDataToServerI;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GuiXmlToAutomationParserTest {

  @Test
  void eventsOfASecondSessionWaitForItsResultsAndAreThenSent() throws Exception {
    final List<Integer> sent = new ArrayList<Integer>();
    GuiXmlToAutomationParser parser = new GuiXmlToAutomationParser();
    // The handler only collects modus ids; the list is compared whole, so both count and order
    // matter.
    parser.setDataToServerHandler(new GuiDataToServerHandlerI() {
      public void handleDataToServer(GuiDataToServerI dataToServer) {
        sent.add(dataToServer.getModusId());
      }
    });

    // session 1 has events before its results: they wait; the results of session 0 come first
    parser.handleDataToServer(data(1, new GuiEventList()));
    parser.handleDataToServer(data(0, new GuiAutomationResultList()));
    parser.handleDataToServer(data(1, new GuiAutomationResultList()));

    assertEquals(List.of(1), sent);
  }

  /**
   * Every packet uses the content protocol "automation"; serverData is either a GuiEventList or a
   * GuiAutomationResultList.
   */
  private static GuiDataToServerI data(int modus, Object serverData) {
    GuiDataToServer data = new GuiDataToServer();
    data.setContentProtocol("automation");
    data.setModusId(modus);
    data.setServerData(serverData);
    return data;
  }
}
