/*
 * Draws a filled rectangle carrying a text label, as a shape that can be selected but not moved or
 * tracked. The label is built from the shape's font and insets and bound to the container, and the
 * text, padding, alignment and orientation accessors all read or write it. While selection is 0,
 * painting swaps the stroke style and shifts the label by one unit. A mouse event with id 502
 * clears the selection and fires a shape event. Undo state is the base shape's record followed by
 * the label's.
 */
package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICFont;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICLabel;
import com.briviVex.graphics.ICStroke;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.text.format.ICTextFormat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICShapeButton extends ICAbstractShape
{
  //---------------------------------
  // members
  //---------------------------------
  protected ICLabel icLabel;
  protected ICFont font;


  //---------------------------------
  // ctor
  //---------------------------------
  public ICShapeButton( ICShapeContainer shapeContainer,
                        ICShapeLayer     layerShape)
  {
    // A null font makes the other constructor create a default one from the graphics environment.
    this( shapeContainer, layerShape, null);
  }

  public ICShapeButton( ICShapeContainer shapeContainer,
                        ICShapeLayer     layerShape,
                        ICFont           font)
  {
    super( shapeContainer, layerShape);
    selectable = true;
    moveable = false;
    trackable = false;
    stroke.set( -1, 2);
    stroke.style = 17;
    paint.set( -1, 15);
    if( font == null)
    {
      this.font = envGfx.createFont();
    }
    else
    {
      this.font = font;
    }
    // Must come after the font is chosen, since the label is built from this.font and the shape
    // insets.
    icLabel = envGfx.createLabel( this.font, insShape);
    icLabel.setComponent( shapeContainer);
  }


  //---------------------------------
  // query and set
  //---------------------------------
  public int getPadX()
  {
    return icLabel.padX;
  }
  public void setPadX( int padX)
  {
    icLabel.padX = padX;
  }

  public int getPadY()
  {
    return icLabel.padY;
  }
  public void setPadY( int padY)
  {
    icLabel.padY = padY;
  }

  public void setPads( int padX, int padY)
  {
    icLabel.padX = padX;
    icLabel.padY = padY;
  }

  public int getOrientation()
  {
    return icLabel.getOrientation();
  }
  public void setOrientation( int orientation)
  {
    icLabel.setOrientation( orientation);
  }

  public int getAlignHorizontal()
  {
		return icLabel.alignHorizontal;
  }
  public void setAlignHorizontal( int align)
  {
		icLabel.alignHorizontal = align;
  }

  public int getAlignVertical()
  {
		return icLabel.alignVertical;
  }
  public void setAlignVertical( int align)
  {
		icLabel.alignVertical = align;
  }

  public boolean getUseTextFormat()
  {
    return icLabel.getUseTextFormat();
  }
  public void setUseTextFormat( boolean use)
  {
    icLabel.setUseTextFormat( use);
    // Text and format mode can change the label's size, so the shape is marked for recalculation.
    invalidate();
  }

  public String getText()
  {
    return icLabel.getText();
  }
  public void setText( String text)
  {
    icLabel.setText( text);
    invalidate();
  }

  public ICTextFormat getTextFormat()
  {
    return icLabel.textformat;
  }
  public void setTextFormat( ICTextFormat tf)
  {
		icLabel.textformat = tf;
  }

  public ICFont getFont()
  {
    return font;
  }
  public void setFont( ICFont font)
  {
    this.font = font;
    // Both references are updated, so revalidate, which zooms this.font, works on the font the
    // label was given.
    icLabel.font = font;
  }

	public ICLabel getICLabel()
	{
		return icLabel;
	}
	
	public void set( ICShapeButton button)
	{
		// Only the label is handed the other button's label; stroke, paint and this.font are
		// untouched.
		icLabel.set( button.icLabel);
	}
  //---------------------------------
  // painting
  //---------------------------------
  public void paint( ICGraphics g, ICInsets ins)
  {
    switch( selection)
    {
      case 0 :
        // While selection is 0, styles 12 and up are swapped: 17 becomes 16 and any other becomes
        // 12. The swap is made on a copy, so the stored stroke keeps its style.
        if( stroke.style >= 12)
        {
          ICStroke rev = envGfx.createStroke( stroke);
          if( stroke.style == 17)
          {
            rev.style = 16;
          }
          else
          {
            rev.style = 12;
          }
          g.use( rev, paint);
          break;
        }
        // fall through
      default              :
        g.use( stroke, paint);
        break;
    }
    g.fillRect( ins);
    if( clipping)
    {
      activateClipping( g);
    }
    switch( selection)
    {
      case 0 :
      {
        // Offsets the label by 1 converted with toLog. The offset is then undone, because the
        // caller's insets object is changed in place.
        int add = g.toLog( 1);
        ins.offset( add, add);
        icLabel.paint( g, ins);
        ins.offset( -add, -add);
      }
      break;
      default              :
        icLabel.paint( g, ins);
        break;
    }
    if( clipping)
    {
      deactivateClipping( g);
    }
  }


  /**
   * Draws nothing, so no selection frame appears around a button.
   */
  public void paintSelection( ICGraphics g, ICInsets ins)
  {
  }


  //---------------------------------
  // hit (in stroked)
  //---------------------------------
  public boolean isHit( int x, int y)
  {
    // The label receives the point with a tolerance of 2 converted by toLog, but the returned
    // value comes from the base class's test alone.
    icLabel.isHit( x, y, envGfx.toLog( 2));
    return super.isHit( x, y);
  }


  //---------------------------------
  // maintain shape's state
  //---------------------------------
  protected void updatePreferredSize()
  {
    // Only an unset or non-positive preferred extent is replaced, so an explicit preferred size
    // survives.
    if( extPreferred.cx <= 0 || extPreferred.cy <= 0)
    {
      extPreferred = icLabel.getPreferredSize();
    }
  }

  public void setShapeBounds( int xStart, int yStart, int xEnd, int yEnd)
  {
    int x, y, w, h;
    {
      // Corners may come in any order: (10, 20) to (4, 5) gives x 4, y 5, width 6 and height 15.
      int xs = Math.min( xStart, xEnd);
      int ys = Math.min( yStart, yEnd);
      int xe = Math.max( xStart, xEnd);
      int ye = Math.max( yStart, yEnd);
      x = xs;
      y = ys;
      w = xe - xs;
      h = ye - ys;
    }
    location.x = x;
    location.y = y;
    // A non-negative fixed extent receives the new width instead of the free shape extent. Height
    // follows the same rule.
    if( extFixed.cx >= 0)
    {
      extFixed.cx = w;
    }
    else
    {
      extShape.cx = w;
    }
    if( extFixed.cy >= 0)
    {
      extFixed.cy = h;
    }
    else
    {
      extShape.cy = h;
    }
    // With automatic line width, the label's line width follows whichever width was just written.
    if( icLabel.getAutoLineWidth())
    {
      if( extFixed.cx >= 0)
      {
        icLabel.setLineWidth( extFixed.cx);
      }
      else
      {
        icLabel.setLineWidth( extShape.cx);
      }
    }
    revalidateShape();
    layout();
  }

  protected void revalidate()
  {
    if( getVisible() == false)
    {
      return;
    }
    // Hidden buttons skip this. The font is brought to the current zoom and resolution before the
    // base revalidation runs.
    font.setZoom( envGfx.zoom);
    font.setResolution( envGfx.getResolution());
    if( icLabel.getAutoLineWidth())
    {
    	if( extFixed.cx >= 0)
		    {
      	icLabel.setLineWidth( extFixed.cx);
    	}
    	else
    	{
      	icLabel.setLineWidth( extShape.cx);
    	}
    }
    super.revalidate();
  }

  protected void registerToShapeLayer( ICShapeLayer shapeLayer)
  {
    super.registerToShapeLayer( shapeLayer);
    // Rebinds the label to the container after the base registration.
    icLabel.setComponent( shapeContainer);
  }


  //---------------------------------
  // mouse event processing
  //---------------------------------
  public void processMouseEvent( ICGfxMouseEvent event)
  {
    if( event.used()) return;
    switch( event.id())
    {
      case 501 :
        // Drag insets are reset to -1 on every event with id 501, before the hit test.
        insDragg.left = -1;
        insDragg.top = -1;
        insDragg.right = -1;
        insDragg.bottom = -1;
        if( isHitShape( event.x(), event.y()))
        {
          // Only styles 12 and up trigger a repaint, since only they are drawn differently under
          // selection 0.
          if( stroke.style >= 12)
          {
            shapeContainer.repaint();
          }
        }
        break;
      case 502  :
        // The event with id 30 is fired only if a selection existed before it was cleared.
        boolean fireEvent = selection != -1;
        selection = -1;
        if( fireEvent)
        {
          processShapeEvent( new ICShapeEvent( this, 30));
        }
        break;
    }
  }

 	//---------------------------------
	// undo
	//---------------------------------
	public void storeUndo( ObjectOutputStream os)
	throws IOException
	{
		// restoreUndo must read in this same order: base shape first, then label.
		super.storeUndo( os);
		icLabel.storeUndo( os);
	}
	
	public void restoreUndo( ObjectInputStream os)
	throws ClassNotFoundException, IOException
	{
		super.restoreUndo( os);
		icLabel.restoreUndo( os);
	}

}
