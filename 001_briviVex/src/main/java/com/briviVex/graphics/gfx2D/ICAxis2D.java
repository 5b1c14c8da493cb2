package com.briviVex.graphics.gfx2D;

import com.briviVex.beans.chtchart.CHTPlotArea;
import com.briviVex.beans.chtchart.CHTTickLabels;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import java.awt.Point;

public class ICAxis2D {

	public int axesgroup;
	public ICAxis2D axisCorresponds;
	public int crosses;
	public int direction;
	public ICPaint paint;
	public CHTPlotArea plotArea;
	public ICInsets plotAreaD;
	public boolean plotSpeedometer;
	public boolean plotTriangular;
	public boolean reversePlotOrder;
	public double selectionIndexAxisRadar;
	public ICStroke stroke;
	public ICStroke strokeGridMajor;
	public ICStroke strokeGridMinor;
	public int tickLabelPosition;
	public CHTTickLabels tickLabels;
	public int tickMarkLengthMajor;
	public int tickMarkLengthMinor;
	public int tickMarkMajor;
	public int tickMarkMinor;
	public double tickMarkSpacing;
	public boolean visible;
	public boolean visibleGridMajor;
	public boolean visibleGridMinor;

	private int selection;

	public int getAxisOrder() {
		return 0;
	}

	public double getCrossesAt() {
		return 0;
	}

	public ICGfxEnvironment getEnvGfx() {
		return null;
	}

	public double getScaleMax() {
		return 0;
	}

	public double getScaleMin() {
		return 0;
	}

	public int getSelection() {
		return selection;
	}

	public Object getViewStartAt() {
		return null;
	}

	public boolean getZoomAutomatic() {
		return false;
	}

	public double getZoomValue() {
		return 0;
	}

	public int scale(Object p0, double p1, double p2) {
		return 0;
	}

	public int scale(Point p0, double p1) {
		return 0;
	}

	public int scale(Point p0, double p1, double p2) {
		return 0;
	}

	public int scale(Point p0, double p1, int p2) {
		return 0;
	}

	public int scale(double p0) {
		return 0;
	}

	public void setSelection(int p0) {
		this.selection = p0;
	}

	public void setViewStartAt(int p0) {
	}
}
