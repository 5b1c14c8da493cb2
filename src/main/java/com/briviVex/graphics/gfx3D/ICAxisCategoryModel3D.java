/*
 * Models a category axis in which each category takes one unit of the scale range. With
 * axisBetweenCategories set, ticks and grid lines fall on unit boundaries while data and labels
 * sit at the middle of each unit; otherwise data sits on the ticks. Tick, label and grid positions
 * all come from calcValuesAxis stepping from scaleMin to scaleMax, so painting, selection points
 * and hit tests line up. Label text is looked up in getCustomLabels by category index and falls
 * back to the number when no label exists.
 */
package com.briviVex.graphics.gfx3D;

import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.ICVectorString;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

public class ICAxisCategoryModel3D extends ICAxisModel3D {
  /**
   * True puts data half a unit past each category index, between two ticks; false puts it on the
   * tick.
   */
  protected boolean axisBetweenCategories = true;

  public ICAxisCategoryModel3D(ICAxis3D axis_) {
    super(axis_);
    hasSecondGridLine = false;
    adjustToElevation = false;
    adjustToRotation = false;
  }

  public boolean getAxisBetweenCategories() {
    return axisBetweenCategories;
  }

  public void setAxisBetweenCategories(boolean val) {
    axisBetweenCategories = val;
  }

  /**
   * Returns a new empty vector, so in this class every label falls back to its numeric value.
   */
  public ICVectorString getCustomLabels() {
    return new ICVectorString();
  }

  /**
   * With scaleMin 0, scaleMax 5 and a length of 100, each category gets 20, so val 2 maps to 50
   * between categories and to 40 otherwise.
   */
  public double scale(double length, double val) {
    if (axisBetweenCategories)
      return length / (scaleMax - scaleMin) * (val + 0.5);
    else
      return length / (scaleMax - scaleMin) * (val);
  }

  /**
   * There is no half-unit offset, so ticks and grid lines land on category boundaries; with the
   * numbers above, 2 maps to 40.
   */
  public double scaleTick(double length, double val) {
    return length / (scaleMax - scaleMin) * val;
  }

  public double scaleTick(double val) {
    if (axis.reversePlotOrder) {
      switch (axis.direction) {
        case 0: // X axis
          return axis.vtrScaleSpace.x - scaleTick(axis.vtrScaleSpace.x, val);
        case 2: // Z axis
          return axis.vtrScaleSpace.z - scaleTick(axis.vtrScaleSpace.z, val);
        default:// Y axis
          return axis.vtrScaleSpace.y - scaleTick(axis.vtrScaleSpace.y, val);
      }
    }
    switch (axis.direction) {
      case 0: // X axis
        return scaleTick(axis.vtrScaleSpace.x, val);
      case 2: // Z axis
        return scaleTick(axis.vtrScaleSpace.z, val);
      default:// Y axis
        return scaleTick(axis.vtrScaleSpace.y, val);
    }
  }

