/*
 * Gives table headers the Frog look by reusing the basic header UI and replacing only its
 * background colour with a hue-shifted scroll pane colour.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.r3.plaf.basic.BasicSAPTableHeaderUI;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * FrogTableHeaderUI implementation
 *  
 */
public class FrogSAPTableHeaderUI extends BasicSAPTableHeaderUI {
        
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPTableHeaderUI.java#1 $";

    /**
     * Creates a new UI object for component <CODE>c</CODE>
     */
    public static ComponentUI createUI(JComponent c) {
        // A fresh instance is made on every call, so no state is shared between headers.
        return new FrogSAPTableHeaderUI();
    }
    
    protected Color getBackground() {
        return SystemHueShift.getColor(header, "ScrollPane.background");
    }
}
