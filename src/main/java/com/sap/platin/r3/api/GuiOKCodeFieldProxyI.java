package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiOKCodeField: the properties that are copied between a component and its proxy.
 */
public interface GuiOKCodeFieldProxyI extends GuiVComponentProxyI {
    public void setText(String text);
    public String getText();
}
