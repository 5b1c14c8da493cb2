package com.sap.platin.base.logon.util;

import com.sap.plaf.common.FontIcon;
import com.sap.plaf.common.FontIconI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *         Zeichnet mehrere Icons hintereinander.
 */
public class MultiIcon implements Icon, FontIconI
{
  /**
   * In DECORATIONS mode the list always has five slots: 0 main, 1 left-bottom, 2 left-top, 3
   * right-top, 4 right-bottom. In the other modes icons are kept in the order they were added.
   */
  private ArrayList<Icon> mIcons;
  private int mHgap = 2;
  private TYPE mOverlay = TYPE.STANDARD;
  public enum TYPE {
    STANDARD,
    OVERLAY,
    DECORATIONS // main plus badges
  };

  /**
   * Konstruktor.
   */
  public MultiIcon()
  {
    mIcons = new ArrayList<Icon>();
  }

  /**
   * Konstruktor.
   */
  public MultiIcon(TYPE type)
  {
    this();
    mOverlay = type;
    // Pre-fill five empty slots so the positional setters can use set(index) instead of add.
    if (mOverlay == TYPE.DECORATIONS)
      for (int i = 0; i < 5; i++)
        mIcons.add(null);
  }

  /**
   * @param overlay true to paint the icons on top of each other
   */
  public MultiIcon(boolean overlay)
  {
    this(overlay ? TYPE.OVERLAY : TYPE.STANDARD);
  }

  /**
   * remove all icons.
   */
  public void removeAll()
  {
    // The five slots are kept in DECORATIONS mode because clearing the list would make later
    // set(index) calls throw IndexOutOfBoundsException.
    if (mOverlay == TYPE.DECORATIONS) {
      for (int  i = 0; i < mIcons.size(); i++) {
        mIcons.set(i, null);
      }
    } else
      mIcons.clear();
  }

  /**
   * Fuegt ein Icon hinzu.
   * @param icon das Icon.
   */
  public void add(Icon icon)
  {
    mIcons.add(icon);
  }

  /**
   * Outside DECORATIONS mode the positional setters only append, so the order of calls decides the
   * paint order.
   */
  public void setMain(Icon icon)
  {
    if (mOverlay == TYPE.DECORATIONS)
      mIcons.set(0, icon);
    else
      mIcons.add(icon);
  }

  public void setLB(Icon icon)
  {
    if (mOverlay == TYPE.DECORATIONS)
      mIcons.set(1, icon);
    else
      mIcons.add(icon);
  }
  public void setLT(Icon icon)
  {
    if (mOverlay == TYPE.DECORATIONS)
      mIcons.set(2, icon);
    else
      mIcons.add(icon);
  }
  public void setRT(Icon icon)
  {
    if (mOverlay == TYPE.DECORATIONS)
      mIcons.set(3, icon);
    else
      mIcons.add(icon);
  }
  public void setRB(Icon icon)
  {
    if (mOverlay == TYPE.DECORATIONS)
      mIcons.set(4, icon);
    else
      mIcons.add(icon);
  }

  /**
   * Badge size: a third of the main icon height, 6 without main icon.
   * @return the badge size.
   */
  private int getBadgeSize() {
    int size = 6;
    if (mIcons.get(0) != null) {
      // Integer division, so a 16-pixel main icon gives a badge size of 5.
      size = mIcons.get(0).getIconHeight()/3;
    }
    return size;
  }

