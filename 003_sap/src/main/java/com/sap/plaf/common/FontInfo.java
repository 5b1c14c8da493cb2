package com.sap.plaf.common;

import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Dependending on the JVM, this class can be used to find out fontsizes, fonts and dimensions of fonts.
 * The int font constants shall be used to get a certain font:
 * <pre><code>  Font myFont = FontInfo.getFont(FontInfo.LABEL);
 * </code></pre>
 * <p>
 * The class implements also methods, which gives back information about certain fonts or to operate with properies, 
 * which contains fonts.
 *
 */

public class FontInfo{

  public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/plaf/common/FontInfo.java#5 $";


  /**
   * Name of the default or system label fontsize
   */
  public static final String LABELFONTSIZE = "labelFontSize";
  
  /**
   * Name of the default or system proportional fontsize
   */
  public static final String PROPFONTSIZE      = "propFontSize";
  
  /**
   * Name of the default or system fixed fontsize
   */
  public static final String FIXEDFONTSIZE     = "fixedFontSize";
  
  /**
   * Name of the default or system label font
   */
  public static final String LABELFONT = "labelFont";

  /**
   * Name of the default or system proportional font
   */
  public static final String PROPFONT  = "propFont";

  /**
   * Name of the default or system fixed font
   */
  public static final String FIXEDFONT = "fixedFont";


  /**
   * Name of the default or system lookAndFeel
   */
  public static final String LOOKANDFEEL = "lookAndFeel";
  
  
  /**
   * Name of the default or system user resource label fontsize
   */
  public static final String URLABELFONTSIZE = "urLabelFontSize";
  
  /**
   * Name of the default or system user resource proportional fontsize
   */
  public static final String URPROPFONTSIZE      = "urPropFontSize";
  
  /**
   * Name of the default or system user resource fixed fontsize
   */
  public static final String URFIXEDFONTSIZE     = "urFixedFontSize";
  
  /**
   * Name of the default or system user resource label font
   */
  public static final String URLABELFONT = "urLabelFont";

  /**
   * Name of the default or system user resource proportional font
   */
  public static final String URPROPFONT  = "urPropFont";

  /**
   * Name of the default or system user resource fixed font
   */
  public static final String URFIXEDFONT = "urFixedFont";


  /**
   * Name of the default or system user resource lookAndFeel
   */
  public static final String URLOOKANDFEEL = "urLookAndFeel";

  
  /**
   * Name of the default label fontsize
   */
  public static final String GENLABELFONTSIZE  = "genLabelFontSize";

  /**
   * Name of the default label font
   */
  public static final String GENLABELFONT = "genLabelFont";

  /**
   * The constant int for getFont to get the font <i>used</i> in the edit State
   */
  public static final int EDITPROP = 0;

  /**
   * The constant int for getFont to get the font <i>used</i> in the edit State
   * For fixed width font.
   */
  public static final int EDITFIXED = 1;

  /**
   * The constant int for getFont to get the font <i>used</i> in the label State
   */
  public static final int LABEL = 2;

  /**
   * The constant int for getFont to get the font <i>used</i> in the control State
   */
  public static final int CONTROL = 3;

  /**
   * The constant int for getFont to get the font <i>used</i> in the edit State
   */
  public static final int EDITPROPBOLD = 4;

  /**
   * The constant int for getFont to get the font <i>used</i> in the edit State
   */
  public static final int EDITPROPBOLDITALIC = 5;

  /**
   * The constant int for getFont to get the font <i>used</i> in the edit State
   */
  public static final int EDITPROPITALIC = 6;

  /**
   * The constant int for getFont to get the font <i>used</i> in the menu State
   */
  public static final int MENU = 7;

  /**
   * The constant int for getFont to get the font <i>used</i> in the menu State
   * for toplevel menu items in the main menu bar.
   */
  public static final int MENUTOPLEVEL = 8;

  /**
   * The constant int for getFont to get the font <i>used</i> in the control State
   */
  public static final int CONTROLBOLD = 9;

  /**
   * The constant int for getFont to get a bigger bold control font
   */
  public static final int CONTROLBIG1 = 10;

  /**
   * The constant int for getFont to get an even bigger bold control font
   */
  public static final int CONTROLBIG2 = 11;

  /**
   * The smallest valid constant which may be given to getFont
   */
  public static final int MIN = 0;

  /**
   * The biggest valid constant which may be given to getFont
   */
  public static final int MAX = 11;



/**
  * The java font family names returned by the 'getFontName' function;
  * can be set from outside
  */

  public  static  String mJavaFontNames[] =  initJavaFontNames();

