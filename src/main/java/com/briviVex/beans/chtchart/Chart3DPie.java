/*
 * Gives a 3D pie piece a single optional data label, drawn, outlined and hit-tested at a 3D point
 * that the caller supplies. The point is projected to 2D and turned into a box for the label. No
 * label is handled when dataLabel is null or its type is 0.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.gfx3D.ICGfxEnvironment3D;
import com.briviVex.graphics.gfx3D.ICGraphics3D;
import com.briviVex.graphics.gfx3D.ICPiePiece3D;
import com.briviVex.util.ICVectorPoint;

import java.awt.Point;

class Chart3DPie extends ICPiePiece3D implements CHTConstant
	{
	/**
	 * The piece's label, or null for none.
	 */
	CHTDataLabel dataLabel;

	public Chart3DPie(ICGfxEnvironment3D env, int n, boolean doClip)
		{
		super(env, n, doClip);
		}

	protected void paintlabel(ICGraphics3D gfx, double x, double y, double z)
		{
		if(dataLabel != null && dataLabel.type != 0)
			{
			Point po = gfx.env3D.to2D(x, y, z);
			ICInsets insets = new ICInsets(po.y, po.x, po.y, po.x);
			// Tags the label with this piece's inherited index before it paints.
			dataLabel.index = index;
			dataLabel.paint(gfx.gfx2D, insets);
			}
		}

	protected void getLabelSelectionPts(double x, double y, double z, ICVectorPoint vtr, boolean corners)
		{
		if(dataLabel != null && dataLabel.type != 0)
			{
			// The box starts with zero size at the projected point, and getBounds fills in the
			// label's real extent before the points are read.
			Point po = envGfx.to2D(x, y, z);
			ICInsets insets = new ICInsets(po.y, po.x, po.y, po.x);
			dataLabel.getBounds(insets);

			if (corners)
				{
				vtr.add(new Point(insets.left, insets.bottom));
				vtr.add(new Point(insets.left, insets.top));
				vtr.add(new Point(insets.right, insets.top));
				vtr.add(new Point(insets.right, insets.bottom));
				}
			else
				{
				vtr.add(new Point(insets.left, insets.getCenterY()));
				vtr.add(new Point(insets.right, insets.getCenterY()));
				}
			}
		}

	protected boolean isHitLabel(double x, double y, double z,Point p)
		{
		if(dataLabel != null && dataLabel.type != 0)
			{
			Point po = envGfx.to2D(x, y, z);
			// Unlike paint, the hit test widens the box by 100 on each side, so a point projected
			// to (50, 40) gives x from -50 to 150 and y from -60 to 140.
			ICInsets insets = new ICInsets(po.y-100, po.x-100, po.y+100, po.x+100);
			dataLabel.index = index;

			if (dataLabel.isHit(insets, p))
				return true;
			}
		return false;
		}
	}
