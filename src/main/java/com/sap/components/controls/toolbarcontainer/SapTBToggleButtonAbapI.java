/*
 * Lists the values a toolbar toggle button exposes to the scripting layer, plus registration of
 * its click listeners. SapTBToggleButton keeps these values in fields and applies them to the
 * Swing button in setupComponentImpl.
 */
package com.sap.components.controls.toolbarcontainer;

public interface SapTBToggleButtonAbapI{
    public boolean isSelectedAbap();
    /**
     * In SapTBToggleButton this only stores the flag; the visible selection changes when
     * setupComponentImpl runs.
     */
    public void setSelectedAbap(boolean selected);
    public String getTextAbap();
    public void setTextAbap(String text);
    public String getIconAbap();
    public void setIconAbap(String icon);
    public String getTooltipAbap();
    public void setTooltipAbap(String tooltip);
    public String getFcode();
    public void setFcode(String fcode);
    /**
     * Listeners receive ClickEvent objects through handleClick; none are sent while events are
     * locked.
     */
    public void addSapTBToggleButtonListener(SapTBToggleButtonListener listener);
    public void removeSapTBToggleButtonListener(SapTBToggleButtonListener listener);
}
