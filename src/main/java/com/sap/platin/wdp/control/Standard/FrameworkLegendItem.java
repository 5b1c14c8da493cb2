package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.FrameworkLegendItemBase;

/**
 *  <code>FrameworkLegendItem</code> is the implementation hook class for the WDP component FrameworkLegendItem.
 *  Its main task is to implement that interface to the View belonging to this model Component.
 */

public class FrameworkLegendItem extends FrameworkLegendItemBase {

  /***************************************************************************************************************************************************************************
   *    VERSION INFO
   **************************************************************************************************************************************************************************/
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/FrameworkLegendItem.java#1 $";

  /***************************************************************************************************************************************************************************
   *    CONSTRUCTOR
   **************************************************************************************************************************************************************************/

  /**
   * Default constructor.
   */
  public FrameworkLegendItem() {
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
    // Traced before the null check, so null views are traced too.
    if (T.race("LEGEND")) T.race("LEGEND", "FrameworkLegendItem.setupComponentImpl(Object c)");

    // Without a view even the base setup is skipped.
    if (c == null) return;
    super.setupComponentImpl(c);
    // A view of another type gets only the base setup; the legend item properties below are
    // skipped.
    if (!(c instanceof FrameworkLegendItemViewI)) return;

    FrameworkLegendItemViewI comp = (FrameworkLegendItemViewI)c;
    comp.setText(getWdpText());
    comp.setVisible(isWdpVisible());
    comp.setWdpFrameworkSemantics(getWdpFrameworkSemantics());
    comp.setToolTipText(getWdpTooltip());
  }

}