  /**
   * This table has only 8 names for the 12 font indices. getFontName returns "Dialog" for indices
   * 8 to 11, and also for any shorter array assigned to mJavaFontNames.
   */
  public  static  String[] initJavaFontNames(){
    String[] javaFontNames = {
      "SansSerif",    //  "propFont" Edit State
      "Monospaced",   //  "fixedFont" Edit State for fixed width font
      "Dialog",       //  "labelFont" Label State
      "Dialog",       //  "controlFont" Control State
      "SansSerif",    //  "propFontBold" Edit State
      "SansSerif",    //  "propFontBoldItalic" Edit State
      "SansSerif",    //  "propFontItalic" Edit State
      "Dialog"        //  "labelFont" Menu State
    };
    return javaFontNames;
  }


  public static  int[] mDefaultFontSizes  =   initDefaultFontSizes();

  /**
   * There are 12 entries, one for each index from MIN 0 to MAX 11. Every other size lookup guards
   * its index with the range 0 to 11 for this reason.
   */
  public static  int[] initDefaultFontSizes(){
    int[] defaultFontSizes  =  {
      12, 12 , 12 , 12 , 12 , 12 , 12 , 12 , 12 , 12 , 12 , 12
    };
    if ( System.getProperty("os.name").toUpperCase().startsWith("OS/2")){
        defaultFontSizes[1] = 13; // fixed width edit font
    }
    // "MAC OS X" also starts with "MAC", so on that system index 0 is first set to 10 and then
    // overwritten with 11 by the loop below.
    if ( System.getProperty("os.name").toUpperCase().startsWith("MAC")){
      defaultFontSizes[0] = 10; // proportional edit font
    }
    if ( System.getProperty("os.name").toUpperCase().startsWith("MAC OS X")){
      // The bound of 11 equals MAX, so the loop covers the whole 12-entry table.
      for ( int i=0; i<=11; i++){
        defaultFontSizes[i] = 11; // all fonts
      }
    }
    return defaultFontSizes;
  }


  /**
   * Reduce default font for components
   */
  public static double mReduceFactor = 0.9167;


  /**
   * This method gets a font metrics object for the default font.
   * @return The new font metrics
   */
  public static FontMetrics getDefaultFontMetrics() {
    return Toolkit.getDefaultToolkit().getFontMetrics(getDefaultFont());
  }

  /**
   * This method gets a font metrics object for the name.
   * @param fontIndex    Index of the font.
   * @return The new font metrics
   */
  public static FontMetrics  getFontMetrics(int fontIndex) {
    return Toolkit.getDefaultToolkit().getFontMetrics(getFont(fontIndex));
  }

  /**
   * Obtain the default font.
   *
   * @return Font
   */
  public static Font getDefaultFont() {
    // The default font is EDITPROP, which is looked up under the UIManager key "propFont".
    return getFont(EDITPROP);
  }

  /**
    * This method gets a plain Font with the default name and fontSize
    * of the given font type.
    *
    * @param inFontType    this should be a value of font for fixed or proportional fonts
    * @return The new font.
    */
  public static Font  getDefaultFont( int inFontType ){
    // getDefaultFontSize returns -1 here for a type outside 0 to 11 when no fontsize property or
    // UIManager entry is set.
    return new Font(  getFontName( inFontType ), Font.PLAIN, getDefaultFontSize( inFontType ) );
  }


  /**
    * This method gets a plain Font with the default name and the
    * reduced fontSize of the given font type.
    *
    * @param inFontType    this should be a value of font for fixed or proportional fonts
    * @return The new font.
    */
  public static Font  getDefaultReducedFont( int inFontType ){
    return new Font(  getFontName( inFontType ), Font.PLAIN, getDefaultReducedFontSize( inFontType ) );
  }

  /**
  * This method returns the default font size for the given font type.
  * The "fontsize" system property and the "fontsize" UIManager entry take precedence.
  *
  * @param value The font type
  * @return The font size, or -1 if none is known
  */
  public static int getDefaultFontSize(int value){
    int result = -1;
    try {
      // The system property is read first; a UIManager "fontsize" entry below overrides it.
      if (System.getProperty("fontsize") != null)
        result = Integer.getInteger("fontsize", -1).intValue();
    }
    catch (SecurityException e) {
      //nothing special is done by design. It is possible that a security manager is present and the
      //java needs to get all permissions before it is allowed to check the properties.
    }

    // If this entry is present but not an Integer, UIManager.getInt yields 0.
    if (UIManager.get("fontsize") != null) {
      result = UIManager.getInt("fontsize");
    } else {
      // The table default applies only when neither source gave a size. A system property value of
      // -1 counts as unset.
      if ( result == -1){
        // no fontsize property set ==> take default font sizes
        if ( value >= 0 && value <= 11)
          result = mDefaultFontSizes[value];
      }
    }
    return result;
  }

