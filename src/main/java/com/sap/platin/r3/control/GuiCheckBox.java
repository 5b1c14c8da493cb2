package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.api.GuiCheckBoxAutoI;
import com.sap.platin.r3.api.GuiCheckBoxProxyI;
import com.sap.platin.r3.api.event.GuiToggleButtonAction;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.control.sapawt.SAPCheckBox;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.undo.GuiUndoManager;
import com.sap.platin.r3.control.undo.GuiUndoableCheckBox;
import com.sap.platin.r3.personas.api.PersonasGuiCheckBoxI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnBlurEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnFocusEvent;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.event.UndoableEditEvent;

/**
 * The GUI peer of the <CODE>SAPCheckBox</CODE> control.
 * <P>Another difference to the parent class is the UIManager
 * property <CODE>CheckBox.borderWidth</CODE>, which is used to calculate
 * the position of the focus rectangle. This implies an additional border
 * around the checkbox, too.</P>
 * @see com.sap.platin.r3.control.sapawt.SAPCheckBox
 *
 */
public class GuiCheckBox extends GuiToggleButton implements GuiCheckBoxAutoI, GuiCheckBoxProxyI {
    /**
     * Perforce version information.
     */
    static final public String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiCheckBox.java#7 $";

    /* boolean which keeps track of if the "selected" value read from
       Personas has been applied or not. Needed to avoid setting the 
       selected value in case it has been changed since last setup, but
       of course still use the Personas value e.g. for the first setup. This
       variable needs to be reset when the ScriptingID changes. */
    private boolean mPersonasSelectedApplied = false;

    /**
     * Cleans up this object and all child objects.
     */
    public void cleanUp() {
        super.cleanUp();
        
        // Clearing the flag lets the next setup apply the Personas selected value again.
        mPersonasSelectedApplied = false;
    }

    /**
     * Sets the selected state of this object.
     */
    public void setSelected(boolean toggle) {
        super.setSelected(toggle);
        // An action event reaches the parent container only while mFlushing is set and
        // isChanging() is false. Other calls only update the state.
        if (mFlushing && !isChanging()) {
            GuiToggleButtonAction ev = new GuiToggleButtonAction(this, toggle);
            getParentContainer().guiEventOccurred(ev);
        }
    }
    
    /**
     * Saves the old state of this <CODE>GuiCheckBox</CODE> as an undoable
     * edit in the undo manager of its frame window.
     */
    protected void saveUndoState(boolean isSelected) {
        super.saveUndoState(isSelected);

        // The undo manager is taken from the frame window, so getWindow() must return a
        // GuiFrameWindow.
        GuiUndoManager theManager = ((GuiFrameWindow)getWindow()).getUndoManager();
        theManager.undoableEditHappened(new UndoableEditEvent(this, new GuiUndoableCheckBox(this, isSelected)));
        
        // Checking the trace first avoids building the message when tracing is off.
        if (T.race("UNDO")) { T.race("UNDO", "CheckBox: selected=" + isSelected); }
    }

    /**
     * Attaches my listeners to the passed <code>Component</code>.
     */
    public void attachListeners(Component component) {
        component.addKeyListener(this);
        component.addMouseListener(this);
        component.addFocusListener(this);
        
        // Only buttons fire action events. detachListeners must mirror these registrations.
        if (component instanceof AbstractButton) {
            ((AbstractButton)component).addActionListener(this);
        }
    }

    /**
     * Detaches my listeners from the passed <code>Component</code>.
     */
    public void detachListeners(Component component) {
        component.removeKeyListener(this);
        component.removeMouseListener(this);
        component.removeFocusListener(this);
        
        if (component instanceof AbstractButton) {
            ((AbstractButton)component).removeActionListener(this);
        }
    }

    /**
     * Returns the icon as designed.
     * @return may be null
     */
    public String getIcon() {
        return mIconString;
    }

