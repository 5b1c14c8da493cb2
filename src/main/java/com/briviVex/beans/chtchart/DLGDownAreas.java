/*
 * Single-tab dialog that edits the border and interior of down areas. set keeps the object and
 * loads the area page. On OK, get writes the page back into it. A ParseException shows a message
 * box and returns false instead of running the base OK step.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGDownAreas extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatArea tabArea;

	// extract the dialog content to this
	CHTDownAreas downAreas;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGDownAreas(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22201).text);
		tabArea = new PNLFormatArea(chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabArea, 26500);
		super.addTabs();
	}

	/**
	 * set must have run before OK, because get reads downAreas.border and downAreas.interior.
	 */
	public boolean processOKAction() {
		try {
			get(downAreas);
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

	void get(CHTDownAreas downAreas) throws ParseException {
		tabArea.get(downAreas.border, downAreas.interior);
	}

	void set(CHTDownAreas downAreas) {

		this.downAreas = downAreas;
		tabArea.set(downAreas.border, downAreas.interior);
	}
}
