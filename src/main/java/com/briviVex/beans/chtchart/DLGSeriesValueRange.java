package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.ICMessageBox;

import java.awt.Dimension;
import java.awt.Frame;
import java.text.ParseException;

/**
 * Dialog for the Series Value Range.
 */
class DLGSeriesValueRange extends ChartPropertySheet {

	PNLSeriesValueRange pnlValueRange = null;
	/**
	 * Null until set is called. processOKAction passes it to get.
	 */
	CHTSeriesValueRange valueRange = null;

/**
 * Creates the dialog for the Series Value Range.
 * @param frame parent frame
 * @param chart chart
 */
DLGSeriesValueRange(Frame frame, ICShapeChart chart) {
	super(frame, chart);
	setTitle(uiManager.listItems.get(27800).text);
	pnlValueRange = new PNLSeriesValueRange(chart);
	getContentPane().add("Center", pnlValueRange);
	// pack runs after the panel is added, so it takes the size from getPreferredSize. Centering
	// comes last so it uses the packed size.
	pack();
	centerToScreen();
}
/**
 * Gets the preferred size.
 */
public Dimension getPreferredSize() {
	// Fixed size of 280 by 150, whatever the panel contains.
	return new Dimension(280, 150);
}
/**
 * Call get(CHTSeriesValueRange) for the Series Value Range.
 * @return true OK was succesful
 */
public boolean processOKAction() {
	try {
		get(valueRange);
		return super.processOKAction();
	}
	catch (ParseException ex) {
		ICMessageBox	box = new ICMessageBox(envSys, (Frame) getParent(), 4);
		box.setMessage(chart.globals.uiManager.listItems.get(22098).text);
		box.show();
		return false;
	}
}
/**
 * Take the actual settings of all fields and put it into the Series Value Range.
 * @param valueRange Series Value Range
 * @exception ParseException
 */
void get(CHTSeriesValueRange valueRange) throws ParseException {
	pnlValueRange.get(valueRange);
}
/**
 * Set all fields to the actual settings of the given Series Value Range.
 * @param valueRange Series Value Range
 */
void set(CHTSeriesValueRange valueRange) {
	this.valueRange = valueRange;
	pnlValueRange.set(valueRange);
}
}
