package com.sap.platin.base.automation;

import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiProtocolProcessorI;
import com.sap.platin.trace.T;

import javax.swing.SwingUtilities;

/**
 * The processor of the "automation" content protocol (GuiProtocolFactory "processor.automation"):
 * runs each call list that arrives through the GuiAutomationDispatcher on the event dispatch
 * thread and sends the result list back. A session create is answered with an empty reply.
 */
public class GuiAutomationProcessor implements GuiProtocolProcessorI {

  private Object                  mProcessorInfo;
  private GuiDataToServerHandlerI mDataToServerHandler;

  public GuiAutomationProcessor(Object processorInfo) {
    mProcessorInfo = processorInfo;
  }

  public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler) {
    mDataToServerHandler = dataToServerHandler;
  }

  public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception {
    if (T.race("PDU")) T.race("PDU", "GuiAutomationProcessor(" + mProcessorInfo + "): " + dataFromServer);
    switch (dataFromServer.getType()) {
      case GuiDataFromServerI.TYPE_SESSION_CREATE:
        reply(dataFromServer.getModusId(), null);
        break;
      case GuiDataFromServerI.TYPE_SESSION_DATA:
        Object serverData = dataFromServer.getServerData();
        if (!(serverData instanceof GuiAutomationCallList)) {
          throw new Exception("GuiAutomationProcessor: illegal session data '" + serverData + "'");
        }
        final GuiAutomationCallList callList = (GuiAutomationCallList)serverData;
        final int modusId = dataFromServer.getModusId();
        // The calls run later on the event thread and the reply follows them there: the sender
        // expects the result only after this method returned.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            try {
              reply(modusId, GuiAutomationDispatcher.processCallList(callList));
            } catch (Exception e) {
              T.raceError("GuiAutomationProcessor: reply failed: " + e, e);
            }
          }
        });
        break;
      default:
        // session and connection ends are handled by the connection that owns this processor
        break;
    }
  }

  private void reply(int modusId, Object serverData) throws Exception {
    GuiDataToServer dataToServer = new GuiDataToServer();
    dataToServer.setContentProtocol("automation");
    dataToServer.setModusId(modusId);
    dataToServer.setServerData(serverData);
    mDataToServerHandler.handleDataToServer(dataToServer);
  }
}
