/*
 * Tabbed chart options dialog with pages for title, axes, grid lines, legend, data labels, the
 * data table and general options. Before addTabs runs, the constructor scans every series to
 * decide nonTableGroup. That flag then controls both whether the data table tab is added and
 * whether it is read back on OK. processOKAction reads each page in turn; a ParseException from
 * any page stops the rest and shows a message box.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;
import com.briviVex.util.ICGroupMapMember;

import java.awt.Frame;
import java.text.ParseException;

class DLGChartOptions extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLChartGridLines tabChartGridLines;
	PNLChartLegend tabChartLegend;
	PNLChartLabel tabDataLabel;
	PNLChartTable tabChartTable;
	PNLChartTitle tabChartTitle;
	PNLChartAxis tabChartAxes;
	PNLChartOptions tabChartOptions;

	// true if any series does not belong to the 'DataTable' group
	boolean nonTableGroup = false;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGChartOptions(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22006).text);
		tabChartGridLines = new PNLChartGridLines(chart);
		tabChartLegend = new PNLChartLegend(chart);
		tabDataLabel = new PNLChartLabel(chart);
		tabChartTable = new PNLChartTable(chart);
		tabChartTitle = new PNLChartTitle(chart);
		tabChartAxes = new PNLChartAxis(chart);
		tabChartOptions = new PNLChartOptions(chart);

		// the data table tab is only shown if all series are in the 'DataTable' group
		ICGroupMapMember item;
		// A series whose chart type has no member in groupSpecial counts as outside the group.
		// Example: with three series where one type is unmapped, the flag becomes true and the
		// data table tab is left out.
		for (int i=0; i < chart.series.length; i++) {
			item = chart.groupSpecial.getMember(chart.series[i].charttype);
			if (item == null)
				nonTableGroup |= true;
			else
				nonTableGroup |= !item.isMember(chart.groupSpecial.getGroupID("DataTable"));
		}

		addTabs();
	}

	public void addTabs() {
		addTab(tabChartTitle, 27400);
		addTab(tabChartAxes, 25300);
		addTab(tabChartGridLines, 25800);
		addTab(tabChartLegend, 26100);
		addTab(tabDataLabel, 26000);
		if (!nonTableGroup)
			addTab(tabChartTable, 27500);
		addTab(tabChartOptions, 28100);
		super.addTabs();
	}

	public boolean processOKAction() {
		try {
			tabChartAxes.get();
			tabChartGridLines.get();
			tabChartTitle.get();
			tabDataLabel.get();
			tabChartLegend.get();
			// This must match the condition in addTabs, so the table page is read only when it was
			// added.
			if (!nonTableGroup)
				tabChartTable.get();
			tabChartOptions.get();
			return super.processOKAction();
		} catch (ParseException ex) {
			ICMessageBox mb = new ICMessageBox(envSys, (Frame) getParent(), 4);
			mb.setMessage(chart.globals.uiManager.listItems.get(22098).text);
			mb.show();
			return false;
		}
	}

	public int getActiveTab() { return activeTab; }

	public void setActiveTab(int i) { activeTab = i; }
}
