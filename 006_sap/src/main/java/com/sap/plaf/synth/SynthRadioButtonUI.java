package com.sap.plaf.synth;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The radio button delegate of the synth look and feel; its default icon is the style's
 * "RadioButton.icon".
 */
public class SynthRadioButtonUI extends SynthButtonUI {

    public static ComponentUI createUI(JComponent b) {
        return new SynthRadioButtonUI();
    }

    protected String getPropertyPrefix() {
        return "RadioButton.";
    }

    protected Icon getDefaultIcon(AbstractButton b) {
        return super.getDefaultIcon(b);
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintRadioButtonMenuItemBorder(context, g, x, y, w, h);
    }
}
