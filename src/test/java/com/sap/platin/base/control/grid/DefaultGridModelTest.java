/*
 * Follows one style set at row 2, column 1 of a 3-row, 2-column model through row and column
 * inserts, removals and a move, checking where it lands after each step, and checks the event
 * types the model reports.
 */
package com.sap.platin.base.control.grid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The grid's data: styles stay with their cells when rows and columns come and go. */
class DefaultGridModelTest
{
    @Test
    void stylesFollowInsertedAndRemovedRowsAndColumns()
    {
        DefaultGridModel model = new DefaultGridModel(3, 2);
        List<GridModelEvent> events = new ArrayList<GridModelEvent>();
        model.addGridModelListener(events::add);
        GridCellStyle s = new GridCellStyle().setValue("b");
        model.setStyleAt(s, 2, 1);

        // Two rows inserted at index 1 push the old row 2 to 2 + 2 = 4.
        model.insertRows(1, new GridCellStyle[2], new GridCellStyle[4]);
        assertEquals(5, model.getRowCount());
        assertSame(s, model.getStyleAt(4, 1));
        // Setting the style was event 0, so the insert is event 1; it reports start column -1.
        assertEquals(GridModelEvent.INSERT, events.get(1).getType());
        assertEquals(-1, events.get(1).getStartCol());

        model.insertColumns(0, 1);
        // A column inserted at 0 moves the style from column 1 to 2.
        assertSame(s, model.getStyleAt(4, 2));
        model.removeRows(0, 2);
        // Removing rows 0 and 1 brings row 4 up to 2.
        assertSame(s, model.getStyleAt(2, 2));
        model.moveRows(2, 2, 0);
        // moveRows(2, 2, 0) brought row 2 to row 0.
        assertSame(s, model.getStyleAt(0, 2));
        model.removeColumns(2, 1);
        // Removing column 2 takes the style with it.
        assertNull(model.getStyleAt(0, 2));
        assertEquals(GridModelEvent.DELETE, events.get(events.size() - 1).getType());
    }
}
