package com.sap.components.controls.advancedGrid;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.CellTableLine;
import com.sap.components.controls.advancedGrid.data.CellTableLine2;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.DataConstants;
import com.sap.components.controls.advancedGrid.data.DataTableLine;
import com.sap.components.controls.advancedGrid.data.DropDownItem;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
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
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TreeMap;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * Swing panel around a Grid that exchanges cell data, selections and drop-down lists with data
 * providers, each setter reading a provider and each getter refilling its stored provider from the
 * grid.
 */
public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
        SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
        AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {

    /**
     * Number of this grid, used to tag every trace line it writes.
     */
    private int mID = ++mIDUnique;
    private Grid mTable;
    /**
     * Keyed and iterated in Cell order; emptied whenever a new data table is loaded.
     */
    private TreeMap<Cell, CellData> m_ModifiedCells = new TreeMap<Cell, CellData>(); // cells modified since the last data load
    /**
     * Set on every data table load.
     */
    boolean m_bSendModifiedCells;    // should we send the data at the next opportunity

       private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();     // Column ID to Position mapping
    private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();        // Row ID to Position mapping
    /**
     * Reset to 0 together with the ID-to-position maps on every load.
     */
    private int m_nRowLastFound;

    int m_nColMergeStart;

    /**
     * The data table that is supplied on demand
     */
    private DPDataI m_pR3DataTableOnDemand;
    /**
     * Define a DataProviderBase Object for the InputOutputTable to be returned for
     * method @ref getSelectedCols2
     */
    private DPDataI m_pSelectedCols2; // fake internal version of the selected cols that are returned by get always
    private DPDataI m_pSelectedCells; // old pre property version of the selected cells tab
    /**
     * Define a DataProvider Object for the InputOutputTable to be returned for
     * method getSelectedCells2
     */
    private DPDataI m_pSelectedCells2; // fake internal version of the selected cells that are returned on a get.
    /**
     * Define a DP Object that is refreshed on demand when the cell data is
     * requested
     */
    private DPDataI mModifiedCellsOnDemand;
    /**
     * Define a DP Object that is refreshed on demand when the selected rows
     * data is requested
     */
    private DPDataI m_dpSelectedRowsOnDemand;
    /**
     * Define a DP Object that is refreshed on demand when the selected columns
     * data is requested
     */
    private DPDataI m_pSelectedColsOnDemand;
    /**
     * The handle of the data table that is supplied on demand
     */
    private int m_nHandleDataTableOnDemand;


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SelectedRowsOnDemand specifies the handling for the retrieving of the
     * selected rows on demand
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user with the request
     */
    public void setSelectedRowsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedRowsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        // May be a grid with no columns. If so, don't do anything.
        if (mTable.getColumnCount() == 0) {
            return;
        }
        // Stored only when the grid has columns; otherwise an earlier provider stays in place.
        m_dpSelectedRowsOnDemand = inDPDataI;
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The combo box models of all drop down fields, keyed by their handle
     */
    private Hashtable<Integer, ComboBoxModel> mDropDownItems = null;


    public DefaultComboBoxModel getDropDownModel(int inHanldeID)
    {
        if (mDropDownItems != null) {
            // Only DefaultComboBoxModel instances are stored here, so the cast holds. Returns null
            // for a handle with no model or before any items were set.
            return (DefaultComboBoxModel) mDropDownItems.get(new Integer(inHanldeID));
        }
        else {
            return null;
        }
    }

    public void setDropDownItems(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDropDownItemsData Handle ID="
                    + (newValue == null ? "" : newValue.getHandle()));
        }

        if (newValue == null) {
            return;
        }

        // The map is created once and kept across calls, so models from earlier calls remain
        // unless a later call stores the same handle.
        if (mDropDownItems == null) {
            mDropDownItems = new Hashtable<Integer, ComboBoxModel>();
        }
        // Get the rowset of dropdown items
        GuiRowSet rowSet;
        try {
            // Get the dataprovider as a rowset
            rowSet = newValue.getDataAsRowSet();

            int nLineCount = rowSet.getRowCount(); // number of entries
            int nHandle = 0; // the default handle number

            // An empty rowset returns before anything is stored, leaving existing models
            // untouched.
            if (nLineCount == 0) {
                return;
            }
            DropDownItem dropDownItem = new DropDownItem();
            DefaultComboBoxModel cbModel = new DefaultComboBoxModel();

            // go through each row and process the drop down item it holds
            for (int i = 1; i <= nLineCount; i++) {
                if (getDPLine(i, rowSet, dropDownItem)) {
                    // If we have changed handles, put the old (completed) handle in the mapping
                    if (dropDownItem.m_nHandle != nHandle) {
                        // If we have a handle to deal with, then add to the mapping
                        if (nHandle > 0) {
                            mDropDownItems.put(nHandle, cbModel);
                            // Get a new combo model for handling the next list of items.
                            cbModel = new DefaultComboBoxModel();
                        }
                        nHandle = dropDownItem.m_nHandle;
                    }
                    // Add the item text to the model (make sure we have something to add!)
                    String strItem = dropDownItem.m_strText.trim();
                    // Text that is blank after trimming is stored as a single space.
                    strItem = "".equals(strItem) ? " " : strItem;
                    cbModel.addElement(strItem);
                }
            }
            // Add the last handle processed into the list of items for drop downs
            mDropDownItems.put(nHandle, cbModel);
        }
        catch (Exception e) {
            // Handles completed before the failure stay registered; the group being built when it
            // failed is dropped.
            e.printStackTrace();
        }
    }


    public void setModifiedCellsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setModifiedCellsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        mModifiedCellsOnDemand = inDPDataI;
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property DataTable is the compound data table
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user with the request
     */
    public void setDataTableOnDemand(final DPDataI inDPDataI) {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDataTableOnDemand(DPDataI) Handle ID="
                    + (inDPDataI == null ? "" : inDPDataI.getHandle()));
        }
        // May be a grid with no columns. If so, don't do anything.
        if (mTable.getColumnCount() == 0) {
            return;
        }

        // The column check comes first, so a grid without columns ignores any provider, null or
        // not, and keeps the one it had.
        if (inDPDataI == null) {
            return;
        }
        m_pR3DataTableOnDemand = inDPDataI; // Save the DPDataI interface
        // The handle is kept alongside the provider interface.
        m_nHandleDataTableOnDemand = m_pR3DataTableOnDemand.getHandle();
        safeRunWait(new Runnable() {
            public void run()
            {
                int nTableLineCount = 0;
                // Undo is switched off while the row count and current cell are reset, so the
                // reload itself is not recorded as an edit.
                mTable.setUndoEnabled(false);
                // Get the count of the data rows in the DataTable to determine
                // the number of rows we need
                try {
                    nTableLineCount = inDPDataI.getDataAsRowSetOnDemand().getRowCount();

                } catch (GuiDataProviderException e) {
                    e.printStackTrace();
                }

                // A new load discards edits made to the previous contents and the ID-to-position
                // caches, which no longer match the new rows.
                m_ModifiedCells.clear(); // ignore modified cells from previous rows
                m_bSendModifiedCells = true; // this is how we know about input cells

                m_nRowLastFound = 0;
                m_mapRowIDToPos.clear();
                m_mapColIDToPos.clear();

                // With no lines the grid keeps its previous row count and only the current cell
                // moves to 0,0.
                if (nTableLineCount <= 0)
                {
                    mTable.setCurrentCell(0, 0);
                    return; // if no rows in table, just return
                }
                // Each grid row takes one data table line per column plus one extra line, so the
                // row count is the line count divided by columnCount + 1. With 5 columns, 60 lines
                // give 60 / 6 = 10 rows; integer division drops an incomplete trailing row, so 65
                // lines also give 10.
                int nGridRows = nTableLineCount / (mTable.getColumnCount() + 1);
                mTable.setRowCount(nGridRows); // every row is represented by n the table
                if (nGridRows > 0)
                {
                    mTable.setCurrentCell(1, 1);
                    killEventTimers();
                }
                mTable.setUndoEnabled(true);
            }
        });

    }


    public void setSelectedColsOnDemand(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID+ "].setSelectedColsOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }
        m_pSelectedColsOnDemand = inDPDataI;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cells that shall be selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCells2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("setSelectedCells2", newValue));
        }
        if (newValue == null) {
            return; // nothing selected, therefore nothing to do
        }
        m_pSelectedCells2 = newValue;

        // Get the row set for the input
        GuiRowSet rowSet;
        try {
            rowSet = m_pSelectedCells2.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
            return;
        }
        final int nLineCount = rowSet.getRowCount();
        // The old selection is cleared before the empty check, so an empty table still deselects
        // everything.
        clearSelection(); // clear existing selection before setting a subset again
        if (nLineCount <= 0) {
            return;
        }

        safeRunWait(new Runnable() {
            public void run()
            {
                CellTableLine2 pCellTableLine2 = new CellTableLine2();
                for (int i = 1; i <= nLineCount; i++)
                {
                    if (!getDPLine(i, rowSet, pCellTableLine2))
                    {
                        // Ignore, if read operation failed
                    }
                    // Get column number
                    String strColID = new String(pCellTableLine2.m_strCol, 0, DataConstants.rowColIDLength).trim();
                    int nCol = getColPosFromID(strColID);
                    // Determine the proper number of rows
                    if (pCellTableLine2.m_nRowTo == 0) {
                        pCellTableLine2.m_nRowTo = pCellTableLine2.m_nRowFrom;
                    }
                    // Add the selection interval
                    mTable.addSelectionInterval(pCellTableLine2.m_nRowFrom,
                            nCol,
                            pCellTableLine2.m_nRowTo,
                            nCol);
                }
            }
        });
    }

    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cells that shall be selected.
     * 
     * @return The @ref of the InputOutputTable
     */
    public DPDataI getSelectedCells2()
    {
        if (m_pSelectedCells2 == null) {
            return null;
        }

        // Get the rowset
        GuiRowSet rowSet;
        try {
            rowSet = m_pSelectedCells2.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
            return null;
        }

        // Append one line per selected cell
        safeRunWait(new Runnable() {
            public void run()
            {
                CellTableLine2 oCellTableLine2 = new CellTableLine2();
                int[][] selCells = mTable.getSelectedCells();
                for (int[] cell : selCells)
                {
                    // One appended row per selected cell, added after whatever the rowset already
                    // holds. If appending fails, the remaining cells are not written.
                    try {
                        // Insert a new row at the end
                        rowSet.appendRow();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Row-from and row-to are the same row, so each line describes exactly one
                    // cell.
                    oCellTableLine2.m_nRowFrom = cell[0];
                    oCellTableLine2.m_nRowTo = cell[0];
                    oCellTableLine2.m_strCol = getColID(cell[1]).toCharArray();
                    writeDPLine(rowSet, oCellTableLine2);
                }
            }
        });

        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCells2") + " handle: " + m_pSelectedCells2.getHandle());
        }
        return m_pSelectedCells2;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Selects the given cells and keeps the cells that are already selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCellsKeepOthers(final DPDataI newValue)
    {
        safeRunWait(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput(methodTrace("setSelectedCellsKeepOthers", newValue));
                }
                // true keeps the current selection and adds the given cells to it.
                internalSetSelectedCells(newValue, true);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * columns that shall be selected.
     * 
     * @param newValue
     * The @ref newValue specifies the selected columns
     */
    public void setSelectedCols2(final DPDataI newValue)
    {
        // Queued with safeRunLater instead of being waited for like the cell setters, so the
        // selection may not be applied yet when this returns.
        safeRunLater(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput(methodTrace("setSelectedCols2", newValue));
                }
                internalSetSelectedCols(newValue, false);
            }
        });

    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * columns that shall be selected.
     * 
     * @return The @ref of the InputOutputTable
     */
    public DPDataI getSelectedCols2()
    {
       if (m_pSelectedCols2 == null) {
            return null;
        }
        // Fill the row set with the currently selected columns
        safeRunWait(new Runnable() {
            public void run()
            {
                try {
                    GuiRowSet rowSet = m_pSelectedCols2.getDataAsRowSet();

                    setLocalOperationLock(true);
                    // The rowset is rebuilt from scratch on every get, holding one row per
                    // selected column with the numeric column ID in field 1.
                    rowSet.clear();
                    int[] selCols = mTable.getSelectedColumns();
                    setLocalOperationLock(true);
                    // go through each selected column
                    for (int col : selCols) {
                        ColID oColID = getColIDNumericFromPos(col);
                        // Write the selected column information as selected
                        rowSet.appendRow();
                        rowSet.setColumnValue(1, oColID.m_nColID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The lock is released in finally, so an exception while filling still
                    // unlocks.
                    setLocalOperationLock(false);
                }
            }
        });

        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCols2") + " " + m_pSelectedCols2);
        }
        return m_pSelectedCols2;
    }

    /**
     * The new property SelectedCols2 of type InputOutputTable specifies the
     * column that shall be fetched on demand
     *
     * @param newValue
     * The @ref newValue specifies the selected column
     */
    public void setSelectedColsType2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("setSelectedColsType2", newValue));
        }
        // Only stores the provider; getSelectedCols2 fills it when the columns are requested.
        m_pSelectedCols2 = newValue;
    }

    /**
     * The new property SelectedCells2 of type InputOutputTable specifies the
     * cell that shall be fetched on demand
     *
     * @param newValue
     * The @ref newValue specifies the selected cells
     */
    public void setSelectedCellsType2(DPDataI newValue)
    {
        if (isTraceOn()) {
            traceOutput(methodTrace("getSelectedCells2", newValue));
        }
        // Only stores the provider; getSelectedCells2 fills it when the cells are requested.
        m_pSelectedCells2 = newValue;
    }


    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SelectedCells specifies the cells that shall be selected.
     * 
     * @return The @ref of the InfoTable
     */
    public DPDataI getSelectedCells()
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getSelectedCells()");
        }
        if (m_pSelectedCells == null) {
            return null;
        }
        safeRunWait(new Runnable() {
            public void run()
            {
                try {
                    // Get the rowset
                    GuiRowSet pITab = m_pSelectedCells.getDataAsRowSet();

                    CellTableLine oCellTableLine = new CellTableLine();

                    // Clear the current table before filling it
                    pITab.clear();

                    int[][] cells = mTable.getSelectedCells();
                    GridCellStyle style = new GridCellStyle();
                    if (cells.length > 0)
                    {
                        for (int[] cell : cells) {

                            pITab.appendRow();

                            // Make sure the characters from previous entries are removed
                            Arrays.fill(oCellTableLine.m_strRow, ' ');
                            Arrays.fill(oCellTableLine.m_strCol, ' ');
                            Arrays.fill(oCellTableLine.m_strValue, ' ');

                            // Selected cell rows are 1-based and getRowID and getStyleRowCol take
                            // 0-based rows. The column index is passed on unchanged.
                            int nRow = cell[0] - 1; // make 0 based
                            int nCol = cell[1];
                            // Get the row and column values (the column as character)
                            String strRowID = getRowID(nRow);
                            String strColID = getColID(nCol);
                            // Get the current value of the grid at this position
                            // getting the style also gets the value.
                            mTable.getStyleRowCol(nRow, nCol, style);
                            String strValue = style.getValue();

                            // Write the data into the DPLine structure for writing
                            strRowID.getChars(0, strRowID.length(), oCellTableLine.m_strRow, 0);
                            strColID.getChars(0, strColID.length(), oCellTableLine.m_strCol, 0);
                            // getChars does not grow the target array, so a value longer than
                            // m_strValue throws. The catch below then ends the fill, and cells not
                            // yet written are left out.
                            strValue.getChars(0, strValue.length(), oCellTableLine.m_strValue, 0);
                            writeDPLine(pITab, oCellTableLine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return m_pSelectedCells;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property SetSelectedCells specifies the cells that shall be selected
     * 
     * @param inDPDataI
     * The @ref of the InfoTable has been filled by the user
     */
    public void setSelectedCells(final DPDataI inDPDataI)
    {

        safeRunWait(new Runnable() {
            public void run()
            {
                if (isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setSelectedCells(DPDataI) Handle ID="
                            + (inDPDataI == null ? "" : inDPDataI.getHandle()));
                }
                if (inDPDataI == null) {
                    return;
                }

                try {
                    CellTableLine pCellTableLine = new CellTableLine();

                    // Get a rowset to deal with
                    GuiRowSet pITab = inDPDataI.getDataAsRowSet();
                    // The provider is saved only after its rowset was obtained, so a failing
                    // provider does not replace the previous one.
                    m_pSelectedCells = inDPDataI; // Save the DPDataI interface

                    int nLineCount = pITab.getRowCount();

                    clearSelection(); // clear existing selection before setting a subset again

                    // Get each line in turn and process it
                    for (int i1 = 1; i1 <= nLineCount; i1++) {
                        // Get the current line from the table
                        if (getDPLine(i1, pITab, pCellTableLine)) {
                            // Retrieve the row and column values from the table
                            String strRowID = new String(pCellTableLine.m_strRow).trim();
                            // Row and column IDs are the whole char arrays with their blank
                            // padding trimmed.
                            String strColID = new String(pCellTableLine.m_strCol).trim();
                            int row = getRowPosFromID(strRowID);
                            int col = getColPosFromID(strColID);
                            mTable.getSapGridSelectionModel().addSelectionInterval(row, col, row, col);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The property SelectedCells specifies the cells that shall be selected.
     *
     * @param inDPDataI
     * the data provider that is filled with the selected cells when they are requested
     */
    public void setSelectedCellsType(DPDataI inDPDataI)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedCellsType(DPDataI) Handle ID=" + inDPDataI.getHandle());
        }

        // Save the DPDataI for the get call
        m_pSelectedCells = inDPDataI;
    }


    ///////////////////////////////////////////////////////////////////////////
    public DPDataI getDataTable() { // This is the on demand table, therefore null
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getDataTable()");
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * The property DataTable is the compound data table
     * 
     * @param inDPDataI
     * The @ref of the data table whose lines are loaded into the grid cells
     */
    public void setDataTable(final DPDataI inDPDataI) {

        if (isTraceOn()) {
            traceOutput(methodTrace("setDataTable", inDPDataI) + (inDPDataI == null ? "" : " handle=" + inDPDataI.getHandle()));
        }

        if (inDPDataI == null) {
            return;
        }
        safeRunWait(new Runnable() {
            public void run()
            {
                // May be a grid with no columns. If so, don't do anything.
                if (mTable.getColumnCount() == 0) {
                    return;
                }
                m_ModifiedCells.clear(); // ignore modified cells from previous rows
                m_bSendModifiedCells = true; // this is how we know about input cells

                GuiRowSet rowSet;

                try {
                    // Convert the data into a rowset (covers both DP and RowSet methods)
                    rowSet = inDPDataI.getDataAsRowSet();
                } catch (GuiDataProviderException e) {
                    e.printStackTrace();
                    return; // No data so just return
                }

                int nLineCount = rowSet.getRowCount();

                if (nLineCount <= 0) {
                    return;
                }

                DataTableLine oDataTableLine = new DataTableLine();
                // No row ID is taken from the data lines; every cell is set with a null row ID.
                String strRowID = null;
                // Reset on every full data table load.
                m_nColMergeStart = 0;

                int nMergeHoriz = 0;
                int nMergeVert = 0;
                int nHandleURL = 0;
                int nHDropDown = 0;
                int nStyle2 = 0;
                int nStyle4 = 0;
                int nMaxLength = 0;
                m_nRowLastFound = 0;
                m_mapRowIDToPos.clear();
                m_mapColIDToPos.clear();
                // Same sizing rule as the on-demand load: columnCount + 1 lines per grid row, so 4
                // columns and 50 lines give 50 / 5 = 10 rows.
                int nGridRows = nLineCount / (mTable.getColumnCount() + 1);

                mTable.setRowCount(nGridRows); // every row is represented by n the table

                // The number of fields in the DataTable decides which cell properties are present
                int rowSetColCount = rowSet.getColumnCount();

                // Loop over each line in the Data and table set each cell using internal cell set method
                for (int i1 = 1; i1 <= nLineCount; i1++) {
                    // A line that cannot be read ends the load; later lines are not applied, but
                    // the row count set above stays.
                    if (!getDPLine(i1, rowSet, oDataTableLine)) {
                        break;
                    }

                    // The cell text is used as read, including any blank padding.
                    String strCellText = new String(oDataTableLine.m_strValue);

                    // Layout with the additional style, merge, URL, drop down and length fields
                    if (rowSetColCount >= 17) {
                        nStyle2 = oDataTableLine.m_nStyle2;
                        nStyle4 = oDataTableLine.m_nStyle4;
                        nMergeHoriz = oDataTableLine.m_nMergeHoriz;
                        nMergeVert = oDataTableLine.m_nMergeVert;
                        nHandleURL = oDataTableLine.m_nHandleURL;
                        nHDropDown = oDataTableLine.m_nHDropDown;
                        nMaxLength = oDataTableLine.m_nMaxLength;
                    }

                    // set the table line to the given values
                    internalSetCellData(oDataTableLine.m_nRow, oDataTableLine.m_nCol,
                            oDataTableLine.m_nStyle, nStyle2,
                            strCellText, strRowID,
                            oDataTableLine.m_hDragDrop, nMaxLength, nMergeHoriz, nMergeVert, nHandleURL, nHDropDown,
                            nStyle4);
                }

                // The first cell becomes current only when at least one full grid row exists.
                if (nGridRows > 0)
                {
                    mTable.setCurrentCell(1, 1);
                }
                arrangeWindows();
            }
        });
    }


    /**
     * Always returns null.
     */
    public DPDataI getInfoTable() { // this is always null
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getInfoTable()");
        }
        return null;
    }

    /**
     * @param nRowCount the number of rows to append after the last data row
     */
    public void appendRows(int nRowCount)
    {
        if (isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].appendRows(" + nRowCount + ")");
        }

        // The new rows go directly after the last data row, not after the last grid row.
        insertGridRow(getLastDataRow() + 1, nRowCount, false);
        arrangeWindows();
    }

}
