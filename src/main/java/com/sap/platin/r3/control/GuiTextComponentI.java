package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.r3.api.GuiTextComponentAutoI;

import java.util.List;

import javax.swing.Icon;

/*******************************************************************************
 *
 * Interface to AWT-component that are useable as proxy TextComponents.
 *
 ******************************************************************************/
public interface GuiTextComponentI extends GuiTextComponentAutoI {
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTextComponentI.java#2 $";

    /**
     * May be null; GuiTextField.calcLayout counts a null icon as zero width.
     */
    Icon getIcon();

    /**
     * Sets the caretPosition
     */
    public void setCaretPosition(int pos);
    
    /**
     * Read back the position set by setCaretPosition.
     */
    public int getCaretPosition();

    /**
     * Gets the cursorChanges that has occured.
     */
    public void getCursorChange(List<GuiValueChangeEvent> containerVCEvents);
}
