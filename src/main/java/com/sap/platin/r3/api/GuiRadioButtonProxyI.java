package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiRadioButton: the properties that are copied between a component and its proxy.
 */
public interface GuiRadioButtonProxyI extends GuiToggleButtonProxyI {
    public void setSelected(boolean selected);
    public boolean isSelected();
    public void setGroupId(int groupId);
    public int getGroupId();
}
