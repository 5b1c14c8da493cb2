package com.sap.plaf.common;

import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

/**
 * FontInfo Provides basic information about fonts.
 */
public class FontInfo {
  public final static String __PerforceId = "$Id: //javagui/760_REL/src/java_base/com/sap/plaf/common/FontInfo.java#12 $";

  public final static String LABELFONTSIZE = "labelFontSize";
  public final static String PROPFONTSIZE = "propFontSize";
  public final static String FIXEDFONTSIZE = "fixedFontSize";
  public final static String LABELFONT = "labelFont";
  public final static String PROPFONT = "propFont";
  public final static String FIXEDFONT = "fixedFont";
  public final static String LOOKANDFEEL = "lookAndFeel";

  public final static String URLABELFONTSIZE = "urLabelFontSize";
  public final static String URPROPFONTSIZE = "urPropFontSize";
  public final static String URFIXEDFONTSIZE = "urFixedFontSize";

  public final static String URLABELFONT = "urLabelFont";
  public final static String URPROPFONT = "urPropFont";
  public final static String URFIXEDFONT = "urFixedFont";
  
  public final static String URLOOKANDFEEL = "urLookAndFeel";
  
  public final static String GENLABELFONTSIZE = "genLabelFontSize";
  public final static String GENLABELFONT = "genLabelFont";

  /**
   * Valid font indices run from MIN to MAX; each one indexes both mFontMap and mDefaultFontSizes.
   */
  public final static int EDITPROP = 0; //mapped to PROP
  public final static int EDITFIXED = 1; //mapped to FIXED
  public final static int LABEL = 2; //mapped to LABEL
  public final static int CONTROL = 3;
  public final static int EDITPROPBOLD = 4; //mapped to PROPBOLD
  public final static int EDITPROPBOLDITALIC = 5; //mapped PROPBOLDITALIC
  public final static int EDITPROPITALIC = 6; //mapped to PROPITALIC
  public final static int MENU = 7; //mapped to LABEL
  public final static int MENUTOPLEVEL = 8; //mapped to LABEL
  public final static int CONTROLBOLD = 9;
  public final static int CONTROLBIG1 = 10;
  public final static int CONTROLBIG2 = 11;

  public final static int MIN = 0;
  public final static int MAX = 11;

  /**
   * Has only eight entries (indices 0 to 7), and getFontName returns "Dialog" for any higher
   * index.
   */
  private static final String[] mJavaFontNames = initJavaFontNames();

  private static final int[] mDefaultFontSizes = initDefaultFontSizes();
    
  public static final double mReduceFactor = 0.9167; // factor for reducing font sizes on Windows
  /**
   * -1 means not checked yet, 0 means not installed and 1 means installed; is72FontInstalled sets
   * it only once.
   */
  private static int mFont72installed = -1;

  // UIManager font keys per font index
  public final static String[] mFontMap = {
    "propFont",               // EDITPROP
    "fixedFont",              // EDITFIXED
    "labelFont",              // LABEL
    "controlFont",            // CONTROL
    "propFontBold",           // EDITPROPBOLD
    "propFontBoldItalic",     // EDITPROPBOLDITALIC
    "propFontItalic",         // EDITPROPITALIC
    "labelFont",              // MENU
    "labelFont",              // MENUTOPLEVEL
    "controlFontBold",        // CONTROLBOLD
    "controlFontBoldBig1",    // CONTROLBIG1
    "controlFontBoldBig2",    // CONTROLBIG2
  };

  /** Resource path of the icon font, depending on the look and feel */
  public static final String mIconFontName = (ThemeType.isBelizeFamily(UIManager.getLookAndFeel().getName()))
     ? "/com/sap/platin/base/fonts/SAPGUI-Belize-Icons.ttf"
     : "/com/sap/platin/base/fonts/SAP-icons.ttf";

  /**
   * Filled on the first call to getSAPIconFont and reused after that.
   */
  private static Font mIconFont = null;

  /** Name of the used font family names */
  private static String[] mFont72FamilyNames = {"72", "72 Black", "72 Condensed", "72 Light", "72 Mono"};

  private static String mPath72Pefix = "/com/sap/platin/base/fonts/";
  private static String mPath72Suffix = ".ttf";