  /**
   * Zeichnet die Icons.
   * @param c die Komponente auf die gezeichnet wird.
   * @param g der Graphikkontext.
   * @param x die x-Koordinate, an der die Icons gezeichnet werden.
   * @param y die y-Koordinate, an der die Icons gezeichnet werden.
   */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    int x0 = x;
    if (mOverlay != TYPE.DECORATIONS) {
      for (int i = 0; i < mIcons.size(); i++)
      {
        mIcons.get(i).paintIcon(c, g, x0, y);
        // mOverlay plus Spezialfall zwei Icons => x und y nach rechts/unten verschieben
        if (mOverlay == TYPE.STANDARD)
          x0 += mIcons.get(i).getIconWidth() + mHgap;
        else if (i == 0 && mIcons.size() == 2) {
          // OVERLAY with exactly two icons: the second is moved to the bottom-right corner of the
          // combined area, e.g. a 16x16 area and an 8x8 second icon give an offset of 8,8. No
          // shift is made unless the area is strictly larger in both dimensions.
          Icon icon = mIcons.get(i+1);
          int width  = getIconWidth();
          int height = getIconHeight();
          if( width > icon.getIconWidth() && height > icon.getIconHeight() )
          {
            x0 += width - icon.getIconWidth();
            y  += height - icon.getIconHeight();
          }
        }
      }
    } else {
      // hack: paint Overlay images
      if (mIcons.get(0) == null)
        return;
      int badgeSize = getBadgeSize();
      int w = mIcons.get(0).getIconWidth();
      // The main icon starts after a left badge column of badgeSize+1 pixels. Example: a 24x24
      // main icon gives badge 8, total width 40 and right badges at x+32.
      mIcons.get(0).paintIcon(c,g,x+badgeSize+1,y);
      int width = w + 2 * badgeSize;
      int height = mIcons.get(0).getIconHeight();
      // left-bottom
      paintBadge(1, c, g, x, y + height - badgeSize, badgeSize);
      // left-top
      paintBadge(2, c, g, x, y, badgeSize);
      // right-top
      paintBadge(3, c, g, x + width - badgeSize, y, badgeSize);
      // right-bottom
      paintBadge(4, c, g, x + width - badgeSize, y + height - badgeSize, badgeSize);
    }
  }

  /**
   * Paints the badge icon at the given index scaled to the badge size.
   * @param iconIdx index of the badge icon
   * @param c the component
   * @param g the graphics context
   * @param x the x position
   * @param y the y position
   * @param badgeSize the badge size
   */
  private void paintBadge(int iconIdx, Component c, Graphics g, int x, int y, int badgeSize)
  {
    // Slot indexes past the end of the list paint nothing, and null slots fail both instanceof
    // checks, so empty badges are skipped.
    if (mIcons.size() <= iconIdx)
      return;
    // paint only image and font icons
    if (mIcons.get(iconIdx) instanceof ImageIcon) {
      // rescale image for overlay
      Image im = ((ImageIcon)mIcons.get(iconIdx)).getImage().getScaledInstance(badgeSize + mHgap, badgeSize + mHgap, Image.SCALE_FAST);
      ImageIcon imIcon = new ImageIcon(im);
      imIcon.paintIcon(c,g,x,y);
    } else if (mIcons.get(iconIdx) instanceof FontIcon) {
      FontIcon fi = (FontIcon)mIcons.get(iconIdx);
      // The font icon is resized in place and keeps the badge size after this call.
      if (fi.getIconHeight() != badgeSize)
        fi.setIconSizeByFontSize(badgeSize, true);
      fi.paintIcon(c,g,x,y);
    }
  }

  /**
   * Liefert die Breite der Icons.
   * @return die Breite der Icons.
   */
  public int getIconWidth()
  {
    int width = 0;
    if (mOverlay == TYPE.DECORATIONS) {
      // only main image should determine icon size
      if (mIcons.get(0) != null)
        width = mIcons.get(0).getIconWidth() + 2 * getBadgeSize();
    } else {
      for (int i = 0; i < mIcons.size(); i++)
      {
        // STANDARD adds mHgap after every icon, including the last, which matches the x advance in
        // paintIcon.
        if (mOverlay == TYPE.STANDARD)
          width += mIcons.get(i).getIconWidth() + mHgap;
        else
          width = Math.max(width, mIcons.get(i).getIconWidth());
      }
    }
    return width;
  }

  /**
   * Liefert die Hoehe der Icons.
   * @return die Hoehe der Icons.
   */
  public int getIconHeight()
  {
    int height = 0;
    if (mOverlay == TYPE.DECORATIONS) {
      // only main image should determine icon size
      if (mIcons.get(0) != null)
        height = mIcons.get(0).getIconHeight();
    } else {
      for (int i = 0; i < mIcons.size(); i++)
      {
        height = Math.max(height, mIcons.get(i).getIconHeight());
      }
    }
    return height;
  }

  @Override
  public void updateFontIconData(JComponent comp)
  {
    // update font icons
    for (int i = 0; i < mIcons.size(); ++i)
    {
      Icon currentIcon = mIcons.get(i);
      if(currentIcon instanceof FontIconI)
        ((FontIconI) currentIcon).updateFontIconData(comp);
    }
  }

  @Override
  public void updateFontIconData(JComponent comp, Dimension prefDim)
  {
  }

  @Override
  public boolean isSizeValidated()
  {
    boolean retVal = false;
    // Returns true as soon as one FontIconI reports validated. Other icons are ignored, and an
    // empty list gives false.
    for (int i = 0; i < mIcons.size(); ++i)
    {
      Icon currentIcon = mIcons.get(i);
      if(currentIcon instanceof FontIconI)
        retVal = ((FontIconI) currentIcon).isSizeValidated();
      if (retVal)
        break;
    }
    return retVal;
  }

  public void setCheckIcon(boolean isCheckIcon) {
  }

  public boolean isCheckIcon() {
    return false;
  }

}
