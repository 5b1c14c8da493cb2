package com.sap.plaf.frog;

import javax.swing.plaf.metal.MetalComboBoxEditor;

/**
 * The editor of an editable Frog combo box.
 */
public class FrogComboBoxEditor extends MetalComboBoxEditor {

    public FrogComboBoxEditor() {
        super();
    }

    /** the editor as installed by the look and feel */
    public static class UIResource extends FrogComboBoxEditor implements javax.swing.plaf.UIResource {
    }
}
