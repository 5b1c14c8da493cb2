package com.sap.components.controls.advancedGrid.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class CellTest {

	// The grid keeps modified cells in a TreeMap and error cells in a HashMap keyed by Cell: a cell
	// modified twice is one entry, and modified cells go to the back-end by row ID, sub ID, column.
	@Test
	void modifiedCellsAreKeyedByIdAndSentInRowColumnOrder() {
		TreeMap<Cell, CellData> modified = new TreeMap<Cell, CellData>();
		modified.put(new Cell(new RowID(2, 0), new ColID(1)), new CellData("a"));
		modified.put(new Cell(new RowID(1, 1), new ColID(3)), new CellData("b"));
		modified.put(new Cell(new RowID(1, 0), new ColID(5)), new CellData("c"));
		modified.put(new Cell(new RowID(1, 1), new ColID(3)), new CellData("d"));

		List<String> order = new ArrayList<String>();
		for (Cell cell : modified.keySet()) {
			order.add(cell.m_oRowID + "/" + cell.m_oColID + "=" + modified.get(cell).m_strValue);
		}
		assertEquals(List.of("1.0/5=c", "1.1/3=d", "2.0/1=a"), order);

		HashMap<Cell, Integer> errors = new HashMap<Cell, Integer>();
		errors.put(new Cell(new RowID(4, 2), new ColID(7)), 1);
		errors.put(new Cell(new RowID(4, 2), new ColID(7)), 2);
		assertEquals(1, errors.size());
		assertEquals(Integer.valueOf(2), errors.get(new Cell(new RowID(4, 2), new ColID(7))));
	}
}
