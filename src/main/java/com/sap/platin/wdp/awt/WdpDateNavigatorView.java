/*
 * Lays out one month as a header button over a six-by-seven table of weeks, and maps every table
 * cell to a date through getDate. The table model asks getDate for each cell's value, so the grid
 * is derived on demand and never stored. The date navigator attaches its own listeners to the
 * header button and the table, and turns their clicks into events.
 */
package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.datatypes.STDate;

import java.awt.BorderLayout;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * One month of a date navigator: a header button with month and year, below it the days of the
 * month in rows of weeks. Cells outside the month are empty.
 */
public class WdpDateNavigatorView extends JPanel {
	private final JButton mHeaderButton = new JButton();
	private final JTable mCalendarTable;
	private int mYear;
	private int mMonth;
	private int mFirstDayOfWeek = Calendar.MONDAY;

	public WdpDateNavigatorView(int year, int month, int firstDayOfWeek) {
		super(new BorderLayout());
		mYear = year;
		mMonth = month;
		mFirstDayOfWeek = firstDayOfWeek;
		mHeaderButton.setText(new DateFormatSymbols().getMonths()[month] + " " + year);
		mCalendarTable = new JTable(new AbstractTableModel() {
			public int getRowCount() {
				// Six weeks cover every month: a 31-day month whose first day sits in the last
				// column needs 6 + 31 = 37 cells, more than five rows hold.
				return 6;
			}

			public int getColumnCount() {
				return 7;
			}

			public Object getValueAt(int row, int col) {
				STDate d = getDate(row, col);
				return (d != null) ? Integer.valueOf(d.getDate()) : null;
			}
		});
		mCalendarTable.setTableHeader(null);
		mCalendarTable.setCellSelectionEnabled(true);
		mCalendarTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(mHeaderButton, BorderLayout.NORTH);
		add(mCalendarTable, BorderLayout.CENTER);
	}

	public JButton getHeaderButton() {
		return mHeaderButton;
	}

	public JTable getCalendarTable() {
		return mCalendarTable;
	}

	public int getYear() {
		return mYear;
	}

	public int getMonth() {
		return mMonth;
	}

	/**
	 * The day in the cell, or null for a cell outside the month.
	 */
	public STDate getDate(int row, int col) {
		STDate first = new STDate(mYear, mMonth, 1);
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and adding 7 keeps the result
		// non-negative. With Monday (2) first, a month starting on Wednesday (4) gives offset 2,
		// so cell (0, 2) holds day 1.
		int offset = (first.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + 7) % 7;
		int day = row * 7 + col - offset + 1;
		// getActualMaximum gives the true length of the month, so February cells past 28 (or 29)
		// stay empty.
		if (day < 1 || day > first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return null;
		}
		return new STDate(mYear, mMonth, day);
	}

	public STDate getFirstDate() {
		return new STDate(mYear, mMonth, 1);
	}

	public STDate getLastDate() {
		STDate first = getFirstDate();
		return new STDate(mYear, mMonth, first.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
