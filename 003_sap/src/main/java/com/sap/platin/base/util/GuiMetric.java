/*
 * Converts sizes between layout units (Dynpro cells, list rows, control units, characters,
 * millimetres, pixels and font-derived units) by giving each unit a per-axis pixel scale. The
 * scales are stored as fixed-point integers, multiplied by 1000. calcMetricCellScales fills the
 * scales from FontInfo font dimensions, and initializeMetric is the public entry that triggers it.
 * Until that has run, the font-based scales are built from fields still set to -1. convertWidth
 * and convertHeight turn a value into pixels with the input scale and back out with the output
 * scale, and convertMetric applies them to rectangles and points.
 */
package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * One lazily created instance holds all scales, and every static method reaches it through
 * getMetric, so each caller shares the same values.
 */
public class GuiMetric {

    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiMetric.java#1 $";

    // Vertical baseline for like in a Dynpro Canvas (Dynpro lines)
    public static final int DYNPRO = 0;
    // Vertical baseline like for lists, columns in Dynpro (lines)
    public static final int LIST = 1;
    // Vertical or horizontal baseline like in a Control (lines)
    public static final int CONTROL = 2;
    // Pixel
    public static final int PIXEL = 3;
    // Rows and columns (Ex. Tables)
    public static final int TABLE = 4;
    // Implicit metric
    public static final int IMPLICIT = 5;
    // Length in millimeters from the coordinates origin
    public static final int MILLIMETER = 6;
    // initialValue
    public static final int UNKNOWN = -1;
    // to support CellConstraint.CHARACTER
    public static final int CHARACTER = 7;
    // To support percentage in the table size constraints
    public static final int PERCENTAGE = 8;

    /**
     * Font-derived units whose single scale comes from FontInfo in calcMetricCellScales and is
     * used for both width and height.
     */
    public static final int SIZE_X = 9;
    public static final int SIZE_M = 10;
    public static final int LENGTH = 11;

    /**
     * MAX also sizes mDimensions and bounds the font loop in calcMetricCellScales, so adding a
     * higher metric code changes both.
     */
    public static final int MIN = DYNPRO;
    public static final int MAX = LENGTH;

    /**
     * Fixed-point factor that keeps fractional pixel scales such as CONTROL and MILLIMETER in an
     * int with three decimals; the public getters divide it back out.
     */
    private static final int mMetricBase = 1000;
    /**
     * Used only as a source of FontMetrics in dumpMetricInfo, never shown.
     */
    private static final JComponent mDummy = new JComponent() {};

    /**
     * Created on first getMetric call and never replaced.
     */
    private static GuiMetric mInstance = null;

    /**
     * Indexed by FontInfo font index and filled by calcFontCell.
     */
    private Dimension[] mDimensions = new Dimension[MAX];
    /**
     * -1 marks "not yet computed"; calcMetricCellScales overwrites all of these.
     */
    private int         mDynproFontHeight      = -1;
    private int         mDynproFontWidth       = -1;
    private int         mListFontHeight        = -1;
    private int         mListFontWidth         = -1;
    private int         mCharacterFontHeight   = -1;
    private int         mCharacterFontWidth    = -1;
    private int         mXHeight               = -1;
    private int         mMWidth                = -1;
    private int         mLength                = -1;
    /**
     * Pixels added to the font size to form a cell; only calcMetricCellScales sets them.
     */
    private int         mDynproHorizontalPad   = 0;
    private int         mDynproVerticalPad     = 0;
    private int         mListHorizontalPad     = 0;
    private int         mListVerticalPad       = 0;
    private int         mCharacterHorizontalPad = 0;
    private int         mCharacterVerticalPad   = 0;
    private int         mPropFontSize = FontInfo.getDefaultFontSize(FontInfo.EDITPROP);
    private int         mFixedFontSize = FontInfo.getDefaultFontSize(FontInfo.EDITFIXED);
    private int         mLabelFontSize = FontInfo.getDefaultFontSize(FontInfo.LABEL);
    

    protected GuiMetric() {
    }
    
    /**
     * TABLE and PERCENTAGE have no pixel scale (the scale switches would log an error for them),
     * so convertMetric leaves values in these units untouched.
     */
    public static boolean isConvertible(int metric) {
        return (metric != TABLE) && (metric != PERCENTAGE);
    }

    /**
     * Must run before any conversion so that font-based scales are valid; it also publishes one
     * Dynpro line in pixels under the UIManager key "DynproLine".
     */
    public static void initializeMetric() {
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            metricObj.calcMetricCellScales();
        }

