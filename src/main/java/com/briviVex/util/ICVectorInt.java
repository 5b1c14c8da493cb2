/*
 * Keeps ints in an array that doubles when full; getAt and setAt reach only pushed entries, while
 * push and pop work at the end.
 */
package com.briviVex.util;

/**
 * A growable list of ints that also serves as a stack.
 */
public class ICVectorInt {

	private int[] values = new int[8];
	private int size;

	public int getAt(int index) {
		if (index >= size)
			throw new ArrayIndexOutOfBoundsException(index);
		return values[index];
	}

	public void setAt(int index, int value) {
		if (index >= size)
			throw new ArrayIndexOutOfBoundsException(index);
		values[index] = value;
	}

	public int getSize() {
		return size;
	}

	public void push(int value) {
		if (size == values.length) {
			// Doubling from the initial 8 places gives 16, then 32, so pushes stay cheap on
			// average.
			int[] grown = new int[size * 2];
			System.arraycopy(values, 0, grown, 0, size);
			values = grown;
		}
		values[size++] = value;
	}

	public void push(short value) {
		push((int) value);
	}

	public int pop() {
		return values[--size];
	}
}
