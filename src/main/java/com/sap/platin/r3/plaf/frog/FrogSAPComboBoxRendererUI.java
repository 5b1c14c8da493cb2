package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.r3.plaf.basic.BasicSAPComboBoxRendererUI;

import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
* SAP Combo box renderer component UI delegate for the frog look and feel.
*
* This is the UI Delegate for the combo box renderer. Handles the rendering of the
* text, etc.
*
*
* @see BasicSAPComboBoxRendererUI
*
*/


public class FrogSAPComboBoxRendererUI extends BasicSAPComboBoxRendererUI {
    protected static ComponentUI mSAPComboBoxRendererUI = new FrogSAPComboBoxRendererUI();

    /**
    * Creates a UI delegate for the given component.
    */
    public static ComponentUI createUI(JComponent c) {
        // The same delegate is returned for every renderer, whatever component is passed.
        return mSAPComboBoxRendererUI;
    }

    /**
    * The no argument constructor.
    */
    FrogSAPComboBoxRendererUI() { }

    /**
     * Paint the required icon if one is required
     */
    @Override
    protected void paintRequiredIcon(Graphics g, JComponent c) {
        // Hueshift the required icon from the theme image data
        Image img = SystemHueShift.getCropImage(c,
            ThemeData.getImageData(c, "Edit.Input"));
        // If the theme gives no image, nothing is drawn; otherwise it is drawn at its own size,
        // offset 1 right and 3 down.
        if (img != null) {
            // Paint
            g.drawImage(img, 1, 3, img.getWidth(null), img.getHeight(null), null);
        }
    }

    /**
     * Sets border and opacity of the cell renderer when the style changes to cell renderer.
     */
    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // The name is read before super.propertyChange runs.
        String propertyName = e.getPropertyName();
        
        super.propertyChange(e);

        // This only applies when the style changes to "CellRenderer" and a cell renderer exists.
        if (("style".equals(propertyName)) && ("CellRenderer".equals(e.getNewValue()) && 
                (mComboBoxCellRenderer != null))) {
            // The renderer gets a 1-pixel empty border on every side and is made opaque so it
            // fills its own background.
            mComboBoxCellRenderer.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
            mComboBoxCellRenderer.setOpaque(true);
        }
    }
}
