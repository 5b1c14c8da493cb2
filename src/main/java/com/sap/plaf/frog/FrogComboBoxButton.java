package com.sap.plaf.frog;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * The arrow button of a Frog combo box; a not editable combo box shows its current value on it.
 */
public class FrogComboBoxButton extends MetalComboBoxButton {
    private static final long serialVersionUID = 1L;

    public FrogComboBoxButton(JComboBox cb, Icon i, boolean onlyIcon, CellRendererPane pane, JList list) {
        super(cb, i, onlyIcon, pane, list);
    }
}
