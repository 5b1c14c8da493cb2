package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * The GuiMetric Class This is the global location for coordinate conversion.
 * It maps GUI font/widget heights and widths into a set of standard metric.
 * This class is responsible for taking conversions to and from SAP
 * standard metric to system screen pixels for baseline sizing of the
 * interfaces.
 */
public class GuiMetric
{
    /** Perforce Identifications String. */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiMetric.java#7 $";
    

    /** The dynpro metric value. */
    public static final int DYNPRO          = 0;
    /** The list metric value. */
    public static final int LIST            = 1;
    /** The control metric value. */
    public static final int CONTROL         = 2;
    /** The pixel metric value. */
    public static final int PIXEL           = 3;
    /** The table metric value. */
    public static final int TABLE           = 4;
    /** The implicit metric value. */
    public static final int IMPLICIT        = 5;
    /** The millimeter metric value. */
    public static final int MILLIMETER      = 6;
    /** The personas metric value. */
    public static final int PERSONAS        = 7;
    /** The unknown metric value. */
    public static final int UNKNOWN         = -1;

    /** The character metric value. */
    public static final int CHARACTER       = 8;

    /** The percentage metric value. */
    public static final int PERCENTAGE      = 9;

    /** The X height metric value. */
    public static final int SIZE_X          = 10;

    /** The M width metric value. */
    public static final int SIZE_M          = 11;

    /** The length metric value. */
    public static final int LENGTH          = 12;

    /** The min value (currently set to DYNPRO). */
    public static final int MIN = DYNPRO;

    /** The max value (currently set to LENGTH). */
    public static final int MAX = LENGTH;

    /** Internal measures are kept in thousandths of a pixel. */
    private static final int mMetricBase               = 1000;

    /** The static GuiMetric instance. A lazy initialized singleton. */
    private static GuiMetric mInstance = null;

    /** An array of dimensions for the differenct fonts. */
    private Dimension [] mDimensions = new Dimension[11];

    /** Sizes (in pixels) of the dynpro font. */
    private int mDynproFontHeight     = -1;
    /**
     * These sizes, and the ones below, stay -1 until initializeMetric runs calcMetricCellScales.
     * Conversions before that compute with -1, e.g. a dynpro cell width of -1000.
     */
    private int mDynproFontWidth      = -1;

    /** Sizes (in pixels) of the list font. */
    private int mListFontHeight       = -1;
    private int mListFontWidth        = -1;

    /** Sizes (in pixels) of the character control font. */
    private int mCharacterFontHeight  = -1;
    private int mCharacterFontWidth   = -1;

    /** The height of the font character "x". */
    private int mXHeight              = -1;

    /** The width of the font character "M". */
    private int mMWidth               = -1;

    /** The length unit of the font. */
    private int mLength               = -1;

    /** Dynpro padding between cells (pixels) */
    private int mDynproHorizontalPad  = 0;
    /**
     * Horizontal pads are always reset to 0 in calcMetricCellScales; only vertical pads take other
     * values.
     */
    private int mDynproVerticalPad    = 0;

    /** List padding between cells (pixels) */
    private int mListHorizontalPad    = 0;
    private int mListVerticalPad      = 0;

    /** Character control padding between cells (pixels) */
    private int mCharacterHorizontalPad = 0;
    private int mCharacterVerticalPad   = 0;

    /**
     * Constructor for GuiMetric
     */
    protected GuiMetric()
    {
    }

    /**
     * Check to see if the metric value is convertible to pixels.
     * Pixels can be converted to themselves.
     *
     * @param metric The metric value of interest.
     * @return A boolean True if the metric value can be converted to internal
     *         pixel measurements.  Note this is the SAP internal measure.
     */
    public static boolean isConvertible(int metric)
    {
        // The same three metrics are excluded in both convertMetric overloads; keep the lists in
        // step.
        boolean retVal = (metric != TABLE) &&
            (metric != PERCENTAGE) &&
            (metric != IMPLICIT);
        return(retVal);
    }


