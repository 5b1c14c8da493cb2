/*
 * Declares the setters a legend item element uses on its view, which also gets the element itself
 * through setHost.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.LegendItemSemantics;

/**
 * The view of a legend item.
 */
public interface LegendItemViewI {
	void setHost(LegendItem host);

	void setText(String text);

	void setImage(Object image);

	void setSemantics(LegendItemSemantics semantics);

	void setStriped(boolean striped);

	void setVisible(boolean visible);

	void setToolTipText(String tooltip);
}
