package com.sap.platin.r3.api;

/**
 * Automation view of a GuiDynproSplitter: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiDynproSplitterAutoI extends GuiVContainerAutoI {
    public void setFlushing(boolean flushing);
    public void setVertical(boolean vertical);
    public boolean isFlushing();
    public boolean isVertical();
}
