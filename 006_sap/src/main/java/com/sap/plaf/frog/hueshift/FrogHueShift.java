package com.sap.plaf.frog.hueshift;

import com.sap.plaf.frog.FrogGIFReader;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.customizing.HueShiftDialogI;
import com.sap.plaf.frog.customizing.SystemColorDialogI;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Keeps the colour themes of the Frog designs and the current one. The root designs are themes of
 * their own (hue 0); further themes turn a root design by hue values. The current theme is the one
 * named by "currentTheme" in the UIManager, else by the system property "Theme", else Enjoy.
 */
public class FrogHueShift {
    public static final String[] ROOT_THEMES = { "Enjoy", "Streamline", "Tradeshow" };

    private static final Map<String, HueShiftTheme> sThemes = new LinkedHashMap<String, HueShiftTheme>();
    private static HueShiftTheme sCurrentTheme;
    private static HueShiftDialogI sHueShiftDialog;
    private static SystemColorDialogI sSystemDialog;

    static {
        for (String root : ROOT_THEMES) {
            sThemes.put(root, new HueShiftTheme(root, root, 0, 0));
        }
    }

    public FrogHueShift() {
    }

    /** Registers a theme (replacing one of the same name). */
    public static synchronized void addTheme(HueShiftTheme theme) {
        sThemes.put(theme.getName(), theme);
    }

    /** the theme of that name; an unknown name gives the current theme */
    public static synchronized HueShiftTheme getTheme(String name) {
        HueShiftTheme theme = (name != null) ? sThemes.get(name) : null;
        return (theme != null) ? theme : getCurrentTheme();
    }

    /** the names of all themes */
    public static synchronized String[] getThemeNames() {
        return sThemes.keySet().toArray(new String[sThemes.size()]);
    }

    public static synchronized HueShiftTheme getCurrentTheme() {
        if (sCurrentTheme == null) {
            updateDefaultTheme();
        }
        return sCurrentTheme;
    }

    public static String getCurrentThemeName() {
        return getCurrentTheme().getName();
    }

    /** Takes the current theme from the settings ("currentTheme", else the property "Theme"). */
    public static synchronized void updateDefaultTheme() {
        Object name = UIManager.get("currentTheme");
        if (!(name instanceof String) || !sThemes.containsKey(name)) {
            name = System.getProperty("Theme", ROOT_THEMES[0]);
        }
        HueShiftTheme theme = sThemes.get(name);
        sCurrentTheme = (theme != null) ? theme : sThemes.get(ROOT_THEMES[0]);
    }

    /** whether the theme is one of the kept themes, so that it can be named in the settings */
    public static synchronized boolean isSchemeDataSaved(HueShiftTheme theme) {
        return theme != null && sThemes.get(theme.getName()) == theme;
    }

    public static void setHueShiftDialogMask(HueShiftDialogI dialog) {
        sHueShiftDialog = dialog;
    }

    public static void setSystemDialogMask(SystemColorDialogI dialog) {
        sSystemDialog = dialog;
    }

    /** Shows the themes and the current one in the hue shift dialog, if one is open. */
    public static void updateHueShiftPanel() {
        if (sHueShiftDialog != null) {
            sHueShiftDialog.update(getThemeNames(), getCurrentThemeName(), null);
        }
    }

    /** Selects the current theme in the system colour dialog, if one is open. */
    public static void updateSystemColorsPanel() {
        if (sSystemDialog != null) {
            sSystemDialog.setThemeListSelectedValue(getCurrentThemeName());
        }
    }

    /**
     * Makes the theme selected in the hue shift dialog (else the one named by "currentTheme") the
     * current one: its colours go into the UIManager, the images are read again in its colours and
     * all windows are painted anew.
     */
    public static void realizeThemeChange() {
        String name = null;
        if (sHueShiftDialog != null) {
            name = sHueShiftDialog.getSelectedThemeName();
        }
        if (name == null) {
            name = (String) UIManager.get("currentTheme");
        }
        HueShiftTheme theme;
        synchronized (FrogHueShift.class) {
            theme = (name != null) ? sThemes.get(name) : null;
            if (theme != null) {
                sCurrentTheme = theme;
                UIManager.put("currentTheme", theme.getName());
            }
        }
        FrogGIFReader.uninitialize();
        FrogLookAndFeel.getInstance().initThemeSpecificDefaults(getCurrentTheme(), null);
        List<Frame> frames = new ArrayList<Frame>();
        for (Frame f : Frame.getFrames()) {
            frames.add(f);
        }
        for (Frame f : frames) {
            SwingUtilities.updateComponentTreeUI(f);
        }
    }
}
