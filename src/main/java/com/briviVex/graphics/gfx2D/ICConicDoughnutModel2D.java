/*
 * Builds ring geometry from an outer edge and an inner hole edge computed from the same info.
 * Outer points are produced first, then the hole points are appended in reverse, so one list runs
 * along the outer arc and back along the inner arc as a single closed outline. Pieces are looked
 * up through conic.conicPieces exactly as in the circle model; out-of-range indexes and null
 * entries produce nothing. Single-point queries use only the outer edge, except
 * getSelectionPiecePts, which adds both edges.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICVectorPoint;

import java.awt.Point;

public
class
	ICConicDoughnutModel2D
extends ICConicAbstractModel2D
{
	public
		ICConicDoughnutModel2D()
	{
		// Clears the inherited addCenter flag.
		this.addCenter = false;
	}

	public
		void
			getPoints(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points)
	{
		ICVectorPoint pointsHole = new ICVectorPoint();

		internalGetPoints(info, points, 0, 360);
		internalGetPointsHole(info, pointsHole, 0, 360);

		// Appends the hole in reverse. With 37 outer and 37 hole points, the size grows to 74 and
		// indexes 37 to 73 receive hole points 36 down to 0.
		int j = points.getSize();
		points.setSize(points.getSize() + pointsHole.getSize());

		for (int i = pointsHole.getSize() - 1; i >= 0; i--, j++)
			points.setAt(j, pointsHole.getAt(i));
	}

	public
		void
			getPointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree)
	{
		internalGetPoint(info, point, degree);
	}

	public
		void
			getPiecePoints(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		// Pieces narrower than 0.01 degrees produce no points, so they are neither painted nor
		// hit.
		if (range != null && range.degreeDelta() >= 0.01)
		{
			ICVectorPoint pointsHole = new ICVectorPoint();
	
			internalGetPoints(info, points, range.degreeFirst, range.degreeSecond);
			internalGetPointsHole(info, pointsHole, range.degreeFirst, range.degreeSecond);
	
			int j = points.getSize();
			points.setSize(points.getSize() + pointsHole.getSize());
	
			for (int i = pointsHole.getSize() - 1; i >= 0; i--, j++)
				points.setAt(j, pointsHole.getAt(i));
	
			// Applied after merging so the outer and inner edges shift together.
			range.modifyPoints(points);
		}
	}

	public
		void
			getPiecePointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree)
	{
		// Picks the first piece whose inclusive range holds the angle, so a shared boundary goes
		// to the lower index; with no match the point is left unchanged.
		for (int i = 0; i < conic.conicPieces.getSize(); i++)
		{
			ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(i);

			if (range != null)
			{
				if (degree >= range.degreeFirst && degree <= range.degreeSecond)
				{
					getPiecePointByAngle(env, info, point, degree, i);
					return;
				}
			}
		}
	}

	public
		void
			getPiecePointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		if (range != null)
		{
			internalGetPoint(info, point, degree);
			range.modifyPoint(point);
		}
	}

	public
		void
			getFirstPiecePoint(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		if (range != null)
		{
			internalGetPoint(info, point, range.degreeFirst);
			range.modifyPoint(point);
		}
	}

	public
		void
			getLastPiecePoint(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		if (range != null)
		{
			internalGetPoint(info, point, range.degreeSecond);
			range.modifyPoint(point);
		}
	}

	public
		void
			getSelectionPt(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points)
	{
		Point ptPt = null;
		Point point = new Point(0,0);

		for (int i = 0; i < conic.conicPieces.getSize(); i++)
		{
			ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(i);

			if (range != null)
			{
				internalGetPoint(info, point, range.degreeCenter());
				range.modifyPoint(point);

				ptPt = new Point(point.x, point.y);
				// A fresh Point is added for each piece because point is reused across iterations.
				points.add(ptPt);
			}
		}
		ptPt = null;
	}

	public
		void
			getSelectionPiecePt(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		if (range != null)
		{
			internalGetPoint(info, point, range.degreeCenter());
			range.modifyPoint(point);
		}
	}

	public
		void
			getSelectionPiecePts(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points, int piece)
	{
		if (piece >= conic.conicPieces.getSize())
			return;

		ICConicPiece2D range = (ICConicPiece2D)conic.conicPieces.getAt(piece);

		if (range != null)
		{
			// Collect the selection points of the piece
			Point p;

			// Hole points
			p = new Point(0,0);
			// Adds six points: the hole edge at the first, centre and second angles, then the
			// outer edge at the same three angles.
			internalGetPointHole(info, p, range.degreeFirst);
			range.modifyPoint(p);
			// p is reused by every step, so a copy is added each time.
			points.add(new Point(p.x, p.y));

			internalGetPointHole(info, p, range.degreeCenter());
			range.modifyPoint(p);
			points.add(new Point(p.x, p.y));

			internalGetPointHole(info, p, range.degreeSecond);
			range.modifyPoint(p);
			points.add(new Point(p.x, p.y));

			// External barrier points
			internalGetPoint(info, p, range.degreeFirst);
			range.modifyPoint(p);
			points.add(new Point(p.x, p.y));

			internalGetPoint(info, p, range.degreeCenter());
			range.modifyPoint(p);
			points.add(new Point(p.x, p.y));

			internalGetPoint(info, p, range.degreeSecond);
			range.modifyPoint(p);
			points.add(new Point(p.x, p.y));
		}
	}
}
