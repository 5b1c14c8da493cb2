package com.briviVex.graphics.gfx3D;

import com.briviVex.util.ICVectorDouble;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

import java.awt.Point;

/**
* Logarithmic scale model of the axis 3D.
*/
public class ICAxisLogarithmicModel3D extends ICAxisModel3D {
   /**
   * constructor
   */
   public ICAxisLogarithmicModel3D(ICAxis3D axis) {
      super(axis);
   }

   /**
    * Maps ln(v) from ln(scaleMin)..ln(scaleMax) onto 0..topAxis, plus 0.5. For example, 1..1000
    * over 300 gives m ≈ 43.43, so v 10 maps to 100.5. scaleMin must be positive. Values at or
    * below 1e-7 map to 0.
    */
   public double scale(double topAxis, double v) {
      double x1;
      x1 = Math.log(scaleMin);
      double m = topAxis / (Math.log(scaleMax) - x1);
      if (v > 1E-7) {
         return ( (0.5) + m * (Math.log(v) - x1));
      }
      else {
		   return 0.0;
	  }
   }

   /**
    * Inverse of scale without the 0.5 offset: 1..1000 with topAxis 300 and s 100 gives 10. s at or
    * past topAxis returns 0.01.
    */
   public double descale(double topAxis, double s) {
      if (s < topAxis) {
        double logScaleMin = Math.log(scaleMin);
        return Math.pow(Math.E,  logScaleMin +
         s * (Math.log(scaleMax) - logScaleMin)/ topAxis);
      }
      else {
        return 0.01;
      }
    }

   public void autoScale(RangeD range, boolean isZeroMin) {
    //get nice min and max values & the unit
    if (range.min == range.max || (range.min < 0 && range.max < 0)) {
      setDefaults();
      return;
    }
    //calculate number of non-zero digits
    double z;
    int x;
    if (range.min >= 1) {
      // The power of ten at or below the minimum: 250 has 3 digits, giving 100.
      x = getNonZoreDigitsForPoint(range.min) - 1;
      z = Math.pow(10, x);
    }
    else {
      // Double.MIN_VALUE is the smallest positive double, so this catches zero and negative
      // minima. The replacement is written back into the caller's range.
      if (range.min <= Double.MIN_VALUE) {
        if (range.max > 0) {
          range.min = range.max / 1000;
        }
        else {
          range.min = 0.000001;
        }
        int min_percision = (int) range.min;
        x = - getZoreDigitsAfterPoint(range.min);
      }
      else {
        // 0.037 gives x -2, so z is 0.01.
        x = - getZoreDigitsAfterPoint(range.min);
      }
      if (x > ((int)Math.log(Double.MAX_VALUE))) {
        z = range.min;
      }
      else {
        z = Math.pow(10, x);
      }
    }
    double unitAuto = z;
    //the displayed unit
    if (range.max >= 1) {
      // The power of ten strictly above the maximum: 870 gives 1000 and 1000 gives 10000. Below 1,
      // 0.37 gives 1 and 0.037 gives 0.1.
      x = getNonZoreDigitsForPoint(range.max);
    }
    else {
      x = - getZoreDigitsAfterPoint(range.max) + 1;
    }
    if (x > ((int)Math.log(Double.MAX_VALUE))) {
      z = range.max;
    }
    else {
      z = Math.pow(10, x);
    }
    double maxAuto = z;

    //set scaleMax always to the biggest multiple of power of ten
    if (autoScaleMin) {
       scaleMin = unitAuto;
    }
    //do not allow scaleMin = 0 if autoScaleMin
    if (autoScaleMin && (scaleMin < 1E-7)) {
      // scale() takes ln(scaleMin), so scaleMin has to stay positive.
      scaleMin = 1;
    }
    if (autoScaleMax) {
       scaleMax = maxAuto;
    }
    // Both checks keep ln(scaleMax) - ln(scaleMin) non-zero for scale(). The first widens
    // near-equal bounds by 1.
    if ((scaleMax - scaleMin) < 1E-7) {
       scaleMax = scaleMax + 1;
    }
    if (scaleMax <= scaleMin) {
       scaleMax = scaleMin + 1;
    }
    //call to AxisModel to set the rest of the properties
     super.autoScale(range, isZeroMin);
  }

