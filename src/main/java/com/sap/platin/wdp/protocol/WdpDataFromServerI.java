package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiDataFromServerI;

/**
 * Data from a web-UI server: the same unit as GuiDataFromServerI, kept as its own type for the
 * web-UI parser.
 */
public interface WdpDataFromServerI extends GuiDataFromServerI {
}
