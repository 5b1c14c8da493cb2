package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.RoadMapBase;
import com.sap.platin.wdp.awt.WdpRoadMapRenderer;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;

/**
 * A road map: its view (WdpRoadMapRenderer) shows the steps, its children, between the start and
 * the end point. A press of a step selects it and sends the select event with the name of the
 * step; a press of a start or end point (design MORE) sends its own event.
 */
public class RoadMap extends RoadMapBase implements WdpStateChangedListener {

  public RoadMap() {
    setCacheDelegate(false);
  }

  protected void setupComponentImpl(Object c) {
    if (c == null)
      return;
    super.setupComponentImpl(c);
    setupChildViews(c);
    WdpRoadMapRenderer theView = (WdpRoadMapRenderer) c;
    theView.setSelectedStep(getWdpSelectedStep());
    theView.getStartPoint().setPointDesign(getWdpStartPointDesign());
    theView.getEndPoint().setPointDesign(getWdpEndPointDesign());
  }

  /**
   * Writes the step selected in the view back.
   */
  protected void setupFromEditorImpl(Object c) {
    if (c == null)
      return;
    super.setupFromEditorImpl(c);
    WdpRoadMapRenderer theView = (WdpRoadMapRenderer) c;
    int selected = theView.getSelectedStep();
    setWdpSelectedStep(selected >= 0 ? theView.getStep(selected).getName() : null);
  }

  /**
   * Trigger 0 (a step, with its name) becomes the select event, 1 and 2 the events of the start
   * and the end point.
   */
  protected void processWdpStateChange(WdpStateChangedEvent event) {
    if (isChanging())
      return;
    super.processWdpStateChange(event);
    if (event.getTrigger() == 0) {
      fireEvent(new RoadMapBase.SelectEvent(getWdpSelectedStep()));
    }
    else if (event.getTrigger() == 1) {
      fireEvent(new RoadMapBase.StartPointSelectEvent());
    }
    else if (event.getTrigger() == 2) {
      fireEvent(new RoadMapBase.EndPointSelectEvent());
    }
  }
}
