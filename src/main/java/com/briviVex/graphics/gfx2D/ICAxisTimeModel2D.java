/*
 * Models a time axis for a 2D chart whose scale values are millisecond timestamps, as setDefaults
 * shows by taking them from GregorianCalendar.getTime().getTime(). autoScale takes the data range,
 * lets autoScaleTimeUnit choose a date unit and step for the major and minor label cells, and can
 * widen the ends to whole units, keeping the widening in scaleMinOffset and scaleMaxOffset. The
 * painting, grid, hit-test and point-collecting methods then walk forward from scaleMin in
 * unit-sized steps from the shared dateTmp and map each time to pixels with scale(). Zoom state
 * (zoomValue, viewStartAt, dayWidth) is mirrored in a scroll bar, and scrollBarUpdate marks
 * programmatic changes so adjustmentValueChanged skips them. With automatic zoom off, dragging
 * across the label band sets a new view start and day width.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICStroke;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.text.format.ICFormatDate;
import com.briviVex.text.format.ICTextFormatFactory;
import com.briviVex.util.ICDate;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Adjustable;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Time-specific axis model: it replaces numeric tick handling with two ICAxisTimeLabel2D cells,
 * one for major units and one for minor units, and both cells are built with this model so they
 * can read its scaling state.
 */
