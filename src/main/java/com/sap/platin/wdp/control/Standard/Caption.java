package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.CaptionBase;

import javax.swing.JComponent;

/**
 *       <code>Caption</code> is the implementation hook class for the WDP component Caption.
 *       Its main task is to implement that interface to the View belonging to this model Component.
 */


public class Caption extends CaptionBase {


  /***************************************************************************************************************************************************************************
   *          VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Caption.java#1 $";

  /***************************************************************************************************************************************************************************
   *    CONSTRUCTOR
   **************************************************************************************************************************************************************************/

  /**
   * Default constructor.
   */
  public Caption() {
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
    // Without a view nothing is set, not even the base properties. A view that is not a
    // CaptionViewI throws ClassCastException at the cast below.
    if (c == null) return;
    super.setupComponentImpl(c);
    CaptionViewI cw = (CaptionViewI)c;

    cw.setText(getWdpText());

    String wdpTooltip = getWdpTooltip();
    if (cw instanceof JComponent) {
      if (wdpTooltip==null || wdpTooltip.length()==0) {
        setTooltipText((JComponent) cw, wdpTooltip);
      }
    }
    cw.setImageFirst(isWdpImageFirst());
  }


}
