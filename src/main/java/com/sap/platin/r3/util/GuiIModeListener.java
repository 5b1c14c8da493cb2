package com.sap.platin.r3.util;

/**
 * This Interface defines a listener which is called in case of 
 * imode changes like creation or deletion of an imode. 
 */
public interface GuiIModeListener
{
    /**
     * Both callbacks receive only the imode identifier string, so listeners must key any per-imode
     * state by it.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiIModeListener.java#1 $";
    
    /** 
     * This method is called in case of a new imode is created.
     */
    public void newIMode(String iMode);
    
    /** 
     * This method is called in case of a deletion of an imode.
     */
    public void delIMode(String iMode);
}
