package com.sap.plaf.synth;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A UI delegate that paints through a {@link SynthStyle}.
 */
public interface SynthUI extends SynthConstants {
    public SynthContext getContext(JComponent c);

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h);
}
