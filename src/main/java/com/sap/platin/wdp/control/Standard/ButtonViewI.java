/*
 * Declares what a button element sets on its view: text, image order, design, size, width and a
 * default button reference in a given container.
 */
package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.ButtonDesign;
import com.sap.platin.wdp.api.Standard.ButtonSize;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementWidthSizeI;
import java.awt.Container;

/**
 * The view of a button.
 */
public interface ButtonViewI extends UIElementViewI, WdpElementWidthSizeI {
	void setText(String text);

	void setImageFirst(boolean imageFirst);

	void setDesign(ButtonDesign design);

	void setButtonSize(ButtonSize size);

	void setupDefaultButtonReference(Container container);
}
