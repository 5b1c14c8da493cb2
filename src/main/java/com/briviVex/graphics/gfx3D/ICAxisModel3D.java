package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICStroke;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;
import java.awt.Point;
import java.awt.geom.Line2D;

/**
 * The scale of an axis of a 3D space: the range shown (scaleMin to scaleMax, chosen automatically
 * unless set), the units of the tick marks and the value the other axis crosses at. The models of
 * the axis types compute the values; this class draws one tick mark, label or grid line at a
 * position along the axis (units of the scale space).
 * <p>
 * The axis line runs along the edge of the space next to the viewer: the X axis along the front of
 * the floor, the Z axis back along the open side (both follow the turned view), the Y axis up the
 * front corner of the side wall; a model that adjusts to the rotation moves the Y axis with the
 * side wall as the view turns, one that adjusts to the elevation moves the X and Z axes to the top
 * when the space is seen from below. The axis lies at the value the other (value) axis is crossed
 * at. Grid lines run across the back wall, and across
 * the side wall or the floor as a second line.
 */
public abstract class ICAxisModel3D {

	public boolean adjustToElevation = true;
	public boolean adjustToRotation = true;
	public boolean autoScaleMax = true;
	public boolean autoScaleMin = true;
	public boolean autoScaleUnitMajor = true;
	public boolean autoScaleUnitMinor = true;
	public ICAxis3D axis;
	public double crossesAt;
	public double crossesAtAuto;
	public boolean hasSecondGridLine = true;
	public double scaleMax;
	public double scaleMaxAuto;
	public double scaleMin;
	public double scaleMinAuto;
	public double unitMajor;
	public double unitMajorAuto;
	public double unitMinor;
	public double unitMinorAuto;

	/** the extent of the labels, null when it is to be measured again */
	private Size extLabel;

	public ICAxisModel3D(ICAxis3D axis) {
		this.axis = axis;
		setDefaults();
	}

	/**
	 * Ends an automatic scaling: the crossing point follows the new range.
	 */
	public void autoScale(RangeD range, boolean keepMode) {
		crossesAtAuto = Math.max(scaleMin, Math.min(scaleMax, 0));
		if (axis.crosses == 0)
			crossesAt = crossesAtAuto;
		extLabel = null;
	}

	/** the position of a value along an axis of the length */
	public abstract double scale(double length, double value);

	/** the value span of a position along an axis of the length */
	public abstract double descale(double length, double position);

	/** the extent of the widest and highest label */
	protected abstract Size getExtentLabel();

	public abstract void paintTicksMajor(ICGraphics3D g3D);

	public abstract void paintTicksMinor(ICGraphics3D g3D);

	public abstract void paintLabel(ICGraphics3D g3D);

	public abstract void paintGridMajor(ICGraphics3D g3D);

	public abstract void paintGridMinor(ICGraphics3D g3D);

	public abstract void getLabelPt(ICVectorPoint points, boolean useViewPort);

	public abstract void getGridMajorPt(ICVectorPoint points);

	public abstract void getGridMinorPt(ICVectorPoint points);

	public abstract boolean isHitGridMajor(Point p, int tolerance);

	public abstract boolean isHitGridMinor(Point p, int tolerance);

	public void setDefaults() {
		scaleMin = scaleMinAuto = 0;
		scaleMax = scaleMaxAuto = 1;
		unitMajor = unitMajorAuto = 1;
		unitMinor = unitMinorAuto = 0.2;
		crossesAt = crossesAtAuto = 0;
	}

	public void invalidate() {
		extLabel = null;
	}

	// --- the scale as the axis shows it

	public double getCrossesAt() {
		return crossesAt;
	}

	public void setCrossesAt(double value) {
		crossesAt = value;
	}

	public double getCrossesAtAuto() {
		return crossesAtAuto;
	}

	public void setCrossesAtAuto(double value) {
		crossesAtAuto = value;
	}

	public double getScaleMax() {
		return scaleMax;
	}

	public void setScaleMax(double value) {
		scaleMax = value;
	}

	public double getScaleMaxAuto() {
		return scaleMaxAuto;
	}

	public void setScaleMaxAuto(double value) {
		scaleMaxAuto = value;
	}

	public double getScaleMin() {
		return scaleMin;
	}

	public void setScaleMin(double value) {
		scaleMin = value;
	}

	public double getScaleMinAuto() {
		return scaleMinAuto;
	}

	public void setScaleMinAuto(double value) {
		scaleMinAuto = value;
	}

	public double getUnitMajor() {
		return unitMajor;
	}

	public void setUnitMajor(double value) {
		unitMajor = value;
	}

	public double getUnitMajorAuto() {
		return unitMajorAuto;
	}

	public void setUnitMajorAuto(double value) {
		unitMajorAuto = value;
	}

	public double getUnitMinor() {
		return unitMinor;
	}

	public void setUnitMinor(double value) {
		unitMinor = value;
	}

	public double getUnitMinorAuto() {
		return unitMinorAuto;
	}

	public void setUnitMinorAuto(double value) {
		unitMinorAuto = value;
	}

