/*
 * Arranges child shapes in a two-dimensional array laid out by an ICLayoutShapeGrid, which also
 * serves as the base shape's layout. Resizing keeps overlapping cells and fills empty slots with
 * new ICShapeLabel cells. Invalidation, revalidation, layer registration, selection saving and
 * mouse events reach every non-null cell as well as the grid. Painting fills the background and
 * lets each cell paint, then draws the outline and separator lines with the grid's own stroke. Hit
 * testing selects either one cell (selection CELL) or the whole grid (selection 0).
 */
package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICFont;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.text.format.ICTextFormat;
import com.briviVex.util.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ICShapeGrid extends ICAbstractShape
{
  //---------------------------------
  // class constants
  //---------------------------------
  public static final int ROW  =  1;
  /**
   * ROW is forced into the layout's type and direction by paintStroked and processMouseEvent, and
   * CELL is the selection value for a hit cell.
   */
  public static final int COLUMN  =  2;
  public static final int CELL    =  3;


  //---------------------------------
  // members
  //---------------------------------
  protected ICAbstractShape[][] cells;
  protected ICLayoutShapeGrid layoutGrid;
  protected ICTextFormat textformat;
  protected ICFont shapeFont;
  protected boolean selectableCells = true;
  protected boolean hasBorderOutline = true;
  protected boolean hasBorderVertical = true;
  protected boolean hasBorderHorizontal = true;
  protected int padX = 0;
  protected int padY = 0;
  /**
   * Both are -1 when no cell is selected; select, isHitShape and resetSelection set them together.
   */
  protected int selectionIndexRow = -1;
  protected int selectionIndexCol = -1;
  protected boolean preparesGrid = false;

  //---------------------------------
  // ctor
  //---------------------------------
  public ICShapeGrid( ICShapeContainer shapeContainer,
                      ICShapeLayer     layerShape,
                      int              type)
  {
    this( shapeContainer, layerShape);
    // Set after the delegated constructor, because that is where layoutGrid is created.
    layoutGrid.type = type;
  }

  public ICShapeGrid( ICShapeContainer shapeContainer,
                      ICShapeLayer     layerShape)
  {
    super( shapeContainer, layerShape);
    // Storage is row first, cells[row][col], while getCellAt and setSizeGrid take the column
    // first. Starting empty lets the loops and createGrid run before any size is set.
    cells = new ICAbstractShape[0][0];
    layoutGrid = new ICLayoutShapeGrid( envGfx);
    // The base shape lays out through the grid layout, which layout() first fills with the current
    // cells.
    shapeLayout = layoutGrid;
    paint.colorIndex = -2;
    shapeFont = envGfx.createFont();
  }


  //---------------------------------
  // query and set
  //---------------------------------
  public int getPadX()
  {
    return padX;
  }
  public void setPadX( int padX)
  {
    this.padX = padX;
  }

  public int getPadY()
  {
    return padY;
  }
  public void setPadY( int padY)
  {
    this.padY = padY;
  }

  public void setPads( int padX, int padY)
  {
    this.padX = padX;
    this.padY = padY;
  }

  public boolean getHasBorderHorizontal()
  {
    return hasBorderHorizontal;
  }
  public void setHasBorderHorizontal( boolean hasBorder)
  {
    hasBorderHorizontal = hasBorder;
  }

  public boolean getHasBorderVertical()
  {
    return hasBorderVertical;
  }
  public void setHasBorderVertical( boolean hasBorder)
  {
    hasBorderVertical = hasBorder;
  }

  public boolean getHasBorderOutline()
  {
    return hasBorderOutline;
  }
  public void setHasBorderOutline( boolean hasBorder)
  {
    hasBorderOutline = hasBorder;
  }

  public Size getSizeGrid()
  {
    // cx holds the column count and cy the row count, as setSizeGrid takes them.
    if( cells != null && cells.length != 0)
    {
      // With no rows, a default-constructed Size is returned.
      return new Size( cells[0].length, cells.length);
    }
    return new Size();
  }
  public void setSizeGrid( Size size)
  {
    createGrid( size.cx, size.cy);
  }
  public void setSizeGrid( int cols, int rows)
  {
    createGrid( cols, rows);
  }

  public ICTextFormat getTextFormat()
  {
    return textformat;
  }
  public void setTextFormat( ICTextFormat tf)
  {
    textformat = tf;
  }

  public ICFont getFont()
  {
    return shapeFont;
  }
  public void setFont( ICFont font)
  {
    shapeFont = font;
  }

  public ICAbstractShape getCellAt( int col, int row)
  {
    // Out-of-range indexes throw ArrayIndexOutOfBoundsException.
    return cells[row][col];
  }

  public ICAbstractShape getSelectedCell()
  {
    // With no selection both indexes are -1, so the access throws ArrayIndexOutOfBoundsException.
    return cells[selectionIndexRow][selectionIndexCol];
  }

  public int indexRow( ICAbstractShape cell)
  {
    // Compares by identity, not equals; a cell that is not in the grid yields -1.
    for( int y = 0; y < cells.length; y++)
    {
      for( int x = 0; x < cells[y].length; x++)
      {
        if( cells[y][x] == cell)
        {
          return y;
        }
      }
    }
    return -1;
  }

  public int indexColumn( ICAbstractShape cell)
  {
    for( int y = 0; y < cells.length; y++)
    {
      for( int x = 0; x < cells[y].length; x++)
      {
        if( cells[y][x] == cell)
        {
          return x;
        }
      }
    }
    return -1;
  }

  public void resetSelection()
  {
    for( int y = 0; y < cells.length; y++)
    {
      for( int x = 0; x < cells[y].length; x++)
      {
        if( cells[y][x] != null)
        {
          cells[y][x].resetSelection();
        }
      }
    }
    selectionIndexRow = -1;
    selectionIndexCol = -1;
    super.resetSelection();
  }
  public void select( int selection, ICAbstractShape cell)
  {
    this.selection = selection;
    // A cell not in the grid leaves both indexes at -1.
    selectionIndexRow = indexRow( cell);
    selectionIndexCol = indexColumn( cell);
  }


  //---------------------------------
  // paint
  //---------------------------------
  public void paint( ICGraphics g, ICInsets ins)
  {
    // A grid with no rows or no columns paints as a plain shape.
    if( cells == null || cells.length <= 0 || cells[0].length <= 0)
    {
      super.paint( g, ins);
      return;
    }
    // The background is filled with no stroke, so borders come only from the drawing below.
    g.use( ICGraphics.STROKE_NULL, paint);
    g.fillRect( ins);
    if( clipping)
    {
      activateClipping( g, ins);
    }
    if( cells != null)
    {
      for( int y = 0; y < cells.length; y++)
      {
        if( cells[y] != null)
        {
          for( int x = 0; x < cells[y].length; x++)
          {
            if( cells[y][x] != null)
            {
              // Cells use the one-argument paint, without the grid's insets.
              cells[y][x].paint( g);
            }
          }
        }
      }
    }
    if( clipping)
    {
      deactivateClipping( g);
    }
    // DONT USE STROKE FROM CELLS !
    g.use( stroke, ICGraphics.PAINT_NULL);
    if( hasBorderOutline)
    {
      g.drawRect( ins);
    }
    if( hasBorderVertical)
    {
      // One line per column except the last, at the zoomed right edge of that column's first-row
      // cell. Three columns give two lines, and a hidden first-row cell suppresses its line.
      for( int x = 0; x < cells[0].length-1; x++)
      {
        if( cells[0][x] != null)
        {
          if( cells[0][x].getVisible())
          {
            g.drawLine( g.env.zoomValue( cells[0][x].getRight()), ins.top,
                        g.env.zoomValue( cells[0][x].getRight()), ins.bottom);
          }
        }
      }
    }
    // Horizontal separators need at least two rows; one line is drawn between each pair.
    if( hasBorderHorizontal && cells.length > 1)
    {
      for( int y = 0; y < cells.length-1; y++)
      {
        if( cells[y][0] != null)
        {
          if( cells[y][0].getVisible())
          {
            // Each line sits at the zoomed bottom of the row's first cell and spans the full
            // width.
            g.drawLine( ins.left, g.env.zoomValue( cells[y][0].getBottom()),
                        ins.right, g.env.zoomValue( cells[y][0].getBottom()));
          }
        }
      }
    }
  }

  public void paintStroked( ICGraphics g, ICInsets ins)
  {
    super.paintStroked( g, ins);
    if( layoutGrid != null)
    {
      // Type and direction are set to ROW only to compute row stripes and are then put back, so
      // the layout used for normal painting is unchanged.
      int saveType = layoutGrid.type;
      int saveDirection = layoutGrid.direction;
      layoutGrid.type = ROW;
      layoutGrid.direction = ROW;
      layoutGrid.init( cells);
      ICInsets[][] stripes = layoutGrid.getLayoutedBounds( ins);
      for( int y = 0; y < stripes.length; y++)
      {
        for( int x = 0; x < stripes[y].length; x++)
        {
          if( stripes[y][x] != null)
          {
            g.drawRect( stripes[y][x]);
          }
        }
      }
      layoutGrid.type = saveType;
      layoutGrid.direction = saveDirection;
    }
  }
  

	public void paintSelection( ICGraphics g, ICInsets ins)
  {
    if( getVisible() == false)
    {
      return;
    }
    if( selection == -1)
    {
      return;
    }
    // Selection 0 frames the whole grid, and CELL lets the chosen cell paint its own selection.
    // Any other value draws nothing.
    switch( selection)
    {
      case 0 :
        super.paintSelection( g, ins);
        break;
      case CELL   :
        // Indexes are checked against both bounds before the cell paints its own selection.
        if( selectionIndexRow >= 0 && selectionIndexCol >= 0 &&
            cells.length > selectionIndexRow &&
            cells[selectionIndexRow].length > selectionIndexCol)
        {
          if( cells[selectionIndexRow][selectionIndexCol] != null)
          {
            cells[selectionIndexRow][selectionIndexCol].paintSelection( g);
          }
        }
        break;
    }
  }


  //---------------------------------
  // layout grid
  //---------------------------------
  protected void updatePreferredSize()
  {
    // Recomputed only while either preferred dimension is unset or non-positive.
    if( extPreferred.cx <= 0 || extPreferred.cy <= 0)
    {
      // Example: a layout preferred size of 100 by 40 with padX 4 and padY 2 becomes 108 by 44,
      // because padding is added on both sides.
      super.updatePreferredSize();
      layoutGrid.init( cells);
      extPreferred.set( layoutGrid.getPreferredSize());
      extPreferred.cx = extPreferred.cx + padX * 2;
      extPreferred.cy = extPreferred.cy + padY * 2;
    }
  }

  public void invalidate()
  {
    // Every non-null cell is invalidated, then the grid itself.
    for( int y = 0; y < cells.length; y++)
    {
      for( int x = 0; x < cells[y].length; x++)
      {
        if( cells[y][x] != null)
        {
          cells[y][x].invalidate();
        }
      }
    }
    super.invalidate();
  }

  protected void revalidate()
  {
    if( getVisible() == false)
    {
      return;
    }
    // The order is font zoom and resolution, the prepareGrid hook (empty here), each cell, then
    // the grid's base revalidation.
    shapeFont.setZoom( envGfx.zoom);
    shapeFont.setResolution( envGfx.getResolution());
    prepareGrid();

    for( int y = 0; y < cells.length; y++)
    {
      for( int x = 0; x < cells[y].length; x++)
      {
        if( cells[y][x] != null)
        {
          cells[y][x].revalidate();
        }
      }
    }
    super.revalidate();
  }

  protected void layout( ICInsets ins)
  {
    if( getVisible() == false)
    {
      return;
    }
    // Re-initialised with the current cells every time, so a resized grid is laid out with its new
    // array.
    layoutGrid.init( cells);
    super.layout( ins);
  }


  //---------------------------------
  // grid management
  //---------------------------------
  protected void createGrid( int cols, int rows)
  {
    // Shrinking drops the cells outside the new bounds. An empty or null old grid takes the fresh
    // path below.
    ICAbstractShape[][] save = cells;
    // Every row of the new array is already allocated; old cells are copied where both the row and
    // the column exist.
    cells = new ICAbstractShape[rows][cols];

    if( save != null && save.length > 0)
    {
      for( int r = 0; r < rows; r++)
      {
        if( save.length > r)
        {
          for( int c = 0; c < cols; c++)
          {
            // Old rows may be shorter than cols. createGridCell fills only slots that are still
            // null, so copied cells are kept. Example: a 2 by 2 grid grown to 3 columns keeps
            // columns 0 and 1 and adds labels in column 2.
            if( save[r].length > c)
            {
              cells[r][c] = save[r][c];
            }
			      createGridCell( c, r);
          }
        }
        else
        {
          for( int c = 0; c < cols; c++)
          {
			      createGridCell( c, r);
          }
        }
      }
    }
    else
    {
      for( int r = 0; r < rows; r++)
      {
        cells[r] = new ICAbstractShape[cols];
        for( int c = 0; c < cols; c++)
        {
          createGridCell( c, r);
        }
      }
    }
  }

  protected void createGridCell( int col, int row)
  {
    // An existing cell is never replaced; new cells are labels in the grid's container and layer.
    if( cells[row][col] == null)
    {
      cells[row][col] = new ICShapeLabel( shapeContainer, shapeLayer);
    }
  }
  
  /**
   * Does nothing here; revalidate calls it before revalidating the cells.
   */
  protected void prepareGrid()
  {
  }

  //---------------------------------
  // maintain property states
  //---------------------------------
  /**
  * Instances using this method should make sure that
  * 1. the shapes are created
  * 2. the shapes share the same LayerShape with the owner
  */
  public void registerToShapeLayer( ICShapeLayer layerShape)
  {
    super.registerToShapeLayer( layerShape);
    // Each non-null cell is registered with the same layer after the grid.
    for( int cy = 0; cy < cells.length; cy++)
    {
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] != null)
        {
          cells[cy][cx].registerToShapeLayer( layerShape);
        }
      }
    }
  }

 	protected void storeSelection()
	{
    for( int cy = 0; cy < cells.length; cy++)
    {
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] != null)
        {
          cells[cy][cx].storeSelection();
        }
      }
    }
	  super.storeSelection();
	  // Row is pushed after the base state, then column. restoreSelection must therefore pop
	  // column, then row, before the base pops its own state.
	  storedSel.push( selectionIndexRow);
	  storedSel.push( selectionIndexCol);
	}
	
  protected void restoreSelection( boolean discard)
  {
    for( int cy = 0; cy < cells.length; cy++)
    {
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] != null)
        {
          cells[cy][cx].restoreSelection( discard);
        }
      }
    }

	  // With discard true the saved indexes are not read here, but the cells and the base still
	  // receive the flag.
	  if( discard == false)
	  {
      selectionIndexCol = storedSel.pop();
      selectionIndexRow = storedSel.pop();
    }
    super.restoreSelection( discard);
  }


  //---------------------------------
  // selection functionality
  //---------------------------------
  protected boolean isHitShape( int x, int y)
  {
    if( getVisible() == false)
    {
      return false;
    }
    if( insShape.contains( x, y) == false)
    {
      return false;
    }
    // cells
    if( selectableCells) for( int cy = 0; cy < cells.length; cy++)
    {
      // The break leaves only this column loop, so the rows below are still scanned and a later
      // hit replaces the recorded indexes.
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] == null)
        {
          continue;
        }
        if( cells[cy][cx].isHit( x, y))
        {
          selectionIndexRow = cy;
          selectionIndexCol = cx;
          break;
        }
      }
    }
    boolean hitCell = false;
    if( selectableCells)
    {
      // Indexes other than -1 mean CELL; otherwise the grid itself is selected with 0.
      if( selectionIndexRow != -1 && selectionIndexCol != -1)
      {
        selection = CELL;
        hitCell = true;
      }
    }
    // not hit cell
    if( hitCell == false)
    {
      selection = 0;
      hitCell = true;
    }
    // fire event
    if( selection != selectionOld)
    {
      // A shape event with id 0 goes out only when the selection value differs from selectionOld.
      fireShapeEvent( new ICShapeEvent( this, 0));
    }
    // Any point inside a visible shape counts as a hit, whether or not a cell was hit.
    return true;
  }

  //---------------------------------
  // tooltip
  //---------------------------------
  protected String getTooltipText( int x, int y)
  {
    return super.getTooltipText( x, y);
  }

  protected String getTooltipText( int index1, int index2, int x, int y)
  {
    // index1 is the row and index2 the column.
    ICAbstractShape cell = cells[index1][index2];
    return cell.getTooltipText( x, y);
  }

  //---------------------------------
  // mouse handling
  //---------------------------------
  public void processMouseEvent( ICGfxMouseEvent event)
  {
    // Every non-null cell sees the event before the grid handles it.
    for( int cy = 0; cy < cells.length; cy++)
    {
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] == null)
        {
          continue;
        }
        cells[cy][cx].processMouseEvent( event);
      }
    }
    switch( event.id())
    {
      case 502 :
        if( tracking != -1)
        {
          // For id 502 with tracking other than -1 or 0, the layout is switched to ROW type and
          // direction.
          if( tracking != 0)
          {
            layoutGrid.type = ROW;
            layoutGrid.direction = ROW;
          }
        }

        break;
    }
    super.processMouseEvent( event);
  }

  public void processMouseMotionEvent( ICGfxMouseEvent event)
  {
    for( int cy = 0; cy < cells.length; cy++)
    {
      for( int cx = 0; cx < cells[cy].length; cx++)
      {
        if( cells[cy][cx] == null)
        {
          continue;
        }
        cells[cy][cx].processMouseMotionEvent( event);
      }
    }
    super.processMouseMotionEvent( event);
  }

 	//---------------------------------
	// undo
	//---------------------------------
	public void storeUndo( ObjectOutputStream os)
	throws IOException
	{
		super.storeUndo( os);
		// Written after the base record as horizontal, vertical and outline, then the font, and
		// restoreUndo reads them in the same order. Cells, pads and text format are not part of
		// this record.
		os.writeBoolean( hasBorderHorizontal);
		os.writeBoolean( hasBorderVertical);
		os.writeBoolean( hasBorderOutline);
		shapeFont.storeUndo( os);
	}
	
	public void restoreUndo( ObjectInputStream os)
	throws ClassNotFoundException, IOException
	{
		super.restoreUndo( os);
		hasBorderHorizontal = os.readBoolean();
		hasBorderVertical = os.readBoolean();
		hasBorderOutline = os.readBoolean();
		shapeFont.restoreUndo( os);
	}

}
