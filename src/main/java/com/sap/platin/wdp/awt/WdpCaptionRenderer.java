package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.CaptionViewI;
import com.sap.platin.wdp.util.WdpUtilities;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The view of a caption (the title of a group, tray or table column). Design 1 is the caption of
 * a tray, 0 any other caption; the delegate picks the font by it.
 */
public class WdpCaptionRenderer extends JLabel implements CaptionViewI {
	private static final String uiClassID = "WdpCaptionRendererUI";

	private int mDesign = 0;
	private Visibility mVisibility;
	private boolean mWdpEnabled = true;

	public void setWdpVisible(Visibility visible) {
		mVisibility = visible;
		if (visible != null) {
			// 0, 1 and 3 hide the view, 2 and 4 show it.
			switch (visible.intValue()) {
				case 0:
				case 1:
				case 3:
					setVisible(false);
					break;
				case 2:
				case 4:
					setVisible(true);
					break;
				default:
					T.raceError(getClass().getName() + ".setWdpVisible() unknown visibility mode: " + visible.intValue());
					break;
			}
		}
	}

	public Visibility getWdpVisible() {
		return mVisibility;
	}

	public void setWdpEnabled(boolean enabled) {
		boolean oldValue = mWdpEnabled;
		mWdpEnabled = enabled;
		WdpUtilities.setSwingEnableState(this, enabled, oldValue);
		firePropertyChange("wdpenabled", oldValue, enabled);
	}

	public boolean isWdpEnabled() {
		return mWdpEnabled;
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setDesign(int design) {
		int oldValue = mDesign;
		mDesign = design;
		firePropertyChange("design", oldValue, design);
	}

	public int getDesign() {
		return mDesign;
	}

	/**
	 * True shows the image before the text, false after it.
	 */
	public void setImageFirst(boolean imageFirst) {
		setHorizontalTextPosition(imageFirst ? SwingConstants.TRAILING : SwingConstants.LEADING);
	}
}
