package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.ExplanationDesign;

/**
 * The view of an explanation: a help text shown in the standard or the emphasized font.
 */
public class WdpExplanationRenderer extends WdpAbstractLabelRenderer {
	private static final String uiClassID = "WdpExplanationUI";

	private ExplanationDesign mDesign = ExplanationDesign.STANDARD;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(ExplanationDesign design) {
		ExplanationDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("explanationdesign", oldValue, design);
	}

	public ExplanationDesign getDesign() {
		return mDesign;
	}
}
