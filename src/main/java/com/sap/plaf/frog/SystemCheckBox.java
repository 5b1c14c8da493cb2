package com.sap.plaf.frog;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * A check box whose text stands on a field of its own colour (used to show the colour of a
 * system's theme).
 */
public class SystemCheckBox extends JCheckBox {
    private static final long serialVersionUID = 1L;
    private Color mTextAreaBackground;

    public Color getTextAreaBackground() {
        return mTextAreaBackground;
    }

    public void setTextAreaBackground(Color color) {
        mTextAreaBackground = color;
    }

    /** "SystemCheckBoxUI" where the look and feel has that delegate, else the check box one */
    public String getUIClassID() {
        return (UIManager.get("SystemCheckBoxUI") != null) ? "SystemCheckBoxUI" : super.getUIClassID();
    }
}
