/*
 * Fills a raster with one of sixteen gradient styles, chosen by an integer type from 0 to 15,
 * between a start and an end color. The constructor inverts the transform, maps the paint
 * rectangle's top-left corner to screen space, flags cyclic and concentric types and builds the
 * color table once. getRaster then sizes or reuses a cached raster, derives the tile offsets and
 * the scale factors kept in fields, and hands the pixel array to one fill method. Each fill method
 * turns a pixel's position into a table index, raises negative values, takes a modulo so the index
 * wraps, and writes the colors row by row, skipping the raster's row padding.
 */
package com.briviVex.graphics;

import com.briviVex.math.ICVector2D;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.Raster;

import sun.awt.image.IntegerInterleavedRaster;

class ICPaintGradientContext extends ICPaintContext
{
  /**
   * Set for types 13 to 15; only then does getRaster compute the radial and diameter factors that
   * the circle fills read.
   */
  boolean concentric; // if concentric
  /**
   * Set for types 1, 3, 5 and 7, whose fills start at 255 and wrap at 512 rather than 256; it is
   * also passed to renderColorGradient when the table is built.
   */
  boolean cyclic; // if cyclic
  int[] colors; // array of paint colors
  int type; // type of gradient

  private double centerX; // center x
  private double centerY; // center y

  private double factorW, factorH; // color gradient target width and height
  private double factorWCnt, factorHCnt; // color gradient concentric target width and height
  // for concentric gradient colors indices
  private double factorWRad, factorHRad; // color gradient radial target width and height
  private double factorWDia, factorHDia; // color gradient diameter target width and height
  private double factorWH; // color gradient diagonal target width+height
  private double x1, y1; // real screen coordintes
  /**
   * Components of the inverse transform applied to the unit x and y vectors; both are 0 when the
   * transform cannot be inverted.
   */
  private double dx, dy;
  private int width, height; // real rendering area

  public ICPaintGradientContext( Rectangle rcPaint, AffineTransform transform, 
    Color colorStart, Color colorEnd, int type, int alpha )
    {
      super( alpha );
      this.type = type;
      this.rcPaint = rcPaint;
      // Unit vectors along x and y; after deltaTransform through the inverse, their x and y
      // components become dx and dy.
      Point2D p1 = new Point2D.Double( 1, 0 );
      Point2D p2 = new Point2D.Double( 0, 1 );
  
      try
      {
        // The inverse is stored in the inherited transform field; a non-invertible transform lands
        // in the catch, which zeroes both vectors.
        this.transform = transform.createInverse();
        this.transform.deltaTransform( p1, p1 );
        this.transform.deltaTransform( p2, p2 );
      } 
      catch( NoninvertibleTransformException exc )
      {
        p1.setLocation( 0, 0 );
        p2.setLocation( 0, 0 );
      }

      dx = p1.getX();
      dy = p2.getY();
      
      // Uses the parameter, not the stored inverse, so x1 and y1 are the paint rectangle's corner
      // in screen coordinates; getRaster subtracts them from the tile origin.
      p1 = transform.transform( new Point2D.Float( rcPaint.x, rcPaint.y ), null );
      x1 = p1.getX();
      y1 = p1.getY();

      // Truncates and adds one, so a width of 99.0 gives 100 pixel columns.
      width = (int)rcPaint.getWidth() + 1;
      height = (int)rcPaint.getHeight() + 1;
      
      cyclic = false;
      concentric = false;

      // gradient types running twice through the colors
      switch( type )
      {
        case 1:
        case 3:
        case 5:
        case 7:
          cyclic = true;
          break;
      }

      // circular gradient types
      switch( type )
      {
        case 13:
        case 14:
        case 15:
          concentric = true;
          break;
      }

      // True only when both colors have an alpha of 0xFF, because the AND keeps only bits set in
      // both: alphas 0xFF and 0x80 give 0x80, so false.
      setColorModel( ( colorStart.getRGB() & colorEnd.getRGB() ) >>> 24 == 0xFF );

      // Built once and shared by every getRaster call; the fills index it at up to 255, or up to
      // 511 for cyclic types, so its length has to cover those indices.
      colors = ICGfxUtil.renderColorGradient( colorStart.getRGB(), colorEnd.getRGB(), cyclic );
    }

