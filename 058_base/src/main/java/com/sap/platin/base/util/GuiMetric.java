package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JComponent;

/**
<code>GuiMetric</code> is a singleton and plays the role of metric manager. It provides methods to convert
positions, sizes and points between different metrics. The conversion factors (resolution from a cell to px)
are calculated once on initialization and are saved internally. Later calls return the saved values.<br>
The cell sizes are derived from the font dimensions provided by <code>FontInfo</code>.
A <code>CustomMetricI</code> object may be passed to use its own base sizes instead of the global ones.
*/
public class GuiMetric implements GuiMetricFunctionsI
{

    static public final String __PerforceId = "$Id: //javagui/810_REL/src/java_base/com/sap/platin/base/util/GuiMetric.java#23 $";

   /**
        The possible metrics.
    */
   public static final int DYNPRO          = 0;
   /**
    * MIN and MAX span the values 0 to 12; UNKNOWN lies outside that range.
    */
   public static final int LIST            = 1;
   public static final int CONTROL         = 2;
   public static final int PIXEL           = 3;
   public static final int TABLE           = 4;
   public static final int IMPLICIT        = 5;
   public static final int MILLIMETER      = 6;
   public static final int PERSONAS        = 7;
   public static final int UNKNOWN         = -1; // used for errors
   public static final int CHARACTER       = 8;
   public static final int PERCENTAGE      = 9;
   public static final int SIZE_X          = 10;
   public static final int SIZE_M          = 11;
   public static final int LENGTH          = 12;
   public static final int MIN             = DYNPRO;
   public static final int MAX             = LENGTH;

   /** Internally, this object is used for calculation. All scales are multiplied with this value for internal calculation.
    * The goal is to do the floating point calculation only once and from than on only do integer arithmetics. */
   private static final int mMetricBase = 1000;

   /** Half of base metric for rounding */
   private static final int mMetricBaseHalf = 500;

    /**
     * Holds the singleton instance; the enum takes care of its lazy and thread safe creation.
     */
    private static enum MetricSingleton
    {

        /** The singleton instance */
        INSTANCE;

        /** The instance to be returned */
        private final GuiMetric mInstance = new GuiMetric ();
    }


    /** Font dimensions, filled by calcFontCell, see FontInfo.getFontDimension */
    private Dimension[] mDimensions = new Dimension[11];

    /**
     * Every scaled size below stays -1 until initializeMetric runs, so conversions made before
     * that give negative or meaningless results.
     */
    private int mDynproFontHeight     = -1;
    private int mDynproFontWidth      = -1;
    private int mDynproCellHeight     = -1;
    private int mDynproCellWidth      = -1;
    private int mListFontHeight       = -1;
    private int mListFontWidth        = -1;
    private int mControlCellHeight    = -1;
    private int mControlCellWidth     = -1;
    private int mListCellHeight       = -1;
    private int mListCellWidth        = -1;

    private int mCharacterFontHeight  = -1;
    private int mCharacterFontWidth   = -1;
    private int mCharacterCellHeight  = -1;
    private int mCharacterCellWidth   = -1;

    private int mXHeight             = -1;
    private int mMWidth              = -1;
    private int mLength              = -1;

    /* Dynpro padding parameters */
    private int mDynproHorizontalPad = 0;
    private int mDynproVerticalPad   = 0;

    /* List padding parameters */
    private int mListHorizontalPad   = 0;
    private int mListVerticalPad     = 0;

    /* Character padding parameters */
    private int mCharacterHorizontalPad   = 0;
    private int mCharacterVerticalPad     = 0;

    /** Private default constructor. */
    private GuiMetric()
    {
        if (T.race("METRIC"))
            T.race("METRIC", "GuiMetric.GuiMetric(): private constructor called.");
    }

    /**
     *   Checks whether values of the given metric can be converted into other metrics.
     *   @return boolean - true if the metric is convertible
     */
    @Override
    public boolean isConvertible(int inMetric)
    {
        // These metrics have no fixed cell size, so values in them cannot be converted. TABLE and
        // PERCENTAGE also reach the error branch of the cell size lookups.
        if ( inMetric == TABLE ||
             inMetric == PERCENTAGE ||
             inMetric == IMPLICIT )
            return false;
        else
            return true;
    }

