/*
 * Declares the setters through which a bread crumb element hands its separator text or image,
 * behaviour and size to its view.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.BreadCrumbBehavior;
import com.sap.platin.wdp.api.Standard.BreadCrumbSize;
import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a bread crumb.
 */
public interface BreadCrumbViewI extends UIElementViewI {
	void setSeperatorText(String text);

	void setSeperatorImage(Object image);

	void setBehaviour(BreadCrumbBehavior behaviour);

	void setSize(BreadCrumbSize size);
}
