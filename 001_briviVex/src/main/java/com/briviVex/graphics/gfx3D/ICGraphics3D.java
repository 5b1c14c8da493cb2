package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import java.awt.Graphics;

public class ICGraphics3D {

	public ICGfxEnvironment3D env3D;
	public ICGraphics gfx2D;

	public ICGraphics3D() {
	}

	public ICGraphics3D(ICGfxEnvironment p0, Graphics p1) {
	}

	public void drawLine(double p0, double p1, double p2, double p3, double p4, double p5) {
	}

	public ICGfxEnvironment getEnv2D() {
		return null;
	}
}
