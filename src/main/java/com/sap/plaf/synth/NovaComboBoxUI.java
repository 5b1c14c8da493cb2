/*
 * Styles and paints a combo box through the Synth style and painter objects, while BasicComboBoxUI
 * keeps the editing, popup and selection behaviour. installDefaults looks up the style through
 * updateStyle, uninstallDefaults passes an ENABLED context to that style before clearing it, and
 * update paints the painter's background before the current value. The delegate listens to its own
 * combo box: it repaints on "editable" or "enabled" and looks up the style again on look-and-feel,
 * name or ancestor changes. The popup, arrow button, layout and renderer come from the factory
 * methods that BasicComboBoxUI calls while installing.
 */
package com.sap.plaf.synth;

import java.awt.Component;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * The combo box delegate of the Nova designs.
 */
public class NovaComboBoxUI extends BasicComboBoxUI implements PropertyChangeListener, SynthUI {
    /** the layout manager of the combo box, once created */
    protected Layouter mLayouter;

    public static ComponentUI createUI(JComponent c) {
        return new NovaComboBoxUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        // The context that updateStyle builds carries whatever the style field holds, which is
        // null on the first install; the style it gets back replaces the field.
        updateStyle(comboBox);
    }

    protected void uninstallDefaults() {
        // The context is built before the field is cleared, so it still carries the style being
        // uninstalled.
        SynthContext context = getContext(comboBox, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults();
    }

    protected void installListeners() {
        super.installListeners();
        // Registered after the superclass listeners; uninstallListeners removes it before them, in
        // the reverse order.
        comboBox.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        comboBox.removePropertyChangeListener(this);
        super.uninstallListeners();
    }

    protected ComboPopup createPopup() {
        return new NovaComboPopup(comboBox);
    }

    protected JButton createArrowButton() {
        // NovaArrowButton turns rollover on in its constructor, so the arrow can show a hover
        // state.
        JButton button = new NovaArrowButton(SwingConstants.SOUTH);
        button.setName("ComboBox.arrowButton");
        return button;
    }

    protected java.awt.LayoutManager createLayoutManager() {
        // Built once and kept, so each call returns the same Layouter for this delegate.
        if (mLayouter == null) {
            mLayouter = new Layouter();
        }
        return mLayouter;
    }

    protected ListCellRenderer createRenderer() {
        return new NovaComboBoxRenderer(this);
    }

    /** the width of the arrow button: the combo box height without its insets */
    protected int getArrowButtonWidth() {
        java.awt.Insets insets = comboBox.getInsets();
        // Example: a combo box 24 pixels high with top and bottom insets of 2 gets an arrow button
        // 20 pixels wide, so the button stays square at the inner height.
        return comboBox.getHeight() - (insets.top + insets.bottom);
    }

    /**
     * Null until installDefaults and again after uninstallDefaults; every context built by
     * getContext carries it.
     */
    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JComboBox c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to Region.COMBO_BOX when getRegion gives null.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.COMBO_BOX, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // Background first, then the content, so the current value is drawn over it; the context
        // is disposed only after both.
        context.getPainter().paintComboBoxBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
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
        JComboBox comboBox = (JComboBox) context.getComponent();
        // An editable combo box shows its value in its editor component, so only a non-editable
        // one paints the value here.
        if (!comboBox.isEditable()) {
            paintCurrentValue(g, rectangleForCurrentValue(), comboBox.hasFocus());
        }
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintComboBoxBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        if ("editable".equals(e.getPropertyName()) || "enabled".equals(e.getPropertyName())) {
            comboBox.repaint();
        }
        // the popup registers too (SAPNovaComboBoxUI): only the combo box's own changes restyle it
        if (e.getSource() == comboBox && ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null)) {
            // In the condition && binds tighter than ||, so a non-null new value is needed only
            // for "ancestor": adding the combo box to a hierarchy restyles it, removing it does
            // not. Events from other sources, such as the popup, never restyle.
            updateStyle((JComboBox) e.getSource());
        }
    }

    /** Lays out the combo box: the arrow button at the trailing edge, the editor beside it. */
    public class Layouter extends ComboBoxLayoutManager {
    }

    /** The renderer of the items: a label in the colours of the list. */
    public static class NovaComboBoxRenderer extends JLabel implements ListCellRenderer, UIResource {
        private static final long serialVersionUID = 1L;

        public NovaComboBoxRenderer(NovaComboBoxUI ui) {
            setName("ComboBox.renderer");
            // Opaque so the list colours set on each call fill the whole cell.
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Selected rows take the list's selection colours, others its plain colours, so the
            // renderer matches the list it is drawn in.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setFont(list.getFont());
            if (value instanceof javax.swing.Icon) {
                setIcon((javax.swing.Icon) value);
                // An icon value is shown as the icon alone, with the text cleared from an earlier
                // row.
                setText("");
            } else {
                setIcon(null);
                // Null and empty strings both become a single space, so the cell keeps the height
                // of a line of text instead of collapsing; "abc" stays "abc".
                String text = (value == null) ? " " : value.toString();
                setText("".equals(text) ? " " : text);
            }
            return this;
        }
    }
}
