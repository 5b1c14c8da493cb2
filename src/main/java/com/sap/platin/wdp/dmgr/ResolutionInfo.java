package com.sap.platin.wdp.dmgr;

/**
 * Where a bound value is read: the data source, the sub-node within it (or null) and the row.
 */
public class ResolutionInfo
{
	private final BindingKey mDataSource;
	private final BindingKey mSubNode;
	private final int mRow;

	public ResolutionInfo(BindingKey dataSource, BindingKey subNode, int row)
	{
		mDataSource = dataSource;
		mSubNode = subNode;
		mRow = row;
	}

	public BindingKey getDataSource()
	{
		return mDataSource;
	}

	public int getRow()
	{
		return mRow;
	}

	public String toString()
	{
		return mDataSource + "/" + mSubNode + "[" + mRow + "]";
	}
}
