package com.sap.components.controls.toolbarcontainer;

import com.sap.components.controls.inputfield.SapInputField;
import com.sap.guiservices.GuiServiceI;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;

/**
 * Input field used inside the toolbar container.
 */
public class SapTBInputField extends SapInputField implements SapTBInputFieldAbapI, SapTBComponentI {
    /**
     * An mWidth of zero or less means no usable width was set; getWidthAbap then falls back to
     * kWIDTH.
     */
    private String    mFcode;
    private int       mWidth;

    private static final String kSEARCHICON = "@13@";
    private static final int kWIDTH = 10;

    public SapTBInputField() {
        // no border around the input field
        setBorder(null);
        // The width starts at 10 characters. The label calls below go through super, because this
        // class's own setLabelText and setLabelWidth only log a warning and would leave the label
        // untouched.
        setWidthAbap(kWIDTH);
        // we do NOT support the label thing
        super.setLabelText("");
        super.setLabelWidth(0);
    }

    /**
     * Used by the toolbar control. Sets the correct image and calls
     * super.activateFindButton().
     *
     * @see com.sap.components.controls.inputfield.SapInputField#activateFindButton()
     */
    public void activateFindButton() {
        // The icon is set before the base class activates the button, so the find button shows the
        // search icon.
        setIconAbap(kSEARCHICON);
        super.activateFindButton();
    }

    /**
     * gives the bean subtype.
     *
     * @return The subtype of the bean
     */
    public String getBeanSubtype() {
        return SapTBInputFieldWrapper.getBeanSubtype();
    }

    /**
     * get the function code of the toolbar inputfield
     */
    public String getFcode() {
        return mFcode;
    }

    /**
     * set function code (given from abap)
     */
    public void setFcode(String _fcode) {
        mFcode = _fcode;
    }

    public String getTextAbap() {
        return getText();
    }

    public void setTextAbap(String _text) {
        setText(_text);
    }

    /** our own get tooltip operation, to fulfil common ABAP API */
    public String getTooltipAbap() {
        return getToolTipText();
    }

    /** our own set tooltip operation, to fulfil common ABAP API */
    public void setTooltipAbap(String _tooltip) {
        setToolTipText(_tooltip);
    }

    /** get the icon inside the input field */
    public String getIconAbap() {
        // Always returns null, even after setIconAbap. The icon is only forwarded to the button.
        return null;
    }

    /**
     * set the icon inside the input field
     */

    public void setIconAbap(String _icon) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.setIconAbap() <" + _icon + ">");
        }
        super.setButtonIcon(_icon);

    }

    /** get the width of the tb inputfield field */
    public int getWidthAbap() {
        // Falls back for zero or negative values. For example, setWidthAbap(0) gives
        // getWidthAbap() == 10, and setWidthAbap(25) gives 25.
        return mWidth > 0 ? mWidth : kWIDTH;
    }

    /** set the width of the tb inputfield field */
    public void setWidthAbap(int _width) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.setWidthAbap() width: " + _width);
        }
        // The width is only stored here. It is applied as text columns in setupComponentImpl, so a
        // later change has no effect until setup runs again.
        mWidth = _width;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling also makes the field not changeable, and enabling makes it changeable again.
        setChangeable(enabled);
    }

    /* disable label outfit */
    public String getLabelText() {
        // Always empty, matching the label cleared in the constructor.
        return "";
    }

    /* disable label outfit */
    @Deprecated
    public void setLabelText(String _labelText) {
        T.raceWarning("SapTBInputField.setLabelText() is deprecated! call ignored");
    }

    /* disable label outfit */
    @Deprecated
    public void setLabelWidth(int _labelWidth) {
        T.raceWarning("SapTBInputField.setLabelWidth() is deprecated! call ignored");
    }

    // get gui service
    public GuiServiceI getGuiService() {
        return super.getGuiService();
    }


    public void addSapTBInputFieldListener(SapTBInputFieldListener listener) {
        listenerList.add(SapTBInputFieldListener.class, listener);
    }

    /**
     * Removes a SapTBInputFieldListener
     */
    public void removeSapTBInputFieldListener(SapTBInputFieldListener listener) {
        listenerList.remove(SapTBInputFieldListener.class, listener);
    }

    /**
     * Submits the current input text extended by the fcode to all registered SapTBInputFieldListeners
     *
     * <br/>Overriding the base class in order to send extra fcode parameter
     */
    protected void submit(final String text) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.submit(String) called");
        }
        if (T.race("STC")) {
            T.race("STC", traceNum() + "SapTBInputField.submit(String) called");
        }
        // The event reads the fcode from this field when it is built. A setFcode call made after
        // this point does not change this event.
        final SubmitEventTB event = new SubmitEventTB(this, ActionEvent.ACTION_PERFORMED, "submit", text);
        postAWTwait(new Runnable() {
            public void run() {
                fireInputFieldAction(event);
            }
        });
    }

    /**
     * Notifies all registered SapTBInputFieldListeners of the event,
     * unless the frontend is locked.
     */
    protected synchronized void fireInputFieldAction(ActionEvent event) {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.fireInputFieldAction(ActionEvent) <" + event + ">");
        }

        // While the frontend is locked, the submit is dropped, not queued for later.
        if (isLocked()) {
            if (T.race("INP")) {
                T.race("INP", " *** event not sent because frontend is locked! ***");
            }
            return;
        }
        // Guaranteed to return a non-null array
        Object[] ll = listenerList.getListeners(SapTBInputFieldListener.class);
        // Process the listeners first to last
        for (int i = 0; i < ll.length; i++) {
            ((SapTBInputFieldListener) ll[i]).handleSubmit(event);
        }

    }


    public void setupComponentImpl() {
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.setupComponentImpl() called");
        }
        // The base setup runs first, and the column count is set after it.
        super.setupComponentImpl();

        // trying to resize the field to match the number
        // of characters given in the setWidthAbap() call
        if (T.race("INP")) {
            T.race("INP", traceNum() + "SapTBInputField.setupComponentImpl() width: " + getWidthAbap());
        }
        // The column count equals the character width. With the default width that is 10 columns.
        getTextField().setColumns((getWidthAbap()));
    }

    /**
     * The Event that is passed to all registered SapTBInputFieldListeners
     * when the string in the SapTBInputField is submitted.
     *
     */
    public static class SubmitEventTB extends SubmitEvent {
        /**
         * Null when the source field has no fcode set.
         */
        private String mFcode;

        /**
         * Takes the fcode as an argument. The other two constructors read it from the source
         * field.
         */
        public SubmitEventTB(SapTBInputField source, SubmitEvent se, String fcode) {
            super(source, se, se.getText());
            mFcode = fcode;
        }

        public SubmitEventTB(SapTBInputField source, int id, String command, String text) {
            super(source, id, command, text);
            mFcode = source.getFcode();
        }

        public SubmitEventTB(SapTBInputField source, ActionEvent e, String text) {
            super(source, e, text);
            mFcode = source.getFcode();
        }

        /**
         * Returns two elements: the text first, then the fcode, which may be null.
         */
        public Object[] getArgs() {
            Object[] o = {getText(), mFcode};
            return o;
        }
    }


}
