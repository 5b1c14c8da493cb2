package com.sap.platin.wdp.awt;

import java.awt.Dimension;
import java.awt.Image;

/**
 * The map area of a geographical map: the map image the server renders, drawn by
 * WdpImageMapperUI into the size of the element (getBusinessSize).
 */
public class WdpGeoMapArea extends WdpPanel {
	private static final String uiClassID = "WdpImageMapperUI";

	private Image mImage;
	private Dimension mBusinessSize = new Dimension(0, 0);

	public String getUIClassID() {
		return uiClassID;
	}

	public void setImage(Image image) {
		mImage = image;
		repaint();
	}

	public Image getImage() {
		return mImage;
	}

	/**
	 * The size of the map in pixels, insets included.
	 */
	public void setBusinessSize(Dimension size) {
		mBusinessSize = size;
		revalidate();
	}

	public Dimension getBusinessSize() {
		return mBusinessSize;
	}

	public Dimension getPreferredSize() {
		return new Dimension(mBusinessSize);
	}
}
