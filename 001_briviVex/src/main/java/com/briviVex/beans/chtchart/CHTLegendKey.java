package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICMarker2D;

public class CHTLegendKey {

	public CHTBorder border;
	public int index1;
	public CHTInterior interior;
	public int keyWidth;
	public ICMarker2D marker;
	public int pointerSize;
	public Object pointerStyle;
	public CHTSeries series;
	public int style;

	public CHTLegendKey() {
	}

	public CHTLegendKey(ICShapeChart p0) {
	}

	public void setKey(CHTSeries p0) {
	}

	public void setKey(CHTStdDistribution p0) {
	}

	public void setKey(CHTTrendLine p0, int p1) {
	}
}
