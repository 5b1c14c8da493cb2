package com.briviVex.util;

/**
 * A range of doubles from min to max.
 */
public class RangeD {

	public double max;
	public double min;

	public RangeD() {
	}

	public RangeD(double min, double max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Swaps the bounds when min lies above max.
	 */
	public void validate() {
		if (min > max) {
			double t = min;
			min = max;
			max = t;
		}
	}
}
