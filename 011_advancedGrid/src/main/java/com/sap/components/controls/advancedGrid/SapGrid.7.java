package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.CellTableLine;
import com.sap.components.controls.advancedGrid.data.CellTableLine2;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine2;
import com.sap.components.controls.advancedGrid.data.DataConstants;
import com.sap.components.controls.advancedGrid.data.DataTableLine;
import com.sap.components.controls.advancedGrid.data.DropDownItem;
import com.sap.components.controls.advancedGrid.data.ErrorCell;
import com.sap.components.controls.advancedGrid.data.HyperLink2;
import com.sap.components.controls.advancedGrid.data.ModifiedCellsLine;
import com.sap.components.controls.advancedGrid.data.RowColID;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLine;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLineRange;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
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

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
    SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
    AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI
{
    /**
     * Each instance takes the next value of the shared counter. The value only labels trace
     * output.
     */
    private int mID = ++mIDUnique;
    private Grid mTable;

        boolean m_bSendModifiedCells;

        private TreeMap < Cell, CellData > m_ModifiedCells = new TreeMap < Cell, CellData > ();
        private HashMap < Cell, Integer > m_ErrorCells = new HashMap < Cell, Integer > ();
        int m_nColMergeStart;
        
    /* ****************** For DataProvider  */
    private DPDataI m_pR3DataTableOnDemand;

    public void set3DBorder(boolean is3DBorders)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].set3DBorder(" + is3DBorders + ")");
        }
    }

    /** Used to transfer error cell information
    * @param inErrorCellsDP The error cell data (RowID, ColID and type of the error cells)
    */
    public void setErrorCells(DPDataI inErrorCellsDP)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].setHyperLinks() Handle ID="
                + (inErrorCellsDP == null ? null : inErrorCellsDP.getHandle()));
        }

        try
        {
            // With no columns or no provider, the method returns before clearing, so the previous
            // error cells stay in place.
            if (mTable.getColumnCount() == 0 || inErrorCellsDP == null)
            {
                return ;
            }

            GuiRowSet rowSet;
            rowSet = inErrorCellsDP.getDataAsRowSet();
            // The old error cells are dropped only after the new row set has been obtained.
            m_ErrorCells.clear();

            int nLineCount = rowSet.getRowCount();
            ErrorCell pErrorCell = new ErrorCell();
            /* start at position 1  */

            int i;
            int nType = 0;

            for (i = 1;i <= nLineCount;i++)
            {
                // Lines that fail to read are skipped. If a cell appears twice, the later type
                // replaces the earlier one.
                if (getDPLine(i, rowSet, pErrorCell))
                {
                    nType = pErrorCell.m_nType;
                    // getDPLine builds a fresh RowColID for each line, so every key is a new Cell
                    // even though pErrorCell is reused.
                    m_ErrorCells.put(new Cell(pErrorCell.m_oRowColID.m_oRowID, pErrorCell.m_oRowColID.m_oColID), nType);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Get Column width from interface
    * @param nCol Index of column
    * @result Column width in number of chars
    */
    public int getColWidth(final int nCol)
    {
        // The width is read inside a Runnable run through safeRunWait. The one-element array
        // carries the result out, because the anonymous class may only capture effectively final
        // locals.
        final int[] result = new int[1];
        Runnable r = new Runnable() 

        {public void run()
            {result[0] = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
            }
        };

        safeRunWait(r);

        if (isTraceOn())
        {
            traceOutput(methodTrace("getColWidthID", nCol) + '=' + result[0]);
        }

        return result[0];
    }

    /** Get Column width from interface
    * @param strColID Name of column
    * @result Column width in number of chars
    */
    public int getColWidthID(final String strColID)
    {
        final int[] result = new int[1];
        Runnable r = new Runnable() 

        {public void run()
            {result[0] = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(getColPosFromID(strColID)));
            }
        };

        safeRunWait(r);

        if (isTraceOn())
        {
            traceOutput(methodTrace("getColWidthID", strColID) + '=' + result[0]);
        }

        return result[0];
    }

    /** Get Error cell type from interface
    * @param nRow Index of row
    * @param nCol Index of column
    * @result -1 if none is set
    */
    public int getErrorCellType(int nRow, int nCol)
    {
        int nType = -1;

        // An empty map returns -1 at once, without the position to ID lookups.
        if (m_ErrorCells.size() == 0)
        {
            return nType;
        }

        RowID oRowID = getRowIDNumericFromPos(nRow);
        ColID oColID = getColIDNumericFromPos(nCol);

        Cell oCell = new Cell(oRowID, oColID);
        // HashMap lookup, so a match depends on Cell's equals and hashCode over the row and column
        // IDs.
        Integer oValue = m_ErrorCells.get(oCell);

        if (oValue != null)
        {
            nType = oValue.intValue();
        }

        return nType;
    }

    /** Applies a table of changed cells to the grid
    * @param inDP The data provider with the changed cells
    * @param isModified True to record the cells as modified, false to remove them from the modified cells
    */
    void internalSetDeltaTable(DPDataI inDP, boolean isModified)
    {
        try
        {
            if (mTable.getColumnCount() == 0)
            {
                return ;
            }

            // Undo is off while the delta is applied. The finally block turns it back on after
            // every exit of the try, including the early returns and caught exceptions.
            mTable.setUndoEnabled(false);

            GuiRowSet rowSet;
            rowSet = inDP.getDataAsRowSet();
            if (rowSet == null)
            {
                return ;
            }

            GridCellStyle style = new GridCellStyle();

            int nRow = 0;
            int nCol = 0;

            int nLineCount = rowSet.getRowCount();
            /* Empty change table => nothing to do  */
            if (nLineCount <= 0)
            {
                return ;
            }

            int i;
            ModifiedCellsLine pModifiedCellsLine = new ModifiedCellsLine();

            String strCellText = "";

            // Row sets are 1-based, so the loop runs from 1 up to and including the row count. The
            // same ModifiedCellsLine is refilled on each pass.
            for (i = 1;i <= nLineCount;i++)
            {
                getDPLine(i, rowSet, pModifiedCellsLine);
                /* Only lines with a column ID change the grid  */
                if (pModifiedCellsLine.m_oRowColID.m_oColID.m_nColID > 0)
                {
                    /* **  COPY string  */
                    strCellText = new String(pModifiedCellsLine.m_strValue);
                    
                    nRow = getRowPosFromIDNumeric(pModifiedCellsLine.m_oRowColID.m_oRowID);
                    nCol = getColPosFromIDNumeric(pModifiedCellsLine.m_oRowColID.m_oColID);

                    mTable.composeStyleRowCol(nRow, nCol, style);
                    // Only cells whose composed style has control 18 are adjusted. The style bits
                    // are touched only when the line sets neither bit of 0x60000. Empty text then
                    // sets 0x20000, and text starting with 'X' sets 0x40000. Any other text leaves
                    // both bits clear.
                    if (style.getControl() == 18)
                    { /* is the value already set  */
                        if ((pModifiedCellsLine.m_nStyle & 0x60000) == 0)
                        { // derive the checkbox state from the cell text
                            if (strCellText.length() == 0)
                            {
                                pModifiedCellsLine.m_nStyle |= 0x20000;
                            }
                            else if (strCellText.charAt(0) == 'X')
                            {
                                pModifiedCellsLine.m_nStyle |= 0x40000;
                            }
                        }
                    }

                    m_nColMergeStart = 0;
                    
                    /* Set the cell data  */
                    internalSetCellData(nRow, nCol, pModifiedCellsLine.m_nStyle, pModifiedCellsLine.m_nStyle2,
                    strCellText, null, 0, pModifiedCellsLine.m_nMaxLength, 0, 0, 0, 0, 
                        pModifiedCellsLine.m_nStyle4);

                    /* Change model  */
                    modifyCellInDataTable(nRow, nCol, strCellText.trim());
                }

                /* if enabled - insert into table  */
                if (isModified)
                {
                    // m_ModifiedCells is a TreeMap, so Cell keys are ordered by their natural
                    // ordering. A cell given twice keeps only the last text.
                    m_ModifiedCells.put(new Cell(pModifiedCellsLine.m_oRowColID.m_oRowID, pModifiedCellsLine.m_oRowColID
                                                                         .m_oColID), new CellData(strCellText, 0, 0, 0, 0));
                    m_bSendModifiedCells = true;
                }
                else
                { /* Table accepted ==> remove from table  */
                    Cell oCell = new Cell(pModifiedCellsLine.m_oRowColID.m_oRowID, pModifiedCellsLine.m_oRowColID.m_oColID);

                    // The flag is raised only when an entry was actually present and removed.
                    // Accepting unknown cells leaves it unchanged.
                    if (m_ModifiedCells.containsKey(oCell))
                    {
                        m_ModifiedCells.remove(oCell);
                        m_bSendModifiedCells = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            mTable.setUndoEnabled(true);
        }
    }

    /** Writes the new cell text into the on-demand data table
    * @param nRow The row
    * @param nCol The column
    * @param strText The new cell text
    */
    private void modifyCellInDataTable(int nRow, int nCol, String strText)
    {
        if (isTraceOn())
        {
            traceOutput("SapGrid[" + mID + "].modifyCellInDataTable(" + nRow + "," + nCol + "," + strText);
        }

        try
        {
            if (m_pR3DataTableOnDemand != null)
            {
                int nColCountDataTable = mTable.getColumnCount() + 1;
                DataTableLine oDataTableLine;
                // Slots in the on-demand table are numbered 1-based, one grid row after another.
                // Each row takes one slot more than the grid has columns. With 4 grid columns that
                // is 5 slots per row, so row 3 starts at (2 * 5) + 1 = 11.
                int nIndexStart = ((nRow - 1) * nColCountDataTable) + 1;
                GuiRowSetOnDemand pItab = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();

                GridCellStyle style = new GridCellStyle();

                // get the position in the table
                mTable.composeStyleRowCol(0, nCol, style);

                oDataTableLine = new DataTableLine();
                oDataTableLine.m_nCol = style.getIntUserAttribute((byte) 35);

                int nLength = strText.length();

                /* Copy the content now  */
                if (nLength > DataConstants.cellValueLength)
                {
                    nLength = DataConstants.cellValueLength;
                }

                System.arraycopy(strText.toCharArray(), 0, oDataTableLine.m_strValue, 0, nLength);

                /* Now save information in data providers  */
                nIndexStart = nIndexStart + oDataTableLine.m_nCol;

                writeDPLine(nIndexStart, pItab, oDataTableLine);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The row set cursor is shared, so the index must be set before writing the values.
     */
    void writeDPLine(int index, GuiRowSet rowSet, DataTableLine dataLine)
    {
        rowSet.setIndex(index);
        writeDPLine(rowSet, dataLine);
    }

    private void insertDPLine(int index, GuiRowSet rowSet, DataTableLine oDataTableLine)
    {
        try
        {
            setLocalOperationLock(true);
            // The new row is created at the given index and then filled through writeDPLine.
            rowSet.setIndex(index);
            rowSet.newRow();
            writeDPLine(rowSet, oDataTableLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, CellTableLine dataLine)
    {
        try
        {
            // The lock is raised before the values are set and released in finally, so a failing
            // write still clears it.
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, new String(dataLine.m_strCol));
            rowSet.setColumnValue(2, new String(dataLine.m_strRow));
            rowSet.setColumnValue(3, new String(dataLine.m_strValue));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, CellTableLine2 dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, dataLine.m_nRowFrom);
            rowSet.setColumnValue(2, dataLine.m_nRowTo);
            rowSet.setColumnValue(3, new String(dataLine.m_strCol));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void writeDPLine(GuiRowSet rowSet, DataTableLine dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            // The value order must match the column order of the target row set. m_chType is
            // passed as a one-character String.
            rowSet.setColumnValues(new Object[] { 
                    dataLine.m_nCol, 
                    dataLine.m_nRow, 
                    dataLine.m_nStyle, 
                    new String(dataLine.m_strValue), 
                    dataLine.m_hDragDrop, 
                    dataLine.m_nStyle2, 
                    dataLine.m_nStyle3, 
                    dataLine.m_nMergeHoriz, 
                    dataLine.m_nMergeVert, 
                    "" + dataLine.m_chType, 
                    dataLine.m_nMaxLength, 
                    dataLine.m_nStyle4, 
                    dataLine.m_oRowColID.m_oRowID.m_nRowID, 
                    dataLine.m_oRowColID.m_oRowID.m_nRowIDSub, 
                    dataLine.m_oRowColID.m_oColID.m_nColID, 
                    dataLine.m_nHandleURL, 
                    dataLine.m_nHDropDown
                });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColIDToPosTableLine2 oColIDToPosTableLine2)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, oColIDToPosTableLine2.m_oColID.m_nColID);
            rowSet.setColumnValue(2, oColIDToPosTableLine2.m_nOutputLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColID dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, dataLine.m_oRowID.m_nRowID);
            rowSet.setColumnValue(2, dataLine.m_oRowID.m_nRowIDSub);
            rowSet.setColumnValue(3, dataLine.m_oColID.m_nColID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColumnTableLine dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            // m_strRowCol holds two fields: chars 0 to 29 go to column 1 and chars 30 to 32 go to
            // column 2. An array shorter than 33 chars throws, and the exception is caught and
            // printed.
            rowSet.setColumnValue(1, new String(dataLine.m_strRowCol, 0, 30));
            rowSet.setColumnValue(2, new String(dataLine.m_strRowCol, 30, 3));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColID oColID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, oColID.m_nColID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ColIDToPosTableLine colIDToPosTableLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            // Same split as above: chars 0 to 29 and 30 to 32 of m_strColID, followed by the
            // position and the output length.
            rowSet.setColumnValue(1, new String(colIDToPosTableLine.m_strColID, 0, 30));
            rowSet.setColumnValue(2, new String(colIDToPosTableLine.m_strColID, 30, 3));
            rowSet.setColumnValue(3, colIDToPosTableLine.m_nColPos);
            rowSet.setColumnValue(4, colIDToPosTableLine.m_nOutputLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void insertDPLine(int index, GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setIndex(index);
            rowSet.newRow();
            writeDPLine(rowSet, oRowID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            // Unlike the other appenders, this one does not raise the lock itself. The lock is
            // taken only inside writeDPLine.
            rowSet.appendRow();
            writeDPLine(rowSet, oRowID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void writeDPLine(GuiRowSet rowSet, RowID oRowID)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, oRowID.m_nRowID);
            rowSet.setColumnValue(2, oRowID.m_nRowIDSub);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, ModifiedCellsLine mcLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.appendRow();
            rowSet.setColumnValue(1, mcLine.m_oRowColID.m_oRowID.m_nRowID);
            rowSet.setColumnValue(2, mcLine.m_oRowColID.m_oRowID.m_nRowIDSub);
            rowSet.setColumnValue(3, mcLine.m_oRowColID.m_oColID.m_nColID);
            rowSet.setColumnValue(4, new String(mcLine.m_strValue));
            rowSet.setColumnValue(5, mcLine.m_nStyle);
            rowSet.setColumnValue(6, mcLine.m_nStyle2);
            rowSet.setColumnValue(7, mcLine.m_nStyle3);
            rowSet.setColumnValue(8, mcLine.m_nStyle4);
            rowSet.setColumnValue(9, mcLine.m_nMaxLength);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    void appendDPLine(GuiRowSet rowSet, RowColumnTableLineRange dataLine)
    {
        try
        {
            setLocalOperationLock(true);
            rowSet.setColumnValue(1, dataLine.m_nRowColFrom);
            rowSet.setColumnValue(2, dataLine.m_nRowColTo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            setLocalOperationLock(false);
        }
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowID oRowID)
    {
        // setIndex runs outside the try, so its exceptions reach the caller. A null or non-Integer
        // item inside the try yields false instead.
        rowSet.setIndex(index);
        try
        {
            oRowID.m_nRowID = (Integer) rowSet.getColumnItem(1);
            oRowID.m_nRowIDSub = (Integer) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, DropDownItem dropDownItem)
    {
        rowSet.setIndex(index);
        try
        {
            dropDownItem.m_nHandle = (Integer) rowSet.getColumnItem(1);
            dropDownItem.m_strText = (String) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowColumnTableLineRange dataLine)
    {
        rowSet.setIndex(index);
        try
        {
            dataLine.m_nRowColFrom = (Integer) rowSet.getColumnItem(1);
            dataLine.m_nRowColTo = (Integer) rowSet.getColumnItem(2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ColID oColID)
    {
        rowSet.setIndex(index);
        try
        {
            oColID.m_nColID = (Integer) rowSet.getColumnItem(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, HyperLink2 dataLine)
    {
        rowSet.setIndex(index);

        try
        {
            dataLine.m_nHandle = (Integer) rowSet.getColumnItem(1);
            // A null URL item throws when toCharArray is called, so the method returns false.
            dataLine.m_strURL = ((String) rowSet.getColumnItem(2)).toCharArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, ErrorCell dataLine)
    {
        rowSet.setIndex(index);

        try
        {
            int rowID = (Integer) rowSet.getColumnItem(1);
            int rowIDSub = (Integer) rowSet.getColumnItem(2);
            int colID = (Integer)rowSet.getColumnItem(3);
            // m_oRowColID is replaced only after all three IDs have been read. If reading the type
            // then fails, the line keeps the new IDs but the old m_nType.
            dataLine.m_oRowColID = new RowColID(new RowID(rowID, rowIDSub), new ColID(colID));
            dataLine.m_nType = (Integer)rowSet.getColumnItem(4);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    boolean getDPLine(int index, GuiRowSet rowSet, RowColumnTableLine dataLine)
    {
        try
        {
            // Here setIndex is inside the try, so a failing index is reported as false rather than
            // thrown.
            rowSet.setIndex(index);
            dataLine.m_strRowCol = ((String) rowSet.getColumnItem(1)).toCharArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
