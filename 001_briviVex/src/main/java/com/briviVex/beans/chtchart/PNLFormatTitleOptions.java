package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatTitleOptions extends JPanel {

	public PNLFormatTitleOptions() {
	}

	public PNLFormatTitleOptions(ICShapeChart p0) {
	}

	public ICTextFormat get(ChartTitle p0) throws ParseException {
		return null;
	}

	public void set(ChartTitle p0) {
	}
}
