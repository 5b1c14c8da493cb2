/*
 * Represents one axis of a 3D chart and forwards its scale settings, auto-scaling, extents,
 * painting, selection points and most hit tests to an ICAxisModel3D set through setModel. Its own
 * work is choosing, from direction (0 for X, 2 for Z, any other value for Y), which component of
 * vtrScaleSpace is the axis length, and mirroring the result when reversePlotOrder is set. scale
 * maps a data value to a coordinate along that length, and descale maps a coordinate back. Most
 * methods dereference model, so setModel must come first, and getAxisOrder also needs
 * setAxisCorresponding.
 */
package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICAxis;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

public class ICAxis3D extends ICAxis implements IICGfxObject3D {
  /**
   * Length of scale space along X, Y and Z. Only the component picked by direction is used, so by
   * default a value maps into 0 to 100 on this axis.
   */
  public ICVector3D vtrScaleSpace=new ICVector3D(100.0,100.0,100.0);

  protected ICGfxEnvironment3D envGfx3D;
  /**
   * Read only by getAxisOrder, which passes this other axis' limits, crossing point, crosses mode
   * and reverse flag to the base class.
   */
  protected ICAxis3D axisCorresponds;
  protected ICAxisModel3D model;

  public ICAxis3D(ICGfxEnvironment3D env_)  {
    super(env_.env2D);
    this.envGfx3D = env_;
  }

  // Model mirror, for external access
  public double getScaleMax() {
    return model.getScaleMax();
  }
  public void setScaleMax(double val) {
    model.setScaleMax(val);
  }
  public double getScaleMin() {
    return model.getScaleMin();
  }
  public void setScaleMin(double val)  {
    model.setScaleMin(val);
  }
  public double getUnitMajor() {
    return model.getUnitMajor();
  }
  public void setUnitMajor(double val) {
    model.setUnitMajor(val);
  }
  public double getUnitMinor() {
    return model.getUnitMinor();
  }
  public void setUnitMinor(double val) {
    model.setUnitMinor(val);
  }
  public double getCrossesAt() {
    return model.getCrossesAt();
  }
  public void setCrossesAt(double val) {
    model.setCrossesAt(val);
  }

  // Auto parameters
  public double getScaleMaxAuto() {
    return model.getScaleMaxAuto();
  }
  public void setScaleMaxAuto(double val) {
    model.setScaleMaxAuto(val);
  }
  public double getScaleMinAuto() {
    return model.getScaleMinAuto();
  }
  public void setScaleMinAuto(double val) {
    model.setScaleMinAuto(val);
  }
  public double getUnitMajorAuto() {
    return model.getUnitMajorAuto();
  }
  public void setUnitMajorAuto(double val) {
    model.setUnitMajorAuto(val);
  }
  public double getUnitMinorAuto() {
    return model.getUnitMinorAuto();
  }
  public void setUnitMinorAuto(double val) {
    model.setUnitMinorAuto(val);
  }
  public double getCrossesAtAuto() {
    return model.getCrossesAtAuto();
  }
  public void setCrossesAtAuto(double val) {
    model.setCrossesAtAuto(val);
  }

  public ICAxisModel3D getModel() {
    return model;
  }

  /**
   * Invalidating first reaches the outgoing model through invalidate, so that model drops its
   * cached state before it is replaced. The incoming model is not invalidated here.
   */
  public void setModel(ICAxisModel3D model_) {
    invalidate();
    model = model_;
  }
  public void setAxisCorresponding(ICAxis3D axisCorresponds) {
    this.axisCorresponds = axisCorresponds;
  }

  /**
   * Reversed order measures from the far end: with a length of 100 and model.scale returning 30,
   * the result is 70 instead of 30.
   */
  public double scale(double val) {
    if (reversePlotOrder) {
      switch (direction) {
        case 0: // X axis
          return vtrScaleSpace.x - model.scale(vtrScaleSpace.x, val);
        case 2: // Z axis
          return vtrScaleSpace.z - model.scale(vtrScaleSpace.z, val);
        default:// Y axis
          return vtrScaleSpace.y - model.scale(vtrScaleSpace.y, val);
      }
    }
    switch (direction) {
      case 0: // X axis
        return model.scale(vtrScaleSpace.x, val);
      case 2: // Z axis
        return model.scale(vtrScaleSpace.z, val);
      default:// Y axis
        return model.scale(vtrScaleSpace.y, val);
    }
  }

  /**
   * Writes only the coordinate for this axis' direction and leaves the other two as they were.
   */
  public void scale(ICPoint3D pt3D, double val) {
    switch (direction) {
      case 0: // X axis
        pt3D.x = scale(val);
        break;
      case 2: // Z axis
        pt3D.z = scale(val);
        break;
      default:// Y axis
        pt3D.y = scale(val);
        break;
    }
  }

  // Inverse scale
  public double descale(double val) {
    // Reversal here is not a plain mirror of scale. In normal order X and Z count up from scaleMin
    // while Y counts down from scaleMax, and reversed order swaps which end each one counts from,
    // so model.descale is used as an offset from that end.
    if (reversePlotOrder) {
      switch (direction) {
        case 0: // X axis
          return model.scaleMax - model.descale(vtrScaleSpace.x, val);
        case 2: // Z axis
          return model.scaleMax - model.descale(vtrScaleSpace.z, val);
        default:// Y axis
          return model.scaleMin + model.descale(vtrScaleSpace.y, val);
      }
    }
    switch (direction) {
      case 0: // X axis
        return model.scaleMin + model.descale(vtrScaleSpace.x, val);
      case 2: // Z axis
        return model.scaleMin + model.descale(vtrScaleSpace.z, val);
      default:// Y axis
        return model.scaleMax - model.descale(vtrScaleSpace.y, val);
    }
  }

