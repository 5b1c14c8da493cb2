package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.LabelDesign;
import com.sap.platin.wdp.api.Standard.TextDirection;
import com.sap.platin.wdp.control.Core.AccessKeyViewI;
import com.sap.platin.wdp.control.Core.WdpElementWidthSizeI;
import com.sap.platin.wdp.control.WdpComponent;

/**
 * Callback interface for View implementation of Label.
 */
public interface LabelViewI extends AbstractLabelViewI, WdpElementWidthSizeI, AccessKeyViewI
{
  public final static String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/LabelViewI.java#1 $";

  /**
   * Label always passes false.
   */
  void setOpaque(boolean opaque);

  /**
   * Sets the design of the label.
   *
   * @param design the new design of the label
   */
  void setDesign(LabelDesign design);
  
  /**
   * Sets the text direction of the label.
   * 
   * @param dir the new text direction
   */
  void setTextDirection(TextDirection dir);
  
  /**
   * Label passes null when it detaches from its target, so implementations must accept null.
   */
  void setLabelForController(WdpComponent model);
  
  /**
   * Label sets this from the target's isRequired on every setup.
   */
  void setRequired(boolean required); 
}
