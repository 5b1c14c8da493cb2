package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiDataFromServer;

/**
 * Data from a web-UI server.
 */
public class WdpDataFromServer extends GuiDataFromServer implements WdpDataFromServerI {
}