    /**
     * Returns this object's cell type.
     * @return GuiEditableComponentI.CellType#Checkbox
     */
    public GuiEditableComponentI.CellType getCellType() {
        return GuiEditableComponentI.CellType.Checkbox;
    }

    /**
     * Sets the icon
     * @param name icon name, may be null.
     */
    public void setIcon(String name) {
        mIconString = name;
        // A blank or whitespace-only name removes the icon, but mIconString keeps the name as
        // given.
        if ((name == null) || name.trim().equals("")) {
            // Remove icon
            if (mIcon != null) {
                mIcon = null;
                // Without a delegate only the fields change. setupComponentImpl later passes mIcon
                // to the renderer.
                if (delegate() != null) {
                    SAPCheckBox rb = (SAPCheckBox)delegate();
                    rb.removeSapIcon();
                    resetGuiBounds();
                }
            }
        } else {
            // Set icon
            mIcon = GuiBitmapMgr.getIcon(name);
            if (delegate() != null) {
                SAPCheckBox rb = (SAPCheckBox)delegate();
                // The delegate is updated only when GuiBitmapMgr resolves the name to an icon.
                if (mIcon != null) {
                    rb.setSapIcon(mIcon);
                    resetGuiBounds();
                }
            }
            
        }
    }

    /**
     * Returns the border width used for various drawing operations, e.g.
     * calculating the position of the focus rectangle.
     * <P>The width used by this object is retrieved from the UIManager
     * property <CODE>CheckBox.borderWidth</CODE>.</P>
     */
    public int getBorderWidth() {
        // UIManager.getInt returns 0 when the key is missing or is not an Integer.
        int result = UIManager.getInt("CheckBox.borderWidth");
        
        return result;
    }

    /**
     * Setup this object from the given editor.
     */
    public void setupFromEditor(Component editor) {
        if (editor != null) {
            super.setupFromEditor(editor);
            // The editor must be a SAPCheckBoxRenderer. A null editor leaves the state unchanged.
            mSelected = ((SAPCheckBoxRenderer)editor).isSelected();
        }
    }

    public PersonasGuiCheckBoxI getPersonasObject() {
        return (PersonasGuiCheckBoxI)super.getPersonasObject();
    }

    public void setScriptingID(String _scriptingID) {
        // The flag is reset only when an existing ID changes to a different one. The first
        // assignment from null keeps a value already applied.
        if ((getScriptingID()!=null)&&(!getScriptingID().equals(_scriptingID))) {
            mPersonasSelectedApplied = false;
        }
        super.setScriptingID(_scriptingID);
    }

    //
    // This method is called when the methods of the private/public RendererInterface
    // shall have effect on the Swing component which is behind the Renderer/Editor
    //
    /**
     * Setup the user interface component <CODE>c</CODE> from this <CODE>
     * GuiCheckBox</CODE> object.
     */
    protected void setupComponentImpl(Component c) {
        // Returning before super leaves the superclass setup untouched for a null component.
        if (c == null) {
            return;
        }

        super.setupComponentImpl(c);

        SAPCheckBoxRenderer checkboxRenderer = (SAPCheckBoxRenderer)c;
        String text = getText();
        boolean enabled = isChangeable();
        boolean selected = mSelected;

        // Personas override
        PersonasGuiCheckBoxI personasObj = getPersonasObject();
        if (personasObj != null) {
            if (personasObj.getText() != null) {
                text = personasObj.getText();
            }
            if (personasObj.isEnabled() != null) {
                enabled = personasObj.isEnabled().booleanValue();
            }
            // The Personas selected value is applied only once per scripting ID, so a state the
            // user changed after the first setup is not overwritten on later setups. Text, enabled
            // state and tooltip are overridden on every call.
            if (personasObj.isSelected() != null && !mPersonasSelectedApplied) {
                selected = personasObj.isSelected().booleanValue();
                mPersonasSelectedApplied = true;
            }
            if (personasObj.getTooltip() != null) {
                checkboxRenderer.setToolTipText(personasObj.getTooltip());
            }
        }

        if (!text.equals(checkboxRenderer.getText())) {
            checkboxRenderer.setText(text);
        }
        if (checkboxRenderer.isEnabled() != enabled) {
            checkboxRenderer.setEnabled(enabled);
        }
        if (checkboxRenderer.isSelected() != selected) {
            checkboxRenderer.setSelected(selected);
        }
        // This compares references, so a different Icon object is always pushed to the renderer.
        if (checkboxRenderer.getSapIcon() != mIcon) {
            checkboxRenderer.setSapIcon(mIcon);
        }
        // This compares references, so any other Insets instance is replaced, even one with equal
        // values.
        if (checkboxRenderer.getMargin() != EMPTY_INSETS) {
            checkboxRenderer.setMargin(EMPTY_INSETS);
        }

        if (isInList()) {
            if (getBackColor() != checkboxRenderer.getListColorBackground()) {
                checkboxRenderer.setListColorBackground(getBackColor());
            }
        } else {
            // Outside a list the background is reset to -1 on every setup, without checking the
            // current value.
            checkboxRenderer.setListColorBackground(-1);
        }

        setupR3Flags(checkboxRenderer);
        checkboxRenderer.realizeConfiguration();
    }