  /**
   * Map to return the font (single font file) to be used for a given font family name
   */
  private static Map<String, String> mFamilyToFontMap = new HashMap<String, String>() {{
    // The keys match mFont72FamilyNames, and each value is the base name of a file under
    // mPath72Pefix.
    put("72", "72-Regular");
    put("72 Black", "72-Black");
    put("72 Condensed", "72-Condensed");
    put("72 Light", "72-Light");
    put("72 Mono", "72Mono-Regular");
  }};


  String[] font72Names = { "72-Black", "72-Bold", "72-BoldItalic", "72-Condensed", "72-CondensedBold", "72-Italic", "72-Light", "72Mono-Bold", "72Mono-Regular", "72-Regular"};

  public static String[] initJavaFontNames()
  {
    String[] javaFontNames = new String[] {
    "SansSerif", //PROP
    "Monospaced", //FIXED
    "Dialog", //LABEL
    "Dialog", //CONTROL
    "SansSerif", //PROPBOLD
    "SansSerif", //PROPBOLDITALIC
    "SansSerif", //PROPITALIC
    "Dialog", //MENU
    };
    return javaFontNames;

  }

  public static int[] initDefaultFontSizes()
  {
    // One entry per font index from MIN to MAX, so the array holds 12 entries.
    int[] defaultFontSizes = new int[] {12,12,12,12,12,12,12,12,12,12,12,12};

    String osName = System.getProperty("os.name");
    if (osName != null) {
      if (osName.toUpperCase().startsWith("OS/2"))
      {
        defaultFontSizes[1] = 13; // fixedFont
      }
      // The checks do not exclude each other: on Mac OS X this branch sets propFont to 10, and the
      // next branch then sets every size to 11.
      if (osName.toUpperCase().startsWith("MAC"))
      {
        defaultFontSizes[0] = 10; // propFont
      }
      if (osName.toUpperCase().startsWith("MAC OS X"))
      {
        // all sizes are 11 on MAC OS X
         for (int i = MIN; i <= MAX; i++)
           defaultFontSizes[i] = 11;
      }
    }
    return defaultFontSizes;
  }


  /**
   * Method to provide the current FontMetrics for
   * the system default font.
   *
   * @return FontMetrics
   */
  public static FontMetrics getDefaultFontMetrics() {
    return Toolkit.getDefaultToolkit().getFontMetrics(getDefaultFont());
  }


  /**
   * This method returns the FontMetrics for a given font type
   * @param fontIndex int see {@link FontInfo PROP, FIXED, ...}
   * @return FontMetrics the FontMetrics instance related to the given font type
   */
  public static FontMetrics getFontMetrics(int fontIndex) {
    return Toolkit.getDefaultToolkit().getFontMetrics(getFont(fontIndex));
  }


  /** Method to provide the current system default font.
   *
   * @return Font
   */
  public static Font getDefaultFont(){
    return getFont(0);
  }


  /** Method to provide the default font corresponding to the given font index.
   *  The Fontsize depends on a possible UIManager size or the OS specified default size.
   *
   * @param inFontType see {@link FontInfo PROP, FIXED, ...}
   * @return Font
   */
  public static Font getDefaultFont(int inFontType){
    return getFont(getFontName(inFontType),Font.PLAIN,getDefaultFontSize(inFontType));
  }

  /** Method to provide the default reduced font corresponding to the given font index.
   *  The Fontsize depends on the OS specified default size and is reduced on Windows.
   *
   * @param inFontType see {@link FontInfo PROP, FIXED, ...}
   * @return Font
   */
  public static Font getDefaultReducedFont(int inFontType){
    return getFont(getFontName(inFontType),Font.PLAIN,getDefaultReducedFontSize(inFontType));
  }


