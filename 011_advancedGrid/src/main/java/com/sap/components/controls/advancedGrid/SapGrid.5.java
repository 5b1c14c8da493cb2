package com.sap.components.controls.advancedGrid;

import com.sap.componentServices.browser.Browser;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.ColIDToPosTableLine;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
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
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.ApplicationPermission;
import com.sap.platin.r3.cet.GuiCtlMgr;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.lang.reflect.InvocationTargetException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.HashMap;

import javax.security.auth.Subject;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {
    /**
     * Numbers instances in creation order for trace output.
     */
    private int mID = ++mIDUnique;
    private boolean m_bDragDropRows = false;
    private boolean m_bDragDropCols = true;
    private boolean m_bDragDropFixedRows = false;
    private boolean m_bDragDropFixedCols = true;
    private boolean m_bAutoRedraw;
    /**
     * A counter, not a flag: it is nonzero while setFirstVisibleCol moves the grid itself. Each
     * increment must be matched by a decrement.
     */
    private volatile int m_bIgnoreScrollEvents;
    private DPDataI m_pSelectedColumns;
    private DPDataI m_pColPosID;
    private DPDataI m_pColPosID2;
    private Grid mTable;
    private HashMap<Integer, String> m_HyperLinks = new HashMap<Integer, String>();
    /**
     * One-based top row, reported by getFirstVisibleRow. getFirstVisibleRowS subtracts 1 from it.
     */
    int m_nCurTopRow = 1;

    enum EnSingleClickAction {
        SingleClickActionNone,
        SingleClickActionClick,
        SingleClickActionURL,
        SingleClickActionTotalClick;
    }

    private GuiServiceI mGuiService;

    public void setSelectedColumnsType(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setSelectedColumnsType() Handle ID=" + inDPDataI.getHandle());
        }
        m_pSelectedColumns = inDPDataI;
    }

    /**
     * Rebuilds the rows of m_pColPosID, one per column from 1 through getColumnCount(). Any
     * exception is printed and leaves the row set partly filled.
     */
    public DPDataI getColPosID() {
        safeRunWait(new Runnable() {

            public void run() {
                if(SapGrid.isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].getColPosID()");
                }
                try {
                    GuiRowSet rowSet = m_pColPosID.getDataAsRowSet();
                    rowSet.clear();
                    ColIDToPosTableLine oColIDToPosTableLine = new ColIDToPosTableLine();
                    for(int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
                        oColIDToPosTableLine.m_nColPos = nCol;
                        // The same line object is reused for every column. Blank-filling clears
                        // any tail left by a longer ID from the previous column.
                        Arrays.fill(oColIDToPosTableLine.m_strColID, ' ');
                        String strColID = getColID(nCol);
                        // Throws if the ID is longer than m_strColID, and that ends the loop.
                        strColID.getChars(0, strColID.length(), oColIDToPosTableLine.m_strColID, 0);
                        // The width is stored in characters, not pixels.
                        oColIDToPosTableLine.m_nOutputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                        appendDPLine(rowSet, oColIDToPosTableLine);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        );
        return m_pColPosID;
    }

    public void setColPosID(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setColPosID() Handle ID=" + inDPDataI.getHandle());
        }
    }

    public void setColPosID2(DPDataI newValue) {
        if(isTraceOn()) {
            traceOutput(methodTrace("setColPosID2") + (newValue != null ? " handle ID: " + newValue.getHandle() : ""));
        }
        m_pColPosID2 = newValue;
    }

    /**
     * Returns null when no provider was set. Each row holds the numeric column ID in field 1 and
     * the output length in characters in field 2.
     */
    public DPDataI getColPosID2() {
        if(m_pColPosID2 == null)
            return null;
        safeRunWait(new Runnable() {

            public void run() {
                int nCol;
                try {
                    setLocalOperationLock(true);
                    {
                        GuiRowSet rowSet = m_pColPosID2.getDataAsRowSet();
                        rowSet.clear();
                        ColID colID;
                        int outputLength;
                        int colCount = mTable.getColumnCount();
                        for(nCol = 1; nCol < colCount; nCol++) {
                            colID = getColIDNumericFromPos(nCol);
                            outputLength = SapGridStyles.widthPixelToChar(mTable, mTable.getColWidth(nCol));
                            rowSet.appendRow();
                            rowSet.setColumnValue(1, colID.m_nColID);
                            rowSet.setColumnValue(2, outputLength);
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                finally {
                    // The lock is released in finally, so an exception while filling rows does not
                    // leave it set.
                    setLocalOperationLock(false);
                }
            }
        }

        );
        if(isTraceOn()) {
            traceOutput(methodTrace("getColPosID2") + " handle ID: " + m_pColPosID2.getHandle());
        }
        return m_pColPosID2;
    }

    public void setColPosIDType(com.sap.guiservices.dataprovider.DPDataI inDPDataI) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setColPosIDType() Handle ID=" + inDPDataI.getHandle());
        }
        m_pColPosID = inDPDataI;
    }

    public int getFixedCols() {
        // The one-element array lets the Runnable hand back a result, since captured locals must
        // be effectively final. -1 remains if the Runnable never stores a value.
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                result[0] = mTable.getFrozenCols();
            }
        }

        );
        if(isTraceOn()) {
            traceOutput(methodTrace("getFixedCols") + " = " + result[0]);
        }
        return result[0];
    }

    /**
     * Applied only when nNewValue is below the column count. With 5 columns, 4 freezes four
     * columns and 5 is ignored.
     */
    public void setFixedCols(final int nNewValue) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFixedCols(" + nNewValue + ")");
                }
                // freeze col count could not greater than total col count
                if(nNewValue < mTable.getColumnCount()) {
                    // Undo stays off while the frozen count and header styles change and is
                    // switched back on after the loop.
                    mTable.setUndoEnabled(false);
                    mTable.setFrozenCols(nNewValue);
                    // mark the header cells of the frozen columns
                    GridCellStyle style = new GridCellStyle();
                    int nColStyle = 0;
                    for(int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
                        mTable.getStyleRowCol(0, nCol, style);
                        // Bit 0x800 of header attribute 6 is set for frozen columns and cleared
                        // for all others. Lowering the count therefore removes the marks of
                        // columns that are no longer frozen.
                        nColStyle = style.getIntUserAttribute((byte) 6);
                        if(nCol <= nNewValue) {
                            nColStyle |= 0x800;
                        }
                        else {
                            nColStyle &= ~0x800;
                        }
                        style.setUserAttribute((byte) 6, nColStyle);
                        mTable.setStyle(0, nCol, style);
                    }

                    // With no frozen columns left, the view scrolls back to column 1.
                    if(nNewValue == 0)
                        mTable.setLeftCol(1);
                    mTable.setUndoEnabled(true);
                }
            }
        }

        );
    }

    public boolean isDragDropCols() {
        return m_bDragDropCols;
    }

    public void setDragDropCols(boolean dragDropCols) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropCols(" + dragDropCols + ")");
        }
        m_bDragDropCols = dragDropCols;
    }

    public boolean isDragDropRows() {
        return m_bDragDropRows;
    }

    public void setDragDropRows(boolean dragDropRows) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropRows(" + dragDropRows + ")");
        }
        m_bDragDropRows = dragDropRows;
    }

    public boolean isDragDropFixedCols() {
        return m_bDragDropFixedCols;
    }
    
    public void setDragDropFixedCols(boolean dragDropFixedCols) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropFixedCols(" + dragDropFixedCols + ")");
        }
        m_bDragDropFixedCols = dragDropFixedCols;
    }

    public boolean isDragDropFixedRows() {
        return m_bDragDropFixedRows;
    }

    public void setDragDropFixedRows(boolean dragDropFixedRows) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setDragDropFixedRows(" + dragDropFixedRows + ")");
        }
        m_bDragDropFixedRows = dragDropFixedRows;
    }

    public int getCurrentCellCol() {
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                // -1 for "no current cell" is reported as 0.
                result[0] = Math.max(0, mTable.getCurrentCellCol());
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellCol()=" + result[0]);
        }
        return result[0];
    }

    public void setCurrentCellCol(final int currentCellCol) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setCurrentCellCol(" + currentCellCol + ")");
                }
                // Ignored while the grid has no current cell. Event timers are stopped after the
                // move.
                if(mTable.getCurrentCellCol() != -1) {
                    mTable.setCurrentCellCol(currentCellCol);
                    killEventTimers();
                }

            }
        }

        );
    }

    /**
     * Runs directly on the event dispatch thread and otherwise blocks in invokeAndWait until done.
     * Interruption and exceptions from the Runnable are only printed.
     */
    public void setCurrentCell(final int inRow, final int inCol) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setCurrentCell(" + inRow + ", " + inCol + ")");
        }

        Runnable toRun = new Runnable() {

            public void run() {
                setCurrentCellInternal(inRow, inCol);
            }

        };
        if(SwingUtilities.isEventDispatchThread()) {
            toRun.run();
        }
        else {
            try {
                SwingUtilities.invokeAndWait(toRun);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
            catch(InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides what a click on a data cell does, in fixed priority: total sign or expander first,
     * then a click cell (attribute 8 above 0), then a hyperlink handle (attribute 39 above 0). Row
     * and column 0 and positions past the row or column count give None. With bTestMode set, no
     * event is fired and no URL is opened. A hyperlink cell then returns None, not URL.
     */
    EnSingleClickAction executeSingleClick(final Point point, int nRow, int nCol, boolean bTestMode) {
        int nRowID;
        String url;

        if(nRow > 0 && nCol > 0 && nRow <= mTable.getRowCount() && nCol <= mTable.getColumnCount()) {

            if(isTotalClickCell(point, nRow, nCol)) {
                if(! bTestMode) {
                    RowID oRowID = getRowIDNumericFromPos(nRow);
                    fireTotalClickRowCol(getRowID(nRow), getColID(nCol), nRow, nCol, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
                }
                return EnSingleClickAction.SingleClickActionTotalClick;
            }
            else {
                nRowID = mTable.lookupStyleRowCol(nRow, nCol).getIntUserAttribute((byte) 8);
                if(nRowID > 0) {
                    if(! bTestMode) {
                        RowID oRowID = getRowIDNumericFromPos(nRow);
                        fireClickRowCol(getRowID(nRow), getColID(nCol), oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
                    }
                    return EnSingleClickAction.SingleClickActionClick;
                }
                else {
                    // handle of the hyperlink attached to the cell
                    int mHandleURL =
                    mTable.lookupStyleRowCol(nRow, nCol).getIntUserAttribute((byte) 39);

                    if(mHandleURL > 0) {
                        if(! bTestMode) {
                            // A handle with no entry in m_HyperLinks falls through to None.
                            url = m_HyperLinks.get(mHandleURL);
                            if(url != null) {
                                // Assumes mGuiService is a GuiCtlMgr, otherwise the cast throws.
                                // The URL is opened only if the session subject holds the openURL
                                // permission for it. A denial notifies the user and yields None
                                // rather than throwing.
                                Subject s = ((GuiCtlMgr)mGuiService).getSessionSubject("The grid control wants to open a URL: \"" + url + "\"");
                                return Subject.doAsPrivileged(s,
                                new PrivilegedAction<EnSingleClickAction>() {

                                    public EnSingleClickAction run() {
                                        try {
                                            AccessController.checkPermission(
                                            new ApplicationPermission(url, "openURL"));
                                            Browser.showDocument(url);
                                            return EnSingleClickAction.SingleClickActionURL;
                                        }

                                        catch(AccessControlException e) {
                                            String errorMessage = "The request to open url \"" + url + "\" has been denied.";
                                            Notify.accessViolation(errorMessage, e);
                                            return EnSingleClickAction.SingleClickActionNone;
                                        }

                                    }
                                },
                                        null);
                            }
                        }
                    }

                }
            }
        }
        return EnSingleClickAction.SingleClickActionNone;
    }

    /**
     * The OR of attributes 8 and 39 is positive when either is positive and neither is negative.
     * Unlike executeSingleClick, header row and column 0 are not excluded here.
     */
    boolean isSingleClickCell(Point point) {
        if(point == null)
            return false;

        int nRow = mTable.rowAtPoint(point);
        int nCol = mTable.columnAtPoint(point);
        if(nRow < 0 || nCol < 0)
            return false;
        GridCellStyle style = mTable.lookupStyleRowCol(nRow, nCol);
        if((style.getIntUserAttribute((byte) 8) | style.getIntUserAttribute((byte) 39)) > 0) {
            return true;
        }
        return isTotalClickCell(point, nRow, nCol);
    }

    /**
     * Only a read-only grid has clickable total signs or expanders. With a null point it answers
     * whether the cell has one at all. With a point it checks whether the point lies inside the
     * icon's rectangle.
     */
    boolean isTotalClickCell(Point point, int nRow, int nCol) {
        if(nRow == 0 && nCol == 0 && point == null){
            return false;
        }
        
        GridCellStyle style = mTable.lookupStyleRowCol(nRow, nCol);

        // total sign
        if(isGridReadOnly()) {
            int nTotalSignCount = style.getIntUserAttribute((byte) 11);
            if(nTotalSignCount > 0) {
                // A cell with a single total sign is not clickable when its row's total line type
                // has bit 2 set.
                if(nTotalSignCount == 1 && (getTotalLineType(getRowID(nRow)) & 2) > 0)
                    return false;

                if(point != null) {
                    Rectangle rcCell = mTable.getCellRect(nRow, nCol, false);
                    return SapGridStyles.getTotalSignRect(rcCell, nTotalSignCount, style.getHorizontalAlignment()).contains(point);
                }

                return true;
            }

            // expander icon
            int nExpanderID = style.getIntUserAttribute((byte) 16);
            if(nExpanderID > 0) {
                if(point == null)
                    return true;

                Rectangle rcCell = mTable.getCellRect(nRow, nCol, false);
                if(SapGridStyles.getExpandIconRect(rcCell, style).contains(point))
                    return true;
            }
        }
        return false;
    }

    public int getCurrentCellRow() {
        final int[] result = {
            -1    };
        safeRunWait(new Runnable() {

            public void run() {
                int row;
                row = mTable.getCurrentCellRow();
                // Values of 0 or below, including -1 for no current cell, are reported as 0.
                row = (row > 0 ? row : 0);
                result[0] = row;
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellRow()=" + result[0]);
        }
        return result[0];
    }

    public String getCurrentCellText() {
        final StringBuffer strResult = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                int nRow = mTable.getCurrentCellRow();
                int nCol = mTable.getCurrentCellCol();
                // Header row and column 0 give an empty string, as does no current cell.
                if(nRow > 0 && nCol > 0) {
                    GridCellStyle style = new GridCellStyle();
                    mTable.getStyleRowCol(nRow, nCol, style);
                    strResult.append(style.getValue());
                }
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getCurrentCellText()='" + strResult + "'");
        }
        return strResult.toString();
    }

    public void setCurrentCellText(final String currentCellText) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setCurrentCellText(" + currentCellText + ")");
                }

                int nRow = mTable.getCurrentCellRow();
                int nCol = mTable.getCurrentCellCol();
                // Also writes when the current cell is in row or column 0, which
                // getCurrentCellText reports as empty.
                if(nRow >= 0 && nCol >= 0) {
                    mTable.setValueRange(nRow, nCol, currentCellText);
                }
            }
        }

        );
    }

    public boolean isAutoRedraw() {
        return m_bAutoRedraw;
    }

    public void setAutoRedraw(boolean autoRedraw) {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].setAutoRedraw(" + autoRedraw + ")");
        }
        m_bAutoRedraw = autoRedraw;
    }

    public int getFirstVisibleCol() {
        final int[] result = new int[1];
        safeRunWait(new Runnable() {

            public void run() {
                result[0] = mTable.getLeftCol();
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleCol() = " + result[0]);
        }
        return result[0];
    }

    public void setFirstVisibleCol(final int firstVisibleCol) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleCol(" + firstVisibleCol + ")");
                }
                // Columns inside the frozen area are ignored. With 2 frozen columns, 1 and 2 do
                // nothing and 3 scrolls.
                if(firstVisibleCol > mTable.getFrozenCols()) {
                    m_bIgnoreScrollEvents++;
                    mTable.setLeftCol(firstVisibleCol);
                    m_bIgnoreScrollEvents--;

                }
            }
        }

        );
    }

    public String getFirstVisibleColID() {
        final StringBuffer result = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                result.append(getColID(mTable.getLeftCol()));
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleColID='" + result + "'");
        }
        return result.toString();
    }

    public int getFirstVisibleColIDNumeric() {
        // Unlike getFirstVisibleColID, this reads the grid on the calling thread.
        int result = getColIDNumericFromPos(mTable.getLeftCol()).m_nColID;
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleColIDNumeric='" + result + "'");
        }
        return result;
    }

    public void setFirstVisibleColID(final String firstVisibleColID) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleColID(" + firstVisibleColID + ")");
                }
                // Uses the same frozen-column rule as setFirstVisibleCol but does not raise
                // m_bIgnoreScrollEvents.
                int nCol = getColPosFromID(firstVisibleColID);
                if(nCol > mTable.getFrozenCols()) {
                    mTable.setLeftCol(nCol);
                }
            }
        }

        );
    }

    public int getFirstVisibleRowS() {
        return getFirstVisibleRow() - 1;
    }

    /**
     * Zero-based entry point, checked at once on the calling thread: 0 through row count − 1, else
     * IllegalArgumentException. For example, 0 becomes top row 1.
     */
    public void setFirstVisibleRowS(int fvRow) {
        if(fvRow < 0 || fvRow >= mTable.getRowCount())
            throw new IllegalArgumentException("Invalid Argument: row: " + fvRow);
        setFirstVisibleRow(fvRow + 1);
    }

    /**
     * Returns the stored field without asking the grid. setFirstVisibleRow does not assign it.
     */
    public int getFirstVisibleRow() {
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleRow() = " + m_nCurTopRow);
        }
        return m_nCurTopRow;
    }

    public void setFirstVisibleRow(final int nNewValue) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleRow(" + nNewValue + ")");
                }
                mTable.setTopRow(nNewValue);
            }
        }

        );
    }

    public String getFirstVisibleRowID() {
        final StringBuffer result = new StringBuffer();
        safeRunWait(new Runnable() {

            public void run() {
                result.append(getRowID(m_nCurTopRow));
            }
        }

        );
        if(isTraceOn()) {
            traceOutput("SapGrid[" + mID + "].getFirstVisibleRowID='" + result + "'");
        }
        return result.toString();
    }

    public void setFirstVisibleRowID(final String firstVisibleRowID) {
        safeRunLater(new Runnable() {

            public void run() {
                if(isTraceOn()) {
                    traceOutput("SapGrid[" + mID + "].setFirstVisibleRowID(" + firstVisibleRowID + ")");
                }
                int nRow = getRowPosFromID(firstVisibleRowID);
                // Positions of 0 or below are ignored.
                if(nRow > 0)
                    mTable.setTopRow(nRow);
            }
        }

        );
    }
}
