package com.briviVex.graphics.gfx3D;

import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

/**
* Linear scale model of the axis 3D.
*/
public class ICAxisLinearModel3D extends ICAxisModel3D {
   /**
   * constructor
   */
   public ICAxisLinearModel3D(ICAxis3D axis) {
      super(axis);
   }

   /**
    * Maps a value linearly so that scaleMin lands at 0 and scaleMax at ptCorn. For example,
    * scaleMin 0, scaleMax 100 and ptCorn 500 put v 20 at 100. It divides by scaleMax - scaleMin,
    * which autoScale keeps positive.
    */
   public double scale(double ptCorn, double v) {
      return ((ptCorn / (scaleMax - scaleMin)) *
         (v - scaleMin));
   }

   /**
    * Gives a span of values, not offset by scaleMin: s equal to topAxis gives scaleMax - scaleMin.
    */
   public double descale(double topAxis, double s) {
   	return ((s / topAxis) * (scaleMax - scaleMin));
   }

   public void autoScale(RangeD range, boolean isZeroMin) {
      //get nice min and max values & the unit
      if (range.min == range.max) {
         setDefaults();
         return;
      }
      double unitAuto = 0; //the displayed unit
      int NO_MARKS = 0; //at most 13 marks on the axis, as far as they fit in to the given dimensions
      switch (axis.direction) {
         case 0:
            // A horizontal axis allows one mark per 1375 logical units of width. Other directions
            // allow one per two font heights of viewport height. Both are capped at 13.
            NO_MARKS = Math.min(13, axis.envGfx3D.env2D.toLog(
               axis.envGfx3D.insViewPort.getWidth()) / 1375);
            break;
         default:
            int step = axis.envGfx3D.env2D.toLog(axis.tickLabels.font.getSize() * 2);
            // max(1, step) keeps a zero font size from dividing by zero.
            NO_MARKS = Math.min(13, axis.envGfx3D.env2D.toLog(
               axis.envGfx3D.insViewPort.getHeight()) / Math.max(1, step));
            break;
      }
      int NO_MINS = 5;
      // The divisions by NO_MARKS below rely on this floor of 1.
      NO_MARKS = Math.max(1, NO_MARKS); //this should always be bigger than 0
      scaleMinAuto = range.min;
      // An all-negative range still ends at 0 on the axis.
      if (range.max < 0) {
         scaleMaxAuto = 0;
      }
      else {
         scaleMaxAuto = range.max;
      }
      //calculate number of non-zero digits
      if (scaleMaxAuto > scaleMinAuto) {
         // Rounds the span per mark to 1, 2, 5 or 10 times a power of ten. For example, 0..87 over
         // 10 marks gives d 8.7, x 0 and unit 10, while d 0.037 gives x -2, scales to 3.7 and
         // gives unit 0.05.
         double d = (this.scaleMaxAuto - this.scaleMinAuto) / NO_MARKS;
         int x = d >= 1 ? (getNonZoreDigitsForPoint(d) - 1) : -
            getZoreDigitsAfterPoint(d);
         d /= Math.pow(10, x); //power 10 of units range
         if (d > 5) {
            d = 10;
         }
         else if (d > 2) {
            d = 5;
         }
         else if (d > 1) {
            d = 2;
         }
         else {
            d = 1;
         }
         unitAuto = d * Math.pow(10, x);
      }
      else {
         unitAuto = 1; //any value
      }
      //calculate the majorUnit for manual scaling of user
      double unitCalc = 1;
      //if max is autoScaled set it := 0 if max < 0
      if (autoScaleMax && (range.max < 0)) {
         // These writes change the caller's RangeD, which is later passed on to super.autoScale.
         range.max = 0;
      }
      if (!autoScaleMax) {
         range.max = scaleMax;
      }
      if (!autoScaleMin) {
         range.min = scaleMin;
      }
      //calculate number of non-zero digits
      if (range.max > range.min) {
         // Same rounding as above, but over the range with the manual bounds applied. This result
         // becomes unitMajor.
         double d = (range.max - range.min) / NO_MARKS;
         int x = d >= 1 ? (getNonZoreDigitsForPoint(d) - 1) : -
            getZoreDigitsAfterPoint(d);
         d /= Math.pow(10, x); //power 10 of units range
         if (d > 5) {
            d = 10;
         }
         else if (d > 2) {
            d = 5;
         }
         else if (d > 1) {
            d = 2;
         }
         else {
            d = 1;
         }
         unitCalc = d * Math.pow(10, x);
      }
      else {
         unitCalc = 1;
      }
      //set min value to a 'round' value
      scaleMinAuto /= unitAuto;
      scaleMinAuto = Math.floor(scaleMinAuto);
      scaleMinAuto *= unitAuto;
      //if the min is < 0 let the axis go with on more unit
      if (isZeroMin && (range.min < 0) && (scaleMinAuto >= (range.min - 3))) {
         scaleMinAuto -= unitAuto;
      }
      double minCalc = autoScaleMin ? scaleMinAuto : scaleMin;
      //now the max
      scaleMaxAuto /= unitAuto;
      // Whole multiples stay as they are, otherwise round up: 87 / 10 becomes 9, giving 90.
      if (Math.IEEEremainder(scaleMaxAuto, 1) != 0) { // i.e. scaleMax is not a whole number
         scaleMaxAuto = Math.ceil(scaleMaxAuto);
      }
      scaleMaxAuto *= unitAuto;
      // 90 is not above 87 + 3, so one more unit gives 100.
      if (isZeroMin && (range.max > 0) && (scaleMaxAuto <= (range.max + 3))) {
         scaleMaxAuto += unitAuto;
      }
      double maxCalc = autoScaleMax ? scaleMaxAuto : scaleMax;
      // Stored before the clamp below, so it can be smaller than 1.
      unitMajorAuto = unitAuto;
      if (unitAuto < 1) {
         unitAuto = 1;
      }
      // The automatic minor unit is a fifth of the major one, so 10 gives 2.
      unitMinorAuto = unitMajorAuto / NO_MINS;
      if (autoScaleMin) {
         scaleMin = minCalc;
      }
      if (autoScaleMax) {
         scaleMax = maxCalc;
      }
      //correct for the situation if max is <= min which means it
      //still needs some initializing
      if (scaleMax <= scaleMin) {
         // scale() divides by this width, so it must stay positive.
         scaleMax = scaleMin + 10000;
      }
      //the major unit is the one calculated from the used range
      if (autoScaleUnitMajor) {
         // Derived from the range after the manual bounds, not from unitAuto.
         unitMajor = unitCalc;
      }
      if (NO_MINS < 1) {
         NO_MINS = 1; //takes care of small intervals between majorTicks
      }
      if (autoScaleUnitMinor) {
         unitMinor = unitMajor / NO_MINS;
      }
      // Called after every field here is set, with the possibly modified range.
      super.autoScale(range, isZeroMin);
   }

