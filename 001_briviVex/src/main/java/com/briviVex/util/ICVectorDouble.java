package com.briviVex.util;

/**
 * A growable list of doubles.
 */
public class ICVectorDouble {

	private double[] values = new double[10];
	private int size;
	private int growBy = 10;

	public void add(double value) {
		if (size == values.length) {
			double[] grown = new double[size + growBy];
			System.arraycopy(values, 0, grown, 0, size);
			values = grown;
		}
		values[size++] = value;
	}

	/**
	 * @param growBy number of places the list grows by when full
	 */
	public void setGrowBy(int growBy) {
		this.growBy = Math.max(1, growBy);
	}

	/**
	 * Empties the list.
	 */
	public void releaseElements() {
		values = new double[growBy];
		size = 0;
	}

	public double[] toArray() {
		double[] result = new double[size];
		System.arraycopy(values, 0, result, 0, size);
		return result;
	}
}
