/*
 * Paints rectangles or polygons with a two-color pattern repeated across the area. Both paint
 * methods return without drawing when there is no pattern, its type is -1 or its raster is empty;
 * otherwise they write the background and foreground colors into slots 0 and 1 of the pattern
 * raster's color table and hand off to the inherited paint. renderRow fills one row, tiling the
 * pattern and zeroing pixels that the mask excludes.
 */
package com.briviVex.graphics;

import java.awt.Color;
import java.awt.Graphics;

/**
*
* Paints using a two-color pattern.
**/
public class ICPaintPattern extends ICRenderer
  {
    protected ICPattern       pattern;               // initial pattern
    protected Color           colorFore, colorBack;  // foreground and background color

    /**
    *
    * Constructs a new <i>ICPaintPattern</i> paint plugin.
    */
    public ICPaintPattern( ICPattern pattern, Color colorFore, Color colorBack )
      {
        this( pattern, colorFore, colorBack, 0 );
      }

    /**
    *
    * Constructs a new <i>ICPaintPattern</i> paint plugin.
    */
    public ICPaintPattern( ICPattern pattern, Color colorFore, Color colorBack, int alpha )
      {
        super( alpha );
        this.pattern    = pattern;
        this.colorFore  = colorFore;
        this.colorBack  = colorBack;
      }

    public void paint( Graphics g, int x, int y, int w, int h )
      {
        if( pattern == null || pattern.getType() == -1 || 
                               pattern.patternRaster.getWidth() <= 0 || 
                               pattern.patternRaster.getHeight() <= 0 )
          {
            return;
          }

        // Writes into the pattern object itself, so every holder of the same pattern sees these
        // colors until another painter overwrites them.
        pattern.patternRaster.colors[0] = colorBack.getRGB();
        pattern.patternRaster.colors[1] = colorFore.getRGB();

        super.paint( g, x, y, w, h );
      }

    public void paint( Graphics g, int xPoly[], int yPoly[], 
                       int xBound, int yBound, int wBound, int hBound )
      {
        if( pattern == null || pattern.getType() == -1 || 
                               pattern.patternRaster.getWidth() <= 0 || 
                               pattern.patternRaster.getHeight() <= 0 )
          {
            return;
          }

        pattern.patternRaster.colors[0] = colorBack.getRGB();
        pattern.patternRaster.colors[1] = colorFore.getRGB();

        super.paint( g, xPoly, yPoly, xBound, yBound, wBound, hBound );
      }

    protected void renderRow( int y, int w, int x, int[] row )
      {
        int width   = pattern.patternRaster.getWidth();
        int height  = pattern.patternRaster.getHeight();

        for( int i = w - 1; i >= 0; i-- )
          {
            if( ( rasterMask == null ) || rasterMask.getIndex( i, y ) != 0 )
              {
                // Wraps by the pattern size from the row's first pixel, regardless of x: with an
                // 8-pixel-wide pattern, i of 10 reads column 2.
                int index = i % width;
                int jndex = y % height;

                // & binds tighter than |, so only the color bits come from the pattern and the
                // alpha field supplies the top byte.
                row[i] = alpha | pattern.patternRaster.get( index, jndex ) & 0x00FFFFFF;
              }
            else
              {
                // outside
                row[i] = 0;
              }
          }
      }
  }
