package com.sap.platin.r3.api;

/**
 * Automation view of a GuiRadioButton: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiRadioButtonAutoI extends GuiToggleButtonAutoI {
    public void setGroupId(int groupId);
    public int getGroupId();
    public String getIcon();
    public void setIcon(String name);
}
