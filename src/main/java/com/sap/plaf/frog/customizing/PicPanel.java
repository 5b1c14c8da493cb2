/*
 * Panel that paints an optional image stretched to its full current size over the normal
 * background. setImage does not repaint, so a new image appears at the next repaint.
 */
package com.sap.plaf.frog.customizing;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Shows a preview image, scaled to the panel.
 */
public class PicPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private Image mImage;

    public void setImage(Image image) {
        mImage = image;
    }

    public Image getImage() {
        return mImage;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (mImage != null) {
            // Scaling to the panel's width and height ignores the image's aspect ratio.
            g.drawImage(mImage, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
