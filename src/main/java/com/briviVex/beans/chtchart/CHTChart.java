package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.callback.ChartCallbackListener;
import com.briviVex.data.ICDataSheet;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * The chart bean. Data goes into the data sheets (values, X values and radius values), each
 * reached as a whole through getCells, getCellsX and getCellsRadius; createDataRows then cuts the
 * series from them.
 */
public class CHTChart extends ICShapeChart {

	public CHTChart() {
		// a new chart shows three empty series of four categories
		createSeries(0, 1, 4, 1, 3, 0);
	}

	/**
	 * Adds a colour to the colours the series take in turn.
	 */
	public void addColor(Color color) {
		addSeriesColor(color);
		for (int i = 0; i < series.length; i++)
			series[i].interior.paint.set(getSeriesColorIndex(i));
		repaintChart();
	}

	/**
	 * Sets a colour of the palette.
	 *
	 * @param index 0-based palette index
	 */
	public void setColor(int index, Color color) {
		if (color != null)
			globals.envGfx.facColor.cacheColor(color, index);
		repaintChart();
	}

	/**
	 * Lets a system colour slot show a palette colour.
	 *
	 * @param system 1-based slot (1 is the chart background, 2 the text)
	 * @param index 0-based palette index
	 */
	public void setSystemColorIndex(int system, int index) {
		globals.envGfx.facColor.cacheColor(globals.envGfx.facColor.getColor(index + 1), system - 1);
		repaintChart();
	}

	/**
	 * Cuts the series from the data sheets. The column before firstColumn and the row before
	 * firstRow (both 1-based here, 0-based in the sheets) hold the labels.
	 *
	 * @param plotBy 0 when each series is a row, 1 when it is a column
	 * @param firstColumn first label column
	 * @param columns number of data columns
	 * @param firstRow first label row
	 * @param rows number of data rows
	 * @param chartType chart type of the series, -1 for the current one
	 */
	public void createDataRows(int plotBy, int firstColumn, int columns, int firstRow, int rows, int chartType) {
		createSeries(plotBy, firstColumn, columns, firstRow, rows, chartType);
	}

	public CHTAxesGroup getAxesGroup(int index) {
		return axesGroups[index];
	}

	public CHTRange getCells() {
		return new CHTRange(this, chartData, 1, 1);
	}

	public CHTRange getCellsX() {
		return new CHTRange(this, chartDataX, 1, 1);
	}

	public CHTRange getCellsRadius() {
		return new CHTRange(this, chartDataRadius, 1, 1);
	}

	public ICDataSheet getDataSheet() {
		return chartData;
	}

	public ICDataSheet getDataSheetX() {
		return chartDataX;
	}

	public ICDataSheet getDataSheetRadius() {
		return chartDataRadius;
	}

	public CHTLegend getLegend() {
		return legend;
	}

	public CHTPlotArea getPlotArea() {
		return plotArea;
	}

	public CHTSeries getSeries(int index) {
		return series[index];
	}

	/**
	 * Nearest point to a logical position.
	 *
	 * @return the series index in the high word and the point index in the low word, -1 if the
	 *         chart shows no point
	 */
	public int getNearestDataPoint(int x, int y) {
		return nearestPoint(x, y);
	}

	/**
	 * Nearest point to a logical position, counted through all series in turn.
	 */
	public int getNearestDataPointID(int x, int y) {
		int id = nearestPoint(x, y);
		if (id < 0)
			return -1;
		int count = id & 0xFFFF;
		for (int s = 0; s < id >> 16; s++)
			count += series[s].getPointCount();
		return count;
	}

	/**
	 * Empties the chart: no data, no series; the chart type stays for the next data.
	 */
	public void reset() {
		chartData.setRows(0);
		chartDataX.setRows(0);
		chartDataRadius.setRows(0);
		createSeries(0, 1, 0, 1, 0, -1);
	}

	/**
	 * Gives every series the chart type.
	 */
	public void setChartType(int chartType) {
		this.chartType = chartType;
		for (int i = 0; i < series.length; i++)
			series[i].charttype = chartType;
		repaintChart();
	}

	public int getChartType() {
		return chartType;
	}

	/**
	 * Whether a click selects the nearest point and sends its select event.
	 */
	public void setPointSelect(boolean pointSelect) {
		this.pointSelect = pointSelect;
	}

	/**
	 * Turns repainting after each change off, or on again with a repaint.
	 */
	public void setReDraw(boolean reDraw) {
		this.reDraw = reDraw;
		repaintChart();
	}

	public void setAllowObjectMove(boolean allow) {
		allowObjectMove = allow;
	}

	public void setCallbackInterface(ChartCallbackListener callback) {
		this.callback = callback;
	}

	/**
	 * Hands a setting of the chart's interface to the chart (as a CHTGuiItem).
	 */
	public void setCustomInterface(Object item) {
		guiItems.add(item);
	}

	/**
	 * Logical value of a device value.
	 */
	public int toLog(int value) {
		return globals.envGfx.toLog(value);
	}

	// --- properties of the bean (CHTChartBeanInfo); the permissions that the drawing does not use
	// yet are only kept

	private int borderSize;
	private String dateFormat = "";
	private boolean triangular;
	private boolean allowSelect = true;
	private boolean allowTextEdit;
	private boolean allowMultiSelection;
	private CHTRange categoryLabelsRange;

