/*
 * Models a logarithmic chart axis. scale and descale map between data values and pixels by
 * interpolating natural logarithms between scaleMin and scaleMax, and autoScale widens the data
 * range to powers of ten. calcValuesAxis lists the tick values: powers of ten for the major unit,
 * every whole multiple inside each decade otherwise. The Cartesian, speedometer and radar paint,
 * point and hit methods all take their values from calcValuesAxis and place them with axis.scale,
 * so they depend on the bounds autoScale left. isHitRadarGrid* store the hit spoke in
 * axis.selectionIndexAxisRadar, and getRadarGrid*Pt read it back.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

/**
 * Declares no fields; scaleMin, scaleMax, unitMajor, unitMinor, extText, crossesAt and axis are
 * not declared here and come from ICAxisModel2D.
 */
public class ICAxisLogarithmicModel2D extends ICAxisModel2D {
  public ICAxisLogarithmicModel2D(ICAxis2D axis) {
    super(axis);
  }

  /**
   * conversion a data value in om pixel
   * @param  xBase pixel coordinate of value xScale
   * @param  xScale  value to convert
   * @return coordinate of xScale relative to the base xBase
   */
  public double scale(double xBase, double xScale) {
    double logI = Math.log(scaleMin);
    // m is pixels per unit of natural log across the whole axis; with scaleMin 1, scaleMax 100 and
    // xBase 200 it is 200 / ln 100, about 43.43.
    double m = xBase / (Math.log(scaleMax) - logI);
    // Values at or below 1e-7 go to pixel 0 because their logarithm is unusable; otherwise, with
    // the numbers above, xScale 10 gives 0.5 + 43.43 * 2.303, about 100.5, and the 0.5 rounds a
    // later truncation to the nearest pixel.
    return ((xScale > 1e-07) ? (0.5 + m * (Math.log(xScale) - logI)) : 0);
  }

  /**
   * conversion a pixel coordinate in a data value
   * @param  xBase pixel coordinate of the axis extent
   * @param  xUnscale  coordinate to convert
   * @return value of xUnscale relative to the base xBase
   */
  public double descale(double xBase, double xUnscale) {
    if (xUnscale < xBase) {
      double logI = Math.log(scaleMin);
      // This inverts the log interpolation: with scaleMin 1, scaleMax 100 and xBase 200, pixel 100
      // gives m = 100 * 4.605 / 200 = 2.303, and e^2.303 is 10.
      double m = xUnscale * (Math.log(scaleMax) - logI) / xBase;
      return Math.pow(Math.E, logI + m);
    } else {
      // A pixel at or past the axis extent returns the fixed value 0.01 instead of a value beyond
      // scaleMax.
      return 0.01;
    }
  }

  public void autoScale(RangeD rangeData, boolean isReversed) {
    // A zero-width range or a wholly negative range has no usable logarithm, so the defaults are
    // restored and nothing else changes.
    if ( (rangeData.min == rangeData.max)  || (rangeData.min < 0.0 && rangeData.max < 0.0)) {
      setDefaults();
      return;
    }

    double rMin;
    if (rangeData.min >= 1.0) {
      // For minimums of 1 or more, the lower bound becomes the power of ten whose exponent is one
      // less than getNonZoreDigitsForPoint(rangeData.min).
      rMin = Math.pow(10.0, getNonZoreDigitsForPoint(rangeData.min) - 1);
    } else {
      int logMin;
      // Zero, negative or subnormal minimums are replaced in the caller's RangeD itself, either by
      // a thousandth of the maximum or by 1e-6. The altered range is what super.autoScale receives
      // at the end.
      if (rangeData.min <= Double.MIN_VALUE) {
        if (rangeData.max > 0.0) {
          rangeData.min = rangeData.max / 1000.0;
        } else {
          rangeData.min = 1.0e-6;
        }
        int intMin = (int) rangeData.min;
        logMin = -getZoreDigitsAfterPoint(rangeData.min);
      } else {
        logMin = -getZoreDigitsAfterPoint(rangeData.min);
      }
      // (int)Math.log(Double.MAX_VALUE) is 709. An exponent above it keeps the raw minimum instead
      // of computing a power of ten.
      rMin = (logMin > (int)Math.log(Double.MAX_VALUE)) ? rangeData.min :
           Math.pow(10.0, logMin);
    }

    double rMax;
    int logMax;
    // The upper bound is the power of ten given by the digit helpers, with the same 709 guard on
    // the exponent.
    if (rangeData.max >= 1.0) {
      logMax = getNonZoreDigitsForPoint(rangeData.max);
    } else {
      logMax = -getZoreDigitsAfterPoint(rangeData.max) + 1;
    }
    rMax = (logMax > (int)Math.log(Double.MAX_VALUE)) ? rangeData.max :
           Math.pow(10.0, logMax);

    // Each bound is only replaced while its auto flag is set; a fixed bound keeps its value.
    if (autoScaleMin) {
      scaleMin = rMin;
    }
    // A lower bound under 1e-7 would make Math.log in scale unusable, so an automatic minimum
    // falls back to 1.
    if (autoScaleMin && scaleMin < 1e-07) {
      scaleMin = 1.;
    }
    if (autoScaleMax) {
      scaleMax = rMax;
    }
    // Both checks keep scaleMax above scaleMin, so the log difference that scale divides by is
    // never zero or negative.
    if (scaleMax - scaleMin < 1e-07) {
      scaleMax += 1;
    }
    if (scaleMax <= scaleMin) {
      scaleMax = scaleMin + 1;
    }
    super.autoScale(rangeData, isReversed);
  } // autoScale


