package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatUserTableOptions extends JPanel {

	public PNLFormatUserTableOptions() {
	}

	public PNLFormatUserTableOptions(ICShapeChart p0) {
	}

	public ICTextFormat get(ChartUserTable p0) throws ParseException {
		return null;
	}

	public void set(ChartUserTable p0) {
	}
}
