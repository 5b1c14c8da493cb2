package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.r3.api.GuiPasswordFieldAutoI;
import com.sap.platin.r3.api.GuiPasswordFieldProxyI;
import com.sap.platin.r3.control.sapawt.SAPPasswordField;

import java.awt.Component;

import javax.swing.JPasswordField;

public class GuiPasswordField extends GuiTextField implements GuiPasswordFieldAutoI, GuiPasswordFieldProxyI {
    /** identifies the source code */
    public final static String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiPasswordField.java#3 $";

    /*-----------------------------------------------------------------------
     * listeners
     */
    public void attachListeners(Component component) {
        // Unlike the other text fields shown, no undo manager is attached, and detachListeners
        // mirrors this exact set.
        component.addKeyListener(this);
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
        component.addFocusListener(this);
    }

    public void detachListeners(Component component) {
        component.removeKeyListener(this);
        component.removeMouseListener(this);
        component.removeMouseMotionListener(this);
        component.removeFocusListener(this);
    }

    /**
     * Creates the cell editor for the field, which is the same as the renderer.
     * @return the created editor component.
     */
    public Component createDefaultEditor() {
        // Editor and renderer are the same cached component class.
        return createDefaultRenderer();
    }

    /**
     * Creates the cell renderer for the field through the object cache.
     * @return the created renderer component.
     */
    public Component createDefaultRenderer() {
        return (Component) GuiObjectCache.createObject(getEditorClass(), mCacheDelegate);
    }

    //----------------------------------------------------------------
    // methods to be implemented by GuiVComponent
    public Class<?> getEditorClass(int editorClassType) {
        // SAPPasswordField is used for every editor and renderer type.
        return SAPPasswordField.class;
    }

    public Class<?> getRendererClass(int rendererClassType) {
        return getEditorClass(rendererClassType);
    }

    //----------------------------------------------------------------
    // implement GuiComponentImplI
    protected void setupComponentImpl(Component c) {
        if (c == null)
            return;

        super.setupComponentImpl(c);
        JPasswordField pf = (JPasswordField) c;
        // The echo character is forced to '*' regardless of the inherited setup.
        if (pf.getEchoChar() != '*') {
            pf.setEchoChar('*');
        }
    }

    /**
     * Left empty so password input never reaches the history.
     */
    protected void updateHistory() {
    }

    public void setIconDefinition(String iconDefinition) {
    }

    public void setIconType(int iconType) {
    }

    /**
     * Sets the text of this field to 'text', or null (deletes the value).
     */
    public void setText(char[] textAsChar) {
        // A null array clears the field, the same as a null string.
        setText(textAsChar == null ? null : new String(textAsChar));
    }

    /**
     * Sets the text of this field to 'text', or null (deletes the value).
     * The text is cut to the maximum length and the caret is placed at its end.
     */
    @Deprecated
    public void setText(String text) {
        int caretPos = 0;

        // Null or "?" clears the field and leaves the caret at 0.
        if (text == null || text.equals("?")) {
            super.setText("");
        }
        else {
            // Text longer than the maximum length is cut. For example, with a maximum of 8,
            // "abcdefghij" becomes "abcdefgh" and the caret goes to 8.
            if (text.length() > getMaxLength()) {
                text = text.substring(0, getMaxLength());
            }

            super.setText(text);

            caretPos = text.length();
        }

        setCaretPosition(caretPos);
    }

    public void setListColorForeground(int forecolor) {
    }

    public void setListColorBackground(int backcolor) {
    }

    /**
     * Highlighting of GuiPasswordField is not supported.
     */
    public void setHighlighted(boolean highlighted) {
    }

    /**
     * OutputField (selectionlist or droplist) is not supported by GuiPasswordField.
     */
    public void setOutputField(int fieldtype) {
    }

    /**
     * The state of a password field is not dumped.
     */
    public GuiCollection dumpState(String part) {
        // Always an empty collection, so no field content appears in a state dump.
        return new GuiCollection();
    }

} // class GuiPasswordField
