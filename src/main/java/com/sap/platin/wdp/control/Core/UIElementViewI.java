package com.sap.platin.wdp.control.Core;

import com.sap.platin.wdp.api.Core.Visibility;

/**
 * The view (Swing component) of a UI element. UIElement sets the common properties through it.
 */
public interface UIElementViewI {
	void setWdpVisible(Visibility visible);

	Visibility getWdpVisible();

	void setWdpEnabled(boolean enabled);

	boolean isWdpEnabled();
}
