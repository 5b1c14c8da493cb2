/*
 * Caches the layout values of one Web Dynpro grid or matrix cell: spans, alignment, size with
 * percent flags, padding strings, background design and vertical gutter. The fields are public and
 * are meant to be read directly. initLayoutMembers always resets them to defaults first, then
 * copies values from the superclass's mWdpConstraints when it is GridData or MatrixData. Any other
 * type, or null, leaves the defaults in place. toString dumps the cached values for tracing.
 */
package com.sap.platin.wdp.layout;

import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.CellHAlign;
import com.sap.platin.wdp.api.Standard.CellVAlign;
import com.sap.platin.wdp.api.Standard.LayoutCellDesign;
import com.sap.platin.wdp.api.Standard.LayoutCellSeparator;
import com.sap.platin.wdp.control.Standard.GridData;
import com.sap.platin.wdp.control.Standard.MatrixData;
import com.sap.platin.wdp.control.Standard.MatrixHeadData;
import com.sap.platin.wdp.util.WdpMetric;

/**
 * Layout constraints taken from grid data or matrix data.
 */
public class WdpGridConstraints
    extends                 WdpDefaultConstraints
{
    // ---- members -------------------------------------------------------------------
    public int                          mColSpan;
    /**
     * Only GridData supplies a row span, so matrix cells keep 1.
     */
    public int                          mRowSpan;
    /**
     * The corrected spans are reset to 1, and nothing in this class gives them any other value.
     */
    public int                          mCorRowSpan;
    public int                          mCorColSpan;
    public CellHAlign                   mHAlign;
    public CellVAlign                   mVAlign;
    /**
     * mHeight and mWidth hold only the numeric part of the size string; mHPercent and mWPercent
     * tell whether that number is a percentage.
     */
    public int                          mHeight;
    public int                          mWidth;
    public boolean                      mHPercent;
    public boolean                      mWPercent;
    public String                       mPaddingTop;
    public String                       mPaddingBottom;
    public String                       mPaddingLeft;
    public String                       mPaddingRight;
    public CellBackgroundDesign         mCellDesign;
    public LayoutCellSeparator          mVGutter;
    /**
     * Set to true only when the matrix constraint is a MatrixHeadData.
     */
    public boolean                      mHeadData;


    // ---- construction --------------------------------------------------------------
    /**
     * Constructor
     */
    public WdpGridConstraints()
    {
        super(false);
        // Ensures that the fields hold defaults before any constraint object is attached.
        resetConstraintValues();
    }


    // ---- reset cached parameter values ---------------------------------------------
    /**
     * Resets previously cached parameter values to default
     */
    protected void resetConstraintValues()
    {
        // The defaults are span 1, begin-of-line and baseline alignment, size 0 that is not a
        // percentage, empty paddings, and no design or gutter.
        mColSpan = 1;
        mRowSpan = 1;
        mCorColSpan = 1;
        mCorRowSpan = 1;

        mHAlign  = CellHAlign.BEGINOFLINE;
        mVAlign  = CellVAlign.BASELINE;
        mHeight  = 0;
        mHPercent = false;
        mWidth  = 0;
        mWPercent = false;

        mPaddingTop = "";
        mPaddingBottom = "";
        mPaddingLeft = "";
        mPaddingRight = "";

        mCellDesign = null;
        mVGutter    = null;

        mHeadData = false;
    }

    // ---- abstract methods ---------------------------------------------------------
    /**
     * Initializes cached constraint values
     */
    protected void initLayoutMembers()
    {
        // Resetting first means no value survives a change of constraint type. For example,
        // mVGutter and mHeadData from an earlier MatrixData do not remain once a GridData, which
        // sets neither, is attached.
        resetConstraintValues();

        if (mWdpConstraints == null)
          return;

        // synchronizing constraint attributes with WDP-dds
        if (mWdpConstraints instanceof GridData)
        {
            GridData constraints = (GridData)mWdpConstraints;
            String width    = constraints.getWdpWidth();
            String height   = constraints.getWdpHeight();

            mColSpan  = constraints.getWdpColSpan();
            mRowSpan  = constraints.getWdpRowSpan();

            mHAlign   = constraints.getWdpHAlign();
            mVAlign   = constraints.getWdpVAlign();
            // WdpMetric splits each size string into its value and its metric, and the metric sets
            // the percent flag.
            mHeight   = WdpMetric.getNonMetricValue(height);
            mWidth    = WdpMetric.getNonMetricValue(width);
            // metric 8 denotes a percentage value
            mHPercent = (WdpMetric.getMetric(height) == 8);
            mWPercent = (WdpMetric.getMetric(width) == 8);

            // Grid paddings are copied as the given strings, while matrix paddings are derived
            // from the cell design.
            mPaddingTop    = constraints.getWdpPaddingTop();;
            mPaddingBottom = constraints.getWdpPaddingBottom();;
            mPaddingLeft   = constraints.getWdpPaddingLeft();;
            mPaddingRight  = constraints.getWdpPaddingRight();;

            mCellDesign = constraints.getWdpCellBackgroundDesign();
        }
        else if (mWdpConstraints instanceof MatrixData)
        {
            MatrixData constraints = (MatrixData)mWdpConstraints;
            // derive the paddings from the cell design
            LayoutCellDesign design = constraints.getWdpCellDesign();

            // Worked cases: LPAD gives 2, 2, 4, 0 for top, bottom, left and right; LRPAD gives 2,
            // 2, 4, 4; PADLESS gives 0 on all four sides.
            mPaddingTop = (design != LayoutCellDesign.PADLESS) ? "2" : "0";
            mPaddingBottom = (design != LayoutCellDesign.PADLESS) ? "2" : "0";
            mPaddingLeft =  (   design == LayoutCellDesign.LPAD
                             || design == LayoutCellDesign.LRPAD) ? "4" : "0";
            mPaddingRight = (   design == LayoutCellDesign.RPAD
                             || design == LayoutCellDesign.LRPAD) ? "4" : "0";

            // fill some additional members common to both matrix data types
            String width    = constraints.getWdpWidth();
            String height   = constraints.getWdpHeight();

            mColSpan  = constraints.getWdpColSpan();
            // row span is not taken from matrix data

            mHAlign   = constraints.getWdpHAlign();
            mVAlign   = constraints.getWdpVAlign();
            mHeight   = WdpMetric.getNonMetricValue(height);
            mWidth    = WdpMetric.getNonMetricValue(width);
            mHPercent = (WdpMetric.getMetric(height) == 8);
            mWPercent = (WdpMetric.getMetric(width) == 8);

            mCellDesign = constraints.getWdpCellBackgroundDesign();
            // Only matrix data has a vertical gutter, so for grid cells it stays null.
            mVGutter = constraints.getWdpVGutter();
            // check if head data should be treated
            mHeadData = mWdpConstraints instanceof MatrixHeadData;
        }
    }

    public String toString()
    {
        // Lists most of the fields; mRowSpan, the corrected spans and mVGutter are not printed.
        return (   "WdpGridConstraint: "
                     + "   colSpan: "     + mColSpan
                     + "   hAlign: "      + mHAlign
                     + "   vAlign: "      + mVAlign
                     + "   height: "      + mHeight
                     + "   hPercent: "    + mHPercent
                     + "   width: "       + mWidth
                     + "   wPercent: "    + mWPercent
                     + "   hAlign: "      + mHAlign
                     + "   pTop: "        + mPaddingTop
                     + "   pBottom: "     + mPaddingBottom
                     + "   pLeft: "       + mPaddingLeft
                     + "   pRight: "      + mPaddingRight
                     + "   cell design:"  + (mCellDesign != null ? mCellDesign.stringValue() : null)
                     + "   head data: "   + mHeadData 
                  );
    }
}
