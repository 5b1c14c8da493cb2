package com.briviVex.graphics;

import com.briviVex.graphics.gfx2D.ICConic2D;
import java.awt.Insets;
import java.awt.Rectangle;

public class ICGfxObject2D {

	public Rectangle bounds;
	public ICGfxEnvironment envGfx;
	public ICStroke stroke;

	public ICGfxObject2D() {
	}

	public ICGfxObject2D(ICGfxEnvironment p0, ICInsets p1) {
	}

	public ICGfxObject2D(ICConic2D p0) {
	}

	public void setBounds(ICInsets p0) {
	}

	public void setBounds(Insets p0) {
	}

	public void setBounds(Rectangle p0) {
	}
}
