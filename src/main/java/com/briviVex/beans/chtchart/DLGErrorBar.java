/*
 * Tabbed dialog for error bars, with a line page and one error-bar page chosen by direction. The
 * constructor, addTabs, get and set all switch on the same direction value, so only the page built
 * for it is used. set keeps the error bars and loads both pages. On OK, get writes them back, and
 * a ParseException shows a message box and returns false.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGErrorBar extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatLine tabLine;
	PNLFormatErrorBar tabErrorBarsY;
	PNLFormatErrorBar tabErrorBarsX;

	int direction = 0;
	CHTErrorBars errorBars;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	// direction 0 uses the X error bar tab, 1 the Y error bar tab
	DLGErrorBar(Frame parent, ICShapeChart chart, int direction) {
		super(parent, chart);
		// This must be stored before addTabs runs, because addTabs switches on it. Any value other
		// than 0 or 1 leaves both error-bar pages null and unused, which gives a dialog with only
		// the line page.
		this.direction = direction;
		setTitle(uiManager.listItems.get(22051).text);
		tabLine = new PNLFormatLine(chart, 2);
		switch (direction) {
		case 0 :
			tabErrorBarsX = new PNLFormatErrorBar(chart);
			break;
		case 1 :
			tabErrorBarsY = new PNLFormatErrorBar(chart);
			break;
		default:
		}
		addTabs();
	}

	public void addTabs() {
		addTab(tabLine, 25900);
		switch (direction) {
		case 0 :
			addTab(tabErrorBarsX, 22048);
			break;
		case 1 :
			addTab(tabErrorBarsY, 22049);
			break;
		default:
		}
		super.addTabs();
	}

	public boolean processOKAction() {
		try {
			get(errorBars);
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

	void get(CHTErrorBars errorBars) throws ParseException {
		tabLine.get(errorBars);
		switch (direction) {
		case 0 :
			tabErrorBarsX.get(errorBars);
			break;
		case 1 :
			tabErrorBarsY.get(errorBars);
			break;
		default:
		}
	}

	void set(CHTErrorBars errorBars) {

		this.errorBars = errorBars;
		tabLine.set(errorBars);
		switch (direction) {
		case 0 :
			tabErrorBarsX.set(errorBars);
			break;
		case 1 :
			tabErrorBarsY.set(errorBars);
			break;
		default:
		}
	}
}