  protected Size getExtentLabel(Size textSize, Size textBorders) {
    // extText works as a cache: once both sides hold something other than -1, a copy is returned
    // and nothing is measured.
    if (extText.cx != -1 && extText.cy != -1) {
      return new Size(extText.cx, extText.cy);
    }

    extText.cx = 0;
    extText.cy = 0;
    // With tick labels switched off, the extent stays 0 by 0 and the cached field itself is
    // returned.
    if (axis.tickLabelPosition == 0) {
      return extText;
    }
    double[] lines;
    // The label formatter is set up exactly as in paintLabel, so the measured sizes match the
    // drawn labels.
    axis.tickLabels.setLineWidth( -1);
    axis.tickLabels.setAutoLineWidth(true);
    axis.tickLabels.setUseTextFormat(true);
    ICGfxEnvironment gfx = axis.getEnvGfx();
    int maxLogHigh = 0;
    lines = calcValuesAxis(unitMajor);
    for (int i = 0; i < lines.length; i++) {
      // The text is Double.toString of the value, for example "100.0" or "1.0E-4", the same text
      // paintLabel draws.
      axis.tickLabels.setText( ( (Double) lines[i]).toString());
      Size sizeLabel = axis.tickLabels.getPreferredSize();

      // Each side keeps the largest label size seen, plus a padding of gfx.toLog(2).
      extText.cx = Math.max(
          extText.cx,
          sizeLabel.cx + gfx.toLog(2));

      extText.cy = Math.max(
          extText.cy,
          sizeLabel.cy + gfx.toLog(2));
    }
    return new Size(extText.cx, extText.cy);
  } // getExtentLabel

