package com.sap.plaf.frog.hueshift;

import com.sap.plaf.frog.FrogGIFImageFilter;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * A colour theme of the Frog designs: a root design (Enjoy, Streamline, Tradeshow) whose image
 * palette is turned round the colour circle by the theme's background hue value (degrees, 0 to
 * 359). The foreground value is the second setting of the hue shift dialog.
 */
public class HueShiftTheme {
    private final String mName;
    private final String mRootThemeName;
    private int mForegroundValue;
    private int mBackgroundValue;
    private boolean mMaskedAsDefaultTheme;

    public HueShiftTheme(String name, String rootThemeName, int foregroundValue, int backgroundValue) {
        mName = name;
        mRootThemeName = rootThemeName;
        mForegroundValue = foregroundValue;
        mBackgroundValue = backgroundValue;
    }

    public String getName() {
        return mName;
    }

    public String getRootThemeName() {
        return mRootThemeName;
    }

    public int getForegroundValue() {
        return mForegroundValue;
    }

    public int getBackgroundValue() {
        return mBackgroundValue;
    }

    public boolean isMaskedAsDefaultTheme() {
        return mMaskedAsDefaultTheme;
    }

    public void setMaskedAsDefaultTheme(boolean masked) {
        mMaskedAsDefaultTheme = masked;
    }

    /** the colour turned by the background value; alpha and greys stay as they are */
    public int shiftRGB(int argb) {
        return shift(argb, mBackgroundValue);
    }

    private static int shift(int argb, int degrees) {
        if (degrees % 360 == 0) {
            return argb;
        }
        float[] hsb = Color.RGBtoHSB((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, null);
        float hue = hsb[0] + degrees / 360f;
        hue = hue - (float) Math.floor(hue);
        return (argb & 0xff000000) | (Color.HSBtoRGB(hue, hsb[1], hsb[2]) & 0x00ffffff);
    }

    /** the colour of the palette entry of the theme images, turned by the theme */
    public Color getColor(int index) {
        return new ColorUIResource(shiftRGB(FrogGIFImageFilter.getOriginalRGB(index)));
    }

    public String toString() {
        return mName;
    }
}
