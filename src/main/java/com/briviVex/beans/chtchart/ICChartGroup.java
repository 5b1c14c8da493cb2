package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICGraphicsExt;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICStroke;
import com.briviVex.graphics.gfx2D.ICConic2D;
import com.briviVex.graphics.gfx2D.ICConicCircleModel2D;
import com.briviVex.graphics.gfx2D.ICConicDoughnutModel2D;
import com.briviVex.graphics.gfx2D.ICConicPiece2D;
import com.briviVex.graphics.gfx3D.ICArea3D;
import com.briviVex.graphics.gfx3D.ICAxis3D;
import com.briviVex.graphics.gfx3D.ICGfxEnvironment3D;
import com.briviVex.graphics.gfx3D.ICGraphics3D;
import com.briviVex.graphics.gfx3D.ICPiePiece3D;
import com.briviVex.graphics.gfx3D.ICSolid3D;
import com.briviVex.graphics.gfx3D.IICGfxObject3D;
import com.briviVex.gui.shapes.ICLayoutShape;
import com.briviVex.gui.shapes.ICShapeGroup;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import javax.swing.JPopupMenu;

/**
 * The chart group: the plot of the chart. Its sub shapes are the axis titles and the data table;
 * the plot area inside the axes (the crown) takes the room they leave. The plot area, the axes
 * (through their models) and the data labels draw themselves; the group draws the series: columns
 * and bars side by side in their category, lines (smoothed on request) and areas through the
 * categories or the X values, points of XY charts, and the pieces of a pie (a ring for
 * doughnuts), which a conic draws. A chart in 3D is drawn in the view of the chart's 3D
 * environment by its walls, its 3D axes and the 3D figures of its points (Chart3DSolid,
 * Chart3DArea, Chart3DPie), which are also hit by the clicks.
 */
public class ICChartGroup extends ICShapeGroup {

	public CHTPlotArea plotArea;
	public CHTDataTable table;
	/** the plot area inside the axes, logical units */
	ICInsets crown = new ICInsets();
	/** the pie of the first series as last painted, null when the chart shows none */
	ICConic2D pie;
	/** the piece of the pie of each point, -1 for a point without a value */
	private int[] pieces = new int[0];
	/** the figures of a 3D chart as last painted, the nearest last, and the points they show
	 * (series in the high word, point in the low word, 0xFFFF for a band of the whole series) */
	IICGfxObject3D[] objects3D = new IICGfxObject3D[0];
	private int[] ids3D = new int[0];

	private final ICShapeChart chart;

	ICChartGroup(ICShapeChart chart) {
		super(chart.getShapeContainer(), chart.getShapeLayer());
		this.chart = chart;
		shapeLayout = null;
		layoutBorder = null;
		stroke.style = -2;
		paint.style = -2;
		moveable = false;
		trackable = false;
	}

	void setTable(CHTDataTable table) {
		this.table = table;
		addShape(table.shapeTable, -1, -1);
	}

	/**
	 * Keeps the group at the extent it has now.
	 */
	public void fixSize() {
		ICLayoutShape.fixShapeSize(this);
	}

	protected void updatePreferredSize() {
		extPreferred.set(new Size(envGfx.toLog(100), envGfx.toLog(100)));
	}

	private CHTAxis axis(int group, int direction) {
		return chart.axesGroups[group].axes[direction];
	}

