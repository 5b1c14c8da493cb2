package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTitleBar: the properties that are copied between a component and its proxy.
 */
public interface GuiTitleBarProxyI extends GuiVContainerProxyI {
}
