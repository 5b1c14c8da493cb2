/*
 * Draws the bubble size legend as two left half-circles, the smaller with half the diameter, each
 * labelled to its right. getReferenceBblValues finds a rounded reference value for a bubble of
 * bubbleSize. It uses the largest size over the bubble series in axes group 0 and that group's
 * scale and size mode. getSizeRefereneBbl turns that value back into a radius. getPreferredSize
 * and paint recompute both from the current chart on every call.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

class ChartLegendCellBbl extends ICShapeLabel implements CHTConstant {
    ICShapeChart chart;
    /**
     * Diameter of the reference bubble in logical units, and half of it is the radius used in
     * getReferenceBblValues.
     */
    int bubbleSize;

    public ChartLegendCellBbl(ICShapeContainer shapeContainer, ICShapeLayer shapeLayer, ICShapeChart icshapechart) {
        super(shapeContainer, shapeLayer);
        bubbleSize = 1500;
        chart = icshapechart;
        icLabel.alignHorizontal = 1;
        stroke = envGfx.createStroke();
        stroke.colorIndex = 2;
        shapeFont = icLabel.font;
    }

    public Size getPreferredSize() {
        RangeD rangeD = getReferenceBblValues();
        Size size = getSizeRefereneBbl();
        // Adds 200 of margin to each side, plus the width of the max label and half a font height,
        // matching the 100 deflated on each edge in paint.
        size.cx += 200;
        size.cx += envGfx.toLog(icLabel.font.stringWidth("" + rangeD.max));
        size.cy += 200;
        size.cy += envGfx.toLog(shapeFont.getHeight() / 2);
        return size;
    }

    public void paint(ICGraphics icgraphics, ICInsets icinsets) {
        RangeD rangeD = getReferenceBblValues();
        int halfFontHeight = envGfx.toLog(shapeFont.getHeight()) / 2;
        int labelWidth = envGfx.toLog(icLabel.font.stringWidth("" + rangeD.max));
        // The caller's insets are changed in place here and restored step by step in reverse order
        // at the end.
        icinsets.deflate(100, 100);
        icinsets.top += halfFontHeight;
        icinsets.right -= labelWidth;
        int width = icinsets.getWidth();
        // Adding the width back puts the center x on the right edge of the space left for the
        // circles. The arcs drawn from 90 degrees over 180 are the left halves, so their labels
        // sit just right of that edge.
        icinsets.right += width;
        int centerX = icinsets.getCenterX();
        int centerY = icinsets.getCenterY();
        int diameter = icinsets.getHeight();
        int smallCenterX = icinsets.getCenterX();
        // The small circle has half the diameter and sits a quarter height lower, so both arcs
        // meet at the same bottom point.
        int smallCenterY = icinsets.getCenterY() + icinsets.getHeight() / 4;
        int smallDiameter = diameter / 2;
        icgraphics.use(stroke);
        icgraphics.drawArc(centerX - diameter / 2, centerY - diameter / 2, diameter, diameter, 90, 180);
        icgraphics.drawArc(smallCenterX - smallDiameter / 2, smallCenterY - smallDiameter / 2, smallDiameter, smallDiameter, 90, 180);
        icLabel.setText("" + rangeD.max);
        // Each label is one font height tall and centered on the top of its arc.
        icLabel.setBounds(new ICInsets((centerY - diameter / 2) - halfFontHeight, centerX + 100, (centerY - diameter / 2) + halfFontHeight, (icinsets.right + 100)));
        icLabel.paint(icgraphics);
        icLabel.setText("" + rangeD.min);
        icLabel.setBounds(new ICInsets((smallCenterY - smallDiameter / 2) - halfFontHeight, centerX + 100, (smallCenterY - smallDiameter / 2) + halfFontHeight, (icinsets.right + 100)));
        icLabel.paint(icgraphics);
        // These steps undo the changes above, so the caller gets back its original insets.
        icinsets.right -= width;
        icinsets.right += labelWidth;
        icinsets.top -= halfFontHeight;
        icinsets.inflate(100, 100);
    }

    protected boolean isHitShape(int i, int j) {
        // Always false, so a hit test never selects the bubble legend.
        return false;
    }

    /**
     * maxSize is the largest size value over bubble series in axes group 0. maxRadius is
     * min(width, height) / 12 (integer division) scaled by bubbleScale percent. Size mode 0 is
     * linear, and otherwise size follows area.
     */
    protected Size getSizeRefereneBbl() {
        ICInsets icinsets = new ICInsets(envGfx.maxBounds);
        RangeD seriesRange = new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
        RangeD reference = getReferenceBblValues();
        double maxSize = Double.NEGATIVE_INFINITY;
        int radius = 0;
        for (int j = 0; j < chart.series.length; j++) 
            if (chart.series[j] != null && chart.series[j].axesgroup == 0) {
                // Only chart types 90 and 91 count, and getMinMax with 2 reads each series' size
                // range.
                if (!chart.series[j].isChartTypeOf(90, 91)) continue;
                chart.series[j].getMinMax(seriesRange, 2);
                maxSize = java.lang.Math.max(maxSize, seriesRange.max);
            }

        CHTAxesGroup chtaxesgroup = chart.axesGroups[0];
        double maxRadius = (double)(java.lang.Math.min(icinsets.getWidth(), icinsets.getHeight()) / 12) * (double)chtaxesgroup.bubbleScale / 100D;
        if (maxSize > 1.0000000000000001E-007D) if (chtaxesgroup.sizeRepresents == 0) radius = (int)(reference.max / maxSize * maxRadius);
        else radius = (int)java.lang.Math.sqrt((reference.max / maxSize * maxRadius * maxRadius * Math.PI) / Math.PI);
        // For example, maxRadius 400, maxSize 100, reference max 50 and mode 0 give Size(200, 400).
        // The size is 0 when maxSize is not positive.
        return new Size(radius, radius * 2);
    }

    protected RangeD getReferenceBblValues() {
        ICInsets icinsets = new ICInsets(envGfx.maxBounds);
        RangeD rangeD = new RangeD();
        RangeD seriesRange = new RangeD(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
        double maxSize = Double.NEGATIVE_INFINITY;
        double value;
        int digit = 0;
        int exponent = 0;
        // Half of bubbleSize, which is 750 by default.
        int radius = bubbleSize / 2;
        for (int j = 0; j < chart.series.length; j++) 
            if (chart.series[j] != null && chart.series[j].axesgroup == 0) {
                if (!chart.series[j].isChartTypeOf(90, 91)) continue;
                chart.series[j].getMinMax(seriesRange, 2);
                maxSize = java.lang.Math.max(maxSize, seriesRange.max);
            }

        CHTAxesGroup chtaxesgroup = chart.axesGroups[0];
        double maxRadius = (double)(java.lang.Math.min(icinsets.getWidth(), icinsets.getHeight()) / 12) * (double)chtaxesgroup.bubbleScale / 100D;
        if (maxSize > 1.0000000000000001E-007D) {
            if (chtaxesgroup.sizeRepresents == 0) {
                // In linear mode the value scales with radius / maxRadius. A zero scale or a
                // radius below 1e-7 gives 0.
                if (maxRadius > 1.0000000000000001E-007D && chtaxesgroup.bubbleScale > 0) value = (double)radius * maxSize / maxRadius;
                else value = 0.0D;
            } else {
                double maxArea = maxRadius * maxRadius * Math.PI;
                // In area mode the value scales with the area ratio. For example, radius 750,
                // maxRadius 1500 and maxSize 100 give 100 * 0.25 = 25.
                if (maxArea > 1.0000000000000001E-007D) value = ((double)radius * (double)radius * Math.PI * maxSize) / maxArea;
                else value = 0.0D;
            }
            // Skipping infinite value matters, because dividing it by 10 never drops below 1 and the
            // loop would never end.
            if (value < Double.POSITIVE_INFINITY) for (; value >= 1.0D; exponent++) value /= 10D;
            // After the loop a finite value lies in [0, 1), so digit is 1 for any positive value
            // and 0 only when the value is 0.
            if (java.lang.Math.IEEEremainder(value, 1.0D) != 0.0D) digit = (int)java.lang.Math.ceil(value);
            else digit = (int)value;
            // For example, maxSize 100, maxRadius 400 and mode 0 give value = 187.5, which becomes
            // 0.1875 with exponent = 3, so max = 1000 / 5 = 200 and min = 100.
            if (value < 0.10000000000000001D) rangeD.max = (double)digit * java.lang.Math.pow(10D, exponent);
            else
            if (value < 0.20000000000000001D) rangeD.max = (double)digit * java.lang.Math.pow(10D, exponent) / 5D;
            else
            if (value < 0.5D) rangeD.max = (double)digit * java.lang.Math.pow(10D, exponent) / 2D;
            else rangeD.max = (double)digit * java.lang.Math.pow(10D, exponent);
            // min labels the half-size circle. When maxSize is at most 1e-7, rangeD is returned as
            // constructed.
            rangeD.min = rangeD.max / 2D;
        }
        return rangeD;
    }
}
