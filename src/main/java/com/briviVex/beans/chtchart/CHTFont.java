package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICFont;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The font of a part of the chart: a chart font of its own, or the font of a shape.
 */
public class CHTFont extends ChartObject {

	public ICFont icFont;

	public CHTFont() {
	}

	public CHTFont(ICShapeChart chart, ICFont font) {
		super(chart);
		icFont = font;
		icFont.component = chart;
	}

	public CHTFont(ICShapeChart chart) {
		this(chart, chart.globals.envGfx.createFont());
	}

	public void getExchangeData(Object target) {
	}

	public void setExchangeData(Object source) {
	}

	public int getSize() {
		return icFont.getSize();
	}

	public void setSize(int size) {
		icFont.setSize(size);
		repaint();
	}

	public boolean getBold() {
		return icFont.getBold();
	}

	public void setBold(boolean bold) {
		icFont.setBold(bold);
		repaint();
	}

	public double getSizeResolution() {
		return icFont.getSizeResolution();
	}

	/**
	 * Takes over another font (a chart font or a font of a shape).
	 */
	public void set(Object font) {
		if (font instanceof CHTFont)
			icFont.set(((CHTFont) font).icFont);
		else
			icFont.set(font);
	}

	/**
	 * The font's record of a chart file is not known here: it is neither read nor written.
	 */
	public void read(ICRecordInputStream in) {
	}

	public void write(ICRecordOutputStream out) {
	}

	public void storeUndo(ObjectOutputStream out) throws IOException {
		icFont.storeUndo(out);
	}

	public void restoreUndo(ObjectInputStream in) throws IOException, ClassNotFoundException {
		icFont.restoreUndo(in);
	}

	public int stringWidth(String text) {
		return icFont.stringWidth(text);
	}
}