  public double descale(double length, double val) {
    return 0;
  }
  /**
   * Equal min and max reset the defaults instead of scaling. A min of Double.MAX_VALUE or a max of
   * Double.MIN_VALUE is replaced relative to the other end, so a max of 3 with such a min gives
   * min(0, 2) = 0.
   */
  public void autoScale(RangeD rng, boolean keepMode) {
    if (rng.min == rng.max) {
      setDefaults();
      return;
    }
    scaleMinAuto = rng.min;
    scaleMaxAuto = rng.max;
    // When both ends are replaced the range is a single category from 0 to 1.
    if (scaleMinAuto == Double.MAX_VALUE && scaleMaxAuto == Double.MIN_VALUE) {
      scaleMinAuto = 0;
      scaleMaxAuto = 1;
    }
    else if (scaleMinAuto == Double.MAX_VALUE)
      scaleMinAuto = Math.min(0, scaleMaxAuto - 1);
    else if (scaleMaxAuto == Double.MIN_VALUE)
      scaleMaxAuto = Math.max(0, scaleMinAuto + 1);

    // Categories are whole units, so the major unit is fixed at one and the minor unit at half.
    unitMajorAuto = 1;
    unitMinorAuto = 0.5;

    // Without the half-unit offset the last category sits on the last tick, so one unit less is
    // needed: a range of 0 to 4 ends at 3 instead of 4.
    if (!axisBetweenCategories)
      scaleMaxAuto--;

    if (autoScaleMax)
      scaleMax = scaleMaxAuto;
    if (autoScaleMin)
      scaleMin = scaleMinAuto;
    if (autoScaleUnitMajor)
      unitMajor = unitMajorAuto;
    if (autoScaleUnitMinor)
      unitMinor = unitMinorAuto;
    if (axis.crosses == 0)
      crossesAt = 0;

    // Keeps the range at least one unit wide, which keeps the divisor in scale and scaleTick
    // nonzero.
    if (scaleMax <= scaleMin)
      scaleMax = scaleMin + 1;

    // The base class runs last so it sees the final limits and units.
    super.autoScale(rng, keepMode);

  }

  /**
   * Measures every label that would be drawn and returns the largest width and height, each with 2
   * added. A tick label position of 0 means no labels and gives an empty size.
   */
  protected Size getExtentLabel() {
    Size szLabel = new Size();
    if (axis.tickLabelPosition == 0)
      return szLabel;

    ICVectorString strLabel = getCustomLabels();
    double ptX[] = calcValuesAxis(unitMajor);

    // A range starting below zero shifts the label lookup so that the first value takes label 0: a
    // ptX[0] of -2 gives startIndex 2, and -2 + 2 = 0.
    int startIndex = 0;
    if ( (int) ptX[0] < 0)
      startIndex = Math.abs( (int) ptX[0]);

    // Between categories the last value only closes the final category and gets no label, so the
    // loop starts one earlier, and each label is as wide as the gap to the next value. Otherwise
    // the width spans half a tick spacing on either side.
    for (int i = ptX.length - (axisBetweenCategories ? 2 : 1); i >= 0; i--) {
      if (axisBetweenCategories)
        axis.tickLabels.setLineWidth(calcLabelLineWidth(axis.scale(ptX[i]), axis.scale(ptX[i + 1])));
      else
        axis.tickLabels.setLineWidth(calcLabelLineWidth(
            axis.scale(ptX[i] - axis.tickMarkSpacing / 2.0),
            axis.scale(ptX[i] + axis.tickMarkSpacing / 2.0)));

      if (startIndex + (int) ptX[i] < strLabel.getSize()) {
        axis.tickLabels.setText(strLabel.getAt(startIndex + (int) ptX[i]));
        axis.tickLabels.setUseTextFormat(false);
      }
      else {
        axis.tickLabels.setText("" + ptX[i]);
        axis.tickLabels.setUseTextFormat(true);
      }

      Size szTms = axis.tickLabels.getPreferredSize();

      szLabel.cx = Math.max(szLabel.cx, szTms.cx + 2);
      szLabel.cy = Math.max(szLabel.cy, szTms.cy + 2);
    }

    return szLabel;
  }

  /**
   * Steps by unit from scaleMin and keeps values up to scaleMax plus 1e-7, so rounding in the
   * running sum does not drop the end value. From 0 to 5, a step of 1 gives six values and a step
   * of 0.5 gives eleven.
   */
  protected double[] calcValuesAxis(double unit) {
    ICVectorDouble vtrResult = new ICVectorDouble();
    double x = scaleMin;
    vtrResult.setGrowBy(5);

    while (x <= scaleMax + 1e-7) {
      vtrResult.add(x);
      x += unit;
    }
    vtrResult.releaseElements();
    return vtrResult.toArray();
  }