    // Method to setup flags in the renderer
    protected void setupR3Flags(SAPCheckBoxRenderer checkboxRenderer) {
        checkboxRenderer.setContext(getContext());
    }


    /**
     * Set up a new ECL editor. Since this control is easy the implementation
     * does nothing.
     */
    public void editorStarted(Component c) {
    }

    /**
     * Dismantle the ECL editor. Since this control is easy the implementation
     * does nothing
     */
    public void editorStopped(Component c) {
    }

    public Class<?> getEditorClass() {
        return getEditorClass(0);
    }

    /**
     * The type argument is ignored, so editor and renderer are always the same class.
     */
    public Class<?> getEditorClass(int editorClassType) {
        return getRendererClass();
    }

    public Class<?> getRendererClass() {
        return getRendererClass(0);
    }

    public Class<?> getRendererClass(int rendererClassType) {
        return SAPCheckBoxRenderer.class;
    }

    /**
     * Returns the width of the icon.
     * @return 0 if the icon is null
     */
    public int getIconWidth() {
        // This is the look-and-feel checkbox glyph, not the icon set via setIcon.
        Icon icon = (Icon)UIManager.get("CheckBox.icon");
        return (icon == null) ? 0 : icon.getIconWidth();
    }

    /**
     * Fired when the event occurs. Setup the control from
     * its peer to get the updated values in this object.
     * @param e event to be fired
     */
    public void actionPerformed(ActionEvent e) {
        T.race("GCB", "GuiCheckBox.actionPerformed: " + e);
        // Reading the new state from the renderer first means mSelected already holds the clicked
        // value when the superclass handles the action. The source must be a SAPCheckBoxRenderer,
        // because setupFromEditor casts it.
        setupFromEditor((JToggleButton)e.getSource());
        super.actionPerformed(e);
    }

    /**
     * The flavor's script of the focus (onFocus) runs when the check box gets the focus.
     */
    public void focusGained(FocusEvent e) {
        super.focusGained(e);
        if (getPersonasObject() != null && getPersonasObject().getOnFocus() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnFocusEvent(this, getPersonasObject().getOnFocus()));
        }
    }

    /**
     * The flavor's script of the blur (onBlur) runs when the check box loses the focus.
     */
    public void focusLost(FocusEvent e) {
        super.focusLost(e);
        if (getPersonasObject() != null && getPersonasObject().getOnBlur() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnBlurEvent(this, getPersonasObject().getOnBlur()));
        }
    }

    public GuiCollection dumpState(String part) {
        GuiControlState state = new GuiControlState();
        state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
        state.addEntry("GPR", "text", getText());
        state.addEntry("GPR", "selected", new Boolean(isSelected()));
        
        return (GuiCollection)state.getState();
    }
    
}
