package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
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
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SapGrid extends JPanel
   implements
      DPDataAsyncListener,
      GuiServiceUserI,  GuiCtxMenuServiceI,SapToolBarListener,
      GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI,
      ActionListener, AdjustmentListener,
      GridCellListener,GridColumnListener, GridStyleFilter,
      GuiDumpStateI
{

   // Trace services info
   private int mID = ++mIDUnique;
   
   boolean m_bSendModifiedCells = false;
   boolean m_bFireInsertDelete = true;
   boolean m_bRowInsertActive = false;
   boolean m_bModifiedEventPending = false;
   
   /**
    * Row IDs above this value belong to rows inserted locally.
    */
   private int m_nHighestRowIDLastSet = 0;

   // color infos by color style
   private HashMap<Integer, String> m_ColorInfos = new HashMap<Integer, String>();

   private DPDataI m_pRowIDNumericOnDemand;
   private DPDataI m_pR3DataTableOnDemand;

   private Grid mTable;
   private TreeMap<Cell, CellData> m_ModifiedCells = new TreeMap <Cell, CellData> ();
   
   private SapToolBar mToolBar;


   protected void setControlTextRowCol(int nRow, int nCol, String str)
   {
            
      GridCellStyle style = new GridCellStyle();
      mTable.composeStyleRowCol(nRow, nCol, style);

      mTable.setControlTextRowCol(nRow, nCol, str, style);
      
      // 18: checkbox control
      if (style.getControl() == 18)
      {
         // Any text other than "X" counts as unchecked.
         if (!"X".equals(str))
            processModifiedCell(nRow, nCol, new CellData(" ", 131072, 0, 0, 0));
         else
            processModifiedCell(nRow, nCol, new CellData("X", 262144, 0, 0, 0));
            
      }
      else
      {
         
         String cellText = getCellText(nRow, nCol);
         processModifiedCell(nRow, nCol,new CellData(cellText));
      }
      // Marks that a modified event still has to be sent by a later flush.
      m_bModifiedEventPending = true;
   }

   protected void processModifiedCell(int nRow, int nCol, CellData rCellData)
   {
      if (nCol == 0) // Column 0 holds the row styles, not a cell
         return;
      
      //Retrieve row and column information for cell
      GridCellStyle styleRow = new GridCellStyle();
      GridCellStyle styleCol = new GridCellStyle();
      if (nRow >= 0)
         mTable.getStyleRowCol(nRow, 0, styleRow);
      if (nCol >= 0)
         mTable.getStyleRowCol(0, nCol, styleCol);
      
      // Row IDs come from the row's column-0 style and column IDs from the column's row-0 style. A
      // value of 0 means unset, and the grid position is used instead.
      int nRowID = styleRow.getIntUserAttribute((byte) 20);
      int nRowIDSub = styleRow.getIntUserAttribute((byte) 34);
      int nColID = styleCol.getIntUserAttribute((byte) 32);
      if (nRowID == 0)
         nRowID = nRow;
      if (nColID == 0)
         nColID = nCol;
 
      RowID oRowID = new RowID(nRowID, nRowIDSub);
      ColID oColID = new ColID(nColID);
     
      //Delete row from R/3 data table
      if (nColID == -1) {
         // A column ID of -1 marks a row deletion rather than a cell edit.
         removeRowFromDataTable(nRow);
         
         //Check for modified cells of this row and remove them from queue
         ArrayList<Cell> modifiedCellsToRemove = new ArrayList<Cell>();
         // Matching cells are collected first and removed afterwards, because removing from a
         // TreeMap while iterating its key set throws ConcurrentModificationException.
         for (Cell cell : m_ModifiedCells.keySet())
            if (cell.m_oRowID.equals(oRowID)) {
               modifiedCellsToRemove.add(cell);
               m_bSendModifiedCells = true;
            }
         
         if (modifiedCellsToRemove.size() > 0) {
            for (Cell cell : modifiedCellsToRemove)
               m_ModifiedCells.remove(cell);
         }
         
         //Do not send modified event for deleted row if it is an inserted row
         if (nRowID > m_nHighestRowIDLastSet)
            return;
      }
      else {
         //Send modify cell event and insert values into datatable
         if (!m_bRowInsertActive) {
            // These bits match the styles set in setControlTextRowCol: 0x40000 (262144) for a
            // checked box and 0x20000 (131072) for an unchecked one.
            if ((rCellData.m_nStyle & 0x40000) > 0)
               fireModifyCheckBox(nRow, getColID(nCol), true);
            else if ((rCellData.m_nStyle & 0x20000) > 0)
               fireModifyCheckBox(nRow, getColID(nCol), false);
            else
               fireModifyCell(nRow, getColID(nCol), rCellData.m_strValue);
         }
         modifyCellInDataTable(nRow, nCol, rCellData.m_strValue);
      }

      //Insert modified cell to m_ModifiedCells new value for cell if cell already exists
      m_ModifiedCells.put(new Cell(oRowID, oColID), rCellData);
      
      m_bSendModifiedCells = true;
   }  

   private void removeRowFromDataTable(int nRow) {
      try {
         //Remove row values from data table
         if (m_pR3DataTableOnDemand != null) {
            int nColCountDataTable = mTable.getColumnCount() + 1;
            // The data table stores each grid row as one marker line plus one line per column, so
            // a row spans getColumnCount() + 1 entries starting at 1. With 3 columns, row 2 covers
            // indexes 5 to 8.
            int nIndexStart = (nRow - 1) * nColCountDataTable + 1;
            int nIndexEnd = nIndexStart + nColCountDataTable;
            GuiRowSet rowSet =
               m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            for (int i = nIndexStart; i < nIndexEnd; i++) {
               // Deleting always at the start index is deliberate: each delete shifts the rest of
               // the row up, so the loop removes the whole block of entries.
               rowSet.setIndex(nIndexStart);
               rowSet.deleteRow();
            }
         }
         //Remove row ids from row id datatable
         if (m_pRowIDNumericOnDemand != null) {
            GuiRowSet rowSet =
               m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
            rowSet.setIndex(nRow);
            rowSet.deleteRow();
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   String getColID(int nCol) {
      if (isTraceOn())
         traceOutput("SapGrid[" + mID + "].getColID(" + nCol + ")");
      GridCellStyle oStyleCol = new GridCellStyle();
      
      String strColID;
      // When column nCol has no header style, the column position itself serves as its ID.
      if (mTable.getStyleRowCol(0, nCol, oStyleCol))
         strColID = oStyleCol.getStringUserAttribute((byte) 2);
      else
         strColID = String.format("%d", nCol);
      return strColID;
   }   
   
   private void insertRowIntoDataTable(int nRow) {
      try {
         //Insert new row data values into the R/3 data table
         if (m_pR3DataTableOnDemand != null) {
            int nColCountDataTable = mTable.getColumnCount() + 1;
            int nIndexStart = (nRow - 1) * nColCountDataTable + 1;
            int nIndexEnd = nIndexStart + nColCountDataTable;
            GuiRowSet rowSet =
               m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            DataTableLine oDataTableLine = new DataTableLine();
            oDataTableLine.m_nCol = -1;
            // Lays out the same row shape that removeRowFromDataTable deletes: one marker line
            // (column -1) at the start index, then one column-0 line per grid column.
            insertDPLine(nIndexStart, rowSet, oDataTableLine);
            oDataTableLine.m_nCol = 0;
            for (int i = nIndexStart + 1; i < nIndexEnd; i++) {
               // Each insert at the same index pushes earlier ones down, which keeps the marker
               // line first. The loop runs getColumnCount() times.
               insertDPLine(nIndexStart + 1, rowSet, oDataTableLine);
            }
         }
         //Insert new row ID into the row ID data table
         if (m_pRowIDNumericOnDemand != null) {
            GuiRowSet rowSet =
               m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
            RowID oRowID = getRowIDNumericFromPos(nRow);
            insertDPLine(nRow, rowSet, oRowID);
         }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
   }

   private int insertRowsBeforeSelectedRows(boolean bCopyValues) {
      int nNumberOfCopiedLines = 0;
      int[] selectedRows = mTable.getSelectedRows();
      int nCount = 0, nRowStart = 0, nRowEnd = 0;
      for (int nStart = 0, l = selectedRows.length; nStart < l; nStart += nCount) {
         nCount = getSelectionBlockSize(nStart, selectedRows);
         // Rows inserted for earlier blocks push later selected rows down, so each block's
         // position is offset by the number of lines already inserted.
         nRowStart = selectedRows[nStart] + nNumberOfCopiedLines;
         nRowEnd = selectedRows[nStart + nCount - 1] + nNumberOfCopiedLines;
         // While copying, the plain insert event is held back and fireCopyRows reports the copy
         // instead.
         if (bCopyValues)
            m_bFireInsertDelete = false;
         insertGridRow(nRowStart, nCount, false);
         if (bCopyValues) {
            m_bFireInsertDelete = true;
            String strRows;
            if (nCount == 1)
               strRows =
                  String.format(
                     "%d",
                     nRowStart - 1);
            else
               strRows =
                  String.format(
                     "%d-%d",
                     nRowStart - 1,
                     nRowStart + nCount - 1 - 1);
            fireCopyRows(strRows);
         }

         // After inserting nCount rows at nRowStart, the block now sits nCount rows lower.
         // Selecting rows 3 and 4 copies rows 5 and 6 into the new rows 3 and 4.
         if (bCopyValues)
            copyGridRowValues(nRowEnd + 1, nRowEnd + nCount, nRowStart);

         nNumberOfCopiedLines += nCount;
      }
      m_bModifiedEventPending = true;
      
      return nNumberOfCopiedLines;
   }

   void handleDelete()
   {
      int[] rows = mTable.getSelectedRows();

      try
      {
         mTable.startUndoTransaction();
         if (rows.length > 0)
            deleteSelectedRows();
         else
         {
            int[] cols = mTable.getSelectedColumns();
            if (cols.length > 0)
               clearColumns(cols);
            int curRow = mTable.getCurrentCellRow();
            int curCol = mTable.getCurrentCellCol();
            
            if (curRow >= 0 && curCol >= 0)
               if (mTable.finishEditing() && canClear())
                  if (!mTable.lookupStyleRowCol(curRow, curCol).isReadOnly())
                     clear(false);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
         // Committed in finally so the undo transaction is closed even when deleting or clearing
         // throws.
         mTable.commitUndoTransaction();
      }
   }

   public boolean handlePaste(Reader textReader) throws IOException
   {
      // Read the text row by row; cells within a row are tab separated
      BufferedReader br = new BufferedReader(textReader);
      int nRow = mTable.getSapGridSelectionModel().getMinSelectionRowIndex();
      int nCol = mTable.getSapGridSelectionModel().getMinSelectionColIndex();
      if (nRow < 0)
         nRow = mTable.getCurrentCellRow();
      // Row 0 and column 0 hold the header and row styles, so pasting starts no lower than row 1
      // and column 1.
      nRow = Math.max(1, nRow);
      if (nCol < 0)
         nCol = mTable.getCurrentCellCol();
      nCol = Math.max(1, nCol);

      String rowString = null;
      int col = nCol;

      mTable.startUndoTransaction();
      while((rowString = br.readLine()) != null)
      {
         // Lines beyond the last row append one new row each.
         if (nRow > mTable.getRowCount())
            insertGridRow(mTable.getRowCount() + 1, 1, false);

         // Tabs are returned as tokens, so each tab moves one column to the right and an empty
         // field leaves its cell unchanged. Pasting "a\t\tb" at column 2 writes a to column 2 and
         // b to column 4.
         StringTokenizer st = new StringTokenizer(rowString, "\t", true);
         while(st.hasMoreTokens())
         {
            String cellText = st.nextToken();
            
            if (cellText.equals("\t"))
            {
               col++;
               continue;
            }

            // Text past the last column is dropped.
            if (col <= mTable.getColumnCount() && cellText.length() > 0)
            {
               pasteTextRowCol(nRow, col, cellText);
            }
         }
         col = nCol;
         nRow++;
      }
      mTable.commitUndoTransaction();
      
      flushModifiedEvent(false);
      return true;
   }
 
   void pasteTextRowCol(int nRow, int nCol, String text)
   {
      GridCellStyle style = new GridCellStyle();
      mTable.composeStyleRowCol(nRow, nCol, style);
      if (style.getControl() == 18)
      {
         if (text.length() > 0)
         {
            // For checkboxes, a paste is checked only if the text starts with 'X' or '1'; anything
            // else, including empty text, clears it.
            if (text.charAt(0) == 'X' || text.charAt(0) == '1')
               text = "X";
            else
               text = " ";
         }
         else
            text = " ";
      }
      else
      {
         int maxLength = style.getMaxLength();

         // Longer text is cut to the maximum length: with a maximum of 5, "ABCDEFG" becomes
         // "ABCDE".
         if (maxLength > 0 && text.length() > maxLength)
            text = text.substring(0, maxLength);
      }
      setControlTextRowCol(nRow, nCol, text);
      if (style.getControl() == 18)
      {
         // text is "X" or " " here, so the checkbox value becomes 1 or 0.
         style.setValue((text.charAt(0) == 'X' || text.charAt(0) == '1') ? 1 : 0);
         mTable.setStyle(nRow, nCol, style);
      }
   }
       
   public void clear(boolean styleOrValue)
   {
      int[][] selectedCells = mTable.getSelectedCells();

      // If there is no selection at this point, clear the current cell
      if (selectedCells.length == 0)
      { 
         int curCellRow = mTable.getCurrentCellRow();
         int curCellCol = mTable.getCurrentCellCol();
         // The current cell stands in for an empty selection only when it lies outside the header
         // rows and columns. Otherwise nothing is cleared.
         if (curCellRow > mTable.getColumnHeaderRows()
                  && curCellCol > mTable.getRowHeaderColumns())
         {
            selectedCells = new int[][] {
                     { curCellRow, curCellCol } };
         }
      }

      clearSelectedCells(selectedCells, styleOrValue);
   }

   public void clearSelectedCells(int[][] cells, boolean styleOrValue)
   {
      int l = cells.length;
      GridCellStyle style = new GridCellStyle();
      for (int i = 0; i < l; i++)
      {
         int row = cells[i][0];
         int col = cells[i][1];

         if (styleOrValue)
         {
            mTable.setStyleRange(row, col, row, col, style,
                  4);
         }
         else
         { 
            mTable.composeStyleRowCol(row, col, style);
            String value = style.getValue();
            // Only cells that have a value are cleared, and each clear goes through
            // setControlTextRowCol so it is recorded as a modification.
            if (null != value && value.length() > 0)
            {
               setControlTextRowCol(row, col, "");
            }
         }
      }
   }
    
   boolean canClear()
   {
      if (mTable.isReadOnly())
      {
         return false;
      }
      return !mTable.isSelectionEmpty() || mTable.isCurrentCell();
   }

   void copyGridRowValues(int nFromRowSrc, int nToRowSrc, int nStartRowDest) {
      int nRowSrc = nFromRowSrc;
      int nRowDest = nStartRowDest;
      int nCol = 0;
      int nColCount = mTable.getColumnCount();
      GridCellStyle style = new GridCellStyle();
      
      // Suppresses modify events for the copied cells. The values are still queued and written to
      // the data table.
      m_bRowInsertActive = true;
      while(nRowSrc <= nToRowSrc) {
         for (nCol = 1; nCol <= nColCount; nCol++) {
            //Copy cell style
            mTable.getStyleRowCol(nRowSrc, nCol, style);
            mTable.setStyle(nRowDest, nCol, style);
            
            //Copy cell text
            String strText = getCellText(nRowSrc, nCol);
            processModifiedCell(nRowDest, nCol, new CellData(strText));
         }
         nRowSrc++;
         nRowDest++;
      }
      m_bRowInsertActive = false;
   }
    
   public String getCellText(final int nRow, final int nCol)
   {
      // The value is passed out of the Runnable through an array, since the anonymous class cannot
      // assign a local. It stays "" if the Runnable does not set it.
      final String[] result = {""};
      
      safeRunWait(new Runnable()
      {
         @Override
         public void run()
         {
            GridCellStyle oStyle = new GridCellStyle();
            mTable.composeStyleRowCol(nRow, nCol, oStyle);
            result[0] = oStyle.getValue();
            switch (oStyle.getControl())
            {
            case 18:
               // A checkbox reads "X" only when its value is 1. For control 33, "X" is returned
               // unless the value is -1.
               if (oStyle.getIntValue() == 1)
                  result[0] = "X";
               else
                  result[0] = " ";
               break;
            case 33:
               if (oStyle.getIntValue() == -1)
                  result[0] = " ";
               else
                  result[0] = "X";
               break;
            }
         }
      });
      return result[0];
   }
   
   public int getCellColor(final int row, final String colID)
   {
      final int[] result = new int[1];
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            result[0] = mTable.lookupStyleRowCol(row, getColPosFromID(colID)).getIntUserAttribute((byte) 41);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellColor", Integer.valueOf(row), colID) + "=" + result[0]);
      return result[0];
   }

   public int getCellMaxLength(final int row, final String colID)
   {
      final int[] result = new int[1];
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            result[0] = mTable.lookupStyleRowCol(row, getColPosFromID(colID)).getIntUserAttribute((byte) 51);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellMaxLength", Integer.valueOf(row), colID) + "=" + result[0]);
      return result[0];
   }

   public String getInnerObjectRect(String strInnerObject)
   {
      StringBuffer strResult = new StringBuffer();
      final String strObj = strInnerObject;
      
      safeRunWait(new Runnable()
      {
         @Override
         public void run()
         {
            Rectangle rect;
            Dimension dim = SapGrid.this.getSize();
            // Unless the text names the toolbar or a well-formed cell, the result is the grid's
            // own bounds.
            rect = new Rectangle(0, 0, dim.width, dim.height); 
            if (strObj.equals("Toolbar"))
            {
               dim = mToolBar.getSize();
               Point p = mToolBar.getLocation();
               rect = new Rectangle(p.x, p.y, dim.width, dim.height); 
            }
            else if (strObj.startsWith("Cell(") && strObj.endsWith(")"))
            {
               int nCommaPos = strObj.indexOf(',');
               if (nCommaPos >= 0)
               {
                  // The row in "Cell(r,colID)" counts from 0 below the header row, hence the +1.
                  // For example, "Cell(0,NAME)" reads grid row 1.
                  int nRow = Integer.parseInt(strObj.substring(5, nCommaPos).trim()) + 1;
                  String strColID = strObj.substring(nCommaPos + 1);
                  strColID = strColID.substring(0, strColID.length() - 1).trim();
                  int nCol = getColPosFromID(strColID);
                  rect = mTable.getCellRect(nRow, nCol, true);
                  // Converted so the cell rectangle is relative to this panel rather than to the
                  // table.
                  rect = SwingUtilities.convertRectangle(mTable, rect, SapGrid.this);
               }
            }
            // The result has the form "x,y,width,height".
            strResult.append(rect.x + "," + rect.y + "," + rect.width + "," + rect.height);
         }
      });
      
      return strResult.toString();
   }
   
   private Rectangle stringToRectangle(String params)
   {
      StringTokenizer st = new StringTokenizer(params);
      return new Rectangle(Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken())
                         , Integer.parseInt(st.nextToken()));
   }

   public String getCellIcon(final int nRow, final String strColID)
   {
      final StringBuffer result = new StringBuffer();
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            String strIcon = mTable.lookupStyleRowCol(nRow, getColPosFromID(strColID)).getStringUserAttribute((byte) 4);
            if (strColID.length() > 4)
               strIcon = strIcon.substring(strIcon.length() - 3) + '@';
            result.append(strIcon);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellIcon", Integer.valueOf(nRow), strColID) + "=" + result);
      return result.toString();
   }
   
   public String getCellState(final int nRow, final String strColID)
   {
      final StringBuffer result = new StringBuffer();
      Runnable r = new Runnable()
      {
         @Override
         public void run()
         {
            String strResult = "Normal";
            int nType = getErrorCellType(nRow, getColPosFromID(strColID));
            // Types 0, 1 and 2 map to Error, Warning and Info. Any other type is reported as
            // "Normal".
            if (nType >= 0)
            {
               switch (nType)
               {
               case 0: strResult = "Error"; break;
               case 1: strResult = "Warning"; break;
               case 2: strResult = "Info"; break;
               }
            }
            result.append(strResult);
         }
      };
      safeRunWait(r);
      if (isTraceOn())
         traceOutput(methodTrace("getCellState", Integer.valueOf(nRow), strColID) + "=" + result);
      return result.toString();
   }

   public String getCellIconS(int nRow, String strColID)
   {
      return getCellIcon(nRow, strColID + 1);
   }

   public int getCellColorS(int row, String colID)
   {
      // The caller's row counts from 0 below the header row.
      return getCellColor(row + 1, colID);
   }
    
   public int getCellHeight(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.height;
   }
    
   public int getCellLeft(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.x;
   }

   public int getCellTop(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.y;
   }

   public int getCellWidth(int row, String strColID)
   {
      String dim = getInnerObjectRect("Cell(" + row + "," + strColID + ")");
      Rectangle rec = stringToRectangle(dim);
      return rec.width;
   }

   public String getColorInfo(int colorStyle)
   {
      // Returns null if no info was stored for this color style.
      String res = m_ColorInfos.get(colorStyle);
      if (isTraceOn())
         traceOutput(methodTrace("getColorInfo", Integer.valueOf(colorStyle)) + "=" + res);
      return res;
   }
}