	public int getPlotBy() {
		return plotBy;
	}

	/**
	 * Cuts the series from the same block of data again, by rows (0) or by columns (1).
	 */
	public void setPlotBy(int plotBy) {
		if (plotBy == this.plotBy || series.length == 0) {
			this.plotBy = plotBy;
			return;
		}
		Rectangle r = series[0].rangeData;
		int columns = this.plotBy == 0 ? r.width + 1 : series.length;
		int rows = this.plotBy == 0 ? series.length : r.height + 1;
		createSeries(plotBy, r.x, columns, r.y, rows, -1);
	}

	public int getDepthPercent() {
		return depthPercent;
	}

	/**
	 * Depth of a row of 3D columns in percent of their width.
	 */
	public void setDepthPercent(int depthPercent) {
		this.depthPercent = depthPercent;
		repaintChart();
	}

	public int getGapDepth() {
		return gapDepth;
	}

	/**
	 * Gap between the rows of 3D columns in percent of their depth.
	 */
	public void setGapDepth(int gapDepth) {
		this.gapDepth = gapDepth;
		repaintChart();
	}

	public int getElevation() {
		return gfxEnv3D.getElevation();
	}

	/**
	 * Views the chart from above (positive degrees) or below; with an elevation or a rotation the
	 * chart is drawn in 3D.
	 */
	public void setElevation(int elevation) {
		gfxEnv3D.setElevation(Math.max(-90, Math.min(90, elevation)));
		repaintChart();
	}

	public int getHeightPercent() {
		return heightPercent;
	}

	/**
	 * Height of the 3D chart in percent of the height the plot area gives it.
	 */
	public void setHeightPercent(int heightPercent) {
		this.heightPercent = heightPercent;
		repaintChart();
	}

	public int getRotation() {
		return rotation;
	}

	/**
	 * Turns the chart about its upright axis (degrees; the viewer moves round to the right); with
	 * a rotation or an elevation the chart is drawn in 3D.
	 */
	public void setRotation(int rotation) {
		this.rotation = (rotation % 360 + 360) % 360;
		gfxEnv3D.setRotation(this.rotation);
		repaintChart();
	}

	public int getBarShape() {
		return barShape;
	}

	/**
	 * Gives the 3D columns of every series a shape: 0 box, 1 pyramid, 2 cylinder, 3 cone.
	 */
	public void setBarShape(int barShape) {
		this.barShape = barShape;
		for (int i = 0; i < series.length; i++)
			series[i].barShape = barShape;
		repaintChart();
	}

	public int getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public boolean getTriangular() {
		return triangular;
	}

	public void setTriangular(boolean triangular) {
		this.triangular = triangular;
	}

	public boolean getHasLegend() {
		return legend.shapeLegend.getVisible();
	}

	public void setHasLegend(boolean hasLegend) {
		legend.shapeLegend.setVisible(hasLegend);
		repaintChart();
	}

	public boolean getHasTitle() {
		return layer.title.getVisible();
	}

	/**
	 * Shows the title; a title without text stays hidden.
	 */
	public void setHasTitle(boolean hasTitle) {
		layer.title.setVisible(hasTitle && layer.title.getText().length() > 0);
		repaintChart();
	}

	public String getTitle() {
		return layer.title.getText();
	}

	public void setTitle(String title) {
		layer.title.setText(title == null ? "" : title);
		repaintChart();
	}

	public CHTChartTitle getChartTitle() {
		return layer.title;
	}

	public boolean getHasDataTable() {
		return layer.groupChart.table.getVisible();
	}

	public void setHasDataTable(boolean hasDataTable) {
		layer.groupChart.table.setVisible(hasDataTable);
		repaintChart();
	}

	public boolean getReDraw() {
		return reDraw;
	}

	public boolean getAllowSelect() {
		return allowSelect;
	}

	public void setAllowSelect(boolean allowSelect) {
		this.allowSelect = allowSelect;
	}

	public boolean getAllowValueChange() {
		return allowValueChange;
	}

	public void setAllowValueChange(boolean allowValueChange) {
		this.allowValueChange = allowValueChange;
	}

	public boolean getAllowObjectMove() {
		return allowObjectMove;
	}

	public boolean getAllowContextMenus() {
		return allowContextMenus;
	}

	public void setAllowContextMenus(boolean allowContextMenus) {
		this.allowContextMenus = allowContextMenus;
	}

	public boolean getAllowDialogs() {
		return allowDialogs;
	}

	public void setAllowDialogs(boolean allowDialogs) {
		this.allowDialogs = allowDialogs;
	}

	public boolean getAllowTextEdit() {
		return allowTextEdit;
	}

	public void setAllowTextEdit(boolean allowTextEdit) {
		this.allowTextEdit = allowTextEdit;
	}

	public boolean getAllowMultiSelection() {
		return allowMultiSelection;
	}

	public void setAllowMultiSelection(boolean allowMultiSelection) {
		this.allowMultiSelection = allowMultiSelection;
	}

	public boolean getPointSelect() {
		return pointSelect;
	}

	public CHTRange getCategoryLabelsRange() {
		return categoryLabelsRange;
	}

	public void setCategoryLabelsRange(CHTRange categoryLabelsRange) {
		this.categoryLabelsRange = categoryLabelsRange;
	}
}
