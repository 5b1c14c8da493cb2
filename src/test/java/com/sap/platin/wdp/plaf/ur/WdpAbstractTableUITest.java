/*
 * Checks that, with WdpAbstractTableUI installed, a press in row 0, a drag into row 2 and a
 * release select three rows. The events are dispatched synchronously on the event thread.
 */
package com.sap.platin.wdp.plaf.ur;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WdpAbstractTableUITest {

	@Test
	void draggingAcrossRowsSelectsThem() throws Exception {
		int[] selected = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			JTable t = new JTable(4, 1);
			t.setUI(new WdpAbstractTableUI());
			((DefaultCellEditor) t.getDefaultEditor(Object.class)).setClickCountToStart(1);
			int x = 5;
			int h = t.getRowHeight();
			// y = h/2 is the middle of row 0 and 2h + h/2 is the middle of row 2; with h = 16
			// these are 8 and 40, so rows 0 to 2 (three rows) are covered.
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, h / 2, 1, false, MouseEvent.BUTTON1));
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, 2 * h + h / 2, 0, false, MouseEvent.NOBUTTON));
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, 0, x, 2 * h + h / 2, 1, false, MouseEvent.BUTTON1));
			selected[0] = t.getSelectedRowCount();
		});
		assertEquals(3, selected[0]);
	}
}
