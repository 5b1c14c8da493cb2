package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Dialog for the Standard Distribution.
 */
class DLGStdDistribution extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea				tabArea;
	PNLFormatStdDistribution	tabDistribution;
	/**
	 * Null until set is called. processOKAction writes into this object.
	 */
	CHTStdDistribution		distribution;

	/**
	 * Static, so the last active tab is shared by all distribution dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Distribution Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGStdDistribution(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22194).text);
	tabArea = new PNLFormatArea(chart);
	tabDistribution = new PNLFormatStdDistribution(chart);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabArea, 26500);
	addTab(tabDistribution, 27600);
	super.addTabs();
}
/**
 * Call get(CHTStdDistribution) for the Standard Distribution.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(distribution);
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
 * Take the actual settings of all tabs and put it into the Standard Distribution.
 * @param distribution Standard Distribution
 * @exception ParseException
 */
void get(CHTStdDistribution distribution) throws ParseException {
	// The tabs are read in order, so an exception from the area tab stops the distribution tab
	// from being read.
	tabArea.get(distribution.border, distribution.interior);
	tabDistribution.get(distribution);
}
/**
 * Set all tabs to the actual settings of the given Standard Distribution.
 * @param distribution Standard Distribution
 */
void set(CHTStdDistribution distribution) {
	// The distribution is stored here so that the next OK writes back into the same object.
	this.distribution = distribution;
	tabArea.set(distribution.border, distribution.interior);
	tabDistribution.set(distribution);
}
}
