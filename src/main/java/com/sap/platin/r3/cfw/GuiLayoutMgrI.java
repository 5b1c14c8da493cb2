package com.sap.platin.r3.cfw;

/**
 * Lays out the children of a visual container, in the container's own terms.
 */
public interface GuiLayoutMgrI {

    public void doGuiLayout(GuiVContainer container);
}
