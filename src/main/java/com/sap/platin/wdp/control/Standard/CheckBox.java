package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.CheckBoxBase;
import com.sap.platin.wdp.api.Standard.State;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;

public class CheckBox extends CheckBoxBase
    implements WdpStateChangedListener, LabelForViewI {

  /***************************************************************************************************************************************************************************
   *          VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/CheckBox.java#1 $";

  /***************************************************************************************************************************************************************************
   *    CONSTRUCTOR
   **************************************************************************************************************************************************************************/

  /**
   * Default constructor.
   */
  public CheckBox() {
    setCacheDelegate(false);
  }


  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in
   * <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    if (c == null) return;
    super.setupComponentImpl(c);
    CheckBoxViewI cb = (CheckBoxViewI)c;
    cb.setText(getWdpText());
    cb.setSelected(isWdpChecked());
    cb.setReadOnly(isWdpReadOnly());
    // Required is derived from the bound state, not from a separate property; see isRequired.
    cb.setRequired(isRequired());
    cb.setAccessKeyEnabled(isWdpActivateAccessKey());
  }

  /**
   * Writes the state of the view back: the check box is checked when its view is selected.
   */
  protected void setupFromEditorImpl(Object c) {
    if (c == null) return;
    super.setupFromEditorImpl(c);
    setWdpChecked(((CheckBoxViewI)c).isSelected());
  }

  /**
   * A toggle of the view (trigger 0) becomes the toggle event with the new state.
   */
  protected void processWdpStateChange(WdpStateChangedEvent ev) {
    if (isChanging())
      return;
    super.processWdpStateChange(ev);
    if (ev.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
      fireEvent(new CheckBoxBase.ToggleEvent(isWdpChecked()));
    }
  }

  /**
   * Tells whether the state of the check box is required
   * (see LabelForViewI).
   */
  public boolean isRequired() {
    // A null state throws NullPointerException.
    return getWdpState().equals(State.REQUIRED);
  }

  /**
   * Key of the state binding, since being required is derived from the state (see LabelForViewI).
   */
  public BindingKey getRequiredKey() {
    return getKeyWdpState();
  }


}
