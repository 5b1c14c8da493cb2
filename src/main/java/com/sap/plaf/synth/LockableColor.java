package com.sap.plaf.synth;

import javax.swing.plaf.ColorUIResource;

/**
 * A colour that comes from the theme file. Colours set later (e.g. by a Personas flavour) are
 * plain colours, so a style can tell the two apart.
 */
public class LockableColor extends ColorUIResource {
    private static final long serialVersionUID = 1L;

    public LockableColor(int rgb) {
        super(rgb);
    }
}
