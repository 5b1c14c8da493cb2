package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICStroke;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import javax.swing.JScrollBar;

/**
 * The scale of an axis: the range shown (scaleMin to scaleMax, each chosen automatically unless
 * set), the units of the major and minor tick marks, the value the other axis crosses at, and the
 * part shown when the axis is zoomed (viewStartAt, zoomValue). The models of the axis types
 * compute the values; this class draws one tick mark, label or grid line at a logical position.
 */
public class ICAxisModel2D implements AdjustmentListener {

	public boolean autoScaleMax = true;
	public boolean autoScaleMin = true;
	public boolean autoScaleUnitMajor = true;
	public boolean autoScaleUnitMinor = true;
	public ICAxis2D axis;
	public double crossesAt;
	public double crossesAtAuto;
	/** extent of the widest and highest tick label; -1 when it is to be measured again */
	public Size extText = new Size(-1, -1);
	public boolean paintAxisLine = true;
	public double scaleMax = 1;
	public double scaleMaxAuto = 1;
	public double scaleMin;
	public double scaleMinAuto;
	public JScrollBar scrollBar = new JScrollBar();
	public boolean scrollBarUpdate;
	public boolean temporaryInvisibleLabels;
	public double unitMajor = 1;
	public double unitMajorAuto = 1;
	public double unitMinor = 0.2;
	public double unitMinorAuto = 0.2;
	public double viewStartAt;
	public boolean zoomAutomatic = true;
	public double zoomValue = 1;

	private int orientation;

	public ICAxisModel2D() {
	}

	public ICAxisModel2D(ICAxis2D axis) {
		this.axis = axis;
		axis.model = this;
		scrollBar.setVisible(false);
		scrollBar.addAdjustmentListener(this);
	}

	/**
	 * A moved scroll bar shows the axis from its value on.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		if (scrollBarUpdate || event.getSource() != scrollBar)
			return;
		setViewStartAt(axis.direction == 0 ? event.getValue() : scaleMax - event.getValue() - scrollBar.getVisibleAmount());
	}

	/**
	 * Ends an automatic scaling: the crossing point and the shown part follow the new range, and
	 * the labels are measured again.
	 */
	public void autoScale(RangeD range, boolean forChart) {
		crossesAtAuto = Math.max(scaleMin, Math.min(scaleMax, 0));
		if (axis.crosses == 0)
			crossesAt = crossesAtAuto;
		if (zoomAutomatic) {
			viewStartAt = scaleMin;
			zoomValue = 1;
		}
		extText.cx = -1;
		extText.cy = -1;
	}

	public double scale(double extent, double value) {
		return extent / (scaleMax - scaleMin) * (value - scaleMin);
	}

	public double descale(double extent, double value) {
		return value / (extent / (scaleMax - scaleMin));
	}

	/**
	 * Extent of the widest and highest tick label (measured by the models of the axis types).
	 */
	protected Size getExtentLabel(Size ext, Size chartSize) {
		return new Size(0, 0);
	}

	/**
	 * Room the axis takes outside the plot area: labels and tick marks across the axis, half a
	 * label along it.
	 */
	public void getExtentAxis(Size extent, Size extentOpposite) {
		Size label = getExtentLabel(new Size(), new Size());
		int tick = getExtentTickMark();
		if (axis.direction == 0) {
			extent.cy = label.cy + tick;
			extent.cx = label.cx / 2;
		} else {
			extent.cx = label.cx + tick;
			extent.cy = label.cy / 2;
		}
	}

	/**
	 * Room of the major tick marks outside the plot area, with a small gap to the labels.
	 */
	public int getExtentTickMark() {
		int tick = axis.tickMarkMajor == 2 || axis.tickMarkMajor == 3 ? axis.tickMarkLengthMajor : 0;
		return tick + axis.getEnvGfx().toLog(2);
	}

	public int getTickLen() {
		return axis.tickMarkLengthMajor;
	}

	/** digits before the decimal point of a value of 1 or more */
	public int getNonZoreDigitsForPoint(double value) {
		return (int) Math.floor(Math.log10(value)) + 1;
	}

