/*
 * Text field delegate that gives fields a resource font, a compound border with the focus border
 * outside and the field border inside, and its own background fill. paintSafely fills the
 * background through paintBackground unless the Context client property is TABLE, and the focus
 * listener repaints on each focus change. propertyChange sets the resource font again on a
 * fontchange event and, on a Context change, calls setupComponent, which switches to the table
 * border.
 */
package com.sap.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;
import javax.swing.text.JTextComponent;

public class UrTextFieldUI extends MetalTextFieldUI implements FocusListener, PropertyChangeListener {
    public static ComponentUI createUI(JComponent c) {
        return new UrTextFieldUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);

        c.setFont(ResManager.getFont(c, "Ur.TextField.font"));

        c.setBorder(new BorderUIResource.CompoundBorderUIResource(UIManager.getBorder("Ur.focusBorder"), UIManager.getBorder("Ur.TextField.border")));
        // The component is non-opaque; its background is filled by paintBackground, called from
        // paintSafely.
        c.setOpaque(false);
        ((JTextField)c).setDisabledTextColor(ResManager.getColor(getComponent(), "Ur.TextField.disabledForeground"));
    }


    protected void installListeners() {
        super.installListeners();
        getComponent().addFocusListener(this);
    }

    public void uninstallUI(JComponent c){
        super.uninstallUI(c);
        // The compound border is a UI resource, so this removes it along with the delegate.
        LookAndFeel.uninstallBorder(c);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeFocusListener(this);
    }

    public void setupComponent(String context, JComponent c) {
        String key = (String) c.getClientProperty("Context");
        // The context argument is not read; only the TABLE value of the client property changes
        // the border, and other values leave it as it is.
        if ("TABLE".equals(key)) {
            c.setBorder(UIManager.getBorder("Text.tableBorder"));
        } 
    }

    
    protected void paintSafely(Graphics g) {
        // Fields inside a table skip the fill so the cell behind shows through.
        if (!"TABLE".equals(getComponent().getClientProperty("Context"))) {
            paintBackground(g);
        }
        super.paintSafely(g);
    }

    protected void paintBackground(Graphics g) {   
        JTextComponent tf = getComponent();
        if (tf.getBackground() instanceof ColorUIResource) {
            // The branches come down to this: the disabled background when the field is disabled
            // or not editable, whatever the focus, and the normal background otherwise.
            // Backgrounds that are not resource colors go to the superclass.
            if (!getComponent().hasFocus() && (!getComponent().isEnabled() || !getComponent().isEditable())) {
                g.setColor(ResManager.getColor(getComponent(), "Ur.InputField.disabledBackground"));
            } else if (getComponent().hasFocus() && (!tf.isEnabled() || !tf.isEditable())) {
                g.setColor(ResManager.getColor(getComponent(), "Ur.InputField.disabledBackground"));
            } else if (tf.hasFocus() && tf.isEditable()) { 
                g.setColor(ResManager.getColor(getComponent(), "Ur.InputField.background"));
            } else {
                g.setColor(ResManager.getColor(getComponent(), "Ur.InputField.background"));
            }

            Dimension d = getComponent().getSize();
            // The fill stays one pixel inside the edges: a 100 by 20 field gets a 98 by 18 area
            // from (1, 1).
            g.fillRect(1, 1, d.width-2, d.height-2);
        } else {
            super.paintBackground(g);
        }
    }

    public void focusGained(FocusEvent e) {
        ((Component)e.getSource()).repaint();
    }

    public void focusLost(FocusEvent e) {
        ((Component)e.getSource()).repaint();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        String propertyName = evt.getPropertyName();
        Object c = evt.getSource();

        if("fontchange".equals(propertyName)) {
            ((JComponent)c).setFont(ResManager.getFont(((JComponent)c), "Ur.TextField.font"));
        } else if ("Context".equals(propertyName)) {
            setupComponent((String) evt.getNewValue(), getComponent());
        } 
    }
}
