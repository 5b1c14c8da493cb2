package com.sap.plaf.synth;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * The radio button delegate of the synth look and feel; its default icon is the style's
 * "RadioButton.icon", the glyph that shows the button's state beside its text.
 */
public class SynthRadioButtonUI extends SynthButtonUI {

    public static ComponentUI createUI(JComponent b) {
        return new SynthRadioButtonUI();
    }

    protected String getPropertyPrefix() {
        return "RadioButton.";
    }

    protected Icon getDefaultIcon(AbstractButton b) {
        return super.getDefaultIcon(b);
    }

    /** Paints the icon of the button's state (the glyph where the button has no icon) and the text. */
    protected void paint(SynthContext context, Graphics g) {
        AbstractButton b = (AbstractButton) context.getComponent();
        Icon icon = getIcon(b);
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        Insets i = b.getInsets();
        String text = layout(b, icon, new Rectangle(i.left, i.top, b.getWidth() - i.left - i.right, b.getHeight() - i.top - i.bottom),
                             iconRect, textRect);
        if (icon != null) {
            icon.paintIcon(b, g, iconRect.x, iconRect.y);
        }
        if (text != null && text.length() > 0) {
            paintText(g, b, textRect, text);
        }
    }

    /** the size of the icon (or glyph) and text beside each other, with the insets */
    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        layout(b, getIcon(b), new Rectangle(0, 0, Short.MAX_VALUE, Short.MAX_VALUE), iconRect, textRect);
        Rectangle r = iconRect.union(textRect);
        Insets i = b.getInsets();
        return new Dimension(r.width + i.left + i.right, r.height + i.top + i.bottom);
    }

    private static String layout(AbstractButton b, Icon icon, Rectangle view, Rectangle iconRect, Rectangle textRect) {
        return SwingUtilities.layoutCompoundLabel(b, b.getFontMetrics(b.getFont()), b.getText(), icon, b.getVerticalAlignment(),
                                                  b.getHorizontalAlignment(), b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
                                                  view, iconRect, textRect, b.getText() == null ? 0 : b.getIconTextGap());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintRadioButtonBorder(context, g, x, y, w, h);
    }
}
