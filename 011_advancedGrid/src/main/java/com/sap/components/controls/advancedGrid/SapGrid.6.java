package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.lang.reflect.InvocationTargetException;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SapGrid extends JPanel
    implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
               SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener,
               GuiGenericPropertiesI, ActionListener, AdjustmentListener,
               GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {
    /**
     * Each instance takes the next value of mIDUnique, so trace lines from several grids can be
     * told apart.
     */
    private int mID = ++mIDUnique;

    /**
     * Delay in ms for the Moved Current Cell event
     */
    private int  m_nDelayTimeMovedCurrentCellEvent = 1500;

    /**
     * Delay in ms for sending Changed Selection event
     */
    private int m_nDelayTimeChangedSelectionEvent = 1500;
    
    
    /** Total Expander States */
    private boolean m_bTotalLinesAbove = false;

    /** Are total expanders visible and active in this grid */
    boolean m_bTotalExpanders = true;

    /**
     * Should we change the width of a single column automatically, if the control is resized?
     * If yes, then the first column maintains its width while the second is changed.
     * @see #doSingleColAutoResize(int)
     */
    boolean m_bSingleColAutoResize = true;


    /** Is deletion of rows allowed for this grid?*/
    boolean m_bRowDeleteAllowed = true;

    /** Is insertion of rows allowed for this grid?*/
    boolean m_bRowInsertAllowed = true;
    
    /** Should undo be available?*/
    boolean m_bUndoAvailable = true;
    
    /**
     * Flag telling whether the rows in this grid were moved
     */
    boolean m_bRowsMoved = false;

    /**
     * Timer ID used by setFocusToControl to set the focus to the grid after a delay.
     */
    private static int ID_TIMER_SET_FOCUS = 6;

    /** the internal GUI grid component */
    private Grid mTable;
    
    
    /** Current top row */
    int m_nCurTopRow = 1;
    
    /** Left inset of the tool bar, sized to the row header width */
    private Box.Filler mToolBarInset;
    /** Left inset of the title bar, sized like the tool bar inset */
    private Box.Filler mTitleBarInset;

    /** Internal value of the selection mode {@link #getSelectionMode()} */
    private int m_nSelectionMode;

    /**
     * Getter for property CurrentCellColID. R/3-internal property
     * @return Value of property CurrentCellColID.
     */
    public String getCurrentCellColID(){
        // The anonymous Runnable can only capture final locals, so the result goes into this
        // buffer and is read only after safeRunWait returns.
        final StringBuffer strResult = new StringBuffer();        
        safeRunWait(new Runnable() {
            public void run() {
                int nCol = mTable.getCurrentCellCol();
                // Column 0 holds the row headers and -1 means no current cell, so both give an
                // empty string.
                if (nCol > 0){
                    strResult.append(getColID(nCol));
                }
            }
        });
        
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getCurrentCellColID() = "+strResult);
        }
        return strResult.toString();
    }

    /**
     * Setter for property CurrentCellColID. R/3-internal property
     * @param currentCellColID New value of property CurrentCellColID.
     */
    public void setCurrentCellColID(final String currentCellColID){
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn()){
                    traceOutput("SapGrid["+mID+"].setCurrentCellColID("+currentCellColID+")");
                }
                // The column is moved only while a current row exists; with no current cell the
                // call does nothing.
                if (mTable.getCurrentCellRow() >= 0){
                    int nCol = getColPosFromID(currentCellColID);
                    mTable.setCurrentCellCol(nCol);
                    // Pending event timers are cancelled once the column has been moved from here.
                    killEventTimers();
                }
            }
        });
    }

    /**
     * Setting a specific column width via the scripting
     * @param colId column ID
     * @param width  width in characters
     */
    public void setColWidthID(final String colId, final int width) {
        safeRunLater(new Runnable() {
            @Override
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("setColWidthID", colId, width));

                int nCol = getColPosFromID(colId);
                // -1 means the ID matched no column; the width is then left as it is.
                if (nCol != -1) {
                    // Remove column from the list of columns to be optimized
                    removeFromOptimizeCol(nCol);

                    // The width comes in characters and is converted to pixels for the table.
                    mTable.setColWidth(nCol, SapGridStyles.widthCharToPixel(mTable, width));
                }
            }
        });
    }

    /**
     * This method sets the current cell based on the row and col IDs
     * @param strRowID 
     * @param strColID
     * @see #getRowID(int)  
     * @see #getRowPosFromID(String)
     * @see #getColPosFromID(String)
     */
    public void setCurrentCellID(final String strRowID, final String strColID) {
        safeRunLater(new Runnable() {
            @Override
            public void run() {
                if (isTraceOn())
                    traceOutput(methodTrace("setCurrentCellID", strRowID, strColID));

                // Both IDs are resolved to positions in the runnable, so they are looked up
                // against the grid as it is when the runnable runs.
                int row = getRowPosFromID(strRowID);
                int col = getColPosFromID(strColID);
                setCurrentCell(row, col);
            }
        });
    }

    /**
     * Delayed setter of the focus, done through the timer {@link #ID_TIMER_SET_FOCUS}
     */
    public void setFocusToControl() {
        if (isTraceOn()){
            traceOutput(methodTrace("setFocusToControl"));
        }
        // The focus is set through the timer, 500 ms after this call returns.
        setTimer(ID_TIMER_SET_FOCUS, 500);
    }

    /**
     * Getter for property CurrentCellRowID. R/3-internal property
     * @return Value of property CurrentCellRowID.
     */
    public String getCurrentCellRowID(){
        final StringBuffer strResult = new StringBuffer();        
        safeRunWait(new Runnable() {
            public void run() {
                int nRow = getCurrentCellRow();
                // Row 0 holds the column headers, so a header row or no current cell gives an
                // empty string.
                if (nRow > 0){
                    strResult.append(getRowID(nRow));
                }
            }
        });
    
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getCurrentCellRowID() = "+strResult);
        }

        return strResult.toString();
    }

    /**
     * Setter for property CurrentCellRowID. R/3-internal property
     * @param currentCellRowID New value of property CurrentCellRowID.
     */
    public void setCurrentCellRowID(final String currentCellRowID) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn()){
                    traceOutput("SapGrid["+mID+"].setCurrentCellRowID("+currentCellRowID+")");
                }
                // Only the column has to exist here; the row position comes from the ID even if it
                // resolves to -1.
                int nCol = getCurrentCellCol();
                if (nCol >= 0){
                    int nRow = getRowPosFromID(currentCellRowID);
                    mTable.setCurrentCell(nRow,nCol);
                    killEventTimers();
                }
            }
        });
    }
    
    /** 
        * Gets the time in ms for which the Event "Changed selection" is sent if the user keeps marking cells
        * @return the time in ms for which the Event "Changed selection" is sent
        */
    public int getDelayTimeChangedSelectionEvent() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getDelayTimeChangedSelectionEvent() = "+m_nDelayTimeChangedSelectionEvent);
        }
        return m_nDelayTimeChangedSelectionEvent;
    }

    /** 
    * Sets the time in ms for which the Event "Changed selection" is sent if the user keeps marking cells
    * @param delayTimeChangedSelectionEvent the time in ms for which the Event "Changed selection" is sent
    */
    public void setDelayTimeChangedSelectionEvent(int delayTimeChangedSelectionEvent) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setDelayTimeChangedSelectionEvent("+delayTimeChangedSelectionEvent+")");
        }
        m_nDelayTimeChangedSelectionEvent = delayTimeChangedSelectionEvent;
    }


    /**
     * Gets the time in ms for which the Event "Moved current cell" is sent if the user keeps navigating through the grid
     * @return the time in ms for which the Event "Moved current cell" is sent
     */
    public int getDelayTimeMovedCurrentCellEvent() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getDelayTimeMovedCurrentCellEvent() = "+m_nDelayTimeMovedCurrentCellEvent);
        }
        return m_nDelayTimeMovedCurrentCellEvent;
    }

    /** 
    * Sets the time in ms for which the Event "Moved current cell" is sent if the user keeps navigating through the grid
    * @param delayTimeMovedCurrentCellEvent the time in ms for which the Event "Moved current cell" is sent
    */
    public void setDelayTimeMovedCurrentCellEvent(int delayTimeMovedCurrentCellEvent) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setDelayTimeMovedCurrentCellEvent("+delayTimeMovedCurrentCellEvent+")");
        }
        m_nDelayTimeMovedCurrentCellEvent = delayTimeMovedCurrentCellEvent;
    }

    /**
     * Tells whether the grid has HorizontalGridLines
     * @return true if the grid has HorizontalGridLines
     */
    public final boolean isHorizontalGridLines() {
        boolean res = mTable.getDisplayHorzLines();
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getHorizontalGridLines() = "+res);
        
        return res;
    }

    /**
     * Setter for property HorizontalGridLines.
     * 
     * @param horizontalGridLines
     *            New value of property HorizontalGridLines.
     */
    public void setHorizontalGridLines(final boolean horizontalGridLines) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setHorizontalGridLines("+horizontalGridLines+")");

        mTable.setDisplayHorzLines(horizontalGridLines);
    }

    /******************************************************************************
     * 
     * R/3-Emulation SelectionMode
     * 
     ******************************************************************************/
    
    /**
     * "R/3 Selection Mode" property
     * @return current value of property
     */
    public int getSelectionMode(){
        // Only the trace runs in the runnable. m_nSelectionMode is assigned inside the runnable
        // that setSelectionMode passes to safeRunLater, not when setSelectionMode is called.
        safeRunWait(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].getR3SelectionMode() = "+m_nSelectionMode);
            }
        });

        return m_nSelectionMode;
    }

    /**
     * "SelectionMode" property that configures whether the control
     * allows to select cells, rows or columns
     * @param nNewValue
     */
    public void setSelectionMode(final int nNewValue){
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setSelectionMode("+nNewValue+")");
            
        safeRunLater(new Runnable() {
            public void run() {
                // Remember the mode for future calls
                m_nSelectionMode = nNewValue;
                
                // Disable undo while changing the settings
                mTable.setUndoEnabled(false);
    
                // Modes 0 and 3 show the row header and modes 1 and 2 hide it. Any other value is
                // still stored and still clears the selection, but leaves the header and the table
                // settings unchanged. setRowHeaderVisible toggles undo itself, in its own
                // runnable.
                switch (m_nSelectionMode) {
                    case 0:
                        setRowHeaderVisible(true);
                        break;
    
                    case 1:
                        setRowHeaderVisible(false);
                        break;
    
                    case 2:
                        setRowHeaderVisible(false);
                        break;
    
                    case 3:
                        setRowHeaderVisible(true);
                        break;

                    default:
                        break;
                }
                
                // Clear current selections
                mTable.clearSelection();
    
                // Delegate the actual operations to a specific call
                internalSetSelectionMode(nNewValue);
                
                // Enable undo again
                mTable.setUndoEnabled(true);
            }
        });
    }

    /**
     * This method does the actual work of the selection mode setting. <br/>
     * It matches table's selection properties with the selection modes
     * @param nNewValue
     * @see #setSelectionMode(int)
     */
    void internalSetSelectionMode(final int nNewValue){
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].internalSetSelectionMode("+nNewValue+")");

        // Fix the table settings
        switch (nNewValue) {
            // Mode 0: no single-cell selection; rows and columns both use selection mode 2.
            case 0:
                    mTable.setCellSelectionEnabled(false); 
                    mTable.setColumnSelectionMode(2);
                    mTable.setRowSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setColumnCellSelectionAllowed(true);
                break;

            // Mode 1 differs from mode 2 only in the row selection mode, 0 instead of 2.
            case 1:
                    mTable.setRowSelectionMode(0);
                    mTable.setColumnSelectionMode(2);
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);
                    mTable.setColumnCellSelectionAllowed(false);                    
                break;

            case 2:
                    mTable.setRowSelectionMode(2);
                    mTable.setColumnSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);
                    mTable.setColumnCellSelectionAllowed(false);                    
                break;

            // Mode 3 is mode 2 with column cell selection allowed as well.
            case 3:
                    mTable.setRowSelectionMode(2);
                    mTable.setColumnSelectionMode(2);                    
                    mTable.setRowCellSelectionAllowed(true);
                    mTable.setColumnCellSelectionAllowed(true);
                    mTable.setCellSelectionEnabled(true);                    
                break;

            default:
                break;
        }  // Switch        
    }
    /**
     * Tells whether the grid has VerticalGridLines
     * @return true if the grid has VerticalGridLines
     */
    public boolean isVerticalGridLines() {
        boolean res = mTable.getDisplayVertLines();
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getVerticalGridLines() = "+res);
        
        return res;
    }

    /**
     * Setter for property VerticalGridLines.
     * 
     * @param verticalGridLines
     *            New value of property VerticalGridLines.
     */
    public void setVerticalGridLines(final boolean verticalGridLines) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setVerticalGridLines("+verticalGridLines+")");

        mTable.setDisplayVertLines(verticalGridLines);
    }

    /**
     * Sets whether UNDO is available on the control.
     * @param value true if UNDO is available
     */
    public void setUndoAvailable(boolean value) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setUndoAvailable("+value+")");

        m_bUndoAvailable = value;
    }
    
    public boolean isUndoAvailable() {
        return m_bUndoAvailable;
    }

    /**
     * Getter for property RowHeaderVisible. R/3-internal property
     * @return Value of property RowHeaderVisible.
     * 
     */
    public boolean isRowHeaderVisible() {
        // A one-element array carries the result out of the anonymous Runnable.
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable() {
            public void run() {
                // Column 0 holds the row headers, so they are visible exactly when that column is
                // not hidden.
                result[0] = !mTable.isColumnHidden(0);
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getRowHeaderVisible() = "+result[0]);

        return result[0];
    }

    /**
     * Setter for property RowHeaderVisible. R/3-internal property.
     * <p>
     * Shows or hides the row headers and adjusts the left insets of the tool bar and title bar.
     * 
     * @param rowHeaderVisible
     *            New value of property RowHeaderVisible.
     */
    public void setRowHeaderVisible(final boolean rowHeaderVisible) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setRowHeaderVisible("+rowHeaderVisible+")");

                mTable.setUndoEnabled(false);
                int nCol = 0;
                mTable.hideColumn(nCol, !rowHeaderVisible);
                // After hideColumn, the hidden state should be the opposite of rowHeaderVisible,
                // which makes this XOR true. The insets are resized only when the hide actually
                // took effect.
                if (rowHeaderVisible ^ mTable.isColumnHidden(nCol)){
                    // The tool bar and title bar are indented by the row header width plus 2
                    // pixels. For example, a 40-pixel header gives 42-pixel insets, and a hidden
                    // header gives 2.
                    int indent = rowHeaderVisible ? mTable.getColWidth(0) : 0;
                    // The same Dimension is used for minimum, preferred and maximum size, so the
                    // filler keeps exactly this width.
                    final Dimension dim = new Dimension(indent+2, 0);

                    mToolBarInset.changeShape(dim, dim, dim);
                    mTitleBarInset.changeShape(dim, dim, dim);
                }
                mTable.setUndoEnabled(true);
            }
        });
    }
    
    /**
     * Checks if column headers are visible in the control
     * @return true if the headers of the column are visible
     */
    public boolean isColHeaderVisible() {
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable() {
            public void run() {
                // Row 0 holds the column headers.
                result[0] = !mTable.isRowHidden(0);
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].isColHeaderVisible() = "+result[0]);

        return result[0];
    }

    /**
     * Setter for property ColHeaderVisible. R/3-internal property
     * @param colHeaderVisible
     *            New value of property ColHeaderVisible.
     */
    public void setColHeaderVisible(final boolean colHeaderVisible) {
        safeRunLater(new Runnable() {
            public void run() {
                if (isTraceOn())
                    traceOutput("SapGrid["+mID+"].setColHeaderVisible("+colHeaderVisible+")");

                mTable.setUndoEnabled(false);
                // row 0 holds the column headers
                mTable.hideRow(0, !colHeaderVisible);
                mTable.setUndoEnabled(true);
            }
        });
    }

    public boolean isRowDeleteAllowed() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].getRowDeleteAllowed() = "+m_bRowDeleteAllowed);
        }

        return m_bRowDeleteAllowed;
    }

    public void setRowDeleteAllowed(boolean rowDeleteAllowed) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setRowDeleteAllowed("+rowDeleteAllowed+")");
        }

        m_bRowDeleteAllowed = rowDeleteAllowed;
    }

    /**
     * Returns true if the definition of a grid allows the insertion of rows.
     * @return true if rows can be inserted
     */
    public boolean isRowInsertAllowed() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].isRowInsertAllowed() = "+m_bRowInsertAllowed);
        }

        return m_bRowInsertAllowed;
    }

    /**
     * Sets a flag for the possibility to insert rows in the grid.
     * If true rows can be inserted, if false not.
     * @param rowInsertAllowed
     */
    public void setRowInsertAllowed(boolean rowInsertAllowed){
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setRowInsertAllowed("+rowInsertAllowed+")");
        }

        m_bRowInsertAllowed = rowInsertAllowed;
    }

    // single column resize property
    /**
     * Getter for property SingleColAutoResize.
     * <p>
     * This property determines if the data column of a single-column grid will
     * automatically resize, if the entire grid is resized.<br>
     * The default (and initial) value is <code>true</code>
     * 
     * @return Value of property SingleColAutoResize.
     * @see #setSingleColAutoResize(boolean)
     */
    public boolean isSingleColAutoResize() {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getSingleColAutoResize() = "+m_bSingleColAutoResize);

        return m_bSingleColAutoResize;
    }
    public void setSingleColAutoResize(boolean singleColAutoResize) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setSingleColAutoResize("+singleColAutoResize+")");

        m_bSingleColAutoResize = singleColAutoResize;
    }
    /**
     * Resets the width of the data column, when GUI control is resized
     * <p>
     * The width of the column is reset only for single-column grids 
     * 
     * @param nWidth New widget width (pixels)
     */
    void doSingleColAutoResize(int nWidth) {
        if (isTraceOn())
            traceOutput(methodTrace("doSingleColAutoResize", nWidth));
        
        // We do this ONLY if there is a single column in the table
        if (m_bSingleColAutoResize && (getColCount() == 1)) {
            int nWidthCol0 = mTable.getColWidth(0);
            mTable.setColWidth(1, nWidth
                    - nWidthCol0
                    - (mTable.getVerticalScrollBar().isVisible() 
                            ? mTable.getVerticalScrollBar().getWidth() 
                            :0));
        }
    }
    
    /**
     * Getter for property TotalArrows.
     * @return Value of property TotalArrows.  Always false
     */
    public boolean isTotalArrows() {
        // Total arrows are never reported; the setter below ignores its argument.
        return false;
    }
    
    /**
     * Setter for property TotalArrows.
     * @param totalArrows New value of property TotalArrows.
     */
    public void setTotalArrows(boolean totalArrows) {}
    
    /**
     * Getter for property TotalExpanders.
     * @return Value of property TotalExpanders.  Default "true"
     */
    public boolean isTotalExpanders() {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].isTotalExpanders() = "+m_bTotalExpanders);
        }
        return m_bTotalExpanders;
    }
    
    /**
     * Setter for property TotalExpanders.
     * @param totalExpanders New value of property TotalExpanders.
     */
    public void setTotalExpanders(boolean totalExpanders) {
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setTotalExpanders("+totalExpanders+")");
        }

        m_bTotalExpanders = totalExpanders;
    }

    // This method is used for a subtotal row. It assigns the expander
    // to a cell together with position of the expander relative to the
    // text "Subtotal".
    private void setSubTotalExpander(GridCellStyle style, boolean bExpanded, int nAlign){
        // Expanders are added only when they are enabled and the table is read-only; otherwise the
        // style is left untouched.
        if (m_bTotalExpanders && mTable.isReadOnly()){
            // We add an attribute for the text alignment that will be used
            // by the renderer
            style.setUserAttribute((byte) 19, nAlign);

            // Choose the expander icon by expand state and overlining
            if (bExpanded){
                if (m_bTotalLinesAbove){
                    // Expanded expander having a bar above it
                    style.setUserAttribute((byte) 16, 352);
                } else {
                    // Expanded expander WITHOUT OVERLINING
                    style.setUserAttribute((byte) 16, 350);
                }
            }
            else	{
                if (m_bTotalLinesAbove){
                    // Collapsed expander having a bar above it
                    style.setUserAttribute((byte) 16, 353);
                } else {
                    // Collapsed expander WITHOUT OVERLINING
                    style.setUserAttribute((byte) 16, 351);
                }
            }
        }
    }    

    /**
     * Getter for property CurrentCellRowIDNumeric.
     * @return Value of property CurrentCellRowIDNumeric.
     * 
     */
    public int getCurrentCellRowIDNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int nRow = mTable.getCurrentCellRow();
                int res = 0;
                
                // Check that it is a data cell
                if (nRow > 0){
                    // Row 0 and no current cell both give 0 rather than a row ID.
                    res = getRowIDNumericFromPos(nRow).m_nRowID;
                }
                
                result[0] = res;
            }
        });
        
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellRowIDNumeric() = "+result[0]);
        
        return result[0];
    }

    /**
     * Getter for property CurrentCellColIDNumeric.
     * @return Value of property CurrentCellColIDNumeric.
     * 
     */
    public int getCurrentCellColIDNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;
                
                int nCol = mTable.getCurrentCellCol();

                // Only if a cell is selected
                if (nCol != -1) {
                    res = getColIDNumericFromPos(nCol).m_nColID;
                }
                
                result[0] = res;
            }
        });
        
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellColIDNumeric()="+result[0]);
        
        return result[0];
    }

    /**
     * Getter for property CurrentCellRowIDSubNumeric.
     * @return Value of property CurrentCellRowIDSubNumeric.
     */
    public int getCurrentCellRowIDSubNumeric(){
        final int[] result = new int[1];
        
        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;

                int nRow = mTable.getCurrentCellRow();
                if (nRow > 0) {
                    res = getRowIDNumericFromPos(nRow).m_nRowIDSub;
                }
                
                result[0] = res;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getCurrentCellRowIDSubNumeric() = "+result[0]);
        return result[0];        
    }    

    /**
     * Getter for property FirstVisibleRowIDNumeric.
     * @return Value of property FirstVisibleRowIDNumeric.
     */
    public int getFirstVisibleRowIDNumeric(){
        final int[] result = new int[1];

        safeRunWait(new Runnable() {
            public void run() {
                int res = 0;
                
                // An empty table gives 0; otherwise the ID is taken from the row at m_nCurTopRow.
                if (mTable.getRowCount() > 0){
                    res = getRowIDNumericFromPos(m_nCurTopRow).m_nRowID;
                }

                result[0] = res;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getFirstVisibleRowIDNumeric() = '" + result[0] + "'");

        return result[0];
    }

    /**
     * Getter for property FirstVisibleRowIDSubNumeric.
     * @return Value of property FirstVisibleRowIDSubNumeric.
     */
    public int getFirstVisibleRowIDSubNumeric() {
        final int[] result = new int[1];

        safeRunWait(new Runnable() {
            public void run() {
                // No row-count check is made before this lookup, unlike in
                // getFirstVisibleRowIDNumeric.
                result[0] = getRowIDNumericFromPos(m_nCurTopRow).m_nRowIDSub;
            }
        });

        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].getFirstVisibleRowIDSubNumeric() = '" + result[0] + "'");

        return result[0];
    }    

    /**
     * Numeric Setter for property CurrentCellID. 
     * R/3-internal property
     * @param inRowIDNumeric numeric row ID of the cell
     * @param inColIDNumeric numeric column ID of the cell
     * @param inRowIDSubNumeric numeric row sub ID of the cell
     */
    public void setCurrentCellIDNumeric(final int inRowIDNumeric, final int inColIDNumeric, final int inRowIDSubNumeric) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setCurrentCellIDNumeric(" + inRowIDNumeric + ", " + inColIDNumeric + ", " + inRowIDSubNumeric + ")");
        
        try{
            // invokeAndWait blocks the caller until the event dispatch thread has run the
            // runnable. It throws an Error if called on that thread, so this setter must not be
            // called from the event dispatch thread.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    int nRow = getRowPosFromIDNumeric(new RowID(inRowIDNumeric, inRowIDSubNumeric));
                    int nCol = getColPosFromIDNumeric(new ColID(inColIDNumeric));
                    setCurrentCellInternal(nRow, nCol);
                }
            });
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method attempts to change the current cell at the given coordinates
     * @param nRow
     * @param nCol
     */
    void setCurrentCellInternal(int nRow, int nCol){
        if (isTraceOn()){
            traceOutput("SapGrid["+mID+"].setCurrentCellInternal("+nRow+", "+nCol+")");
        }

        // Column 0 holds the row headers, move to the first data column
        if (nCol == 0 && getColumnCount() > 1){
            nCol = 1;
        }

        // Row 0 and column 0 are headers, and unknown IDs resolve to -1. Any such position, or one
        // beyond the row and column counts, is silently ignored.
        if (nRow <= 0 || nCol <= 0 ||
                nRow > mTable.getRowCount() || 
                nCol > mTable.getColumnCount())
            return;
        
        mTable.setCurrentCell(nRow, nCol);
        
        // Move the focus into the grid
        mTable.requestGridFocus();
    }

    /**
     * Getter for property rowsMoved.
     * 
     * @return Value of property rowsMoved.
     */
    public boolean isRowsMoved() {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].isRowsMoved()="+m_bRowsMoved);
        return m_bRowsMoved;
    }

    /**
     * Setter for property rowsMoved.
     * 
     * @param rowsMoved
     *            New value of property rowsMoved.
     */
    public void setRowsMoved(boolean rowsMoved) {
        if (isTraceOn())
            traceOutput("SapGrid["+mID+"].setRowsMoved("+rowsMoved+")");
        m_bRowsMoved = rowsMoved;
    }

}
