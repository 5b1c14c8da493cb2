package com.sap.platin.base.util;

import java.awt.Component;

/**
 * Interface SAPFocusContainerI is implemented by containers (tables) that move the focus
 * between their cells themselves.
 */
public interface SAPFocusContainerI
{
    /**
     * Moves the focus to the next cell.
     *
     * @param wrap true to go on at the first cell after the last one
     * @param acc  true in accessibility mode
     * @return the component that gets the focus
     */
    public Component focusNextComponent(boolean wrap, boolean acc);

    /**
     * Returns the container of the editor in which the component stands, or null.
     */
    public Component getEditorContainer(Component comp);

    /**
     * True while the container handles a navigation key itself.
     */
    public boolean isProcessingNavigation();

    /**
     * Marks whether the container handles a navigation key itself.
     */
    public void setProcessingNavigation(boolean processing);
}