	/**
	 * Places the axis titles and the data table at the edges, scales the axes to the series and
	 * gives the plot area the room the axes' labels leave.
	 */
	protected void layout(ICInsets area) {
		ICInsets in = new ICInsets(area);
		in.deflate(padX, padY);
		boolean pie = chart.isPie();
		boolean horizontal = chart.axesGroups[0].hasHorizontalChartType();
		for (int g = 0; g < 2; g++) {
			axis(g, 0).axis2D.direction = horizontal ? 1 : 0;
			axis(g, 1).axis2D.direction = horizontal ? 0 : 1;
		}
		for (int g = 0; g < 2; g++)
			for (int d = 0; d < 2; d++) {
				ChartTitleAxis title = axis(g, d).getAxisTitle().shapeTitle;
				if (!title.getVisible() || pie)
					continue;
				title.setOrientation(axis(g, d).axis2D.direction == 1 ? 1 : 0);
				Size s = title.getPreferredSize();
				if (axis(g, d).axis2D.direction == 0) {
					int top = g == 0 ? in.bottom - s.cy : in.top;
					title.setShapeBounds(in.getCenterX() - s.cx / 2, top, in.getCenterX() - s.cx / 2 + s.cx, top + s.cy);
					if (g == 0)
						in.bottom -= s.cy;
					else
						in.top += s.cy;
				} else {
					int left = g == 0 ? in.left : in.right - s.cx;
					title.setShapeBounds(left, in.getCenterY() - s.cy / 2, left + s.cx, in.getCenterY() - s.cy / 2 + s.cy);
					if (g == 0)
						in.left += s.cx;
					else
						in.right -= s.cx;
				}
			}
		// the data table right below the plot; attached to the categories, it takes the place of
		// their labels
		ChartDataTable dataTable = table.shapeTable;
		boolean tableShown = dataTable.getVisible() && !pie;
		boolean attached = tableShown && dataTable.isAttached() && !horizontal;
		axis(0, 0).axis2D.model.temporaryInvisibleLabels = attached;
		Size tableSize = tableShown ? dataTable.getPreferredSize() : new Size();
		in.bottom -= tableSize.cy;
		crown = new ICInsets(in);
		if (chart.axesGroups[0].has3DChartType()) {
			layout3D(pie, horizontal);
		} else if (!pie && chart.series.length > 0) {
			scaleAxes(crown);
			// the room of the labels, measured on the whole area, then scaled again on what is left
			for (int g = 0; g < 2; g++)
				for (int d = 0; d < 2; d++) {
					CHTAxis a = axis(g, d);
					if (!used(g, d))
						continue;
					Size e = a.axis2D.getExtentAxis();
					if (a.axis2D.direction == 0) {
						if (g == 0 && !(attached && d == 0))
							crown.bottom -= e.cy;
						else
							crown.top += e.cy;
						crown.left = Math.max(crown.left, in.left + e.cx);
						crown.right = Math.min(crown.right, in.right - e.cx);
					} else {
						if (g == 0)
							crown.left += e.cx;
						else
							crown.right -= e.cx;
						crown.top = Math.max(crown.top, in.top + e.cy);
					}
				}
			if (tableShown)
				crown.left = Math.max(crown.left, in.left + rowHeaderWidth(dataTable));
			scaleAxes(crown);
		}
		if (tableShown) {
			// the row headers left of the plot, the columns under it
			int left = Math.max(in.left, crown.left - rowHeaderWidth(dataTable));
			int top = attached ? crown.bottom : in.bottom;
			dataTable.setShapeBounds(left, top, crown.right, top + tableSize.cy);
		}
		// sub shapes get their own layout in setShapeBounds; nothing more to place
	}

	/** width of the widest row header of the table */
	private static int rowHeaderWidth(ChartDataTable table) {
		int width = 0;
		for (int r = 0; r < table.headerRows.length; r++)
			if (table.headerRows[r] != null)
				width = Math.max(width, table.headerRows[r].getPreferredSize().cx);
		return width;
	}

	/** whether an axis of a group shows: the axes of group 1 only with series on it */
	private boolean used(int group, int direction) {
		if (!axis(group, direction).getVisible())
			return false;
		return group == 0 ? chart.series.length > 0 : chart.axesGroups[1].hasChartTypeOf(0, 999) && hasSeriesOn(1);
	}

	private boolean hasSeriesOn(int group) {
		for (int s = 0; s < chart.series.length; s++)
			if (chart.series[s].axesgroup == group)
				return true;
		return false;
	}

