/*
 * Single-tab dialog that edits the border line of drop lines. set keeps the object and loads the
 * line page. On OK, get writes that page back into the same border. A ParseException shows a
 * message box and returns false so the dialog stays open.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGDropLines extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatLine tabLine;

	// extract the dialog content to this
	CHTDropLines dropLines;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGDropLines(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22038).text);
		tabLine = new PNLFormatLine(chart, 2);
		addTabs();
	}

	public void addTabs() {
		addTab(tabLine, 26200);
		super.addTabs();
	}

	/**
	 * Precondition: set has stored dropLines, because get reads its border field.
	 */
	public boolean processOKAction() {
		try {
			get(dropLines);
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

	void get(CHTDropLines dropLines) throws ParseException {
		tabLine.get(dropLines.border);
	}

	void set(CHTDropLines dropLines) {

		this.dropLines = dropLines;
		tabLine.set(dropLines.border);
	}

}
