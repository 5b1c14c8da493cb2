/*
 * Draws icons as one or more glyphs of the icon font from FontInfo.getSAPIconFont, each glyph with
 * its own color, as listed by an IconDescriptor looked up by name in the UIManager "IconMap". A
 * sizing call (setIconSizeByFontSize, setIconSizeByMetric, or the updateFontIconData methods that
 * call them) derives mFont and stores the widest glyph width and the line height. Both paint paths
 * use that stored width and height as their clip, so an icon must be sized before it is painted.
 * The Synth paint path takes one color from the style; the plain path builds a state bit mask with
 * getState and picks each glyph's color from the theme, the component type and its "flavour"
 * client property. A static standard icon, built once from "s_okay", is shared by all instances
 * and gives toolbar icons a minimum width.
 */
package com.sap.plaf.common;

import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.SynthButtonUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthStyle;
import com.sap.platin.base.util.IconDescriptor;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Instances are mutable: the descriptor, font and size change on every sizing call, so a shared
 * instance takes the size of the component that last updated it.
 */
public class FontIcon implements Icon, FontIconI, StyleI {

  /**
   * Icon font at the size chosen by the last sizing call. It stays null after the no-arg
   * constructor until setName or updateFontIconData has run.
   */
  private Font mFont;
  /**
   * Only ever set to true in this class, by both sizing methods, and reported through
   * isSizeValidated.
   */
  boolean mSizeValdidated;

  private IconDescriptor mIconDesc;

  /**
   * Pixel width used as the clip width in both paint paths and as the layout width through
   * getIconWidth; zero until the icon is sized.
   */
  private int mWidth;

  /**
   * Pixel height, taken from the icon font's line height.
   */
  private int mHeight;

  /**
   * Set together with mName in setName; toString reports it.
   */
  private String mIconKey;

  private String mName;
  
  /**
   * Shared by every instance and set once in the static block. It stays null when "IconMap" is not
   * a HashMap at class load, and updateFontIconData then applies no minimum width.
   */
  private static FontIcon mStandardIcon;

  /**
   * Points added to the component font size when deriving mFont; starts at 2, and setIconDesc sets
   * it to 0 for radio and checkbox glyphs.
   */
  private int mSizeDelta = ThemeType.isBelizeQuartz( UIManager.getLookAndFeel().getName() ) ? 2 : 2;

  static {
    // Runs at class load, so the look and feel must already have put "IconMap" into UIManager. If
    // the map has no "s_okay" entry the standard icon gets a null descriptor, its width stays 0,
    // and the minimum width in updateIconDimension becomes 1.
    Object obj = UIManager.get("IconMap");
    if (obj instanceof HashMap) {
      HashMap<String, IconDescriptor> map = (HashMap)obj;
      IconDescriptor icondesc = map.get("s_okay");
      mStandardIcon = new FontIcon(icondesc); 
    }
  }
  
  /**
   * Sizes at the default font size with adjust false, so the standard icon's width is not applied
   * as a minimum here.
   */
  public FontIcon(IconDescriptor icondesc) {
    setIconDesc(icondesc);
    setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
  }

  /**
   * Leaves descriptor, font and size at their defaults; setName is the usual way to fill them in.
   */
  public FontIcon() {
  }

  public String getIconKey() {
    return mIconKey;
  }

  /**
   * A name missing from the map gives a null descriptor. If "IconMap" is absent, the name is
   * stored but the descriptor and size keep their old values.
   */
  public void setName(String name) {
    mName = name;
    mIconKey = name;
    Object obj = UIManager.get("IconMap");
    if (obj instanceof HashMap) {
      HashMap<String, IconDescriptor> map = (HashMap)obj;
      setIconDesc(map.get(mName));
      setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
    }
  }

  public String getName() {
    return mName;
  }

  /**
   * Once mSizeDelta is 0, a later descriptor on the same instance keeps the 0, because nothing
   * here sets it back to 2.
   */
  public void setIconDesc(IconDescriptor icondesc) {
    mIconDesc = icondesc;
    if ((getIconDesc() != null) && (getIconDesc().getName().contains("icon_radio") || getIconDesc().getName().contains("icon_checkbox"))) {
      mSizeDelta = 0;
    }
  }

  public IconDescriptor getIconDesc() {
    return mIconDesc;
  }

  /**
   * A null descriptor is sized like any icon other than helpf4.
   */
  public void setIconSizeByFontSize(int fontSize, boolean adjust) {
    Font font = FontInfo.getSAPIconFont();
    // Larger fonts get a smaller offset for helpf4. The checks run in ascending order, so the last
    // threshold passed wins: size 12 gives mSizeDelta - 1, so 13 points with the starting delta of
    // 2; 13 gives 12; 16 gives 13; 18 gives 13; 20 gives 13; 22 gives 12.
    if ((getIconDesc() != null) && "helpf4".equals(getIconDesc().getName())) {
      int currentDelta = mSizeDelta - 1;
      if (fontSize > 12) {
        currentDelta = -1;
      }
      if (fontSize > 14) {
        currentDelta = -3;
      }
      if (fontSize > 17) {
        currentDelta = -5;
      }
      if (fontSize > 19) {
        currentDelta = -7;
      }
      if (fontSize > 21) {
        currentDelta = -10;
      }
      setFont(font.deriveFont((float)fontSize + currentDelta));
    } else {
      // Every other icon adds the plain delta, for example 12 + 2 = 14 points, or 12 for radio and
      // checkbox glyphs.
      setFont(font.deriveFont((float)fontSize + mSizeDelta));
    }
    setSizeValidated(true);
    // Must follow setFont, because updateIconDimension measures the glyphs with the mFont just
    // set.
    updateIconDimension(adjust);
  }