  /**
   * Sets five categories from 0 to 5 for both the current and the automatic limits.
   */
  public void setDefaults() {
    scaleMin = 0;
    scaleMax = 5;
    crossesAt = 0;

    scaleMinAuto = 0;
    scaleMaxAuto = 5;
    crossesAtAuto = 0;
  }
  public void paintTicksMajor(ICGraphics3D g3D) {
    if (axis.tickMarkMajor == 0)
      return;

    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    for (int i = 0; i < ptX.length; i++)
      paintTickLine(g3D, scaleTick(ptX[i]), axis.tickMarkMajor, axis.tickMarkLengthMajor);
  }

  public void paintTicksMinor(ICGraphics3D g3D) {
    if (axis.tickMarkMinor == 0)
      return;

    // Minor ticks fall at every half tick spacing, so the major positions are painted again as
    // minor ones.
    double ptX[] = calcValuesAxis(axis.tickMarkSpacing * 0.5);
    for (int i = 0; i < ptX.length; i++)
      paintTickLine(g3D, scaleTick(ptX[i]), axis.tickMarkMinor, axis.tickMarkLengthMinor);
  }

  public void paintLabel(ICGraphics3D g3D) {
    if (axis.tickLabelPosition == 0)
      return;

    axis.tickLabels.setUseTextFormat(false);
    ICVectorString strLabel = getCustomLabels();

    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    // The tick mark extent scaled by the zoom is passed on to paintLabel with each position.
    int inlineLabel = g3D.getEnv2D().zoomValue(getExtentTickMark());

    int startIndex = 0;
    if ( (int) ptX[0] < 0)
      startIndex = Math.abs( (int) ptX[0]);

    for (int i = ptX.length - (axisBetweenCategories ? 2 : 1); i >= 0; i--) {
      if (axisBetweenCategories)
        axis.tickLabels.setLineWidth(calcLabelLineWidth(axis.scale(ptX[i]), axis.scale(ptX[i + 1])));
      else
        axis.tickLabels.setLineWidth(calcLabelLineWidth(
            axis.scale(ptX[i] - axis.tickMarkSpacing / 2.0),
            axis.scale(ptX[i] + axis.tickMarkSpacing / 2.0)));

      if (startIndex + (int) ptX[i] < strLabel.getSize()) {
        axis.tickLabels.setText(strLabel.getAt(startIndex + (int) ptX[i]));
        axis.tickLabels.setUseTextFormat(false);
      }
      else {
        axis.tickLabels.setText("" + ptX[i]);
        axis.tickLabels.setUseTextFormat(true);
      }

      // Between categories, axis.scale places the label at the middle of its category.
      paintLabel(g3D, axis.scale(ptX[i]), inlineLabel);
    }
  }

  public void paintGridMajor(ICGraphics3D g3D) {
    if (!axis.visibleGridMajor)
      return;

    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    for (int i = 0; i < ptX.length; i++) {
      paintGridLine(g3D, axis.strokeGridMajor, scaleTick(ptX[i]));
    }

  }

  public void paintGridMinor(ICGraphics3D g3D) {
    if (!axis.visibleGridMinor)
      return;

    // minor lines that fall on a visible major line are skipped
    double ptXm[] = calcValuesAxis(axis.tickMarkSpacing);
    double ptXMinor[] = calcValuesAxis(axis.tickMarkSpacing * 0.5);
    for (int i = 0; i < ptXMinor.length; i++) {
      boolean isAcross = true;
      if (axis.visibleGridMajor)
        for (int j = 0; j < ptXm.length; j++)
          if (ptXMinor[i] == ptXm[j])
            isAcross = false;
      if (isAcross)
        paintGridLine(g3D, axis.strokeGridMinor, scaleTick(ptXMinor[i]));
    }
  }

