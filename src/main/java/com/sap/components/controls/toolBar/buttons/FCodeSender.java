package com.sap.components.controls.toolBar.buttons;

import javax.swing.event.PopupMenuListener;

/**
 * reactions on user's given FCodes and DropDowns
 */
public interface FCodeSender extends PopupMenuListener
{
    /**
     * Implementations also get popup menu events because this interface extends PopupMenuListener.
     */
    String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/toolBar/buttons/FCodeSender.java#1 $";

    /**
     * fires the fcode.
     */
    public void fireFCode();
    
    /**
     * Raises a drop-down request, the counterpart of fireFCode for the menu part.
     */
    public void fireDropDown();
    
    /**
     * sets the pressed display state of the button
     * @param b true if the button is shown as pressed
     */
    public void setButtonDown(boolean b);
}
