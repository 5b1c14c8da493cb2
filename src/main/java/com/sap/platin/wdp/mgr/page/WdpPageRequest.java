package com.sap.platin.wdp.mgr.page;

/**
 * An interval [start, end] of page object indexes still to be asked from the server. Requests
 * are ordered by their start index, so that a sorted set keeps neighbouring intervals next to
 * each other.
 */
public class WdpPageRequest implements Comparable<WdpPageRequest>
{
    private int mStartIndex;
    private int mEndIndex;

    public WdpPageRequest(int startIndex, int endIndex)
    {
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }

    public int getStartIndex()
    {
        return mStartIndex;
    }

    public void setStartIndex(int startIndex)
    {
        mStartIndex = startIndex;
    }

    public int getEndIndex()
    {
        return mEndIndex;
    }

    public void setEndIndex(int endIndex)
    {
        mEndIndex = endIndex;
    }

    public int compareTo(WdpPageRequest o)
    {
        return Integer.compare(mStartIndex, o.mStartIndex);
    }

    public boolean equals(Object o)
    {
        return (o instanceof WdpPageRequest) && ((WdpPageRequest) o).mStartIndex == mStartIndex;
    }

    public int hashCode()
    {
        return mStartIndex;
    }

    public String toString()
    {
        return "[" + mStartIndex + ", " + mEndIndex + "]";
    }
}
