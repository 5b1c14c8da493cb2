package com.sap.plaf.common;

import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.UIManager;

/**
 * This class maps font names specified by the system to native fonts.
 * 
 */
public class FontInfo {

    /** Version control file identifier */
    static public final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/common/FontInfo.java#5 $";

    // ==========================================================================
    // Definition of default font names and sizes

    // these names have nothing to do with actual fonts
    // they are merely the keys of internal fonts
    static public final String
        LABELFONTSIZE       = "labelFontSize",
        PROPFONTSIZE        = "propFontSize",
        FIXEDFONTSIZE       = "fixedFontSize",
        LABELFONT           = "labelFont",
        PROPFONT            = "propFont",
        FIXEDFONT           = "fixedFont",
        LOOKANDFEEL         = "lookAndFeel";

    // these names have nothing to do with actual fonts
    // they are merely the keys of internal fonts
    static public final String
        URLABELFONTSIZE     = "urLabelFontSize",
        URPROPFONTSIZE      = "urPropFontSize",
        URFIXEDFONTSIZE     = "urFixedFontSize",
        URLABELFONT         = "urLabelFont",
        URPROPFONT          = "urPropFont",
        URFIXEDFONT         = "urFixedFont",
        URLOOKANDFEEL       = "urLookAndFeel";
        
    // these names have nothing to do with actual fonts
    // they are merely the keys of internal fonts
    static public final String
        GENLABELFONTSIZE    = "genLabelFontSize",
        GENLABELFONT        = "genLabelFont";

    // the font indices
    // keep in sync with number of entries in mDefaultFontSizes and mJavaFontNames
    static public final int
        EDITPROP            =  0,
        EDITFIXED           =  1,
        LABEL               =  2,
        CONTROL             =  3,
        EDITPROPBOLD        =  4,
        EDITPROPBOLDITALIC  =  5,
        EDITPROPITALIC      =  6,
        MENU                =  7,
        MENUTOPLEVEL        =  8,
        CONTROLBOLD         =  9,
        CONTROLBIG1         = 10,
        CONTROLBIG2         = 11;

    // this should make it easier to implement new fonts
    static public final int
        MIN                 = EDITPROP,
        MAX                 = CONTROLBIG2;


    // the Java font names per font index
    static public String[] mJavaFontNames = initJavaFontNames();
    static public String[] initJavaFontNames() {
        // Only the first eight indices, EDITPROP through MENU, have a name here. getFontName
        // returns "Dialog" for MENUTOPLEVEL through CONTROLBIG2 because it also checks this
        // array's length.
        String[] javaFontNames = new String[] {"SansSerif", "Monospaced", "Dialog" , "Dialog" , "SansSerif" , "SansSerif" , 
                                               "SansSerif", "Dialog"
                                              };
        return javaFontNames;
    }

    // the default font sizes per font index
    static public int[] mDefaultFontSizes = initDefaultFontSizes();
    static public int[] initDefaultFontSizes() {
        // There is one size per index from MIN to MAX, so the length must stay 12 to match the
        // 0..11 range checks below.
        int [] defaultFontSizes = new int[] { 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12 };
            // OS/2 and MAC workarounds
        if (System.getProperty ("os.name").toUpperCase().startsWith("OS/2")) {
            defaultFontSizes[1] = 13; // fixed font sizing problem
        }
        // This branch also matches "MAC OS X". There, index 0 first becomes 10 and is then
        // overwritten by the loop below.
        if (System.getProperty ("os.name").toUpperCase().startsWith("MAC")) {
            defaultFontSizes[0] = 10;
        }

        if (System.getProperty ("os.name").toUpperCase().startsWith("MAC OS X")) {
            // On Mac OS X every index ends at 11. The bound 11 equals MAX.
            for (int i = 0; i <= 11; i++) {
                defaultFontSizes[i] = 11;
            }
        }
        return defaultFontSizes;
    }

