package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A tree; its view is a TreeViewI.
 */
public class Tree extends UIElement {
}
