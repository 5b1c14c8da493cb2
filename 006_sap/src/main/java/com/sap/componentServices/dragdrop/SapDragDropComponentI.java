package com.sap.componentServices.dragdrop;

/**
 * A component that takes part in the drag and drop of the controls; it is told when a drag it
 * started has ended.
 */
public interface SapDragDropComponentI {

    /**
     * @param dropSuccess whether the drop was taken
     * @param move whether the data was moved rather than copied
     */
    public void dragDropEnd(boolean dropSuccess, boolean move);
}
