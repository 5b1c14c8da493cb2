package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatAxisValueRange extends JPanel {

	public PNLFormatAxisValueRange() {
	}

	public PNLFormatAxisValueRange(DLGAxisValueRange p0, ICShapeChart p1) {
	}

	public PNLFormatAxisValueRange(DLGAxisValueRangeTitle p0, ICShapeChart p1) {
	}

	public ICTextFormat get(CHTAxisValueRange p0) throws ParseException {
		return null;
	}

	public void set(CHTAxis p0, CHTAxisValueRange p1) {
	}
}
