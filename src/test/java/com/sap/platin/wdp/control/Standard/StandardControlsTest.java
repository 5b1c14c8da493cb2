package com.sap.platin.wdp.control.Standard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.wdp.awt.WdpCheckBoxRenderer;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The model side of the standard controls: properties from the page reach the view. */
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
	void tableListsColumnsInsideGroupsAndGroupsByDepth() {
		Table table = new Table();
		TableColumn a = new TableColumn(), b = new TableColumn(), c = new TableColumn();
		TableColumnGroup outer = new TableColumnGroup(), inner = new TableColumnGroup();
		table.add(a);
		table.add(outer);
		outer.add(inner);
		inner.add(b);
		outer.add(c);
		assertArrayEquals(new TableColumn[] { a, b, c }, table.getWdpColumns());
		List<List<TableColumnGroup>> depth = table.getColumnGroupsByDepth();
		assertEquals(List.of(List.of(outer), List.of(inner)), depth);
		assertEquals(Integer.valueOf(1), b.getColumnIndex());
		assertEquals(outer, c.getWdpTableColumnGroup());
	}
}
