package com.sap.plaf.frog;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The radio button delegate of the Frog designs; the focus is the Frog focus frame.
 */
public class FrogRadioButtonUI extends BasicRadioButtonUI {
    private static final FrogRadioButtonUI sRadioButtonUI = new FrogRadioButtonUI();

    public static ComponentUI createUI(JComponent c) {
        return sRadioButtonUI;
    }

    protected void paintFocus(Graphics g, Rectangle textRect, java.awt.Dimension size) {
        FrogBorders.FocusBorder.drawFocusRect(g, textRect.x - 1, textRect.y, textRect.width + 2, textRect.height);
    }
}
