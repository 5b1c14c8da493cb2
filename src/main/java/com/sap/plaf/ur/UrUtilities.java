package com.sap.plaf.ur;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;

import javax.swing.GrayFilter;
import javax.swing.Icon;

/**
 * Painting helpers of the Ur design.
 */
public class UrUtilities {

    /**
     * Paints a background image into the component within its insets. The position ("top",
     * "bottom", "left", "right", "center" or a combination) places the image; the repeat
     * ("repeat", "repeat-x", "repeat-y", "no-repeat") tiles it across the area.
     */
    public static void paintImageIcon(Graphics g, Icon icon, Component c, Object pos, Object rep, Insets insets) {
        paintImageIcon(g, icon, c, 0, 0, pos, rep, insets);
    }

    public static void paintImageIcon(Graphics g, Icon icon, Component c, int x, int y, Object pos, Object rep, Insets insets) {
        paintImageIcon(g, icon, c, new Rectangle(0, 0, c.getWidth(), c.getHeight()), x, y, pos, rep, insets);
    }

    /** as above, within the given rectangle of the component, offset by x and y */
    public static void paintImageIcon(Graphics g, Icon icon, Component c, Rectangle rect, int x, int y, Object pos, Object rep,
            Insets insets) {
        if (icon == null || icon.getIconWidth() <= 0) {
            return;
        }
        Insets in = (insets != null) ? insets : new Insets(0, 0, 0, 0);
        int areaX = rect.x + in.left;
        int areaY = rect.y + in.top;
        int areaW = rect.width - in.left - in.right;
        int areaH = rect.height - in.top - in.bottom;
        if (areaW <= 0 || areaH <= 0) {
            return;
        }
        int iw = icon.getIconWidth();
        // an icon that tells no height of its own (one that paints an icon of the resources) takes
        // the area's
        int ih = (icon.getIconHeight() > 0) ? icon.getIconHeight() : areaH;
        String p = (pos != null) ? pos.toString().toLowerCase() : "";
        String r = (rep != null) ? rep.toString().toLowerCase() : "no-repeat";
        int px = areaX + (x - rect.x);
        int py = areaY + (y - rect.y);
        if (p.contains("right")) {
            px = areaX + areaW - iw;
        } else if (p.contains("center") && !p.contains("left")) {
            px = areaX + (areaW - iw) / 2;
        }
        if (p.contains("bottom")) {
            py = areaY + areaH - ih;
        } else if (p.contains("center") && !p.contains("top")) {
            py = areaY + (areaH - ih) / 2;
        }
        boolean repeatX = r.equals("repeat") || r.contains("repeat-x") || r.equals("repeat_x");
        boolean repeatY = r.equals("repeat") || r.contains("repeat-y") || r.equals("repeat_y");
        Graphics g2 = g.create(areaX, areaY, areaW, areaH);
        try {
            int startX = repeatX ? px - ((px - areaX) / iw + 1) * iw : px;
            int startY = repeatY ? py - ((py - areaY) / ih + 1) * ih : py;
            int endX = repeatX ? areaX + areaW : startX + 1;
            int endY = repeatY ? areaY + areaH : startY + 1;
            for (int iy = startY; iy < endY; iy += ih) {
                for (int ix = startX; ix < endX; ix += iw) {
                    icon.paintIcon(c, g2, ix - areaX, iy - areaY);
                }
            }
        } finally {
            g2.dispose();
        }
    }

    /** a greyed copy of the image, for disabled components */
    public static Image createDisabledImage(Image image) {
        GrayFilter filter = new GrayFilter(true, 50);
        return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
    }
}
