package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.base.util.GuiCollection;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
        SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
        AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {
  /**
   * Per-instance number used only to tell grids apart in trace output.
   */
  private int mID = ++mIDUnique;
  boolean m_bSendSelectedCols;
  boolean m_bSendSelectedRows;
  private HashMap<Integer, Boolean> m_mapOptimizeCol = new HashMap<Integer, Boolean>();
  private HashMap<Integer, Integer> m_mapOptimizeColWidth = new HashMap<Integer, Integer>();
  private Grid mTable;
  private SapToolBar mToolBar;

  public void optimizeColID(String strColID, boolean bIncludeHeader) {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].optimizeColID() colID=" + strColID + ", includeheader=" + bIncludeHeader);
    optimizeCol(getColPosFromID(strColID.trim()), bIncludeHeader);
  }

  public void optimizeCol(final int colIndex, final boolean isIncludeHeader) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("optimizeCol", colIndex, isIncludeHeader));

        // The resize runs with undo disabled, and undo is enabled again afterwards.
        mTable.setUndoEnabled(false);
        resizeColWidthToFit(colIndex, isIncludeHeader);
        mTable.setUndoEnabled(true);
      }
    });

  }

  /**
   * The include-header flag is recorded so processOptimizeCol can redo this column, and the width
   * set is recorded so updateOptimizedCol only ever widens from it.
   */
  void resizeColWidthToFit(int col, boolean isIncludeHeader) {
    m_mapOptimizeCol.put(col, isIncludeHeader);
    int nPrefColWidth = this.mTable.getPreferredColWidth(col);
    // Adjust the optimize col width;
    GridCellStyle colStyle = this.mTable.lookupStyleRowCol(0, col);
    int nCellWidth = 0;
    if (isIncludeHeader) {
      nCellWidth = this.mTable.getCellRendererContentRectangle(0, col, new Rectangle(0, 0, nPrefColWidth, 200)).width;
      // A negative delta widens the column by the shortfall: preferred 80, header content 70 and
      // attribute 90 give delta -20, width 100, and 101 is set. A positive delta leaves the
      // preferred width unchanged.
      int nWidthDelta = nCellWidth - colStyle.getIntUserAttribute((byte) 29);
      if (nWidthDelta < 0) {
        nPrefColWidth = nPrefColWidth - nWidthDelta;
      }
    }
    this.mTable.setColWidth(col, nPrefColWidth + 1);
    m_mapOptimizeColWidth.put(col, nPrefColWidth + 1);
  }

  public void optimizeSelectedCols(final boolean isIncludeHeader) {
    if (isTraceOn())
      traceOutput(methodTrace("optimizeSelectedCols", isIncludeHeader));

    safeRunLater(new Runnable() {

      public void run() {
        mTable.setUndoEnabled(false);

        int colNumber = mTable.getColumnCount();
        // Columns are one-based, from 1 to the column count.
        for (int i = 1; i <= colNumber; i++) {
          if (mTable.isColumnSelected(i))
            resizeColWidthToFit(i, isIncludeHeader);
        }
        mTable.setUndoEnabled(true);

      }
    });
  }

  /**
   * Only columns that were optimized are tracked. A cell wider than the recorded width widens the
   * column, and a narrower one never shrinks it.
   */
  void updateOptimizedCol(int row, int col) {
    Integer value = m_mapOptimizeColWidth.get(col);
    if (value != null) {
      Dimension cellPrefSize = mTable.getPreferredCellSize(row, col);
      if (cellPrefSize != null && cellPrefSize.width > value.intValue()) {
        m_mapOptimizeColWidth.put(col, cellPrefSize.width);

        mTable.setColWidth(col, cellPrefSize.width);
      }
    }
  }

  void processOptimizeCol() {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].processOptimizeCol()");

    if (m_mapOptimizeCol.size() <= 0)
      return;
    else {
      for (final int key : m_mapOptimizeCol.keySet()) {
        resizeColWidthToFit(key, m_mapOptimizeCol.get(key));
      }
    }
  }

  void removeFromOptimizeCol(int nCol) {
    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].removeFromOptimizeCol()");

    m_mapOptimizeCol.remove(nCol);
    m_mapOptimizeColWidth.remove(nCol);
  }

  public void clearSelection() {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("clearSelection"));

        m_bSendSelectedCols = true;
        m_bSendSelectedRows = true;
        mTable.clearSelection();
      }
    });
  }

  // This method is called before fetching all generic service properties
  public void beforeGenericProperties() {
    // This waits for completion, so pending data and the drop row/column reset are done before
    // checkForGenericProperties reads values.
    safeRunWait(new Runnable() {

      public void run() {
        updateModifiedDPonDemand();

        // ensure drop row/column is reset
        mTable.setDropRowColumn(-1, -1);
      }
    });
  }

  // Returns a hash table with the actual generic property values.
  public Hashtable<String, String> checkForGenericProperties() {
    // Always holds exactly the three keys FVRID, FVRIDS and FVCID.
    Hashtable<String, String> theRes = new Hashtable<String, String>(3);

    theRes.put("FVRID", String.valueOf(getFirstVisibleRowIDNumeric()));
    theRes.put("FVRIDS", String.valueOf(getFirstVisibleRowIDSubNumeric()));
    theRes.put("FVCID", String.valueOf(getFirstVisibleColIDNumeric()));

    return theRes;
  }

  public void ScrollToBottom() {
    try {
      // invokeAndWait throws if called on the event dispatch thread, so this must be called from
      // another thread.
      SwingUtilities.invokeAndWait(new Runnable() {

        public void run() {
          mTable.setTopRow(mTable.getRowCount() - 1);
        }
      });
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  private void checkRowPos(int nRow) {
    if (nRow >= 1 && nRow <= mTable.getRowCount())
      return;
    else
      throw new IllegalArgumentException("Invalid Argument: row: " + nRow);
  }

  private int checkColID(String strColID) {
    int nCol = getColPosFromID(strColID);
    if (nCol == 0)
      throw new IllegalArgumentException("Invalid Argument: column id: " + strColID);
    return nCol;
  }

  public String getCurrentCellColumn() {
    return getCurrentCellColID();
  }

  public void setCurrentCellColumn(String newValue) {
    // An empty string is passed through without the ID check.
    if (newValue.length() > 0 && getColPosFromID(newValue) == 0) {
      throw new IllegalArgumentException("Invalid Argument: column: " + newValue);
    }
    setCurrentCellColID(newValue);
  }

  public int getCurrentCellRowS() {
    // Zero-based view of the one-based current row. setCurrentCellRowS adds the 1 back.
    return getCurrentCellRow() - 1;
  }

  public void setCurrentCellRow(final int currentCellRow) {
    safeRunLater(new Runnable() {

      public void run() {
        // The row is applied only while a current cell exists, so a row set with no current cell
        // is dropped.
        if (getCurrentCellRow() != -1) {
          mTable.setCurrentCellRow(currentCellRow);
          killEventTimers();
          if (isTraceOn())
            traceOutput(methodTrace("setCurrentCellRow", currentCellRow));
        }
      }
    });
  }

  public void setCurrentCellRowS(int curCellRow) {
    setCurrentCellRow(curCellRow + 1);
  }

  public GuiCollectionI getSelectedColumnsS() {
    return getSelectedColsColl();
  }

  public void setSelectedColumnsS(GuiCollectionI selectedColumns) {
    setSelectedColsColl(selectedColumns);
  }

  public GuiCollectionI getSelectedColsColl() {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int[] cols = mTable.getSelectedColumns();
        for (int i = 0; i < cols.length; i++) {
          // Position 0 is skipped, so only one-based data columns yield an ID.
          if (cols[i] != 0) {
            coll.add(getColID(cols[i]));
          }
        }
      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedColsColl") + "=" + coll);
    return coll;
  }

  public void setSelectedColsColl(final GuiCollectionI newValue) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedColsColl", newValue));

        m_bSendSelectedCols = true;
        // All existing column selections are removed before the new ones are added, so the result
        // is exactly the given IDs.
        mTable.removeColumnSelectionInterval(0, mTable.getColumnCount());
        int size = newValue.getLength();
        String strColID;
        for (int i = 0; i < size; i++) {
          strColID = (String) newValue.elementAt(i);
          int nCol = checkColID(strColID);
          mTable.addColumnSelectionInterval(nCol, nCol);
        }
      }
    });
  }

  public String getSelectedRowsS() {
    return getSelectedRowsColl();
  }

  public String getSelectedRowsColl() {
    final StringBuffer coll = new StringBuffer();

    safeRunWait(new Runnable() {

      public void run() {
        int[] rows = mTable.getSelectedRows();
        int rowCount = rows.length;
        int i = 0;
        long nStart = 0;
        long nCount = 0;
        String newVal;

        // Grid rows are one-based and the result is zero-based, one entry per block joined by
        // commas: a block of nCount rows from nStart gives "nStart-1" or "nStart-1 to
        // nStart+nCount-2", so selected rows 2, 3, 4 and 7 give "1-3,6".
        while (i < rowCount) {
          nStart = rows[i];
          nCount = getSelectionBlockSize(i, rows);
          if (nCount == 1)
            newVal = String.format("%d", nStart - 1);
          else
            newVal = String.format("%d-%d", nStart - 1, nStart + nCount - 2);

          if (i == 0)
            coll.append(newVal);
          else
            coll.append(",").append(newVal);

          i += nCount;
        }

      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedRowColl") + "=" + coll);

    return coll.toString();
  }

  public void setSelectedRowsColl(final String newValue) {
    // The row count is checked on the calling thread, before the selection change is queued.
    if (getRowCount() <= 0) {
      throw new IllegalArgumentException("Row count less than or equal 0");
    }

    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedRowsColl", newValue));

        List<Integer> list = collToList(newValue);
        mTable.removeRowSelectionInterval(1, mTable.getRowCount());
        int size = list.size();
        // The list is read as pairs of zero-based start and end rows. Each is shifted to one-based
        // and range-checked; this check runs later on the event thread, so a bad row throws there,
        // not to the caller.
        for (int i = 0; i < size; i += 2) {
          int row1 = list.get(i) + 1; // grid row is one-based.
          int row2 = list.get(i + 1) + 1;
          checkRowPos(row1);
          checkRowPos(row2);
          mTable.addRowSelectionInterval(row1, row2);
        }
      }
    });
  }

  public void setSelectedCellsColl(final GuiCollectionI newValue) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setSelectedCellsColl", newValue));

        mTable.removeSelectionInterval(1, 1, mTable.getRowCount(), mTable.getColumnCount());
        int size = newValue.getLength();
        for (int i = 0; i < size; i++) {
          String strItem = (String) newValue.elementAt(i);
          if (strItem.length() > 0) {
            int nPosComma = strItem.indexOf(',');
            // Empty items and items with no comma after the first character are skipped. A
            // non-numeric row throws NumberFormatException, and an unknown column or an
            // out-of-range row throws IllegalArgumentException.
            if (nPosComma > 0) {
              String strRow = strItem.substring(0, nPosComma);
              String strCol = strItem.substring(nPosComma + 1);
              int nRow = Integer.valueOf(strRow) + 1;
              int nCol = checkColID(strCol);
              checkRowPos(nRow);
              mTable.addSelectionInterval(nRow, nCol, nRow, nCol);

            }
          }
        }
        killEventTimers();
      }
    });
  }

  public GuiCollectionI getSelectedCellsColl() {
    final GuiCollectionI coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int selCells[][] = mTable.getSelectedCells();
        for (int[] cell : selCells) {
          // Each cell is written as "row,columnID" with a zero-based row, the same form
          // setSelectedCellsColl reads.
          String strItem = String.format("%d,%s", cell[0] - 1, getColID(cell[1]));
          coll.add(strItem);
        }
      }
    });

    if (isTraceOn())
      traceOutput(methodTrace("getSelectedCellsColl") + " " + coll);

    return coll;
  }

  public void setSelectedRowsS(String selectedRows) {
    setSelectedRowsColl(selectedRows);
  }

  public String getFirstVisibleColumn() {
    return getFirstVisibleColID();
  }

  public void setFirstVisibleColumn(String firstVisibleColumn) {
    setFirstVisibleColID(firstVisibleColumn);
  }

  public GuiCollectionI getSelectedCellsS() {
    return getSelectedCellsColl();
  }

  public void setSelectedCellsS(GuiCollectionI coll) {
    setSelectedCellsColl(coll);
  }

  public GuiCollectionI getColumnOrder() {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        int colCount = mTable.getColumnCount();
        for (int i = 1; i <= colCount; i++) {
          coll.add(getColID(i));
        }
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColumnOrder") + " " + coll);

    return coll;
  }

  public void setColumnOrder(final GuiCollectionI coll) {
    safeRunLater(new Runnable() {

      public void run() {
        if (isTraceOn())
          traceOutput(methodTrace("setColumnOrder", coll));

        int collLength = coll.getLength();
        int nCurrentColPos = 1;

        if (collLength != mTable.getColumnCount()) {
          throw new IllegalArgumentException("Illegal argument: wrong column count");
        }
        ArrayList<String> setCols = new ArrayList<String>();
        // first: make sure all columnIDs exist and all IDs are distinct
        for (int i = 0; i < collLength; i++) {
          String strItem = coll.elementAt(i).toString();
          if (setCols.indexOf(strItem) != -1) {
            throw new IllegalArgumentException("Illegal argument: duplicated columns found");
          }
          setCols.add(strItem);

          // check if column ID exists
          checkColID(strItem);
        }

        // second move the columns
        for (int i = 0; i < collLength; i++) {
          String strItem = setCols.get(i);
          int nPos = getColPosFromID(strItem);

          if (nPos != nCurrentColPos) {
            mTable.moveColumns(nPos, nPos, nCurrentColPos);
          }

          nCurrentColPos++;
        }
      }
    });
  }

  public int getToolbarButtonCount() {
    // Single-element array so the event-thread runnable can hand its result back; safeRunWait must
    // finish before the read.
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mToolBar.getButtonCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getToolbarButtonCount") + "=" + result[0]);
    return result[0];
  }

  void rearrangeFrozenCols() {
    GridCellStyle style = new GridCellStyle();
    int nColStyle = 0;
    int nCol = 1;
    int colCount = mTable.getColumnCount();
    // Frozen columns are the leading run whose attribute 6 has bit 0x800 set. If every column is
    // frozen, the loop ends at colCount + 1 and all columns count as frozen.
    for (nCol = 1; nCol <= colCount; nCol++) {
      mTable.getStyleRowCol(0, nCol, style);
      nColStyle = style.getIntUserAttribute((byte) 6);
      if ((nColStyle & 0x800) == 0) {
        // column is not frozen
        break;
      }
    }
    int nLeftColOld = mTable.getLeftCol();
    int nFrozenColsOld = mTable.getFrozenCols();
    // the frozen columns count is one less than the current column, where
    // frozen is not set
    int nFrozenColsNew = nCol - 1;

    if (nFrozenColsNew != nFrozenColsOld) {
      mTable.setFrozenCols(nFrozenColsNew);
      // adjust the leftColumn
      mTable.setLeftCol(nLeftColOld + (nFrozenColsNew - nFrozenColsOld));
    }
  }

  public int getRowCount() {
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mTable.getRowCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getRowCount") + "=" + result[0]);
    return result[0];
  }

  public int getColCount() {
    final int[] result = new int[1];
    safeRunWait(new Runnable() {

      public void run() {
        result[0] = mTable.getColumnCount();
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColCount") + "=" + result[0]);
    return result[0];
  }

  public int getColumnCount() {
    return getColCount();
  }

  public int getFrozenColumnCount() {
    return getFixedCols();
  }

  public String getSelectionModeS() {
    int mSelMode = getSelectionMode();

    // Modes other than 0, 1 and 2 all report "Free".
    if (mSelMode == 2)
      return "ListboxMultiple";
    if (mSelMode == 1)
      return "ListboxSingle";
    if (mSelMode == 0)
      return "RowsAndColumns";
    else
      return "Free";
  }

  public void setCurrentCell(int row, String column) {
    // The row is zero-based, and -1 is accepted and passed on as 0. A null or empty column skips
    // the ID check.
    if (row < -1 || row > mTable.getRowCount()) {
      throw new RuntimeException("Invalid Arguments");
    }

    if (column != null && column.length() > 0 && getColPosFromID(column) == 0) {
      throw new RuntimeException("Invalid Arguments");
    }

    this.setCurrentCellRowPosColID(row + 1, column);
  }

  public GuiCollectionI getColTitles(final String colID) {
    final GuiCollection coll = new GuiCollection();

    safeRunWait(new Runnable() {

      public void run() {
        // Titles are attributes 21 to 24 of the header cell. Null ones are left out, so the
        // collection holds up to four entries, and an unknown column throws.
        GridCellStyle style = mTable.lookupStyleRowCol(0, checkColID(colID));
        String strColTitle = style.getStringUserAttribute((byte) 21);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }
        strColTitle = style.getStringUserAttribute((byte) 22);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }

        strColTitle = style.getStringUserAttribute((byte) 23);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }

        strColTitle = style.getStringUserAttribute((byte) 24);
        if (strColTitle != null) {
          coll.add(strColTitle);
        }
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getColTitles", colID) + "=" + coll);

    return coll;
  }

  public String getHitRect(final int xScreen, final int yScreen) {
    final StringBuffer sBuffer = new StringBuffer();
    safeRunWait(new Runnable() {

      public void run() {
        // The rectangle defaults to the whole grid on screen. The toolbar is tested first. A point
        // on a cell narrows it to that cell, converted back to screen coordinates, and the result
        // is "x,y,width,height".
        Rectangle rec = new Rectangle(getLocationOnScreen(), getSize());

        Point scrPoint = new Point(xScreen, yScreen);
        Point relGridPoint = new Point(scrPoint);
        SwingUtilities.convertPointFromScreen(relGridPoint, SapGrid.this);
        Rectangle tbRec = new Rectangle(mToolBar.getLocationOnScreen(), mToolBar.getSize());
        if (tbRec.contains(scrPoint)) {
          rec = tbRec;
        } else {
          if (mTable.getBounds().contains(relGridPoint)) {
            relGridPoint = SwingUtilities.convertPoint(SapGrid.this, relGridPoint, mTable);
            int row = mTable.rowAtPoint(relGridPoint);
            int col = mTable.columnAtPoint(relGridPoint);
            if (row >= 0 && col >= 0) {
              Rectangle cellRect = mTable.getCellRect(row, col, true);
              Point loc = cellRect.getLocation();
              SwingUtilities.convertPointToScreen(loc, mTable);
              rec = new Rectangle(loc, cellRect.getSize());
            }
          }
        }
        sBuffer.append(String.format("%d,%d,%d,%d", rec.x, rec.y, rec.width, rec.height));
      }
    });
    if (isTraceOn())
      traceOutput(methodTrace("getHitRect", xScreen, yScreen) + "=" + sBuffer.toString());
    return sBuffer.toString();
  }

}
