package com.sap.plaf.synth;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The button delegate of the Nova designs.
 */
public class NovaButtonUI extends SynthButtonUI {

    /** the style of the button's region, as the design gives it */
    protected SynthStyle standardStyle;

    public static ComponentUI createUI(JComponent c) {
        return new NovaButtonUI();
    }

    protected void updateStyle(AbstractButton b) {
        super.updateStyle(b);
        standardStyle = style;
    }
}