  /**
   * Расчитывает значения осей от минимальной до максимальной
   * @param unit при unitMajor берутся только степени десяти, иначе все промежуточные значения
   * @return массив значений, начиная с scaleMin до scaleMax
   */
  protected double[] calcValuesAxis(double unit) {
    ICVectorDouble v = new ICVectorDouble();

    // отобразим все величины, начиная с нижней границы для нижней границы
    // сетки и до конца для верхней границы сетки на десяток
    double cScaleMin = scaleMin;
    // A zero scaleMin is treated as 1e-3 so that the decade search below ends.
    double scaleT = (scaleMin == 0) ? 1.0e-3 : scaleMin;
    double newFactor = 1.0;
    // This search finds the power of ten at the bottom of scaleMin's decade. For 250 it goes 25,
    // 2.5, 0.25 while newFactor goes 1, 10, 100, ending at 100.
    if (scaleT > 1) {
      newFactor = 0.1;
      while (scaleT > 1.) {
        scaleT /= 10.0;
        newFactor *= 10.0;
      }
    } else {
      // Below 1 the search multiplies up instead: for 0.05 it goes 0.5, 5 while newFactor goes
      // 0.1, 0.01. Exactly 1 skips both loops and keeps 1.
      while (scaleT < 1.) {
        scaleT *= 10.0;
        newFactor /= 10.0;
      }
    }

    double startFactor = newFactor;
    int steep = 1;
    // steep becomes the smallest multiplier with newFactor * steep at or above scaleMin. For 250
    // with newFactor 100 it stops at 3, since 300 is the first multiple that is not below 250.
    while (startFactor < scaleMin) {
      startFactor = newFactor * (++steep);
    }
    v.setGrowBy(5);
    // Each pass of the outer loop walks one decade, producing newFactor times 1 to 9.
    while (cScaleMin < scaleMax) {
      while (cScaleMin < scaleMax && steep < 10) {
        cScaleMin = newFactor * (steep++);
        // steep has already been incremented, so the condition reduces to steep != 2. For the
        // major unit, only newFactor * 1, the power of ten, is kept. The comparison is by value,
        // so unitMinor yields every multiple only when it differs from unitMajor.
        if (unit == unitMajor && (steep != 2 || steep <= 1)) {
          continue;
        }
        // The value is added before the loop test, so the last entry is the first multiple
        // reaching or passing scaleMax. With scaleMax 450, the minor list ends ..., 400, 500.
        v.add(cScaleMin);
      }
      // The next decade starts again at multiplier 1 with a ten times larger factor.
      steep = 1;
      newFactor *= 10.0;
    }
    v.releaseElements();
    return v.toArray();
  } // calcValuesAxis

  public void paintTicksMajor(ICGraphics g) {
    // A tickMarkMajor of 0 turns major ticks off; otherwise one tick is drawn at the pixel of
    // every major value.
    if (axis.tickMarkMajor == 0) {
      return;
    }
    double[] lines = calcValuesAxis(unitMajor);
    for (int i = 0; i < lines.length; i++) {
      paintTickLine(g, axis.scale(lines[i]), axis.tickMarkMajor,
                axis.tickMarkLengthMajor);
    }
  } // paintTicksMajor

  public void paintTicksMinor(ICGraphics g) {
    if (axis.tickMarkMinor == 0 ||
        unitMinor < 1e-07) {
      return;
    }
    double[] lines = calcValuesAxis(unitMinor);
    // oldX starts at the first value's own pixel, so that value never gets a tick because its
    // distance is 0.
    int oldX = axis.scale(lines[0]);
    for (int i = 0; i < lines.length; i++) {
      int newX = axis.scale(lines[i]);
      // Ticks 2 pixels or less from the previous value's pixel are dropped, which thins the
      // crowded top of each decade on short axes.
      if (Math.abs(newX - oldX) > 2) {
        paintTickLine(g, newX, axis.tickMarkMinor,
                  axis.tickMarkLengthMinor);
      }
      oldX = newX;
    }
  } // paintTicksMinor

  public void paintLabel(ICGraphics g) {
    // temporaryInvisibleLabels suppresses drawing here, but getExtentLabel still reserves room for
    // the labels.
    if (axis.tickLabelPosition == 0 || temporaryInvisibleLabels) {
      return;
    }
    double[] lines = calcValuesAxis(unitMajor);
    int extentTickMark = getExtentTickMark();
    axis.tickLabels.setLineWidth( -1);
    axis.tickLabels.setAutoLineWidth(true);
    axis.tickLabels.setUseTextFormat(true);
    for (int i = 0; i < lines.length; i++) {
      axis.tickLabels.setText( ( (Double) lines[i]).toString());
      paintLabel(g, extentTickMark, axis.scale(lines[i]));
    }
  } // paintLabel

  public void paintGridMajor(ICGraphics g) {
    if (!axis.visibleGridMajor || unitMajor < 1e-07) {
      return;
    }

    double[] lines = calcValuesAxis(unitMajor);

    for (int i = 0; i < lines.length; i++) {
      paintGridLine(g, axis.strokeGridMajor, axis.scale(lines[i]));
    }
  } // paintGridMajor
  public void paintGridMinor(ICGraphics g) {
    if (!axis.visibleGridMinor || unitMinor < 1e-07) {
      return;
    }
    double[] lines = calcValuesAxis(unitMinor);
    // Grid lines measure against scaleMin's pixel rather than the first value, so a first line
    // more than 2 pixels above scaleMin is drawn.
    int oldX = axis.scale(scaleMin);
    for (int i = 0; i < lines.length; i++) {
      int newX = axis.scale(lines[i]);

      if (Math.abs(newX - oldX) > 2) {
        paintGridLine(g, axis.strokeGridMinor, newX);
      }
      oldX = newX;
    }
  } // paintGridMinor

