package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatBarShape extends JPanel {

	public PNLFormatBarShape() {
	}

	public PNLFormatBarShape(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTSeries p0) throws ParseException {
		return null;
	}

	public void set(CHTSeries p0) {
	}
}
