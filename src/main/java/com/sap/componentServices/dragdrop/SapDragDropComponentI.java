package com.sap.componentServices.dragdrop;

import java.awt.Image;
import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.util.Hashtable;

/**
 * A component that takes part in the drag and drop of the controls: the drag and drop service
 * asks it for the behaviour handle and the property bags at a point and for the image of a drag,
 * lets it take a drop, and tells it when a drag leaves it and when a drag it started has ended.
 */
public interface SapDragDropComponentI {

    /** The drag and drop behaviour handle at this point of the component. */
    public int getHandle(Point position);

    /** A drop at this point is taken. */
    public void acceptDrop(Point position);

    /** What the back end gets about the place where a drag starts. */
    public Hashtable<String, String> getDragSourcePropertyBag(Point position);

    /** What the back end gets about the place of a drop. */
    public Hashtable<String, String> getDropTargetPropertyBag(Point position);

    /** A drag has left the component. */
    public void dragExit();

    /** The image shown while dragging from the component, or null. */
    public Image getDragImage(DragGestureEvent event);

    /**
     * @param dropSuccess whether the drop was taken
     * @param move whether the data was moved rather than copied
     */
    public void dragDropEnd(boolean dropSuccess, boolean move);
}
