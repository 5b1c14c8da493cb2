/*
 * Holds a grid column's model index, width limits and flags, clamping each width it is given into
 * the minimum to maximum range and announcing real changes to property change listeners. Setting
 * the preferred width also sets the width, so one call can fire both properties. Hiding or showing
 * a column fires "columnWith" as if its width went to or from 0, which matches getWidth reporting
 * 0 while the column is invisible.
 */
package com.sap.platin.base.control.grid;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A column of a grid: the index of its data in the model and its widths. A change of the
 * width fires the property "columnWith", of the preferred width "prefWidth".
 */
public class GridColumn
{
    public static final int DEFAULT_WIDTH = 75;

    private final PropertyChangeSupport mChangeSupport = new PropertyChangeSupport(this);
    private int mModelIndex;
    private int mWidth = DEFAULT_WIDTH;
    private int mPrefWidth = DEFAULT_WIDTH;
    private int mMinWidth = 0;
    private int mMaxWidth = Integer.MAX_VALUE;
    private boolean mResizable = true;
    private boolean mMovable = true;
    private boolean mVisible = true;

    public GridColumn(int modelIndex)
    {
        mModelIndex = modelIndex;
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        mChangeSupport.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        mChangeSupport.removePropertyChangeListener(l);
    }

    public int getModelIndex()
    {
        return mModelIndex;
    }

    public void setModelIndex(int modelIndex)
    {
        mModelIndex = modelIndex;
    }

    /**
     * Returns the width; an invisible column has none.
     */
    public int getWidth()
    {
        return mVisible ? mWidth : 0;
    }

    public void setWidth(int width)
    {
        int old = mWidth;
        // Clamped to mMinWidth..mMaxWidth; with a minimum of 20, a width of 5 becomes 20.
        // Listeners hear only when the clamped value differs from the old one.
        mWidth = Math.min(Math.max(width, mMinWidth), mMaxWidth);
        if (old != mWidth)
            mChangeSupport.firePropertyChange("columnWith", old, mWidth);
    }

    public int getPrefWidth()
    {
        return mPrefWidth;
    }

    /**
     * Sets the preferred width; the column takes it as its width.
     */
    public void setPreferredWidth(int width)
    {
        int old = mPrefWidth;
        mPrefWidth = Math.min(Math.max(width, mMinWidth), mMaxWidth);
        if (old != mPrefWidth)
            mChangeSupport.firePropertyChange("prefWidth", old, mPrefWidth);
        // Runs even when the preferred width did not change, so a width set apart from it is
        // pulled back to it.
        setWidth(mPrefWidth);
    }

    public int getMinWidth()
    {
        return mMinWidth;
    }

    public void setMinWidth(int minWidth)
    {
        // A negative minimum counts as 0; raising the minimum above the current width widens the
        // column and fires "columnWith".
        mMinWidth = Math.max(minWidth, 0);
        if (mWidth < mMinWidth)
            setWidth(mMinWidth);
    }

    public int getMaxWidth()
    {
        return mMaxWidth;
    }

    public boolean isResizable()
    {
        return mResizable;
    }

    public void setResizable(boolean resizable)
    {
        mResizable = resizable;
    }

    public boolean isMovable()
    {
        return mMovable;
    }

    public void setMovable(boolean movable)
    {
        mMovable = movable;
    }

    public boolean isVisible()
    {
        return mVisible;
    }

    public void setVisible(boolean visible)
    {
        if (mVisible != visible)
        {
            mVisible = visible;
            // Old and new values follow getWidth: hiding a column of width 75 fires 75 to 0, and
            // showing it fires 0 to 75.
            mChangeSupport.firePropertyChange("columnWith", visible ? 0 : mWidth, visible ? mWidth : 0);
        }
    }
}
