package com.briviVex.math;

public class ICMathUtil {

	public static double degtoRad(double p0) {
		return 0;
	}
}
