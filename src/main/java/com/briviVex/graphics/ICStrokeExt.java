/*
 * Holds the Java2D drawing for a line stroke: it draws lines, polylines, polygons and rectangles
 * on an ICGraphicsExt, whose Graphics2D is reached through awtGfx2D or awtGfx. initStroke maps the
 * stroke's style to a BasicStroke. Style 0 uses a width taken from the weight, styles 1–4 a
 * one-pixel dash pattern, and styles 12–17 a hairline. Each drawing method first saves the
 * context's current stroke, then calls initStroke, sets the colour, draws, and puts the saved
 * stroke back. This leaves the shared graphics context as it was for the next caller.
 */
package com.briviVex.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

//------------------------------------------------------------------------------
/**
 * ICube Extended Graphics specification (DRAFT). For internal associates only.
 *
 * <br><br><b>ICube Graphics Library specific extensions.</b>
 */
public class ICStrokeExt extends ICStroke
{
	//==========================================================================
	//=== CONSTANTS & ENUMERATIONS                                           ===
	//==========================================================================

	public final static BasicStroke STROKE_HAIRLINE;

	/**
	 * BasicStroke is immutable, so this one hairline instance is reused by initStroke for style 0
	 * at zero width and for styles 12–17, instead of building a new stroke on every draw.
	 */
	static
		{
			STROKE_HAIRLINE = new BasicStroke (1.0f, // width
																				 BasicStroke.CAP_ROUND,
																				 BasicStroke.JOIN_ROUND);
		}

	//==========================================================================
	//=== CONSTRUCTORS                                                       ===
	//==========================================================================

/**
 * Creates a new stroke for the given environment.
 */
	protected ICStrokeExt (ICGfxEnvironment env)
	{
		super (env);
	}

/**
 * Creates a new stroke with the given style.
 */
	protected ICStrokeExt (ICGfxEnvironment env, int _style)
	{
		super (env, _style);
	}

/**
 * Creates a new stroke with the given style and pattern.
 */
	protected ICStrokeExt (ICGfxEnvironment env, int _style, int _pattern)
	{
		super (env, _style, _pattern);
	}

/**
 * Creates a new stroke with the given style, pattern and weight.
 */
	protected ICStrokeExt (ICGfxEnvironment env, int _style, int _pattern, int _weight)
	{
		super (env, _style, _pattern, _weight);
	}

/**
 * Creates a new stroke with the given style and color.
 */
	protected ICStrokeExt (ICGfxEnvironment env, int _style, Color _color)
	{
		super (env, _style, _color);
	}

/**
 * Creates a new stroke as a copy of the given one.
 */
	protected ICStrokeExt (ICStroke _proto)
	{
		super (_proto);
	}


	//==========================================================================
	//=== METHODS                                                            ===
	//==========================================================================

	void drawLine (ICGraphics _g, int _xDev, int _yDev, int _xDev2, int _yDev2)
	{
		// The cast needs _g to be an ICGraphicsExt and throws ClassCastException otherwise. The
		// stroke is saved before initStroke replaces it on the shared context.
		ICGraphicsExt gExt = (ICGraphicsExt)_g;
		Stroke strokeOld = null;
		if (gExt.awtGfx2D != null)
				strokeOld = gExt.awtGfx2D.getStroke();

		// initStroke runs before the colour is set and before drawing, so the line uses this
		// stroke's style and width.
		initStroke (_g);

		gExt.awtGfx2D.setColor (getColorInstance());

		gExt.awtGfx2D.drawLine (_xDev,
														_yDev,
														_xDev2,
														_yDev2);

		// Puts the saved stroke back so that later drawing on the same context is not affected by
		// this stroke.
		if (gExt.awtGfx2D != null)
				gExt.awtGfx2D.setStroke (strokeOld);
	}

	void drawPolyline (ICGraphics _g, int[] _dXs, int[] _dYs)
	{
		ICGraphicsExt gExt = (ICGraphicsExt)_g;

		Stroke strokeOld = null;
		// Unlike the other methods, this one tests whether awtGfx is a Graphics2D to decide
		// whether a stroke can be saved.
		if (_g.awtGfx instanceof Graphics2D)
				strokeOld = ((Graphics2D)_g.awtGfx).getStroke();

		initStroke (_g);

		_g.awtGfx.setColor (getColorInstance());

		// Only as many points as the shorter array holds are drawn. For example, 5 x values and 4
		// y values give a 4-point polyline.
		_g.awtGfx.drawPolyline (_dXs,
														_dYs,
														_dXs.length < _dYs.length ? _dXs.length : _dYs.length);

		if (_g.awtGfx instanceof Graphics2D)
				((Graphics2D)_g.awtGfx).setStroke (strokeOld);
	}