  /**
   * Returns a size for default font depending on the font index (PROP, FIXED ...)
   *
   * @param value
   * @return int
   */
  public static int getDefaultFontSize(int value){
    int result = -1;
    try
    {
      Object o = Integer.getInteger("fontsize");
      if (o != null && o instanceof Integer)
        result = ((Integer)o).intValue();
    }
    catch (SecurityException e) { /* ignored */ }
    // A UIManager "fontsize" entry wins for every index. Otherwise the per-index default applies
    // only if no size was found and the index is in range; if neither holds, the result is -1.
    if (UIManager.get("fontsize")!= null){
      //If the fontsize is specified using the UIManager the fontsize will be overridden by this value
      result = UIManager.getInt("fontsize");
    }
    else if (result == -1 &&
             value >= MIN && value <= MAX)
    {
      result = mDefaultFontSizes[value];
    }
    return result;
  }

  /**
   * Returns a size for default reduced font depending on the font index (PROP, FIXED ...)
   *
   * @param value
   * @return int
   */
  public static int getDefaultReducedFontSize(int value)
  {
    // 12 is the size for indices out of range, and unlike getDefaultFontSize this ignores any
    // "fontsize" entry.
    int result = 12;
    if (value >= MIN && value <= MAX)
    {
      result = mDefaultFontSizes[value];
    }
    String osName = System.getProperty("os.name");
    if (osName != null && osName.toUpperCase().startsWith("WINDOWS")) {
      // For example, 12 becomes round(12 * 0.9167) = round(11.0004) = 11.
      result = (int) Math.round(result * mReduceFactor);
    }
    return result;
  }

  /**
   * Returns the internal java font name apropriate for the given font index (PROP, FIXED ...)
   *
   * @param value
   * @return String
   */
  public static String getFontName(int value)
  {
    String result = "Dialog";

    // CONTROLBOLD, CONTROLBIG1 and CONTROLBIG2 lie beyond mJavaFontNames and so get "Dialog".
    if (value >= MIN && value <= MAX && value < mJavaFontNames.length)
    {
      result = mJavaFontNames[value];
    }
    return result;
  }

  /** Helper method to get the name of a corresponding font from the UIManager.
   *
   * @param value see {@link FontInfo PROP, FIXED, ...}
   * @return String the name of the font
   */
  public static String getFontString(int value){
    // Indices out of range map to "fixedFont".
    String retVal = "fixedFont";
    if (value >= MIN && value <= MAX){
      retVal = mFontMap[value];
    }
    return retVal;
  }


  /** Method to provide a font corresponding to the specified identifier.
   *
   * @param index see {@link FontInfo PROP, FIXED, ...}
   * @return Font
   */
  public static Font  getFont(int index){
    Font retVal = null;
    if (index >= MIN && index <= MAX){
      // This is null when the look and feel has no Font under that key.
      retVal = UIManager.getFont(getFontString(index));
    }
    else {
      // An index out of range returns null.
      T.raceError("FontInfo.getFont(): font index out of range: " + index,new Throwable("Stack Trace"));
    }
    return retVal;
  }


  /** Method to provide a font corresponding to the specified java font name.
   *
   * @param name
   * @return Font The same value as for {@link javax.swing.UIManager} method
   */
  public static Font  getFont(String name){
    return UIManager.getFont(name);
  }



  /** Method to provide the size of the given Font type as Dimension.
   * The width of the font type corresponds to the width of the character '1'
   *
   * @param fontIndex see {@link FontInfo PROP, FIXED, ...}
   * @return Dimension
   */
  public static Dimension getFontDimension(int fontIndex){
    Font fnt = FontInfo.getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    Dimension retVal = null;
    if (fontIndex >= MIN && fontIndex <= MAX){
      // The width is the advance of '1', and the height is the full line height (ascent, descent
      // and leading).
      retVal = new Dimension(fm.charWidth('1'), fm.getHeight());
    }
    return retVal;
  }


  /** Method to provide the width of the given Font type.
   * The width of the font type corresponds to the width of the character 'm'
   *
   * @param fontIndex see {@link FontInfo PROP, FIXED, ...}
   * @return int
   */
  public static int getEMWidth(int fontIndex){
    Font fnt = FontInfo.getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if (fontIndex >= MIN && fontIndex <= MAX){
      retVal = fm.charWidth('m');
    }
    return retVal;
  }


  /** Method to provide the height of the given Font type.
   * The height of the font type corresponds to the ascent of the font.
   *
   * @param fontIndex see {@link FontInfo PROP, FIXED, ...}
   * @return int
   */
  public static int getEXHeight(int fontIndex){
    Font fnt = FontInfo.getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if (fontIndex >= MIN && fontIndex <= MAX){
      retVal = fm.getAscent();
    }
    return retVal;
  }


