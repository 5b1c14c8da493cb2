package com.sap.platin.r3.util;

/**
 * This class defines the methods that are needed for a component that
 * is part of a <code>GuiButtonGroup</code>. A GuiButtonGroupItemI can be 
 * part of one <code>GuiButtonGroup</code>.
 */

public interface GuiButtonGroupItemI
{
    /**
     * GuiButtonGroup calls doSetSelected(false) on the other members when one is selected, and it
     * reads isSelected to find the selected member.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiButtonGroupItemI.java#1 $";
    /**
     * Sets the selection property of the <code>GuiButtonGroupItemI</code>.
     * @param selected Selected or deselected
     */
    public void doSetSelected(boolean selected);
    
    /**
     * Returns <code>true</code> if the <code>GuiButtonGroupItemI</code> is currently
     * selected, <code>false</code> otherwise
     * @return <code>true</code> if selected, <code>false</code> otherwise
     */
    public boolean isSelected();

}
