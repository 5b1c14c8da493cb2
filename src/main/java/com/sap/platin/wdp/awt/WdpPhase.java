/*
 * Wraps one JButton in a transparent BorderLayout panel: description, tooltip and enabled state go
 * to the button, while the id and status stay on the panel. WdpPhaseIndicator listens on
 * getButton() and finds the phase id through the button's parent.
 */
package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.PhaseStatus;
import com.sap.platin.wdp.control.Standard.PhaseViewI;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The view of one phase of a phase indicator: a button showing the description of the phase.
 */
public class WdpPhase extends JPanel implements PhaseViewI {
	private final JButton mButton = new JButton();
	private String mId;
	private PhaseStatus mStatus = PhaseStatus.NORMAL;

	public WdpPhase() {
		super(new BorderLayout());
		setOpaque(false);
		add(mButton, BorderLayout.CENTER);
	}

	public JButton getButton() {
		return mButton;
	}

	public void setDescription(String description) {
		mButton.setText(description);
	}

	public void setStatus(PhaseStatus status) {
		PhaseStatus oldValue = mStatus;
		mStatus = status;
		firePropertyChange("status", oldValue, status);
	}

	/**
	 * The id is what the indicator matches against its selected and first visible phase ids.
	 */
	public void setId(String id) {
		mId = id;
	}

	public String getId() {
		return mId;
	}

	public void setToolTipText(String tooltip) {
		mButton.setToolTipText(tooltip);
	}

	/**
	 * Only the button is disabled; the panel itself stays enabled.
	 */
	public void setWdpEnabled(boolean enabled) {
		mButton.setEnabled(enabled);
	}
}