public class ICAxisTimeModel2D
            extends ICAxisModel2D {

    /**
     * Stroke created per model from the axis's graphics environment in the constructor.
     */
    public ICStroke				strokeNowLine;

    /**
     * Factory for every date formatter here; the unit setters, autoScaleTimeUnit and getAxisLabel
     * call it without a null check, so it must be set, in the constructor or through
     * setTextFormatFactory, before they run.
     */
    protected ICTextFormatFactory		factoryTextFormat;
    /**
     * Major label cell; its dateformat chooses the major unit, and a null formatter or unit 9
     * makes painting, grid drawing and grid hit tests skip the major level.
     */
    protected ICAxisTimeLabel2D			tickCellMajor;
    /**
     * Minor label cell, handled like the major one; when it has a real unit it is preferred over
     * the major cell for snapping the scale ends in autoScale.
     */
    protected ICAxisTimeLabel2D			tickCellMinor;
    /**
     * Formatter used only to turn scaleMin, scaleMax, crossesAt and viewStartAt into strings and
     * back; it stays null when no factory was given, and the date string accessors need it
     * non-null.
     */
    protected ICFormatDate				dateformatTmp;
    /**
     * One ICDate shared by all unit begin, end and range queries, so every walk over time steps
     * goes through this single object.
     */
    protected ICDate					dateTmp;
    protected boolean					hasNowLine = false;
    /**
     * When true, autoScale snaps auto-scaled ends to unit boundaries and the major walks start at
     * the beginning of the unit that contains scaleMin.
     */
    protected boolean					hasCompleteTimeUnits = true;
    protected boolean					colorizeHolidays = true;
    /**
     * Pixels per day; -1 until autoScale with automatic zoom, setDayWidth or a zoom drag sets it.
     * updateDayWidth divides it by the fitted width to get the zoom factor.
     */
    protected double                    dayWidth = -1;
    /**
     * How far autoScale moved scaleMin down to a unit start (old minimum minus new minimum), so
     * scaleMin + scaleMinOffset is still the data minimum.
     */
    protected double                    scaleMinOffset = 0;
    /**
     * How far autoScale moved scaleMax up to a unit end (new maximum minus old maximum); the walks
     * stop at scaleMax - scaleMaxOffset, the data maximum.
     */
    protected double                    scaleMaxOffset = 0;
    /**
     * Count of minor units per cell or grid interval; 0 until setDefaults sets 1, and
     * autoScaleTimeUnit replaces it when the minor unit is auto-scaled.
     */
    protected int                       dateUnitStepMinor = 0;
    protected int                       dateUnitStepMajor = 0;

    /**
     * The factory is stored and the cells are built before setDefaults runs, because setDefaults
     * writes both cells' formatters and creates them only when a factory is present.
     */
    public ICAxisTimeModel2D(ICAxis2D axis,ICTextFormatFactory textFormatFactory) {
        super(axis);
        this.strokeNowLine = axis.getEnvGfx().createStroke();
        this.factoryTextFormat = textFormatFactory;
        // With a null factory dateformatTmp stays null until setTextFormatFactory fills it.
        if (textFormatFactory != null)
            this.dateformatTmp = textFormatFactory.createDate(4,1);
        this.dateTmp = new ICDate();
        this.tickCellMajor = new ICAxisTimeLabel2D(axis,this);
        this.tickCellMinor = new ICAxisTimeLabel2D(axis,this);
        // The base class's axis line is turned off; paintAxis fills a band behind the labels
        // instead.
        this.paintAxisLine = false;
        setDefaults();
    }

    /** 
     * Sets the orientation of the labels in relation to the axis line
     * defined by the horizontal translation angle.
	 *
	 * @param orientation horizontal string orientation id
     */
    @Override
    public void setOrientation(int orientation) {
        // Both cells get the same orientation; the getter reads only the major cell, so the two
        // stay equal only when this setter is used.
        this.tickCellMajor.label.setOrientation(orientation);
        this.tickCellMinor.label.setOrientation(orientation);
    }

    /** 
     * Returns the current orientation of the labels in relation to the axis line
     * defined by the horizontal translation angle.
	 *
	 * @return orientation horizontal string orientation id
     */
    @Override
    public int getOrientation() { return this.tickCellMajor.label.getOrientation(); }

    /**
     * @return unit type from the current tickCellMajor
     */
    public int getUnitMajorCategory() { return (this.tickCellMajor.dateformat == null) ? 9 : this.tickCellMajor.dateformat.getDateUnit(); }

    /**
     * Replaces the major formatter with format 0 of the given unit; when autoScaleUnitMajor is
     * set, the next autoScaleTimeUnit call overwrites this choice.
     */
    public void setUnitMajorCategory(int unitType) {
        this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(unitType,0);
    }

    /**
     * @return format type from the current tickCellMajor
     */
    public int getUnitMajorCategoryFormat() { return (this.tickCellMajor.dateformat == null) ? -1 : this.tickCellMajor.dateformat.getDateUnitFormat(); }

    /**
     * Keeps the current major unit and swaps only its format; it does nothing while no major
     * formatter exists.
     */
    public void setUnitMajorCategoryFormat(int unitFormat) {
        if (this.tickCellMajor.dateformat != null)
            this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(this.tickCellMajor.dateformat.getDateUnit(),unitFormat);
    }

    /**
     * Sets unit and format of the major cell in one call, with the same override by auto unit
     * scaling.
     */
    public void setUnitMajorFormat(int unitType,int unitFormat) {
        this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(unitType,unitFormat);
    }

    /**
     * @return unit type from the current tickCellMinor
     */
    public int getUnitMinorCategory() { return (this.tickCellMinor.dateformat == null) ? 9 : this.tickCellMinor.dateformat.getDateUnit(); }

    /**
     * Minor counterpart of setUnitMajorCategory, with format 0 and the same override by
     * autoScaleTimeUnit when autoScaleUnitMinor is set.
     */
    public void setUnitMinorCategory(int unitType) {
        this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(unitType,0);
    }

    /**
     * @return format type from the current tickCellMinor
     */
    public int getUnitMinorCategoryFormat() { return (this.tickCellMinor.dateformat == null) ? -1 : this.tickCellMinor.dateformat.getDateUnitFormat(); }

     /**
      * Keeps the minor unit and changes only the format; a missing minor formatter makes this a
      * no-op.
      */
     public void setUnitMinorCategoryFormat(int unitFormat)
    {   if (this.tickCellMinor.dateformat != null)
            this.tickCellMinor.dateformat =
        this.factoryTextFormat.createDate(this.tickCellMinor.dateformat.getDateUnit(),unitFormat);
    }

    /**
     * Sets unit and format of the minor cell together.
     */
    public void setUnitMinorFormat(int unitType,int unitFormat) {
        this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(unitType,unitFormat);
    }

    /**
     * @return the number of time units covered by a single step
     * of the current tickCellMajor.
     */
    public int getUnitMajorCategoryStep() { return this.dateUnitStepMajor; }

    /**
     * A manual step stays in effect only while autoScaleUnitMajor is off, because
     * autoScaleTimeUnit writes this field too.
     */
    public void setUnitMajorCategoryStep(int step) { this.dateUnitStepMajor = step; }

    /**
     * @return the number of time units covered by a single step
     * of the current tickCellMinor.
     */
    public int getUnitMinorCategoryStep()
        { return this.dateUnitStepMinor; }

    /**
     * Same rule for the minor step and autoScaleUnitMinor.
     */
    public void setUnitMinorCategoryStep(int step) { this.dateUnitStepMinor = step; }

    public double getDayWidth()
	{ return dayWidth; }

	/**
	 * Storing a different width turns automatic zoom off, so later autoScale calls stop
	 * recomputing dayWidth; storing the same value leaves zoomAutomatic as it was.
	 */
	public void setDayWidth(double width)
	{   if (this.dayWidth != width) zoomAutomatic = false;
		this.dayWidth = width; }

    public double getScaleMax() { return this.scaleMax; }

    /**
     * Keeps the maximum above the minimum: with scaleMin 1000 and a requested max of 900, scaleMax
     * becomes 1100, a span of 100 ms.
     */
    public void setScaleMax(double max) {
        this.scaleMax = max;
        if (this.scaleMax <= this.scaleMin) this.scaleMax = this.scaleMin + 100;
    }

    public double getScaleMin() { return this.scaleMin; }

    /**
     * A new minimum at or above the maximum moves the maximum, not the minimum: min 2000 with max
     * 1500 gives max 2100.
     */
    public void setScaleMin(double min) {
        this.scaleMin = min;
        if (this.scaleMax <= this.scaleMin) this.scaleMax = this.scaleMin + 100;
    }

    /**
     * Sets the value of the zoom factor and updates
     * the scrolling bar if necessary.
     *
     * @param zoom the zoom factor
	 */
    public void setZoomValue(double zoom) {
        // Only a zoom above 1 re-picks the time units and rebuilds the scroll bar; at 1 or below
        // just zoomValue is stored below.
        if (zoom > 1.0)
            autoScaleTimeUnit(zoom);
        if(zoom > 1.0) {
            // The scroll bar's maximum is the plot extent in device units, and the visible part
            // and page step are that extent divided by the zoom: 800 device pixels at zoom 4 give
            // a maximum of 800 and a visible amount of 200.
            ICGfxEnvironment gfx = this.axis.getEnvGfx();
            // Raised so adjustmentValueChanged ignores the events the following setter calls may
            // fire; it is lowered again at the end of this block.
            this.scrollBarUpdate = true;
			switch (this.axis.direction) {
                case 0: {
                    this.scrollBar.setMaximum(gfx.toDev(this.axis.plotAreaD.getWidth()));
                    this.scrollBar.setVisibleAmount(
                        (int)Math.round(gfx.toDev(this.axis.plotAreaD.getWidth()) / zoom));
                    this.scrollBar.setBlockIncrement(
                        (int)Math.round(gfx.toDev(this.axis.plotAreaD.getWidth()) / zoom));
                    break; }
                case 1: {
                    this.scrollBar.setMaximum(gfx.toDev(this.axis.plotAreaD.getHeight()));
                    this.scrollBar.setVisibleAmount(
                        (int)Math.round(gfx.toDev(this.axis.plotAreaD.getHeight()) / zoom));
                    this.scrollBar.setBlockIncrement(
                        (int)Math.round(gfx.toDev(this.axis.plotAreaD.getHeight()) / zoom));
                    break; }
            }
            // Arrow clicks move the view by 5 scroll bar units whatever the zoom.
            this.scrollBar.setUnitIncrement(5);
            // zoomValue still holds the previous factor here, so this branch runs on the step from
            // unzoomed to zoomed: the view jumps to the data start scaleMin + scaleMinOffset.
            if (this.zoomValue <= 1.0) {
                this.viewStartAt = this.scaleMin + this.scaleMinOffset;
				switch (this.axis.direction) {
                    case 0: {
                        this.scrollBar.setOrientation(Adjustable.HORIZONTAL);
                        this.scrollBar.setValue(0);
                        break; }
                    case 1: {
                        // Vertical bars put the thumb at the end (maximum minus visible amount),
                        // because vertical scale() grows upward from the plot bottom.
                        this.scrollBar.setOrientation(Adjustable.VERTICAL);
                        this.scrollBar.setValue(this.scrollBar.getMaximum() - this.scrollBar.getVisibleAmount());
                        break; }
                }
            }
            else {
                // Already zoomed: the thumb keeps the current view start as a fraction of the
                // scale range. With range 0..1000, viewStartAt 250 and maximum 800, the value is
                // 200; vertically it is 800 - 200 - 200 = 400 at zoom 4.
                switch (this.axis.direction) {
                    case 0: {
                        this.scrollBar.setValue((int)Math.round(((this.viewStartAt - this.scaleMin) / (this.scaleMax - this.scaleMin)) *
                            this.scrollBar.getMaximum()));
                        break; }
                    case 1: {
                        this.scrollBar.setValue(this.scrollBar.getMaximum() - this.scrollBar.getVisibleAmount() -
                            (int)Math.round(((this.viewStartAt - this.scaleMin) / (this.scaleMax - this.scaleMin)) *
                            this.scrollBar.getMaximum()));
                        break; }
                }
            }
            this.scrollBarUpdate = false;
        }
        // Stored last so the check above could compare against the old factor.
        this.zoomValue = zoom;
    }

    /** 
     * Sets the point on the axis, the current viewing
     * region begins at.
     *
     * @param value unit value for the viewing point
     */
    public void setViewStartAt(double value) {
        // Clamps the start to the data span: with scaleMin 0, scaleMinOffset 50, scaleMax 1000 and
        // scaleMaxOffset 100, a request of 10 becomes 50 and a request of 950 becomes 900.
        this.viewStartAt = Math.max(this.scaleMin + this.scaleMinOffset, Math.min(this.scaleMax - this.scaleMaxOffset, value));
        // The scroll bar is updated only while zoomed, using the same fraction formula as
        // setZoomValue, under the same scrollBarUpdate guard.
        if (this.zoomValue > 1.0) {
            this.scrollBarUpdate = true;
			switch (this.axis.direction) {
                case 0: {
                    this.scrollBar.setValue((int)Math.round(((this.viewStartAt - this.scaleMin) / (this.scaleMax - this.scaleMin)) *
                        this.scrollBar.getMaximum()));
                    break; }
                case 1: {
                    this.scrollBar.setValue(this.scrollBar.getMaximum() - this.scrollBar.getVisibleAmount() -
                        (int)Math.round(((this.viewStartAt - this.scaleMin) / (this.scaleMax - this.scaleMin)) *
                        this.scrollBar.getMaximum()));
                    break; }
            }
            this.scrollBarUpdate = false;
        }
    }

    /**
     * @return hasNowLine
     */
    public boolean getHasNowLine() { return this.hasNowLine; }

    public void setHasNowLine(
    boolean b) { this.hasNowLine = b; }

    /**
     * @return hasCompleteTimeUnits
     */
    public boolean getHasCompleteTimeUnits() 
	{ return this.hasCompleteTimeUnits; }

    public void setHasCompleteTimeUnits(boolean b)
	{ this.hasCompleteTimeUnits = b; }

    public boolean getColorizeHolidays() { return this.colorizeHolidays; }

    public void setColorizeHolidays(boolean b) { this.colorizeHolidays = b; }

    /**
     * Returns the maximum date for the time axis.
     *
     * @return the maximum date value for the time axis
     */
    public String getScaleMaxDate() { return this.dateformatTmp.getDateString(this.scaleMax,50).replace(',','.'); }

    /**
     * Parses with format 50, the same format the getter prints; unlike setScaleMax it does not
     * move the maximum above the minimum.
     */
    public void setScaleMaxDate(String date) { this.scaleMax = this.dateformatTmp.parseDateString(date,50); }

    /**
     * Formats with the caller's format and without the comma to dot replacement done by the
     * single-argument getter.
     */
    public String getScaleMaxDate(int format) { return this.dateformatTmp.getDateString(this.scaleMax,format); }

    public void setScaleMaxDate(String date, int format) { this.scaleMax = this.dateformatTmp.parseDateString(date,format); }
    
    /**
     * Returns the minimum date for the time axis.
     *
     * @return the minimum date value for the time axis
     */
    public String getScaleMinDate() { return this.dateformatTmp.getDateString(this.scaleMin,50).replace(',','.'); }

    /**
     * Writes scaleMin directly, without the max adjustment done by setScaleMin.
     */
    public void setScaleMinDate(String date) { this.scaleMin = this.dateformatTmp.parseDateString(date,50); }

    public String getScaleMinDate(int format) { return this.dateformatTmp.getDateString(this.scaleMin,format); }

    public void setScaleMinDate(String date, int format) { this.scaleMin = this.dateformatTmp.parseDateString(date,format); }

    /** 
     * Date where the secondary axis crosses
     * the current axis.
     */
    public String getCrossesAtDate() { return this.dateformatTmp.getDateString(this.crossesAt,50).replace(',','.'); }

    /**
     * Parsed with format 50; autoScale overwrites crossesAt with scaleMin whenever axis.crosses is
     * 0.
     */
    public void setCrossesAtDate(String date) { this.crossesAt = this.dateformatTmp.parseDateString(date,50); }

    public String getCrossesAtDate(int format) { return this.dateformatTmp.getDateString(this.crossesAt,format); }

    public void setCrossesAtDate(String date, int format) { this.crossesAt = this.dateformatTmp.parseDateString(date,format); }

    /** 
     * Date the current viewing region begins at.
     */
    public String getViewStartAtDate() { return this.dateformatTmp.getDateString(this.viewStartAt,50).replace(',','.'); }

    /**
     * Writes viewStartAt directly, skipping the clamp and scroll bar update that setViewStartAt
     * performs.
     */
    public void setViewStartAtDate(String date) { this.viewStartAt = this.dateformatTmp.parseDateString(date,50); }

    public String getViewStartAtDate(int format) { return this.dateformatTmp.getDateString(this.viewStartAt,format); }

    public void setViewStartAtDate(String date,int format) { this.viewStartAt = this.dateformatTmp.parseDateString(date,format); }

    public ICAxisTimeLabel2D getUnitMajorLabels()
	{ return this.tickCellMajor; }

	public ICAxisTimeLabel2D getUnitMinorLabels()
	{ return this.tickCellMinor; }

	/**
	 * Returns the factory's date UI strings, so a factory must be set.
	 */
	public ICUIItemList getAxisLabel()
	{ return this.factoryTextFormat.getUIStringsDate(); }

	/**
     * Returns the text formatter for UI items.
     *
	 * @return current ICTextFormatFactory instance
     */
    public ICTextFormatFactory getTextFormatFactory()
	{ return this.factoryTextFormat; }

	/**
     * Sets the text formatter for UI items.
     *
	 * @param format a ICTextFormatFactory instance
     */
    public void setTextFormatFactory(ICTextFormatFactory format) {
        // Only missing formatters are created; ones already present stay as they are. The defaults
        // (3,1) for major and (4,0) for minor match setDefaults.
        this.factoryTextFormat = format;
        if (this.dateformatTmp == null)
            this.dateformatTmp = this.factoryTextFormat.createDate(4,1);
        if (this.tickCellMajor.dateformat == null)
            this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(3,1);
        if (this.tickCellMinor.dateformat == null)
            this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(4,0);
    }

    /**
     * Scales the given length according to the current zoom factor
     * and scaling parameter, e.g. range of minimal and maximal value
     * and orientation (horizontal or vertical).
     *
     * @param value value to scale
     * @return scaled value
     */
    public double scale(double length, double value) { return (length * this.zoomValue) / (this.scaleMax - this.scaleMin) * (value - this.viewStartAt); }

    /**
     * Pixel position of a time value: length * zoom / (scaleMax - scaleMin) * (value -
     * viewStartAt), offset from the plot's left edge, or measured up from its bottom for any
     * direction other than 0. Width 600, zoom 1, range 0..1,200,000 and view start 0 map 300,000
     * to left + 150; the int cast drops the fraction.
     */
    public int scale(double value) {
        switch (this.axis.direction) {
            case 0: return this.axis.plotArea.left + (int)this.scale(this.axis.plotArea.getWidth(),value);
            default: return this.axis.plotArea.bottom - (int)this.scale(this.axis.plotArea.getHeight(),value);
        }
    }

    /**
     * Descales the given length to a double value according to the current
     * zoom factor and scaling parameter, e.g. range of minimal and maximal value
     * and orientation (horizontal or vertical).
     *
     * @param value value to descale
     * @return descaled value
     */
    public double descale(double length, double value) { return value / ((length * this.zoomValue) / (this.scaleMax - this.scaleMin)); }

    /**
     * Inverse of scale(int): left + 150 in the example above gives viewStartAt + 150 / (600 /
     * 1,200,000) = 300,000; vertically the distance is taken up from the plot bottom.
     */
    public double descale(double value) {
        switch (this.axis.direction) {
            case 0: return this.viewStartAt + this.descale(this.axis.plotArea.getWidth(),value - this.axis.plotArea.left);
            default: return this.viewStartAt + this.descale(this.axis.plotArea.getHeight(),this.axis.plotArea.bottom - value);
        }
    }

    /**
     * Scales the current axis using either values from
     * the users model or auto-scaling when necessary.
     *
     * @param range min and max values of dataset
     * @param stacked passed on to the base class scaling
     */
    @Override
    public void autoScale(RangeD range,boolean stacked) {
        // The range is validated first; an empty range (min equals max) resets the defaults and
        // takes their span, so the later divisions by the span do not get zero.
        range.validate();
        if (range.min == range.max) {
            this.setDefaults();
			range.min = this.scaleMin;
            range.max = this.scaleMax;
        }
        // Double.MIN_VALUE and Double.MAX_VALUE are treated as unset ends and become 0 and 10000.
        if (range.min == Double.MIN_VALUE ||
            range.min == Double.MAX_VALUE) range.min = 0;
        if (range.max == Double.MIN_VALUE ||
            range.max == Double.MAX_VALUE) range.max = 10000;
        if (this.autoScaleMin)
            this.scaleMin = range.min;
        if (this.autoScaleMax)
            this.scaleMax = range.max;
        // With crosses 0 the crossing point follows the new minimum.
        if (this.axis.crosses == 0)
            this.crossesAt = this.scaleMin;

        /*
         * Determine the time units for the axis labels, then extend the auto-scaled ends
         * to complete time units and remember by how much each end was moved.
         */
        this.autoScaleTimeUnit(this.zoomValue);
		// Offsets are reset on every call so widening from an earlier call does not pile up.
		this.scaleMinOffset = 0;
		this.scaleMaxOffset = 0;
		// Snaps the minimum down to the start of a unit, using the minor unit unless it is missing
		// or 9, and the major unit otherwise. If getUnitBegin returns 1000 for a minimum of 1250,
		// scaleMin becomes 1000 and scaleMinOffset 250.
		if (this.autoScaleMin && this.hasCompleteTimeUnits) {
            this.scaleMinOffset = this.scaleMin;
            if (this.tickCellMinor.dateformat != null && this.tickCellMinor.dateformat.getDateUnit() != 9)
                this.scaleMin = this.dateTmp.getUnitBegin((long)this.scaleMin,this.tickCellMinor.dateformat.getDateUnit());
            else if (this.tickCellMajor.dateformat != null && this.tickCellMajor.dateformat.getDateUnit() != 9)
                this.scaleMin = this.dateTmp.getUnitBegin((long)this.scaleMin,this.tickCellMajor.dateformat.getDateUnit());
            // Offset is the old minimum minus the snapped one; with neither unit usable it stays
            // 0.
            this.scaleMinOffset -= this.scaleMin;
        }
        // Same snapping for the maximum, upward to a unit end: if getUnitEnd returns 2000 for
        // 1800, scaleMaxOffset becomes 200.
        if (this.autoScaleMax && this.hasCompleteTimeUnits) {
            this.scaleMaxOffset = this.scaleMax;
            if (this.tickCellMinor.dateformat != null && this.tickCellMinor.dateformat.getDateUnit() != 9)
                this.scaleMax = this.dateTmp.getUnitEnd((long)this.scaleMax,this.tickCellMinor.dateformat.getDateUnit());
            else if (this.tickCellMajor.dateformat != null && this.tickCellMajor.dateformat.getDateUnit() != 9)
                this.scaleMax = this.dateTmp.getUnitEnd((long)this.scaleMax,this.tickCellMajor.dateformat.getDateUnit());
		    this.scaleMaxOffset = this.scaleMax - this.scaleMaxOffset;
        }

        // The base class gets the range only after the ends have been snapped.
        super.autoScale(range,stacked);

		// With automatic zoom the day width follows the plot area size.
        if (this.zoomAutomatic) {
			switch (this.axis.direction) {
				case 0: this.dayWidth = this.axis.plotAreaD.getWidth() / ((this.scaleMax - this.scaleMaxOffset - this.scaleMin - this.scaleMinOffset) / (double)86400000); break;
				default: this.dayWidth = this.axis.plotAreaD.getHeight() / ((this.scaleMax - this.scaleMaxOffset - this.scaleMin - this.scaleMinOffset) / (double)86400000);	break; }
		}
    }

    /**
     * Set the time unit used for the tickCellMajor and 
     * tickCellMinor labels.
     *
     * @param zoom zoom factor
     */
    public void autoScaleTimeUnit(double zoom) {
        // Picks units from the span in view: range / zoom is compared with fixed thresholds, first
        // in days (range / 86,400,000) and then in milliseconds.
        double range = this.scaleMax - this.scaleMin;
		int years = 0, months = 0;
		// With manual zoom the span is measured from the crossing point to the maximum, with
		// crossesAt clamped to scaleMin and moved back to scaleMin when it lies at or beyond
		// scaleMax.
		if (this.zoomAutomatic == false) {
			double crossAt = Math.max(this.crossesAt,this.scaleMin);
			if (crossAt >= this.scaleMax)
				crossAt = this.scaleMin;
			range = this.scaleMax - crossAt;
		}
        // A non-positive span falls back to 4.32E10 ms, 500 days, which lands in the first branch
        // while zoom is below about 1.11.
        if (range <= 0) range = 4.32E10;
        // Branch thresholds in days scaled by zoom: above 450, 300, 70 and 10; then in ms: above
        // 86,400,000, 2.16E07, 3.6E06, 300,000 and 60,000; the rest goes to the last branch. Each
        // branch changes only the cells whose auto flag is set and takes the format from
        // getTimeFormatDefault.
        if ((range / 8.64E07) > 450 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(0,this.getTimeFormatDefault(0));
                // Major step is the span divided by 3.1536E11 ms (3650 days), at least 1: a
                // 7300-day span at zoom 1 gives step 2.
                this.dateUnitStepMajor = Math.max(1,(int)(range / (3.1536E11 * zoom)));
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(1,this.getTimeFormatDefault(1));
                // Minor step divides by 1.5552E11 ms (1800 days); above 4 (a 9000-day span gives
                // 5) the minor cell switches to unit 9 with step 1, which the painting code skips.
                this.dateUnitStepMinor = Math.max(1,(int)(range / (1.5552E11 * zoom)));
                if (this.dateUnitStepMinor > 4) {
                    this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(9,this.getTimeFormatDefault(9));
                    this.dateUnitStepMinor = 1;
                }
            }
        }
        else if ((range / 8.64E07) > 300 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(1,this.getTimeFormatDefault(1));
                this.dateUnitStepMajor = 1;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(2,this.getTimeFormatDefault(2));
                this.dateUnitStepMinor = 1;
            }
        }
        else if ((range / 8.64E07) > 70 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(2,this.getTimeFormatDefault(2));
                this.dateUnitStepMajor = 1;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(3,this.getTimeFormatDefault(3));
                // Minor step divides by 4.32E09 ms (50 days): a 100-day span at zoom 1 falls here
                // (100 > 70) and gets step 2.
                this.dateUnitStepMinor = Math.max(1,(int)(range / (4.32E09 * zoom)));
            }
        }
        else if ((range / 8.64E07) > 10 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(3,this.getTimeFormatDefault(3));
                this.dateUnitStepMajor = 1;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(4,this.getTimeFormatDefault(4));
                // Minor step divides by 8.64E08 ms (10 days): a 30-day span gets step 3.
                this.dateUnitStepMinor = Math.max(1,(int)(range / (8.64E08 * zoom)));
            }
        }
        else if (range > 8.64E07 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(4,this.getTimeFormatDefault(4));
                // Major step divides by 4.32E08 ms (5 days) and is 1 for spans below that at zoom
                // 1.
                this.dateUnitStepMajor = Math.max(1,(int)(range / (4.32E08 * zoom)));
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(5,this.getTimeFormatDefault(5));
                this.dateUnitStepMinor = Math.max(1,(int)(range / (4.32E07 * zoom)));
                // The minor step computed just above does not survive: it ends as 6 for spans
                // below 2.592E08 ms (3 days) and 12 otherwise, with no zoom factor in the test.
                if (range < 2.592E08)
                    this.dateUnitStepMinor = 6;
                else
                    this.dateUnitStepMinor = 12;
            }
        }
        else if (range > 2.16E07 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(5,this.getTimeFormatDefault(5));
                // Both cells use unit 5 here; the major cells group three units, the minor cells
                // one.
                this.dateUnitStepMajor = 3;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(5,this.getTimeFormatDefault(5));
                this.dateUnitStepMinor = 1;
            }
        }
        else if (range > 3.6E06 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(5,this.getTimeFormatDefault(5));
                this.dateUnitStepMajor = 1;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(6,this.getTimeFormatDefault(6));
                // Minor cells cover 30 units of unit 6 each.
                this.dateUnitStepMinor = 30;
            }
        }
        else if (range > 300000.0 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(6,this.getTimeFormatDefault(6));
                // The 1.8E06 ms (30 minute) test uses the raw span without the zoom factor: a
                // 20-minute span gives step 1, a 40-minute span step 5.
                if (range < 1.8E06)
                    this.dateUnitStepMajor = 1;
                else
                    this.dateUnitStepMajor = 5;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(7,this.getTimeFormatDefault(7));
                this.dateUnitStepMinor = 1;
            }
        }
        else if (range > 60000.0 * zoom) {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(6,this.getTimeFormatDefault(6));
                this.dateUnitStepMajor = 1;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(7,this.getTimeFormatDefault(7));
                // Minor cells cover 15 units of unit 7 each.
                this.dateUnitStepMinor = 15;
            }
        }
        else {
            if (this.autoScaleUnitMajor) {
                this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(7,this.getTimeFormatDefault(7));
                // Unzoomed thresholds again: spans below 15,000 ms give step 1, below 30,000 ms
                // step 2, else 5. The minor cell gets unit 9, so no minor level is drawn.
                if (range < 15000.0)
                    this.dateUnitStepMajor = 1;
                else if (range < 30000.0)
                    this.dateUnitStepMajor = 2;
                else
					this.dateUnitStepMajor = 5;
            }
			if (this.autoScaleUnitMinor) {
                this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(9,this.getTimeFormatDefault(9));
                this.dateUnitStepMinor = 1;
            }
		}
    }

	/**
	 * Used only with manual zoom: computes the pixels per day that fit the whole data span at zoom
	 * 1, and the zoom is the stored dayWidth divided by that. A fitted 100 and a dayWidth of 400
	 * give zoom 4.
	 */
	public void updateDayWidth() {
        if (this.zoomAutomatic)
            return;
		double dayWidth = 1;
		switch (this.axis.direction) {
            // Uses plotArea, while autoScale and the mouse zoom use plotAreaD.
            case 0: dayWidth = this.axis.plotArea.getWidth() / ((this.scaleMax - this.scaleMaxOffset - this.scaleMin - this.scaleMinOffset) / (double)86400000);
				break;
			case 1: dayWidth = this.axis.plotArea.getHeight() / ((this.scaleMax - this.scaleMaxOffset - this.scaleMin - this.scaleMinOffset) / (double)86400000);
				break;
		}
		// Goes through setZoomValue so the units are re-picked and the scroll bar is rebuilt.
		this.setZoomValue(this.dayWidth / dayWidth);
	}

    /**
     * Calculates the axis size from values held by its tickMarks, tick
     * labels, labels and grid lines. It's necessary to use exactly the
     * label strings that would be generated with the current scaling values
     * and user format.
     *
     * @param extent preferred size
     * @param extentOpposite preferred size on the opposite side
     */
    @Override
    public void getExtentAxis(Size extent,Size extentOpposite) {
        // The text extent is cached in extText and recomputed only when a component is -1;
        // horizontal orders 0-9 stack the cells' heights, orders 20-29 their widths, and other
        // orders add nothing.
        ICGfxEnvironment gfx = this.axis.getEnvGfx();
        Size extTmp1 = new Size(), extTmp2 = new Size();

        if (this.extText.cx == -1 || this.extText.cy == -1) {
            this.extText.cx = 0;
            this.extText.cy = 0;
            Size extUnitMajor = this.tickCellMajor.getPreferredSize();
            Size extUnitMinor = this.tickCellMinor.getPreferredSize();
            switch (this.axis.getAxisOrder()) {
                case 0:
                case 1:
                case 2:
                case 3:
				case 4:
                case 5:
				case 6:
                case 7:
				case 8:
                case 9: {
                    // Cells count here when they have a formatter, even with unit 9, unlike
                    // paintAxis which leaves unit 9 out.
                    if (this.tickCellMajor.dateformat != null)
                        this.extText.cy += extUnitMajor.cy;
                    if (this.tickCellMinor.dateformat != null)
                        this.extText.cy += extUnitMinor.cy;
                    break; }
                case 20:
                case 21:
                case 22:
                case 23:
				case 24:
                case 25:
				case 26:
                case 27:
				case 28:
                case 29: {
                    if (this.tickCellMajor.dateformat != null)
                        this.extText.cx += extUnitMajor.cx;
                    if (this.tickCellMinor.dateformat != null)
                        this.extText.cx += extUnitMinor.cx;
                    break; }
            }
        }
        // Each order puts the text extent on one side: the first and third groups grow extent, the
        // second and fourth extentOpposite. With zoom above 1 and no print preview, gfx.toLog(16)
        // is added on that side.
        switch (this.axis.getAxisOrder()) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8: {
                extTmp1.cy += this.extText.cy;
                if (this.zoomValue > 1 && !gfx.previewPrint)
                    extTmp1.cy += gfx.toLog(16);
                break; }
			case 1: 
            case 2: 
            case 5: 
			case 6:
            case 9: {
                extTmp2.cy += this.extText.cy;
                if (this.zoomValue > 1 && !gfx.previewPrint)
                    extTmp2.cy += gfx.toLog(16);
                break; }
            case 20:
            case 23:
            case 24:
            case 27:
            case 28: {
                extTmp1.cx += this.extText.cx;
                if (this.zoomValue > 1 && !gfx.previewPrint)
                    extTmp1.cx += gfx.toLog(16);
                break; }
            case 21:
            case 22:
            case 25:
            case 26:
            case 29: {
                extTmp2.cx += this.extText.cx;
                if (this.zoomValue > 1 && !gfx.previewPrint)
                    extTmp2.cx += gfx.toLog(16);
                break; }
        }
        // Combined with max so a larger extent from another contributor is kept.
        extent.cx = Math.max(extent.cx,extTmp1.cx);
        extent.cy = Math.max(extent.cy,extTmp1.cy);
        extentOpposite.cx = Math.max(extentOpposite.cx,extTmp2.cx);
        extentOpposite.cy = Math.max(extentOpposite.cy,extTmp2.cy);
    }

    /**
     * Time axes draw no tick marks.
     */
    @Override
    public int getExtentTickMark() { return 0; }

    /**
     * Time axes draw no tick marks.
     */
    @Override
    public int getTickLen() { return 0; }

    /**
     * Maps a unit code to its default format id; units 8, 9 and any code not listed get 12.
     */
    public int getTimeFormatDefault(int unit) {
        switch(unit) {
            case 0: return 0;
            case 1: return 3;
            case 2: return 3;
            case 3: return 12;
            case 4: return 18;
            case 5: return 11;
            case 6: return 11;
            case 7: return 15;
        }
        return 12;
    }

    /**
     * Reset to default configuration.
     */
    @Override
    public void setDefaults() {
        // Base defaults run first; formatters are made only when a factory exists, but both steps
        // are reset to 1 in any case.
        super.setDefaults();
        if (this.factoryTextFormat != null)
            this.tickCellMajor.dateformat = this.factoryTextFormat.createDate(3,1);
        this.dateUnitStepMajor = 1;
        if (this.factoryTextFormat != null)
            this.tickCellMinor.dateformat = this.factoryTextFormat.createDate(4,0);
        this.dateUnitStepMinor = 1;

        // The default range is two fixed calendar dates in the default time zone, turned into
        // epoch milliseconds; set() does not touch the millisecond field, which keeps its value
        // from when the calendar was created. Auto values and crossesAt follow the minimum.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getDefault());
        double dateNow;
        calendar.set(1999,0,1,0,0,0);
        dateNow = calendar.getTime().getTime();
        this.scaleMinAuto = dateNow;
        this.scaleMin = this.scaleMinAuto;
        this.crossesAtAuto = this.scaleMinAuto;
        this.crossesAt = this.scaleMinAuto;
        calendar.set(1999,5,1,0,0,0);
        dateNow = calendar.getTime().getTime();
        this.scaleMaxAuto = dateNow;
        this.scaleMax = this.scaleMaxAuto;
    }

    /**
     * Paints the axis line.
     *
     * @param gfx graphics device
     */
    public void paintAxis(ICGraphics gfx) {
        // Fills a band behind the label cells in the axis paint after the base painting; its
        // thickness is the sum of the preferred sizes of the cells whose unit is not 9.
        super.paintAxis(gfx);
        Insets rectAxis = new Insets(0,0,0,0);
        Size extUnitMajor = this.tickCellMajor.getPreferredSize();
        Size extUnitMinor = this.tickCellMinor.getPreferredSize();
		int textHeight = 0, textWidth = 0;
		if (this.tickCellMinor.dateformat != null && 
		    this.tickCellMinor.dateformat.getDateUnit() != 9) {
			textWidth += extUnitMinor.cx;
			textHeight += extUnitMinor.cy;
		}
		if (this.tickCellMajor.dateformat != null && 
		    this.tickCellMajor.dateformat.getDateUnit() != 9) {
			textWidth += extUnitMajor.cx;
			textHeight += extUnitMajor.cy;
		}
        // The order picks the band's side: the first group above the plot, the second below,
        // 20-series groups right or left. Orders 4, 5, 24 and 25 also draw a line where the
        // corresponding axis's crossing value lands; orders not listed leave an empty rectangle.
        switch (this.axis.getAxisOrder()) {
			case 0:
            case 3:
            case 7:
            case 8: {
                rectAxis.top = this.axis.plotAreaD.top - textHeight;
                rectAxis.left = this.axis.plotAreaD.left;
                rectAxis.bottom = this.axis.plotAreaD.top;
                rectAxis.right = this.axis.plotAreaD.right;
                break; }
            case 1:
            case 2:
            case 6: 
            case 9: {
                rectAxis.top = this.axis.plotAreaD.bottom;
                rectAxis.left = this.axis.plotAreaD.left;
                rectAxis.bottom = this.axis.plotAreaD.bottom + textHeight;
                rectAxis.right = this.axis.plotAreaD.right;
                break; }
            case 4: {
                int axisPos = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                // The crossing line is drawn only when strictly inside the plot, so it never
                // doubles a plot border.
                if (axisPos > this.axis.plotAreaD.top && axisPos < this.axis.plotAreaD.bottom) {
                    gfx.use(this.axis.stroke,ICGraphics.PAINT_NULL);
                    gfx.drawLine(this.axis.plotAreaD.left,axisPos,this.axis.plotAreaD.right,axisPos);
                }
                rectAxis.top = this.axis.plotAreaD.top - textHeight;
                rectAxis.left = this.axis.plotAreaD.left;
                rectAxis.bottom = this.axis.plotAreaD.top;
                rectAxis.right = this.axis.plotAreaD.right;
                break; }
            case 5: {
                int axisPos = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                if (axisPos > this.axis.plotAreaD.top && axisPos < this.axis.plotAreaD.bottom) {
                    gfx.use(this.axis.stroke,ICGraphics.PAINT_NULL);
                    gfx.drawLine(this.axis.plotAreaD.left,axisPos,this.axis.plotAreaD.right,axisPos);
                }
                rectAxis.top = this.axis.plotAreaD.bottom;
                rectAxis.left = this.axis.plotAreaD.left;
                rectAxis.bottom = this.axis.plotAreaD.bottom + textHeight;
                rectAxis.right = this.axis.plotAreaD.right;
                break; }
            case 20:
            case 23:
            case 27:
            case 28: {
                rectAxis.top = this.axis.plotAreaD.top;
                rectAxis.left = this.axis.plotAreaD.right;
                rectAxis.bottom = this.axis.plotAreaD.bottom;
                rectAxis.right = this.axis.plotAreaD.right + textWidth;
                break; }
            case 21: 
			case 22:
            case 26:
            case 29: {
                rectAxis.top = this.axis.plotAreaD.top;
                rectAxis.left = this.axis.plotAreaD.left - textWidth;
                rectAxis.bottom = this.axis.plotAreaD.bottom;
                rectAxis.right = this.axis.plotAreaD.left;
                break; }
            case 24: {
                int axisPos = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                if (axisPos > this.axis.plotAreaD.left && axisPos < this.axis.plotAreaD.right) {
                    gfx.use(this.axis.stroke,ICGraphics.PAINT_NULL);
                    gfx.drawLine(axisPos,this.axis.plotAreaD.top,axisPos,this.axis.plotAreaD.bottom);
                }
                rectAxis.top = this.axis.plotAreaD.top;
                rectAxis.left = this.axis.plotAreaD.right;
                rectAxis.bottom = this.axis.plotAreaD.bottom;
                rectAxis.right = this.axis.plotAreaD.right + textWidth;
                break; }
            case 25: {
                int axisPos = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                if (axisPos > this.axis.plotAreaD.left && axisPos < this.axis.plotAreaD.right) {
                    gfx.use(this.axis.stroke,ICGraphics.PAINT_NULL);
                    gfx.drawLine(axisPos,this.axis.plotAreaD.top,axisPos,this.axis.plotAreaD.bottom);
                }
                rectAxis.top = this.axis.plotAreaD.top;
                rectAxis.left = this.axis.plotAreaD.left - textWidth;
                rectAxis.bottom = this.axis.plotAreaD.bottom;
                rectAxis.right = this.axis.plotAreaD.left;
                break; }
        }
        // Fills with no stroke so the band has no outline.
        gfx.use(ICGraphics.STROKE_NULL,this.axis.paint);
        gfx.fillRect(rectAxis);
    }
	
    public void paintLabel(ICGraphics gfx) {}

    /**
     * Paints the major tick marks of the current axis
     * according to the scaling and user style parameters.
     *
     * @param gfx graphics device
     */
    public void paintTicksMajor(ICGraphics gfx) {
		// Major cells are placed with the minor cell's preferred size as extent while the minor
		// level is drawn, and with an empty Size otherwise; alignment to unit starts needs
		// hasCompleteTimeUnits and a real major unit.
		if (this.tickCellMajor.dateformat == null)
			return;
		boolean bOffset = this.hasCompleteTimeUnits && this.tickCellMajor.dateformat.getDateUnit() != 9;
		if (this.tickCellMinor.dateformat != null &&
		    this.tickCellMinor.dateformat.getDateUnit() != 9)
			this.paintTickCells(gfx,this.tickCellMajor,this.tickCellMinor.getPreferredSize(),this.dateUnitStepMajor,bOffset);
		else
			this.paintTickCells(gfx,this.tickCellMajor,new Size(),this.dateUnitStepMajor,bOffset);
    }

    /**
     * Paints the minor tick marks of the current axis
     * according to the scaling and user style parameters.
     *
     * @param gfx graphics device
     */
    public void paintTicksMinor(ICGraphics gfx) {
		// Minor cells start at scaleMin with no alignment; after autoScale snapped scaleMin to a
		// minor unit start this is already aligned.
		this.paintTickCells(gfx,this.tickCellMinor,new Size(),this.dateUnitStepMinor,false);
	}

	/**
	 * Walks from scaleMin up to the data maximum (scaleMax - scaleMaxOffset) and hands each
	 * interval to cell.paint; a missing formatter or unit 9 draws nothing.
	 */
	protected void paintTickCells(ICGraphics gfx,ICAxisTimeLabel2D cell,Size ext,int step,boolean offset) {
        if (cell.dateformat == null || cell.dateformat.getDateUnit() == 9)
            return;

		double timeStart = this.scaleMin, timeEnd = this.scaleMax - this.scaleMaxOffset, timeStep = 0;

        // Alignment moves the first cell back to the start of the unit that contains scaleMin, so
        // it may begin before the visible minimum.
        if (offset) {
            timeStart = this.dateTmp.getUnitBegin((long)timeStart,cell.dateformat.getDateUnit());
        }
		while (timeStart <= timeEnd) {
			// For units 3-7 one unit range at timeStart is multiplied by the step; any other unit
			// adds getUnitRange at timeStart step times. With a range of 1000 and step 3, both
			// give 3000.
			switch (cell.dateformat.getDateUnit()) {
				// For these units the range of one unit is multiplied by the step
				case 3:
				case 4:
				case 5:
				case 6:
				case 7: timeStep = step * this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit()); break;
				// Other units add up the range of each unit within the step
				default:
					timeStep = 0;
					for (int howMany = 0; howMany < step; howMany++)
						timeStep += this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit());
					break;
			}
			// The cell gets the interval start, its length and the step, so it can label the
			// interval [timeStart, timeStart + timeStep).
			cell.paint(gfx,ext,timeStart,timeStep,step);
            timeStart += timeStep;
		}
    }

    /**
     * Drawn only with major grid visible and a real major unit; the repeated null and unit checks
     * in bOffset always pass here.
     */
    public void paintGridMajor(ICGraphics gfx)
	{	if (this.axis.visibleGridMajor == true && this.tickCellMajor.dateformat != null &&
		    this.tickCellMajor.dateformat.getDateUnit() != 9) {
			boolean bOffset = this.hasCompleteTimeUnits &&
                this.tickCellMajor.dateformat != null && this.tickCellMajor.dateformat.getDateUnit() != 9;
            this.paintGridLines(gfx,this.tickCellMajor,this.axis.strokeGridMajor,this.dateUnitStepMajor,bOffset);
        }
    }

    /**
     * Minor grid lines start at scaleMin without alignment, like the minor cells.
     */
    public void paintGridMinor(ICGraphics gfx)
	{   if (this.axis.visibleGridMinor == true && this.tickCellMinor.dateformat != null &&
		    this.tickCellMinor.dateformat.getDateUnit() != 9)
            this.paintGridLines(gfx,this.tickCellMinor,this.axis.strokeGridMinor,this.dateUnitStepMinor,false);
	}

    // Speedometer and radar painting is not supported by the time axis.
    public void paintSpeedometerTicksMajor(ICGraphics gfx) { }

    public void paintSpeedometerTicksMinor(ICGraphics gfx) { }

    public void paintSpeedometerLabel(ICGraphics gfx) { }

    public void paintRadarTicksMajor(ICGraphics gfx) { }

    public void paintRadarTicksMinor(ICGraphics gfx) { }

    public void paintRadarLabel(ICGraphics gfx) { }

    public void paintRadarGridMajor(ICGraphics gfx) { }

    public void paintRadarGridMinor(ICGraphics gfx) { }

    /**
     * Adds the corner points of the plot edge the axis sits on; orders 4, 5, 24 and 25 add two
     * more points across the plot at the corresponding axis's crossing position.
     */
    public void getAxisPt(ICVectorPoint vecPt) {
        switch (this.axis.getAxisOrder()) {
            case 0:
            case 3:
            case 7:
            case 8: {
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.top));
                break; }
            case 1:
            case 2:
            case 6: 
            case 9: {
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.bottom));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.bottom));
                break; }
            case 4: {
                int crossesAt = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.left,crossesAt));
                vecPt.add(new Point(this.axis.plotAreaD.right,crossesAt));
                break; }
            case 5: {
                int crossesAt = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.bottom));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.bottom));
                vecPt.add(new Point(this.axis.plotAreaD.left,crossesAt));
                vecPt.add(new Point(this.axis.plotAreaD.right,crossesAt));
                break; }
            case 20:
            case 23:
            case 27:
            case 28: {
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.bottom));
                break; }
            case 21: 
			case 22:
            case 26:
            case 29: {
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.bottom));
                break; }
            case 24: {
                int crossesAt = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.right,this.axis.plotAreaD.bottom));
                vecPt.add(new Point(crossesAt,this.axis.plotAreaD.top));
                vecPt.add(new Point(crossesAt,this.axis.plotAreaD.bottom));
                break; }
            case 25: {
                int crossesAt = this.axis.axisCorresponds.scale(this.axis.axisCorresponds.getCrossesAt());
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.top));
                vecPt.add(new Point(this.axis.plotAreaD.left,this.axis.plotAreaD.bottom));
                vecPt.add(new Point(crossesAt,this.axis.plotAreaD.top));
                vecPt.add(new Point(crossesAt,this.axis.plotAreaD.bottom));
                break; }
        }
    }

    public void getLabelPt(ICVectorPoint vecPt,boolean isMajor) { }

    /**
     * Collects major grid positions with the same alignment rule as paintGridMajor, though without
     * checking grid visibility.
     */
    public void getGridMajorPt(ICVectorPoint vecPt) {
        boolean bOffset = this.hasCompleteTimeUnits &&
            this.tickCellMajor.dateformat != null && this.tickCellMajor.dateformat.getDateUnit() != 9;
        this.getGridLinesPt(this.tickCellMajor,vecPt,this.dateUnitStepMajor,bOffset);
    }

    /**
     * Minor grid points from scaleMin without alignment; a null minor formatter is not checked
     * here.
     */
    public void getGridMinorPt(ICVectorPoint vecPt)
    { this.getGridLinesPt(this.tickCellMinor,vecPt,this.dateUnitStepMinor,false); }

    /** 
     * Checks if a given position is over the current axis.
     *
     * @param point cursor position to check
     * @return <code>true</code> if axis was hit
     */
    public boolean isHitAxis(Point point) {
        // The hit area is the label band next to the plot, as thick as both cells' preferred sizes
        // whether or not they are drawn; orders 4/24 and 5/25 share the rectangles of their
        // groups.
        Size tcm = this.tickCellMajor.getPreferredSize();
        Size tcm_ = this.tickCellMinor.getPreferredSize();

		ICInsets rectAxis_ = new ICInsets(this.axis.plotAreaD);
        switch (this.axis.getAxisOrder()) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8: {
                rectAxis_.top -= (tcm.cy + tcm_.cy);
                rectAxis_.bottom = this.axis.plotAreaD.top;
                break; }
            case 1:
            case 2:
            case 5: 
			case 6:
            case 9: {
                rectAxis_.top = this.axis.plotAreaD.bottom;
                rectAxis_.bottom += (tcm.cy + tcm_.cy);
                break; }
            case 20:
            case 23:
            case 24:
            case 27:
            case 28: {
                rectAxis_.left = this.axis.plotAreaD.right;
                rectAxis_.right += (tcm.cx + tcm_.cx);
                break; }
            case 21: 
			case 22:
            case 25:
            case 26:
            case 29: {
                rectAxis_.left -= (tcm.cx + tcm_.cx);
                rectAxis_.right = this.axis.plotAreaD.left;
                break; }
        }
		if (rectAxis_.contains(point.x,point.y)) {
			// Selection 2 is what processMouseEvent and processMouseMotionEvent check before a
			// zoom drag.
			this.axis.setSelection(2);
			return true;
		}
        return false;
    }

    /** 
     * Checks if a given position is over a any
     * major grid tick.
     *
     * @param point cursor position to check
     * @return <code>true</code> if ticks were hit
     */
    public boolean isHitGridMajor(Point point) {
		// Same visibility and unit conditions as paintGridMajor, so hits are only reported for
		// lines that get drawn.
		if (this.axis.visibleGridMajor == true && this.tickCellMajor.dateformat != null &&
		    this.tickCellMajor.dateformat.getDateUnit() != 9) {
			boolean bOffset = this.hasCompleteTimeUnits &&
                this.tickCellMajor.dateformat != null && this.tickCellMajor.dateformat.getDateUnit() != 9;
            return this.isHitGridLine(this.tickCellMajor,point,this.dateUnitStepMajor,bOffset);
        }
        return false;
    }

    /** 
     * Checks if a given position is over a any
     * minor grid tick.
     *
     * @param point cursor position to check
     * @return <code>true</code> if ticks were hit
     */
    public boolean isHitGridMinor(Point point) {
		if (this.axis.visibleGridMinor == true && this.tickCellMinor.dateformat != null &&
		    this.tickCellMinor.dateformat.getDateUnit() != 9)
            return this.isHitGridLine(this.tickCellMinor,point,this.dateUnitStepMinor,false);
        return false;
    }

    public boolean isHitRadarLabel(Point point) { return false; }

    public boolean isHitRadarGridMajor(Point point) { return false; }

    public boolean isHitRadarGridMinor(Point point) { return false; }

    /**
     * Same walk as paintTickCells, drawing one line per interval. timeStep starts at 2 so the loop
     * is entered, and the loop stops once a step of 1 ms or less is computed.
     */
    protected void paintGridLines(ICGraphics gfx,ICAxisTimeLabel2D cell,ICStroke stroke,
        int step,boolean offset) {
        double timeStart = this.scaleMin, timeEnd = this.scaleMax - this.scaleMaxOffset, timeStep = 2;
        int posLast = 0, posNew = 0;
        if (offset) {
            timeStart = this.dateTmp.getUnitBegin((long)timeStart,cell.dateformat.getDateUnit());
        }
        while (timeStart <= timeEnd && timeStep > 1) {
            switch (cell.dateformat.getDateUnit()) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: timeStep = step * this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit()); break;
		        default:
		            timeStep = 0;
		            for (int howMany = 0; howMany < step; howMany++)
			            timeStep += this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit());
			        break;
			}
            // Units 5-7 get their line in the middle of the interval and other units at its start:
            // an interval from 0 with step 3,600,000 puts the line at scale(1,800,000).
            switch (cell.dateformat.getDateUnit()) {
                case 5:
                case 6:
                case 7: posNew = this.scale(timeStart + timeStep / 2); break;
                default:                            posNew = this.scale(timeStart); break;
            }
            // Consecutive intervals that round to the same pixel draw one line; since posLast
            // starts at 0, a first line at pixel 0 is not drawn.
            if (posNew != posLast)
                this.paintGridLine(gfx,stroke,posNew);
            posLast = posNew;
            timeStart += timeStep;
        }
    }

    /**
     * Repeats the paintGridLines walk and position rules and returns at the first line the base
     * hit test accepts.
     */
    protected boolean isHitGridLine(ICAxisTimeLabel2D cell,Point point,int step,boolean offset)
    {   double timeStart = this.scaleMin, timeEnd = this.scaleMax - this.scaleMaxOffset, timeStep = 2;
        int posLast = 0, posNew = 0;
        if (offset)
        {   timeStart = this.dateTmp.getUnitBegin((long)timeStart,cell.dateformat.getDateUnit());
        }
        while (timeStart <= timeEnd && timeStep > 1)
        {   switch (cell.dateformat.getDateUnit())
            {   case 3:
                case 4:
		        case 5:
			    case 6:
			    case 7: timeStep = step * this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit()); break;
		        default:
		            timeStep = 0;
		            for (int howMany = 0; howMany < step; howMany++)
			            timeStep += this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit());
			        break;
			}
            switch (cell.dateformat.getDateUnit())
            {   case 5:
                case 6:
                case 7: posNew = this.scale(timeStart + timeStep / 2); break;
                default:                            posNew = this.scale(timeStart); break;
            }
            if (posNew != posLast && super.isHitGridLine(point,posNew))
                return true;
            posLast = posNew;
            timeStart += timeStep;
        }
        return false;
    }

    /**
     * Repeats the same walk, adding each distinct grid position through getGridLinePt instead of
     * drawing it.
     */
    protected void getGridLinesPt(ICAxisTimeLabel2D cell,ICVectorPoint vecPt,
        int step,boolean offset) {
        double timeStart = this.scaleMin, timeEnd = this.scaleMax - this.scaleMaxOffset, timeStep = 2;
        int posLast = 0, posNew = 0;
        if (offset) {
            timeStart = this.dateTmp.getUnitBegin((long)timeStart,cell.dateformat.getDateUnit());
        }
        while (timeStart <= timeEnd && timeStep > 1) {
            switch (cell.dateformat.getDateUnit()) {
                case 3:
                case 4:
		        case 5:
			    case 6:
			    case 7: timeStep = step * this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit()); break;
		        default:
		            timeStep = 0;
		            for (int howMany = 0; howMany < step; howMany++)
			            timeStep += this.dateTmp.getUnitRange((long)timeStart,cell.dateformat.getDateUnit());
			        break;
			}
            switch (cell.dateformat.getDateUnit()) {
                case 5:
                case 6:
                case 7: posNew = this.scale(timeStart + timeStep / 2); break;
                default:                            posNew = this.scale(timeStart); break;
            }
            if (posNew != posLast)
                this.getGridLinePt(vecPt,posNew);
            posLast = posNew;
            timeStart += timeStep;
        }
    }

    public void getRadarLabelPt(ICVectorPoint vecPt,boolean isMajor) { }

    public void getRadarGridMajorPt(ICVectorPoint vecPt) { }

    public void getRadarGridMinorPt(ICVectorPoint vecPt) { }

    /**
     * Handles scrolling events.
     *
     * @param evt adjustment event that occurred
     */
    @Override
    public void adjustmentValueChanged(AdjustmentEvent evt) {
        // Programmatic changes (scrollBarUpdate) and thumb drags still in progress are ignored;
        // the base handler is still called every time.
        if (evt.getSource() == this.scrollBar &&
            this.scrollBarUpdate == false &&
            this.scrollBar.getValueIsAdjusting() == false) {
			switch (this.axis.direction) {
                // Inverse of the thumb formula in setViewStartAt: value 200 of maximum 800 over
                // range 0..1000 gives viewStartAt 250. Vertically the view start is counted down
                // from scaleMax, past the visible part.
                case 0: this.viewStartAt = this.scaleMin +
                    (double)this.scrollBar.getValue() / this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
                case 1:   this.viewStartAt = this.scaleMax -
                    (double)(this.scrollBar.getVisibleAmount() + this.scrollBar.getValue()) /
                                                 this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
            }
			// Repaints so the chart is drawn from the new view start.
			this.axis.getEnvGfx().component.repaint();
        }
        super.adjustmentValueChanged(evt);
    }

    /**
     * Handles mouse events on the axis.
     * It is used to implement user zooming into the chart, which is done by
     * dragging a rectangular area around the section of the axis to zoom into.
     *
     * @param evt mouse event that occurred
     */
    @Override
    public void processMouseEvent(ICGfxMouseEvent evt) {
        // Finishes a zoom drag: with manual zoom and the axis selected, the dragged pixel span
        // becomes the new view start and a day width that fills the plot with the selected time.
        super.processMouseEvent(evt);
        switch (evt.id())
        {   case MouseEvent.MOUSE_RELEASED:
                if (this.zoomAutomatic == false &&
                    this.axis.getSelection() == 2)
                {   switch (this.axis.direction) {
                        case 0:
                            int zoomXBeg = Math.min(evt.startX,evt.x());
                            int zoomXEnd = Math.max(evt.startX,evt.x());
                            // A zero-pixel drag is ignored, so a plain click never zooms.
                            if (zoomXEnd - zoomXBeg >= 1) {
								double year1 = this.descale(zoomXBeg);
                                double year2 = this.descale(zoomXEnd);
                                this.setViewStartAt(year1);
                                // The day width is the plot width over the selected days: 800
                                // pixels over 2 days (172,800,000 ms) gives 400 pixels per day.
                                // setViewStartAt may clamp the start while year2 still spans the
                                // raw selection.
                                this.dayWidth = this.axis.plotAreaD.getWidth();
                                this.dayWidth /= ((year2 - year1) / (double)86400000);
                                this.axis.getEnvGfx().component.revalidate();
                            }
                            break;
                        case 1:
                            int zoomYBeg = Math.min(evt.startY,evt.y());
                            int zoomYEnd = Math.max(evt.startY,evt.y());
                            if (zoomYEnd - zoomYBeg >= 1) {
								// The larger y is the earlier time, because vertical scale() grows
								// upward from the plot bottom.
								double year1 = this.descale(zoomYEnd);
                                double year2 = this.descale(zoomYBeg);
								this.setViewStartAt(year1);
                                this.dayWidth = this.axis.plotAreaD.getHeight();
                                this.dayWidth /= ((year2 - year1) / (double)86400000);
                                this.axis.getEnvGfx().component.revalidate();
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Handles mouse motion events on the axis.
     * It is used to implement user zooming into the chart, which is done by
     * dragging a rectangular area around the section of the axis to zoom into.
     *
     * @param evt mouse event that occurred
     */
    @Override
    public void processMouseMotionEvent(ICGfxMouseEvent evt) {
        // Draws the rubber band during a zoom drag inside the same label band rectangle that
        // isHitAxis uses.
        super.processMouseMotionEvent(evt);
        switch (evt.id())
        {   case MouseEvent.MOUSE_DRAGGED:
                if (this.zoomAutomatic == false &&
                    this.axis.getSelection() == 2)
                {   Size tcm = this.tickCellMajor.getPreferredSize();
                    Size tcm_ = this.tickCellMinor.getPreferredSize();

                    ICInsets rectZoom = new ICInsets(this.axis.plotAreaD);
                    switch (this.axis.getAxisOrder()) {
                        case 0:
                        case 3:
                        case 4:
                        case 7:
                        case 8: {
                            rectZoom.top -= (tcm.cy + tcm_.cy);
                            rectZoom.bottom = this.axis.plotAreaD.top;
                            break; }
						case 1:
                        case 2:
                        case 5: 
						case 6:
                        case 9: {
                            rectZoom.top = this.axis.plotAreaD.bottom;
                            rectZoom.bottom += (tcm.cy + tcm_.cy);
                            break; }
                        case 20:
                        case 23:
                        case 24:
                        case 27:
                        case 28: {
                            rectZoom.left = this.axis.plotAreaD.right;
                            rectZoom.right += (tcm.cx + tcm_.cx);
                            break; }
                        case 21: 
						case 22:
                        case 25:
                        case 26:
                        case 29: {
                            rectZoom.left -= (tcm.cx + tcm_.cx);
                            rectZoom.right = this.axis.plotAreaD.left;
                            break; }
                    }
                    switch (this.axis.direction) {
					    case 0:
                            evt.gfx.use(ICGraphics.STROKE_NULL,ICGraphics.PAINT_BLACK);
	                        // When the event asks for a repaint, the band up to the previous
	                        // position is filled again before the band up to the current position.
	                        if (evt.repaint()) evt.gfx.fillRect(evt.startX,rectZoom.top,evt.lastX - evt.startX,rectZoom.getHeight());
                            evt.gfx.fillRect(evt.startX,rectZoom.top,evt.x() - evt.startX,rectZoom.getHeight());
                            break;
					    case 1:
                            evt.gfx.use(ICGraphics.STROKE_NULL,ICGraphics.PAINT_BLACK);
	                        if (evt.repaint()) evt.gfx.fillRect(rectZoom.left,evt.startY,rectZoom.getWidth(),evt.lastY - evt.startY);
	                        evt.gfx.fillRect(rectZoom.left,evt.startY,rectZoom.getWidth(),evt.y() - evt.startY);
                            break;
					}
                }
                break;
        }
    }

    /**
     * Computes the view start from the scroll bar position; the result is not used.
     *
     * @param e mouse event that occurred
     */
    @Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		double viewStartAt = 0;
        switch (this.axis.direction) {
            case 0: viewStartAt = this.scaleMin +
                (double)this.scrollBar.getValue() / this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
            case 1:   viewStartAt = this.scaleMax -
                (double)(this.scrollBar.getVisibleAmount() + this.scrollBar.getValue()) /
                                             this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
        }
	}
    @Override
	public void mouseReleased(MouseEvent e) {
		super.mouseReleased(e);
		// Repaints after release so the chart picks up any zoom or scroll change.
		this.axis.getEnvGfx().component.repaint();
	}
    @Override
	public void mouseDragged(MouseEvent e) {
		super.mouseDragged(e);
		double viewStartAt = 0;
        switch (this.axis.direction) {
            case 0: viewStartAt = this.scaleMin +
                (double)this.scrollBar.getValue() / this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
            case 1:   viewStartAt = this.scaleMax -
                (double)(this.scrollBar.getVisibleAmount() + this.scrollBar.getValue()) /
                                             this.scrollBar.getMaximum() * (this.scaleMax - this.scaleMin); break;
        }
	}
}
