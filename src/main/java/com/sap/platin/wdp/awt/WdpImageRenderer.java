package com.sap.platin.wdp.awt;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Standard.ImageViewI;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;

import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * The view of an image: the picture, scaled to the size of the element when asked to, with a
 * border of the given width. A decorative image gives no text to assistive technology.
 */
public class WdpImageRenderer extends JLabel implements ImageViewI {
	private Image mImage;
	private boolean mAdjustImageSize = false;
	private WdpSize mWidth;
	private WdpSize mHeight;
	private boolean mPopupMenu = false;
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

	public void setImage(Image image) {
		mImage = image;
		updateIcon();
	}

	public void setImageAlt(String alt) {
		getAccessibleContext().setAccessibleName(alt);
		setToolTipText(alt);
	}

	public void setBorder(int border) {
		setBorder(border > 0 ? BorderFactory.createLineBorder(getForeground(), border) : null);
	}

	public void setIsDecorative(boolean decorative) {
		if (decorative) {
			getAccessibleContext().setAccessibleName("");
		}
	}

	/**
	 * True when the element has a context menu.
	 */
	public void setPopupMenuFlag(boolean hasMenu) {
		mPopupMenu = hasMenu;
	}

	public void setAdjustImageSize(boolean adjust) {
		mAdjustImageSize = adjust;
		updateIcon();
	}

	public void setLocalWidth(WdpSize width) {
		mWidth = width;
		updateIcon();
	}

	public void setLocalHeight(WdpSize height) {
		mHeight = height;
		updateIcon();
	}

	/** Scales the picture to the pixel width and height of the element when both are known. */
	private void updateIcon() {
		if (mImage == null) {
			setIcon(null);
			return;
		}
		if (mAdjustImageSize && mWidth != null && mHeight != null && !mWidth.isPercentageMetric() && !mHeight.isPercentageMetric()) {
			setIcon(new ImageIcon(mImage.getScaledInstance(mWidth.getInPixels(), mHeight.getInPixels(), Image.SCALE_SMOOTH)));
		}
		else {
			setIcon(new ImageIcon(mImage));
		}
	}
}
