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

	public CHTInterior(ICShapeChart p0) {
	}

	public CHTInterior(ICShapeChart p0, Object p1) {
	}

	public CHTInterior(ICShapeChart p0, int p1) {
	}

	public void getExchangeData(Object p0) {
	}

	public void read(ICRecordInputStream p0) {
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(CHTInterior p0) {
	}

	public void setColorIndex(int p0) {
	}

	public void setExchangeData(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) {
	}

	public void write(ICRecordOutputStream p0) {
	}
}
