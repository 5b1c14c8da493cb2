package com.briviVex.math;

public class ICVector2D {

	public int x;
	public int y;

	public ICVector2D() {
	}

	public ICVector2D(int p0, int p1) {
	}

	public ICVector2D(double p0, double p1) {
	}

	public static double getAmount(double p0, double p1) {
		return 0;
	}

	public static double getAmount(int p0, int p1) {
		return 0;
	}

	public double getAngleBetween(ICVector2D p0) {
		return 0;
	}
}
