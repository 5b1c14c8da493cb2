/*
 * Declares the link view's setters for text, image, size, wrapping and design, plus getType, which
 * reads the link type back from the view; action and URL links extend it.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.LinkDesign;
import com.sap.platin.wdp.api.Standard.LinkSize;
import com.sap.platin.wdp.api.Standard.LinkType;
import com.sap.platin.wdp.control.Core.AccessKeyViewI;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import java.awt.Dimension;

/**
 * The view of a link.
 */
public interface LinkViewI extends UIElementViewI, AccessKeyViewI {
	void setText(String text);

	void setImageFirst(boolean imageFirst);

	void setSize(LinkSize size);

	void setWrapping(boolean wrapping);

	void setDesign(LinkDesign design);

	void setImageDimension(Dimension dim);

	void setImageAlt(String alt);

	LinkType getType();
}