  /**
   * Repeats the loop in paintLabel step for step but collects label points instead of painting,
   * and takes the zoom from the axis' environment.
   */
  public void getLabelPt(ICVectorPoint vtrLabelPt, boolean useViewPort) {
    axis.tickLabels.setUseTextFormat(false);
    ICVectorString strLabel = getCustomLabels();

    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    int inlineLabel = axis.getEnvGfx().zoomValue(getExtentTickMark());

    int startIndex = 0;
    if ( (int) ptX[0] < 0)
      startIndex = Math.abs( (int) ptX[0]);

    for (int i = ptX.length - (axisBetweenCategories ? 2 : 1); i >= 0; i--) {
      if (axisBetweenCategories)
        axis.tickLabels.setLineWidth(calcLabelLineWidth(axis.scale(ptX[i]), axis.scale(ptX[i + 1])));
      else
        axis.tickLabels.setLineWidth(calcLabelLineWidth(
            axis.scale(ptX[i] - axis.tickMarkSpacing / 2.0),
            axis.scale(ptX[i] + axis.tickMarkSpacing / 2.0)));

      if (startIndex + (int) ptX[i] < strLabel.getSize()) {
        axis.tickLabels.setText(strLabel.getAt(startIndex + (int) ptX[i]));
        axis.tickLabels.setUseTextFormat(false);
      }
      else {
        axis.tickLabels.setText("" + ptX[i]);
        axis.tickLabels.setUseTextFormat(true);
      }

      getLabelPt(vtrLabelPt, axis.scale(ptX[i]), inlineLabel, useViewPort);
    }
  }

  /**
   * Collects a point set for every major position, whether or not the major grid is visible.
   */
  public void getGridMajorPt(ICVectorPoint vtrGridMajorPt) {
    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    for (int i = 0; i < ptX.length; i++) {
      getGridLinePt(vtrGridMajorPt, scaleTick(ptX[i]));
    }

  }

  /**
   * Minor positions that match a major one are skipped only while the major grid is visible, as in
   * paintGridMinor.
   */
  public void getGridMinorPt(ICVectorPoint vtrGridMinorPt) {
    double ptXm[] = calcValuesAxis(axis.tickMarkSpacing);
    double ptXMinor[] = calcValuesAxis(axis.tickMarkSpacing * 0.5);
    for (int i = 0; i < ptXMinor.length; i++) {
      boolean isAcross = true;
      if (axis.visibleGridMajor)
        for (int j = 0; j < ptXm.length; j++)
          if (ptXMinor[i] == ptXm[j])
            isAcross = false;
      if (isAcross)
        getGridLinePt(vtrGridMinorPt, scaleTick(ptXMinor[i]));
    }
  }

  /**
   * A hidden grid or a major unit below 1e-7 never hits; the positions themselves still come from
   * tickMarkSpacing.
   */
  public boolean isHitGridMajor(Point ptPx, int precision) {
    if (!axis.visibleGridMajor)
      return false;
    if (unitMajor < 1e-7)
      return false;

    double ptX[] = calcValuesAxis(axis.tickMarkSpacing);
    for (int i = 0; i < ptX.length; i++) {
      if (isHitGridLine(ptPx, scaleTick(ptX[i]), precision))
        return true;

    }
    return false;
  }

  /**
   * Skips minor lines that coincide with visible major ones, as painting does, so only lines that
   * are drawn can be hit.
   */
  public boolean isHitGridMinor(Point ptPx, int precision) {
    if (!axis.visibleGridMinor)
      return false;
    if (unitMinor < 1e-7)
      return false;

    double ptXm[] = calcValuesAxis(axis.tickMarkSpacing);
    double ptXMinor[] = calcValuesAxis(axis.tickMarkSpacing * 0.5);
    for (int i = 0; i < ptXMinor.length; i++) {
      boolean isAcross = true;
      if (axis.visibleGridMajor)
        for (int j = 0; j < ptXm.length; j++)
          if (ptXMinor[i] == ptXm[j])
            isAcross = false;
      if (isAcross && isHitGridLine(ptPx, scaleTick(ptXMinor[i]), precision))
        return true;
    }
    return false;
  }
}
