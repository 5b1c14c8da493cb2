package com.sap.platin.wdp.dmgr;

/**
 * Names a bound context attribute or node by its path; equal paths are equal keys.
 */
public class BindingKey
{
	private final String mPath;

	public BindingKey(String path)
	{
		mPath = path;
	}

	public boolean equals(Object o)
	{
		return (o instanceof BindingKey) && ((BindingKey) o).mPath.equals(mPath);
	}

	public int hashCode()
	{
		return mPath.hashCode();
	}

	public String toString()
	{
		return mPath;
	}
}
