package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Dialog for the Trend-Line Label.
 */
class DLGTrendLineLabel extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea		tabArea;
	PNLFormatFont		tabFont;
	PNLFormatNumber		tabNumberFormat;
	PNLFormatOrientation	tabOrientation;
	CHTDataLabel		dataLabel;
	/**
	 * While this is false, OK also pushes changed label settings to the points of the selected
	 * series.
	 */
	boolean			pointLabel = false;

	/**
	 * Static, so the last active tab is shared by all trend line label dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Trend-Line Label Dialog.
 * @param frame parent frame
 * @param chart shape
 */
DLGTrendLineLabel(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22028).text);
	tabArea = new PNLFormatArea(chart);
	tabFont = new PNLFormatFont(chart);
	tabNumberFormat = new PNLFormatNumber(chart);
	tabOrientation = new PNLFormatOrientation(chart, 0);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabArea, 26500);
	addTab(tabFont, 18000);
	addTab(tabNumberFormat, 26300);
	addTab(tabOrientation, 25200);
	super.addTabs();
}
/**
 * Call get(CHTDataLabel) for the global Label or the Point Label.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(dataLabel);
		// Each push runs only for a tab whose changed flag is set, so unchanged settings on point
		// labels keep their own values.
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
	}
	catch (ParseException ex) {
		ICMessageBox box = new ICMessageBox(envSys, (Frame) getParent(), 4);
		box.setMessage(chart.globals.uiManager.listItems.get(22098).text);
		box.show();
		return false;
	}
}
/**
 * Get the last active tab.
 */
public int getActiveTab() {
	return activeTab;
}
/**
 * Set the last active tab.
 */
public void setActiveTab(int activeTab) {
	this.activeTab = activeTab;
}
/**
 * Take the actual settings of all tabs and put it into the Label.
 * @param dataLabel Label
 * @exception ParseException
 */
void get(CHTDataLabel dataLabel) throws ParseException {
	tabArea.get(dataLabel.border, dataLabel.interior);
	tabFont.get(dataLabel.font);
	// The number format is assigned straight into icLabel.textformat from the value the number tab
	// returns.
	dataLabel.icLabel.textformat = tabNumberFormat.get();
	tabOrientation.get(dataLabel.icLabel);
}
/**
 * Set all fields to the actual settings of the given Label.
 * @param dataLabel data Label
 */
void set(CHTDataLabel dataLabel) {
	// Stored here so that OK writes into the same label.
	this.dataLabel = dataLabel;
	tabArea.set(dataLabel.border, dataLabel.interior);
	tabFont.set(dataLabel.font);
	tabNumberFormat.set(dataLabel.icLabel.textformat);
	tabOrientation.set(dataLabel.icLabel, false);
}
}
