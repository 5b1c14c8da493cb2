package com.sap.platin.wdp.awt;

import com.sap.platin.wdp.api.Standard.LabelDesign;
import com.sap.platin.wdp.api.Standard.TextDirection;
import com.sap.platin.wdp.control.Standard.LabelViewI;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.Component;
import java.awt.ComponentOrientation;

/**
 * The view of a label. It points (labelFor) at the view of the element it labels, shows a
 * required marker and may show an access key.
 */
public class WdpLabelRenderer extends WdpAbstractLabelRenderer implements LabelViewI {
	private static final String uiClassID = "WdpLabelUI";

	/** Marker appended to the text of a label whose element is required. */
	private static final String REQUIRED_MARK = " *";

	private LabelDesign mDesign = LabelDesign.STANDARD;
	private boolean mRequired = false;
	private boolean mAccessKeyEnabled = false;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setLocalWidth(WdpSize localWidth) {
		width = localWidth;
	}

	public void setDesign(LabelDesign design) {
		LabelDesign oldValue = mDesign;
		mDesign = design;
		firePropertyChange("labeldesign", oldValue, design);
	}

	public LabelDesign getDesign() {
		return mDesign;
	}

	public void setTextDirection(TextDirection dir) {
		// INHERIT keeps the orientation of the parent.
		if (dir != null && dir != TextDirection.INHERIT) {
			setComponentOrientation(dir == TextDirection.RTL ? ComponentOrientation.RIGHT_TO_LEFT
				: ComponentOrientation.LEFT_TO_RIGHT);
		}
	}

	/**
	 * Points this label at the view of the labelled element; null removes the link.
	 */
	public void setLabelForController(WdpComponent model) {
		Object view = (model != null) ? model.getAWTComponent() : null;
		setLabelFor(view instanceof Component ? (Component) view : null);
	}

	public void setRequired(boolean required) {
		mRequired = required;
		setText(getWdpText());
	}

	public boolean isRequired() {
		return mRequired;
	}

	/**
	 * The access key is the first letter of the text; it is shown only while enabled.
	 */
	public void setAccessKeyEnabled(boolean enabled) {
		mAccessKeyEnabled = enabled;
		String text = getWdpText();
		setDisplayedMnemonic((enabled && text != null && text.length() > 0) ? text.charAt(0) : 0);
	}

	public boolean isAccessKeyEnabled() {
		return mAccessKeyEnabled;
	}

	public void setText(String text) {
		super.setText(text);
		if (mRequired && text != null && text.length() > 0 && !isWrapping()) {
			setHTMLText(text + REQUIRED_MARK);
		}
	}
}
