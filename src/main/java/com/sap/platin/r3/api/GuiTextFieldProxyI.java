package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTextField: the properties that are copied between a component and its proxy.
 */
public interface GuiTextFieldProxyI extends GuiTextComponentProxyI {
    public void setOutputField(boolean value);
    public boolean isOutputField();
    public void setRequired(boolean required);
    public boolean isRequired();
    public void setDragAndRelateURL(String url);
    public String getDragAndRelateURL();
    public void setValueForHistory(boolean value);
    public boolean isValueForHistory();
    public void setHistoryEnabled(boolean value);
    public boolean isHistoryEnabled();
}
