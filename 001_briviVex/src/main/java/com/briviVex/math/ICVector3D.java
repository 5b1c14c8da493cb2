package com.briviVex.math;

public class ICVector3D {

	public double x;
	public double y;
	public double z;

	public ICVector3D() {
	}

	public ICVector3D(int p0, int p1, int p2) {
	}

	public ICVector3D(double p0, double p1, double p2) {
	}
}
