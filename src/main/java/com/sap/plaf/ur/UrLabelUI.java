package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label delegate of the Ur design: the label font is the design's "Ur.Label.font".
 */
public class UrLabelUI extends BasicLabelUI {

    private static final UrLabelUI mLabelUI = new UrLabelUI();

    public static ComponentUI createUI(JComponent c) {
        return mLabelUI;
    }

    protected void installDefaults(JLabel c) {
        super.installDefaults(c);
        if (ResManager.getFont(c, "Ur.Label.font") != null) {
            c.setFont(ResManager.getFont(c, "Ur.Label.font"));
        }
    }
}
