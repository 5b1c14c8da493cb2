package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICPaint;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTInterior extends ChartObject {

	public ICPaint paint;

	public CHTInterior() {
	}

	public CHTInterior(ICShapeChart chart) {
		this(chart, 1);
	}

	public CHTInterior(ICShapeChart chart, Object proto) {
		this(chart, 1);
		if (proto instanceof CHTInterior)
			set((CHTInterior) proto);
	}

	/**
	 * @param colorIndex 1-based palette index of the fill
	 */
	public CHTInterior(ICShapeChart chart, int colorIndex) {
		super(chart);
		paint = globals.envGfx.createPaint();
		paint.set(colorIndex);
	}

	public void getExchangeData(Object p0) {
	}

	public void read(ICRecordInputStream p0) {
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(CHTInterior interior) {
		paint.style = interior.paint.style;
		paint.colorIndex = interior.paint.colorIndex;
		repaint();
	}

	/**
	 * @param colorIndex 0-based palette index of the fill
	 */
	public void setColorIndex(int colorIndex) {
		paint.set(colorIndex + 1);
		repaint();
	}

	public void setExchangeData(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) {
	}

	public void write(ICRecordOutputStream p0) {
	}
}
