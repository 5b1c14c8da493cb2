/*
 * Builds pie-style geometry: a full circle outline, each piece's arc, and single points at a
 * piece's start, end, centre or any angle. Each result comes from the inherited internalGetPoint
 * or internalGetPoints using info, then passes through the piece's modifyPoint or modifyPoints.
 * Pieces are read through conic.conicPieces; indexes at or past the end and null entries add
 * nothing and leave output points untouched. Results are in the device units of info, and
 * ICConic2D does any conversion back.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.math.ICVector2D;
import com.briviVex.util.ICVectorPoint;

import java.awt.Point;

public
class
	ICConicCircleModel2D
extends ICConicAbstractModel2D
{
	public
		void
			getPoints(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points)
	{
		internalGetPoints(info, points, 0, 360);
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

		// Pieces spanning less than 0.01 degrees yield no points, so they are not painted or hit.
		if (range != null && range.degreeDelta() >= 0.01)
		{
			internalGetPoints(info, points, range.degreeFirst, range.degreeSecond);
			range.modifyPoints(points);
		}
	}

	public
		void
			getPiecePointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree)
	{
		// Picks the first piece whose inclusive range holds the angle. With pieces 0-90 and
		// 90-180, an angle of 90 goes to piece 0. If no piece matches, point is left unchanged.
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
				// A fresh Point is added for each piece because point is reused on every
				// iteration.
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
			Point center = new Point(info.getCenterX(), info.getCenterY());
			Point piePoint = new Point(0,0);

			internalGetPoint(info, piePoint, range.degreeFirst);
			range.modifyPoint(piePoint);
			// The centre gets the same piece adjustment as the arc points, so the handles move
			// together.
			range.modifyPoint(center);

			Point p = null;

			// Closed pieces get the centre and the midpoint toward the first arc point, then the
			// first, middle and last arc points, then the midpoint toward the last arc point. That
			// gives six points closed and three open. With the centre at (0,0) and the first arc
			// point at (100,0), the midpoint is (50,0).
			if (info.closed)
			{			
				p = new Point(center.x, center.y);
				points.add(p);	
				p = null;

				ICVector2D vec
					=
					new ICVector2D(
						(center.x + ((piePoint.x - center.x) * 0.5)),
						(center.y + ((piePoint.y - center.y) * 0.5))
					);
	
				p = new Point((int)Math.round(vec.x), (int)Math.round(vec.y));
				points.add(p);	
				p = null;
			}

			p = new Point(piePoint.x, piePoint.y);
			points.add(p);	
			p = null;

			internalGetPoint(info, piePoint, range.degreeCenter());
			range.modifyPoint(piePoint);

			p = new Point(piePoint.x, piePoint.y);
			points.add(p);	
			p = null;

			internalGetPoint(info, piePoint, range.degreeSecond);
			range.modifyPoint(piePoint);

			p = new Point(piePoint.x, piePoint.y);
			points.add(p);	
			p = null;

			if (info.closed)
			{
  	    		ICVector2D vec
					=
					new ICVector2D(
						(center.x + ((piePoint.x - center.x) * 0.5)),
						(center.y + ((piePoint.y - center.y) * 0.5))
					);
	
				p = new Point((int)Math.round(vec.x), (int)Math.round(vec.y));
				points.add(p);	
				p = null;
			}

		}
	}
}
