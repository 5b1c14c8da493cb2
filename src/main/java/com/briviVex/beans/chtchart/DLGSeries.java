package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

/**
 *	Interaction with Series.
 */
class DLGSeries extends ChartPropertySheetTabbed {
	// Tabs
	PNLFormatArea				tabArea;
	PNLFormatLine				tabLine;
	PNLFormatErrorBar			tabErrorBarsY;
	PNLFormatErrorBar			tabErrorBarsX;
	PNLFormatAxesGroup			tabAxesGroup;
	PNLFormatDataLabel			tabDataLabel;
	PNLFormatSeriesOptions		tabOptions;
	// 3D
	PNLFormatBarShape			tabShape;

	CHTSeries		series;
	boolean		directionX = true;
	boolean		directionXY = true;
	boolean		areaVisible = true;

	/**
	 * Static, so the last active tab is shared by every series dialog and kept from one opening to
	 * the next.
	 */
	private static int activeTab = -1;

/**
 * Creates the dialog for Series settings.
 * @param frame parent frame
 * @param chart chart
 * @param series Series
 * @param directionX orientation
 * @param directionXY the scatter charts x and y error bars
 * @param areaVisible if areas are used
 */
DLGSeries(Frame frame, ICShapeChart chart, CHTSeries series, boolean directionX,
		boolean directionXY, boolean areaVisible) {
	super(frame, chart);
	this.series = series;
	this.directionX = directionX;
	this.directionXY = directionXY;
	this.areaVisible = areaVisible;
	setTitle(uiManager.listItems.get(22009).text);
	// Exactly one of tabArea and tabLine is created. get and set choose between them by
	// areaVisible alone, so this choice must stay in step with addTabs.
	if (areaVisible) {
		tabArea = new PNLFormatArea(chart);
	}
	else if (series.isChartTypeOf(180, 183)) {
		tabLine = new PNLFormatLine(chart, 3);
	}
	else {
		tabLine = new PNLFormatLine(chart, 0);
	}
	tabErrorBarsY = new PNLFormatErrorBar(chart);
	// tabErrorBarsX stays null unless directionXY is true, and every later use checks the same
	// flag.
	if (directionXY) {
		tabErrorBarsX = new PNLFormatErrorBar(chart);
	}
	tabAxesGroup = new PNLFormatAxesGroup(chart);
	tabDataLabel = new PNLFormatDataLabel(chart);
	tabOptions = new PNLFormatSeriesOptions(frame, chart);
	// tabShape is always created and always read in get, even when addTabs leaves it out because
	// there is no 3D chart type.
	tabShape = new PNLFormatBarShape(chart);
	addTabs();
}
/**
 * Add the tabs to the tabbed panel.
 */
public void addTabs() {
	boolean	has3DChartType = chart.axesGroups[0].has3DChartType();

	if (areaVisible) {
		addTab(tabArea, 26500);
	}
	else if (series.isChartTypeOf(180, 183)) {
		addTab(tabLine, 28400);
	}
	else {
		addTab(tabLine, 26200);
	}
	// For a 3D chart type the shape tab takes the place of the axes group tab and both error bar
	// tabs.
	if (has3DChartType) {
		addTab(tabShape, 26400);
	}
	else {
		addTab(tabAxesGroup, 25600);
		if (directionXY) {
			addTab(tabErrorBarsX, 22048);
		}
		addTab(tabErrorBarsY, directionX ? 22048 : 22049);
	}
	addTab(tabDataLabel, 26000);
	addTab(tabOptions, 27000);
	super.addTabs();
}
/**
 * Call get(CHTSeries) for this series.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	// The series is written first, and only afterwards are its border, interior and pointer
	// settings pushed to the points.
	try {
		get(series);
		if (tabLine != null)
			if ((tabLine.pnlLine.changed))
				series.setBorderToPoints();
		if (tabArea != null)
			if ((tabArea.pnlBorder.changed))
				series.setBorderToPoints();
		if (tabArea != null)
			if ((tabArea.pnlArea.changed))
				series.setInteriorToPoints();
		if (series.isChartTypeOf(180, 183))
			series.setPointerToPoints();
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
 * Take the actual settings of all tabs and put it into the Series.
 * @param series Series
 * @exception ParseException
 */
void get(CHTSeries series) throws ParseException {
	if (areaVisible)
		tabArea.get(series);
	else
		tabLine.get(series);
	tabAxesGroup.get(series);
	if (directionXY) {
		tabErrorBarsX.get(series.errorBarsX);
	}
	if (directionX)
		tabErrorBarsY.get(series.errorBarsX);
	else
		tabErrorBarsY.get(series.errorBarsY);
	// Error bars count as absent only when both directions have style 3. Any other combination
	// sets hasErrorBars.
	if ((series.errorBarsX.style == 3)
			&& (series.errorBarsY.style == 3))
		series.hasErrorBars = false;
	else
		series.hasErrorBars = true;
	tabDataLabel.get(series, series.dataLabel);
	tabOptions.get(series);
	tabShape.get(series);
	// Both axes of axesGroups[1] are shown or hidden again after the new settings are stored,
	// depending on whether they are still used.
	chart.axesGroups[1].axes[0].setVisible(chart.axesGroups[1].isXAxisUsed());
	chart.axesGroups[1].axes[1].setVisible(chart.axesGroups[1].isYAxisUsed());
}
/**
 * Set all tabs to the actual settings of the given Series.
 * @param series Series
 */
void set(CHTSeries series) {
	// Must be called before OK, because processOKAction writes into the series stored here.
	this.series = series;
	if (areaVisible)
		tabArea.set(series);
	else
		tabLine.set(series);
	tabAxesGroup.set(series);
	if (directionXY) {
		tabErrorBarsX.set(series.errorBarsX);
	}
	if (directionX)
		tabErrorBarsY.set(series.errorBarsX);
	else
		tabErrorBarsY.set(series.errorBarsY);
	// allowPercent and allowBubbleSize are only ever set to true here and never cleared, and they
	// must be set before tabDataLabel.set is called.
	if (series.isChartTypeOf(40, 43)
		|| series.isChartTypeOf(70, 71))
		tabDataLabel.allowPercent = true;
	if (series.isChartTypeOf(90, 91))
		tabDataLabel.allowBubbleSize = true;
	tabDataLabel.set(series, series.dataLabel);
	tabOptions.set(series);
	tabShape.set(series);
}
}
