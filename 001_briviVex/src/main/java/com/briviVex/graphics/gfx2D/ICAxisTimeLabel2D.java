package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICLabel;
import com.briviVex.graphics.ICPaint;
import com.briviVex.text.format.ICFormatDate;
import com.briviVex.util.Size;

public class ICAxisTimeLabel2D {

	public ICFormatDate dateformat;
	public ICLabel label;

	public ICAxisTimeLabel2D() {
	}

	public ICAxisTimeLabel2D(ICAxis2D p0, ICAxisTimeModel2D p1) {
	}

	public Size getPreferredSize() {
		return null;
	}

	public ICPaint paint(ICGraphics p0, Size p1, double p2, double p3, int p4) {
		return null;
	}
}
