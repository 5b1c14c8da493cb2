package com.sap.platin.base.control.grid;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * The component that a GridCell shows for a cell.
 */
public interface GridCellControl
{
    /**
     * Hands a key that the grid's view does not take to the part of the control that edits.
     *
     * @return true if the key was used
     */
    public boolean processControlKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed);

    /**
     * Empties the control's input, when typing starts the editing.
     */
    public void clear();
}
