/*
 * Paints one rectangle of a shared source image as an icon. The rectangle comes from setData and
 * the image location from setPath, and both must be set before any size or paint call. The image
 * is fetched through SigImageManager on every paint, using the locked flag, and can be mirrored
 * for right-to-left layouts.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.LookAndFeelUtil;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * This is the default Synth icon, which paints its part from a source image. In
 * addition this icon mirrors the source image in RTL mode if requested.
 */
public class DefaultSynthIcon extends SynthIcon implements SourceI, UIResource {

    /**
     * Holds source image corners rather than margins: left/top is the upper-left and right/bottom
     * the lower-right, so left 10 and right 26 give a width of 16.
     */
    Insets mData;

    String mPath;

    boolean mRTLFlip;

    boolean mLocked = false;

    @Override
    public int getIconHeight(SynthContext context) {
	return mData.bottom - mData.top;
    }

    @Override
    public int getIconWidth(SynthContext context) {
	return mData.right - mData.left;
    }

    @Override
    public void setFlipToRTL(boolean flip) {
	// The flip is only stored when right-to-left is active, so asking for it in a left-to-right
	// layout leaves it false.
	mRTLFlip = flip && NovaUtilities.isRTL();
    }

    public boolean isFlipToRTL() {
	return mRTLFlip;
    }

    @Override
    public void paintIcon(SynthContext context, Graphics g, int x, int y, int w, int h) {

	Image img;
	int paintW = getIconWidth();
	int paintH = getIconHeight();

	// A positive w and h cap the drawn size: a 16-pixel icon asked to fill w 10 draws 10 wide. A
	// zero or negative w or h keeps the full size.
	if (w > 0 && h > 0) {
	    paintW = (paintW > w) ? w : paintW;
	    paintH = (paintH > h) ? h : paintH;
	}

	img = null;
	try {
            // Toolbar icons under Signature Design with corbuIconsOn load from the Corbu root. All
            // other icons load from the current root.
            if (UIManager.getBoolean("corbuIconsOn") && "Signature Design".equals(LookAndFeelUtil.getCurrentLAF()) && mPath.contains("sapsystoolbar")) {
                img = SigImageManager.getImage(context, mLocked, NovaUtilities.CORBUROOTPATH + mPath);
            }else{
                img = SigImageManager.getImage(context, mLocked, NovaUtilities.getCurrentRootPath(null) + mPath);
            }
        } catch (Exception e) {
            // A failed load leaves img null, so the icon paints nothing.
            System.out.println("Error: DefaultSynthIcon.paintIcon:  no image found in = " + NovaUtilities.getCurrentRootPath(null) + mPath);
        }
	if (img != null) {
	    // Swapping the left and right source x-coordinates mirrors the rectangle horizontally. The
	    // whole source rectangle is always scaled into paintW by paintH, so a capped size shrinks
	    // the image rather than cropping it.
	    if (mRTLFlip)
		g.drawImage(img, x, y, x + paintW, y + paintH, mData.right, mData.top, mData.left, mData.bottom, null);
	    else
		g.drawImage(img, x, y, x + paintW, y + paintH, mData.left, mData.top, mData.right, mData.bottom, null);
	}
    }

    @Override
    public void setData(Insets data) {
	this.mData = data;
    }

    public Insets getData() {
	return mData;
    }

    @Override
    public void setPath(String mPath) {
	this.mPath = mPath;
    }

    @Override
    public void setLocked(boolean mLocked) {
	this.mLocked = mLocked;
    }
    
    public boolean isLocked(boolean locked) {
	return mLocked;
    }
}
