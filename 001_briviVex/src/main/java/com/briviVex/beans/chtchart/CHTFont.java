package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICFont;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CHTFont extends ChartObject {

	public ICFont icFont;

	public CHTFont() {
	}

	public CHTFont(ICShapeChart p0, ICFont p1) {
	}

	public CHTFont(ICShapeChart p0) {
	}

	public void getExchangeData(Object p0) {
	}

	public int getSize() {
		return 0;
	}

	public double getSizeResolution() {
		return 0;
	}

	public void read(ICRecordInputStream p0) {
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(Object p0) {
	}

	public void setExchangeData(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) {
	}

	public int stringWidth(String p0) {
		return 0;
	}

	public void write(ICRecordOutputStream p0) {
	}
}
