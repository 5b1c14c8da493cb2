package com.briviVex.graphics.gfx3D;

import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;
import java.awt.Point;

public class ICAxisModel3D {

	public Object adjustToElevation;
	public Object adjustToRotation;
	public boolean autoScaleMax;
	public boolean autoScaleMin;
	public boolean autoScaleUnitMajor;
	public boolean autoScaleUnitMinor;
	public ICAxis3D axis;
	public double crossesAt;
	public Object crossesAtAuto;
	public boolean hasSecondGridLine;
	public double scaleMax;
	public double scaleMaxAuto;
	public double scaleMin;
	public double scaleMinAuto;
	public double unitMajor;
	public double unitMajorAuto;
	public double unitMinor;
	public double unitMinorAuto;

	public ICAxisModel3D() {
	}

	public ICAxisModel3D(ICAxis3D p0) {
	}

	private double crossesAt_;
	private double crossesAtAuto_;
	private double scaleMax_;
	private double scaleMaxAuto_;
	private double scaleMin_;
	private double scaleMinAuto_;
	private double unitMajor_;
	private double unitMajorAuto_;
	private double unitMinor_;
	private double unitMinorAuto_;

	public void autoScale(RangeD p0, boolean p1) {
	}

	public int calcLabelLineWidth(double p0, double p1) {
		return 0;
	}

	public int descale(Object p0, double p1) {
		return 0;
	}

	public void getAxisPt(ICVectorPoint p0) {
	}

	public double getCrossesAt() {
		return crossesAt_;
	}

	public double getCrossesAtAuto() {
		return crossesAtAuto_;
	}

	protected Size getExtentLabel() {
		return null;
	}

	protected Size getExtentLabel(Size p0, Size p1) {
		return null;
	}

	public int getExtentTickMark() {
		return 0;
	}

	public int getExtentTickMark(Size p0, Size p1, Object p2, Object p3) {
		return 0;
	}

	public void getGridLinePt(ICVectorPoint p0, double p1) {
	}

	public void getGridMajorPt(ICVectorPoint p0) {
	}

	public void getGridMinorPt(ICVectorPoint p0) {
	}

	public void getLabelPt(ICVectorPoint p0, boolean p1) {
	}

	public void getLabelPt(ICVectorPoint p0, double p1, int p2, boolean p3) {
	}

	public double getScaleMax() {
		return scaleMax_;
	}

	public double getScaleMaxAuto() {
		return scaleMaxAuto_;
	}

	public double getScaleMin() {
		return scaleMin_;
	}

	public double getScaleMinAuto() {
		return scaleMinAuto_;
	}

	public double getUnitMajor() {
		return unitMajor_;
	}

	public double getUnitMajorAuto() {
		return unitMajorAuto_;
	}

	public double getUnitMinor() {
		return unitMinor_;
	}

	public double getUnitMinorAuto() {
		return unitMinorAuto_;
	}

	public void invalidate() {
	}

	public boolean isHitAxis(Point p0, int p1) {
		return false;
	}

	public boolean isHitGridLine(Point p0, double p1, int p2) {
		return false;
	}

	public boolean isHitGridMajor(Point p0, int p1) {
		return false;
	}

	public boolean isHitGridMinor(Point p0, int p1) {
		return false;
	}

	public void paintAxis(ICGraphics3D p0) {
	}

	public void paintAxisWalls(ICGraphics3D p0) {
	}

	public void paintGridLine(ICGraphics3D p0, Object p1, double p2) {
	}

	public void paintGridMajor(ICGraphics3D p0) {
	}

	public void paintGridMinor(ICGraphics3D p0) {
	}

	public void paintLabel(ICGraphics3D p0) {
	}

	public void paintLabel(ICGraphics3D p0, double p1, int p2) {
	}

	public void paintTickLine(ICGraphics3D p0, double p1, Object p2, Object p3) {
	}

	public void paintTicksMajor(ICGraphics3D p0) {
	}

	public void paintTicksMinor(ICGraphics3D p0) {
	}

	public int scale(Object p0, double p1) {
		return 0;
	}

	public void setCrossesAt(double p0) {
		this.crossesAt_ = p0;
	}

	public void setCrossesAtAuto(double p0) {
		this.crossesAtAuto_ = p0;
	}

	public void setDefaults() {
	}

	public void setScaleMax(double p0) {
		this.scaleMax_ = p0;
	}

	public void setScaleMaxAuto(double p0) {
		this.scaleMaxAuto_ = p0;
	}

	public void setScaleMin(double p0) {
		this.scaleMin_ = p0;
	}

	public void setScaleMinAuto(double p0) {
		this.scaleMinAuto_ = p0;
	}

	public void setUnitMajor(double p0) {
		this.unitMajor_ = p0;
	}

	public void setUnitMajorAuto(double p0) {
		this.unitMajorAuto_ = p0;
	}

	public void setUnitMinor(double p0) {
		this.unitMinor_ = p0;
	}

	public void setUnitMinorAuto(double p0) {
		this.unitMinorAuto_ = p0;
	}
}