  /** Method to provide the width of the specified font type. The width of
   * the font corresponds to the width of the character '1'.
   *
   * @param fontIndex see {@link FontInfo PROP, FIXED, ...}
   * @return int
   */
  public static int getLength(int fontIndex){
    Font fnt = FontInfo.getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if (fontIndex >= MIN && fontIndex <= MAX){
      retVal = fm.charWidth('1');
    }
    return retVal;
  }


  /** Get the SAP Icon Font to be used for input controls.
   * @return Font The Icon font specified by SAP.
   */
  public static Font getSAPIconFont()
  {
    // The fallback font is cached as well, so a failed load is not retried unless that fallback
    // was null.
    if (mIconFont == null)
    {
      mIconFont = getFontbyNameViaResource(mIconFontName);
    }
    return mIconFont;
  }

  /**
   * fontName is either a resource path or a family name starting with "72", which is first turned
   * into a path; for example, "72 Light" becomes /com/sap/platin/base/fonts/72-Light.ttf. If
   * nothing can be loaded, the result is getDefaultFont().
   */
  public static Font getFontbyNameViaResource(String  fontName)
  {

    Font retVal = null;

    //check for special name of GenericFontFamily "72"
    if (fontName.startsWith("72"))
    {
      fontName = mFamilyToFontMap.get(fontName);

      //use corresponding file
      fontName = mPath72Pefix + fontName + mPath72Suffix;
    }

    if (T.race("FONT"))
    {
      T.race("FONT", "    FontInfo.getFontbyNameViaResource of name: " + fontName);
    }

    // try-with-resources closes the stream even when createFont throws.
    try (
       InputStream is = FontInfo.class.getResourceAsStream(fontName))
    {
      if (is != null)
      {

        // createFont returns a plain font of size 1, so callers must derive the size they need.
        retVal = Font.createFont(Font.TRUETYPE_FONT, is);
      }
    }
    catch (Exception e)
    {
      T.raceError("FontInfo.getSAPIconFont() Font not created <" + fontName + ">", e);
    }

    if (retVal == null)
    {
      T.raceError("FontInfo.getSAPIconFont() Font not found <" + fontName + ">");
      retVal = getDefaultFont(); // fallback
    }

    return retVal;
  }

  public static boolean is72FontInstalled()
  {

    if (mFont72installed == -1)
    {

      // Set to 0 before the scan, so the family list is read only once even when no 72 family is
      // found.
      mFont72installed = 0;

      final GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
      String installedFontNames[] = env.getAvailableFontFamilyNames();

      // Iterate through installed fonts and see if 72 font is installed
      for (int i = 0; i < installedFontNames.length; i++)
      {
        // Any family whose name starts with "72" counts; one such family marks all 72 fonts as
        // installed.
        if (installedFontNames[i].startsWith("72"))
        {
          mFont72installed = 1;
          break;
        }
      }
    }
    return mFont72installed == 1;
  }

  public static Font getFont(String name, int style, int size)
  {

    if (T.race("FONT"))
    {
      T.race("FONT", "FontInfo.getFont of name: " + name);
    }

    Font retVal = null;

    // The bundled file is used only when no 72 family is installed. In that case style is ignored
    // and only size is applied to the loaded font.
    if (name.startsWith("72") && !is72FontInstalled())
    {

      // fonts are not installed -> get them from resource
      retVal = getFontbyNameViaResource(name);
      retVal = retVal.deriveFont((float) size);
    }
    else
    {
      if (T.race("FONT"))
      {
        T.race("FONT", "    FontInfo.getFont with 'new Font()' of name:" + name);
      }

      // This path also serves installed 72 families; for unknown names Font falls back to a
      // default logical font.
      retVal = new Font(name, style, size);
    }

    if (T.race("FONT"))
    {
      T.race("FONT", "    result: FontInfo.getFont: " + retVal);
    }

    return retVal;
  }

  public static String[] get72FontFamilies()
  {
    // Returns the internal array itself, so a caller that changes it changes later results.
    return mFont72FamilyNames;
  }
}
