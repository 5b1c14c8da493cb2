/*
 * A focusable Swing panel that marks the boundary between two neighbouring columns or rows of a
 * Splitter, identified by its index. Callers set its rollover, dragging and drag-offset state
 * during interaction. Each state setter repaints the panel, and ending a drag resets the offset.
 * Its accessible name gives the two neighbouring spans as whole percentages of the splitter's
 * total, shifted by the current drag offset, and passes them to the SAP accessibility dispatcher.
 */
package com.sap.platin.r3.cet.splitter;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;

import java.awt.AWTKeyStroke;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

/**
 * A divider between two panes on the Splitter control
 */
public class SplitterDivider extends JPanel
{
    /**
     * Key returned by getUIClassID to select the divider's UI delegate.
     */
    private static final String uiClassID = "SAPSplitPaneDividerUI";

    boolean mIsHorizontal;
    
    /**
     * Position of the column or row before the divider; the accessible name reads spans at mIndex
     * and mIndex + 1.
     */
    int mIndex;
    
    boolean mIsMovable;
    
    boolean mIsRollover;
    boolean mIsDragging;
    
    /**
     * Added to the span before the divider and subtracted from the span after it, so the
     * accessible name reflects a drag in progress.
     */
    int mDragOffset;
    
    Splitter mSplitter;
    

    public SplitterDivider(Splitter splitter, boolean isHorizontal, int index)
    {
        mIsHorizontal = isHorizontal;
        mIndex = index;
        mIsMovable = true;
        mSplitter = splitter;
        setFocusable(true);
    }

    public String getUIClassID()
    {
        return uiClassID;
    }

    public void setRollover(boolean value)
    {
        mIsRollover = value;
        repaint();
    }

    public boolean isRollover()
    {
        return mIsRollover;
    }

    public void setIsDragging(boolean value)
    {
        mIsDragging = value;
        
        // Clearing the offset when a drag ends keeps a stale offset out of later accessible names.
        if (!value)
            mDragOffset = 0;
        
        repaint();
    }

    public boolean isDragging()
    {
        return mIsDragging;
    }

    public void setDragOffset(int offset)
    {
        mDragOffset = offset;
    }
    
    public Splitter getSplitter()
    {
        return mSplitter;
    }
    
    @Override
    public Set<AWTKeyStroke> getFocusTraversalKeys(int id) {
        return GuiTraversalKeys.getModifiedTraversalSet(
                    this, super.getFocusTraversalKeys(id), id, 
                    0, false);
    }

    /**
     * SwingConstants.HORIZONTAL for a divider between rows, VERTICAL for one between columns.
     */
    public int getOrientation()
    {
        return mIsHorizontal ? javax.swing.SwingConstants.HORIZONTAL : javax.swing.SwingConstants.VERTICAL;
    }

    public boolean isHorizontal()
    {
        return mIsHorizontal;
    }
    
    public int getIndex()
    {
        return mIndex;
    }
    
    public boolean isMovable()
    {
        return mIsMovable;
    }

    public void setMovable(boolean value)
    {
        mIsMovable = value;
        // A divider that cannot move is also removed from keyboard focus traversal.
        setFocusable(value);
    }
    
    public AccessibleContext getAccessibleContext()
    {
        // Created on first request and reused afterwards.
        if (accessibleContext == null)
            accessibleContext = new AccessibleSAPSplitterDivider();
        return accessibleContext;
    }
    
    protected String getComponentKey() {
        return (isHorizontal() ? "AccSAP.Splitter.HORIZONTAL" : "AccSAP.Splitter.VERTICAL");
    }

    protected class AccessibleSAPSplitterDivider extends AccessibleJPanel
    {
        protected AccessibleSAPSplitterDivider()
        {
            super();
        }
        
        public String getAccessibleName()
        {
            AccBasicAbstractContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
            
            int index = getIndex();
            Object []detParam = new Object[2];
            
            if (!isHorizontal())
            {
                int width = 0;
                int colCount = mSplitter.getColumnCount();
                // Sums every column span, counting down from the last column to column zero.
                while (colCount-- > 0)
                    width += mSplitter.getColumnSpan(colCount);

                // Example with index 0, spans 100 and 300 (total 400) and offset 20: 100 / 400f =
                // 0.25, so 0.25 * 120 gives 30 and 0.25 * 280 gives 70; the int cast truncates any
                // fraction.
                detParam[0] = (int)(100 / (float)width * (mSplitter.getColumnSpan(index) + mDragOffset));
                detParam[1] = (int)(100 / (float)width * (mSplitter.getColumnSpan(index + 1) - mDragOffset));
            }
            else
            {
                int height = 0;
                int rowCount = mSplitter.getRowCount();
                while (rowCount-- > 0)
                    height += mSplitter.getRowSpan(rowCount);

                // Same percentage computation as for columns, using row spans.
                detParam[0] = (int)(100 / (float)height * (mSplitter.getRowSpan(index) + mDragOffset));
                detParam[1] = (int)(100 / (float)height * (mSplitter.getRowSpan(index + 1) - mDragOffset));
            }
            
            // The orientation key, this divider, the default name and the two percentages are
            // passed to the dispatcher to build the final name.
            return acd.getExtendedAccName(getComponentKey(), SplitterDivider.this, super.getAccessibleName(), null, detParam);
        }
        
        public void addPropertyChangeListener(PropertyChangeListener listener)
        {
            // ensure the listener is registered only once
            removePropertyChangeListener(listener);
            super.addPropertyChangeListener(listener);
        }
    }

}
