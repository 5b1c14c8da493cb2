package com.sap.platin.r3.api;

/**
 * Automation view of a GuiTextField: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiTextFieldAutoI extends GuiTextComponentAutoI {
    public void setOutputField(boolean value);
    public void setRequired(boolean required);
    public void setDragAndRelateURL(String url);
    public void setValueForHistory(boolean value);
    public void setHistoryEnabled(boolean value);
    public boolean isOutputField();
    public boolean isRequired();
    public String getDragAndRelateURL();
    public boolean isValueForHistory();
    public boolean isHistoryEnabled();
}