   // see ICAxisModel3D.getExtentLabel
   protected Size getExtentLabel() {
      // Returns an empty size when the scale is inverted or no labels are shown. Otherwise it
      // returns the largest preferred label size plus 2 logical units each way.
      Size size = new Size();
      if (scaleMin >= scaleMax) {
         return size;
      }
      if (axis.tickLabelPosition == 0) {
         return size;
      }
      double[] values = this.calcValuesAxis(unitMajor);
      axis.tickLabels.setLineWidth(-1);
      for (int i = 0; i < values.length; i++) {
         axis.tickLabels.setText(values[i] + "");
         Size sizeLabel = axis.tickLabels.getPreferredSize();
         size.setMaxValues(sizeLabel.cx +
                           axis.envGfx3D.env2D.toLog(
                              2),
                           sizeLabel.cy +
                           axis.envGfx3D.env2D.toLog(2));
      }
      return size;
   }

   /**
    * Values are scaleMin + k * unit, so ticks align to scaleMin rather than to multiples of unit.
    * unit must be positive, or v never passes scaleMax.
    */
   protected double[] calcValuesAxis(double unit) {
      ICVectorDouble vtValues = new ICVectorDouble();
      double v = scaleMin;
      vtValues.setGrowBy(5);
      // The 1e-7 slack keeps the last tick when repeated addition lands just above scaleMax. The
      // second test stops once v has become infinite.
      while ( (v <= scaleMax + 1e-7) &&
             (Double.POSITIVE_INFINITY - v > unitMajor)) {
         vtValues.add(v);
         v += unit;
      }
      vtValues.releaseElements();
      return vtValues.toArray();
   }

