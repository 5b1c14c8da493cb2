package com.sap.plaf;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

/**
 * CustomColor A color resource used by the SAP look and feels.
 */
public class CustomColor extends ColorUIResource
{
    public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/plaf/CustomColor.java#1 $";

    /**
     * Creates a CustomColor for the given red, green and blue components.
     */
    public CustomColor(int r, int g, int b)
    {
        // As a ColorUIResource, Swing look and feels treat this color as a default that they may
        // replace when the UI is installed again.
        super(r, g, b);
    }

    /**
     * Creates a CustomColor for the given combined RGB value (0xRRGGBB).
     */
    public CustomColor(int rgb)
    {
        // The alpha byte is ignored, so the color is always opaque; 0x336699 gives r=51, g=102,
        // b=153.
        super(rgb);
    }

    /**
     * Creates a CustomColor for the given Color.
     */
    public CustomColor(Color c)
    {
        super(c);
    }
}
