package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiShell: the properties that are copied between a component and its proxy.
 */
public interface GuiShellProxyI extends GuiVContainerProxyI {
}
