package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.MultipleBreadCrumbStepBase;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;

/**
 * Supports the breadcrumb navigation pattern.
 *
 * Each breadcrumb step represents a further element of the path the user has navigated
 * through the application.
 *
 */

public class MultipleBreadCrumbStep extends MultipleBreadCrumbStepBase
    implements TableCellEditorI
{
  /**
   * PerforceId <br> 
   * String which need to be updated automatically.
   */            
  public static final String _PerforceId = 
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/MultipleBreadCrumbStep.java#1 $";                                                  

  /** Index in the list of multiple component */
  private int mElementIndex;
  
  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public MultipleBreadCrumbStep()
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

    if (c == null)
      return;

    super.setupComponentImpl(c);

    MultipleBreadCrumbStepViewI theView = (MultipleBreadCrumbStepViewI) c;
    theView.setHost(this);
  }
  
  /**
   * This is the position of this step within its multiple component. It is 0 until set.
   */
  public void setIndex (int idx)
  {
    mElementIndex = idx;
  }

  public int getIndex ()
  {
    return mElementIndex;
  }

  // Returns the part of the key after the last '.'
  static protected String getAttributeName(String wdpKey)
  {
    // The part after the last '.' is returned, so "a.b.text" gives "text". A key without '.' gives
    // lastIndexOf -1, so the whole key is returned. A null key throws NullPointerException.
    int idx = wdpKey.lastIndexOf(".");
    return wdpKey.substring(idx+1);
  }
          
}
