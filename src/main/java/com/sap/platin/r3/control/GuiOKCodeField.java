package com.sap.platin.r3.control;

import com.sap.platin.base.history.HistoryComponentI;
import com.sap.platin.r3.api.GuiOKCodeFieldAutoI;
import com.sap.platin.r3.api.GuiOKCodeFieldProxyI;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;

/** A text field for okcode entry. 
 */

public class GuiOKCodeField extends GuiTextComponent implements GuiOKCodeFieldAutoI, GuiOKCodeFieldProxyI {
    /** Identifies source file */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiOKCodeField.java#4 $";

    // --- Constructor -----------------------------------------------------

    public GuiOKCodeField() {
        if (T.race("COM")) {
            T.race("COM", "new GuiOKCodeField");
        }
        // Delegates of this field are not cached.
        mCacheDelegate = false;
        super.setFont(Font.BOLD);
        set3DBorder(true); //default 3D, default border
        setChangeable(true);
        setOpened(true); // OKCodeFields are open by default
    } // GuiOKCodeField()

    /**
     *  Calculate the unique name of this control.
     *  We use the short unqualified name which is unique in the parent
     */
    protected void calculateName() {
        // The name is the id the parent container assigns to this child, with no separate original
        // name.
        mOriginalName = "";
        mName = getParentContainer().getIdForChild(this);
    } // calculateName

    //-----------------------------------------------------------------------
    // listeners
    public void attachListeners(Component component) {
        ((SAPOKCodeField) component).getTextField().addFocusListener(this);
        ((SAPOKCodeField) component).getTextField().addKeyListener(this);
        ((SAPOKCodeField) component).getTextField().addMouseListener(this);
        // Listeners sit on both the inner text field and the wrapper component, so events arrive
        // from either one.
        component.addKeyListener(this);
        component.addMouseListener(this);
        component.addFocusListener(this);
        attachUndoManager(component);
    }

    /**
     * Must remove exactly what attachListeners added, on both the text field and the wrapper, so
     * re-attaching does not double the callbacks.
     */
    public void detachListeners(Component component) {
        ((SAPOKCodeField) component).getTextField().removeFocusListener(this);
        ((SAPOKCodeField) component).getTextField().removeKeyListener(this);
        ((SAPOKCodeField) component).getTextField().removeMouseListener(this);
        component.removeKeyListener(this);
        component.removeMouseListener(this);
        component.removeFocusListener(this);
        detachUndoManager(component);
    }

    /**
     * return the real java class used to edit the gui object
     */
    public Class getEditorClass(int editorClassType) {
        Class editorClass = null;
        switch (editorClassType) {
            // Only editor types 0 and 2 have an editor class; every other type gets null.
            case 0:
            case 2:
                editorClass = SAPOKCodeField.class;
                break;
            default:
                break;
        }
        return editorClass;
    } // getEditorClass

    /**
     * return the real java class used to display the gui object
     */
    public Class getRendererClass(int rendererClassType) {
        Class rendererClass = null;
        switch (rendererClassType) {
            // Only renderer types 0 and 1 have a renderer class; every other type gets null.
            case 0:
            case 1:
                rendererClass = SAPOKCodeField.class;
                break;
            default:
                break;
        }
        return rendererClass;
    } // getRendererClass

    /** 
      * Returns textual contents directly from the text component.
      * @see #getTextValue
      */
    public String getText() {
        // The live text of the field is preferred. The model value is used only while no component
        // exists.
        SAPTextFieldI theTextField = delegate();
        String retVal = null;
        if (theTextField == null) {
            retVal = getTextValue(); // Return value that will be transported to SAP
        }
        else {
            retVal = theTextField.getText();
        } // else
        return retVal;
    }//getText

    /** 
     * Returns if the history can be written
     */
    protected boolean canWriteHistory() {
        return true;
    } // canWriteHistory

