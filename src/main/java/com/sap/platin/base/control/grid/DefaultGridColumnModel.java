/*
 * Keeps an ordered list of grid columns and tells registered GridColumnModelListeners when columns
 * are added, removed, moved or resized. Each added column gets this model as a property listener,
 * so width-related changes reach propertyChange, which clears the cached total width and reports a
 * margin change. The total width is cached lazily: mutations set it to -1 and getTotalColumnWidth
 * rebuilds it on demand. Positions and hit tests are computed by summing column widths from the
 * left edge.
 */
package com.sap.platin.base.control.grid;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

/**
 * The DefaultGridColumnModel is the default implementation for the interface GridColumnModel
 */

public class DefaultGridColumnModel implements GridColumnModel, PropertyChangeListener {

  /**
   * List order is display order; every index passed to or reported by listeners refers to this
   * list.
   */
  protected ArrayList<GridColumn> gridColumns;
  protected EventListenerList listenerList = new EventListenerList();

  // Total column width - -1 indicates that cache must be recalculated
  private int totalColumnWidth;

  public DefaultGridColumnModel() {
    gridColumns = new ArrayList<GridColumn>();
  }
  

  /**
   * Appends column to the end of the internal list of GridColumns
   */
  @Override
  public void addColumn(GridColumn column) {
    if (column == null) {
      throw new IllegalArgumentException("Object is null");
    }

    // The model subscribes to each added column so later width changes invalidate the cached
    // total; the event reports the new last index.
    gridColumns.add(column);
    column.addPropertyChangeListener(this);
    invalidateWidthCache();
    fireColumnAdded(new GridColumnModelEvent(this, getColumnCount() - 1, getColumnCount() - 1));
  }


  protected void fireColumnAdded(GridColumnModelEvent e) {
    // The listener array holds (type, listener) pairs, so the loop steps by two from the end and
    // notifies listeners in reverse order of registration.
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridColumnModelListener.class) {
        ((GridColumnModelListener)listeners[i + 1]).columnAdded(e);
      }
    }
  }
  
  /**
   * Fire func for GridColumnModelListener
   */
  protected void fireColumnsMoved(int from, int to, int dest) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridColumnModelListener.class) {
        ((GridColumnModelListener)listeners[i + 1]).columnsMoved(from, to, dest);
      }
    }
  }

  /**
   * Fire func for GridColumnModelListener
   */
  protected void fireColumnRemoved(GridColumnModelEvent e) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridColumnModelListener.class) {
        ((GridColumnModelListener)listeners[i + 1]).columnRemoved(e);
      }
    }
  }

  /**
   * Fire func for GridColumnModelListener
   */
  protected void fireColumnMarginChanged(GridColumnModelEvent e) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridColumnModelListener.class) {
        ((GridColumnModelListener)listeners[i + 1]).columnMarginChanged(e);
      }
    }
  }


  /**
   * Add GridColumnModelListener
   */
  @Override
  public void addColumnModelListener(GridColumnModelListener listener) {
    listenerList.add(GridColumnModelListener.class, listener);
  }

  /**
   * Returns GridColumn at specified index
   */
  @Override
  public GridColumn getColumn(int index) {
    return gridColumns.get(index);
  }


  /**
   * Returns the number of columns in the column model
   */
  @Override
  public int getColumnCount() {
    return gridColumns.size();
  }

  /**
   * Determines the column index for the column containing position &quot;x&quot;
   */
  @Override
  public int getColumnIndex(int x) {
    // Subtracts widths until x falls inside a column; with widths 50 and 30, x=60 gives 1, while
    // x=80 lands exactly past the last column and gives -1.
    if (x < 0) return -1;

    int column;
    int cc = getColumnCount();
    for (column = 0; column < cc; column++) {
      x -= getColumn(column).getWidth();
      if (x < 0)return column;
    }
    return -1;
  }

  /**
   * Calculates left position of column
   */
  @Override
  public int getColumnPosition(int index) {
    // Sums the widths of all columns left of index; with widths 50 and 30, index 2 gives 80.
    int pos = 0;
    for (int i = 0; i < index; i++)pos += getColumn(i).getWidth();
    return pos;
  }

  /**
   * Returns an iterator for all GridColumns in column model.
   */
  @Override
  public Iterator<GridColumn> getColumns() {
    return gridColumns.iterator();
  }

  /**
   * Returns total width of all GridColumns in column model.
   * @return total width of all GridColumns
   */
  @Override
  public int getTotalColumnWidth() {
    // A value of -1 marks the cache stale after any add, remove or width change.
    if (totalColumnWidth == -1) {
      recalcWidthCache();
    }
    return totalColumnWidth;
  }

  /**
   * Removes column from the list of columns of the model.
   */
  @Override
  public void removeColumn(GridColumn column) {
    // A column not in the list is ignored: no listener is removed and no event fires.
    int columnIndex = gridColumns.indexOf(column);

    if (columnIndex != -1) {
      column.removePropertyChangeListener(this);
      gridColumns.remove(columnIndex);
      invalidateWidthCache();
      fireColumnRemoved(new GridColumnModelEvent(this, columnIndex, columnIndex));
    }
  }

  /**
   * Remove GridColumnModelListener
   */
  @Override
  public void removeColumnModelListener(GridColumnModelListener l) {
    listenerList.remove(GridColumnModelListener.class, l);
  }


  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    String name = evt.getPropertyName();
    // Only the two width properties affect the layout; the event carries the column's current
    // index, or -1 if it is no longer in the list.
    if (name == "columnWith" ||
        name == "prefWidth") {
      invalidateWidthCache();
      int colIdx = gridColumns.indexOf((GridColumn) evt.getSource()); 
      fireColumnMarginChanged(new GridColumnModelEvent(this, colIdx, colIdx));   
    }
  }

  private void invalidateWidthCache() {
    totalColumnWidth = -1;
  }

  private void recalcWidthCache() {
    totalColumnWidth = 0;
    for (GridColumn column : gridColumns) {
      totalColumnWidth += column.getWidth();
    }
  }

  @Override
  public void addColumn(int index, GridColumn column) {
    if (column == null) {
      throw new IllegalArgumentException("Object is null");
    }

    // An index outside 0 to getColumnCount() makes ArrayList throw before the column is subscribed
    // or any event fires.
    gridColumns.add(index, column);
    column.addPropertyChangeListener(this);
    invalidateWidthCache();
    fireColumnAdded(new GridColumnModelEvent(this, index, index));
  }

  @Override
  public GridColumn removeColumn(int index) {
    // An invalid index throws here, so the listener and cache are left untouched.
    GridColumn column = gridColumns.remove(index);
    column.removePropertyChangeListener(this);
    invalidateWidthCache();
    fireColumnRemoved(new GridColumnModelEvent(this, index, index));
    return column;
  }

  @Override
  public void moveColumns(int fromCol, int toCol, int destCol) {

    // Nothing to do
    if (fromCol == destCol) return;

    // Moves the block fromCol..toCol so its first column ends at destCol; with A B C D E, moving
    // 0..1 to 3 gives C D E A B, and moving 3..4 to 0 gives D E A B C.
    int length = toCol - fromCol + 1;
    boolean right = (destCol > fromCol);

    for (int i = 0; i < length; i++) {
      gridColumns.add(
          (right ?
           (destCol + length - 1) :
           destCol + i),
          gridColumns.remove(right ? fromCol : fromCol + i));
    }

    // Listeners get one event after the whole block has moved, carrying the original arguments.
    fireColumnsMoved(fromCol, toCol, destCol);
  }
}
