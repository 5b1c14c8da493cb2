/*
 * Pairs a date format with a label for a 2D time axis; neither constructor keeps its arguments, so
 * both fields start null.
 */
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

	public ICAxisTimeLabel2D(ICAxis2D axis, ICAxisTimeModel2D model) {
	}

	/**
	 * Both this and paint return null, so callers must check the result before use.
	 */
	public Size getPreferredSize() {
		return null;
	}

	public ICPaint paint(ICGraphics gfx, Size ext, double timeStart, double timeStep, int step) {
		return null;
	}
}
