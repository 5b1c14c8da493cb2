/*
 * Paints an SAP tab strip in the Frog theme and also acts as the strip's layout manager. Every
 * tab, corner and border piece is drawn from theme images looked up by key through ThemeData,
 * using colours from SystemHueShift. installUI adds three SAPTabButton children (left scroll,
 * right scroll, tab list), and each button's paint calls back into this UI to draw the image for
 * its state. On each paint, layout is recomputed through the inherited calculateLayoutInfo;
 * arrangeTabs decides which tabs fit and fills m_tabPosX and m_upperOffsetX, which the tab
 * painters read. paint then draws the content border, the visible tabs from left to right, and the
 * stack edges when hasLeftStack or hasRightStack report them; only TOP placement is accepted.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.common.UITextUtilities;
import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.FrogBorders;
import com.sap.plaf.frog.FrogGIFReader;
import com.sap.plaf.frog.FrogImageData;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.r3.control.sapawt.SAPTabStrip;
import com.sap.platin.r3.plaf.basic.BasicSAPTabbedPaneUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

/**
 * Frog UI for the SAP tab strip.
 *
 * This class is also responsible of the graphical part of the SAPTabbedPane.
 * (BasicSAPTabbedPaneUI handles the data!)
 */

public class FrogSAPTabbedPaneUI extends BasicSAPTabbedPaneUI implements LayoutManager, ChangeListener, Serializable, SwingConstants {
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPTabbedPaneUI.java#1 $";
  

  /**
   * Static, so it is shared by every instance of this UI. installDefaults sets it once when
   * FrogLookAndFeel.isMACOS9() is true, and nothing here resets it. When set, the stretched edge
   * pieces (LB, UB, RB, BB) are drawn from SystemHueShift.getCropImage using the whole image
   * (0,0,width,height) as the source. Otherwise they use the sub-rectangle given by the ThemeData
   * entry's left/top/right/bottom.
   */
  private static boolean mMACOS9 = false; // shall we do the MACOS9 workaround
  
  // Defaults
  
  protected boolean mFrogDefaultsInitialized = false;

  /**
   * Static and not final, so a change affects every tab strip. arrangeTabs places the first
   * visible tab at insets.left + this value + m_upperOffsetX, which leaves room for the first
   * tab's sloped left edge to reach leftwards.
   */
  protected static int m_tabLeftOffset = 10; // Space between left scroll button and first tab

  /**
   * Subtracted in arrangeTabs from both the right limit that reserves the buttons and the limit
   * used when no buttons are shown. A tab is counted as visible only when its right edge stays
   * inside that limit.
   */
  protected static int m_tabRightOffset = 35; // Space between right scroll button and "tab list" button

  /**
   * Used for both the width and the height of the square that paintFroggyStyle scales each button
   * image into. arrangeTabs also reserves 3 * (m_buttonWidth + m_buttonGap) pixels for the
   * buttons, which is 3 * (18 + 2) = 60 with these values.
   */
  protected static int m_buttonWidth = 18; // Width of each button 

  /**
   * Counted once per button in the 3 * (m_buttonWidth + m_buttonGap) reservation in arrangeTabs.
   */
  protected static int m_buttonGap = 2; // Space between each of the buttons

  /**
   * Values stored in SAPTabButton.mType and switched on in SAPTabButton.paint to choose which
   * outer painter draws the button. LISTBUTTONTYPE is 0, while an untyped button holds -1 and so
   * matches none of the cases.
   */
  public static final int LEFTSCROLLBUTTONTYPE = 1;
  public static final int RIGHTSCROLLBUTTONTYPE = 2;
  public static final int LISTBUTTONTYPE = 0;

  protected boolean m_rightButtonPressed = false;
  
  protected boolean m_leftButtonPressed = false;

  
  private static Image mA_Bord_UB = null;
  private static Image mA_Bord_RB = null;
  private static Image mA_Bord_BB = null;
  private static Image mA_Bord_LB = null;
  private static Image mA_Bord_FL = null;
  private static Image mA_SecTabBeh_LB = null;
  private static Image mA_SecTabBeh_UB = null;
  private static Image mA_SecTabBeh_RB = null;
  private static Image mA_SecTabBeh_BB = null;
  private static Image mA_SecTabFst_LB = null;
  private static Image mA_SecTabFst_UB = null;
  private static Image mA_SecTabFst_RB = null;
  private static Image mA_PrimTab_LB = null;
  private static Image mA_PrimTab_UB = null;
  private static Image mA_PrimTab_RB = null;
  private static Image mA_StackTab_RBC = null;
  private static Image mA_StackTab_RB = null;
  private static Image mA_LeadStackTab_LB = null;
    
  // Public static methods
  public static ComponentUI createUI(JComponent c) {
    // Each component gets its own instance, because installUI stores per-component state
    // (mTabbedPane, mPane and the three buttons) in instance fields.
    return new FrogSAPTabbedPaneUI();
  }
    
    
  // Public methods
  public void installUI(JComponent c) {

    // Kept for later painting: SAPTabButton and paintFroggyStyle look up theme images and colours
    // against this component.
    mTabbedPane = c;

    // The UI object itself becomes the container's LayoutManager, so placing the child buttons is
    // done by this class and its base, not by a separate layout.
    c.setLayout(this);
    // Non-opaque by default, so update() skips its background fill and Swing paints whatever lies
    // behind the strip. The fill only happens if someone later sets the strip opaque.
    c.setOpaque(false);

    // Inner-class buttons: each one holds a reference to this UI, and its paint override calls the
    // matching paintLeftButton, paintRightButton or paintTabListButton.
    mLeftScrlButton = new SAPTabButton();
    mRghtScrlButton = new SAPTabButton();
    mTabListButton = new SAPTabButton();

    ((SAPTabButton) mRghtScrlButton).setType(RIGHTSCROLLBUTTONTYPE);
    ((SAPTabButton) mTabListButton).setType(LISTBUTTONTYPE);
    ((SAPTabButton) mLeftScrlButton).setType(LEFTSCROLLBUTTONTYPE);

    // Clicking a scroll or list button does not request keyboard focus, so the tab strip's focus
    // stays where it was. The buttons can still be reached by focus traversal, because
    // SAPTabButton.isFocusable returns true.
    mLeftScrlButton.setRequestFocusEnabled(false);
    mRghtScrlButton.setRequestFocusEnabled(false);
    mTabListButton.setRequestFocusEnabled(false);
    
    // Added as children of the strip so the layout manager installed above positions them.
    // arrangeTabs hides all three when every tab fits without them.
    c.add(mLeftScrlButton);
    c.add(mRghtScrlButton);
    c.add(mTabListButton);
    
    mLeftScrlButton.setVisible(true);
    mRghtScrlButton.setVisible(true);
    mTabListButton.setVisible(true);
    
    mLeftScrlButton.setIcon(GuiBitmapMgr.getIcon("fewtslup"));
    mRghtScrlButton.setIcon(GuiBitmapMgr.getIcon("fewtsrup"));
    mTabListButton.setIcon(GuiBitmapMgr.getIcon("fewtsmup"));
    
    // Throws ClassCastException if the component is not a SAPTabStrip. It runs before the
    // defaults, listeners and keyboard actions are installed.
    mPane = (SAPTabStrip)c;
    
    // Defaults first, then listeners, then keyboard actions. installDefaults reads theme image
    // sizes from c, so the theme must be resolvable for this component at install time.
    installDefaults(c);
    installListeners(c);
    installKeyboardActions(c);

  }

