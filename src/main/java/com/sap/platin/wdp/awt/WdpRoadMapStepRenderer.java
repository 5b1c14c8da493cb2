package com.sap.platin.wdp.awt;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The view of a road map step: the step button with its name, the description below it. Its
 * delegate draws the line of the road map through the button: straight for a standard step, or
 * leaving and rejoining it for the steps of a round trip.
 */
public class WdpRoadMapStepRenderer extends JPanel {
	private static final String uiClassID = "WdpRoadMapStepUI";

	public static final int STANDARD = 0;
	public static final int ROUNDTRIP_START = 1;
	public static final int SUBSTEP = 2;
	public static final int ROUNDTRIP_END = 3;

	private final JButton mButton = new JButton();
	private final JLabel mDescription = new JLabel("", SwingConstants.CENTER);
	private int mType = STANDARD;
	private boolean mDesignRoundTrip = false;

	public WdpRoadMapStepRenderer() {
		super(new BorderLayout());
		setOpaque(false);
		add(mButton, BorderLayout.CENTER);
		add(mDescription, BorderLayout.SOUTH);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public JButton getButton() {
		return mButton;
	}

	public void setName(String name) {
		super.setName(name);
		mButton.setText(name);
	}

	public void setDescription(String description) {
		mDescription.setText(description);
	}

	public void setType(int type) {
		mType = type;
		repaint();
	}

	/** True for a step drawn as a round trip whose sub steps are collapsed. */
	public void setDesignRoundTrip(boolean designRoundTrip) {
		mDesignRoundTrip = designRoundTrip;
		repaint();
	}

	public boolean isStandardType() {
		return mType == STANDARD;
	}

	public boolean isDesignRoundTrip() {
		return mDesignRoundTrip;
	}

	public boolean isStartTrip() {
		return mType == ROUNDTRIP_START;
	}

	public boolean isSubStep() {
		return mType == SUBSTEP;
	}

	public boolean isEndTrip() {
		return mType == ROUNDTRIP_END;
	}

	/**
	 * The top of the step button in the coordinates of the road map.
	 */
	public int getLineY() {
		return getY() + mButton.getY();
	}

	public int getStepHeight() {
		return mButton.getHeight();
	}

	/**
	 * Takes the font of the step for its button and description again (after a font change).
	 */
	public void updateStepComponents() {
		mButton.setFont(getFont());
		mDescription.setFont(getFont());
		revalidate();
	}

	public void requestFocus() {
		mButton.requestFocus();
	}

	public boolean requestFocusInWindow() {
		return mButton.requestFocusInWindow();
	}
}
