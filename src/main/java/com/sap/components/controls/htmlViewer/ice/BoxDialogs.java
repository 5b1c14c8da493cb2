/*
 * Builds modal alert, confirm and prompt boxes for a Viewport, leaving every concrete widget to
 * abstract factory hooks that a subclass implements. Each show method asks the hooks for
 * components, keeps them in that box's own fields, then packs, centers and shows the dialog. The
 * object is also the action listener for those components: actionPerformed hands each event to the
 * box handlers, which record a response and close the dialog. Because show returns only after a
 * modal dialog closes, the show methods can then return the response the handler stored, so
 * createDialog must supply a modal dialog.
 */
package com.sap.components.controls.htmlViewer.ice;

import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Component set independent layer for the alert, confirm and prompt boxes.
public abstract class BoxDialogs implements ActionListener {

    /**
     * These texts are read each time a dialog is built, so a change applies from the next box
     * shown.
     */
    public String titleText  = "ICE Browser";
    public String okText     = "Ok";
    public String cancelText = "Cancel";

    // Use the viewport's top-level container as parent of the dialog if it is a Frame
    private Frame findFrame(Viewport vp) {
        // When the top-level container is not a Frame this yields null, and the Viewport overloads
        // then show nothing and return false or null.
        Container c = vp.getTopLevelContainer();
        if (c instanceof Frame) { return (Frame) c; }
        return null;
    }

    //
    // Returns a dialog with given parent.
    //
    protected abstract Dialog createDialog(Frame owner);

    protected abstract Container dialogContentPane(Dialog dlg);
    protected abstract Container createPanel();

    protected abstract Component createActionButton(String label);
    protected abstract Component createActionText(String txt, int w);
    protected abstract String getTextFieldString(Component textField);

    /**
     * Hiding the dialog is what lets the blocked show call in packAndShow return; dispose then
     * releases its native resources.
     */
    private void closeDialog(Dialog dlg) {
        dlg.setVisible(false);
        dlg.dispose();
    }

    private void packAndShow(Dialog dlg, Frame frm) {
        dlg.pack();

        // Center the dialog on the frame, but never at negative coordinates
        Point loc = frm.getLocation();
        Dimension frmSize = frm.getSize();
        Dimension dlgSize = dlg.getSize();
        // Example: frame at x=100, 600 wide, dialog 200 wide gives 100 + 200 = 300; a 400 wide
        // dialog over a 200 wide frame at x=0 gives -100, clamped to 0.
        int frmMid_x = loc.x + (frmSize.width - dlgSize.width) / 2;
        if (frmMid_x < 0) frmMid_x = 0;
        int frmMid_y = loc.y + (frmSize.height - dlgSize.height) / 2;
        if (frmMid_y < 0) frmMid_y = 0;
        dlg.setLocation(frmMid_x, frmMid_y);
        dlg.show();
    }

