package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Dialog for the Chart Title.
 */
class DLGTitle extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea				tabArea;
	PNLFormatFont				tabFont;
	PNLFormatOrientation			tabOrientation;
	PNLFormatTitleOptions			tabOptions;

	/**
	 * Static, so the last active tab is shared by all title dialogs.
	 */
	private static int activeTab = -1;

/**
 * Creates the Chart Title Dialog.
 * @param frame parent frame
 * @param chart chart
 */
DLGTitle(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(23033).text);
	tabArea = new PNLFormatArea(chart);
	tabFont = new PNLFormatFont(chart);
	tabOrientation = new PNLFormatOrientation(chart, 1);
	tabOptions = new PNLFormatTitleOptions(chart);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	addTab(tabArea, 26500);
	addTab(tabFont, 18000);
	addTab(tabOrientation, 25400);
	addTab(tabOptions, 28600);
	super.addTabs();
}
/**
 * Call get(CHTChartTitle) for the Chart Title.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	// The title is not stored by set. On every OK it is read fresh from the chart's shape layer,
	// which must be an ICChartLayer or the cast fails.
	try {
		get(((ICChartLayer) chart.getShapeLayer()).title);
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
 * Take the actual settings of all tabs and put it into the Chart Title.
 * @param title Chart Title
 * @exception ParseException
 */
void get(CHTChartTitle title) throws ParseException {
	tabArea.get(title.border, title.interior);
	tabFont.get(title.font);
	// Orientation and options both write to shapeTitle, while area and font write to the title
	// object itself.
	tabOrientation.get(title.shapeTitle);
	tabOptions.get(title.shapeTitle);
}
/**
 * Set all fields to the actual settings of the given Chart Title.
 * @param title Chart Title
 */
void set(CHTChartTitle title) {
	// set also leaves the title unstored, so OK edits whatever title the layer holds at that
	// moment.
	tabArea.set(title.border, title.interior, true);
	tabFont.set(title.font);
	tabOrientation.set(title.shapeTitle);
	tabOptions.set(title.shapeTitle);
}
}