	// --- room outside the space

	/**
	 * Room of the major tick marks outside the space, with a small gap to the labels.
	 */
	public int getExtentTickMark() {
		int tick = axis.tickMarkMajor == 2 || axis.tickMarkMajor == 3 ? axis.tickMarkLengthMajor : 0;
		return tick + axis.getEnvGfx().toLog(2);
	}

	/**
	 * Adds the room of tick marks of a type and length to the extent of the axis: across a
	 * horizontal axis (cy), beside an upright one (cx), both for the depth axis.
	 */
	public int getExtentTickMark(Size extentAxis, Size extentCorner, int type, int length) {
		int tick = type == 2 || type == 3 ? length : 0;
		if (axis.direction != 1)
			extentAxis.cy += tick;
		if (axis.direction != 0)
			extentAxis.cx += tick;
		return tick;
	}

	/**
	 * Adds the room of the labels to the extent of the axis; the corner takes the largest label.
	 */
	protected Size getExtentLabel(Size extentAxis, Size extentCorner) {
		if (extLabel == null)
			extLabel = getExtentLabel();
		if (axis.direction != 1)
			extentAxis.cy += extLabel.cy;
		if (axis.direction != 0)
			extentAxis.cx += extLabel.cx;
		extentCorner.setMaxValues(extLabel.cx, extLabel.cy);
		return extentAxis;
	}

	// --- geometry of the axis line

	private static boolean between(int degree, int from, int to) {
		int d = ((degree % 360) + 360) % 360;
		return d >= from && d < to;
	}

	/** the Z of the edge in front (the back wall's Z when the view is turned round) */
	private double front(boolean adjust) {
		return adjust && between(axis.envGfx3D.getRotation(), 90, 270) ? 0 : axis.vtrScaleSpace.z;
	}

	/** the X of the side wall */
	private double sideWall(boolean adjust) {
		return adjust && between(axis.envGfx3D.getRotation(), 180, 360) ? axis.vtrScaleSpace.x : 0;
	}

	/** the Y of the floor */
	private double floor(boolean adjust) {
		return adjust && axis.envGfx3D.getElevation() < 0 ? axis.vtrScaleSpace.y : 0;
	}

	/** where the axis lies on the other axis, when that is a value axis in the direction */
	private double crossing(int direction, double otherwise) {
		ICAxis3D other = axis.axisCorresponds;
		if (other == null || other.direction != direction || other.getModel() instanceof ICAxisCategoryModel3D)
			return otherwise;
		double limit = direction == 0 ? axis.vtrScaleSpace.x : axis.vtrScaleSpace.y;
		return Math.max(0, Math.min(limit, other.scale(other.getCrossesAt())));
	}

	/**
	 * The point of the space on the axis line at a position along the axis.
	 */
	protected ICPoint3D getAxisPoint(double pos) {
		ICVector3D s = axis.vtrScaleSpace;
		switch (axis.direction) {
		case 0:
			return new ICPoint3D(pos, crossing(1, floor(adjustToElevation)), front(true));
		case 2:
			return new ICPoint3D(s.x - sideWall(true), crossing(1, floor(adjustToElevation)), pos);
		default:
			return new ICPoint3D(crossing(0, sideWall(adjustToRotation)), pos, front(adjustToRotation));
		}
	}

	/** the length of the axis in the scale space */
	private double length() {
		ICVector3D s = axis.vtrScaleSpace;
		return axis.direction == 0 ? s.x : axis.direction == 2 ? s.z : s.y;
	}

	private Point view(ICPoint3D p) {
		return axis.envGfx3D.to2D(p.x, p.y, p.z);
	}

	/** the unit direction (in the view) away from the space at a position of the axis */
	private double[] outward(double pos) {
		ICVector3D s = axis.vtrScaleSpace;
		ICPoint3D p = getAxisPoint(pos);
		double dx = axis.direction == 0 ? 0 : p.x <= s.x / 2 ? -1 : 1;
		double dy = axis.direction == 1 ? 0 : p.y <= s.y / 2 ? -1 : 1;
		double dz = axis.direction == 2 ? 0 : p.z <= s.z / 2 ? -1 : 1;
		double size = Math.max(s.x, Math.max(s.y, s.z)) / 10;
		Point a = view(p), b = axis.envGfx3D.to2D(p.x + dx * size, p.y + dy * size, p.z + dz * size);
		double len = Math.max(1e-9, a.distance(b));
		return new double[] { (b.x - a.x) / len, (b.y - a.y) / len };
	}

	public void paintAxis(ICGraphics3D g3D) {
		ICPoint3D a = getAxisPoint(0), b = getAxisPoint(length());
		g3D.drawLine(axis.stroke, a.x, a.y, a.z, b.x, b.y, b.z);
	}

	public void getAxisPt(ICVectorPoint points) {
		points.add(view(getAxisPoint(0)));
		points.add(view(getAxisPoint(length())));
	}

