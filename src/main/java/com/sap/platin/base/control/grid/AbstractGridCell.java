package com.sap.platin.base.control.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

/**
 * Base for grid cells acting as both renderer and editor; listener lists come from
 * AbstractCellEditor and table calls are mapped to grid coordinates.
 */
public abstract class AbstractGridCell extends AbstractCellEditor implements GridCell {

  /**
   * One border shared by every cell. Each setup call resets and reconfigures this same object
   * before assigning it, so it reflects only the most recent setup.
   */
  protected static GridCellBorder mCellRendererBorder = new GridCellBorder();
  protected static GridCellBorder mCellEditorBorder = new GridCellBorder();
  /**
   * A single instance shared by every component passed to setupEditorMouseListener.
   */
  private EditorMouseListener editorListener = new EditorMouseListener();

  /**
   * Registers a listener for grid cell editor notifications.
   */
  @Override
  public void addGridCellEditorListener(GridCellEditorListener l) {
    listenerList.add(GridCellEditorListener.class, l);
  }
  
  /**
   * Unregisters a listener for grid cell editor notifications.
   */
  @Override
  public void removeGridCellEditorListener(GridCellEditorListener l) {
    listenerList.remove(GridCellEditorListener.class, l);
  }

  /**
   * Notifies listeners that the content of the grid cell was modified.
   */
  protected void fireCellContentModified() {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores class/listener pairs, so this walks them backwards; the most
    // recently added listener is notified first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridCellEditorListener.class) {
        ((GridCellEditorListener)listeners[i + 1]).cellContentModified(new ChangeEvent(this));
      }
    }
  }

  protected void fireCellButtonClicked(ActionEvent e) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridCellEditorListener.class) {
        ((GridCellEditorListener)listeners[i + 1]).cellButtonClicked(e);
      }
    }
  }

  protected void fireCellEditorDblClicked(MouseEvent e) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridCellEditorListener.class) {
        ((GridCellEditorListener)listeners[i + 1]).cellEditorDblClicked(e);
      }
    }
  }

  protected void fireCellEditorContextMenu(MouseEvent e) {
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridCellEditorListener.class) {
        ((GridCellEditorListener)listeners[i + 1]).cellEditorContextMenu(e);
      }
    }
  }

  public void setupEditorMouseListener(Component c) {
    c.addMouseListener(editorListener);
  }

  private class EditorMouseListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent e) {
      // The popup trigger is checked on both press and release because platforms differ on which
      // one carries it. A double click is reported only when the press is not also a popup
      // trigger.
      if (e.isPopupTrigger())
        fireCellEditorContextMenu(e);
      else if (e.getClickCount() == 2)
        fireCellEditorDblClicked(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger())
            fireCellEditorContextMenu(e);
    }
  }

  /** Helper for renderers/editors */
  protected static void setupRendererBorder(JComponent c, Grid table, GridCellStyle style,
                                                boolean isFocusable, boolean isFocused) {
    setupBorder(mCellRendererBorder, table, style, isFocusable, isFocused, false);
    c.setBorder(mCellRendererBorder);
  }

  protected static void setupEditorBorder(JComponent c, Grid table, GridCellStyle style,
                                                boolean isFocusable, boolean isFocused) {
    setupBorder(mCellEditorBorder, table, style, isFocusable, isFocused, true);
    c.setBorder(mCellEditorBorder);
  }

  /**
   * Utility method to return the background for this cell.
   * @return the color to be used as background
   */
  public static Color getBackground(Grid table, GridCellStyle style, boolean isFocused,
                                    boolean isSelected, boolean isCurrent) {
    // first check focus
    Color background;

    // Precedence is focus, then selection or current cell, then the style's background color.
    if (isFocused)
      background = table.getFocusBackground();
    else// then selection and finally style
      if (isSelected || isCurrent)
        background = table.getSelectionBackground();
      else
        background = table.getStyleColor(style.getBackgroundColor());
    return background;
  }

  /**
   * Utility method to return the contrast color of current cell depending
   * on the background color
   * @param foreground the current foreground color
   * @param background the current background color
   * @return the color to be used as foreground
   */
  public static Color getContrastForeground(Color foreground, Color background) {
    // Same foreground as background - we try to have a contrast
    if (foreground.equals(background)) {
      // Weighted brightness with integer math. Example: gray (128,128,128) gives 128, so black;
      // pure red (255,0,0) gives 76, so white. This applies only when both colors are equal; any
      // other foreground is returned unchanged.
      int yiq = ((background.getRed()*299)+(background.getGreen()*587)+(background.getBlue()*114))/1000;
      return (yiq >= 128) ? Color.black : Color.white;
    }
    return foreground;
  }

  /**
   * Setup the standard border for renderers and editors.
   * Sides: 1 = top, 2 = left, 3 = bottom, 4 = right.
   */
  private static void setupBorder(GridCellBorder border, Grid table, GridCellStyle style,
                                  boolean isFocusable, boolean isFocused, boolean editMode) {
    // first init new border
    border.resetCustomBorder();
    // The margin is cleared so edit mode never inherits a style margin left from an earlier call
    // on the shared border.
    border.setMargin(0, 0, 0, 0);
    border.setFocusable(isFocusable);
    border.setGridLineColor(table.getGridColor());
    border.setGridLineVisible(1, style.isBorderVisible(1));
    border.setGridLineVisible(2, style.isBorderVisible(2));
    border.setGridLineVisible(3, style.isBorderVisible(3));
    border.setGridLineVisible(4, style.isBorderVisible(4));

    // We can handle only border in view mode
    if (!editMode)
    {
      Color cBorder = style.getBorderColor(3);
      // A null color leaves that side without a custom border; resetCustomBorder above has already
      // cleared earlier ones.
      if (cBorder != null)
        border.setCustomBorder(3, true, cBorder);
      cBorder = style.getBorderColor(1);
      if (cBorder != null)
        border.setCustomBorder(1, true, cBorder);
      cBorder = style.getBorderColor(2);
      if (cBorder != null)
        border.setCustomBorder(2, true, cBorder);
      cBorder = style.getBorderColor(4);
      if (cBorder != null)
        border.setCustomBorder(4, true, cBorder);

      int topMargin = style.getCellMargin(1);
      int bottomMargin = style.getCellMargin(3);
      int leftMargin = style.getCellMargin(2);
      int rightMargin = style.getCellMargin(4);
      // setMargin takes top, left, bottom, right, which does not follow the side numbering 1 to 4.
      border.setMargin(topMargin, leftMargin, bottomMargin, rightMargin);

      border.setFocused(isFocused);

      // The focus indicator uses the grid line color.
      border.setFocusColor(table.getGridColor());
    }
  }

  /**
   * True if a key typed in the cell starts editing it.
   */
  public abstract boolean isCellEditable(Grid grid, KeyEvent e);

  /**
   * True if a click at the cell (in grid coordinates) starts editing it.
   */
  public abstract boolean isCellEditable(Grid grid, GridCellStyle style, int row, int col, MouseEvent e);

  @Override
  public boolean isCellEditable(EventObject e) {
    // A null event counts as a programmatic edit request (JTable.editCellAt(row, col) passes
    // null), so it is always allowed.
    if (e == null)
      return true;

    Object source = e.getSource();
    // Only events from a GridTableView can start editing.
    if (!(source instanceof GridTableView))
      return false;
    GridTableView tableView = (GridTableView)source;
    Grid grid = tableView.getParentGrid();
    if (e instanceof KeyEvent) {
      return isCellEditable(grid, (KeyEvent)e);
    } else if (e instanceof MouseEvent) {
      // cell editor: check style at event pos
      MouseEvent me = (MouseEvent)e;
      Point p = me.getPoint();
      int row = tableView.rowAtPoint(p);
      int col = tableView.columnAtPoint(p);
      // A point outside every cell yields -1 from rowAtPoint/columnAtPoint.
      if (col == -1 || row == -1)
        return false;
      // The view's indices are relative, so the offsets map them to grid row and column before the
      // style lookup.
      col = col + tableView.getColumnOffset();
      row = row + tableView.getRowOffset();
      // transform point coords into grid coordinates!
      me = SwingUtilities.convertMouseEvent(tableView, me, grid);
      GridCellStyle style = grid.lookupStyleRowCol(row, col);
      return isCellEditable(grid, style, row, col, me);
    }
    // Event types other than key and mouse events are allowed to start editing.
    return true;
  }

  /**
   * Called by JTable when the cell is to be rendered.
   * Delegates to getGridCellRendererComponent with the grid column index.
   *
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
                      boolean isSelected, boolean hasFocus, int row, int column) {

    // The table must be a GridTableView and the value a GridCellStyle; anything else fails the
    // casts with ClassCastException.
    GridTableView tableView = (GridTableView) table;
    Grid grid = tableView.getParentGrid();
    GridCellStyle cellStyle = (GridCellStyle) value;

    // A focused cell always counts as current. Otherwise the cell must match the grid's current
    // cell, with the column shifted by the view's column offset.
    boolean isCurrent = hasFocus ||
          ((grid.getCurrentCellCol() == column + tableView.getColumnOffset()) &&
          (grid.getCurrentCellRow()  == row));

    return getGridCellRendererComponent(grid, cellStyle,
                                        isSelected, hasFocus, isCurrent,
                                        row, column + tableView.getColumnOffset());

  }

  /**
   * Sets up the editor by delegating to getGridCellEditorComponent
   * with the grid column index.
   *
   * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent
   */
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value,
             boolean isSelected, int row, int column) {

    GridTableView tableView = (GridTableView) table;
    return getGridCellEditorComponent(tableView.getParentGrid(),
                                      (GridCellStyle) value,
                                      isSelected, row,
                                      column + tableView.getColumnOffset());
  }

  /**
   * Returns the bounds of the content area (i.e. rect minus border) of cell row/col
   * Note that this area is independent of the actual layout of the cell component.
   *
   * Default implementation returns allocRec
   * @param table The Grid
   * @param style the current style of the cell
   * @param isSelected whether cell is selected or not
   * @param hasFocus whether cell has focus or not
   * @param row the row of the cell to render
   * @param column the col of the cell to render
   * @param allocRec   the rectangle containing all the content area, border not included
   */
  public Rectangle getTableCellContentRectangle(Grid table, GridCellStyle style,
                                                boolean isSelected, boolean hasFocus,
                                                int row, int column, Rectangle allocRec) {
     // The default ignores every argument except allocRec.
     return allocRec;
  }

  /**
   * Converts the given text to the cell value; the default returns the text unchanged.
   */
  @Override
  public String convertTextToValue(String str, int row, int col, GridCellStyle oldStyle) {
    return str;
  }
  /**
   * Returns the value contained in the editor.
   * @return the value contained in the editor
   */
  @Override
  public Object getCellEditorValue() {
     // Always null here; editors that hold content return it.
     return null;
   }



  @Override
  public Component getCellTipComponent(Grid grid, GridCellStyle style, int row, int col) {
    // By default a cell has no tooltip component.
    return null;
  }

}
