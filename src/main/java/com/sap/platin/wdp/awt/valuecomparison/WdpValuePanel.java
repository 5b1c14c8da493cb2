/*
 * Implements a panel with a BorderLayout that holds a fixed reference to the WdpValueComparison it
 * was built for and names its look-and-feel delegate by a fixed UI class ID.
 */
package com.sap.platin.wdp.awt.valuecomparison;

import com.sap.platin.wdp.awt.WdpValueComparison;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of a value comparison that holds its bar.
 */
public class WdpValuePanel extends JPanel {
	private static final String uiClassID = "WdpValuePanelUI";

	private final WdpValueComparison mValueComparison;

	public WdpValuePanel(WdpValueComparison valueComparison) {
		// With BorderLayout, the bar that WdpValueComparison adds at CENTER fills the whole panel.
		super(new BorderLayout());
		mValueComparison = valueComparison;
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public WdpValueComparison getValueComparsion() {
		return mValueComparison;
	}
}
