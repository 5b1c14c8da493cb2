/*
 * Holds one immutable entry of the preferences overview: a view class name with its display name,
 * category and rank. Identity rests on the class name alone, so two entries for the same view
 * class count as the same view.
 */
package com.sap.platin.base.preference.util;

import com.sap.platin.base.preference.views.basics.Category;

/**
 * Class PrefListNode is an entry of the preferences overview: a view class with its name,
 * category and rank.
 */
public class PrefListNode
{
    private final String mClassName;
    private final String mViewName;
    private final Category mCategory;
    private final int mRanking;

    public PrefListNode(String className, String viewName, Category category, int ranking)
    {
        mClassName = className;
        mViewName = viewName;
        // A null category becomes UNDEFINED, so sorting by category never meets a null category.
        mCategory = category != null ? category : Category.UNDEFINED;
        mRanking = ranking;
    }

    public String getClassName()
    {
        return mClassName;
    }

    public String getViewName()
    {
        return mViewName;
    }

    public Category getCategory()
    {
        return mCategory;
    }

    public int getRanking()
    {
        return mRanking;
    }

    /**
     * Equal when the class names match, whatever the name, category or rank differ; the history's
     * contains and equals checks rely on this.
     */
    public boolean equals(Object obj)
    {
        return obj instanceof PrefListNode && ((PrefListNode) obj).mClassName.equals(mClassName);
    }

    public int hashCode()
    {
        return mClassName.hashCode();
    }

    public String toString()
    {
        return mViewName;
    }
}