   /**
    * Calculates the cell scales of all metrics from the current font dimensions.
    */
    @Override
    public void initializeMetric()
    {
        // This must run before any cell size or conversion is used, because the scaled fields
        // start at -1.
        calcMetricCellScales();
        if (T.race("METRIC"))
        {
            T.race("METRIC", "GuiMetric.initializeMetric(): cell scales initialized.");
            T.race("METRIC", getMetricInfo());
        }
    }



    /**
     * Get the base metric scale.
     * You have to devide each dimenstion (postion, width or height) with this value to get the pixel size.
     * @return the metric scale
     */
    @Override
    public int getScale() {
        // A scaled value of 7000 therefore means 7 px.
        return mMetricBase;
    }

    /**
     * Get the base metric scale for the given costum metric that could contain different scaling.
     * You have to devide each dimenstion (postion, width or height) with this value to get the pixel size.
     * 
     * This implementation is a simple stub that returns the base metric scale.
     * 
     * @return the resulting metric scale for the given costum metric
     */
    @Override
    public int getScale(CustomMetricI cm) {
        // The custom metric is ignored, so every metric shares the same scale.
        return getScale();
    }

    /** Gets the cell height in pixels for the given metric.
        If a custom metric is given, its base sizes are used instead of the global ones.
        Non scalable metrics like table or percentage are not allowed and will cause errors.
        The scaled value is divided by the metric base without rounding.
      */
    @Override
    public int getCellHeight(CustomMetricI cm, int metric)
    {
        int retVal = getScaledCellHeight(cm, metric);
        // Integer division truncates, so a scaled height of 19002 gives 19 px.
        return retVal / mMetricBase;
    }

    /**
     * Get table base height.
     * 
     * @param cm the metric
     * @return the table base height
     */
    @Override
    public int getTableBaseHeight(CustomMetricI cm)
    {
        return getScaledTableBaseHeight(cm) / mMetricBase;
    }

    /**
     * Get table base height.
     * 
     * @return the table base height
     */
    @Override
    public int getTableBaseHeight()
    {
        return getTableBaseHeight(null);
    }


    /**
     * Get table row height.
     * 
     * @param cm the metric
     * @return the table row height
     */
    @Override
    public int getTableRowHeight(CustomMetricI cm)
    {
        return getScaledTableRowHeight(cm) / mMetricBase;
    }

    /**
     * Get table row height.
     * 
     * @return the table row height
     */
    @Override
    public int getTableRowHeight()
    {
        return getTableRowHeight(null);
    }

    /**
     * Get the cell height.
     * 
     * @param metric the metric
     * @return the cell height
     */
    @Override
    public int getCellHeight(int metric)
    {
        return getCellHeight((CustomMetricI) null, metric);
    }

    /**
     * Get the cell width.
     * 
     * @param cm the metric
     * @param metric the metric
     * @return the cell width
     */
    @Override
    public int  getCellWidth (CustomMetricI cm, int metric)
    {
        // This truncates like getCellHeight, so 7999 gives 7 px.
        int retVal = getScaledCellWidth(cm, metric);
        return retVal / mMetricBase;
    }

    /**
     * Get the cell width.
     * 
     * @param metric the metric
     * @return the cell width
     */
    @Override
    public int  getCellWidth (int metric)
    {
        return getCellWidth ((CustomMetricI) null, metric);
    }

    @Override
    public Dimension getCellDimension (CustomMetricI cm, int metric)
    {
        // Both sides truncate to whole pixels; use getScaledCellDimension when the fractions
        // matter.
        int width  = getScaledCellWidth(cm, metric)/mMetricBase;
        int height = getScaledCellHeight(cm, metric)/mMetricBase;
        return new Dimension(width, height);
    }

    /** Gets the cell dimension multiplied by the metric base, for exact layout. */
    @Override
    public Dimension getScaledCellDimension (CustomMetricI cm, int metric)
    {
        int width  = getScaledCellWidth(cm,metric);
        int height = getScaledCellHeight(cm,metric);
        return new Dimension(width,height);
    }

    @Override
    public Dimension getCellDimension(int metric)
    {
        return getCellDimension((CustomMetricI)null, metric);
    }

    @Override
    public Dimension getScaledCellDimension(int metric)
    {
        return getScaledCellDimension((CustomMetricI)null, metric);
    }