  protected void installDefaults(JComponent c) {
    
    // The guard is per instance, so reinstalling the same UI object does not reread theme sizes or
    // reinstall the colours and font.
    if (!mFrogDefaultsInitialized) {
      if (FrogLookAndFeel.isMACOS9()) {
        mMACOS9 = true;
      }
      // The height of the lower-left corner image of a later secondary tab becomes m_lowerOffsetX.
      // The height of the upper border image becomes m_borderOverlay. Both are inherited fields
      // whose use is outside this class.
      m_lowerOffsetX = ThemeData.getImageData(c, "TabStripCtl.SecTabBeh.LBC").getHeight();
      m_borderOverlay = ThemeData.getImageData(c, "TabStripCtl.Bord.UB").getHeight();
      // Install font and color
      LookAndFeel.installColorsAndFont(c, "TabbedPane.tabBackground", "TabbedPane.tabForeground", "TabbedPane.font");

      // Set last, so an exception from a missing theme entry above leaves the flag false and the
      // next call tries again.
      mFrogDefaultsInitialized = true;
    }
  }
  
    
  /*
   * Fills the background only if the component is opaque, then paints.
   */  
  public void update(Graphics g, JComponent c) {
    
    if (c.isOpaque()) {
      // Uses the primary tab background, the same colour paintContentBorder uses for the padding
      // inside the border.
      g.setColor(SystemHueShift.getColor(c, "TabbedPane.primaryTabBackground"));
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
    
    paint(g,c);
  }
    
  public void paint(Graphics g, JComponent c) {
    
    // Rendering hints are set before any drawing so that the text and scaled images below use
    // them.
    UIUtils.updateRenderingHints(g);

    // Colours are reread from SystemHueShift on every paint and stored in the inherited fields, so
    // a hue change takes effect on the next repaint.
    m_tabAreaBackground = SystemHueShift.getColor(c, "TabbedPane.tabAreaBackground");
    m_primaryTabBackground = SystemHueShift.getColor(c, "TabbedPane.primaryTabBackground");
    m_secondaryTabBackground = SystemHueShift.getColor(c, "TabbedPane.secondaryTabBackground");
    
    JTabbedPane pane = (JTabbedPane) c;
    int selectedIndex = pane.getSelectedIndex();
    int tabPlacement = pane.getTabPlacement();

    // -1 and -2 are sentinels. Any other preset value is copied into m_visibleTabsStart on every
    // paint, because it is never cleared here, so the strip keeps starting at that tab.
    if ((mPreSetVisibleTabsStart != -1) && (mPreSetVisibleTabsStart != -2)) {
      m_visibleTabsStart = mPreSetVisibleTabsStart;
    }

    // Checked before any drawing, so a strip with LEFT, RIGHT or BOTTOM placement fails at its
    // first paint with an Error rather than a partial image.
    switch (tabPlacement) {
    case LEFT:
    case RIGHT:
    case BOTTOM:
      throw new Error("TabPlacements LEFT, RIGHT and BOTTOM not supported!");
    }

    calculateLayoutInfo(pane);

    // Only recalculate visible tabs again, if layout info is not
    // preset, and the selected index is outside the current visible
    // area
    if ((mPreSetVisibleTabsStart == -2) && ((selectedIndex < m_visibleTabsStart) || (selectedIndex > m_visibleTabsEnd))) {
      // With the -2 preset, a selection outside the computed range becomes the first visible tab
      // and the layout is computed again. Example: visible tabs 0..3 and selected tab 6 give start
      // 6, and the second layout pass finds the new end.
      m_visibleTabsStart = selectedIndex;
      calculateLayoutInfo(pane);
    }
    
    // Remove the preset initial visible tabs
    if (mPreSetVisibleTabsStart == -2) {
      // The -2 preset is consumed after one paint, so later paints keep whatever range scrolling
      // produced instead of jumping back to the selection.
      mPreSetVisibleTabsStart = -1;
    }

    // The border is painted before the tabs, so the tabs draw over its top area.
    paintContentBorder(g, pane);

    // With no tabs only the content border is drawn, and the stack edges are skipped as well.
    if (pane.getTabCount() > 0) {
      Rectangle iconRect = new Rectangle();
      Rectangle textRect = new Rectangle();

      // A missing client property counts as visible. A non-Boolean value under this key would
      // throw ClassCastException on the cast.
      if (mTabbedPane.getClientProperty("tabAreaVisible") == null
          || ((Boolean) mTabbedPane.getClientProperty("tabAreaVisible")).booleanValue()) {

        Rectangle clipRect = g.getClipBounds();

        // The first visible tab needs a painter whose sloped left edge reaches left of its bounds,
        // into the gap arrangeTabs leaves after m_tabLeftOffset. paintPrimaryTab does this when
        // the tab is selected, and paintFirstSecondaryTab does it otherwise.
        if (m_visibleTabsStart == selectedIndex) {
          paintPrimaryTab(g, pane, m_visibleTabsStart, iconRect, textRect);
        } else {
          paintFirstSecondaryTab(g, pane, m_visibleTabsStart, iconRect, textRect);
        }

        // Paint the remaining visible tabs in index order
        for (int i = m_visibleTabsStart + 1; i <= m_visibleTabsEnd; i++) {
          // Tabs are painted in index order, so the selected tab is drawn after its left neighbour
          // and its leftward slope covers that neighbour's right part.
          if (i == selectedIndex) {
            paintPrimaryTab(g, pane, i, iconRect, textRect);
          } else {
            paintSecondaryTab(g, pane, i, iconRect, textRect);
          }
        }
              

        // Stack edges are drawn last so they sit on top of the first and last visible tabs.
        if (hasLeftStack(pane)) {
          paintLeftStack(g, pane, m_visibleTabsStart);
        }
        if (hasRightStack(pane)) {
          paintRightStack(g, pane, m_visibleTabsEnd);
        }
      }
    }
  }
  
  // Protected methods

  protected void paintPrimaryTab(Graphics g, JTabbedPane pane, int tabIndex, Rectangle iconRect, Rectangle textRect) {
    
    // tabRect is in component coordinates. All shapes below are drawn after translating to a local
    // origin, and the translation is undone before the label is painted.
    Rectangle tabRect = getTabBounds(pane, tabIndex);

    // Number of one-pixel rows in the diagonal left edge between the two left corner images.
    // Example: tab height 22 with corners 4 px high gives 22 - 4 - 4 + 1 = 15 rows.
    int steps = tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getHeight() - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight()+1; 
    // Horizontal reach of the slope to the left. With the translation below, the slope's last row
    // ends at tabRect.x + offset + LB width, right under the upper-left corner drawn later at
    // tabRect.x + offset. The lower-left corner therefore lands left of tabRect.x by overlay -
    // offset pixels.
    int overlay = steps + ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getWidth() - 2;
    int offset = m_upperOffsetX;

    // The following variables are used to compensate that there is a 
    // bit more space for if we have tabs on the left side (stack tab)
    
    int leftStackOffset = 0;
    int leftStackOffset2 = 0;
    
    if (hasLeftStack(pane)) {
      if (m_visibleTabsStart == tabIndex) {
        leftStackOffset = 0;
        leftStackOffset2 = 0;
      }
    }
    
    
    // Local origin for the slope part, which includes the lower-left corner, the staircase and the
    // bottom band.
    g.translate(tabRect.x-overlay+offset, tabRect.y);

    // Only this colour is used for every fillRect in this method, so the slope, the body and the
    // band underneath blend into one area.
    g.setColor(SystemHueShift.getColor(pane, "TabbedPane.primaryStripBackground"));
    
    int luWidth = ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth();
        
    // Fills the bottom band to the right of the lower-left corner, steps + LUC width wide and one
    // pixel taller than the corner. This is the widest row that the staircase above narrows from.
    g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getWidth() - 2 + 2*leftStackOffset+leftStackOffset2,
               tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight(),
               steps+luWidth, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight()+1);

    // Fills a column starting one pixel right of the lower-left corner's left edge and just below
    // its top. The height passed makes this fill reach below the tab's bottom edge.
    g.fillRect(1, 
               tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight()+1,
               ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getWidth(),
               tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight());
    
    // Scaled copy of the sub-rectangle given by the theme entry's left/top/right/bottom. The same
    // drawImage pattern is used for every theme piece in this class.
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC")),
                0, tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getWidth(), tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getBottom(),
                null
                );

