/*
 * Runs one shared typeahead session for SAP text fields, with all state held in static fields. The
 * first activation creates a hidden overlay text field, an F4 button and a search timer, and
 * places them over the current invoker field in its user area. Printable key presses on the
 * invoker are copied into the overlay, which then becomes visible and takes focus. Each overlay
 * edit restarts the timer, and when it fires, a typeahead event is sent with the overlay text.
 * Result rows that come back through showTypeAheadData open a popup table under the overlay.
 * Traversal keys, Enter, Escape, Backspace and the function keys then write the text back to the
 * host field or throw it away and end the search. setTypeaheadActive or processFocus must run
 * before the other static methods, because they dereference the overlay, the button and the timer.
 */
package com.sap.platin.r3.typeahead;

import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.sapawt.LimitedDocument;
import com.sap.guiservices.sapawt.OverwriteTextField;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.GuiTextComponent;
import com.sap.platin.r3.control.sapawt.SAPCTextField;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.r3.control.sapawt.SAPUserArea;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Handle typeahead busines.
 *
 */
public class TypeAheadManager implements PopupMenuListener,
    KeyListener, FocusListener, DocumentListener, ActionListener {
            
    /**
     * Field that currently owns the session. It is set on focus gain and set to null when
     * typeahead is deactivated, yet many handlers dereference it without a check.
     */
    private static SAPCTextField mInvoker;
    /**
     * Replaced each time result data arrives, and the old instance's listeners are detached first.
     */
    private static TypeAheadPopup mTypeAheadPopup;
    /**
     * Single listener instance, registered on the overlay, its document, the invoker, each popup,
     * the F4 button and the timer.
     */
    public static TypeAheadManager mTypeAheadManager = 
        new TypeAheadManager();

    /**
     * Overlay field, created lazily by the first setTypeaheadActive call and reused for every
     * later invoker.
     */
    public static JTextField mTypeaheadTextField;
    /**
     * True while the overlay and F4 button are visible; only setTypeaheadSearchActive changes it.
     */
    public static boolean mTypeaheadSearchActive;
    /**
     * Set to true on activation and to false on deactivation, together with clearing the invoker.
     */
    public static boolean mTypeAheadActive;
    /**
     * Search delay timer, 850 ms, whose events reach actionPerformed. Every document edit restarts
     * it, so a search only fires after a pause in typing.
     */
    public static Timer timer;
    /**
     * This flag and the three after it are set by key handling, so that focusLost does not copy
     * the overlay text back; focusLost clears all four afterwards.
     */
    public static boolean mEscapePressed;
    public static boolean mDeletePressed;
    public static boolean mTabPressed;
    public static boolean mEnterPressed;
    /**
     * Set by a key press on the invoker and cleared by the next typed event. If that typed event
     * arrives on another component, such as the overlay that just took focus, it is consumed, so
     * the character is not inserted twice.
     */
    private static boolean mInvokerKeyPressedNoTypedUpToNow;

    /**
     * Text of the last search that was fired; showTypeAheadData compares it with the overlay text
     * to detect stale results.
     */
    private static String mCurrentSearchText = "";

    private static TypeAheadF4Button mTypeAheadF4Button;

    /**
     * Default max chars for the typeahead LimitedDocument.
     */
    public static final int MAXCHARS_VALUE = 60;

    static final StringBuffer HIDE_POPUP_KEY =
        new StringBuffer("HidePopupKey");

    ////////////////////////////////////////////////////////////////////
    //public fields and constants
    ////////////////////////////////////////////////////////////////////
    public static enum Action {
        /**
         * Sentinel row id in the popup, meaning "request more rows"; processSelection passes true
         * to fireTypeAheadEvent for it.
         */
        MORE
    };

    /**
     * Show data in table.
     * @param data
     */
    public static void showTypeAheadData(GuiRowSet data) {
        // Results are shown only if the overlay text still equals the searched text. For example,
        // if "AB" was searched and the user has since typed "ABC", the data is dropped, a new
        // search for "ABC" is fired and "ABC" is recorded.
        if (mCurrentSearchText.equals(mTypeaheadTextField.getText())) {
            mEscapePressed = false;
            mDeletePressed = false;
            setTypeaheadSearchActive(true);
            if (mInvoker != null && isTypeaheadSearchActive()) {
                TypeAheadTableModel model = new TypeAheadTableModel(data);
                if (mTypeAheadPopup != null) {
                    // Detaches the previous popup, so only the new popup's key listener handles
                    // arrow and selection keys on the overlay.
                    mTypeAheadPopup.removePopupMenuListener(mTypeAheadManager);
                    mTypeaheadTextField.removeKeyListener(mTypeAheadPopup.getKeyListener());
                }
                
                mTypeAheadPopup = new TypeAheadPopup(model);
                mTypeAheadPopup.addPopupMenuListener(mTypeAheadManager);
                mTypeaheadTextField.addKeyListener(mTypeAheadPopup.getKeyListener());

                mTypeaheadTextField.setFont(mInvoker.getFont());
                // The invoker's root pane is made non-focusable only while the popup is shown, and
                // it is restored right after.
                JRootPane rootpane = javax.swing.SwingUtilities.getRootPane(mInvoker);
                if (rootpane != null) {
                    rootpane.setFocusable(false);
                }
                // paint only if control is still visible
                if (mTypeaheadTextField.isVisible()) {
                    // Anchors the popup at the overlay's bottom-left corner.
                    mTypeAheadPopup.show(mTypeaheadTextField, 0, mTypeaheadTextField.getHeight());
                }
                if (rootpane != null) {
                    rootpane.setFocusable(true);
                }
            }
        } else {
            if (mInvoker != null) {
                mInvoker.fireTypeAheadEvent(mTypeaheadTextField.getText(),
                        false);
                mCurrentSearchText = mTypeaheadTextField.getText();
            }
       
        }
    }

    /**
     * Activatyper ahead on current invoker.
     * @param active
     */
    public static void setTypeaheadActive(boolean active) {
        // Uses the stored invoker; if it is null, activation skips placing the overlay.
        setTypeaheadActive(mInvoker, active);
    }

    /**
     * Deactivate only.
     * @param invoker
     */
    public static void resetTypeaheadActive(JComponent invoker) {
        // Only the current invoker can end the session, so a stale field cannot deactivate another
        // field's typeahead.
        if (mInvoker == invoker) {
            setTypeaheadActive(invoker, false);
        }
    }

    /**
     * Activate typeahead
     * @param invoker key typeahead
     * @param active
     */
    public static void setTypeaheadActive(JComponent invoker, boolean active) {
        // The cast needs an SAPCTextField or null. The first call must pass a non-null invoker,
        // because its font is read when the overlay is built.
        mInvoker = (SAPCTextField) invoker;

        if (mTypeaheadTextField == null) {
            // Focus traversal from the overlay is forwarded to the invoker, so Tab moves from the
            // invoker's place in the focus cycle and not from the overlay's place in the user
            // area.
            mTypeaheadTextField = new JTextField() {
                @Override
                public void transferFocus() {
                    if (mInvoker != null) {
                        mInvoker.transferFocus();
                    }
                }
                @Override
                public void transferFocusBackward() {
                    if (mInvoker != null) {
                        mInvoker.transferFocusBackward();
                    }
                }
            };
            // With traversal keys disabled, Tab reaches keyPressed as an ordinary key event; the
            // popup listener methods switch this again while the popup opens and closes.
            mTypeaheadTextField.setFocusTraversalKeysEnabled(false);
            mTypeaheadTextField.setVisible(false);
            mTypeaheadTextField.putClientProperty("lock", Boolean.FALSE);
            mTypeaheadTextField.addFocusListener(mTypeAheadManager);
            LimitedDocument doc = new LimitedDocument(mTypeaheadTextField);
            mTypeaheadTextField.setDocument(doc);
            mTypeaheadTextField.getDocument().addDocumentListener(mTypeAheadManager);
            mTypeaheadTextField.addKeyListener(mTypeAheadManager);
            // Each SAP text field inset is reduced by one to make room for the one-pixel line
            // border. For example, an inset of 3 becomes 2 plus the 1-pixel line, so the text
            // lines up with the invoker's text.
            Insets insets = UIManager.getInsets("SAPTextField.insets");
            mTypeaheadTextField.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createLineBorder(
                            UIManager.getColor("TextField.foreground")
                            ),
                            BorderFactory.createEmptyBorder(
                                    insets.top - 1, insets.left - 1,
                                    insets.bottom - 1, insets.right - 1)
            ));
            mTypeaheadTextField.setFont(mInvoker.getFont());
            mTypeaheadTextField.putClientProperty("typeahead", Boolean.TRUE);

            mTypeAheadF4Button = new TypeAheadF4Button();

            // button stays hidden until the typeahead search becomes active
            mTypeAheadF4Button.setVisible(false);
            
            // take over the doNotCancelPopup client property of a combo box
            JComboBox data = new JComboBox();
            // Copies the combo box's doNotCancelPopup property to the overlay and button, so Swing
            // does not close the popup when the user clicks on them.
            Object obj = data.getClientProperty("doNotCancelPopup");
            mTypeaheadTextField.putClientProperty("doNotCancelPopup", obj);
            mTypeAheadF4Button.putClientProperty("doNotCancelPopup", obj);
            
            mTypeAheadF4Button.addActionListener(mTypeAheadManager);
            registerActions();
            timer = new Timer(850, mTypeAheadManager);
        }
        
        // typeahead invoker can be changed
        LimitedDocument textDocument = 
                        (LimitedDocument) mTypeaheadTextField.getDocument();
        // Recomputed on every call because the invoker can change: the invoker's own limit applies
        // if it limits typeahead length, otherwise 60 characters.
        if (mInvoker != null && mInvoker.isTypeAheadLimitLength()) {
            textDocument.setMaxChars(mInvoker.getMaxChars());
        } else {
            textDocument.setMaxChars(MAXCHARS_VALUE);
        }

        if (active) {
            mTypeAheadActive = true;
            if (mInvoker != null && mInvoker.getHostTextField() != null) {
                try {
                    // Index 0 puts the overlay and button on top of the user area's z-order, so
                    // they paint above the invoker.
                    SAPUserArea userArea = (SAPUserArea) mInvoker.getHostTextField().getParentInfo().getUserArea().getAWTComponent();
                    userArea.add(mTypeaheadTextField, 0);
                    userArea.add(mTypeAheadF4Button, 0);

                    // Converts the invoker's location through screen coordinates into the overlay
                    // parent's coordinates, so the overlay exactly covers the invoker.
                    Point p = mInvoker.getLocation();
                    javax.swing.SwingUtilities.convertPointToScreen(p, mInvoker.getParent());
                    javax.swing.SwingUtilities.convertPointFromScreen(p, mTypeaheadTextField.getParent());
                    mTypeaheadTextField.setBounds(p.x, p.y, mInvoker.getWidth(), mInvoker.getHeight());
                    if (!mInvoker.isTypeAheadLimitLength()) {
                        // Unlimited fields get a width of at least 200. For example, a 120-pixel
                        // invoker gives 200, and a 260-pixel invoker keeps 260.
                        mTypeaheadTextField.setSize(mTypeaheadTextField.getWidth() >= 200 ? mTypeaheadTextField.getWidth() : 200, mTypeaheadTextField.getHeight());
                    }
                } catch (RuntimeException e) {
                    // A failure while placing the overlay is traced, and activation goes on
                    // without placement.
                    com.sap.platin.trace.T.raceError("TypeAheadManager.setTypeaheadActive(): " + e, e);
                }
            }
            // If a popup is still open, search mode is restored, so the overlay and button
            // reappear over the new position.
            if (mTypeAheadPopup != null && mTypeAheadPopup.isVisible()) {
                setTypeaheadSearchActive(active);
            }
        } else {
            // Deactivation drops the invoker reference, so later handlers see no owner.
            mInvoker = null;
            mTypeAheadActive = false;
        }
    }

    /**
     * Return active.
     * @return mTypeAheadActive
     */
    public static boolean isTyeaheadActive() {
        return mTypeAheadActive;
    }

    /**
     * Called once, when the overlay is created. Shift+Tab leaves search mode and moves focus
     * backward through the overridden method, so traversal starts from the invoker.
     */
    public static void registerActions() {
        if (mTypeaheadTextField != null) {
            ActionListener shiftTab = new ActionListener () {
                @Override
				public void actionPerformed(ActionEvent e) {
                    hidePopup();
                    setTypeaheadSearchActive(false);
                    mTypeaheadTextField.transferFocusBackward();
                }
            };
            mTypeaheadTextField.registerKeyboardAction(shiftTab,
                    KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
    }

    /**
     * Current typeahead invoker
     * @return invoker
     */
    public static JComponent getInvoker() {
        return mInvoker;
    }

    /**
     * Hide popup.
     */
    public static void hidePopup() {
        if (mTypeAheadPopup != null) {
            mTypeAheadPopup.setVisible(false);
        }
    }

    /**
     * Process focus , remove event listeners .
     * @param comp
     * @param e
     */
    public static void processFocus(JComponent comp, FocusEvent e) {
        // popup still shown for this invoker -> reactivate typeahead
        if (mTypeAheadPopup != null && mTypeaheadTextField != null && comp == mInvoker && mTypeAheadPopup.isVisible()) {
            setTypeaheadActive(true);
            mTypeaheadTextField.requestFocus();
        }

        // On focus loss, the listeners are removed from the invoker. The session ends only if the
        // overlay is not in search mode, since focus moving to the overlay is normal while
        // searching.
        if (e.getID() == FocusEvent.FOCUS_LOST) {
            if (mInvoker != null) {
                mInvoker.removeKeyListener(mTypeAheadManager);
                mInvoker.removeFocusListener(mTypeAheadManager);
                mInvoker.getDocument().removeDocumentListener(mTypeAheadManager);
            }
            if (!isTypeaheadSearchActive()) {
                setTypeaheadActive(false);
            }
        } else {
            // On focus gain, the component becomes the invoker, gets the shared listeners and
            // activates typeahead; it must be an SAPCTextField.
            mInvoker = (SAPCTextField) comp;
            mInvoker.addKeyListener(mTypeAheadManager);
            mInvoker.addFocusListener(mTypeAheadManager);
            mInvoker.getDocument().addDocumentListener(mTypeAheadManager);
            setTypeaheadActive(true);
        }
    }

    @Override
	public void keyTyped(KeyEvent e) {
        Component comp = e.getComponent();
        
        // swallow a typed event on another component that follows
        // a key press on the invoker
        if (comp == mInvoker) {
            mInvokerKeyPressedNoTypedUpToNow = false;
        } else {
            if (mInvokerKeyPressedNoTypedUpToNow) {
                e.consume();
                mInvokerKeyPressedNoTypedUpToNow = false;
            }
        }

        // While searching, the character was already copied into the overlay by keyPressed, so the
        // invoker's own typed event is discarded.
        if (mTypeaheadSearchActive && e.getSource() == mInvoker) {
            // overwrite typed chars on invoker while active
            e.consume();
        }
    }

    @Override
	public void keyReleased(KeyEvent e) {
        // overwrite all keyboard buffer on active control
        if (mTypeaheadSearchActive && e.getSource() == mInvoker) {
            // Consumes release events on the invoker while searching, matching keyTyped.
            e.consume();
        } 
    }
    
    @Override
	public void keyPressed(KeyEvent e) {
        Component comp = e.getComponent();
        char c = e.getKeyChar();

        // remember a key press on the invoker, a subsequent typed
        // event on another component is blocked
        if (comp == mInvoker) {
            mInvokerKeyPressedNoTypedUpToNow = true;
        }

        // Only invokers that support typeahead search redirect keys; any other key on them ends
        // search mode.
        if (e.getSource() == mInvoker && mInvoker != null && mInvoker.isTypeaheadSearch()) {
            // Page Up empties the invoker and hides the popup without leaving search mode.
            if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
                mInvoker.setText("");
                hidePopup();
              // backspace starts typeahead search with the shortened text
            } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && mInvoker.getCaretPosition() > 0) {
                // With no selection, the overlay gets the invoker text minus the character left of
                // the caret. For example, "ABC" with the caret at 2 gives caretPos 1 and "AC",
                // with the overlay caret at 1.
                int selStart = mInvoker.getSelectionStart();
                int selEnd = mInvoker.getSelectionEnd();
                // do not process on selection
                if (selStart == selEnd && GuiConfiguration.getBooleanValue("enhancedSearchAuto")) {
                    setTypeaheadSearchActive(true);
	                    int caretPos = mInvoker.getCaretPosition() > 0 ? mInvoker.getCaretPosition() - 1 : 0;
	                    String txt = mInvoker.getText();
                    String newText = txt.substring(0, caretPos) + txt.substring(caretPos + 1, txt.length());
                    mTypeaheadTextField.setText(newText);
                    mTypeaheadTextField.setCaretPosition(caretPos);
                    e.consume();
                }
                // use only character input for typeahead
            } else if ((c >= 0x20 && c < 0x7F) && e.getModifiers() == 0) {
                // do not react if history popup is visible
                if (GuiConfiguration.getBooleanValue("enhancedSearchAuto") && !HistoryControl.isPopupVisible()) {
                    int caretPos = mInvoker.getCaretPosition();
                    int selStart = mInvoker.getSelectionStart();
                    int selEnd = mInvoker.getSelectionEnd();
                    String txt = mInvoker.getText();
                    String newTxt;
                    // no selection
                    if (selStart == selEnd) {
                        // Builds what the invoker would contain after the key. For example, "AB"
                        // with the caret at 1 and 'x' gives "AxB", and a selection from 0 to 2
                        // gives "x".
                        newTxt = txt.substring(0, caretPos) + String.valueOf(e.getKeyChar()) + txt.substring(caretPos, txt.length());
                    } else {
                        newTxt = txt.substring(0, selStart) + String.valueOf(e.getKeyChar()) + txt.substring(selEnd, txt.length());
                    }
                    // Setting the text fires the overlay's document listener, which starts the
                    // search timer; the event is consumed so the invoker stays unchanged.
                    mTypeaheadTextField.setText(newTxt);
                    e.consume();
                    setTypeaheadSearchActive(true);
                }
            } else {
                hidePopup();
                setTypeaheadSearchActive(false);
            }
        } else if (e.getSource() == mTypeaheadTextField){
            
            boolean contains = false;
            boolean revContains = false;

            // check whether the key is a focus traversal key of the invoker
            // or of its table
            AWTKeyStroke stroke = AWTKeyStroke.getAWTKeyStrokeForEvent(e);
            // Same key code and modifiers with the press/release flag flipped, so a traversal key
            // registered for the other phase still matches.
            AWTKeyStroke oppStroke = AWTKeyStroke.getAWTKeyStroke(stroke.getKeyCode(), stroke.getModifiers(), !stroke.isOnKeyRelease());

            // Checks the invoker's forward keys, then its backward keys, then the same two sets of
            // a parent SAPTable; the invoker must be non-null here.
            Set toTest = mInvoker.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);

            contains = toTest.contains(stroke);
            revContains = toTest.contains(oppStroke);

            if (!contains && !revContains) {
                toTest = mInvoker.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
                contains = toTest.contains(stroke);
                revContains = toTest.contains(oppStroke);
            }

            if (!contains && !revContains && mInvoker.getParent() instanceof SAPTable) {
                SAPTable table = (SAPTable) mInvoker.getParent();
                toTest = table.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
                contains = toTest.contains(stroke);
                revContains = toTest.contains(oppStroke);
                if (!contains && !revContains) {
                    toTest = table.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
                    contains = toTest.contains(stroke);
                    revContains = toTest.contains(oppStroke);
                }
            }

            // Traversal keys commit the selection, but Up and Down are excluded so the popup's key
            // listener on the overlay can move through rows.
            if ((contains || revContains) && e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                processSelection(e);
            } else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
                // Delete only sets the flag, which stops focusLost from writing the overlay text
                // back.
                mDeletePressed = true;
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // Escape throws away the overlay text: focus returns to the host field and the
                // invoker, and the invoker text is left as it was before the search.
                mEscapePressed = true;
                hidePopup();
                mInvoker.getHostTextField().setFocus();
                mInvoker.requestFocusInWindow();
                setTypeaheadSearchActive(false);
                // stay on field, all up to now changes get lost now
                mInvoker.getHostTextField().setFocus();
                e.consume();
            } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                mEnterPressed = true;
                // A real row id is written to the host field; no selection or the MORE row writes
                // the overlay text.
                Object id = null;
                if (mTypeAheadPopup != null) {
                    id = mTypeAheadPopup.getSelectedID();
                }
                if (id  != null && id != Action.MORE) {
                    mInvoker.getHostTextField().setText(id.toString());
                } else {
                    mInvoker.getHostTextField().setText(mTypeaheadTextField.getText());
                }
                // move caret behind the text
                mInvoker.setCaretPosition(mInvoker.getDocument().getLength());
                // The committed value is recorded in input history before any selection is
                // processed.
                HistoryControl.addEntry();

                // process selection only while the popup is visible
                if (mTypeAheadPopup != null && mTypeAheadPopup.isVisible()) {
                    // Only with the popup open does Enter go through processSelection, which also
                    // redispatches Enter to the invoker.
                    processSelection(e);
                }
            } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                // get back to the invoker if backspace is pressed
                // and text is empty
                if (mTypeaheadTextField.getText().length() == 0) {
                    // Backspace on an empty overlay clears the invoker, reloads the host field
                    // from its editor and opens the history popup.
                    mInvoker.setText(""); 
                    mInvoker.getHostTextField().setFocus();
                    mInvoker.getHostTextField().setupFromEditor();
                    hidePopup();
                    // stay on field, all up to now changes get lost now
                    mInvoker.getHostTextField().setFocus();
                    mInvoker.requestFocusInWindow();
                    setTypeaheadSearchActive(false);
                    mInvoker.showHistoryPopup(e);
                    e.consume();
                }
            } else if ((e.getKeyCode() >= KeyEvent.VK_F1 && e.getKeyCode() <= KeyEvent.VK_F12)
                    || (e.getKeyCode() >= KeyEvent.VK_F13 && e.getKeyCode() <= KeyEvent.VK_F24)) {
                // pass text back to invoker on function keys
                mInvoker.setText(mTypeaheadTextField.getText());
                // For F1 to F24, the overlay text goes to the invoker itself, and the event is not
                // consumed, so the function key keeps working.
                hidePopup();
                setTypeaheadSearchActive(false);
            }
       }
    }
    /**
     * Commits the popup choice and hands the key back to the invoker, ending with deactivation.
     * The invoker must be set. The event may be null, in which case no key is redispatched.
     */
    public static void processSelection(KeyEvent e) {
        // mTabPressed is set even for Enter, so the focus loss this method causes never writes the
        // overlay text back a second time.
        mTabPressed = true;
        Object id = null;
        if (mTypeAheadPopup != null) {
            id = mTypeAheadPopup.getSelectedID();
        }
        if (id == Action.MORE) {
            // MORE requests more rows for the same text instead of changing the host field.
            mInvoker.fireTypeAheadEvent(mTypeaheadTextField.getText(), 
                    true);
        } else if (id != null && mInvoker.getHostTextField() != null) {
            mInvoker.getHostTextField().setText(id.toString());
            // Also copies other columns of the selected row into related fields.
            fillFields(id);
        } else {
            mInvoker.getHostTextField().setText(mTypeaheadTextField.getText());
        }
        if (mTypeAheadPopup != null) {
            mTypeAheadPopup.setVisible(false);
        }
        // now set focus to component again
        mInvoker.getHostTextField().setFocus();
        mInvoker.requestFocusInWindow();
        setTypeaheadSearchActive(false);
        if (e != null) {
            // redispatch the key event to the invoker
            KeyEvent keyEvent = new KeyEvent(
                    mInvoker,
                    e.getID(),
                    new java.util.Date().getTime(),
                    e.getModifiers(),
                    e.getKeyCode(),
                    e.getKeyChar());

            // A copy of the key, stamped with the current time and targeted at the invoker, so Tab
            // or Enter still does its normal job there after the overlay closes.
            mInvoker.dispatchEvent(keyEvent);
        }
        // Runs last, after the redispatch, because it clears the invoker reference that the steps
        // above use.
        setTypeaheadActive(false);
        
    }

    /**
     * Copies the selected popup row into sibling fields named by the model's field map. The map
     * goes from field name to 1-based column, so {"X" to 2} reads column index 1.
     */
    public static void fillFields(Object id) {
        BasicComponentI foundComp = null;
        String findId = "";
        String fillText = "";

        // fill lines, use selected row
        TypeAheadTableModel model = (TypeAheadTableModel) mTypeAheadPopup.getTable().getModel();
        // The cells are read from the row currently selected in the popup table.
        int currentSelectedRow = mTypeAheadPopup.getTable().getSelectedRow();

        if (model.hasFields()) {
            HashMap<String, Integer> fields = model.getFields();
            Iterator<Map.Entry<String, Integer>> iterator = fields.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                foundComp = null;
                findId = entry.getKey();
                fillText = (String) model.getValueAt(currentSelectedRow, entry.getValue().intValue() - 1);
                // HTML-formatting must be removed before filling back to fields  
                fillText = fillText.replace("<b>", "");
                fillText = fillText.replace("</b>", "");

                // The host field's parent decides how sibling fields are found: cells of the
                // active table row or ids in a container.
                BasicComponent parent = mInvoker.getHostTextField().getParent();
                if (parent instanceof GuiTableControl) {
                    GuiTableControl tableControl = (GuiTableControl) parent;
                    int activeRow = tableControl.getActiveRow();
                    int activeCol = tableControl.getActiveCol();

                    // The loop variable named row walks the column indexes of the active row. It
                    // fills enabled, editable cells whose original name matches, skipping the
                    // column being edited.
                    for (int row = 0; row < tableControl.getColumnCount(); row++) {
                        Object obj = tableControl.getValueAt(activeRow, row);
                        if (obj instanceof GuiTextComponent) {
                            GuiTextComponent textComp = (GuiTextComponent) obj;
                            if (textComp.isEnabled() && textComp.getOriginalName().equals(findId) && row != activeCol) {
                                Object object = tableControl.getValueAt(activeRow, row);
                                if (object instanceof GuiEditableComponentI) {
                                    ((GuiEditableComponentI) object).setPrimaryValue(fillText);
                                }
                            }
                        }
                    }
                } else if (parent instanceof GuiVContainer) {
                    // Looks for the id with the "ctxt" prefix first and falls back to "txt"; only
                    // an enabled text component is filled.
                    foundComp = ((GuiVContainer) parent).findById("ctxt" + findId);
                    if (foundComp == null) {
                        foundComp = ((GuiVContainer) parent).findById("txt" + findId);
                    }
                    if (foundComp instanceof GuiTextComponent && ((GuiTextComponent) foundComp).isEnabled()) {
                        ((GuiTextComponent) foundComp).setText(fillText);
                    }

                }
            }
        }
    }

    /**
     * Return type ahead visible state.
     * @return true if popup is visible
     */
    public static boolean isTypeAheadPopupVisible() {
        // Returns false when no popup has been created yet.
        return mTypeAheadPopup != null ? mTypeAheadPopup.isVisible() : false;
    }

    public static JTextField getTypeAheadTextField() {
        return mTypeaheadTextField;
    }

    /**
     * The overlay and F4 button are always shown and hidden together. This needs the overlay,
     * button and timer that setTypeaheadActive creates.
     */
    public static void setTypeaheadSearchActive(boolean active) {
        mTypeaheadSearchActive = active;
        mTypeaheadTextField.setVisible(active);
        mTypeAheadF4Button.setVisible(active);
        if(mInvoker != null){
            mInvoker.showButton();
        }
        if (active) {
            if (com.sap.platin.trace.T.race("TAHEAD")) {
                com.sap.platin.trace.T.race("TAHEAD", "TypeAheadManager.setTypeaheadSearchActive=" + active);
            }

            // The overlay takes focus, and the button is placed at its right edge with the same
            // height. For example, overlay x=10 and width=200 put the button at x=210.
            mTypeaheadTextField.requestFocus();
            
            Rectangle typeaheadBounds = mTypeaheadTextField.getBounds();
            mTypeAheadF4Button.setBounds(
                    typeaheadBounds.x + typeaheadBounds.width, 
                    typeaheadBounds.y, 
                    mTypeAheadF4Button.getPreferredSize().width, 
                    mTypeaheadTextField.getHeight());
        } else {
            // Leaving search mode cancels any pending search.
            timer.stop();
        }
    }

    public static void setTypeaheadSearchActive(boolean active, String txt) {
        // setText fires document events that restart the timer, so the timer is stopped afterwards
        // to cancel that search.
        mTypeaheadTextField.setText(txt);
        timer.stop();
        setTypeaheadSearchActive(active);
    }

    public static boolean isTypeaheadSearchActive() {
        return mTypeaheadSearchActive;
    }


    //////////////////////////////////////////////////////////
    //PopupMenuListener implementation
    //////////////////////////////////////////////////////////
    @Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // While the popup is open, Tab stays a key event for keyPressed; once it closes, Tab
        // traverses again through the overridden transferFocus methods.
        mTypeaheadTextField.setFocusTraversalKeysEnabled(false);
    }
    @Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        mTypeaheadTextField.setFocusTraversalKeysEnabled(true);
    }
    @Override
	public void popupMenuCanceled(PopupMenuEvent e) {
        mTypeaheadTextField.setFocusTraversalKeysEnabled(true);
    }
    
    @Override
	public void focusGained(FocusEvent e) {
        if (com.sap.platin.trace.T.race("TAHEAD")) {
            com.sap.platin.trace.T.race("TAHEAD", "TypeAheadManager.focusGained e=" + e);
        }
        // jump to end unless auto select mode is on
        if (!OverwriteTextField.isAutoSelectMode()) {
            // Registered on both the overlay and the invoker, and it always moves the invoker's
            // caret to the end unless auto-select mode is on.
            mInvoker.setCaretPosition(mInvoker.getDocument().getLength());
        }
    }

    @Override
	public void focusLost(FocusEvent e) {
        // Only the overlay's focus loss matters. The text is written back only on a permanent loss
        // with the popup hidden and none of the key flags set, such as a click elsewhere.
        if (e.getSource() == mTypeaheadTextField && mInvoker != null && mTypeAheadPopup != null) {
            // write text back only on a permanent focus loss without a handled
            // key and while the popup is hidden
            if (!mEscapePressed && !mTabPressed && !mEnterPressed && !mDeletePressed && !e.isTemporary() && !mTypeAheadPopup.isVisible() ) {
                mInvoker.getHostTextField().setCaretPosition(mTypeaheadTextField.getText().length());
                mInvoker.getHostTextField().setText(mTypeaheadTextField.getText());
            }
            // Search mode ends and all key flags are reset, whether or not the text was written
            // back.
            setTypeaheadSearchActive(false);
            mEscapePressed= false;
            mTabPressed = false;
            mEnterPressed = false;
            mDeletePressed = false;
        } 
    }

    @Override
	public void insertUpdate(DocumentEvent e) {
        // The listener is also on the invoker's document, so the check limits restarts to overlay
        // edits; empty text starts no search.
        if (mTypeaheadTextField != null && e.getDocument() == mTypeaheadTextField.getDocument()) {
            timer.stop();
            if (!"".equals(mTypeaheadTextField.getText())) {
                timer.start();
            }
        }
    }

    @Override
	public void removeUpdate(DocumentEvent e) {
        // hide popup if empty content for new variant of typeahead
        if ("".equals(mTypeaheadTextField.getText())) {
            hidePopup();
        }
        // The timer restarts only while the overlay has focus and an invoker is set.
        if (mInvoker != null && e.getDocument() == mTypeaheadTextField.getDocument() && mTypeaheadTextField.hasFocus()) {
            timer.stop();
            if (!"".equals(mTypeaheadTextField.getText())) {
                timer.start();
            }
        }
    }

    @Override
	public void changedUpdate(DocumentEvent e) {
        // mInvoker is set with typeahead strings
        mInvoker.setText(mTypeaheadTextField.getText());
        timer.stop();
        if (!"".equals(mTypeaheadTextField.getText())) {
            timer.start();
        }
    }
    
    // F4 button click or search timer
    @Override
	public void actionPerformed(ActionEvent e) {
        // The F4 button opens the invoker's value help and ends search mode. Any other source is
        // the timer, which records the search text so showTypeAheadData accepts its results.
        if (e.getSource() == mTypeAheadF4Button) {
            mInvoker.fireF4KeyEvent();
            setTypeaheadSearchActive(false);
        } else if (mInvoker instanceof TypeAheadFieldI) {
            mCurrentSearchText = mTypeaheadTextField.getText();
            ((TypeAheadFieldI)mInvoker).fireTypeAheadEvent(mTypeaheadTextField.getText(), false);
            // Stopping here makes the repeating timer fire once per typing pause.
            timer.stop();
        }
    }

    /**
     * Reactivate typeahead while the popup is visible.
     */
    public static void updateFocus() {
        // Reapplies activation only while a popup is showing.
        if (mTypeAheadPopup != null && mTypeaheadTextField != null && mTypeAheadPopup.isVisible()) {
            setTypeaheadActive(true);
        }
    }

    /**
     * F4 button shown next to the typeahead text field.
     */
    public static class TypeAheadF4Button extends JButton implements MouseListener {
        /**
         * UI class id that the look and feel uses to pick this button's UI delegate.
         */
        private static final String uiClassID = "SAPF4ButtonUI";

        /**
         * Use default constructor and set button flavor
         */
        public TypeAheadF4Button() {
            super();
            // set focusable to false
            this.setFocusable(false);
            this.setRequestFocusEnabled(false);
            this.addMouseListener(this);
            this.putClientProperty("flavour", "SAPF4ButtonTypeAhead");
            // The UI is installed after the flavour client property is set.
            updateUI();

            this.setBorder(BorderFactory.createEmptyBorder());
        }

        /**
         * returns SAPF4ButtonUI
         */
        @Override
        public String getUIClassID() {
            return uiClassID;
        }

        @Override
        public boolean isFocusable() {
            // The button is never focusable, so clicking it leaves focus in the overlay.
            return false;
        }

        @Override
        public boolean getFocusTraversalKeysEnabled() {
            return false;
        }

        @Override
		public void mouseClicked(MouseEvent e) {
        }

        @Override
		public void mousePressed(MouseEvent e) {
        }

        @Override
		public void mouseReleased(MouseEvent e) {
        }

        @Override
		public void mouseEntered(MouseEvent e) {
        }

        @Override
		public void mouseExited(MouseEvent e) {
            // release button properly 
            AbstractButton button = (AbstractButton) e.getSource();
            // The model's pressed state is cleared when the pointer leaves, so the button does not
            // stay in the pressed state.
            button.getModel().setPressed(false);
        }

    }

 
}
