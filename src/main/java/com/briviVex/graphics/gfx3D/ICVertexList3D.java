package com.briviVex.graphics.gfx3D;

/**
 * The corners of a figure of a 3D space.
 */
public class ICVertexList3D {

	public ICPoint3D[] vertex;

	public ICVertexList3D(int n) {
		vertex = new ICPoint3D[n];
		for (int i = 0; i < n; i++)
			vertex[i] = new ICPoint3D();
	}
}
