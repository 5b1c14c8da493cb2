/*
 * Draws a legend key as a shape that cannot be moved or tracked, centred in the given insets and
 * as wide as the key's width.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.ICAbstractShape;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.Size;

/**
 * The key of a legend entry, drawn as its style says (see CHTLegendKey) in the key's border,
 * fill and marker.
 */
public class ChartLegendKey extends ICAbstractShape {

	private final CHTLegendKey key;

	public ChartLegendKey(ICShapeContainer container, ICShapeLayer layer, CHTLegendKey key) {
		super(container, layer);
		this.key = key;
		moveable = false;
		trackable = false;
	}

	public Size getPreferredSize() {
		// The height is at least 100 units; a marker-only key (style 3) grows to the marker's
		// shown size.
		return new Size(key.keyWidth, Math.max(100, key.style == 3 ? key.marker.getSizeShown() : 0));
	}

	protected void updatePreferredSize() {
		extPreferred.set(getPreferredSize());
	}

	public void paint(ICGraphics g, ICInsets ins) {
		int cy = ins.getCenterY(), cx = ins.getCenterX();
		switch (key.style) {
		case 1:
			g.use(key.border.stroke, key.interior.paint);
			// The box is 100 units tall, the same as the minimum preferred height.
			g.fillRect(cx - key.keyWidth / 2, cy - 50, key.keyWidth, 100);
			break;
		case 3:
			key.marker.paint(g, cx, cy);
			break;
		default:
			g.use(key.border.stroke);
			g.drawLine(cx - key.keyWidth / 2, cy, cx + key.keyWidth / 2, cy);
			if (key.style == 2)
				key.marker.paint(g, cx, cy);
			break;
		}
	}
}
