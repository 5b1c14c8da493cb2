package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.LegendItemSemantics;
import com.sap.platin.wdp.control.Standard.LegendItem;
import com.sap.platin.wdp.control.Standard.LegendItemViewI;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The view of a legend item: its image (or colour) and text.
 */
public class WdpLegendItem extends JLabel implements LegendItemViewI {
	private LegendItemSemantics mSemantics = LegendItemSemantics.STANDARD;
	private boolean mStriped = false;

	/**
	 * The view reports nothing to its element; it keeps no reference to it.
	 */
	public void setHost(LegendItem host) {
	}

	public void setImage(Object image) {
		setIcon(image instanceof Icon ? (Icon) image : null);
	}

	public void setSemantics(LegendItemSemantics semantics) {
		LegendItemSemantics oldValue = mSemantics;
		mSemantics = semantics;
		firePropertyChange("semantics", oldValue, semantics);
	}

	public void setStriped(boolean striped) {
		boolean oldValue = mStriped;
		mStriped = striped;
		firePropertyChange("striped", oldValue, striped);
	}
}
