/*
 * Reads a road map's properties from the inherited property store and builds its three events:
 * selecting a step, the start point or the end point. The selected step is returned straight from
 * getProperty, so it is null when unset. The start and end designs fall back to REGULAR.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a road map: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class RoadMapBase extends UIElement {
	public static final String SELECTEDSTEP = "selectedStep";
	public static final String STARTPOINTDESIGN = "startPointDesign";
	public static final String ENDPOINTDESIGN = "endPointDesign";
	public final static String SELECT_EVENT = "onSelect";
	public final static String STARTPOINTSELECT_EVENT = "onStartPointSelect";
	public final static String ENDPOINTSELECT_EVENT = "onEndPointSelect";

	/**
	 * The selected step is the only writable property; the value goes under SELECTEDSTEP as given,
	 * null included.
	 */
	public void setWdpSelectedStep(String _wdpSelectedStep) {
		setProperty(String.class, SELECTEDSTEP, _wdpSelectedStep);
	}

	public String getWdpSelectedStep() {
		return (String) getProperty(String.class, SELECTEDSTEP);
	}

	/**
	 * Both edge designs fall back to REGULAR (intValue 1), not NONE, when nothing is stored.
	 */
	public RoadMapEdgeDesign getWdpStartPointDesign() {
		RoadMapEdgeDesign retVal = RoadMapEdgeDesign.REGULAR;
		RoadMapEdgeDesign tmpVal = (RoadMapEdgeDesign) getProperty(RoadMapEdgeDesign.class, STARTPOINTDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public RoadMapEdgeDesign getWdpEndPointDesign() {
		RoadMapEdgeDesign retVal = RoadMapEdgeDesign.REGULAR;
		RoadMapEdgeDesign tmpVal = (RoadMapEdgeDesign) getProperty(RoadMapEdgeDesign.class, ENDPOINTDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Only step selection adds a parameter, step; the start and end point events below send just
	 * their event name with the view id and element id.
	 */
	public class SelectEvent extends WdpActionEvent {
		public SelectEvent(String step) {
			super(1, RoadMapBase.this, SELECT_EVENT, RoadMapBase.this.getViewId(), RoadMapBase.this.getUIElementId());
			addParameter("step", step);
		}
	}

	/**
	 * Like SelectEvent, an inner class that needs a road map instance, as in roadMap.new
	 * StartPointSelectEvent().
	 */
	public class StartPointSelectEvent extends WdpActionEvent {
		public StartPointSelectEvent() {
			super(1, RoadMapBase.this, STARTPOINTSELECT_EVENT, RoadMapBase.this.getViewId(), RoadMapBase.this.getUIElementId());
		}
	}

	public class EndPointSelectEvent extends WdpActionEvent {
		public EndPointSelectEvent() {
			super(1, RoadMapBase.this, ENDPOINTSELECT_EVENT, RoadMapBase.this.getViewId(), RoadMapBase.this.getUIElementId());
		}
	}
}
