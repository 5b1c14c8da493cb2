package com.briviVex.graphics.gfx3D;

public interface IICGfxObject3D {

}
