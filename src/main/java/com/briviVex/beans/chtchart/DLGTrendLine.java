package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Interaction with Trend-Lines.
 */
class DLGTrendLine extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatTrend		tabTrend;
	PNLFormatLine		tabLine;
	/**
	 * Null until set is called. processOKAction writes into this object.
	 */
	CHTTrendLine		trendLine;

	/**
	 * Static, so the last active tab is shared by all trend line dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Trend Line Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGTrendLine(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22126).text);
	tabTrend = new PNLFormatTrend(chart);
	tabLine = new PNLFormatLine(chart, 2);
	addTabs();
}
/**
 * Add the tabs to the dialog.
 */
public void addTabs() {
	addTab(tabTrend, 26600);
	addTab(tabLine, 25900);
	super.addTabs();
}
/**
 * Perform the 'Ok' action.
 * Let the settings be applied to the Trend-Line.
 * @return true if the OK was performed successfully
 */
public boolean processOKAction() {
	try {
		get(trendLine);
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
 * @return activeTab the last active Tab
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
 * Copy the settings from the dialog to the given Trend-Line.
 * @param trendLine trend-Line that should be changed
 * @exception ParseException if a value in the tabs cannot be parsed
 */
void get(CHTTrendLine trendLine) throws ParseException {
	tabTrend.get(trendLine);
	// The line tab edits only the border of the trend line. All other settings come from the trend
	// tab.
	tabLine.get(trendLine.border);
}
/**
 * Set the settings of the dialog to the settings of the given Trend-Line.
 * @param trendLine trend-Line that should be used as source
 */
void set(CHTTrendLine trendLine) {
	this.trendLine = trendLine;
	tabTrend.set(trendLine);
	tabLine.set(trendLine.border);
}
}
