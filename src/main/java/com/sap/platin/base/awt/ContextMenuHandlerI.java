package com.sap.platin.base.awt;

/**
 * Interface ContextMenuHandlerI is implemented by components that open their
 * context menu themselves.
 */
public interface ContextMenuHandlerI
{
    /**
     * Opens the context menu at the given position of the component.
     */
    public void handleContextMenu(int x, int y);
}
