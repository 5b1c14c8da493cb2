/*
 * Draws the combo box arrow button's icon from the hue-shift lookup, shifting it one pixel when
 * the button is pressed. Width and height come from an icon cached on first use, looked up with a
 * throwaway JPanel as the component.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class FrogComboBoxIcon implements Icon, Serializable {
    private Icon mIcon = null;

    public FrogComboBoxIcon() {
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        JComponent component = (JComponent) c;

        // Its only effect is filling the cached field on the first paint; the returned value is
        // discarded.
        getIconWidth();

        ButtonModel model = null;
        // per-component icon; the cached field is left untouched
        Icon mIcon = SystemHueShift.getIcon(component, "ComboBox.iconButton");

        if (c instanceof AbstractButton) {
            model = ((AbstractButton) component).getModel();
        }

        // Components that are not buttons have no model and paint unshifted; a pressed and armed
        // button paints at (x+1, y+1).
        if (model != null && model.isPressed() && model.isArmed()) {
            mIcon.paintIcon(c, g, x + 1, y + 1);
        } else {
            mIcon.paintIcon(c, g, x, y);
        }

    }

    @Override
    public int getIconWidth() {
        if (mIcon != null) {
            return mIcon.getIconWidth();
        } else {
            // Both size methods share this cache, so whichever runs first fills it for the other.
            JPanel c = new JPanel();
            mIcon = SystemHueShift.getIcon(c, "ComboBox.iconButton");
            return mIcon.getIconWidth();
        }
    }

    @Override
    public int getIconHeight() {
        if (mIcon != null) {
            return mIcon.getIconHeight();
        } else {
            JPanel c = new JPanel();
            mIcon = SystemHueShift.getIcon(c, "ComboBox.iconButton");
            return mIcon.getIconHeight();
        }
    }
}
