package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.DataTableLine;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.base.control.grid.Utils;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.HashMap;
import javax.swing.JPanel;

/**
 * Each instance takes the next value of the shared counter in mID, which tags its trace lines so
 * output from several grids can be told apart.
 */
public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI,
                                               SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener,
                                               GridColumnListener, GridStyleFilter, GuiDumpStateI {

  private int mID = ++mIDUnique;
  private int m_nColException;
  private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();
  private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();
  

  private int m_nRowLastFound;
  
  private DPDataI m_pRowIDNumericOnDemand;
  private int m_nHandleDataTableOnDemand;
  private DPDataI m_pR3DataTableOnDemand;
  private int m_nHandleRowIDNumericOnDemand;

  private Grid mTable;
  int m_nColMergeStart;
  private SapToolBar mToolBar;

  
  /**
   * Row positions are 1-based because row 0 is the column header row. The result is 0 when no row
   * header carries both the ID and the sub-ID. A match is cached under a fresh RowID rather than
   * the caller's object.
   */
  int getRowPosFromIDNumeric(RowID rRowID) {
	// Cached positions are looked up first
    if (m_mapRowIDToPos.containsKey(rRowID)) {
      return m_mapRowIDToPos.get(rRowID);
    } else {
      int nRows = mTable.getRowCount();
      int nRowIDCurrent = 0;
      int nRowIDSubCurrent = 0;
      GridCellStyle styleRow = new GridCellStyle();
      int nRow = 0;
      // Search row header for RowID
	  for (nRow = m_nRowLastFound+1; nRow <= nRows; nRow++) {
	     mTable.getStyleRowCol(nRow, 0, styleRow);
	     nRowIDCurrent = styleRow.getIntUserAttribute((byte) 20);
	     nRowIDSubCurrent = styleRow.getIntUserAttribute((byte) 34);
	     if (nRowIDCurrent == rRowID.m_nRowID && nRowIDSubCurrent == rRowID.m_nRowIDSub) {
	       m_nRowLastFound = nRow;
	       m_mapRowIDToPos.put(new RowID(rRowID.m_nRowID, rRowID.m_nRowIDSub), nRow);
	       return nRow;
	     }
	   }
	 // If not found then search again from top  
	for (nRow = 1; nRow < m_nRowLastFound; nRow++) {
	     mTable.getStyleRowCol(nRow, 0, styleRow);
	     nRowIDCurrent = styleRow.getIntUserAttribute((byte) 20);
	     nRowIDSubCurrent = styleRow.getIntUserAttribute((byte) 34);
	     if (nRowIDCurrent == rRowID.m_nRowID && nRowIDSubCurrent == rRowID.m_nRowIDSub) {
	       m_nRowLastFound = nRow;
	       m_mapRowIDToPos.put(new RowID(rRowID.m_nRowID, rRowID.m_nRowIDSub), nRow);
	       return nRow;
	     }
	   }       
       return 0;
    }
  }
  
  /**
   * Column positions are 1-based because column 0 is the row header. The result is 0 when no
   * header carries the ID. Unlike rows, the caller's ColID object itself becomes the cache key.
   */
  private int getColPosFromIDNumeric(ColID rColID) {
    if (m_mapColIDToPos.containsKey(rColID)) {
      return m_mapColIDToPos.get(rColID);
    } else {
      int nCols = mTable.getColumnCount();
      int nColIDCurrent = 0;
      GridCellStyle styleCol = new GridCellStyle();
      // Search column headers for ColumnID
      for (int nCol = 1; nCol <= nCols; nCol++) {
        mTable.getStyleRowCol(0, nCol, styleCol);
        nColIDCurrent = styleCol.getIntUserAttribute((byte) 32);
        if (nColIDCurrent == rColID.m_nColID) {
          // ColID found -> save & return column position
          m_mapColIDToPos.put(rColID, nCol);
          return nCol;
        }
      }
      return 0;
    }
  }

  /**
   * A column of -1 means the row header. Its style becomes the whole row's base style and the call
   * returns early. Merge spans cover the cell plus nMergeHoriz columns and nMergeVert rows.
   */
  void internalSetCellData(int nRow, int nCol, final int nStyle, final int nStyle2, String  strText,
      String pstrRowID, int hDragDrop, int nMaxLength, int nMergeHoriz, int nMergeVert,
      final int nHandleURL, final int nHDropDown, final int nStyle4)  {
    if  ( (nMergeHoriz > 0) || (nMergeVert > 0))  {
      mTable.setCoveredCellsRowCol(nRow, nCol, nRow + nMergeVert,
          nCol + nMergeHoriz);
    }

    // Header text is only right-trimmed further down, because getTotalLineType reads characters 0
    // and 1 of the row ID. A full trim would shift those positions.
    if (nCol != -1)
      strText = strText.trim();

    GridCellStyle oStyle = new GridCellStyle();
    getGridStyle(nStyle, nStyle2, oStyle, strText, nHandleURL, nHDropDown);

    if (nMaxLength > 0)
      oStyle.setMaxLength(nMaxLength);

    if ( pstrRowID == null)
      pstrRowID = getRowID(nRow);

    int totalType = 0;
    if (nCol == -1)  {
      GridCellStyle oStyleRowHeader = new GridCellStyle();
      pstrRowID = Utils .trimRight(strText);
      totalType = getTotalLineType(pstrRowID);
      if (  ((totalType & 1) != 0)
          || ((totalType & 4) != 0)) {
        oStyle.setBackgroundColor(SapGridStyles
            .getColor((byte) 7));
        oStyle.setTextColor(SapGridStyles
            .getColor((byte) 6));
        oStyle.setFontBold(true);
        oStyle.setEnabled(false);
        oStyle.setReadOnly(true);
        oStyle.setUserAttribute(
            (byte) 37, 0);
        oStyle.setControl((byte) 10);
      }
      if  ((totalType & 2) != 0)  {
        oStyle.setBackgroundColor(SapGridStyles
            .getColor((byte) 23));
        oStyle.setTextColor(SapGridStyles
            .getColor((byte) 22));
        oStyle.setFontBold(true);
        oStyle.setEnabled(false);
        oStyle.setReadOnly(true);
        oStyle.setUserAttribute(
            (byte) 37, 0);
        oStyle.setControl((byte) 10);
      }
      if ( (nStyle & 0x10000000) != 0)
        oStyleRowHeader.setUserAttribute((byte) 44, 1);

      if ( (nStyle4 & 1) != 0) {
        oStyle.setUserAttribute((byte) 43, 1);
      }
      // Attribute 5 holds the row ID that getRowID reads back for the cells of this row.
      oStyleRowHeader.setUserAttribute((byte) 5, pstrRowID);
      mTable.setStyle(nRow, 0, oStyleRowHeader);
      mTable.setBaseRowStyle(oStyle, nRow);
      setRowDragDropID(nRow, hDragDrop);
      return;
    }  // end: if nCol == -1 (row)

    if ((nStyle4 & 4) != 0)
      oStyle.setUserAttribute((byte) 45, 1);

    // When flags 4 and 8 are both set, this later write wins and attribute 45 ends as 0.
    if ((nStyle4 & 8) != 0)
      oStyle.setUserAttribute((byte) 45, 0);

    if ((nStyle4 & 2) != 0)
      oStyle.setUserAttribute((byte) 50, 1);


    if (pstrRowID != null)
      totalType = getTotalLineType(pstrRowID);
    if (totalType != 0) {
      if ((totalType & 4) != 0)  {
        // m_nColMergeStart carries state across calls, so cells must arrive left to right within a
        // row. The span starts at column 1, or 2 when m_nColException is set. It grows with each
        // following cell, stops at a column whose type has bit 8, and is cleared after the last
        // column.
        if (m_nColException == 0) {
          if (nCol == 2)
            m_nColMergeStart = 1;
        }
        else  {
          if (nCol == 3)
            m_nColMergeStart = 2;
        }
        if (m_nColMergeStart > 0)  {
          if ((getColType(nCol) & 8) == 0)  {
            GridCellStyle cellStyle = new GridCellStyle();
            cellStyle.setBackgroundColor(SapGridStyles
                .getColor((byte) 7));
            cellStyle.setTextColor(SapGridStyles
                .getColor((byte) 6));
            cellStyle.setFontBold(true);
            cellStyle.setEnabled(false);
            cellStyle.setReadOnly(true);
            cellStyle.setUserAttribute(
                (byte) 37, 0);
            cellStyle.setHorizontalAlignment(2);
            mTable.setCoveredCellsRowCol(nRow, m_nColMergeStart, nRow, nCol);
            mTable.setStyle(nRow, m_nColMergeStart, cellStyle);
          }
          else  {
            m_nColMergeStart = 0;
          }
        }
        if (nCol == mTable.getColumnCount())
          m_nColMergeStart = 0;
      }
      if ((totalType & 0x10) != 0) {
        // Characters 2 and 3 must be digits, or parseInt throws NumberFormatException. For example
        // "05" stores 5 in attribute 11.
        if ((pstrRowID.length() > 3)
            && ((getColType(nCol) & 8) != 0)) {
          int totalSignCount = Integer.parseInt(pstrRowID.substring(2, 4));
          oStyle.setUserAttribute((byte) 11, totalSignCount);
        }
      }
      else  {
        GridCellStyle oRowStyle = new GridCellStyle();
        oRowStyle.setBorderVisible(3, false);
        // This styles the previous row, so for row 1 it targets header row 0.
        mTable.setBaseRowStyle(oRowStyle, nRow - 1);
      }
    }  // end: total line type != normal
    if  (hDragDrop > 0)
      oStyle.setUserAttribute((byte) 13, hDragDrop);
    mTable.setStyle(nRow, nCol, oStyle);
  }
  
 

  public int getColType(final int nCol) {
    // A one-element array is used because the Runnable can only capture effectively final locals.
    // safeRunWait blocks until run() has filled it.
    final int result[] = new int[1];
    Runnable r = new Runnable() {
      public void run() {
        GridCellStyle oStyle = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, oStyle);
        result[0] = oStyle.getIntUserAttribute((byte) 6);
      }
    };
    safeRunWait(r);
    if (isTraceOn())
      traceOutput(methodTrace("getColType", nCol) + "=" + result[0]);
    return result[0];
  }

  public String getColText(final int nCol) {
    final String result[] = new String[1];

    Runnable r = new Runnable() {
      public void run() {
        GridCellStyle oStyle = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, oStyle);
        result[0] = oStyle.getValue();
      }
    };
    safeRunWait(r);

    if (isTraceOn())
      traceOutput(methodTrace("getColText", nCol) + "=" + result[0]);
    return result[0];
  }

  /**
   * Removes all buttons from the toolbar
   */
  public void removeAllToolBarButtons() {
    safeRunLater(new Runnable() { public void run() {
      if (isTraceOn()) traceOutput(methodTrace("removeAllToolBarButtons"));
      mToolBar.deleteAllButtons(); }});
  }

  /**
   * Set selected Line in SapGrid
   *
   * @param line
   */
  public void setSelectedRow(final int line) {
    // The selection is queued, so it has not been applied when this method returns.
    safeRunLater(new Runnable() { public void run() {
      if (isTraceOn()) traceOutput(methodTrace("setSelectedRow", line));
      mTable.setRowSelectionInterval(line, line); }});
  }
  
  /*
   *    Total line type derived from the character row ID
   */

  private int getTotalLineType(String strRowID) {
    int ret = 0;
    if (strRowID.length() >= 7) {
      switch (strRowID.charAt(0))
      {
        case 'A': 
          ret = 4;
          break;
        case 'S':
          ret = 1;  
          break;
        case 'T':
          ret = 2;  
          break;
      }
      if (ret != 0) {
        if (strRowID.charAt(1) == 'F')
          ret |= 0x20;
        else  
          ret |= 0x10;
      }
    }  // end: if ID has at least 7 Chars
    return ret;
  }

  private String getRowID(int nRow) {
    String strRowID = "";
    // This ID starts with a space, so getTotalLineType returns 0 for the header row.
    if (nRow == 0)
      strRowID = "                       0000000000";
    else  {
      GridCellStyle oStyleRow = new GridCellStyle();
      // The result stays "" when the row has no header style.
      if (mTable.getStyleRowCol(nRow, 0, oStyleRow))
        strRowID = oStyleRow.getStringUserAttribute((byte) 5);
    }
    return strRowID;
  }

  public void insertLines(final int handle, final int startIndex, final int numLines) {

    if (isLocalOperationLock())
      return;

    if (isTraceOn())
      traceOutput("SapGrid[" + mID + "].insertLines() handle=" + handle + ", startIndex=" + startIndex + ", numLines=" + numLines);

    if (handle == m_nHandleDataTableOnDemand || handle == m_nHandleRowIDNumericOnDemand) {
      /* Table handle is known */
    } else {
      if (isTraceOn())
        traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Table handle mismatch ");
      return;
    }
    
    if (mTable.getColumnCount() == 0) {
      if (isTraceOn())
        traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: No columns in table ");
      return;
    }
    
    if (handle == m_nHandleDataTableOnDemand) {
      // Handle data table
      if (m_pR3DataTableOnDemand == null) {
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Data object is NULL ");
        return;
      }
      
      final GuiRowSet rowSet;
      try {
        rowSet = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
      } catch(Exception e) {
        e.printStackTrace();
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Access to table failed ");
        return;
      }
      
      safeRunWait(new Runnable() { public void run() {
        if (numLines <= 0) {
          if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Table contains no data ");
          return;
        }

        // Undo is off during the bulk load. An early break from the loop still reaches the
        // re-enable below.
        mTable.setUndoEnabled(false);
        // Data lines are cells in row-major order, with columnCount+1 entries per grid row and the
        // row header first. startIndex is 1-based. With 3 columns, indexes 0 and 4 are the headers
        // of rows 1 and 2, and index 1 is row 1, column 1.
        int nColCountDataTable = mTable.getColumnCount() + 1;

        int nColPos = 0;
        int nRowPos = 0;
        int nZeroBasedIndex = 0;

        DataTableLine pDataTableLine = new DataTableLine();
        String strCellText = null;
        String strRowID = null;
        int nMergeHoriz = 0;
        int nMergeVert = 0;
        int nHandleURL = 0;
        int nHDropDown = 0;
        int nStyle2 = 0;
        int nStyle4 = 0;
        int nMaxLength = 0;
        
        int dataColCount = rowSet.getColumnCount();

        for (int i = 1; i <= numLines; i++)  {
          // Load Style, text and merging information from table
          if  (!getDPLine(startIndex + i - 1, rowSet, pDataTableLine))
            break;
          
          // nZeroBasedIndex &  nColPos: 0-based
          // nRowPos == Line; 1-based

          nZeroBasedIndex = i + startIndex - 2;
          nColPos = nZeroBasedIndex % nColCountDataTable; // column 0 = row header
          if (nColPos == 0)
            nColPos = -1; // row header

          nRowPos = nZeroBasedIndex / nColCountDataTable + 1; // line starts with 1

          /* Check if ID is a total line */
          if ( (i == 1) && (nColPos != -1)) {
            strRowID = getRowID(nRowPos);
            if (!"".equals(strRowID))   {
              if ((getTotalLineType(strRowID) & 4) != 0) {
                if (m_nColException == 0) {
                  if (nColPos == 2)
                    m_nColMergeStart = 1;
                } else if (nColPos == 3)
                  m_nColMergeStart = 2;
              }
            }
          }
          // Copy the cell value into a new string
          strCellText = new String(pDataTableLine.m_strValue);

          // Narrower row sets leave the extended fields at 0 for every line, because these
          // variables are never reset inside the loop.
          if  (dataColCount >= 17)  {
            nStyle2 = pDataTableLine.m_nStyle2;
            nStyle4 = pDataTableLine.m_nStyle4;
            nMergeHoriz = pDataTableLine.m_nMergeHoriz;
            nMergeVert = pDataTableLine.m_nMergeVert;
            nHandleURL = pDataTableLine.m_nHandleURL;
            nHDropDown = pDataTableLine.m_nHDropDown;
            nMaxLength = pDataTableLine.m_nMaxLength;
          }

          if ( isTraceDataOn() && isTraceOn() )
            traceOutput("insertDataLines: CellData @ " + nRowPos + "_" + nColPos + " = \"" + strCellText.trim() + "\"");

          // Store CellData & Cellstyle
          internalSetCellData(nRowPos, nColPos, pDataTableLine.m_nStyle, nStyle2, strCellText, strRowID, pDataTableLine.m_hDragDrop,
              nMaxLength, nMergeHoriz, nMergeVert, nHandleURL, nHDropDown, nStyle4);
          // Later cells pass null, so internalSetCellData reads the row ID from the row header.
          strRowID = null;

          updateOptimizedCol(nRowPos, nColPos);
        }  // end for: Lines to insert
        startTimerUpdateMerge();
        mTable.setUndoEnabled(true);
      }});
    } else if (handle == m_nHandleRowIDNumericOnDemand) {
      // Handle rowID table
      if (m_pRowIDNumericOnDemand == null) {
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Data object is NULL ");
        return;
      }
      
      final GuiRowSet rowSet;
      try {
        rowSet = m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
      } catch(Exception e) {
        e.printStackTrace();
        if (isTraceOn())
          traceOutput("SapGrid[" + mID + "].insertLines() handle="+handle+": ERROR: Access to table failed ");
        return;
      }
      
      // Row IDs are applied only when one call delivers exactly one entry per grid row, starting
      // at index 1.
      if (startIndex == 1 && numLines == mTable.getRowCount()) {
        safeRunWait(new Runnable() { public void run() {
          internalSetRowIDNumeric(rowSet);
        }});
      }
    }
  }

  public void removeLines(int handle, int startIndex, int numLines) {
  }

  public void invalidateLines(int handle, int startIndex, int numLines) {
  }


}
