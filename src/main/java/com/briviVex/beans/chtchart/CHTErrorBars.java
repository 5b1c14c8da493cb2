package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICStroke;

/**
 * The error bars of a series in one direction: which way they show (style 0 both, 1 plus, 2 minus,
 * 3 none), how long they are (type 0 a fixed value, 1 a percentage of the point's value) and
 * their line.
 */
public class CHTErrorBars {

	public int style = 3;
	public int type;
	public double value = 1;
	public ICStroke stroke = new ICStroke();

	/**
	 * Length of the bar of a point's value.
	 */
	public double amount(double pointValue) {
		return type == 1 ? Math.abs(pointValue) * value / 100 : value;
	}
}
