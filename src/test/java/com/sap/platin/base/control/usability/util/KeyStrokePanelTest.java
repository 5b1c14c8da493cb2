/*
 * Checks on the Swing event thread that refreshContent of BoundKeyTableModel, given a one-key map,
 * clears a selection made on the second row of a table that showed a two-key map.
 */
package com.sap.platin.base.control.usability.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class KeyStrokePanelTest {

	private static AbstractComponentKeyMap map(int keys) {
		AbstractComponentKeyMap map = new AbstractComponentKeyMap(null, null, null, false) {
			protected void storeKeyStrokes(Component component, Set<? extends AWTKeyStroke> exc1,
					Set<? extends AWTKeyStroke> exc2, boolean extendBindingKey) {
			}
		};
		for (int i = 0; i < keys; i++) {
			// Keys are F1, F2 and so on, without modifiers, each bound to its own action text, so
			// map(2) gives two rows and map(1) gives one.
			map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1 + i, 0), "$Action " + i);
		}
		return map;
	}

	@Test
	void newContentClearsAStaleSelection() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			KeyStrokePanel.BoundKeyTableModel model = new KeyStrokePanel.BoundKeyTableModel(map(2));
			JTable table = new JTable(model);
			// Row 1 exists only in the two-key map, so a selection kept after the refresh would
			// point past the last row; -1 means no row is selected.
			table.setRowSelectionInterval(1, 1);
			model.refreshContent(map(1));
			assertEquals(-1, table.getSelectedRow());
		});
	}
}
