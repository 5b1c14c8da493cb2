/*
 * Gives buttons their look from a Synth style while the basic delegate keeps button behaviour. The
 * style is fetched on install and whenever propertyChange sees a new look and feel, name or
 * ancestor, and each fetch also puts a SynthBorder on the button unless the application set its
 * own border. Paint calls build a context for the current state, let the style's painter draw the
 * background, then hand text and icon to the basic painting; icons fall back to the style's
 * default icon when the button has none.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The button delegate of the synth look and feel: colours, font and insets come from the style of
 * the button's region, background and border from the style's painter.
 */
public class SynthButtonUI extends BasicButtonUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new SynthButtonUI();
    }

    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        updateStyle(b);
        // installProperty leaves a value the application set explicitly; otherwise rollover is
        // turned on so model.isRollover, used by getIcon, can become true.
        LookAndFeel.installProperty(b, "rolloverEnabled", Boolean.TRUE);
    }

    protected void uninstallDefaults(AbstractButton b) {
        SynthContext context = getContext(b, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults(b);
    }

    protected void installListeners(AbstractButton b) {
        super.installListeners(b);
        b.addPropertyChangeListener(this);
    }

    protected void uninstallListeners(AbstractButton b) {
        super.uninstallListeners(b);
        b.removePropertyChangeListener(this);
    }

    /** the icon of the button for its state, else the default icon */
    protected Icon getIcon(AbstractButton b) {
        Icon icon = b.getIcon();
        if (icon == null) {
            return getDefaultIcon(b);
        }
        javax.swing.ButtonModel model = b.getModel();
        Icon tmpIcon = null;
        // Checks run in priority order: disabled, pressed, rollover, selected; for example a
        // disabled selected button uses its disabled selected icon, and any state icon that is
        // null falls back to the main icon.
        if (!model.isEnabled()) {
            tmpIcon = model.isSelected() ? b.getDisabledSelectedIcon() : b.getDisabledIcon();
        } else if (model.isPressed() && model.isArmed()) {
            tmpIcon = b.getPressedIcon();
        } else if (b.isRolloverEnabled() && model.isRollover()) {
            tmpIcon = model.isSelected() ? b.getRolloverSelectedIcon() : b.getRolloverIcon();
        } else if (model.isSelected()) {
            tmpIcon = b.getSelectedIcon();
        }
        return (tmpIcon != null) ? tmpIcon : icon;
    }

    /** the icon the style gives for the button's kind ("Button.icon", ...), or null */
    protected Icon getDefaultIcon(AbstractButton b) {
        SynthContext context = getContext(b);
        // The key is the basic delegate's property prefix plus icon, looked up with the current
        // state's context; with no style there is no default icon.
        Icon icon = (context.getStyle() != null) ? context.getStyle().getIcon(context, getPropertyPrefix() + "icon") : null;
        context.dispose();
        return icon;
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(AbstractButton c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
        // Only a missing or UIResource border is replaced, so a border the application set
        // survives style refreshes.
        if (c.getBorder() == null || c.getBorder() instanceof UIResource) {
            c.setBorder(new SynthBorder(this));
        }
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.BUTTON, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        context.getPainter().paintButtonBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
        paint(context, g);
        context.dispose();
    }

    public void paint(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        paint(context, g);
        context.dispose();
    }

    /** Paints the content of the component (the background is painted already). */
    protected void paint(SynthContext context, Graphics g) {
        super.paint(g, context.getComponent());
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintButtonBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((AbstractButton) e.getSource());
        }
    }
}
