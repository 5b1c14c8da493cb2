package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.data.ICDataSheet;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A cell range of one of the chart's data sheets. getItem addresses a single cell by row and
 * column, both starting at 1 from the range's upper left corner.
 * <p>
 * The value kinds of setValue and getValue: 0 empties the cell, 1 and 2 store a number (a Double,
 * or text that reads as a number) or else text, 4 stores a date given as
 * "MM/dd/yyyy HH:mm:ss" as its millisecond value.
 */
public class CHTRange {

	private final ICShapeChart chart;
	private final ICDataSheet sheet;
	private final int row;
	private final int column;

	CHTRange(ICShapeChart chart, ICDataSheet sheet, int row, int column) {
		this.chart = chart;
		this.sheet = sheet;
		this.row = row;
		this.column = column;
	}

	public CHTRange getItem(int row, int column) {
		return new CHTRange(chart, sheet, this.row + row - 1, this.column + column - 1);
	}

	private ICDataCell cell() {
		return sheet.getCell(column - 1, row - 1);
	}

	public Object getValue(int kind) {
		ICDataCell cell = cell();
		switch (cell.getMode()) {
			case ICDataCell.DOUBLE:
				return new Double(cell.getDouble());
			case ICDataCell.STRING:
				return cell.getString();
			default:
				return null;
		}
	}

	public void setValue(int kind, Object value) {
		ICDataCell cell = cell();
		if (kind == 0 || value == null) {
			cell.setMode(ICDataCell.EMPTY);
		} else if (value instanceof Number) {
			cell.set(ICDataCell.DOUBLE, new Double(((Number) value).doubleValue()));
		} else if (kind == 4) {
			try {
				long time = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(value.toString()).getTime();
				cell.set(ICDataCell.DOUBLE, new Double(time));
			} catch (ParseException e) {
				cell.set(ICDataCell.STRING, value.toString());
			}
		} else {
			String text = value.toString();
			try {
				cell.set(ICDataCell.DOUBLE, Double.valueOf(text.trim()));
			} catch (NumberFormatException e) {
				cell.set(ICDataCell.STRING, text);
			}
		}
		chart.dataChanged();
	}
}
