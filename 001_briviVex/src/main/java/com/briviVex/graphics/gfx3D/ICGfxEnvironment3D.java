package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.math.ICVector3D;
import java.awt.Point;

public class ICGfxEnvironment3D {

	public ICGfxEnvironment env2D;
	public ICInsets insViewPort;

	public int getElevation() {
		return 0;
	}

	public void setElevation(double p0) {
	}

	public void setPerspective(int p0) {
	}

	public void setRightAngles(boolean p0) {
	}

	public void setRotation(double p0) {
	}

	public void setViewPort(ICInsets p0) {
	}

	public void setVtrScaleSpace(ICVector3D p0) {
	}

	public Point to2D(double p0, double p1, double p2) {
		return null;
	}
}
