package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.api.GuiCheckBoxAutoI;
import com.sap.platin.r3.api.GuiCheckBoxProxyI;
import com.sap.platin.r3.api.event.GuiToggleButtonAction;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.undo.GuiUndoManager;
import com.sap.platin.r3.control.undo.GuiUndoableCheckBox;
import com.sap.platin.r3.personas.PersonasScriptCallbackI;
import com.sap.platin.r3.personas.api.PersonasGuiCheckBoxI;
import com.sap.platin.r3.personas.api.exception.PersonasInvalidArgument;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnToggleEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.event.UndoableEditEvent;

/**
 * Checkbox control delegate. When a Personas OnToggle script is registered, a toggle is not
 * applied at once: the script is fired, and the state changes only in scriptCallback, unless the
 * script returns "true".
 */
public class GuiCheckBox extends GuiToggleButton implements GuiCheckBoxAutoI,
                                                GuiCheckBoxProxyI, PersonasScriptCallbackI {
  public static final String __perforceId =
    "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/GuiCheckBox.java#23 $";

  // Control specific members
    private boolean mHasFiredOnToggle = false;

  // Constructor
    public GuiCheckBox() {
    }
  // End constructor

  public void cleanUp() {
    super.cleanUp();
  }

  /*---------state handling public methods-----*/
  /**
   * Set selection state of the checkbox, also fire a toggle action while flushing
   * 
   * @param toggle selected state
   */
  
  public void setSelected(boolean toggle) {
    // The superclass state is set first. A toggle action goes to the parent only while flushing,
    // with the session event queue unlocked, a session present and no Personas proxy read or write
    // active.
    super.setSelected(toggle);
    // Send a changed value if we are flushing
    if (mFlushing && !isSessionEventQueueLocked()) {
          GuiSession _session = getGuiSession();
          if (_session != null) {
              if (!_session.isPersonasProxyReadActive() && !_session.isPersonasProxyWriteActive()) {
                  GuiToggleButtonAction ev = new GuiToggleButtonAction(this, toggle);
                  getParentContainer().guiEventOccurred(ev);
              }
          }
    }
  }

    /**
     * Saves undo information.
     *
     * @param _selected the new value after the change (see GuiUndoableCheckBox)
     */
    protected void saveUndoState(boolean _selected) {
        super.saveUndoState(_selected);
        // getWindow() must return a GuiFrameWindow here, or this cast throws ClassCastException.
        GuiUndoManager theManager = ((GuiFrameWindow)getWindow()).getUndoManager();
            // The actual undo operation stores value
            theManager.undoableEditHappened(new UndoableEditEvent(this,
                                            new GuiUndoableCheckBox(this, _selected)));
            // The check avoids building the trace string when UNDO tracing is off.
            if (T.race("UNDO")) {
                T.race("UNDO", "CheckBox: selected=" + _selected);
            }
    }

  /**
   * Attaches listeners to the renderer/editor component
   */
  public void attachListeners(Component component)
  {
          // Add as key, mouse, action and focus listener
          component.addKeyListener(this);
          // Every listener added here must be removed in detachListeners, or the renderer keeps
          // calling this control after it is detached.
          component.addMouseListener(this);
          component.addFocusListener(this);
          if (component instanceof AbstractButton)
            ((AbstractButton)component).addActionListener(this);
  }

  /**
   * Removes listeners from the renderer/editor component
   */
  public void detachListeners(Component component)
  {
          // Remove as key, mouse, action and focus listener
          component.removeKeyListener(this);
          component.removeMouseListener(this);
          component.removeFocusListener(this);
          if (component instanceof AbstractButton)
            ((AbstractButton)component).removeActionListener(this);
  }

    /**
     * Retrieves the icon name assigned to the checkbox.
     *
     * @return icon name or null
     */
  public String getIcon()
  {
    return getIconString();
  }

    /**
     * get the TABLE_CELL type for renderer/editor matching
     *
     * @return  renderer type CellType.Checkbox
     */
    public GuiEditableComponentI.CellType getCellType()
    {
        return GuiEditableComponentI.CellType.Checkbox;

    }

  /**
   * Sets the icon to be rendered on the checbox
   *
   * @param name icon name
   */
  public void setIcon(String name)
  {
    setIconString(name);
  }

  /**
   * Returns the width of the checkbox border
   *
   * @return border width in pixels
   */
  public int getBorderWidth()
  {
      // UIManager.getInt yields 0 when the look and feel defines no integer for this key.
      final int result = UIManager.getInt("CheckBox.borderWidth");

      return result;
  }

  /*---------renderer specific private methods---*/
  private PersonasGuiCheckBoxI getPersonasDelegate() {
    return (PersonasGuiCheckBoxI)getBasicPersonasDelegate();
  }
  
  /**
   * Set the renderer component
   *
   * @param c renderer component
   */
  protected void setupComponentImpl(Component c)
  {
                // Without a renderer nothing is set up, not even the superclass part.
                if( c == null ) return;
    super.setupComponentImpl(c);
    // Setup text on checkbox
    SAPCheckBoxRenderer checkboxRenderer = (SAPCheckBoxRenderer)c;
    String text = getPersonasText();
    // Each property is written only when it differs, so an unchanged renderer is not refreshed.
    if (!text.equals(checkboxRenderer.getText()))
      checkboxRenderer.setText(text);
    // Personas: enable state of checkbox depends on if we are
    // personas enabled
    if (checkboxRenderer.isChangeable() != isPersonasEnabled())
      checkboxRenderer.setChangeable(isPersonasEnabled());

    // Check if necessary before setting new properties
    if (checkboxRenderer.isSelected() != isPersonasSelected()) {
      checkboxRenderer.setSelected(isPersonasSelected());
    }
    // avoid too much refresh of checkbox
        if (checkboxRenderer.getMargin() != EMPTY_INSETS) {
      checkboxRenderer.setMargin(EMPTY_INSETS);
    }

    // Set appropriate background to the renderer.
    if (isInList()) {
      if (getBackColor() != checkboxRenderer.getListColorBackground()) {
        checkboxRenderer.setListColorBackground(getBackColor());
      }
    } else {
      // Outside a list the renderer always gets -1, whatever its current value.
      checkboxRenderer.setListColorBackground(-1);
    } 
      setupR3Flags(checkboxRenderer);

    // Runs after every setter above, including setContext in setupR3Flags.
    checkboxRenderer.realizeConfiguration();
  }

  protected void setupR3Flags(
    SAPCheckBoxRenderer checkboxRenderer) {
    
    checkboxRenderer.setContext(getContext());
  }

  public void editorStarted(Component c) {
  }
  
  public void editorStopped(Component c) {
  }

  public Class<?> getEditorClass() {
    // The editor class is the renderer class, and the type argument is ignored.
    return getEditorClass(0);
  }
  
  public Class<?> getEditorClass(int editorClassType) {
    return getRendererClass();
  }

  public Class<?> getRendererClass() {
    return getRendererClass(0);
  }
  
  public Class<?> getRendererClass(int rendererClassType) {
    return SAPCheckBoxRenderer.class;
  }

  public int getIconWidth()
  {
    Icon icon = (Icon)UIManager.get("CheckBox.icon");
    // With no CheckBox.icon in the look and feel, the width is 0.
    return (icon == null ? 0 : icon.getIconWidth());
  }
    
    /**
     * Action handler for the renderer component; toggles the selection
     * unless a Personas OnToggle event was fired
     *
     * @param e action event
     */
    public void actionPerformed(ActionEvent e) {
      super.actionPerformed(e);
      T.race("GCB", "GuiCheckBox.actionPerformed: " + e);
      // if Personas fires OnToggle, the mSelected flag will be toggled in the Personas callback
      // not here
            if (! firePersonasOnToggleEvent()  ) {
              // Toggles against the Personas selection, not against the renderer state.
              setSelected(!isPersonasSelected());
      }
    }

    /**
     * Set PersonasSelected. This will fire the OnToggle Event if Personas is active and
     * Notf. is registered
     * 
     * @param _selected The new value
     */
    public void setPersonasSelected(boolean _selected)
      throws PersonasInvalidArgument {
      // Ignored while an OnToggle callback is pending, for non-Personas controls and when the
      // value is unchanged. PersonasInvalidArgument is never thrown by this body.
      if (! mHasFiredOnToggle && isPersonasControl() && _selected!=isPersonasSelected()) {
            if (! firePersonasOnToggleEvent() ) {
                setSelected(_selected);
          }
      }
    }
    
    /**
     * Selects this checkbox, firing the Personas OnToggle event if one is registered
     */
    public void select() {
      // Follows the same rules as setPersonasSelected(true).
      if (! mHasFiredOnToggle && isPersonasControl() && true!=isPersonasSelected() ){
            if ( ! firePersonasOnToggleEvent()) {
              setSelected(true);
          }
      }      
    }
    
    /**
     * Fires the Personas OnToggle event, deferring the state change
     * until the script callback has been processed
     * 
     * @return true if we have a valid Personas listener and the event was fired
     */
    private boolean firePersonasOnToggleEvent() {
      boolean retVal = false;
      PersonasGuiCheckBoxI pd = getPersonasDelegate();
  
      if ( pd != null) {
        String script = pd.getOnToggle();
        if ( script != null ) {
          // The event carries the requested new value, which is the inverse of the current
          // Personas selection.
          GuiLocalPersonasOnToggleEvent event = 
            new GuiLocalPersonasOnToggleEvent(
              this, script, getPersonasId(), null, Boolean.valueOf(!isPersonasSelected()));
              // The flag is set before dispatch. Any select() or setPersonasSelected() call made
              // in the meantime is ignored until scriptCallback clears it.
              mHasFiredOnToggle = true;
              getParentContainer().guiEventOccurred(event);
              retVal = true;
        }
      }
      return retVal;
    }
    
    public void scriptCallback(Object context, String result) {
        // Cleared first, so the control accepts new requests even when the script stops the
        // action.
        mHasFiredOnToggle = false;
        // Boolean.valueOf is true only for "true" in any letter case. A null result or any other
        // text lets the toggle proceed.
        boolean stopAction = Boolean.valueOf(result).booleanValue();
        // now we will process the action if result is false
        // so we do what normally happens in actionPerformed() 
        // (no Notf. registered)
        if ( ! stopAction ) {
            // Flips the selection as it is now, not the value carried in the OnToggle event.
            setSelected(!isPersonasSelected());
        }
    }
    
    public GuiCollection dumpState(String part) {
      // The part argument is ignored, and all three entries go under "GPR".
      GuiControlState state = new GuiControlState();
      state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
      state.addEntry("GPR", "text", getText());
      state.addEntry("GPR", "selected", new Boolean(isSelected()));
          return (GuiCollection)state.getState();
    }
}
