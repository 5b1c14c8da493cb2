package com.sap.platin.r3.plaf.frog;

import com.sap.components.controls.image.Jic;
import com.sap.plaf.frog.FrogBorders;
import com.sap.platin.r3.plaf.basic.BasicSAPJicUI;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * This class (Frog version) draws the control the JIC represents
 * and its focus.
 *
 */

public class FrogSAPJicUI extends BasicSAPJicUI {   
    
    // Shared UI instance for all JICs.
    
    protected static FrogSAPJicUI frogSAPJicUI = 
                                                new FrogSAPJicUI();
        
        
    /**
     * One shared instance paints every JIC, so it keeps no per-component state.
     */
    public static ComponentUI createUI(JComponent c) {
        return frogSAPJicUI;
    }

    /**
     * Paints the JIC
     *
     * @param g  Graphics to paint to
     * @param c  JComponent to paint
     * @see #update(Graphics,JComponent)
     */  
    @Override
    public void paint(Graphics g, JComponent c) {
        Jic jic = (Jic)c;
        super.paint(g, c);
        // The jic is not allowed to paint the focus, rather the dynpro control
        JComponent container = jic.getControlContainer();
        // The focus is drawn for the control container, not the JIC, and after super.paint, so it
        // lies on top. Nothing is drawn when there is no container.
        if (container != null && container.hasFocus()) {
          FrogBorders.FocusBorder.drawFocus(g, container);
        }
    }
}