	public boolean isHitAxis(Point p, int tolerance) {
		Point a = view(getAxisPoint(0)), b = view(getAxisPoint(length()));
		return Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= Math.max(tolerance, axis.getEnvGfx().toLog(2));
	}

	/**
	 * A tick mark at a position along the axis: type 1 inside the space, 2 outside, 3 across.
	 */
	public void paintTickLine(ICGraphics3D g3D, double pos, int type, int length) {
		if (type == 0)
			return;
		Point p = view(getAxisPoint(pos));
		double[] out = outward(pos);
		int dx = (int) Math.round(out[0] * length), dy = (int) Math.round(out[1] * length);
		ICGraphics g = g3D.gfx2D;
		g.use(axis.stroke);
		if (type == 1)
			g.drawLine(p.x, p.y, p.x - dx, p.y - dy);
		else if (type == 2)
			g.drawLine(p.x, p.y, p.x + dx, p.y + dy);
		else
			g.drawLine(p.x - dx, p.y - dy, p.x + dx, p.y + dy);
	}

	/**
	 * The room along the view for a label between two positions of the axis.
	 */
	public int calcLabelLineWidth(double pos1, double pos2) {
		return (int) Math.round(view(getAxisPoint(pos1)).distance(view(getAxisPoint(pos2))));
	}

	/** the box of the label (its text set before) beyond the tick marks at a position */
	private ICInsets labelBox(double pos, int inline) {
		Size size = axis.tickLabels.getPreferredSize();
		Point p = view(getAxisPoint(pos));
		double[] out = outward(pos);
		int cx = (int) Math.round(p.x + out[0] * (inline + size.cx / 2.0)), cy = (int) Math.round(p.y + out[1] * (inline + size.cy / 2.0));
		return new ICInsets(cy - size.cy / 2, cx - size.cx / 2, cy - size.cy / 2 + size.cy, cx - size.cx / 2 + size.cx);
	}

	/**
	 * The label (its text set before) beyond the tick marks at a position along the axis.
	 */
	public void paintLabel(ICGraphics3D g3D, double pos, int inline) {
		axis.tickLabels.icLabel.paint(g3D.gfx2D, labelBox(pos, inline));
	}

	/**
	 * The corners of a label's box; within the view port only, when asked so.
	 */
	public void getLabelPt(ICVectorPoint points, double pos, int inline, boolean useViewPort) {
		ICInsets box = labelBox(pos, inline);
		if (useViewPort) {
			ICInsets port = axis.envGfx3D.insViewPort;
			box.set(new ICInsets(Math.max(box.top, port.top), Math.max(box.left, port.left), Math.min(box.bottom, port.bottom),
					Math.min(box.right, port.right)));
		}
		points.add(new Point(box.left, box.top));
		points.add(new Point(box.right, box.bottom));
	}

	// --- grid lines

	/** the ends of the grid line at a position: on the back wall, or the second one */
	private ICPoint3D[] gridLine(double pos, boolean second) {
		ICVector3D s = axis.vtrScaleSpace;
		double back = s.z - front(true), wall = sideWall(true), floor = floor(true);
		switch (axis.direction) {
		case 0:
			return second ? new ICPoint3D[] { new ICPoint3D(pos, floor, 0), new ICPoint3D(pos, floor, s.z) }
					: new ICPoint3D[] { new ICPoint3D(pos, 0, back), new ICPoint3D(pos, s.y, back) };
		case 2:
			return second ? new ICPoint3D[] { new ICPoint3D(0, floor, pos), new ICPoint3D(s.x, floor, pos) }
					: new ICPoint3D[] { new ICPoint3D(wall, 0, pos), new ICPoint3D(wall, s.y, pos) };
		default:
			return second ? new ICPoint3D[] { new ICPoint3D(wall, pos, 0), new ICPoint3D(wall, pos, s.z) }
					: new ICPoint3D[] { new ICPoint3D(0, pos, back), new ICPoint3D(s.x, pos, back) };
		}
	}

	public void paintGridLine(ICGraphics3D g3D, ICStroke stroke, double pos) {
		for (int i = 0; i < (hasSecondGridLine ? 2 : 1); i++) {
			ICPoint3D[] line = gridLine(pos, i == 1);
			g3D.drawLine(stroke, line[0].x, line[0].y, line[0].z, line[1].x, line[1].y, line[1].z);
		}
	}

	public void getGridLinePt(ICVectorPoint points, double pos) {
		ICPoint3D[] line = gridLine(pos, false);
		points.add(view(line[0]));
		points.add(view(line[1]));
	}

	public boolean isHitGridLine(Point p, double pos, int tolerance) {
		for (int i = 0; i < (hasSecondGridLine ? 2 : 1); i++) {
			ICPoint3D[] line = gridLine(pos, i == 1);
			Point a = view(line[0]), b = view(line[1]);
			if (Line2D.ptSegDist(a.x, a.y, b.x, b.y, p.x, p.y) <= tolerance)
				return true;
		}
		return false;
	}

	/**
	 * The walls behind the grid lines are the chart's own (it paints them before the axes).
	 */
	public void paintAxisWalls(ICGraphics3D g3D) {
	}
}
