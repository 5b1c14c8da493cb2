package com.briviVex.beans.chtchart;

import com.briviVex.util.ICGroupMapMember;

import java.awt.Frame;

class DLGChartType extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLChartType tabChartType;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGChartType(Frame parent, ICShapeChart chart) {
		super(parent, chart);

		chartSize = false;
		fireEvents = false;

		setTitle(uiManager.listItems.get(27100).text);

		tabChartType = new PNLChartType(chart);

		addTabs();
		// Runs after addTabs: the page starts on the chart's type, or on the selected series' type.
		setChartType(chart.chartType);
	}

	public void addTabs() {
		addTab(tabChartType, 27100);
		super.addTabs();
	}

	public boolean processOKAction() {
		ICGroupMapMember disabledItem;

		// A type in the "Disabled" group refuses OK with no message. A type with no group entry
		// passes.
		disabledItem = chart.groupSpecial.getMember(getChartType());
		if (disabledItem != null) {
			if (disabledItem.isMember(chart.groupSpecial.getGroupID("Disabled")))
				return false;
		}

		return super.processOKAction();
	}


	public int getActiveTab() { return activeTab; }

	public void setActiveTab(int i) { activeTab = i; }

	////////////////////////////////////////////////

	int getChartType() {
		// Packs type and subtype as type*10+subType, e.g. type 5, subtype 3 gives 53. A subtype
		// above 9 would overlap the next type.
		return tabChartType.getType() * 10 + tabChartType.getSubType();
	}

	void setChartType(int chartType) {
		// At selection 7 the selected series' type is shown and the all-series box is left to the
		// user, while that series still exists. Otherwise chartType is shown and all-series is
		// forced on.
		if (chart.getSelection() == 7 && chart.selectionIndexSeries < chart.series.length) {
			tabChartType.chkAllSeries.setSelected(false);
			tabChartType.chkAllSeries.setEnabled(true);
			tabChartType.setType(chart.series[chart.selectionIndexSeries].charttype);
		}
		else {
			tabChartType.chkAllSeries.setSelected(true);
			tabChartType.chkAllSeries.setEnabled(false);
			tabChartType.setType(chartType);
		}
		tabChartType.uiItemEvList.apply();  // update the tabbed pane
	}


}
