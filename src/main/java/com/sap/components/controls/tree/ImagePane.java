package com.sap.components.controls.tree;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that fills its painted area by tiling an image.
 */
public class ImagePane extends JPanel {
  /**
   * Source file version string
   */
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/ImagePane.java#1 $";

  private Image image;

  public ImagePane(Image image) {
    super();
    this.image = image;
  }

  public ImagePane() {
    super();
  }

  public Image getImage() {
    return image;
  }

  public void setImage(Image image) {
    this.image = image;
  }

  public void setIcon(ImageIcon icon) {
    // The icon must not be null.
    this.image = icon.getImage();
  }

  /**
   * With an image set, only the tiles are drawn; children and border are not painted by this
   * method.
   */
  public void paint(Graphics g) {
    if (image == null) {
      super.paint(g);
      return;
    }
    Rectangle r = g.getClipBounds();
    if (r == null)
      r = new Rectangle(0, 0, getWidth(), getHeight());
    int imageWidth = image.getWidth(this);
    int imageHeight = image.getHeight(this);
    // size not yet known (image still loading or broken)
    if (imageWidth <= 0 || imageHeight <= 0)
      return;
    // Tiles are aligned to the component origin and cover the clip bounds.
    for (int i = r.x - r.x % imageWidth; i < r.x + r.width; i += imageWidth)
    for (int j = r.y - r.y % imageHeight; j < r.y + r.height; j += imageHeight)
      g.drawImage(image, i, j, this);
  }
}