    @Override
    public int convertX(CustomMetricI cm, int x, int in, int out)
    {
        if (in==out)
            return x;
        else
        {
            // Positions truncate toward zero instead of rounding. Ten dynpro columns with a cell
            // width of 7000 convert to 10*7000/1000 = 70 px.
            long win = getScaledCellWidth(cm, in);
            long wout = getScaledCellWidth(cm, out);
            // The operands are widened to long so that x*win cannot overflow int before the
            // division.
            long value = x;
            return (int)(value*win/wout);
        }
    }

    /**
     * Convert x coord from one metric to another.
     * 
     * @param x the x coord
     * @param in the metric
     * @param out the metric
     * @return the converted x value
     */
    @Override
    public int convertX(int x, int in, int out)
    {
        return convertX((CustomMetricI)null, x, in, out);
    }


    @Override
    public int convertY(CustomMetricI cm, int y, int in, int out)
    {
        if (in==out)
            return y;
        else
        {
            // Positions truncate toward zero, as in convertX.
            long win = getScaledCellHeight(cm, in);
            long wout = getScaledCellHeight(cm, out);
            long value = y;
            return (int)(value*win/wout);
        }
    }

    /**
     * Convert y coord from one metric to another.
     * 
     * @param y the y coord
     * @param in the metric
     * @param out the metric
     * @return the converted y value
     */
    @Override
    public int convertY(int y, int in, int out)
    {
        return convertY((CustomMetricI)null, y, in, out);
    }




    @Override
    public int convertWidth(CustomMetricI cm, int width, int in, int out)
    {
        if (in==out)
            return width;
        else
        {
            // Sizes are rounded to the nearest unit, unlike positions.
            long w = width;
            long win = getScaledCellWidth(cm, in);
            long wout = getScaledCellWidth(cm, out);
            long scale = mMetricBase;
            long halfscale = mMetricBaseHalf;
            // The extra scale factor keeps three decimal places before the +500 rounding. For 5 px
            // to a dynpro cell width of 7000: 5*1000*1000/7000 = 714, and (714+500)/1000 = 1
            // column.
            long retVal = ((w * win * scale / wout) + halfscale) / scale;
            return (int)retVal;
        }
    }

    /**
     * Convert width from one metric to another.
     * 
     * @param width the width
     * @param in the metric
     * @param out the metric
     * @return the converted width value
     */
    @Override
    public int convertWidth(int width, int in, int out)
    {
        return convertWidth((CustomMetricI)null, width, in, out);
    }

    @Override
    public int convertHeight(CustomMetricI cm, int height, int in, int out)
    {
        if (in==out)
            return height;
        else
        {
            long h = height;
            long hin = getScaledCellHeight(cm, in);
            long hout = getScaledCellHeight(cm, out);
            long scale = mMetricBase;
            long halfscale = mMetricBaseHalf;
            // The rounding matches convertWidth, applied to cell heights.
            long retVal = ((h * hin * scale / hout) + halfscale) / scale;
            return (int)retVal;
        }
    }

    /**
     * Convert height from one metric to another.
     * 
     * @param height the height
     * @param in the metric
     * @param out the metric
     * @return the converted height value
     */
    @Override
    public int convertHeight(int height, int in, int out)
    {
        return convertHeight((CustomMetricI)null, height, in, out);
    }


    @Override
    public GuiRectangle convertMetric(CustomMetricI cm, GuiRectangle rect, int in, int out)
    {
         // GuiRectangle's are special, position and size must be converted separately!
         if (isConvertible(in) && isConvertible(out))
         {
             // Position uses the truncating convertX/convertY, while width and height use the
             // rounding size conversions.
             return new GuiRectangle(convertX(cm, rect.x, in, out),
                                   convertY(cm, rect.y, in, out),
                                   convertWidth(cm, rect.width, in, out),
                                   convertHeight(cm, rect.height, in, out), out);
         }
         else
             return rect;
    }

    /**
     * Convert metric.
     * 
     * @param rect the rectangle
     * @param in the metric
     * @param out the metric
     * @return the converted metric
     */
    @Override
    public GuiRectangle convertMetric(GuiRectangle rect, int in, int out)
    {
        return convertMetric((CustomMetricI)null, rect, in, out);
    }

