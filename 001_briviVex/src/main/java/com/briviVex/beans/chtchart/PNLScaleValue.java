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

	public PNLScaleValue(DLGGridLines p0, ICShapeChart p1) {
	}

	public ICTextFormat get(CHTAxis p0) throws ParseException {
		return null;
	}

	public void set(CHTAxis p0) {
	}
}
