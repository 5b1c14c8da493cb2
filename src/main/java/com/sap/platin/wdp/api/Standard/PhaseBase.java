/*
 * Reads a phase's five properties as typed values, each getter fetching its key through
 * getProperty and using a fixed default when null comes back.
 */
package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;

/**
 * Base of a phase of a phase indicator: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class PhaseBase extends ViewElement {
	public static final String DESCRIPTION = "description";
	public static final String STATUS = "status";
	public static final String TOOLTIP = "tooltip";
	public static final String ENABLED = "enabled";
	public static final String VISIBLE = "visible";

	/**
	 * Description and tooltip both default to null, so callers must handle a missing string.
	 */
	public String getWdpDescription() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, DESCRIPTION);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * An unset status yields NORMAL.
	 */
	public PhaseStatus getWdpStatus() {
		PhaseStatus retVal = PhaseStatus.NORMAL;
		PhaseStatus tmpVal = (PhaseStatus) getProperty(PhaseStatus.class, STATUS);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpTooltip() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, TOOLTIP);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Both enabled and visible default to true, so a phase with neither stored counts as enabled
	 * and visible.
	 */
	public boolean isWdpEnabled() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ENABLED);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	/**
	 * Only a stored Boolean false turns this off.
	 */
	public boolean isWdpVisible() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, VISIBLE);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}
}