    /**
     * Initializes the metrics: the internal cell scales are calculated for
     * later conversion of values and the pixel height of one dynpro line is
     * stored as "DynproLine" in the UIManager.
     */
    public static void initializeMetric() {
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            // Cell scales must be computed before DynproLine is derived, because convertHeight
            // reads them.
            metricObj.calcMetricCellScales();
        }
        // DynproLine is the pixel height of one dynpro row, rounded up. For example, a 21 px
        // dynpro cell gives 21000/1000 = 21.
        UIManager.put("DynproLine", new Integer(convertHeight(1, DYNPRO, PIXEL)));
    }

    /**
     * Query the cell height in pixels for different metric values.
     * Conversions are as follows:
     * <ul>
     * <li> <code>DYNPRO</code> - cell height of the dynpro default font
     * <li> <code>LIST</code> - cell height of the list default font
     * <li> <code>CONTROL</code> - cell height of control font (dynpro text 1/8)
     * <li> <code>PIXEL</code> - cell height of one pixel
     * <li> <code>IMPLICIT</code> - cell height of one pixel
     * <li> <code>MILLIMETER</code> - cell height of one millimeter
     * <li> <code>PERSONAS</code> - cell height of one persona unit (dynpro cell 1/8)
     * <li> <code>SIZE_X</code> - the height of the font as measured by the
     * font "x".
     * </ul>
     *
     * @param metric The metric value of interest.
     * @return A int representation of the cell height.
     */
    public static int getCellHeight(int metric)
    {
        int retVal = 0;
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            // Internal values are thousandths of a pixel. The integer division below truncates, so
            // a PERSONAS cell of 2625 yields 2 px.
            retVal = metricObj.getInternalCellHeight(metric);
        }

        // convert to pixel
        retVal = retVal / mMetricBase;
        return(retVal);
    }

    /**
     * Query the cell width in pixels for different metric values.
     * Conversions are as follows:
     * <ul>
     * <li> <code>DYNPRO</code> - cell width of the dynpro default font
     * <li> <code>LIST</code> - cell width of the list default font
     * <li> <code>CONTROL</code> - cell width of control font (dynpro text 1/8)
     * <li> <code>PIXEL</code> - cell width of one pixel
     * <li> <code>IMPLICIT</code> - cell width of one pixel
     * <li> <code>MILLIMETER</code> - cell width of one millimeter
     * <li> <code>PERSONAS</code> - cell width of one persona unit (dynpro cell 1/8)
     * <li> <code>SIZE_M</code> - the width of the font as measured by the
     * font "M".
     * </ul>
     *
     * @param metric The metric value of interest.
     * @return A int representation of the cell width.
     */
    public static int getCellWidth(int metric)
    {
        int retVal = 0;
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            retVal = metricObj.getInternalCellWidth(metric);
        }

        // convert to pixel
        retVal = retVal / mMetricBase;
        return(retVal);
    }

    /**
     * Query the cell dimension in pixels for different metric values.
     * See {@link #getCellWidth(int)} and {@link #getCellHeight(int)}.
     *
     * @param metric The metric value of interest.
     * @return A dimentionsion object of the cell height and width.
     */
    public static Dimension getCellDimension(int metric)
    {
        int width = 0;
        int height = 0;
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            // Truncates the same way as getCellWidth and getCellHeight.
            width = metricObj.getInternalCellWidth(metric) / mMetricBase;
            height = metricObj.getInternalCellHeight(metric) / mMetricBase;
        }

        return(new Dimension(width, height));
    }

    /**
     * Converts an x coordinate from one metric to another.
     *
     * @param x The x coordinate of the point, rectangle vertex, or location to
     * be mapped.
     * @param in The input metric value.
     * @param out The output metric value.
     *
     * @return A value 'x' in the units of measurement of 'out'.
     */
    public static int convertX(int x, int in, int out)
    {
        int win = 0;
        // The defaults only matter if getMetric yields null; they give 0 instead of a division by
        // zero.
        int wout = 1; // no divide by zero problems
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            win = metricObj.getInternalCellWidth(in);
            wout = metricObj.getInternalCellWidth(out);
        }

        // Positions truncate toward zero, while widths and heights round up. With a 7 px dynpro
        // width, 5 pixels to DYNPRO is 5000/7000 = 0.71: convertX returns 0, convertWidth returns
        // 1. The product is formed in float, so x * win cannot overflow int, but float keeps only
        // about 7 significant digits.
        int retVal = (int) ( ((float) x * win) / wout);
        return(retVal);
    }

    /**
     * Converts a y coordinate from one metric to another.
     *
     * @param y The y coordinate of the point, rectangle vertex, or location to
     * be mapped.
     * @param in The input metric value.
     * @param out The output metric value.
     *
     * @return A value 'y' in the units of measurement of 'out'.
     */
    public static int convertY(int y, int in, int out)
    {
        int win = 0;
        int wout = 1; // no divide by zero problems
        GuiMetric metricObj = getMetric();

        if(metricObj != null) {
            win = metricObj.getInternalCellHeight(in);
            wout = metricObj.getInternalCellHeight(out);
        }

        // Same rounding as convertX, using cell heights.
        int retVal = (int) ( ((float) y * win) / wout);
        return(retVal);
    }

    /**
     * Converts a width from one metric to another, rounding up.
     *
     * @param width The width of the distance to be converted.
     * @param in The input metric value.
     * @param out The output metric value.
     *
     * @return A value 'width' in the units of measurement of 'out'.
     */
    public static int convertWidth(int width, int in, int out)
    {
        int win = 0;
        int wout = 1; // no divide by zero problems
        GuiMetric metricObj = getMetric();

        // Ceil keeps a converted extent from vanishing. For example, 5 px into a 7 px dynpro cell
        // gives 1 cell, not 0.
        if(metricObj != null) {
            win = metricObj.getInternalCellWidth(in);
            wout = metricObj.getInternalCellWidth(out);
        }

        //make sure we round up.
        int retVal = (int) Math.ceil( ((float) width * win) / wout);
        return(retVal);
    }

    /**
     * Converts a height from one metric to another, rounding up.
     *
     * @param height The height of the distance to be converted.
     * @param in The input metric value.
     * @param out The output metric value.
     *
     * @return A value 'height' in the units of measurement of 'out'.
     */
    public static int convertHeight(int height, int in, int out)
    {
        int hin = 0;
        int hout = 1; // no divide by zero problems
        GuiMetric metricObj = getMetric();

        // Example: DYNPRO to PIXEL with a 21 px cell turns 2 rows into 42000/1000 = 42.
        if(metricObj != null) {
            hin = metricObj.getInternalCellHeight(in);
            hout = metricObj.getInternalCellHeight(out);
        }

        // make sure we round up!
        int retVal = (int) Math.ceil( ((float) height * hin) / hout);
        return(retVal);
    }

    /**
     * Converts a rectangle from one metric to another.  If either metric is
     * not convertible, the rectangle is returned unchanged.
     *
     * @param rect The rectangle whose measurements are to be mapped.
     * @param in The input metric value.
     * @param out The output metric value.
     * @return A rectangle in the units of measurement of 'out'.
     */
    public static GuiRectangle convertMetric(GuiRectangle rect, int in, int out) {
        GuiRectangle retVal = rect;

        // For an unconvertible metric the same rectangle object is returned, not a copy.
        if ((in!=TABLE) && (in!=PERCENTAGE) && (in!=IMPLICIT)
            && (out!=TABLE) && (out!=PERCENTAGE) && (out!=IMPLICIT))
        {
            // x and y truncate; width and height round up.
            int x = convertX(rect.x, in, out);
            int y = convertY(rect.y, in, out);
            int width = convertWidth(rect.width, in, out);
            int height = convertHeight(rect.height, in, out);
            retVal = new GuiRectangle(x, y, width, height, out);
        }
        return retVal;
    }

    /**
     * Converts a point from one metric to another.  If either metric is
     * not convertible, the point is returned unchanged.
     *
     * @param point The location/vertex to be mapped.
     * @param in The input metric value.
     * @param out The output metric value.
     *
     * @return A point in the units of measurement of 'out'.
     */
    public static GuiPoint convertMetric(GuiPoint point, int in, int out) {
        GuiPoint retVal = point;

        if ((in!=TABLE) && (in!=PERCENTAGE) && (in!=IMPLICIT)
            && (out!=TABLE) && (out!=PERCENTAGE) && (out!=IMPLICIT))
        {
            // Point coordinates go through convertWidth and convertHeight, so they round up,
            // unlike the rectangle's x and y.
            int x = convertWidth(point.x, in, out);
            int y = convertHeight(point.y, in, out);
            retVal = new GuiPoint(x, y, out);
        }
        return retVal;
    }

    /** The global metric as a GuiMetricI; it uses the static methods of this class. */
    private static final GuiMetricI sGlobalMetric = new GuiMetricI()
    {
        public void initializeMetric()
        {
            GuiMetric.initializeMetric();
        }

        public int getCellWidth(int metric)
        {
            return GuiMetric.getCellWidth(metric);
        }

        public Dimension getCellDimension(int metric)
        {
            return GuiMetric.getCellDimension(metric);
        }

        public int convertWidth(int width, int in, int out)
        {
            return GuiMetric.convertWidth(width, in, out);
        }

        public int convertHeight(int height, int in, int out)
        {
            return GuiMetric.convertHeight(height, in, out);
        }
    };

    /**
     * Returns the global metric as a GuiMetricI.
     */
    public static GuiMetricI getGlobalMetric()
    {
        return sGlobalMetric;
    }

    /**
     * Getter for this Singleton object.  If this object has not been
     * previously created, then a new GuiMetric is
     * created and accessed.</p>
     *
     * @return an instance of GuiMetric;
     */
    public static GuiMetric getMetric()
    {
        // Lazily created. The instance holds no sizes until initializeMetric calls
        // calcMetricCellScales.
        if (mInstance == null)
            mInstance = new GuiMetric();
        return mInstance;
    }

    /**
     * Query the cell height for different metric values in the internal
     * metric (thousandths of a pixel).  Unsupported metric values are
     * reported as an error and yield one pixel.
     *
     * @param metric The metric value of interest.
     * @return A int representation of the cell height in the internal
     * SAP metric.
     */
    private int getInternalCellHeight(int metric)
    {
        // Unknown metrics keep this one-pixel default after the error trace.
        int result = mMetricBase;
        switch (metric) {
            case PERSONAS:
                // Multiplying by the base before dividing by 8 keeps the fraction. For example, a
                // 21 px dynpro cell gives 21000/8 = 2625, i.e. 2.625 px.
                result = mMetricBase * (mDynproFontHeight + mDynproVerticalPad) / 8;
                break;
            case DYNPRO:
                result = mMetricBase * (mDynproFontHeight + mDynproVerticalPad);
                break;
            case LIST:
                result = mMetricBase * (mListFontHeight + mListVerticalPad);
                break;
            case CONTROL:
                // CONTROL uses the font height without the vertical pad, unlike PERSONAS.
                result = mMetricBase * mDynproFontHeight / 8;
                break;
            case PIXEL:
            case IMPLICIT:
                result = mMetricBase;
                break;
            case SIZE_X:
                result = mMetricBase * mXHeight;
                break;
            case SIZE_M:
                result = mMetricBase * mMWidth;
                break;
            case LENGTH:
                result = mMetricBase * mLength;
                break;
            // Dots per inch divided by 25.4 mm per inch. At 96 dpi this is 1000 * 96 / 25.4 = 3779
            // after the cast truncates.
            case MILLIMETER:
                // screen resolution is in dots per inch
                result = (int)(mMetricBase * GuiSystem.getScreenResolution()
                    / 25.4);
                break;
            case CHARACTER:
                result =  mMetricBase * (mCharacterFontHeight + mCharacterVerticalPad);
                break;
            default:
                // After tracing, the error path returns the one-pixel default, so callers still
                // get a nonzero divisor.
                T.raceError("invalid metric " + metric +
                            " GuiMetric.getInternalCellHeight()");
                Thread.dumpStack();
        }

        return(result);
    }

    /**
     * Query the cell width for different metric values in the internal
     * metric (thousandths of a pixel).  Unsupported metric values are
     * reported as an error and yield one pixel.
     *
     * @param metric The metric value of interest.
     * @return A int representation of the cell width in the internal
     * SAP metric.
     */
    private int getInternalCellWidth(int metric)
    {
        // Mirrors getInternalCellHeight. SIZE_X, SIZE_M, LENGTH, PIXEL, IMPLICIT and MILLIMETER
        // give the same value in both switches.
        int result = mMetricBase;
        switch (metric) {
            case PERSONAS:
                result = mMetricBase * (mDynproFontWidth + mDynproHorizontalPad) / 8;
                break;
            case DYNPRO:
                result = mMetricBase * (mDynproFontWidth + mDynproHorizontalPad);
                break;
            case LIST:
                result = mMetricBase * (mListFontWidth + mListHorizontalPad);
                break;
            case CONTROL:
                result = mMetricBase * mDynproFontWidth / 8;
                break;
            case PIXEL:
            case IMPLICIT:
                result = mMetricBase;
                break;
            case SIZE_X:
                result = mMetricBase * mXHeight;
                break;
            case SIZE_M:
                result = mMetricBase * mMWidth;
                break;
            case LENGTH:
                result = mMetricBase * mLength;
                break;
            case MILLIMETER:
                // screen resolution is in dots per inch
                result = (int)(mMetricBase * GuiSystem.getScreenResolution()
                    / 25.4);
                break;
            case CHARACTER:
                result =  mMetricBase * (mCharacterFontWidth + mCharacterHorizontalPad);
                break;
            default:
                T.raceError("invalid metric " + metric +
                        " GuiMetric.getInternalCellWidth()");
                Thread.dumpStack();
        }

        return(result);
    }

    /**
     * Stores the font dimension of the given font index as reported by
     * FontInfo.
     *
     * @param fontIndex The font index that is to be measured.
     */
    private void calcFontCell(int fontIndex) {
        // The index must lie within 0..10, the length of mDimensions.
        mDimensions[fontIndex] = FontInfo.getFontDimension(fontIndex);
    }

    /**
     * Calculates the font dimensions and the dynpro, list and character
     * control cell sizes and paddings used for later conversion of values.
     * The vertical paddings are taken from the configuration values
     * "verticalDynproCellPadding" and "verticalListCellPadding", with
     * minimum cell heights enforced for dynpro and list cells.
     */
    private void calcMetricCellScales()
    {   int minListHeight   = 15;
        int minDynproHeight = 19;

        // The bound 11 matches the size of mDimensions; only fonts 0, 1 and 2 are read below.
        for (int index = 0; index < 11; index++) {
            calcFontCell(index);
        }

        // Dynpro and list cells both start from font 1. The character cell takes the largest of
        // fonts 0, 1 and 2, so each of them fits.
        mDynproFontWidth  = mDimensions[1].width;
        mDynproFontHeight = mDimensions[1].height;
        mListFontHeight = mDimensions[1].height;
        mListFontWidth  = mDimensions[1].width;
        mCharacterFontHeight = Math.max(mDimensions[1].height,
                                        Math.max(mDimensions[0].height,
                                                 mDimensions[2].height));
        mCharacterFontWidth  = Math.max(mDimensions[1].width,
                                        Math.max(mDimensions[0].width,
                                                 mDimensions[2].width));

        // cell scales
        mXHeight         = FontInfo.getEXHeight(3);
        mMWidth          = FontInfo.getEMWidth(3);
        mLength          = FontInfo.getLength(3);

        // Horizontal padding is always 0, so cell widths equal font widths.
        mDynproHorizontalPad = 0;
        mListHorizontalPad = 0;
        mCharacterHorizontalPad = 0;

        // verticalDynproCellPadding is given in thousandths of the font height
        float verticalDynproCellPadding = GuiConfiguration.getIntValue("verticalDynproCellPadding")/1000.0f;;

        mListVerticalPad = GuiConfiguration.getIntValue("verticalListCellPadding");

        // The padding is configured in thousandths of the font height and doubled for both sides,
        // so it is always even. Example: 100 with a 13 px font gives round(1.3) = 1, pad 2, cell
        // 15.
        mDynproVerticalPad = 2 * Math.round (verticalDynproCellPadding * mDynproFontHeight);

        // Character cells get a fixed 3 px vertical pad.
        mCharacterVerticalPad = 3;

        // Raises the dynpro cell to at least 19 px while keeping the pad even. The gap is halved
        // with integer division before 0.5 is added and rounded. So a 15 px cell gives 4/2 + 0.5 =
        // 2.5, rounded to 3, pad +6, cell 21.
        if (mDynproFontHeight + mDynproVerticalPad < minDynproHeight)
            mDynproVerticalPad += 2*((int)Math.round(
                (minDynproHeight - (mDynproFontHeight + mDynproVerticalPad)) / 2 + 0.5));

        // List rows get at least 15 px of font height plus at least a 1 px pad.
        mListFontHeight = Math.max(mListFontHeight, minListHeight);
        mListVerticalPad = Math.max(mListVerticalPad, 1);
    }

  /**
    * This method is used to dump the font and cell metrics to stderr for
    * debugging purposes.
    **/
   public void dumpMetricInfo() {


     // Fonts 1, 0 and 2 are the three that feed the dynpro, list and character cells.
     int[] fontList ={ 1, 0, 2};
     System.err.println("Font metric summary");
     System.err.println("============================================================");
     FontMetrics fontMetric = null;
     for (int index=0; index<fontList.length; index++) {
       Font font = FontInfo.getFont(fontList[index]);
       // An anonymous JComponent supplies getFontMetrics for the font.
       fontMetric = (new JComponent(){}).getFontMetrics(font);
       System.err.println("Font: [" + font + "]");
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


    // The minimum heights derived from the icons are only printed. They do not change the stored
    // metrics, which use the constants in calcMetricCellScales.
    Icon sapIcon = GuiBitmapMgr.getIcon("b_okay");

        //minimum vertical value for dynpro
    int minDynproHeight =  (sapIcon != null ? sapIcon.getIconHeight() : 15 ) + 4;

        //minimum vertical value for list
    int minListHeight = (int)Math.ceil(checkboxIcon.getIconHeight() - 2);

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
