package com.briviVex.graphics;

public class ICGfxMouseEvent {

	public int buttonType;
	public int cXnow;
	public int cYnow;
	public ICGraphics gfx;
	public ICGfxEnvironment gfxEnv;
	public int lastX;
	public int lastY;
	public int startX;
	public int startY;

	public int clicks() {
		return 0;
	}

	public int id() {
		return 0;
	}

	public boolean repaint() {
		return false;
	}

	public boolean used() {
		return false;
	}

	public int x() {
		return 0;
	}

	public int y() {
		return 0;
	}
}