   // end see ICAxisModel3D.getExtentLabel

   // see ICAxisModel3D.paintTicksMajor
   public void paintTicksMajor(ICGraphics3D g3d) {
      if (axis.tickMarkMajor == 0) {
         return;
      }
      double[] values = calcValuesAxis(unitMajor);
      for (int i = 0; i < values.length; i++) {
         paintTickLine(g3d, axis.scale(values[i]), axis.tickMarkMajor,
                       g3d.getEnv2D().zoomValue(
                          axis.tickMarkLengthMajor));
      }
   }

  // see ICAxisModel3D.paintTicksMinor
  public void paintTicksMinor(ICGraphics3D g3d) {
     if ( (axis.tickMarkMinor == 0) || (unitMinor < 1E-7)) {
        return;
     }
     double[] values = calcValuesAxis(unitMinor);
     for (int i = 0; i < values.length; i++) {
        // Leaves out the value at scaleMin itself and any value at crossesAt.
        if (((values[i] - scaleMin) / unitMajor) > 1e-7 ) {
           if (values[i] == crossesAt) {
              continue;
           }
           paintTickLine(g3d, axis.scale( values[i]),
                         axis.tickMarkMinor, g3d.getEnv2D().zoomValue(
                            axis.tickMarkLengthMinor));
        }
     }
  }

  // see ICAxisModel3D.paintLabel
  public void paintLabel(ICGraphics3D g3d) {
     if (axis.tickLabelPosition == 0) {
        return;
     }
     double[] values = calcValuesAxis(unitMajor);
     // Labels are offset by the zoomed tick mark extent.
     int len = g3d.getEnv2D().zoomValue(getExtentTickMark());
     axis.tickLabels.setUseTextFormat(true);
     for (int i = 0; i < values.length; i++) {
        // The text is the plain Double string of the value, such as "20.0".
        axis.tickLabels.setText(values[i] + "");
        paintLabel(g3d, axis.scale( values[i]), len);
     }
  }

  // see ICAxisModel3D.paintGridMajor
  public void paintGridMajor(ICGraphics3D g3d) {
    if (!axis.visibleGridMajor || (unitMajor < 1E-7)) {
      return;
    }
    //...and again the algorithm of paintTicks
    double[] values = calcValuesAxis(unitMajor);
    for (int i = 0; i < values.length; i++) {
      // No major grid line is drawn where crossesAt lies.
      if (values[i] == crossesAt) {
        continue;
      }
      paintGridLine(g3d, axis.strokeGridMajor, axis.scale( values[i]));
    }
  }

  // see ICAxisModel3D.paintGridMinor
  public void paintGridMinor(ICGraphics3D g3d) {
    if (!axis.visibleGridMinor || (unitMinor < 1E-7)) {
      return;
    }
    //...and again the algorithm of paintTicks
    boolean draw;
    double x;
    //call the axis with the smallest tick interval
    //minus the portion of exes that does unvisible values(values < scaleMin)
    int skip = 0;
    double[] valuesMa = calcValuesAxis(unitMajor);
    double[] values = calcValuesAxis(unitMinor);
    for (int i = 0; i < values.length; i++) {
      //skip the scaleMin if the difference between the scaleMin and
      //then first major unit is double < unitEpsilon
      if ( ( (values[i] - scaleMin) / unitMajor) > 1e-7) {
        draw = true;
        x = axis.scale( values[i]);
        for (int j = 0; j < valuesMa.length; j++) {
          //skip the majorTick axes
          if (crossesAt == valuesMa[j]) {
            continue;
          }
          // A minor line is dropped when its value lies within 1e-7 major units of a major line's.
          // Lines further apart both stay.
          if (Math.abs(values[i] - valuesMa[j]) / unitMajor < 1e-7) {
            draw = false;
          }
        }
        if (draw) {
          paintGridLine(g3d, axis.strokeGridMinor, x);
        }
      }
    }
  }

  // see ICAxisModel3D.getLabelPt
  public void getLabelPt(ICVectorPoint vtPoints, boolean isMajor) {
  }

