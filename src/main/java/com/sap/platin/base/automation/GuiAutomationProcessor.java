package com.sap.platin.base.automation;

import com.sap.platin.base.protocol.GuiDataFromServer;
import com.sap.platin.base.protocol.GuiDataFromServerHandlerI;
import com.sap.platin.base.protocol.GuiDataFromServerI;
import com.sap.platin.base.protocol.GuiDataToServer;
import com.sap.platin.base.protocol.GuiDataToServerHandlerI;
import com.sap.platin.base.protocol.GuiMultiplexer;
import com.sap.platin.base.protocol.GuiProtocolProcessorI;
import com.sap.platin.trace.T;

import javax.swing.SwingUtilities;

/**
 * The processor of the "automation" content protocol (GuiProtocolFactory "processor.automation"):
 * runs each call list that arrives through the GuiAutomationDispatcher and sends the result list
 * back. A session create is answered with an empty reply.
 * <p>
 * The call lists run one after the other on a worker thread of their own (a multiplexer), off
 * the event dispatch thread, as the session expects: it posts the work on its windows to the
 * event thread and waits for it there (GuiSession.waitForEventProcessing).
 */
public class GuiAutomationProcessor implements GuiProtocolProcessorI {

  private Object                  mProcessorInfo;
  private GuiDataToServerHandlerI mDataToServerHandler;
  private final GuiMultiplexer    mCallLists = new GuiMultiplexer("GuiMultiplexer(Automation)");

  public GuiAutomationProcessor(Object processorInfo) {
    mProcessorInfo = processorInfo;
    mCallLists.setDataFromServerHandler("automation", new GuiDataFromServerHandlerI() {
      public void handleDataFromServer(GuiDataFromServerI dataFromServer) throws Exception {
        if (dataFromServer.getServerData() instanceof Runnable) {
          SwingUtilities.invokeLater((Runnable)dataFromServer.getServerData());
          return;
        }
        reply(dataFromServer.getModusId(), GuiAutomationDispatcher.processCallList((GuiAutomationCallList)dataFromServer.getServerData()));
      }
    }, true);
    mCallLists.start();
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
        // the calls run later on the worker and the reply follows them there: the sender
        // expects the result only after this method returned
        mCallLists.handleDataFromServer(dataFromServer);
        break;
      default:
        // session and connection ends are handled by the connection that owns this processor
        break;
    }
  }

  /**
   * Ends the worker once the call lists received before have run, and waits for that: the
   * connection that ends cleans its sessions up after them.
   */
  public void close() {
    mCallLists.stop();
    mCallLists.waitForThreadEnd(0);
  }

  /**
   * Posts the work to the event dispatch thread once the call lists received before have run.
   */
  public void invokeAfterCallLists(Runnable work) throws Exception {
    GuiDataFromServer after = new GuiDataFromServer();
    after.setContentProtocol("automation");
    after.setServerData(work);
    mCallLists.handleDataFromServer(after);
  }

  private void reply(int modusId, Object serverData) throws Exception {
    GuiDataToServer dataToServer = new GuiDataToServer();
    dataToServer.setContentProtocol("automation");
    dataToServer.setModusId(modusId);
    dataToServer.setServerData(serverData);
    mDataToServerHandler.handleDataToServer(dataToServer);
  }
}
