package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sap.platin.wdp.api.Standard.TriState;

import org.junit.jupiter.api.Test;

/** A press on a tri-state check box or on a tray's toggle changes the state that the view shows. */
class WdpControlEventsTest {

	@Test
	void triStateCyclesUnlessReadOnly() {
		WdpTriStateCheckBoxRenderer cb = new WdpTriStateCheckBoxRenderer();
		cb.doClick(0);
		assertEquals(TriState.TRUE, cb.isChecked());
		cb.doClick(0);
		cb.doClick(0);
		assertEquals(TriState.UNDECIDED, cb.isChecked());
		cb.setReadOnly(true);
		cb.doClick(0);
		assertEquals(TriState.UNDECIDED, cb.isChecked());
	}

	@Test
	void trayToggleHidesContent() {
		WdpTray tray = new WdpTray();
		javax.swing.JLabel content = new javax.swing.JLabel("x");
		tray.add(content);
		((javax.swing.AbstractButton) tray.getComponent(0)).doClick(0);
		assertFalse(tray.isExpanded());
		assertFalse(content.getParent().isVisible());
	}
}
