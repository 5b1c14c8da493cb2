package com.sap.platin.base.util;

import com.sap.plaf.common.FontIcon;
import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.PlafBitmapMgr;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Image;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * The class controls all accesses to bitmaps (or icons).
 * Methods have been centralized in order to enable a better
 * control of other features required for icons.
 */
public class GuiBitmapMgr {
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiBitmapMgr.java#16 $";

  /**
   * Constant for logo icon type.
   */
  public final static int LOGONICON = 1;
  /**
   * Constant for active icon type.
   */
  public final static int GUIACTIVEICON = 2;
  /**
   * Constant for waiting icon type.
   */
  public final static int GUIWAITINGICON = 3;
  /**
   * Constant for rendering icon type.
   */
  public final static int GUIRENDERINGICON = 4;

  /*
   *  A T T R I B U T E S
   */
  /**
   * Path and name where the icons can be found.
   */
  private static String[] mBmapDirs;
  /**
   * reference to instance of this class.
   */
  private static GuiBitmapMgr theInstance = null;
  /**
   * cache of loaded bitmaps.
   */
  private HashMap<Object, Object> mBitmaps = new HashMap<Object, Object> (2000);
  /**
   * list of symbolic icon names.
   */
  private static String[] mIconNames = {};
  /**
   * maximum number of bitmaps.
   */
  private static int BITMAP_MAX = 0;  // mIconNames.length is captured at install time
  /** Map between non-R3 icon names and R3 icon names. */
  private static HashMap<String, String> mNonR3IconNameMap = new HashMap<String, String>();

  /* Map for fast access to an icon defined by a descriptor (Unicode, font, colors...)
   */
  private static HashMap<String, IconDescriptor> mIconMap;

  private static boolean mFontIconsAvailable = false;

  
  /*
   *  M E T H O D S
   */

  /**
   * Construct the singleton instance and fill the map
   * of non-R3 icon names.
   */
  private GuiBitmapMgr() {
    mNonR3IconNameMap.put("GLF_Filter.png","uniE076");
    mNonR3IconNameMap.put("GLF_Clear.png","uniE1C8");
    mNonR3IconNameMap.put("GLF_New.png","uniE0E6");
    mNonR3IconNameMap.put("GLF_Edit.png","uniE038");
    mNonR3IconNameMap.put("GLF_Delete.png","uniE03D");
    mNonR3IconNameMap.put("GLF_Duplicate.png","b_copy");
    mNonR3IconNameMap.put("b_crea.gif","b_crea");
    mNonR3IconNameMap.put("editMenu.png","f_past");
    mNonR3IconNameMap.put("scriptMenu.png","protok");
    mNonR3IconNameMap.put("wdwcol.gif","wdapps");
    mNonR3IconNameMap.put("helpMenu.png","dihelp");
    mNonR3IconNameMap.put("Locked.png","CHKOUT");
    mNonR3IconNameMap.put("appserver", "LOGSVR");
    mNonR3IconNameMap.put("logongroup", "LOGGRP");
    mNonR3IconNameMap.put("GLF_sncConnection.png", "LOGGRS");
    mNonR3IconNameMap.put("GLF_sncNoSSOConnection.png", "LOGSVS");
    mNonR3IconNameMap.put("GLF_Memo_2.png", "MSGTYP");
    mNonR3IconNameMap.put("sapkey", "LOGGRD");
    mNonR3IconNameMap.put("GLF_Clear.png","uniE03E");
  }


