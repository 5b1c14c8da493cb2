package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.CellTableLine;
import com.sap.components.controls.advancedGrid.data.CellTableLine2;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine2;
import com.sap.components.controls.advancedGrid.data.DataConstants;
import com.sap.components.controls.advancedGrid.data.DataTableLine;
import com.sap.components.controls.advancedGrid.data.HyperLink2;
import com.sap.components.controls.advancedGrid.data.InfoTableLine;
import com.sap.components.controls.advancedGrid.data.ModifiedCellsLine;
import com.sap.components.controls.advancedGrid.data.RowColID;
import com.sap.components.controls.advancedGrid.data.RowID;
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
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.HashMap;
import java.util.TreeMap;
import javax.swing.JPanel;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI
{
    /**
     * Each instance takes the next value of the shared counter, so trace lines from several grids
     * can be told apart by this number.
     */
    private int mID = ++mIDUnique;

    private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();
    private int m_nRowLastFound; // Last found row in m_mapRowIDToPos table

    boolean m_bSendColPosID;
    boolean m_bSendSelectedCols;
    boolean m_bSendSelectedRows;
    boolean m_bSendModifiedCells;
    boolean m_bRowsMoved;
    boolean localOperationLock;
    private int m_nHighestRowID; // Highest numeric row ID seen so far

    private DPDataI m_dpColPosIDOnDemand;
    private DPDataI m_dpSelectedRowsOnDemand; // SelectedRows table to transmit
    private DPDataI m_pSelectedColsOnDemand;
    private DPDataI mModifiedCellsOnDemand; // Modified cells to be saved on demand
    
    private Grid mTable;
    
    private TreeMap<Cell,CellData> m_ModifiedCells = new TreeMap<Cell,CellData>(); // List of modified cells
    private HashMap<Integer,String> m_HyperLinks = new HashMap<Integer,String>();  // Map of hyperlinks

    /**
     * Reads one line of the info table.
     * @param index Index in InfoTable to read
     * @param theInfoTableRS
     * @param theColumn
     * @return success on getting this LinePart
     */
    boolean getDPLine(int index, GuiRowSet theInfoTableRS, InfoTableLine theColumn) {
        try {
            theInfoTableRS.setIndex(index);
            int infoTableColumnCount = theInfoTableRS.getColumnCount();
            String strValue = (String) theInfoTableRS.getColumnItem(1);
            // The whole buffer is blanked first so that characters from a previously read, longer
            // line do not survive behind the new text.
            java.util.Arrays.fill(theColumn.m_strColIDFieldName, ' ');
            strValue.getChars(0, strValue.length(), theColumn.m_strColIDFieldName, 0);
            strValue = (String) theInfoTableRS.getColumnItem(2);
            // The second field is written at offset 30, so the first field owns the first 30
            // characters of the combined name.
            strValue.getChars(0, strValue.length(), theColumn.m_strColIDFieldName, 30);
            theColumn.m_nCol = ((Integer) theInfoTableRS.getColumnItem(3)).intValue();
            theColumn.m_strColText = ((String) theInfoTableRS.getColumnItem(4)).toCharArray();
            theColumn.m_nOutputLength = ((Integer) theInfoTableRS.getColumnItem(5)).intValue();
            String theValue = (String) theInfoTableRS.getColumnItem(6);
            // A null or empty merge string gives char 0 rather than an exception.
            if (theValue != null && theValue.length() > 0) {
                theColumn.m_nMerge = (char) theValue.charAt(0);
            } else {
                theColumn.m_nMerge = (char) 0;
            }
            theColumn.m_nStyle = ((Integer) theInfoTableRS.getColumnItem(7)).intValue();
            theColumn.m_nColStyle = ((Integer) theInfoTableRS.getColumnItem(8)).intValue();
            theColumn.m_strToolTipText = ((String) theInfoTableRS.getColumnItem(9)).toCharArray();
            theColumn.m_hDragDrop = ((Integer) theInfoTableRS.getColumnItem(10)).intValue();
            theColumn.m_nLevel = ((Integer) theInfoTableRS.getColumnItem(11)).intValue();
            theColumn.m_nStyle2 = ((Integer) theInfoTableRS.getColumnItem(12)).intValue();
            // Columns 13 to 23 are read only when the row set has at least 23 columns; with fewer,
            // those fields of theColumn keep whatever values they already held.
            if (infoTableColumnCount >= 23) {
                theValue = (String) theInfoTableRS.getColumnItem(13);
                if (theValue != null && theValue.length() > 0) {
                    theColumn.m_chType = (char) theValue.charAt(0);
                } else {
                    theColumn.m_chType = (char) 0;
                }
                theColumn.m_nMaxLength = ((Integer) theInfoTableRS.getColumnItem(14)).intValue();
                theColumn.m_strColText2 = ((String) theInfoTableRS.getColumnItem(15)).toCharArray();
                theColumn.m_strColText3 = ((String) theInfoTableRS.getColumnItem(16)).toCharArray();
                theColumn.m_strColText4 = ((String) theInfoTableRS.getColumnItem(17)).toCharArray();
                theColumn.m_nColID = ((Integer) theInfoTableRS.getColumnItem(18)).intValue();
                theColumn.m_nStyle3 = ((Integer) theInfoTableRS.getColumnItem(19)).intValue();
                theColumn.m_nStyle4 = ((Integer) theInfoTableRS.getColumnItem(20)).intValue();
                // Styles for header
                theColumn.m_nStyleHeader = ((Integer) theInfoTableRS.getColumnItem(21)).intValue();
                theColumn.m_nHandleURL = ((Integer) theInfoTableRS.getColumnItem(22)).intValue();
                theColumn.m_nHDropDown = ((Integer) theInfoTableRS.getColumnItem(23)).intValue();
                // Header merge range and relative column width
                if (infoTableColumnCount >= 25) {
                    Object theRes = theInfoTableRS.getColumnItem(24);
                    if (theRes != null) {
                        theColumn.m_nMergeHeaderHoriz = ((Integer) theRes).intValue();
                    } else {
                        theColumn.m_nMergeHeaderHoriz = 0;
                    }
                    theRes = theInfoTableRS.getColumnItem(25);
                    if (theRes != null) {
                        theColumn.m_nWidthRelative = ((Integer) theRes).intValue();
                    } else {
                        theColumn.m_nWidthRelative = 0;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, CellTableLine oCellTableLine) {
        // setIndex is called before the try, so only failures while reading items are turned into
        // false here.
        rowSet.setIndex(index);
        try {
            oCellTableLine.m_strCol = ((String) rowSet.getColumnItem(1)).toCharArray();
            oCellTableLine.m_strRow = ((String) rowSet.getColumnItem(2)).toCharArray();
            oCellTableLine.m_strValue = ((String) rowSet.getColumnItem(3)).toCharArray();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, CellTableLine2 oCellTableLine2) {
        rowSet.setIndex(index);
        try {
            oCellTableLine2.m_nRowFrom = ((Integer) rowSet.getColumnItem(1)).intValue();
            oCellTableLine2.m_nRowTo = ((Integer) rowSet.getColumnItem(2)).intValue();
            oCellTableLine2.m_strCol = ((String) rowSet.getColumnItem(3)).toCharArray();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ModifiedCellsLine mCLine) {
        try {
            rowSet.setIndex(index);
            int rowID = ((Integer) rowSet.getColumnItem(1)).intValue();
            int rowIDSub = ((Integer) rowSet.getColumnItem(2)).intValue();
            int colID = ((Integer) rowSet.getColumnItem(3)).intValue();
            // This overload builds fresh ID objects on every call, while the RowColID overload
            // below writes into the objects the caller passes in.
            mCLine.m_oRowColID = new RowColID(new RowID(rowID, rowIDSub), new ColID(colID));
            mCLine.m_strValue = ((String) rowSet.getColumnItem(4)).toCharArray();
            mCLine.m_nStyle = ((Integer) rowSet.getColumnItem(5)).intValue();
            mCLine.m_nStyle2 = ((Integer) rowSet.getColumnItem(6)).intValue();
            mCLine.m_nStyle3 = ((Integer) rowSet.getColumnItem(7)).intValue();
            mCLine.m_nStyle4 = ((Integer) rowSet.getColumnItem(8)).intValue();
            mCLine.m_nMaxLength = ((Integer) rowSet.getColumnItem(9)).intValue();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    boolean getDPLine(int index, GuiRowSet rowSet, RowColID dataLine) {
        rowSet.setIndex(index);
        try {
            // The caller's nested row and column ID objects are overwritten in place, so one
            // RowColID can be reused for every line.
            dataLine.m_oRowID.m_nRowID = ((Integer) rowSet.getColumnItem(1)).intValue();
            dataLine.m_oRowID.m_nRowIDSub = ((Integer) rowSet.getColumnItem(2)).intValue();
            dataLine.m_oColID.m_nColID = ((Integer) rowSet.getColumnItem(3)).intValue();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, DataTableLine dataLine) {
        try {
            rowSet.setIndex(index);
            int colCount = rowSet.getColumnCount();
            dataLine.m_nCol = ((Integer) rowSet.getColumnItem(1)).intValue();
            dataLine.m_nRow = ((Integer) rowSet.getColumnItem(2)).intValue();
            dataLine.m_nStyle = ((Integer) rowSet.getColumnItem(3)).intValue();
            dataLine.m_strValue = ((String) rowSet.getColumnItem(4)).toCharArray();
            dataLine.m_hDragDrop = ((Integer) rowSet.getColumnItem(5)).intValue();
            dataLine.m_nStyle2 = ((Integer) rowSet.getColumnItem(6)).intValue();
            // The extended fields from item 7 on are read only when the row set has at least 17
            // columns; otherwise they keep their previous values.
            if (colCount >= 17) {
                dataLine.m_nStyle3 = ((Integer) rowSet.getColumnItem(7)).intValue();
                dataLine.m_nMergeHoriz = ((Integer) rowSet.getColumnItem(8)).intValue();
                dataLine.m_nMergeVert = ((Integer) rowSet.getColumnItem(9)).intValue();
                String chTypeStr =  ((String) rowSet.getColumnItem(10));
                // An empty type string gives char 0.
                dataLine.m_chType = (chTypeStr.length() > 0) ? (char) chTypeStr.charAt(0) : (char) 0;
                dataLine.m_nMaxLength = ((Integer) rowSet.getColumnItem(11)).intValue();
                dataLine.m_nStyle4 = ((Integer) rowSet.getColumnItem(12)).intValue();
                dataLine.m_oRowColID.m_oRowID.m_nRowID = ((Integer) rowSet.getColumnItem(13)).intValue();
                dataLine.m_oRowColID.m_oRowID.m_nRowIDSub = ((Integer) rowSet.getColumnItem(14)).intValue();
                dataLine.m_oRowColID.m_oColID.m_nColID = ((Integer) rowSet.getColumnItem(15)).intValue();
                dataLine.m_nHandleURL = ((Integer) rowSet.getColumnItem(16)).intValue(); // This is a hyperlink reference
                dataLine.m_nHDropDown = ((Integer) rowSet.getColumnItem(17)).intValue();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    void setLocalOperationLock(boolean value) { localOperationLock = value; }

    boolean isLocalOperationLock() {return localOperationLock; }
    
    /**
     * Set the deltaTableModified information
     * @param inDeltaTableModifiedDP Handle to DP with the table information
     */
    public void setDeltaTableModified(final DPDataI inDeltaTableModifiedDP) {      
        // The work is queued through safeRunLater, so trace output and the update happen when the
        // runnable runs, not during this call.
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid[" + mID + "].setDeltaTableModified() Handle ID=" + inDeltaTableModifiedDP.getHandle());
                internalSetDeltaTable(inDeltaTableModifiedDP, true);
            }
        });
    }

    /**
     * Fills the pending on-demand data providers with the current grid state
     */
    void updateModifiedDPonDemand()
    {
        try {
            // The lock is released in finally, so it is cleared even when filling fails; errors
            // are printed and not passed on.
            setLocalOperationLock(true);
            GuiRowSet rowSet;
            if (m_dpColPosIDOnDemand != null && m_bSendColPosID) {
                // The flag is cleared before filling, so each table is sent once per request, and
                // a failure during filling does not cause a retry.
                m_bSendColPosID = false;
                rowSet = m_dpColPosIDOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                
                ColIDToPosTableLine2 oColIDToPosTableLine2 = new ColIDToPosTableLine2();
                int theColumnCount = mTable.getColumnCount();
                // Positions run from 1 to the column count inclusive, and widths are sent in
                // characters, not pixels.
                for (int nCol = 1; nCol <= theColumnCount; nCol++) {
                    oColIDToPosTableLine2.m_oColID = getColIDNumericFromPos(nCol);
                    oColIDToPosTableLine2.m_nOutputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                    appendDPLine(rowSet, oColIDToPosTableLine2);
                }
            }
            
            if (m_pSelectedColsOnDemand != null && m_bSendSelectedCols) {
                m_bSendSelectedCols = false;
                rowSet = m_pSelectedColsOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                for (int i : mTable.getSelectedColumns()) {
                    // Position 0 is skipped because that column holds the row IDs, not data.
                    if (i != 0) {
                        ColID oColID = getColIDNumericFromPos(i);
                        appendDPLine(rowSet, oColID);
                    }
                }
            }

            if (m_dpSelectedRowsOnDemand != null && m_bSendSelectedRows) {
                m_bSendSelectedRows = false;
                rowSet = m_dpSelectedRowsOnDemand.getDataAsRowSetOnDemand();
                rowSet.clear();
                int nRow;
                // Fill table only with upto 500 Values
                int[] selectedRows = mTable.getSelectedRows();
                // For example, 500 selected rows are sent one by one, while 501 are replaced by
                // the single line (-1, -1).
                if (selectedRows.length <= 500) {
                    for (int i : selectedRows) {
                        nRow = i;
                        RowID oRowID = getRowIDNumericFromPos(nRow);
                        appendDPLine(rowSet, oRowID);
                    }                    
                } else {
                    // Too many rows: send a single invalid row ID instead
                    RowID oRowID = new RowID(-1, -1);
                    appendDPLine(rowSet, oRowID);
                }
            }

            if (mModifiedCellsOnDemand != null && m_bSendModifiedCells) {
                m_bSendModifiedCells = false;

                GuiRowSet theGuiRowSet = mModifiedCellsOnDemand.getDataAsRowSetOnDemand();
                if (theGuiRowSet != null) {
                    // Up to 100 modified cells are sent; above that the receiver gets one line
                    // with row and column ID -1 and a blank value.
                    if (m_ModifiedCells.size() <= 100) {
                        internalGetModifiedCells(theGuiRowSet);
                    } else {
                        // Indicate, too much data to send
                        ModifiedCellsLine oModifiedCellsLine= new ModifiedCellsLine();
                        theGuiRowSet.clear();
                        oModifiedCellsLine.m_oRowColID.m_oRowID.m_nRowID = -1;
                        oModifiedCellsLine.m_oRowColID.m_oColID.m_nColID = -1;
                        java.util.Arrays.fill(oModifiedCellsLine.m_strValue, ' ');
                        appendDPLine(theGuiRowSet, oModifiedCellsLine);
                    }
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            setLocalOperationLock(false);
        }
    }

    void internalGetModifiedCells(GuiRowSet rowSet) throws java.lang.Exception {
        if (rowSet == null) {
            return;
        }
        // One line object is refilled for every cell, so each append has to use its values before
        // the next iteration overwrites them.
        ModifiedCellsLine oModifiedCellsLine= new ModifiedCellsLine(); // We can allocate it here, even if we don't need it

        rowSet.clear();
        // The TreeMap sends the cells in Cell order, not in the order they were modified.
        for (Cell cell : m_ModifiedCells.keySet()) {
            CellData cellData = m_ModifiedCells.get(cell);
            // The cell's own ID objects are assigned by reference, not copied.
            oModifiedCellsLine.m_oRowColID.m_oRowID =  cell.m_oRowID;
            oModifiedCellsLine.m_oRowColID.m_oColID = cell.m_oColID;
            String strCellText = cellData.m_strValue;
            // The value is blanked first so that a shorter text does not leave behind the tail of
            // the previous one.
            java.util.Arrays.fill(oModifiedCellsLine.m_strValue, ' '); // Clear char array
            int nLength = strCellText.length();
            // Longer texts are cut to cellValueLength; for example, a text five characters over
            // the limit loses its last five characters.
            if (nLength > DataConstants.cellValueLength) {
                nLength = DataConstants.cellValueLength;
            }
            System.arraycopy(strCellText.toCharArray(), 0, oModifiedCellsLine.m_strValue, 0, nLength);
            oModifiedCellsLine.m_nStyle = cellData.m_nStyle;
            oModifiedCellsLine.m_nStyle2 = cellData.m_nStyle2;
            oModifiedCellsLine.m_nStyle3 = cellData.m_nStyle3;
            oModifiedCellsLine.m_nStyle4 = cellData.m_nStyle4;
            appendDPLine(rowSet, oModifiedCellsLine);
        }
    }

    public boolean isGridModified() {
        // Moved rows count as a modification even when no cell value changed.
        boolean res = m_ModifiedCells.size() > 0 || m_bRowsMoved;
        if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].isGridModified() = " + res);
        return res;
    }

    /**
     * Sets a DataProvider with the url handles for the hyperlinks
     * @param newValue
     */
    public void setHyperLinks(DPDataI newValue) {
        if (isTraceOn())
            traceOutput("SapGrid[" + mID + "].setHyperLinks() Handle ID=" + (newValue != null ? newValue.getHandle() : null));
        
        // A null provider is ignored and the existing hyperlinks are kept.
        if (newValue == null) {
            return;
        }
        try {
            GuiRowSet rowSet = newValue.getDataAsRowSet();
            // One line object is reused for every row.
            HyperLink2 pHyperLink2 = new HyperLink2(); // We can allocate it here, even if we don't need it

            int nLineCount = rowSet.getRowCount();
            if (nLineCount <= 0) {
                // No Data so leave
                return;
            }
            // Row set lines are 1-based; an existing handle is overwritten and entries are never
            // removed here.
            for (int i = 1; i <= nLineCount; i++) {
                if (getDPLine(i, rowSet, pHyperLink2)) {
                    String strUrl = new String(pHyperLink2.m_strURL);
                    m_HyperLinks.put(pHyperLink2.m_nHandle, strUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optimize width of all columns
     */
    public void optimizeAllCols(final boolean isIncludeHeader) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("optimizeAllCols", isIncludeHeader));
                // Undo is switched off so that resizing many columns is not recorded as separate
                // undo steps.
                mTable.setUndoEnabled(false);
                int nCols = mTable.getColumnCount();
                if (nCols > 1) {
                    // Merging is refreshed before any column width is fitted.
                    updateMerge();
                    for (int i = 1; i < nCols; i++) {
                        resizeColWidthToFit(i, isIncludeHeader);
                    }
                }
                mTable.setUndoEnabled(true);
            }
        });
    }
    /**
     * Fills the numeric IDs for the rows of the grid from the given row set
     * and moves the modified cells over to the new row IDs.
     */
    void internalSetRowIDNumeric(GuiRowSet rowSet) {
        mTable.setUndoEnabled(false);
        int nLineCount = rowSet.getRowCount();
        // An empty row set leaves the grid, the modified cells and the look-up cache unchanged.
        if (nLineCount > 0) {
            RowID oRowID = new RowID(0, 0);
            // Read all values from the row set
            TreeMap<Cell, CellData> oModifiedCells = new TreeMap<Cell, CellData>();
            int nRowCount = mTable.getRowCount();
            // The loop stops at whichever is smaller, the row set or the grid, so extra lines on
            // either side are ignored.
            for (int nLine = 1; nLine <= nLineCount && nLine <= nRowCount; nLine++) {
                if (getDPLine(nLine, rowSet, oRowID)) {
                    // This is the highest ID produced so far
                    if (oRowID.m_nRowID > m_nHighestRowID) {
                        m_nHighestRowID = oRowID.m_nRowID;
                    }
                    // Change the modified cells
                    RowID oRowIDOld = getRowIDNumericFromPos(nLine);
                    // Only modified cells whose row appears in the row set are carried over; the
                    // others are dropped when m_ModifiedCells is replaced.
                    for (Cell cell: m_ModifiedCells.keySet()){
                        if (cell.m_oRowID.equals(oRowIDOld)) {
                            // Put it to the new cell (if there is any)
                            oModifiedCells.put(new Cell(oRowID, cell.m_oColID), m_ModifiedCells.get(cell));
                        }
                    }
                    // Put in first cell
                    GridCellStyle style = new GridCellStyle();
                    // Attribute keys 20 and 34 must match the keys read back in
                    // getRowIDNumericFromPos.
                    style.setUserAttribute((byte) 20, oRowID.m_nRowID);
                    style.setUserAttribute((byte) 34, oRowID.m_nRowIDSub);
                    mTable.setStyle(nLine, 0, style);
                }
            }
            m_ModifiedCells = oModifiedCells;
            // The re-keyed cells are marked for resending on the next on-demand fill.
            m_bSendModifiedCells = true;
            // Clear look-up table
            m_nRowLastFound = 0;
            m_mapRowIDToPos.clear();
        }
        mTable.setUndoEnabled(true);
    }

    /**
     * Returns the numeric column ID stored in the header cell of the given column.
     * @param nCol
     * @return ColID of the column passed as 1st parameter
     */
    ColID getColIDNumericFromPos(int nCol) {
        GridCellStyle style = new GridCellStyle();
        mTable.getStyleRowCol(0, nCol, style);
        // The column ID is kept as attribute 32 on the header cell in row 0 of that column.
        return new ColID(style.getIntUserAttribute((byte) 32));
    }

    /**
     * Returns the numeric row ID stored in the first cell of the given row.
     *
     * @param nRow row position
     * @return RowID of the row
     */
    RowID getRowIDNumericFromPos(int nRow)
    {
        GridCellStyle style = new GridCellStyle();
        mTable.getStyleRowCol(nRow, 0, style);
        // Row ID and sub ID are read back with the same keys 20 and 34 that
        // internalSetRowIDNumeric writes into column 0.
        return new RowID(style.getIntUserAttribute((byte) 20), style.getIntUserAttribute((byte) 34));
    }
}
