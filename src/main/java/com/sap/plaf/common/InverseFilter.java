package com.sap.plaf.common;

import java.awt.image.RGBImageFilter;

/**
 * Inverts the colours of an image and keeps its alpha; used for the high contrast theme.
 */
public class InverseFilter extends RGBImageFilter {

    public InverseFilter() {
        canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int rgb) {
        return (rgb & 0xff000000) | (~rgb & 0x00ffffff);
    }
}
