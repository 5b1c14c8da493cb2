package com.sap.plaf.synth.signature;

/**
 * A colour variant of the Signature design: a name and the hue (degrees) the colours are turned by.
 */
public class SigHueShiftTheme {
    private final String mName;
    private final int mValue;

    public SigHueShiftTheme(String name, int value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }
}
