package com.sap.plaf.synth;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The popup list of a Nova combo box.
 */
public class NovaComboPopup extends BasicComboPopup {
    private static final long serialVersionUID = 1L;

    public NovaComboPopup(JComboBox combo) {
        super(combo);
    }
}
