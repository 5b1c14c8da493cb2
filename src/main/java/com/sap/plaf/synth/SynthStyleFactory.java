package com.sap.plaf.synth;

import javax.swing.JComponent;

/**
 * Hands out the style for a component and region.
 */
public abstract class SynthStyleFactory {

    public SynthStyleFactory() {
    }

    public abstract SynthStyle getStyle(JComponent c, Region id);
}
