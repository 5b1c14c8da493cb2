package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.ProgressIndicatorBarColor;
import com.sap.platin.wdp.control.Standard.ProgressIndicatorViewI;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.Dimension;

import javax.swing.JProgressBar;

/**
 * The view of a progress indicator: a bar filled to the percent value, in the colour of the bar
 * colour, showing the display value as text when asked to.
 */
public class WdpProgressIndicator extends JProgressBar implements ProgressIndicatorViewI {
	private static final String uiClassID = "WdpProgressIndicatorUI";

	private ProgressIndicatorBarColor mBarColor = ProgressIndicatorBarColor.NEUTRAL;
	private boolean mShowValue = true;
	private boolean mPopupMenu = false;
	private WdpSize mWidth = null;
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

	public WdpProgressIndicator() {
		super(0, 100);
		// the text is painted (WdpProgressIndicatorUI switches it on when it is installed, which the
		// constructor of JProgressBar undoes)
		setStringPainted(true);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void setBarColor(ProgressIndicatorBarColor color) {
		ProgressIndicatorBarColor oldValue = mBarColor;
		mBarColor = color;
		firePropertyChange("barcolor", oldValue, color);
	}

	public ProgressIndicatorBarColor getBarColor() {
		return mBarColor;
	}

	public void setPercentValue(int percent) {
		setValue(percent);
	}

	public void setDisplayValue(String value) {
		setString(value);
	}

	public void setShowValue(boolean show) {
		boolean oldValue = mShowValue;
		mShowValue = show;
		firePropertyChange("showvalue", oldValue, show);
		repaint();
	}

	public boolean isShowValue() {
		return mShowValue;
	}

	/**
	 * True when the element has a context menu.
	 */
	public void setPopupMenuFlag(boolean hasMenu) {
		mPopupMenu = hasMenu;
	}

	public void setLocalWidth(WdpSize width) {
		mWidth = width;
	}

	public Dimension getPreferredSize() {
		return WdpSize.calcPreferredSize(getMinimumSize(), super.getPreferredSize(), mWidth, null);
	}
}
