package com.sap.plaf.synth;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints with a synth context. Painted as a plain icon it has no context.
 */
public abstract class SynthIcon implements Icon {

    public abstract void paintIcon(SynthContext context, Graphics g, int x, int y, int w, int h);

    public abstract int getIconWidth(SynthContext context);

    public abstract int getIconHeight(SynthContext context);

    public void paintIcon(Component c, Graphics g, int x, int y) {
        paintIcon(null, g, x, y, 0, 0);
    }

    public int getIconWidth() {
        return getIconWidth(null);
    }

    public int getIconHeight() {
        return getIconHeight(null);
    }
}
