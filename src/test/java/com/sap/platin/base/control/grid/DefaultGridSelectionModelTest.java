/*
 * Checks the grid's cell selection: adding and removing rectangles and the bounds and events that
 * result, how selected rows shift when rows are removed or inserted, and the single-selection and
 * single-interval modes.
 */
package com.sap.platin.base.control.grid;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;

import org.junit.jupiter.api.Test;

/** The cell selection of the grid (advanced grid, calendar). */
class DefaultGridSelectionModelTest
{
    @Test
    void rectanglesAddRemoveAndReportTheirBounds()
    {
        DefaultGridSelectionModel m = new DefaultGridSelectionModel();
        List<GridSelectionEvent> events = new ArrayList<GridSelectionEvent>();
        m.addGridSelecitonListener(events::add);

        // The arguments are first row, first column, last row, last column: rows 1 to 3 by columns
        // 1 to 4.
        m.addSelectionInterval(1, 1, 3, 4);
        m.removeSelectionInterval(2, 2, 2, 3);
        assertTrue(m.isSelectedIndex(2, 1));
        assertFalse(m.isSelectedIndex(2, 2));
        assertEquals(1, m.getMinSelectionRowIndex());
        assertEquals(4, m.getMaxSelectionColIndex());
        // Column 3 keeps rows 1 and 3 after row 2 was cut out of it.
        assertArrayEquals(new int[] { 1, 3 }, m.getSelectedRowsInColumn(3));
        // One event for the add and one for the removal; the second spans row 2, columns 2 to 3.
        assertEquals(2, events.size());
        assertEquals(2, events.get(1).getFirstRowInedx());
        assertEquals(3, events.get(1).getLastColumnIndex());

        m.clearSelection();
        assertTrue(m.isSelectionEmpty());
    }

    @Test
    void removedRowsShiftTheSelectionUp()
    {
        DefaultGridSelectionModel m = new DefaultGridSelectionModel();
        m.addSelectionInterval(5, 0, 6, 0);
        // Removing rows 1 and 2 moves rows 5 and 6 up by two, to 3 and 4.
        m.removeRowIndexInterval(1, 2);
        assertTrue(m.isSelectedIndex(3, 0));
        assertTrue(m.isSelectedIndex(4, 0));
        assertFalse(m.isSelectedIndex(5, 0));
        m.insertRowIndexInterval(0, 1, true);
        // One row inserted at 0 moves them down again, so column 0's first selected row is 4.
        assertEquals(4, m.getMinSelectionRowIndex(0));
    }

    @Test
    void singleSelectionKeepsOnlyTheLastCell()
    {
        DefaultGridSelectionModel m = new DefaultGridSelectionModel();
        m.setRowSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // In single selection only the last corner of the rectangle, cell (2, 2), stays selected.
        m.addSelectionInterval(0, 0, 2, 2);
        assertFalse(m.isSelectedIndex(0, 0));
        assertTrue(m.isSelectedIndex(2, 2));
    }

    @Test
    void singleSelectionReportsTheDeselectedCell()
    {
        DefaultGridSelectionModel m = new DefaultGridSelectionModel();
        m.setRowSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m.addSelectionInterval(0, 0, 0, 0);
        List<GridSelectionEvent> events = new ArrayList<GridSelectionEvent>();
        m.addGridSelecitonListener(events::add);
        m.addSelectionInterval(2, 2, 2, 2);
        // The first event reports the cell the new selection replaced, (0, 0).
        assertEquals(0, events.get(0).getFirstRowInedx());
        assertEquals(0, events.get(0).getFirstColumnIndex());
    }

    @Test
    void singleIntervalSelectionDropsAnIntervalThatTheNewOneDoesNotTouch()
    {
        DefaultGridSelectionModel m = new DefaultGridSelectionModel();
        m.setRowSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        m.addSelectionInterval(0, 0, 1, 0);
        // Rows 5 to 6 do not touch rows 0 to 1, so the old interval is dropped and 5 becomes the
        // minimum.
        m.addSelectionInterval(5, 0, 6, 0);
        assertFalse(m.isSelectedIndex(0, 0));
        assertEquals(5, m.getMinSelectionRowIndex());
        assertTrue(m.isSelectedIndex(6, 0));
    }
}
