package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.AbstractGridCell;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridModel;
import com.sap.platin.base.control.grid.GridModelEvent;
import com.sap.platin.base.control.grid.GridModelListener;
import com.sap.platin.base.control.grid.GridSelectionEvent;
import com.sap.platin.base.control.grid.GridSelectionListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.base.control.grid.SapGridTableCurrentCellListener;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;

public class SapGrid
        extends JPanel
        implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener,
        GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
        AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {

  /**
   * Timer delays are in milliseconds.
   */
  private int m_nDelayTimeMovedCurrentCellEvent = 1500;     //determines when the currentCellMoved event is fired into the server
  private int m_nDelayTimeChangedSelectionEvent = 1500;     //determines when the changedSelection event is fired into the server

  private int mDragDropID;
  private int mDragDropIDCells;

  private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();

  private int m_nEnterKeyMode;

  boolean m_bSendColPosID;       //If columns moved, this is true and we have to find out the ColIDs
  boolean m_bSendSelectedCols;   //One or more columns are selected
  boolean m_bSendSelectedRows;   //One or more rows are selected
  boolean mFireMove = true;      //if false, no move event is fired when columns are moved
  boolean m_bModifiedEventPending;
  boolean m_bUndoActive;
  boolean m_bTokenAtServer;
  boolean m_bInteractiveColResizeSinceLastCallToSetInfoTable;
  boolean m_bGUISelectionModeActive; //is true during the mouse button is pressed after the GuiSelectAction is
  // invoked
  boolean m_bOptimizeColsOnDblClickHeader = true;
  boolean m_bLocalDragEnabled = true;
  boolean m_bColumnsMoved;   //is set true in the columnsMoved callback

  /**
   * Each timer id must be unique, because actionPerformed dispatches on it.
   */
  private static int ID_TIMER_MOVED_CURRENT_CELL = 1;
  private static int ID_TIMER_CHANGED_SELECTION = 2;
  private static int ID_TIMER_FIRE_MODIFIED = 3;
  private static int ID_TIMER_UPDATE_MERGE = 4;       //update merge cell info
  private static int ID_TIMER_REQUEST_DATA = 5;
  private static int ID_TIMER_SET_FOCUS = 6;

  private Grid mTable;
  
  private HashMap<String,String> m_listAction;
  
  public static final String F4Action = "f4Action";
  public static final String F1Action = "f1Action";
  public static final String EnterAction = "enterAction";
  public static final String GuiSelectionAction = "guiSelectAction";
  public static final String DeleteAction = "sapGridDeleteAction";

  public static final String UndoAction = "sapGridUndoAction";
  public static final String RedoAction = "sapGridRedoAction";

  private int m_nSelectionMode;

  enum EnSingleClickAction {
    SingleClickActionNone,
    SingleClickActionClick,
    SingleClickActionURL,
    SingleClickActionTotalClick,
  }

  class TableSelectionListener
          implements GridSelectionListener, SapGridTableCurrentCellListener {
    public void valueChanged(GridSelectionEvent e) {
      // Killing and restarting the timer debounces selection changes. Only the last change within
      // the delay fires, and nothing is queued while the token is at the server. The send flags
      // are set in every case.
      if (!e.getValueIsAdjusting() && !m_bTokenAtServer) {
        killTimer(ID_TIMER_CHANGED_SELECTION);
        setTimer(ID_TIMER_CHANGED_SELECTION, m_nDelayTimeChangedSelectionEvent);
      }
      m_bSendSelectedCols = true;
      m_bSendSelectedRows = true;
    }

    public void currentCellMoved(int row, int col) {
      // The pending move timer is always cancelled. It is restarted only when the token is not at
      // the server, so a move made while the server holds the token is never reported.
      killTimer(ID_TIMER_MOVED_CURRENT_CELL);
      if (!m_bTokenAtServer) {
        setTimer(ID_TIMER_MOVED_CURRENT_CELL, m_nDelayTimeMovedCurrentCellEvent);
      }
      flushModifiedEvent(true);
    }
  }

  class F4Action extends AbstractAction {
    public F4Action() {
      putValue(SMALL_ICON, SapGridStyles.getIcon(361));
    }

    public void actionPerformed(ActionEvent e) {
      // check if search help is possible
      GridCellStyle oStyle = new GridCellStyle();
      mTable.composeStyleRowCol(mTable.getCurrentCellRow(), mTable.getCurrentCellCol(), oStyle);
      if (oStyle.getIntUserAttribute((byte) 37) > 0) {
        fireF4();
      }
    }

  } // End of F4Action

  class F1Action extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      fireF1();
    }
  } // End of F1Action

  /**
   * Handles the delete key.
   */
  class DeleteAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      handleDelete();
    }
  } // End of DeleteAction

  /**
   * Adds/removes rows/cols to/from the selection depending on whether ctrl or shift was pressed.
   */
  class SpaceAction extends AbstractAction {
    private boolean mCtl;
    private boolean mSft;

    public SpaceAction(boolean ctl, boolean shift) {
      mCtl = ctl;
      mSft = shift;
    }

    public void actionPerformed(ActionEvent e) {
      // Shift takes precedence and toggles the current row, except in selection mode 1. In mode 1,
      // Ctrl toggles the current column instead.
      if (mSft && m_nSelectionMode != 1) {
        int curRow = mTable.getCurrentCellRow();
        // Rows whose index is not above the column header row count are left untouched.
        if (curRow <= mTable.getColumnHeaderRows()) return;
        if (mTable.isRowSelected(curRow)) {
          mTable.removeRowSelectionInterval(curRow, curRow);
        } else {
          mTable.addRowSelectionInterval(curRow, curRow);
        }
      } else if (mCtl) {
        int curCol = mTable.getCurrentCellCol();
        if (curCol <= mTable.getRowHeaderColumns()) return;
        if (mTable.isColumnSelected(curCol)) {
          mTable.removeColumnSelectionInterval(curCol, curCol);
        } else {
          mTable.addColumnSelectionInterval(curCol, curCol);
        }
      }
    }
  } // End of SpaceAction


  /**
   * handles the undo action
   */
  class UndoAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      undo();
    }
  } // End of UndoAction

  /**
   * handles the redo action (does nothing)
   */
  class RedoAction extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
    }
  } // End of RedoAction


  /**
   * Handles Enter key depending on m_nEnterKeyMode.
   */
  class EnterAction extends AbstractAction {
    private boolean ctrlDown;

    public EnterAction(boolean ctrlDown) {
      this.ctrlDown = ctrlDown;
    }

    public void actionPerformed(ActionEvent e) {

      // Editing is finished first so the edited value is committed before a row is inserted, an
      // event fires or the current cell moves.
      mTable.finishEditing();

      int nRow = mTable.getCurrentCellRow();
      int nCol = mTable.getCurrentCellCol();

      // insert new row
      if (ctrlDown && !mTable.isReadOnly()) {
        insertGridRow(nRow + 1, 1, false);
      }

      // react on Single Click
      if ((ctrlDown == false && executeSingleClick(null, nRow, nCol, false)
          == EnSingleClickAction.SingleClickActionNone)) {
        fireEnter();
      }

      switch (m_nEnterKeyMode) {
        case 1:
          // The target column is clamped. With 10 columns and the cursor at column 10, it resolves
          // to min(10, 11) = 10.
          mTable.setCurrentCell(nRow, Math.min(mTable.getColumnCount(), nCol + 1));
          break;
        case 2:
          mTable.setCurrentCell(Math.min(mTable.getRowCount(), nRow + 1), nCol);
          break;
        default:
          break;
      }
      flushModifiedEvent(false);
    }
  } // End of EnterAction

  class GuiSelectionAction extends AbstractAction {

    /**
     * Invoked by performing the GUI Selection Function
     */
    public void actionPerformed(ActionEvent e) {
      // Selection mode 3 is temporary. SapGridMouseFilter.mouseReleased restores m_nSelectionMode
      // when button 1 is released.
      m_bGUISelectionModeActive = true;
      internalSetSelectionMode(3);
      clearSelection();
    }

  }

  class SapGridTableModelListener
          implements GridModelListener {
    public void gridChanged(GridModelEvent e) {

      // Model changes are mirrored only while undo is active. Type 0 is a single cell, and types 1
      // and 2 with start column -1 are whole-row inserts and removals.
      if (!m_bUndoActive) {
        return;
      }
      int type = e.getType();
      if (type == 0) {
        int row = e.getStartRow();
        int col = e.getStartCol();
        GridCellStyle style = ((GridModel) e.getSource()).getStyleAt(row, col);
        if (style != null) {
          // The model reports a model column index. The cell buffer is patched at the view
          // position, and a null style becomes an empty value.
          processModifiedCell(row, mTable.convertColumnIndexToView(col),
                  new CellData(style.getValue()));
        } else {
          processModifiedCell(row, mTable.convertColumnIndexToView(col), new CellData(""));
        }
        m_bModifiedEventPending = true;
      } else if ((type == 1) && (e.getStartCol() == -1)) {
        int startRow = e.getStartRow();
        // The row range is inclusive. Rows 3 to 5 give a count of 3.
        int count = e.getEndRow() - startRow + 1;
        // Undo is switched off while the mirrored rows are inserted and switched back on
        // afterwards.
        mTable.setUndoEnabled(false);
        insertGridRow(startRow, count, true);
        mTable.setUndoEnabled(true);
      } else if ((type == 2) && (e.getStartCol() == -1)) {
        mTable.setUndoEnabled(false);
        removeGridRow(e.getStartRow(), e.getEndRow(), true);
        mTable.setUndoEnabled(true);
      }
    }
  }

  class SapGridMouseFilter implements Grid.GridMouseFilter {

    public void mouseReleased(MouseEvent e) {
      // Re-arming the flag on every release is what lets the next mousePressed query a drag handle
      // at all.
      m_bLocalDragEnabled = true;
      if ((e.getButton() == java.awt.event.MouseEvent.BUTTON1) && m_bGUISelectionModeActive) {
        m_bGUISelectionModeActive = false;
        internalSetSelectionMode(m_nSelectionMode);
      }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * The press decides whether a drag may start. getDragDropSourceHandle returns 0 while
     * m_bLocalDragEnabled is false, so this relies on mouseReleased having reset the flag to true
     * before the next press.
     */
    public void mousePressed(MouseEvent e) {
      Point p = e.getPoint();
      int row = mTable.rowAtPoint(p);
      int col = mTable.columnAtPoint(p);
      // drag on selection, means the user clicked inside a selection (selected because of mouse-click before)
      boolean selected = mTable.isCellSelected(row, col);

      // check if enable dragging of rows/cells inside the grid.
      if ((e.getClickCount() <= 1)
              && (selected || mTable.isCurrentCell(row, col))
              // no drag on row -/column headers possible
              && (row != 0) && (col != 0)
              // no drag on selection possible if context menu is fired or control is pressed
              && ((selected && !e.isMetaDown() && !e.isControlDown())
              || (m_nSelectionMode != 2
                  && m_nSelectionMode != 1))
              // no drag on clicks (local / global)
              && !isSingleClickCell(p)
              // no drag on checkboxes (avoids conflict of movement and selection)
              && (mTable.lookupStyleRowCol(row, col).getControl() != 40)
              ) {
        int handle = getDragDropSourceHandle(p);
        if (handle > 0) {
          setCurrentCell(row, col);
          m_bLocalDragEnabled = true;
          // Consuming the press keeps the grid from handling it further, so the cell under the
          // cursor becomes current and the drag can begin.
          e.consume();
        } else {
          m_bLocalDragEnabled = false;
        }
      } else {
        m_bLocalDragEnabled = false;
      }
    }

    /**
     * While a local drag is armed, drag events are consumed here and do not reach the grid's own
     * handling.
     */
    public void mouseDragged(MouseEvent e) {
      if (m_bLocalDragEnabled) {
        e.consume();
      }
    }

    public void mouseMoved(MouseEvent e) {
    }

  }

  class SapGridTableComponentListener extends ComponentAdapter {
    public void componentResized(ComponentEvent e) {
      arrangeWindows();
      Insets ins = mTable.getInsets();
      // The width available to the single auto-resize column excludes the table's left and right
      // insets.
      doSingleColAutoResize(mTable.getWidth() - ins.left - ins.right);
      m_bSendColPosID = true;
    }
  }

  class SapGridTimer extends Timer {
    private int id;

    public SapGridTimer(int id, int delay, ActionListener listener) {
      super(delay, listener);
      this.id = id;
    }

    public int getID() {
      return id;
    }
  }

  public void actionPerformed(ActionEvent e) {

    Object source = e.getSource();
    // Only SapGridTimer events are routed by their id. Any other ActionEvent is ignored.
    if (source instanceof SapGridTimer) {
      int id = ((SapGridTimer) source).getID();
      if (id == ID_TIMER_CHANGED_SELECTION) {   //fired with m_nDelayTimeChangedSelectionEvent timeout after a selection change by the user
        fireDelayedChangedSelection();
      } else if (id == ID_TIMER_MOVED_CURRENT_CELL) {  //fired with m_nDelayTimeMovedCurrentCellEvent timeout after a cursor movement by the user
        int nRow = mTable.getCurrentCellRow();
        int nCol = mTable.getCurrentCellCol();
        // No move event is sent while the current cell lies on row 0 or column 0.
        if ((nRow > 0) && (nCol > 0)) {
          fireDelayedMovedCurrentCell();
        }
      } else if (id == ID_TIMER_UPDATE_MERGE) {  //timer fired for updating the merge information
        updateMerge();
      } else if (id == ID_TIMER_REQUEST_DATA) {
        requestData();
      } else if (id == ID_TIMER_FIRE_MODIFIED) {
        fireModified();
      } else if (id == ID_TIMER_SET_FOCUS) {  // set the focus back to the grid
        mTable.requestGridFocus();
      }

    }
  }

  /**
   * callback for the button in the grid (type BUTTON)
   */
  public void cellButtonClicked(int nRow, int nCol, ActionEvent e) {
    GridCellStyle style = new GridCellStyle();
    mTable.composeStyleRowCol(nRow, nCol, style);

    // Priority is search help first (attribute 37), then control type 40, and otherwise the source
    // is cast to a JCheckBox.
    if (style.getIntUserAttribute((byte) 37) > 0) {
      mTable.getActionMap().get(F4Action).actionPerformed(e);
    } else if (style.getControl() == 40) {
      RowID rowID = getRowIDNumericFromPos(nRow);
      ColID colID = getColIDNumericFromPos(nCol);
      fireButtonClickRowCol(getRowID(nRow), getColID(nCol), rowID.m_nRowID, colID.m_nColID, rowID.m_nRowIDSub);
    } else {
      //this is for the checkbox
      JCheckBox checkBox = (JCheckBox) e.getSource();
      if (checkBox.isSelected()) {
        // A checked box is stored as "X" and an unchecked one as an empty string. The modified
        // event is then flushed immediately.
        processModifiedCell(nRow, nCol, new CellData("X", 262144, 0, 0, 0));
      } else {
        processModifiedCell(nRow, nCol, new CellData("", 131072, 0, 0, 0));
      }
      m_bModifiedEventPending = true;
      flushModifiedEvent(false);
    }
  }

  /**
   * callback, if the user clicks into a cell (only if input is enabled for the cell)
   */
  public void cellClicked(int nRow, int nCol, MouseEvent e) {
    // A plain click on a header cell (row 0) fires a header click. Column 0 and any click with
    // Ctrl, Shift or Meta fall through to single-click handling.
    if ((nRow == 0) && (nCol != 0) && !e.isControlDown() && !e.isShiftDown() && !e.isMetaDown()) {
      fireClickColHeader(getColID(nCol), getColIDNumericFromPos(nCol).m_nColID);
    } else {
      executeSingleClick(e.getPoint(), nRow, nCol, false);
    }
  }

  /**
   * callback from Grid if the user clicks into a cell with the right mouse button
   */
  public void cellContextMenu(int row, int col, MouseEvent e) {
    //if it is a selected cell then set it as current cell
    if (mTable.isCellSelected(row, col)) {
      mTable.setCurrentCell(row, col);
    } else { //otherwise default behavior
      mTable.changeSelection(row, col, false, false);
    }
    // When custom actions are defined they replace the regular context menu. Otherwise the event
    // is converted to mTable coordinates before firing.
    if(m_listAction != null && m_listAction.size() != 0){ //special actions are defined
    	showActionPopupMenu(e);
    }else{//just to existing contextMenu
    	fireContextMenu(SwingUtilities.convertMouseEvent(e.getComponent(), e, mTable));
    }
  }

  private void showActionPopupMenu(MouseEvent e){
	final JPopupMenu popup = new JPopupMenu();
    	// Each entry shows the map value as its label and fires its key. Items follow HashMap
    	// iteration order, not insertion order.
    	for (final String key : m_listAction.keySet()){
    		Action a = new AbstractAction(m_listAction.get(key)) {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						SapGrid.this.fireAction(key);
					}
				};
			popup.add(a);
      	}
      	popup.show(e.getComponent(), e.getX(),e.getY());
  }
  
  /**
   * callback (if a cell is double-clicked in the grid)
   */
  public void cellDblClicked(int nRow, int nCol, MouseEvent e) {
    RowID oRowID = getRowIDNumericFromPos(nRow);
    // double click needs rowIDNumericSub parameter
    fireDoubleClickRowCol(getRowID(nRow), getColID(nCol),
            oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
  }

  /**
   * callback (if the user changed the cell content (implied by the flag for the cell to be editable))
   */
  public void cellModified(int row, int col, ChangeEvent e) {
    m_bModifiedEventPending = true;
    // The pending flag is set even for negative indices. Only the buffer patch is skipped.
    if ((row >= 0) && (col >= 0)) {
      AbstractGridCell gc = (AbstractGridCell) e.getSource();
      Object o = gc.getCellEditorValue();
      //patch the new value in the cell buffer
      processModifiedCell(row, col, new CellData(o.toString()));
    }
  }

  /**
   * callback (if user double clicks on the column header separator)
   */
  public void columnMarginDblClick(Object source, int column) {
    // When the column is part of the selection, all selected columns are optimized together.
    if (m_bOptimizeColsOnDblClickHeader) {
      m_bInteractiveColResizeSinceLastCallToSetInfoTable = true;
      if (mTable.isColumnSelected(column)) {
        optimizeSelectedCols(true);
      } else {
        optimizeCol(column, true);
      }
    } else {
      fireDoubleClickColSeparator(getColID(column), getColIDNumericFromPos(column).m_nColID);
    }
  }

  /**
   * callback, if mouse drags the margin in the header of a column
   */
  public void columnMarginMoveEnd(Object source, int column) {
    m_bSendColPosID = true;
    Grid grid = (Grid) source;
    // The pixel width is converted to characters before it is reported.
    fireSetColWidth(getColID(column), SapGridStyles.widthPixelToChar(grid, grid.getColWidth(column)));
    removeFromOptimizeCol(column);
    chooseColInfoText(column);
  }

  /**
   * callback, if a mouse is dragged over a margin in the column header
   */
  public void columnMarginMoveStart(Object source, int column) {
    m_bInteractiveColResizeSinceLastCallToSetInfoTable = true;
  }

  /**
   * callback, if a column gets moved by the user
   */
  public void columnsMoved(Object source, int fromCol, int toCol, int dest) {
    m_bSendColPosID = true;
    // The cached ColID-to-position map is stale once columns move, so it is cleared.
    m_mapColIDToPos.clear();
    rearrangeFrozenCols();
    m_bColumnsMoved = true;

    if (mFireMove) {
      fireMoveCols(fromCol, toCol, dest);
    }
  }

  /**
   * callback, if the user changes the width of a column
   */
  public void columnWidthChanged(Object source, int column, boolean isAdjusting) {
    m_bSendColPosID = true;
    if (!isAdjusting) {
      chooseColInfoText(column);
    }
  }

  /**
   * Returns 0 when no drag is allowed at p. As a side effect it sets the drop target to row/col,
   * or to -1/-1 when the handle is 0.
   */
  public int getDragDropSourceHandle(Point p) {
    // check if dragging is allowed
    if (!m_bLocalDragEnabled) {
      return 0;
    }
    // use grid internal methods (not on drag position)
    int row = mTable.rowAtPoint(p);
    int col = mTable.columnAtPoint(p);
    GridCellStyle style;
    int hDD = 0;
    if ((row >= 0) && (col >= 0)) {
      // Row 0 and column 0 are the headers. Only data cells carry a per-cell handle.
      if ((row == 0) || (col == 0)) {
        // this only works inside the data table cells
        return 0;
      }
      style = mTable.lookupStyleRowCol(row, col);
      hDD = style.getIntUserAttribute((byte) 13);
      // A cell without its own handle in user attribute 13 falls back to the grid-wide cell
      // handle.
      if (hDD == 0) {
        hDD = mDragDropIDCells;
      }
      // On the current cell with attribute 37 set, only a point inside the rendered content
      // rectangle counts. Elsewhere in that cell the handle is cleared to 0.
      if (hDD > 0 && mTable.isCurrentCell(row, col)
              && style.getIntUserAttribute((byte) 37) > 0) {
        //get the rectangle of the cell content and check if it contains the point
        Rectangle cellContentRec = mTable.getCellRendererContentRectangle(row, col,
                mTable.getCellRect(row, col, false));
        if (!cellContentRec.contains(p)) {
          hDD = 0;
        }
      }
    } else {
      //the point is outside the grid cells
      hDD = mDragDropID;
    }
    if (hDD != 0) {
      // allow drop
      mTable.setDropRowColumn(row, col);
    } else {
      // don't allow drop
      mTable.setDropRowColumn(-1, -1);
    }
    return hDD;
  }


  /**
   * On the event dispatch thread r runs at once. From any other thread it is queued and the call
   * returns before r runs.
   */
  private void safeRunLater(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      SwingUtilities.invokeLater(r);
    }
  }

  /**
   * Blocks a non-EDT caller until r has run. An interruption or an exception from r is only
   * printed and then swallowed.
   */
  private void safeRunWait(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      try {
        SwingUtilities.invokeAndWait(r);
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }
}
