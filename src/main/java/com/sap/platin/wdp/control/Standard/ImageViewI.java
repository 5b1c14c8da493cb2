/*
 * Declares the setters an image element uses on its view: the loaded java.awt.Image, alternative
 * text, border, flags, and width and height through WdpElementSizesI.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementSizesI;

/**
 * The view of an image.
 */
public interface ImageViewI extends UIElementViewI, WdpElementSizesI {
	void setImage(java.awt.Image image);

	void setImageAlt(String alt);

	void setBorder(int border);

	void setIsDecorative(boolean decorative);

	void setPopupMenuFlag(boolean hasMenu);

	void setAdjustImageSize(boolean adjust);
}
