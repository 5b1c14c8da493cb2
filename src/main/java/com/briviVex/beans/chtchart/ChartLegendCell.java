/*
 * Builds one legend row as a group with a legend key in column 0 and the entry text in column 1,
 * both fed from one CHTLegendEntry. The preferred size adds key width, entry width and padding.
 * The entry is wrapped to a fixed cell width or, for some legend positions, to the graphics bounds
 * minus margins. Selection 0 paints the whole cell as selected and selection 1 paints only the
 * key. When selectSeries is set, a hit selects the series at this cell's legend row.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeGroup;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.Size;

class ChartLegendCell extends ICShapeGroup implements CHTConstant {
    CHTLegendEntry legendEntry;
    /**
     * Starts false here, while the data table row header defaults to true.
     */
    boolean showLegendKey = false;
    ICShapeChart chart;
    ChartLegendKey key;
    ChartLegendEntry entry;
    boolean selectSeries;

    public ChartLegendCell(ICShapeContainer shapeContainer, ICShapeLayer shapeLayer, ICShapeChart icshapechart) {
        super(shapeContainer, shapeLayer);
        moveable = false;
        trackable = false;
        padX = 0;
        padY = 0;
        stroke = ICGraphics.STROKE_NULL;
        paint = ICGraphics.PAINT_NULL;
        chart = icshapechart;
        legendEntry = new CHTLegendEntry(icshapechart, this);
        key = new ChartLegendKey(shapeContainer, shapeLayer, legendEntry.legendKey);
        entry = new ChartLegendEntry(shapeContainer, shapeLayer, legendEntry);
        addShape(key, 0, 0);
        addShape(entry, 1, 0);
    }

    /**
     * Selection 1 paints the key's selection only when selectSeries is off.
     */
    public void paintSelection(ICGraphics icgraphics, ICInsets icinsets) {
        if (!getVisible() || selection == -1) return;
        switch (selection) {
        case 0:
            super.paintSelection(icgraphics, icinsets);
            break;

        case 1:
            if (!selectSeries) key.paintSelection(icgraphics);
            break;
        }
    }

    protected void updatePreferredSize() {
        if (extPreferred.cx > 0 && extPreferred.cy > 0) return;
        ChartLegend chartlegend = ((ICChartLayer)shapeLayer).legend.shapeLegend;
        Size keySize = key.getPreferredSize();
        // A fixed width leaves to the entry what the key and the pads do not use. For example,
        // fixed width 3000, key 500, border padX 50 and padX 0 give 3000 - 500 - 100 = 2400.
        if (extFixed.cx >= 0) entry.setWidth(extFixed.cx - keySize.cx - layoutBorder.padX * 2 - padX * 2);
        else entry.setLayoutWidth(true);
        Size entrySize = entry.getPreferredSize();
        // For positions 2, 8 and 10, a cell wider than the graphics bounds minus 200 on each side
        // has its entry rewrapped to fit.
        switch (chartlegend.position) {

        case 2:
        case 8:
        case 10:
            int maxWidth = envGfx.maxBounds.getWidth() - 200 * 2;
            if (keySize.cx + entrySize.cx + layoutBorder.padX * 2 + padX * 2 > maxWidth) {
                entrySize = entry.getPreferredSize(maxWidth - keySize.cx - layoutBorder.padX * 2 - padX * 2);
                entry.setWidth(entrySize.cx);
            }
            break;
        }
        extPreferred.cx = keySize.cx + entrySize.cx + layoutBorder.padX * 2;
        extPreferred.cy = java.lang.Math.max(keySize.cy, entrySize.cy);
        extPreferred.cx += padX * 2;
        extPreferred.cy += padY * 2;
        // A visible stroke adds padBorder on every side.
        if (stroke.isVisible()) {
            extPreferred.cx += padBorder * 2;
            extPreferred.cy += padBorder * 2;
        }
    }

    protected boolean isHitShape(int i, int j) {
        if (!super.isHitShape(i, j)) return false;
        else {
            switch (selection) {
            case 0:
            default:
                break;
            case 1:
                // Key styles 4 and 5 never select a series. Other styles select the series whose
                // index is this cell's row in the legend.
                if (selectSeries && legendEntry.legendKey.style != 4 && legendEntry.legendKey.style != 5) chart.selectSeries(((ICChartLayer)shapeLayer).legend.shapeLegend.indexRow(this));
                break;
            }
            return true;
        }
    }
}