    /** Convert point by converting each coord.*/
    @Override
    public GuiPoint convertMetric (CustomMetricI cm, GuiPoint point, int in, int out)
    {
        // If either metric cannot be converted, the same point object is returned with its metric
        // unchanged.
        if (isConvertible(in) && isConvertible(out))
        {
            // Both coordinates go through the rounding size conversions, not convertX/convertY.
            return new GuiPoint(convertWidth(cm, point.x, in, out),
                                convertHeight(cm, point.y, in, out), out);
        }
        else
        {
            return point;
        }
    }


    /**
     * Convert point by converting each coord.
     * 
     * @param point the point
     * @param in the metric
     * @param out the metric
     * @return the converted point
     */
    @Override
    public GuiPoint convertMetric(GuiPoint point, int in, int out)
    {
        return convertMetric((CustomMetricI)null, point, in, out);
    }


    /**
    <code>getGlobalMetric</code> simply returns a handle to the metric singleton.

    @return  handle to the global metric as <code>GuiMetricI</code>
    */
    public static GuiMetricI getGlobalMetric()
    {
        // This is the same instance that getFunctions returns.
        return MetricSingleton.INSTANCE.mInstance;
    }


    /**
    <code>getFunctions</code> simply returns a handle to the metric functions instance.

    @return  handle to the global metric as <code>GuiMetricFunctionsI</code>
    */
    public static GuiMetricFunctionsI getFunctions()
    {
        return MetricSingleton.INSTANCE.mInstance;
    }

    // ----- private method area ------------------------------------------------------------

    /** Gets the table base height scaled */
    private int getScaledTableBaseHeight(CustomMetricI cm)
    {
        // Without a custom metric this equals the dynpro cell height. A custom height is given in
        // whole pixels and is scaled here.
        int result = (cm==null)?(mDynproFontHeight+mDynproVerticalPad):(mMetricBase*cm.getCustomTableBaseHeight());
        return result;
    }

    /** Gets the table row height scaled */
    private int getScaledTableRowHeight(CustomMetricI cm)
    {
        // Without a custom metric the row height equals the base height.
        int result = (cm==null)?(mDynproFontHeight+mDynproVerticalPad):(mMetricBase*cm.getCustomTableRowHeight());
        return result;
    }

    /** Gets the cell height scaled */
    private int getScaledCellHeight (CustomMetricI cm, int metric)
    {
        // PIXEL and IMPLICIT keep this value of 1 px. An invalid metric also falls through to it
        // after the error is logged.
        int result = mMetricBase;
        switch (metric)
        {
            case IMPLICIT:
            case PIXEL:
                break;
            case MILLIMETER:
                // This gives pixels per millimetre times 1000. At 96 dpi, 96000/25.4 = 3779.5,
                // which the cast truncates to 3779.
                result = (int)(mMetricBase * GuiSystem.getScreenResolution() / 25.4);
                break;
            case DYNPRO:
                // Custom sizes are whole pixels, so they are multiplied by the base. LIST, SIZE_X,
                // SIZE_M and LENGTH ignore the custom metric.
                result = (cm==null)?(mDynproCellHeight):(mMetricBase*cm.getCustomBaseHeight());
                if (T.race("HORIZON"))
                    T.race("HORIZON","GuiMetric.getScaledCellHeight() DYNPRO: result="+result);
                break;
            case PERSONAS:
                // Without a custom metric PERSONAS uses the full dynpro cell. With one, it uses
                // one eighth of the custom base.
                result = (cm==null)?(mDynproCellHeight):(mMetricBase*cm.getCustomBaseHeight()/8);
                break;
            case LIST:
                result = mListCellHeight;
                break;
            case CONTROL:
                // The control cell is one eighth of the base cell, matching mControlCellHeight.
                result = (cm==null)?(mControlCellHeight):(mMetricBase*cm.getCustomBaseHeight()/8);
                break;
            case SIZE_X:
                // SIZE_X and SIZE_M return the same value for height and width.
                result = mXHeight;
                break;
            case SIZE_M:
                result = mMWidth;
                break;
            case LENGTH:
                result = mLength;
                break;
            case CHARACTER:
                result = (cm==null)?(mCharacterCellHeight):(mMetricBase*cm.getCustomBaseHeight());
                break;
            default:
                // The method does not throw: the caller receives mMetricBase, as for PIXEL.
                T.raceError("invalid metric " + metric + " GuiMetric.getScaledCellHeight()");
                Thread.dumpStack();
        }
        return result;
    }

