package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiContainerShell: the properties that are copied between a component and its proxy.
 */
public interface GuiContainerShellProxyI extends GuiShellProxyI {
}
