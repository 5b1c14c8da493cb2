package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;

/**
 * The text of a legend entry, in the entry's font, left aligned. It is not selected on its own:
 * a click on it selects its legend cell.
 */
public class ChartLegendEntry extends ICShapeLabel {

	public ChartLegendEntry(ICShapeContainer container, ICShapeLayer layer, CHTLegendEntry entry) {
		super(container, layer, entry.font.icFont);
		icLabel.alignHorizontal = 1;
		editable = false;
		selectable = false;
		moveable = false;
		trackable = false;
	}
}
