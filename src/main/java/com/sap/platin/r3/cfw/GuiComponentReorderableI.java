package com.sap.platin.r3.cfw;

/**
 * Interface for GUI Components that can be reordered.
 *
 */
public interface GuiComponentReorderableI {

    public void setupAWTRelationAfterReordering();

    /**
     * These set and clear the flag that hasDirtyAWT reports.
     */
    public void markDirtyAWT();

    public void unmarkDirtyAWT();

    public boolean hasDirtyAWT();
}
