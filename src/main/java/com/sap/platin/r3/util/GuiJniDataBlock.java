/*
 * Wraps one long content id in an object whose string form is that id's decimal value, for example
 * 42 becomes "42".
 */
package com.sap.platin.r3.util;

public class GuiJniDataBlock
{
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiJniDataBlock.java#1 $";

    long mContentId;
    
    public GuiJniDataBlock(long contentId)
    {
        mContentId = contentId;
    }
    
    public long getContentId()
    {
        return mContentId;
    }
    
    public String toString()
    {
        return new Long(mContentId).toString();
    }
}