    /** 
     * Method to get changed entries from the edit component and put them in our model
     * Subclasses that has more complex objects must overide this method.
     */
    public void setupFromEditor(java.awt.Component editor) {
        if (editor != null) {
            // The text is read from the current delegate, not from the editor argument.
            setTextValue(delegate().getText());
        }
    }//setupFromEditor

    // ----------------------------------------------------------------
    // interface to be implemented by derived classes
    /** To implement GuiComponentI
     * Reset the bounds of the gui after the Component is created and inserted into 
     * the containment hierarchy. 
     */
    public Rectangle resetGuiBounds(Component c) {
        // Returning null leaves the bounds unchanged.
        return null;
    }

    //----------------------------------------------------------------
    // implement GuiComponentImplI

    protected void setupComponentImpl(Component c) {
        if (c instanceof JComponent) {
            // The system and theme names are copied to the field only when both the session root
            // and its info are available.
            GuiSessionRootI sessionRoot = ((GuiParentInfo) mParentInfo).getSessionRoot();
            if (sessionRoot != null) {
                mSessionInfo = sessionRoot.getInfo();
                if (mSessionInfo != null) {
                    ((SAPOKCodeField) c).setSystemName(mSessionInfo.getSystemName());
                    ((SAPOKCodeField) c).setThemeName(mSessionInfo.getTheme());
                }
            }
        }

        if (c == null)
            return;
        JTextField tf = ((SAPOKCodeField) c).getTextField();
        setupHistoryData(tf);

        // Text
        if (!getTextValue().equals(tf.getText())) {
            // Written only when different, so an unchanged value does not fire document events or
            // reset the caret.
            tf.setText(getTextValue());
        }
        // enabled
        if (tf.isEnabled() != (isChangeable())) {
            // The enabled state follows the changeable flag.
            tf.setEnabled(isChangeable());
        }
        // history
        if (tf instanceof HistoryComponentI) {
            ((HistoryComponentI) tf).setHistoryName(getHistoryKey());
        }

        tf.putClientProperty("write", Boolean.TRUE);
        setupVisibility(c);
    } // setupComponent

    /**
     * Returns the inner text field of the SAPOKCodeField, or null before the component exists.
     */
    protected SAPTextFieldI delegate() {
        SAPTextFieldI textField = null;
        if (mAWTComponent != null) {
            textField = (SAPTextFieldI) ((SAPOKCodeField) mAWTComponent).getTextField();
        }
        return textField;
    }

    protected SAPOKCodeField getSAPOKCodeField() {
        return (SAPOKCodeField) mAWTComponent;
    }

    //---------------------------------------
    // registry stuff
    /** Register the current instance in the focussed Component registry
     * @see GuiComponentI
     */
    public void registerFocussedComponent() {
    }

    // -------------------------------------------------------------------
    // methods for interface implementations from this level upwards

    // implement GuiFocusProxyI
    protected void requestAWTFocus(boolean defaultFocus) {
        if (delegate() != null) {
            // The caret goes to the end of the text before focus is requested.
            delegate().setCaretPosition(delegate().getText().length());
            delegate().requestFocusInWindow();
        }
    }

    /*
     * Removes the icon corresponding with the okcode value (if any)
     */
    public void removeIcon() {
        getSAPOKCodeField().removeIcons();
    }

    /**
     * Only arms a pressed icon button instead of the normal press handling
     * of the text component.
     */
    public void mousePressed(MouseEvent e) {
        Object source = e.getSource();
        // No press handling of the text component runs here; presses on sources other than buttons
        // are ignored.
        if (source instanceof JButton) {
            ((JButton) source).getModel().setArmed(true);
        }
    }

    public void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
    }

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }

    public void setOpened(boolean opened) {
        // Without a component this call has no effect.
        if (getSAPOKCodeField() != null) {
            getSAPOKCodeField().setOpened(opened);
        }
    }

    public boolean isOpened() {
        if (getSAPOKCodeField() != null)
            return getSAPOKCodeField().isOpened();
        // Reports open while no component exists, matching the open default.
        return true;
    }

} // class GuiOKCodeField
