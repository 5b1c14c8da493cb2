package com.sap.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Hands out the resources of the current design (colours, fonts, icons, borders, sizes) by key.
 * The component is the one the resource is meant for; it may be null.
 */
public class ResManager {

    public static Color getColor(Component c, String key) {
        return UIManager.getColor(key);
    }

    public static Font getFont(Component c, String key) {
        return UIManager.getFont(key);
    }

    public static Icon getIcon(Component c, String key) {
        return UIManager.getIcon(key);
    }

    public static Border getBorder(Component c, String key) {
        return UIManager.getBorder(key);
    }

    public static Insets getInsets(Component c, String key) {
        Insets insets = UIManager.getInsets(key);
        return (insets != null) ? insets : new Insets(0, 0, 0, 0);
    }

    public static int getInt(Component c, String key) {
        return UIManager.getInt(key);
    }

    public static Object getResource(Component c, String key) {
        return UIManager.get(key);
    }

    /**
     * The part of the icon at x, y with the given width and height; a width or height of -1 takes
     * the rest of the icon. Null where the key names no icon.
     */
    public static Icon getCroppedIcon(Component c, String key, int x, int y, int width, int height) {
        Icon icon = getIcon(c, key);
        if (icon == null) {
            return null;
        }
        int w = (width < 0) ? icon.getIconWidth() - x : Math.min(width, icon.getIconWidth() - x);
        int h = (height < 0) ? icon.getIconHeight() - y : Math.min(height, icon.getIconHeight() - y);
        if (w <= 0 || h <= 0) {
            return icon;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        icon.paintIcon(c, g, -x, -y);
        g.dispose();
        return new ImageIcon((Image) image);
    }
}
