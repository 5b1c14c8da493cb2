package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICPaint;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTInterior extends ChartObject {

	public ICPaint paint;

	public CHTInterior() {
	}

	public CHTInterior(ICShapeChart chart) {
		this(chart, 1);
	}

	/**
	 * @param proto the fill of a shape, which this interior then is, or an interior to copy
	 */
	public CHTInterior(ICShapeChart chart, Object proto) {
		this(chart, 1);
		if (proto instanceof ICPaint)
			paint = (ICPaint) proto;
		else if (proto instanceof CHTInterior)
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

	public void getExchangeData(Object target) {
	}

	public void read(ICRecordInputStream in) {
	}

	public void restoreUndo(ObjectInputStream in) throws IOException {
		paint.style = in.readInt();
		paint.colorIndex = in.readInt();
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

	public void setExchangeData(Object source) {
	}

	public void storeUndo(ObjectOutputStream out) throws IOException {
		out.writeInt(paint.style);
		out.writeInt(paint.colorIndex);
	}

	public void write(ICRecordOutputStream out) {
	}
}