  // see ICAxisModel3D.getExtentLabel
  protected Size getExtentLabel() {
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
                          axis.envGfx3D.env2D.toLog( 2),
                          sizeLabel.cy +
                          axis.envGfx3D.env2D.toLog( 2));
     }
     return size;
  }

  protected double[] calcValuesAxis(double unit) {
    ICVectorDouble vtValues = new ICVectorDouble();
    // scaleMin must not be negative, because the normalising loop below would then never reach 1.
    double x = scaleMin;
    if (x == 0) {
      x = 0.001;
    }
    int i_logUnit = 1;
     double d_logUnit;
     // Finds the power of ten at or below scaleMin: 250 gives 100, 0.037 gives 0.01 and 1 gives 1.
     if (x > 1) {
       d_logUnit = 0.1;
       while (x > 1) {
         x /= 10;
         d_logUnit *= 10;
       }
     }
     else {
       d_logUnit = 1;
       while (x < 1) {
         x = x * 10;
         d_logUnit /= 10;
       }
     }
     // The first multiple d * i at or above scaleMin: 250 starts at 300, so a scaleMin that is not
     // such a multiple gets no value of its own.
     while ((x = d_logUnit * i_logUnit) < scaleMin) {
       i_logUnit++;
     }
    x = scaleMin;

    vtValues.setGrowBy(5);
    // Steps through 1d..9d, then moves up a decade. The first value at or above scaleMax is still
    // added, so scaleMax 450 ends at 500.
    while (x < scaleMax) {
      while ( (x < scaleMax) && (i_logUnit < 10)) {
        x = d_logUnit * i_logUnit++;
        // i_logUnit is already incremented, so for the major unit only the i = 1 values, the
        // powers of ten, are kept. For example, 1..1000 gives 1, 10, 100 and 1000. Apart from this
        // equality test, unit is not used.
        if ((unit == unitMajor) && ((i_logUnit != 2) || (i_logUnit <= 1))) {
           continue;
        }
        vtValues.add(x);
      }
      i_logUnit = 1;
      d_logUnit *= 10;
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
      paintTickLine(g3d, axis.scale( values[i]),
                    axis.tickMarkMajor, g3d.getEnv2D().zoomValue(axis.
         tickMarkLengthMajor));
    }
  }

  // see ICAxisModel3D.paintTicksMinor
  public void paintTicksMinor(ICGraphics3D g3d) {
    if ( (axis.tickMarkMinor == 0) || (unitMinor < 1E-7)) {
      return;
    }
    double[] values = calcValuesAxis(unitMinor);
    for (int i = 0; i < values.length; i++) {
      // Leaves out values at scaleMin and at crossesAt.
      if ( ( (values[i] - scaleMin) / unitMajor) > 1e-7) {
        if (values[i] == crossesAt) {
          continue;
        }
        paintTickLine(g3d, axis.scale( values[i]),
                      axis.tickMarkMinor, g3d.getEnv2D().zoomValue(axis.
           tickMarkLengthMinor));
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
      if (values[i] == crossesAt) {
        continue;
      }
      paintGridLine(g3d, axis.strokeGridMajor, axis.scale(values[i]));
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
          // A minor line is dropped only when its screen position equals a major line's exactly.
          if (x == axis.scale( valuesMa[j])) {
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
      if (isHitGridLine(p, axis.scale(values[i]), axis.envGfx3D.env2D.toLog(2))) {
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
        if (draw && isHitGridLine(p, x,  axis.envGfx3D.env2D.toLog( 2))) {
          return true;
        }
      }
    }
    return false;
  }

  //helper functions
   public static int getNonZoreDigitsForPoint(double v) {
      // 250 gives 3, and anything below 1 gives 0. Positive infinity never ends the loop.
      int nZoreDigits = 0;
      while ((v >= 1) && (v != 0)) {
         nZoreDigits++;
         v /= 10;
      }
      return nZoreDigits;
   }

   public static int getZoreDigitsAfterPoint(double v) {
      // 0.037 gives 2 and 0 gives 0. A negative v never exceeds 1, so the loop never ends.
      int nZoreDigits = 0;
      while ((v <= 1) && (v != 0)) {
         nZoreDigits++;
         v *= 10;
      }
      return nZoreDigits;
   }
   //end helper functions
}
