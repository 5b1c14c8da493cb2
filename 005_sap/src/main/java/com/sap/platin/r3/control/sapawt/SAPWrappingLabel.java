package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.GuiWrappingLabelI;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;

/**
 * Label showing wrapped text through an inner SAPWrappingLabelTextArea. The label itself never
 * takes focus, and it copies its tab target properties to the inner area.
 */
public class SAPWrappingLabel
  extends SAPTextEditComponent
  implements SAPResetI, PropertyChangeListener {

  /**
   * This is the type constants for a SAPWrappingLabel.
   */
  public static final String TYPE_CONSTANT = "WrappingLabel";

  private GuiWrappingLabelI  mHostObject = null;

  /*
   * a flag set by dispatcher to remember if this control has
   * attached personasElement to it, for painting focus we have
   * to remember this here because this information is not available
   * at UI level.
   */
  private boolean mPersonasScriptAssigned = false;
  
  /** constructor */
  public SAPWrappingLabel() {
      super();
      setFlavorValue(TYPE_CONSTANT);
      setMaxLength(0);
      // Listens to its own property changes so "tabToElement" and "tabBackToElement" are copied to
      // the text area.
      addPropertyChangeListener(this);
  }



  /**
   * Creates the WrappingLabelTextArea which is used for to display the text
   * of the WrappingLabel
   * This method is called from constructor.
   *
   * @return                The WrappingLabelTextArea
   */
  protected JTextArea createTextArea() {
    // first create the SAPWrappingLabelTextArea
    SAPWrappingLabelTextArea ta = new SAPWrappingLabelTextArea();

    // set the host object
    ta.setHostObject(this);
    // Lines wrap, and they break at word boundaries instead of mid-word.
    ta.setWrapStyleWord(true);
    ta.setLineWrap(true);

    return ta;
  } // end createTextArea



  /**
   *  Returns always false, because the user shouldn't be able
   *  to get the focus to this component.
   *
   * @return        always false
   */
  public boolean isFocusable() {
    // Focus goes to the inner text area, which always reports itself focusable.
    return false;
  } // end isFocusable



  /**
   *  Sets the maximum length always to 0. If you set the maximum length (very small)
   *  the text will get cut off
   *
   * @param  _maxLength     is ignored
   */
  public void setMaxLength(int _maxLength) {
    // Every value, including the constructor's call, ends up as 0.
    super.setMaxLength(0);
  } // end setMaxLength


  /**
   *  Adds the ActionListener to the listenerList
   *
   * @param  lis     the listener which should be added
   */
  public void addActionListener(ActionListener lis) {
    // Listeners are stored under ActionListener.class in the shared listenerList; removal must use
    // the same key.
    listenerList.add(ActionListener.class, lis);
  } // end addActionListener



  /**
   *  Removes the ActionListener from the listenerList
   *
   * @param  lis     the listener which should be removed
   */
  public void removeActionListener(ActionListener lis) {
    listenerList.remove(ActionListener.class, lis);
  } // end removeActionListener


  /**
   * A flag set by dispatcher to remember if this control has
   * attached personasElement to it, for painting focus we have
   * to remember this here because this information is not available
   * at UI level.
   * @param hasPersonasScript a flag set by dispatcher when attaching
   * a dispatcher to this element.
   */
  public void setPersonasScriptAssigned(boolean hasPersonasScript) {
    mPersonasScriptAssigned = hasPersonasScript;
  } // end setPersonasScriptAssigned


  /**
   * A flag set by dispatcher to remember if this control has
   * attached personasElement to it, for painting focus we have
   * to remember this here because this information is not available
   * at UI level.
   */
  public boolean getPersonasScriptAssigned() {
    return mPersonasScriptAssigned;
  } // end getPersonasScriptAssigned



  // /////////////////////////////////////////////////////////////////////////
  // Clicks
  // /////////////////////////////////////////////////////////////////////////

  /**
   *  Sets the host object
   *
   * @param  _host     the host object
   */
  public void setHostObject(GuiWrappingLabelI _host) {
    mHostObject       = _host;
  } // end setHostObject



  /**
   *  Calls <code>handleClick</code> from the host GuiWrappingLabel
   *
   */
  protected void handleSpacePressed() {
    // if a host exists
    if (mHostObject != null) {
      // Without a host a space press is ignored.
      mHostObject.handleClick();
    } // end if
  } // end handleSpacePressed



  // ////////////////////////////////////////////////////////////////////////
  // Interface methods corresponding to the interface SAPResetI
  // ////////////////////////////////////////////////////////////////////////

  /**
   *  This is the implementation of the method that
   *  corresponds to the interface SAPResetI.
   */
  public void reset() {
    setVisible(false);
    // Zero bounds make a reset label take no space until it is placed again.
    setBounds(0, 0, 0, 0);
  } // end reset


  /**
   *  This is the implementation of the method that
   *  corresponds to the interface SAPResetI.
   *
   * @param  component     de gui component which should be reset
   */
  public void reset(GuiComponent component) {
    // Listeners are detached before the label is hidden and zero-sized.
    component.detachListeners(this);
    reset();
  } // end reset



  /**
   *  A propertyChangeEvent occured, check if it is name that we need.
   *
   * @param  evt     the propertychange event
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // if a propertychange has occured
    if ("tabToElement".equals(evt.getPropertyName())) {
      // synchronize the updated property with the text area
      getSAPTextArea().putClientProperty("tabToElement", evt.getNewValue());
    }

    // if a propertychange has occured
    if ("tabBackToElement".equals(evt.getPropertyName())) {
      // synchronize the updated property with the text area
      getSAPTextArea().putClientProperty("tabBackToElement", evt.getNewValue());
    }

  } // end propertyChange

}
