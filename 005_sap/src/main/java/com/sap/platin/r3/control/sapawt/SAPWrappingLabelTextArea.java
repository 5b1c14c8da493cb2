package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ToolTipManager;

/**
 * Focusable text area inside a wrapping label. It joins the ToolTipManager only when "isTextCut"
 * goes from null to TRUE. It leaves only when the property goes from TRUE to null and the area has
 * no tooltip of its own.
 */
public class SAPWrappingLabelTextArea
  extends SAPTextArea
  implements SAPWrappingLabelTextAreaI, PropertyChangeListener {

  private static final String uiClassID     = "SAPWrappingLabelTextAreaUI";


  private SAPWrappingLabel    mHostObject   = null;

  /** constructor */
  public SAPWrappingLabelTextArea() {
    // Listens to itself so changes of "isTextCut" update the tooltip registration.
    addPropertyChangeListener(this);
  }

  /**
   *  Sets the host object
   *
   * @param  _host     the host object
   */
  protected void setHostObject(SAPWrappingLabel _host) {
    mHostObject       = _host;
  } // end setHostObject



  /**
   *  When you press the space, this will be call the event from the host WrappingLabel
   *
   */
  public void handleSpacePressed() {
    // if a host object exists
    if (mHostObject != null) {
      // A space press is passed to the host label, which passes it on to its own host.
      mHostObject.handleSpacePressed();
    } // end if
  } // end handleSpacePressed



  /**
   * Returns always true.
   */
  public boolean isFocusable() {
    // Always focusable, even though the host label is not.
    return true;
  } // end isFocusable



  /**
   *
   */
  public String getUIClassID() {
    return uiClassID;
  } // end getUIClassID


  /**
   *  Focus traversal keys are only enabled if the host is clickable, the
   *  accessibility mode is on or this component owns the focus.
   *
   * @return   true if the focus traversal keys are enabled
   */
  public boolean getFocusTraversalKeysEnabled() {
    // When this returns false, Tab and Shift-Tab arrive as ordinary key events instead of moving
    // focus.
    boolean acceptFocus = false;

    // if we are clickable
    if (mHostObject.isClickable() || GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()
        || isFocusOwner()) {
      acceptFocus = true;
    } // end if

    return acceptFocus;
  } // end getFocusTraversalKeysEnabled


  /**
   *  It will always return true
   *
   * @return    always true
   */
  public boolean isFocusTraversable() {
    return true;
  } // end isFocusTraversable


  /**
   *  Retunrs the tooltip.
   *
   * @return   the tooltiptext.
   */
  public String getToolTipText() {
    // check if we ar cut (ie the text is shown partly)
    if (Boolean.TRUE.equals(getClientProperty("isTextCut"))) {
      // While the text is cut, the tooltip combines the own tooltip with the full text.
      return GuiUtilities.composeTooltipTextAndUiText(super.getToolTipText(), getText());
    } // end if
    // else take default tooltip text
    return super.getToolTipText();
  } // end getToolTipText


  /**
   *  Registers or unregisters the text area at the ToolTipManager
   *  when the "isTextCut" property changes.
   *
   * @param  evt   the propertychange event
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // we need the propertychange
    if ("isTextCut".equals(evt.getPropertyName())) {
      // check if we are now cut
      if ((evt.getOldValue() == null)
              && Boolean.TRUE.equals(evt.getNewValue())) {
        // register at tooltipmanager
        ToolTipManager.sharedInstance().registerComponent(this);
      } // end if
      // check if we arent cut anymore and we have no tooltiptext
      else if (Boolean.TRUE.equals(evt.getOldValue())
          && (evt.getNewValue() == null)
              && (super.getToolTipText() == null)) {
        // unregister at tooltipmanager
        ToolTipManager.sharedInstance().unregisterComponent(this);
      } // end else
    } // end if
  } // end propertyChange

} // end public class