  /** Return the icon to the icon name. The return value depends
   * on the look and feel:<li>
   * <cl>Blue Crystal:
   *    Get the FontIcon object for the icon name from the icon map.
   * <cl>Any other style
   *    get the icon URL and return the icon belonging to it.
   *
   * If no icon is found for a non-empty name, the dummy icon is returned.
   *
   * @param  iconName  Name of the bitmap/icon.
   *                  Either a symbolic or a physical name.
   * @return          The icon belonging to the name or null.
   */
  public static Icon getIcon(String iconName) {
      // Returns null for a null name. For a blank name it returns whatever the lookup gave, which
      // is null, because no dummy is substituted there.
      long t0 = 0;

      Icon retVal = null;
      String res = null;

      if (iconName != null) {
          if (T.race("BTMP")) t0 = System.nanoTime();
          retVal = getBitmapMgr().getIcon_Impl(iconName);

          // Trimmed only to test for blankness. The lookup above used the untrimmed name.
          res = iconName.trim();
          // icon object null and name not empty => use dummy icon
          if (retVal == null && !"".equals(res)){
              // A name that resolves to nothing falls back to "b_dumy". This can still return null
              // if "b_dumy" itself is not found.
              retVal = getBitmapMgr().getIcon_Impl("b_dumy");
          }

          if (T.race("BTMP")) {
              long dt = System.nanoTime() - t0;
              T.race("BTMP", "GuiBitmapMgr.getIcon(): " + "method call took " + (dt/1000.)
                      + " \u00b5s");
          }
      }
      return retVal;
  }

  /**
   * Install the static data with icon names. This method uses dynamic
   * instantiation to eliminate direct dependencies of this class on the
   * R3 specific classes.<br>
   * This is only done for version type 1.
   */
  public static void installIconMap() {
      // Only version type 1 gets the symbolic icon list. Otherwise mIconNames stays empty and
      // BITMAP_MAX stays 0, so codeToNumber rejects every "@xx@" code.
      if (!Version.CURRENT.isOfType(1)) {
        return;
      }
      try {
        // Loaded by name through reflection so this class has no compile-time link to the r3
        // package.
        Class<?> myclass = Dynamic.createClass("com.sap.platin.r3.util.GuiIconList",
            GuiBitmapMgr.class.getClassLoader());
        Method method = myclass.getMethod("getIconMap");
        mIconMap = (HashMap<String, IconDescriptor>) method.invoke(null);
        UIManager.put("IconMap", mIconMap);
        mIconNames = (String[])Dynamic.getProperty(
            Class.forName("com.sap.platin.r3.util.GuiIconList", true, GuiBitmapMgr.class.getClassLoader()),
            "mIconNames");
        // Font icons are enabled only if the font resource is on the class path. Without it,
        // getIconMap() returns null and bitmaps are used even under Blue Crystal.
        URL url = FontInfo.class.getResource("/com/sap/platin/r3/fonts/SAP-icons.ttf");
        if (null != url)
          mFontIconsAvailable = true;
      }
      catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException
             | InvocationTargetException | NoSuchMethodException | SecurityException e) {
          // If the reflective path fails, the names come from the "mIconList" property instead,
          // and mIconMap keeps its previous value.
          mIconNames  = (String[])Dynamic.getProperty(
              Dynamic.createClass("com.sap.platin.r3.util.GuiIconList",
                  GuiBitmapMgr.class.getClassLoader()), "mIconList");
      }
      
