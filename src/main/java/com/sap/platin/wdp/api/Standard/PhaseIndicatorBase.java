/*
 * Reads a phase indicator's properties from the inherited property store and builds its select
 * event. Each property sits under one of the string key constants. Only the selected phase has a
 * setter here; every other property can only be read through this class.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a phase indicator: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class PhaseIndicatorBase extends UIElement {
	public static final String FIRSTVISIBLEPHASE = "firstVisiblePhase";
	public static final String SELECTEDPHASE = "selectedPhase";
	public static final String BACKGROUNDDESIGN = "backgroundDesign";
	public static final String ACCESSIBILITYDESCRIPTION = "accessibilityDescription";
	public final static String SELECT_EVENT = "onSelect";

	public String getWdpFirstVisiblePhase() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, FIRSTVISIBLEPHASE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Stores the value under SELECTEDPHASE, so later getWdpSelectedPhase calls return it; a null
	 * argument goes to setProperty unchanged.
	 */
	public void setWdpSelectedPhase(String _wdpSelectedPhase) {
		setProperty(String.class, SELECTEDPHASE, _wdpSelectedPhase);
	}

	public String getWdpSelectedPhase() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, SELECTEDPHASE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Unlike the string getters here, which give null when nothing is stored, this falls back to
	 * TRANSPARENT (intValue 0).
	 */
	public PhaseIndicatorBackgroundDesign getWdpBackgroundDesign() {
		PhaseIndicatorBackgroundDesign retVal = PhaseIndicatorBackgroundDesign.TRANSPARENT;
		PhaseIndicatorBackgroundDesign tmpVal = (PhaseIndicatorBackgroundDesign) getProperty(PhaseIndicatorBackgroundDesign.class, BACKGROUNDDESIGN);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpAccessibilityDescription() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, ACCESSIBILITYDESCRIPTION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Inner, not static: build it as indicator.new SelectEvent(phase), because the constructor
	 * reads the enclosing element's view id and element id. It always adds an empty nodeElement
	 * parameter after phase.
	 */
	public class SelectEvent extends WdpActionEvent {
		public SelectEvent(String phase) {
			super(1, PhaseIndicatorBase.this, SELECT_EVENT, PhaseIndicatorBase.this.getViewId(), PhaseIndicatorBase.this.getUIElementId());
			addParameter("phase", phase);
			addParameter("nodeElement", "");
		}
	}
}
