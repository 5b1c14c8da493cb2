package com.sap.platin.wdp.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.api.Standard.BreadCrumbBehavior;
import com.sap.platin.wdp.event.WdpStateChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A press of a button or of a bread crumb link reaches the element as a state change. */
class WdpButtonEventsTest {

	private final List<WdpStateChangedEvent> events = new ArrayList<>();

	@Test
	void buttonPressFiresTriggerZero() {
		WdpButtonRenderer b = new WdpButtonRenderer();
		b.addStateChangedListener((ev, info) -> events.add(ev));
		b.doClick(0);
		assertEquals(1, events.size());
		assertEquals(0, events.get(0).getTrigger());
	}

	@Test
	void breadCrumbSeparatesStepsAndSendsTheStepName() {
		WdpBreadCrumbRenderer bc = new WdpBreadCrumbRenderer();
		bc.setBehaviour(BreadCrumbBehavior.MULTIPLELINKS);
		for (String name : new String[] { "s1", "s2" }) {
			WdpBreadCrumbStepRenderer step = new WdpBreadCrumbStepRenderer();
			step.setName(name);
			bc.add(step);
		}
		bc.addStateChangedListener((ev, info) -> events.add(ev));
		((javax.swing.AbstractButton) bc.getLink(0)).doClick(0);
		assertEquals("s1", events.get(0).getParameters()[0]);
		assertTrue(((WdpBreadCrumbStepRenderer) bc.getComponent(0)).getComponent(1).isVisible());
		assertFalse(((WdpBreadCrumbStepRenderer) bc.getComponent(1)).getComponent(1).isVisible());
	}
}