      // Upper bound for codeToNumber. An index of this value or above is reported and rejected.
      BITMAP_MAX = mIconNames.length;
  }

  /**
   * Return an url for a given icon name. The icon name is either
   * preceded by a '@' or a plain name.
   *
   * @param  name  the logical name of the icon (usually prefixed with @).
   * @return       An Url pointing to the search position of the icon.
   */
  public static URL getIconURL(String name) {

      long t0 = 0;

      URL retVal = null;

      if (T.race("BTMP")) t0 = System.nanoTime();

      // Get the Url from Bitmap Mgr
      retVal = getBitmapMgr().getIconUrl(name);


      if (T.race("BTMP")) {
          long dt = System.nanoTime() - t0;
          T.race("BTMP", "GuiBitmapMgr.getIconURL(): " + "method call took " + (dt/1000.)
                  + " \u00b5s");
      }

      return retVal;
  }

  /**
   * Get the frame icon image for the given icon type.
   */
  public static Image getFrameIcon(final int type) {
      Image result = null;
      Icon icon = null;

      // Every type except LOGONICON uses the same image. The result is null when the icon is not
      // an ImageIcon, such as a FontIcon, or when the type is unknown.
      switch (type) {
      case LOGONICON:
          icon = getIcon("icon02.png");
          result = (icon instanceof ImageIcon) ? ((ImageIcon)icon).getImage() : null;
          break;
      case GUIACTIVEICON:
          icon = getIcon("icon04.png");
          result = (icon instanceof ImageIcon) ? ((ImageIcon)icon).getImage() : null;
          break;
      case GUIWAITINGICON:
          icon = getIcon("icon04.png");
          result = (icon instanceof ImageIcon) ? ((ImageIcon)icon).getImage() : null;
          break;
      case GUIRENDERINGICON:
          icon = getIcon("icon04.png");
          result = (icon instanceof ImageIcon) ? ((ImageIcon)icon).getImage() : null;
          break;
      default:
          T.raceError("GuiBitmapMgr.getFrameIcon(): icon type " + type + " unknown");
          break;
      }
      return result;
  }

  /**
   * Get the static symbolic icon list.
   *
   * @return  array of symbolic icon names.
   */
  public static String[] getIconNames() {
      return mIconNames;
  }

  /*
   *  P R O T E C T E D   M E T H O D S
   */

 /**
  * Return reference to instance.
   *
   * @return The bitmap manager.
  */
  protected static GuiBitmapMgr getBitmapMgr() {

      long t0 = 0;

      // Created lazily on first use. The constructor refills mNonR3IconNameMap.
      if (theInstance == null){
          if (T.race("BTMP")) t0 = System.nanoTime();
          theInstance = new GuiBitmapMgr();
          if (T.race("BTMP")) {
              long dt = System.nanoTime() - t0;
              T.race("BTMP", "GuiBitmapMgr.getBitmapMgr(): " + "Creation of bitmap manager took: "
                      + (dt/1000.) + " \u00b5s");
          }
      }

      return theInstance;
  }

  /**
   * Return an icon Object for the given iconName.
   * In case the icon is not a font icon, return icon by
   * URL from bitmap loader. In case we have a blue crystal icon (== font icon)
   * we return a FontIcon object.
   *
   * @param iconName icon Name
   *
   * @return icon
   */
  private Icon getIcon_Impl(String iconName) {

    Icon retVal = null;

    // Hashmap key
    String normalizedString = null;

    if (iconName != null && !iconName.trim().equals("")){

      // convert an old (non-R3) icon name into an R3 icon name
      if (UIManager.getLookAndFeel().getName().equals("Blue Crystal")) {
        // Old non-R3 names are translated only under Blue Crystal. Other looks go straight to
        // getNormalizedString.
        normalizedString = mNonR3IconNameMap.get(iconName);
      }


      if (normalizedString == null) {
        // We have a normal name or a R3 name
        normalizedString = this.getNormalizedString(iconName);

      }

      // Cache keys are lower case, so "B_CREA" and "b_crea" share one entry.
      if (normalizedString != null) {
        // we use the icon names and resources in lower case
        normalizedString = normalizedString.toLowerCase();
      }

      retVal = (Icon) mBitmaps.get(normalizedString);

      // search failed, try to install icon from bitmap loader
      if (retVal == null) {

          // With no icon map, the original name goes to the bitmap search, not the normalized one,
          // so "@" prefixes are parsed again there.
          if (getIconMap() == null)
              retVal = getIconBitmap(iconName);
          else{
              if (!UIManager.getLookAndFeel().getName().equals("Blue Crystal")) {
                  // Platin icon: Try to search and load bitmap-loader icon....
                  retVal = getIconBitmap(normalizedString);
              }
              else{
                  IconDescriptor icondescr = null;

                  // Give back a font icon!
                  icondescr = getIconMap().get(normalizedString);
                  // A descriptor without Unicode strings cannot draw a font icon, so the bitmap
                  // search is used instead.
                  if (icondescr != null && icondescr.getUniStringsList() != null) {
                      FontIcon sapFontIcon = new FontIcon(icondescr);
                      retVal = sapFontIcon;
                  }
                  else{
                      // no icon descriptor found
                      retVal = getIconBitmap(iconName);
                  }
              }
          }
      }
    }

    return retVal;
  }

