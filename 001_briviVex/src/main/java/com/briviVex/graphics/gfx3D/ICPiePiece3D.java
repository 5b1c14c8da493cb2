package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;

public class ICPiePiece3D {

	public ICGfxEnvironment envGfx;
	public int index;

	public ICPiePiece3D() {
	}

	public ICPiePiece3D(ICGfxEnvironment3D p0, int p1, boolean p2) {
	}
}