	void drawPolygon (ICGraphics _g, int[] _dXs, int[] _dYs)
	{
		ICGraphicsExt gExt = (ICGraphicsExt)_g;

		Stroke strokeOld = null;
		if (gExt.awtGfx2D != null)
				strokeOld = gExt.awtGfx2D.getStroke();

		initStroke (_g);

		_g.awtGfx.setColor (getColorInstance());

		// drawPolygon closes the outline back to the first point and uses the same shorter-array
		// point count as drawPolyline.
		_g.awtGfx.drawPolygon (_dXs,
													 _dYs,
													 _dXs.length < _dYs.length ? _dXs.length : _dYs.length);

		if (gExt.awtGfx2D != null)
				gExt.awtGfx2D.setStroke (strokeOld);
	}

	void drawRect (ICGraphics _g, int _xDev, int _yDev, int _widthDev, int _heightDev)
	{
		// A rectangle with zero width or height draws nothing and returns before the stroke or
		// colour is touched.
		if (_widthDev == 0)
				return;
		if (_heightDev == 0)
				return;

			// Normalize
				if (_widthDev < 0)
						{
							// A negative size is flipped so that the same area is described from
							// its top-left corner. For example, x 50 with width -10 becomes x 40
							// with width 10.
							_widthDev = Math.abs (_widthDev);
							_xDev -= _widthDev;
						}
				if (_heightDev < 0)
						{
							_heightDev = Math.abs (_heightDev);
							_yDev -= _heightDev;
						}

		// Styles 0–4 draw a plain AWT rectangle with the stroke from initStroke, styles 12–17 go
		// to the 3D border drawing, and any other style draws nothing.
		switch (style)
				{
					case 0 :
					case 1 :
					case 2 :
					case 3 :
					case 4 :
					{
						ICGraphicsExt gExt = (ICGraphicsExt)_g;
						Stroke strokeOld = null;
						if (gExt.awtGfx2D != null)
								strokeOld = gExt.awtGfx2D.getStroke();
						this.initStroke (_g);

						_g.awtGfx.setColor (getColorInstance());

						_g.awtGfx.drawRect (_xDev,
																_yDev,
																_widthDev,
																_heightDev);
						if (gExt.awtGfx2D != null)
								gExt.awtGfx2D.setStroke (strokeOld);
					}
					break;

					// 3D border styles
					case 12 :
					case 13 :
					case 14 :
					case 15 :
					case 16 :
					case 17 :
							// The 3D path gets the style and the values 1, 2 and 3 converted by
							// envGfx.toLog. No stroke is saved or restored here.
							drawRect3D (_g,
													this.style,
													_xDev,
													_yDev,
													_widthDev,
													_heightDev,
													envGfx.toLog (1),
													envGfx.toLog (2),
													envGfx.toLog (3));
							break;

					default :
							break;
				}
	}

	//==========================================================================
	/**
	 * Given a transformation-agnostic Graphics set, this method initializes gfx
	 * to reflect the ICube stroke data.
	 */
	void initStroke (ICGraphics _g)
	{
		super.initStroke (_g);

		ICGraphicsExt gExt = (ICGraphicsExt)_g;

		// Math.max clamps the device width at zero, because BasicStroke rejects a negative width.
		float widthDevF = (float)Math.max (0, _g.env.toDev (_g.env.toLog (2, getWeightScreen())));

		switch (style)
				{
					case 0 :
							// A width of zero falls back to the cached one-pixel hairline, so a
							// zero weight still draws a visible line.
							if (widthDevF == 0)
									// Using cached basic stroke.
									gExt.awtGfx2D.setStroke (STROKE_HAIRLINE);
							else
									// Constructing default basic stroke.
									gExt.awtGfx2D.setStroke (new BasicStroke (widthDevF,
																														BasicStroke.CAP_ROUND,
																														BasicStroke.JOIN_ROUND));
							break;

					case 1 :
					case 2 :
					case 3 :
					case 4 :
							// Dashed styles ignore the weight and always draw one pixel wide using
							// the pattern dash array. A phase of 0 starts the dash sequence anew
							// on each draw call. A miter limit of 1 is the lowest that BasicStroke
							// accepts.
							gExt.awtGfx2D.setStroke (new BasicStroke (1, // width
																												BasicStroke.CAP_ROUND,
																												BasicStroke.JOIN_ROUND,
																												1, // miterlimit
																												pattern, // dashes
																												0)); // dashes phase
							break;

					case 12 :
					case 13 :
					case 14 :
					case 15 :
					case 16 :
					case 17 :
						// 3D border styles stroke with the hairline. The border's look comes from
						// drawRect3D, not from the line width.
						gExt.awtGfx2D.setStroke (STROKE_HAIRLINE);
						break;

					// For any other style, the stroke is left as super.initStroke set it.
					default :
							break;
				}
	}
}
//**EOF******************************************************************* ICStrokeExt.java ***
