/*
 * Shows a container whose children keep the bounds they are given. It has a titled border that
 * follows the frame flag and the title text, and a background colour and image set from strings.
 * The image URL goes to a PersonasManager, which calls back setPersonasImage. That callback drops
 * images for a URL that is no longer current. paintComponent then tiles the stored image, or draws
 * it once, over the normal background.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.personas.PersonasImageConsumerI;
import com.sap.platin.r3.personas.PersonasManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Panel of a GuiGroupContainer: a box whose children are placed by bounds, with an optional
 * titled frame and a Personas background (colour, and an image that is tiled when the repeat
 * entry asks for it, else drawn once at the top left).
 */
public class SAPGroupContainer extends SAPPanel implements SAPBackgroundImageCompI, PersonasImageConsumerI {

  private static final long serialVersionUID = 1L;

  private boolean mFrameVisible = true;
  private String mTitleText = "";
  private String mBackgroundUrl;
  private Image mBackgroundImage;
  private String mBackgroundRepeat;

  public SAPGroupContainer() {
    super();
    // With a null layout, the children keep the bounds they are given and are not rearranged.
    setLayout(null);
    // The frame starts visible, so a titled border with the empty title is set up at once.
    updateFrame();
  }

  /**
   * The container does not scroll its children itself, so it has no scroll pane.
   */
  public JScrollPane getScrollPane() {
    return null;
  }

  public void setFrameVisible(boolean visible) {
    mFrameVisible = visible;
    updateFrame();
  }

  public String getTitleText() {
    return mTitleText;
  }

  public void setTitleText(String text) {
    // Null becomes the empty string, so the titled border always gets a title string.
    mTitleText = text != null ? text : "";
    updateFrame();
  }

  private void updateFrame() {
    if (mFrameVisible) {
      TitledBorder border = BorderFactory.createTitledBorder(mTitleText);
      setBorder(border);
    } else {
      setBorder(null);
    }
    repaint();
  }

  public void setBackgroundUrl(String url, PersonasManager pManager) {
    // An unchanged URL, null to null included, returns early and starts no second load.
    if (url == null ? mBackgroundUrl == null : url.equals(mBackgroundUrl)) {
      return;
    }
    mBackgroundUrl = url;
    if (url != null && pManager != null) {
      pManager.loadImage(url, this, null);
    } else {
      // With a null URL or no manager the image is cleared; passing a null URL lets the callback's
      // URL check through.
      setPersonasImage(null, null, null);
    }
  }

  public void setBackgroundColor(String color) {
    Color c = null;
    if (color != null) {
      try {
        c = Color.decode(color);
      } catch (NumberFormatException ex) {
        c = null;
      }
    }
    // A null or undecodable colour makes the panel non-opaque, so the parent shows through.
    setOpaque(c != null);
    setBackground(c);
  }

  public void setBackgroundSize(String size) {
  }

  public void setBackgroundRepeat(String repeat) {
    mBackgroundRepeat = repeat;
    repaint();
  }

  public void setBackgroundPosition(String position) {
  }

  public void setPersonasImage(String urlString, Image image, Object cookie) {
    // An image arriving for a URL that has been replaced in the meantime is ignored, while a null
    // URL is always accepted.
    if (urlString != null && !urlString.equals(mBackgroundUrl)) {
      return;
    }
    mBackgroundImage = image;
    repaint();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Image img = mBackgroundImage;
    if (img == null) {
      return;
    }
    int w = img.getWidth(this), h = img.getHeight(this);
    // While the size is still unknown (negative during loading) nothing is drawn, and the panel,
    // as image observer, is repainted once the size arrives.
    if (w <= 0 || h <= 0) {
      return;
    }
    // Any value starting with "repeat" tiles in both directions, for example a 40x30 image on a
    // 100x50 panel is drawn at x 0, 40, 80 and y 0, 30, six times, clipped at the edges.
    if (mBackgroundRepeat != null && mBackgroundRepeat.startsWith("repeat")) {
      for (int y = 0; y < getHeight(); y += h) {
        for (int x = 0; x < getWidth(); x += w) {
          g.drawImage(img, x, y, this);
        }
      }
    } else {
      g.drawImage(img, 0, 0, this);
    }
  }
}
