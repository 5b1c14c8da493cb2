package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTextComponent: the properties that are copied between a component and its proxy.
 */
public interface GuiTextComponentProxyI extends GuiVComponentProxyI {
    public void setIconDefinition(String iconDefinition);
    public String getIconDefinition();
    public void setIconType(int iconType);
    public int getIconType();
    public void set3DBorder(boolean border);
    public boolean is3DBorder();
    public void setCaretPosition(int position);
    public int getCaretPosition();
    public void setMaxLength(int maxLength);
    public int getMaxLength();
}
