/*
 * Setters through which one phase's view receives its description, status, id, tooltip, enabled
 * state and visibility.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.PhaseStatus;

/**
 * The view of a phase.
 */
public interface PhaseViewI {
	void setDescription(String description);

	void setStatus(PhaseStatus status);

	void setId(String id);

	void setToolTipText(String tooltip);

	void setWdpEnabled(boolean enabled);

	void setVisible(boolean visible);
}