    /**
     * For backwards compatibility
     * @return the metrics of the default font
     */
    public static FontMetrics getDefaultFontMetrics() {
        return Toolkit.getDefaultToolkit().getFontMetrics(getDefaultFont());
    }

    /**
     * Gets the current font's metrics.
     * @param fontIndex
     * @return the font metrics
     */
    public static FontMetrics getFontMetrics(int fontIndex) {
        return Toolkit.getDefaultToolkit().getFontMetrics(getFont(fontIndex));
    }
    
    
    /**
     * For backwards compatibility
     * @return the default font
     */
    public static Font getDefaultFont() {
        return getFont(EDITPROP);
    }

    
    /**
     * Returns the default computed font of the required font type via the fontsize property
     * 
     * @param inFontType
     */
    static public Font getDefaultFont(int inFontType) {
        return new Font(getFontName(inFontType), Font.PLAIN, getDefaultFontSize(inFontType));
    }

    /**
     * Returns the default computed font of the required font type (minus reduce factor)
     * 
     * @param inFontType
     */
    static public Font getDefaultReducedFont(int inFontType) {
        return new Font(getFontName(inFontType), Font.PLAIN, getDefaultReducedFontSize(inFontType));
    }


    /**
     * Returns the default computed font size of the required font type via the fontsize property
     * 
     * @param value the font type
     */
    static public int getDefaultFontSize(int value) {
        // A "fontsize" UIManager value beats the system property, which beats the per-index table.
        // -1 comes back only when neither is set and the index is outside 0..11.
        int result = -1;
        try {
            if(System.getProperty("fontsize") != null) {
                // Only a SecurityException from reading the property is swallowed, and it leaves
                // result at -1.
                result = Integer.getInteger("fontsize", -1).intValue();
            }
        } catch (SecurityException e) {
            //
        }
        // a size set in the UIManager overrides everything else
        if((UIManager.get("fontsize") != null)) {
            result=UIManager.getInt("fontsize");
        }
        else if ((result == -1) && (value >= 0 && value <= 11)) {
            result = mDefaultFontSizes[value];
        }
        return result;
    }

    /**
     * Returns the default computed reduced font size of the required font type (minus the fixed reduced factor
     * on Windows)
     * 
     * @param value the font type
     */
    static public int getDefaultReducedFontSize(int value) {
        // Indices outside 0..11 start from 12 instead of a table entry.
        int result = 12;
        
        if (value >= 0 && value <= 11) {
            result = mDefaultFontSizes[value];
        }
        if (System.getProperty ("os.name").toUpperCase().startsWith("WINDOWS")) {
            // A table size of 12 gives round(12 * 0.9167) = round(11.0004) = 11. A size of 10
            // gives round(9.167) = 9.
            result = (int) Math.round(result*mReduceFactor);
        }
        
        return result;
    }
    
    static public double mReduceFactor = 0.9167;
    
    /**
     * Returns the default computed font name of the required font type 
     * 
     * @param value the font type
     */
    static public String getFontName(int value) {
        String result = "Dialog";
         
        // Indices inside 0..11 but past the end of mJavaFontNames keep "Dialog".
        if (value >= 0 && value <= 11 && value < mJavaFontNames.length) {
            result = mJavaFontNames[value];
        }
        
        return result;
    }
    
    // the UIManager font keys per font index
    // order is EP,EF,LA,CO,EPB,EPBI,EPI,MI,MITL,CB,CBB1,CBB2
    public static final String[] mFontMap = { PROPFONT,FIXEDFONT,LABELFONT,"controlFont","propFontBold","propFontBoldItalic","propFontItalic",LABELFONT,LABELFONT, "controlFontBold", "controlFontBoldBig1", "controlFontBoldBig2"};

    /**
     * The map holds UIManager keys, not font names. MENU and MENUTOPLEVEL share the label font
     * key.
     */
    public static String getFontString(int value){
        // Any index outside 0..11 resolves to the fixed font key.
        String retVal = FIXEDFONT;
        if (value >= 0 && value <= 11) {
            retVal = mFontMap[value];
        }
        return retVal;
    }
    