        // set value needed in Dynpro for drawing lines
        UIManager.put("DynproLine", new Integer(convertHeight(1, DYNPRO, PIXEL)));
    }

    /**
     * Returns whole pixels per unit, truncated: LIST with a fixed font height of 13 is raised to
     * 15, and a pad of 1 gives 16000, which returns 16.
     */
    public static int getCellHeight(int metric) {
        /**
         * We will start with metric base value and
         * scale it down to the requested metric value.
         */
        int retVal = 0;
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            retVal = metricObj.getInternalCellHeight(metric);
        }
        // Integer division drops the fraction, e.g. a CONTROL scale of 2375 yields 2.
        return retVal / mMetricBase;
    }

    public static int getCellWidth(int metric) {
        /**
         * We will start with metric base value and
         * scale it down to the requested metric value.
         */
        int retVal = 0;
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            retVal = metricObj.getInternalCellWidth(metric);
        }
        return retVal / mMetricBase;
    }

    /**
     * Same truncation as getCellWidth and getCellHeight, combined into one Dimension.
     */
    public static Dimension getCellDimension(int metric) {
        /**
         * We will start with metric base value and
         * scale it down to the requested metric value.
         */
        int width = 0;
        int height = 0;
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            width =  metricObj.getInternalCellWidth(metric) / mMetricBase;
            height = metricObj.getInternalCellHeight(metric) / mMetricBase;
        }
        return new Dimension(width, height);
    }

    /**
     * Multiplies by the input scale and divides by the output scale; the common factor of 1000
     * cancels.
     */
    public static int convertWidth(int width, int in, int out) {
        int win = 0;
        int wout = 1;
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            win = metricObj.getInternalCellWidth(in);
            wout = metricObj.getInternalCellWidth(out);
        }
        // Example: 10 DYNPRO columns with a fixed font width of 7 and no pad give 10*7000/1000 =
        // 70 pixels; PIXEL to DYNPRO gives 70*1000/7000 = 10.
        return Math.round(((float)width * win) / (wout));
    }

    /**
     * Convert between two metrics.
     */
    public static int convertHeight(int height, int in, int out) {
        // Mirrors convertWidth on the vertical scales; initializeMetric converts 1 DYNPRO to PIXEL
        // to get one Dynpro row height in pixels.
        int hin = 0;
        int hout = 1;
        GuiMetric metricObj = GuiMetric.getMetric();
        if (metricObj != null) {
            hin = metricObj.getInternalCellHeight(in);
            hout = metricObj.getInternalCellHeight(out);
        }
        return Math.round((((float)height) * hin) / (hout));
    }

    /**
     * Keeps the input rectangle object when either unit is not convertible; otherwise builds a new
     * one tagged with the output metric, converting x and width horizontally and y and height
     * vertically.
     */
    public static GuiRectangle convertMetric(GuiRectangle rect, int in, int out) {
        GuiRectangle retVal = rect;
        if (isConvertible(in) && isConvertible(out)) {
            retVal = new GuiRectangle(convertWidth(rect.x, in, out),
                                      convertHeight(rect.y, in, out),
                                      convertWidth(rect.width, in, out),
                                      convertHeight(rect.height, in, out),
                                      out);
        }
        return retVal;
    }
    
    /**
     * Same rule as the rectangle overload: the same point is returned unchanged for TABLE or
     * PERCENTAGE.
     */
    public static GuiPoint convertMetric(GuiPoint point, int in, int out) {
        GuiPoint retVal = point;
        if (isConvertible(in) && isConvertible(out)) {
            retVal = new GuiPoint(convertWidth(point.x, in, out),
                                  convertHeight(point.y, in, out),
                                  out);
        }
        return retVal;
    }
    
    
    
    /**
     * Never returns null; the instance starts with uncomputed scales until initializeMetric runs.
     */
    public static GuiMetric getMetric() {
        if (mInstance == null) {
            mInstance = new GuiMetric();
        }
        return mInstance;
    }

    private Dimension getInternalCellDimension(int metric) {
        return new Dimension(getInternalCellWidth(metric),
                             getInternalCellHeight(metric));
    }

    /**
     * Vertical pixels per unit times 1000; unknown codes fall to the default branch and keep 1000,
     * which means one pixel.
     */
    private int getInternalCellHeight(int metric) {
        int result = 1000;
        switch (metric) {
        case DYNPRO:
            result = mMetricBase * (mDynproFontHeight+mDynproVerticalPad);
            break;
        case LIST:
            result = mMetricBase * (mListFontHeight+mListVerticalPad);
            break;
        case CONTROL:
            // A control unit is one eighth of a Dynpro font height: a height of 16 gives 2000, so
            // two pixels per unit.
            result = mMetricBase * mDynproFontHeight / 8;
            break;
        case PIXEL:
        case IMPLICIT:
            // Pixels and implicit values pass through at a scale of exactly one.
            result = mMetricBase;
            break;
        case MILLIMETER:
            // Pixels per millimetre from dots per inch, scaled before truncating. At 96 dpi, 3.78
            // is stored as 3779.
            result = (int)(mMetricBase * GuiSystem.getScreenResolution() / 25.4);
            break;
        case CHARACTER:
            result = mMetricBase * (mCharacterFontHeight + mCharacterVerticalPad);
            break;
        case SIZE_X:    //  x-Height of the system font
            result = mMetricBase * mXHeight;
            break;
        case SIZE_M:    //  Character em width (wide character in a proportional font)
            result = mMetricBase * mMWidth;
            break;
        case LENGTH:    // Number of characters where the text must fit into
            result = mMetricBase * mLength;
            break;
        // Traces the bad code and dumps the stack but still returns 1000, so callers continue with
        // pixel scaling.
        default:
            T.raceError("invalid metric " + metric + " GuiMetric.getInternalCellHeight()");
            Thread.dumpStack();
        }
        return result;
    }

    /**
     * Horizontal counterpart of getInternalCellHeight with the same cases; only DYNPRO, LIST,
     * CONTROL and CHARACTER differ, using widths and horizontal pads.
     */
    private int getInternalCellWidth(int metric) {
        int result = 1000;
        switch (metric) {
        case DYNPRO:
            result = mMetricBase * (mDynproFontWidth+mDynproHorizontalPad);
            break;
        case LIST:
            result = mMetricBase * (mListFontWidth+mListHorizontalPad);
            break;
        case CONTROL:
            result = mMetricBase * mDynproFontWidth / 8;
            break;
        case PIXEL:
        case IMPLICIT:
            result = mMetricBase;
            break;
        case MILLIMETER:
            // Same value as the vertical case, since one screen resolution is used for both axes.
            result = (int)(mMetricBase * GuiSystem.getScreenResolution() / 25.4);
            break;
        case CHARACTER:
            result = mMetricBase * (mCharacterFontWidth + mCharacterHorizontalPad);
            break;
        case SIZE_X:    //  x-Height of the system font
            result = mMetricBase * mXHeight;
            break;
        case SIZE_M:    //  Character em width (wide character in a proportional font)
            result = mMetricBase * mMWidth;
            break;
        case LENGTH:    // Number of characters where the text must fit into
            result = mMetricBase * mLength;
            break;
        default:
            T.raceError("invalid metric " + metric + " GuiMetric.getInternalCellWidth()");
            Thread.dumpStack();
        }
        return result;
    }

    /**
     * Stores FontInfo's dimension for that font index; calcMetricCellScales reads only the
     * EDITFIXED, EDITPROP and LABEL slots.
     */
    private void calcFontCell(int fontIndex) {
        mDimensions[fontIndex] = FontInfo.getFontDimension(fontIndex);
    }

    /**
     * Derives every font field and pad from FontInfo; running it again recomputes all of them from
     * the current fonts.
     */
    private void calcMetricCellScales() {
        /**
         * Minimal values for Dynpro and lists
         */
        int minListHeight = 15;
        int minDynproHeight = 19;

        // we will calculate dimensions for the known fonts
        // based on the information in FontInfo
        for (int index = 0; index < MAX; ++index) {
            calcFontCell(index);
        }

        // Dynpro cells and list rows both start from the fixed edit font; they differ only in the
        // pads and the minimum applied below.
        mDynproFontWidth       = mDimensions[FontInfo.EDITFIXED].width;
        mDynproFontHeight      = mDimensions[FontInfo.EDITFIXED].height;
        mListFontHeight        = mDimensions[FontInfo.EDITFIXED].height;
        mListFontWidth         = mDimensions[FontInfo.EDITFIXED].width;
        // Character cells must fit the largest of the three fonts on each axis separately: heights
        // 14, 15 and 13 give 15.
        mCharacterFontHeight    = Math.max(mDimensions[FontInfo.EDITFIXED].height,
                                           Math.max(mDimensions[FontInfo.EDITPROP].height,
                                                    mDimensions[FontInfo.LABEL].height));
        mCharacterFontWidth     = Math.max(mDimensions[FontInfo.EDITFIXED].width,  
                                           Math.max(mDimensions[FontInfo.EDITPROP].width,
                                                    mDimensions[FontInfo.LABEL].width));
        mXHeight               = FontInfo.getEXHeight(3);
        mMWidth                = FontInfo.getEMWidth(3);
        mLength                = FontInfo.getLength(3);

        // cell should not get additional horizontal pad
        mDynproHorizontalPad = 0;
        mListHorizontalPad  = 0;
        mCharacterHorizontalPad = 0;

        /**
         * Increase the size so buttons fit into one cell.
         * The calculations are based on fixed values.
         */
        mDynproVerticalPad   = 2 * (int)Math.round(0.2 * mDynproFontHeight);
        // Dynpro pad set just above is twice the rounded fifth of the font height, e.g. a height
        // of 13 gives 2*3 = 6, so a 19-pixel cell; character cells get a fixed 3.
        mCharacterVerticalPad = 3;

        // enforce the minimal Dynpro cell height with an even vertical pad
        if (mDynproFontHeight + mDynproVerticalPad < minDynproHeight) {
            // Trace for a font height of 10: the pad is 4 and the cell is 14, below 19; (19-14)/2
            // is integer 2, plus 0.5 rounds to 3, so the pad grows by 6 to 10 and the cell becomes
            // 20.
            mDynproVerticalPad += 2 * (int)Math.round(
                              (minDynproHeight - (mDynproFontHeight+mDynproVerticalPad)) /2 + 0.5);
        }

        // List rows are at least 15 pixels of font plus a 1-pixel pad, so never under 16 pixels.
        mListFontHeight = Math.max(mListFontHeight, minListHeight);
        mListVerticalPad = 1;
    }

    /**
     * Diagnostic dump to standard error of the three fonts' metrics and the computed Dynpro and
     * list values.
     */
    public void dumpMetricInfo() {
        final int[]    fontList   = { FontInfo.EDITFIXED, FontInfo.EDITPROP, FontInfo.LABEL};
        final String[] fontName   = {"FontInfo.EDITFIXED - should be DialogInput",
                                    "FontInfo.EDITPROP  - should be SansSerif",
                                    "FontInfo.LABEL     - should be Dialog"};

        Toolkit.getDefaultToolkit();
        System.err.println("Font metric summary");
        System.err.println("============================================================");
        FontMetrics fontMetric = null;
        for (int index = 0; index < fontList.length; ++index) {
            Font font = FontInfo.getFont(fontList[index]);

            System.err.println("Font: [" + font + "]");
            fontMetric = mDummy.getFontMetrics(font);
            System.err.println("Height     : " + fontMetric.getHeight());
            System.err.println("Ascent     : " + fontMetric.getAscent());
            System.err.println("Descent    : " + fontMetric.getDescent());
            System.err.println("Leading    : " + fontMetric.getLeading());
            System.err.println("MaxAdvance : " + fontMetric.getMaxAdvance());
            System.err.println("MaxAscent  : " + fontMetric.getMaxAscent());
            System.err.println("MaxDescent : " + fontMetric.getMaxDescent());

            System.err.println("------------------------------------------------------------");
        }

        Icon checkboxIcon = (Icon)UIManager.get("CheckBox.icon");
        Icon sapIcon = GuiBitmapMgr.getIcon("b_okay");

        // These minimums come from icon heights and are only printed; they do not feed the stored
        // scales.
        int minDynproHeight = ((sapIcon != null) ? sapIcon.getIconHeight() : 15) + 4;
        
        // minimal height arises from the checkbox icon so get it
        int minListHeight = checkboxIcon.getIconHeight() - 2;

        System.err.println("Our own metric values are as follows:");
        System.err.println("------------------------------------------------------------");
        System.err.println("dynproFontWidth     :" + mDynproFontWidth);
        System.err.println("dynproFontHeight    :" + mDynproFontHeight);
        System.err.println("dynproHorizontalPad :" + mDynproHorizontalPad);
        System.err.println("dynproVerticalPad   :" + mDynproVerticalPad);
        System.err.println("minDynproHeight     :" + minDynproHeight);
        System.err.println("listFontWidth       :" + mListFontWidth);
        System.err.println("listFontHeight      :" + mListFontHeight);
        System.err.println("listHorizontalPad   :" + mListHorizontalPad);
        System.err.println("listVerticalPad     :" + mListVerticalPad);
        System.err.println("minListHeight       :" + minListHeight);
        System.err.println("============================================================");
    }
}
