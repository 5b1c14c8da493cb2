package com.sap.plaf.frog;

import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The renderer of the items of a Frog combo box.
 */
public class FrogComboBoxRenderer extends BasicComboBoxRenderer {
    private static final long serialVersionUID = 1L;

    public FrogComboBoxRenderer() {
        super();
    }
}
