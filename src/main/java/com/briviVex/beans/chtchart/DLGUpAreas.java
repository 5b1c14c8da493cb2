package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Interaction with Up-Areas.
 */
class DLGUpAreas extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea			tabArea;
	/**
	 * Null until set is called. processOKAction writes into this object.
	 */
	CHTUpAreas			upAreas;

	/**
	 * Static, so the last active tab is shared by all Up-Areas dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGUpAreas(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22145).text);
	tabArea = new PNLFormatArea(chart);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabArea, 26500);
	super.addTabs();
}
/**
 * Call get(CHTUpAreas) for the Up-Areas.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(upAreas);
		return super.processOKAction();
	}
	catch (ParseException ex) {
		ICMessageBox	box = new ICMessageBox(envSys, (Frame) getParent(), 4);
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
 * Take the actual settings of all tabs and put it into the Up-Areas.
 * @param upAreas Up-Areas
 * @exception ParseException
 */
void get(CHTUpAreas upAreas) throws ParseException {
	// Only border and interior are edited.
	tabArea.get(upAreas.border, upAreas.interior);
}
/**
 * Set all fields to the actual settings of the given Up-Areas.
 * @param upAreas Up-Areas
 */
void set(CHTUpAreas upAreas) {
	this.upAreas = upAreas;
	tabArea.set(upAreas.border, upAreas.interior);
}
}
