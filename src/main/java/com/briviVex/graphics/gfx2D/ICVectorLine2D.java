/*
 * Holds ICLine2D references in an array that is reallocated and copied on every add, resize or
 * removal. getSize reports the array length, which counts the null slots left by the sizing
 * constructor or setSize. A separate position cursor drives enumeration through hasMoreElements,
 * next, skip and reset, and no other method moves it.
 */
package com.briviVex.graphics.gfx2D;

public class ICVectorLine2D {
	ICLine2D vector[]=new ICLine2D[0];
	int position=0;

	public ICVectorLine2D()	{
	}

	public ICVectorLine2D(int nInitSize)	{
		vector=new ICLine2D[nInitSize];
	}

	public ICVectorLine2D(ICVectorLine2D toClone)	{
		vector=new ICLine2D[toClone.getSize()];
		for (int i=toClone.getSize()-1;i>=0;i--)
			vector[i]=toClone.getAt(i);
	}
	public int getSize()	{
		return vector.length;
	}
	/**
	 * Copies the first min(old, new) entries: growing from 2 to 4 leaves slots 2 and 3 null, and
	 * shrinking from 4 to 2 drops the last two.
	 */
	public void setSize(int nSize)	{
		if (nSize==vector.length)	return;

		ICLine2D vectorSave[]=vector;
		vector=new ICLine2D[nSize];
		if (nSize>vectorSave.length)	{
			System.arraycopy(vectorSave,0,vector,0,vectorSave.length);
		}
		else if (nSize<vectorSave.length)	{
			System.arraycopy(vectorSave,0,vector,0,vector.length);
		}
	}

	/**
	 * Grows by exactly one slot per call, so n adds copy about n*n/2 references in total.
	 */
	public void add(ICLine2D value)	{
		setSize(vector.length+1);
		vector[vector.length-1]=value;
	}
	public ICLine2D getAt(int nIndex)	{
		return vector[nIndex];
	}
	public void setAt(int nIndex, ICLine2D value)	{
		vector[nIndex]=value;
	}
	public void set(ICVectorLine2D toClone)	{
		vector=new ICLine2D[toClone.getSize()];
		for (int i=toClone.getSize()-1;i>=0;i--)
			vector[i]=toClone.getAt(i);
	}
	public void removeAll()	{
		vector=new ICLine2D[0];
	}

	/**
	 * Indexes at or past the end are ignored. Otherwise the entries before nIndex are kept in
	 * place and those after it shift down one, so removing index 1 of [a,b,c] gives [a,c].
	 */
	public void removeAt(int nIndex)	{
		if (nIndex>=vector.length)	return;

		ICLine2D vectorSave[]=vector;
		vector=new ICLine2D[vector.length-1];
		if (nIndex>0)	{
			System.arraycopy(vectorSave,0,vector,0,nIndex);
		}
		if (nIndex+1<vectorSave.length)	{
			System.arraycopy(vectorSave,nIndex+1,vector,nIndex,vectorSave.length-nIndex-1);
		}
	}

	public boolean hasElement(ICLine2D value)	{
		for (int i=vector.length-1;i>=0;i--)
			if (vector[i].equals(value))
				return true;
		return false;
	}

	// Enumeration functions
	public boolean hasMoreElements()	{
		return position<vector.length;
	}
	/**
	 * Returns the entry at the cursor and then advances it; check hasMoreElements first, since
	 * reading past the end throws.
	 */
	public ICLine2D next()	{
		return vector[position++];
	}
	public void skip()	{
		position++;
	}
	public void reset()	{
		position=0;
	}


	public ICLine2D[] toArray() {
		ICLine2D result[] = new ICLine2D[vector.length];
		System.arraycopy(vector, 0, result, 0, vector.length);
		return result;
	}

	/**
	 * Joins the entries with ';' after the prefix, so two entries give "ICVectorLine2D : a;b" and
	 * an empty vector gives only the prefix.
	 */
	public String toString()	{
		String thisToString="ICVectorLine2D : ";
		int i=0;
		if (i<vector.length)
			thisToString+=""+vector[i++];
		while (i<vector.length)
			thisToString+=";"+vector[i++];
		return thisToString;
	}

}
