package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.FrameworkLegendItemSemantics;
import com.sap.platin.wdp.control.Standard.FrameworkLegendItemViewI;

import javax.swing.JLabel;

/**
 * The view of a legend item that explains a marking of the framework (e.g. the selected cells).
 */
public class WdpFrameworkLegendItem extends JLabel implements FrameworkLegendItemViewI {
	private FrameworkLegendItemSemantics mSemantics = FrameworkLegendItemSemantics.STANDARD;

	public void setWdpFrameworkSemantics(FrameworkLegendItemSemantics semantics) {
		FrameworkLegendItemSemantics oldValue = mSemantics;
		mSemantics = semantics;
		firePropertyChange("semantics", oldValue, semantics);
	}
}
