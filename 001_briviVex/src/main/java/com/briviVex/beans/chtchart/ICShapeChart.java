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
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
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
import com.briviVex.util.RangeD;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The chart component: it holds the data sheets, the series cut from them, the axes groups and
 * the parts of the chart, and draws them with Java 2D.
 * <p>
 * A chart type is type * 10 + subtype: 0x columns, 1x bars, 2x lines, 3x areas, 4x and 7x pies,
 * 5x, 9x and 15x XY (scatter) charts. XY subtypes above 0 join the points by lines.
 * <p>
 * The background takes palette colour 1 and the text palette colour 2 (the system colours).
 */
public class ICShapeChart extends JComponent {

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
	boolean hasLegend = true;
	boolean hasTitle;
	String title = "";
	boolean allowContextMenus = true;
	boolean allowObjectMove = true;
	/** interface settings handed over by setCustomInterface */
	final Vector guiItems = new Vector();
	boolean pointSelect;
	int chartType;
	CHTPlotArea plotArea;
	CHTLegend legend;
	ICChartLayer layer;
	ChartCallbackListener callback;

	private final Vector listeners = new Vector();
	/** palette indexes (1-based) of the colours added by addColor */
	private final Vector seriesColors = new Vector();
	/** device positions of the points at the last paint, [series][point] */
	private Point[][] pointPositions = new Point[0][];
	private int selection;
	/** plot area at the last paint, in pixels */
	private Rectangle plotRect = new Rectangle();

	private static final int HIT_RADIUS = 8;

	public ICShapeChart() {
		globals = new ChartGlobalData();
		globals.envGfx = new ICGfxEnvironment();
		globals.envGfx.component = this;
		globals.uiManager = new ICUIManager(new ICUIItemList(new String[] {
				"com.briviVex.gui.shapes.ICShapeGuiItemText", "com.briviVex.gui.dialog.control.ICControlText" }));
		layer = new ICChartLayer();
		layer.globals = globals;
		layer.groupChart = new ICChartGroup();
		axesGroups = new CHTAxesGroup[] { new CHTAxesGroup(this, 0), new CHTAxesGroup(this, 1) };
		plotArea = new CHTPlotArea(this);
		legend = new CHTLegend(this);
		layer.groupChart.plotArea = plotArea;
		layer.legend = legend;
		groupSpecial = new ICGroupMap(new String[] { "Disabled", "DataTable" }, new int[][] { {}, range(0, 39) });
		groupCharttype = new ICGroupMap(new String[] { "Line", "Scatter" },
				new int[][] { range(20, 29), concat(range(50, 54), concat(range(90, 95), range(150, 153))) });
		setOpaque(true);
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				pointClicked(e);
			}

			public void mousePressed(MouseEvent e) {
				if (e.isPopupTrigger())
					showPopupMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger())
					showPopupMenu(e);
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

