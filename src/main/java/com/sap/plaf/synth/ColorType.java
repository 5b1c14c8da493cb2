package com.sap.plaf.synth;

/**
 * Names a colour slot of a style: the index into the colour array of a
 * {@link DefaultSynthStyle.StateInfo}.
 */
public class ColorType {
    public static final ColorType FOREGROUND = new ColorType("Foreground");
    public static final ColorType BACKGROUND = new ColorType("Background");
    public static final ColorType TEXT_FOREGROUND = new ColorType("TextForeground");
    public static final ColorType TEXT_BACKGROUND = new ColorType("TextBackground");
    public static final ColorType FOCUS = new ColorType("Focus");
    public static final ColorType ICON = new ColorType("Icon");
    public static final ColorType BORDER = new ColorType("Border");

    private static int nextID;
    /** number of colour types; a colour array of a state is this long */
    public static final int MAX_COUNT;

    static {
        MAX_COUNT = nextID;
    }

    private final String description;
    private final int index;

    protected ColorType(String description) {
        this.description = description;
        synchronized (ColorType.class) {
            this.index = nextID++;
        }
    }

    public final int getID() {
        return index;
    }

    /** the type with the given name (as the theme file writes it), or null */
    public static ColorType forName(String name) {
        ColorType[] all = { FOREGROUND, BACKGROUND, TEXT_FOREGROUND, TEXT_BACKGROUND, FOCUS, ICON, BORDER };
        for (ColorType t : all) {
            if (t.description.equalsIgnoreCase(name) || t.description.equalsIgnoreCase(name.replace("_", ""))) {
                return t;
            }
        }
        return null;
    }

    public String toString() {
        return description;
    }
}
