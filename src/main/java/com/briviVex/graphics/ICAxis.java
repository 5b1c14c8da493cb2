package com.briviVex.graphics;

import com.briviVex.beans.chtchart.CHTTickLabels;

/**
 * What an axis of a plot shows and how: its line, tick marks (0 none, 1 inside, 2 outside, 3
 * across; lengths in logical units) and their spacing, its labels, its grid lines, and where the
 * other axis crosses it (crosses 0: at the value the model chooses).
 */
public class ICAxis {

	public int crosses;
	public int direction;
	public boolean reversePlotOrder;
	public ICStroke stroke;
	public ICStroke strokeGridMajor;
	public ICStroke strokeGridMinor;
	public int tickLabelPosition = 1;
	public CHTTickLabels tickLabels;
	public int tickMarkLengthMajor = 50;
	public int tickMarkLengthMinor = 30;
	public int tickMarkMajor = 2;
	public int tickMarkMinor;
	public double tickMarkSpacing = 1;
	public boolean visible = true;
	public boolean visibleGridMajor;
	public boolean visibleGridMinor;

	private final ICGfxEnvironment envGfx;

	public ICAxis(ICGfxEnvironment env) {
		envGfx = env;
		stroke = env.createStroke();
		strokeGridMajor = env.createStroke();
		strokeGridMajor.colorIndex = 16;
		strokeGridMinor = env.createStroke();
		strokeGridMinor.colorIndex = 16;
	}

	/**
	 * Where the axis lies on the other one: 0 at its smallest value, 1 at its largest, 2 in
	 * between, given the other axis' scale, the value it is crossed at and its crossing mode (1:
	 * at its maximum) and plot order.
	 */
	public int getAxisOrder(double scaleMax, double scaleMin, double crossesAt, int crosses, boolean reversed) {
		int order;
		if (crosses == 1 || crossesAt >= scaleMax)
			order = 1;
		else if (crossesAt <= scaleMin)
			order = 0;
		else
			return 2;
		return reversed ? 1 - order : order;
	}

	public ICGfxEnvironment getEnvGfx() {
		return envGfx;
	}

	/**
	 * Drops what was worked out for the axis (its models hold it).
	 */
	public void invalidate() {
	}
}
