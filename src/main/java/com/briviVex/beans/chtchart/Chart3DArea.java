/*
 * Paints, outlines and hit-tests data labels for a 3D area shape, one label per vertex of its top
 * vertex list. Each label method calls getLabelPos to load the labelPos fields, projects that
 * point to 2D, and passes the label a zero-size box at the projected spot.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.gfx3D.ICArea3D;
import com.briviVex.graphics.gfx3D.ICGfxEnvironment3D;
import com.briviVex.graphics.gfx3D.ICGraphics3D;
import com.briviVex.util.ICVectorObject;
import com.briviVex.util.ICVectorPoint;

import java.awt.Point;

class Chart3DArea extends ICArea3D implements CHTConstant
	{
	/**
	 * Labels in the order they were added; label i is anchored at top vertex i, and null entries
	 * are skipped.
	 */
	private ICVectorObject labels = new ICVectorObject();
	private double labelPosX = 0;
	private double labelPosY = 0;
	private double labelPosZ = 0;

	public Chart3DArea(ICGfxEnvironment3D env, int n, boolean doClip)
		{
		super(env, n, doClip);
		}

	public void addLabel(CHTDataLabel l)
		{
		labels.add(l);
		}

	/**
	 * Copies top vertex i into the labelPos fields, so vertexListTop needs at least as many
	 * vertices as there are labels; past the end of the label list, the fields keep their previous
	 * values.
	 */
	private void getLabelPos(int i)
		{
		if (i < labels.getSize())
			{
			labelPosX = vertexListTop.vertex[i].x;
			labelPosY = vertexListTop.vertex[i].y;
			labelPosZ = vertexListTop.vertex[i].z;
			}
		}

	/**
	 * The x, y, z arguments are not used; each label is placed at its own top vertex instead.
	 */
	protected void paintlabel(ICGraphics3D gfx, double x, double y, double z)
		{
		int n = labels.getSize();
		for (int i = 0; i < n; i++)
			{
			CHTDataLabel l = (CHTDataLabel)labels.getAt(i);
			getLabelPos(i);

			if (l != null && l.type != 0)
				{
				Point po = gfx.env3D.to2D(labelPosX, labelPosY, labelPosZ);
				ICInsets insets = new ICInsets(po.y, po.x, po.y, po.x);
				l.index = i;
				l.paint(gfx.gfx2D, insets);
				}
			}
		}

	protected void getLabelSelectionPts(double x, double y, double z, ICVectorPoint vtr, boolean corners)
		{
		// Only the last label adds selection points, and an empty list adds none.
		int i = labels.getSize()-1;
		if (i < 0)
			return;
		CHTDataLabel l = (CHTDataLabel)labels.getAt(i);

		getLabelPos(i);

		if (l != null && l.type != 0)
			{
			Point po = envGfx.to2D(labelPosX, labelPosY, labelPosZ);
			ICInsets insets = new ICInsets(po.y, po.x, po.y, po.x);
			l.getBounds(insets);

			// With corners, four points go around the box from left-bottom through left-top and
			// right-top to right-bottom; without, only the middles of the left and right edges.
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
		int n = labels.getSize();
		// Searches from the last label back, so where labels overlap, the one painted last is hit
		// first; its position is stored in the inherited index.
		for (int i = n-1; i >= 0; i--)
			{
			CHTDataLabel l = (CHTDataLabel)labels.getAt(i);
			getLabelPos(i);

			if(l != null && l.type != 0)
				{
				Point po = envGfx.to2D(labelPosX, labelPosY, labelPosZ);
				ICInsets insets = new ICInsets(po.y, po.x, po.y, po.x);
				l.index = i;

				if (l.isHit(insets, p))
					{
					index = i;
					return true;
					}
				}
			}
		return false;
		}
	}
