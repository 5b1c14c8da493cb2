package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.personas.PersonasImageConsumerI;
import com.sap.platin.r3.personas.PersonasManager;

import java.awt.Graphics;
import java.awt.Image;

/**
 * Panel of a GuiPicture: it shows the image that the Personas manager loads for its URL,
 * stretched to the panel.
 */
public class SAPPicturePanel extends SAPPanel implements PersonasImageConsumerI {

  private static final long serialVersionUID = 1L;

  private String mImageUrl;
  private Image mImage;

  /**
   * Loads the image of the URL through the Personas manager; null removes the image.
   */
  public void setImageUrl(String url, PersonasManager manager) {
    if (url == null ? mImageUrl == null : url.equals(mImageUrl)) {
      return;
    }
    mImageUrl = url;
    if (url != null && manager != null) {
      manager.loadImage(url, this, null);
    } else {
      setPersonasImage(null, null, null);
    }
  }

  public String getImageUrl() {
    return mImageUrl;
  }

  public Image getImage() {
    return mImage;
  }

  public void setPersonasImage(String urlString, Image image, Object cookie) {
    // An image that arrives for a URL no longer shown is dropped.
    if (urlString != null && !urlString.equals(mImageUrl)) {
      return;
    }
    mImage = image;
    repaint();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (mImage != null) {
      g.drawImage(mImage, 0, 0, getWidth(), getHeight(), this);
    }
  }

  public void reset() {
    super.reset();
    mImageUrl = null;
    mImage = null;
  }
}
