/*
 * Presents a SAPScrollBar's range model as plain integers, plus the bar's host-scrolling state.
 * Every call reads or writes the current model, so nothing is cached here.
 */
package com.sap.platin.r3.util;

import com.sap.platin.r3.control.sapawt.SAPScrollBar;

public class GuiScrollBar
{
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiScrollBar.java#1 $";
    
    private SAPScrollBar mSAPScrollBar;
    
    public GuiScrollBar(SAPScrollBar sapScrollBar)
    {
        mSAPScrollBar = sapScrollBar;
    }

    public int getMinimum()
    {
        return mSAPScrollBar.getModel().getMinimum();
    }
    
    public int getMaximum()
    {
        return mSAPScrollBar.getModel().getMaximum();
    }

    /**
     * Maximum minus minimum, without subtracting the page size; a model from 0 to 100 gives 100.
     */
    public int getRange()
    {
      return getMaximum() - getMinimum();
    }

    public int getPosition()
    {
        return mSAPScrollBar.getModel().getValue();
    }

    public void setPosition(int position)
    {
        mSAPScrollBar.getModel().setValue(position);
    }

    public int getPageSize()
    {
        return mSAPScrollBar.getModel().getExtent();
    }

    public boolean isFlushing()
    {
        return mSAPScrollBar.isHostScrolling();
    }

}
