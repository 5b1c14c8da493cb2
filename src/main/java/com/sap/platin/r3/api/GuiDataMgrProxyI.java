package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiDataMgr: the properties that are copied between a component and its proxy.
 */
public interface GuiDataMgrProxyI extends GuiComponentProxyI {
}