  /**
   * Fits the icon to the component's font or to a target box. For ExtraWide glyphs it grows the
   * font until its line height would exceed dim.height + 1. A null descriptor returns before
   * anything changes, so the old size is kept.
   */
  public void setIconSizeByMetric(JComponent comp, Dimension dim) {
    if (getIconDesc() == null) {
      return;
    }
    FontMetrics fm = null;
    Font testFont = mFont;
    int testHeight = 0;
    int testWidth = 0;
    // Width and height start at 0 so that a component without a font ends with width 1 (0 plus the
    // pad below) and height 0, instead of a stale size.
    setHeight(testHeight);
    setWidth(testWidth);

    Object flavour = comp.getClientProperty("flavour");
    // Toolbar child flavours ignore the component font and use a fixed 19 points (app toolbar) or
    // 20 points (other toolbars). The size is derived from the current mFont, so a font must
    // already be set.
    if (("SAPToolBarChild".equals(flavour)) || ("SAPAppToolBarChild".equals(flavour)) || ("SAPTopToolBar2Child".equals(flavour))) {
      if ("SAPAppToolBarChild".equals(flavour)) {
        setFont(mFont.deriveFont(19.0F));
      } else {
        setFont(mFont.deriveFont(20.0F));
      }
      fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
      for (int j=0; j<getIconDesc().getUniCharArray().length; j++) {
        int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j].charValue());
        testWidth = curerentW > testWidth ? curerentW : testWidth;
      }
    } else {
      if (comp.getFont() != null) {
        Font font = FontInfo.getSAPIconFont();
        int fontSize = comp.getFont().getSize();
        setFont(font.deriveFont((float)fontSize + mSizeDelta));
        fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
        for (int j=0; j<getIconDesc().getUniCharArray().length; j++) {
          int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j].charValue());
          testWidth = curerentW > testWidth ? curerentW : testWidth;
        }
        // testHeight is not changed inside the loop, so the loop is left only through the break.
        // Each pass tries mFont plus one point and keeps it only if that size's line height is at
        // most dim.height + 1. For example, with dim.height 20 the font grows while the next size
        // measures 21 or less. If the starting height is already above dim.height, the loop never
        // runs.
        if (getIconDesc().getStyleRun() == com.sap.platin.base.util.IconDescriptor.Style.ExtraWide) {
          testFont = mFont;
          fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
          testHeight = fm.getHeight();
          while (testHeight <=dim.height) { // iterate over font sizes, but stop one too early
            testFont = mFont.deriveFont(mFont.getSize()+1.0f);
            fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
            if (fm.getHeight() > dim.height+1) { // stop if the next size would no longer fit
              break;
            }
            // testWidth keeps the maximum over every size tried, so it is at least the widest
            // glyph of the last accepted font.
            for (int j=0; j<getIconDesc().getUniCharArray().length; j++) {
              int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j].charValue());
              testWidth = curerentW > testWidth ? curerentW : testWidth;
            }
            setFont(testFont); // update real font, if no error has occurred until now.
          }
        }
      }
    }
    setSizeValidated(true);
    // One extra pixel of width, matching updateIconDimension. Height comes from the font in use.
    testWidth++;
    // fm is null only when the component had no font, and then the height stays 0.
    if (fm != null) {
      testHeight = Toolkit.getDefaultToolkit().getFontMetrics(mFont).getHeight();
    }

    setHeight(testHeight);
    setWidth(testWidth);
  }

  private void setFont(Font font) {
    mFont = font;
  }

  public Font getFont() {
    return mFont;
  }

  /**
   * Sets width and height from the current mFont: the widest glyph plus one pixel, with the
   * standard icon's width plus one as the lower bound when adjust is true. A null descriptor
   * leaves both values as they were.
   */
  private void updateIconDimension(boolean adjust) {
    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
    int testWidth = 0;
    int minWidth = 0;
    int defaultFontSize = FontInfo.getDefaultFont().getSize();
    
    // Before its width is read, the standard icon is resized to the default font size if its point
    // size minus this icon's mSizeDelta differs from that size. For example, default size 12,
    // standard icon at 14 and delta 2 give 12, so no resize is needed.
    if ((mStandardIcon != null) && (this != mStandardIcon) && adjust) {
      if (mStandardIcon.getFont().getSize() - mSizeDelta != defaultFontSize) {
        mStandardIcon.setIconSizeByFontSize(defaultFontSize, false);
      }
      minWidth = mStandardIcon.getIconWidth();
    }
    
    // The floor is the standard width plus one, or 1 when no standard width applies. For example,
    // a widest glyph of 15 becomes 16, but a standard width of 17 raises the result to 18.
    minWidth++;
    
    if (getIconDesc() != null) {
      for (int j=0; j<getIconDesc().getUniCharArray().length; j++) {
        int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j].charValue());
        testWidth = curerentW > testWidth ? curerentW : testWidth;
      }
      testWidth++;
      setHeight(fm.getHeight());
      setWidth(testWidth > minWidth ? testWidth : minWidth);
    }
  }

  /**
   * Synth path. With no descriptor it draws the UIManager icon "f_canc", if there is one, and
   * returns. With no ICON color in the style it falls back to the state-driven paint below.
   * Otherwise every glyph gets the style color.
   */
  @Override
  public void paintIcon(Component c, Graphics g, SynthContext context, int x, int y) {
    SynthStyle style = context.getStyle();
    Color color = style.getColor(context, com.sap.plaf.synth.ColorType.ICON);
    if (getIconDesc() == null) {
      Icon icon = javax.swing.UIManager.getIcon("f_canc");
      if (icon != null) {
        icon.paintIcon(c, g, x, y);
      }
      return;
    }
    if (color == null) {
      paintIcon(c, g, x, y);
    } else {
      boolean isQuartz = ThemeType.isBelizeQuartz( UIManager.getLookAndFeel().getName() );
      boolean isBelizeFamily = ThemeType.isBelizeFamily( UIManager.getLookAndFeel().getName() );
      Font currentFont = mFont;
      // A "b_acty" icon in a component narrower than itself is drawn with a smaller font, at x = 3
      // and one pixel lower.
      if ((c != null) && ((c.getWidth() < getIconWidth())) && (getIconDesc() != null)) {
        if (("b_acty".equals(getIconDesc().getName()))) {
          currentFont = recalcFontbyWidth(c.getWidth());
          x=3;
          y+= 1;
        }
      }
      // The copied Graphics is translated to (x, y) and clipped to the stored icon size, so glyph
      // coordinates below are relative to the icon's top left corner.
      Graphics2D g2 = (Graphics2D)g.create(x, y, getIconWidth(), getIconHeight());
      Rectangle2D rect = new Rectangle();
      g2.setFont(currentFont);
      RenderingHints orighints = g2.getRenderingHints();
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
      g2.setColor(color);
      if (getIconDesc() != null) {
        for (int i=0; i<getIconDesc().getUniCharArray().length; i++) {
          int deltaX = 0;
          int deltaY = 0;
          if (isQuartz || isBelizeFamily) {
              deltaX = 0;
              deltaY = 1;
          }
          // The "Icon.undefinedColor" style value means "use the descriptor's own color for each
          // glyph", which gives multicolored glyphs back.
          if (isUndefinedColor(color)) {
            g2.setColor(getIconDesc().getColors()[i]);
          }
          
          rect = g2.getFontMetrics().getStringBounds(
                    String.valueOf(getIconDesc().getUniCharArray()[i]),
                    g2);
          // -rect.getY() is the ascent, so the glyph's top lands at 1 + deltaY pixels from the
          // clip top and its left edge at the glyph's left bearing.
          g2.drawString(String.valueOf(getIconDesc().getUniCharArray()[i]), (int)rect.getX() + deltaX, (int)-rect.getY() + 1 + deltaY);

          // When the "ICONRECT" trace is on, the glyph of the "unie171" descriptor is drawn over
          // each glyph in translucent green at the same position.
          if (T.race("ICONRECT")) {
            g2.setColor(new Color(100, 240, 100, 128));
            HashMap<String, IconDescriptor> mIconMap = (HashMap<String, IconDescriptor>) UIManager.get("IconMap");
            IconDescriptor icondescr = mIconMap.get("unie171");
            FontIcon fi = new FontIcon(icondescr);
            g2.drawString(String.valueOf(fi.getIconDesc().getUniCharArray()[0]), (int)rect.getX() + deltaX, (int)-rect.getY() + 1 + deltaY);
          }
        }
      }
      // Resets the hints that were changed on the copy before it is released.
      g2.setRenderingHints(orighints);
      g2.dispose();
    }
  }
  /**
   * True when there is no descriptor, or when every glyph color equals "Icon.defaultColor"; false
   * at the first glyph that differs. The colors array must be at least as long as the character
   * array.
   */
  private boolean useDefaultIconColor() {
    boolean retVal = true;
    if (getIconDesc() != null) {
      Color defaultIconColor = UIManager.getColor("Icon.defaultColor");
      for (int i=0; i<getIconDesc().getUniCharArray().length; i++) {
        Color col = getIconDesc().getColors()[i];
        if (col.equals(defaultIconColor) == false) {
          retVal = false;
          break;
        }
      }
    }
    return retVal;
  }
  
 /**
  * A null color is never "undefined"; only an exact match with the UIManager value counts.
  */
 private boolean isUndefinedColor(Color color) {
    boolean retVal = false;
    if ((color != null) &&
            (color.equals(UIManager.getColor("Icon.undefinedColor")))) {
      retVal = true;
    }
    return retVal;
  }
  

  /**
   * Plain path: gets state bits from getState, then chooses each glyph's color through a chain of
   * theme checks, and draws the glyphs one on top of another at the same origin.
   */
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Font currentFont = mFont;
    // Same "b_acty" shrinking as the Synth path, but at x = 2.
    if ((c != null) && ((c.getWidth() < getIconWidth())) && (getIconDesc() != null)) {
      if (("b_acty".equals(getIconDesc().getName()))) {
        currentFont = recalcFontbyWidth(c.getWidth());
        x=2;
        y+= 1;
      }
    }
    Graphics2D g2 = (Graphics2D)g.create(x, y, getIconWidth(), getIconHeight());
    Rectangle2D rect = new Rectangle();
    g2.setFont(currentFont);
    RenderingHints orighints = g2.getRenderingHints();
    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);

    if (getIconDesc() != null) {
      int state = getState(c);
      String name = getIconDesc().getName();
      boolean isHighCont = "High Contrast".equals(UIManager.getLookAndFeel().getName()) || ThemeType.isBelizeHCBHCW(UIManager.getLookAndFeel().getName());
      boolean isBelizeFamily = ThemeType.isBelizeFamily(UIManager.getLookAndFeel().getName());
      boolean isBelize = ThemeType.isBelize(UIManager.getLookAndFeel().getName());
      boolean isQuartz = ThemeType.isBelizeQuartz(UIManager.getLookAndFeel().getName());
      boolean isQuartzLight = ThemeType.isBelizeQuartzLight(UIManager.getLookAndFeel().getName());
      boolean isQuartzDark = ThemeType.isBelizeQuartzDark(UIManager.getLookAndFeel().getName());

      // state bits: 1 enabled, 2 rollover, 4 pressed, 8 disabled, 0x200 selected, 0x4000 armed
      boolean isSelected = (state & 0x200) == 0x200;
      boolean isPressed = (state & 4) == 4;
      boolean isArmed = (state & 0x4000) == 0x4000;

      // In the isBelizeFamily themes an unselected JCheckBoxMenuItem gets no glyph at all, so the
      // Synth-drawn check box shows alone.
      if (isBelizeFamily == true) {
        if ((c instanceof JCheckBoxMenuItem) && !((state & 0x200) == 0x200)) {
          // avoid drawing of checkbox-font-icon for JCheckBoxMenuItem which is controlled with synth.
          return;
        }
      }

      // The "flavour" client property selects many of the special cases below. Components that are
      // not JComponents have none.
      Object flav = c instanceof JComponent ? ((JComponent)c).getClientProperty("flavour") : null;
      for (int i=0; i<getIconDesc().getUniCharArray().length; i++) {
        Color descColor = getIconDesc().getColors()[i];
        g2.setColor(descColor);
        // False only when the descriptor color is exactly (52, 97, 135). Later branches use that
        // to turn pressed buttons white.
        boolean useDescColor = !descColor.equals(new Color( 52, 97, 135) );
        // Assumes the button's UI is a SynthButtonUI; the glyph then takes the style's text
        // foreground color.
        if (isBelize == true && "SAPmodalWindowChild".equals(flav) &&
            getIconDesc().getColors().length == 1 && c instanceof JButton) {
          // modal popup buttons are dark, font color has to be light in belize
          JButton b = (JButton)c;
          SynthButtonUI ui = (SynthButtonUI)(Object)b.getUI();
          SynthContext context = ui.getContext(b);
          SynthStyle style = context.getStyle();
          g2.setColor(style.getColor(context, ColorType.TEXT_FOREGROUND));
        }
        else if (!useDefaultIconColor() && ((state & 8) != 8) && //$JL-TRANSLATE$
                                           !isQuartzDark) {
          descColor = getIconDesc().getColors()[i];
        }
        else if (isQuartzDark) { 
          String iconName = getIconDesc().getName();
          if (("ComboBoxButton".equals(flav) || "SAPComboBoxButton".equals(flav)) && ((state & 4) == 4)) {
            descColor = new Color( 41,  49,  58); 
          }
          else if ("NoStyle".equals(flav) == false && (descColor.equals(new Color( 145,  200,  246 )) && //$JL-COLOR$
              !iconName.contains("gui_dot") && !(c instanceof JCheckBoxMenuItem) && !(c instanceof JRadioButton) && 
              !(c instanceof JRadioButtonMenuItem) && !(c instanceof JCheckBox))) {  
            if(((isPressed == true) || (isSelected == true)) && ((isArmed == true) && (iconName != null))) {
                descColor = new Color( 41,  49,  58); 
            }
            else if (((isPressed == true)  && (iconName != null)) && (!iconName.contains("icon_scrollbtn_"))) {
                descColor = new Color(145,  200,  246);
            }
            else if ((state & 8) == 8) {
              if (isSelected == false && isPressed == false) {
                descColor = new Color( 145,  200,  246, 102); //$JL-COLOR$
              } else {
                descColor = new Color( 41,  49,  58); 
              }
            }
           
            else {
              descColor = new Color( 145,  200,  246); //$JL-COLOR$
            }
          }
          else if (!"HeaderStandAloneMiddle".equals(flav) && !"SAPComboBoxButton".equals(flav) && !"ComboBoxButton".equals(flav) &&
              !"NoStyle".equals(flav) &&
              c instanceof JComponent && ((JComponent)c).getClientProperty("ignorePressed") == null &&
              ((state & 0x4000) == 0x4000) &&
              (((state & 4) == 4) || ((state & 0x200) == 0x200)) &&
              !(c instanceof JCheckBoxMenuItem) && !(c instanceof JRadioButton) && !(c instanceof JCheckBox)) {
            g2.setColor(Color.white);
          }
          else if ("gui_dot".equals(getIconDesc().getName()) &&
              ((state & 4) == 4)) {
            descColor = new Color( 41,  49,  58); 
          }  else if ("NoStyle".equals(flav) == false &&
              ("icon_window_scrollright".equals(getIconDesc().getName()) ||
                  "dropdown_expand".equals(getIconDesc().getName())) &&
                      (((state & 4) == 4) || ((state & 0x200) == 0x200))) {
            descColor = new Color( 41,  49,  58); 
          } else if ((state & 8) == 8) {
            int r = descColor.getRed();
            int gr = descColor.getGreen();
            int b = descColor.getBlue();

            if (r == 171 && gr == 226 && b == 171) { //$JL-COLOR$
              // green
              descColor = new Color(171, 226, 171, 136); //$JL-COLOR$
            } else if (r == 250 && gr == 189 && b ==100) { //$JL-COLOR$
              // orange
              descColor = new Color(250, 189, 100, 136); //$JL-COLOR$
            } else if (r == 255 && gr == 136 && b == 136) { //$JL-COLOR$
              // red
              descColor = new Color(255, 136, 136, 126); //$JL-COLOR$
            } else if ((getIconDesc() != null) && (("f_canc".equals(iconName) || "f_endt".equals(iconName) || "f_back".equals(iconName))) && 
                        r == 0 && gr == 0 && b == 0) {//$JL-COLOR$
              descColor = new Color(0, 0, 0, 136); //$JL-COLOR$
            }
          }
          g2.setColor(descColor);
        } 
        else if (isBelizeFamily) {
          // Inside the isBelizeFamily themes without high contrast, the else-if chain below
          // chooses the color; a branch that matches nothing leaves the color set before the
          // chain.
          if (!isHighCont) {
            if ("b_colr".equals(getIconDesc().getName()) && ((state & 4) == 4)) {
              g2.setColor(Color.white);
            }
            if(!isQuartz && ("dropdown_expand".equals(getIconDesc().getName())) && "NoStyle".equals(flav)) {
              g2.setColor(Color.white);
            }
            else if (("ComboBoxButton".equals(flav) || "SAPComboBoxButton".equals(flav)) && ((state & 4) == 4)) {
              g2.setColor(Color.white);
            }
            else if ((state & 8) == 8) {
              int r = descColor.getRed();
              int gr = descColor.getGreen();
              int b = descColor.getBlue();
              int a = descColor.getAlpha();
              if(isQuartzLight) {
                if (r == 233 && gr == 115 && b == 12) {
                  g2.setColor(new Color(106,  109,  112, 127)); 
                }
                else if (r == 8 && gr == 84 && b ==160) {
                  if (isSelected == false && isPressed == false) {
                    g2.setColor(new Color( 8,  84,  160, 102)); //$JL-COLOR$ 
                  } else {
                    g2.setColor(new Color( 255,  255,  255)); 
                  }
                }
                else if (r == 16 && gr == 126 && b == 62) {
                  g2.setColor(new Color( 16,  126,  62, 102)); //$JL-COLOR$ 
                }
              }
              // status bar icons
              if (r == 52 && gr == 97 && b == 135) {
                if (isSelected == false && isPressed == false) {
                  g2.setColor(new Color( 154, 176, 195, a)); //$JL-COLOR$
                } else {
                  g2.setColor(Color.white);
                }
              } else if (r ==187 && gr == 0 && b ==0) {
                // red
                g2.setColor(new Color(235, 172, 172, a)); //$JL-COLOR$
              } else if (r == 43 && gr == 125 && b == 43) { //$JL-COLOR$
                // green
                g2.setColor(new Color(172, 218, 172, a)); //$JL-COLOR$
              } else if (r == 231 && gr == 140 && b ==7) {
                // orange
                g2.setColor(new Color(253, 202, 162, a)); //$JL-COLOR$
              } else if (r == 255 && gr == 255 && b ==255) {
                g2.setColor(descColor);
              } 
            } else if ((isBelize || isQuartz) && !"HeaderStandAloneMiddle".equals(flav) && !"SAPComboBoxButton".equals(flav) &&
                !"ComboBoxButton".equals(flav) && !"NoStyle".equals(flav) &&
                c instanceof JComponent && ((JComponent)c).getClientProperty("ignorePressed") == null &&
                ((state & 0x4000) == 0x4000) &&
                (((state & 4) == 4) || ((state & 0x200) == 0x200)) &&
                !(c instanceof JCheckBoxMenuItem) && !(c instanceof JRadioButton) && !(c instanceof JCheckBox)) {
              g2.setColor(Color.white);
            } else if (!("b_srch".equals(getIconDesc().getName())) && !("gui_dot".equals(getIconDesc().getName())) && !("SAPComboBoxButton".equals(flav)) && !("ComboBoxButton".equals(flav)) && c instanceof JComponent && 
                ((JComponent)c).getClientProperty("ignorePressed") == null &&
                useDescColor == false && ((state & 4) == 4) && ((state & 0x4000) == 0x4000)) {
              // if a button is pressed/selected the icon color must get white
              g2.setColor(Color.white);
            } else if ((isQuartz || isBelize) && "gui_dot".equals(getIconDesc().getName()) &&
                ((state & 4) == 4)) {
              g2.setColor(Color.white);
            } else if ((isQuartz || isBelize) && "icon_window_scrollright".equals(getIconDesc().getName()) &&
                (((state & 4) == 4) || ((state & 0x200) == 0x200))) {
              g2.setColor(Color.white);
            } else {
              g2.setColor(descColor);
            }
          } else { // end of !isHighCont
            // High-contrast variants: disabled glyphs that are not on a JCheckBox or JRadioButton
            // use "Text.disabledForeground".
            if (ThemeType.isBelizeHCB(UIManager.getLookAndFeel().getName())) {
              if ("b_colr".equals(getIconDesc().getName()) && ((state & 4) == 4)) {
                g2.setColor(Color.white);
              }
              if ("dropdown_expand".equals(getIconDesc().getName()) && "NoStyle".equals(flav)) {
                g2.setColor(Color.white);
              } else {
                if ((!(c instanceof JCheckBox) && !(c instanceof JRadioButton)) &&
                   ((state & 8) == 8)) {
                  g2.setColor(UIManager.getColor("Text.disabledForeground"));
                } else {
                  g2.setColor(descColor);
                }
              }
            } else if (ThemeType.isBelizeHCW(UIManager.getLookAndFeel().getName())) {
              if ("b_colr".equals(getIconDesc().getName()) && ((state & 4) == 4)) {
                g2.setColor(Color.black);
              }
              if ("dropdown_expand".equals(getIconDesc().getName()) && "NoStyle".equals(flav)) {
                g2.setColor(Color.black);
              }
              // For the close, end and back icons in this variant, only the second glyph changes
              // color when disabled (to white). The other glyphs keep the color set above.
              if ("f_canc".equals(name) || "f_endt".equals(name) || "f_back".equals(name)) { //$JL-ICON$
                if ((state & 8) == 8 && i == 1) {
                  g2.setColor(Color.white);
                }
              } else {
                if ((!(c instanceof JCheckBox) && !(c instanceof JRadioButton)) &&
                   ((state & 8) == 8)) {
                  g2.setColor(UIManager.getColor("Text.disabledForeground"));
                } else {
                  g2.setColor(descColor);
                }
              }
            }
          }
        } else if (!ThemeType.isBelizeFamily(UIManager.getLookAndFeel().getName())) {
          // getState gives a disabled component 8 without bit 1, so only the block at the disabled
          // check below colors it. Enabled or pressed glyphs use the descriptor color.
          if (((state & 1) == 1) || ((state & 4) == 4)) {
            Color col = getIconDesc().getColors()[i];
            // In high contrast, unless the component is marked "listBackground", the HSB
            // brightness is raised to at least 0.79 (unless isBelizeHCBHCW). For example, a
            // brightness of 0.5 becomes 0.79 while hue and saturation stay the same.
            if (isHighCont && !(c instanceof JComponent && Boolean.TRUE.equals(((JComponent)c).getClientProperty("listBackground")))) {
              float[] hsv = new float[3];
              float minV_value = 0.79f;

              if (isBelizeFamily) {
                if (!useDescColor) {
                  minV_value = 1.0f;
                }
              }
              Color.RGBtoHSB(col.getRed(), col.getGreen(), col.getBlue(), hsv);
              if (!ThemeType.isBelizeHCBHCW(UIManager.getLookAndFeel().getName())) {
                hsv[2] = hsv[2] > minV_value ? hsv[2] : minV_value;
              }
              g2.setColor(new Color(Color.HSBtoRGB(hsv[0], hsv[1], hsv[2])));
            } else {
              g2.setColor(col);
            }
          }
          // Disabled state or the "disabledIcon" property grays the glyph. White glyphs stay
          // opaque white, or become (88, 88, 88) in high contrast.
          if (((state & 8) == 8) || (c instanceof JComponent &&
                                                                   Boolean.TRUE.equals(((JComponent)c).getClientProperty("disabledIcon")))) {
            Color col = getIconDesc().getColors()[i];
            if (Color.white.equals(col)) {
              // draw the image greyed out
              if (isHighCont) {
                g2.setColor(new Color(88, 88, 88, 255)); //$JL-COLOR$
              } else {
                g2.setColor(new Color(col.getRed(), col.getGreen(), col.getBlue(), 255)); 
              }
            } else {
              // for performance optimization, calculate the final color which would be created by
              // a) drawing a whitish layer over the image, or
              // b) simulate "greyed out" coloring 
              Color bg = new Color( 250,  250,  250);

              if( ThemeType.isBelizeHCB(UIManager.getLookAndFeel().getName()) ) {
                bg = new Color( 102, 102, 102); //$JL-COLOR$
              } else if( ThemeType.isBelizeHCW(UIManager.getLookAndFeel().getName()) ) {
                bg = new Color( 136, 136, 136); //$JL-COLOR$
              } else if (isHighCont) {
                bg = new Color(88, 88, 88); //$JL-COLOR$
              }
              // Blends the glyph color at alpha 80/255 (40/255 in high contrast) over an opaque
              // background. bgA is 1, so resAlpha is 1 and each channel becomes col·colA + bg·(1 −
              // colA). For example, black over 250 gives 0.98 × 0.686 ≈ 0.673, about 172.
              float alpha = 80.0f;

              if (isHighCont) {
                alpha = 40.0f;
              }
              float colA = alpha / 255.0f;
              float bgA = bg.getAlpha() / 255.0f;
              float colR = (float)col.getRed() / 255.0f;
              float colG = (float)col.getGreen() / 255.0f;
              float colB = (float)col.getBlue() / 255.0f;
              float bgR = (float)bg.getRed() / 255.0f;
              float bgG = (float)bg.getGreen() / 255.0f;
              float bgB = (float)bg.getBlue() / 255.0f;
              float resAlpha = 1.0f - ((1.0f - colA) * (1.0f - bgA));
              float resR = ((colR * colA) / resAlpha) + ((bgR * bgA * (1.0f - colA)) / resAlpha);
              float resG = ((colG * colA) / resAlpha) + ((bgG * bgA * (1.0f - colA)) / resAlpha);
              float resB = ((colB * colA) / resAlpha) + ((bgB * bgA * (1.0f - colA)) / resAlpha);
              g2.setColor(new Color(resR, resG, resB, resAlpha));
            }
          }
        }
        // Pressed radio and checkbox glyphs draw their first glyph in the scroll bar thumb color.
        if (isBelizeFamily && i == 0 && isPressed) {
          if (name.contains("radio") || name.contains("checkbox")) {
            g2.setColor(UIManager.getColor("ScrollBarThumb.background"));
          }
        }

        // The first glyph of "webfont_117" is orange when pressed and blue on rollover, and
        // pressed wins when both bits are set.
        if ("webfont_117".equals(getIconDesc().getName()) && (i==0) && ((state & 4) == 4)) {
          g2.setColor(Color.orange);
        } else if ("webfont_117".equals(getIconDesc().getName()) && (i==0) && ((state & 2) == 2)) {
          g2.setColor(new Color(0,124,192));
        }
        if (ThemeType.isBelize(UIManager.getLookAndFeel().getName()) && ("unie1bf".equals(getIconDesc().getName()) || "c".equals(getIconDesc().getName()))) {
          if (c instanceof JComponent && "OpenClose".equals(((JComponent)c).getClientProperty("flavour"))) {
            g2.setColor(Color.white);
          } 
        }
        if (ThemeType.isBelize(UIManager.getLookAndFeel().getName()) &&
            c instanceof JComponent && Boolean.TRUE.equals(((JComponent)c).getClientProperty("StatusbarOpenCloseButton"))) {
          g2.setColor(Color.white);
        } 
        // These themes draw glyphs one pixel lower. dropdown_expand moves one pixel right, and
        // wd_cancel clears both offsets because it is checked after the theme offsets.
        int deltaX = 0;
        int deltaY = 0;
        if (isQuartz || isBelizeFamily) {
            deltaX = 0;
            deltaY = 1;
        }
        if (isBelize && getIconDesc() != null && ("dropdown_expand".equals(getIconDesc().getName()))) {
            deltaX = 1;
        }
        if (getIconDesc() != null && "wd_cancel".equals(getIconDesc().getName())) {
          deltaX = 0;
          deltaY = 0;
        }
        if (getIconDesc() != null && ("dropdown_expand".equals(getIconDesc().getName())) && (isQuartz || isBelizeFamily)) {
            deltaX = 1;
        }

        rect = g2.getFontMetrics().getStringBounds(
                  String.valueOf(getIconDesc().getUniCharArray()[i]),
                  g2);
        // Uses the same baseline rule as the Synth path: the glyph top sits 1 + deltaY below the
        // clip top.
        g2.drawString(String.valueOf(getIconDesc().getUniCharArray()[i]), (int)rect.getX() + deltaX, (int)-rect.getY() + 1 + deltaY);

        if (T.race("ICONRECT")) {
          g2.setColor(new Color(100, 240, 100, 128));
          HashMap<String, IconDescriptor> mIconMap = (HashMap<String, IconDescriptor>) UIManager.get("IconMap");
          IconDescriptor icondescr = mIconMap.get("unie171");
          FontIcon fi = new FontIcon(icondescr);
          g2.drawString(String.valueOf(fi.getIconDesc().getUniCharArray()[0]), (int)rect.getX() + deltaX, (int)-rect.getY() + 1 + deltaY);
        }
      }
      g2.setRenderingHints(orighints);
    }
    // Sits outside the descriptor check so the copy is released for null descriptors as well.
    g2.dispose();
  }

  /**
   * Steps the font down one point until the widest glyph is below width - 2, unless width - 2 is
   * not positive. For example, a width of 20 needs a glyph narrower than 18.
   */
  private Font recalcFontbyWidth(int width) {
    Font currentFont = mFont;
    // Starts from the stored width, which includes the one-pixel pad, and then compares raw glyph
    // widths after each step down.
    int currentW = getIconWidth();

    width-=2;
    while ((width > 0) && (currentW >= width)) {
      currentFont = currentFont.deriveFont((float)(currentFont.getSize() - 1));
      FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(currentFont);
      currentW = 0;
      for (int j=0; j<getIconDesc().getUniCharArray().length; j++) {
        int glyphW = fm.charWidth(getIconDesc().getUniCharArray()[j].charValue());
        currentW = glyphW > currentW ? glyphW : currentW;
      }
    }
    return currentFont;
  }

  @Override
  public int getIconWidth() {
    return mWidth;
  }

  @Override
  public int getIconHeight() {
    return mHeight;
  }

  private void setHeight(int height) {
    mHeight = height;
  }

  private void setWidth(int width) {
    mWidth = width;
  }

  @Override
  public String toString() {
    return getClass().getName() +
        "[mSapIconName=" + mIconKey +
        " mColor=" + (getIconDesc() != null ? getIconDesc().getColors() : null) + "]";
  }

  @Override
  public void updateFontIconData(JComponent comp) {
    if (comp != null) {
      Font font = comp.getFont();
      // A component directly inside a JToolBar gets adjust true, so its icon is at least as wide
      // as the standard icon plus one pixel.
      boolean adjust = comp.getParent() != null ? comp.getParent() instanceof JToolBar : false;
      setIconSizeByFontSize(font.getSize(), adjust);
    }
  }

  @Override
  public void updateFontIconData(JComponent comp, Dimension prefDim) {
      // prefDim is used only for ExtraWide glyphs, where it bounds the line height.
      setIconSizeByMetric(comp, prefDim);   
  }

  /**
   * Builds the bit mask that paintIcon reads. Components that are not JComponents, JTabbedPane,
   * and other non-button, non-label components get 1. For example, an enabled, pressed, armed
   * button gives 1 | 4 | 0x4000 = 0x4005.
   */
  private int getState(Component c) {
    int state = 1;

    if (c instanceof JComponent) {
      JComponent comp = (JComponent)c;
      Object flavour = comp.getClientProperty("flavour");
      boolean noPressedColor = false;
      // Outside the isBelizeFamily themes, "fixIconColor" and the three toolbar child flavours
      // suppress the pressed bit, so their icons keep the unpressed color.
      if (ThemeType.isBelizeFamily(UIManager.getLookAndFeel().getName()) == false) {
        noPressedColor = Boolean.TRUE.equals(comp.getClientProperty("fixIconColor")) ||
              "SAPToolBarChild".equals(flavour) || "SAPTopToolBar2Child".equals(flavour) || "SAPAppToolBarChild".equals(flavour);
      }
      if (comp instanceof AbstractButton) {
        ButtonModel model = ((AbstractButton)comp).getModel();
        // A button is disabled (8) when its model is disabled or when it implements the changeable
        // interface and reports not changeable. The disabled state replaces bit 1 rather than
        // adding to it.
        if ((model.isEnabled() == true) && (!(c instanceof SAPChangeableI) || ((SAPChangeableI)c).isChangeable())) {
          state = 1;
        } else {
          state = 8;
        }
        // The "mousePressed" client property counts as pressed even when the model is not pressed.
        if ((model.isPressed() == true) || Boolean.TRUE.equals(comp.getClientProperty("mousePressed"))) {
          if (!noPressedColor) {
            state |= 4;
          }
        }
        if (model.isSelected() == true) {
          state |= 0x200;
        }
        if (model.isRollover() == true) {
          state |= 2;
        }
        if (model.isArmed() == true) {
          state |= 0x4000;
        }
      } else if (comp instanceof JLabel) {
        JLabel label = (JLabel)c;
        if ((label.isEnabled() == true )) {
          state = 1;
        } else {
          state = 8;
        }
      } else if (comp instanceof JTabbedPane) {
        // nothing to do...
      } else {
        state = 1;
      }
    }
    return state;
  }

  private void setSizeValidated(boolean sizeValidated) {
    mSizeValdidated = sizeValidated;
  }

  @Override
  public boolean isSizeValidated() {
    return mSizeValdidated;
  }

}