  /**
  * This method returns the default font size for the given font type,
  * reduced by mReduceFactor on Windows.
  *
  * @param value The font type
  * @return The font size
  */
  public static int getDefaultReducedFontSize(int value){
    // Unlike getDefaultFontSize, this method ignores the fontsize property and the UIManager
    // entry. An out-of-range type falls back to 12.
    int result = 12;
    if ( value >= 0 && value <= 11)
      result = mDefaultFontSizes[value];

    if ( System.getProperty("os.name").toUpperCase().startsWith("WINDOWS") ){
      // Examples: 12 * 0.9167 = 11.0004, which rounds to 11; 11 gives 10.08, rounding to 10; 10
      // gives 9.167, rounding to 9. Other systems keep the unreduced size.
      result = (int) Math.round( result * mReduceFactor );
    }

    return result;
  }


  /**
  * This method returns a font family name  given in the argument. Most probably
  * the returned name is used for the 'fontName' parameter in the constructor
  * method of class Font.
  *
  * @param value The font type
  * @return The font family name
  */
  public static String  getFontName( int value ){
    String result = "Dialog";
    // The length check guards against the name table being shorter than the 12 font indices.
    if ( value >= 0 && value <= 11 && value < mJavaFontNames.length )
      result = mJavaFontNames[value];
    return result;
  }

  /**
  * Converts from int-Type to String (Font-Type)
  *
  * @param value The font type
  * @return The type as string
  */
  public static String getFontString(int value){
    // An index outside 0 to 11 maps to "fixedFont". LABEL, MENU and MENUTOPLEVEL all map to
    // "labelFont", so they resolve to the same UIManager font.
    String retVal = "fixedFont";
    if ( value >= 0 && value <= 11)
      retVal = mFontMap[value];
    return retVal;
  }

  /**
   * This method returns the UIManager font for the given font index.
   * @param index  Index of the font
   * @return The font, or null if the index is out of range
   */
  public static Font getFont(int index){

    // For an out-of-range index, the Throwable is created only to record the caller's stack in the
    // trace. It is never thrown, and null is returned.
    if ( index >= 0 && index <= 11 )
      return UIManager.getFont( getFontString(index) );
    else {
      // no valid font index ==> trace an error with stack
      T.raceError( "FontInfo.getFont(): font index out of range: " + index, new Throwable( "Stack Trace" ) );
      return null;
    }
  }

  /**
   * This method returns the UIManager font with the given name.
   * @param name    name of the font.
   * @return The font
   */
  public static Font getFont(String name) {
    return UIManager.getFont(name);
  }

  /**
   * This method returns the dimensions of an arbitrary char '1'
   * for this font.
   * @param fontIndex    Index of the font.
   * @return The font dimensions in pixels
   */
  public static Dimension getFontDimension(int fontIndex){
    // getFont runs before the range check, so an out-of-range index is traced as an error first.
    // The size is the width of '1' and the full line height.
    Font fnt=getFont(fontIndex);
    Toolkit tk=Toolkit.getDefaultToolkit();
    FontMetrics fm=tk.getFontMetrics(fnt);
    Dimension retVal=null;
    if ( fontIndex >= 0 && fontIndex <= 11)
      retVal = new Dimension(fm.charWidth('1'),fm.getHeight());
    return retVal;
  }

  /**
   * This method returns the width of the char 'm'
   * for this font.
   * @return int,    The width in pixels.
   */
  public static int getEMWidth(int fontIndex){
    // Returns the width of 'm', or -1 for an index outside 0 to 11.
    Font fnt = getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if ( fontIndex >= 0 && fontIndex <= 11)
      retVal = fm.charWidth('m');
    return retVal;
  }

  /**
   * This method returns the ascent
   * of this font.
   * @return int,    The ascent in pixels.
   */
  public static int getEXHeight(int fontIndex){
    // Returns the font ascent, the height above the baseline, or -1 for an index outside 0 to 11.
    Font fnt = getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if ( fontIndex >= 0 && fontIndex <= 11)
      retVal = fm.getAscent();
    return retVal;
  }

  /**
   * This method returns the width of the char '1'
   * for this font.
   * @return int,    The font width in pixels.
   */
  public static int getLength(int fontIndex){
    // Returns the pixel width of the single character '1', not the length of a string, or -1 for
    // an index outside 0 to 11.
    Font fnt = getFont(fontIndex);
    Toolkit tk = Toolkit.getDefaultToolkit();
    FontMetrics fm = tk.getFontMetrics(fnt);
    int retVal = -1;
    if ( fontIndex >= 0 && fontIndex <= 11)
      retVal = fm.charWidth('1');
    return retVal;
  }

  /**
   * UIManager keys of the fonts, indexed by the font constants.
   */
   public final static String[] mFontMap = {
      "propFont",
      "fixedFont",
      "labelFont",
      "controlFont",
      "propFontBold",
      "propFontBoldItalic",
      "propFontItalic",
      "labelFont",
      "labelFont",
      "controlFontBold",
      "controlFontBoldBig1",
      "controlFontBoldBig2"
   };
}
