/*
 * Tabbed dialog for the title of an axis value range, with value-range, area, font and orientation
 * pages. valueRange2D.selection picks which title the area, font and orientation pages edit: 1
 * uses titleMin and labelMin, 2 uses titleMax and labelMax, and 3 uses titleOpt and labelOpt. set
 * loads the pages and get writes them back on OK. A ParseException shows a message box and returns
 * false.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Frame;
import java.text.ParseException;

class DLGAxisValueRangeTitle extends ChartPropertySheetTabbed {

	// tabbed panes
	PNLFormatAxisValueRange tabValueRange;
	PNLFormatArea tabArea;
	PNLFormatFont tabFont;
	PNLFormatOrientation tabOrientation;

	// extract the dialog content to this
	CHTAxisValueRange valueRange;

	// static since it is shared by all instances of the class!!!
	private static int activeTab = -1;

	DLGAxisValueRangeTitle(Frame parent, ICShapeChart chart) {
		super(parent, chart);
		setTitle(uiManager.listItems.get(22104).text);
		tabValueRange = new PNLFormatAxisValueRange(this, chart);
		tabArea = new PNLFormatArea(chart);
		tabFont = new PNLFormatFont(chart);
		tabOrientation = new PNLFormatOrientation(chart, 1);
		addTabs();
	}

	public void addTabs() {
		addTab(tabValueRange, 27300);
		addTab(tabArea, 26500);
		addTab(tabFont, 18000);
		addTab(tabOrientation, 25400);
		super.addTabs();
	}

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

		// The value-range page is written back first and on its own, so selection is tested only
		// after that write. For any selection other than 1, 2 or 3, only this page is stored.
		tabValueRange.get(valueRange);
		if (valueRange.valueRange2D.selection == 2) {
			tabArea.get(valueRange.titleMax.border, valueRange.titleMax.interior);
			tabFont.get(valueRange.titleMax.font);
			tabOrientation.get(valueRange.valueRange2D.labelMax);
		} else if (valueRange.valueRange2D.selection == 1) {
			tabArea.get(valueRange.titleMin.border, valueRange.titleMin.interior);
			tabFont.get(valueRange.titleMin.font);
			tabOrientation.get(valueRange.valueRange2D.labelMin);
		} else if (valueRange.valueRange2D.selection == 3) {
			tabArea.get(valueRange.titleOpt.border, valueRange.titleOpt.interior);
			tabFont.get(valueRange.titleOpt.font);
			tabOrientation.get(valueRange.valueRange2D.labelOpt);
		}
	}

	void set(CHTAxis chtAxis, CHTAxisValueRange valueRange) {

		this.valueRange = valueRange;

		tabValueRange.set(chtAxis, valueRange);
		// Example: selection 2 loads the border, interior and font of titleMax and the orientation
		// of labelMax. The same false flag goes to the orientation page in all three cases. For
		// any other selection, the area, font and orientation pages are not loaded here.
		if (valueRange.valueRange2D.selection == 2) {
			tabArea.set(valueRange.titleMax.border, valueRange.titleMax.interior);
			tabFont.set(valueRange.titleMax.font);
			tabOrientation.set(valueRange.valueRange2D.labelMax, false);
		} else if (valueRange.valueRange2D.selection == 1) {
			tabArea.set(valueRange.titleMin.border, valueRange.titleMin.interior);
			tabFont.set(valueRange.titleMin.font);
			tabOrientation.set(valueRange.valueRange2D.labelMin, false);
		} else if (valueRange.valueRange2D.selection == 3) {
			tabArea.set(valueRange.titleOpt.border, valueRange.titleOpt.interior);
			tabFont.set(valueRange.titleOpt.font);
			tabOrientation.set(valueRange.valueRange2D.labelOpt, false);
		}
	}
}
