package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiFrameWindow: the properties that are copied between a component and its proxy.
 */
public interface GuiFrameWindowProxyI extends GuiVContainerProxyI {
}