  public void getLabelPt(ICVectorPoint vecPts, boolean isGetIndexPt) {
  } // getLabelPt


  public void getGridMajorPt(ICVectorPoint vecPts) {
    // Unlike paintGridMajor, this collects points without checking grid visibility or the unit
    // size.
    double[] lines = calcValuesAxis(unitMajor);
    for (int i = 0; i < lines.length; i++) {
      getGridLinePt(vecPts, axis.scale(lines[i]));
    }
  } // getGridMajorPt

  public void getGridMinorPt(ICVectorPoint vecPts) {
    double[] lines = calcValuesAxis(unitMinor);
    int oldX = axis.scale(scaleMin);
    for (int i = 0; i < lines.length; i++) {
      int newX = axis.scale(lines[i]);
      if (Math.abs(newX - oldX) > 2) {
        getGridLinePt(vecPts, newX);
      }
      oldX = newX;
    }
  } // getGridMinorPt

  public boolean isHitGridMajor(Point ptCursor) {
    if (!axis.visibleGridMajor || unitMajor < 1e-07) {
      return false;
    }
    double[] lines = calcValuesAxis(unitMajor);
    // Returns true at the first major grid line that isHitGridLine reports under the cursor.
    for (int i = 0; i < lines.length; i++) {
      if (isHitGridLine(ptCursor, axis.scale(lines[i]))) {
        return true;
      }
    }
    return false;
  } // isHitGridMajor

  public boolean isHitGridMinor(Point ptCursor) {
    if (!axis.visibleGridMinor || unitMinor < 1e-07) {
      return false;
    }
    double[] lines = calcValuesAxis(unitMinor);
    int oldX = axis.scale(scaleMin);
    for (int i = 0; i < lines.length; i++) {
      int newX = axis.scale(lines[i]);
      if (Math.abs(newX - oldX) > 2 && isHitGridLine(ptCursor, newX)) {
        return true;
      }
      oldX = newX;
    }
    return false;
  } // isHitGridMinor

/**** Speedometer *************************************************************/
  public void paintSpeedometerTicksMajor(ICGraphics g) {
    if (axis.tickMarkMajor == 0) {
      return;
    }
    // Only direction 1 is handled; any other direction draws nothing.
    switch (axis.direction) {
      case 1:
        Point pt = new Point();
        double[] lines = calcValuesAxis(unitMajor);
        for (int i = 0; i < lines.length; i++) {
          axis.scale(pt, lines[i]);
          // The tick angle is this class's scale over a 180 base, shifted by -90. With scaleMin 1
          // and scaleMax 100, value 10 gives 90.5 - 90 = 0.5 degrees.
          paintSpeedometerTickLine(g, pt,
                               scale(180.0, lines[i])-90.0, axis.tickMarkMajor,
                               axis.tickMarkLengthMajor);
        }
        break;
    }
  } // paintSpeedometerTicksMajor

  public void paintSpeedometerTicksMinor(ICGraphics g) {
    if (axis.tickMarkMinor == 0 || unitMinor < 1e-07) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point pt = new Point();
        double[] lines = calcValuesAxis(unitMinor);
        for (int i = 0; i < lines.length; i++) {
          // Values whose offset from scaleMin is at most 1e-7 major units are skipped, as are
          // values equal to crossesAt.
          if ( (lines[i] - scaleMin) / unitMajor > 1e-07 && lines[i] != crossesAt) {
            axis.scale(pt, lines[i]);
            paintSpeedometerTickLine(g, pt,
                                 scale(180.0, lines[i])-90.0, axis.tickMarkMinor,
                                 axis.tickMarkLengthMinor);
          }
        }
        break;
    }
  } // paintSpeedometerTicksMinor

  public void paintSpeedometerLabel(ICGraphics g) {
    if (axis.tickLabelPosition == 0) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point point = new Point();
        double[] lines = calcValuesAxis(unitMajor);
        int extentTickMark = getExtentTickMark();
        for (int i = 0; i < lines.length; i++) {
          axis.tickLabels.setText(((Double) lines[i]).toString());
          axis.scale(point, lines[i]);
          paintSpeedometerLabel(g, point, scale(180.0, lines[i])-90.0, extentTickMark);
        }
        break;
    }
  } // paintSpeedometerLabel

