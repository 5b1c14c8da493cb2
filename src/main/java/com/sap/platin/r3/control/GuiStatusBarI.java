package com.sap.platin.r3.control;

import com.sap.platin.r3.api.GuiStatusBarAutoI;

/**
 * Status bar interface; adds no methods to GuiStatusBarAutoI.
 */
public interface GuiStatusBarI extends GuiStatusBarAutoI
{
     /**
      * GuiStatusBar declares its own field of this name, which hides this one.
      */
     public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiStatusBarI.java#1 $";
}
