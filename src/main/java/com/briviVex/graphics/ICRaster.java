package com.briviVex.graphics;

/**
 * A small image of colour indexes (a pattern or a mask): each pixel holds an index into its
 * colours.
 */
public class ICRaster {

	public int[] colors = new int[2];

	private final int width;
	private final int height;
	private final int[] indexes;

	public ICRaster(int width, int height, int[] indexes) {
		this.width = width;
		this.height = height;
		this.indexes = indexes;
	}

	/** the colour of a pixel */
	public int get(int x, int y) {
		return colors[getIndex(x, y)];
	}

	public int getHeight() {
		return height;
	}

	public int getIndex(int x, int y) {
		return indexes[y * width + x];
	}

	public int getWidth() {
		return width;
	}
}
