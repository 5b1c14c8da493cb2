package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpBusinessGraphics;
import com.sap.platin.wdp.awt.WdpGeoMapArea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * UI Class for WdpGeoMapArea and WdpBusinessGraphics.
 *
 */
public class WdpImageMapperUI extends WdpBasicPanelUI {

  /**
   * the ui delegate for the components
   */
  protected static WdpImageMapperUI mWdpImageMapperUI = new WdpImageMapperUI();
  /**
   * Perforce revision id
   */
  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/pla" +
          "f/ur/WdpImageMapperUI.java#1 $";

  /**
   * Returns the single instance of this class.
   *
   * @param aComp this argument is ignored
   *
   * @return WdpImageMapperUI The single instance of this class
   */
  @SuppressWarnings("UnusedParameters")
  public static ComponentUI createUI(JComponent aComp) {
    // The shared instance keeps no per-component fields; everything is read from the component
    // passed in.
    return mWdpImageMapperUI;
  }

  /**
   * {@inheritDoc}
   */
  public void installUI(JComponent c) {
    super.installUI(c);
    // Marked non-opaque, so Swing paints the parents behind it; update draws only the image.
    c.setOpaque(false);
  }

  /**
   * returns the background of the WdpImageMapperUI
   *
   * @param c for which the background is needed.
   * @return null
   */
  protected Color getBackground(JComponent c) {
    return null;
  }

  /**
   * Context changes are ignored.
   */
  protected void contextChanged(JComponent c, String context) {
    // intentionally empty
  }

  /**
   * {@inheritDoc}
   */
  public void update(Graphics g, JComponent c) {
    if(c instanceof WdpGeoMapArea) {
      WdpGeoMapArea mGeoMapImage = (WdpGeoMapArea) c;
      // Nothing is drawn until an image exists.
      if(mGeoMapImage.getImage() == null)
      return;
      Insets i = mGeoMapImage.getInsets();
      Dimension s = mGeoMapImage.getBusinessSize();
      int iw = 0;
      int ih = 0;
      if (i != null) {
        iw = i.left + i.right;
        ih = i.top + i.bottom;
      }

      // Scales the image to the business size minus the insets, e.g. 400x300 with 2-pixel insets
      // on each side is drawn as 396x296 at (2, 2).
      g.drawImage(mGeoMapImage.getImage(), i.left, i.top, s.width - iw, s.height - ih, null);
    } else if(c instanceof WdpBusinessGraphics) {
      WdpBusinessGraphics mBusinessGraphic = (WdpBusinessGraphics) c;
      if(mBusinessGraphic.getBusinessImage() == null)
        return;
      // The business image is drawn at its own size, offset by the insets, without scaling.
      g.drawImage(mBusinessGraphic.getBusinessImage(), mBusinessGraphic.getInsets().left, mBusinessGraphic.getInsets().top, null);
    }
  }
}