	/**
	 * Scales the axes: the X axes to the categories (or the X values of XY charts), the value axes
	 * of each group to its series' values (with 0 in the range unless the chart is an XY chart).
	 */
	private void scaleAxes(ICInsets area) {
		boolean xy = chart.isXY();
		RangeD[] values = { empty(), empty() };
		RangeD x = empty(), range = new RangeD();
		for (int s = 0; s < chart.series.length; s++) {
			CHTSeries ser = chart.series[s];
			ser.getMinMax(range, 1);
			RangeD group = values[ser.axesgroup == 1 ? 1 : 0];
			group.min = Math.min(group.min, range.min);
			group.max = Math.max(group.max, range.max);
			for (int p = 0; p < ser.getPointCount(); p++) {
				x.min = Math.min(x.min, chart.valueX(ser, p));
				x.max = Math.max(x.max, chart.valueX(ser, p));
			}
		}
		for (int g = 0; g < 2; g++) {
			RangeD v = values[g];
			if (v.min > v.max)
				v = new RangeD(0, 1);
			if (!xy) {
				v.min = Math.min(0, v.min);
				v.max = Math.max(0, v.max);
			}
			if (v.min == v.max)
				v.max = v.min + 1;
			CHTAxis valueAxis = axis(g, 1), categoryAxis = axis(g, 0);
			valueAxis.axis2D.setPlotArea(area);
			categoryAxis.axis2D.setPlotArea(area);
			valueAxis.autoScale(true, v);
			if (xy)
				categoryAxis.autoScale(true, x.min > x.max ? new RangeD(0, 1) : x.min == x.max ? new RangeD(x.min - 1, x.max + 1) : x);
			else
				categoryAxis.autoScale(false, new RangeD(0, Math.max(1, chart.getCategoryCount())));
			valueAxis.axis2D.axisCorresponds = categoryAxis.axis2D;
			categoryAxis.axis2D.axisCorresponds = valueAxis.axis2D;
		}
	}

	// --- 3D

	/**
	 * The space of a 3D chart and its view in the plot area: the categories across, the values up
	 * (for bars the other way round), the series one behind the other, each row as deep as the
	 * depth percent of a column's width makes it, with the depth gap between the rows; a pie a
	 * flat disc. The room of the axes' labels is kept free round the view.
	 */
	private void layout3D(boolean pie, boolean horizontal) {
		ICGfxEnvironment3D env3D = chart.gfxEnv3D;
		double width = 1000;
		if (pie) {
			chart.vtrSpace3D = new ICVector3D(width, width / 10 * chart.heightPercent / 100.0, width);
		} else {
			double height = width * crown.getHeight() / Math.max(1, crown.getWidth()) * chart.heightPercent / 100.0;
			double slot = (horizontal ? height : width) / Math.max(1, chart.getCategoryCount());
			double gapWidth = chart.series.length > 0 ? chart.series[0].gapWidth : 150;
			double row = slot / (1 + gapWidth / 100.0) * chart.depthPercent / 100.0 * (1 + chart.gapDepth / 100.0);
			chart.vtrSpace3D = new ICVector3D(width, height, Math.max(1, chart.series.length) * row);
		}
		env3D.setVtrScaleSpace(chart.vtrSpace3D);
		env3D.setViewPort(crown);
		if (pie || chart.series.length == 0)
			return;
		scaleAxes3D(horizontal);
		Size margin = new Size();
		for (int d = 0; d < 3; d++) {
			Size extent = new Size(), corner = new Size();
			if (axis(0, d).getVisible())
				axis(0, d).axis3D.getExtentAxis(extent, corner);
			margin.setMaxValues(extent.cx, extent.cy);
		}
		crown.deflate(margin.cx, margin.cy / 2);
		crown.bottom -= margin.cy / 2;
		env3D.setViewPort(crown);
	}

	/**
	 * Scales the 3D axes of the first group: the categories, the values of all series (with 0 in
	 * the range) and the series.
	 */
	private void scaleAxes3D(boolean horizontal) {
		CHTAxis category = axis(0, 0), value = axis(0, 1), series = axis(0, 2);
		category.axis3D.direction = horizontal ? 1 : 0;
		value.axis3D.direction = horizontal ? 0 : 1;
		RangeD values = empty(), range = new RangeD();
		for (int s = 0; s < chart.series.length; s++) {
			chart.series[s].getMinMax(range, 1);
			values.min = Math.min(values.min, range.min);
			values.max = Math.max(values.max, range.max);
		}
		if (values.min > values.max)
			values = new RangeD(0, 1);
		values.min = Math.min(0, values.min);
		values.max = Math.max(0, values.max);
		for (int d = 0; d < 3; d++)
			axis(0, d).axis3D.vtrScaleSpace = chart.vtrSpace3D;
		category.axis3D.setAxisCorresponding(value.axis3D);
		value.axis3D.setAxisCorresponding(category.axis3D);
		series.axis3D.setAxisCorresponding(value.axis3D);
		value.autoScale3D(true, values);
		category.autoScale3D(false, new RangeD(0, Math.max(1, chart.getCategoryCount())));
		series.autoScale3D(false, new RangeD(0, Math.max(1, chart.series.length)));
	}

	private static RangeD empty() {
		return new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
	}

	// --- painting

