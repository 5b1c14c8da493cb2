package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import javax.swing.JScrollBar;

public class ICAxisModel2D {

	public boolean autoScaleMax;
	public boolean autoScaleMin;
	public boolean autoScaleUnitMajor;
	public boolean autoScaleUnitMinor;
	public ICAxis2D axis;
	public double crossesAt;
	public Object crossesAtAuto;
	public Size extText;
	public Object paintAxisLine;
	public double scaleMax;
	public double scaleMaxAuto;
	public double scaleMin;
	public double scaleMinAuto;
	public JScrollBar scrollBar;
	public boolean scrollBarUpdate;
	public boolean temporaryInvisibleLabels;
	public double unitMajor;
	public double unitMajorAuto;
	public double unitMinor;
	public double unitMinorAuto;
	public double viewStartAt;
	public boolean zoomAutomatic;
	public double zoomValue;

	public ICAxisModel2D() {
	}

	public ICAxisModel2D(ICAxis2D p0) {
	}

	private int orientation;

	public void adjustmentValueChanged(AdjustmentEvent p0) {
	}

	public void autoScale(RangeD p0, boolean p1) {
	}

	public void getExtentAxis(Size p0, Size p1) {
	}

	public int getExtentTickMark() {
		return 0;
	}

	public void getGridLinePt(ICVectorPoint p0, int p1) {
	}

	public void getLabelPt(ICVectorPoint p0, int p1, int p2, boolean p3) {
	}

	public int getNonZoreDigitsForPoint(double p0) {
		return 0;
	}

	public int getOrientation() {
		return orientation;
	}

	public void getRadarGridLinePt(ICVectorPoint p0, ICLine2D p1) {
	}

	public void getRadarLabelPt(ICVectorPoint p0, Point p1, int p2, boolean p3) {
	}

	public int getTickLen() {
		return 0;
	}

	public int getZoreDigitsAfterPoint(double p0) {
		return 0;
	}

	public boolean isHitGridLine(Point p0, int p1) {
		return false;
	}

	public boolean isHitRadarGridLine(ICLine2D p0, Point p1) {
		return false;
	}

	public boolean isHitRadarLabel(Point p0, Point p1, int p2) {
		return false;
	}

	public void mouseDragged(MouseEvent p0) {
	}

	public void mousePressed(MouseEvent p0) {
	}

	public void mouseReleased(MouseEvent p0) {
	}

	public void paintAxis(ICGraphics p0) {
	}

	public void paintGridLine(ICGraphics p0, Object p1, int p2) {
	}

	public void paintLabel(ICGraphics p0, int p1, int p2) {
	}

	public void paintRadarGridLine(ICGraphics p0, Object p1, Point p2, Point p3) {
	}

	public void paintRadarLabel(ICGraphics p0, Point p1, int p2) {
	}

	public void paintRadarTickLine(ICGraphics p0, Point p1, double p2, int p3, int p4) {
	}

	public void paintSpeedometerLabel(ICGraphics p0, Point p1, double p2, int p3) {
	}

	public void paintSpeedometerTickLine(ICGraphics p0, Point p1, double p2, int p3, int p4) {
	}

	public void paintTickLine(ICGraphics p0, int p1, int p2, double p3) {
	}

	public void paintTickLine(ICGraphics p0, int p1, int p2, int p3) {
	}

	public void processMouseEvent(ICGfxMouseEvent p0) {
	}

	public void processMouseMotionEvent(ICGfxMouseEvent p0) {
	}

	public void setDefaults() {
	}

	public void setOrientation(int p0) {
		this.orientation = p0;
	}

	public void setViewStartAt(double p0) {
	}
}
