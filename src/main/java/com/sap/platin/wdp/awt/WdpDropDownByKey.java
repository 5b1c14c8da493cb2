package com.sap.platin.wdp.awt;

/**
 * The view of a drop down list box by key.
 */
public class WdpDropDownByKey extends WdpDropDownBoxRenderer {
}
