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
