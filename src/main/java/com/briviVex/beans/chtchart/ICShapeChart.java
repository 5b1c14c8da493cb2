package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.callback.ChartCallbackListener;
import com.briviVex.beans.chtchart.event.ChartButtonClickEvent;
import com.briviVex.beans.chtchart.event.ChartChangeDataEvent;
import com.briviVex.beans.chtchart.event.ChartChangeValueEvent;
import com.briviVex.beans.chtchart.event.ChartDoubleClickEvent;
import com.briviVex.beans.chtchart.event.ChartListener;
import com.briviVex.beans.chtchart.event.ChartSelectEvent;
import com.briviVex.data.ICDataCell;
import com.briviVex.data.ICDataSheet;
import com.briviVex.graphics.ICGraphicsExt;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.gfx3D.ICGfxEnvironment3D;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.gui.ICUIManager;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICGroupMap;
import com.briviVex.util.Size;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The chart component: the shape container of the chart's parts. It holds the data sheets, the
 * series cut from them and the axes groups; its layer holds the shapes that draw the chart: the
 * chart group (plot area, axes, series, axis titles and data table), the legend and the title,
 * laid out within the chart area: the title on top, the legend at its position, the chart group
 * in the room left.
 * <p>
 * A chart type is type * 10 + subtype: 0x columns, 1x bars, 2x lines, 3x areas, 4x and 7x pies,
 * 5x, 9x and 15x XY (scatter) charts. XY subtypes above 0 join the points by lines. Turned or
 * tilted (rotation, elevation), columns, bars, lines, areas and pies are drawn in 3D.
 * <p>
 * The background takes palette colour 1 and the text palette colour 2 (the system colours).
 */
public class ICShapeChart extends ICShapeContainer {

	public boolean activeDialog;
	public boolean allowDialogs = true;
	public boolean allowValueChange;
	public CHTAxesGroup[] axesGroups;
	public ICDataSheet chartData = new ICDataSheet();
	public ICDataSheet chartDataX = new ICDataSheet();
	public ICDataSheet chartDataRadius = new ICDataSheet();
	public Timer chartTimer;
	public ICGfxEnvironment3D gfxEnv3D;
	public ChartGlobalData globals;
	public ICGroupMap groupCharttype;
	public ICGroupMap groupSpecial;
	/** 0: each series is a row of the data sheet, 1: a column */
	public int plotBy;
	/** cell of the first series label */
	public Point rangeLabelSer = new Point(0, 1);
	public int rotation;
	public int selectionIndexPoint = -1;
	public int selectionIndexSeries = -1;
	public CHTSeries[] series = new CHTSeries[0];
	public ICVector3D vtrSpace3D;

	boolean reDraw = true;
	boolean allowContextMenus = true;
	boolean allowObjectMove = true;
	/** interface settings handed over by setCustomInterface */
	final Vector guiItems = new Vector();
	boolean pointSelect;
	int chartType;
	CHTPlotArea plotArea;
	CHTWalls walls;
	/** the 3D form: depth of a row of columns and the gap between the rows in percent of a
	 * column's width (depth), height of the space in percent of what the plot area gives it */
	int depthPercent = 100;
	int gapDepth = 150;
	int heightPercent = 100;
	/** shape of the 3D columns of new series */
	int barShape;
	CHTLegend legend;
	ICChartLayer layer;
	ChartCallbackListener callback;

	private final Vector listeners = new Vector();
	/** palette indexes (1-based) of the colours added by addColor */
	private final Vector seriesColors = new Vector();
	/** device positions of the points at the last paint, [series][point] */
	Point[][] pointPositions = new Point[0][];
	/** device outlines of the bars at the last paint, [series][point] */
	Shape[][] pointShapes = new Shape[0][];
	private int selection;
	/** whether the shapes are to be laid out again before the next paint */
	private boolean layoutInvalid = true;
	private Size layoutSize = new Size();

	private static final int HIT_RADIUS = 8;

