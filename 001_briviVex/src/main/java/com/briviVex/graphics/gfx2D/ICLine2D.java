package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import java.awt.Point;

public class ICLine2D {

	public ICLine2D() {
	}

	public ICLine2D(ICGfxEnvironment p0, ICLineLinearModel2D p1) {
	}

	public Object getPt1() {
		return null;
	}

	public Object getPt2() {
		return null;
	}

	public void setPt1(Point p0) {
	}

	public void setPt2(Point p0) {
	}
}
