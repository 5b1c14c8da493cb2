package com.briviVex.graphics;

public class ICRaster {

	public int[] colors;

	public int get(int p0, int p1) {
		return 0;
	}

	public int getHeight() {
		return 0;
	}

	public int getIndex(int p0, int p1) {
		return 0;
	}

	public int getWidth() {
		return 0;
	}
}
