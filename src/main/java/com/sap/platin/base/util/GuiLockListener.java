package com.sap.platin.base.util;

/**
 * The GuiLockListener class is used for notifing Listeners of locking/unlocking events of the GUI. 
	it will be implemented by JGUI-components that must act in the case of these events.
 */

public interface GuiLockListener
{
	/** Perforce Identification String */
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiLockListener.java#1 $";

	
    /** Is called if GUI is to be locked. */
    public void guiLocked();
    
    /** Is called if GUI is to be unlocked. */
    public void guiUnlocked();
    
}
