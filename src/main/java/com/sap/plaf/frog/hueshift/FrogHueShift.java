package com.sap.plaf.frog.hueshift;

import com.sap.plaf.common.ThemeType;
import com.sap.plaf.frog.FrogGIFReader;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.customizing.HueShiftDialogI;
import com.sap.plaf.frog.customizing.SystemColorDialogI;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Keeps the colour themes of the Frog designs and the current one. The root designs are themes of
 * their own (hue 0); further themes turn a root design by hue values. An instance takes the input
 * of the hue shift dialog of the preferences (select, preview, save, delete and restore themes). The current theme is the one
 * named by "currentTheme" in the UIManager, else by the system property "Theme", else Enjoy.
 */
public class FrogHueShift implements ActionListener {
    public static final String[] ROOT_THEMES = { "Enjoy", "Streamline", "Tradeshow" };

    private static final Map<String, HueShiftTheme> sThemes = new LinkedHashMap<String, HueShiftTheme>();
    private static HueShiftTheme sCurrentTheme;
    private static HueShiftDialogI sHueShiftDialog;
    private static SystemColorDialogI sSystemDialog;
    /** the model that takes the input of the hue shift dialog */
    private static FrogHueShift sModel;

    static {
        for (String root : ROOT_THEMES) {
            sThemes.put(root, new HueShiftTheme(root, root, 0, 0));
        }
    }

    public FrogHueShift() {
        sModel = this;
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

    /** the names of the themes of the root design */
    public static synchronized String[] getThemeNames(String rootThemeName) {
        List<String> names = new ArrayList<String>();
        for (HueShiftTheme theme : sThemes.values()) {
            if (theme.getRootThemeName().equals(rootThemeName)) {
                names.add(theme.getName());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    private static boolean isRootTheme(HueShiftTheme theme) {
        return theme.getName().equals(theme.getRootThemeName());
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

    /** Shows the themes in the dialog and takes its input (theme selected, hue changed, save, delete, restore). */
    public static void setHueShiftDialogMask(HueShiftDialogI dialog) {
        FrogHueShift model;
        synchronized (FrogHueShift.class) {
            if (sModel == null) {
                sModel = new FrogHueShift();
            }
            model = sModel;
        }
        if (sHueShiftDialog != null) {
            sHueShiftDialog.removeActionListener(model);
        }
        sHueShiftDialog = dialog;
        if (dialog != null) {
            dialog.addActionListener(model);
            // the designs that the dialog offers
            dialog.addHueShiftDesigns(ThemeType.mSAPALLDesignTypes);
        }
    }

    public static void setSystemDialogMask(SystemColorDialogI dialog) {
        sSystemDialog = dialog;
    }

    /** Shows the themes of the current design and the current theme in the hue shift dialog, if one is open. */
    public static void updateHueShiftPanel() {
        if (sHueShiftDialog != null) {
            HueShiftTheme current = getCurrentTheme();
            sHueShiftDialog.update(getThemeNames(current.getRootThemeName()), current.getName(), getPreviewImage(current));
        }
    }

    /** a preview of the theme: its colours (palette entries 73 to 88) side by side */
    public static Image getPreviewImage(HueShiftTheme theme) {
        BufferedImage image = new BufferedImage(16 * 8, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        for (int i = 0; i < 16; i++) {
            g.setColor(theme.getColor(73 + i));
            g.fillRect(i * 8, 0, 8, 16);
        }
        g.dispose();
        return image;
    }

    /** Takes the input of the hue shift dialog. */
    public void actionPerformed(ActionEvent e) {
        HueShiftDialogI dialog = sHueShiftDialog;
        String command = e.getActionCommand();
        if (dialog == null || command == null) {
            return;
        }
        String selected = dialog.getSelectedDesignName();
        String design = selected;
        if (design == null || !sThemes.containsKey(design)) {
            design = getCurrentTheme().getRootThemeName();
        }
        if (command.startsWith("VisualSetting.ThemeSelected.")) {
            HueShiftTheme theme = getTheme(dialog.getSelectedThemeName());
            dialog.setForegroundValue(theme.getForegroundValue());
            dialog.setBackgroundValue(theme.getBackgroundValue());
            dialog.setDeleteButtonEnabled(!isRootTheme(theme));
            dialog.setPreviewImage(getPreviewImage(theme), design);
        } else if (command.equals("VisualSetting.ForegroundChanged") || command.equals("VisualSetting.BackgroundChanged")) {
            HueShiftTheme preview = new HueShiftTheme(design, design, dialog.getForegroundValue(), dialog.getBackgroundValue());
            dialog.setPreviewImage(getPreviewImage(preview), design);
        } else if (command.equals("VisualSetting.SaveTheme")) {
            String name = dialog.getCreatedThemeName();
            if (name != null && name.length() > 0 && !Arrays.asList(ROOT_THEMES).contains(name)) {
                HueShiftTheme theme = new HueShiftTheme(name, design, dialog.getForegroundValue(), dialog.getBackgroundValue());
                addTheme(theme);
                dialog.update(getThemeNames(design), name, getPreviewImage(theme));
            }
        } else if (command.startsWith("VisualSetting.DeleteTheme.")) {
            HueShiftTheme theme = sThemes.get(dialog.getSelectedThemeName());
            if (theme != null && !isRootTheme(theme)) {
                synchronized (FrogHueShift.class) {
                    sThemes.remove(theme.getName());
                    if (sCurrentTheme == theme) {
                        sCurrentTheme = sThemes.get(theme.getRootThemeName());
                    }
                }
            }
            dialog.update(getThemeNames(design), design, getPreviewImage(getTheme(design)));
        } else if (command.equals("VisualSetting.RestoreThemes")) {
            synchronized (FrogHueShift.class) {
                for (String name : getThemeNames(design)) {
                    if (!name.equals(design)) {
                        sThemes.remove(name);
                    }
                }
                if (!sThemes.containsValue(sCurrentTheme)) {
                    sCurrentTheme = sThemes.get(design);
                }
            }
            dialog.update(getThemeNames(design), design, getPreviewImage(getTheme(design)));
        } else if (command.equals("VisualSetting.DesignSelected")) {
            if (selected != null && !selected.equals(design)) {
                // a design without themes of its own (a synth design) is its only scheme
                dialog.update(new String[] { selected }, selected, getPreviewImage(getCurrentTheme()));
                return;
            }
            String current = design.equals(getCurrentTheme().getRootThemeName()) ? getCurrentThemeName() : design;
            dialog.update(getThemeNames(design), current, getPreviewImage(getTheme(current)));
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
     * current one: while a Frog design is shown, its colours go into the UIManager, the images are
     * read again in its colours and all windows are painted anew.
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
        // the colours go into the UIManager only while the Frog look and feel is installed; a synth
        // design keeps its own until the chosen design is started
        if (!FrogLookAndFeel.getInstance().getID().equals(UIManager.getLookAndFeel().getID())) {
            return;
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
