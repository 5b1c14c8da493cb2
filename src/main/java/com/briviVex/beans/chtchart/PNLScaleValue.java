/*
 * A page for a value axis scale whose constructors create none of the public controls, so they
 * stay null. get returns null without reading the axis, and set does nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.control.ICEditNumber;
import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PNLScaleValue extends JPanel {

	public JComboBox cmbScaleType;
	public ICEditNumber edtScaleMax;
	public ICEditNumber edtScaleMin;
	public PNLScaleValue pnlScaleLog;

	public PNLScaleValue() {
	}

	public PNLScaleValue(DLGGridLines dialog, ICShapeChart chart) {
	}

	public ICTextFormat get(CHTAxis axis) throws ParseException {
		return null;
	}

	public void set(CHTAxis axis) {
	}
}
