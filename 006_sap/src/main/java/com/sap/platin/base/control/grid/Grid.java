package com.sap.platin.base.control.grid;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSource;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEditSupport;

/** Emulates a JTable grid. */
@SuppressWarnings("serial")
public class Grid extends JScrollPane implements GridColumnModelListener, GridSelectionListener, GridCellEditorListener, GridModelListener {
    private static final long serialVersionUID = -3973997358919204012L;
    /** Cursor for resizing columns. */
    protected static Cursor mResizeCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    /** Cursor for moving columns. */
    protected static Cursor mMoveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    /** Handles displaying, selection, and other functionality in the "lower left" area of the table. */
    GridTableView mRowHeaderTable;
    /** Handles displaying, selection, and other functionality in the "bottom right" area of the table. */
    GridTableView mContentTable;
    /* Handles displaying, selection and other functionality in the "upper left" area of the table. */
    GridTableView mUpperLeftTable;
    /* Handles displaying, selection and other functionality in the "upper right" area of the table. */
    GridTableView mColumnHeaderTable;
    /** Number of leading columns, which does not scroll with the other table cell. */
    int m_nFrozenCols = -1;
    /** Number of leading rows, which does not scroll with the other table cells. */
    int m_nFrozenRows = -1;
    /** Number of row header columns. */ 
    protected int mRowHeaderCols = 0;
    /** Number of column header rows. */
    protected int mColHeaderRows = 0;
    /** Filter for DND mouse events. */
    private DNDSelectionFilter mDNDSelectionFilter;
    /** Selection model of the grid. */
    protected GridSelectionModel mSelectionModel;
    /**
     * Row heights and positions, inserted and removed together with the data model's rows.
     */
    protected GridRowModel mRowModel;
    /**
     * Columns in view order, each mapped to a model index.
     */
    protected GridColumnModel mColumnModel;
    /** The column that is dragged and to be resized. */
    private GridColumn mResizingColumn;
    /** Width of column to be resized while resizing occurs. */
    private int mResColInitWidth = -1;
    /** Column that is dragged (move, reorder position) */ 
    private int mColumnDragPosition = -1;
    /** Column that is the drop target. */
    private int mColumnDropPosition = -1;
    /** Row that is dragged (move, reorder position). */
    private int mRowDragPosition = -1;
    /** Row that is the drop target. */
    private int mRowDropPosition = -1;
    /** Whether reordering of columns is allowed or not. */
    private boolean mIsColReorderAllowed = true;
    /** Whether reordering of rows is allowed or not. */
    private boolean mIsRowReorderAllowed = true;
    /**
     * Gets mouse events in grid coordinates before GridMouseHandler does; consuming one stops the
     * default handling.
     */
    GridMouseFilter mGridMouseFilter;
    /** Data model of the grid. */
    protected GridModel mDataModel;
    /**
     * Set while a selection change is adjusting; valueChanged() uses it to skip the duplicate
     * final event.
     */
    private boolean rowSelectionAdjusting;
    /** Style manipulation of a Grid cell. */
    private GridStyleFilter mStyleFilter;
    /** Mapping of control ids to grid cell controls. */
    protected HashMap<Integer, AbstractGridCell> mIdCellControlMap;
    /** The cell style used by the editor. */
    private GridCellStyle mEditorStyle = new GridCellStyle();
    /** The cell style used by the renderer. */
    private GridCellStyle mRendererStyle = new GridCellStyle();
    /** The cell style used by the column header table. */
    protected GridCellStyle mColHeaderStyle = new GridCellStyle();
    /** The cell style used by the row header table. */
    protected GridCellStyle mRowHeaderStyle = new GridCellStyle();
    /** The default cell style of the Grid cells. */
    protected GridCellStyle mStandardStyle = new GridCellStyle();
    /** A list of "spans" for all the cells in this grid in a spanned cell mode. */
    ArrayList<CellInterval> mCoveredCellsList;
    private boolean mAutoCreateColumnsFromModel = true;
    /** Whether the Grid is on readonly mode or not. */
    private boolean mIsReadonly;
    /**
     * Null means getFocusBackground() falls back to the row header's selection background.
     */
    private Color mFocusBackground;
    /** The currect row index. */
    private int mCurrentCellRowIdx = -1;
    /** The currect column index. */
    private int mCurrentCellColIdx = -1;
    /**
     * Cursor that getCursor() returns when neither resizing nor moving.
     */
    private Cursor mDefaultCursor;
    /**
     * While set, getCursor() returns the resize cursor.
     */
    private boolean mMouseOverColumnHeaderMargin;
    /** Stores the hidden rows. */
    private HashMap<Integer, Integer> mHiddenRows;
    /** Stores the hidden columns. */
    private HashMap<Integer, Integer> mHiddenCols;
    /**
     * Row and column of a scroll request made before the grid was displayable; -1 when none is
     * pending.
     */
    int mPendingScrollRow;
    int mPendingScrollCol;
    /** Whether alignment of columns or not. */
    boolean mAlignColumns;
    /**
     * Set by viewInitialized() once the grid has a positive size.
     */
    boolean mViewIsValid;
    GridMouseHandler mMouseHandler;
    /**
     * Grid-wide drop cell last passed to setDropRowColumn(); -1 for none.
     */
    int mDropRow = -1;
    int mDropCol = -1;
    /**
     * Disable count: undo is on only while this is 0.
     */
    private int mUndoDisabled;
    /**
     * Source of all undoable edits of this grid; edits are posted only while isUndoEnabled().
     */
    protected UndoableEditSupport mUndoSupport;

