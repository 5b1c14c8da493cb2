/*
 * A text area UI that adds a find feature. installKeyboardActions merges the
 * "Ur.TextEdit.anchestorInputMap" bindings into the focused input map and maps "find" to an action
 * that opens a FindDialog; a popup menu offers the same action. The dialog calls back into
 * findText through FindI. findText searches the text from the caret or selection, selects the next
 * or previous match, or shows a message when there is none. mFindDialog holds the latest dialog,
 * which is replaced on each open and disposed on a "reset" property change.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrTextAreaUI;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.wdp.awt.find.FindDialog;
import com.sap.platin.wdp.awt.find.FindI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.JTextComponent;

public class WdpTextEditAreaUI extends UrTextAreaUI implements FindI, MouseListener, ActionListener {

    /**
     * findText recomputes this from the caret and selection before every search, so the reset to 0
     * in showFindDialog does not affect where a search starts.
     */
    private int mCurrentPos = 0; // position in the document from which the search starts

    /**
     * Built on the first popup trigger and reused afterwards.
     */
    JPopupMenu mPopup;
    FindDialog mFindDialog;

    public static ComponentUI createUI(JComponent c) {
        // A new instance per component, since the popup, the dialog and the search position are
        // per-component state.
        return new WdpTextEditAreaUI();
    }

    protected void installListeners() {
        super.installListeners();
        getComponent().addMouseListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeMouseListener(this);
    }

    protected void installKeyboardActions() {
        // installs the standard text component shortcuts
        super.installKeyboardActions();
        modifyInputMap();
        modifyActionMap();
    }

    private void modifyInputMap() {
        // Each keystroke of the defaults map is copied into the UI's WHEN_FOCUSED map, overwriting
        // any binding for the same key. If that UI map is absent, nothing changes.
        InputMap im = SwingUtilities.getUIInputMap(getComponent(), JComponent.WHEN_FOCUSED);
        InputMap nm = (InputMap)UIManager.get("Ur.TextEdit.anchestorInputMap");

        KeyStroke[] nk = nm.allKeys();
        if (im != null) {
            for (int i = 0; i < nk.length; i++) {
               im.put(nk[i], nm.get(nk[i]));
            }
        }
    }

    private void modifyActionMap() {
        // The action goes into the component's own action map, where the "find" binding from the
        // input map resolves.
        ActionMap map = getComponent().getActionMap();
        if (map != null) {
           map.put("find", new FindAction());
        }
    }

    private class FindAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            showFindDialog();
        }
    }

    private void showFindDialog() {
        // Each call opens a new dialog and disposes the previous one. The latest is kept in mFindDialog,
        // which is disposed on reset.
        mCurrentPos = 0;
        if (mFindDialog != null) {
            mFindDialog.dispose();
        }
        // The dialog's owner is the component's parent frame, cast to JFrame; this UI is passed as
        // the FindI callback.
        mFindDialog = new FindDialog((JFrame)GuiUtilities.getParentFrame(getComponent()), this);
        mFindDialog.pack();
        mFindDialog.setLocationRelativeTo(getComponent().getRootPane());
        mFindDialog.setVisible(true);
    }

    /**
     * @see com.sap.platin.wdp.awt.find.FindI#findText(java.lang.String, boolean, boolean)
     */
    public void findText(String pattern, boolean down, boolean matchcase) {
        int currentStart = -1;
        int lastSelectionStart = -1;
        JTextComponent textcomp = getComponent();

        // The start is one before the lower of the caret and the selection start. Example: with
        // "abc" selected from 10 and the caret at 13, min(12, 9) gives 9.
        mCurrentPos = mCurrentPos = Math.min(textcomp.getCaretPosition() - 1, textcomp.getSelectionStart() - 1);

        String completeText = getComponent().getText();

        // Backward search walks all matches from the start of the text and keeps the last one that
        // begins before mCurrentPos. Example: with matches at 2, 8 and 15 and mCurrentPos 9, it
        // selects 8. A match starting exactly at mCurrentPos is not taken.
        if (!down) {
            // search reverse
            currentStart = completeText.indexOf(pattern, 0);
            while (currentStart < mCurrentPos && currentStart != -1) {
                // remember the last match before the current position
                lastSelectionStart = currentStart;
                currentStart = completeText.indexOf(pattern, currentStart + 1);
            }
            if (lastSelectionStart != -1) {
                textcomp.setSelectionStart(lastSelectionStart);
                textcomp.setSelectionEnd(lastSelectionStart + pattern.length());
            }
            else {
                showMessageDialog(pattern);
            }
        }
        else {
            // With a selection, adding the pattern length skips the current match. With "abc"
            // selected at 10, mCurrentPos is 9 and the search starts at 12. Without a selection
            // the search starts at the caret.
            int searchFrom = textcomp.getSelectionStart() == textcomp.getSelectionEnd()
                ? mCurrentPos + 1 : mCurrentPos + pattern.length();
            currentStart = completeText.indexOf(pattern, searchFrom);
            if (currentStart != -1) {
                textcomp.setSelectionStart(currentStart);
                textcomp.setSelectionEnd(currentStart + pattern.length());
            }
            else {
                showMessageDialog(pattern);
            }
        }
    }

    private void showMessageDialog(String pattern) {
        // Parented to the component's frame; the same message is used for both search directions.
        JOptionPane.showMessageDialog((JFrame)GuiUtilities.getParentFrame(getComponent()),
                                      "Can not find \"" + pattern + "\"",
                                      "Find Dialog",
                                      JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        // Press and release both check isPopupTrigger, because platforms report the popup trigger
        // on different ones of the two events.
        showPopupMenu(e);
    }

    /**
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
        showPopupMenu(e);
    }

    /**
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
    }

    private void showPopupMenu(MouseEvent e) {
        if (e.isPopupTrigger()) {
            if (mPopup == null) {
                // not yet created
                mPopup = new JPopupMenu();
                JMenuItem item = new JMenuItem(Language.getLanguageString("fdlg_title", "Find"));
                item.setActionCommand("find");
                item.addActionListener(new FindAction());
                mPopup.add(item);
            }
            // Shown at the mouse position in the text area's coordinates.
            mPopup.show(getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Besides the superclass handling, "fontchange" reapplies the "Ur.TextArea.font" default and
     * "reset" disposes the find dialog.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        // Fontchange?
        if ("fontchange".equals(evt.getPropertyName())) {
            // set the default font for this UI
            getComponent().setFont(ResManager.getFont(getComponent(), "Ur.TextArea.font"));
        }
        if ("reset".equals(evt.getPropertyName())) {
            // The field keeps its reference after disposal; the next showFindDialog replaces it
            // with a new dialog.
            if (mFindDialog != null) {
               mFindDialog.dispose();
            }
        }
    }
}
