package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.RangeD;
import com.briviVex.util.Size;

/**
 * Bubble size legend with two left half-circles, labelled with rangeD.max and rangeD.min.
 */
class ChartLegendCellBbl extends ICShapeLabel implements CHTConstant {
    ICShapeChart chart;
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

    /**
     * Reference bubble size plus 200 per axis, plus the width of the max label and half the font
     * height.
     */
    public Size getPreferredSize() {
        RangeD rangeD = getReferenceBblValues();
        Size size = getSizeRefereneBbl();
        size.cx += 200;
        size.cx += envGfx.toLog(icLabel.font.stringWidth("" + rangeD.max));
        size.cy += 200;
        size.cy += envGfx.toLog(shapeFont.getHeight() / 2);
        return size;
    }

    /**
     * The insets are shifted and widened here and undone in reverse order at the end, so the
     * caller gets them back unchanged.
     */
    public void paint(ICGraphics icgraphics, ICInsets icinsets) {
        RangeD rangeD = getReferenceBblValues();
        int i = envGfx.toLog(shapeFont.getHeight()) / 2;
        int j = envGfx.toLog(icLabel.font.stringWidth("" + rangeD.max));
        icinsets.deflate(100, 100);
        icinsets.top += i;
        icinsets.right -= j;
        int k = icinsets.getWidth();
        // Extends right by the width, so centerX lands on the old right edge. For example, left
        // 100 and right 500 become right 900, with the center at 500.
        icinsets.right += k;
        int l = icinsets.getCenterX();
        int i1 = icinsets.getCenterY();
        int j1 = icinsets.getHeight();
        int k1 = icinsets.getCenterX();
        // The small circle has half the diameter, and its center is lowered by a quarter height so
        // both circles share the same bottom point.
        int l1 = icinsets.getCenterY() + icinsets.getHeight() / 4;
        int i2 = j1 / 2;
        icgraphics.use(stroke);
        // The arcs span 90 to 270 degrees, which is the left half.
        icgraphics.drawArc(l - j1 / 2, i1 - j1 / 2, j1, j1, 90, 180);
        icgraphics.drawArc(k1 - i2 / 2, l1 - i2 / 2, i2, i2, 90, 180);
        icLabel.setText("" + rangeD.max);
        icLabel.setBounds(new ICInsets((i1 - j1 / 2) - i, l + 100, (i1 - j1 / 2) + i, (icinsets.right + 100)));
        icLabel.paint(icgraphics);
        icLabel.setText("" + rangeD.min);
        icLabel.setBounds(new ICInsets((l1 - i2 / 2) - i, l + 100, (l1 - i2 / 2) + i, (icinsets.right + 100)));
        icLabel.paint(icgraphics);
        icinsets.right -= k;
        icinsets.right += j;
        icinsets.top -= i;
        icinsets.inflate(100, 100);
    }

    protected boolean isHitShape(int i, int j) {
        return false;
    }

    /**
     * d is the largest size value over bubble series in axes group 0. d1 is min(width, height) /
     * 12 (integer division) scaled by bubbleScale percent. Size mode 0 is linear, and otherwise
     * size follows area.
     */
    protected Size getSizeRefereneBbl() {
        ICInsets icinsets = new ICInsets(envGfx.maxBounds);
        RangeD rangeD = new RangeD(1.0D / 0.0D, -1.0D / 0.0D);
        RangeD rangeD1 = getReferenceBblValues();
        double d = -1.0D / 0.0D;
        int i = 0;
        for (int j = 0; j < chart.series.length; j++) 
            if (chart.series[j] != null && chart.series[j].axesgroup == 0) {
                if (!chart.series[j].isChartTypeOf(90, 91)) continue;
                chart.series[j].getMinMax(rangeD, 2);
                d = java.lang.Math.max(d, rangeD.max);
            }

        CHTAxesGroup chtaxesgroup = chart.axesGroups[0];
        double d1 = (double)(java.lang.Math.min(icinsets.getWidth(), icinsets.getHeight()) / 12) * (double)chtaxesgroup.bubbleScale / 100D;
        if (d > 1.0000000000000001E-007D) if (chtaxesgroup.sizeRepresents == 0) i = (int)(rangeD1.max / d * d1);
        else i = (int)java.lang.Math.sqrt((rangeD1.max / d * d1 * d1 * 3.1415926535897931D) / 3.1415926535897931D);
        // For example, d1 400, d 100, reference max 50 and mode 0 give Size(200, 400). The size is
        // 0 when d is not positive.
        return new Size(i, i * 2);
    }

    /**
     * Picks a round value for a bubble of radius bubbleSize / 2, which is 750.
     */
    protected RangeD getReferenceBblValues() {
        ICInsets icinsets = new ICInsets(envGfx.maxBounds);
        RangeD rangeD = new RangeD();
        RangeD rangeD1 = new RangeD(1.0D / 0.0D, -1.0D / 0.0D);
        double d = -1.0D / 0.0D;
        double d2;
        int i = 0;
        int i1 = 0;
        int l1 = bubbleSize / 2;
        for (int j = 0; j < chart.series.length; j++) 
            if (chart.series[j] != null && chart.series[j].axesgroup == 0) {
                if (!chart.series[j].isChartTypeOf(90, 91)) continue;
                chart.series[j].getMinMax(rangeD1, 2);
                d = java.lang.Math.max(d, rangeD1.max);
            }

        CHTAxesGroup chtaxesgroup = chart.axesGroups[0];
        double d1 = (double)(java.lang.Math.min(icinsets.getWidth(), icinsets.getHeight()) / 12) * (double)chtaxesgroup.bubbleScale / 100D;
        if (d > 1.0000000000000001E-007D) {
            if (chtaxesgroup.sizeRepresents == 0) {
                if (d1 > 1.0000000000000001E-007D && chtaxesgroup.bubbleScale > 0) d2 = (double)l1 * d / d1;
                else d2 = 0.0D;
            } else {
                double d3 = d1 * d1 * 3.1415926535897931D;
                if (d3 > 1.0000000000000001E-007D) d2 = ((double)l1 * (double)l1 * 3.1415926535897931D * d) / d3;
                else d2 = 0.0D;
            }
            // Skipping infinite d2 matters, because dividing it by 10 never drops below 1 and the
            // loop would never end.
            if (d2 < (1.0D / 0.0D)) for (; d2 >= 1.0D; i1++) d2 /= 10D;
            if (java.lang.Math.IEEEremainder(d2, 1.0D) != 0.0D) i = (int)java.lang.Math.ceil(d2);
            else i = (int)d2;
            // For example, d 100, d1 400 and mode 0 give d2 = 187.5, which becomes 0.1875 with i1
            // = 3, so max = 1000 / 5 = 200 and min = 100.
            if (d2 < 0.10000000000000001D) rangeD.max = (double)i * java.lang.Math.pow(10D, i1);
            else
            if (d2 < 0.20000000000000001D) rangeD.max = (double)i * java.lang.Math.pow(10D, i1) / 5D;
            else
            if (d2 < 0.5D) rangeD.max = (double)i * java.lang.Math.pow(10D, i1) / 2D;
            else rangeD.max = (double)i * java.lang.Math.pow(10D, i1);
            rangeD.min = rangeD.max / 2D;
        }
        // When no series has a positive size value, rangeD is returned as new RangeD() made it.
        return rangeD;
    }
}
