package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElementViewI;

/**
 * The view of a view container UI element, the place where an embedded view is shown.
 */
public interface ViewContainerUIElementViewI extends UIElementViewI {
}
