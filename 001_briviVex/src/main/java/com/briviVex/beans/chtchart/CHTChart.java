package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataSheet;
import java.awt.Color;

public class CHTChart extends ICShapeChart {

	public void addColor(Color p0) {
	}

	public void createDataRows(int p0, int p1, int p2, int p3, int p4, int p5) {
	}

	public CHTAxesGroup getAxesGroup(int p0) {
		return null;
	}

	public CHTRange getCells() {
		return null;
	}

	public CHTRange getCellsX() {
		return null;
	}

	public ICDataSheet getDataSheet() {
		return null;
	}

	public ICDataSheet getDataSheetX() {
		return null;
	}

	public CHTLegend getLegend() {
		return null;
	}

	public int getNearestDataPoint(Object p0, Object p1) {
		return 0;
	}

	public int getNearestDataPointID(Object p0, Object p1) {
		return 0;
	}

	public CHTPlotArea getPlotArea() {
		return null;
	}

	public CHTSeries getSeries(int p0) {
		return null;
	}

	public void setChartType(int p0) {
	}

	public void setPointSelect(boolean p0) {
	}

	public void setReDraw(boolean p0) {
	}

	public int toLog(int p0) {
		return 0;
	}
}
