package com.briviVex.beans.chtchart;

import java.awt.Frame;

/**
 *	Dialog for the Standard Distribution Label.
 */
class DLGStdDistributionLabel extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatFont				tabFont;
	PNLFormatOrientation		tabOrientation;
	/**
	 * Null until set is called, and OK writes into it.
	 */
	CHTDataLabel				dataLabel;

	/**
	 * Static, so the last active tab is shared by all dialogs of this class.
	 */
	private static int activeTab = -1;

/**
 * Creates the Standard Distribution Label.
 * @param frame parent frame
 * @param chart chart
 */
DLGStdDistributionLabel(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22195).text);
	tabFont = new PNLFormatFont(chart);
	tabOrientation = new PNLFormatOrientation(chart, 1);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabFont, 18000);
	addTab(tabOrientation, 25400);
	super.addTabs();
}
/**
 * Call get(CHTDataLabel) for the Distribution Label.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	get(dataLabel);
	// get declares no ParseException, so unlike the other dialogs this one has no error message
	// branch.
	return super.processOKAction();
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
 * Take the actual settings of all tabs and put it into the Distribution Label.
 * @param dataLabel Distribution Label
 */
void get(CHTDataLabel dataLabel) {
	// Only font and orientation are edited. Border, interior and number format of the label stay
	// as they are.
	tabFont.get(dataLabel.font);
	tabOrientation.get(dataLabel.icLabel);
}
/**
 * Set all tabs to the actual settings of the given Distribution Label.
 * @param dataLabel Distribution Label
 */
void set(CHTDataLabel dataLabel) {
	this.dataLabel = dataLabel;
	tabFont.set(dataLabel.font);
	tabOrientation.set(dataLabel.icLabel, false);
}
}
