/*
 * Drives the keyboard actions of the item list box table through its action map, on a four-row
 * table whose focus and selection start on row 1. table() builds that fixture and run invokes an
 * action by name.
 */
package com.sap.platin.wdp.plaf.ur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.awt.WdpItemListBox.WdpItemListBoxTable;

import java.awt.event.ActionEvent;

import javax.swing.ListSelectionModel;

import org.junit.jupiter.api.Test;

class WdpItemListBoxTableUITest {

	/**
	 * Multiple-interval mode lets the extending actions grow a run from the single selected row 1.
	 */
	private static WdpItemListBoxTable table() {
		WdpItemListBoxTable t = new WdpItemListBoxTable();
		t.setModel(new javax.swing.table.DefaultTableModel(4, 1));
		t.setUI(new WdpItemListBoxTableUI());
		t.setFocusedRow(1);
		t.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		t.getSelectionModel().setSelectionInterval(1, 1);
		return t;
	}

	private static void run(WdpItemListBoxTable t, String action) {
		// A name with no action registered makes get return null, and the call then fails.
		t.getActionMap().get(action).actionPerformed(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, action));
	}

	@Test
	void navigationMovesFocusAndSelectionButNotPastTheEnd() {
		WdpItemListBoxTable t = table();
		run(t, "moveNextRowExtSel");
		assertEquals(2, t.getFocusedRow());
		assertTrue(t.isRowSelected(1) && t.isRowSelected(2));
		// moving back onto a selected row shrinks the run
		run(t, "movePrevRowExtSel");
		assertEquals(1, t.getFocusedRow());
		assertTrue(!t.isRowSelected(2) && t.isRowSelected(1));
		// moveLastRow goes to row 3, the last of four; moveNextRow then stays on row 3, and the
		// selection follows the focus to row 3.
		run(t, "moveLastRow");
		run(t, "moveNextRow");
		assertEquals(3, t.getFocusedRow());
		assertEquals(3, t.getSelectedRow());
	}

	@Test
	void readOnlyMovesFocusOnly() {
		WdpItemListBoxTable t = table();
		// While read-only, moveNextRow still moves the focus to row 2, but toggleRowSelection
		// leaves the selection on row 1.
		t.setReadOnly(true);
		run(t, "moveNextRow");
		run(t, "toggleRowSelection");
		assertEquals(2, t.getFocusedRow());
		assertEquals(1, t.getSelectedRow());
	}
}
