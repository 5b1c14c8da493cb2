package com.briviVex.graphics.gfx3D;

public class ICVertexList3D {

	public ICPoint3D[] vertex;
}
