package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICLabel;
import com.briviVex.graphics.ICPaint;
import java.awt.Point;

public class CHTDataLabel extends ChartObject {

	public CHTBorder border;
	public CHTFont font;
	public ICLabel icLabel;
	public int index;
	public CHTInterior interior;
	public String textCustom;
	/** what the label shows: 0 nothing, 1 the value, 2 the percentage of the whole, 3 the bubble size */
	public int type;

	public ICInsets getBounds(ICInsets p0) {
		return null;
	}

	public boolean isHit(ICInsets p0, Point p1) {
		return false;
	}

	public ICPaint paint(Object p0, ICInsets p1) {
		return null;
	}
}
