package com.briviVex.graphics;

import java.awt.Color;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICStroke {

	public int colorIndex;
	public int colorIndexAutomatic;
	public ICGfxEnvironment envGfx;
	public float[] pattern;
	public int style;
	public int weight;
	public int weightCustom;

	public ICStroke() {
	}

	public ICStroke(ICGfxEnvironment p0) {
	}

	public ICStroke(ICGfxEnvironment p0, int p1) {
	}

	public ICStroke(ICGfxEnvironment p0, int p1, int p2) {
	}

	public ICStroke(ICGfxEnvironment p0, int p1, int p2, int p3) {
	}

	public ICStroke(ICGfxEnvironment p0, int p1, Color p2) {
	}

	public ICStroke(ICStroke p0) {
	}

	private Color colorInstance;

	public void drawRect3D(ICGraphics p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
	}

	public Color getColorInstance() {
		return colorInstance;
	}

	public Object getWeightScreen() {
		return null;
	}

	 void initStroke(ICGraphics p0) {
	}

	public boolean isVisible() {
		return false;
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(ICStroke p0) {
	}

	public void set(int p0) {
	}

	public void set(int p0, int p1) {
	}

	public void setColorInstance(Color p0) {
		this.colorInstance = p0;
	}

	public void storeUndo(ObjectOutputStream p0) {
	}
}
