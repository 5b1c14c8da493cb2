/*
 * Single-tab dialog that edits the border and interior of the chart area held by the chart's
 * layer, which is cast to ICChartLayer. setChartArea loads the area page, and getChartArea writes
 * it back on OK. A ParseException shows a message box and returns false so the dialog stays open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGChartArea extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatArea tabArea;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGChartArea(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22078).text);
		tabArea = new PNLFormatArea(chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabArea, 26500);
		super.addTabs();
	}

	public boolean processOKAction() {
		try {
			getChartArea();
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

	////////////////////////////////////////////////

	void getChartArea() throws ParseException {

        // The area is looked up from the layer on each call instead of being kept in a field, so
        // get and set act on the layer's current chartArea.
        CHTChartArea chartArea = ((ICChartLayer) chart.getShapeLayer()).chartArea;
        tabArea.get(chartArea.border, chartArea.interior);
    }

    void setChartArea() {

        CHTChartArea chartArea = ((ICChartLayer) chart.getShapeLayer()).chartArea;
        tabArea.set(chartArea.border, chartArea.interior, false, false);
    }

}
