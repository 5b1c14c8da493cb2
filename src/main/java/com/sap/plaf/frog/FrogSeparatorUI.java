/*
 * Paints JSeparator components for the Frog look and feel, choosing between two plain lines and
 * themed images by orientation, by the "ToolbarSeparator" client property and by a platform flag.
 * Theme images are looked up per component through ThemeData on every paint. The popup-menu caps
 * mLB and mRB and the platform flag are static and shared by all instances. installDefaults fills
 * that shared state once, guarded by mDefaultsInitialized, so the popup-menu branches of paint
 * rely on installDefaults or getImageDataResources having run first.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

public class FrogSeparatorUI extends BasicSeparatorUI {

  public static final String __PerforceId = "$Id:$";

  /**
   * Set to true in initializeImageData when the platform check passes; nothing resets it, so it
   * holds for the life of the class.
   */
  private static boolean mMacVendor = false;
  
  /**
   * Left and right border caps of the popup menu border; the popup-menu branches of paint draw
   * them at the separator's edges and use their widths to place the L and R end pieces.
   */
  private static FrogImageData mLB = null;
  private static FrogImageData mRB = null;
  private static FrogImageData mSeparator_L = null;
  private static FrogImageData mSeparator_M = null;
  private static FrogImageData mSeparatorHorz_M = null;
  private static FrogImageData mSeparator_R = null;
  
  
  /**
   * Array of FrogImageData objects used to paint separator.
   */
  protected static FrogImageData[] mImageDataResources;
  
  /**
   * Indicates whether the image data has been initialized.
   */
  protected static boolean mDefaultsInitialized = false;  
  
  
  /**
   * Returns a new instance of FrogSeparatorUI.
   * @param   c   JComponent.
   * @return  ComponentUI   Returns a new instance of FrogSeparatorUI.
   */
  public static ComponentUI createUI(JComponent c) {
    return new FrogSeparatorUI();
  }

  /**
   * Installs defaults from UIManager.
   * @param   s   JSeparator.
   */
  protected void installDefaults(JSeparator s) {
    LookAndFeel.installColors(s, "Separator.background", "Separator.foreground");    
    // The flag is static, so only the first separator installed loads the images; later ones only
    // receive colors.
    if (!mDefaultsInitialized) {
      initializeImageData();
      mDefaultsInitialized = true;
    }
  }

  /**
   * Paints seperator.
   * @param   g   Graphics.
   * @param   c   JComponent.
   */
  public void paint(Graphics g, JComponent c) {
    // The horizontal cases split again on mMacVendor: that branch takes images from
    // SystemHueShift.getCropImage and samples them from (0,0) to their full width and height
    // instead of from the left/top/right/bottom region of the image data.
    Dimension s = c.getSize();
    if (((JSeparator) c).getOrientation() == JSeparator.VERTICAL) {
      if (c.getClientProperty("ToolbarSeparator") != null) {
        // Centred vertically and stretched from x 3 to width-4: with a height of 20 and an image 6
        // high, the target spans y 7 to 13. Color.cyan is the background behind transparent
        // pixels.
        g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "Toolbar.Separator")), 3, s.height / 2 - ThemeData.getImageData(c, "Toolbar.Separator").getHeight() / 2,
                                                                 s.width - 4, s.height / 2 + ThemeData.getImageData(c, "Toolbar.Separator").getHeight() / 2, ThemeData.getImageData(c, "Toolbar.Separator").getLeft(), ThemeData.getImageData(c, "Toolbar.Separator").getTop(),
                                                                 ThemeData.getImageData(c, "Toolbar.Separator").getRight(), ThemeData.getImageData(c, "Toolbar.Separator").getBottom(), Color.cyan, null);
      }
      else {
        // One-pixel columns, foreground at x 0 and background at x 1, matching the width of 2 from
        // getPreferredSize.
        g.setColor(c.getForeground());
        g.drawLine(0, 0, 0, s.height);

        g.setColor(c.getBackground());
        g.drawLine(1, 0, 1, s.height);
      }
    }
    else {
      if (c.getClientProperty("ToolbarSeparator") != null) {
        if (mMacVendor) {
          g.drawImage(SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M")), 3, s.height / 2 - ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getHeight() / 2,
                                                                 s.width - 4, s.height / 2 + ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getHeight() / 2, 0, 0,
                                                                 ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getWidth(), ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getHeight(), null);
        }
        else {
          g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M")), 3, s.height / 2 - ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getHeight() / 2,
                                                                 s.width - 4, s.height / 2 + ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getHeight() / 2, ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getLeft(), ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getTop(),
                                                                 ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getRight(), ThemeData.getImageData(c, "Toolbar.SeparatorHorz.M").getBottom(), Color.cyan, null);
        }        
      }
      else {
        if (mMacVendor) {          
          // The middle piece is stretched over the whole bounds first, so the caps and end pieces
          // drawn after it cover its edges.
          g.drawImage(SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PopupMenu.Separator.M")), 0, 0, s.width, s.height, 0, 0, ThemeData.getImageData(c, "PopupMenu.Separator.M").getWidth(), ThemeData.getImageData(c, "PopupMenu.Separator.M").getHeight(), Color.cyan, null);
          g.drawImage(SystemHueShift.getCropImage(c, mRB), s.width - mRB.getWidth(), 0, s.width, s.height, 0, 0, mRB.getWidth(), mRB.getHeight(), null);
          g.drawImage(SystemHueShift.getCropImage(c, mLB), 0, 0, mLB.getWidth(), s.height, 0, 0, mLB.getWidth(), mLB.getHeight(), null);
          // The left end starts right after the left cap and the right end stops right before the
          // right cap: with width 100, caps 3 wide and ends 5 wide, they span x 3 to 8 and x 92 to
          // 97.
          g.drawImage(SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PopupMenu.Separator.L")), mLB.getWidth(), 0, mLB.getWidth() + ThemeData.getImageData(c, "PopupMenu.Separator.L").getWidth(), s.height, 0, 0, ThemeData.getImageData(c, "PopupMenu.Separator.L").getWidth(), ThemeData.getImageData(c, "PopupMenu.Separator.L").getHeight(), null);
          g.drawImage(SystemHueShift.getCropImage(c, ThemeData.getImageData(c, "PopupMenu.Separator.R")), s.width - mRB.getWidth() - ThemeData.getImageData(c, "PopupMenu.Separator.R").getWidth(), 0, s.width - mRB.getWidth(), s.height, 0, 0, ThemeData.getImageData(c, "PopupMenu.Separator.R").getWidth(), ThemeData.getImageData(c, "PopupMenu.Separator.R").getHeight(), null);
        }
        else {
        // Unlike the branch above, the middle piece is inset two pixels on each side.
        g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "PopupMenu.Separator.M")), 2, 0, s.width-2, s.height, ThemeData.getImageData(c, "PopupMenu.Separator.M").getLeft(), ThemeData.getImageData(c, "PopupMenu.Separator.M").getTop(),
                                                             ThemeData.getImageData(c, "PopupMenu.Separator.M").getRight(), ThemeData.getImageData(c, "PopupMenu.Separator.M").getBottom(), Color.cyan, null);

        // Caps are skipped when the separator is painted through a CellRendererPane, as when it
        // serves as a renderer.
        if (!(c.getParent() instanceof CellRendererPane)) {
           // With gap 0 both caps are drawn whole; a positive gap would shift the right cap right
           // and trim that many pixels from the left of the left cap's source.
           int gap = 0;
           g.drawImage(FrogLookAndFeel.getImageFromData(c, mRB), s.width - mRB.getWidth() + gap, 0, s.width, s.height, mRB.getLeft(), mRB.getTop(),
                                                       mRB.getRight() - gap, mRB.getBottom(), null);
           g.drawImage(FrogLookAndFeel.getImageFromData(c, mLB), 0, 0, mLB.getWidth() - gap, s.height, mLB.getLeft() + gap, mLB.getTop(),
                                                       mLB.getRight(), mLB.getBottom(), null);
        }
        g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "PopupMenu.Separator.L")), mLB.getWidth(), 0, mLB.getWidth() + ThemeData.getImageData(c, "PopupMenu.Separator.L").getWidth(), s.height, ThemeData.getImageData(c, "PopupMenu.Separator.L").getLeft(), ThemeData.getImageData(c, "PopupMenu.Separator.L").getTop(),
                                                            ThemeData.getImageData(c, "PopupMenu.Separator.L").getRight(), ThemeData.getImageData(c, "PopupMenu.Separator.L").getBottom(), null);
        g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "PopupMenu.Separator.R")), s.width - mRB.getWidth() - ThemeData.getImageData(c, "PopupMenu.Separator.R").getWidth(), 0, s.width - mRB.getWidth(), s.height, ThemeData.getImageData(c, "PopupMenu.Separator.R").getLeft(), ThemeData.getImageData(c, "PopupMenu.Separator.R").getTop(),
                                                            ThemeData.getImageData(c, "PopupMenu.Separator.R").getRight(), ThemeData.getImageData(c, "PopupMenu.Separator.R").getBottom(), null);
        }
      }
    }
  }

  /**
   * Gets the preferred size of component
   * @param   c   JComponent.
   * @return  Dimension   Returns the preferred size of the specified component.
   */
  public Dimension getPreferredSize(JComponent c) {
    // Horizontal separators, toolbar ones included, take their height from the popup-menu middle
    // image; the zero width leaves the width to the layout.
    if (((JSeparator) c).getOrientation() == JSeparator.VERTICAL)  {
      return new Dimension(2, 0);
    }
    else {
      return new Dimension(0, ThemeData.getImageData(c, "PopupMenu.Separator.M").getHeight());
    }
  }

  /**
   * Detects the Mac vendor and loads the popup menu border images.
   */
  private static void initializeImageData() {

    if (FrogLookAndFeel.isMACOS9()) {
      mMacVendor = true;
    }

    // The caps come from the docked popup menu border, so the separator uses that border's cap
    // images.
    mLB = FrogBorders.PopupMenuDockedBorder.getLBImage();
    mRB = FrogBorders.PopupMenuDockedBorder.getRBImage();
  }

  /**
   * Returns an array of FrogImageData objects
   * used to paint component.
   * @return  ImageData[]   Returns ImageData array.
   */
  public static FrogImageData[] getImageDataResources() {
    // Built once; it also calls initializeImageData, so the caps and flag are set even if no
    // separator was installed, but it leaves mDefaultsInitialized false. ThemeData gets a null
    // component here, unlike in paint.
    if(mImageDataResources == null) {
      initializeImageData();
      FrogImageData [] datas =
        {
          ThemeData.getImageData(null, "PopupMenu.Separator.L"),
          ThemeData.getImageData(null, "PopupMenu.Separator.M"),
          ThemeData.getImageData(null, "PopupMenu.Separator.R"),
          ThemeData.getImageData(null, "Toolbar.SeparatorHorz.M")
        };
      mImageDataResources = datas;
    }
    return mImageDataResources;
  }
}