    /** Gets the cell width scaled */
    private int getScaledCellWidth (CustomMetricI cm, int metric)
    {
        int result = mMetricBase;
        switch (metric)
        {
            case IMPLICIT:
            case PIXEL:
                break;
            case MILLIMETER:
                result = (int)(mMetricBase * GuiSystem.getScreenResolution() / 25.4);
                break;
            case DYNPRO:
                // The width cases mirror getScaledCellHeight, using the width values of the custom
                // metric.
                result = (cm==null)?(mDynproCellWidth):(mMetricBase*cm.getCustomBaseWidth());
                break;
            case PERSONAS:
                result = (cm==null)?(mDynproCellWidth):(mMetricBase*cm.getCustomBaseWidth()/8);
                break;
            case LIST:
                result = mListCellWidth;
                break;
            case CONTROL:
                result = (cm==null)?(mControlCellWidth):(mMetricBase*cm.getCustomBaseWidth()/8);
                break;
            case SIZE_X:
                result = mXHeight;
                break;
            case SIZE_M:
                result = mMWidth;
                break;
            case LENGTH:
                result = mLength;
                break;
            case CHARACTER:
                result = (cm==null)?(mCharacterCellWidth):(mMetricBase*cm.getCustomBaseWidth());
                break;
            default:
                T.raceError("invalid metric " + metric + " GuiMetric.getScaledCellWidth()");
                Thread.dumpStack();
        }
        return result;
    }

    /** Loads the dimension of the given font. Internal. */
    private void calcFontCell(int fontIndex)
    {
        // Fills one slot of mDimensions. Valid indices are 0 to 10.
        mDimensions[fontIndex] = FontInfo.getFontDimension(fontIndex);
    }

    /**
     * Derives all scaled cell sizes (px*1000) from the font dimensions. The order matters: fonts
     * first, then padding, then the clamp, and the cells last, because each step reads the one
     * before it.
     */
    private void calcMetricCellScales()
    {
        // The minimum heights are scaled values: 15 px for lists and 19 px for dynpro cells.
        int minListHeight     = 15000;
        int minDynproHeight   = 19000;

        // The bound must stay equal to the length of mDimensions. Only slots 0, 1 and 2 are read
        // below.
        for (int index=0; index < 11; index++)
            calcFontCell(index);

        // Slot 1 is the main font. Dynpro and list sizes depend on it alone.
        int mainFontHeight = mDimensions[1].height;
        int mainFontWidth  = mDimensions[1].width;

        mListFontWidth    = mainFontWidth * mMetricBase;
        mListFontHeight   = mainFontHeight * mMetricBase;
        mDynproFontWidth  = mListFontWidth;
        // The dynpro sizes are copied before the list height is raised to its minimum, so that
        // clamp does not reach them.
        mDynproFontHeight = mListFontHeight;

        // The character cell must fit the largest of the three fonts 0, 1 and 2 in each direction.
        mCharacterFontWidth  = mMetricBase * Math.max(mDimensions[1].width,
                                            Math.max(mDimensions[0].width, mDimensions[2].width));
        mCharacterFontHeight = mMetricBase * Math.max(mDimensions[1].height,
                                            Math.max(mDimensions[0].height, mDimensions[2].height));

        mXHeight = mMetricBase * FontInfo.getEXHeight (3);
        mMWidth  = mMetricBase * FontInfo.getEMWidth (3);
        mLength  = mMetricBase * FontInfo.getLength (3);

        mDynproHorizontalPad = 0;
        mListHorizontalPad   = 0;
        mCharacterHorizontalPad = 0;

        mListVerticalPad   = mMetricBase;   // default vertical padding of one pixel
        // Vertical padding is set here to 7/10 of the font height.
        mDynproVerticalPad = (mDynproFontHeight*7)/10 + mMetricBaseHalf; // +500 == round
        mDynproVerticalPad = (int)(mDynproVerticalPad/mMetricBase)*mMetricBase; // rounded to whole pixels
        // vertical padding of 3 pixels for characters
        mCharacterVerticalPad = 3 * mMetricBase;
        /* If the dynpro cell is below the minimum height then enlarge the vertical padding */
        if (mDynproFontHeight+mDynproVerticalPad < minDynproHeight)
        {
            mDynproVerticalPad += 2 * (int)Math.round((minDynproHeight-(mDynproFontHeight+mDynproVerticalPad))/2 + 0.5);
        }
        if (T.race("HORIZON"))
            T.race("HORIZON", "GUIMetric.calcMetricCellScales() mDynproVerticalPad=" + mDynproVerticalPad);
        // This clamp only affects lists, because the dynpro height was already copied.
        mListFontHeight = Math.max(mListFontHeight,minListHeight);

        mDynproCellHeight   = mDynproFontHeight +   mDynproVerticalPad;
        mDynproCellWidth    = mDynproFontWidth +    mDynproHorizontalPad;
        // mMetricBase/8 = 125, so a control cell is one eighth of a main font cell. An 8x16 font
        // gives 1000 by 2000, which is 1 by 2 px.
        mControlCellHeight  = (mDimensions[1].height)*(mMetricBase / 8);
        mControlCellWidth   = (mDimensions[1].width) *(mMetricBase / 8);
        mListCellHeight     = mListFontHeight +     mListVerticalPad;
        mListCellWidth      = mListFontWidth +      mListHorizontalPad;
        mCharacterCellHeight = mCharacterFontHeight + mCharacterVerticalPad;
        mCharacterCellWidth  = mCharacterFontWidth +  mCharacterHorizontalPad;
    }