  public double descale(ICPoint3D pt3D) {
    switch (direction) {
      case 0: // X axis
        return descale(pt3D.x);
      case 2: // Z axis
        return descale(pt3D.z);
      default: // Y axis
        return descale(pt3D.y);
    }
  }

  public void autoScale(RangeD rng, boolean keepMode) {
    invalidate();
    model.autoScale(rng, keepMode);
  }

  /**
   * Widens the given sizes for major ticks, then minor ticks, then labels; a hidden axis leaves
   * them untouched.
   */
  public void getExtentAxis(Size szAxisLabel, Size szCornerLabel) {
    if (!visible)
      return;

    model.getExtentTickMark(szAxisLabel, szCornerLabel, tickMarkMajor, tickMarkLengthMajor);
    model.getExtentTickMark(szAxisLabel, szCornerLabel, tickMarkMinor, tickMarkLengthMinor);
    model.getExtentLabel(szAxisLabel, szCornerLabel);
  }

  public Size getExtentLabel() {
    return model.getExtentLabel();
  }

  public int getAxisOrder() {
    return super.getAxisOrder(
        axisCorresponds.getScaleMax(), axisCorresponds.getScaleMin(), axisCorresponds.getCrossesAt(), axisCorresponds.crosses, axisCorresponds.reversePlotOrder);
  }

  /**
   * Also invalidates the model when one is set, so cached model state is dropped together with the
   * axis state.
   */
  public void invalidate() {
    super.invalidate();
    if (model != null)
      model.invalidate();
  }

  public void paint(ICGraphics3D g3D) {
    if (!visible)
      return;
    // axis line and ticks, then labels, then grids and walls
    paint(g3D, 2);
    paint(g3D, 16);
    paint(g3D, 1);
  }

  /**
   * flag is a bit mask: 2 paints the axis line and then the minor and major ticks, 0x10 paints the
   * labels, and 1 paints the minor and major grids and the axis walls. The visibility checks guard
   * only the first two groups, so a direct call with bit 1 paints grids and walls even for a
   * hidden axis.
   */
  public void paint(ICGraphics3D g3D, int flag) {
    if ((flag & 2) > 0) {
      if (!visible)
        return;
      model.paintAxis(g3D);
    }
    if ((flag & 2) > 0) {
      if (!visible)
        return;
      model.paintTicksMinor(g3D);
      model.paintTicksMajor(g3D);
    }
    if ((flag & 0x10) > 0) {
      if (!visible)
        return;
      model.paintLabel(g3D);
    }
    if ((flag & 1) > 0) {
      model.paintGridMinor(g3D);
      model.paintGridMajor(g3D);
      model.paintAxisWalls(g3D);
    }
  }

  /**
   * Each getSelectionPts method lets the model append its points to the caller's vector.
   */
  public void getSelectionPts(ICVectorPoint vtrSelectionPt) {
    model.getAxisPt(vtrSelectionPt);
  }

  public void getSelectionPtsLabel(ICVectorPoint vtrSelectionPt, boolean useViewPort) {
    model.getLabelPt(vtrSelectionPt, useViewPort);
  }

  public void getSelectionPtsGridMajor(ICVectorPoint vtrSelectionPt) {
    model.getGridMajorPt(vtrSelectionPt);
  }

  public void getSelectionPtsGridMinor(ICVectorPoint vtrSelectionPt) {
    model.getGridMinorPt(vtrSelectionPt);
  }

  public boolean isHit(Point ptPixel, int flag) {
    return isHit(ptPixel.x, ptPixel.y, flag);
  }

  /**
   * Only the axis line counts as a hit here; labels and grids have their own tests.
   */
  public boolean isHit(int pxX, int pxY, int flag) {
    return isHitAxis(pxX, pxY, flag);
  }

  public boolean isHitAxis(Point ptPixel, int flag) {
    return isHitAxis(ptPixel.x, ptPixel.y, flag);
  }

  public boolean isHitAxis(int pxX, int pxY, int flag) {
    if (!visible)
      return false;
    return model.isHitAxis(new  Point(pxX, pxY), flag);
  }

  public boolean isHitLabel(Point ptPixel, int flag) {
    return isHitLabel(ptPixel.x, ptPixel.y, flag);
  }
  /**
   * Labels are never reported as hit.
   */
  public boolean isHitLabel(int pxX, int pxY, int flag) {
    return false;
  }

  public boolean isHitGrid(Point ptPixel, int flag) {
    return isHitGrid(ptPixel.x, ptPixel.y, flag);
  }

  /**
   * The major grid is tested first, and the minor grid only when that misses.
   */
  public boolean isHitGrid(int pxX, int pxY, int flag) {
    return isHitGridMajor(pxX, pxY, flag) || isHitGridMinor(pxX, pxY, flag);
  }

  public boolean isHitGridMajor(Point ptPixel, int flag) {
    return isHitGridMajor(ptPixel.x, ptPixel.y, flag);
  }
  public boolean isHitGridMajor(int pxX, int pxY, int flag) {
    return model.isHitGridMajor(new  Point(pxX, pxY), flag);
  }
  public boolean isHitGridMinor(Point ptPixel, int flag) {
    return isHitGridMinor(ptPixel.x, ptPixel.y, flag);
  }
  public boolean isHitGridMinor(int pxX, int pxY, int flag) {
    return model.isHitGridMinor(new  Point(pxX, pxY), flag);
  }

  /**
   * Always returns a new default point, whatever inGraph is.
   */
  public ICPoint3D getCenter(boolean inGraph) {
    return new ICPoint3D();
  }

}
