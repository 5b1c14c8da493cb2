package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatErrorBar extends JPanel {

	public PNLFormatErrorBar() {
	}

	public PNLFormatErrorBar(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTErrorBars p0) throws ParseException {
		return null;
	}

	public void set(CHTErrorBars p0) {
	}
}
