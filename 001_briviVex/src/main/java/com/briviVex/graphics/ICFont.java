package com.briviVex.graphics;

import java.awt.Component;
import java.awt.Font;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICFont {

	public Object awtFont;
	public Font awtFontZoomed;
	public Component component;
	public Object family;
	public Object fontMetrics;
	public Object fontMetricsZoomed;
	public boolean italic;
	public boolean strikethrough;
	public ICStroke stroke;
	public boolean underline;
	public int weight;

	public ICFont() {
	}

	public ICFont(ICGfxEnvironment p0) {
	}

	public ICFont(ICGfxEnvironment p0, Font p1) {
	}

	public ICFont(ICFont p0) {
	}

	public Font getAWTFont() {
		return null;
	}

	public int getAscent() {
		return 0;
	}

	public int getAscentZoomed() {
		return 0;
	}

	public Object getFontMetrics(Object p0) {
		return null;
	}

	public int getHeight() {
		return 0;
	}

	public float getSizeInternal() {
		return 0;
	}

	public float getSizeZoomedInternal() {
		return 0;
	}

	public void restoreUndo(ObjectInputStream p0) {
	}

	public void set(Object p0) {
	}

	public void setBold(boolean p0) {
	}

	public void setResolution(Object p0) {
	}

	public void setSize(int p0) {
	}

	public void setZoom(Object p0) {
	}

	public void storeUndo(ObjectOutputStream p0) {
	}

	public int stringWidth(String p0) {
		return 0;
	}

	public int stringWidthZoomed(String p0) {
		return 0;
	}
}
