package com.sap.platin.r3.api;

/**
 * Automation view of a GuiSimpleContainer: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiSimpleContainerAutoI extends GuiVContainerAutoI {
    public void setStepLoop(boolean aStepLoop);
    public boolean isStepLoop();
}