	public ICShapeChart() {
		globals = new ChartGlobalData();
		globals.envGfx = envGfx;
		globals.uiManager = new ICUIManager(new ICUIItemList(new String[] {
				"com.briviVex.gui.shapes.ICShapeGuiItemText", "com.briviVex.gui.dialog.control.ICControlText" }));
		chartTimer = new Timer(500, null);
		layer = new ICChartLayer();
		layer.globals = globals;
		layerShapes = layer;
		layer.chartArea = new CHTChartArea(this);
		layer.groupChart = new ICChartGroup(this);
		// seen straight on: a chart turned or tilted is drawn in 3D
		gfxEnv3D = new ICGfxEnvironment3D(envGfx);
		gfxEnv3D.setRotation(0);
		gfxEnv3D.setElevation(0);
		vtrSpace3D = new ICVector3D(1000, 1000, 1000);
		axesGroups = new CHTAxesGroup[] { new CHTAxesGroup(this, 0), new CHTAxesGroup(this, 1) };
		plotArea = new CHTPlotArea(this);
		walls = new CHTWalls(this);
		layer.groupChart.plotArea = plotArea;
		layer.groupChart.setTable(new CHTDataTable(this));
		for (int g = 0; g < 2; g++)
			for (int d = 0; d < 2; d++)
				layer.groupChart.addShape(axesGroups[g].axes[d].getAxisTitle().shapeTitle, -1, -1);
		legend = new CHTLegend(this);
		layer.legend = legend;
		layer.title = new CHTChartTitle(this);
		layer.addShape(layer.groupChart);
		layer.addShape(legend.shapeLegend);
		layer.addShape(layer.title.shapeTitle);
		groupSpecial = new ICGroupMap(new String[] { "Disabled", "DataTable" }, new int[][] { {}, range(0, 39) });
		groupCharttype = new ICGroupMap(new String[] { "Line", "Scatter" },
				new int[][] { range(20, 29), concat(range(50, 54), concat(range(90, 95), range(150, 153))) });
		setOpaque(true);
		// the chart area: what no shape covers
		addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (shapeSelected == null && e.getClickCount() == 2)
					showChartAreaDialog();
			}
		});
	}

	// --- data

	/**
	 * Cuts the series from the data sheets.
	 *
	 * @param plotBy 0 when each series is a row, 1 when it is a column
	 * @param x first data column (0-based; the column before it holds the series labels)
	 * @param columns number of data columns
	 * @param y first data row (0-based; the row before it holds the category labels)
	 * @param rows number of data rows
	 * @param type chart type of the new series, -1 for the chart's current type
	 */
	void createSeries(int plotBy, int x, int columns, int y, int rows, int type) {
		this.plotBy = plotBy;
		if (type >= 0)
			chartType = type;
		int count = plotBy == 0 ? rows : columns;
		CHTSeries[] created = new CHTSeries[count];
		for (int i = 0; i < count; i++) {
			created[i] = new CHTSeries(this, i, chartType);
			created[i].barShape = barShape;
			created[i].rangeData = plotBy == 0 ? new Rectangle(x, y + i, columns - 1, 0)
					: new Rectangle(x + i, y, 0, rows - 1);
		}
		series = created;
		rangeLabelSer = plotBy == 0 ? new Point(x - 1, y) : new Point(x, y - 1);
		repaintChart();
	}

	int getSeriesColorIndex(int index) {
		if (seriesColors.size() > 0)
			return ((Integer) seriesColors.get(index % seriesColors.size())).intValue();
		return 33 + index % 8;
	}

	void addSeriesColor(Color color) {
		seriesColors.add(Integer.valueOf(globals.envGfx.facColor.cacheColor(color) + 1));
	}

	void dataChanged() {
		repaintChart();
	}

	/**
	 * Lays the chart out again and repaints it, when redraw is on.
	 */
	void repaintChart() {
		layoutInvalid = true;
		if (reDraw)
			repaint();
	}

	protected void invalidateShapes() {
		layoutInvalid = true;
	}

	public int getCategoryCount() {
		return series.length == 0 ? 0 : series[0].getPointCount();
	}

	public ICDataCell getCell(int category, int seriesIndex) {
		return series[seriesIndex].getCell(chartData, category);
	}

	public Object getLabelCategory(int category, int unused) {
		return getLabelCellCategory(category, unused).getString();
	}

	/**
	 * Label of a category: the cell before the first series, in the category's column (row).
	 */
	public ICDataCell getLabelCellCategory(int category, int unused) {
		return plotBy == 0 ? chartData.getCell(rangeLabelSer.x + 1 + category, rangeLabelSer.y - 1)
				: chartData.getCell(rangeLabelSer.x - 1, rangeLabelSer.y + 1 + category);
	}

	public ICDataCell getLabelCellSeries(int unused, int seriesIndex) {
		return plotBy == 0 ? chartData.getCell(rangeLabelSer.x, rangeLabelSer.y + seriesIndex)
				: chartData.getCell(rangeLabelSer.x + seriesIndex, rangeLabelSer.y);
	}

	boolean isXY() {
		return axesGroups[0].hasXYChartType();
	}

	boolean isPie() {
		return axesGroups[0].hasChartTypeOf(40, 45) || axesGroups[0].hasChartTypeOf(70, 71);
	}

	double valueX(CHTSeries s, int point) {
		ICDataCell cell = s.getCell(chartDataX, point);
		return cell.getMode() == ICDataCell.DOUBLE ? cell.getDouble() : point + 1;
	}

	// --- selection and events

	public void addChartListener(ChartListener l) {
		listeners.add(l);
	}

	public void removeChartListener(ChartListener l) {
		listeners.remove(l);
	}

	/**
	 * Index of the point nearest to a logical position: the series in the high word, the point
	 * in the low word; -1 when the chart shows no point.
	 */
	int nearestPoint(int x, int y) {
		int devX = globals.envGfx.toDev(x), devY = globals.envGfx.toDev(y);
		long best = Long.MAX_VALUE;
		int result = -1;
		for (int s = 0; s < pointPositions.length; s++)
			for (int p = 0; pointPositions[s] != null && p < pointPositions[s].length; p++) {
				Point pt = pointPositions[s][p];
				if (pt == null)
					continue;
				long d = (long) (pt.x - devX) * (pt.x - devX) + (long) (pt.y - devY) * (pt.y - devY);
				if (d < best) {
					best = d;
					result = (s << 16) | p;
				}
			}
		return result;
	}

	/**
	 * The point at a device position: the series in the high word, the point in the low word; -1
	 * when no point lies there. A point is hit within its outline (a bar, a piece of the pie, a 3D
	 * figure) or within HIT_RADIUS pixels of its position.
	 */
	int pointAt(Point p) {
		int piece = layer.groupChart.pointAt(globals.envGfx.toLog(new Point(p)));
		if (piece >= 0)
			return piece;
		for (int s = pointShapes.length - 1; s >= 0; s--)
			for (int i = 0; pointShapes[s] != null && i < pointShapes[s].length; i++)
				if (pointShapes[s][i] != null && pointShapes[s][i].contains(p))
					return (s << 16) | i;
		int id = nearestPoint(globals.envGfx.toLog(p.x), globals.envGfx.toLog(p.y));
		if (id < 0 || pointPositions[id >> 16][id & 0xFFFF].distance(p) > HIT_RADIUS)
			return -1;
		return id;
	}

	/**
	 * A click on a point selects it (with point select on) or its series, and sends the select or
	 * double click event; a click on the walls of a 3D chart selects them, a double click formats
	 * them; a double click elsewhere in the plot area opens its dialog.
	 */
	void pointClicked(MouseEvent e) {
		int id = pointAt(e.getPoint());
		if (id < 0 && axesGroups[0].has3DChartType() && !isPie() && series.length > 0
				&& walls.isHit(globals.envGfx.toLog(new Point(e.getPoint())))) {
			if (e.getClickCount() >= 2)
				showWallsDialog();
			return;
		}
		if (id < 0) {
			if (e.getClickCount() >= 2 && globals.envGfx.toDev(layer.groupChart.crown).contains(e.getX(), e.getY()))
				showPlotAreaDialog();
			return;
		}
		int index = id >> 16, point = id & 0xFFFF;
		Rectangle r = series[index].rangeData;
		int row = plotBy == 0 ? r.y + 1 : r.y + point + 1;
		int col = plotBy == 0 ? r.x + point + 1 : r.x + 1;
		int itemType = 13;
		if (pointSelect) {
			selection = 13;
			selectionIndexSeries = index;
			selectionIndexPoint = point;
		} else {
			selectSeries(index);
			itemType = 10;
			if (plotBy == 0)
				col = -1;
			else
				row = -1;
		}
		if (e.getClickCount() >= 2)
			fireDblClickEvent("", itemType, row, col);
		else
			fireSelectEvent("", itemType, row, col);
		repaintChart();
	}

	/**
	 * Lets the user format the plot area, when dialogs are allowed and no other one is open.
	 */
	void showPlotAreaDialog() {
		if (!allowDialogs || activeDialog)
			return;
		activeDialog = true;
		DLGPlotArea dlg = new DLGPlotArea((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this);
		dlg.setPlotArea();
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
	}

	/**
	 * Lets the user format the walls of a 3D chart.
	 */
	void showWallsDialog() {
		if (!allowDialogs || activeDialog)
			return;
		activeDialog = true;
		DLGWalls dlg = new DLGWalls((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this);
		dlg.set(walls);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
		repaintChart();
	}

	private String objectID(int index1, int index2) {
		return callback == null ? null : callback.getEventObjectID(index1, index2);
	}

	public void fireSelectEvent(String itemName, int itemType, int index1, int index2) {
		ChartSelectEvent event = new ChartSelectEvent(this, itemName, objectID(index1, index2), itemType, index1, index2);
		for (int i = 0; i < listeners.size(); i++)
			((ChartListener) listeners.get(i)).select(event);
	}

	public void fireDblClickEvent(String itemName, int itemType, int index1, int index2) {
		ChartDoubleClickEvent event = new ChartDoubleClickEvent(this, itemName, objectID(index1, index2), itemType, index1, index2);
		for (int i = 0; i < listeners.size(); i++)
			((ChartListener) listeners.get(i)).dblClick(event);
	}

	public void fireButtonClickEvent(int index) {
		ChartButtonClickEvent event = new ChartButtonClickEvent(this, index);
		for (int i = 0; i < listeners.size(); i++)
			((ChartListener) listeners.get(i)).buttonClick(event);
	}

	public void fireChangeDataEvent() {
		ChartChangeDataEvent event = new ChartChangeDataEvent(this);
		for (int i = 0; i < listeners.size(); i++)
			((ChartListener) listeners.get(i)).changeData(event);
	}

	public void fireChangeValueEvent(int indexSeries, int indexPoint, Object objectID, double valueX, double valueY,
			double valueRadius, boolean isDataChanged) {
		ChartChangeValueEvent event = new ChartChangeValueEvent(this, (String) objectID, isDataChanged, valueX, valueY,
				valueRadius, indexSeries, indexPoint, 0);
		for (int i = 0; i < listeners.size(); i++)
			((ChartListener) listeners.get(i)).changeValue(event);
	}

	/**
	 * Adds the items for the series to a context menu: the format of the selected series and the
	 * chart type.
	 */
	public void addSeriesMenu(JPopupMenu menu) {
		if (!allowDialogs)
			return;
		JMenuItem item;
		if (selectionIndexSeries >= 0 && selectionIndexSeries < series.length) {
			item = globals.uiManager.createMenuItem(22009);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showSeriesDialog();
				}
			});
			menu.add(item);
		}
		item = globals.uiManager.createMenuItem(27100);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showChartTypeDialog();
			}
		});
		menu.add(item);
	}

	/**
	 * The menu of the plot: the plot area and the series items.
	 */
	void fillPlotMenu(JPopupMenu menu) {
		if (!allowDialogs || activeDialog)
			return;
		JMenuItem item = globals.uiManager.createMenuItem(22004);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				showPlotAreaDialog();
			}
		});
		menu.add(item);
		addSeriesMenu(menu);
	}

	protected void showPopupMenu(MouseEvent e) {
		if (!allowContextMenus)
			return;
		if (shapeSelected != null || !allowDialogs || activeDialog) {
			super.showPopupMenu(e);
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = globals.uiManager.createMenuItem(22078);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				showChartAreaDialog();
			}
		});
		menu.add(item);
		menu.show(this, e.getX(), e.getY());
	}

	/**
	 * Lets the user format the chart area (its fill and border).
	 */
	void showChartAreaDialog() {
		if (!allowDialogs || activeDialog)
			return;
		activeDialog = true;
		DLGChartArea dlg = new DLGChartArea((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this);
		dlg.setChartArea();
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
		repaintChart();
	}

	/**
	 * Lets the user choose the chart type of all series or of the selected one; OK gives it to
	 * them.
	 */
	void showChartTypeDialog() {
		if (!allowDialogs || activeDialog)
			return;
		activeDialog = true;
		DLGChartType dlg = new DLGChartType((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
		if (dlg.buttonClosedWith != ICPropertySheet.OK)
			return;
		int type = dlg.getChartType();
		if (dlg.tabChartType.chkAllSeries.isSelected()) {
			chartType = type;
			for (int i = 0; i < series.length; i++)
				series[i].charttype = type;
		} else if (selectionIndexSeries >= 0 && selectionIndexSeries < series.length) {
			series[selectionIndexSeries].charttype = type;
		}
		repaintChart();
	}

	/**
	 * Lets the user format the selected series: its fill (or line), data labels and options.
	 */
	void showSeriesDialog() {
		if (!allowDialogs || activeDialog || selectionIndexSeries < 0)
			return;
		activeDialog = true;
		CHTSeries ser = series[selectionIndexSeries];
		boolean lines = ser.isChartTypeOf(20, 29) || isXY();
		DLGSeries dlg = new DLGSeries((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this, ser,
				!axesGroups[0].hasHorizontalChartType(), isXY(), !lines);
		dlg.set(ser);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
	}

	private static int[] range(int from, int to) {
		int[] r = new int[to - from + 1];
		for (int i = 0; i < r.length; i++)
			r[i] = from + i;
		return r;
	}

	private static int[] concat(int[] a, int[] b) {
		int[] r = new int[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	public int getSelection() {
		return selection;
	}

	public void resetSelection() {
		selection = 0;
		selectionIndexSeries = -1;
		selectionIndexPoint = -1;
		repaintChart();
	}

	public void select(int itemType, boolean multiple) {
		selection = itemType;
		repaintChart();
	}

	/**
	 * Selects a series; the selection code of a series is 7 (as the chart type dialog reads it).
	 */
	public Object selectSeries(int index) {
		selection = 7;
		selectionIndexSeries = index;
		selectionIndexPoint = -1;
		repaintChart();
		return series[index];
	}

	public ICShapeContainer getShapeContainer() {
		return this;
	}

	/**
	 * The layer that holds the chart's parts.
	 */
	public ICShapeLayer getShapeLayer() {
		return layer;
	}

	// --- drawing

	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			ICGraphicsExt gfx = new ICGraphicsExt(g, envGfx);
			layoutShapes();
			CHTChartArea area = layer.chartArea;
			gfx.use(area.border.stroke, area.interior.paint);
			gfx.fillRect(envGfx.maxBounds);
			paintShapes(gfx);
		} finally {
			g.dispose();
		}
	}

	/**
	 * Lays the shapes out in the chart area (after a change or a new size): the title on top at
	 * its position (0 left, 1 centre, 2 right), the legend above, below or at the right of the
	 * rest, the chart group in the room left. A shape moved by the user keeps its place.
	 */
	void layoutShapes() {
		Size size = new Size(envGfx.toLog(getWidth()), envGfx.toLog(getHeight()));
		if (!layoutInvalid && size.cx == layoutSize.cx && size.cy == layoutSize.cy)
			return;
		layoutInvalid = false;
		layoutSize = size;
		envGfx.maxBounds = new ICInsets(0, 0, size.cy, size.cx);
		ICInsets rest = new ICInsets(envGfx.maxBounds);
		int gap = envGfx.toLog(5);
		rest.deflate(gap, gap);
		ChartTitle title = layer.title.shapeTitle;
		title.invalidate();
		if (title.getVisible()) {
			title.revalidateShape();
			Size s = title.getPreferredSize();
			if (title.getLayoutAuto()) {
				int left = title.position == 0 ? rest.left : title.position == 2 ? rest.right - s.cx : rest.getCenterX() - s.cx / 2;
				title.setShapeBounds(left, rest.top, left + s.cx, rest.top + s.cy);
				rest.top += s.cy;
			} else {
				title.setShapeBounds(title.location.x, title.location.y, title.location.x + s.cx, title.location.y + s.cy);
			}
		}
		ChartLegend shapeLegend = legend.shapeLegend;
		shapeLegend.invalidate();
		if (shapeLegend.getVisible()) {
			shapeLegend.revalidateShape();
			Size s = shapeLegend.getPreferredSize();
			if (!shapeLegend.getLayoutAuto()) {
				ICInsets b = shapeLegend.getBounds();
				shapeLegend.setShapeBounds(b.left, b.top, b.right, b.bottom);
			} else if (legend.getPosition() == 2) {
				shapeLegend.setShapeBounds(rest.getCenterX() - s.cx / 2, rest.top, rest.getCenterX() - s.cx / 2 + s.cx, rest.top + s.cy);
				rest.top += s.cy + gap;
			} else if (legend.isHorizontal()) {
				shapeLegend.setShapeBounds(rest.getCenterX() - s.cx / 2, rest.bottom - s.cy, rest.getCenterX() - s.cx / 2 + s.cx, rest.bottom);
				rest.bottom -= s.cy + gap;
			} else {
				int top = rest.getCenterY() - s.cy / 2;
				shapeLegend.setShapeBounds(rest.right - s.cx, top, rest.right, top + s.cy);
				rest.right -= s.cx + gap;
			}
		}
		ICChartGroup group = layer.groupChart;
		group.invalidate();
		group.revalidateShape();
		if (group.getLayoutAuto())
			group.setShapeBounds(rest.left, rest.top, rest.right, rest.bottom);
		else
			group.setShapeBounds(group.location.x, group.location.y, group.location.x + group.getSize().cx,
					group.location.y + group.getSize().cy);
	}
}
