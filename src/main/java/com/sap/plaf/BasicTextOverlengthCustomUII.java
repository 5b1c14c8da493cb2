package com.sap.plaf;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * A UI delegate that reports the sizes its component needs at its current text.
 */
public interface BasicTextOverlengthCustomUII {
    public Dimension getCurrentMinimumSize(JComponent c);

    public Dimension getCurrentPreferredSize(JComponent c);
}
