/*
 * Builds TypeAheadTableModel from a GuiRowSet made as a dynamic proxy that answers from fixed
 * arrays, then checks headers, the field map, row counts, trimmed cell values and the extra
 * message row. Whether the message row appears follows the fetch size: two rows with fetch size 2
 * get one, while one row with fetch size 5 gets none.
 */
package com.sap.platin.r3.typeahead;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.guiservices.dataprovider.DPColumnInfo;
import com.sap.guiservices.dataprovider.GuiRowSet;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * A type-ahead result row set becomes the popup table: labels are the headers, column names the
 * fields that a chosen row fills, and a full fetch offers more results in a last message row.
 */
class TypeAheadTableModelTest {

	/**
	 * Only the methods in the switch are answered; any other call throws
	 * UnsupportedOperationException naming the method, so the model's use of the row set is pinned
	 * down.
	 */
	private static GuiRowSet rowSet(final String[][] rows, final int fetchSize) {
		final DPColumnInfo[] infos = {
			new DPColumnInfo(0, String.class, "VBAK-VBELN", "Order", 0, 0, 10, 0),
			new DPColumnInfo(1, String.class, "VBAK-KUNNR", "Customer", 0, 10, 10, 0) };
		// A one-element cursor: setIndex moves it and reports whether that row exists, and
		// getColumnItem reads from the current row.
		final int[] index = {-1};
		return (GuiRowSet) Proxy.newProxyInstance(GuiRowSet.class.getClassLoader(), new Class<?>[] {GuiRowSet.class},
			(p, m, a) -> {
				switch (m.getName()) {
					case "getColumnCount": return 2;
					case "getColumnInfos": return infos;
					case "getColumnName": return infos[(Integer) a[0]].getName();
					case "getRowCount": return rows.length;
					case "getFetchSize": return fetchSize;
					case "setIndex": index[0] = (Integer) a[0]; return index[0] < rows.length;
					case "getColumnItem": return rows[index[0]][(Integer) a[0]];
					default: throw new UnsupportedOperationException(m.getName());
				}
			});
	}

	@Test
	void fullFetchAddsMessageRowAndMapsFields() {
		// "4711 " has a trailing blank that the model drops, as the check of cell (0, 0) shows.
		TypeAheadTableModel m = new TypeAheadTableModel(rowSet(new String[][] {{"4711 ", "C1"}, {"4712", "C2"}}, 2));
		assertTrue(m.hasTableHeader());
		assertEquals("Customer", m.getColumnName(1));
		// The field map gives 2 for the second column, the one at index 1.
		assertEquals(Integer.valueOf(2), m.getFields().get("VBAK-KUNNR"));
		assertEquals(2, m.getDataRowCount());
		// Two data rows plus the message row.
		assertEquals(3, m.getRowCount());
		assertEquals("4711", m.getValueAt(0, 0));
		assertEquals(m.getMessage(), m.getValueAt(2, 0));
	}

	@Test
	void partialFetchHasNoMessage() {
		TypeAheadTableModel m = new TypeAheadTableModel(rowSet(new String[][] {{"4711", "C1"}}, 5));
		assertFalse(m.hasTypeaheadMessage());
		assertEquals(1, m.getRowCount());
	}
}
