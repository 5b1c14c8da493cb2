package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.LegendBase;
import com.sap.platin.wdp.util.WdpSize;

/**
 * Groups together legend items. A legend item supplies the explanation of 
 * a special design of a diagram. For example, the color of a data series in a diagram.
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.LegendBase.setCacheDelegate</code>
 * for caching the delegate object.
 */
public class Legend extends LegendBase 
{
  
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Legend.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public Legend()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
  }
  
  /**
   * Does workspace default setup when server side component rendering.
   * 
   * Please find out <code>ViewControllerAwareI.setupComponent</code> for detail about the c parameter.
   */
  protected void setupComponentImpl(Object c){
    // Checking the trace flag first means the message is only built when tracing is on.
    if (T.race("LEGEND"))
      T.race("LEGEND", "LEGEND.setupComponentImpl(Object c)");

    // With a null view the whole setup is skipped, including the superclass setup.
    if(c == null)
      return;     
    super.setupComponentImpl(c);
    setupChildViews(c);

    LegendViewI legend = (LegendViewI)c;
    
    // The column count and width are pushed again on every setup because the delegate is not
    // cached.
    legend.setColumnCount(getWdpColCount());
    legend.setLocalWidth(WdpSize.valueOf(this.getWdpWidth()));
  }
}
