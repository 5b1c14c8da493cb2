package com.sap.platin.r3.plaf.common;

import com.sap.plaf.common.UITextUtilities;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
*  SAPTexFieldUtilities
*  Utility class with some helper functions for text fields with icons
*/

public class SAPTexFieldUtilities {
    /**
     * Paints icon on a textfield
     *
     * @param g graphics object to paint with
     * @param mEditor textfield component which contains the icon
     */
    public static void paintIcon(Graphics g, JComponent mEditor) {
        // Check for icon
        if (mEditor instanceof SAPTextFieldI) {
            SAPTextFieldI stc = (SAPTextFieldI)mEditor;

            Icon icon = stc.getSapIcon();
    
            if (icon != null) {
                // getBounds returns the position in the parent; x and y are reset so the rectangle
                // is in the field's own coordinates.
                Rectangle bounds = mEditor.getBounds();
                bounds.y = 0;
                bounds.x = 0;
                int iconHeight = icon.getIconHeight();
                int refline = bounds.height/2;
                // The icon is centred on the vertical middle. For example, height 20 and icon 16
                // give refline 10 and iconY 2, while icon 24 gives iconY -2.
                int iconY = refline - (iconHeight/2);
                int iconX = bounds.x;
                // Increase clip to compensate for image being bigger than text if
                // scaled
                int delta = (iconHeight - bounds.height > 0) ? 
                    iconHeight - bounds.height : 0;
                // The clip is always extended by at least one pixel, even when the icon fits.
                delta = Math.max(delta, 1);
                // The caller's clip is saved here and restored after drawing so later painting is
                // not limited to the icon area.
                Rectangle rc = g.getClipBounds();
                Rectangle nClip = bounds.intersection(mEditor.getVisibleRect());
                // Only the top edge moves up, because y shrinks by delta while height grows by the
                // same amount.
                nClip.y -= delta;
                nClip.height += delta;
                g.setClip(nClip);

                // Check if we have an icon whose size we should modify that
                if (icon instanceof ImageIcon) {
                    // Get image icon dimension
                    Dimension iconDim
                            = UITextUtilities.getIconDimension(icon, bounds);
                    g.drawImage(((ImageIcon) icon).getImage(), iconX, iconY, 
                            iconDim.width, iconDim.height, null);
                } else {
                    // Just paint the icon
                    icon.paintIcon(mEditor, g, iconX, iconY);
                }

                g.setClip(rc);
            }
        }
    }

    /**
     * Gets the rectangle, in pixels, representing the visible part of the editor.
     * If 'rect' is null, null is returned, otherwise a copy of 'rect' reduced
     * by the space taken by the editor's icon is returned.
     * 
     * @param editor the editor to get the visible range for
     * @param rect rectangle to adjust, may be null
     * @return the visible part of the editor in pixels
     */
    public static Rectangle getVisibleEditorRect(JComponent editor, Rectangle rect) {
        if (rect != null) {
            // The copy keeps the caller's rectangle unchanged.
            rect = new Rectangle(rect);
            // Compensate for the textfield's icon
            if (editor instanceof SAPTextFieldI) {
                SAPTextFieldI stc = (SAPTextFieldI)editor;
                if (stc.hasSapIcon()) {
                    // Adjust rect with width of the icon
                    String text = stc.getText();
                    Icon icon = stc.getSapIcon();
                    // Check if we have any text, if not left adjust text
                    int gap = ((text == null) || (text.length() == 0)) ? 
                        0 : stc.getGap();
                    // The gap only counts when there is text. For example, icon width 16 and gap 4
                    // move x right by 20 and reduce width by 20.
                    rect.x += gap + icon.getIconWidth();
                    rect.width -= gap + icon.getIconWidth();
                }
            }
        }

        return rect;
    }
}
