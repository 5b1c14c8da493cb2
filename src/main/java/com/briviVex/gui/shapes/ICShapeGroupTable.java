package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICInsets;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 <code>public class ICShapeGroupTable extends ICShapeGroup</code>
 <p><b>ZH:</b><br> Die <code>ICShapeGroupTable</code> Klasse enthaelt <code>ICShapeTable</code>
 Objekte, die sich eine gemeinsame vertikale ScrollBar teilen.
 <p><b>EN:</b><br> The <code>ICShapeGroupTable</code> class contains <code>ICShapeTable</code>
 objects which share one vertical scroll bar.
 */
public class ICShapeGroupTable extends ICShapeGroup implements AdjustmentListener
{
 /**
  <b>ZH:</b><br> Der Layout Manager der <code>ICShapeGroupTable</code>, der die Tabellen anordnet.
  <p><b>EN:</b><br> The layout manager of the <code>ICShapeGroupTable</code> which arranges the tables.
  */
 protected ICLayoutShapeGroupTable layoutGroupTable;
 /**
  <b>ZH:</b><br> Die gemeinsame vertikale ScrollBar.
  <p><b>EN:</b><br> The shared vertical scroll bar.
  */
 protected JScrollBar scrollVertical;
 /**
  <b>ZH:</b><br> Die Ausrichtung der vertikalen ScrollBar. Bei 1 beginnt sie unterhalb von
  Titel und Spaltenkoepfen.
  <p><b>EN:</b><br> The alignment of the vertical scroll bar. With 1 it starts below the
  title and the column headers.
  */
 protected int alignScrollVertical = 1;
 /**
  <b>ZH:</b><br> Die Ausrichtung der horizontalen ScrollBar.
  <p><b>EN:</b><br> The alignment of the horizontal scroll bar.
  */
 protected int alignScrollHorizontal = 1;
 /**
  <b>ZH:</b><br> Gesetzt, waehrend die Werte der ScrollBar vom Programm aktualisiert werden;
  Ereignisse werden dann ignoriert.
  <p><b>EN:</b><br> Set while the scroll bar values are updated by the program; events are
  ignored meanwhile.
  */
 protected boolean scrollVerticalUpdate;
 /**
  <b>ZH:</b><br> Dieser Konstruktor initialisiert <code>this</code> als eine
  <code>ICShapeGroupTable</code> Komponente.
  @param container Der Eigner von <code>this</code>.
  @param shapeLayer Die Ebene, auf der <code>this</code> dargestellt wird.
  <p><b>EN:</b><br> This constructor initializes <code>this</code> as an
  <code>ICShapeGroupTable</code> component.
  @param container The owner of <code>this</code>.
  @param shapeLayer The layer on which <code>this</code> is displayed.
  */
 public ICShapeGroupTable(ICShapeContainer container,ICShapeLayer shapeLayer)
  {
   /* parent */
   super(container,shapeLayer);
   /* stroke color */
   stroke.colorIndex = -2;
   /* paint color */
   paint.colorIndex = -2;
   /* init layout at begin */
   shapeLayout = new ICLayoutShapeGroupTable(envGfx);
   /* not needed */
   layoutBorder = null;
   /* remember the locale layout */
   layoutGroupTable = (ICLayoutShapeGroupTable)shapeLayout;
   /* created */
   scrollVertical = new JScrollBar(JScrollBar.VERTICAL,0,250,0,500);
   /* one increment steps */
   scrollVertical.setUnitIncrement(1);
   /* adjustment listener */
   scrollVertical.addAdjustmentListener(this);
  }
 /**
  * These accessors read and write the layout fields directly and trigger no revalidation.
  */
 public int getVisibleRows()
  {
   /* forward to table layout */
   return(layoutGroupTable.visibleRows);
  }
 public void setVisibleRows(int rows)
  {
   /* forward to table layout */
   layoutGroupTable.visibleRows = rows;
  }
 public int getActualRow()
  {
   /* forward to table layout */
   return(layoutGroupTable.actualRow);
  }
 public void setActualRow(int row)
  {
   /* forward to table layout */
   layoutGroupTable.actualRow = row;
  }
 /**
  * Region and position are -1 because layoutBorder is null here, so the parent skips the border
  * layout.
  */
 public void addShape(ICAbstractShape absShape)
  {
   /* parent */
   super.addShape(absShape,-1,-1);
   /* shape is a table-shape ? */
   if (absShape instanceof ICShapeTable)
    {
     // The group keeps the smallest non-negative visible-row count, and the new table is cut to
     // it. Example: group 10, table 6 makes both 6, and a later table with 8 becomes 6. A negative
     // count changes nothing.
     ICShapeTable shapeTable = (ICShapeTable)absShape;
     /* layout cell */
     layoutGroupTable.add(shapeTable,shapeTable.layoutTable);
     /* table has visible rows ? */
     if (shapeTable.layoutTable.visibleRows >= 0)
      {
       /* layout visible rows valid ? */
       if (layoutGroupTable.visibleRows >= 0)
        /* get smaller values */
        layoutGroupTable.visibleRows = Math.min(layoutGroupTable.visibleRows,shapeTable.layoutTable.visibleRows);
       else
        /* only one table */
        layoutGroupTable.visibleRows = shapeTable.layoutTable.visibleRows;
       /* set min visible row count */
       shapeTable.layoutTable.visibleRows = layoutGroupTable.visibleRows;
      }
     /* adjustment listener for every table */
     shapeTable.addAdjustmentListener(this);
    }
  }
 /**
  * The listener is detached and the scroll bars hidden before the parent drops the shape, so a
  * removed table stops driving this group.
  */
 public void removeShape(ICAbstractShape absShape)
  {
   /* shape is a table */
   if (absShape instanceof ICShapeTable)
    {
     ICShapeTable shapeTable = (ICShapeTable)absShape;
     /* not listen for events anymore */
     shapeTable.removeAdjustmentListener(this);
     /* make scrollbars invisible */
     shapeTable.setScrollVerticalVisible(false);
     shapeTable.setScrollHorizontalVisible(false);
    }
   /* parent */
   super.removeShape(absShape);
  }
 /**
  * Scroll bars are hidden while the tables are still in the list, and the table layout is cleared
  * before the parent empties the list.
  */
 public void removeAll()
  {
   /* remove all shapes */
   for (int index = listShapes.getSize() - 1; index >= 0; index--)
    {
     /* table shape ? */
     if (listShapes.getAt(index) instanceof ICShapeTable)
      {
       ICShapeTable shapeTable = (ICShapeTable)listShapes.getAt(index);
       /* hide scrollbars */
       shapeTable.setScrollVerticalVisible(false);
       shapeTable.setScrollHorizontalVisible(false);
      }
    }
   /* let layout know */
   if (layoutGroupTable != null)
    layoutGroupTable.removeAll();
   /* parent */
   super.removeAll();
  }
 /* preferred size including the shared vertical scroll bar */
 public void updatePreferredSize()
  {
   /* valid extent ? */
   if (extPreferred.cx <= 0 || extPreferred.cy <= 0)
    {
     /* get maximum of shape sizes */
     extPreferred.set(layoutGroupTable.getPreferredSize());
     /* account the scroll vertical */
     if (scrollVertical.isVisible() && !shapeContainer.isPreviewPrint())
      extPreferred.cx += envGfx.toLog(17);
     /* account the pads */
     extPreferred.cx += padX * 2;
     // When the shared bar is shown and this is not a print preview, the width includes toLog(17)
     // for it. Unlike the parent, the width is not clamped to maxBounds.
     extPreferred.cy += padY * 2;
     /* account the border */
     if (stroke.isVisible())
      {
       extPreferred.cx += (padBorder * 2);
       extPreferred.cy += (padBorder * 2);
      }
    }
  }
 /* revalidates the tables and decides whether the shared scroll bar is visible */
 protected void revalidate()
  {
   /* Given Visiblity */
   if (!getVisible())
    return;
   /* count of max. rows */
   int rows = 0;
   /* SHAPES */
   for (int index = listShapes.getSize() - 1; index >= 0; index--)
    {
     /* shape is table ? */
     if (listShapes.getAt(index) instanceof ICShapeTable)
      {
       // Tables in auto layout lose their own vertical scrolling; all others keep it.
       ICShapeTable shapeTable = (ICShapeTable)listShapes.getAt(index);
       /* table is in layout auto mode ? */
       if (shapeTable.getLayoutAuto())
        shapeTable.setAllowScrollVertical(false);
       else
        shapeTable.setAllowScrollVertical(true);
       /* revalidate table */
       listShapes.getAt(index).revalidate();
      }
    }
   /* visible rows limited ? */
   if (layoutGroupTable.visibleRows > 0 && !shapeContainer.isPreviewPrint())
    {
     /* get max. count of rows */
     for (int index = listShapes.getSize() - 1; index >= 0; index--)
      /* if table shape */
      if (listShapes.getAt(index) instanceof ICShapeTable)
       /* max. count of rows */
       rows = Math.max(rows,((ICShapeTable)listShapes.getAt(index)).cells.length);
     /* do not process events */
     scrollVerticalUpdate = true;
     /* up to date */
     scrollVertical.setValues(layoutGroupTable.actualRow,layoutGroupTable.visibleRows,0,rows);
     /* events allowed again */
     scrollVerticalUpdate = false;
     /* make visible */
     setScrollVerticalVisible(true);
    }
   /* not limited */
   else
    /* make invisible */
    setScrollVerticalVisible(false);
   /* parent */
   super.revalidate();
   /* visible rows limited ? */
   if (layoutGroupTable.visibleRows > 0 && !shapeContainer.isPreviewPrint())
    {
     // After the parent revalidates, each non-auto table's own bar copies the group's row, extent
     // and range. The flag is set around setValues so the change raises no sync.
     int index;
     /* for all shapes */
     for (index = listShapes.getSize() - 1; index >= 0; index--)
      {
       /* if table shape */
       if (listShapes.getAt(index) instanceof ICShapeTable)
        {
         ICShapeTable shapeTable = (ICShapeTable)listShapes.getAt(index);
         /* if no table auto layout */
         if (!shapeTable.getLayoutAuto())
          {
           /* do not process events */
           shapeTable.scrollVerticalUpdate = true;
           /* up to date,copy of group values */
           shapeTable.scrollVertical.setValues(
            layoutGroupTable.actualRow,
            layoutGroupTable.visibleRows,
            0,rows);
           /* events allowed again */
           shapeTable.scrollVerticalUpdate = false;
          }
        }
      }
    }
  }
 /**
  * Room for the bar is taken before layout and given back afterwards in reverse order, so the
  * caller's shapeSize ends unchanged.
  */
 protected void layout(ICInsets shapeSize)
  {
   /* show.hide */
   if (!getVisible())
    return;
   /* account the pad size */
   shapeSize.deflate(padX,padY);
   /* account the border */
   if (stroke.isVisible())
    shapeSize.deflate(padBorder,padBorder);
   /* room for the scroll vertical */
   if (scrollVertical.isVisible() && !shapeContainer.isPreviewPrint())
    shapeSize.right -= envGfx.toLog(17);
   /* layout items */
   layoutGroupTable.layout(shapeSize);
   /* visible and not preview print ? */
   if (scrollVertical.isVisible() && !shapeContainer.isPreviewPrint())
    {
     /* log dimensions */
     int metaDY = 0;
     /* offset below title and column headers */
     switch (alignScrollVertical)
      {
       // Alignment 1 starts the bar below the tallest title and column headers. Any other value
       // starts it at the top.
       case 1:
        metaDY = layoutGroupTable.extMaxTitle.cy + layoutGroupTable.extMaxHeaderCols.cy;
        break;
      }
     /* synchronize with table layout */
     scrollVertical.setBounds(
      envGfx.toDev(shapeSize.right) + 1,
      envGfx.toDev(shapeSize.top + metaDY),
      16,
      envGfx.toDev(shapeSize.getHeight() - metaDY) + 1);
    }
   /* restore room of the scroll vertical */
   if (scrollVertical.isVisible() && !shapeContainer.isPreviewPrint())
    shapeSize.right += envGfx.toLog(17);
   /* account the border */
   if (stroke.isVisible())
    shapeSize.inflate(padBorder,padBorder);
   /* account the pad size */
   shapeSize.inflate(padX,padY);
  }
 /**
  * The bar is added to the container when shown and removed when hidden, so it only takes part in
  * the container while visible.
  */
 protected void setScrollVerticalVisible(boolean visible)
  {
   /* set visibility */
   scrollVertical.setVisible(visible);
   /* make visible */
   if (visible)
    shapeContainer.add(scrollVertical);
   else
    /* hide */
    shapeContainer.remove(scrollVertical);
  }
 public void processMouseEvent(ICGfxMouseEvent mouseEvent)
  {
   /* parent processing */
   super.processMouseEvent(mouseEvent);
  }
 /**
  * The row range comes from the longest table. Events are taken only from a visible bar, outside
  * programmatic updates, and once dragging ends.
  */
 public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent)
  {
   // Clamp example: 40 rows with 10 visible turns a value of 35 into row 30. 5 rows with 10
   // visible gives row 0.
   int index;
   /* maximum count of rows */
   int rows = 0;
   /* SHAPES */
   for (index = listShapes.getSize() - 1; index >= 0; index--)
    {
     /* shape is table ? */
     if (listShapes.getAt(index) instanceof ICShapeTable)
      /* maximum count of rows */
      rows = Math.max(rows,((ICShapeTable)listShapes.getAt(index)).cells.length);
    }
   /* adjustment from group scroll vertical ? sb visible ? */
   if (adjustmentEvent.getSource() == scrollVertical && scrollVertical.isVisible() && !scrollVerticalUpdate && !scrollVertical.getValueIsAdjusting())
    {
     /* group exists ? */
     if (layoutGroupTable != null)
      {
       /* cut new value */
       layoutGroupTable.actualRow = Math.max(0,
        Math.min(rows - layoutGroupTable.visibleRows,
         adjustmentEvent.getValue()
        )
       );
       /* synchronize all shapes */
       for (index = listShapes.getSize() - 1; index >= 0; index--)
        /* if table shape */
        if (listShapes.getAt(index) instanceof ICShapeTable)
         /* update actual row of the other tables */
         ( (ICShapeTable) listShapes.getAt(index)).layoutTable.actualRow = layoutGroupTable.actualRow;
      }
     /* hierarchic from shell */
     shapeContainer.invalidate();
     // The container is invalidated, then revalidated, then repainted, so the new actualRow is
     // laid out before it is drawn.
     shapeContainer.revalidate();
     shapeContainer.repaint();
    }
   /* adjustment from the scroll vertical of a table without auto layout ? */
   for (index = listShapes.getSize() - 1; index >= 0; index--)
    if (listShapes.getAt(index) instanceof ICShapeTable)
     {
      /* shape to table */
      ICShapeTable shapeTable = (ICShapeTable)listShapes.getAt(index);
      /* if event ok */
      if (!shapeTable.getLayoutAuto() && adjustmentEvent.getSource() == shapeTable.scrollVertical && shapeTable.scrollVertical.isVisible() && !shapeTable.scrollVerticalUpdate && !shapeTable.scrollVertical.getValueIsAdjusting())
       {
        /* group exists ? */
        if (layoutGroupTable != null)
         {
          /* cut new value */
          layoutGroupTable.actualRow = Math.max(0,
           Math.min(rows - layoutGroupTable.visibleRows,
            adjustmentEvent.getValue()
           )
          );
          /* synchronize all shapes */
          for (int index2 = listShapes.getSize() - 1; index2 >= 0; index2--)
           /* if table shape */
           if (listShapes.getAt(index2) instanceof ICShapeTable)
            /* update actual row of the other tables */
            ( (ICShapeTable) listShapes.getAt(index2)).layoutTable.actualRow = layoutGroupTable.actualRow;
         }
        /* hierarchic from shell */
        shapeContainer.invalidate();
        // A scroll on a non-auto table's own bar syncs all tables through the group row, just as
        // the shared bar does.
        shapeContainer.revalidate();
        shapeContainer.repaint();
       }
     }
  }
}
