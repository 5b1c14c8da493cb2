package com.briviVex.math;

/**
 * Small helpers of arithmetic.
 */
public class ICMathUtil {

	public static double degtoRad(double degrees) {
		return degrees * Math.PI / 180.0;
	}
}
