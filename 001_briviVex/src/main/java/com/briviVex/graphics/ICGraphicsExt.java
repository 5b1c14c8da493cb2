package com.briviVex.graphics;

import java.awt.Graphics2D;

public class ICGraphicsExt extends ICGraphics {

	public Graphics2D awtGfx2D;
}
