/*
 * Holds the size and style of a point's pointer and its label, a tick label whose drawing
 * component setComponent passes on.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.awt.Component;

public class CHTPointer {

	public CHTTickLabels label;
	public int size;
	public int style;
	public int styleAutomatic;

	public CHTPointer() {
	}

	public CHTPointer(ICShapeChart chart) {
		label = new CHTTickLabels(chart);
	}

	public void read(ICRecordInputStream in) {
	}

	/**
	 * Needs the label that only the chart constructor creates.
	 */
	public void setComponent(Component component) {
		label.icLabel.setComponent(component);
	}

	public void write(ICRecordOutputStream out) {
	}
}
