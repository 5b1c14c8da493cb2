/*
 * Exercises the CheckBox, BreadCrumb and Table models directly, with no server involved. Property
 * strings set on a model are carried into its renderer by setupComponentImpl. A state change on a
 * breadcrumb becomes an outgoing action event. A table flattens its nested column groups into one
 * column list and one list of groups per depth.
 */
package com.sap.platin.wdp.control.Standard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.awt.WdpCheckBoxRenderer;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The model side of the standard controls: properties from the page reach the view, a selection in
 * the view reaches the server.
 */
class StandardControlsTest {

	@Test
	void checkBoxSetupPassesPagePropertiesToItsView() {
		CheckBox cb = new CheckBox();
		cb.setProperty(String.class, "text", "Accept");
		cb.setProperty(String.class, "checked", "true");
		cb.setProperty(String.class, "state", "required");
		WdpCheckBoxRenderer view = new WdpCheckBoxRenderer();
		cb.setupComponentImpl(view);
		assertEquals("Accept", view.getText());
		assertTrue(view.isSelected());
		assertTrue(cb.isRequired() && view.isRequired());
	}

	@Test
	void aStepSelectedInAStandardBreadCrumbIsSent() {
		final WdpActionEvent[] sent = new WdpActionEvent[1];
		// fireEvent is overridden to capture the outgoing event instead of sending it, so the test
		// can read its parameters.
		BreadCrumb bc = new BreadCrumb() {
			public void fireEvent(WdpActionEvent event) {
				sent[0] = event;
			}
		};
		WdpStateChangedEvent ev = new WdpStateChangedEvent(new Object(), WdpStateChangedEvent.kDefaultEvent);
		// The event's first parameter, "S2", is expected to reappear in the sent event under the
		// name "step".
		ev.addParameter("S2");
		bc.wdpStateChanged(ev, null);
		assertEquals("S2", sent[0].getParameterValue("step"));
	}

	@Test
	void tableListsColumnsInsideGroupsAndGroupsByDepth() {
		Table table = new Table();
		TableColumn a = new TableColumn(), b = new TableColumn(), c = new TableColumn();
		TableColumnGroup outer = new TableColumnGroup(), inner = new TableColumnGroup();
		table.add(a);
		table.add(outer);
		outer.add(inner);
		inner.add(b);
		outer.add(c);
		// Worked example: a sits directly in the table, b sits two levels down in outer then
		// inner, and c sits in outer after inner. The columns come out in document order a, b, c.
		// The groups come out as depth 0 [outer] and depth 1 [inner]. b gets index 1 because
		// indices count columns across groups (a=0, b=1).
		assertArrayEquals(new TableColumn[] { a, b, c }, table.getWdpColumns());
		List<List<TableColumnGroup>> depth = table.getColumnGroupsByDepth();
		assertEquals(List.of(List.of(outer), List.of(inner)), depth);
		assertEquals(Integer.valueOf(1), b.getColumnIndex());
		// c's group is the one that directly encloses it, outer, not the table.
		assertEquals(outer, c.getWdpTableColumnGroup());
	}
}
