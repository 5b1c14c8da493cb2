/*
 * Produces tiles filled with a repeating pattern for a paint context. The constructor stores the
 * inverse transform, maps the paint rectangle's top-left corner to screen space and picks the
 * color model from the alpha of the pattern's first two colors. getRaster reuses or grows a cached
 * raster, offsets each tile by its distance from that corner and tiles the pattern over exactly w
 * by h pixels, combining pattern colors with the context's alpha.
 */
package com.briviVex.graphics;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.Raster;

import sun.awt.image.IntegerInterleavedRaster;

class ICPaintPatternContext extends ICPaintContext
{
  ICPattern pattern; // pattern
  double x1, y1; // real screen coordinates

  public ICPaintPatternContext( Rectangle rcPaint, ICPattern pattern, AffineTransform transform, int alpha )
  {
    super( alpha );

    // coordinates
    this.rcPaint = rcPaint;

    // pattern
    this.pattern = pattern;

    // transformation
    try
    {
      this.transform = transform.createInverse();
    } 
    catch( NoninvertibleTransformException exc )
    {
    }

    Point2D p1 = transform.transform( new Point2D.Float( rcPaint.x, rcPaint.y ), null );
    x1 = p1.getX();
    y1 = p1.getY();

    // Colors are read only here, so they have to be set before the context is made; the argument
    // is true only when both alphas are 0xFF.
    setColorModel( ( pattern.patternRaster.colors[0] & pattern.patternRaster.colors[1] ) >>> 24 == 0xFF );
  }

  public void dispose()
    {
    }

  public Raster getRaster( int x, int y, int w, int h )
    {
      int[] pixels;

      // pre-calculated values
      int offset;
      int scanlineStride;

      // offsets
      txOrg = (int)Math.max( 0, x - x1 );
      tyOrg = (int)Math.max( 0, y - y1 );

      // create a raster for the requested area
      Raster tile = rasterSave;
      try
      {
        if( tile == null || tile.getWidth() < w || tile.getHeight() < h )
        {
          tile = colorModel.createCompatibleWritableRaster( w, h );
          rasterSave = tile;
        }

        IntegerInterleavedRaster iir = (IntegerInterleavedRaster)tile;
        offset = iir.getDataOffset( 0 );
        scanlineStride = iir.getScanlineStride() - w;
        pixels = iir.getDataStorage();

        for( int j = 0; j < h; j++ )
        {
          for( int i = 0; i < w; i++ )
          {
            // Tiles with the period of patternRaster's width and height.
            int index = ( i + txOrg ) % pattern.patternRaster.getWidth();
            int jndex = ( j + tyOrg ) % pattern.patternRaster.getHeight();
            // & binds tighter than |, so the pattern gives the color bits and alpha gives the top
            // byte.
            pixels[offset++] = alpha | pattern.patternRaster.get( index, jndex ) & 0x00FFFFFF;
          }
          offset += scanlineStride;
        }
      } 
      catch( Exception exc )
      { throw new RuntimeException( exc ); }
      catch( Error err )
      { throw err; }

      return tile;
    }
}
