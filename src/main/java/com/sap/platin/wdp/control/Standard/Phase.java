package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.PhaseBase;

/**
 * Describes a specific phase in a process-flow driven application
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.PhaseBase.setCacheDelegate</code> 
 * for caching the delegate object.
 */
public class Phase extends PhaseBase
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Phase.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public Phase()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
    
    // Each construction is traced under the "PHASE" key.
    if (T.race("PHASE"))
      T.race("PHASE", "Phase()");
  }
  
  /* 
   * Does workspace default setup
   */ 
  protected void setupComponentImpl(Object c)
  {
    if (T.race("PHASE"))
      T.race("PHASE", "Phase.setupComponentImpl(Object c)");
    
    if (c == null)
      return;
    super.setupComponentImpl(c);
          
    PhaseViewI theView = (PhaseViewI) c;
    theView.setDescription(getWdpDescription());
    theView.setStatus(getWdpStatus());
    // PhaseIndicator matches selection ids against this id.
    theView.setId(getWdpId());
    theView.setToolTipText(getWdpTooltip());
    // Enabled and visible are pushed again on every setup because the delegate is not cached.
    theView.setWdpEnabled(isWdpEnabled());
    theView.setVisible(isWdpVisible());
  }
  
}