    /**
     * This method creates a string with the font and metric information
     * to be printed.
     *
     * @return String - format information
     */
    public String getMetricInfo()
    {
        // The fonts are listed in the order the metric uses them: the main font first, then the
        // other two fonts of the character cell.
        int[] fontList={1, 0, 2};
        StringBuilder sb = new StringBuilder();
        sb.append("Font metric summary\n");
        sb.append("============================================================\n");
        FontMetrics fontMetric = null;
        Font font = null;
        for (int index=0; index < fontList.length; index++)
        {
            font = FontInfo.getFont(fontList[index]);
            // The anonymous component is used only to obtain FontMetrics for the font.
            fontMetric = new JComponent(){}.getFontMetrics(font);
            sb.append("Font       : ").append(String.valueOf(font)).append("\n");
            sb.append("Height     : ").append(fontMetric.getHeight()).append("\n");
            sb.append("Ascent     : ").append(fontMetric.getAscent()).append("\n");
            sb.append("Descent    : ").append(fontMetric.getDescent()).append("\n");
            sb.append("Leading    : ").append(fontMetric.getLeading()).append("\n");
            sb.append("MaxAdvance : ").append(fontMetric.getMaxAdvance()).append("\n");
            sb.append("MaxAscent  : ").append(fontMetric.getMaxAscent()).append("\n");
            sb.append("MaxDescent : ").append(fontMetric.getMaxDescent()).append("\n");
            sb.append("------------------------------------------------------------\n");
        }
        // The values are scaled by mMetricBase. The character and SIZE_* values are not listed.
        sb.append("Our own metric values are as follows [px/1000]:\n");
        sb.append("------------------------------------------------------------\n");
        sb.append("dynproFontWidth     :").append(mDynproFontWidth).append("\n");
        sb.append("dynproFontHeight    :").append(mDynproFontHeight).append("\n");
        sb.append("dynproHorizontalPad :").append(mDynproHorizontalPad).append("\n");
        sb.append("dynproVerticalPad   :").append(mDynproVerticalPad).append("\n");
        sb.append("dynproCellWidth     :").append(mDynproCellWidth).append("\n");
        sb.append("dynproCellHeight    :").append(mDynproCellHeight).append("\n");
        sb.append("listFontWidth       :").append(mListFontWidth).append("\n");
        sb.append("listFontHeight      :").append(mListFontHeight).append("\n");
        sb.append("listHorizontalPad   :").append(mListHorizontalPad).append("\n");
        sb.append("listVerticalPad     :").append(mListVerticalPad).append("\n");
        sb.append("listCellWidth       :").append(mListCellWidth).append("\n");
        sb.append("listCellHeight      :").append(mListCellHeight).append("\n");
        sb.append("controlCellWidth    :").append(mControlCellWidth).append("\n");
        sb.append("controlCellHeight   :").append(mControlCellHeight).append("\n");
        sb.append("============================================================\n");
        return sb.toString();
    }

}
