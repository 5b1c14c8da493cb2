package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiUserArea: the properties that are copied between a component and its proxy.
 */
public interface GuiUserAreaProxyI extends GuiListContainerProxyI {
}
