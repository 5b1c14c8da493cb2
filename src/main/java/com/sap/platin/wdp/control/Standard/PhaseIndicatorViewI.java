/*
 * Declares what a phase indicator's view takes from its element (first visible and selected phase
 * by id, background design, accessible name) and the selected phase id it reports back.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a phase indicator.
 */
public interface PhaseIndicatorViewI extends UIElementViewI {
	void setFirstVisiblePhase(String phaseId);

	void setSelectedPhase(String phaseId);

	void setBackGroundDesign(int design);

	void setWdpAccessibleName(String name);

	void updateComponent();

	String getSelectedPhaseId();
}
