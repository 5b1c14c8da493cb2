package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.RadioButtonBase;
import com.sap.platin.wdp.api.Standard.State;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;

/**
 * Displays a radio button for your active choice of one option 
 * amongst many others
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.RadioButtonBase.setCacheDelegate</code>
 * method for caching delegate objects.
 */
public class RadioButton extends RadioButtonBase implements WdpStateChangedListener , LabelForViewI
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/RadioButton.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public RadioButton()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
  }  
  
  /**
   * Does workspace default setup when server side component rendering.
   * 
   * Please find out <code>ViewControllerAwareI.setupComponent</code> for detail about the c parameter.
   */
  protected void setupComponentImpl(Object c)
  {
    if(c == null)
      return;

    super.setupComponentImpl(c);
    RadioButtonViewI view = (RadioButtonViewI)c;
    
    view.setText(getWdpText());
    view.setAccessKeyEnabled(isWdpActivateAccessKey());
    // The selection is only updated when a selected key exists. With a null key the view keeps its
    // previous selection.
    if (getWdpSelectedKey() != null)
      view.setSelected(getWdpSelectedKey().equals(getWdpKeyToSelect())); 
    view.setReadOnly(isWdpReadOnly()); 
    
    // The required flag is derived from the state on every setup.
    view.setRequired(this.isRequired());
  }
  
  /**
   * Writes the state of the view back to the controller
   */
  protected void setupFromEditorImpl(Object c)
  {
    if (c == null)
      return;
    super.setupFromEditorImpl(c);
    RadioButtonViewI view = (RadioButtonViewI) c;
    
    // Get the state of the current AWT RadioButton and write it back to the Base
    // RadioButton Controller:
    if (view.isSelected ())
    {
      // Only the selected button writes back its key. Unselected buttons leave the shared selected
      // key unchanged.
      setWdpSelectedKey(getWdpKeyToSelect());
    }
  }

  /**
   * Process value changed.
   */
  protected void processWdpStateChange(WdpStateChangedEvent ev)
  {
    // State changes that arrive while the control is being changed are ignored, so they fire no
    // select event.
    if(isChanging())
      return; 
    
    super.processWdpStateChange(ev);
    
    // Translates the event into a select event for the View-Controller by setting the
    // key to select as the key attribute.
    if (ev.getTrigger() == WdpStateChangedEvent.kDefaultEvent)
    {
      // The select event carries this button's key to select.
      final WdpActionEvent ae = new RadioButtonBase.SelectEvent(getWdpKeyToSelect());
      fireEvent(ae);
    }    
  }
  
  /* 
   * Implementation of LabelForViewI interface. 
   */ 
     
  public boolean isRequired()
  {
    // The state must not be null, or equals throws NullPointerException.
    return getWdpState().equals(State.REQUIRED); 
  }
  public BindingKey getRequiredKey()
  {
    // The state binding key is returned because isRequired is derived from the state.
    return getKeyWdpState();
  }
}
