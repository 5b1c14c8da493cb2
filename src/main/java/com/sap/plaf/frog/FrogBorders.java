package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The borders of the Frog designs. Borders drawn from the theme images give the parts of the
 * image (see {@link ThemeData}); the others are drawn in the theme colours.
 */
public class FrogBorders {
    private static FrogBorders.RolloverButtonBorder sRolloverButtonBorder;
    private static FrogBorders.ButtonBorder sButtonBorder;

    /** the border of tool bar buttons that shows them raised while the mouse is on them */
    public static synchronized javax.swing.border.Border getRolloverButtonBorder() {
        if (sRolloverButtonBorder == null) {
            sRolloverButtonBorder = new RolloverButtonBorder();
        }
        return sRolloverButtonBorder;
    }

    /** the border of tool bar buttons without rollover */
    public static synchronized javax.swing.border.Border getButtonBorder() {
        if (sButtonBorder == null) {
            sButtonBorder = new ButtonBorder();
        }
        return sButtonBorder;
    }

    private static Color themeColor(Component c, String key, Color fallback) {
        Color color = (c instanceof JComponent) ? SystemHueShift.getColor((JComponent) c, key) : UIManager.getColor(key);
        return (color != null) ? color : fallback;
    }

    /** The focus frame: a dotted rectangle. */
    public static class FocusBorder extends AbstractBorder implements UIResource {
        private static final long serialVersionUID = 1L;

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            if (c.hasFocus()) {
                drawFocusRect(g, c, x, y, w, h);
            }
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(1, 1, 1, 1);
        }

        /** Paints the focus frame along the edges of the component. */
        public static void drawFocus(Graphics g, Component c) {
            drawFocusRect(g, c, 0, 0, c.getWidth(), c.getHeight());
        }

        /** Paints the focus frame around the rectangle in the text colour of the component's theme. */
        public static void drawFocusRect(Graphics g, Component c, int x, int y, int w, int h) {
            g.setColor(themeColor(c, "textActive", Color.black));
            drawFocusRect(g, x, y, w, h);
        }

        /** Paints the focus frame around the rectangle in the current colour. */
        public static void drawFocusRect(Graphics g, int x, int y, int w, int h) {
            if (w <= 0 || h <= 0) {
                return;
            }
            for (int i = x; i < x + w; i += 2) {
                g.drawLine(i, y, i, y);
                g.drawLine(i, y + h - 1, i, y + h - 1);
            }
            for (int j = y; j < y + h; j += 2) {
                g.drawLine(x, j, x, j);
                g.drawLine(x + w - 1, j, x + w - 1, j);
            }
        }
    }

    /** The frame of a label-like button (one touch buttons): the focus frame while it has the focus. */
    public static class LabelFocusBorder extends FocusBorder {
        private static final long serialVersionUID = 1L;
    }

    /** The frame of the working area: a line in the grid colour of the theme. */
    public static class WorkingAreaBorder extends AbstractBorder implements UIResource {
        private static final long serialVersionUID = 1L;

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(themeColor(c, "Table.gridColor", Color.gray));
            g.drawRect(x, y, w - 1, h - 1);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(1, 1, 1, 1);
        }
    }

    /** The border of a tool bar button: raised while pressed or selected. */
    public static class ButtonBorder extends AbstractBorder implements UIResource {
        private static final long serialVersionUID = 1L;

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            if (c instanceof AbstractButton) {
                ButtonModel model = ((AbstractButton) c).getModel();
                if (model.isPressed() && model.isArmed() || model.isSelected()) {
                    paintFrame(c, g, x, y, w, h, false);
                }
            }
        }

        protected void paintFrame(Component c, Graphics g, int x, int y, int w, int h, boolean raised) {
            Color light = themeColor(c, "TextField.background", Color.white);
            Color dark = themeColor(c, "Table.gridColor", Color.gray);
            g.setColor(raised ? light : dark);
            g.drawLine(x, y, x + w - 1, y);
            g.drawLine(x, y, x, y + h - 1);
            g.setColor(raised ? dark : light);
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(2, 2, 2, 2);
        }
    }

    /** The border of a tool bar button that is also raised while the mouse is on it. */
    public static class RolloverButtonBorder extends ButtonBorder {
        private static final long serialVersionUID = 1L;

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            if (c instanceof AbstractButton) {
                ButtonModel model = ((AbstractButton) c).getModel();
                if (model.isPressed() && model.isArmed() || model.isSelected()) {
                    paintFrame(c, g, x, y, w, h, false);
                } else if (model.isRollover()) {
                    paintFrame(c, g, x, y, w, h, true);
                }
            }
        }
    }

    /** The upper and lower edges of the tool bar, from the theme image. */
    public static class ToolBarBorder {
        public static FrogImageData getUpperBorder(JComponent c) {
            return ThemeData.getImageData(c, "Toolbar.Bord.U");
        }

        public static FrogImageData getBottomBorder(JComponent c) {
            return ThemeData.getImageData(c, "Toolbar.Bord.B");
        }
    }

    /** The upper and lower edges of the status field of the status bar, from the theme image. */
    public static class StatusTextFieldBorder {
        public static FrogImageData getUpperBorder() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "Statusbar.Field.U");
        }

        public static FrogImageData getBottomBorder() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "Statusbar.Field.B");
        }

        public static Image getAUpperBorder(JComponent c) {
            return SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Statusbar.Field.U"));
        }

        public static Image getABottomBorder(JComponent c) {
            return SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Statusbar.Field.B"));
        }
    }

    /** The upper and lower edges of the system information fields of the status bar. */
    public static class SystemInfoBorder {
        public static FrogImageData getUpperBorder() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "Statusbar.SysInfo.U");
        }

        public static FrogImageData getBottomBorder() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "Statusbar.SysInfo.B");
        }

        public static Image getAUpperBorder(JComponent c) {
            return SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Statusbar.SysInfo.U"));
        }

        public static Image getABottomBorder(JComponent c) {
            return SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Statusbar.SysInfo.B"));
        }
    }

    /** The left and right edges of a docked popup menu, from the theme image. */
    public static class PopupMenuDockedBorder {
        public static FrogImageData getLBImage() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "PopupMenu.Bord.LB.A");
        }

        public static FrogImageData getRBImage() {
            return ThemeData.getImageDataFromThemeName(FrogHueShift.getCurrentThemeName(), "PopupMenu.Bord.RB.A");
        }
    }
}
