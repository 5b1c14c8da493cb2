package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.FrameworkLegendItemSemantics;

/**
 * The view of a framework legend item.
 */
public interface FrameworkLegendItemViewI {
	void setText(String text);

	void setVisible(boolean visible);

	void setWdpFrameworkSemantics(FrameworkLegendItemSemantics semantics);

	void setToolTipText(String tooltip);
}