    /** Creates a Grid with no content. */
    public Grid() {
        //Create the four components (views)
        // 0,0 (-1,-1) content table
        // 0/0 (-1,0) row header
        // 0,0 upper left
        // 0,0 (0,-1) column header
        mContentTable = createGridTableView(this, 0, 0, -1, -1);
        // The four views exist before any model is set, because setColumnModel() and setRowModel()
        // call resizeAndRepaint(), which revalidates all four. Their offsets and spans are set up
        // later by setFrozenCols() and setFrozenRows().
        mRowHeaderTable = createGridTableView(this, 0, 0, -1, 0);
        mUpperLeftTable = createGridTableView(this, 0, 0, 0, 0);
        mColumnHeaderTable = createGridTableView(this, 0, 0, 0, -1);

        //Default components
        setColumnModel(createDefaultColumnModel());
        setRowModel(createDefaultRowModel());
        setSelectionModel(createDefaultSelectionModel());
        // The row, column and selection models must exist before setModel(), because its insert
        // event updates all three. The initial 1x1 model holds only the header row and header
        // column, so getRowCount() and getColumnCount() start at 0.
        setModel(createDefaultModel(1, 1));
        mIdCellControlMap = new HashMap<Integer, AbstractGridCell>();
        mMouseHandler = new GridMouseHandler();
        // One handler serves all four views. It turns view-local positions into grid indices using
        // each view's offsets.
        mContentTable.addMouseListener(mMouseHandler);
        mRowHeaderTable.addMouseListener(mMouseHandler);
        mContentTable.addMouseMotionListener(mMouseHandler);
        mRowHeaderTable.addMouseMotionListener(mMouseHandler);
        mUpperLeftTable.addMouseListener(mMouseHandler);
        mUpperLeftTable.addMouseMotionListener(mMouseHandler);
        mColumnHeaderTable.addMouseListener(mMouseHandler);
        mColumnHeaderTable.addMouseMotionListener(mMouseHandler);

        //Apply transfer handler for DND support
        GridTableViewTransferHandler transferHandler = new GridTableViewTransferHandler(this);
        // All views share one handler that forwards to the grid's own TransferHandler. Drag and
        // drop and clipboard actions therefore behave the same in every area.
        mContentTable.setTransferHandler(transferHandler);
        mRowHeaderTable.setTransferHandler(transferHandler);
        mColumnHeaderTable.setTransferHandler(transferHandler);
        mUpperLeftTable.setTransferHandler(transferHandler);
        // viewport
        this.setViewportView(mContentTable);
        // row header
        this.setRowHeaderView(mRowHeaderTable);
        // column header
        this.setColumnHeaderView(mColumnHeaderTable);
        // upper left corner
        this.setCorner(UPPER_LEFT_CORNER, mUpperLeftTable);
        // Synchronize row header viewport and content table
        GridHeaderChangeListener hcl = new GridHeaderChangeListener();
        // Scrolling a header viewport directly, for example with the wheel over the row header,
        // moves only that viewport. This listener carries the y position of the row header, and
        // the x position of the column header, over to the content viewport.
        getRowHeader().addChangeListener(hcl);
        getColumnHeader().addChangeListener(hcl);
        // Grid attributes
        setFrozenCols(0);
        // m_nFrozenCols and m_nFrozenRows start at -1, so neither this call nor the one before is
        // skipped by the unchanged-value check. Both set up the view offsets.
        setFrozenRows(0);
        setDisplayHorzLines(true);
        setDisplayVertLines(true);
        setRowHeight(16);
        setDefaultCursor(getCursor());
        addComponentListener(new GridComponentListener());
        addAncestorListener(new GridAncestorListener());
        mPendingScrollCol = -1;
        mPendingScrollRow = -1;
        // The arguments follow Adjustable: 1 is VERTICAL and 0 is HORIZONTAL.
        getVerticalScrollBar().getModel().addChangeListener(new GridScrollBarChangeListener(1));
        getHorizontalScrollBar().getModel().addChangeListener(new GridScrollBarChangeListener(0));
        updateUI();
        mUndoSupport = new UndoableEditSupport(this);
        // mMoveCursor is static, so the system move-drop cursor replaces the predefined one for
        // every grid. If loading it throws, the predefined cursor stays and the trace is printed.
        try {
            mMoveCursor = Cursor.getSystemCustomCursor("MoveDrop.32x32");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addUndoableEditListener(UndoableEditListener l) {
        mUndoSupport.addUndoableEditListener(l);
    }

    public void removeUndoableEditListener(UndoableEditListener l) {
        mUndoSupport.removeUndoableEditListener(l);
    }

    protected GridTableView createGridTableView(Grid parentView, int rowOffset, int colOffset, int rowSpan, int colSpan) {
        return new GridTableView(parentView, rowOffset, colOffset, rowSpan, colSpan);
    }

    protected GridColumnModel createDefaultColumnModel() {
        return new DefaultGridColumnModel();
    }

    protected GridRowModel createDefaultRowModel() {
        return new DefaultGridRowModel();
    }

    protected GridModel createDefaultModel(int initRowCount, int initColCount) {
        return new DefaultGridModel(initRowCount, initColCount);
    }

    protected GridSelectionModel createDefaultSelectionModel() {
        return new DefaultGridSelectionModel();
    }

    public GridSelectionModel getSelectionModel() {
        return mSelectionModel;
    }

    public void setSelectionModel(GridSelectionModel selectionModel) {
        if (selectionModel == null) {
            throw new IllegalArgumentException("Cannot set a null SelectionModel");
        }
        GridSelectionModel oldModel = mSelectionModel;
        // Setting the same model again does nothing. The grid listens to the selection model so it
        // can repaint changed areas.
        if (selectionModel != oldModel) {
            if (oldModel != null)
                oldModel.removeGridSelectionListener(this);
            mSelectionModel = selectionModel;
            mSelectionModel.addGridSelecitonListener(this);
            firePropertyChange("selectionModel", oldModel, selectionModel);
            repaint();
        }
    }

    public GridModel getModel() {
        return mDataModel;
    }

    public void setModel(GridModel dataModel) {
        if (dataModel == null) {
            throw new IllegalArgumentException("Cannot set a null TableModel");
        }
        if (mDataModel != dataModel) {
            GridModel old = mDataModel;
            if (old != null) {
                // The old model is detached, and the delete-all event is handled while mDataModel
                // still points to it. The delete handlers therefore see the old model's row and
                // column counts. Start and end -1 mean all rows and columns; the last argument -1
                // marks a delete.
                old.removeGridModelListener(this);
                // all rows and columns deleted
                gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, -1));
            }
            // The new model is installed next, and an insert-all event (type 1) rebuilds the
            // columns, row sizes and selection for it. In the constructor there is no old model,
            // so only this half runs.
            mDataModel = dataModel;
            dataModel.addGridModelListener(this);
            // all rows and columns inserted
            gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, 1));
            firePropertyChange("model", old, dataModel);
        }
    }

    public GridColumnModel getColumnModel() {
        return mColumnModel;
    }

    public void setColumnModel(GridColumnModel columnModel) {
        if (columnModel == null) {
            throw new IllegalArgumentException("Cannot set a null ColumnModel");
        }
        GridColumnModel old = mColumnModel;
        if (columnModel != old) {
            if (old != null) {
                old.removeColumnModelListener(this);
            }
            mColumnModel = columnModel;
            columnModel.addColumnModelListener(this);
            resizeAndRepaint();
        }
    }

    public void setResizingColumn(GridColumn resizingColumn) {
        // Called with a column when a resize starts and with null when it ends. The width at the
        // start is kept, so the end posts one undoable edit for the whole drag, and only if the
        // preferred width actually changed.
        if (resizingColumn == null) {
            if (mResizingColumn != null) {
                if (isUndoEnabled() && mResColInitWidth != mResizingColumn.getPrefWidth()) {
                    mUndoSupport.postEdit(new ColumnWidthUndoableEdit(mResizingColumn, mResColInitWidth,
                            mResizingColumn.getPrefWidth()));
                }
                mResColInitWidth = -1;
            }
        } else {
            mResColInitWidth = resizingColumn.getWidth();
        }
        mResizingColumn = resizingColumn;
    }

    public GridColumn getResizingColumn() {
        return mResizingColumn;
    }

    public void setColumnDragPosition(int draggedColumn) {
        mColumnDragPosition = draggedColumn;
    }

    public int getColumnDragPosition() {
        return mColumnDragPosition;
    }

    public void setRowDragPosition(int dragRow) {
        mRowDragPosition = dragRow;
    }

    public int getRowDragPosition() {
        return mRowDragPosition;
    }

    public void setRowDropPosition(int dropRow) {
        // Both the new and the old marker line are repainted, so the old one is erased. -1 clears
        // the marker.
        if (mRowDropPosition != dropRow) {
            int oldPos = mRowDropPosition;
            mRowDropPosition = dropRow;
            
            if (dropRow >= 0) {
                scrollToCell(dropRow, 0);
                repaintRow(dropRow);
            }
            if (oldPos >= 0) {
                repaintRow(oldPos);
            }
        }
    }

    public int getRowDropPosition() {
        return mRowDropPosition;
    }
    
    public void setDropRowColumn(int row, int col) {
        mDropRow = row;
        mDropCol = col;
        GridTableView view = getView(row, col);
        if (view != null) {
            // The owning view gets local indices. A negative row or column has no view and clears
            // the marker in all four.
            view.setDropRowColumn(row - view.getRowOffset(), col - view.getColumnOffset());
        } else {
            mContentTable.setDropRowColumn(-1, -1);
            mColumnHeaderTable.setDropRowColumn(-1, -1);
            mRowHeaderTable.setDropRowColumn(-1, -1);
            mUpperLeftTable.setDropRowColumn(-1, -1);
        }
    }

    public int getDropRow() {
        return mDropRow;
    }

    public int getDropColumn() {
        return mDropCol;
    }

    public void setColumnReorderingAllowed(boolean value) {
        mIsColReorderAllowed = value;
    }

    public void setAutoCreateColumnsFromModel(boolean value) {
        mAutoCreateColumnsFromModel = value;
    }

    public boolean getAutoCreateColumnsFromModel() {
        return mAutoCreateColumnsFromModel;
    }

    public void setColumnDropPosition(int colPosition) {
        // A drop onto a column that is not movable is ignored. Position 0, -1 (no drop) and the
        // position after the last column are always accepted.
        if (colPosition > 0 && colPosition <= getColumnCount() && !isColumnMovable(colPosition)) return;
        if (mColumnDropPosition != colPosition) {
            int oldPos = mColumnDropPosition;
            mColumnDropPosition = colPosition;
            if (colPosition >= 0) {
                // The position may be count + 1, after the last column, so scrolling is clamped to
                // the last column.
                scrollToCell(0, Math.min(getColumnCount(), colPosition));
                repaintColumn(colPosition);
            }
            if (oldPos >= 0) {
                repaintColumn(oldPos);
            }
        }
    }
    
    private void repaintColumn(int colIdx) {
        // A position one past the last column means "after the last column", and the marker then
        // sits on that column's right edge. With 5 columns, position 6 repaints at the right edge
        // of column 5. Only a 1-pixel strip over the viewport height is repainted.
        boolean endCol = (colIdx == getColumnCount() + 1);
        Rectangle rec1 = getCellRect(0, (endCol) ? colIdx - 1 : colIdx, true);
        Rectangle rec2 = getViewport().getBounds();
        if (!endCol)
            rec2.x =  rec1.x;
        else
            rec2.x = rec1.x = rec1.x + rec1.width - 1;
        rec2.width = 1;
        rec1.width = 1;
        repaint(rec1.union(rec2));
    }

    private void repaintRow(int rowIdx) {
        // Row counterpart of repaintColumn(): position getRowCount() + 1 marks the bottom edge of
        // the last row, and only a 1-pixel strip across the viewport is repainted.
        boolean endRow = (rowIdx == getRowCount() + 1);
        Rectangle rec1 = getCellRect((endRow) ? rowIdx - 1 : rowIdx, 0, true);
        Rectangle rec2 = getViewport().getBounds();
        if (!endRow)
            rec2.y =  rec1.y;
        else
            rec2.y = rec1.y = rec1.y + rec1.height - 1;
        rec2.height = 1;
        rec1.height = 1;
        repaint(rec1.union(rec2));
    }

    public int getColumnDropPostion() {
        return mColumnDropPosition;
    }

    public boolean isColumnReorderingAllowed() {
        return mIsColReorderAllowed;
    }

    public boolean isRowReorderingAllowed() {
        return mIsRowReorderAllowed;
    }
    
    public void setRowReorderingAllowed(boolean value) {
        mIsRowReorderAllowed = value;

    }

    public void setRowModel(GridRowModel rowModel) {
        if (rowModel == null) {
            throw new IllegalArgumentException("Cannot set a null RowModel");
        }

        // The views are revalidated even when the model did not change.
        if (rowModel != mRowModel) {
            mRowModel = rowModel;
        }
        resizeAndRepaint();
    }

    public GridRowModel getRowModel() {
        return mRowModel;
    }

    public void addSapGridTableCurrentCellListener(SapGridTableCurrentCellListener l) {
        listenerList.add(SapGridTableCurrentCellListener.class, l);
    }

    public void removeSapGridTableCurrentCellListener(SapGridTableCurrentCellListener l) {
        listenerList.remove(SapGridTableCurrentCellListener.class, l);
    }

    public void removeGridMouseListener(MouseListener l) {
        mContentTable.removeMouseListener(l);
        mRowHeaderTable.removeMouseListener(l);
    }

    public void setDragEnabled(boolean value) {
        mContentTable.setDragEnabled(value);
        mRowHeaderTable.setDragEnabled(value);
    }
    
    public boolean isDragEnabled() {
        return mContentTable.getDragEnabled();
    }

    public void fireCurrentCellMoved(int row, int col) {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList holds class and listener pairs. Walking back from the end notifies the
        // most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SapGridTableCurrentCellListener.class) {
                ((SapGridTableCurrentCellListener) listeners[i + 1]).currentCellMoved(row, col);
            }
        }
    }

    public GridSelectionModel getSapGridSelectionModel() {
        return mSelectionModel;
    }

    public int getFirstVisibleRow() {
        // Counts only rows of the content view, shifted to grid rows. A -1 from the view is
        // clamped to the first content row.
        return Math.max(0, mContentTable.getFirstVisibleRow()) + mContentTable.getRowOffset();
    }

    public int getLastVisibleRow() {
        return mContentTable.getLastVisibleRow() + mContentTable.getRowOffset();
    }

    public int getFirstVisibleCol() {
        return mContentTable.getFirstVisibleColumn() + mContentTable.getColumnOffset();
    }

    public int getLastVisibleCol() {
        return mContentTable.getLastVisibleColumn() + mContentTable.getColumnOffset();
    }

    /**
     * Returns the unified grid rectangle. This comprises only of the row header
     * and the content area.
     * 
     * @return unified grid rectangle
     */
    public Rectangle getGridRect() {
        return mRowHeaderTable.getVisibleRect().union(mContentTable.getVisibleRect());
    }

    /**
     * Returns the grid height (the height of the row header component).
     * 
     * @return grid height
     */
    public int getGridHeight() {
        return mRowHeaderTable.getHeight();
    }

    /**
     * Selects the cells specified in cells in the given grid.
     */
    public void setSelectedCells(int[][] cells) {
        clearSelectedCells();
        addSelectedCells(cells);
    }

    /**
     * The given cells are added to the selection.
     */
    public void addSelectedCells(int[][] cells) {
        for (int[] cell : cells) {
            mSelectionModel.addSelectionInterval(cell[0], cell[1], cell[0], cell[1]);
        }
    }

    /** Gets all of the selected cells in the given grid. */
    public int[][] getSelectedCells() {
        // The bounds start at 1 to leave out header row 0 and header column 0, which hold
        // whole-row and whole-column marks. The array is sized by getSelectedCellsCount() with the
        // same bounds, so every slot is filled. An empty selection gives a zero-length array.
        int iMinCol = Math.max(1, mSelectionModel.getMinSelectionColIndex());
        int iMaxCol = mSelectionModel.getMaxSelectionColIndex();
        int iMinRow = Math.max(1, mSelectionModel.getMinSelectionRowIndex());
        int iMaxRow = mSelectionModel.getMaxSelectionRowIndex();
        if (iMinCol > iMaxCol || iMinRow > iMaxRow) {
            return new int[0][0];
        } else {
            int sCellCount = getSelectedCellsCount();
            int[][] cells;
            cells = new int[sCellCount][2];
            int count = 0;
            for (int i = iMinRow; i <= iMaxRow; i++) {
                for (int k = iMinCol; k <= iMaxCol; k++) {
                    if (mSelectionModel.isSelectedIndex(i, k))
                        cells[count++] = new int[] { i, k };
                }
            }
            return cells;
        }
    }

    /** Clears all selected cells in the given grid. */
    public void clearSelectedCells() {
        // Clears only data cells 1..count. Marks in header row 0 and column 0 stay, so rows or
        // columns selected as a whole still count as selected in isCellSelected().
        int rowCount = getRowCount();
        int colCount = getColumnCount();
        if (rowCount > 0 && colCount > 0)
            mSelectionModel.removeSelectionInterval(1, 1, rowCount, colCount);
    }

    public int getSelectedCellsCount() {
        int minCol = Math.max(1, mSelectionModel.getMinSelectionColIndex());
        int maxCol = mSelectionModel.getMaxSelectionColIndex();
        int minRow = Math.max(1, mSelectionModel.getMinSelectionRowIndex());
        int maxRow = mSelectionModel.getMaxSelectionRowIndex();
        // Uses the same bounds as getSelectedCells(), which sizes its array with this count. Both
        // must change together.
        if (minCol > maxCol || minRow > maxRow) {
            return 0;
        } else {
            int count = 0;
            for (int i = minCol; i <= maxCol; i++) {
                for (int k = minRow; k <= maxRow; k++) {
                    if (mSelectionModel.isSelectedIndex(k, i))
                        count++;
                }
            }
            return count;
        }
    }

    /** Set the row of the current cell to the given row. */
    public void setCurrentCellRow(int currentCellRow) {
        // A negative row clears the whole current cell, column included.
        setCurrentCell(currentCellRow, (currentCellRow < 0) ? -1 : getCurrentCellCol());
    }

    /** Set the col of the current cell to the given col. */
    public void setCurrentCellCol(int currentCellCol) {
        setCurrentCell((currentCellCol < 0) ? -1 : getCurrentCellRow(), currentCellCol);
    }

    /** Select all rows. */
    public void selectAllRows() {
        finishEditing();
        if (getRowCount() > 0) {
            setRowSelectionInterval(1, getRowCount());
        }
    }

    /** Select all rows and columns. */
    public void selectAllRowsColumns() {
        finishEditing();
        if (getRowCount() > 0 && getColumnCount() > 0) {
            // Adjusting is switched on only if the caller had not already done so, and switched
            // off only in that case. Listeners see one settled change, and an outer adjusting
            // phase is not cut short.
            boolean setAdjusting = false;
            if (!mSelectionModel.getValueIsAdjusting()) {
                mSelectionModel.setValueIsAdjusting(true);
                setAdjusting = true;
            }
            // Rows are marked in header column 0 and columns in header row 0. The column interval
            // starts at 0, so the header column's mark is included.
            addRowSelectionInterval(1, getRowCount());
            addColumnSelectionInterval(0, getColumnCount());
            if (setAdjusting)
                mSelectionModel.setValueIsAdjusting(false);
        }
    }

    /** Get the row of the current cell. */
    public int getCurrentCellRow() {
        return getCurrentCellRow(true);
    }

    protected int getCurrentCellRow(boolean spanAdjust) {
        // With spans, a current cell inside a span reports the span's origin. Pass false to get
        // the raw stored index.
        if (spanAdjust && hasSpans()) {
            CellInterval interval = getCoveredCellsRowCol(mCurrentCellRowIdx, mCurrentCellColIdx);
            if (interval != null) {
                return interval.getStartRow();
            }
        }
        return mCurrentCellRowIdx;
    }

    /** Returns the column of the current cell. */
    public int getCurrentCellCol() {
        return getCurrentCellCol(true);
    }

    protected int getCurrentCellCol(boolean spanAdjust) {
        if (spanAdjust && hasSpans()) {
            CellInterval interval = getCoveredCellsRowCol(mCurrentCellRowIdx, mCurrentCellColIdx);
            if (interval != null) {
                return interval.getStartColumn();
            }
        }
        return mCurrentCellColIdx;
    }

    public void setCurrentCell(int row, int col) {
        int rowCount = getRowCount();
        int colCount = getColumnCount();
        // Only upper bounds are checked. A negative row or column is accepted and means there is
        // no current cell.
        if (row > rowCount) {
            throw new IllegalArgumentException("Row index out of bounds " + row + ">" + rowCount);
        }
        if (col > colCount) {
            throw new IllegalArgumentException("Column index out of bounds " + col + ">=" + colCount);
        }
        // only something to do if the current cell
        // has been changed
        if (mCurrentCellColIdx != col || mCurrentCellRowIdx != row) {
            int oldFocusRow = mCurrentCellRowIdx;
            int oldFocusCol = mCurrentCellColIdx;
            // change the private variables currentCellRow/Col
            // to the new values!
            mCurrentCellColIdx = col;
            mCurrentCellRowIdx = row;
            // Repaint the previous current cell
            if (oldFocusCol <= colCount && oldFocusCol >= 0 && oldFocusRow <= rowCount && oldFocusRow >= 0) {
                // The old cell is repainted only if it was a real cell inside the current bounds;
                // after a deletion it may lie outside them.
                repaint(getCellRect(oldFocusRow, oldFocusCol, true));
            }
            if (mCurrentCellColIdx >= 0 && mCurrentCellRowIdx >= 0) {
                // Repaint the new current cell
                repaint(getCellRect(mCurrentCellRowIdx, mCurrentCellColIdx, true));

                GridTableView view = getView(mCurrentCellRowIdx, mCurrentCellColIdx);
                GridTableView oldView = getView(oldFocusRow, oldFocusCol);
                // Focus follows the current cell into another of the four views, except while
                // editing, where moving focus would take it from the editor.
                if (view != oldView && !view.isFocusOwner() && !isEditing()) {
                    view.requestFocusInWindow();
                }
            }
            // notify listeners
            fireCurrentCellMoved(row, col);
        }
        // scroll the grid to the current cell
        if (getGridAutoscrolls() == true && (mCurrentCellColIdx >= 0) && (mCurrentCellRowIdx >= 0)) {
            // Scrolling also happens when the cell did not change, so a repeated call brings an
            // unchanged current cell back into view.
            scrollToCell(mCurrentCellRowIdx, mCurrentCellColIdx);
        }
    }

    /**
     * Navigation hook; does nothing by default.
     */
    public void navigate(int direction, boolean extend, boolean limit, boolean paging, boolean tab) {
    }

    public void clearSelection() {
        mSelectionModel.clearSelection();
    }

    public void setColumnSelectionInterval(int col1, int col2) {
        // Column selections live in header row 0 of the selection model.
        mSelectionModel.setSelectionInterval(0, col1, 0, col2);
    }

    public void addColumnSelectionInterval(int col1, int col2) {
        mSelectionModel.addSelectionInterval(0, col1, 0, col2);
    }

    public void removeColumnSelectionInterval(int col1, int col2) {
        mSelectionModel.removeSelectionInterval(0, col1, 0, col2);
    }

    public boolean isColumnSelected(int column) {
        return mSelectionModel.isSelectedIndex(0, column);
    }

    public boolean isRowSelected(int row) {
        return mSelectionModel.isSelectedIndex(row, 0);
    }

    public void setRowSelectionInterval(int arg0, int arg1) {
        // Row selections live in header column 0 of the selection model.
        mSelectionModel.setSelectionInterval(arg0, 0, arg1, 0);
    }

    public void addRowSelectionInterval(int arg0, int arg1) {
        mSelectionModel.addSelectionInterval(arg0, 0, arg1, 0);
    }

    public void removeRowSelectionInterval(int row1, int row2) {
        mSelectionModel.removeSelectionInterval(row1, 0, row2, 0);
    }

    public boolean isSelectionEmpty() {
        return mSelectionModel.isSelectionEmpty();
    }

    public void addSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.addSelectionInterval(row1, col1, row2, col2);
    }

    public void setSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.setSelectionInterval(row1, col1, row2, col2);
    }

    public void removeSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.removeSelectionInterval(row1, col1, row2, col2);
    }

    /** Returns the preferred width for the specified column. */
    public int getPreferredColWidth(int column) {
        // first calculate the maximum width for all cells
        // within this column
        int res = 0;
        int cvrCellWidth = 0;
        int rows = getRowCount();
        boolean intOrigin = false;
        if (column <= getColumnCount()) {
            // Row 0, the header row, is included. Only cells with a stored style are measured.
            for (int i = 0; i <= rows; i++) {
                // we have to make sure we have a renderer
                // for a spanned cell only in case this cell is the
                // spanning origin.
                CellInterval interval;
                if (mDataModel.getStyleAt(i, convertColumnIndexToModel(column)) != null) {
                    // Only unspanned cells and span origins are measured, and covered cells are
                    // skipped. The assignment to intOrigin runs only when the cell is covered, so
                    // for an unspanned cell it stays false.
                    if ((interval = getCoveredCellsRowCol(i, column)) == null || (intOrigin = interval.isOrigin(i, column))) {
                        GridTableView tableView = getView(i, column);
                        prepareRendererStyle(i, column, mRendererStyle);
                        Component c = getCellControl(i, column).getTableCellRendererComponent(tableView, mRendererStyle, false,
                                true, i, column - tableView.getColumnOffset());

                        if (intOrigin) {
                            cvrCellWidth = Math.max(c.getPreferredSize().width, cvrCellWidth);
                        } else {
                            res = Math.max(c.getPreferredSize().width, res);
                        }
                        intOrigin = false;
                    }
                }
            }
        }
        // Span origins are measured separately because their content spreads over several columns.
        // Their width is used only when no plain cell in this column gave a width above 0.
        return ((res == 0) ? cvrCellWidth : res);
    }

    /**
     * Gives back the preferred cell size of the given cell for the current
     * renderer.
     * 
     * @param row row index of the cell.
     * @param col column index of the cell.
     */
    public Dimension getPreferredCellSize(int row, int col) {
        GridTableView tableView = getView(row, col);
        prepareRendererStyle(row, col, mRendererStyle);
        Component c = getCellControl(row, col).getTableCellRendererComponent(tableView, mRendererStyle, false, true, row,
                col - tableView.getColumnOffset());
        return (c != null) ? c.getPreferredSize() : null;
    }

    /** Returns whether the given cell is the current cell or lies within its span. */
    public boolean isCurrentCell(int row, int column) {
        // Every cell of the current cell's span counts as current.
        int curRow = getCurrentCellRow();
        int curCol = getCurrentCellCol();
        CellInterval interval = getCoveredCellsRowCol(curRow, curCol);
        return (interval != null) ? interval.contains(row, column) : curRow == row && curCol == column;
    }
    /** Finds out if the current cell exists.
     * @return True if it exists false otherwise. */
    public boolean isCurrentCell() {
        return getCurrentCellCol() >= 0 && getCurrentCellRow() >= 0;
    }
    
    /**
     * Sets the readonly property for this grid control. If this property is
     * true, no value of any cell can be changed.
     * 
     * @param value if true this flag is set.
     */
    public void setReadOnly(boolean value) {
        // A running edit is ended first, so it finishes under the old mode.
        finishEditing();
        mIsReadonly = value;
        repaint();
    }

    /**
     * Returns the readonly property of this grid.
     * 
     * @return readonly property.
     */
    public boolean isReadOnly() {
        return this.mIsReadonly;
    }

    /**
     * Gives back the leftmost column inside the visible area. This equates to
     * the fix col count plus the scrolled columns plus 1
     * 
     * @return Index of the leftmost visible column.
     */
    public int getLeftCol() {
        // columnAtPoint() gives -1 when the point is on no column, which is clamped to the first
        // content column.
        return Math.max(0, mContentTable.columnAtPoint(mContentTable.getVisibleRect().getLocation())) + mContentTable.getColumnOffset();
    }

    /**
     * Gives back the topmost row inside the visible area. This equates to the
     * fix row count plus the scrolled rows plus 1
     * 
     * @return Index of the topmost visible row.
     */
    public int getTopRow() {
        return getFirstVisibleRow();
    }

    /**
     * Scroll the grid to the given row
     * 
     * @param row index of the row to be scrolled to
     */
    public void setTopRow(int row) {
        int rOffset = mContentTable.getRowOffset();
        // Frozen rows are always visible, so an index inside them is ignored.
        if (row >= rOffset) {
            mContentTable.setTopRow(row - rOffset);
        }
    }

    /**
     * Retrieves the style stored for a cell (for a spanned cell the style of
     * the span origin) and merges it into the given style.
     * 
     * @param row Row of the cell whose style is desired.
     * @param col Column of the cell whose style is wanted.
     * @param style Returned retrieved style.
     * @return True if a cell style exists for this cell.
     */

    public boolean getStyleRowCol(int row, int col, GridCellStyle style) {
        return getStyleRowCol(row, col, style, 4);
    }

    public GridCellStyle getStyleRowColDirect(int row, int col) {
        // The raw style stored for this exact cell, without span or base style resolution.
        return mDataModel.getStyleAt(row, convertColumnIndexToModel(col));
    }

    /**
     * Retrieves the style stored for a cell (for a spanned cell the style of
     * the span origin) and merges it into the given style with the given
     * modification type.
     * 
     * @param row Row of the cell whose style is desired.
     * @param col Column of the cell whose style is wanted.
     * @param style Returned retrieved style.
     * @return True if a cell style exists for this cell.
     */
    public boolean getStyleRowCol(int row, int col, GridCellStyle style, int modType) {
        if (row <= getRowCount() && col <= getColumnCount()) {
            boolean colIdxConversion = true;
            // A covered cell reads the style stored for its span origin, so the whole span shows
            // one value.
            if (hasSpans()) {
                CellInterval interval = getCoveredCellsRowCol(row, col);
                if (interval != null) {
                    row = interval.getStartRow();
                    col = interval.getStartColumn();
                    colIdxConversion = false;
                }
            }
            GridCellStyle bStyle = mDataModel.getStyleAt(row, (colIdxConversion) ? convertColumnIndexToModel(col) : col);
            if (bStyle != null) {
                style.changeStyle(bStyle, modType);
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Converts the column index from the view column space to the model column
     * space.
     * 
     * @param col column index from view space
     * @return column index in model space
     */
    public int convertColumnIndexToModel(int col) {
        // Negative indices such as -1 pass through unchanged, so a "no column" marker survives the
        // conversion.
        if (col < 0) {
            return col;
        }
        return getColumnModel().getColumn(col).getModelIndex();
    }

    /**
     * Returns the number of columns of the grid control.
     * 
     * @return column count without the row header (real columns)
     */
    public int getColumnCount() {
        // Column 0 is the row header column: a column model with 6 columns gives 5, with data
        // columns 1..5.
        return mColumnModel.getColumnCount() - 1;
    }

    /**
     * Returns the number of rows of the grid control without the column header row.
     * 
     * @return row count without the column header (real rows)
     */
    public int getRowCount() {
        // Row 0 is the column header row: a model with 11 rows gives 10, with data rows 1..10.
        return mDataModel.getRowCount() - 1;
    }

    /**
     * Sets the background color of all grid areas and their viewports.
     * 
     * @param bg new background color
     */
    public void setGridBackground(Color bg) {
        // The viewports are made opaque so the color also fills space the views do not cover.
        getViewport().setOpaque(true);
        getRowHeader().setOpaque(true);
        getColumnHeader().setOpaque(true);
        mUpperLeftTable.setBackground(bg);
        mRowHeaderTable.setBackground(bg);
        mContentTable.setBackground(bg);
        mColumnHeaderTable.setBackground(bg);
        getViewport().setBackground(bg);
        getRowHeader().setBackground(bg);
        getColumnHeader().setBackground(bg);
        setBackground(bg);
    }

    /**
     * Sets a new base style for the row.
     * 
     * @param cellStyle new style for the row
     * @param row row index of the row, in which the style should be set
     */
    public void setBaseRowStyle(GridCellStyle cellStyle, int row) {
        setBaseRowStyle(cellStyle, row, 1);
    }

    /**
     * Sets a new base style for the row. The new style is merged into an
     * existing base style with the given modification type.
     * 
     * @param cellStyle new style for the row
     * @param row row index of the row, in which the style should be set
     * @param mode specifies the styles to be changed
     */
    public void setBaseRowStyle(GridCellStyle cellStyle, int row, int mode) {
        // An existing base style is changed in place and stored again; otherwise a new one is
        // built from the given style.
        GridCellStyle bStyle = mDataModel.getBaseRowStyle(row);
        if (bStyle != null) {
            bStyle.changeStyle(cellStyle, mode);
        } else {
            bStyle = new GridCellStyle().changeStyle(cellStyle, mode);
        }
        mDataModel.setBaseRowStyle(bStyle, row);
    }

    /**
     * Merges the base style of a row into the given style.
     * 
     * @param style style to be filled
     * @param row row index of the row
     * @return a successful retrieving of the base style results in true
     */
    public boolean getBaseRowStyle(GridCellStyle style, int row, int mode) {
        GridCellStyle bStyle = mDataModel.getBaseRowStyle(row);
        if (bStyle != null) {
            style.changeStyle(bStyle, mode);
            return true;
        }
        return false;
    }

    /**
     * Sets a new base style for the column.
     * 
     * @param cellStyle new style for the column
     * @param column column index of the column, in which the base style should be set
     */
    public void setBaseColumnStyle(GridCellStyle cellStyle, int column) {
        setBaseColumnStyle(cellStyle, column, 1);
    }

    /**
     * Sets a new base style for the column. The new style is merged into an
     * existing base style with the given modification type.
     * 
     * @param cellStyle new style for the column
     * @param column column index of the column, in which the style should be set (view space)
     * @param mode specifies the styles to be changed
     */
    public void setBaseColumnStyle(GridCellStyle cellStyle, int column, int mode) {
        // Base column styles are keyed by model column, so they move with the column.
        int mColumn = convertColumnIndexToModel(column);
        GridCellStyle bStyle = mDataModel.getBaseColumnStyle(mColumn);
        if (bStyle != null) {
            bStyle.changeStyle(cellStyle, mode);
        } else {
            bStyle = new GridCellStyle().changeStyle(cellStyle, mode);
        }
        mDataModel.setBaseColumnStyle(bStyle, mColumn);
    }

    /**
     * Merges the base style of a column into the given style.
     * 
     * @param style style to be filled
     * @param column column index of the column (view space)
     * @return a successful retrieving of the base style results in true else false.
     */
    public boolean getBaseColumnStyle(GridCellStyle style, int column, int mode) {
        int mColumn = convertColumnIndexToModel(column);
        GridCellStyle bStyle = mDataModel.getBaseColumnStyle(mColumn);
        if (bStyle != null) {
            style.changeStyle(bStyle, mode);
            return true;
        }
        return false;
    }

    /**
     * Sets the text for the given cell. The cell control converts the text
     * into a value first.
     * 
     * @param row row of the cell, where the value has to be changed
     * @param col column of the cell, where the value has to be changed
     * @param str unparsed input string, converted by the cell control
     * @param oldStyle old style of the cell, to provide control specific values
     */
    public void setControlTextRowCol(int row, int col, String str, GridCellStyle oldStyle) {
        // Have the control check the string and turn it into a value
        GridCell control = getCellControl(row, col);
        // The value is stored through setValueRange() and setStyleRange(), so the change is
        // recorded for undo.
        str = control.convertTextToValue(str, row, col, oldStyle);
        // set the value in the grid
        setValueRange(row, col, str);
    }

    /**
     * Changes the cell value of the given cell.
     * 
     * @param row Row of the cell to be modified.
     * @param col Column of the cell to be modified.
     * @param value value to be set in the cell.
     */
    public void setValueRange(int row, int col, String value) {
        setValueRange(row, col, row, col, value);
    }

    /**
     * Changes the value of the specified cell range for the given value.
     * 
     * @param row1 row of the upper left cell, where the styles should be set
     * @param col1 column of the upper left cell, where the styles should be
     *            .set
     * @param row2 row of the lower right cell, where the styles should be
     *            .changed
     * @param col2 column of the lower right cell, where the styles should be
     * .set
     * @param value value to be set
     */
    public void setValueRange(int row1, int col1, int row2, int col2, String value) {
        GridCellStyle tmpStyle = new GridCellStyle().setValue(value);
        setStyleRange(row1, col1, row2, col2, tmpStyle, 1);
    }

    /**
     * Sets a new cell style of the cell.
     * 
     * @param row row of the cell to become the new style
     * @param col column of the cell to become the new style
     * @param style style to be set for the cell
     * 
     */
    public void setStyle(int row, int col, GridCellStyle style) {
        setStyleRange(row, col, row, col, style, 1);
    }

    /**
     * Sets the new element cell style of the grid control for a range of cells.
     * 
     * @param row1 row of the upper left cell, where the styles should be set
     * @param col1 column of the upper left cell, where the styles should be set
     * @param row2 row of the lower right cell, where the styles should be changed
     * @param col2 column of the lower right cell, where the styles should be set
     * @param cellStyle new style for this range
     * @param modType modification type, under which the style values are copied
     */
    public void setStyleRange(int row1, int col1, int row2, int col2, GridCellStyle cellStyle, int modType) {
        GridCellStyle oldStyle = null, style;
        int mCol;
        for (int i = row1; i <= row2; i++) {
            for (int k = col1; k <= col2; k++) {
                // Cells are addressed by view column but stored by model column, so styles stay
                // with their data when columns are moved.
                mCol = convertColumnIndexToModel(k);
                style = mDataModel.getStyleAt(i, mCol);
                // The old style is copied, so undo restores the style as it was before this change.
                if (isUndoEnabled()) {
                    oldStyle = new GridCellStyle().changeStyle(style, 4);
                }
                // With undo, the change goes to a copy, so no style held by an undo edit is changed.
                if (style == null || isUndoEnabled()) {
                    style = new GridCellStyle().changeStyle(style, 4);
                }
                style.changeStyle(cellStyle, modType);
                mDataModel.setStyleAt(style, i, mCol);
                if (isUndoEnabled()) {
                    // One edit is posted per cell. Wrap range changes in startUndoTransaction()
                    // and commitUndoTransaction() to undo them in one step.
                    mUndoSupport.postEdit(new CellStyleUndoableEdit(i, mCol, style, oldStyle));
                }
            }
        }
    }

    /**
     * Sets a cell span from the source row/col to the target row/col.
     * 
     * @param row1
     * @param col1
     * @param row2
     * @param col2
     */
    public void setCoveredCellsRowCol(int row1, int col1, int row2, int col2) {
        // The span list is created lazily. Null and empty both mean no spans, which hasSpans()
        // checks.
        if (mCoveredCellsList == null) {
            mCoveredCellsList = new ArrayList<CellInterval>();
        }
        // There is at most one span per origin, so an existing span starting at (row1, col1) is
        // replaced. Removing inside the for-each loop only works because the loop breaks right
        // after the removal.
        for (CellInterval interval : mCoveredCellsList) {
            if (interval.isOrigin(row1, col1)) {
                mCoveredCellsList.remove(interval);
                break;
            }
        }
        // A single-cell interval only clears the origin's span. The far corner is clamped to the
        // last data row and column, so a span asked for up to row 50 in a grid with 20 rows ends
        // at row 20.
        if (row1 != row2 || col1 != col2) {
            mCoveredCellsList.add(new CellInterval(row1, col1, Math.min(getRowCount(), row2), Math.min(getColumnCount(), col2)));
        }
        repaint();
    }

    /**
     * Returns a list of cell intervals (spans)
     * 
     * @return list of all spans over the grid control
     */
    public List<CellInterval> getCoveredCellsRowCol() {
        return mCoveredCellsList;
    }

    /**
     * Gets the span interval that covers the given cell.
     * 
     * @param row row index (view space), which is checked for cover by a neighbor
     * cell.
     * @param col column index (view space), which is checked for cover by a
     * neighbor cell.
     * @return interval in which the given cell is contained. 
     * If there's no interval null is returned.
     */
    public CellInterval getCoveredCellsRowCol(int row, int col) {
        if (hasSpans()) {
            for (CellInterval interval : mCoveredCellsList) {
                if (interval.contains(row, col)) {
                    return interval;
                }
            }
        }
        return null;
    }

    int getOriginRow(int row, int col) {
        if (hasSpans()) {
            CellInterval interval = getCoveredCellsRowCol(row, col);
            if (interval != null) {
                return interval.getStartRow();
            }
        }
        return row;
    }

    int getOriginColumn(int row, int col) {
        if (hasSpans()) {
            CellInterval interval = getCoveredCellsRowCol(row, col);
            if (interval != null) {
                return interval.getStartColumn();
            }
        }
        return col;
    }

    /**
     * Indicates whether spanned cells exist over the grid control
     * 
     * @return yes or no, depending if spans are used over the control
     */
    public boolean hasSpans() {
        return mCoveredCellsList != null && mCoveredCellsList.size() > 0;
    }

    /**
     * Defines whether or not horizontal grid lines should be displayed.
     * 
     * @param value if true horizontal grid lines will be displayed
     */
    public void setDisplayHorzLines(boolean value) {
        // Sets a border flag on the standard style, which composeStyleRowCol() merges into every
        // cell last; getDisplayHorzLines() reads the same index.
        mStandardStyle.setBorderVisible(3, value);
        repaint();
    }

    /**
     * Shows if horizontal grid lines are displayed.
     * 
     * @return true if the horizontal lines are visible
     */
    public boolean getDisplayHorzLines() {
        return mStandardStyle.isBorderVisible(3);
    }

    /**
     * Defines whether or not vertical grid lines should be displayed.
     * 
     * @param value if true vertical grid lines will be displayed
     */
    public void setDisplayVertLines(boolean value) {
        mStandardStyle.setBorderVisible(4, value);
        repaint();
    }

    /**
     * Shows if vertical grid lines are displayed.
     * 
     * @return true if the vertical lines are visible
     */
    public boolean getDisplayVertLines() {
        return mStandardStyle.isBorderVisible(4);
    }

    /**
     * Change style of column headers.
     * 
     * @param style new column header style
     */
    public void changeColHeaderStyle(GridCellStyle style) {
        changeColHeaderStyle(style, 1);
    }

    /**
     * Change style of column headers with particular mod type.
     * 
     * @param style new column header style
     */
    public void changeColHeaderStyle(GridCellStyle style, int modType) {
        mColHeaderStyle.changeStyle(style, modType);
    }

    public void changeRowHeaderStyle(GridCellStyle style) {
        changeRowHeaderStyle(style, 1);
    }

    /** Change the row header style. */
    public void changeRowHeaderStyle(GridCellStyle style, int modType) {
        mRowHeaderStyle.changeStyle(style, modType);
    }

    public void changeStandardStyle(GridCellStyle style) {
        changeStandardStyle(style, 1);
    }
    /** Change the standard style. */
    public void changeStandardStyle(GridCellStyle style, int modType) {
        mStandardStyle.changeStyle(style, modType);
    }

    public GridCellStyle getRowHeaderStyle() {
        return mRowHeaderStyle;
    }

    public GridCellStyle getColHeaderStyle() {
        return mColHeaderStyle;
    }

    public GridCellStyle getStandardStyle() {
        return mStandardStyle;
    }
    /**
     * Returns the composed style of a cell: the cell style merged with the base
     * row and column styles, the header styles and the standard style.
     * 
     * @param row row of the cell whose style is wanted
     * @param col column of the cell whose style is wanted
     * 
     * @return style of the specified cell
     */
    public GridCellStyle lookupStyleRowCol(int row, int col) {
        GridCellStyle style = new GridCellStyle();
        composeStyleRowCol(row, col, style);
        return style;
    }

    /**
     * Composes the style of a cell: the cell style merged with the base row and
     * column styles, the header styles and the standard style.
     * 
     * @param row row of the cell whose style is wanted
     * @param col column of the cell whose style is wanted
     * @param style object to be filled with the style information
     */
    public void composeStyleRowCol(int row, int col, GridCellStyle style) {
        // Sources are merged in a fixed order. First comes the cell's own style (or its span
        // origin's), then the base row style for non-header columns and the base column style for
        // non-header rows. The header styles follow for header rows and columns, and the standard
        // style comes last. Reordering these calls changes which source is merged first.
        if (!getStyleRowCol(row, col, style, 4)) {
            // No cell style: use an empty value
            style.changeStyle(style, 3);
            style.setValue("");
        }
        // Applies row base style
        if (col > 0)
            getBaseRowStyle(style, row, 2);

        // Applies column base style
        if (row > 0)
            getBaseColumnStyle(style, col, 2);

        // Applies header styles and the standard style
        if (row <= mColHeaderRows)
            style.changeStyle(getColHeaderStyle(), 2);
        // mColHeaderRows and mRowHeaderCols start at 0, so by default only row 0 and column 0 get
        // header styles.
        if (col <= mRowHeaderCols)
            style.changeStyle(getRowHeaderStyle(), 2);
        style.changeStyle(getStandardStyle(), 2);

    }

    /**
     * Returns the color for the given color code; none by default.
     * 
     * @param colorCode color code
     * @return Color corresponding to the code, or null
     */
    public Color getStyleColor(int colorCode) {
        return null;
    }

    /**
     * Gets the width for the specified column.
     * 
     * @param col The col number
     * @return Width of the specified column
     */
    public int getColWidth(int col) {
        return getColumnModel().getColumn(col).getPrefWidth();
    }

    /**
     * Sets the width for the specified columns.
     * 
     * @param col The col number
     * @param width The preferred width for that column
     */
    public void setColWidth(int col, int width) {
        // Shortcut with minimum width 15 and resizing on. hideColumn() unhides through this
        // method, so an unhidden column comes back resizable.
        setColWidth(col, 15, width, true);
    }
    public void setColWidth(int from, int to, int minWidth, int prefWidth, boolean resizable) {
        for (int i = from; i <= to; i++) {
            setColWidth(i, minWidth, prefWidth, resizable);
        }
    }

    public void setColWidth(int col,int minWidth, int prefWidth, boolean resizable) {
        GridColumn column = getColumnModel().getColumn(col);
        column.setMinWidth(minWidth);
        column.setPreferredWidth(prefWidth);
        column.setResizable(resizable);
    }

    public void setColumnMovable(int column, boolean isMovable) {
        getColumnModel().getColumn(column).setMovable(isMovable);
    }
    
    public boolean isColumnMovable(int column) {
        return getColumnModel().getColumn(column).isMovable();
    }
    
    public boolean isRowMovable(int row) {
        return true;
    }
    /**
     * Performs the cut action. Please note that this method only triggers the
     * action and it is up to the affected Table implementation to decide whether
     * the content is cutted.
     */
    public void cut() {
        int curRow = this.getCurrentCellRow();
        int curCol = this.getCurrentCellCol();
        // TransferHandler's standard actions act on the event source, so the view holding the
        // current cell is passed; its handler forwards to the grid's. Nothing happens without a
        // current cell.
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getCutAction().actionPerformed(new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }
    
    /**
     * Performs the copy action. Please note that this method only triggers the
     * action and it is up to the affected Table implementation to decide whether
     * the content is copied.
     */
    public void copy() {
        int curRow = this.getCurrentCellRow();
        int curCol = this.getCurrentCellCol();
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getCopyAction().actionPerformed(new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }
    
    /**
     * Performs the paste action. Please note that this method only triggers the
     * action and it is up to the affected Table implementation to decide whether
     * the content is pasted.
     */
    public void paste() {
        int curRow = this.getCurrentCellRow();
        int curCol = this.getCurrentCellCol();
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getPasteAction().actionPerformed(new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }

    public void setUndoEnabled(boolean isEnabled) {
        // This is a disable counter rather than a flag, so nested disable and enable pairs work.
        // Disable, disable, enable leaves 1, so undo is still off. The clamp keeps a surplus
        // enable at 0.
        mUndoDisabled = Math.max(0, mUndoDisabled + ((isEnabled) ? -1 : 1));
    }

    public boolean isUndoEnabled() {
        return mUndoDisabled == 0;
    }

    /** Initiates an undo transaction. */
    public void startUndoTransaction() {
        // Groups the following edits into one compound edit until the commit. No group is opened
        // while undo is disabled.
        if (isUndoEnabled()) {
            mUndoSupport.beginUpdate();
        }
    }

    /** Commits an undo transaction. */
    public void commitUndoTransaction() {
        // Closes the innermost open group. With no group open, the call is ignored.
        if (mUndoSupport.getUpdateLevel() > 0) {
            mUndoSupport.endUpdate();
        }
    }


    /** Insert rows into grid. */
    public void insertRows(int row, int count) {
        // New rows start without styles: one null base row style per row, and one null cell style
        // per model column, row after row. Two rows in a model with 5 columns, header column
        // included, pass arrays of 2 and 10.
        mDataModel.insertRows(row, new GridCellStyle[count], new GridCellStyle[count * mDataModel.getColumnCount()]);
        if (isUndoEnabled()) {
            mUndoSupport.postEdit(new InsertRowsUndoableEdit(row, count));
        }
    }

    /** Delete rows from grid */
    public void removeRows(int row, int count) {
        GridCellStyle[] cellData = null;
        GridCellStyle[] baseRowData = null;

        // The data is captured before the model drops the rows, in the row-major layout
        // insertRows() takes, so undo can reinsert it. The style of row r, model column k sits at
        // (r - row) * colCount + k.
        if (isUndoEnabled()) {
            // Keep the removed data for undo
            int colCount = mDataModel.getColumnCount();
            cellData = new GridCellStyle[count * colCount];
            baseRowData = new GridCellStyle[count];
            int l = 0;
            for (int i = row; i < row + count; i++) {
                baseRowData[i - row] = mDataModel.getBaseRowStyle(i);
                for (int k = 0; k < colCount; k++)
                    cellData[l++] = mDataModel.getStyleAt(i, k);
            }
        }
        mDataModel.removeRows(row, count);
        if (isUndoEnabled()) {
            mUndoSupport.postEdit(new RemoveRowsUndoableEdit(row, baseRowData, cellData));
        }
    }

    /** Delete cols from grid */
    public void removeColumns(int column, int count) {
        mDataModel.removeColumns(column, count);
    }

    /** Insert cols into grid */
    public void insertColumns(int column, int count) {
        mDataModel.insertColumns(column, count);
    }

    /** Sets the value at Row/Col of table */
    public void setValueAt(String value, int row, int column) {
        // A null value is ignored.
        if (value != null) {
            setValueRange(row, column, value);
        }
    }

    /** Gets the value at Row/Col of table */
    public String getValueAt(int row, int column) {
        // The column is a view index; the style is looked up under its model index. null when
        // the cell has no style.
        GridCellStyle style = getModel().getStyleAt(row, convertColumnIndexToModel(column));
        return (style == null) ? null : style.getValue();
    }

    /** Sets the attribute alignment. */
    public void setAlignColumns(boolean value) {
        mAlignColumns = value;
    }

    /** Gets the value alignment */
    public boolean isAlignColumns() {
        return mAlignColumns;
    }

    /** Gets the number of columns that do not scroll when the user scrolls the table horizontally. */
    public int getFrozenCols() {
        return m_nFrozenCols;
    }

    /** Gets the number of rows that do not scroll when the user scrolls vertically. */
    public int getFrozenRows() {
        return m_nFrozenRows;
    }

    /**
     * Sets the number of columns that do not scroll.
     * @param newValue
     */
    public void setFrozenCols(int newValue) {
        // Negative values are ignored. With n frozen columns the left views show columns 0..n, row
        // header column included, and the content and column header views start at column n + 1.
        // setFrozenCols(2) keeps columns 0..2 fixed and scrolls from column 3.
        if (newValue == m_nFrozenCols)
            return;
        if (newValue < 0)
            return;

        adjustSpanIntervals(mUpperLeftTable, mColumnHeaderTable, newValue + 1);
        adjustSpanIntervals(mRowHeaderTable, mContentTable, newValue + 1);

        // set data source properties
        mRowHeaderTable.setColumnSpan(newValue + 1);

        // set event source properties
        mContentTable.setColumnOffset(newValue + 1);
        mColumnHeaderTable.setColumnOffset(newValue + 1);
        mUpperLeftTable.setColumnSpan(newValue + 1);

        m_nFrozenCols = newValue;
        mRowHeaderTable.revalidate();
        mContentTable.revalidate();
        mColumnHeaderTable.revalidate();
        mUpperLeftTable.revalidate();
    }

    private void adjustSpanIntervals(GridTableView left, GridTableView right, int split) {
        int leftDelta = split - left.getColumnOffset() - left.getColumnSpan();
        int rightDelta = split - right.getColumnOffset();
    }

    /**
     * Sets the number of rows that do not scroll.
     * @param newValue
     */
    public void setFrozenRows(int newValue) {
        // Same scheme as setFrozenCols(): with n frozen rows the top views show rows 0..n and the
        // lower views start at row n + 1.
        if (newValue == m_nFrozenRows)
            return;
        if (newValue < 0)
            return;

        // set data source properties
        mUpperLeftTable.setRowSpan(newValue + 1);
        mColumnHeaderTable.setRowSpan(newValue + 1);

        // set event source properties
        mContentTable.setRowOffset(newValue + 1);
        mRowHeaderTable.setRowOffset(newValue + 1);
        m_nFrozenRows = newValue;

        mRowHeaderTable.revalidate();
        mContentTable.revalidate();
        mColumnHeaderTable.revalidate();
        mUpperLeftTable.revalidate();
    }

    /** Sets the number of row header columns. */
    public void setRowHeaderColumns(int cols) {
        mRowHeaderCols = cols;
        resizeAndRepaint();
    }

    /** Gets the number of row header columns. */
    public int getRowHeaderColumns() {
        return mRowHeaderCols;
    }

    /** Sets the number of column header rows. */
    public void setColumnHeaderRows(int rows) {
        mColHeaderRows = rows;
        resizeAndRepaint();
    }

    /** Gets the number of column header rows. */
    public int getColumnHeaderRows() {
        return mColHeaderRows;
    }

    /** Sets the leftmost column index visible in the content area */
    public void setLeftCol(int i) {
        int colOffset = mContentTable.getColumnOffset();
        // Frozen columns are always visible, so an index inside them is ignored.
        if (i >= colOffset) {
            mContentTable.setLeftCol(i - colOffset);
        }
    }

    /** Sets the column count of the grid. */
    public void setColCount(int count) {
        // Counts exclude the header column. Shrinking from 5 columns to 3 removes columns 4..5;
        // growing to 7 inserts columns 6..7.
        int oldColCount = mDataModel.getColumnCount() - 1;

        if (count < oldColCount) {
            removeColumns(count + 1, oldColCount - count);
        } else if (count > oldColCount) {
            insertColumns(oldColCount + 1, count - oldColCount);
        }
    }
    
    /** Sets the row count of the grid. */
    public void setRowCount(int count) {
        // Goes through removeRows() and insertRows(), so the change is undoable. Shrinking from 10
        // rows to 7 removes rows 8..10; growing to 12 appends rows 11..12.
        int oldRowCount = this.getRowCount();

        if (count < oldRowCount) {
            removeRows(count + 1, oldRowCount - count);
        } else if (count > oldRowCount) {
            insertRows(oldRowCount + 1, count - oldRowCount);
        }
    }
    
    protected GridTableView getView(int row, int col) {
        if (row >= 0 && col >= 0) {
            // Columns 0..m_nFrozenCols and rows 0..m_nFrozenRows belong to the fixed views. With
            // one frozen row and two frozen columns, cell (1, 2) lies in the upper left view and
            // cell (2, 3) in the content view. Negative indices give null.
            if (col <= m_nFrozenCols) {
                return (row <= m_nFrozenRows) ? mUpperLeftTable : mRowHeaderTable;
            } else {
                return row <= m_nFrozenRows ? mColumnHeaderTable : mContentTable;
            }
        } else {
            return null;
        }
    }

    protected GridTableView getViewAtPoint(Point p) {
        // The main viewport's position inside the grid separates the four areas: the header views
        // lie above it, the row header views to its left.
        Point cPoint = getViewport().getLocation();
        if (p.y >= cPoint.y) {
            return (p.x >= cPoint.x) ? mContentTable : mRowHeaderTable;
        } else {
            return (p.x >= cPoint.x) ? mColumnHeaderTable : mUpperLeftTable;
        }
    }

    /** Determins if single or multi-range selections are available */
    public boolean hasMultiAreaSelection() {
        int minRowIdx = mSelectionModel.getMinSelectionRowIndex();
        int minColIdx = mSelectionModel.getMinSelectionColIndex();
        int maxRowIdx = mSelectionModel.getMaxSelectionRowIndex();
        int maxColIdx = mSelectionModel.getMaxSelectionColIndex();
        // Negative bounds mean nothing is selected. Otherwise any unselected cell inside the
        // selection's bounding box means it is not one rectangle: cells (1, 1) and (2, 2) span a
        // 2x2 box with two gaps, so the result is true.
        if (minRowIdx < 0 || minColIdx < 0 || maxRowIdx < 0 || maxColIdx < 0)
            return false;
        for (int i = minRowIdx; i <= maxRowIdx; i++) {
            for (int k = minColIdx; k <= maxColIdx; k++) {
                if (!mSelectionModel.isSelectedIndex(i, k))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns an array of integers that specify which columns are currently
     * selected This array has a length equal to the number of selected columns.
     * Each integer in the array is the index of a selected column
     */
    public int[] getSelectedColumns() {
        int minIndex = mSelectionModel.getMinSelectionColIndex(0);
        int maxIndex = mSelectionModel.getMaxSelectionColIndex(0);

        if ((minIndex == -1) || (maxIndex == -1))
            return new int[0];

        // The temporary array fits every index in the range and is trimmed to the selected ones.
        // Range 2..5 with 3 columns selected fills a 4-slot array, which is copied into 3.
        int[] columns = new int[1 + (maxIndex - minIndex)];
        int n = 0;
        for (int i = minIndex; i <= maxIndex; i++) {
            if (mSelectionModel.isSelectedIndex(0, i))
                columns[n++] = i;
        }

        int[] result = new int[n];
        System.arraycopy(columns, 0, result, 0, n);
        return result;
    }

    /** Returns indices of selected rows */
    public int[] getSelectedRows() {
        int iMin = mSelectionModel.getMinSelectionRowIndex(0);
        int iMax = mSelectionModel.getMaxSelectionRowIndex(0);
        if ((iMin == -1) || (iMax == -1))
            return new int[0];
        int[] rvTmp = new int[1 + (iMax - iMin)];
        int n = 0;
        // Rows up to mColHeaderRows are header rows and are left out.
        for (int i = iMin; i <= iMax; i++)
            if (mSelectionModel.isSelectedIndex(i, 0) && i > mColHeaderRows)
                rvTmp[n++] = i;

        int[] rv = new int[n];
        System.arraycopy(rvTmp, 0, rv, 0, n);

        return rv;
    }

    /**
     * Stops the current cell editing and removes the editor.
     */
    public boolean finishEditing() {
        // Returns false if the editor refuses to stop, for example on input it cannot accept; the
        // editor then stays in place. No editor counts as success.
        TableCellEditor t = this.getCellEditor();
        if (t != null) {
            // Let the table stop editing.
            if (t.stopCellEditing()) {
                removeEditor();
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**Removes the editor from this cell*/
    public void removeEditor() {
        AbstractGridCell editor = (AbstractGridCell) getCellEditor();
        if (editor != null) {
            // The editor is removed from the view that owns it, with the content view as fallback.
            if (editor == mRowHeaderTable.getCellEditor())
                mRowHeaderTable.removeEditor();
            else if (editor == mUpperLeftTable.getCellEditor())
                mUpperLeftTable.removeEditor();
            else if (editor == mColumnHeaderTable.getCellEditor())
                mColumnHeaderTable.removeEditor();
            else
                mContentTable.removeEditor();
        }
    }

    /**Programmatically starts editing a cell*/
    public boolean editCellAt(int row, int column, EventObject e) {
        GridTableView tableView = getView(row, column);
        // Grid indices become the owning view's local indices.
        return tableView.editCellAt(row - tableView.getRowOffset(), column - tableView.getColumnOffset(), e);
    }

    /**Returns the component that performs editing*/
    public Component getEditorComponent() {
        Component c = mRowHeaderTable.getEditorComponent();
        if (c == null)
            c = mContentTable.getEditorComponent();
        if (c == null)
            c = mColumnHeaderTable.getEditorComponent();
        if (c == null)
            c = mUpperLeftTable.getEditorComponent();
        return c;
    }

    /**Returns the index of the row that contains the cell that is being edited*/
    public int getEditingRow() {
        int editingRow;
        GridTableView tableView;
        // The first view with an editing row wins, and its local row is turned into a grid row by
        // that view's offset.
        if ((editingRow = mRowHeaderTable.getEditingRow()) >= 0)
            tableView = mRowHeaderTable;
        else if ((editingRow = mContentTable.getEditingRow()) >= 0)
            tableView = mContentTable;
        else if ((editingRow = mUpperLeftTable.getEditingRow()) >= 0)
            tableView = mUpperLeftTable;
        else {
            tableView = mColumnHeaderTable;
            editingRow = mColumnHeaderTable.getEditingRow();
        }
        return editingRow + tableView.getRowOffset();
    }

    /**Returns the index of the column that contains the cell that is being edited*/
    public int getEditingColumn() {
        int editingCol;
        GridTableView tableView;
        if ((editingCol = mRowHeaderTable.getEditingColumn()) >= 0)
            tableView = mRowHeaderTable;
        else if ((editingCol = mContentTable.getEditingColumn()) >= 0)
            tableView = mContentTable;
        else if ((editingCol = mUpperLeftTable.getEditingColumn()) >= 0)
            tableView = mUpperLeftTable;
        else {
            tableView = mColumnHeaderTable;
            editingCol = mColumnHeaderTable.getEditingColumn();
        }
        return editingCol + tableView.getColumnOffset();
    }

    /** Gets the height of a row */
    public int getRowHeight() {
        return mRowModel.getRowSize();
    }

    /**
     * Scrolls the given cell into the visible area. If the component is not
     * displayable yet, the function stores the row and column and returns.
     * The cell will be scrolled into view after initialization.
     * 
     * @param row The rowIdx index of the requested row.
     * @param col The colIdx index of the requested column.
     */
    public void scrollToCell(int row, int col) {
        // Before the grid is displayable there is no layout to scroll in. The request is stored
        // for viewInitialized(), and a later request overwrites an earlier stored one.
        if (!isDisplayable()) {
            mPendingScrollCol = col;
            mPendingScrollRow = row;
            return;
        }
        GridTableView tableView = getView(row, col);
        // Validating first makes the cell rectangles reflect pending size changes.
        if (!tableView.isValid()) {
            // Layout the grid before scrolling
            validate();
        }
        tableView.scrollToCell(row - tableView.getRowOffset(), col - tableView.getColumnOffset());
        mPendingScrollCol = -1;
        mPendingScrollRow = -1;
    }

    protected void viewInitialized() {
        mViewIsValid = true;
        if (mPendingScrollRow > 0) {
            scrollToCell(mPendingScrollRow, mPendingScrollCol);
        }
    }
    
    public boolean isViewValid() {
        return mViewIsValid;
    }
    
    /** Sets the heigth of row */
    public void setRowHeight(int i) {
        mRowModel.setRowSize(i);
    }

    /** Sets the heigth of a row */
    public void setGridRowHeight(int row, int height) {
        setRowHeight(row, height);
    }

    /** Sets the heigth of a row */
    public void setRowHeight(int row, int height) {
        mRowModel.setRowSize(row, height);
    }

    public void setRowHeight(int from, int to, int height) {
        for (int i = from; i <= to; i++) {
            setRowHeight(i, height);
        }
    }

    /**
     * Checks if the column is hidden
     * 
     * @param column column index in question
     * @return True if the column is hidden, false if it is not hidden
     */
    public boolean isColumnHidden(int column) {
        return (mHiddenCols != null && mHiddenCols.containsKey(column));
    }

    /**
     * Checks if the row is hidden
     * 
     * @param row row index in question
     * @return True if the row is hidden, false if it is not hidden
     */
    public boolean isRowHidden(int row) {
        return (mHiddenRows != null && mHiddenRows.containsKey(row));
    }

    /**
     * Hides or unhides a row in the grid. Unhiding restores the previous
     * row height.
     * 
     * @param row row index to hide or unhide
     */
    public void hideRow(int row, boolean hide) {
        if (hide) {
            if (mHiddenRows == null)
                mHiddenRows = new HashMap<Integer, Integer>();
            // The height before hiding is kept by row index and written back on unhide.
            mHiddenRows.put(Integer.valueOf(row), Integer.valueOf(getRowHeight(row)));
            setRowHeight(row, 0);
        } else {
            if (mHiddenRows != null && mHiddenRows.containsKey(row)) {
                setRowHeight(row, mHiddenRows.get(Integer.valueOf(row)).intValue());
                mHiddenRows.remove(Integer.valueOf(row));
            }
        }
    }

    /**
     * Hides or unhides a column in the grid. Unhiding restores the previous
     * column width.
     * 
     * @param col column index to hide or unhide
     */
    public void hideColumn(int col, boolean hide) {
        if (hide) {
            if (mHiddenCols == null)
                mHiddenCols = new HashMap<Integer, Integer>();
            // Hiding a column that is already hidden keeps the width stored the first time.
            // Storing again would record 0, and unhiding could not restore the width.
            if (!mHiddenCols.containsKey(Integer.valueOf(col))) {
                mHiddenCols.put(Integer.valueOf(col), Integer.valueOf(getColWidth(col)));
                // Width 0, minimum 0 and not resizable, so the user cannot drag the column open
                // again.
                setColWidth(col, 0, 0, false);
            }
        } else {
            if (mHiddenCols != null && mHiddenCols.containsKey(col)) {
                setColWidth(col, mHiddenCols.get(Integer.valueOf(col)).intValue());
                mHiddenCols.remove(Integer.valueOf(col));
            }
        }
    }

    /**
     * Moves the columns from the start to the end index (view space) to the
     * destination index (view space).
     * 
     * @param startColumn The first column index
     * @param endColumn The last column index
     * @param destination the destination column index, which must be
     * outside of the range between start and end.
     */
    public void moveColumns(int startColumn, int endColumn, int destination) {
        // Start and end are put in order, so the range may be passed either way round.
        int start = Math.min(startColumn, endColumn);
        int end = Math.max(startColumn, endColumn);
        mColumnModel.moveColumns(start, end, destination);
        if (isUndoEnabled()) {
            mUndoSupport.postEdit(new MoveColumnsUndoableEdit(start, end, destination));
        }
    }

    public void moveColumn(int from, int to) {
        moveColumns(from, from, to);
    }

    /**
     * Moves the rows from the start to the end index to the
     * destination index
     * 
     * @param startRow The first row index
     * @param endRow The last row index
     * @param destRow The destination row index
     */
    public void moveRows(int startRow, int endRow, int destRow) {
        int start = Math.min(startRow, endRow);
        int end = Math.max(startRow, endRow);

        int curRow = getCurrentCellRow();

        mDataModel.moveRows(start, end, destRow);
        mRowModel.moveRows(start, end, destRow);

        // The current row keeps its place inside the moved block: rows 3..5 moved to 8 with
        // current row 4 gives 9.
        if (curRow >= start && curRow <= end)
            setCurrentCellRow((curRow - start) + destRow);
    }

    /**
     * Returns the index of the row that <code>point</code> lies in, or -1 if
     * there is no such row
     */
    public int rowAtPoint(Point point) {
        GridTableView tableView = getViewAtPoint(point);
        int row = tableView.rowAtPoint(SwingUtilities.convertPoint(this, point, tableView));
        // View rows are local, and adding the view's row offset turns them into grid rows. The
        // result is -1 when the point is on no row.
        return (row < 0) ? -1 : row + tableView.getRowOffset();
    }

    /** Converts a point to the column index where point lies */
    public int columnAtPoint(Point point) {
        GridTableView tableView = getViewAtPoint(point);
        int col = tableView.columnAtPoint(SwingUtilities.convertPoint(this, point, tableView));
        return (col < 0) ? -1 : col + tableView.getColumnOffset();
    }

    /**
     * Returns true if one of the grid cells is editing
     * 
     * @see Grid#getCellEditor()
     * 
     * @return true, if a cell is being edited
     */
    public boolean isEditing() {
        return (mContentTable.isEditing() | mRowHeaderTable.isEditing() | mUpperLeftTable.isEditing() | mColumnHeaderTable.isEditing());
    }

    public TableCellEditor getCellEditor() {
        TableCellEditor editor = mContentTable.getCellEditor();
        if (editor == null) {
            editor = mUpperLeftTable.getCellEditor();
        }
        if (editor == null) {
            editor = mColumnHeaderTable.getCellEditor();
        }
        return (editor == null) ? mRowHeaderTable.getCellEditor() : editor;
    }

    /**
     * Converts the column index from the model column space to the view column
     * space.
     * 
     * @param modelColumnIndex column index from model space
     * @return column index in view space
     */
    public int convertColumnIndexToView(int modelColumnIndex) {
        if (modelColumnIndex < 0) {
            return modelColumnIndex;
        }
        GridColumnModel cm = getColumnModel();
        int colCount = cm.getColumnCount();
        // Linear search over all columns, header column included. Returns -1 if no column shows
        // that model index.
        for (int column = 0; column < colCount; column++) {
            if (cm.getColumn(column).getModelIndex() == modelColumnIndex) {
                return column;
            }
        }
        return -1;
    }

    /**
     * Returns the size of the cell on the given row /column coordinates. If the
     * cell is a spanning cell, then the size of the complete spanned cells are
     * returned
     * 
     * @param row row index of the cell in the control (view space)
     * @param col column index of the cell in the control (view space)
     * @param includeSpacing if true, padding around the cell is considered
     */
    public Rectangle getCellRect(int row, int col, boolean includeSpacing) {
        Rectangle resultRec;
        CellInterval interval = getCoveredCellsRowCol(row, col);
        if (interval != null) {
            Rectangle startRec = getLogicCellRect(interval.mStartRow, interval.mStartCol);
            Rectangle endRec = getLogicCellRect(interval.mEndRow, interval.mEndCol);
            GridTableView endView = getView(interval.mEndRow, interval.mEndCol);
            // The span reaches from one view into another. Its end part is clipped to the visible
            // area of its view, so the union does not extend under the frozen area. The width
            // stays at 0 or more when that part is fully scrolled out.
            if (getView(interval.mStartRow, interval.mStartCol) != endView) {
                Rectangle endVisRec = SwingUtilities.convertRectangle(endView, endView.getVisibleRect(), this);
                endRec.width = Math.max(0, Math.min(endRec.width, (endRec.x + endRec.width) - endVisRec.x));
                endRec.x = Math.max(endVisRec.x, endRec.x);
            }
            resultRec = startRec.union(endRec);
        } else {
            resultRec = getLogicCellRect(row, col);
        }
        // Without spacing, the rectangle is narrowed by the cell control's content padding.
        if (!includeSpacing) {
            resultRec = getCellRendererContentRectangle(row, col, resultRec);
        }
        return resultRec;
    }

    private Rectangle getLogicCellRect(int row, int col) {
        // Grid indices become the owning view's local indices, and the resulting rectangle is
        // converted back into grid coordinates.
        GridTableView view = getView(row, col);
        Rectangle resRec = SwingUtilities.convertRectangle(view, view.getCellRect(row - view.getRowOffset(), col
                - view.getColumnOffset(), false), this);
        return resRec;
    }

    /* special methods to access selection mode. */
    /**
     * Sets the row selection mode of the selection model.
     * 
     * @param selectionMode the mode specifying legal selections
     */
    public void setRowSelectionMode(int selectionMode) {
        mSelectionModel.setRowSelectionMode(selectionMode);
    }

    /** Gets the row selection mode. */
    public int getRowSelectionMode() {
        return mSelectionModel.getRowSelectionMode();
    }

    /** Gets the column selection mode. */
    public int getColumnSelectionMode() {
        return mSelectionModel.getColumnSelectionMode();
    }

    /**
     * Sets the column selection mode of the selection model.
     * 
     * @param selectionMode the mode specifying legal selections
     */
    public void setColumnSelectionMode(int selectionMode) {
        mSelectionModel.setColumnSelectionMode(selectionMode);
    }

    /** Gets the selection background color. */
    public Color getSelectionBackground() {
        return mContentTable.getSelectionBackground();
    }

    /** Sets the selection background color. */
    public void setSelectionBackground(Color color) {
        mRowHeaderTable.setSelectionBackground(color);
        mContentTable.setSelectionBackground(color);
        mColumnHeaderTable.setSelectionBackground(color);
        mUpperLeftTable.setSelectionBackground(color);
    }

    /**
     * Gives back the specified rectangle adjusted by padding.
     * 
     * @param row Row of the cell
     * @param col Column of the cell
     * @param rectangle the unadjusted rectangle
     */
    public Rectangle getCellRendererContentRectangle(int row, int col, Rectangle rectangle) {
        AbstractGridCell cell = getCellControl(row, col);
        boolean rowIsFocused = getCurrentCellRow() == row;
        boolean colIsFocused = getCurrentCellCol() == col;
        // && binds tighter than ||. A cell counts as selected if it is selected, or if it is the
        // current cell while the grid itself does not have focus.
        boolean isSelected = isCellSelected(row, col) || (rowIsFocused && colIsFocused) && !hasFocus();
        boolean hasFocus = rowIsFocused && colIsFocused && hasFocus();
        prepareRendererStyle(row, col, mRendererStyle);

        return cell.getTableCellContentRectangle(this, mRendererStyle, isSelected, hasFocus, row, col, rectangle);
    }

    /**
     * Returns true if the cell at [row, column] is selected, either directly
     * or through a selected row or column.
     * 
     * @param row Row of the cell
     * @param col Column of the cell
     */
    public boolean isCellSelected(int row, int col) {
        // Row 0 of the selection model marks whole selected columns and column 0 marks whole
        // selected rows. A cell is selected through either header or directly.
        return isRowSelected(row) || isColumnSelected(col) || mSelectionModel.isSelectedIndex(row, col);
    }

    /**
     * Returns true if the cell with the indicated [row, column] is editable.
     * 
     * @param row Row of the cell
     * @param col Column of the cell
     */
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    /** Returns the row height for the given row index. */
    public int getRowHeight(int row) {
        return mRowModel.getRowSize(row);
    }

    /** Returns the row position, i.e. the sum of all heights upto the given row index. */
    public int getRowPosition(int row) {
        return mRowModel.getRowPosition(row);
    }

    /**
     * Makes the columns resizable with the value of colResize.
     * 
     * @param colResize setting if the columns should be resizable or not.
     */
    public void setColumnsResizable(boolean colResize) {
        int k = getColumnCount();
        // Includes header column 0.
        for (int i = 0; i <= k; i++) {
            getColumnModel().getColumn(i).setResizable(colResize);
        }
    }
    
    /**
     * Sets the columns movable.
     * 
     * @param value setting if the columns should be movable or not.
     */
    public void setColumnsMovable(boolean value) {
        int k = getColumnCount();
        // Starts at 1, so the row header column keeps its movable flag.
        for (int i = 1; i <= k; i++) {
            getColumnModel().getColumn(i).setMovable(value);
        }
    }

    /**
     * Registers a control with a given id.
     * 
     * @param ctrlID Control ID to be registered
     * @param ctrlObj Control object associated with the given ID.
     */
    public void registerCellControl(int ctrlID, AbstractGridCell ctrlObj) {
        mIdCellControlMap.put(ctrlID, ctrlObj);
    }

    public void setGridColor(Color color) {
        mRowHeaderTable.setGridColor(color);
        mContentTable.setGridColor(color);
        mUpperLeftTable.setGridColor(color);
        mColumnHeaderTable.setGridColor(color);
    }

    public Color getGridColor() {
        return mContentTable.getGridColor();
    }

    public Color getFocusBackground() {
        return (mFocusBackground == null) ? mRowHeaderTable.getSelectionBackground() : mFocusBackground;
    }

    public void setFocusBackground(Color color) {
        mFocusBackground = color; 
    }

    /** Requests the focus for the grid */
    public void requestGridFocus() {
        GridTableView view = getView(getCurrentCellRow(), getCurrentCellCol());
        if (view != null) {
            view.requestFocus();
        }
    }
    
/*--------------------------------------------------------------------------*/
    /** Listen for grid combo-button triggering and forward as grid cellButtonClicked event. */
    public void cellButtonClicked(ActionEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        if (col >= 0 && row >= 0) {
            fireCellButtonClicked(row, col, e);
        }
    }

    /** Listen for actual cell content modification event and forward as grid cellContentModified event. */
    public void cellContentModified(ChangeEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        fireCellModified(row, col, e);
    }

    /** Listen for cell editor popup-menu triggering and forward as grid cellContextMenu event. */
    public void cellEditorContextMenu(MouseEvent e) {
        int row = this.getEditingRow();
        int col = this.getEditingColumn();
        MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
        fireCellContextMenu(row, col, e1);
    }

    /** Listen for cell editor double clicks and forward as grid cellDblClicked event. */
    public void cellEditorDblClicked(MouseEvent e) {
        int row = this.getEditingRow();
        int col = this.getEditingColumn();
        MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
        fireCellDblClicked(row, col, e1);
    }

    public void setGridStyleFilter(GridStyleFilter filter) {
        mStyleFilter = filter;
    }
    
    public void setDNDSelectionFilter(DNDSelectionFilter filter) {
        mDNDSelectionFilter = filter;
    }

    public void setGridMouseFilter(GridMouseFilter mouseFilter) {
        mGridMouseFilter = mouseFilter;
    }
    
    public void addGridCellListener(GridCellListener l) { 
        listenerList.add(GridCellListener.class, l);
    }

    public void removeGridCellMouseListener(GridCellListener l) {
        listenerList.remove(GridCellListener.class, l);
    }
    
    protected void fireCellClicked(int row, int col, MouseEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener)listeners[i + 1]).cellClicked(row, col, e);
            }
        }
    }
    protected void fireCellDblClicked(int row, int col, MouseEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener)listeners[i + 1]).cellDblClicked(row, col, e);
            }
        }
    }
    protected void fireCellContextMenu(int row, int col, MouseEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener)listeners[i + 1]).cellContextMenu(row, col, e);
            }
        }
    }
    protected void fireCellModified(int row, int col, ChangeEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i>=0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener)listeners[i + 1]).cellModified(row, col, e);
            }
        }
    }
    protected void fireCellButtonClicked(int row, int col, ActionEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener)listeners[i + 1]).cellButtonClicked(row, col, e);
            }
        }
    }
    
    protected void fireColumnMarginMoveStart(int column) {
        Object[] list = listenerList.getListenerList();
        // These walk the list forward, so column margin and move listeners are notified in order
        // of registration, unlike the cell listeners.
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
              ((GridColumnListener) list[i+1]).columnMarginMoveStart(this, column);
            }
          }        
    }
    protected void fireColumnMarginMoveEnd(int column) {
        Object[] list = listenerList.getListenerList();
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
              ((GridColumnListener) list[i+1]).columnMarginMoveEnd(this, column);
            }
          }        
    }
    protected void fireColumnMarginDblClick(int column) {
        Object[] list = listenerList.getListenerList();
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
              ((GridColumnListener) list[i+1]).columnMarginDblClick(this, column);
            }
          }        
    }
    protected void fireColumnMoved(int fromCol, int toCol, int dest) {
        Object[] list = listenerList.getListenerList();
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
              ((GridColumnListener) list[i+1]).columnsMoved(this, fromCol, toCol, dest);
            }
          }        
    }
 
    public void addGridColumnListener(GridColumnListener l) { 
        listenerList.add(GridColumnListener.class, l);
    }

    public void removeGridColumnListener(GridColumnListener l) {
        listenerList.remove(GridColumnListener.class, l);
    }
    
    public void fireColumnWidthChanged(int column, boolean isAdjusting) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridColumnListener.class) {
                ((GridColumnListener)listeners[i+1]).columnWidthChanged(this, column, isAdjusting);
            }
        }
    }

    public boolean getGridAutoscrolls() {
        return mRowHeaderTable.getAutoscrolls();
    }
    
    public void setGridAutoscrolls(boolean value) {
        mRowHeaderTable.setAutoscrolls(value);
    }
    
    public boolean isGridValid() {
        return (mRowHeaderTable.isValid() & mContentTable.isValid()) &
        (mUpperLeftTable.isValid() & mColumnHeaderTable.isValid());
    }

    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // The selected state is read before the model changes, for the toggle case.
        boolean selected = isCellSelected(rowIndex, columnIndex);
        changeSelectionModel(getSelectionModel(), rowIndex, columnIndex, toggle, extend, selected);
        if (mRowHeaderTable.getAutoscrolls()) {
            scrollToCell(rowIndex, columnIndex);
        }
    }

    private void changeSelectionModel(GridSelectionModel sm, int row, int col, boolean toggle, boolean extend, boolean selected) {
        // Extend with toggle moves anchor and lead to the cell, and extend alone moves only the
        // lead. Toggle alone flips the cell; neither replaces the selection with the cell.
        if (extend) {
            if (toggle) {
                sm.setLeadAnchorIndex(row, col);
            } else {
                sm.setLeadSelectionIndex(row, col);
            }
        } else {
            if (toggle) {
                if (selected) {
                    sm.removeSelectionInterval(row, col, row, col);
                } else {
                    sm.addSelectionInterval(row, col, row, col);
                }
            } else {
                sm.setSelectionInterval(row, col, row, col);
            }
        }
    }

    public void valueChanged(GridSelectionEvent e) {
        boolean isAdjusting = e.getValueIsAdjusting();
        if (rowSelectionAdjusting && !isAdjusting) {
            // The last 2 events during a row selection will
            // both be false, so We only act on the first one
            rowSelectionAdjusting = false;
            return;
        }
        rowSelectionAdjusting = isAdjusting;
        // Nothing to repaint without data rows or columns.
        if ((getRowCount() == 0) || (getColumnCount() == 0)) {
            return;
        }
        selectionChanged(e.getFirstRowInedx(), e.getFirstColumnIndex(), e.getLastRowIndex(), e.getLastColumnIndex());
    }

    protected void selectionChanged(int row1, int col1, int row2, int col2) {
        // Indices are clamped to the grid. A first index in a header, which marks a whole row or
        // column, widens the repaint to the last row or column. Rows 2..4 selected through header
        // column 0 repaint from (2, 0) to (4, last column).
        int firstRowIndex = limit(row1, 0, getRowCount());
        int firstColIndex = limit(col1, 0, getColumnCount());
        int lastRowIndex = (row1 <= mColHeaderRows) ? getRowCount() : limit(row2, 0, getRowCount());
        int lastColIndex = (col1 <= mRowHeaderCols) ? getColumnCount() : limit(col2, 0, getColumnCount());
        Rectangle firstRowRect = getCellRect(firstRowIndex, firstColIndex, true);
        Rectangle lastRowRect = getCellRect(lastRowIndex, lastColIndex, true);
        Rectangle dirtyRegion = firstRowRect.union(lastRowRect);
        repaint(dirtyRegion);
    }

    protected int limit(int i, int a, int b) {
        // Clamps i into a..b: limit(12, 0, 10) is 10 and limit(-1, 0, 10) is 0.
        return Math.min(b, Math.max(i, a));
    }

    /**Interface for filtering mouse events to the mouse listener attached to the grid 
    {@link Grid#setGridMouseFilter(GridMouseFilter)}
*/
    public interface GridMouseFilter extends MouseListener, MouseMotionListener {
    }

    /**
     * One instance serves all four views. It handles selection by press and drag, column margin
     * tracking in the header row, arming of drag and drop, popups, and a tip for truncated cell
     * content.
     */
    class GridMouseHandler implements MouseListener, MouseMotionListener, AWTEventListener {

        /**
         * Shared by drag selection and mouseMoved(), so hovering also moves them.
         */
        private int mCurRow, mCurCol; //Last selected row / col
        private int mPressedRow, mPressedCol; //Last pressed row/ col
        private int trackingColumn = -1;
        private boolean colDragged = false; //True if mouse has been then dragged, else clicked
        
        private MouseEvent dndArmedEvent;
        private boolean mPopupArmed; //Flag to indicate, that we have a popup menu triggered
        
        //Tooltip handling
        private PopupFactory mPopFactory;
        // flag, if cell tooltip is active
        private boolean mCellTipActive;
        // flag, if cell tooltip is visible
        private boolean mCellTipVisible;          
        private Popup mCellTipPopup;
        private Timer mCellTipTimer;
        private Timer mCellTipReshowTimer;
        private MouseAdapter mCellTipMouseAdapter = new CellTipMouseAdapter();
        private Window mCellTipWindow;
        private Toolkit mToolkit = Toolkit.getDefaultToolkit();

        public GridMouseHandler() {
            mPopFactory = PopupFactory.getSharedInstance();
            // init cell tooltip timers
            int ctInitDelay = ToolTipManager.sharedInstance().getInitialDelay();
            // The reshow delay is a third of the shared tooltip delay, so 750 ms gives 250 ms.
            // Both timers fire only once.
            int ctReshowDelay = ctInitDelay / 3;
            ActionListener showCellTipAction = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showCellTip();
                }            
            };
            mCellTipTimer = new Timer(ctInitDelay, showCellTipAction);
            mCellTipTimer.setInitialDelay(ctInitDelay);
            mCellTipTimer.setRepeats(false);
            mCellTipReshowTimer = new Timer(ctReshowDelay, showCellTipAction);
            mCellTipReshowTimer.setInitialDelay(ctReshowDelay);
            mCellTipReshowTimer.setRepeats(false);
        }
        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
        //Stop the cell tip timer when the mouse has been pressed, so that the cell tip does not appear
        public void mousePressed(MouseEvent e) {
            // The tip timer is stopped before the consumed check, so no tip appears after any
            // press.
            if (mCellTipTimer.isRunning()) {
                mCellTipTimer.stop();
            }
            if (e.isConsumed()) return;
            dndArmedEvent = null;
            // e1 is the event converted for the grid; the filter and the drag check use it. The
            // row and column lookups below use the original e, which is relative to the pressed
            // view.
            MouseEvent e1 = Utils.convertMouseEvent((Component) e.getComponent(), e, Grid.this);
            if (mGridMouseFilter != null) {
                mGridMouseFilter.mousePressed(e1);
            }
            if (e1.isConsumed()) return;
            GridTableView tableView = (GridTableView) e.getSource();
            //Drag&Drop armed, if the DnD filter allows it and the correct modifier is down
            if (isDragIsPossible(e1)) {
                // A press that can start drag and drop only arms it. It returns before focus and
                // selection change, so dragging a selection does not replace it.
                if (mapDragOperationFromModifiers(e1) != 0) {
                    dndArmedEvent = e1;
                    return;
                }
            }
            if (!tableView.hasFocus() && tableView.isRequestFocusEnabled()) {
                tableView.requestFocus();
            }
            Point p = e.getPoint();
            int row = tableView.rowAtPoint(p);
            int col = tableView.columnAtPoint(p);
            // Assign the gridRow and gridCol. The gridRow and gridCol are inside the grid, while col and row are inside the view (table view)
            int gridRow = getOriginRow(row + tableView.getRowOffset(), col + tableView.getColumnOffset());
            // Cells inside a span resolve to the span's origin, so a press anywhere on a span
            // addresses its origin cell.
            int gridCol = getOriginColumn(row + tableView.getRowOffset(), col + tableView.getColumnOffset());
            boolean isCtrlDown = (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0;
            boolean isShiftDown = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0;
            boolean isMetaDown = (e.getModifiersEx() & InputEvent.META_DOWN_MASK) != 0;
            boolean isButton3 = e.getButton() == MouseEvent.BUTTON3;
            boolean isHeader = gridRow <= 0;
            // Determine whether the column can be resized or moved
            if (isHeader) {
                // The header cell is shrunk by 3 pixels on each side, and a press in those edges
                // grabs a column margin; the nearer edge decides which. In a cell at x 100 with
                // width 80, a press at x 101 tracks the column to the left and one at x 178 tracks
                // this column.
                Rectangle r = tableView.getCellRect(0, col, true);
                r.grow(-3, 0);
                if (!r.contains(p)) {
                    trackingColumn = ((p.x - r.x) < ((r.x + r.width) - p.x)) ? gridCol - 1 : gridCol;
                    if (e.getClickCount() == 1) {
                        //Initialize possible resize function
                        fireColumnMarginMoveStart(trackingColumn); 
                    } else if (e.getClickCount() == 2) {
                        // A double click on a margin ends any resize and only reports the double
                        // click.
                        setResizingColumn(null);
                        fireColumnMarginDblClick(trackingColumn);
                        trackingColumn = -1;
                    }
                    return;
                }
            }
            CellEditor editor = getCellEditor();
            // Selection is skipped on a popup trigger, and when an active editor does not want the
            // click to select.
            if (!e.isPopupTrigger() && (editor == null || editor.shouldSelectCell(e1))) {
                mPressedCol = gridCol;
                mPressedRow = gridRow;
                // A right click inside an existing selection only moves the current cell, so the
                // selection stays for the context menu.
                if (isCellSelected(gridRow, gridCol) && isButton3) {
                    // Just set the current cell and leave the multi-selection present
                    setCurrentCell(gridRow, gridCol);
                } else {
                    // Adjusting stays on until mouseReleased(), so the press and any drag count as
                    // one selection change.
                    mSelectionModel.setValueIsAdjusting(true);
                    // If CTRL or meta is pressed we will toggle the selection
                    changeSelection(gridRow, gridCol, (isCtrlDown | isMetaDown), isShiftDown);
                }
            } 
            if (e.isPopupTrigger()) {
                triggerPopup(gridRow, gridCol, e1);
            } else if (e.getClickCount() == 2) {
                fireCellDblClicked(gridRow, gridCol, e1);
            }
        }

        private void triggerPopup(int row, int col, MouseEvent e) {
            mPopupArmed = true;
            fireCellContextMenu(row, col, e);
        }
        
        private boolean isSingleSelectionMode() {
            // 0: single selection
            return (mSelectionModel.getRowSelectionMode() == 0 ||
                    mSelectionModel.getColumnSelectionMode() == 0);
        }

        private boolean isDragIsPossible(MouseEvent e) {
            // The cast expects an event already converted to the grid; mousePressed() passes such
            // a copy.
            Grid grid = (Grid) e.getSource();
            if (grid.getTransferHandler() == null) {
                return false;
            }
            return (mDNDSelectionFilter != null) ? mDNDSelectionFilter.isDNDPossible(e) : false; 
        }

        private int mapDragOperationFromModifiers(MouseEvent e) {
            int dropAction = TransferHandler.NONE;
            int mods = e.getModifiersEx();
            // Only a drag with the left button held can start drag and drop.
            if ((mods & InputEvent.BUTTON1_DOWN_MASK) != InputEvent.BUTTON1_DOWN_MASK) {
                return dropAction;				// No left button down
            }
            TransferHandler th = Grid.this.getTransferHandler();
            if (th != null) {
                // save initial drag action information
                int j = th.getSourceActions((JComponent)e.getSource());
                int k = TransferHandler.NONE;
                
                // Shift asks for move, Ctrl for copy, and both for nothing. Without a modifier,
                // move is preferred over copy if the grid's handler offers it. Shift and Ctrl
                // alone are not checked against the handler's source actions.
                switch (mods & (InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK)) {
                    case InputEvent.SHIFT_DOWN_MASK:
                        k = TransferHandler.MOVE;  
                        break;
                    case InputEvent.CTRL_DOWN_MASK:
                        k = TransferHandler.COPY; 
                        break;
                    case InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK:
                        k = TransferHandler.NONE;
                        break;
                    default:
                        // no modifier: prefer move, else copy, if allowed
                        if ((j & TransferHandler.MOVE) != 0) {
                            k = TransferHandler.MOVE; 
                        } else {
                            if ((j & TransferHandler.COPY) != 0) {
                                k = TransferHandler.COPY; 
                            }
                        }
                        break;
                }
                
                dropAction = k;						
            }
            return dropAction;
        }
        
        public void mouseReleased(MouseEvent e) {
            dndArmedEvent = null;
            // A consumed release cancels any column margin tracking.
            if (e.isConsumed()) {
                // key has been already consumed, so reset the col margin movement
                trackingColumn = -1;
                colDragged = false;
                return;
            }
            MouseEvent e2 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, Grid.this);
            if (mGridMouseFilter != null) {
                mGridMouseFilter.mouseReleased(e2);
            }
            if (e2.isConsumed()) return;
            int row = rowAtPoint(e2.getPoint());
            int col = columnAtPoint(e2.getPoint());
            // In case of col margin movement and row == -1 (the mous is over the col border) the row -1 is correct
            if (trackingColumn <= 0) {
                // trackingColumn above 0 means a margin drag, which may end over the column border
                // where the row is -1. Other releases outside the grid stop here.
                if (row == -1 || col == -1) {
                    // Outside of table
                    if (isSingleSelectionMode()) {
                        // fix selection to remaining in the last selected grid cell
                        setCurrentCell(mCurRow, mCurCol);
                    }
                    mPopupArmed = false;
                    getSapGridSelectionModel().setValueIsAdjusting(false);
                    return;
                }
            } 
            if (e2.isPopupTrigger()) {
                triggerPopup(row, col, e2);                
            } else {
                if (trackingColumn > 0) {
                    // If the resized column is selected, apply its width to the other selected resizable columns
                    if (isColumnSelected(trackingColumn) && colDragged) {
                        // Dragging the margin of a selected column gives all other selected
                        // resizable columns the same width.
                        int width = getColWidth(trackingColumn);
                        int[] selectedCols = getSelectedColumns();
                       
                        int selCol = 0;
                        for (int i = 0; i < selectedCols.length; i++) {
                            selCol = selectedCols[i];
                            if (selCol != trackingColumn && getColumnModel().getColumn(selCol).isResizable()) {
                                setColWidth(selCol, width);        
                            }
                        }
                    } 
                    if (e.getClickCount() < 2)
                        fireColumnMarginMoveEnd(trackingColumn);
                    colDragged = false;
                    trackingColumn = -1;
                    return; // col margin dragged
                }
                // restore single selection focus - if required
                if (isSingleSelectionMode()) {
                    setCurrentCell(row, col);
                }
                // A click is reported only when anchor and lead are the same cell, that is, when
                // the press did not turn into a range drag.
                if (mSelectionModel.getAnchorSelecitonColIndex() == mSelectionModel.getLeadSelectionColIndex()
                        && mSelectionModel.getAnchorSelectionRowIndex() == mSelectionModel.getLeadSelectionRowIndex()) {
                    fireCellClicked(row, col, e2);
                }
            }
            mPopupArmed = false;
            // Ends the adjusting phase started in mousePressed().
            getSapGridSelectionModel().setValueIsAdjusting(false);
        }
       
        public void mouseDragged(MouseEvent e) {
            boolean isShiftPressed = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0;
             //Do not do anything if there is a column dragging in progress, or user is editing a cell or a context menu is being shown
            if (!mPopupArmed  && getColumnDragPosition() < 0 && !isShiftPressed && !isEditing()) {
                if (mGridMouseFilter != null) {
                    MouseEvent e1 = Utils.convertMouseEvent((Component) e.getComponent(), e, Grid.this);
                    mGridMouseFilter.mouseDragged(e1);
                    if (e1.isConsumed()) return;
                }
                if (dndArmedEvent != null) {
                    // Drag&drop is armed, so deal with this as drag&drop event
                    e.consume();
                    int action = mapDragOperationFromModifiers(e);
                    if (action == TransferHandler.NONE) {
                        return;
                    }
                    // After arming, moves within the platform drag threshold do nothing. Past it,
                    // the drag is handed to the transfer handler once and the armed event is
                    // dropped.
                    Point dragPoint = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), Grid.this);
                    int dx = Math.abs(dragPoint.x - dndArmedEvent.getX());
                    int dy = Math.abs(dragPoint.y - dndArmedEvent.getY());

                    if (dx > DragSource.getDragThreshold() || dy > DragSource.getDragThreshold()) {
                        JComponent c = (JComponent)dndArmedEvent.getSource();
                        TransferHandler th = c.getTransferHandler();
                        th.exportAsDrag(c, dndArmedEvent, action);
                        dndArmedEvent = null;
                    }
                    return;
                }
                // While a column margin is dragged, only the fact is recorded; mouseReleased()
                // uses it to copy the width to other selected columns.
                if (trackingColumn > 0) {
                    colDragged = true;
                    return;
                }
                
                GridTableView tableView = (GridTableView) e.getSource();
                Point p = e.getPoint();
                int col = tableView.columnAtPoint(p), row = tableView.rowAtPoint(p);
                // get the real grid cell under the point of the container
                if (row >= 0 && col >= 0) {
                    col = col + tableView.getColumnOffset();
                    row = row + tableView.getRowOffset();
                } else {
                    // Outside the view, the point is resolved against the whole grid. Where that
                    // also fails, the last cell is kept, so dragging past the edge keeps the
                    // selection at the border.
                    Point gridPoint = SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), Grid.this);
                    row = row < 0 ? rowAtPoint(gridPoint) : row + tableView.getRowOffset();
                    col = col < 0 ? columnAtPoint(gridPoint) : col + tableView.getColumnOffset();
                    row = (row < 0) ? mCurRow : row;
                    col = (col < 0) ? mCurCol : col;
                }
                // A drag that started on a data cell never extends into header row or column 0,
                // which would select whole rows or columns.
                col = (mPressedCol > 0) ? Math.max(1, col) : col;
                row = (mPressedRow > 0) ? Math.max(1, row) : row;
                // In case we are dragging the mouse iunside the grid, the selection 
                // changes only, when entering a cell different to the currently selected cell
                if (row != mCurRow || col != mCurCol) {
                    changeSelection(row, col, false, true);
                    mCurRow = row;
                    mCurCol = col;
                }
            }
        }
        
        public void mouseMoved(MouseEvent e) {
            Point p = e.getPoint();
            GridTableView tableView = (GridTableView)e.getSource();
            int row = tableView.rowAtPoint(p) + tableView.getRowOffset();
            int col = tableView.columnAtPoint(p) + tableView.getColumnOffset();
            // No tips for the header row or outside the grid.
            if (col < 0 || row <= 0)
                return;
            if (row != mCurRow || col != mCurCol) {
                mCurRow = row;
                mCurCol = col;

                // get renderer
                GridCell renderer = getCellControl(row, col);
                // find out if it is necessary to show a cell tip.
                // create an renderer and read out the preferred size of this renderer.
                prepareRendererStyle(row, col, mRendererStyle);
                Component cellTipComp = renderer.getCellTipComponent(Grid.this, mRendererStyle, row, col);
                // A control without a tip component shows no tip.
                if (cellTipComp == null)
                    return;
                Component c = renderer.getGridCellRendererComponent(Grid.this, mRendererStyle,
                        false, false, false, row, col);
                //determine cell width of the column displayed
                int colWidth = 0; 
                // For a span, the available width is the sum of all its columns.
                CellInterval interval = getCoveredCellsRowCol(row, col);
                if (interval != null) {
                    for (int i = interval.mStartCol; i <= interval.mEndCol; i++) {
                        colWidth = colWidth + getColWidth(i);
                    }
                } else {
                    colWidth = getColWidth(col);
                }
                Dimension prefSize = c.getPreferredSize();
                int prefWidth = prefSize.width;
                // only display a tooltip for truncated text!
                if (prefWidth > colWidth) { 
                    Point loc = Grid.this.getLocationOnScreen();
                    // determine the cell rect size; the cell rect size 
                    // does not have to match the preferred size if a column span is defined 
                    Rectangle cBounds = getCellRect(row, col, true);
                    // derive the Dimensions of the toolTip
                    // from prefSize, but force y-size to cell rect size
                    prefSize.height = cBounds.height;
                    cellTipComp.setPreferredSize(prefSize);
                    // The popup is only created here; the timer shows it. mCellTipWindow is the
                    // window that holds the tip.
                    mCellTipPopup = mPopFactory.getPopup(null, cellTipComp, loc.x + cBounds.x, loc.y + cBounds.y);
                    // determine the tooltip window
                    mCellTipWindow = SwingUtilities.windowForComponent(cellTipComp);
                    // start the cell tooltip timer; if it is already running, then retrigger
                    if (mCellTipTimer.isRunning()) {
                        mCellTipTimer.restart();
                    } else if (!mCellTipActive) {                  
                        // start cell tooltip show mechanism
                        mCellTipTimer.start();
                    } else {
                        // start cell tooltip reshow mechanism                
                        mCellTipReshowTimer.start();
                    }                                                          
                } else {
                    // Content that fits cancels pending tips, and the next tip waits for the full
                    // initial delay again.
                    mCellTipTimer.stop();
                    mCellTipReshowTimer.stop();
                    mCellTipActive = false;                        
                }
            } 
        }

        // Forwards mouse events on the cell tip window to the grid view below it.
        class CellTipMouseAdapter extends MouseAdapter {
            /**
             * The tip window lies over the cell and receives the mouse input there. These handlers
             * pass it on to the view underneath, in grid coordinates. A press hides the window
             * first.
             */
            public void mousePressed(MouseEvent e) {
                mCellTipWindow.setVisible(false);
                dispatchUnder(e);                    
            }            
            public void mouseDragged(MouseEvent e) {
                dispatchUnder(e);                    
            }            
            public void mouseReleased(MouseEvent e) {
                // deactivate 
                mCellTipActive = false;
                // hide cell tooltip only, if it is visible
                hideCellTip();
                // dispatch the event to the component under cell tip    
                 dispatchUnder(e);                                                                        
            }
		void dispatchUnder(MouseEvent e) {
			Point p = e.getLocationOnScreen();
			SwingUtilities.convertPointFromScreen(p, Grid.this);
            GridTableView tableView = getViewAtPoint(p);
            // The event is rebuilt with the grid as source and grid coordinates, then converted
            // for the view below the point.
            MouseEvent me = new MouseEvent(Grid.this, e.getID(), e.getWhen(), 
                    e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());
			tableView.dispatchEvent(Utils.convertMouseEvent(Grid.this, me, tableView));
		}
        }

        void hideCellTip() {
            // Guarded by the visible flag, so calls while no tip is shown, such as from
            // ancestorRemoved(), do nothing.
            if (mCellTipVisible) {
                mCellTipWindow.removeMouseMotionListener(mCellTipMouseAdapter);
                mCellTipWindow.removeMouseListener(mCellTipMouseAdapter);
                mToolkit.removeAWTEventListener(this);
                mCellTipPopup.hide();
                mCellTipVisible = false;
            }
        }

        void showCellTip() {            
            mCellTipWindow.addMouseListener(mCellTipMouseAdapter);
            mCellTipWindow.addMouseMotionListener(mCellTipMouseAdapter);
            // The global motion listener is registered only while a tip is shown.
            // eventDispatched() uses it to hide the tip once the mouse leaves the tip window.
            mToolkit.addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
            mCellTipPopup.show();
            mCellTipActive = true;
            mCellTipVisible = true;
        }

        // used to determine, whether the mouse has moved outside the cell tip
        public void eventDispatched(AWTEvent event) {
            MouseEvent me = (MouseEvent) event;
            // Only plain moves count here; drags over the tip are forwarded by
            // CellTipMouseAdapter.
            if (me.getID() == MouseEvent.MOUSE_MOVED) {
                if (!mCellTipWindow.getBounds().contains(me.getLocationOnScreen())) {
                    hideCellTip();
                }
            }
        }        
    }

    /**
     * Gives back the cell control registered for the composed style of the given cell.
     * 
     * @param row row of the cell
     * @param column column of the cell
     * @return cell control
     */
    public AbstractGridCell getCellControl(int row, int column) {
        // The control is picked by the id in the composed style, so a cell, row, column, header or
        // standard style can choose it. An id with no registered control gives null.
        GridCellStyle style = new GridCellStyle();
        composeStyleRowCol(row, column, style);
        int id = style.getControl();
        return mIdCellControlMap.get(id);
    }

    /**
     * Prepare the cell editor for editing and perform corresponding initialization
     * of the Editor before it's returned to the table editor component
     */
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        boolean isSelected = isCellSelected(row, column);
        prepareEditorStyle(row, column, mEditorStyle);
        GridCell cell = (GridCell)editor;
        Component comp = cell.getGridCellEditorComponent(this, mEditorStyle, isSelected, row, column);
        return comp;
    }

    protected void prepareEditorStyle(int row, int column, GridCellStyle style) {
        composeStyleRowCol(row, column, style);
        if (mStyleFilter != null) {
            mStyleFilter.prepareGridStyle(row, column, style);
        }
    }

    /**
     * Prepare the cell renderer for rendering and perform corresponding initialization
     * of the Renderer before it's returned to the table renderer component
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        //Determine, if the cell is "current" -> must be painted focused
        boolean isSelected = isCellSelected(row, column);
        boolean isCurrent = isCurrentCell(row, column);
        // The current cell is always rendered as current, but it is drawn focused only while one
        // of the grid's views owns focus.
        boolean hasFocus = isCurrent && hasGridFocus();
            
        prepareRendererStyle(row, column, mRendererStyle);
        return ((GridCell) renderer).getGridCellRendererComponent(this, mRendererStyle, isSelected, hasFocus, isCurrent, row, column);
    }

    public boolean hasGridFocus() {
        return mRowHeaderTable.isFocusOwner() || mContentTable.isFocusOwner() ||
          mUpperLeftTable.isFocusOwner() || mColumnHeaderTable.isFocusOwner();
    }

    /**
     * mRendererStyle and mEditorStyle are shared objects refilled for each cell, so a result is
     * valid only until the next prepare call. The style filter runs after composition, so it sees
     * the final style and may still change it.
     */
    protected void prepareRendererStyle(int row, int column, GridCellStyle style) {
        composeStyleRowCol(row, column, style);
        if (mStyleFilter != null) {
            mStyleFilter.prepareGridStyle(row, column, style);
        }
    }

    /** Repaints the grid or resizes a row/col, depending in changed values in the model */
    public void gridChanged(GridModelEvent e) {
        // type 1: insert, -1: delete, 0: update; index -1: all rows/columns
        int type = e.getType();
        // An insert or delete with start row -1 concerns whole columns, and one with start column
        // -1 concerns whole rows. The all-(-1, -1) events from setModel() run both handlers.
        if (type == 1) {
            if (e.getStartRow() == -1) {
                tableColumnsInserted(e);
            }
            if (e.getStartCol() == -1) {
                tableRowsInserted(e);
            }
        } else if (type == -1) {
            if (e.getStartRow() == -1) {
                tableColumnsDeleted(e);
            }
            if (e.getStartCol() == -1) {
                tableRowsDeleted(e);
            }
        } else if (type == 0) {
            // Do a partial repaint for only the changed area.
            int startRow = e.getStartRow();
            int endRow = e.getEndRow();
            int startCol = e.getStartCol();
            int endCol = e.getEndCol();
            if (startRow == -1) {
                startRow = 0;
            }
            if (endRow == -1) {
                endRow = getRowCount();
            }
            if (startCol == -1) {
                startCol = 0;
            }
            if (endCol == -1) {
                endCol = mDataModel.getColumnCount() - 1;
            }
            // Bounds of -1 were widened to the whole range above. The first row's rectangles are
            // unioned across the changed columns, converted from model to view, and then joined
            // with the last row's rectangle to cover the rows in between.
            Rectangle rect = getCellRect(startRow, convertColumnIndexToView(startCol), true);
            for (int i = startCol + 1; i <= endCol; i++) {
                rect = rect.union(getCellRect(startRow, convertColumnIndexToView(i), true));
            }
            rect = rect.union(getCellRect(endRow, startCol, true));
            repaint(rect);
        }
    }

    private void tableColumnsInserted(GridModelEvent e) {

        int start = e.getStartCol();
        int end = e.getEndCol();

        if (start < 0) {
            start = 0;
        }
        if (end < 0) {
            end = mDataModel.getColumnCount() - 1;
        }

        // Adjust for inserted columns
        int length = end - start + 1;
        // Selection indices are shifted first, so existing selections stay on their columns.
        mSelectionModel.insertColIndexInterval(start, length, true);

        // In case of non-sequential column model we have to move the all following column model indices.
        int colCount = mColumnModel.getColumnCount();
        // Model indices are independent of view order, so every column whose model index is at or
        // past the insertion point is renumbered before the new columns are added. With 2 columns
        // inserted at 3, model index 4 becomes 6.
        for (int i = 0; i < colCount; i++) {
            GridColumn column = mColumnModel.getColumn(i);
            int modelIndex = column.getModelIndex();
            if (modelIndex >= start) {
                column.setModelIndex(modelIndex + length);
            }
        }
        // New columns take view positions start to start + length - 1, with model indices equal to
        // those positions.
        for (int i = 0; i < length; i++) {
            mColumnModel.addColumn(start + i ,new GridColumn(start + i));
        }
        // The field is changed directly, not through setCurrentCell(), so there is no repaint,
        // focus change or currentCellMoved event.
        if (mCurrentCellColIdx >= 0 && mCurrentCellColIdx >= start)
            mCurrentCellColIdx = mCurrentCellColIdx + length;

        if (hasSpans()) {
            updateColInsertIntervals(start, length);
        }
        resizeAndRepaint();
    }

    // Removes the deleted columns from the column model and adjusts selection, current cell and spans.
    private void tableColumnsDeleted(GridModelEvent e) {
        int start = e.getStartCol();
        int end = e.getEndCol();
        int curCol = getCurrentCellCol();
        if (start < 0)
            start = 0;
        if (end < 0)
            end = getColumnCount();

        int deletedCount = (end - start) + 1;
        // Adjust for deleted columns
        for (int i = start; i <= end; i++) {
            int idx = convertColumnIndexToView(i);
            mColumnModel.removeColumn(idx);
        }
        // Model indices after the deleted range move down with their data.
        for (int i = 0; i < mColumnModel.getColumnCount(); i++) {
            GridColumn column = mColumnModel.getColumn(i);
            if (column.getModelIndex() > end)
                column.setModelIndex(column.getModelIndex() - deletedCount);
        }
        mSelectionModel.removeColIndexInterval(start, end);
        // A current column after the deleted range moves left by the deleted count. One inside the
        // range moves to the column just before it. With columns 3..4 deleted, current column 6
        // becomes 4 and current column 4 becomes 2.
        if (curCol > end)
            setCurrentCellCol(curCol - deletedCount);
        else
            if (curCol >= start)
                setCurrentCellCol(start - 1);

        if (hasSpans()) {
            updateColumnRemoveIntervals(start, end);
        }
        resizeAndRepaint();
    }

    private void tableRowsInserted(GridModelEvent e) {
        // Adjust for inserted rows
        int start = e.getStartRow();
        int end = e.getEndRow();

        if (start < 0)
            start = 0;
        if (end < 0)
            end = getRowCount();

        int length = (end - start) + 1;
        mSelectionModel.insertRowIndexInterval(start, length, true);
        mRowModel.insertRows(start, length);
        // The current row keeps pointing at the same data: at or after start it moves down by
        // length, clamped to the last row. Rows 4..5 inserted with current row 6 gives 8.
        if (mCurrentCellRowIdx >= 0 && mCurrentCellRowIdx >= start)
            setCurrentCellRow((Math.min(getRowCount(), mCurrentCellRowIdx + length)));
        if (hasSpans()) {
            updateRowInsertIntervals(start, length);
        }
        resizeAndRepaint();
    }

    // Adjusts the row spans to deleted row intervals; spans reduced to a single cell are removed.
    private void updateRowRemoveIntervals(int start, int end) {
        // Spans to drop are collected first, because removing from mCoveredCellsList while the
        // for-each loop walks it would throw ConcurrentModificationException. Spans ending above
        // the deleted range are skipped. When the deleted rows start inside a span, its end
        // shrinks: span 2..8 loses rows 4..5 and becomes 2..6, or loses rows 6..9 and becomes
        // 2..5.
        ArrayList<CellInterval> toRemove = new ArrayList<CellInterval>();
        // We can not immediately remove the spans from the mCoveredCellsList,
        // so collect them first
        for (CellInterval interval : mCoveredCellsList) {
            if (start > interval.mEndRow)
                continue;
            // Case 1 and 2: Just move start and end down by deleted rows count
            if (end < interval.mStartRow) {
                // All deleted rows lie above the span, so both ends move up by the deleted count:
                // span 6..9 with rows 2..3 deleted becomes 4..7.
                interval.mStartRow = interval.mStartRow - ((end - start) + 1);
                interval.mEndRow = interval.mEndRow - ((end - start) + 1);
            } else if (start > interval.mStartRow) {
                // Case 3: start intersects the interval
                interval.mEndRow = (end < interval.mEndRow) ? ((interval.mEndRow - end) + start) - 1 : start - 1;
            } else {
                // Case 4: end intersects the interval
                interval.mStartRow = start;
                // The span starts inside the deleted range or right after its start. Its surviving
                // rows begin at start and its end drops by the deleted count: span 4..8 with rows
                // 3..5 deleted keeps rows 6..8, which become 3..5.
                interval.mEndRow = interval.mEndRow - ((end - start) + 1);
            }
            // A span shrunk to a single cell covers nothing and is dropped. Once the last real
            // span is gone, hasSpans() goes back to false.
            if (interval.getRowCount() == 1 && interval.getColCount() == 1) {
                toRemove.add(interval);
            }
        }
        if (toRemove.size() > 0) {
            mCoveredCellsList.removeAll(toRemove);
        }
    }

    /**
     * Column counterpart of updateRowRemoveIntervals() with the same four cases. Span columns 2..8
     * losing columns 4..5 become 2..6, and losing 6..9 become 2..5. Span 6..9 with columns 2..3
     * deleted before it becomes 4..7.
     */
    private void updateColumnRemoveIntervals(int start, int end) {
        ArrayList<CellInterval> toRemove = new ArrayList<CellInterval>();
        for (CellInterval interval : mCoveredCellsList) {
            if (start > interval.mEndCol) {
                continue;
            }
            // Case 1 and 2: Just move start and end down by deleted columns count
            if (end < interval.mStartCol) {
                interval.mStartCol = interval.mStartCol - ((end - start) + 1);
                interval.mEndCol = interval.mEndCol - ((end - start) + 1);
            } else if (start > interval.mStartCol) {
                // Case 3: start intersects the interval
                interval.mEndCol = (end < interval.mEndCol) ? ((interval.mEndCol - end) + start) - 1 : start - 1;
            } else {
                // Case 4: end intersects the interval
                interval.mStartCol = start;
                interval.mEndCol = interval.mEndCol - ((end - start) + 1);
            }
            if (interval.getRowCount() == 1 && interval.getColCount() == 1) {
                toRemove.add(interval);
            }
        }
        if (toRemove.size() > 0) {
            mCoveredCellsList.removeAll(toRemove);
        }
    }

    /**
     * Rows inserted at or above a span's first row push the whole span down. Rows inserted after
     * its first row, up to its last, stretch it. Rows below leave it alone. For span 3..5,
     * inserting 2 rows at 3 gives 5..7, and inserting 2 rows at 4 gives 3..7.
     */
    private void updateRowInsertIntervals(int start, int length) {
        for (CellInterval interval : mCoveredCellsList) {
            if (start <= interval.mStartRow) {
                interval.mStartRow += length;
                interval.mEndRow += length;
            } else if (start <= interval.mEndRow) {
                interval.mEndRow += length;
            }
        }
    }

    /**
     * Column counterpart of updateRowInsertIntervals(). For span columns 3..5, inserting 2 columns
     * at 3 gives 5..7, and inserting 2 at 4 gives 3..7.
     */
    private void updateColInsertIntervals(int start, int length) {
        for (CellInterval interval : mCoveredCellsList) {
            if (start <= interval.mStartCol) {
                interval.mStartCol += length;
                interval.mEndCol += length;
            } else if (start <= interval.mEndCol) {
                interval.mEndCol += length;
            }
        }
    }

    private void tableRowsDeleted(GridModelEvent e) {
        int start = e.getStartRow();
        int end = e.getEndRow();
        int curRow = getCurrentCellRow();
        if (start < 0)
            start = 0;
        if (end < 0)
            end = getRowCount();

        int deletedCount = (end - start) + 1;
        // Adjust for deleted rows

        mSelectionModel.removeRowIndexInterval(start, end);
        mRowModel.removeRows(start, deletedCount);

        // A current row after the range moves up by the deleted count. One inside the range goes
        // to the first row after the deletion, clamped to the new last row, or to -1 when no data
        // rows remain. Deleting rows 4..6 of 10 turns current row 8 into 5 and current row 5 into
        // 4; deleting 8..10 with current row 9 gives 7.
        if (curRow > end)
            setCurrentCellRow(curRow - deletedCount);
        else
            if (curRow >= start) {
                int rowCount = getRowCount();
                setCurrentCellRow((rowCount == 0) ? -1 : (start > rowCount) ? rowCount : start);
            }
        if (hasSpans()) {
            updateRowRemoveIntervals(start, end);
        }
        resizeAndRepaint();
    }

    /** Handles a key press; not handled by default. */
    protected boolean processKeyPress(KeyEvent e) {
        return false;
    }

    /** Row/Column header change listener in order to synchronize the row header scroll
    position with the content scroll position */
    class GridHeaderChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            JViewport viewport = getViewport();
            JViewport rowHead = getRowHeader();
            JViewport colHead = getColumnHeader();
            // The main viewport takes the header's position on one axis and keeps its own position
            // on the other.
            if (rowHead == e.getSource()) {
                // scroll row header table
                Point p = viewport.getViewPosition();
                p.y = rowHead.getViewPosition().y;
                viewport.setViewPosition(p);
            } else
                if (colHead == e.getSource()) {
                    // scroll column header table
                    Point p = viewport.getViewPosition();
                    p.x = colHead.getViewPosition().x;
                    viewport.setViewPosition(p);
                }
        }
    }

    /** Transfer handler for all grid table views. */
    class GridTableViewTransferHandler extends TransferHandler {
        /**
         * Every method forwards to the handler set on the grid itself, with the grid as component.
         * Without one, imports and exports are refused and no source actions are offered.
         */
        private Grid mGrid;

        public GridTableViewTransferHandler(Grid grid) {
            mGrid = grid;
        }

        public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                return gridTH.canImport(mGrid, transferFlavors);
            } else {
                return false;
            }
        }

        public void exportAsDrag(JComponent comp, InputEvent e, int action) {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                if (e instanceof MouseEvent) {
                    // Drag gestures are converted to grid coordinates because the grid becomes the
                    // drag source.
                    e = SwingUtilities.convertMouseEvent(comp, (MouseEvent)e, mGrid);
                }
                gridTH.exportAsDrag(mGrid, e, action);
            }
        }

        public void exportToClipboard(JComponent comp, Clipboard clip, int action) throws IllegalStateException {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                gridTH.exportToClipboard(mGrid, clip, action);
            }
        }

        public int getSourceActions(JComponent c) {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                return gridTH.getSourceActions(mGrid);
            } else {
                return 0;
            }
        }

        public Icon getVisualRepresentation(Transferable t) {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                return gridTH.getVisualRepresentation(t);
            } else {
                return null;
            }
        }

        public boolean importData(JComponent comp, Transferable t) {
            TransferHandler gridTH = mGrid.getTransferHandler();
            if (gridTH != null) {
                return gridTH.importData(mGrid, t);
            } else {
                return false;
            }
        }
    }

    protected JViewport createViewport() {
        return new GridViewport();
    }

    /**
     * Viewport that snaps the content to whole columns and rows, so the first scrollable column
     * and row normally start at the left and top edges.
     */
    class GridViewport extends JViewport {
        // Last seen views adjusted x and y value
        private int mOldAdjCol;      
        private int mOldAdjRow;
        
        public void setViewPosition(Point p) {
            // JScrollPane creates every viewport through createViewport(), so the row and column
            // header viewports are GridViewports too. Only the main viewport snaps.
            if (this == getViewport()) {
                //Let the viewport scroll in col/row boundaries
                int col = mContentTable.columnAtPoint(p);                
                // Positions are measured from the first scrollable column, grid column
                // m_nFrozenCols + 1, because the content table starts there. A content column
                // index c therefore maps to grid column c + m_nFrozenCols + 1.
                int adjCol = mColumnModel.getColumnPosition(col + m_nFrozenCols + 1) - mColumnModel.getColumnPosition(m_nFrozenCols + 1);
                //Special handling for very wide columns
                if (mColumnModel.getColumn(col + m_nFrozenCols + 1).getWidth() < getVisibleRect().width) {
                    p.x = adjCol;
                }
                int row = mContentTable.rowAtPoint(p);
                // Rows always snap. With one frozen row and rows 16 pixels high, a request at y =
                // 40 hits content row 2, grid row 4. It snaps to getRowPosition(4) -
                // getRowPosition(2), which is 32.
                int adjRow = mRowModel.getRowPosition(row + m_nFrozenRows + 1) - mRowModel.getRowPosition(m_nFrozenRows + 1);
                p.y = adjRow;
                // Spans that start in the frozen columns and reach into the scrolling ones are
                // drawn partly by two views. After a horizontal snap, the visible ones are
                // repainted so both parts match. mOldAdjCol holds the last snapped x, so purely
                // vertical scrolls skip this.
                if (m_nFrozenCols > 0 && adjCol != mOldAdjCol && hasSpans()) { //Scrolled horizontally
                     int startRow = getFirstVisibleRow();
                     int endRow = getLastVisibleRow();
                     for (CellInterval interval : mCoveredCellsList) {
                         if (interval.getStartColumn() <= m_nFrozenCols && interval.getEndColumn() > m_nFrozenCols) {
                             //Covered cell, check if in the view area
                             if (interval.getEndRow() > startRow && interval.getStartRow() < endRow) {
                                 repaint(getCellRect(interval.getStartRow(), interval.getStartColumn(), true));
                             }
                         }
                     }
                }
                mOldAdjCol = adjCol;
                mOldAdjRow = adjRow;
            }
            super.setViewPosition(p);
        }
    }

    class GridScrollBarChangeListener implements ChangeListener {
        private boolean mIsHorizontal;

        public GridScrollBarChangeListener(int type) {
            // Adjustable.HORIZONTAL is 0, which the constructor passes for the horizontal bar. Any
            // other type means vertical.
            mIsHorizontal = (type == Adjustable.HORIZONTAL);
        }

        public void stateChanged(ChangeEvent e) {
            JScrollBar sb;
            sb = (mIsHorizontal) ? getHorizontalScrollBar() : getVerticalScrollBar();
            // Snapping waits until the thumb is released; while it is dragged, the value stays
            // free. Setting the snapped value fires this listener again, but the value then
            // already sits on a boundary and does not change.
            int value = sb.getValue();
            // Snap the scroll bar value to row/column boundaries
            if (sb.getValueIsAdjusting() == true) {
                return;
            }
            if (!mIsHorizontal) {
                int row = mContentTable.rowAtPoint(new Point(0, value));
                sb.setValue(mRowModel.getRowPosition(row + m_nFrozenRows + 1) - mRowModel.getRowPosition(m_nFrozenRows + 1));
            } else {
                int column = mContentTable.columnAtPoint(new Point(value, 0));
                int adjCol = mColumnModel.getColumnPosition(column + m_nFrozenCols + 1) - mColumnModel.getColumnPosition(m_nFrozenCols + 1);
                //Special handling for very wide columns
                if (mColumnModel.getColumn(column + m_nFrozenCols + 1).getWidth() < mContentTable.getVisibleRect().width) {
                    sb.setValue(adjCol);
                }
            }
        }
    }

    protected void resizeAndRepaint() {
        mUpperLeftTable.revalidate();
        mColumnHeaderTable.revalidate();
        mRowHeaderTable.revalidate();
        mContentTable.revalidate();

        mUpperLeftTable.repaint();
        mColumnHeaderTable.repaint();
        mRowHeaderTable.repaint();
        mContentTable.repaint();
    }

    public void columnAdded(GridColumnModelEvent e) {
        // Column indices shift when columns are added, so an open editor is removed.
        if (isEditing()) {
            removeEditor();
        }
    }

    public void columnMarginChanged(GridColumnModelEvent e) {
        GridColumn resizingColumn = getResizingColumn();
        if (resizingColumn != null) {
            // Need to do this here, before the parent's
            // layout manager calls getPreferredSize().
            resizingColumn.setPreferredWidth(resizingColumn.getWidth());
        }
        // isAdjusting is true while a user resize drag is in progress.
        fireColumnWidthChanged(e.getStartIndex(), (getResizingColumn() != null));
        resizeAndRepaint();
    }

    /** According to the new selection model logic, the selections are moved with the moved cols. */
    public void columnsMoved(int from, int to, int dest) {
        if (isEditing()) {
            removeEditor();
        }

        // Update the selection according to the new position
        // Information for the new selection
        int length = to - from + 1;
        // Selections travel with the moved columns. The selected rows of each moved column are
        // saved, and the column indices are removed and reinserted at dest. Whatever is selected
        // in the target block is then cleared and the saved rows are reapplied. All of this runs
        // in one adjusting phase, so listeners see a single change.
        int[][] mSel = new int[length][];
        // Collect the old selection
        for (int i = from; i <= to; i++) {
            mSel[i - from] = mSelectionModel.getSelectedRowsInColumn(i);
        }
        mSelectionModel.setValueIsAdjusting(true);
        mSelectionModel.removeColIndexInterval(from, to);
        mSelectionModel.insertColIndexInterval(dest, length, true);
        // Delete current selection
        mSelectionModel.removeSelectionInterval(mSelectionModel.getMinSelectionRowIndex(), dest, mSelectionModel.getMaxSelectionRowIndex(), dest
                + length - 1);

        // Apply the old selection to the new position
        for (int i = 0; i < length; i++) {
            for (int k : mSel[i]) {
                mSelectionModel.addSelectionInterval(k, dest + i, k, dest + i);
            }
        }
        mSelectionModel.setValueIsAdjusting(false);
        int curCol = getCurrentCellCol();
        // The current column follows the block: columns 2..4 moved to 7 with current column 3
        // gives 8.
        if (from <= curCol && curCol <= to) {
            setCurrentCellCol(dest + (curCol - from));
        }

        fireColumnMoved(from, to, dest);
        resizeAndRepaint();
    }

    public void setDefaultCursor(Cursor cursor) {
        mDefaultCursor = cursor;
    }

    public Cursor getDefaultCursor() {
        return mDefaultCursor;
    }

    public Cursor getCursor(MouseEvent e) {
        // Resizing takes precedence over moving, and moving over the default cursor.
        if (isMouseOverColumnHeaderMargin() || getResizingColumn() != null) {
            return mResizeCursor;
        }
        if (getColumnDragPosition() >= 0 || getRowDragPosition() >= 0) {
            return mMoveCursor;
        } else {
            return mDefaultCursor;
        }
    }

    public void columnRemoved(GridColumnModelEvent e) {
        if (isEditing()) {
            removeEditor();
        }
        resizeAndRepaint();
    }

    public void setMouseOverColumnHeaderMargin(boolean value) {
        mMouseOverColumnHeaderMargin = value;
    }

    public boolean isMouseOverColumnHeaderMargin() {
        return mMouseOverColumnHeaderMargin;
    }

    // Set column width to the in the model configured value. 
    public void doLayout() {
        // Widths are set from preferred widths before the scroll pane lays out the views, so the
        // views size to the current widths.
        layoutGrid();
        super.doLayout();
    }

    // Resets the column widths to their preferred widths. While resizing is ongoing, this is skipped.
    public void layoutGrid() {
        GridColumn col;
        if (getResizingColumn() == null) {
            int cc = getColumnCount();
            for (int i = 0; i <= cc; i++) {
                col = mColumnModel.getColumn(i);
                col.setWidth(col.getPrefWidth());
            }
        }
    }
   
    /** The listener to notify the table view being initialized */
    class GridComponentListener extends ComponentAdapter {
        /**
         * Every resize to a positive size calls viewInitialized(), not only the first one.
         * scrollToCell() clears a stored request once it has run, so the request is not repeated.
         */
        public void componentResized(ComponentEvent e) {
            int width = e.getComponent().getWidth();
            int height = e.getComponent().getHeight();
            if (width > 0 && height > 0) {
                viewInitialized();
            }          
        }        
    }

    class GridAncestorListener implements AncestorListener {
        public void ancestorAdded(AncestorEvent event) {
        }
        public void ancestorMoved(AncestorEvent event) {
        }
        // Cancel active cell tip because visibility of the table changed
        public void ancestorRemoved(AncestorEvent event) {
            mMouseHandler.hideCellTip();
        }
        
    }
    
    /**Interface for filtering DND mouse events to attached to the grid 
    {@link Grid#setDNDSelectionFilter(DNDSelectionFilter)}
*/    public interface DNDSelectionFilter {
        boolean isDNDPossible(MouseEvent e);
    }
    
    /**Undo handling for cell style modifications. */
    class CellStyleUndoableEdit extends AbstractUndoableEdit {
        /**
         * Row and column are model indices, as posted by setStyleRange(), so undo reaches the same
         * data even if columns were moved in between.
         */
        private GridCellStyle mOldStyle;
        private GridCellStyle mNewStyle;
        private int mRow;
        private int mCol;

        public CellStyleUndoableEdit(int row, int col, GridCellStyle newStyle, GridCellStyle oldStyle) {
            super();
            mOldStyle = oldStyle;
            mNewStyle = newStyle;
            mRow = row;
            mCol = col;
        }

        public void undo() throws CannotUndoException {
            super.undo();
            mDataModel.setStyleAt(mOldStyle, mRow, mCol);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mDataModel.setStyleAt(mNewStyle, mRow, mCol);
        }
    }
    
    /** Undo handling for column width modifications. */
    class ColumnWidthUndoableEdit extends AbstractUndoableEdit {
        /**
         * Restores preferred widths; layoutGrid() copies them into the actual widths on the next
         * layout.
         */
        private GridColumn mCol;
        private int mOldWidth;
        private int mNewWidth;

        public ColumnWidthUndoableEdit(GridColumn col, int oldWidth, int newWidth) {
            super();
            mCol = col;
            mOldWidth = oldWidth;
            mNewWidth = newWidth;
        }

        public void undo() throws CannotUndoException {
            super.undo();
            mCol.setPreferredWidth(mOldWidth);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mCol.setPreferredWidth(mNewWidth);
        }
    }
    
    /** Undo handling when rows have been inserted. */
    class InsertRowsUndoableEdit extends AbstractUndoableEdit {
        /**
         * Undo removes the inserted rows. Redo inserts the same number of empty rows, sized by the
         * model's column count at that time.
         */
        private int mRow;
        private int mCount;

        public InsertRowsUndoableEdit(int row, int count) {
            super();
            mRow = row;
            mCount = count;
        }

        public void undo() throws CannotUndoException {
            super.undo();
            mDataModel.removeRows(mRow, mCount);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mDataModel.insertRows(mRow, new GridCellStyle[mCount], new GridCellStyle[mCount * mDataModel.getColumnCount()]);
        }
    }
    
    /** Undo handling when rows have been deleted. */
    class RemoveRowsUndoableEdit extends AbstractUndoableEdit {
        /**
         * Keeps the removed base row styles and cell styles. Undo reinserts them at mRow; redo
         * removes the same number of rows again.
         */
        private int mRow;
        private int mCount;
        private GridCellStyle[] mCellData;
        private GridCellStyle[] mBaseRowData;

        public RemoveRowsUndoableEdit(int row, GridCellStyle[] baseRowData, GridCellStyle[] cellData) {
            super();
            mCellData = cellData;
            mRow = row;
            mBaseRowData = baseRowData;
            // one base row style per removed row
            mCount = (baseRowData != null) ? baseRowData.length : 0;
        }

        public void undo() throws CannotUndoException {
            super.undo();
            mDataModel.insertRows(mRow, mBaseRowData, mCellData);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mDataModel.removeRows(mRow, mCount);
        }
    }
    
    /** Undo handling when moving a column */
    class MoveColumnsUndoableEdit extends AbstractUndoableEdit {
        private int mFrom;
        private int mTo;
        private int mDestination;

        public MoveColumnsUndoableEdit(int from, int to, int destination) {
            super();
            mFrom = from;
            mTo = to;
            mDestination = destination;
        }

        public void undo() throws CannotUndoException {
            super.undo();
            // Undo treats the moved block as starting at mDestination with its original width and
            // moves it back to mFrom. For columns 2..3 moved to 6, it moves 6..7 to 2.
            mColumnModel.moveColumns(mDestination, mDestination + mTo - mFrom, mFrom);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mColumnModel.moveColumns(mFrom, mTo, mDestination);
        }
    }
        
    /** Predefined span area within the grid. */
    public static class CellInterval {
        int mStartRow;
        int mEndRow;
        int mStartCol;
        int mEndCol;


        public CellInterval(int row1, int col1, int row2, int col2) {
            // Corners are normalized: (5, 4, 2, 1) gives rows 2..5 and columns 1..4.
            mStartRow = Math.min(row1, row2);
            mStartCol = Math.min(col1, col2);
            mEndRow = Math.max(row1, row2);
            mEndCol = Math.max(col1, col2);
        }

        public int getStartRow() {
            return mStartRow;
        }

        public int getStartColumn() {
            return mStartCol;
        }

        public int getEndRow() {
            return mEndRow;
        }

        public int getEndColumn() {
            return mEndCol;
        }

        /**
         * Bounds are inclusive on all sides.
         */
        public boolean contains(int row, int col) {
           return mStartRow <= row && mEndRow >= row && mStartCol <= col && mEndCol >= col;
        }
        
        public boolean isOrigin(int row, int col) {
            return mStartRow == row && mStartCol == col;
        }

        public int getColCount() {
            // Inclusive count: columns 1..4 give 4.
            return mEndCol - mStartCol + 1; 
        }
        public int getRowCount() {
            return mEndRow - mStartRow + 1;
        }
        
        public boolean intersects(int startRow, int startCol, int endRow, int endCol) {
            return mEndRow >= startRow && mStartRow <= endRow && mEndCol >= startCol && mStartCol <= endCol;
        }
    }
}