	public void paint(ICGraphics g, ICInsets ins) {
		if (!getVisible())
			return;
		ICGfxEnvironment env = envGfx;
		Graphics2D g2 = ((ICGraphicsExt) g).awtGfx2D;
		int n = chart.series.length;
		chart.pointPositions = new Point[n][];
		chart.pointShapes = new Shape[n][];
		if (crown.getWidth() <= 0 || crown.getHeight() <= 0)
			return;
		pie = null;
		objects3D = new IICGfxObject3D[0];
		if (chart.axesGroups[0].has3DChartType()) {
			paint3D(g);
		} else {
			paint2D(g, g2, env, n);
		}
		// the axis titles and the data table (a pie has neither)
		for (int i = 0; i < listShapes.getSize() && !chart.isPie(); i++)
			listShapes.getAt(i).paint(g);
	}

	private void paint2D(ICGraphics g, Graphics2D g2, ICGfxEnvironment env, int n) {
		plotArea.paint(g, crown);
		if (chart.isPie()) {
			paintPie(g);
		} else if (n > 0) {
			for (int grp = 0; grp < 2; grp++)
				for (int d = 0; d < 2; d++)
					if (used(grp, d))
						axis(grp, d).axis2D.paintGrid(g);
			paintSeries(g, g2, env);
			for (int grp = 0; grp < 2; grp++)
				for (int d = 0; d < 2; d++)
					if (used(grp, d))
						axis(grp, d).axis2D.paint(g);
		}
		plotArea.paintBorder(g, crown);
	}

	/**
	 * A 3D chart: the walls, the grid lines on them, the series' columns (boxes, pyramids,
	 * cylinders or cones, as the series' bar shape says) or bands (lines, areas) in their rows, the
	 * farthest first, then the axes; or the pieces of a 3D pie.
	 */
	private void paint3D(ICGraphics g) {
		ICGraphics3D g3D = new ICGraphics3D(chart.gfxEnv3D, g);
		if (chart.isPie()) {
			paintPie3D(g3D);
			return;
		}
		if (chart.series.length == 0)
			return;
		chart.walls.paint(g3D);
		for (int d = 0; d < 3; d++)
			axis(0, d).axis3D.paint(g3D, 1);
		paintSeries3D(g3D);
		for (int d = 0; d < 3; d++) {
			axis(0, d).axis3D.paint(g3D, 2);
			axis(0, d).axis3D.paint(g3D, 16);
		}
	}

	private void paintSeries3D(ICGraphics3D g3D) {
		ICGfxEnvironment3D env3D = chart.gfxEnv3D;
		ICVector3D space = chart.vtrSpace3D;
		ICAxis3D category = axis(0, 0).axis3D, value = axis(0, 1).axis3D, rows = axis(0, 2).axis3D;
		boolean horizontal = value.direction == 0;
		int n = chart.series.length, categories = Math.max(1, chart.getCategoryCount());
		double base = value.scale(Math.max(value.getScaleMin(), Math.min(0, value.getScaleMax())));
		double rowDepth = space.z / n / (1 + chart.gapDepth / 100.0);
		java.util.List objects = new java.util.ArrayList();
		java.util.List ids = new java.util.ArrayList();
		for (int s = 0; s < n; s++) {
			CHTSeries ser = chart.series[s];
			int count = ser.getPointCount();
			chart.pointPositions[s] = new Point[count];
			double slot = (horizontal ? space.y : space.x) / categories, width = slot / (1 + ser.gapWidth / 100.0);
			// the first series in front: the series axis counts from the back
			double front = rows.scale(n - 1 - s) + rowDepth / 2, back = front - rowDepth;
			ICStroke outline = ser.border.stroke;
			if (ser.isChartTypeOf(0, 19)) {
				for (int p = 0; p < count; p++) {
					ICDataCell cell = ser.getCell(chart.chartData, p);
					if (cell.getMode() != ICDataCell.DOUBLE)
						continue;
					double at = category.scale(p), top = value.scale(cell.getDouble());
					Chart3DSolid solid = new Chart3DSolid(env3D, ser.barShape == 2 || ser.barShape == 3 ? 24 : 4, true);
					solid.direction = horizontal ? 0 : 1;
					solid.pointed = ser.barShape == 1 || ser.barShape == 3;
					if (horizontal)
						solid.set(base, at - width / 2, back, top, at + width / 2, front);
					else
						solid.set(at - width / 2, base, back, at + width / 2, top, front);
					solid.paint = ser.getInteriorInternal(p).paint;
					solid.stroke = selected(ser, p) ? selection() : outline;
					solid.dataLabel = ser.dataLabel;
					solid.index = p;
					objects.add(solid);
					ids.add(Integer.valueOf(s << 16 | p));
					chart.pointPositions[s][p] = device(env3D.to2D(horizontal ? top : at, horizontal ? at : top, front));
				}
			} else if (ser.isChartTypeOf(20, 39)) {
				int valid = 0;
				for (int p = 0; p < count; p++)
					if (ser.getCell(chart.chartData, p).getMode() == ICDataCell.DOUBLE)
						valid++;
				Chart3DArea area = new Chart3DArea(env3D, valid, true);
				area.depth = rowDepth;
				area.paint = ser.interior.paint;
				area.stroke = outline;
				boolean line = ser.isChartTypeOf(20, 29);
				for (int p = 0, v = 0; p < count; p++) {
					ICDataCell cell = ser.getCell(chart.chartData, p);
					if (cell.getMode() != ICDataCell.DOUBLE)
						continue;
					double x = category.scale(p), top = value.scale(cell.getDouble());
					area.setPoint(v++, x, top, line ? top - space.y / 40 : base, front);
					area.addLabel(ser.dataLabel);
					chart.pointPositions[s][p] = device(env3D.to2D(x, top, front));
				}
				objects.add(area);
				ids.add(Integer.valueOf(s << 16 | 0xFFFF));
			}
		}
		paintSorted(g3D, objects, ids);
	}

