package com.briviVex.util;

public class RangeD {

	public double max;
	public double min;

	public RangeD() {
	}

	public RangeD(double p0, double p1) {
	}

	public void validate() {
	}
}
