package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.RoadMapStepBase;
import com.sap.platin.wdp.awt.WdpRoadMapStepRenderer;
import com.sap.platin.wdp.control.Core.MultipleElement;

/**
 * A step of a road map; its view (WdpRoadMapStepRenderer) shows the step with its name (the id of
 * the step) and its description below. A copy for an element of the data source of a multiple
 * step has no id of its own: its button shows the text of its element, its description.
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
    if (theView.getClientProperty(MultipleElement.NODE_ELEMENT) != null) {
      theView.getButton().setText(getWdpDescription());
    }
  }
}
