package com.briviVex.graphics;

public class ICPaint {

	public int colorIndex;
	public int colorIndexAutomatic;
	public Object colorIndexTextureCustom;
	public int style;
	public Object styleTextureCustom;
	public Object transparent;

	public void set(int p0) {
	}

	public void set(int p0, int p1) {
	}
}