/**
 * @return the icon map if font icons are used, otherwise null
 */
public static HashMap<String, IconDescriptor> getIconMap() {
    HashMap<String, IconDescriptor> retVal = null;

    // The "CORBUICON" trace flag forces bitmaps even when Blue Crystal and the icon font are both
    // available.
    if ("Blue Crystal".equals(UIManager.getLookAndFeel().getName()) 
            && !T.race("CORBUICON")
            && mFontIconsAvailable
            ) {
        retVal = mIconMap;
    }

    return retVal;
}

  /**
   * Load the bitmap icon for the given name, or null if no URL is found.
   */
  private Icon getIconBitmap(String normalString) {

        URL url = getIconUrl(normalString);

        if (url == null){
          return null;
        }

        // The cache map is passed along with the URL.
        return PlafBitmapMgr.updateIconFromUrl(url, mBitmaps);
  }

  /**
   * Get normalized string for Hashmap key creation.
   * @param iconName
   * @return
   */
  private String getNormalizedString (final String iconName) {
    String name = parseIconName(iconName);

    if (name != null && !name.trim().equals("")) {
      return name;
    }
    return null;
  }

  /**
   * Find out if we are able to match the name to an URL
   * pointing to a bitmap file.
   *
   * @param iconName icon Name to retrieve Url
   *
   * @return URL
   */
  private URL getIconUrl(String iconName) {
    URL retVal = null;

    String fname = null;

    String name = parseIconName(iconName);

    if (name != null && !name.trim().equals("")) {
      // The extension check is case-sensitive. "x.PNG" becomes "x.PNG.gif", and any name without
      // .png or .jpg gets ".gif", e.g. "b_crea" -> "b_crea.gif".
      if (name.endsWith(".png")){
        fname = name;
      }
      else if (name.endsWith(".jpg")){
        fname = name;
      }
      else {
        fname = name.endsWith(".gif") ? name : name + ".gif";
      }

      // The directory list is read from UIManager once and then reused, so later changes to
      // "bitmapDirectories" are not seen.
      if (mBmapDirs == null) {
          mBmapDirs = getBitmapDirectories();
      }

      String fpath = null;
      // Retrieve from bitmaplocations
      // Without a look and feel that names them there are no directories yet; the list is read
      // again on the next call.
      for (int i = 0; retVal == null && mBmapDirs != null && i < mBmapDirs.length; i++) {
          // changed to lower case
          fpath = mBmapDirs[i] + GuiStringConverter.toLowerCaseTechEnc(fname);
          retVal = PlafBitmapMgr.getUrlFromLoader(fpath);
          if (retVal == null){
              // 2nd search for icon which has uppercase
              fpath = mBmapDirs[i] + fname;
              retVal = PlafBitmapMgr.getUrlFromLoader(fpath);
          }
      }

      if (retVal == null) {
          // The last resort is the bare file name, with no directory prefix.
          retVal = PlafBitmapMgr.getUrlFromLoader(fname);
      }

      return retVal;
    }

    return null;
  }

  /**
   * Get bitmap directories.
   */
  private String[] getBitmapDirectories() {
    return  (String[]) UIManager.get("bitmapDirectories");
  }

  /**
   * Parse the name and return the prefered style.
   * @param iconName Name to parse
   * @return parsed name
   */
  protected String parseIconName(String iconName) {

      if (iconName == null || iconName.trim().equals("")){
          return null;
      }

      // A two-character name ending in a blank is treated as no icon.
      if (iconName.length() == 2 && iconName.endsWith(" ")){
          return null;
      }

    String retVal = iconName;

    // '@' names are lower-cased. "@()@" and "@()\q..." map to the dummy icon.
    if (retVal.charAt(0) == '@') {
        retVal = GuiStringConverter.toLowerCaseTechEnc(iconName);
        if (retVal.equals("@()@") || retVal.startsWith("@()\\q")) {
            retVal = "b_dumy";
        }
        else if (retVal.length() > 3 && (retVal.charAt(3) == '@' || retVal.charAt(3) == '\\')) {
            int ord = codeToNumber(retVal);
            if (ord < 0) {
                T.raceError("GuiBitmapMgr.getIcon(): "
                        + "Illegal icon code " + retVal);
                return null;
            }
            if (mIconNames != null) {
              retVal = mIconNames[ord];
            }
          }
          else{

              // Otherwise the leading '@' is dropped and the name ends at the next '@' or at the
              // end. Example: "@b_crea@x" -> "b_crea". The original case is kept here.
              if (iconName.startsWith("@")) {
                  // cut @ and everything after this character
                  int endPos = iconName.indexOf('@', 1);
                  if (endPos < 0) {
                      endPos = iconName.length();
                  }

                  retVal = iconName.substring(1 , endPos);
              }
          }

      }
      return retVal;
  }

  /**
   * Calculate a 2 digit base-36 icon code from a number in the
   * range [0 ... 1295].
   *
   * @param value number in the range[0 ... 1295]
   *
   * @return 2-digit icon code or null
   */
  public static String numberToCode(int value) {
      String retVal = null;
      char[] c = new char[2];
      // Digits above 9 use lower-case letters. Example: 46 -> 1,10 -> "1a"; 1295 -> "zz". Values
      // outside 0..1295 return null.
      if (value >= 0 && value <= 1295) {
          int high = 0;
          int low = 0;

          high = (value / 36);
          low = (value % 36);

          c[0] = (high < 10 ?  (char)('0' + high) : (char)('a' + (high - 10)));
          c[1] = (low  < 10 ?  (char)('0'  + low) : (char)('a' + (low  - 10)));

          retVal = new String(c);
      }

      return retVal;
  }

  /**
   * Convert a base-36 icon code to a number in the range
   * [0 ... 1295].
   *
   * @param code  The icon code (characters 1 and 2 are evaluated).
   * @return      Index into the icon name list or -1 for error.
   */
  private int codeToNumber(final String code) {
      // Upper-cased so lower-case codes are accepted. Index 0, the '@', is skipped.
      String c = GuiStringConverter.toUpperCaseTechEnc(code);
      int retval = 0;
      char c1 = c.charAt(1);
      char c2 = c.charAt(2);
      // 'A' minus '7' is 10, so 'A'..'Z' map to 10..35.
      char diffc = '7';
      if (c1 >= '0' && c1 <= '9') {
          c1 -= '0';
      }
      else if (c1 >= 'A' && c1 <= 'Z') {
          c1 -= diffc;
      }
      else {
          T.raceError("GuiBitmapMgr.getIcon(): "
                  + "Illegal icon code : c1=" + c1);
          return -1;
      }

      if (c2 >= '0' && c2 <= '9') {
            c2 -= '0';
        }
        else if (c2 >= 'A' && c2 <= 'Z') {
            c2 -= diffc;
        }
        else {
            T.raceError("GuiBitmapMgr.getIcon(): "
                + "Illegal icon code : c2=" + c2);
            return -1;
        }

        // Example: "@1A@" -> 1*36 + 10 = 46.
        retval = (c1 * 36) + c2;

        // This rejects every code while BITMAP_MAX is still 0, before installIconMap has filled
        // the list.
        if (retval >= BITMAP_MAX) {
            T.raceError("GuiBitmapMgr.getIcon(): "
                        + "Illegal icon code : code=" + retval);
            T.raceError("GuiBitmapMgr: "
                        + "c1=" + (int)c1 + "   c2= " + (int)c2);
            return -1;
        }

        return retval;
    }

}
