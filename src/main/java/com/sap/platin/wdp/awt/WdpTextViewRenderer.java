/*
 * Keeps the design and the semantic colour of a text view as bound properties. Each setter stores
 * the new value and then fires a property change with the old and new values, so listeners of that
 * property name can restyle the view.
 */
package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.TextViewDesign;
import com.sap.platin.wdp.api.Standard.TextViewSemanticColor;

/**
 * The view of a text view: a read-only text with a design (font) and a semantic colour.
 */
public class WdpTextViewRenderer extends WdpAbstractLabelRenderer {
	/**
	 * Swing looks up the look-and-feel delegate of this view under this key, returned by
	 * getUIClassID.
	 */
	private static final String uiClassID = "WdpTextViewUI";

	private TextViewDesign mDesign = TextViewDesign.STANDARD;
	private TextViewSemanticColor mSemanticColor = TextViewSemanticColor.STANDARD;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(TextViewDesign design) {
		TextViewDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("textviewdesign", oldValue, design);
	}

	public TextViewDesign getDesign() {
		return mDesign;
	}

	public void setSemanticColor(TextViewSemanticColor semanticColor) {
		TextViewSemanticColor oldValue = mSemanticColor;
		mSemanticColor = semanticColor;
		// No event goes out when the old and new colour are equal and not null.
		firePropertyChange("textviewsemcol", oldValue, semanticColor);
	}

	public TextViewSemanticColor getSemanticColor() {
		return mSemanticColor;
	}
}
