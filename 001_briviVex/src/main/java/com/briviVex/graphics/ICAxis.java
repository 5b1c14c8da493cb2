package com.briviVex.graphics;

import com.briviVex.beans.chtchart.CHTTickLabels;

public class ICAxis {

	public int crosses;
	public int direction;
	public boolean reversePlotOrder;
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

	public ICAxis() {
	}

	public ICAxis(Object p0) {
	}

	public int getAxisOrder(double p0, double p1, double p2, int p3, boolean p4) {
		return 0;
	}

	public ICGfxEnvironment getEnvGfx() {
		return null;
	}

	public void invalidate() {
	}
}
