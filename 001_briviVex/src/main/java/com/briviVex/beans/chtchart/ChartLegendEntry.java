package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.Size;

public class ChartLegendEntry extends ICShapeLabel {

	public ChartLegendEntry(ICShapeContainer p0, ICShapeLayer p1, CHTLegendEntry p2) {
		super(p0, p1);
	}

	public Size getPreferredSize() {
		return null;
	}

	public Size getPreferredSize(int p0) {
		return null;
	}

	public void setLayoutWidth(boolean p0) {
	}

	public void setText(String p0) {
	}

	public void setWidth(Object p0) {
	}
}
