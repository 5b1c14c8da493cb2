package com.sap.plaf.frog;

/**
 * A UI delegate that paints in the colours of the hue shifted theme of its component.
 */
public interface HueShiftCapableI {
}
