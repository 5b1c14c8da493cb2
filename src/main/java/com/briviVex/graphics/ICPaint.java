package com.briviVex.graphics;

import java.awt.Color;

/**
 * A fill: a style (-2 fills nothing) and a colour given by its 1-based palette index.
 */
public class ICPaint {

	public int colorIndex = 1;
	public int colorIndexAutomatic = 1;
	public Object colorIndexTextureCustom;
	public int style = -1;
	public Object styleTextureCustom;
	public Object transparent;

	ICGfxEnvironment env;

	public void set(int colorIndex) {
		this.colorIndex = colorIndex;
	}

	public void set(int style, int colorIndex) {
		this.style = style;
		this.colorIndex = colorIndex;
	}

	public boolean isVisible() {
		return style != -2;
	}

	public Color getColor() {
		return env == null ? Color.white : env.facColor.getColor(Math.max(1, colorIndex));
	}
}