	/**
	 * The first series as a 3D pie: a piece per category, clockwise from the back.
	 */
	private void paintPie3D(ICGraphics3D g3D) {
		if (chart.series.length == 0)
			return;
		CHTSeries ser = chart.series[0];
		int n = ser.getPointCount();
		chart.pointPositions[0] = new Point[n];
		double total = 0;
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chart.chartData, p);
			if (cell.getMode() == ICDataCell.DOUBLE)
				total += Math.abs(cell.getDouble());
		}
		if (total == 0)
			return;
		ICVector3D space = chart.vtrSpace3D;
		double radius = space.x / 2, angle = 0;
		java.util.List objects = new java.util.ArrayList();
		java.util.List ids = new java.util.ArrayList();
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chart.chartData, p);
			if (cell.getMode() != ICDataCell.DOUBLE)
				continue;
			double extent = Math.abs(cell.getDouble()) / total * 360;
			Chart3DPie piece = new Chart3DPie(chart.gfxEnv3D, (int) Math.ceil(extent / 5) + 1, true);
			piece.set(radius, radius, radius, 0, space.y, angle, angle + extent);
			piece.paint = ser.getInteriorInternal(p).paint;
			piece.stroke = selected(ser, p) ? selection() : ser.getBorderInternal(p).stroke;
			piece.dataLabel = ser.dataLabel;
			piece.index = p;
			objects.add(piece);
			ids.add(Integer.valueOf(p));
			double middle = Math.toRadians(angle + extent / 2);
			chart.pointPositions[0][p] = device(chart.gfxEnv3D.to2D(radius + Math.sin(middle) * radius * 0.65, space.y,
					radius - Math.cos(middle) * radius * 0.65));
			angle += extent;
		}
		paintSorted(g3D, objects, ids);
	}

	/**
	 * Paints the figures the farthest first, and keeps them (with the points they show) for the
	 * hit test.
	 */
	private void paintSorted(ICGraphics3D g3D, java.util.List objects, java.util.List ids) {
		Integer[] order = new Integer[objects.size()];
		double[] depth = new double[order.length];
		for (int i = 0; i < order.length; i++) {
			order[i] = Integer.valueOf(i);
			Object o = objects.get(i);
			depth[i] = o instanceof ICSolid3D ? ((ICSolid3D) o).getDepth()
					: o instanceof ICArea3D ? ((ICArea3D) o).getDepth() : ((ICPiePiece3D) o).getDepth();
		}
		java.util.Arrays.sort(order, new java.util.Comparator() {
			public int compare(Object a, Object b) {
				return Double.compare(depth[((Integer) a).intValue()], depth[((Integer) b).intValue()]);
			}
		});
		objects3D = new IICGfxObject3D[order.length];
		ids3D = new int[order.length];
		for (int i = 0; i < order.length; i++) {
			objects3D[i] = (IICGfxObject3D) objects.get(order[i].intValue());
			ids3D[i] = ((Integer) ids.get(order[i].intValue())).intValue();
			objects3D[i].paint(g3D);
		}
	}

	private boolean selected(CHTSeries ser, int point) {
		return ser.index == chart.selectionIndexSeries && point == chart.selectionIndexPoint;
	}

	/** the outline of a selected point */
	private ICStroke selection() {
		ICStroke stroke = envGfx.createStroke();
		stroke.colorIndex = 3;
		stroke.weight = 2;
		return stroke;
	}

	private Point device(Point logical) {
		return new Point(envGfx.toDev(logical.x), envGfx.toDev(logical.y));
	}

	private Rectangle devCrown() {
		ICInsets d = envGfx.toDev(crown);
		return new Rectangle(d.left, d.top, d.getWidth(), d.getHeight());
	}

	private void paintSeries(ICGraphics g, Graphics2D g2, ICGfxEnvironment env) {
		boolean xy = chart.isXY();
		Rectangle plot = devCrown();
		int categories = chart.getCategoryCount();
		Graphics2D clip = (Graphics2D) g2.create();
		clip.clipRect(plot.x - 4, plot.y - 4, plot.width + 9, plot.height + 9);
		// columns and bars share each category's slot
		int bars = 0;
		for (int s = 0; s < chart.series.length; s++)
			if (chart.series[s].isChartTypeOf(0, 19))
				bars++;
		int bar = 0;
		for (int s = 0; s < chart.series.length; s++) {
			CHTSeries ser = chart.series[s];
			int n = ser.getPointCount();
			chart.pointPositions[s] = new Point[n];
			chart.pointShapes[s] = new Shape[n];
			Color color = env.facColor.getColor(ser.interior.paint.colorIndex);
			CHTAxis valueAxis = axis(ser.axesgroup == 1 ? 1 : 0, 1), categoryAxis = axis(ser.axesgroup == 1 ? 1 : 0, 0);
			boolean horizontal = valueAxis.axis2D.direction == 0;
			int zero = env.toDev(valueAxis.axis2D.scale(Math.max(valueAxis.axis2D.getScaleMin(), Math.min(0, valueAxis.axis2D.getScaleMax()))));
			for (int p = 0; p < n; p++) {
				ICDataCell cell = ser.getCell(chart.chartData, p);
				if (cell.getMode() != ICDataCell.DOUBLE)
					continue;
				int v = env.toDev(valueAxis.axis2D.scale(cell.getDouble()));
				int c = env.toDev(categoryAxis.axis2D.scale(xy ? chart.valueX(ser, p) : p));
				if (ser.isChartTypeOf(0, 19)) {
					// the columns of a category side by side, the gap (in percent of a column) between
					// the categories
					double slot = Math.abs(env.toDev(categoryAxis.axis2D.scale(1)) - env.toDev(categoryAxis.axis2D.scale(0)));
					double width = slot / (Math.max(1, bars) + ser.gapWidth / 100.0);
					double half = width * Math.max(1, bars) / 2;
					int start = (int) (c - half + bar * width);
					Rectangle r = horizontal ? new Rectangle(Math.min(zero, v), (int) (c + half - (bar + 1) * width), Math.abs(v - zero), (int) width)
							: new Rectangle(start, Math.min(zero, v), (int) width, Math.abs(v - zero));
					clip.setColor(color);
					if (ser.interior.paint.style != -2)
						clip.fill(r);
					// a selected column or bar takes the outline of a selected 3D figure, the others their
					// series' border
					ICStroke outline = selected(ser, p) ? selection() : ser.border.stroke;
					clip.setColor(outline.getColorInstance());
					clip.setStroke(new BasicStroke(outline.weight));
					if (outline.isVisible())
						clip.draw(r);
					chart.pointShapes[s][p] = r;
					chart.pointPositions[s][p] = new Point((int) r.getCenterX(), (int) r.getCenterY());
				} else {
					chart.pointPositions[s][p] = horizontal ? new Point(v, c) : new Point(c, v);
				}
			}
			if (ser.isChartTypeOf(0, 19))
				bar++;
			else
				paintLine(g, clip, ser, chart.pointPositions[s], color, zero, xy);
			if (ser.hasErrorBars)
				paintErrorBars(g, ser, valueAxis, horizontal);
			for (int p = 0; p < n; p++)
				if (chart.pointPositions[s][p] != null) {
					Point pt = chart.pointPositions[s][p];
					Shape shape = chart.pointShapes[s][p];
					int top = shape != null && !horizontal ? shape.getBounds().y : pt.y - 4;
					ser.dataLabel.index = p;
					ser.dataLabel.paint(g, new ICInsets(env.toLog(top), env.toLog(pt.x), env.toLog(top), env.toLog(pt.x)));
				}
		}
		clip.dispose();
	}

	/**
	 * The error bars along the value axis: from the value plus, minus or both ways by the amount.
	 */
	private void paintErrorBars(ICGraphics g, CHTSeries ser, CHTAxis valueAxis, boolean horizontal) {
		CHTErrorBars bars = horizontal ? ser.errorBarsY : ser.errorBarsX;
		if (bars.style == 3)
			return;
		Point[] pts = chart.pointPositions[ser.index];
		int cap = envGfx.toLog(3);
		g.use(bars.stroke);
		for (int p = 0; p < pts.length; p++) {
			ICDataCell cell = ser.getCell(chart.chartData, p);
			if (pts[p] == null || cell.getMode() != ICDataCell.DOUBLE)
				continue;
			double value = cell.getDouble(), amount = bars.amount(value);
			int from = valueAxis.axis2D.scale(bars.style == 1 ? value : value - amount);
			int to = valueAxis.axis2D.scale(bars.style == 2 ? value : value + amount);
			int at = envGfx.toLog(horizontal ? pts[p].y : pts[p].x);
			if (horizontal) {
				g.drawLine(from, at, to, at);
				g.drawLine(from, at - cap, from, at + cap);
				g.drawLine(to, at - cap, to, at + cap);
			} else {
				g.drawLine(at, from, at, to);
				g.drawLine(at - cap, from, at + cap, from);
				g.drawLine(at - cap, to, at + cap, to);
			}
		}
	}

	private void paintLine(ICGraphics g, Graphics2D clip, CHTSeries ser, Point[] pts, Color color, int zero, boolean xy) {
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
		clip.setColor(color);
		if (ser.isChartTypeOf(30, 39)) {
			if (ser.interior.paint.style == -2)
				return;
			GeneralPath area = new GeneralPath(path);
			area.lineTo(last.x, zero);
			area.lineTo(first.x, zero);
			area.closePath();
			clip.fill(area);
		} else if ((!xy || ser.charttype % 10 != 0) && ser.border.stroke.style != -2) {
			// the line takes the colour of the series' border
			clip.setColor(envGfx.facColor.getColor(ser.border.stroke.colorIndex));
			clip.setStroke(new BasicStroke(2f));
			clip.draw(path);
			clip.setStroke(new BasicStroke(1f));
		}
		if (ser.isChartTypeOf(20, 29) || xy)
			for (int p = 0; p < pts.length; p++)
				if (pts[p] != null) {
					boolean selected = ser.index == chart.selectionIndexSeries && p == chart.selectionIndexPoint;
					int x = envGfx.toLog(pts[p].x), y = envGfx.toLog(pts[p].y);
					int size = ser.marker.size;
					int colorIndex = ser.marker.stroke.colorIndex;
					if (selected)
						ser.marker.size = size * 3 / 2;
					ser.marker.stroke.colorIndex = selected ? 3 : colorIndex;
					ser.marker.paint(g, x, y);
					ser.marker.size = size;
					ser.marker.stroke.colorIndex = colorIndex;
				}
	}

	/**
	 * The first series as a pie (a ring for doughnuts) in the middle of the plot area: a piece per
	 * category, clockwise from the top, in the colours the categories take in turn; the labels
	 * inside the pieces.
	 */
	private void paintPie(ICGraphics g) {
		if (chart.series.length == 0)
			return;
		CHTSeries ser = chart.series[0];
		int n = ser.getPointCount();
		chart.pointPositions[0] = new Point[n];
		pieces = new int[n];
		double total = 0;
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chart.chartData, p);
			if (cell.getMode() == ICDataCell.DOUBLE)
				total += Math.abs(cell.getDouble());
		}
		if (total == 0)
			return;
		int d = Math.min(crown.getWidth(), crown.getHeight()) - envGfx.toLog(20);
		int left = crown.getCenterX() - d / 2, top = crown.getCenterY() - d / 2;
		boolean ring = ser.isChartTypeOf(70, 71);
		pie = new ICConic2D(envGfx, ring ? new ICConicDoughnutModel2D() : new ICConicCircleModel2D(), new ICInsets(top, left, top + d, left + d));
		double angle = 0;
		for (int p = 0; p < n; p++) {
			ICDataCell cell = ser.getCell(chart.chartData, p);
			pieces[p] = -1;
			if (cell.getMode() != ICDataCell.DOUBLE)
				continue;
			double extent = Math.abs(cell.getDouble()) / total * 360;
			pieces[p] = pie.getPieceCount();
			pie.addPiece(new ICConicPiece2D(angle, angle + extent));
			angle += extent;
		}
		Point center = new Point(pie.bounds.getCenterX(), pie.bounds.getCenterY());
		for (int p = 0; p < n; p++) {
			if (pieces[p] < 0)
				continue;
			boolean selected = ser.index == chart.selectionIndexSeries && p == chart.selectionIndexPoint;
			// a selected slice is outlined in the selection colour, the others by their point's border
			pie.stroke = selected ? new ICStroke(envGfx, -1, envGfx.facColor.getColor(3)) : ser.getBorderInternal(p).stroke;
			pie.paint = ser.getInteriorInternal(p).paint;
			pie.paintPiece(g, pieces[p]);
			// the place of the point: within its piece, on the way from the centre (the hole) to
			// the middle of its edge
			Point edge = new Point();
			pie.getSelectionPiecePt(edge, pieces[p]);
			double share = ring ? 0.75 : 0.6;
			Point at = new Point(center.x + (int) ((edge.x - center.x) * share), center.y + (int) ((edge.y - center.y) * share));
			chart.pointPositions[0][p] = new Point(envGfx.toDev(at.x), envGfx.toDev(at.y));
		}
		for (int p = 0; p < n; p++)
			if (chart.pointPositions[0][p] != null) {
				Point pt = chart.pointPositions[0][p];
				ser.dataLabel.index = p;
				ser.dataLabel.paint(g, new ICInsets(envGfx.toLog(pt.y), envGfx.toLog(pt.x), envGfx.toLog(pt.y), envGfx.toLog(pt.x)));
			}
	}

	/**
	 * The point of the pie at a logical position: the series in the high word (0), the point in
	 * the low word; -1 where the pie has no piece.
	 */
	int pointAt(Point p) {
		// the nearest figure of a 3D chart first; a band gives the point nearest to the click
		for (int i = objects3D.length - 1; i >= 0; i--)
			if (objects3D[i].isHit(p, envGfx.toLog(1)))
				return (ids3D[i] & 0xFFFF) != 0xFFFF ? ids3D[i] : nearestOf(ids3D[i] >> 16, p);
		if (objects3D.length > 0 || pie == null || !chart.isPie())
			return -1;
		for (int i = 0; i < pieces.length; i++)
			if (pieces[i] >= 0 && pie.isHitPiece(p, pieces[i], 0))
				return i;
		return -1;
	}

	private int nearestOf(int series, Point p) {
		Point[] points = chart.pointPositions[series];
		int nearest = -1;
		double best = Double.MAX_VALUE;
		for (int i = 0; points != null && i < points.length; i++)
			if (points[i] != null && points[i].distance(envGfx.toDev(p.x), envGfx.toDev(p.y)) < best) {
				best = points[i].distance(envGfx.toDev(p.x), envGfx.toDev(p.y));
				nearest = i;
			}
		return nearest < 0 ? -1 : series << 16 | nearest;
	}

	/**
	 * A selected point shows itself in the plot; only a selected axis title or data table gets
	 * the marks.
	 */
	public void paintSelection(ICGraphics g, ICInsets ins) {
		if (selection == SUBSHAPE)
			super.paintSelection(g, ins);
	}

	// --- mouse and menu

	/**
	 * A click in the plot (not on an axis title or the data table) goes to the chart's points.
	 */
	public void processMouseEvent(ICGfxMouseEvent event) {
		super.processMouseEvent(event);
		if (event.id() == 500 && selection == 0)
			chart.pointClicked(event.getMouseEvent());
	}

	protected void fillPopupMenu(JPopupMenu menu) {
		if (selection == 0)
			chart.fillPlotMenu(menu);
		else
			super.fillPopupMenu(menu);
	}
}
