/*
 * A page for a point's values whose constructors build no controls, so the public flags stay false
 * and the edit fields stay null. get returns null without touching the series, and set does
 * nothing.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.gui.dialog.control.ICEditNumber;
import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatValue extends JPanel {

	public boolean allowValueRadius;
	public boolean allowValueTimeX;
	public boolean allowValueTimeY;
	public boolean allowValueX;
	public boolean allowValueY;
	public ICEditNumber edtValueRadius;
	public ICEditNumber edtValueX;
	public ICEditNumber edtValueY;

	public PNLFormatValue() {
	}

	public PNLFormatValue(DLGPoint dialog, ICShapeChart chart) {
	}

	public ICTextFormat get(CHTSeries series) throws ParseException {
		return null;
	}

	public void set(CHTSeries series) {
	}
}
