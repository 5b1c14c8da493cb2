/*
 * Paints cell backgrounds and vertical gutter images for a container whose layout manager
 * implements BackgroundDesignI. tryPainting asks the layout whether a repaint is due, then walks
 * its background rectangles first and its vertical gutter rectangles second, so gutter images are
 * drawn over the filled cells. Colours and images are looked up by resource key from each
 * rectangle's design value. The enumeration and the current rectangle live in static fields that
 * every call overwrites.
 */
package com.sap.platin.wdp.plaf.common;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrUtilities;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.LayoutCellSeparator;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *  Performs the background painting for the content layout manager.
 *
 */
public class BackgroundPainter {

  /**
   * The full revision string for Perforce
   */
  public static final String __PerforceId ="$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/common/BackgroundPainter.java#1 $";


  /**
   * Both fields hold only the iteration state of the latest tryPainting call; they are reassigned
   * before each use and carry nothing from one call to the next.
   */
  private static Enumeration mEnum = null;
  private static DesignRectI designRect = null;
  private final static String BACKGROUNDDESIGN = "Ur.BackgroundDesign";
  
  /** Performs background painting wherever needed. If no painting has been performed
   * after the call of the method 'false' is returned.*/
  public static boolean tryPainting(Graphics g, Container c) {
    BackgroundDesignI designInfo = null;

    // Any other layout manager yields false without painting anything.
    if (c.getLayout() instanceof BackgroundDesignI) {
      designInfo = (BackgroundDesignI) c.getLayout();
      // updateBackground() decides whether painting happens at all; when it is false nothing is
      // drawn and false is returned.
      if (designInfo.updateBackground()) {
        // first paint the areas, then the gutters


        // paint the backgroundrectangles
        mEnum = designInfo.getBackgroundInfo();
        // Each loop has its own try block, so a failure while filling cells is traced and the
        // gutters are still painted; true is returned even if either loop failed.
        try {
          while (mEnum.hasMoreElements()) {
            designRect = (DesignRectI) mEnum.nextElement();
            paintCellRect(g, designRect, c);
          }
        } catch (Exception e) {
          T.raceError("BackgroundPainter.tryPainting() failed");
          e.printStackTrace();
        }

        // paint gutters
        mEnum = designInfo.getVGutterInfo();

        try {
          // Unlike the background enumeration, the gutter enumeration is checked for null, and
          // null simply means there are no gutters to draw.
          if (mEnum != null) {
            while (mEnum.hasMoreElements()) {
              designRect = (DesignRectI) mEnum.nextElement();
              paintGutterRect(g, designRect, c);
            }
          }
        } catch (Exception e) {
          T.raceError("BackgroundPainter.tryPainting() failed");
          e.printStackTrace();
        }

        return true;
      } // end updateBackground
      else
        return false;
    } // end instanceof BackgroundDesignI

    else
      return false;
  }

  private static void paintCellRect(Graphics g, DesignRectI designRect, Container c) {
    CellBackgroundDesign design = designRect.getBackGroundDesign();
    // Transparent cells are skipped so whatever was painted beneath shows through; otherwise the
    // colour key is BACKGROUNDDESIGN, a dot and design.stringValue(), resolved against the
    // container, which must be a JComponent.
    if (design != CellBackgroundDesign.TRANSPARENT) {

      // get rectangle to paint
      Rectangle rect = designRect.getRectangle();

      // set color and paint...
      g.setColor(new WdpDynamicColor((JComponent) c, BACKGROUNDDESIGN + "." + design.stringValue()));
      g.fillRect(rect.x, rect.y, rect.width, rect.height);
    }
  }

  private static void paintGutterRect(Graphics g, DesignRectI designRect, Container c) {
    ImageIcon icon = null; 
    LayoutCellSeparator design = designRect.getGutterDesign();

    // get rectangle to paint
    Rectangle rect = designRect.getRectangle();

    JComponent comp = (JComponent) c;

    // limit the gutter height to the container height
    if (c.getHeight() > rect.height)
      rect.height = rect.height;
    else
      rect.height = c.getHeight();

    // The separator's int value picks the image set: 6 uses the xl image and position keys, 4 the
    // wide ones and 2 the narrow ones, all sharing the same repeat key; any other value draws
    // nothing.
    switch (design.intValue()) {
      case 6:
        icon = (ImageIcon) ResManager.getIcon(null, "Ur.LayoutGutter.xlImage");

        UrUtilities.paintImageIcon(g, icon, comp, rect, rect.x, rect.y,
          ResManager.getResource(comp, "Ur.LayoutGutter.xlImagePos"),
          ResManager.getResource(comp, "Ur.LayoutGutter.imageRep"),
          comp.getInsets());
        break;
         
      case 4:
        icon = (ImageIcon) ResManager.getIcon(null, "Ur.LayoutGutter.wideImage");
        UrUtilities.paintImageIcon(g, icon, comp, rect, rect.x, rect.y,
          ResManager.getResource(comp, "Ur.LayoutGutter.wideImagePos"),
          ResManager.getResource(comp, "Ur.LayoutGutter.imageRep"),
          comp.getInsets());
        break;
         
      case 2:
        icon = (ImageIcon) ResManager.getIcon(null, "Ur.LayoutGutter.narrowImage");
        UrUtilities.paintImageIcon(g, icon, comp, rect, rect.x, rect.y,
          ResManager.getResource(comp, "Ur.LayoutGutter.narrowImagePos"),
          ResManager.getResource(comp, "Ur.LayoutGutter.imageRep"),
          comp.getInsets());
        break;
         
      default:
        break;
    }
  }
}
