package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.api.Standard.TriState;
import com.sap.platin.wdp.event.WdpStateChangedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

/** A press in the view of each control group reaches the element as a state change. */
class WdpControlEventsTest {

	private final List<WdpStateChangedEvent> events = new ArrayList<>();

	@Test
	void phaseButtonSelectsPhaseAndSendsItsId() {
		WdpPhaseIndicator pi = new WdpPhaseIndicator();
		for (String id : new String[] { "p1", "p2" }) {
			WdpPhase p = new WdpPhase();
			p.setId(id);
			pi.add(p);
		}
		pi.addStateChangedListener((ev, info) -> events.add(ev));
		pi.getPhase(1).getButton().doClick(0);
		assertEquals("p2", pi.getSelectedPhaseId());
		assertEquals(1, pi.getPhaseIndex(pi.getSelectedPhase()));
		assertArrayEquals(new Object[] { "p2" }, events.get(0).getParameters());
		pi.setFirstVisiblePhase("p2");
		pi.updateComponent();
		assertFalse(pi.getPhase(0).isVisible());
	}

	@Test
	void radioButtonGroupSelectsAndSendsIndex() {
		WdpRadioButtonGroup group = new WdpRadioButtonGroup();
		JRadioButton a = new JRadioButton(), b = new JRadioButton();
		group.add(a);
		group.add(b);
		group.addStateChangedListener((ev, info) -> events.add(ev));
		group.selectedRadio(0);
		b.doClick(0);
		assertTrue(b.isSelected() && !a.isSelected());
		assertEquals(Integer.valueOf(1), events.get(0).getParameters()[0]);
	}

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
