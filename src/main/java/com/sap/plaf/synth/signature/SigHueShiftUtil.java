package com.sap.plaf.synth.signature;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.frog.customizing.HueShiftDialogI;
import com.sap.plaf.frog.customizing.SystemColorDialogI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The colour variants of the Signature design. A system (and a client of it) may show its windows
 * in a variant of its own: the colours are turned round the colour circle by the variant's hue.
 * The variant of a system is the UIManager entry under the system's name; a component belongs to
 * the system named by its (or an ancestor's) client property "system".
 */
public class SigHueShiftUtil {
    /** the variants (each has a theme file of its own, see NovaUtilities) and their hue against the blue "signature" */
    private static final SigHueShiftTheme[] THEMES = {
        new SigHueShiftTheme("RedAlert", 150),
        new SigHueShiftTheme("Gigas", 60),
        new SigHueShiftTheme("LuxorGold", 195),
        new SigHueShiftTheme("GreenApple", 270),
        new SigHueShiftTheme("signature", 0),
    };

    private static HueShiftDialogI sHueShiftDialog;
    private static SystemColorDialogI sSystemDialog;

    /** the names of the variants */
    public static String[] getThemeNames() {
        String[] names = new String[THEMES.length];
        for (int i = 0; i < THEMES.length; i++) {
            names[i] = THEMES[i].getName();
        }
        return names;
    }

    /** the hue of the variant; 0 for an unknown name */
    public static int getThemeValue(String name) {
        for (SigHueShiftTheme theme : THEMES) {
            if (theme.getName().equals(name)) {
                return theme.getValue();
            }
        }
        return 0;
    }

    /** the settings key of the variant of the system */
    public static String getSystemColorKey(String system) {
        return "SignatureColor_" + system;
    }

    /** the settings key of the variant of a client of the system */
    public static String getClientColorKey(String system, String client) {
        return "SignatureColor_" + system + "_" + client;
    }

    /** whether the current design can show colour variants */
    public static boolean isCurrentSchemeShiftable() {
        return "Signature Design".equals(LookAndFeelUtil.getCurrentLAF());
    }

    /** the variant the component is shown in, or null where its system has none */
    public static String getThemeName(JComponent c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (p instanceof JComponent) {
                Object system = ((JComponent) p).getClientProperty("system");
                if (system instanceof String) {
                    return UIManager.getString(system);
                }
            }
        }
        return null;
    }

    /** the colour in the variant the component is shown in */
    public static Color getHueColor(Color color, JComponent c) {
        if (color == null || c == null) {
            return color;
        }
        String name = getThemeName(c);
        return (name == null) ? color : shift(color, getThemeValue(name));
    }

    /**
     * The colour in the variant of the client of the system: a hue given by the server (not 0)
     * wins, else the variant of the client, else that of the system.
     */
    public static Color getHueColor(Color color, String system, String client, int hueShift) {
        if (color == null) {
            return null;
        }
        if (hueShift != 0) {
            return shift(color, hueShift);
        }
        String name = (system != null && client != null) ? UIManager.getString(getClientColorKey(system, client)) : null;
        if (name == null && system != null) {
            name = UIManager.getString(system);
        }
        return (name == null) ? color : shift(color, getThemeValue(name));
    }

    /** as above, with the hue given as text by the server; empty or not a number means none */
    public static Color getHueColor(Color color, String system, String client, String hueShift) {
        int hue = 0;
        if (hueShift != null) {
            try {
                hue = Integer.parseInt(hueShift.trim());
            } catch (NumberFormatException e) {
                hue = 0;
            }
        }
        return getHueColor(color, system, client, hue);
    }

    private static Color shift(Color color, int degrees) {
        if (degrees % 360 == 0) {
            return color;
        }
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        float hue = hsb[0] + degrees / 360f;
        hue = hue - (float) Math.floor(hue);
        int rgb = Color.HSBtoRGB(hue, hsb[1], hsb[2]);
        return new Color((color.getAlpha() << 24) | (rgb & 0x00ffffff), true);
    }

    public static void setHueShiftDialogMask(HueShiftDialogI dialog) {
        sHueShiftDialog = dialog;
    }

    public static void setSystemDialogMask(SystemColorDialogI dialog) {
        sSystemDialog = dialog;
    }

    /** Paints all windows again after the variants of systems changed. */
    public static void updateSystemColorChange() {
        for (Frame f : Frame.getFrames()) {
            SwingUtilities.updateComponentTreeUI(f);
        }
    }

    /**
     * A preview of the design in the variant of the hue: work area, tool bar and a field in the
     * turned design colours, as large as the component.
     */
    public static Image calculateCurrentPreviewImage(Component c, int hueValue) {
        int w = Math.max(c.getWidth(), 80);
        int h = Math.max(c.getHeight(), 60);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(shift(color("userAreaBackground", new Color(0xE5ECF4)), hueValue));
        g.fillRect(0, 0, w, h);
        g.setColor(shift(color("ToolBar.background", new Color(0xD5DEE9)), hueValue));
        g.fillRect(0, 0, w, h / 5);
        g.setColor(shift(color("TextField.background", Color.white), hueValue));
        g.fillRect(w / 8, h / 2, w / 2, h / 6);
        g.setColor(shift(color("TextField.foreground", Color.black), hueValue));
        g.drawRect(w / 8, h / 2, w / 2, h / 6);
        g.dispose();
        return image;
    }

    private static Color color(String key, Color fallback) {
        Color color = UIManager.getColor(key);
        return (color != null) ? color : fallback;
    }
}
