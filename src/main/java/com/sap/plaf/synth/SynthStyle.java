/*
 * Base of the styles: resolves colours and fonts for a context by weighing values the application
 * set on the component against the state values that subclasses supply through getColorForState
 * and getFontForState. Properties come from get, which here reads UIManager. The typed getters
 * turn that value into an int, boolean, icon or string, and give the default on a wrong type.
 * installDefaults and uninstallDefaults put UIResource font, colours and opacity on a
 * non-subregion component and take them off again. UIResource values mark what the style set;
 * anything else counts as the application's.
 */
package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * The look of a region: colours and font per state, insets, opacity, painter and free properties.
 */
public abstract class SynthStyle {

    public SynthStyle() {
    }

    /**
     * The colour of the given type. A colour the application set on an enabled component wins over
     * the style for the foreground and background types; a background the component only takes
     * from its parent does not.
     */
    public Color getColor(SynthContext context, ColorType type) {
        JComponent c = context.getComponent();
        Region id = context.getRegion();
        // When disabled, only the text foreground asks the state first, and component colours
        // serve only as the fallback below, so the disabled look comes from the style.
        if ((context.getComponentState() & DISABLED) != 0) {
            if (type == ColorType.TEXT_FOREGROUND) {
                Color color = getColorForState(context, type);
                if (color != null) {
                    return color;
                }
            }
        } else if (!id.isSubregion()) {
            if (type == ColorType.BACKGROUND || type == ColorType.TEXT_BACKGROUND) {
                Color bg = c.getBackground();
                // isBackgroundSet tells a background set on this component from one that only
                // comes from the parent.
                if (bg != null && !(bg instanceof UIResource) && c.isBackgroundSet()) {
                    return bg;
                }
            } else if (type == ColorType.FOREGROUND || type == ColorType.TEXT_FOREGROUND) {
                Color fg = c.getForeground();
                if (fg != null && !(fg instanceof UIResource)) {
                    return fg;
                }
            }
        }
        Color color = getColorForState(context, type);
        // With no state colour, the component's own colour is the fallback, even a UIResource one;
        // other colour types give null.
        if (color == null) {
            if (type == ColorType.BACKGROUND || type == ColorType.TEXT_BACKGROUND) {
                return c.getBackground();
            } else if (type == ColorType.FOREGROUND || type == ColorType.TEXT_FOREGROUND) {
                return c.getForeground();
            }
        }
        return color;
    }

    /**
     * The state bit taken from the Swing synth constants.
     */
    private static final int DISABLED = javax.swing.plaf.synth.SynthConstants.DISABLED;

    protected abstract Color getColorForState(SynthContext context, ColorType type);

    public Font getFont(SynthContext context) {
        JComponent c = context.getComponent();
        // Disabled components always get the style font, even where the application set one.
        if ((context.getComponentState() & DISABLED) != 0) {
            return getFontForState(context);
        }
        Font cFont = c.getFont();
        if (cFont != null && !(cFont instanceof UIResource)) {
            return cFont;
        }
        return getFontForState(context);
    }

    protected abstract Font getFontForState(SynthContext context);

    public Insets getInsets(SynthContext context, Insets insets) {
        if (insets == null) {
            insets = new Insets(0, 0, 0, 0);
        }
        // A passed object is reused and zeroed, and a new one is made for null; a subclass with
        // real insets overrides this.
        insets.top = insets.bottom = insets.left = insets.right = 0;
        return insets;
    }

    public SynthPainter getPainter(SynthContext context) {
        return null;
    }

    public boolean isOpaque(SynthContext context) {
        return true;
    }

    /**
     * The context is not consulted, so every style here shares the UIManager entries.
     */
    public Object get(SynthContext context, Object key) {
        return UIManager.get(key);
    }

    public int getInt(SynthContext context, Object key, int defaultValue) {
        Object value = get(context, key);
        if (value instanceof Number) {
            // Any Number counts, so a Double of 2.7 gives 2; a missing key or a value of another
            // type gives the default.
            return ((Number) value).intValue();
        }
        return defaultValue;
    }

    public boolean getBoolean(SynthContext context, Object key, boolean defaultValue) {
        Object value = get(context, key);
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return defaultValue;
    }

    public Icon getIcon(SynthContext context, Object key) {
        Object value = get(context, key);
        if (value instanceof Icon) {
            return (Icon) value;
        }
        return null;
    }

    public String getString(SynthContext context, Object key, String defaultValue) {
        Object value = get(context, key);
        if (value instanceof String) {
            return (String) value;
        }
        return defaultValue;
    }

    /** Sets the font, colours and opacity of the component from this style where the application left them. */
    public void installDefaults(SynthContext context) {
        if (!context.isSubregion()) {
            JComponent c = context.getComponent();
            Font font = c.getFont();
            // Null or UIResource values are replaced; values the application set stay.
            if (font == null || (font instanceof UIResource)) {
                Font f = getFontForState(context);
                if (f != null) {
                    c.setFont(f);
                }
            }
            Color background = c.getBackground();
            if (background == null || (background instanceof UIResource)) {
                Color bg = getColorForState(context, ColorType.BACKGROUND);
                if (bg != null) {
                    c.setBackground(bg);
                }
            }
            Color foreground = c.getForeground();
            if (foreground == null || (foreground instanceof UIResource)) {
                Color fg = getColorForState(context, ColorType.FOREGROUND);
                if (fg != null) {
                    c.setForeground(fg);
                }
            }
            // LookAndFeel.installProperty leaves opacity alone where the application set it
            // explicitly.
            LookAndFeel.installProperty(c, "opaque", Boolean.valueOf(isOpaque(context)));
        }
    }

    public void uninstallDefaults(SynthContext context) {
        if (!context.isSubregion()) {
            JComponent c = context.getComponent();
            // Only UIResource values are cleared, so the next look and feel can install its own
            // while application values survive.
            if (c.getFont() instanceof UIResource) {
                c.setFont(null);
            }
            if (c.getBackground() instanceof UIResource) {
                c.setBackground(null);
            }
            if (c.getForeground() instanceof UIResource) {
                c.setForeground(null);
            }
        }
    }
}
