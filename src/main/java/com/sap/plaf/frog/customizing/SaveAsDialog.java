/*
 * Modal dialog that asks for a theme name and reports OK, Cancel or Enter to its own listeners as
 * action events whose source is the dialog. Nothing here hides the dialog, and getText returns the
 * field's current text.
 */
package com.sap.plaf.frog.customizing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;

/**
 * Asks for the name under which a colour theme is saved. OK and Cancel are reported to the
 * listeners with the commands "OKSaveAsDialog" and "CancelSaveAsDialog".
 */
public class SaveAsDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    private final JTextField mNameField = new JTextField(20);
    private final EventListenerList mListeners = new EventListenerList();

    public SaveAsDialog(Frame owner) {
        // Because the dialog is modal, setVisible(true) blocks until the dialog is hidden.
        super(owner, "Save As", true);
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.add(new JLabel("Name:"));
        center.add(mNameField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.setActionCommand("OKSaveAsDialog");
        JButton cancel = new JButton("Cancel");
        cancel.setActionCommand("CancelSaveAsDialog");
        ActionListener forward = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Events are re-fired with the dialog as source and the original command kept, so
                // listeners never see the inner buttons.
                fireActionPerformed(new ActionEvent(SaveAsDialog.this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
            }
        };
        ok.addActionListener(forward);
        cancel.addActionListener(forward);
        // Pressing Enter in the name field sends the same command as OK.
        mNameField.setActionCommand("OKSaveAsDialog");
        mNameField.addActionListener(forward);
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public String getText() {
        return mNameField.getText();
    }

    public void setText(String text) {
        mNameField.setText(text);
    }

    public void addActionListener(ActionListener l) {
        mListeners.add(ActionListener.class, l);
    }

    public void removeActionListener(ActionListener l) {
        mListeners.remove(ActionListener.class, l);
    }

    protected void fireActionPerformed(ActionEvent e) {
        // getListeners returns a fresh array, so a listener may remove itself during dispatch
        // without disturbing the loop.
        for (ActionListener l : mListeners.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }
}