  /**
   * Ignores w and h and always renders the whole paint area, width by height, from the tile
   * origin. The cached raster is reused while it is large enough. An exception or error is passed
   * on, so no unfilled tile is returned.
   */
  public Raster getRaster( int x, int y, int w, int h )
    {
      int[] pixels;

      // pre-calculated values
      int offset;
      int scanlineStride;

      // create a raster for the entire painting area
      Raster tile = rasterSave;
      try
      {
        // A new raster is made only when none is cached or the cached one is smaller than width by
        // height; a larger cached raster is kept, which is why the row padding is taken from its
        // own scanline stride.
        if( tile == null || tile.getWidth() < width || tile.getHeight() < height )
        {
          tile = colorModel.createCompatibleWritableRaster( width, height );
          rasterSave = tile;
        }

        // A raster of another class makes this cast fail; the catch below passes that on.
        IntegerInterleavedRaster iir = (IntegerInterleavedRaster)tile;
        offset = iir.getDataOffset( 0 );
        // Entries to skip after writing width pixels, so each fill can write a full row and then
        // jump to the start of the next scanline.
        scanlineStride = iir.getScanlineStride() - width;
        // The fills write straight into this backing int array, one packed pixel per entry, so no
        // per-pixel setter calls are needed.
        pixels = iir.getDataStorage();

        //set center; needed for some styles
        centerX = width / 2.0;
        centerY = height / 2.0;

        //the difference between the coordinate offsets of the array to the coordinate offset of the affinemap
        txOrg = (int)(x - x1);
        tyOrg = (int)(y - y1);

        // colors target width and height; need for gradients
        factorW = (double)(colors.length - 1) / width;
        factorH = (double)(colors.length - 1) / height;
        // concentric colors target width and height; need for some styles
        factorWCnt = (double)(colors.length - 1) / centerX;
        factorHCnt = (double)(colors.length - 1) / centerY;
        // diagonal factor
        factorWH = (double)(colors.length - 1) / (double)(width + height);

        if( concentric )
        {
          // radial target width and height
          factorWRad = (double)(colors.length - 1) / ICVector2D.getAmount( centerX, centerX);
          factorHRad = (double)(colors.length - 1) / ICVector2D.getAmount( centerY, centerY);
          // deameter target width and height
          factorWDia = (double)(colors.length - 1) / ICVector2D.getAmount( width, width);
          factorHDia = (double)(colors.length - 1) / ICVector2D.getAmount( height, height);
        }

        // Every case passes the same pixel array, start offset and padding; the fills read the
        // factor fields, centers, txOrg and tyOrg set above, so those have to be assigned before
        // this dispatch.
        switch( type )
        {
          case 0:
            fillRightLeft( pixels, offset, scanlineStride, width, height );
            break;
          case 1:
            fillVerticalCenter( pixels, offset, scanlineStride, width, height );
            break;
          case 2:
            fillTopBottom( pixels, offset, scanlineStride, width, height );
            break;
          case 3:
            fillHorizontalCenter( pixels, offset, scanlineStride, width, height );
            break;
          case 4:
            fillUp( pixels, offset, scanlineStride, width, height );
            break;
          case 5:
            fillUpCenter( pixels, offset, scanlineStride, width, height );
            break;
          case 6:
            fillDown( pixels, offset, scanlineStride, width, height );
            break;
          case 7:
            fillDownCenter( pixels, offset, scanlineStride, width, height );
            break;
          case 8:
            fillLeftBottom( pixels, offset, scanlineStride, width, height );
            break;
          case 9:
            fillRightBottom( pixels, offset, scanlineStride, width, height );
            break;
          case 10:
            fillLeftTop( pixels, offset, scanlineStride, width, height );
            break;
          case 11:
            fillRightTop( pixels, offset, scanlineStride, width, height );
            break;
          case 12:
            fillCenterSquared( pixels, offset, scanlineStride, width, height );
            break;
          case 13:
            fillCenterCircle( pixels, offset, scanlineStride, width, height );
            break;
          case 14:
            fillLeftTopCircle( pixels, offset, scanlineStride, width, height );
            break;
          case 15:
            fillRightTopCircle( pixels, offset, scanlineStride, width, height );
            break;
        }
      } 
      catch( Exception exc )
      { throw new RuntimeException( exc ); }
      catch( Error err )
      { throw err; }

      return tile;
    }

