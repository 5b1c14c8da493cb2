package com.briviVex.graphics;

import java.awt.Color;
import java.awt.Graphics;

public class ICRenderer {

	public int alpha;
	public Color color;
	public ICRaster rasterMask;
	public double transparency;

	public ICRenderer() {
	}

	public ICRenderer(Color p0, int p1) {
	}

	public ICRenderer(int p0) {
	}

	public void paint(Graphics p0, int p1, int p2, int p3, int p4) {
	}

	public void paint(Graphics p0, int[] p1, int[] p2, int p3, int p4, int p5, int p6) {
	}
}