	/** places after the decimal point up to the first digit that is not 0, for a value below 1 */
	public int getZoreDigitsAfterPoint(double value) {
		return (int) -Math.floor(Math.log10(value));
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setDefaults() {
		scaleMin = scaleMinAuto = 0;
		scaleMax = scaleMaxAuto = 1;
		unitMajor = unitMajorAuto = 1;
		unitMinor = unitMinorAuto = 0.2;
		crossesAt = crossesAtAuto = 0;
		viewStartAt = 0;
		zoomValue = 1;
		extText.cx = -1;
		extText.cy = -1;
	}

	public void setViewStartAt(double value) {
		viewStartAt = value;
	}

	// --- geometry of the axis line: where it lies across its direction

	/** logical position of the axis line across the axis */
	private int linePosition() {
		ICInsets area = axis.plotArea;
		if (axis.direction == 0)
			return axis.axesgroup == 1 ? area.top : area.bottom;
		return axis.axesgroup == 1 ? area.right : area.left;
	}

	/** +1 when the outside of the plot lies at growing coordinates */
	private int outside() {
		return axis.axesgroup == 1 ? (axis.direction == 0 ? -1 : 1) : (axis.direction == 0 ? 1 : -1);
	}

	private void line(ICGraphics g, int pos, int from, int to) {
		if (axis.direction == 0)
			g.drawLine(pos, from, pos, to);
		else
			g.drawLine(from, pos, to, pos);
	}

	public void paintAxis(ICGraphics g) {
		if (!paintAxisLine)
			return;
		ICInsets area = axis.plotArea;
		g.use(axis.stroke);
		int at = linePosition();
		if (axis.direction == 0)
			g.drawLine(area.left, at, area.right, at);
		else
			g.drawLine(at, area.top, at, area.bottom);
	}

	/**
	 * A tick mark at a position along the axis: type 1 inside the plot, 2 outside, 3 across.
	 */
	public void paintTickLine(ICGraphics g, int pos, int type, int length) {
		if (type == 0)
			return;
		int at = linePosition(), out = outside() * length;
		g.use(axis.stroke);
		switch (type) {
		case 1:
			line(g, pos, at, at - out);
			break;
		case 2:
			line(g, pos, at, at + out);
			break;
		default:
			line(g, pos, at - out, at + out);
			break;
		}
	}

	public void paintTickLine(ICGraphics g, int pos, int type, double length) {
		paintTickLine(g, pos, type, (int) length);
	}

	/**
	 * The tick label (its text set before) next to a position along the axis, outside the plot.
	 */
	public void paintLabel(ICGraphics g, int tickExtent, int pos) {
		ICInsets box = labelBox(tickExtent, pos, false);
		axis.tickLabels.icLabel.paint(g, box);
	}

	private ICInsets labelBox(int tickExtent, int pos, boolean otherSide) {
		Size size = axis.tickLabels.getPreferredSize();
		int at = linePosition() + (otherSide ? -1 : 1) * outside() * tickExtent;
		boolean grows = (otherSide ? -1 : 1) * outside() > 0;
		if (axis.direction == 0) {
			int top = grows ? at : at - size.cy;
			return new ICInsets(top, pos - size.cx / 2, top + size.cy, pos - size.cx / 2 + size.cx);
		}
		int left = grows ? at : at - size.cx;
		return new ICInsets(pos - size.cy / 2, left, pos - size.cy / 2 + size.cy, left + size.cx);
	}

	/**
	 * A grid line across the plot area at a position along the axis.
	 */
	public void paintGridLine(ICGraphics g, ICStroke stroke, int pos) {
		ICInsets area = axis.plotArea;
		g.use(stroke);
		if (axis.direction == 0)
			g.drawLine(pos, area.top, pos, area.bottom);
		else
			g.drawLine(area.left, pos, area.right, pos);
	}

	public void getGridLinePt(ICVectorPoint pts, int pos) {
		ICInsets area = axis.plotArea;
		if (axis.direction == 0) {
			pts.add(new Point(pos, area.top));
			pts.add(new Point(pos, area.bottom));
		} else {
			pts.add(new Point(area.left, pos));
			pts.add(new Point(area.right, pos));
		}
	}

	/**
	 * The corners of a tick label's box (for the selection marks).
	 */
	public void getLabelPt(ICVectorPoint pts, int tickExtent, int pos, boolean otherSide) {
		ICInsets box = labelBox(tickExtent, pos, otherSide);
		pts.add(new Point(box.left, box.top));
		pts.add(new Point(box.right, box.bottom));
	}

	public boolean isHitGridLine(Point p, int pos) {
		int tolerance = axis.getEnvGfx().toLog(2);
		ICInsets area = axis.plotArea;
		if (axis.direction == 0)
			return Math.abs(p.x - pos) <= tolerance && p.y >= area.top && p.y <= area.bottom;
		return Math.abs(p.y - pos) <= tolerance && p.x >= area.left && p.x <= area.right;
	}

	// --- radar and speedometer plots: rays and rings around the plot's centre

	public void paintRadarGridLine(ICGraphics g, ICStroke stroke, Point p1, Point p2) {
		g.use(stroke);
		g.drawLine(p1.x, p1.y, p2.x, p2.y);
	}

	public void getRadarGridLinePt(ICVectorPoint pts, ICLine2D line) {
		pts.add(line.getPt1());
		pts.add(line.getPt2());
	}

	public boolean isHitRadarGridLine(ICLine2D line, Point p) {
		Point a = line.getPt1(), b = line.getPt2();
		return java.awt.geom.Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= axis.getEnvGfx().toLog(2);
	}

	public void paintRadarLabel(ICGraphics g, Point p, int tickExtent) {
		Size size = axis.tickLabels.getPreferredSize();
		axis.tickLabels.icLabel.paint(g, new ICInsets(p.y - size.cy / 2, p.x - size.cx - tickExtent, p.y + size.cy / 2,
				p.x - tickExtent));
	}

	public void getRadarLabelPt(ICVectorPoint pts, Point p, int index, boolean otherSide) {
		Size size = axis.tickLabels.getPreferredSize();
		pts.add(new Point(p.x - size.cx / 2, p.y - size.cy / 2));
		pts.add(new Point(p.x + size.cx / 2, p.y + size.cy / 2));
	}

	public boolean isHitRadarLabel(Point label, Point p, int index) {
		Size size = axis.tickLabels.getPreferredSize();
		return Math.abs(p.x - label.x) <= size.cx / 2 && Math.abs(p.y - label.y) <= size.cy / 2;
	}

	/** a tick mark across a ray at an angle in degrees */
	public void paintRadarTickLine(ICGraphics g, Point p, double angle, int type, int length) {
		if (type == 0)
			return;
		double a = Math.toRadians(angle);
		int dx = (int) Math.round(Math.sin(a) * length), dy = (int) Math.round(-Math.cos(a) * length);
		g.use(axis.stroke);
		g.drawLine(type == 2 ? p.x : p.x - dx, type == 2 ? p.y : p.y - dy, type == 1 ? p.x : p.x + dx, type == 1 ? p.y : p.y + dy);
	}

	public void paintSpeedometerTickLine(ICGraphics g, Point p, double angle, int type, int length) {
		paintRadarTickLine(g, p, angle + 90, type, length);
	}

	public void paintSpeedometerLabel(ICGraphics g, Point p, double angle, int tickExtent) {
		paintRadarLabel(g, p, tickExtent);
	}

	// --- mouse: the models of the axis types react on their own

	public void mouseDragged(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void processMouseEvent(ICGfxMouseEvent e) {
	}

	public void processMouseMotionEvent(ICGfxMouseEvent e) {
	}

	// --- drawn by the models of the axis types

	public void paintTicksMajor(ICGraphics g) {
	}

	public void paintTicksMinor(ICGraphics g) {
	}

	public void paintLabel(ICGraphics g) {
	}

	public void paintGridMajor(ICGraphics g) {
	}

	public void paintGridMinor(ICGraphics g) {
	}
}
