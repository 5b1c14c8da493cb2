package com.briviVex.graphics;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints a specified color using plain drawing.
 **/
public class ICPaintSolid extends ICRenderer
{
  /**
   * Constructs a new <i>ICPaintSolid</i> paint plugin.
   */
  public ICPaintSolid( Color color )
    {
      this( color, 0 );
    }

  /**
   * Constructs a new <i>ICPaintSolid</i> paint plugin.
   */
  public ICPaintSolid( Color color, int alpha )
    {
      super( color, alpha );
    }

  /**
   * paints the rectangle
   */
  public void paint( Graphics g, int x, int y, int w, int h )
    {
      // With no transparency the color is drawn directly through Graphics, bypassing the renderer.
      if( transparency == 0.0 )
      {
        g.setColor( color );
        g.fillRect( x, y, w, h );
        return;
      }
      super.paint( g, x, y, w, h );
    }

  /**
   * paints the polygon
   */
  public void paint( Graphics g, int xPoly[], int yPoly[], 
                     int xBound, int yBound, int wBound, int hBound )
    {
      if( transparency == 0.0 )
      {
        g.setColor( color );
        // The point count is capped at the shorter array so neither array is read past its end.
        g.fillPolygon( xPoly, yPoly, Math.min( xPoly.length, yPoly.length ) );
        return;
      }
      super.paint( g, xPoly, yPoly, xBound, yBound, wBound, hBound );
    }
}
