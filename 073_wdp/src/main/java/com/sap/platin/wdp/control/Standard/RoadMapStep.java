package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.RoadMapStepBase;
import com.sap.platin.wdp.awt.WdpRoadMapStepRenderer;

/**
 * A step of a road map; its view (WdpRoadMapStepRenderer) shows the step with its name (the id of
 * the step) and its description below.
 */
public class RoadMapStep extends RoadMapStepBase {

  public RoadMapStep() {
    setCacheDelegate(false);
  }

  protected void setupComponentImpl(Object c) {
    if (c == null)
      return;
    super.setupComponentImpl(c);
    WdpRoadMapStepRenderer theView = (WdpRoadMapStepRenderer) c;
    theView.setDescription(getWdpDescription());
    theView.getButton().setToolTipText(getWdpTooltip());
    theView.getButton().setEnabled(isWdpEnabled());
    theView.setVisible(isWdpVisible());
  }
}
