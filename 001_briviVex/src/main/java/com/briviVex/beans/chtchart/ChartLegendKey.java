package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICPaint;
import com.briviVex.gui.shapes.ICAbstractShape;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.Size;

public class ChartLegendKey extends ICAbstractShape {

	public ChartLegendKey() {
	}

	public ChartLegendKey(ICShapeContainer p0, ICShapeLayer p1, CHTLegendKey p2) {
	}

	public Size getPreferredSize() {
		return null;
	}

	public ICPaint paint(ICGraphics p0) {
		return null;
	}

	public void paintSelection(ICGraphics p0) {
	}
}
