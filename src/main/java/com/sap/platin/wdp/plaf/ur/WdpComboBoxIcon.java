package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * The drop down arrow icon of the combo box. The image is taken from the
 * resources, either in its enabled or in its disabled version.
 */
public class WdpComboBoxIcon extends ImageIcon {

    /**
     * The icon parameter name to display:
     * Either normal or disabled version, chosen in the constructor.
     */
    private final String mComboImageParam;

    /**
     * The icon key is fixed here and never changes, so enabled and disabled arrows need two
     * separate instances.
     */
    public WdpComboBoxIcon(boolean isEnabled) {
        if (isEnabled) {
            mComboImageParam = "Ur.ComboBox.icon";
        } else {
            mComboImageParam = "Ur.ComboBox.disabledIcon";
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        JComponent comboBox = (JComponent)c;
        int iconWidth = this.getIconWidth();
        ButtonModel bm = null;

        // The icon is looked up again on every paint with the combo box as context, so the
        // resource resolved for that component is always the one used.
        Icon mIcon = ResManager.getIcon(comboBox, mComboImageParam);

        mIcon.paintIcon(c, g, x, y);
    }

    /**
     * Returns the width of the icon.
     */
    public int getIconWidth() {
        // The width comes from the "Ur.ComboBoxButton.width" resource, not from the image, and is
        // looked up without a component context.
        return ResManager.getInt(null,"Ur.ComboBoxButton.width");
    }

    /**
     * Return the associated image in this icon.
     * @return Returns the associated image in this icon.
     */
    public java.awt.Image getImage() {
        // The resource for this key must be an ImageIcon; any other Icon type makes this cast
        // throw ClassCastException.
        ImageIcon icn = (ImageIcon)ResManager.getIcon(null, mComboImageParam);
        return icn.getImage();
    }

}