    /**
     * Returns a font by a certain index
     * @param index index of font
     * @return font at index index
     */
    public static Font getFont(int index){
        // An out-of-range index is only traced, and the caller gets null. UIManager.getFont also
        // returns null when the key holds no Font.
        if (index >= 0 && index <= 11) {
            return UIManager.getFont(getFontString(index));
        } else {
            T.raceError("FontInfo.getFont(): font index out of range: " + index, new Throwable("Stack Trace"));
        }
        return null;
    }
    
    /**
     * Returns a font by its name
     * @param name name of font
     * @return font with name
     */
    public static Font getFont(String name){
        return UIManager.getFont(name);
    }
    
    /**
     * Returns the average width (number '1') and the height 
     * of a given font.
     * @return Dimension the dimension
     */
    public static Dimension getFontDimension(int fontIndex){
        Font fnt = getFont(fontIndex);
        Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(fnt);
        Dimension retVal = null;
        // Outside 0..11 the result is null, so callers must handle it.
        if (fontIndex >= 0 && fontIndex <= 11) {
            retVal = new Dimension(fm.charWidth('1'),fm.getHeight());
        }
        return retVal; 
    }
    
    public static int getEMWidth(int fontIndex){
        Font fnt = getFont(fontIndex);
        Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(fnt);
        int retVal = -1;
        // -1 marks an index outside 0..11, as in getEXHeight and getLength.
        if (fontIndex >= 0 && fontIndex <= 11) {
            retVal = fm.charWidth('m');
        }
        return retVal; 
        
    }
    
    public static int getEXHeight(int fontIndex){
        Font fnt = getFont(fontIndex);
        Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(fnt);
        int retVal = -1;
        if (fontIndex >= 0 && fontIndex <= 11) {
            // the ascent is used as the ex height
            retVal = fm.getAscent();
        }
        return retVal;
    }
    
    public static int getLength(int fontIndex) {
        Font fnt = getFont(fontIndex);
        Toolkit tk = Toolkit.getDefaultToolkit();
        FontMetrics fm = tk.getFontMetrics(fnt);
        int retVal = -1;
        if (fontIndex >= 0 && fontIndex <= 11) {
            retVal = fm.charWidth('1');
        }
        return retVal;
    }
    
    public static final String mFontFileName = "/com/sap/platin/r3/fonts/SAP-icons.ttf";
    private static Font mSapFont;
    
    /**
     * Returns a special font that contains SAP Icons<br>
     * 
     * @return Font
     */
    public static Font getSAPIconFont() {
        // The font is loaded once and cached. The stream is closed on every path.
        if( mSapFont == null) {
            InputStream is = null;
            try {
                is = FontInfo.class.getResourceAsStream(mFontFileName);
                if(is != null) {
                    mSapFont = Font.createFont(Font.TRUETYPE_FONT, is);
                }
            } 
            catch (Exception e) {
                // Any failure, including an unreadable font file, is traced and leaves mSapFont
                // null so the fallback below applies.
                T.raceError("FontInfo.getSAPIconFont() Font not created <"+mFontFileName+">", e);
            }
            finally {
                if(is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if( mSapFont == null) {
            T.raceError("FontInfo.getSAPIconFont() Font not found <"+mFontFileName+">");
            // The fallback is cached as well, so the resource is not looked up again and this
            // error is traced only once.
            mSapFont = getDefaultFont();
        }
        return mSapFont;
    }
    
    private static String getStrForIndex(int sapIdx) {
        // first code point of the SAP icon font
        final int SIcon0 = 0x0E000;

            // The result is discarded. The call only throws IllegalArgumentException when SIcon0 +
            // sapIdx is not a valid code point.
            Character.toChars(SIcon0 + sapIdx);
            // This returns the decimal code point, not the character. sapIdx 5 gives "57349"
            // (0xE005).
            String idxStr = String.valueOf(SIcon0 + sapIdx);
            
            return idxStr;

    }
}
