package com.sap.platin.wdp.awt.pattern;

import com.sap.platin.wdp.api.Pattern.PatternContainerDesign;
import com.sap.platin.wdp.awt.WdpPanel;

/**
 * A tray of a pattern; its delegate sets the background of the design.
 */
public class WdpPatternTray extends WdpPanel {
	private static final String uiClassID = "WdpPatternTrayUI";

	private PatternContainerDesign mDesign;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(PatternContainerDesign design) {
		PatternContainerDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("design", oldValue, design);
	}
}
