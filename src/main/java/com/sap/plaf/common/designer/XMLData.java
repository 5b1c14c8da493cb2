package com.sap.plaf.common.designer;

import java.awt.Rectangle;

/**
 * A fragment of the theme: its rectangle in the picture and the URL alias of the picture
 * ("UA:1" is the sapfront picture).
 */
public class XMLData {
	private Rectangle mRectangle = new Rectangle();
	private String mUrl;

	public Rectangle getRectangle() {
		return mRectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		mRectangle = rectangle;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}
}
