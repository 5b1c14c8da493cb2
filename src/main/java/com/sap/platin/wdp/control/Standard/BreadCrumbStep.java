package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.BreadCrumbStepBase;
import com.sap.platin.wdp.event.WdpStateChangedListener;

/**
 * <code>BreadCrumbStep</code> is the implementation hook class for the WDP component 
 * BreadcrumbStep.
 * Its main task is to implement that interface to the View belonging to this model 
 * Component.
 *
 */
public class BreadCrumbStep extends BreadCrumbStepBase implements WdpStateChangedListener {

  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/BreadCrumbStep.java#1 $";
  

  public BreadCrumbStep() {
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
    // Without a view nothing is set, not even the base properties. A view of another type throws
    // ClassCastException at the cast below.
    if (c == null) return;
    super.setupComponentImpl(c);
    BreadCrumbStepViewI theView = (BreadCrumbStepViewI)c;
    theView.setText(getWdpText());
    theView.setVisible(isWdpVisible());
    theView.setToolTipText(getWdpTooltip());
  }

}
