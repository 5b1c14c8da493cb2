package com.sap.platin.wdp.awt;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;

/**
 * The view of a business graphic: the chart image the server renders, drawn by WdpImageMapperUI.
 */
public class WdpBusinessGraphics extends WdpPanel {
	private static final String uiClassID = "WdpImageMapperUI";

	private Image mImage;

	public String getUIClassID() {
		return uiClassID;
	}

	public void setBusinessImage(Image image) {
		mImage = image;
		revalidate();
		repaint();
	}

	public Image getBusinessImage() {
		return mImage;
	}

	public Dimension getPreferredSize() {
		if (mImage == null) {
			return super.getPreferredSize();
		}
		Insets in = getInsets();
		return new Dimension(mImage.getWidth(null) + in.left + in.right, mImage.getHeight(null) + in.top + in.bottom);
	}
}
