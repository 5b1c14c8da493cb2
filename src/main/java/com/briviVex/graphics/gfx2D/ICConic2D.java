/*
 * Draws a circle or ring divided into angular pieces and answers geometry and hit-test queries
 * about it. The pieces live in conicPieces, and a pluggable model turns info plus a piece into
 * points; the model is bound with model.set(this) and reads the piece list through that conic.
 * Before each query, paint or hit test, convertTo loads the current bounds into info in device
 * units and refreshes every piece. Most point getters convert the model's device-unit results back
 * to logical units, but getPoints and getPointByAngle do not. Painting and hit testing stay in
 * device units between storeMetricSystem(-1) and restoreMetricSystem.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxConstant;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGfxObject2D;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.math.ICMathUtil;
import com.briviVex.math.ICVector2D;
import com.briviVex.util.ICVectorObject;
import com.briviVex.util.ICVectorPoint;
import com.briviVex.util.Size;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

public
class
	ICConic2D
extends ICGfxObject2D implements ICGfxConstant
{
	/**
	 * Used together with stroke by paint and paintPiece; the copy constructor builds it with
	 * envGfx.createPaint from the source's paint.
	 */
	public
		ICPaint
			paint;

	/**
	 * Geometry state passed to the model: bounds, explosion, hole size and closed flag; convertTo
	 * overwrites the bounds with device values before each use.
	 */
	protected
		ICConicInfo2D
			info = new ICConicInfo2D();

	/**
	 * When null, every method that would call the model returns early, and the hit tests return
	 * false.
	 */
	protected
		ICConicAbstractModel2D
			model;

	/**
	 * Ordered ICConicPiece2D entries whose position is the piece index used by every method;
	 * convertTo and the models skip null entries.
	 */
	protected
		ICVectorObject
			conicPieces = new ICVectorObject();

	/**
	 * Index found by the last successful hit test, or -1; isHit resets it before searching, while
	 * isHitPiece only writes it on a hit.
	 */
	protected
		int
			selectedPiece = -1;

	public
		ICConic2D(ICGfxEnvironment env, ICConicAbstractModel2D model, ICInsets borders)
	{
		super(env, borders);

		paint = env.createPaint();
		this.model = model;
		// Binds the model to this conic so its methods can reach conicPieces.
		this.model.set(this);
		
		// Seeds info with the logical bounds; convertTo replaces them with device bounds before
		// any geometry is computed.
		info.set(bounds);
	}

	public
		ICConic2D(ICConic2D conic)
	{
		super(conic);

		this.paint = envGfx.createPaint(conic.paint);
		// Only these two model types are recreated as new instances; for any other type model
		// stays null and the geometry methods return early.
		if (conic.model instanceof ICConicDoughnutModel2D)
		{
			this.model = new ICConicDoughnutModel2D();
			this.model.set(this);
		}
		else if (conic.model instanceof ICConicCircleModel2D)
		{
			this.model = new ICConicCircleModel2D();
			this.model.set(this);
		}

		// Takes the source's info values first, then resets its bounds from this object's bounds.
		info.set(conic.info);
		info.set(bounds);

		// Pieces are added as their clone() results in source order, so piece indexes match the
		// source.
		for (int i = 0; i < conic.conicPieces.getSize(); i++)
			this.conicPieces.add(((ICConicPiece2D)conic.conicPieces.getAt(i)).clone());
	}

	public
		double
			getExplosion()
	{
		return info.explosion;
	}

	public
		void
			setExplosion(double explosion)
	{
		info.explosion = explosion;
	}

	public
		double
			getHoleSize()
	{
		return info.hole;
	}

	public
		void
			setHoleSize(double hole)
	{
		info.hole = hole;
	}

	public
		boolean
			getClosed()
	{
		return info.closed;
	}

	public
		void
			setClosed(boolean closed)
	{
		info.closed = closed;
	}

	public
		void
			setBounds(Rectangle bounds)
	{
		super.setBounds(bounds);
		// Reads back this.bounds after super has stored it, so info holds the same values as the
		// base object whatever overload was used.
		info.set(this.bounds);
	}
	
	public
		void
			setBounds(Insets bounds)
	{
		super.setBounds(bounds);
		info.set(this.bounds);
	}
	
	public
		void
			setBounds(ICInsets bounds)
	{
		super.setBounds(bounds);
		info.set(this.bounds);
	}

	public
		int
			getPieceCount()
	{
		return conicPieces.getSize();
	}

	public
		void
			addPiece(ICConicPiece2D piece)
	{
		conicPieces.add(piece);
	}

	public
		ICConicPiece2D
			getPiece(int index)
	{
		// An index at or past the end yields null instead of reaching getAt.
		if (index >= conicPieces.getSize())
			return null;

		ICConicPiece2D piece = (ICConicPiece2D)conicPieces.getAt(index);

		return piece;
	}

	public
		void
			removePieces()
	{
		conicPieces.removeAll();
	}

	public
		ICConicAbstractModel2D
			getModel()
	{
		return model;
	}

	public
		void
			setModel(ICConicAbstractModel2D model)
	{
		// Null is accepted and turns the geometry methods into no-ops.
		this.model = model;
		if (this.model != null)
			this.model.set(this);
	}

	public
		void
			getPoints(ICVectorPoint points)
	{
		if (model == null)
			return;

		// The result is left in device units, unlike the piece-level getters.
		convertTo();

		model.getPoints(envGfx, info, points);
	}

	public
		void
			getPointByAngle(Point point, double degree)
	{
		if (model == null)
			return;

		convertTo();

		model.getPointByAngle(envGfx, info, point, degree);
	}

	public
		void
			getPiecePoints(ICVectorPoint points, int piece)
	{
		if (model == null)
			return;

		convertTo();

		// Only the points this call appends are converted. If the vector already holds 3 points
		// and the model adds 20, indexes 22 down to 3 go through toLog and the first 3 keep their
		// units.
		int size = points.getSize();

		model
			.getPiecePoints(
				envGfx,
				info,
				points,
				piece
			);

		for (int i = points.getSize() - 1; i >= size; i--)
			points.setAt(i, envGfx.toLog(points.getAt(i)));
	}

	public
		void
			getPiecePointByAngle(Point point, double degree)
	{
		if (model == null)
			return;

		convertTo();

		model.getPiecePointByAngle(
			envGfx,
			info,
			point,
			degree
		);
		
		// Converts the device-unit result into logical units.
		envGfx.toLog(point);
	}

	public
		void
			getPiecePointByAngle(Point point, double degree, int piece)
	{
		if (model == null)
			return;

		convertTo();

		model.getPiecePointByAngle(
			envGfx,
			info,
			point,
			degree,
			piece
		);
		
		envGfx.toLog(point);
	}

	public
		void
			getFirstPiecePoint(Point point, int piece)
	{
		if (model == null)
			return;

		convertTo();

		model.getFirstPiecePoint(
			envGfx,
			info,
			point,
			piece
		);
		
		envGfx.toLog(point);
	}

	public
		void
			getLastPiecePoint(Point point, int piece)
	{
		if (model == null)
			return;

		convertTo();

		model.getLastPiecePoint(
			envGfx,
			info,
			point,
			piece
		);
		
		envGfx.toLog(point);
	}
	
	public
		void
			getSelectionPts(ICVectorPoint points)
	{
		if (model == null)
			return;

		convertTo();

		int size = points.getSize();

		model.getSelectionPt(envGfx, info, points);
		
		for (int i = points.getSize() - 1; i >= size; i--)
			points.setAt(i, envGfx.toLog(points.getAt(i)));
	}

	public
		void
			getSelectionPiecePt(Point point, int piece)
	{
		if (model == null)
			return;

		convertTo();

		model
			.getSelectionPiecePt(
				envGfx,
				info,
				point,
				piece
			);
		
		envGfx.toLog(point);
	}

	public
		void
			getSelectionPiecePts(ICVectorPoint points, int piece)
	{
		if (model == null)
			return;

		convertTo();

		int size = points.getSize();

		model.getSelectionPiecePts(envGfx, info, points, piece);
		
		for (int i = points.getSize() - 1; i >= size; i--)
			points.setAt(i, envGfx.toLog(points.getAt(i)));
	}

	public
		ICInsets
			getTextRect(Size dim, int piece)
	{
		// Returned unchanged, as all zeros, when the index is out of range or the entry is null.
		ICInsets bounds = new ICInsets(0,0,0,0);
		if (piece >= conicPieces.getSize())
			return bounds;

		ICConicPiece2D range = (ICConicPiece2D)conicPieces.getAt(piece);

		if (range != null)
		{
			// Angle 0 points up and grows clockwise, because x adds sin and y subtracts cos. At 90
			// degrees sin is 1 and cos is 0, so the anchor lands at centerX + radiusX + dim.cx/2 +
			// 150 on the centre's y.
			double degree = ICMathUtil.degtoRad(range.degreeCenter());
			
			// Runs before info is read so the centre and radii match the current bounds.
			convertTo();
			
			Point center =
				new Point(
					info.getCenterX()
						+ (int)(
							Math.sin(degree)
								*
							(info.getRadiusX() + (dim.cx / 2.0) + 150)
						),
					info.getCenterY()
						-
						(int)(
							Math.cos(degree)
								*
							(info.getRadiusY() + (dim.cy / 2.0) + 150)
						)
				);
			center.x += info.getExplosionOffsetX(range.degreeCenter());
			center.y += info.getExplosionOffsetY(range.degreeCenter());
			// Shifted with the piece's explosion offset and then passed through the piece's
			// modifyPointLog.
			range.modifyPointLog(center);
			
			// Passes y, x, y, x, so all four edges sit on the single anchor point.
			bounds.set(
				center.y,
				center.x,
				center.y,
				center.x
			);
		}
			
		return bounds;
	}

	public
		double
			toDegree(Point point, int piece)
	{
		if (piece >= conicPieces.getSize())
			return 0;

		// Works on a copy so the caller's point is not changed by remodifyPointLog.
		Point pointer = new Point(point.x, point.y);
		ICConicPiece2D range = (ICConicPiece2D)conicPieces.getAt(piece);
		range.remodifyPointLog(pointer);

		ICVector2D vec
			=
			new ICVector2D(
				(pointer.x - info.getCenterX()),
				(pointer.y - info.getCenterY())
			);

		ICVector2D toParticularVec = new ICVector2D(0,-100);

		// Measured against the upward vector (0,-100). Points left of the centre are mirrored to
		// 360 - degree; a point straight left measures 90 and returns 270. Info is used as last
		// set, since convertTo is not called here.
		double degree = vec.getAngleBetween(toParticularVec);

		if (pointer.x < info.getCenterX())
			degree = 360 - degree;

		return degree;
	}

	public
		double
			toPercent(double degree)
	{
		// Only values above 360 are reduced, so 360 gives 100 and 450 becomes 90, giving 25;
		// negative angles are left as they are.
		while (degree > 360.0)
			degree -= 360.0;

		return ((degree * 100.0) / 360.0);
	}

	public
		void
			paint(ICGraphics g)
	{
		if (model == null)
			return;

		ICVectorPoint points = new ICVectorPoint();
		int pieceCount = getPieceCount();

		convertTo();
		
		// The model's points are drawn raw between storeMetricSystem(-1) and restoreMetricSystem.
		g.storeMetricSystem(-1);
		
		// Draw the Exploding Conics
		g.use(stroke, paint);

		for (int i = 0; i < pieceCount; i++)
		{
			model
				.getPiecePoints(
					g.env,
					info,
					points,
					i
				);
			// Pieces that produce no points, such as null entries or spans under 0.01 degrees in
			// the shown models, are skipped. Closed conics are filled as polygons and open ones
			// are stroked as polylines.
			if (points.getSize() > 0)
			{
				if (info.closed)
				{
					g.fillPolygon(points.valuesX(), points.valuesY());
				}
				else
				{
					g.drawPolyline(points.valuesX(), points.valuesY());
				}
			}
			// The vector is reused, so it must be emptied before the next piece appends to it.
			points.removeAll();
		}
		
		g.restoreMetricSystem();
	}

	public
		void
			paintPiece(ICGraphics g, int piece)
	{
		if (model == null)
			return;

		ICVectorPoint points = new ICVectorPoint();

		convertTo();
		
		g.storeMetricSystem(-1);
		g.use(stroke, paint);

		model
			.getPiecePoints(
				envGfx,
				info,
				points,
				piece
			);
		if (points.getSize() > 0)
		{
			if (info.closed)
			{
				g.fillPolygon(points.valuesX(), points.valuesY());
			}
			else
			{
				g.drawPolyline(points.valuesX(), points.valuesY());
			}
		}
			
		g.restoreMetricSystem();
	}

	public
		boolean
			isHit(int x, int y, int tolerance)
	{
		if (model == null)
			return false;

		selectedPiece = -1;

		ICVectorPoint points = new ICVectorPoint();
		// The pointer is converted to device units to match the model's points.
		Point pointer = new Point(envGfx.toDev(x), envGfx.toDev(y));
		int pieceCount = getPieceCount();

		convertTo();
		
		// Every return path after this call restores the metric system, including the early return
		// on a hit.
		envGfx.storeMetricSystem(-1);

		for (int i = 0; i < pieceCount; i++)
		{
			model
				.getPiecePoints(
					envGfx,
					info,
					points,
					i
				);

			boolean hit = false;

			if (info.closed)
			{
				ICPolygon2D polygon
					=
					new ICPolygon2D(
						envGfx,
						points
					);

				hit = polygon.isHit(pointer.x, pointer.y, tolerance);
			}
			else
			{
				ICPolyline2D polyline = new ICPolyline2D(envGfx);
				polyline.points = points;

				hit = polyline.isHit(pointer.x, pointer.y, tolerance);
			}
			
			if (hit)
			{
				// The first piece hit wins, so lower indexes take precedence where pieces overlap.
				selectedPiece = i;
				
				envGfx.restoreMetricSystem();
				
				return true;
			}

			points.removeAll();
		}

		envGfx.restoreMetricSystem();
		
		return false;
	}

	public
		boolean
			isHitPiece(Point point, int piece, int tolerance)
	{
		if (model == null)
			return false;
		// Indexes at or past the piece count miss without touching selectedPiece.
		if (piece >= getPieceCount())
			return false;

		ICVectorPoint points = new ICVectorPoint();
		Point pointer = new Point(envGfx.toDev(point.x), envGfx.toDev(point.y));

		convertTo();
		
		envGfx.storeMetricSystem(-1);

		model
			.getPiecePoints(
				envGfx,
				info,
				points,
				piece
			);

		boolean hit = false;

		if (info.closed)
		{
			ICPolygon2D polygon
				=
				new ICPolygon2D(
					envGfx,
					points
				);

			hit = polygon.isHit(pointer.x, pointer.y, tolerance);
		}
		else
		{
			ICPolyline2D polyline = new ICPolyline2D(envGfx);
			polyline.points = points;

			hit = polyline.isHit(pointer.x, pointer.y, tolerance);
		}
			
		// On a miss selectedPiece keeps whatever value it had before.
		if (hit)
			selectedPiece = piece;
		else
		{
			envGfx.restoreMetricSystem();
			return false;
		}

		envGfx.restoreMetricSystem();
		
		return true;
	}

	protected
		void
			convertTo()
	{
		// Info receives the bounds in device units, which every model calculation relies on.
		info.set(envGfx.toDev(new ICInsets(bounds)));

		for (int i = 0; i < conicPieces.getSize(); i++)
		{
			ICConicPiece2D piece = (ICConicPiece2D)conicPieces.getAt(i);

			if (piece != null)
			{
				// Half the logical width minus the smallest radius in logical units: width 200
				// with a minimum radius of 80 gives 20. It is assigned before piece.convertTo
				// runs.
				piece.explosionPie = (bounds.getWidth() / 2) - envGfx.toLog(info.getRadiusMin());
				piece.convertTo(envGfx);
			}
		}
	}
}
