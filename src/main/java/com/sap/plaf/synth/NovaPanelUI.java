/*
 * Styles a panel through the Synth style and painter objects, and can choose a different style
 * when the panel's "flavour" client property changes. installUI runs the BasicPanelUI install,
 * whose installDefaults looks up the first style through updateFlavour, and then registers the
 * delegate as a property listener. propertyChange looks up the style again for "flavour",
 * look-and-feel, name or an added ancestor. update paints only the painter's panel background,
 * because Swing paints the panel's children itself.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The panel delegate of the Nova designs. The client property "flavour" of a panel selects a
 * style of its own (see {@link DefaultSynthStyleManager}).
 */
public class NovaPanelUI extends BasicPanelUI implements PropertyChangeListener, SynthUI {

    public static ComponentUI createUI(JComponent c) {
        return new NovaPanelUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // BasicPanelUI.installUI has already run installDefaults, so the first style lookup
        // happens before this listener exists.
        installListeners((JPanel) c);
    }

    public void uninstallUI(JComponent c) {
        // Removed before the superclass uninstall runs uninstallDefaults and drops the style.
        uninstallListeners((JPanel) c);
        super.uninstallUI(c);
    }

    protected void installListeners(JPanel p) {
        p.addPropertyChangeListener(this);
    }

    protected void uninstallListeners(JPanel p) {
        p.removePropertyChangeListener(this);
    }

    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        // The first lookup goes through updateFlavour, so a panel's flavour counts from the start.
        updateFlavour(p);
    }

    protected void uninstallDefaults(JPanel p) {
        // Built before the field is cleared, so the context still carries the style being
        // uninstalled.
        SynthContext context = getContext(p, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults(p);
    }

    /** Takes the style for the panel's "flavour" client property (styles may be bound to a flavour). */
    protected void updateFlavour(JComponent comp) {
        // Only panels are restyled; any other component passed in is ignored.
        if (comp instanceof JPanel) {
            updateStyle((JPanel) comp);
        }
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JPanel c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to Region.PANEL when getRegion gives null.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.PANEL, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // Only the background is painted; the panel's own paint adds nothing, and Swing paints the
        // children afterwards.
        context.getPainter().paintPanelBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintPanelBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The two checks are independent, so a single event never matches both, and each match
        // does one lookup.
        if ("flavour".equals(e.getPropertyName())) {
            updateFlavour((JComponent) e.getSource());
        }
        // && binds tighter than ||: "ancestor" restyles only when the panel is added to a
        // hierarchy, not when it is removed.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JPanel) e.getSource());
        }
    }
}
