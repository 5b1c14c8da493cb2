package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;

public class ICSolid3D {

	public ICGfxEnvironment envGfx;
	public int index;

	public ICSolid3D() {
	}

	public ICSolid3D(ICGfxEnvironment3D p0, int p1, boolean p2) {
	}
}
