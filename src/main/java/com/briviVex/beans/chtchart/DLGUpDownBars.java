package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Interaction with Up-Bars and Down-Bars.
 */
class DLGUpDownBars extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea			tabArea;
	CHTUpBars			barsUp;
	CHTDownBars			barsDown;

	/**
	 * Static, so the last active tab is shared by all Up/Down-Bars dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGUpDownBars(Frame frame, ICShapeChart chart) {
	// No title is set here. Each set method sets its own title, so the last set call decides it.
	super(frame, chart);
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
 * Call get(CHTUpBars) for the Up-Bars and get(CHTDownBars) for the Down-Bars.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		// Only bars handed over through set are written, and either may be null. Both share one
		// area tab, so when both are set they receive the same border and interior.
		if (barsUp != null)
			get(barsUp);
		if (barsDown != null)
			get(barsDown);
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
 * Take the actual settings of all tabs and put it into the Up-Bars.
 * @param barsUp Up-Bars
 * @exception ParseException
 */
void get(CHTUpBars barsUp) throws ParseException {
	tabArea.get(barsUp.border, barsUp.interior);
}
/**
 * Set all fields to the actual settings of the given Up-Bars.
 * @param barsUp Up-Bars
 */
void set(CHTUpBars barsUp) {
	this.barsUp = barsUp;
	// The title is set together with the target, so the caption matches the bars last passed in.
	setTitle(uiManager.listItems.get(22062).text);
	tabArea.set(barsUp.border, barsUp.interior);
}
/**
 * Take the actual settings of all tabs and put it into the Down-Bars.
 * @param barsDown Down-Bars
 * @exception ParseException
 */
void get(CHTDownBars barsDown) throws ParseException {
	tabArea.get(barsDown.border, barsDown.interior);
}
/**
 * Set all fields to the actual settings of the given Down-Bars.
 * @param barsDown Down-Bars
 */
void set(CHTDownBars barsDown) {
	this.barsDown = barsDown;
	setTitle(uiManager.listItems.get(22064).text);
	tabArea.set(barsDown.border, barsDown.interior);
}
}
