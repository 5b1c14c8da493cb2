/*
 * Implements a panel that stores a PageHeaderAreaDesign, fires a "design" property change and
 * repaints whenever the design is set, and names its delegate by a fixed UI class ID.
 */
package com.sap.platin.wdp.awt.pattern;

import com.sap.platin.wdp.api.Pattern.PageHeaderAreaDesign;
import com.sap.platin.wdp.awt.WdpPanel;

/**
 * An area of a page header, painted in its design.
 */
public class WdpPageHeaderArea extends WdpPanel {
	private static final String uiClassID = "WdpPageHeaderAreaUI";

	/**
	 * This is null until setDesign is first called.
	 */
	private PageHeaderAreaDesign mDesign;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(PageHeaderAreaDesign design) {
		PageHeaderAreaDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("design", oldValue, design);
		repaint();
	}

	public PageHeaderAreaDesign getDesign() {
		return mDesign;
	}
}
