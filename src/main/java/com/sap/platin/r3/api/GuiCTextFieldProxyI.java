package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiCTextField: the properties that are copied between a component and its proxy.
 */
public interface GuiCTextFieldProxyI extends GuiTextFieldProxyI {
}
