package com.briviVex.beans.chtchart;

import com.briviVex.gui.ICUIManager;
import com.briviVex.gui.dialog.ICPropertySheet;
import java.awt.Frame;

public class ChartPropertySheetTabbed extends ICPropertySheet {

	public int buttonClosedWith;
	public ICShapeChart chart;
	public boolean chartSize;
	public Object envSys;
	public Object fireEvents;
	public ICUIManager uiManager;

	public ChartPropertySheetTabbed() {
	}

	public ChartPropertySheetTabbed(Frame p0, ICShapeChart p1) {
	}

	public void addTab(PNLChartAxis p0, int p1) {
	}

	public void addTab(PNLChartGridLines p0, int p1) {
	}

	public void addTab(PNLChartLabel p0, int p1) {
	}

	public void addTab(PNLChartLegend p0, int p1) {
	}

	public void addTab(PNLChartOptions p0, int p1) {
	}

	public void addTab(PNLChartTable p0, int p1) {
	}

	public void addTab(PNLChartTitle p0, int p1) {
	}

	public void addTab(PNLChartType p0, int p1) {
	}

	public void addTab(PNLFormatArea p0, int p1) {
	}

	public void addTab(PNLFormatAxesGroup p0, int p1) {
	}

	public void addTab(PNLFormatAxisValueRange p0, int p1) {
	}

	public void addTab(PNLFormatBarShape p0, int p1) {
	}

	public void addTab(PNLFormatDataLabel p0, int p1) {
	}

	public void addTab(PNLFormatErrorBar p0, int p1) {
	}

	public void addTab(PNLFormatFont p0, int p1) {
	}

	public void addTab(PNLFormatLine p0, int p1) {
	}

	public void addTab(PNLFormatNumber p0, int p1) {
	}

	public void addTab(PNLFormatOrientation p0, int p1) {
	}

	public void addTab(PNLFormatQuadrant p0, int p1) {
	}

	public void addTab(PNLFormatSeriesOptions p0, int p1) {
	}

	public void addTab(PNLFormatSignalOptions p0, int p1) {
	}

	public void addTab(PNLFormatStdDistribution p0, int p1) {
	}

	public void addTab(PNLFormatTitleOptions p0, int p1) {
	}

	public void addTab(PNLFormatTrend p0, int p1) {
	}

	public void addTab(PNLFormatUserTableCellOptions p0, int p1) {
	}

	public void addTab(PNLFormatUserTableColumnOptions p0, int p1) {
	}

	public void addTab(PNLFormatUserTableOptions p0, int p1) {
	}

	public void addTab(PNLFormatValue p0, int p1) {
	}

	public void addTab(PNLScaleCat p0, int p1) {
	}

	public void addTab(PNLScaleValue p0, int p1) {
	}

	public void addTabs() {
	}

	public boolean processOKAction() {
		return false;
	}
}