    // Start of the staircase: (x1, h1) is the bottom-left of the first LB cell, placed two pixels
    // inside the corner's right side, and (x2, h2) is its top-right.
    int h1 = tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getHeight() +1;
    int x1 = ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LBC").getWidth() - 2;
    
    int h2 = h1 - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getHeight();
    int x2 = x1 + ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getWidth();

    // Each pass draws one LB cell and fills one row to its right, then moves the cell up one pixel
    // and right one pixel. The fill width shrinks by one per row. Example: steps 3 and LUC width 5
    // give rows 8, 7 and 6 pixels wide, which forms the diagonal edge.
    for (int i = 0; i < steps; i++) {
      if (i > leftStackOffset) {
        leftStackOffset = 0;
      }  

      g.fillRect(x2 + leftStackOffset, h2, steps-i+luWidth, 1);
      if (mMACOS9) {
        g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB")), x1, h2, x2, h1,
                    0, 0, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getHeight(), null);
      } else {
        g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB")), x1, h2, x2, h1,
                    ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getTop(), 
                    ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LB").getBottom(),
                    null
                    );
      }
      
      h1--;
      x1++;
      h2--;
      x2++;
    }

    // Caps the staircase with one row as wide as the upper-left corner at the last x2, where that
    // corner begins.
    g.fillRect(x2 , h2, luWidth, 1);
    
    // Undoes the slope translation and then moves to the tab's own origin. The later drawing is
    // relative to tabRect.x, tabRect.y.
    g.translate(-tabRect.x+overlay-offset, -tabRect.y);
    g.translate(tabRect.x, tabRect.y);

        
    // Fills the body to the right of the upper-left corner and below the upper border. It is one
    // pixel narrower than the tab, and because of the +1 in its height it reaches one pixel below
    // the tab rectangle.
    g.fillRect(offset+ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth(), 
               ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getHeight(), 
               tabRect.width-ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth() - offset-1,
               tabRect.height-ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getHeight()+1);
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane,ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC")),
                offset, 0, offset+ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getBottom(),
                null
                );

    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC")),
                tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getWidth(), 0, tabRect.width, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getBottom(),
                null
                );
        
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC")),                
                tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getWidth(), 
                tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getHeight(), 
                tabRect.width, tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getBottom(),
                null
                );
        
    // The upper border is stretched from the end of the upper-left corner to two pixels past the
    // start of the upper-right corner. Because it is drawn after that corner, it covers two of the
    // corner's pixels.
    if (mMACOS9) {
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getWidth()+2,
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getHeight(),
                  0, 0,
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getHeight(), 
                  null
                  );
      
      // The right border is stretched between the bottom of the upper-right corner and the top of
      // the lower-right corner.
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getHeight(),
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getHeight(), 
                  null
                  );
      
    } else {
      
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.PrimTab.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getWidth() +2,
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.UB").getBottom(), 
                  null
                  );
      
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RBC").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.PrimTab.RB").getBottom(), 
                  null
                  );
    }
    
    // Undoes the translation, so the label layout below works in component coordinates like
    // tabRect.
    g.translate(-tabRect.x, -tabRect.y);    
    
    String title = pane.getTitleAt(tabIndex);
    Font font = pane.getFont();
    FontMetrics metrics = g.getFontMetrics(font);
    // A quarter of the width of 'm', using integer division, shifts the label right to clear the
    // sloped edge. Example: an 'm' 10 px wide gives a 2 px shift.
    int maxLetterWidth = metrics.charWidth('m')/4;
    Icon icon = getIconForTab(pane, tabIndex);
    Point p = null;

    // iconRect and textRect are shared scratch rectangles passed in by paint. layoutLabel
    // overwrites them for this tab before the shift below.
    layoutLabel(metrics, title, icon, tabRect, iconRect, textRect);

    iconRect.x += maxLetterWidth;
    textRect.x += maxLetterWidth;

    // debug convert clicked point
    p = new Point(textRect.x,3);
    SwingUtilities.convertPointToScreen(p, pane);
    
    // The text is painted before the icon. paintText also draws the focus rectangle, so
    // paintFocusIndicator is left empty.
    paintText(g, pane, font, metrics, tabIndex, title, textRect);
    paintIcon(g, pane, icon, iconRect);
    paintFocusIndicator(g, pane, tabIndex);

  }


  protected void paintFirstSecondaryTab(Graphics g, JTabbedPane pane, int tabIndex, Rectangle iconRect, Rectangle textRect) {
    
    Rectangle tabRect = getTabBounds(pane, tabIndex);

    // Same staircase as the primary tab, using the SecTabFst images, but without the +1 row.
    // overlay has no -2, so the top row still ends at tabRect.x + offset + LB width, where the
    // upper-left corner starts.
    int steps = tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getHeight() - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getHeight(); 
    int overlay = steps + ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getWidth();
    int offset = m_upperOffsetX;

    // The following variables are used to compensate that there is a 
    // bit more space for if we have tabs on the left side (stack tab)
    
    int leftStackOffset = 0;
    
    if (hasLeftStack(pane)) {
      leftStackOffset = 0;
    }
    
    // The local origin is left of tabRect.x by overlay - offset pixels. The first tab's position
    // in arrangeTabs includes m_upperOffsetX, which keeps this slope out of the left scroll
    // button's area.
    g.translate(tabRect.x-overlay+offset, tabRect.y);

    g.setColor(SystemHueShift.getColor(pane, "TabbedPane.secondaryTabBackground"));
    
    int luWidth = ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth();
    
    // Bottom band to the right of the lower-left corner, exactly as tall as the corner. Unlike the
    // primary tab, it does not reach below the tab.
    g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getWidth() + leftStackOffset,
               tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getHeight(),
               steps+luWidth, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getHeight());
    
    // The lower-left corner is drawn one pixel to the right of the local origin.
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC")),
                1, tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getWidth()+1, tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getBottom(),
                null
                );

    // The staircase starts at the corner's right edge, with no two-pixel overlap as in the primary
    // tab.
    int h1 = tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getHeight();
    int x1 = ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LBC").getWidth();
    
    int h2 = h1 - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getHeight();
    int x2 = x1 + ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getWidth();

    // Same row-by-row staircase as in paintPrimaryTab: each pass draws one LB cell and a row fill
    // that narrows by one pixel while moving up and right.
    for (int i = 0; i < steps; i++) {
      if (i > leftStackOffset) {
        leftStackOffset = 0;
      }  

      g.fillRect(x2 + leftStackOffset, h2, steps-i+luWidth, 1);
      if (mMACOS9) {
        g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB")), x1, h2, x2, h1,
                    0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getHeight(), 
                    null
                    );
      } else {
        g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB")), x1, h2, x2, h1,
                    ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getTop(), 
                    ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LB").getBottom(),
                    null
                    );
      }
      
      h1--;
      x1++;
      h2--;
      x2++;
    }

    g.fillRect(x2 , h2, luWidth, 1);
    
    g.translate(-tabRect.x+overlay-offset, -tabRect.y);


    // Back to the tab's own origin for the body, corners and right-hand borders.
    g.translate(tabRect.x, tabRect.y);

    // The body fill starts one pixel above the bottom of the upper border and ends exactly at the
    // tab's bottom.
    g.fillRect(offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth(), 
               ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getHeight() - 1, 
               tabRect.width-ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth() - offset,
               tabRect.height-ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getHeight()+1);

    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC")),
                offset, 0, offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getBottom(),
                null
                );

    // Only the upper corners are drawn here. No lower-right corner or bottom border is drawn, and
    // the right border below runs to the full tab height.
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC")),
                tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getWidth(), 0, tabRect.width, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getBottom(),
                null
                );
        
    // The upper border runs from the end of the upper-left corner to the start of the upper-right
    // corner, without the two-pixel overlap used for the primary tab.
    if (mMACOS9) {
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getHeight(),
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getHeight(),
                  null
                  );
      
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height,
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getHeight(), 
                  null
                  );

    } else {
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.UB").getBottom(), 
                  null
                  );

      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height,
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabFst.RB").getBottom(),
                  null
                  );
    }

    g.translate(-tabRect.x, -tabRect.y);

    String title = pane.getTitleAt(tabIndex);
    Font font = pane.getFont();
    FontMetrics metrics = g.getFontMetrics(font);
    int maxLetterWidth = metrics.charWidth('m')/4;
    Icon icon = getIconForTab(pane, tabIndex);

    // Same label placement as the primary tab, including the quarter-'m' shift, but no focus
    // indicator call follows.
    layoutLabel(metrics, title, icon, tabRect, iconRect, textRect);

    iconRect.x += maxLetterWidth;
    textRect.x += maxLetterWidth;

    paintText(g, pane, font, metrics, tabIndex, title, textRect);
    paintIcon(g, pane, icon, iconRect);
  }
  
  protected void paintSecondaryTab(Graphics g, JTabbedPane pane, int tabIndex, Rectangle iconRect, Rectangle textRect) {
    
    Rectangle tabRect = getTabBounds(pane, tabIndex);

    // The run of this tab's slope, derived from m_upperOffsetX. arrangeTabs sets m_upperOffsetX to
    // LBC width + s - 1, where s is m_maxTabHeight minus both corner heights, so steps equals s +
    // 2. Example: height 22, corners 4 px and LBC width 3 give s 14, m_upperOffsetX 16 and steps
    // 16.
    int steps = m_upperOffsetX - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth() +3; 
    int offset = m_upperOffsetX;
        
    // Unlike the first tab, this slope is drawn inside the tab's own rectangle, starting at
    // tabRect.x. The body begins at offset.
    g.translate(tabRect.x, tabRect.y);

    g.setColor(SystemHueShift.getColor(pane, "TabbedPane.secondaryTabBackground"));
    
    int luWidth = ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth();
    
    g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth(),
               tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getHeight(),
               steps+luWidth, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getHeight());
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC")),
                0, tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth(), tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getBottom(),
                null
                );

    int h1 = tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getHeight();
    // The staircase starts one pixel inside the lower-left corner's right edge.
    int x1 = ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth() - 1;
    
    int h2 = h1 - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getHeight();
    int x2 = x1 + ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getWidth();

    // Same narrowing row fill as the other painters. There is no final cap row here, because the
    // body fill below starts at offset + LUC width.
    for (int i = 0; i < steps; i++) {
      
      g.fillRect(x2, h2, steps-i+luWidth, 1);
      if (mMACOS9) {
        g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB")), x1, h2, x2, h1,
                    0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getHeight(), null);
      } else {
        g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB")), x1, h2, x2, h1,
                    ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getTop(), 
                    ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LB").getBottom(),
                    null
                    );          
      }
          
      h1--;
      x1++;
      h2--;
      x2++;
    }

    // The body runs from the end of the upper-left corner to the right edge of the tab and from
    // under the upper border to the bottom.
    g.fillRect(offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getHeight(), tabRect.width-ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth() - offset,
               tabRect.height-ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getHeight() );

    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC")),
                offset, 0, offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getBottom(),
                null
                );

    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC")),                
                tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getWidth(), 0, tabRect.width, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getBottom(),
                null
                );
        
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC")),                
                tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getWidth(), 
                tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getHeight(), tabRect.width, tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getBottom(),
                null
                );
        
    // Only this painter draws a bottom border (BB) across the tab, between the lower corners. The
    // selected tab and the first secondary tab leave their bottoms open.
    if (mMACOS9) {
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getHeight(),
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getHeight(),
                  null
                  );

      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getHeight(),
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getHeight(), 
                  null
                  );
      
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB")),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth(),
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getHeight(),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getWidth(),
                  tabRect.height,
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getHeight(), 
                  null
                  );

      
    } else {

      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB")),
                  offset+ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getWidth(), 0,
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.UB").getBottom(), 
                  null
                  );
      
      // In this branch the right border ends one pixel lower than in the MACOS9 branch, so it
      // touches the lower-right corner.
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB")),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RUC").getHeight(),
                  tabRect.width, 
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getHeight() +1,
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RB").getBottom(),                  
                  null
                  );
      
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB")),
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth(),
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getHeight(),
                  tabRect.width - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.RBC").getWidth(),
                  tabRect.height,
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.BB").getBottom(),
                  null
                  );
    }


    // Back to component coordinates for the label, as in the other painters.
    g.translate(-tabRect.x, -tabRect.y);

    String title = pane.getTitleAt(tabIndex);
    Font font = pane.getFont();
    FontMetrics metrics = g.getFontMetrics(font);
    int maxLetterWidth = metrics.charWidth('m')/4;
    Icon icon = getIconForTab(pane, tabIndex);

    layoutLabel(metrics, title, icon, tabRect, iconRect, textRect);

    iconRect.x += maxLetterWidth;
    textRect.x += maxLetterWidth;

    paintText(g, pane, font, metrics, tabIndex, title, textRect);
    paintIcon(g, pane, icon, iconRect);
  
  }

  protected void paintText(Graphics g, JTabbedPane pane, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect) {
  
    g.setFont(font);
    
    // The focus rectangle is shown only on the tab that holds focus and only while
    // mCanFocusBeDisplayed allows it. Both branches first fill textRect with the tab's background
    // colour so the text sits on a solid area.
    if (getFocusTabIndex() == tabIndex && mCanFocusBeDisplayed) {
      if (tabIndex == pane.getSelectedIndex()) {
        // The selected tab uses the primary strip text background. Others use the secondary tab
        // background, matching the body colour their painters use.
        g.setColor(SystemHueShift.getColor(pane, "TabbedPane.primaryStripTextBackground"));
      } else {
        g.setColor(SystemHueShift.getColor(pane, "TabbedPane.secondaryTabBackground"));
      }  
      g.fillRect(textRect.x, textRect.y, textRect.width, textRect.height);  
      
      FrogBorders.FocusBorder.drawFocusRect(g, pane, textRect.x, textRect.y, textRect.width, textRect.height);

    } else {
      if (tabIndex == pane.getSelectedIndex()) {
        g.setColor(SystemHueShift.getColor(pane, "TabbedPane.primaryStripTextBackground"));
      } else {
        g.setColor(SystemHueShift.getColor(pane, "TabbedPane.secondaryTabBackground"));
      }  
      g.fillRect(textRect.x, textRect.y, textRect.width, textRect.height);  
    }

    // An enabled selected tab uses the theme key "TabbedPane.primaryTabforeground" as written.
    // Other enabled tabs use their own per-tab foreground.
    if (pane.isEnabledAt(tabIndex)) {
      
      if (tabIndex == pane.getSelectedIndex()) {
        g.setColor(SystemHueShift.getColor(pane, "TabbedPane.primaryTabforeground"));
      } else {
        g.setColor(pane.getForegroundAt(tabIndex));
      }
          
      // The y value passed to drawString is the baseline, so the ascent is added to the top of
      // textRect.
      UITextUtilities.drawString(pane, g, title, textRect.x, textRect.y + metrics.getAscent());

    } else { // tab disabled
    
      // A disabled tab is embossed: a brighter copy of the tab background colour is drawn one
      // pixel right and down, then a darker copy is drawn at the normal position on top of it.
      g.setColor(pane.getBackgroundAt(tabIndex).brighter());
      UITextUtilities.drawString(pane, g, title, textRect.x + 1, textRect.y + metrics.getAscent() + 1);
      g.setColor(pane.getBackgroundAt(tabIndex).darker());
      UITextUtilities.drawString(pane, g, title, textRect.x, textRect.y + metrics.getAscent());

    }
  }

  protected void paintRightStack(Graphics g, JTabbedPane pane, int end) {

    // Anchored to the last visible tab. Its bounds are shrunk by three pixels at the top so the
    // stack edge starts lower than the tab.
    Rectangle tabRect = getTabBounds(pane, end);
    tabRect.height -= 3;
    tabRect.y += 3;
    // The local origin is the right edge of that tab, so the stack pieces are drawn just outside
    // it.
    g.translate(tabRect.x + tabRect.width, tabRect.y);
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC")),
                0, 0, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getBottom(),
                null
                );
    
    // The lower-right corner is squeezed two pixels shorter than its image, with its top starting
    // two pixels below the usual spot.
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC")),
                0, tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getHeight() +2, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getWidth(), tabRect.height,
                ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getBottom(),
                null
                );
    
    
    // The right border is stretched from under the upper corner to the top of the squeezed lower
    // corner, using the same +2.
    if (mMACOS9) {
      g.drawImage(SystemHueShift.getCropImage(pane, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB")),
                  0, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getWidth(),
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getHeight()+2,
                  0, 0, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getHeight(), 
                  null
                  );

    } else {
      
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB")),
                  0, ThemeData.getImageData(pane, "TabStripCtl.StackTab.RUC").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getWidth(),
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.StackTab.RBC").getHeight()+2,
                  ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.StackTab.RB").getBottom(),
                  null
                  );
    }

    // Undoes exactly the translation made above.
    g.translate(-tabRect.x - tabRect.width, -tabRect.y);
  }

  protected void paintLeftStack(Graphics g, JTabbedPane pane, int start) {
    
    // Anchored to the first visible tab for its y position and height. The TOP branch does not use
    // tabRect.x.
    Rectangle tabRect = getTabBounds(pane, start);

    int tabPlacement = pane.getTabPlacement();

    switch (tabPlacement) {
    case LEFT:
    case RIGHT: 
      // do nothing, not supported
      break;
    case BOTTOM:
      
      g.translate(tabRect.x - 4, tabRect.y);

      // Leading stack tab corner and border, drawn vertically flipped
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC")),
                  0, tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getWidth(),
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight() + (tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight()),
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getBottom(), 
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getTop(),
                  null
                  );

      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB")),
                  0, 1,
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getWidth(),
                  tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight(),
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getBottom(), 
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getTop(),
                  null
                  );

      g.translate(-tabRect.x + 4, -tabRect.y);

      break;
    case TOP:
      
      // The origin is pane x 1 + m_upperOffsetX - LB width and the bottom of the tab row. The
      // diagonal below climbs up and to the right from there.
      g.translate(1+m_upperOffsetX - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getWidth(), tabRect.y + tabRect.height);

      int i = 0;
      
      // Draws one LB copy per pixel of rise, each one pixel higher and one pixel further right.
      // Example: tab height 22 and LUC height 4 give i = 1..12, twelve copies. If the bound is 1
      // or less, nothing is drawn and i stays 1.
      for (i = 1; i < tabRect.height - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight()-5; i++) {
      
        g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB")),
                    i,  -i,
                    ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getWidth()+i, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getHeight()-i,
                    ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getTop(), 
                    ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getRight(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getBottom(),
                    null
                    );          

      }
      
      // The corner is placed at the last i, so it sits just above the diagonal's final step. Its
      // source rectangle drops the rightmost column and its destination is one pixel narrower to
      // match.
      g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC")),
                  i,  -i - ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getHeight() + 1,
                  i + ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getWidth() -1, -i +1,
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getTop(), 
                  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getRight()-1, ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LUC").getBottom(),
                  null
                  );
    
      // Undoes the translation above.
      g.translate(-1 - m_upperOffsetX +  ThemeData.getImageData(pane, "TabStripCtl.LeadStackTab.LB").getWidth(), -tabRect.y - tabRect.height);

      break;
    }
  }

  protected void paintRightButton(Graphics g, JButton b) {
    // The right button counts as enabled only when the strip is enabled and hasRightStack reports
    // a stack on the right. Otherwise it shows the disabled image.
    boolean isEnabled = getPane().isEnabled() && hasRightStack(getPane());
    boolean isPressed = b.getModel().isPressed();

    // The pressed state takes precedence: a pressed button shows the PS image even when it counts
    // as disabled.
    if (isEnabled && isPressed) {
      
      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.RightScrl.PS"));

    } else if (isEnabled) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.RightScrl"));

    } else if (isPressed) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.RightScrl.PS"));

    } else {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.RightScrl.DS"));

    }
  }
  
  protected void paintLeftButton(Graphics g, JButton b) {
    // Mirror of paintRightButton, using hasLeftStack and the LeftScrl images.
    boolean isEnabled = getPane().isEnabled() && hasLeftStack(getPane());
    boolean isPressed = b.getModel().isPressed();

    if (isEnabled && isPressed) {
      
      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.LeftScrl.PS"));

    } else if (isEnabled) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.LeftScrl"));

    } else if (isPressed) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.LeftScrl.PS"));      

    } else {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.LeftScrl.DS"));

    }
  }

  protected void paintTabListButton(Graphics g, JButton b) {
    // The list button depends only on the strip being enabled. It has no disabled image, so a
    // disabled, unpressed list button shows the normal image.
    boolean isEnabled = getPane().isEnabled();
    boolean isPressed = b.getModel().isPressed();

    if (isEnabled && isPressed) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.TabList.PS"));

    } else if (isEnabled) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.TabList"));

    } else if (isPressed) {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.TabList.PS"));      
    
    } else {

      paintFroggyStyle(g, ThemeData.getImageData(getPane(), "TabStripCtl.TabList"));

    }
  }

  private void paintFroggyStyle(Graphics g, FrogImageData image) {
    // The image is always scaled into an m_buttonWidth-square at the button's origin, whatever the
    // button's actual size.
    int width = m_buttonWidth;
    int height = m_buttonWidth;
    g.drawImage(FrogLookAndFeel.getImageFromData(mTabbedPane, image), 0, 0, width, height,
                image.getLeft(), image.getTop(), image.getRight(), image.getBottom(), null);
  }


  // Empty method - the focus is painted around the text in paintText
  protected void paintFocusIndicator(Graphics g, JTabbedPane pane, int tabIndex) {  
  
  }

  protected void paintContentBorder(Graphics g, JTabbedPane pane) {
    
    // Only the width and height of the bounds are used. Drawing stays in component coordinates
    // shifted by the insets.
    Rectangle bounds = pane.getBounds();
    Insets insets = pane.getInsets();  

    // The content area is the space under the tallest tab. Example: height 200, zero insets and
    // m_maxTabHeight 22 give h = 178 at y = 22.
    int h = (bounds.height - (insets.top + insets.bottom)) - (m_maxTabHeight);
    int w = bounds.width - (insets.left + insets.right);
    int x = insets.left;
    int y = (insets.top ) + m_maxTabHeight;
    
    // The origin moves to the content area's top-left. The four corners are drawn at its corners
    // and the edges as single lines between them.
    g.translate(x,y);
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(getPane(), "TabStripCtl.Bord.LUC")),0, 0, ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getBottom(),
                null
                );
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(getPane(), "TabStripCtl.Bord.RUC")),  w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getWidth(), 0,
                w, ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getHeight(),
                ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getBottom(),
                null
                );
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(getPane(), "TabStripCtl.Bord.LBC")), 0, h - ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getHeight(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getWidth(), h,
                ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getBottom(),
                null
                );
    
    g.drawImage(FrogLookAndFeel.getImageFromData(pane, ThemeData.getImageData(getPane(), "TabStripCtl.Bord.RBC")),  w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getWidth(), h - ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getHeight(), 
                w, h,
                ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getLeft(), ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getTop(), 
                ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getRight(), ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getBottom(),
                null
                );
      
    // Each edge is a one-pixel line in the colour FrogGIFReader.getColor returns for that edge
    // image's path at the image's left/top coordinates. The bottom edge is offset by one in y and
    // the right edge by one in x.
    g.setColor(FrogGIFReader.getColor(pane,
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getPath(), 
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getLeft(),
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getTop())
               );
    
    g.drawLine(ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getWidth(), 0, w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getWidth(), 0);      


    g.setColor(FrogGIFReader.getColor(pane,
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getPath(), 
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getLeft(),
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getTop()+1)
               );
    
    // The bottom line lies BB height - 1 pixels above h, so it follows the inner side of the
    // bottom border image.
    g.drawLine(ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getWidth(), h - ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getHeight()+1, w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getWidth(), h - ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getHeight()+1);
    

   g.setColor(FrogGIFReader.getColor(pane,
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getPath(), 
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getLeft(),
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getTop())
               );    

    g.drawLine(0, ThemeData.getImageData(pane, "TabStripCtl.Bord.LUC").getHeight(), 0, h - ThemeData.getImageData(pane, "TabStripCtl.Bord.LBC").getHeight());
    

   g.setColor(FrogGIFReader.getColor(pane,
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getPath(), 
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getLeft()+1,
                                      ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getTop())
               );  
    

    // The right line lies at w - RB width + 1.
    g.drawLine(w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getWidth()+1, ThemeData.getImageData(pane, "TabStripCtl.Bord.RUC").getHeight(), w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getWidth()+1, h - ThemeData.getImageData(pane, "TabStripCtl.Bord.RBC").getHeight());
    
    
    // Fill the area for selected tab
    
    g.setColor(SystemHueShift.getColor(pane, "TabbedPane.primaryTabBackground"));    

    // The insets between the border and the content are filled with the primary tab background, so
    // the selected tab's colour continues around the content. Each band is drawn only when its
    // size is positive.
    Insets contentInsets = getContentBorderInsets(pane);
    
    // Example: a top content inset of 5 and an upper border 2 px high give a 3 px band at y = 2,
    // spanning between the left and right borders.
    int height = contentInsets.top - ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight();
        
    int width = w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getWidth() - ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth();

    if (height > 0) {
      g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight(), width, height);
    }

    height =  contentInsets.bottom - ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getHeight();
    
    width = w - ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getWidth() - ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth();
    
    if (height > 0) {
      // The bottom band lies inside the bottom inset, from h - contentInsets.bottom downwards.
      g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth(), h - contentInsets.bottom, width, height);
    }
    
    // The left and right bands span the full height between the upper and bottom borders, so where
    // they meet the top and bottom bands they overlap them in the same colour.
    height = (h - ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight() -  ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getHeight());

    width = contentInsets.left - ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth();
    
    if (width > 0) {
      g.fillRect(ThemeData.getImageData(pane, "TabStripCtl.Bord.LB").getWidth(), ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight(), width, height);
    }


    height = (h - ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight() -  ThemeData.getImageData(pane, "TabStripCtl.Bord.BB").getHeight());
    
    width = contentInsets.right - ThemeData.getImageData(pane, "TabStripCtl.Bord.RB").getWidth();

    if (width > 0) {
      g.fillRect(w - contentInsets.right, ThemeData.getImageData(pane, "TabStripCtl.Bord.UB").getHeight(), width, height);
    }
    // Undoes the content-area translation.
    g.translate(-x,-y);
    }
  
  // Computes the visible tab range and the tab positions
  protected void arrangeTabs(JTabbedPane pane, int tabCount, Font font) {
    
    Dimension size = pane.getSize();
    Insets insets = pane.getInsets();

    pane.getSelectedIndex();
    // A local variable despite its m_ prefix. It holds the last tab index whose right edge fits
    // when no buttons are shown, and stays -1 when none fits.
    int m_visibleTabIndexNoButtons = -1;
    // Row count of a secondary tab's slope for the tallest tab. m_maxTabHeight must already be up
    // to date when this runs.
    int steps = m_maxTabHeight - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LUC").getHeight() - ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getHeight(); 
    // Horizontal run of a tab's sloped left edge. All tab painters and paintLeftStack read it, so
    // it must be set before they run.
    m_upperOffsetX = ThemeData.getImageData(pane, "TabStripCtl.SecTabBeh.LBC").getWidth() + steps - 1;
    
    // Create tab positions array
    m_tabPosX = new int[tabCount];

    int x = insets.left + m_tabLeftOffset + m_upperOffsetX;
    // Right limit with room for three buttons. Example: width 500 and zero insets give 500 - 60 -
    // 35 = 405, and the no-button limit below gives 465.
    int returnAt = size.width - insets.right - 3 * (m_buttonWidth + m_buttonGap) - m_tabRightOffset;
    int returnAtNoButtons = size.width - insets.right - m_tabRightOffset;
    
    m_tabPosY = insets.top;
    
    if (m_visibleTabsStart >= 0) { // Start creating from first visible tab
      
      int tabPos = x;
      int tabPosNoButtons = x;

      // If not even the start tab fits, the range collapses to that single tab.
      m_visibleTabsEnd = m_visibleTabsStart;
      
      // Sums widths from tab 0, not from the start tab, to test whether the whole strip fits
      // without buttons.
      for (int r = 0; r < tabCount; r++) {
        tabPosNoButtons = tabPosNoButtons + m_tabWidth[r];
        if (tabPosNoButtons <= returnAtNoButtons) {
          m_visibleTabIndexNoButtons = r;     
        }
      }

      // All tabs fit without the buttons and the result is we don't show up the buttons at all
      if (m_visibleTabIndexNoButtons+1 == tabCount) {
        m_visibleTabsStart = 0;

        mLeftScrlButton.setVisible(false);
        mRghtScrlButton.setVisible(false);
        mTabListButton.setVisible(false);

        returnAt = returnAtNoButtons;

      }
      
      // Find the last visible tab index
      int i;      
      // Adds widths from the start tab and keeps the last index whose right edge fits. Example: x
      // 30, widths of 100 and a limit of 405 give 130, 230, 330, 430, so the end is 2.
      for (i = m_visibleTabsStart; i < tabCount; i++) {
        tabPos = tabPos + m_tabWidth[i];
        if (tabPos <= returnAt) {
          m_visibleTabsEnd = i;
        }
      }
      
      // Sanity check! TabCount should never be smaller than start or end tab
      if (m_visibleTabsStart >= tabCount) {
        m_visibleTabsStart = tabCount - 1;
      }
      if (m_visibleTabsEnd >= tabCount) {
        m_visibleTabsEnd = tabCount - 1;
      }
      
      // Create tab positions
      if (m_visibleTabsStart >= 0) {
        // Positions are consecutive: each visible tab starts where the previous one ends,
        // beginning at x.
        m_tabPosX[m_visibleTabsStart] = x;
        for (i = m_visibleTabsStart + 1; i <= m_visibleTabsEnd; i++) {
          m_tabPosX[i] = m_tabPosX[i - 1] + m_tabWidth[i - 1];
        }    
      }      
      
    } else {
      // Start creating from last visible tab
      if (m_visibleTabsEnd >= 0) {
        // This branch runs when no start is known. It fits the tabs backwards from
        // m_visibleTabsEnd, and does nothing when the end is negative too.
        int tabPos = x;

        // If we scrolled with a scroll button, we don't have to recalculate
        if ((mScrollDirection != BasicSAPTabbedPaneUI.SCROLL_RIGHT && mScrollDirection != BasicSAPTabbedPaneUI.SCROLL_LEFT)) {
          m_visibleTabsStart = m_visibleTabsEnd;
          for (int i = m_visibleTabsEnd; i >= 0; i--) {
            tabPos = tabPos + m_tabWidth[i];
            if (tabPos <= returnAt) {
              m_visibleTabsStart = i;
            }
          }
          
        }
        
        // Sanity check! TabCount should never be smaller than start or end tab
        if (m_visibleTabsStart >= tabCount) {
          m_visibleTabsStart = tabCount - 1;
        }
        if (m_visibleTabsEnd >= tabCount) {
          m_visibleTabsEnd = tabCount - 1;
        }
        // Create tab positions
        if (m_visibleTabsEnd >= 0) {
          // Same consecutive positioning from the start tab as the forward branch.
          m_tabPosX[m_visibleTabsStart] = x;
          for (int i = m_visibleTabsStart + 1; i <= m_visibleTabsEnd; i++) {
            m_tabPosX[i] = m_tabPosX[i - 1] + m_tabWidth[i - 1];
          }    
        }      
      }
    }  
  }
  
  protected SAPTabStrip getPane() {
    // Delegates unchanged to the base class. The button painters use it for enabled state and
    // theme lookups.
    return super.getPane();
  }  
 

  protected int[] getButtonPosX() {
    return super.getButtonPosX();
  }
  
  protected int getButtonPosY() {
    return super.getButtonPosY();
  }
  
  // Public inner classes
  public class SAPTabButton extends JButton implements UIResource {

    /**
     * -1 until setType is called. That value matches no case in paint, so an untyped button paints
     * only its background.
     */
    int mType = -1;
    
    public void setType(int type) {
      mType = type;
    }
    
    public int getType() {
      return mType;
    }

    /**
     * Replaces JButton's update. It fills a clip-sized rectangle at the origin with
     * userAreaBackground, and only when the button is opaque.
     */
    public void update(Graphics g) {
      
      if (isOpaque()) {
        g.setColor(SystemHueShift.getColor(FrogSAPTabbedPaneUI.this.getPane(), "userAreaBackground"));
        g.fillRect(0, 0, g.getClipBounds().width, g.getClipBounds().height);
      }
    }

    /**
     * Does not call JButton.paint, so the look-and-feel button painting, border and icon are not
     * drawn. The outer UI painter chosen by mType draws the whole face.
     */
    public void paint(Graphics g) {
      
      update(g);
      
      switch(mType) {
      case LISTBUTTONTYPE:
        FrogSAPTabbedPaneUI.this.paintTabListButton(g, this);
        break;
      case LEFTSCROLLBUTTONTYPE:
        FrogSAPTabbedPaneUI.this.paintLeftButton(g, this);
        break;
      case RIGHTSCROLLBUTTONTYPE:
        FrogSAPTabbedPaneUI.this.paintRightButton(g, this);
        break;
      }
    }

    /**
     * The button stays focusable by traversal, even though installUI stops it from requesting
     * focus when clicked.
     */
    public boolean isFocusable() {
      return true;
    }

    /**
     * With traversal keys disabled, AWT delivers Tab and Shift+Tab to the button as ordinary key
     * events instead of using them to move focus.
     */
    public boolean getFocusTraversalKeysEnabled() {
      return false;
    }

  }    
}
