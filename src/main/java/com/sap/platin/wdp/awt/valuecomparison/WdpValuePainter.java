package com.sap.platin.wdp.awt.valuecomparison;

import com.sap.platin.wdp.awt.WdpValueComparison;

import javax.swing.JLabel;

/**
 * The bar of a value comparison; its delegate paints the parts below, between and above the
 * thresholds.
 */
public class WdpValuePainter extends JLabel {
	private static final String uiClassID = "WdpValuePainterUI";

	private final WdpValueComparison mValueComparison;

	public WdpValuePainter(WdpValueComparison valueComparison) {
		mValueComparison = valueComparison;
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public WdpValueComparison getValueComparison() {
		return mValueComparison;
	}
}
