package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatDataLabel extends JPanel {

	public boolean allowBubbleSize;
	public Object allowPercent;

	public PNLFormatDataLabel() {
	}

	public PNLFormatDataLabel(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTSeries p0, CHTDataLabel p1) throws ParseException {
		return null;
	}

	public void set(CHTSeries p0, CHTDataLabel p1) {
	}
}
