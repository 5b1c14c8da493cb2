package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.graphics.gfx2D.ICMarker2D;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.RangeD;
import java.awt.Rectangle;

public class CHTSeries extends ChartObject {

	public int axesgroup;
	public CHTBorder border;
	public int charttype;
	public CHTDataLabel dataLabel;
	public CHTErrorBars errorBarsX;
	public CHTErrorBars errorBarsY;
	public boolean hasErrorBars;
	public double histogramClassInterval;
	public double histogramClassMax;
	public double histogramClassMin;
	public int index;
	public CHTInterior interior;
	public ICMarker2D marker;
	public Rectangle rangeData;
	public CHTStdDistribution stdDistribution;
	public ICTextFormat textformat;
	public CHTTrendLines trendLines;
	public boolean visible;

	public CHTBorder getBorderInternal(int p0) {
		return null;
	}

	public CHTInterior getInteriorInternal(int p0) {
		return null;
	}

	public ICLabel getLabel() {
		return null;
	}

	public String getLegendName() {
		return null;
	}

	public Object getMarkerInternal(int p0) {
		return null;
	}

	public void getMinMax(RangeD p0, int p1) {
	}

	public int getOrientation() {
		return 0;
	}

	public CHTPointer getPointerInternal(int p0) {
		return null;
	}

	public boolean isChartTypeOf(int p0, int p1) {
		return false;
	}

	public void setBorderToPoints() {
	}

	public void setInteriorToPoints() {
	}

	public void setLabelBorderToPoints() {
	}

	public void setLabelFontToPoints() {
	}

	public void setLabelInteriorToPoints() {
	}

	public void setLabelOrientationToPoints() {
	}

	public void setPointerToPoints() {
	}

	public void setSmooth(boolean p0) {
	}
}
