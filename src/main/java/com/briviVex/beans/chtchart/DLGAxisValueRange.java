/*
 * Tabbed property dialog for one axis value range, with value-range, area and line pages. set
 * keeps the range and loads each page from it. On OK, get writes the pages back into that same
 * object before the base class's OK step. A ParseException from any page instead shows a message
 * box and returns false, so the dialog stays open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGAxisValueRange extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatLine tabLine;
	PNLFormatArea tabArea;
	PNLFormatAxisValueRange tabValueRange;

	// extract the dialog content to this
	CHTAxisValueRange valueRange;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGAxisValueRange(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22077).text);
		tabLine = new PNLFormatLine(chart, 2);
		tabArea = new PNLFormatArea(chart);
		tabValueRange = new PNLFormatAxisValueRange(this, chart);
		addTabs();
	}

	public void addTabs() {
		addTab(tabValueRange, 27300);
		addTab(tabArea, 26500);
		addTab(tabLine, 25900);
		super.addTabs();
	}

	/**
	 * set must have run first, because get reads the border, interior and borderOpt fields of
	 * valueRange. A parse failure skips the base OK step entirely.
	 */
	public boolean processOKAction() {
		try {
			get(valueRange);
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

	void get(CHTAxisValueRange valueRange) throws ParseException {

		tabArea.get(valueRange.border, valueRange.interior);
		tabValueRange.get(valueRange);
		tabLine.get(valueRange.borderOpt);
	}

	void set(CHTAxis chtAxis, CHTAxisValueRange valueRange) {

		this.valueRange = valueRange;

		tabArea.set(valueRange.border, valueRange.interior);
		tabValueRange.set(chtAxis, valueRange);
		tabLine.set(valueRange.borderOpt);
	}

}