  // see ICAxisModel3D.getGridMajorPt
  public void getGridMajorPt(ICVectorPoint vtPoints) {
     //...and again the algorithm of paintTicks

     double[] values = calcValuesAxis(unitMajor);

     for (int i = 0; i < values.length; i++) {
        if (values[i] == crossesAt) {
           continue;
        }
        getGridLinePt(vtPoints, axis.scale( values[i]));
     }
  }

  // see ICAxisModel3D.getGridMinorPt
  public void getGridMinorPt(ICVectorPoint vtPoints) {
     //...and again the algorithm of paintTicks
    boolean draw;
    double x;
    //call the axis with the smallest tick interval
    //minus the portion of exes that does unvisible values(values < scaleMin)
    int skip = 0;
    // Same selection as paintGridMinor, but collects points instead of drawing.
    double[] valuesMa = calcValuesAxis(unitMajor);
    double[] values = calcValuesAxis(unitMinor);
    for (int i = 0; i < values.length; i++) {
      //skip the scaleMin if the difference between the scaleMin and
      //then first major unit is double < unitEpsilon
      if ( ( (values[i] - scaleMin) / unitMajor) > 1e-7) {
        draw = true;
        x = axis.scale( values[i]);
        for (int j = 0; j < valuesMa.length; j++) {
          //skip the majorTick axes
          if (crossesAt == valuesMa[j]) {
            continue;
          }
          if (x == axis.scale( valuesMa[j])) {
            draw = false;
          }
        }
        if (draw) {
          getGridLinePt(vtPoints, x);
        }
      }

    }
  }

  // see ICAxisModel3D.isHitGridMajor
  public boolean isHitGridMajor(Point p, int hl) {
    if (!axis.visibleGridMajor || (unitMajor < 1E-7)) {
      return false;
    }
    double[] values = calcValuesAxis(unitMajor);
    for (int i = 0; i < values.length; i++) {
      if (values[i] == crossesAt) {
        continue;
      }
      // The hit tolerance is 2 logical units.
      if (isHitGridLine(p, axis.scale( values[i]), axis.envGfx3D.
                        env2D.toLog(2))) {
        return true;
      }
    }
    return false;
  }

  // see ICAxisModel3D.isHitGridMinor
  public boolean isHitGridMinor(Point p, int hl) {
    if (!axis.visibleGridMinor || (unitMinor < 1E-7)) {
      return false;
    }
    double x;
    //call the axis with the smallest tick interval
    //minus the portion of exes that does unvisible values(values < scaleMin)
    int skip = 0;
    boolean draw;
    double[] valuesMa = calcValuesAxis(unitMajor);
    double[] values = calcValuesAxis(unitMinor);
    for (int i = 0; i < values.length; i++) {
      //skip the scaleMin if the difference between the scaleMin and
      //then first major unit is double < unitEpsilon
      if ( ( (values[i] - scaleMin) / unitMajor) > 1e-7) {
        draw = true;
        x = axis.scale( values[i]);
        for (int j = 0; j < valuesMa.length; j++) {
          //skip the majorTick axes
          if (crossesAt == valuesMa[j]) {
            continue;
          }
          if (x == axis.scale( valuesMa[j])) {
            draw = false;
          }
        }
        if (draw && isHitGridLine(p, x, axis.envGfx3D.env2D.toLog(2))) {
          return true;
        }
      }
    }
    return false;
  }

   //helper functions
   public static int getNonZoreDigitsForPoint(double v) {
      // Counts the digits before the point: 8.7 gives 1, 250 gives 3, and anything below 1 gives
      // 0. Positive infinity never ends the loop.
      int nZoreDigits = 0;
      while ( (v >= 1) && (v != 0)) {
         nZoreDigits++;
         v /= 10;
      }
      return nZoreDigits;
   }

   public static int getZoreDigitsAfterPoint(double v) {
      // Counts multiplications by 10 until v exceeds 1: 0.037 gives 2, 0.5 and 1 give 1, and 0
      // gives 0. A negative v never exceeds 1, so the loop never ends.
      int nZoreDigits = 0;
      while ( (v <= 1) && (v != 0)) {
         nZoreDigits++;
         v *= 10;
      }
      return nZoreDigits;
   }
   //end helper functions
}
