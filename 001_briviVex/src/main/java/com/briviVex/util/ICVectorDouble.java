package com.briviVex.util;

public class ICVectorDouble {

	public void add(double p0) {
	}

	public void releaseElements() {
	}

	public void setGrowBy(int p0) {
	}

	public double[] toArray() {
		return null;
	}
}
