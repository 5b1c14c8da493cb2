package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Dialog for the Series Lines.
 */
class DLGSeriesLines extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatLine				tabLine;
	/**
	 * Null until set is called. processOKAction writes into this object.
	 */
	CHTSeriesLines			seriesLines;

	/**
	 * Static, so the last active tab is shared by all Series Lines dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Series Lines Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGSeriesLines(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22040).text);
	// The only tab edits the border of the series lines.
	tabLine = new PNLFormatLine(chart, 2);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabLine, 26200);
	super.addTabs();
}
/**
 * Call get(CHTSeriesLines) for this Series Lines.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(seriesLines);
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
 * Take the actual settings of all tabs and put it into the Series Lines.
 * @param seriesLines Series Lines
 * @exception ParseException
 */
void get(CHTSeriesLines seriesLines) throws ParseException {
	tabLine.get(seriesLines.border);
}
/**
 * Set all tabs to the actual settings of the given Series Lines.
 * @param seriesLines Series Lines
 */
void set(CHTSeriesLines seriesLines) {
	this.seriesLines = seriesLines;
	tabLine.set(seriesLines.border);
}
}
