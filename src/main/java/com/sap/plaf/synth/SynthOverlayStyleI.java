package com.sap.plaf.synth;

import javax.swing.JComponent;

/**
 * Gives a style that is laid over the theme's style of a component, or null where none applies.
 */
public interface SynthOverlayStyleI {
    public DefaultSynthStyle getOverlayStyle(JComponent c);
}
