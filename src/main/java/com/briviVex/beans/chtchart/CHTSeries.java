package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.data.ICDataSheet;
import com.briviVex.graphics.gfx2D.ICMarker2D;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.RangeD;
import java.awt.Rectangle;

public class CHTSeries extends ChartObject {

	public int axesgroup;
	public CHTBorder border;
	public int charttype;
	public CHTDataLabel dataLabel;
	public CHTErrorBars errorBarsX;
	public CHTErrorBars errorBarsY;
	public boolean hasErrorBars;
	public double histogramClassInterval;
	public double histogramClassMax;
	public double histogramClassMin;
	public int index;
	public CHTInterior interior;
	public ICMarker2D marker;
	public Rectangle rangeData;
	public CHTStdDistribution stdDistribution;
	public ICTextFormat textformat;
	public CHTTrendLines trendLines;
	public boolean visible = true;
	/** gap between the column (bar) groups, in percent of a column's width */
	public int gapWidth = 150;
	/** shape of the 3D columns: 0 box, 1 pyramid, 2 cylinder, 3 cone */
	public int barShape;

	private boolean smooth;

	/**
	 * @param index position of the series in the chart, which also picks its colour
	 */
	CHTSeries(ICShapeChart chart, int index, int charttype) {
		super(chart);
		this.index = index;
		this.charttype = charttype;
		int color = chart.getSeriesColorIndex(index);
		border = new CHTBorder(chart, -1, color);
		interior = new CHTInterior(chart, color);
		rangeData = new Rectangle();
		dataLabel = new CHTDataLabel(chart, this);
		errorBarsX = new CHTErrorBars();
		errorBarsY = new CHTErrorBars();
		marker = new ICMarker2D(globals.envGfx);
		// the marker is filled like the series
		marker.paint = interior.paint;
		pointer = new CHTPointer(chart);
		stdDistribution = new CHTStdDistribution(chart, this);
		trendLines = new CHTTrendLines();
	}

	private final CHTPointer pointer;

	/** the points' formats, made as they are first asked for */
	private CHTPoint[] points = new CHTPoint[0];

	/**
	 * A point with its own format: the series' border, the fill in the colour the categories take
	 * in turn.
	 */
	CHTPoint getPoint(int point) {
		if (point >= points.length) {
			CHTPoint[] grown = new CHTPoint[point + 1];
			System.arraycopy(points, 0, grown, 0, points.length);
			for (int p = points.length; p <= point; p++) {
				grown[p] = new CHTPoint(chart);
				grown[p].series = this;
				grown[p].index = p;
				grown[p].border.set(border);
				grown[p].interior.paint.set(chart.getSeriesColorIndex(p));
			}
			points = grown;
		}
		return points[point];
	}

	/**
	 * The border of a point: the series' border, or for a pie (whose slices vary their colours)
	 * the point's own.
	 */
	public CHTBorder getBorderInternal(int point) {
		if (isChartTypeOf(40, 45) || isChartTypeOf(70, 71))
			return getPoint(point).border;
		return border;
	}

	/**
	 * The fill of a point: the series' fill, or for a pie (whose slices vary their colours) the
	 * point's own.
	 */
	public CHTInterior getInteriorInternal(int point) {
		if (isChartTypeOf(40, 45) || isChartTypeOf(70, 71))
			return getPoint(point).interior;
		return interior;
	}

	/**
	 * The series' label: the cell before its first value.
	 */
	public String getLabel() {
		return chart.getLabelCellSeries(0, index).getString();
	}

	/**
	 * The name the legend shows: the label, or "Series" and the number of the series.
	 */
	public String getLegendName() {
		String label = getLabel();
		return label.length() > 0 ? label : "Series " + (index + 1);
	}

	/**
	 * The marker of a point (the points take the series' marker).
	 */
	public ICMarker2D getMarkerInternal(int point) {
		return marker;
	}

	/**
	 * Smallest and largest number of the series.
	 *
	 * @param kind 0 the X values, 1 the values, 2 the radius values
	 */
	public void getMinMax(RangeD range, int kind) {
		range.min = Double.POSITIVE_INFINITY;
		range.max = Double.NEGATIVE_INFINITY;
		ICDataSheet sheet = kind == 0 ? chart.chartDataX : kind == 2 ? chart.chartDataRadius : chart.chartData;
		for (int point = 0; point < getPointCount(); point++) {
			ICDataCell cell = getCell(sheet, point);
			if (cell.getMode() == ICDataCell.DOUBLE) {
				range.min = Math.min(range.min, cell.getDouble());
				range.max = Math.max(range.max, cell.getDouble());
			}
		}
	}

	int getPointCount() {
		return (chart.plotBy == 0 ? rangeData.width : rangeData.height) + 1;
	}

	ICDataCell getCell(ICDataSheet sheet, int point) {
		return chart.plotBy == 0 ? sheet.getCell(rangeData.x + point, rangeData.y)
				: sheet.getCell(rangeData.x, rangeData.y + point);
	}

	public int getOrientation() {
		return 0;
	}

	public CHTPointer getPointerInternal(int point) {
		return pointer;
	}

	public boolean isChartTypeOf(int from, int to) {
		return charttype >= from && charttype <= to;
	}

	// the points of a series take its marker and labels; only border and fill are the points' own

	public void setBorderToPoints() {
		for (int p = 0; p < getPointCount(); p++)
			getPoint(p).border.set(border);
	}

	public void setInteriorToPoints() {
		for (int p = 0; p < getPointCount(); p++)
			getPoint(p).interior.set(interior);
	}

	public void setLabelBorderToPoints() {
	}

	public void setLabelFontToPoints() {
	}

	public void setLabelInteriorToPoints() {
	}

	public void setLabelOrientationToPoints() {
	}

	public void setPointerToPoints() {
	}

	public void setSmooth(boolean smooth) {
		this.smooth = smooth;
		repaint();
	}

	public boolean getSmooth() {
		return smooth;
	}
}
