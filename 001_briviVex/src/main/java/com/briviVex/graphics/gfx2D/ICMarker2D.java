package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICMarker2D {

	public int autoSize;
	public int autoType;
	public ICPaint paint;
	public int size;
	public ICStroke stroke;
	public int type;

	public ICMarker2D() {
	}

	public ICMarker2D(ICGfxEnvironment p0) {
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(ICMarker2D p0) {
	}

	public void set(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) {
	}
}
