/*
 * Checks the Grid against its model on the event dispatch thread: a column after a removed one
 * shows its own data, redo after undoing two edits brings back the first value, and a focus
 * request on a new grid throws nothing.
 */
package com.sap.platin.base.control.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import org.junit.jupiter.api.Test;

/** The grid's views of its model: columns, undo and focus. */
class GridTest
{
    @Test
    void columnsAfterDeletedOnesShowTheirOwnData() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            Grid grid = new Grid();
            grid.setModel(new DefaultGridModel(2, 4));
            grid.setValueAt("c", 1, 3);
            grid.removeColumns(1, 1);
            // Removing column 1 moves the value from column 3 to column 2, where it has to be read
            // now.
            assertEquals("c", grid.getStyleRowColDirect(1, 2).getValue());
        });
    }

    @Test
    void redoOfFirstEditRestoresItsValue() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            Grid grid = new Grid();
            grid.setModel(new DefaultGridModel(2, 2));
            UndoManager undo = new UndoManager();
            grid.addUndoableEditListener(undo);
            grid.setValueAt("a", 1, 1);
            grid.setValueAt("b", 1, 1);
            // Two undos go back past both edits; one redo reapplies only the first, so the cell
            // shows a.
            undo.undo();
            undo.undo();
            undo.redo();
            assertEquals("a", grid.getStyleRowColDirect(1, 1).getValue());
        });
    }

    @Test
    void focusRequestWithoutCurrentCellDoesNotFail() throws Exception
    {
        // The test passes when requestGridFocus throws nothing on a new grid, which has no current
        // cell.
        SwingUtilities.invokeAndWait(() -> new Grid().requestGridFocus());
    }
}
