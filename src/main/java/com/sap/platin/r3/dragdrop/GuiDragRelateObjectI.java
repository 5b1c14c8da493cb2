package com.sap.platin.r3.dragdrop;

/**
 * A drag source of drag and relate: it offers the url of its component for dragging.
 */
public interface GuiDragRelateObjectI {

    /** Removes the drag gesture recognition again. */
    public void cleanUp();
}
