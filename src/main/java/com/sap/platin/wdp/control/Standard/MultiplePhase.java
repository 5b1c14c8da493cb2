package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.MultiplePhaseBase;

/**
 * Describes a specific phase in a process-flow driven application
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.MultiplePhaseBase.setCacheDelegate</code> 
 * for caching the delegate object.
 */
public class MultiplePhase extends MultiplePhaseBase
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/MultiplePhase.java#1 $";
  
  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public MultiplePhase()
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
    // The trace comes before the null check, so calls with a null view are still traced.
    if (T.race("PHASE"))
      T.race("PHASE", "MultiplePhase.setupComponentImpl(Object c)");

    if (c == null)
      return;

    super.setupComponentImpl(c);

    MultiplePhaseViewI theView = (MultiplePhaseViewI) c;
    // setHost gives the view a back reference to this controller.
    theView.setHost(this);
  }

}