  // left to right
  protected void fillRightLeft( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // The index falls as the column rises: with factorW 2.55 and txOrg 0, column 0 gives 255
          // and column 99 gives 255 - 252 = 3.
          int k = (255 - (int)( ( i + txOrg ) * factorW ) );
          // Java's % keeps the sign, so a negative k is first raised by whole table lengths; the
          // modulo then keeps the index in 0 to 255 and wraps the gradient.
          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        // Skips the padding at the end of the row so the next row starts at its own scanline.
        offset += scanlineStride;
      }
    }

  // vertical to center
  protected void fillVerticalCenter( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // Starts at 255 and climbs with the column: with 512 entries and width 100, factorW is
          // 5.11, so column 99 gives 255 + 505 = 760, which wraps to 248.
          int k = (255 + (int)( ( i + txOrg ) * factorW ) );
          while( k < 0 )
            k += 512;
          int m = k % 512;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  // top to bottom
  protected void fillTopBottom( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        // The column loop only counts the pixels of a row; k depends on the row alone, so each row
        // is a single color.
        for( int i = width - 1; i >= 0; i-- )
        {
          // Falls with the row, as fillRightLeft does with the column, using factorH and tyOrg.
          int k = (255 - (int)( ( j + tyOrg ) * factorH ) );
          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  // horizontal to center
  protected void fillHorizontalCenter( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = width - 1; i >= 0; i-- )
        {
          // Row counterpart of fillVerticalCenter: the offset row is scaled, added to 255 and
          // wrapped at 512.
          int k = (255 + (int)( ( j + tyOrg ) * factorH ) );
          while( k < 0 )
            k += 512;
          int m = k % 512;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillUp( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = width - 1; i >= 0; i-- )
        {
          // Because i runs down from width - 1, width - 1 - i is the column counted from the left;
          // at 100 by 100 with factorWH 1.275, the top-left gives 255 and the bottom-right gives
          // 255 - 252 = 3.
          int k = (255 - (int)( ( ( width - 1 - i ) + txOrg + j + tyOrg ) * factorWH ) );
          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillUpCenter( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = width - 1; i >= 0; i-- )
        {
          // Same column-plus-row sum as fillUp, but added to 255 and wrapped at 512.
          int k = (255 + (int)( ( ( width - 1 - i ) + j + tyOrg + txOrg ) * factorWH ) );
          while( k < 0 )
            k += 512;
          int m = k % 512;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillDown( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // The term height - tyOrg - j shrinks going down, so the sum is largest at the
          // top-right: at 100 by 100 with factorWH 1.275, column 99 of row 0 gives 255 - 253 = 2.
          int k = (255 - (int)( ( i + txOrg + ( height - tyOrg - j ) ) * factorWH ) );
          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillDownCenter( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // Same sum as fillDown, but added to 255 and wrapped at 512.
          int k = (255 + (int)( ( i + txOrg + ( height - tyOrg - j ) ) * factorWH ) );
          while( k < 0 )
            k += 512;
          int m = k % 512;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillLeftBottom( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          int k = 0;

          // Splits the area along the line from the bottom-left to the top-right corner using
          // integer division: at 100 by 100, column 10 has threshold 90, so rows past 90 take the
          // column branch and the rest the row branch.
          if( j + tyOrg > height - ( ( i + txOrg ) * height ) / width )
          {
            // No 255 offset here, so the index rises with the distance from the left edge below
            // the line, and from the bottom edge above it.
            k = (int)( ( i + txOrg ) * factorW );
          } else
          {
            k = (int)( ( height - 1 - j - tyOrg ) * factorH );
          }

          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillRightBottom( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          int k = 0;

          // The threshold is x * height / width up to integer rounding, the line from the top-left
          // to the bottom-right corner; pixels below it index by column, the rest by row, both
          // falling from 255.
          if( j + tyOrg > height - ( ( width - i - txOrg ) * height ) / width )
          {
            k = 255 - (int)( ( i + txOrg ) * factorW );
          } else
          {
            k = 255 - (int)( ( j + tyOrg ) * factorH );
          }

          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillLeftTop( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          int k = 0;

          // Above the top-left to bottom-right line the index falls with the distance from the
          // right edge; on or below it, with the distance from the bottom edge.
          if( j + tyOrg < height - ( ( width - i - txOrg ) * height ) / width )
          {
            k = 255 - (int)( ( width - 1 - i - txOrg ) * factorW );
          } else
          {
            k = 255 - (int)( ( height - 1 - j - tyOrg ) * factorH );
          }

          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillRightTop( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          int k = 0;
          // Above the bottom-left to top-right line the index falls with the column; on or below
          // it, with height - y, which is 1 on the last row.
          if( j + tyOrg < height - ( ( i + txOrg ) * height ) / width )
          {
            k = 255 - (int)( ( i + txOrg ) * factorW );
          } else
          {
            k = 255 - (int)( ( height - j - tyOrg ) * factorH );
          }

          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillCenterSquared( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          int k = 0;

          // The two diagonal tests give four triangles: above both lines is the top, measured from
          // the top edge; above only the anti-diagonal the left; above only the main diagonal the
          // right; the rest the bottom.
          if( j + tyOrg < height - ( ( i + txOrg ) * height ) / width && 
            j + tyOrg < height - ( ( width - i - txOrg ) * height ) / width )
          {
            // The half-size factors bring the index to 255 - (colors.length - 1) at the center: at
            // 100 by 100 with 256 entries, row 50 gives 255 - 255 = 0.
            k = 255 - (int)( ( j + tyOrg ) * factorHCnt );
          } else
          if( j + tyOrg < height - ( ( i + txOrg ) * height ) / width && 
            j + tyOrg >= height - ( ( width - i - txOrg ) * height ) / width )
          {
            k = 255 - (int)( ( i + txOrg ) * factorWCnt );
          } else
          if( j + tyOrg >= height - ( ( i + txOrg ) * height ) / width && 
            j + tyOrg < height - ( ( width - i - txOrg ) * height ) / width )
          {
            k = 255 - (int)( ( width - 1 - i - txOrg ) * factorWCnt );
          } else
          {
            k = 255 - (int)( ( height - 1 - j - tyOrg ) * factorHCnt );
          }

          while( k < 0 )
            k += 256;
          int m = k % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillCenterCircle( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // The offsets from the center are scaled by the radial factors and combined by
          // getAmount; the truncated result is used as the index directly, with no 255 offset.
          int d = (int)ICVector2D.getAmount( ( centerX - ( i + txOrg ) ) * factorWRad, 
                                              ( centerY - ( j + tyOrg ) ) * factorHRad );
          while( d < 0 )
            d += 256;
          int m = d % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillLeftTopCircle( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // Measures from the top-left corner instead of the center, scaled by the diameter
          // factors taken from getAmount of the full width and height.
          int d = (int)ICVector2D.getAmount( ( i + txOrg ) * factorWDia, 
                                              ( j + tyOrg ) * factorHDia );
          while( d < 0 )
            d += 256;
          int m = d % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }

  protected void fillRightTopCircle( int[] pixels, int offset, int scanlineStride, int width, int height )
    {
      for( int j = 0; j < height; j++ )
      {
        for( int i = 0; i < width; i++ )
        {
          // Mirrors fillLeftTopCircle by measuring the column from the right edge as width - x.
          int d = (int)ICVector2D.getAmount( ( width - ( i + txOrg ) ) * factorWDia, 
                                              ( j + tyOrg ) * factorHDia );
          while( d < 0 )
            d += 256;
          int m = d % 256;
          pixels[offset++] = colors[m];
        }
        offset += scanlineStride;
      }
    }
}
