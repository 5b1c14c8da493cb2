/*
 * Tabbed dialog for a data label, with area, font, number format and orientation pages. set loads
 * the pages from a label and keeps it. On OK, get writes the pages back, and for a series-level
 * label each page marked changed is also pushed to that series' point labels. A ParseException
 * shows a message box and returns false.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGDataLabel extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatArea tabArea;
	PNLFormatFont tabFont;
	PNLFormatNumber tabNumberFormat;
	PNLFormatOrientation tabOrientation;

	// extract the dialog content to this
	CHTDataLabel dataLabel;
	/**
	 * When false, processOKAction copies changed settings through the setLabel...ToPoints methods
	 * of the series at selectionIndexSeries.
	 */
	boolean pointLabel = false;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGDataLabel(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22028).text);
		tabArea = new PNLFormatArea(chart);
		tabFont = new PNLFormatFont(chart);
		tabNumberFormat = new PNLFormatNumber(chart);
		tabOrientation = new PNLFormatOrientation(chart, 0);
		addTabs();
	}

	public void addTabs() {
		addTab(tabArea, 26500);
		addTab(tabFont, 18000);
		addTab(tabNumberFormat, 26300);
		addTab(tabOrientation, 25200);
		super.addTabs();
	}

	public boolean processOKAction() {

		try {
			get(dataLabel);

			// Copying runs after get, so the points receive the values just written back. A page
			// whose changed flag is not set triggers no copy.
			if (!pointLabel) {
				if (tabArea.pnlBorder.changed)
					chart.series[chart.selectionIndexSeries].setLabelBorderToPoints();
				if (tabArea.pnlArea.changed)
					chart.series[chart.selectionIndexSeries].setLabelInteriorToPoints();
				if (tabFont.changed)
					chart.series[chart.selectionIndexSeries].setLabelFontToPoints();
				if (tabOrientation.changed)
					chart.series[chart.selectionIndexSeries].setLabelOrientationToPoints();
			}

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

	void get(CHTDataLabel dataLabel) throws ParseException {

		tabArea.get(dataLabel.border, dataLabel.interior);
		tabFont.get(dataLabel.font);
		// The number format is stored on the inner icLabel rather than on dataLabel itself.
		dataLabel.icLabel.textformat = tabNumberFormat.get();
		tabOrientation.get(dataLabel);
	}

	void set(CHTSeries chtSeries, CHTDataLabel dataLabel) {

		this.dataLabel = dataLabel;

		tabArea.set(dataLabel.border, dataLabel.interior);
		tabFont.set(dataLabel.font);
		tabNumberFormat.set(dataLabel.icLabel.textformat);
		tabOrientation.set(chtSeries, dataLabel);
	}
}
