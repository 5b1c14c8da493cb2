package com.sap.platin.wdp.control.Standard;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.MultipleRoadMapStepBase;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.dmgr.WdpValueChangedListenerI;

/**
 * This is the controller for a multiple road map step. It listens for value changes and can serve
 * as a table cell editor.
 */
public class MultipleRoadMapStep extends MultipleRoadMapStepBase
  implements  WdpValueChangedListenerI, TableCellEditorI
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/MultipleRoadMapStep.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public MultipleRoadMapStep()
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
    // Here the null check comes before the trace, so calls with a null view are not traced.
    if(c == null)
      return;

    if(T.race("ROADMAP"))
      T.race("ROADMAP", "MultipleRoadMapStep.setupComponentImpl()");
    
    super.setupComponentImpl(c);

    MultipleRoadMapStepI multi = (MultipleRoadMapStepI) c;
    // The view builds its multiple content only after the base setup has run.
    multi.setHost(this);
    multi.setupMultipleComponent();
  }

  /**
   * This only adds tracing around the base postSetup.
   */
  protected void postSetup()
  {
    if(T.race("ROADMAP"))
      T.race("ROADMAP", "MultipleRoadMapStep.postSetup()");  
    
    super.postSetup();    
    
  }

}