	void repaintChart() {
		if (reDraw)
			repaint();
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

	private String seriesName(int index) {
		String name = getLabelCellSeries(0, index).getString();
		return name.length() > 0 ? name : "Series " + (index + 1);
	}

	private boolean isXY() {
		return axesGroups[0].hasXYChartType();
	}

	private boolean isPie() {
		return axesGroups[0].hasChartTypeOf(40, 45) || axesGroups[0].hasChartTypeOf(70, 71);
	}

	private double valueX(CHTSeries s, int point) {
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
			for (int p = 0; p < pointPositions[s].length; p++) {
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
	 * A click within HIT_RADIUS pixels of a point selects it (with point select on) or its series,
	 * and sends the select or double click event.
	 */
	private void pointClicked(MouseEvent e) {
		int id = nearestPoint(globals.envGfx.toLog(e.getX()), globals.envGfx.toLog(e.getY()));
		if (id < 0 || pointPositions[id >> 16][id & 0xFFFF].distance(e.getPoint()) > HIT_RADIUS) {
			if (e.getClickCount() >= 2 && plotRect.contains(e.getPoint()))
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
	private void showPlotAreaDialog() {
		if (!allowDialogs || activeDialog)
			return;
		activeDialog = true;
		DLGPlotArea dlg = new DLGPlotArea((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), this);
		dlg.setPlotArea();
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
		activeDialog = false;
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
			item.addActionListener(e -> showSeriesDialog());
			menu.add(item);
		}
		item = globals.uiManager.createMenuItem(27100);
		item.addActionListener(e -> showChartTypeDialog());
		menu.add(item);
	}

	/**
	 * The context menu of the chart: the plot area and the series items.
	 */
	private void showPopupMenu(MouseEvent e) {
		if (!allowContextMenus || !allowDialogs || activeDialog)
			return;
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = globals.uiManager.createMenuItem(22004);
		item.addActionListener(a -> showPlotAreaDialog());
		menu.add(item);
		addSeriesMenu(menu);
		menu.show(this, e.getX(), e.getY());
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
		} else if (selectionIndexSeries >= 0) {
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
		return null;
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
			g.setColor(globals.envGfx.facColor.getColor(1));
			g.fillRect(0, 0, getWidth(), getHeight());
			paintChart(g, getWidth(), getHeight());
		} finally {
			g.dispose();
		}
	}

	private void paintChart(Graphics2D g, int width, int height) {
		ICGfxEnvironment env = globals.envGfx;
		FontMetrics fm = g.getFontMetrics();
		int lineHeight = fm.getHeight();
		Point[][] positions = new Point[series.length][];

		// legend
		int legendWidth = 0, legendHeight = 0;
		String[] names = new String[!hasLegend ? 0 : isPie() ? getCategoryCount() : series.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = isPie() ? getLabelCellCategory(i, 0).getString() : seriesName(i);
			legendWidth = Math.max(legendWidth, fm.stringWidth(names[i]) + lineHeight + 12);
		}
		boolean horizontal = legend.isHorizontal();
		if (names.length > 0)
			legendHeight = horizontal ? lineHeight + 10 : names.length * lineHeight + 10;

		Rectangle plot = new Rectangle(60, 20, width - 80, height - 60);
		if (hasTitle && title.length() > 0) {
			g.setColor(env.facColor.getColor(2));
			g.drawString(title, (width - fm.stringWidth(title)) / 2, 5 + fm.getAscent());
			plot.y += lineHeight;
			plot.height -= lineHeight;
		}
		if (horizontal) {
			plot.height -= legendHeight;
			if (legend.getPosition() == 2)
				plot.y += legendHeight;
		} else {
			plot.width -= legendWidth + 10;
		}
		// room for the labels of the secondary value axis
		int rightAxis = 0;
		if (hasSecondary()) {
			if (axesGroups[0].hasHorizontalChartType()) {
				plot.y += lineHeight;
				plot.height -= lineHeight;
			} else {
				rightAxis = 45;
				plot.width -= rightAxis;
			}
		}
		plotRect = plot;
		if (plot.width < 10 || plot.height < 10) {
			pointPositions = positions;
			return;
		}

		// plot area background and outline, through the plot area's own paint
		ICGraphics gfx = new ICGraphicsExt(g, env);
		ICInsets crown = new ICInsets(env.toLog(plot.y), env.toLog(plot.x), env.toLog(plot.y + plot.height),
				env.toLog(plot.x + plot.width));
		if (!isPie() && series.length > 0)
			scaleAxes(crown);
		plotArea.paint(gfx, crown);
		plotArea.paintBorder(gfx, crown);
		g.setStroke(new BasicStroke(1f));

		if (isPie())
			paintPie(g, plot, positions);
		else if (series.length > 0)
			paintAxesAndSeries(g, plot, positions);

		// legend entries
		int lx = horizontal ? plot.x : plot.x + plot.width + rightAxis + 15;
		int ly = horizontal ? (legend.getPosition() == 2 ? 5 : height - legendHeight) : plot.y;
		for (int i = 0; i < names.length; i++) {
			g.setColor(env.facColor.getColor(isPie() ? getSeriesColorIndex(i) : series[i].interior.paint.colorIndex));
			g.fillRect(lx, ly + 3, lineHeight - 6, lineHeight - 6);
			g.setColor(globals.envGfx.facColor.getColor(2));
			g.drawString(names[i], lx + lineHeight, ly + fm.getAscent());
			if (horizontal)
				lx += fm.stringWidth(names[i]) + lineHeight + 20;
			else
				ly += lineHeight;
		}
		pointPositions = positions;
	}

	/**
	 * Whether series are on the secondary axes group (their values get an axis of their own, on the
	 * right).
	 */
	private boolean hasSecondary() {
		return axesGroups[1].isYAxisUsed() && !isPie();
	}

	/**
	 * Scales the value axis of each axes group (and for XY charts the X axis) to round values
	 * around the data of its series, and places them on the plot area.
	 */
	private void scaleAxes(ICInsets crown) {
		boolean xy = isXY();
		CHTAxis axisX = axesGroups[0].axes[0];
		RangeD range = new RangeD();
		RangeD[] all = { new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY),
				new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY) };
		RangeD allX = new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
		for (int s = 0; s < series.length; s++) {
			series[s].getMinMax(range, 1);
			RangeD group = all[series[s].axesgroup == 1 ? 1 : 0];
			group.min = Math.min(group.min, range.min);
			group.max = Math.max(group.max, range.max);
			for (int p = 0; p < series[s].getPointCount(); p++) {
				allX.min = Math.min(allX.min, valueX(series[s], p));
				allX.max = Math.max(allX.max, valueX(series[s], p));
			}
		}
		for (int i = 0; i < 2; i++) {
			if (!xy) {
				all[i].min = Math.min(0, all[i].min);
				all[i].max = Math.max(0, all[i].max);
			}
			CHTAxis axisY = axesGroups[i].axes[1];
			axisY.autoScale(all[i].min, all[i].max);
			axisY.axis2D.setScale(globals.envGfx, crown, axisY.scaleMin, axisY.scaleMax);
		}
		if (xy)
			axisX.autoScale(allX.min, allX.max);
		axisX.axis2D.setScale(globals.envGfx, crown, axisX.scaleMin, axisX.scaleMax);
	}

	private void paintAxesAndSeries(Graphics2D g, Rectangle plot, Point[][] positions) {
		ICGfxEnvironment env = globals.envGfx;
		FontMetrics fm = g.getFontMetrics();
		boolean xy = isXY();
		boolean horizontal = axesGroups[0].hasHorizontalChartType();
		int categories = getCategoryCount();
		CHTAxis axisX = axesGroups[0].axes[0], axisY = axesGroups[0].axes[1];

		// value grid and labels
		g.setColor(globals.envGfx.facColor.getColor(2));
		for (double v = axisY.scaleMin; v <= axisY.scaleMax + axisY.unitMajor / 2; v += axisY.unitMajor) {
			String label = format(v);
			if (horizontal) {
				int x = axisY.scale(v, plot.x, plot.x + plot.width);
				g.setColor(Color.lightGray);
				g.drawLine(x, plot.y, x, plot.y + plot.height);
				g.setColor(globals.envGfx.facColor.getColor(2));
				g.drawString(label, x - fm.stringWidth(label) / 2, plot.y + plot.height + fm.getAscent() + 4);
			} else {
				int y = axisY.scale(v, plot.y + plot.height, plot.y);
				g.setColor(Color.lightGray);
				g.drawLine(plot.x, y, plot.x + plot.width, y);
				g.setColor(globals.envGfx.facColor.getColor(2));
				g.drawString(label, plot.x - fm.stringWidth(label) - 5, y + fm.getAscent() / 2);
			}
		}
		// the secondary value axis on the right (above horizontal bars)
		CHTAxis axisY2 = axesGroups[1].axes[1];
		for (double v = axisY2.scaleMin; hasSecondary() && v <= axisY2.scaleMax + axisY2.unitMajor / 2; v += axisY2.unitMajor) {
			String label = format(v);
			if (horizontal)
				g.drawString(label, axisY2.scale(v, plot.x, plot.x + plot.width) - fm.stringWidth(label) / 2, plot.y - 4);
			else
				g.drawString(label, plot.x + plot.width + 5, axisY2.scale(v, plot.y + plot.height, plot.y) + fm.getAscent() / 2);
		}
		// category or X axis labels
		if (xy) {
			for (double v = axisX.scaleMin; v <= axisX.scaleMax + axisX.unitMajor / 2; v += axisX.unitMajor) {
				int x = axisX.scale(v, plot.x, plot.x + plot.width);
				String label = format(v);
				g.drawLine(x, plot.y + plot.height, x, plot.y + plot.height + 4);
				g.drawString(label, x - fm.stringWidth(label) / 2, plot.y + plot.height + fm.getAscent() + 4);
			}
		} else {
			for (int c = 0; c < categories; c++) {
				String label = getLabelCellCategory(c, 0).getString();
				if (label.length() == 0)
					label = String.valueOf(c + 1);
				if (horizontal) {
					int y = plot.y + plot.height - (int) ((c + 0.5) * plot.height / categories);
					g.drawString(label, plot.x - fm.stringWidth(label) - 5, y + fm.getAscent() / 2);
				} else {
					int x = plot.x + (int) ((c + 0.5) * plot.width / categories);
					g.drawString(label, x - fm.stringWidth(label) / 2, plot.y + plot.height + fm.getAscent() + 4);
				}
			}
		}
		g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
		g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
		if (axisX.getHasTitle()) {
			String t = axisX.getAxisTitle().getText();
			g.drawString(t, plot.x + (plot.width - fm.stringWidth(t)) / 2, plot.y + plot.height + 2 * fm.getHeight() + 4);
		}
		if (axisY.getHasTitle()) {
			String t = axisY.getAxisTitle().getText();
			Graphics2D r = (Graphics2D) g.create();
			r.rotate(-Math.PI / 2);
			r.drawString(t, -(plot.y + (plot.height + fm.stringWidth(t)) / 2), fm.getAscent());
			r.dispose();
		}

		Graphics2D clip = (Graphics2D) g.create();
		clip.clipRect(plot.x - 4, plot.y - 4, plot.width + 9, plot.height + 9);
		for (int s = 0; s < series.length; s++) {
			CHTSeries ser = series[s];
			int n = ser.getPointCount();
			positions[s] = new Point[n];
			Color color = env.facColor.getColor(ser.interior.paint.colorIndex);
			// the value axis of the series' axes group
			CHTAxis valueAxis = axesGroups[ser.axesgroup == 1 ? 1 : 0].axes[1];
			int zero = valueAxis.scale(0, plot.y + plot.height, plot.y);
			for (int p = 0; p < n; p++) {
				ICDataCell cell = ser.getCell(chartData, p);
				if (cell.getMode() != ICDataCell.DOUBLE)
					continue;
				double value = cell.getDouble();
				if (ser.isChartTypeOf(0, 19)) {
					// columns and bars: one slot per category, split among the series
					double slot = (horizontal ? plot.height : plot.width) / (double) categories;
					double bar = slot * 0.8 / series.length;
					int start = (int) (p * slot + slot * 0.1 + s * bar);
					Rectangle r;
					if (horizontal) {
						int zeroX = valueAxis.scale(0, plot.x, plot.x + plot.width), vx = valueAxis.scale(value, plot.x, plot.x + plot.width);
						r = new Rectangle(Math.min(zeroX, vx), plot.y + plot.height - start - (int) bar, Math.abs(vx - zeroX), (int) bar);
					} else {
						int vy = valueAxis.scale(value, plot.y + plot.height, plot.y);
						r = new Rectangle(plot.x + start, Math.min(zero, vy), (int) bar, Math.abs(vy - zero));
					}
					clip.setColor(color);
					if (ser.interior.paint.style != -2)
						clip.fill(r);
					clip.setColor(Color.darkGray);
					clip.draw(r);
					positions[s][p] = new Point((int) r.getCenterX(), (int) r.getCenterY());
					if (horizontal)
						dataLabel(g, ser, p, value, 0, r.x + r.width + 3, (int) r.getCenterY() + fm.getAscent() / 2, false);
					else
						dataLabel(g, ser, p, value, 0, (int) r.getCenterX(), r.y - 3, true);
				} else {
					int x = xy ? axisX.scale(valueX(ser, p), plot.x, plot.x + plot.width)
							: plot.x + (int) ((p + 0.5) * plot.width / categories);
					positions[s][p] = new Point(x, valueAxis.scale(value, plot.y + plot.height, plot.y));
				}
			}
			if (!ser.isChartTypeOf(0, 19))
				paintLine(clip, ser, positions[s], color, zero, xy);
			for (int p = 0; p < n && !ser.isChartTypeOf(0, 19); p++)
				if (positions[s][p] != null)
					dataLabel(g, ser, p, ser.getCell(chartData, p).getDouble(), 0, positions[s][p].x, positions[s][p].y - 7, true);
		}
		clip.dispose();
	}

	private void paintLine(Graphics2D g, CHTSeries ser, Point[] pts, Color color, int zero, boolean xy) {
		GeneralPath path = new GeneralPath();
		Point first = null, last = null;
		for (int p = 0; p < pts.length; p++) {
			Point pt = pts[p];
			if (pt == null)
				continue;
			if (first == null) {
				path.moveTo(pt.x, pt.y);
				first = pt;
			} else if (ser.getSmooth()) {
				// Catmull-Rom curve through the neighbouring points
				Point p0 = p >= 2 && pts[p - 2] != null ? pts[p - 2] : last;
				Point p3 = p + 1 < pts.length && pts[p + 1] != null ? pts[p + 1] : pt;
				path.curveTo(last.x + (pt.x - p0.x) / 6f, last.y + (pt.y - p0.y) / 6f, pt.x - (p3.x - last.x) / 6f,
						pt.y - (p3.y - last.y) / 6f, pt.x, pt.y);
			} else {
				path.lineTo(pt.x, pt.y);
			}
			last = pt;
		}
		if (first == null)
			return;
		g.setColor(color);
		if (ser.isChartTypeOf(30, 39)) {
			if (ser.interior.paint.style == -2)
				return;
			GeneralPath area = new GeneralPath(path);
			area.lineTo(last.x, zero);
			area.lineTo(first.x, zero);
			area.closePath();
			g.fill(area);
		} else if ((!xy || ser.charttype % 10 != 0) && ser.border.stroke.style != -2) {
			// the line takes the colour of the series' border
			g.setColor(globals.envGfx.facColor.getColor(ser.border.stroke.colorIndex));
			g.setStroke(new BasicStroke(2f));
			g.draw(path);
			g.setStroke(new BasicStroke(1f));
		}
		if (ser.isChartTypeOf(20, 29) || xy)
			for (int p = 0; p < pts.length; p++)
				if (pts[p] != null) {
					boolean selected = ser.index == selectionIndexSeries && p == selectionIndexPoint;
					int r = selected ? 6 : 4;
					g.setColor(color);
					g.fillRect(pts[p].x - r, pts[p].y - r, 2 * r, 2 * r);
					g.setColor(selected ? Color.red : Color.darkGray);
					g.drawRect(pts[p].x - r, pts[p].y - r, 2 * r, 2 * r);
				}
	}

	/**
	 * Writes the data label of a point (see CHTDataLabel.type) at a position.
	 *
	 * @param total sum of the values of a pie, for the percentage
	 * @param centered whether the text is centred on x (else it starts there)
	 */
	private void dataLabel(Graphics2D g, CHTSeries ser, int point, double value, double total, int x, int y,
			boolean centered) {
		String text;
		switch (ser.dataLabel.type) {
		case 1:
			text = format(value);
			break;
		case 2:
			if (total == 0)
				return;
			text = Math.round(Math.abs(value) / total * 100) + "%";
			break;
		case 3:
			ICDataCell radius = ser.getCell(chartDataRadius, point);
			if (radius.getMode() != ICDataCell.DOUBLE)
				return;
			text = format(radius.getDouble());
			break;
		default:
			return;
		}
		g.setColor(globals.envGfx.facColor.getColor(2));
		g.drawString(text, centered ? x - g.getFontMetrics().stringWidth(text) / 2 : x, y);
	}

	private void paintPie(Graphics2D g, Rectangle plot, Point[][] positions) {
		if (series.length == 0)
			return;
		CHTSeries ser = series[0];
		int n = ser.getPointCount();
		positions[0] = new Point[n];
		double total = 0;
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chartData, p);
			if (cell.getMode() == ICDataCell.DOUBLE)
				total += Math.abs(cell.getDouble());
		}
		if (total == 0)
			return;
		int d = Math.min(plot.width, plot.height) - 20;
		int cx = plot.x + plot.width / 2, cy = plot.y + plot.height / 2;
		boolean hole = ser.isChartTypeOf(70, 71);
		double angle = 90;
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chartData, p);
			if (cell.getMode() != ICDataCell.DOUBLE)
				continue;
			double extent = -Math.abs(cell.getDouble()) / total * 360;
			Arc2D arc = new Arc2D.Double(cx - d / 2, cy - d / 2, d, d, angle, extent, Arc2D.PIE);
			g.setColor(globals.envGfx.facColor.getColor(getSeriesColorIndex(p)));
			g.fill(arc);
			g.setColor(Color.darkGray);
			g.draw(arc);
			double mid = Math.toRadians(angle + extent / 2);
			positions[0][p] = new Point(cx + (int) (Math.cos(mid) * d / 3), cy - (int) (Math.sin(mid) * d / 3));
			angle += extent;
			dataLabel(g, ser, p, cell.getDouble(), total, positions[0][p].x, positions[0][p].y, true);
		}
		if (hole) {
			g.setColor(globals.envGfx.facColor.getColor(1));
			g.fillOval(cx - d / 4, cy - d / 4, d / 2, d / 2);
		}
	}

	private static String format(double v) {
		if (Math.abs(v - Math.rint(v)) < 1e-9)
			return String.valueOf((long) Math.rint(v));
		return String.valueOf((float) v);
	}
}
