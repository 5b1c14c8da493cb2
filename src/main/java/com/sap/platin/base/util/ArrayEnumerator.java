package com.sap.platin.base.util;

import java.util.Enumeration;

/**
 * Provides an enumerator for an array of elements
 *
 */
public class ArrayEnumerator implements Enumeration 
{
	private Object[] mArray;
	private int      mCounter = 0;

	/**
	 * User shall add an array (can also be array of an hashtable if only elements or keys shall be listed)
	 * @param array - added elements
	 */
	public ArrayEnumerator(Object[] array)
	{
		// The array is kept as given, so later changes to it show up in the enumeration.
		mArray = array;
	}

	/**
	 *	Returns whether elements remain to be enumerated.
	 **/
	public boolean hasMoreElements() 
	{
		boolean retVal = false;
		if (mCounter < mArray.length) 
			retVal = true;
		return retVal;
	}

	/**
	 * Returns the next element of the array.
	 */
	public Object nextElement() 
	{
		// Past the end this throws ArrayIndexOutOfBoundsException, so callers check
		// hasMoreElements first.
		Object obj = mArray[mCounter];
		mCounter++;
		return obj;
	}
}
