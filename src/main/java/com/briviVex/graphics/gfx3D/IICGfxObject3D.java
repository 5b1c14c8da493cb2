package com.briviVex.graphics.gfx3D;

import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * A figure of a 3D space: it paints itself in the view, is hit at a logical point of the view and
 * gives the logical points that mark it when it is selected.
 */
public interface IICGfxObject3D {

	void paint(ICGraphics3D g);

	boolean isHit(Point p, int tolerance);

	void getSelectionPts(ICVectorPoint points);
}
