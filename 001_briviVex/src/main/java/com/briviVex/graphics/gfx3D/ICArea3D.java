package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;

public class ICArea3D {

	public ICGfxEnvironment envGfx;
	public int index;
	public ICVertexList3D vertexListTop;

	public ICArea3D() {
	}

	public ICArea3D(ICGfxEnvironment3D p0, int p1, boolean p2) {
	}
}
