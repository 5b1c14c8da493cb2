package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.api.GuiRadioButtonAutoI;
import com.sap.platin.r3.api.GuiRadioButtonProxyI;
import com.sap.platin.r3.api.event.GuiToggleButtonAction;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.control.sapawt.SAPRadioButton;
import com.sap.platin.r3.control.sapawt.SAPRadioButtonRenderer;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasGuiRadioButtonI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnBlurEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnFocusEvent;
import com.sap.platin.r3.util.GuiButtonGroup;
import com.sap.platin.r3.util.GuiButtonGroupItemI;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiParentInfo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Implementation of the "RadioButton" GUI element.
 */
public class GuiRadioButton extends GuiToggleButton
                            implements GuiRadioButtonAutoI,
                                       com.sap.platin.r3.control.GuiRadioButtonI,
                                       GuiButtonGroupItemI,
                                       GuiRadioButtonProxyI {
    static public final String _perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiRadioButton.java#14 $";

    /**
     * Set only while no Personas proxy exists and mGroupId is not -1. It is cleared when the
     * button leaves its parent or when its key no longer matches.
     */
    private GuiButtonGroup mButtonGroup;
    /**
     * Contains the button's group.
     */
    private int mGroupId = -1;
    /**
     * Cached group key. As long as mGroupId and Pid doesn't change the cached
     * groupKey is also valid.
     */
    private String mGroupKey = null;
    /**
     * Whether the "selected" value of the Personas object has already been
     * applied during setup; it is applied only once.
     */
    private boolean mPersonasSelectedApplied = false;

    /**
     * Cleans up this button and resets the applied Personas selected state.
     */
    @Override
    public void cleanUp() {
        super.cleanUp();
        // Reset after the superclass cleanup so that the next setup applies the Personas selected
        // value again.
        mPersonasSelectedApplied = false;
    }

    /**
     * Selects the button.
     */
    public void select() {
        setSelected(true);
    }

    /**
     * Used when radiobutton is used within tables and other editable controls
     * in order to find the correct way to render.
     * @return the CellType for this editable GUI control
     */
    @Override
    public GuiEditableComponentI.CellType getCellType() {
        return GuiEditableComponentI.CellType.RadioButton;
    }

    /**
     * Implemented from super class GuiToggleButton to handle special case for
     * Personas proxy objects: the selected value is only set if no Personas
     * proxy write is active.
     *
     * @param toggle The new value of the selected property.
     */
    @Override
    public void doSetSelected(boolean toggle) {
        // For a Personas proxy, a selection change is dropped while a proxy write is active.
        // Otherwise it is applied as is.
        if (isPersonasProxy()) {
            if (! getSessionRoot().isPersonasProxyWriteActive()) {
                // Update because no Personas proxy write is active
                setSelected(toggle);
            }
        } else {
            // No proxy, set always simple selected value
            setSelected(toggle);
        }
     }

    /**
     * Listen to keyboard and mouse events.
     *
     * @param component The visual representation used in the UI.
     */
    @Override
    public void attachListeners(Component component) {
        // Sets-up listeners
        component.addKeyListener(this);
        component.addMouseListener(this);
        component.addFocusListener(this);

        // Action listeners for this component
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).addActionListener(this);
        }
    }

    /**
     * Deregisters all listeners from the GUI component.
     *
     * @param component The visual representation used in the UI.
     */
    @Override
    public void detachListeners(Component component) {
        // Removes listeners
        component.removeKeyListener(this);
        component.removeMouseListener(this);
        component.removeFocusListener(this);

        // Action listeners for this component
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).removeActionListener(this);
        }
    }

    /**
     * Sets the radio button group id for this radio button.
     */
    @Override
    public void setGroupId(int groupId) {
        if (com.sap.platin.trace.T.race("COM")) {
            com.sap.platin.trace.T.race("COM", "GuiRadioButton.setGroupId(" + groupId + ")");
        }

        // Only the cached key is cleared here; membership is left alone. The group is joined during
        // the next setupComponentImpl, through setupButtonGroup.
        if (mGroupId != groupId) {
            mGroupKey = null;
        }
        mGroupId = groupId;
    }

    /**
     * Retrieve the current radio button group id.
     *
     * @return The radio button group id, default (no group) is "-1".
     */
    @Override
    public int getGroupId() {
        return mGroupId;
    }

    /**
     * When a new parent is set - its either set to belong to a ButtonGroup, or
     * if its set to null, its removed from the possible ButtonGroup that was
     * set.
     *
     * @param container The conainer used for the parent.
     * @param parentInfo Additional information from the parent.
     *
     * @see GuiButtonGroup
     */
    @Override
    public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
        // Leaving a parent removes the button from its group before super.setParent runs. That way
        // the user area used is the one the button was added to.
        if (container == null) {
            // Release from button group
            GuiParentInfo pi = getParentInfo();
            if (pi != null && mButtonGroup != null) {
                GuiUserArea ua = pi.getUserArea();
                ua.removeFromButtonGroup(mButtonGroup.getGroupId(), this);
                mButtonGroup = null;
                mGroupKey = null;
            }
        }

        super.setParent(container, parentInfo);
    }

    /**
     * Calling this method ensures that this item belongs to the correct button
     * group <B>or</b> if it does not belong to any button group, it should
     * do so.
     */
    private void setupButtonGroup() {
        GuiParentInfo pi = getParentInfo();

        // The parent info is expected to be present here. A missing PersonasManager counts as no
        // proxy.
        PersonasManager pm = pi.getSessionRoot().getPersonasManager();
        // With a proxy, grouping is skipped entirely, so any existing mButtonGroup is kept
        // unchanged.
        boolean hasProxy = (pm != null && pm.proxyExists(getScriptingID()) != null);

        // Only if no proxy exists, consider button group!
        if (!hasProxy) {

            GuiUserArea ua = pi.getUserArea();
            // First case, we already belong to a group, but its key is not the
            // current one
            if (mButtonGroup != null && !(mButtonGroup.getGroupId().equals(getGroupKey()))) {
                ua.removeFromButtonGroup(mButtonGroup.getGroupId(), this);
                mButtonGroup = null;
                mGroupKey = null;
            }

            // Make sure that we belong to the current groupId
            if (mButtonGroup == null && mGroupId != -1) {
                mButtonGroup = ua.addToButtonGroup(getGroupKey(), this);
            }
        }
    }

    /**
     * The key is used to globally describe the button group.
     *
     * The key is based upon the full Pid, a marker (to avoid collisions) and
     * the group id.
     *
     * @return The group's key
     */
    private String getGroupKey() {
        // The cached key is rebuilt only after mGroupKey is set to null. This happens on parent
        // release and on a group change.
        if (mGroupKey == null) {
            // Do not cut Pid, nothing to do when possible conflicts cause
            // false button groups
            mGroupKey = getParentId() + "[" + mGroupId + "]";
        }
        return mGroupKey;
    }

    /**
     * Returns the current instance of the button group for this radio button.
     *
     * @return The current button group for the radio button or null if no group has been defined.
     */
    public GuiButtonGroup getButtonGroup() {
        return mButtonGroup;
    }

    /**
     * If ScriptingID is set to another value, the selected value of the
     * Personas object is applied again on the next setup.
     */
    @Override
    public void setScriptingID(String _scriptingID) {
        // The flag is reset only when an existing id changes to a different value. A first
        // assignment from null, or the same id again, keeps it.
        if ( getScriptingID() != null && ! getScriptingID().equals(_scriptingID) ) {
            mPersonasSelectedApplied = false;
        }
        super.setScriptingID(_scriptingID);
    }

    /**
     * Returns Personas object if available.
     *
     * @return PersonasGuiRadioButtonI object if defined or null.
     */
    @Override
    public PersonasGuiRadioButtonI getPersonasObject(){
        return (PersonasGuiRadioButtonI)super.getPersonasObject();
    }

    /**
     * Implementation (overrides GuiComponent)
     *
     * Copies the radio button-specific properties from the source object.
     * @param from source object from which properties are to be copied
     */
    @Override
    public void preCopyProperties(BasicComponentI from) {
        super.preCopyProperties(from);
        // get radio button specific properties only for guiRadioButton objects
        if (from instanceof GuiRadioButton) {
            // private properties
            mGroupKey = ((GuiRadioButton)from).getGroupKey();
        }
    }

    /**
     * Implementation (overrides GuiComponent)
     * After copying the properties, marks this button as selected in its
     * button group if it is selected.
     * @param from source object from which properties are to be copied
     */
    @Override
    public void postCopyProperties(BasicComponentI from) {
        super.postCopyProperties(from);
        // Reasserts the copied selection in the group so that the other members are deselected.
        if (mButtonGroup != null && mSelected) {
            mButtonGroup.setSelectedItem(this);
        }
    }

    /**
     * Reset value to _ORIGINAL_ scripting one.
     * Implementation (overrides GuiComponent)
     * @param personasManager personas shadow data store
     */
    @Override
    public void setProxyStateToOriginalControl(PersonasManager personasManager)
    {
        super.setProxyStateToOriginalControl(personasManager);
        // Same as after copying: a selected button is made the group's selected item again.
        if (mButtonGroup != null && mSelected) {
            mButtonGroup.setSelectedItem(this);
        }
    }

    /**
     * Returns the current icon name.
     * @return icon name
     * @see #setIcon
     */
    @Override
    public String getIcon()
    {
        return mIconString;
    }

    /**
     * Sets a new icon name and updates the icon: please note that
     * this may cause column size changes when it actually reduces the
     * width of an icon.
     * @param name name of mIcon
     * @see #getIcon
     */
    @Override
    public void setIcon(String name) {
        mIconString = name;

        // Update icon if not null and no emtpy string, only use initialized
        // value - radio buttons can only use it when button is set up next.
        if (name != null && ! name.trim().equals("")) {
            mIcon = GuiBitmapMgr.getIcon(name);
            // Only if already active
            if (delegate() != null) {
                // The delegate is expected to be a SAPRadioButton once it exists.
                SAPRadioButton rb = (SAPRadioButton) delegate();
                // If the bitmap manager finds no icon, the delegate keeps its previous icon.
                if (mIcon != null) {
                    rb.setSapIcon(mIcon);
                    resetGuiBounds(); // New bounds for displaying icons
                }
            }
        } else {
            // Clearing only acts when an icon was set before, so repeated empty names do nothing.
            if (mIcon != null) {
                mIcon = null;
                // Only if already active
                if (delegate() != null) {
                    SAPRadioButton rb = (SAPRadioButton) delegate();
                    rb.removeSapIcon();
                    resetGuiBounds(); // New bounds for displaying icons
                }
            }
        }
    }

    /**
     * Setup from the editor is not used for radio buttons.
     */
    @Override
    public void setupFromEditor(Component editor) {
        // Setup from renderer is used, look in setupComponentImpl
    }

    /**
     * Setup renderer from this UI element.
     *
     * @param c The component to setup from.
     */
    @Override
    protected void setupComponentImpl(Component c) {
        // A null component is ignored, including the superclass setup.
        if (c == null) {
            return;
        }

        // Setup the parent first
        super.setupComponentImpl(c);

        // Setup the button group first
        setupButtonGroup();

        // The component passed in must be a SAPRadioButtonRenderer.
        SAPRadioButtonRenderer radiobuttonRenderer = (SAPRadioButtonRenderer)c;

        String text = getText();
        boolean enabled = isChangeable();
        // Starts from the button's own state. Personas values below may override it.
        boolean selected = mSelected;
        // If exist personas object override text, enabled and selected properties
        PersonasGuiRadioButtonI personasObj = getPersonasObject();
        if (personasObj != null) {
            if (personasObj.getText()!= null) {
                text = personasObj.getText();
            }
            if (personasObj.isEnabled() != null) {
                enabled = personasObj.isEnabled().booleanValue();
            }
            // Selected is taken from the Personas object only once
            if (personasObj.isSelected() != null && ! mPersonasSelectedApplied) {
                selected = personasObj.isSelected().booleanValue();
                mPersonasSelectedApplied = true;
            }
            // override tooltip from the Personas object
           if (personasObj.getTooltip()!= null) {
                // The tooltip is touched only when Personas supplies one.
                radiobuttonRenderer.setToolTipText(personasObj.getTooltip());
            }
        }

        // move all set operation into this if statement to ensure that each
        // change triggers an update
        if (!text.equals(radiobuttonRenderer.getText())) {
            radiobuttonRenderer.setText(text);
        }
        // Compared by reference, so a different Icon instance is always pushed.
        if (radiobuttonRenderer.getSapIcon() != mIcon) {
            radiobuttonRenderer.setSapIcon(mIcon);
        }
        if (radiobuttonRenderer.isSelected() != selected) {
            radiobuttonRenderer.setSelected(selected);
        }
        // We depend on the selection as well as if this is selected or not!
        if (selected && mButtonGroup != null) {
            // Needs setupButtonGroup to have run first, so the group used here is the current one.
            mButtonGroup.setSelectedItem(this);
        }
        if (radiobuttonRenderer.isEnabled() != enabled) {
            radiobuttonRenderer.setEnabled(enabled);
        }

        // Reset margins to empty insets
        if (radiobuttonRenderer.getMargin() != EMPTY_INSETS) {
            radiobuttonRenderer.setMargin(EMPTY_INSETS);
        }

        // The context is configured last, after text, icon, selection and enabled state are set.
        setupContext(radiobuttonRenderer);

    }

    // Context 2 is used inside tables, 0 otherwise
    protected void setupContext(SAPRadioButtonRenderer radiobuttonRenderer) {
          radiobuttonRenderer.setContext(
            isInTable()
                ? 2
                : 0);

          // Applies the context set just above.
          radiobuttonRenderer.realizeConfiguration();

    };

    /**
     * Returns the Class that will be used when the editor of this GuiRadioButton is
     * needed, that is the renderer class.
     *
     * @return The class that will be used as an editor.
     */
    @Override
    public Class<?> getEditorClass() {
        return getEditorClass(0);
    }

    /**
     * Retreives the editor class of this component.
     *
     * @param editorClassType Decides which type of editor should be fetched.
     * @return The class for this editor.
     */
    @Override
    public Class<?> getEditorClass(int editorClassType) {
        // Just the renderer - no editor exists
        return getRendererClass();
    }

    /**
     * Read the renderer class associated to this UI element.
     *
     * @return The components renderer class.
     */
    @Override
    public Class<?> getRendererClass() {
        return getRendererClass(0);
    }

    /**
     * Read the renderer class associated to this UI element.
     *
     * @param rendererClassType
     * @return The components renderer class.
     */
    @Override
    public Class<?> getRendererClass(int rendererClassType) {
        // SAPRadioButtonRenderer is the rendering class for all types.
        return SAPRadioButtonRenderer.class;
    }

    /**
     * Check if any of the events is an action event, if so process a check action,
     * that is, the sub component change status, and an action is generated.
     *
     * @param e The action to process.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        com.sap.platin.trace.T.race("RBG", "GuiRadioButton.actionPerformed: "+ e);

        // Broadcast the event to all callbacks
        super.actionPerformed(e);

        // Only generate action when state was previously false
        boolean stateChanged = ! isSelected();
        // Make sure we always are selected(!)
        setSelected(true);

        // NOTE: Avoid duplicate events
        // Callback disabled while changing or not flushing
        if (!isChanging() && mFlushing && stateChanged) {
            // The event always reports true, because a click can only select a radio button.
            GuiToggleButtonAction ev = new GuiToggleButtonAction(this, true);
            // Send the new created event.
            getParentContainer().guiEventOccurred(ev);
        }
    }

    /**
     * Border width from the UI manager for radio buttons.
     */
    @Override
    public int getBorderWidth() {
        // UIManager.getInt returns 0 when the key is missing or not an Integer.
        return UIManager.getInt("RadioButton.borderWidth");
    }

    @Override
    public int getIconWidth() {
        Icon icon = (Icon)UIManager.get("RadioButton.icon");
        // With no radio button icon in the look and feel, the width is 0.
        return icon == null ? 0 : icon.getIconWidth();
    }

    /**
     * The flavor's script of the focus (onFocus) runs when the radio button gets the focus.
     */
    public void focusGained(FocusEvent e) {
        super.focusGained(e);
        if (getPersonasObject() != null && getPersonasObject().getOnFocus() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnFocusEvent(this, getPersonasObject().getOnFocus()));
        }
    }

    /**
     * The flavor's script of the blur (onBlur) runs when the radio button loses the focus.
     */
    public void focusLost(FocusEvent e) {
        super.focusLost(e);
        if (getPersonasObject() != null && getPersonasObject().getOnBlur() != null) {
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnBlurEvent(this, getPersonasObject().getOnBlur()));
        }
    }

    /**
     * Dumps the state of the GuiRadioButton to a GuiCollection object.
     * @param part The name of the state to be dumped
     * @return The dumped state
     */
    @Override
    public GuiCollection dumpState(String part) {
        // The part argument is not used. The same three properties are always recorded under
        // "GPR".
        GuiControlState state = new GuiControlState();
        state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
        state.addEntry("GPR", "text", getText());
        state.addEntry("GPR", "selected", new Boolean(isSelected()));
        return (GuiCollection)state.getState();
    }
}
