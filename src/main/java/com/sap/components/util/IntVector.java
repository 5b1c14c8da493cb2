/*
 * A growable list of ints whose array starts with 8 slots and doubles when full.
 */
package com.sap.components.util;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public class IntVector {

  private int[] mData = new int[8];
  private int mSize;

  public void addElement(int value) {
    if (mSize == mData.length) {
      // The ninth add grows the array from 8 to 16.
      mData = Arrays.copyOf(mData, mSize * 2);
    }
    mData[mSize++] = value;
  }

  public int size() {
    return mSize;
  }

  public int valueAt(int index) {
    // Only the upper bound is checked.
    if (index >= mSize) {
      throw new ArrayIndexOutOfBoundsException(index);
    }
    return mData[index];
  }
}
