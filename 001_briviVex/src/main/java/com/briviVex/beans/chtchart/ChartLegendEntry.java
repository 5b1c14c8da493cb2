package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;

/**
 * The text of a legend entry, in the entry's font, left aligned.
 */
public class ChartLegendEntry extends ICShapeLabel {

	public ChartLegendEntry(ICShapeContainer container, ICShapeLayer layer, CHTLegendEntry entry) {
		super(container, layer, entry.font.icFont);
		icLabel.alignHorizontal = 1;
		editable = false;
		moveable = false;
		trackable = false;
	}
}
