/*
 * Declares setter and getter pairs for a table-control proxy: integer column and row selection
 * modes, boolean flags for grid lines and for row, column and configuration buttons, and a title
 * icon and tooltip as strings.
 */
package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTableControl: the properties that are copied between a component and its proxy.
 */
public interface GuiTableControlProxyI extends GuiVContainerProxyI {
    /**
     * Selection modes are plain int values, and this interface places no range on them.
     */
    public void setColSelectMode(int mode);
    public int getColSelectMode();
    public void setRowSelectMode(int mode);
    public int getRowSelectMode();
    public void setShowHorizontalLines(boolean active);
    public boolean isShowHorizontalLines();
    public void setShowVerticalLines(boolean active);
    public boolean isShowVerticalLines();
    public void setRowSelectButtons(boolean active);
    public boolean isRowSelectButtons();
    public void setColSelectButtons(boolean active);
    public boolean isColSelectButtons();
    public void setConfigButton(boolean active);
    public boolean isConfigButton();
    public void setTitleIcon(String titleIcon);
    public String getTitleIcon();
    public void setTitleTooltip(String titleTooltip);
    public String getTitleTooltip();
}
