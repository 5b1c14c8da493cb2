/*
 * Paints separators according to the active look-and-feel. Under the names tested in paint, only
 * separators tagged "MenuSeparator" are drawn. Toolbar separators get a centred line of fixed
 * length from the Synth painter. Horizontal separators taller than 2 pixels in one theme family
 * get a thin antialiased line, and every other case goes to the superclass. Fixed sizes are
 * applied on install, on orientation changes and when the "toolbarseparator" property is toggled.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.ThemeType;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class NovaSeparatorUI extends SynthSeparatorUI {
    /**
     * Fixed toolbar separator sizes: 20x10 when horizontal, 8x20 when vertical.
     */
    private final static Dimension HORIZONTALSIZE = new Dimension(20, 10);
    private final static Dimension VERTICALSIZE = new Dimension(8, 20);

    public static ComponentUI createUI(JComponent c) {
        return new NovaSeparatorUI();
    }

    public void installDefaults(JSeparator c) {
        super.installDefaults(c);

        c.putClientProperty("BackgroundAlwaysPainted", Boolean.TRUE);

        updateSize(c);
    }

    protected void paint(SynthContext context, Graphics g) {

        JSeparator separator = (JSeparator) context.getComponent();

        // The look-and-feel name is read on every paint, so a theme switch takes effect without
        // reinstalling the UI.
        String LFname = UIManager.getLookAndFeel().getName();
        // In Blue Crystal and Belize only menu separators are painted
        if (LFname.equals("Blue Crystal") || ThemeType.isBelizeFamily(LFname)) {
            if (!"MenuSeparator".equals(separator.getClientProperty("type"))) {
                return;
            }
        }
        if ((separator instanceof JToolBar.Separator)
                || "ToolBarSeparator".equals(separator.getClientProperty("flavour"))) {

            // Line thickness and line length come from the style, defaulting to 2 and 13.
            int thickness = context.getStyle().getInt(context, "Separator.thickness", 2);
            int separatorLineHeight = context.getStyle().getInt(context, "Separator.height", 13);
            int delta = 0;
            double space = 0.0;
            Insets insets = separator.getInsets();

            if (separator.getOrientation() == SwingConstants.VERTICAL) {
                // For a vertical separator 30 high with insets 2/2 and length 13, space is 13,
                // delta is round(6.5) = 7, and the line starts at y = 9. When space is zero or
                // negative, the line starts at the top inset.
                space = separator.getHeight() - separatorLineHeight - insets.top - insets.bottom;
                if (space > 0) {
                    delta = (int) Math.round(space / 2);
                }
                context.getPainter().paintSeparatorForegroundVertical(context, g,
                        separator.getWidth() / 2 - thickness / 2, insets.top + delta, thickness, separatorLineHeight);

            } else {
                // The horizontal line runs from delta to width minus delta. For width 40 and zero
                // insets, space is 27, delta is 14 and the drawn length is 12.
                space = separator.getWidth() - separatorLineHeight - insets.right - insets.left;
                if (space > 0) {
                    delta = (int) Math.round(space / 2);
                }
                context.getPainter().paintSeparatorForegroundHorizontal(context, g, delta,
                        separator.getHeight() / 2 - thickness / 2, separator.getWidth() - 2 * delta, thickness);
            }

        } else if ((ThemeType.isBelizeFamily(UIManager.getLookAndFeel().getName()) && 0 == separator.getOrientation())
                && separator.getHeight() > 2) {
            JSeparator c = (JSeparator) context.getComponent();
            int thickness = UIManager.getInt("Separator.thickness");
            thickness = thickness > 0 ? thickness : 1;
            // A one-pixel band at mid-height, inset 1 from the left and about 1.5 from the right,
            // filled in the style's foreground colour.
            Rectangle2D.Double rect = new Rectangle2D.Double(1, c.getHeight() / 2, c.getWidth() - 2.5, 1.0);
            Area area = new Area(rect);
            Stroke stroke = new BasicStroke((float) 0.9);
            g.setColor(context.getStyle().getColor(context, ColorType.FOREGROUND));
            Graphics2D g2 = (Graphics2D) g;

            // The original hints are restored after the fill, so later painting on the same
            // Graphics is not antialiased.
            RenderingHints orig = g2.getRenderingHints();
            RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHints(hints);

            g2.setStroke(stroke);
            g2.fill(area);
            g2.setRenderingHints(orig);

        } else {
            super.paint(context, g);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);

        String propName = evt.getPropertyName();
        // The name is matched case-insensitively. The flavour is set only when the new value is
        // the Boolean.TRUE instance. The three sizes are pinned whatever the value is.
        if ("toolbarseparator".equals(propName.toLowerCase())) {
            JSeparator comp = (JSeparator) evt.getSource();
            if (evt.getNewValue() == Boolean.TRUE) {
                comp.putClientProperty("flavour", "ToolBarSeparator");
            } else {
                comp.putClientProperty("flavour", null);
            }

            Dimension sepSize;
            if (comp.getOrientation() == SwingConstants.HORIZONTAL) {
                sepSize = HORIZONTALSIZE;
            } else {
                sepSize = VERTICALSIZE;
            }
            comp.setMinimumSize(sepSize);
            comp.setPreferredSize(sepSize);
            comp.setMaximumSize(sepSize);
        } else if ("orientation".equals(propName)) {
            // Orientation changes swap the toolbar separator size between the horizontal and
            // vertical presets.
            updateSize((JSeparator) evt.getSource());
        }
    }

    protected void updateSize(JSeparator c) {
        // Only JToolBar.Separator instances are resized here; plain separators keep their own
        // size.
        if (c instanceof JToolBar.Separator) {
            if (c.getOrientation() == SwingConstants.HORIZONTAL) {
                ((JToolBar.Separator) c).setSeparatorSize(HORIZONTALSIZE);
            } else {
                ((JToolBar.Separator) c).setSeparatorSize(VERTICALSIZE);
            }
        }
    }

}
