package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiListContainer: the properties that are copied between a component and its proxy.
 */
public interface GuiListContainerProxyI extends GuiScrollContainerProxyI {
}
