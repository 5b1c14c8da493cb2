/*
 * Lays out one data table row header as a legend key in column 0 and a series label in column 1.
 * The data table sets the key's style and width and the label text. This shape paints the two
 * parts and sums their sizes for its preferred size, leaving the key out when showLegendKey is
 * off.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeGroup;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.Size;

class ChartDataTableRowHeader extends ICShapeGroup implements CHTConstant {
    CHTLegendKey legendKey;
    boolean showLegendKey = true;
    ICShapeChart chart;
    ChartLegendKey key;
    ICShapeLabel header;

    public ChartDataTableRowHeader(ICShapeContainer shapeContainer, ICShapeLayer shapeLayer, ICShapeChart icshapechart) {
        super(shapeContainer, shapeLayer);
        padX = 50;
        padY = 50;
        // The header has no stroke or fill of its own, so only the key and the label are drawn.
        stroke = ICGraphics.STROKE_NULL;
        paint = ICGraphics.PAINT_NULL;
        chart = icshapechart;
        legendKey = new CHTLegendKey(icshapechart);
        key = new ChartLegendKey(shapeContainer, shapeLayer, legendKey);
        header = new ICShapeLabel(shapeContainer, shapeLayer);
        header.setAlignHorizontal(1);
        addShape(key, 0, 1);
        addShape(header, 1, 1);
    }

    public void paint(ICGraphics icgraphics, ICInsets icinsets) {
        if (!getVisible()) return;
        // A hidden key is neither painted nor counted in updatePreferredSize.
        if (showLegendKey) key.paint(icgraphics);
        header.paint(icgraphics);
    }

    protected void updatePreferredSize() {
        // A cached size is reused while both sides are positive.
        if (extPreferred.cx > 0 && extPreferred.cy > 0) return;
        header.setLayoutWidth(true);
        Size keySize;
        if (showLegendKey) {
            keySize = key.getPreferredSize();
            keySize.cx += layoutBorder.padX;
        } else {
            keySize = new Size();
        }
        // The label is measured against a width of 3000 and then fixed to its padded width. For
        // example, a key 500 wide, a label 1200 wide, border padX 50 and padX 50 give 550 + 1250 +
        // 100 = 1900.
        Size headerSize = header.getPreferredSize(3000);
        headerSize.cx += layoutBorder.padX;
        header.setWidth(headerSize.cx);
        extPreferred.cx = keySize.cx + headerSize.cx;
        extPreferred.cy = java.lang.Math.max(keySize.cy, headerSize.cy);
        extPreferred.cx += padX * 2;
        extPreferred.cy += padY * 2;
    }
}