    //
    // Dispatch button and text field actions to the box handlers.
    //
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        boolean consumed = false;
        // The handlers are tried in this order, and the first that recognises the source stops the
        // rest.
        if (!consumed) consumed = messageBox_actionPerformed(source,event);
        if (!consumed) consumed = confirmBox_actionPerformed(source,event);
        if (!consumed) consumed = promptBox_actionPerformed(source,event);
    }

    //
    // Supply the alert capability to the ice Viewport object
    //
    public void showMessageBox(Viewport vp, String message) {
        Frame frm = findFrame(vp);
        if (frm != null) { showMessageBox(frm, message); }
    }

    public void showMessageBox(Frame wdw, String message) {
        messageBox_create(wdw,message);
        packAndShow(messageBox_dialog, wdw);
    }

    private Dialog    messageBox_dialog;
    private Component messageBox_ok;

    private void messageBox_create(Frame wdw, String message) {
        Container left = createPanel();
        left.add(new MultiLabel(message,100));
        messageBox_ok = createActionButton(okText);

        messageBox_dialog = createDialog(wdw);
        Container content = dialogContentPane(messageBox_dialog);
        content.add(left, BorderLayout.NORTH);
        content.add(messageBox_ok, BorderLayout.SOUTH);
    }

    private boolean messageBox_actionPerformed(Object source, ActionEvent event) {
        if (source == messageBox_ok) {
            closeDialog(messageBox_dialog);
            return true;
        }
        return false;
    }

    //
    // Supply the confirm capability to the Viewport object
    //
    public boolean showConfirmBox(Viewport vp, String message) {
        Frame frm = findFrame(vp);
        if (frm != null) { return showConfirmBox(frm, message); }
        return false;
    }

    public boolean showConfirmBox(Frame wdw, String message) {
        confirmBox_create(wdw,message);
        packAndShow(confirmBox_dialog, wdw);
        // No reset happens before showing, so the result is whatever the last Ok or Cancel press
        // stored, and false if none ever did.
        return confirmBox_response;
    }

    private boolean   confirmBox_response;
    private Dialog    confirmBox_dialog;
    private Component confirmBox_ok;
    private Component confirmBox_cancel;

    private void confirmBox_create(Frame wdw, String message) {
        confirmBox_ok     = createActionButton(okText);
        confirmBox_cancel = createActionButton(cancelText);

        Container center = createPanel();
        center.add(confirmBox_ok);
        center.add(confirmBox_cancel);

        confirmBox_dialog = createDialog(wdw);
        Container content = dialogContentPane(confirmBox_dialog);
        content.add(center, BorderLayout.SOUTH);
        content.add(new MultiLabel(message,100), BorderLayout.NORTH);
    }

    private boolean confirmBox_actionPerformed(Object source, ActionEvent event) {
        // Events from anything but this box's two buttons are passed on; Ok gives true, Cancel
        // gives false.
        if ((source != confirmBox_ok) && (source != confirmBox_cancel)) return false;
        confirmBox_response = (source == confirmBox_ok);
        closeDialog(confirmBox_dialog);
        return true;
    }

    //
    // Supply the prompt capability to the Viewport object
    //
    public String showPromptBox(Viewport vp, String message, String startValue) {
        Frame frm = findFrame(vp);
        if (frm != null) { return showPromptBox(frm, message, startValue); }
        return null;
    }

    public String showPromptBox(Frame wdw, String message, String startValue) {
        // Reset so that Cancel, or closing the window without Ok, yields null instead of an
        // earlier answer.
        promptBox_response = null;
        promptBox_create(wdw,message,startValue);
        packAndShow(promptBox_dialog, wdw);
        return promptBox_response;
    }

    private String    promptBox_response;
    private Dialog    promptBox_dialog;
    private Component promptBox_ok;
    private Component promptBox_cancel;
    private Component promptBox_text;

    private void promptBox_create(Frame wdw, String message, String startValue) {
        promptBox_ok     = createActionButton(okText);
        promptBox_cancel = createActionButton(cancelText);

        Container center = createPanel();
        center.add(promptBox_ok);
        center.add(promptBox_cancel);

        promptBox_text = createActionText(startValue,30);

        Container left = createPanel();
        // Two rows stack the message above the text field.
        left.setLayout(new GridLayout(2,1));
        left.add(new MultiLabel(message,100));
        left.add(promptBox_text);

        promptBox_dialog = createDialog(wdw);
        Container content = dialogContentPane(promptBox_dialog);
        content.add(left, BorderLayout.NORTH);
        content.add(center, BorderLayout.SOUTH);
    }

    private boolean promptBox_actionPerformed(Object source, ActionEvent event) {
        if (source == promptBox_cancel) {
            closeDialog(promptBox_dialog);
            return true;
        }
        // An action from the text component itself, such as Enter in a Swing text field, accepts
        // the value just as Ok does.
        if ((source == promptBox_ok) || (source == promptBox_text)) {
            promptBox_response = getTextFieldString(promptBox_text);
            closeDialog(promptBox_dialog);
            return true;
        }
        return false;
    }
}
