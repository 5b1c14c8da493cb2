package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * The context menu of an element; it is the child in the "menu" role of that element.
 */
public class Menu extends UIElement {
}