/**** Radar *******************************************************************/
  public void paintRadarTicksMajor(ICGraphics g) {
    if (axis.tickMarkMajor == 0) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point pt = new Point();
        double[] lines = calcValuesAxis(unitMajor);
        // Spoke spacing is 360 divided by the truncated range of the corresponding axis. A range
        // of 8 gives 45 degrees, a range of 500 is raised to 1, and a range under 1 divides by
        // zero, so step becomes infinite and only angle 0 is visited.
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        for (double angle = 0.0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            // Every spoke gets a tick at each major value, drawn at 90 + angle.
            axis.scale(pt, lines[i], angle);
            paintRadarTickLine(g, pt, 90 + angle, axis.tickMarkMajor,
                           axis.tickMarkLengthMajor);
          }
        }
        break;
    }
  } // paintRadarTicksMajor

  public void paintRadarTicksMinor(ICGraphics g) {
    if (axis.tickMarkMinor == 0 || unitMinor < 1e-07) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point pt = new Point();
        double[] lines = calcValuesAxis(unitMinor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        // oldX carries over from one spoke to the next. Pixel distance does not depend on angle,
        // so on later spokes the first value is compared with the previous spoke's last value.
        int oldX = axis.scale(lines[0]);
        for (double angle = 0.0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            int newX = axis.scale(lines[i]);
            if (Math.abs(newX - oldX) > 2) {
              axis.scale(pt, lines[i], angle);
              paintRadarTickLine(g, pt, 90 + angle, axis.tickMarkMinor,
                             axis.tickMarkLengthMinor);
            }
            oldX = newX;
          }
        }
        break;
    }
  } // paintRadarTicksMinor

  public void paintRadarLabel(ICGraphics g) {
    if (axis.tickLabelPosition == 0) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point point = new Point();
        double[] lines = calcValuesAxis(unitMajor);
        int extentTickMark = getExtentTickMark();
        for (int i = 0; i < lines.length; i++) {
          // Labels are placed along the spoke at angle 0 only.
          axis.scale(point, lines[i], 0);
          axis.tickLabels.setText( ( (Double) lines[i]).toString());
          paintRadarLabel(g, point, extentTickMark);
        }
        break;
    }
  } // paintRadarLabel

  public void paintRadarGridMajor(ICGraphics g) {
    if (!axis.visibleGridMajor || unitMajor < 1e-07) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point pt1 = new Point();
        Point pt2 = new Point();
        double[] lines = calcValuesAxis(unitMajor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        for (double angle = 0.0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            axis.scale(pt1, lines[i], angle);
            // Each value joins its point on one spoke to the point on the next spoke, so the
            // segments form closed rings around the radar.
            axis.scale(pt2, lines[i], angle + step);
            paintRadarGridLine(g, axis.strokeGridMajor, pt1, pt2);
          }
        }
        break;
    }
  } // paintRadarGridMajor
  public void paintRadarGridMinor(ICGraphics g) {
    if (!axis.visibleGridMinor || unitMinor < 1e-07) {
      return;
    }
    switch (axis.direction) {
      case 1:
        Point pt1 = new Point();
        Point pt2 = new Point();
        double[] lines = calcValuesAxis(unitMinor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        // As in paintGridMinor, filtering starts from scaleMin's pixel and then carries across
        // spokes.
        int oldX = axis.scale(scaleMin);
        for (double angle = 0.0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            int newX = axis.scale(lines[i]);
            if (Math.abs(newX - oldX) > 2) {
              axis.scale(pt1, lines[i], angle);
              axis.scale(pt2, lines[i], angle + step);
              paintRadarGridLine(g, axis.strokeGridMinor, pt1, pt2);
            }
            oldX = newX;
          }
        }
        break;
    }
  } // paintRadarGridMinor

  public void getRadarLabelPt(ICVectorPoint vecPts, boolean isGetIndexPt) {
  } // getRadarLabelPt

  public void getRadarGridMajorPt(ICVectorPoint arrPt) {
    switch (axis.direction) {
      case 1:
        ICGfxEnvironment gfx = axis.getEnvGfx();
        ICLine2D line = new ICLine2D(gfx, new ICLineLinearModel2D());
        double[] lines = calcValuesAxis(unitMajor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        for (int i = 0; i < lines.length; i++) {
          // Only the ring segment between spoke selectionIndexAxisRadar and the next one is
          // collected, so this depends on a prior isHitRadarGridMajor having set that index.
          axis.scale(line.getPt1(), lines[i], step * axis.selectionIndexAxisRadar);
          axis.scale(line.getPt2(), lines[i], step * (axis.selectionIndexAxisRadar + 1));
          getRadarGridLinePt(arrPt, line);
        }
        break;
    }
  } // getRadarGridMajorPt

  public void getRadarGridMinorPt(ICVectorPoint arrPt) {
    switch (axis.direction) {
      case 1:
        ICGfxEnvironment gfx = axis.getEnvGfx();
        ICLine2D line = new ICLine2D(gfx, new ICLineLinearModel2D());
        double[] lines = calcValuesAxis(unitMinor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() - axis.axisCorresponds.getScaleMin()));
        // The same 2-pixel filtering as paintGridMinor applies, but only to the selected spoke's
        // segments.
        int oldX = axis.scale(scaleMin);
        for (int i = 0; i < lines.length; i++) {
          int newX = axis.scale(lines[i]);
          if (Math.abs(newX - oldX) > 2) {
            axis.scale(line.getPt1(), lines[i], step * axis.selectionIndexAxisRadar);
            axis.scale(line.getPt2(), lines[i], step * (axis.selectionIndexAxisRadar + 1));
            getRadarGridLinePt(arrPt, line);
          }
          oldX = newX;
        }
        break;
    }
  } // getRadarGridMinorPt

  public boolean isHitRadarLabel(Point ptCursor) {
    return false;
  } // isHitRadarLabel

  public boolean isHitRadarGridMajor(Point ptCursor) {
    if (!axis.visibleGridMajor || unitMajor < 1e-07) {
      return false;
    }
    switch (axis.direction) {
      case 1:
        ICGfxEnvironment gfx = axis.getEnvGfx();
        ICLine2D line = new ICLine2D(gfx, new ICLineLinearModel2D());
        double[] lines = calcValuesAxis(unitMajor);
        double step = Math.max(1, 360.0 / (long) (axis.axisCorresponds.getScaleMax() -
                                  axis.axisCorresponds.getScaleMin()));
        for (double angle = 0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            axis.scale(line.getPt1(), lines[i], angle);
            axis.scale(line.getPt2(), lines[i], angle + step);
            if (isHitRadarGridLine(line, ptCursor)) {
              // Recording the spoke index here is what getRadarGridMajorPt later uses. With a 45
              // degree step, a hit at angle 90 stores 2.
              axis.selectionIndexAxisRadar = (int)Math.round(angle / step);
              return true;
            }
          }
        }
    }
    return false;
  } // isHitRadarGridMajor

  public boolean isHitRadarGridMinor(Point ptCursor) {
    if (!axis.visibleGridMinor || unitMinor < 1e-07) {
      return false;
    }
    switch (axis.direction) {
      case 1:
        ICGfxEnvironment gfx = axis.getEnvGfx();
        ICLine2D line = new ICLine2D(gfx, new ICLineLinearModel2D());
        double[] lines = calcValuesAxis(unitMinor);
        double step = Math.max(1, 360.0 /
                        (long) (axis.axisCorresponds.getScaleMax() -
                         axis.axisCorresponds.getScaleMin()));
        int oldX = axis.scale(scaleMin);
        for (double angle = 0; angle < 360; angle += step) {
          for (int i = 0; i < lines.length; i++) {
            int newX = axis.scale(lines[i]);
            if (Math.abs(newX - oldX) > 2) {
              axis.scale(line.getPt1(), lines[i], angle);
              axis.scale(line.getPt2(), lines[i], angle + step);
              if (isHitRadarGridLine(line, ptCursor)) {
                // Stores the hit spoke index the same way, for getRadarGridMinorPt to read.
                axis.selectionIndexAxisRadar = (int)Math.round(angle / step);
                return true;
              }
            }
            oldX = newX;
          }
        }
        break;
      }
    return false;
  } // isHitRadarGridMinor
}
