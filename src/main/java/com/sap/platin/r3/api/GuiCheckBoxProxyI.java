package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiCheckBox: the properties that are copied between a component and its proxy.
 */
public interface GuiCheckBoxProxyI extends GuiToggleButtonProxyI {
}
