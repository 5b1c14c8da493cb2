package com.sap.plaf.synth;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * The button delegate of the Nova designs. A button with the client property
 * "VerticalOrientation" TRUE (the calendar's month names) shows its text turned to read bottom to
 * top, as the frog button delegate does.
 */
public class NovaButtonUI extends SynthButtonUI {

    /** the style of the button's region, as the design gives it */
    protected SynthStyle standardStyle;

    public static ComponentUI createUI(JComponent c) {
        return new NovaButtonUI();
    }

    protected void updateStyle(AbstractButton b) {
        super.updateStyle(b);
        standardStyle = style;
    }

    protected void paint(SynthContext context, Graphics g) {
        AbstractButton b = (AbstractButton) context.getComponent();
        if (!Boolean.TRUE.equals(b.getClientProperty("VerticalOrientation"))) {
            super.paint(context, g);
            return;
        }
        // laid out in turned space, where the button's height is the width
        Insets i = b.getInsets();
        Rectangle view = new Rectangle(i.bottom, i.left, b.getHeight() - i.top - i.bottom, b.getWidth() - i.left - i.right);
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        String text = SwingUtilities.layoutCompoundLabel(b, b.getFontMetrics(b.getFont()), b.getText(), null,
                b.getHorizontalAlignment(), b.getVerticalAlignment(), b.getVerticalTextPosition(),
                b.getHorizontalTextPosition(), view, iconRect, textRect, 0);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(0, b.getHeight());
        g2.rotate(-Math.PI / 2);
        g2.setFont(b.getFont());
        paintText(g2, b, textRect, text);
        g2.dispose();
    }
}
