/*
 * Holds the calendar's shared constants and a static table of colors and fonts used to draw cells.
 * updateColors(comp) fills a 36-slot Color array from UIManager keys and copies each color. It
 * falls back to SystemHueShift for the two cell backgrounds and the focus color, and hue-shifts
 * four entries under the Signature Design look and feel. getColor(int) then reads slots by their
 * crf or CNCA_COLOR codes. updateFonts derives bold, italic and bold-italic variants from one base
 * font, and getFont picks one by style code. All this state is static and shared by every caller,
 * and the getters return null until the matching update has run.
 */
package com.sap.components.controls.calendar2;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.util.GuiBitmapMgr;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class Resource {

  /**
   * Keys of per-cell user attributes. StaticCell reads them from a GridCellStyle through
   * getIntUserAttribute, getStringUserAttribute and getUserAttribute. For example,
   * IDS_CELL_OUTLINE_SIZE holds the outline width in pixels and IDS_CELL_ICON holds the Icon shown
   * in the cell.
   */
  public static final byte IDS_CELL_DATE = 2;
  public static final byte IDS_CTRL_STATIC = 3;
  public static final byte IDS_CELL_TYPE = 4;
  public static final byte IDS_SAPICON_NAME = 5;
  public static final byte IDS_CTRL_HEADER = 6;
  public static final byte IDS_CELL_COLOR = 7;
  public static final byte IDS_CELL_TEXT = 8;
  public static final byte IDS_FOCUS_CELL = 9;
  public static final byte IDS_TODAY_CELL = 10;
  public static final byte IDS_CELL_ORIENTATION = 11;
  public static final byte IDS_UA_TOOLTIPTEXT = 12;
  public static final byte IDS_CELL_COLOR_HOVER = 13;
  public static final byte IDS_CELL_OUTLINE_COLOR = 14;
  public static final byte IDS_CELL_OUTLINE_SIZE = 15;
  public static final byte IDS_CELL_ICON = 16;
  public static final byte IDS_CELL_OUTLINE_RADIUS = 17;
  public static final byte IDS_CELL_INNER_PADDING = 18;
  public static final byte IDS_CELL_SEL_RANGE = 19;
  public static final byte IDS_CELL_FONT = 20;
  
  //Various
  public static final int CNCA_CTXMENU_NAVIGATOR_DATE=0;
  public static final int CNCA_CTXMENU_NAVIGATOR_DAY=1;
  public static final int CNCA_CTXMENU_NAVIGATOR_WEEK=2;
  public static final int CNCA_SELECT_DAY =0;
  public static final int CNCA_SELECT_INTERVAL_BEGIN=1;
  public static final int CNCA_SELECT_INTERVAL_END =2;
  public static final int CNCA_SELECT_NO_SCROLL =3;
  
  // Calendar cell types
  public final static int CELL_TYPE_DATE         = 1;
  public final static int CELL_TYPE_WEEK         = 2;
  public final static int CELL_TYPE_MONTH        = 3;
  public final static int CELL_TYPE_DAY          = 4;
  public final static int CELL_TYPE_YEAR_FWD     = 5;
  public final static int CELL_TYPE_YEAR_BWD     = 6;
  public final static int CELL_TYPE_MONTH_FWD    = 7;
  public final static int CELL_TYPE_MONTH_BWD    = 8;
 
  /**
   * Style codes for getFont. They equal the AWT style bits, since Font.BOLD is 1 and Font.ITALIC
   * is 2, so FONT_STYLE_BOLD_ITALIC is 1 | 2 = 3.
   */
  public final static int FONT_STYLE_NORMAL = 0;
  public final static int FONT_STYLE_BOLD = 1;
  public final static int FONT_STYLE_ITALIC = 2;
  public final static int FONT_STYLE_BOLD_ITALIC = 3;
  
  public final static int ALIGNMENT_LEFT = 1;
  public final static int ALIGNMENT_RIGHT = 0;
  public final static int ALIGNMENT_FIT = 2;
  
  // Control styles
  public static final int CNCA_STYLE_DTPICKER        = 0x0001;
  public static final int CNCA_STYLE_V_NAVIGATOR     = 0x0002;
  public static final int CNCA_STYLE_H_NAVIGATOR     = 0x0004;
  public static final int CNCA_STYLE_POPUP_NAVIGATOR = 0x0008;
  public static final int CNCA_STYLE_ALIGNMENT_LEFT  = 0x0100;
  public static final int CNCA_STYLE_NO_WEEK_NR      = 0x0200;
  public static final int CNCA_STYLE_ALIGNMENT_FIT   = 0x0400;
  public static final int CNCA_STYLE_WEKEND_HIGHLIGHT= 0x0800;
  public static final int CNCA_STYLE_SIMPLIFIED      = 0x1000;

  // Selection modes
  public static final int CNCA_SEL_DAY       = 0x0001;
  public static final int CNCA_SEL_WEEK      = 0x0002;
  public static final int CNCA_SEL_MONTH     = 0x0004;
  public static final int CNCA_SEL_INTERVAL  = 0x0008;
  public static final int CNCA_SEL_SHIFT     = 0x0010;
  public static final int CNCA_SEL_FREE      = 0x0010;
  public static final int CNCA_SEL_RECURRENCE= 0x0020;

  // Various
  public static final int CNCA_COLOR_NULL           = 0x0000;
  public static final int CNCA_COLOR_1      = 0x0001;
  public static final int CNCA_COLOR_2      = 0x0002;
  public static final int CNCA_COLOR_3      = 0x0003;
  public static final int CNCA_COLOR_4      = 0x0004;
  public static final int CNCA_COLOR_5      = 0x0005;
  public static final int CNCA_COLOR_6      = 0x0006;
  public static final int CNCA_COLOR_7      = 0x0007;
  public static final int CNCA_COLOR_8      = 0x0008;
  
  public static final int CNCA_COLOR_WEEKEND       = 0x000E;
  public static final int CNCA_DATE_AT_BEGIN    = 0x20;
  public static final int CNCA_DATE_AT_END  = 0x10;

  // Drawing modes (indices into the color table)
  public static final byte crfNull          = 0x00;
  public static final byte crfFill1      = 0x01;
  public static final byte crfOutline1   = 0x02;
  public static final byte crfFill2      = 0x03;
  public static final byte crfOutline2   = 0x04;
  public static final byte crfFill3      = 0x05;
  public static final byte crfOutline3   = 0x06;
  public static final byte crfFill4      = 0x07;
  public static final byte crfOutline4   = 0x08;
  public static final byte crfFill5      = 0x09;
  public static final byte crfOutline5   = 0x0A;
  public static final byte crfFill6      = 0x0B;
  public static final byte crfOutline6   = 0x0C;
  public static final byte crfFill7      = 0x0D;
  public static final byte crfOutline7   = 0x0E;
  public static final byte crfFill8      = 0x0F;
  public static final byte crfOutline8   = 0x10;

  public static final byte crfBackSelected    = 0x11;
  public static final byte crfOutlineToday    = 0x12;
  public static final byte crfBackDark          = 0x13;
  public static final byte crfBackLight         = 0x14;
  public static final byte crfBackFocus         = 0x15;

  public static final byte crfTextBase          = 0x16;
  public static final byte crfTextContrast      = 0x17;
  public static final byte crfTextLabel         = 0x18;
  public static final byte crfTextWeekendHighlight  = 0x19;

  public static final byte crfBackWeekend         = 0x1A;
  public static final byte crfBackWeekendHover    = 0x1B;    
  public static final byte crfBackSelectedHover   = 0x1C;
  public static final byte crfBackWeekday         = 0x1D;
  public static final byte crfBackWeekdayHover    = 0x1E;
  public static final byte crfBackDayOtherMonth   = 0x1F;
  public static final byte crfBackDayOtherMonthHover   = 0x20;
  public static final byte crfBackBackground        = 0x21;
  public static final byte crfBackSelectedRange   = 0x22;
  public static final byte crfBackSelectedRangeHover   = 0x23;
  
  // Locale settings
  public static final int CNCA_MIN_YEAR             = 1601;
  public static final int CNCA_MAX_YEAR             = 9999;
  public static final int CNCA_HIJRI_MIN_YEAR       = 1010;
  public static final int CNCA_DAY_SNAME_LEN        = 2;
  public static final int CNCA_MONTH_NUMBER_LEN     = 2;
  public static final int CNCA_MONTH_SNAME_LEN      = 3;
  public static final int CNCA_DAY_LNAME_LEN        = 20;
  public static final int CNCA_MONTH_LNAME_LEN      = 10;
  public static final int CNCA_R3DATE_LEN           = 8;
  public static final int CNCA_BUSY_DAY_TEXT_LEN    = 30;

  // Icons
  public static final String  ICON_MONTH_BACKWARD = "B_LESS";
  public static final String  ICON_MONTH_FORWARD  = "B_GREA";
  public static final String  ICON_YEAR_BACKWARD  = "B_PAGL";
  public static final String  ICON_YEAR_FORWARD   = "B_PAGR";
  public static final String  ICON_DATE           = "T_DATE";

  /**
   * Every slot stays null until updateColors runs, and slot 0 stays null even afterwards.
   */
  private static Color[] mColorArray = new Color[36];
  /**
   * Set only by updateFonts. Before the first call, getFont returns null for every style code.
   */
  private static Font mNormalFont, mBoldFont, mItalicFont, mBoldItalicFont;
  
  /**
   * Each call replaces every filled slot with values read from the current UIManager defaults.
   * comp is passed to the SystemHueShift and SigHueShiftUtil helpers. The order matters: plain
   * keys are read first, then three slots get fallbacks, and the Signature Design hue shift comes
   * last so it also applies to fallback colors.
   */
  public static void updateColors(JComponent comp){    
    mColorArray[CNCA_COLOR_1] = getColor("calendarColorFill1");    
    mColorArray[CNCA_COLOR_2] = getColor("calendarColorOutline1");
    mColorArray[CNCA_COLOR_3] = getColor("calendarColorFill2");    
    mColorArray[CNCA_COLOR_4] = getColor("calendarColorOutline2");
    mColorArray[CNCA_COLOR_5] = getColor("calendarColorFill3");    
    mColorArray[CNCA_COLOR_6] = getColor("calendarColorOutline3");
    mColorArray[CNCA_COLOR_7] = getColor("calendarColorFill4");    
    mColorArray[CNCA_COLOR_8] = getColor("calendarColorOutline4");
    mColorArray[crfFill5] = getColor("calendarColorFill5");    
    mColorArray[crfOutline5] = getColor("calendarColorOutline5");
    mColorArray[crfFill6] = getColor("calendarColorFill6");    
    mColorArray[crfOutline6] = getColor("calendarColorOutline6");
    mColorArray[crfFill7] = getColor("calendarColorFill7");    
    mColorArray[crfOutline7] = getColor("calendarColorOutline7");
    mColorArray[crfFill8] = getColor("calendarColorFill8");    
    mColorArray[crfOutline8] = getColor("calendarColorOutline8");
    mColorArray[crfBackSelected] = getColor("calendarColorSelectedCell");    
    mColorArray[crfOutlineToday] = getColor("calendarColorToday");    
    mColorArray[crfBackFocus] = getColor("calendarColorFocus");    
    mColorArray[crfTextBase] = getColor("calendarColorBaseText");    
    mColorArray[crfTextContrast] = getColor("calendarColorContrastText");
    mColorArray[crfTextLabel] = getColor("calendarColorLabelText");
    mColorArray[crfTextWeekendHighlight] = getColor("calendarColorWeekendHighlightText");
    mColorArray[crfBackWeekend] = getColor("calendarColorWeekendBack");
    mColorArray[crfBackWeekendHover] = getColor("calendarColorWeekendHoverBack");
    mColorArray[crfBackSelectedHover] = getColor("calendarColorSelectedCellHoverBack");
    mColorArray[crfBackWeekday] = getColor("calendarColorWeekdayBack");
    mColorArray[crfBackWeekdayHover] = getColor("calendarColorWeekdayHoverBack");
    mColorArray[crfBackDayOtherMonth] = getColor("calendarColorDayOtherMonthBack");
    mColorArray[crfBackDayOtherMonthHover] = getColor("calendarColorDayOtherMonthHoverBack");
    // This slot takes the text field background of the look and feel instead of a
    // calendar-specific key.
    mColorArray[crfBackBackground] = getColor("TextField.background");
    mColorArray[crfBackSelectedRange] = getColor("calendarColorSelectedCellRangeBack");
    mColorArray[crfBackSelectedRangeHover] = getColor("calendarColorSelectedCellRangeHoverBack");
        
    Color color;

    // A missing calendar key makes getColor return null, and the color then comes from
    // SystemHueShift for comp. The light background and the focus color below use the same
    // pattern.
    if ((color = getColor("calendarColorBackground1")) == null) {
      color = SystemHueShift.getColor
        (comp, "CalendarControl.colorCellBackgroundDark");
    }
    mColorArray[crfBackDark]= color;
    
    if ((color = getColor("calendarColorBackground2")) == null) {
      color = SystemHueShift.getColor
        (comp, "CalendarControl.colorCellBackgroundLight");
    }
    mColorArray[crfBackLight]= color;
    
    // Rereads the focus key already stored above, so that a missing value gets the SystemHueShift
    // fallback; otherwise slot crfBackFocus would keep null.
    if ((color = getColor("calendarColorFocus")) == null) {
      color = SystemHueShift.getColor
        (comp, "CalendarControl.colorFocus");
    }
    mColorArray[crfBackFocus]= color;
    
    // Calling equals on the constant yields false, not an exception, when the lookAndFeel default
    // is absent. Only under Signature Design are the two backgrounds, the sixth outline and the
    // focus color hue-shifted for comp.
    if("Signature Design".equals(UIManager.get("lookAndFeel"))){ 
      mColorArray[crfBackDark] = SigHueShiftUtil.getHueColor(mColorArray[crfBackDark], comp);
      mColorArray[crfBackLight] = SigHueShiftUtil.getHueColor(mColorArray[crfBackLight], comp);
      mColorArray[crfOutline6] = SigHueShiftUtil.getHueColor(mColorArray[crfOutline6], comp);
      mColorArray[crfBackFocus] = SigHueShiftUtil.getHueColor(mColorArray[crfBackFocus], comp);
    }
  }
  /**
   * Negative codes give null without touching the array. Codes 0 to 35 return the stored slot,
   * which is null for 0 and for every slot before updateColors. Codes of 36 or more throw
   * ArrayIndexOutOfBoundsException.
   */
  public static Color getColor(int colorCode) {
    return (colorCode >= 0) ? mColorArray[colorCode] : null;
  }
  /**
   * All four fonts share the family and size of the base font. This must run before getFont, and
   * again whenever the base font should change.
   */
  public static void updateFonts() {
    mNormalFont = FontInfo.getFont("propFont");
    mBoldFont = mNormalFont.deriveFont(Font.BOLD);
    mItalicFont = mNormalFont.deriveFont(Font.ITALIC);
    mBoldItalicFont = mNormalFont.deriveFont(Font.BOLD | Font.ITALIC);
  }
  /**
   * Maps a style code to a cached font; for example, 3 gives mBoldItalicFont. An unknown code such
   * as 7 reaches the default branch and gets the normal font.
   */
  public static Font getFont(int fontCode) {
    Font f;
    switch (fontCode) {
    case FONT_STYLE_BOLD:
      f = mBoldFont;
      break;
    case FONT_STYLE_ITALIC:
      f = mItalicFont;
      break;
    case FONT_STYLE_BOLD_ITALIC:
      f = mBoldItalicFont;
      break;
    case FONT_STYLE_NORMAL:
    default:
      f = mNormalFont;
      break;
    }
    return f;
  }
  /**
   * Returns null when UIManager holds no Color under the key, and updateColors relies on that null
   * to pick its fallbacks.
   */
  private static Color getColor(String colorKey){
    Color color = UIManager.getColor(colorKey);
    
    // Color(int) ignores the alpha byte of getRGB, so the copy is always opaque and is a plain
    // Color rather than any UIResource subclass a look and feel may install.
    if(color != null){
       // Ensure that we do not share color objects between calendar and other components
       color = new Color(color.getRGB());
    } 
    return color;
  }
  /**
   * UIManager.getInt returns 0 when the key is missing or holds no Integer.
   */
  public static int getOutlineRadius(){
    return UIManager.getInt("calendarOutlineRadius");
  }
  /**
   * Looks up a named icon, such as one of the ICON_ names above, through GuiBitmapMgr.
   */
  public static Icon getIcon(String iconStr){
    return GuiBitmapMgr.getIcon(iconStr);
  }
  /**
   * UIManager.getBoolean returns false when the key is missing.
   */
  public static boolean isBelize() {
    return UIManager.getBoolean("calendarUseBelize");
  }
}
