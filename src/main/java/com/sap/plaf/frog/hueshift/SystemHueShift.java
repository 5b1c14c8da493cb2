package com.sap.plaf.frog.hueshift;

import com.sap.plaf.frog.FrogGIFImageFilter;
import com.sap.plaf.frog.FrogGIFReader;
import com.sap.plaf.frog.FrogImageData;
import com.sap.plaf.frog.FrogLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;

/**
 * The theme of each system: a component shows the theme of the system named by its (or its
 * ancestors') client property "system"; a system without a theme of its own shows the current
 * theme. The resources of a theme other than the current one are kept under a prefix in the
 * UIManager (see {@link FrogLookAndFeel#getPrefix}).
 */
public class SystemHueShift {
    private static SystemHueShift sSystemHueShift;

    /** the names of the themes whose resources are in the UIManager */
    protected Hashtable<String, Boolean> mInitializedThemes = new Hashtable<String, Boolean>();

    protected SystemHueShift() {
    }

    public static synchronized SystemHueShift getInstance() {
        if (sSystemHueShift == null) {
            sSystemHueShift = new SystemHueShift();
        }
        return sSystemHueShift;
    }

    protected static SystemHueShift getSystemHueShift() {
        return sSystemHueShift;
    }

    protected static void setSystemHueShift(SystemHueShift systemHueShift) {
        sSystemHueShift = systemHueShift;
    }

    /** the name of the theme stored for the system; "DefaultTheme" where it has none */
    protected String readSystemThemeName(String systemName) {
        return "DefaultTheme";
    }

    /** Puts the resources of the theme into the UIManager. */
    protected void realizeTheme(String themeName) {
        HueShiftTheme theme = "DefaultTheme".equals(themeName) ? FrogHueShift.getCurrentTheme() : FrogHueShift.getTheme(themeName);
        FrogGIFImageFilter.setTheme(theme);
        mInitializedThemes.put(theme.getName(), Boolean.TRUE);
        FrogLookAndFeel.getInstance().initThemeSpecificDefaults(theme, null);
    }

    private static String getSystem(Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (p instanceof JComponent) {
                Object system = ((JComponent) p).getClientProperty("system");
                if (system instanceof String) {
                    return (String) system;
                }
            }
        }
        return null;
    }

    /** the theme the component is shown in */
    public static HueShiftTheme getDisplayedTheme(JComponent c) {
        String system = (c != null) ? getSystem(c) : null;
        if (system == null) {
            return FrogHueShift.getCurrentTheme();
        }
        SystemHueShift instance = getInstance();
        String themeName = instance.readSystemThemeName(system);
        if (themeName == null || "DefaultTheme".equals(themeName)) {
            return FrogHueShift.getCurrentTheme();
        }
        HueShiftTheme theme = FrogHueShift.getTheme(themeName);
        if (!instance.mInitializedThemes.containsKey(theme.getName())) {
            instance.realizeTheme(themeName);
        }
        return theme;
    }

    public static String getDisplayedThemeName(JComponent c) {
        return getDisplayedTheme(c).getName();
    }

    private static Object get(JComponent c, String key) {
        HueShiftTheme theme = getDisplayedTheme(c);
        if (theme != FrogHueShift.getCurrentTheme()) {
            Object value = UIManager.get(FrogLookAndFeel.getPrefix(theme, null) + key);
            if (value != null) {
                return value;
            }
        }
        return UIManager.get(key);
    }

    public static Color getColor(JComponent c, String key) {
        Object value = get(c, key);
        return (value instanceof Color) ? (Color) value : null;
    }

    /** the colour of the key in the given theme of the system, else in the theme stored for the system; null if none */
    public static Color getColor(String systemName, String themeName, String key) {
        SystemHueShift instance = getInstance();
        if (themeName == null || themeName.length() == 0) {
            themeName = instance.readSystemThemeName(systemName);
        }
        HueShiftTheme theme = FrogHueShift.getTheme("DefaultTheme".equals(themeName) ? null : themeName);
        if (!instance.mInitializedThemes.containsKey(theme.getName()) && theme != FrogHueShift.getCurrentTheme()) {
            instance.realizeTheme(themeName);
        }
        Object value = UIManager.get(FrogLookAndFeel.getPrefix(theme, null) + key);
        return (value instanceof Color) ? (Color) value : null;
    }

    /** the colour of the palette entry in the theme the component is shown in */
    public static ColorUIResource getColor(JComponent c, int index) {
        return new ColorUIResource(getDisplayedTheme(c).getColor(index));
    }

    public static Border getBorder(JComponent c, String key) {
        Object value = get(c, key);
        return (value instanceof Border) ? (Border) value : null;
    }

    public static Icon getIcon(JComponent c, String key) {
        Object value = get(c, key);
        return (value instanceof Icon) ? (Icon) value : null;
    }

    public static Font getFont(JComponent c, String key) {
        Object value = get(c, key);
        return (value instanceof Font) ? (Font) value : null;
    }

    /** the part of the theme image that the image data names, in the component's theme */
    public static Image getCropImage(JComponent c, FrogImageData data) {
        return FrogGIFReader.getCropImage(c, data);
    }
}
