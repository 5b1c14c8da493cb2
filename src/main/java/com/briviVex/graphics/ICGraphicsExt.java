package com.briviVex.graphics;

import java.awt.Graphics2D;

/**
 * ICGraphics over a Java 2D graphics, for strokes and paints that need it.
 */
public class ICGraphicsExt extends ICGraphics {

	public Graphics2D awtGfx2D;

	public ICGraphicsExt(Graphics2D g, ICGfxEnvironment env) {
		super(g, env);
		awtGfx2D = g;
	}
}
