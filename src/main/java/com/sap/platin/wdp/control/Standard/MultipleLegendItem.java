package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.MultipleLegendItemBase;

/**
 * Specifies the legend item should be treated as one multiple component.
 */
public class MultipleLegendItem extends MultipleLegendItemBase 
{
  /**
   * PerforceId <br> 
   * String which need to be updated automatically.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/MultipleLegendItem.java#1 $";
  
  
  /**
   * A null view is ignored. Any other view must be a MultipleLegendItemViewI, or the cast throws
   * ClassCastException.
   */
  protected void setupComponentImpl(Object c)
  {

    if (c == null)
      return;

    super.setupComponentImpl(c);

    // setHost gives the view a back reference to this controller.
    MultipleLegendItemViewI multi = (MultipleLegendItemViewI) c;
    
    // Set the "this" object to the view side "multi".
    multi.setHost(this);
  }  
}
