/*
 * A page for a category axis scale: the spacing fields stay null, get returns null and leaves the
 * axis as it is, and set does nothing.
 */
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

	public PNLScaleCat(Object chart, int mode) {
	}

	public ICTextFormat get(CHTAxis axis) throws ParseException {
		return null;
	}

	public void set(CHTAxis axis) {
	}
}
