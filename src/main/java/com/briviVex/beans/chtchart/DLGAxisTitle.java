package com.briviVex.beans.chtchart;

import java.awt.Frame;

/**
 * Dialog for the title of an axis: its area and font.
 */
class DLGAxisTitle extends ChartPropertySheetTabbed {

	PNLFormatArea tabArea;
	PNLFormatFont tabFont;

	/** title shown, written back on OK */
	CHTAxisTitle axisTitle;

	/**
	 * Static, so the last active tab is shared by all axis title dialogs.
	 */
	private static int activeTab = -1;

	DLGAxisTitle(Frame frame, ICShapeChart chart) {
		super(frame, chart);
		setTitle(uiManager.listItems.get(23032).text);
		tabArea = new PNLFormatArea(chart);
		tabFont = new PNLFormatFont(chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabArea, 26500);
		addTab(tabFont, 18000);
		super.addTabs();
	}

	public boolean processOKAction() {
		get(axisTitle);
		return super.processOKAction();
	}

	public int getActiveTab() {
		return activeTab;
	}

	public void setActiveTab(int activeTab) {
		DLGAxisTitle.activeTab = activeTab;
	}

	void get(CHTAxisTitle title) {
		tabArea.get(title.border, title.interior);
		tabFont.get(title.font);
	}

	void set(CHTAxisTitle title) {
		axisTitle = title;
		tabArea.set(title.border, title.interior);
		tabFont.set(title.font);
	}
}
