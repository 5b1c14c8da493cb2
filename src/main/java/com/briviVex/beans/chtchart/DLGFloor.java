/*
 * Single-tab dialog that edits a floor's border and interior. set keeps the floor and loads the
 * area page. On OK, get writes the page back into the same object before the base class's OK step.
 * A ParseException shows a message box and returns false so the dialog stays open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGFloor extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatArea tabArea;

	// extract the dialog content to this
	CHTFloor floor;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGFloor(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22138).text);
		tabArea = new PNLFormatArea(chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabArea, 26500);
		super.addTabs();
	}

	/**
	 * This relies on set having run, because get reads the border and interior fields of floor.
	 */
	public boolean processOKAction() {
		try {
			get(floor);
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

	void get(CHTFloor floor) throws ParseException {
		tabArea.get(floor.border, floor.interior);

	}

	void set(CHTFloor floor) {

		this.floor = floor;

		tabArea.set(floor.border, floor.interior);
	}
}
