package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.control.Standard.LegendViewI;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.GridLayout;

/**
 * The view of a legend: its items in a grid of the given number of columns.
 */
public class WdpLegend extends WdpPanel implements LegendViewI {
	private static final String uiClassID = "WdpLegendUI";

	private WdpSize mWidth = null;

	public WdpLegend() {
		setLayout(new GridLayout(0, 1));
		setOpaque(false);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * Lays the items out in count columns; a count below 1 gives one column.
	 */
	public void setColumnCount(int count) {
		setLayout(new GridLayout(0, Math.max(1, count)));
		revalidate();
	}

	public void setLocalWidth(WdpSize width) {
		mWidth = width;
	}
}
