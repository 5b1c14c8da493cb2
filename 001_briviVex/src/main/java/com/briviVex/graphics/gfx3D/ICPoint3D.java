package com.briviVex.graphics.gfx3D;

public class ICPoint3D {

	public double x;
	public double y;
	public double z;
}
