package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.control.ICEditText;
import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLScaleCat extends JPanel {

	public ICEditText edtTlSpacing;
	public ICEditText edtTmSpacing;

	public PNLScaleCat() {
	}

	public PNLScaleCat(Object p0, int p1) {
	}

	public ICTextFormat get(CHTAxis p0) throws ParseException {
		return null;
	}

	public void set(CHTAxis p0) {
	}
}
