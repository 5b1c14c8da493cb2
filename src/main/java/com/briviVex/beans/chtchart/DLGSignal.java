package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Dialog for the Stock Signal.
 */
class DLGSignal extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea				tabArea;
	/**
	 * signal is null until set is called, and OK writes into it.
	 */
	PNLFormatSignalOptions		tabOptions;
	// Aktuelles Signal!
	ChartSignal					signal;

	/**
	 * Static, so the last active tab is shared by all signal dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the dialog for a Signal.
 * @param frame parent frame
 * @param chart chart
 */
DLGSignal(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(22208).text);
	tabArea = new PNLFormatArea(chart);
	tabOptions = new PNLFormatSignalOptions(chart);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabArea, 26500);
	addTab(tabOptions, 28500);
	super.addTabs();
}
/**
 * Call get(ChartSignal) for the Signal.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(signal);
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
 * Take the actual settings of all tabs and put it into the Signal.
 * @param signal Signal
 * @exception ParseException
 */
void get(ChartSignal signal) throws ParseException {
	// Border and interior go through the area tab, and the other signal settings go through the
	// options tab.
	tabArea.get(signal.border, signal.interior);
	tabOptions.get(signal);
}
/**
 * Set all fields to the actual settings of the given Signal.
 * @param signal Signal
 */
void set(ChartSignal signal) {
	this.signal = signal;
	tabArea.set(signal.border, signal.interior);
	tabOptions.set(signal);
}
}
