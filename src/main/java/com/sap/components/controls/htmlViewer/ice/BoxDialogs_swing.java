/*
 * Supplies the factory hooks with Swing components: a titled JDialog, plain JPanels, and buttons
 * and text fields that register this object as their action listener, so their events reach the
 * inherited dispatch.
 */
package com.sap.components.controls.htmlViewer.ice;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Swing implementation of the box dialogs.
 */
public class BoxDialogs_swing extends BoxDialogs {

    protected Dialog createDialog(Frame owner) {
        // The final true makes the dialog modal, so show in packAndShow blocks until a handler
        // closes it.
        return new JDialog(owner,titleText,true);
    }

    protected Container dialogContentPane(Dialog dlg) {
        // The cast holds only for dialogs built by createDialog above.
        return ((JDialog)dlg).getContentPane();
    }

    protected Container createPanel() {
        return new JPanel();
    }

    protected Component createActionButton(String label) {
        JButton button = new JButton(label);
        button.addActionListener(this);
        return button;
    }

    protected Component createActionText(String txt, int w) {
        JTextField text = new JTextField(txt, w);
        text.addActionListener(this);
        return text;
    }

    protected String getTextFieldString(Component textField) {
        return ((JTextField)textField).getText();
    }
}
