package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiSimpleContainer: the properties that are copied between a component and its proxy.
 */
public interface GuiSimpleContainerProxyI extends GuiVContainerProxyI {
    public void setStepLoop(boolean aStepLoop);
    public boolean isStepLoop();
}
