package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatNumber extends JPanel {

	public PNLFormatNumber() {
	}

	public PNLFormatNumber(ICShapeChart p0) {
	}

	public ICTextFormat get() throws ParseException {
		return null;
	}

	public void set(ICTextFormat p0) {
	}
}
