package com.sap.plaf.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Text painting and layout for the UI delegates.
 */
public class UITextUtilities {

    public static void drawString(JComponent c, Graphics g, String text, int x, int y) {
        BasicGraphicsUtils.drawString(c, (java.awt.Graphics2D) g, text, x, y);
    }

    public static void drawStringUnderlineCharAt(JComponent c, Graphics g, String text, int underlinedIndex, int x, int y) {
        BasicGraphicsUtils.drawStringUnderlineCharAt(c, (java.awt.Graphics2D) g, text, underlinedIndex, x, y);
    }

    /** Paints the text and underlines the first occurrence of the mnemonic character. */
    public static void paintText(Graphics g, String text, int mnemonic, int x, int y) {
        BasicGraphicsUtils.drawString(g, text, mnemonic, x, y);
    }

    /** The index of the first occurrence of the mnemonic key in the text (case-insensitive), or -1. */
    public static int findDisplayedMnemonicIndex(String text, int mnemonic) {
        if (text == null || mnemonic == '\0') {
            return -1;
        }
        char uc = Character.toUpperCase((char) mnemonic);
        char lc = Character.toLowerCase((char) mnemonic);
        int uci = text.indexOf(uc);
        int lci = text.indexOf(lc);
        if (uci == -1) {
            return lci;
        } else if (lci == -1) {
            return uci;
        }
        return (lci < uci) ? lci : uci;
    }

    public static String layoutCompoundLabel(JComponent c, FontMetrics fm, String text, Icon icon, int verticalAlignment,
            int horizontalAlignment, int verticalTextPosition, int horizontalTextPosition, Rectangle viewR, Rectangle iconR,
            Rectangle textR, int textIconGap) {
        return SwingUtilities.layoutCompoundLabel(c, fm, text, icon, verticalAlignment, horizontalAlignment,
            verticalTextPosition, horizontalTextPosition, viewR, iconR, textR, textIconGap);
    }

    /** The size of the icon scaled down, keeping its proportions, so that it fits into the bounds. */
    public static Dimension getIconDimension(Icon icon, Rectangle bounds) {
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();
        if (w <= 0 || h <= 0) {
            return new Dimension(0, 0);
        }
        if (w > bounds.width || h > bounds.height) {
            double scale = Math.min((double) bounds.width / w, (double) bounds.height / h);
            w = (int) (w * scale);
            h = (int) (h * scale);
        }
        return new Dimension(w, h);
    }
}
