/*
 * Tabbed dialog for the chart's data table, with line, font and number format pages. On OK the
 * table is reached through the layer's groupChart instead of a stored field. get writes the line,
 * font and text format into its shapeTable. A ParseException shows a message box and returns
 * false.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGDataTable extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatLine tabLine;
	PNLFormatFont tabFont;
	PNLFormatNumber tabNumberFormat;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGDataTable(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22166).text);
		tabLine = new PNLFormatLine(chart, 2);
		tabFont = new PNLFormatFont(chart);
		tabNumberFormat = new PNLFormatNumber(chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabLine, 25900);
		addTab(tabFont, 18000);
		addTab(tabNumberFormat, 26300);
		super.addTabs();
	}

	public boolean processOKAction() {
		try {
			get( ((ICChartLayer) chart.getShapeLayer()).groupChart.table );
			return super.processOKAction();
		} catch (ParseException ex) {
			ICMessageBox mb = new ICMessageBox(envSys, (Frame) getParent(), 4);
			mb.setMessage(chart.globals.uiManager.listItems.get(22098).text);
			mb.show();
			return false;
		}
	}


	public int getActiveTab() { return activeTab; }

	public void setActiveTab(int i) { activeTab = i; }

	////////////////////////////////////////////////

	void get(CHTDataTable table) throws ParseException {

		tabLine.get(table.shapeTable.border);
		tabFont.get(table.shapeTable.font);
		// The text format goes through the setter of shapeTable, while border and font are handed
		// to their pages as objects.
		table.shapeTable.setTextFormat(tabNumberFormat.get());
	}

	void set(CHTDataTable table) {

		tabLine.set(table.shapeTable.border);
		tabFont.set(table.shapeTable.font);
		tabNumberFormat.set(table.shapeTable.getTextFormat());
	}
}
