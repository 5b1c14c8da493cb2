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
	 * Gives back the places not used: the list keeps its values.
	 */
	public void releaseElements() {
		double[] trimmed = new double[size];
		System.arraycopy(values, 0, trimmed, 0, size);
		values = trimmed;
	}

	public double[] toArray() {
		double[] result = new double[size];
		System.arraycopy(values, 0, result, 0, size);
		return result;
	}
}
