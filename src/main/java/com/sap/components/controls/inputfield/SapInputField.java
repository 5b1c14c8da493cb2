package com.sap.components.controls.inputfield;

import com.sap.components.util.IconUtil;
import com.sap.components.util.LabelSizeLayout;
import com.sap.components.util.awt.TooltipLabel;
import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.sapawt.OverwriteTextField;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 *  SapInputField consists of a TextField embedded into a simple JPanel. It also provides history
 *  functionality, an optional find button and an optional automatic submit.
 */
public class SapInputField 
    extends JPanel 
    implements GuiServiceUserI, GuiScriptServiceUserI, GuiDumpStateI, SapInputFieldAbapI, SAPChangeableI {

    private MyTextField mTextField;
    private JToggleButton mHistoryButton;
    public BasicJButton mButton;
    private TooltipLabel mLabel;
    private int mLabelWidth;
    private boolean mHistoryActive;
    private boolean mAutoSubmit;
    private Handler mHandler;
    private GuiServiceI mGuiService;
    private GuiScriptServiceI mScriptService;
    private boolean mChangeable = true;
    private boolean mLocked = false;
    private String mStateText = null;

    private static final String kButtonPressed = "buttonPressed";
    private static final String kShowHistory = "showHistory";

    private static int INP_instanceCounter = 0;
    private int INP_instanceNumber = 0;

    /**
     * Constructor which sets the instance number, creates the controls and the layout.
     */
    public SapInputField() {
        // The number is used only in trace output.
        INP_instanceNumber = INP_instanceCounter;
        INP_instanceCounter++;
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.<init>()");
        }
        initControls();
        initLayout();
    }

    /**
     * @return this instance number, used in traces only. Allows several traces of only one instance
     *         of this input field.
     */
    protected String traceNum() {
        return "#" + INP_instanceNumber + " ";
    }

    /**
     * Creates the components and set the initial state.
     */
    private void initControls() {
        setName("SapInputField");

        mHandler = new Handler();

        mLabelWidth = 0;
        mLabel = new TooltipLabel();

        mButton = new BasicJButton("");
        mButton.addActionListener(mHandler);
        mButton.setActionCommand(kButtonPressed);
        mButton.setVisible(false);

        // Must stay before the text field is created, because its constructor configures and adds
        // mButton.
        mHistoryButton = new JToggleButton();
        mTextField = new MyTextField();
        mTextField.addActionListener(mHandler);

        mTextField.add(mHistoryButton);
        mHistoryButton.setActionCommand(kShowHistory);
        mHistoryButton.putClientProperty("flavour", "SAPComboBoxButton");
        mHistoryButton.setFocusable(false);
        mHistoryButton.addActionListener(mHandler);
        mHistoryButton.setVisible(false);
    }

    /**
     * Fills the layout with the label and the text field.
     */
    private void initLayout() {
        setBorder(new EmptyBorder(1, 1, 1, 1));

        setLayout(new LabelSizeLayout(mLabelWidth));
        add(mTextField, "Center");
        add(mLabel, "First");
    }

    protected JTextField getTextField() {
        return mTextField;
    }

    // GuiDumpStateI
    public GuiCollectionI dumpState(String part) {
        // Requires setGuiService to have been called.
        GuiControlStateI state = mGuiService.createControlState();
        state.addEntry("GPR", "text", new Object[] { mTextField.getText() });
        return state.getState();
    }

    // GuiScriptServiceUserI
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
        mScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService() {
        return mScriptService;
    }

    // returns the GuiScriptEventI for changing values
    public GuiScriptEventI fireValueChanges() {
        if (getGuiScriptService() == null)
            return null;

        GuiScriptEventI scriptEvent = getGuiScriptService().createScriptEvent();

        // mStateText starts null, so the first call always reports the text. Each call stores the
        // current text, so the next call reports only later changes. When nothing changed, an
        // event with no entries is returned.
        String actText = getText();

        // has the text changed?
        if (!actText.equals(mStateText)) {
            T.race("INP", "SapInputField.fireValueChanges: Text is Modified");
            GuiScriptEntryI entry = SapInputFieldEncEventAdaptor.createSriptEntry(this,
                    2, "text");
            if (entry != null) {
                entry.addParameter(actText);
                scriptEvent.addScriptEntry(entry);
            }
        } else {
            T.race("INP", "SapInputField.fireValueChanges: Text is NOT Modified");
        }

        saveState(actText);
        return scriptEvent;
    }

    // GuiServiceUserI
    public void setGuiService(GuiServiceI guiService) {
        mGuiService = guiService;
    }

    /**
     * Returns the handle to the controlling session.
     */
    public GuiServiceI getGuiService() {
        return mGuiService;
    }

    protected boolean isLocked() {
        return mLocked;
    }

    private void setLocked(boolean locked) {
        mLocked = locked;
    }

    /**
     * Locks events from being sent to the server.
     */
    public void lockEvents() {
        setLocked(true);
    }

    /**
     * Unlocks events, saves the current state and sets up the history data if needed.
     */
    public void unlockEvents() {
        // The saved text becomes the baseline that fireValueChanges compares against. Text set
        // before unlocking is therefore not reported as a change.
        setLocked(false);
        saveState();
        // History properties are set up only once. If no key could be built, the property stays
        // null and the next unlock tries again.
        if (mTextField.isHistoryActived() && mTextField.getClientProperty("historyKey") == null) {
            setupHistoryData(mTextField);
        }
    }

    // Saves the given text to the State holder
    protected void saveState(String text) {
        mStateText = text;
    }

    // Saves the actual text to the State holder
    protected void saveState() {
        saveState(mTextField.getText());
    }

    public void requestBeanFocus() {
        mTextField.requestFocusInWindow();
    }

    public String getBeanSubtype() {
        return SapInputFieldWrapper.getBeanSubtype();
    }

    /**
     * Destroy->Release of the textfield.
     */
    public void destroy() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.destroy()");
        }
        setVisible(false);
        setBounds(0, 0, 0, 0);

        // After destroy the component must not be used, since most methods dereference the fields
        // cleared here.
        mTextField.destroy();
        mTextField = null;
        mButton = null;
        mLabel = null;
        mGuiService = null;
        mStateText = null;
    }

    public void setSystem(String system) {
        putClientProperty("system", system);
        mTextField.putClientProperty("system", system);
        mLabel.putClientProperty("system", system);
        mButton.putClientProperty("system", system);
    }

    public void setClient(String client) {
        putClientProperty("client", client);
        mTextField.putClientProperty("client", client);
        mLabel.putClientProperty("client", client);
        mButton.putClientProperty("client", client);
    }

    public void setTheme(String theme) {
        putClientProperty("theme", theme);
        mTextField.putClientProperty("theme", theme);
        mLabel.putClientProperty("theme", theme);
        mButton.putClientProperty("theme", theme);
    }

    public void endComponentUpdate() {
    }

    public void setupComponentImpl() {
        // This replaces any tooltip set by setInputPrompt.
        mTextField.setToolTipText(getToolTipText());
        // only set value if it is different
        if (isChangeable() != mTextField.isEnabled()) {
            mTextField.setEnabled(isChangeable());
        }
    }

    // ##################### SapInputFieldIF LaFace Methods #######################

    /**
     * Reads text from the text field
     * 
     * @return text- String text returns the text
     */
    public String getText() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.getText()");
        }
        final String[] ret = new String[1];
        postAWTwait(new Runnable() {
            public void run() {
                ret[0] = mTextField.getText();
            }
        });
        return ret[0];
    }

    /**
     * Writes text into the text field
     * 
     * @param _text- String text (text to be made available in textfield)
     */
    public void setText(String _text) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.setText(String) <" + _text + ">");
        }
        final String txt = _text;
        postAWTwait(new Runnable() {
            public void run() {
                mTextField.setText(txt);
            }
        });
    }

    public void setToolTipText(String text) {
        super.setToolTipText(text);
    }

    /**
     * set the text of the input field
     * 
     * @param _text
     *            - String - text to be set in the input box
     */
    public void setInputControlText(String _text) {
        setText(_text);
    }

    /**
     * Returns the current changeable status.
     * 
     * @return the input changeable status.
     */
    public boolean isChangeable() {
        return mChangeable;
    }

    /**
     * Sets the input field changeable status to the value requested state.
     * 
     * @param _changeable
     *            whether field should be changeable.
     */
    public void setChangeable(boolean _changeable) {
        // Only stored here. The text field's enabled state follows at setupComponentImpl.
        mChangeable = _changeable;
    }

    /**
     * get the text of the input field
     * 
     * @return the text Input Field
     */
    public String getInputControlText() {
        return getText();
    }

    /**
     * Sets the input prompt of the text field and uses it as its tooltip text.
     * 
     * @param _inputPrompt- String (text to be displayed as prompt in textfield tooltip)
     */
    public void setInputPrompt(String _inputPrompt) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.setInputPrompt(String) <" + _inputPrompt + ">");
        }
        mTextField.putClientProperty("InputPromptText", _inputPrompt);
        mTextField.setToolTipText(_inputPrompt);
    }

    private void setVisibilityLabelText() {
        // The label is shown when it has text or a width above zero is set. Empty text with width
        // 0 hides it.
        mLabel.setVisible(mLabel.getText().length() > 0 || mLabelWidth > 0);
    }

    /**
     * Writes label text to SapInputField
     * 
     * @param _labelText- String (text to be made available in label)
     */
    public void setLabelText(String _labelText) {
        final String labelText = _labelText;
        postAWTwait(new Runnable() {
            public void run() {
                if (T.race("INP")) {
                    T.race("INP", traceNum() + "SapInputField.setLabelText(String) <" + labelText + ">");
                }

                mLabel.setText(labelText);
                setVisibilityLabelText();
            }
        });
    }

    /**
     * Sets the width of the label area preceding the text field.
     * 
     * @param _labelWidth- int (width of the label area)
     */
    public void setLabelWidth(int _labelWidth) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.setLabelWidth(int) <" + _labelWidth + ">");
        }
        mLabelWidth = _labelWidth;
        setVisibilityLabelText();
        LabelSizeLayout lay = (LabelSizeLayout) getLayout();
        lay.setLabelLayoutSize(_labelWidth);
    }

    public JLabel getLabel() {
        return mLabel;
    }

    /**
     * Sets the button icon. The icon name is wrapped in "@" if it is not already. The button is
     * only visible if the icon could be found.
     * 
     * @param _ButtonIcon
     *            - String (button icon name)
     */
    public void setButtonIcon(String _ButtonIcon) {
        // Names that already start or end with "@" are kept as they are; "abc" becomes "@abc@". A
        // null or empty name yields no icon and hides the button.
        if (_ButtonIcon != null && _ButtonIcon.length() > 0 && !_ButtonIcon.startsWith("@") && !_ButtonIcon.endsWith("@")) {
            _ButtonIcon = "@" + _ButtonIcon + "@";
        }

        Icon icon = getIcon(_ButtonIcon);
        mButton.setIcon(icon);
        // The same icon, or null, is also stored on the text field as a client property.
        mTextField.putClientProperty("icon", icon);
        mButton.setVisible(icon != null);
    }

    /**
     * Writes tooltip text to button
     * 
     * @param buttonTooltip
     *            - String (button tooltip text to be made available)
     */
    public void setButtonTooltip(final String buttonTooltip) {
        final String _ButtonTooltip = buttonTooltip;
        postAWTwait(new Runnable() {
            public void run() {
                mButton.setToolTipText(_ButtonTooltip);
            }
        });
    }

    /**
     * Makes the find button visible.
     */
    public void activateFindButton() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.activateFindButton()");
        }
        mButton.setVisible(true);
    }

    /**
     * @return true if the find button is visible
     */
    public boolean isFindButtonActivated() {
        return mButton != null && mButton.isVisible();
    }

    /**
     * Enables the history of this input field.
     */
    public void activateHistory() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.activateHistory()");
        }
        // Only a flag. The history properties are built at unlockEvents.
        mHistoryActive = true;
    }

    /**
     * Enables the automatic submit after text changes.
     */
    public void activateAutoSubmit() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.activateAutoSubmit()");
        }
        mAutoSubmit = true;
        // Auto-submit stays on until destroy; nothing else removes this listener.
        mTextField.getDocument().addDocumentListener(mHandler);
    }

    // Listener part of the component
    public void addSapInputFieldListener(SapInputFieldListener l) {
        listenerList.add(SapInputFieldListener.class, l);
    }

    public void removeSapInputFieldListener(SapInputFieldListener l) {
        listenerList.remove(SapInputFieldListener.class, l);
    }

    /**
     * Get the listeners and send an event.
     */
    protected synchronized void fireInputFieldAction(ActionEvent event) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.fireInputFieldAction(ActionEvent) <" + event + ">");
        }

        // when event is locked, nothing should be fired
        if (isLocked()) {
            if (T.race("INP")) {
                T.race("INP", " *** event not sent because frontend is locked! ***");
            }
            return;
        }

        // Listeners are skipped entirely while events are locked, which the check above
        // guarantees.
        Object[] ll = listenerList.getListeners(SapInputFieldListener.class);
        for (int i = 0; i < ll.length; i++) {
            ((SapInputFieldListener) ll[i]).handleSubmit(event);
        }
    }

    /**
     * If the enter key is pressed, this method is called. Stops a pending automatic submit and
     * submits the current text.
     */
    public void submit() {
        if (mAutoSubmit) {
            // Cancels a pending timed submit, so Enter does not also produce a delayed second
            // submit of the same text.
            mHandler.stopTimedEvent();
        }

        submit(getText());
    }

    protected void submit(String text) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.submit(String) called");
        }

        final SapInputField.SubmitEvent event = new SubmitEvent(this, ActionEvent.ACTION_PERFORMED, "submit", text);

        postAWTwait(new Runnable() {
            public void run() {
                fireInputFieldAction(event);
            }
        });
    }

    // *************************************************************

    public Icon getIcon(String key) {
        // Null or empty keys return null without a lookup. Lookup exceptions are swallowed the
        // same way.
        if (key == null)
            return null;
        if ("".equals(key))
            return null;
        try {
            return IconUtil.getIcon(mGuiService, key);
        } catch (Exception e) {
            // an icon is not mandatory
            // therefore no exception is thrown here
            return null;
        }
    }

    /**
     * Retrieves the text of the given Label
     */
    public String getLabelText() {
        return mLabel.getText();
    }

    public String getButtonTooltip() {
        return mButton.getToolTipText();
    }

    /**
     * Not implemented, always returns false.
     */
    public boolean isHistoryOpened() {
        T.raceError("SapInputField.IsHistoryOpend() not implemented");
        return false;
    }

    /**
     * 
     * @return an empty collection
     */
    public GuiCollection getEntries() {
        return new GuiCollection();
    }

    /**
     * 
     * @return always null
     */
    public String getSelected() {
        return null;
    }

    protected void postAWTwait(Runnable runnable) {
        // invokeAndWait cannot be called on the event thread, so there the runnable runs inline.
        if (SwingUtilities.isEventDispatchThread()) {
            // no thread switching needed
            runnable.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (InterruptedException e) {
                T.raceError(traceNum() + "SapInputField.postAWTwait()", e);
            } catch (java.lang.reflect.InvocationTargetException e) {
                T.raceError(traceNum() + "SapInputField.postAWTwait()", e);
            }
        }
    }

    // ################ LaFace Methods Ends ##########################

    /**
     * TextField which handles the History and other TextField properties. Implements the
     * KeyListener and FocusListener and hooks the History into key presses.
     * 
     */
    class MyTextField extends OverwriteTextField implements KeyListener, FocusListener, PropertyChangeListener {
        private UndoRedoListener mUndoRedoListener;
        private UndoAction mUndoAction;
        private RedoAction mRedoAction;

        private MyTextField() {
            addKeyListener(this);
            addFocusListener(this);
            addPropertyChangeListener(this);
            mButton.setRequestFocusEnabled(false);
            mButton.setFocusable(false);
            mButton.putClientProperty("fixIconColor", Boolean.TRUE);
            mButton.putClientProperty("flavour", "NoStyle");

            // use a slightly smaller font for the button
            mButton.setFont(getFont().deriveFont((float) (getFont().getSize() - 2)));
            // zero bounds while the button is hidden
            mButton.setBounds(0, 0, 0, 0);
            mButton.setVisible(false);
            add(mButton);

            mUndoRedoListener = new UndoRedoListener();
            getDocument().addUndoableEditListener(mUndoRedoListener);

            mUndoAction = new UndoAction();
            getActionMap().put("Undo", mUndoAction);
            // The menu shortcut key plus Z undoes, and with Shift added it redoes. The menu
            // shortcut key depends on the platform.
            getInputMap().put(
                    KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), "Undo");
            mRedoAction = new RedoAction();
            getActionMap().put("Redo", mRedoAction);
            getInputMap().put(
                    KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.SHIFT_DOWN_MASK
                            | Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), "Redo");
        }

        // add the button back after the UI has been changed
        public void updateUI() {
            super.updateUI();
            add(mButton);
            // A new UI may change the field's font, so the button font is derived again. A 12 pt
            // field font gives a 10 pt button font.
            mButton.setFont(getFont().deriveFont((float) (getFont().getSize() - 2)));
        }

        public void setText(String t) {

            if (T.race("INP")) {
                T.race("INP", traceNum() + "MyTextField.setText(String) text= <" + t + ">");
            }
            super.setText(t);
        }

        public void layout() {
            super.layout();
            if (mButton != null && mButton.isVisible()) {
                Dimension d = mButton.getPreferredSize();
                // Pins the button to the right edge. A field width of 200 and a button width of 20
                // put it at x 177, one pixel from the top, with the field height minus one.
                mButton.setBounds(getWidth() - d.width - 3, 1, d.width, getHeight() - 1);
            } else if (mButton != null) {
                // A hidden button gets zero bounds so it takes no space.
                mButton.setBounds(0, 0, 0, 0);
            }
        }

        public Dimension getPreferredSize() {
            Dimension retVal = super.getPreferredSize();
            if (mButton != null && mButton.isVisible()) {
                // Widens the field by the button's width so the button does not cover the text.
                retVal.width += mButton.getPreferredSize().width;
            }
            return retVal;

        }

        public String getHistoryKey() {
            return getHistoryName();
        }

        /**
         * Builds the history key from the scripting id. Example: id "/s1/w/area/field", session id
         * "/s1" and name "field" give "/w/area/field", then "/area/field" after dropping the first
         * segment, then "/area/" after cutting at the name. That string is hashed. Without a
         * session prefix, the plain script name is hashed.
         */
        public String getHistoryName() {
            if (mGuiService == null)
                return ""; // need to have GuiService
            if (getGuiScriptService() == null)
                return "";

            String origKey = getGuiScriptService().getName();
            String id = getGuiScriptService().getId();
           
            // If the id starts with the session id, the key is built from the id without the
            // session id prefix and without the component name.
            String shellId = null;
            try {
               shellId = mGuiService.getSessionId();
            } catch (NullPointerException e) {
               T.raceError("SapInputField.MyTextField.getHistoryName() error getting sessionId", e);
            }
           
            if (shellId != null && id.startsWith(shellId)) {
               origKey = id.substring(shellId.length());
               // remove the part up to the next separator
               int pos = origKey.indexOf("/", 1);
               if (pos > 0)
                  origKey = origKey.substring(pos);
              
               // the leading information before the component name is the hash key used for history
               pos = origKey.indexOf(getGuiScriptService().getName());
               // If the name is found at position 0 or not at all, the key stays unchanged.
               if (pos > 0)
                  origKey = origKey.substring(0,pos);
            }

            // A null key is hashed as an empty string, so the result is never null.
            return GuiUtilities.getMd5HexString(origKey == null ? "" : origKey);
        }

        public boolean isHistoryActived() {
            // History needs both activateHistory and the base field's own condition.
            return mHistoryActive && super.isHistoryActived();
        }

        // KeyListener stuff
        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            int keyCode = e.getKeyCode();
            // Enter submits only while the history button is not pressed. propertyChange keeps it
            // pressed while the history popup is visible, so Enter is left to the popup then.
            if ((keyCode == KeyEvent.VK_ENTER) && (!mHistoryButton.getModel().isPressed())) {
                submit();
            } else if (!HistoryManager.isShowImmediately() && isHistoryActived()) {
                showHistoryPopup(e);
            }
        }

        public void keyReleased(KeyEvent e) {
        }

        public void destroy() {
            getDocument().removeUndoableEditListener(mUndoRedoListener);
            removeKeyListener(this);
            // The document listener was added only by activateAutoSubmit, so it is removed only in
            // that case.
            if (mAutoSubmit) {
                getDocument().removeDocumentListener(mHandler);
            }
        }

        // FocusListener stuff
        public void focusGained(FocusEvent e) {
            // setup HistoryInvoker
            if (mHistoryActive) {
                // On focus, this field registers itself as the history invoker, but only when
                // history was activated.
                mTextField.setHistoryInvoker(this);
            }
        }

        public void focusLost(FocusEvent e) {
        }

        public void propertyChange(PropertyChangeEvent evt) {
            if ("popupVisible".equals(evt.getPropertyName())) {
                // Mirrors the popup state onto the history button, which keyPressed and the toggle
                // rely on.
                mHistoryButton.getModel().setPressed(((Boolean) evt.getNewValue()).booleanValue());
            }
        }

        public UndoAction getUndoAction() {
            return mUndoAction;
        }

        public RedoAction getRedoAction() {
            return mRedoAction;
        }

        /**
         * An UndoAction undoes the last edit action.
         */
        public class UndoAction extends AbstractAction {

            public UndoAction() {
                super("Undo");
            }

            public void actionPerformed(ActionEvent evt) {
                try {

                    // Undo the last edit action.
                    if (mUndoRedoListener.getUndoManager().canUndo()) {
                        if (T.race("INP")) {
                            T.race("INP", traceNum() + "SapInputField.UndoAction.actionPerformed(ActionEvent) ["
                                    + getValue(Action.NAME) + "] " + evt);
                        }
                        mUndoRedoListener.getUndoManager().undo();
                    }

                    // Both actions are refreshed, because undoing makes a redo possible and
                    // changes the undo name.
                    updateUndoState(); // Update whether the undo action is enabled again.
                    mTextField.getRedoAction().updateRedoState(); // Update the redo label as the
                    // command was undone.
                } catch (CannotUndoException e) {
                    T.raceError("InputField UndoAction.actionPerformed()", e);
                }

            }

            public void updateUndoState() {
                if (mUndoRedoListener.getUndoManager().canUndo()) {
                    setEnabled(true);
                    putValue(Action.NAME, mUndoRedoListener.getUndoManager().getUndoPresentationName());
                }

                else {
                    setEnabled(false);
                    putValue(Action.NAME, "Undo");
                }
            }
        } // End class undo action

        /**
         * A RedoAction redoes the last undone edit action.
         */
        public class RedoAction extends AbstractAction {

            public RedoAction() {
                super("Redo");
            }

            public void actionPerformed(ActionEvent evt) {
                try {

                    // Redo the last edit action.
                    if (mUndoRedoListener.getUndoManager().canRedo()) {
                        if (T.race("INP")) {
                            T.race("INP", traceNum() + "SapInputField.RedoAction.actionPerformed(ActionEvent) ["
                                    + getValue(Action.NAME) + "] " + evt);
                        }
                        mUndoRedoListener.getUndoManager().redo();
                    }

                    // Redoing re-enables undo, so its name and state are refreshed as well.
                    updateRedoState(); // Update whether the redo action is enabled again.
                    mTextField.getUndoAction().updateUndoState(); // Update the undo label as the
                    // command was redone.
                } catch (CannotRedoException e) {
                    T.raceError("InputField RedoAction.actionPerformed()", e);
                }

            }

            public void updateRedoState() {

                if (mUndoRedoListener.getUndoManager().canRedo()) {
                    setEnabled(true);
                    putValue(Action.NAME, mUndoRedoListener.getUndoManager().getRedoPresentationName());
                }

                else {
                    setEnabled(false);
                    putValue(Action.NAME, "Redo");
                }

            }
        } // End class redo action

        /**
         * UndoRedoListener observes undoable edits ( UndoableEdit objects ) performed on the text
         * being edited. All UndoableEdits are collected in an UndoManager.
         * 
         * @see UndoManager 
         * @see UndoableEdit
         */
        protected class UndoRedoListener implements UndoableEditListener {

            private UndoManager mUndoManager = new UndoManager();

            public UndoRedoListener() {
            }

            public void undoableEditHappened(UndoableEditEvent e) {
                if (T.race("INP")) {
                    T.race("INP", traceNum() + "SapInputField.UndoRedoListener.undoableEditHappened(UndoableEditEvent)");
                }
                // UndoManager drops any edits still open for redo when a new edit arrives, so both
                // actions are refreshed.
                mUndoManager.addEdit(e.getEdit()); // Add the undoable edit to the manager.
                getUndoAction().updateUndoState();
                getRedoAction().updateRedoState();
            }

            public UndoManager getUndoManager() {
                return mUndoManager;
            }
        }

    }// End MyTextField subclass

    protected class Handler implements ActionListener, DocumentListener {
        private static final int kTypeSleep = 400;

        private Thread mTimedThread;

        // ActionListener..................................

        /**
         * Two cases here, as ActionListener is used for both, the mButton and mHistoryButton.
         */
        public void actionPerformed(ActionEvent e) {
            String com1 = e.getActionCommand();
            if (com1.equals(kButtonPressed)) {
                // This runs on the event thread, so the text is read directly. The new event keeps
                // the id, time and modifiers of the button event.
                fireInputFieldAction(new SubmitEvent(SapInputField.this, e, mTextField.getText()));
            } else if (com1.equals(kShowHistory)) {
                updateHistoryPopupVisibility();
            }
        }

        protected void updateHistoryPopupVisibility() {
            // Shows the popup only if the toggle is selected, history is active and not shown
            // immediately, and no popup is already up. Every other click hides it, so a second
            // click closes an open popup.
            if (mHistoryButton.isSelected() && !HistoryManager.isShowImmediately() && mTextField.isHistoryActived()
                    && !HistoryControl.isPopupVisible()) {
                mTextField.setHistoryInvoker(mTextField);
                mTextField.showHistoryPopup();
            } else {
                HistoryControl.hidePopup();
            }
        }

        // Implement methods of DocumentListener..................................
        /** Gives notification that there was an insert into the document. */
        public void insertUpdate(DocumentEvent e) {
            fireAutoSubmit(e);
        }

        /** Gives notification that a portion of the document has been removed. */
        public void removeUpdate(DocumentEvent e) {
            fireAutoSubmit(e);
        }

        /**
         * Gives notification that an attribute or set of attributes changed. Normally happens only
         * for styled documents (i.e. composition).
         */
        public void changedUpdate(DocumentEvent e) {
            fireAutoSubmit(e);
        }

        /**
         * Launches the timedThread. When it wakes up (after a sleep) it sends the event using the
         * method textChangedAWT().
         * 
         * @param evt
         *            DocumentEvent or null
         */
        public void fireAutoSubmit(final DocumentEvent evt) {
            // Cancelling first keeps at most one timer thread alive. This runs even when
            // auto-submit is off.
            stopTimedEvent();

            if (!mAutoSubmit)
                return;

            if (T.race("INP")) {
                T.race("INP", traceNum() + "SapInputField.fireAutoSubmit(DocumentEvent) called");
            }

            // Each document change restarts a 400 ms timer. Typing "abc" quickly therefore yields
            // one submit of the final text instead of three.
            mTimedThread = new Thread("TimedAutoSubmitEvent") {
                public void run() {
                    try {
                        Thread.sleep(kTypeSleep);
                        textChangedAWT(evt);
                    }
                    catch (InterruptedException e) {
                    }
                    // Reached both after a normal wake-up and after an interrupt.
                    mTimedThread = null;
                }
            };

            mTimedThread.start();
        }

        private void stopTimedEvent() {
            // join waits for the interrupted thread to exit, so it cannot clear mTimedThread after
            // a new thread has been assigned. Once the sleep has ended and the runnable has been
            // queued, interrupting no longer cancels that submit.
            Thread timedThread = mTimedThread;
            if (timedThread != null && timedThread.isAlive()) {
                timedThread.interrupt();

                try {
                    if (timedThread != null)
                        timedThread.join();
                } catch (InterruptedException e) {
                }
            }
        }

        private void textChangedAWT(final DocumentEvent evt) {
            // The timer runs off the event thread, so reading the document and submitting are
            // moved onto it. submit's postAWTwait then runs the runnable directly.
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    String text = null;
                    if (evt != null) {
                        text = GuiUtilities.getLeadingUncomposedText(evt.getDocument());
                    } else {
                        text = GuiUtilities.getLeadingUncomposedText(mTextField.getDocument());
                    }

                    submit(text);
                }
            });
        }

    } // End class Handler

    /*
     * The ActionEvent that is sent to the SapInputFieldListeners
     */
    public static class SubmitEvent extends ActionEvent {

        private String mText;

        public SubmitEvent(SapInputField source, int id, String command, String text) {
            super(source, id, command);
            mText = text;
        }

        public SubmitEvent(SapInputField source, ActionEvent e, String text) {
            super(source, e.getID(),e.getActionCommand(),e.getWhen(),e.getModifiers());
            mText = text;
        }

        public String getText() {
            return mText;
        }

        /**
         * A one-element array holding the submitted text, which may be null.
         */
        public Object[] getArgs() {
            Object[] o = new Object[1];
            o[0] = mText;
            return o;
        }
    }

    private void setupHistoryData(final MyTextField tf) {
        // set sessionId
        if (mGuiService != null && mGuiService.getSessionId() != null) {
            tf.putClientProperty("sessionId", mGuiService.getSessionId());
        }

        // set the other history properties
        String historyKey = tf.getHistoryKey();
        // An empty key, such as when no GuiService is set, clears the key and disables writing
        // history.
        if (historyKey != null && (!"".equals(historyKey))) {
            tf.putClientProperty("historyKey", historyKey);
            tf.putClientProperty("uiElementId", "SapInputField");
            tf.putClientProperty("write", Boolean.TRUE);
        } else {
            tf.putClientProperty("historyKey", null);
            tf.putClientProperty("write", Boolean.FALSE);
            tf.putClientProperty("uiElementId", null);
        }

        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapInputField.setupHistoryData>(MyTextField) historyKey= <" + historyKey + ">");
        }
    }

}
