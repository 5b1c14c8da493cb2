package com.sap.platin.base.control.grid;

import java.awt.AWTEvent;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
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

/**
 * Implements a Grid control that displays a table of cell styles provided by a {@link GridModel}.
 * The grid is built from four table views (upper left corner, column header, row header and content),
 * which allows frozen rows and columns. It supports spanned cells, copy/paste, drag and drop
 * and undo of cell modifications.
 * Cell controls ({@link AbstractGridCell}) are registered by id and looked up through the cell style.
 * @see GridModel
 * @see GridCell
 * @see AbstractGridCell
 */
public class Grid extends JScrollPane implements GridColumnModelListener, GridSelectionListener, GridCellEditorListener, GridModelListener {

    private GridTableView mRowHeaderTable;
    private GridTableView mContentTable;
    private GridTableView mUpperLeftTable;
    private GridTableView mColumnHeaderTable;

    /** Number of columns that can not be scrolled */
    int m_nFrozenCols = -1;
    /** Number of rows that can not be scrolled */
    int m_nFrozenRows = -1;

    /** Number of columns for the row header */
    protected int mRowHeaderCols = 0;
    /** Number of column header rows */
    protected int mColHeaderRows = 0;
    
    private DNDSelectionFilter mDNDSelectionFilter;

    /** The selection model for rows and columns */
    protected GridSelectionModel mSelectionModel;

    /** The row model that holds individual row heights. */
    protected GridRowModel mRowModel;

    /** The column model describes grid columns */
    protected GridColumnModel mColumnModel;

    /** If there is a column resizing in progress, a reference to this column is returned */
    private GridColumn mResizingColumn;
    /** Index of column that is currently dragged */
    private int mColumnDragPosition = -1;
    /** Column index where the dragged column will be dropped */
    private int mColumnDropPosition = -1;
    /** Index of row that is currently dragged */
    private int mRowDragPosition = -1;
    /** Row index where the dragged row will be dropped */
    private int mRowDropPosition = -1;
    /** Signals column reordering drag and drop mode */
    private boolean mIsColReorderAllowed = true;
    /** Signals row reordering drag and drop mode */
    private boolean mIsRowReorderAllowed = true;
    /** Provides capabilities to switch back to mouse handling in grid */
    GridMouseFilter mGridMouseFilter;
    /** The data model */
    protected GridModel mDataModel;
    private boolean rowSelectionAdjusting;
    /** The style filter. */
    private GridStyleFilter mStyleFilter;
    /** A map from registered Control IDs to cell controls. */
    protected HashMap<Integer, AbstractGridCell> mIdCellControlMap;
    private GridCellStyle mEditorStyle = new GridCellStyle();
    private GridCellStyle mRendererStyle = new GridCellStyle();

    /** The style for the column header */
    protected GridCellStyle mColHeaderStyle = new GridCellStyle();
    /** The style for the row headers. It can be specified specifically. */
    protected GridCellStyle mRowHeaderStyle = new GridCellStyle();
    /** The standard style. It can be specified specifically. */
    protected GridCellStyle mStandardStyle = new GridCellStyle();

    /** Maps tables to list of {@link SpanCellInterval}s. */
    private HashMap<GridTableView, ArrayList<SpanCellInterval>> mSpanIntervalsMap;

    private boolean mIsRowSelectionAllowed = true;
    private boolean mIsColSelectionAllowed = true;
    private boolean mIsCellSelectionAllowed = true;
    private boolean mAutoCreateColumnsFromModel = true;
    private boolean mIsReadonly;
    private Color  mFocusBackground;
    private int mCurrentCellRowIdx = -1,
    mCurrentCellColIdx = -1;
    private Cursor mDefaultCursor;
    
    /** True if mouse is over column header margin area */
    private boolean mMouseOverColumnHeaderMargin;

    private HashMap<Integer, Integer> mHiddenRows;
    private HashMap<Integer, Integer> mHiddenCols;
    int mPendingScrollRow;
    int mPendingScrollCol;
    boolean mAlignColumns;
    boolean mViewIsValid;
    GridMouseHandler mMouseHandler;

    /** Row number where the dragged data could be dropped */
    int mDropRow = -1;
    /** Column number where the dragged data could be dropped */
    int mDropCol = -1;
    private int mUndoDisabled;

    /** Undoable edit support */
    protected UndoableEditSupport mUndoSupport;
    
    private static final long serialVersionUID = -3973997358919204012l;

    /** 
     * Default constructor.
     */
    public Grid() {
        // The arguments are row offset, column offset, row span and column span, where -1 means
        // all remaining. setFrozenCols and setFrozenRows below overwrite the offsets and spans, so
        // the four views end up as the quadrants around the frozen rows and columns.
        mContentTable = createGridTableView(this, 0, 0, -1, -1);
        mRowHeaderTable = createGridTableView(this, 0, 0, -1, 0);
        mUpperLeftTable = createGridTableView(this, 0, 0, 0, 0);
        mColumnHeaderTable = createGridTableView(this, 0, 0, 0, -1);


        // The column, row and selection models must exist before setModel. Its insertion event
        // adds columns to the column model, rows to the row model and index intervals to the
        // selection model.
        setColumnModel(createDefaultColumnModel());
        setRowModel(createDefaultRowModel());

        setSelectionModel(createDefaultSelectionModel());
        // The default 1 x 1 model creates only column 0 and row 0, the headers. getRowCount() and
        // getColumnCount() therefore both return 0, and the grid has no body cells yet.
        setModel(createDefaultModel(1, 1));
        
        mIdCellControlMap = new HashMap<Integer, AbstractGridCell>();
        // One handler serves all four views. It adds each view's row and column offset to reach
        // grid coordinates.
        mMouseHandler = new GridMouseHandler();

        mContentTable.addMouseListener(mMouseHandler);
        mRowHeaderTable.addMouseListener(mMouseHandler);

        mContentTable.addMouseMotionListener(mMouseHandler);
        mRowHeaderTable.addMouseMotionListener(mMouseHandler);

        mUpperLeftTable.addMouseListener(mMouseHandler);
        mUpperLeftTable.addMouseMotionListener(mMouseHandler);
        mColumnHeaderTable.addMouseListener(mMouseHandler);
        mColumnHeaderTable.addMouseMotionListener(mMouseHandler);

        // All views share this handler, so every transfer is routed to the Grid's own
        // TransferHandler.
        GridTableViewTransferHandler transferHandler = new GridTableViewTransferHandler(this);
        mContentTable.setTransferHandler(transferHandler);
        mRowHeaderTable.setTransferHandler(transferHandler);
        mColumnHeaderTable.setTransferHandler(transferHandler);
        mUpperLeftTable.setTransferHandler(transferHandler);

        setViewportView(mContentTable);
        setRowHeaderView(mRowHeaderTable);
        setColumnHeaderView(mColumnHeaderTable);
        setCorner(UPPER_LEFT_CORNER, mUpperLeftTable);

        GridHeaderChangeListener hcl = new GridHeaderChangeListener();
        getRowHeader().addChangeListener(hcl);
        getColumnHeader().addChangeListener(hcl);

        // The frozen counts start at -1, so these two calls always pass the change check and set
        // up the split. With 0 frozen, the row header and upper-left views show only column 0, the
        // upper-left and column header views only row 0, and the content view starts at row 1,
        // column 1.
        setFrozenCols(0); // after the table views were created!
        setFrozenRows(0);
        setDisplayHorzLines(true);
        setDisplayVertLines(true);
        setRowHeight(16);

        // getCursor(MouseEvent) falls back to this cursor when no column is being resized or
        // dragged.
        setDefaultCursor(this.getCursor());

        addComponentListener(new GridComponentListener());
        addAncestorListener(new GridAncestorListener());

        // -1 means no pending scroll. scrollToCell stores its target here while the grid is not
        // displayable.
        mPendingScrollCol = -1;
        mPendingScrollRow = -1;

        // These listeners snap the scroll position to row and column boundaries once the user
        // releases a scroll bar.
        getVerticalScrollBar().getModel().addChangeListener(new GridScrollBarChangeListener(JScrollBar.VERTICAL));
        getHorizontalScrollBar().getModel().addChangeListener(new GridScrollBarChangeListener(JScrollBar.HORIZONTAL));

        updateUI();
        
        // prepare undo manager
        mUndoSupport = new UndoableEditSupport(this);
        
        // If the custom cursor cannot be created, the exception is printed and the predefined move
        // cursor stays in use. The field is static, so every new Grid assigns it again.
        try {
            mMoveCursor = Cursor.getSystemCustomCursor("MoveDrop.32x32");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** Adds a listener that handles undo operations.
     * @param l the {@link UndoableEditListener}
     * @see javax.swing.event.UndoableEditListener 
     */
    public void addUndoableEditListener(UndoableEditListener l) {
        mUndoSupport.addUndoableEditListener(l);
    }
    
    /** Removes the listener for undo/redo operations.
     * @param l the {@link UndoableEditListener}
     */
    public void removeUndoableEditListener(UndoableEditListener l) {
        mUndoSupport.removeUndoableEditListener(l);
    }
    
    /**
     * Factory method to create sub views
     * @param parentView the grid owning the view
     * @param rowOffset the first grid row shown by the view
     * @param colOffset the first grid column shown by the view
     * @param rowSpan the number of rows shown by the view, -1 for all remaining
     * @param colSpan the number of columns shown by the view, -1 for all remaining
     * @return the new view
     */
    protected GridTableView createGridTableView(Grid parentView, int rowOffset, int colOffset, int rowSpan, int colSpan) {
        return new GridTableView(parentView, rowOffset, colOffset, rowSpan, colSpan);
    }

    /**
     * Creates default columns for the grid.
     * @see GridColumnModel
     */
    protected GridColumnModel createDefaultColumnModel() {
        return new DefaultGridColumnModel();
    }

    /**
     * Creates default rows for the grid.
     * @see DefaultGridRowModel
     */
    protected GridRowModel createDefaultRowModel() {
        return new DefaultGridRowModel();
    }

    /**
     * Creates a default data model for the grid.
     * @param initRowCount The number of rows the model is initially constructed with.
     * @param initColCount The number of columns the model is initially constructed with.
     * @see GridModel
     */
    protected GridModel createDefaultModel(int initRowCount, int initColCount) {
        return new DefaultGridModel(initRowCount, initColCount);
    }

    /**
     * Creates the default selection model for this grid.
     * @see DefaultGridSelectionModel
     */
    protected GridSelectionModel createDefaultSelectionModel() {
        return new DefaultGridSelectionModel();
    }

    /**
     * Returns selection model.
     * @see GridSelectionModel
     */
    public GridSelectionModel getSelectionModel() {
        return mSelectionModel;
    }
    
    /** 
     * Sets the selection model. This method sets up the model listener
     * notifies all listeners.
     * @param selectionModel the new selection model
     * @see GridSelectionEvent
     * @see GridSelectionListener
     */
    @SuppressWarnings("deprecation")
    public void setSelectionModel(GridSelectionModel selectionModel) {
        if (selectionModel == null) {
            throw new IllegalArgumentException("Cannot set a null SelectionModel");
        }

        GridSelectionModel oldModel = mSelectionModel;

        if (selectionModel != oldModel) {
            if (oldModel != null) {
                oldModel.removeGridSelectionListener(this);
            }

            mSelectionModel = selectionModel;
            // The old model's listener is removed first, so events arrive only from the current
            // model.
            mSelectionModel.addGridSelecitonListener(this);

            firePropertyChange("selectionModel", oldModel, selectionModel);

            this.repaint();
        }
    }

    /**
     * Gets the data model for this grid.
     * @see GridModel
     */
    public GridModel getModel() {
        return mDataModel;
    }

    /**
     * Sets the data model for this grid to <code>dataModel</code> and registers
     * with it for listener notifications from the new data model.
     *
     * @param   dataModel		the new data source for this grid
     * @exception IllegalArgumentException      if <code>dataModel</code> is <code>null</code>
     * @see GridModel
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public void setModel(GridModel dataModel) {
        if (dataModel == null) {
            throw new IllegalArgumentException("Cannot set a null TableModel");
        }

        if (mDataModel != dataModel) {
            GridModel old = mDataModel;

            if (old != null) {
                old.removeGridModelListener(this);

                // The deletion event for the whole old model is handled while mDataModel still
                // refers to the old model. The row and column counts inside the handlers therefore
                // measure what is being removed.
                gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, -1));
            }

            mDataModel = dataModel;
            dataModel.addGridModelListener(this);

            // This insertion event for the whole new model rebuilds columns, row sizes and
            // selection indexes.
            gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, 1));
            firePropertyChange("model", old, dataModel);
        }
    }

    /** Gets the column model.
     * @see GridColumnModel
     */
    public GridColumnModel getColumnModel() {
        return mColumnModel;
    }

    /** 
     * Sets the column model for this grid to <code>columnModel</code> and registers
     * for listener notifications from the new column model.
     * @param   columnModel column model for the grid
     * @exception IllegalArgumentException     if <code>columnModel</code> is <code>null</code>
     */
    @SuppressWarnings("deprecation")
    public void setColumnModel(GridColumnModel columnModel) {
        if (columnModel == null) {
            throw new IllegalArgumentException("Cannot set a null ColumnModel");
        }

        GridColumnModel old = mColumnModel;

        if (columnModel != old) {
            // The listener moves from the old column model to the new one, so only the current
            // model's events reach the grid.
            if (old != null) {
                old.removeColumnModelListener(this);
            }

            mColumnModel = columnModel;
            columnModel.addColumnModelListener(this);
            resizeAndRepaint();
        }
    }

    /**
     * Sets the column that is currently being resized
     * @param resizingColumn the column being resized, or <code>null</code>
     * @see GridColumn
     */
    public void setResizingColumn(GridColumn resizingColumn) {
        this.mResizingColumn = resizingColumn;
    }

    /**
     * Gets the column that is currently being resized
     * @see GridColumn
     */
    public GridColumn getResizingColumn() {
        return mResizingColumn;
    }

    /**
     * Sets the column that is currently being dragged to a different position
     * @param draggedColumn index of the dragged column
     * @see GridColumn
     */
    public void setColumnDragPosition(int draggedColumn) {
        this.mColumnDragPosition = draggedColumn;
    }

    /**
     * Gets the column that is currently being dragged
     * @see GridColumn
     */
    public int getColumnDragPosition() {
        return mColumnDragPosition;
    }

    /**
     * Sets the row that is currently being dragged
     * @param dragRow index of the dragged row
     */
    public void setRowDragPosition(int dragRow) {
        this.mRowDragPosition = dragRow;
    }

    /**
     * Gets the row that is currently being dragged
     */
    public int getRowDragPosition() {
        return mRowDragPosition;
    }

    /** 
     * Indicates the row that this is dropped
     * With that, the drag and drop facility of the grid can visually indicate 
     * the row the mouse is over.
     * @param dropRow the drop row, or -1 for none
     */
    public void setRowDropPosition(int dropRow) {
        if (mRowDropPosition != dropRow) { // also handles the change to -1
            int oldPos = mRowDropPosition;
            // The new marker row is scrolled into view and painted. The old marker row is
            // repainted to erase its marker.
            mRowDropPosition = dropRow;
            if (dropRow >= 0) {
                scrollToCell(dropRow, 0);
                repaintRow(dropRow);
            }
            if (oldPos >= 0)
                repaintRow(oldPos);
        }
    }

    /**
     * Gets the row currently being dropped
     */
    public int getRowDropPosition() {
        return mRowDropPosition;
    }

    @SuppressWarnings("deprecation")
    public void setDropRowColumn(int row, int col) {
        mDropRow = row;
        mDropCol = col;
        // A negative row or column has no view, which clears the drop marker in all four views. A
        // view receives coordinates relative to its own offsets.
        GridTableView view = getView(row, col);
        if (view != null)
            view.setDropRowColumn(row - view.getRowOffset(), col - view.getColumnOffset());
        else {
            // deactivate drop focus in all views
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

    /**
     * Sets flag for enabling or disabling reordering of columns by drag and drop
     * @param value Set to <code>true</code> to enable reordering
     */
    public void setColumnReorderingAllowed(boolean value) {
        this.mIsColReorderAllowed = value;
    }

    /**
     * Sets flag for enabling or disabling auto creation of columns for new grid model
     * @param value Set to <code>true</code> to enable auto creation
     */
    public void setAutoCreateColumnsFromModel(boolean value) {
        mAutoCreateColumnsFromModel = value;
    }

    /**
     * Gets value of auto creation of columns flag
     * @see GridColumnModel
     */
    public boolean getAutoCreateColumnsFromModel() {
        return mAutoCreateColumnsFromModel;
    }

    /**
     * Sets the position where the dragged column will be dropped
     * @param colPosition the drop column, or -1 for none
     */
    public void setColumnDropPosition(int colPosition) {
        if (mColumnDropPosition != colPosition) { // also handles the change to -1
            int oldPos = mColumnDropPosition;
            mColumnDropPosition = colPosition;
            if (colPosition >= 0) {
                scrollToCell(0, colPosition);
                repaintColumn(colPosition);
            }
            if (oldPos >= 0)
                repaintColumn(oldPos);
        }
    }

    /**
     * Repaints the drop marker line of a column
     * @param colIdx the column index
     */
    private void repaintColumn(int colIdx) {
        // An index one past the last column marks a drop behind it. With 5 columns, index 6 uses
        // column 5's rectangle and places the marker at its right edge minus 1.
        boolean endCol = (colIdx == getColumnCount() + 1);
        Rectangle rec1 = getCellRect(0, (endCol ? colIdx - 1 : colIdx), true);
        Rectangle rec2 = getViewport().getBounds();
        if (!endCol) {
            rec2.x = rec1.x;
        } else {
            rec1.x = rec1.x + rec1.width - 1;
            rec2.x = rec1.x;
        }
        // Both rectangles are narrowed to 1 pixel, so their union is a vertical strip at the
        // marker x, reaching from the cell through the viewport bounds.
        rec1.width = 1;
        rec2.width = 1;
        repaint(rec1.union(rec2));
    }

    /**
     * Repaints the drop marker line of a row
     * Used primarily when a row needs to be dropped
     * @param rowIdx the row index
     */
    private void repaintRow(int rowIdx) {
        // An index one past the last row marks a drop below it. The marker is placed on the bottom
        // edge of the last row.
        boolean endRow = (rowIdx == getRowCount() + 1);
        Rectangle rec1 = getCellRect((endRow ? rowIdx - 1 : rowIdx), 0, true);
        Rectangle rec2 = getViewport().getBounds();
        if (!endRow) {
            rec2.y = rec1.y;
        } else {
            rec1.y = rec1.y + rec1.height - 1;
            rec2.y = rec1.y;
        }
        rec1.height = 1;
        rec2.height = 1;
        repaint(rec1.union(rec2));
    }

    /**
     * Gets the position where the dragged column will be dropped
     */
    public int getColumnDropPostion() {
        return mColumnDropPosition;
    }

    /**
     * Gets flag for enabling reordering of columns by drag and drop
     */
    public boolean isColumnReorderingAllowed() {
        return mIsColReorderAllowed;
    }

    /**
     * Gets flag for enabling reordering of rows by drag and drop
     */
    public boolean isRowReorderingAllowed() {
        return mIsRowReorderAllowed;
    }
    
    /**
     * Sets row movable flag
     * @param value <code>true</code> to allow reordering of rows
     */
    public void setRowReorderingAllowed(boolean value) {
        this.mIsRowReorderAllowed = value;
    }

    /**
     * Sets the row model for the grid
     * @param   rowModel the new row model
     * @exception IllegalArgumentException     if <code>rowModel</code> is <code>null</code>
     * @see GridRowModel
     */
    public void setRowModel(GridRowModel rowModel) {
        if (rowModel == null) {
            throw new IllegalArgumentException("Cannot set a null RowModel");
        }

        if (rowModel != mRowModel) {
            mRowModel = rowModel;
        }
        // Views are revalidated even when the same model is set again.
        resizeAndRepaint();
    }

    /**
     * Gets the row model for the grid
     * @see GridRowModel
     */
    public GridRowModel getRowModel() {
        return mRowModel;
    }

    /**
     * Adds current cell listener
     * Notifications occur whenever a new cell becomes current
     * @param l SapGridTableCurrentCellListener
     * @see SapGridTableCurrentCellListener
     */
    public void addSapGridTableCurrentCellListener(SapGridTableCurrentCellListener l) {
        listenerList.add(SapGridTableCurrentCellListener.class, l);
    }

    /**
     * Removes current cell listener
     * @param l SapGridTableCurrentCellListener
     * @see SapGridTableCurrentCellListener
     */
    public void removeSapGridTableCurrentCellListener(SapGridTableCurrentCellListener l) {
        listenerList.remove(SapGridTableCurrentCellListener.class, l);
    }

    public void removeGridMouseListener(MouseListener l) {
        mContentTable.removeMouseListener(l);
        mRowHeaderTable.removeMouseListener(l);
    }

    /**
     * Enables the drag of information from the grid
     * @param value <code>true</code> if drag is enabled, <code>false</code> otherwise
     */
    public void setDragEnabled(boolean value) {
        // Only the content and row header views are changed. isDragEnabled reads the content view.
        mContentTable.setDragEnabled(value);
        mRowHeaderTable.setDragEnabled(value);
    }

    /**
     * Returns true if drag is enabled.
     */
    public boolean isDragEnabled() {
        return mContentTable.getDragEnabled();
    }

    /**
     * Notifies listeners on current cell change
     *
     */
    public void fireCurrentCellMoved(int row, int col) {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores class/listener pairs. Walking back to front notifies the most
        // recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SapGridTableCurrentCellListener.class) {
                ((SapGridTableCurrentCellListener) listeners[i + 1]).currentCellMoved(row, col);
            }
        }
    }

    /**
     * Gets selection model for the grid.
     * @see GridSelectionModel
     */
    public GridSelectionModel getSapGridSelectionModel() {
        return mSelectionModel;
    }

    /**
     * Gets top row number of visible rows
     */
    public int getFirstVisibleRow() {
        // -1 is raised to 0 here; getLastVisibleRow does not clamp.
        return Math.max(0, mContentTable.getFirstVisibleRow()) + mContentTable.getRowOffset();
    }

    /**
     * Gets bottom row number of visible rows
     */
    public int getLastVisibleRow() {
        return mContentTable.getLastVisibleRow() + mContentTable.getRowOffset();
    }

    /**
     * Gets first visible column
     */
    public int getFirstVisibleCol() {
        return mContentTable.getFirstVisibleColumn() + mContentTable.getColumnOffset();
    }

    /**
     * Gets last visible column
     */
    public int getLastVisibleCol() {
        return mContentTable.getLastVisibleColumn() + mContentTable.getColumnOffset();
    }

    /**
     * Gets rectangle the encloses the displayed grid
     * @see GridModel
     */
    public Rectangle getGridRect() {
        return mRowHeaderTable.getVisibleRect().union(mContentTable.getVisibleRect());
    }

    /**
     * Gets height of the grid
     */
    public int getGridHeight() {
        return mRowHeaderTable.getHeight();
    }

    /**
     * Sets the cells that are currently selected
     * @param cells An array specifying the cells, e.g., {{1,1},{2,3}} selects cell (1,1) and (2,3).
     */
    public void setSelectedCells(int[][] cells) {
        // clearSelectedCells keeps the index-0 marks, so rows or columns selected as a whole
        // before this call stay selected.
        clearSelectedCells();
        addSelectedCells(cells);
    }

    /**
     * Adds certain cells to the selection.
     * @param cells An array of {row, column} pairs.
     * Note that cell numbering in a grid starts at (1,1), with (0,0) being the row/column header index.
     */
    public void addSelectedCells(int[][] cells) {
        for (int[] cell : cells) {
            // Each pair is added as a single-cell interval. An empty array changes nothing.
            mSelectionModel.addSelectionInterval(cell[0], cell[1], cell[0], cell[1]);
        }
    }

    /**
     * Gets the currently selected cells.
     * @return an array of {row, column} pairs
     */
    public int[][] getSelectedCells() {

        // Index 0 holds the header and the whole-row and whole-column marks, so the minimum is
        // raised to 1 to report body cells only.
        int iMinCol = Math.max(1, mSelectionModel.getMinSelectionColIndex());
        int iMaxCol = mSelectionModel.getMaxSelectionColIndex();

        int iMinRow = Math.max(1, mSelectionModel.getMinSelectionRowIndex());
        int iMaxRow = mSelectionModel.getMaxSelectionRowIndex();

        // if there is no selection, then we are done...
        if (iMinCol > iMaxCol || iMinRow > iMaxRow) {
            return new int[0][0];
        }

        // The count uses the same bounds as the loop below, so the array is filled exactly.
        int sCellCount = getSelectedCellsCount();
        int[][] cells = new int[sCellCount][2];

        int count = 0;

        for (int i = iMinRow; i <= iMaxRow; i++) {
            for (int k = iMinCol; k <= iMaxCol; k++) {
                if (mSelectionModel.isSelectedIndex(i, k)) {
                    cells[count++] = new int[] {i, k};
                }
            }
        }

        return cells;
    }

    /**
     * Clears currently selected cells.
     */
    public void clearSelectedCells() {
        // Only body cells from (1,1) are cleared. Whole-row and whole-column marks at index 0 stay
        // selected.
        int rowCount = getRowCount();
        int colCount = getColumnCount();
        if (rowCount > 0 && colCount > 0) {
            mSelectionModel.removeSelectionInterval(1, 1, rowCount , colCount);
        }
    }

    /**
     * Gets the number of selected cells.
     */
    public int getSelectedCellsCount() {
        int minCol = Math.max(1, mSelectionModel.getMinSelectionColIndex());
        int maxCol = mSelectionModel.getMaxSelectionColIndex();
        int minRow = Math.max(1, mSelectionModel.getMinSelectionRowIndex());
        int maxRow = mSelectionModel.getMaxSelectionRowIndex();

        int count = 0;
        if (minCol <= maxCol && minRow <= maxRow) {
            for (int i = minCol; i <= maxCol; i++) {
                for (int k = minRow; k <= maxRow; k++) {
                    if (mSelectionModel.isSelectedIndex(k, i))
                        count++;
                }
            }
        }
        return count;
    }

    /**
     * Sets current cell row.
     * @param currentCellRow the new current row
     */
    public void setCurrentCellRow(int currentCellRow) {
        setCurrentCell(currentCellRow, getCurrentCellCol());
    }

    /**
     * Sets current cell column.
     * @param currentCellCol the new current column
     */
    public void setCurrentCellCol(int currentCellCol) {
        setCurrentCell(getCurrentCellRow(), currentCellCol);
    }

    // Selects all rows
    public void selectAllRows() {
        finishEditing();
        if (getRowCount() > 0) {
            setRowSelectionInterval(1, getRowCount());
        }
    }

    // Selects all rows and all columns
    public void selectAllRowsColumns() {
        finishEditing();

        if ((getRowCount() > 0) && (getColumnCount() > 0)) {
            boolean setAdjusting = false;

            // The adjusting flag is set only when it is not already on. Listeners see both
            // interval changes as one, and a caller's own adjusting state is left as it was.
            if (!mSelectionModel.getValueIsAdjusting()) {
                mSelectionModel.setValueIsAdjusting(true);
                setAdjusting = true;
            }

            // Rows start at 1 to leave out header row 0. Columns start at 0.
            addRowSelectionInterval(1, getRowCount());
            addColumnSelectionInterval(0, getColumnCount());

            if (setAdjusting) {
                mSelectionModel.setValueIsAdjusting(false);
            }
        }
    }

    /**
     * Gets current cell row.
     */
    public int getCurrentCellRow() {
        return mCurrentCellRowIdx;
    }

    /**
 	 * Gets current cell column.
 	 */
    public int getCurrentCellCol() {
        return mCurrentCellColIdx;
    }

    /**
     * Sets the current cell and notifies the {@link SapGridTableCurrentCellListener} listeners
     * if it changed.
     * @param row the new current row
     * @param col the new current column
     */
    public void setCurrentCell(int row, int col) {
        // Only the upper bound is checked. A negative index means there is no current cell.
        int rowCount = getRowCount();
        int colCount = getColumnCount();

        if (row > rowCount) {
            throw new IllegalArgumentException("Row index out of bounds " + row + ">" + rowCount);
        }

        if (col > colCount) {
            throw new IllegalArgumentException("Column index out of bounds " + col + ">=" + colCount);
        }

        if (mCurrentCellColIdx != col || mCurrentCellRowIdx != row) {
            int oldFocusRow = mCurrentCellRowIdx;
            int oldFocusCol = mCurrentCellColIdx;
            mCurrentCellColIdx = col;
            mCurrentCellRowIdx = row;

            // old focus cell
            if (oldFocusCol <= colCount && oldFocusCol >= 0 && oldFocusRow <= rowCount && oldFocusRow >= 0) {
                // The old cell is repainted only if it is still inside the grid, because after a
                // deletion its index can be past the end.
                repaint(getCellRect(oldFocusRow, oldFocusCol, true));
            }
            // new focus cell
            if (mCurrentCellColIdx >= 0 && mCurrentCellRowIdx >= 0) {
                repaint(getCellRect(mCurrentCellRowIdx, mCurrentCellColIdx, true));

                // move keyboard focus to current cell
                GridTableView view = getView(mCurrentCellRowIdx, mCurrentCellColIdx);
                GridTableView oldView = getView(oldFocusRow, oldFocusCol);
                // Focus moves only when the new cell lies in a different view and no editor is
                // open, so keyboard focus is not taken away from an editor.
                if (view != oldView && !view.isFocusOwner()) {
                    if (!isEditing()) {
                        view.requestFocusInWindow();
                    }
                }

            }

            fireCurrentCellMoved(row, col);
        }

        // With autoscroll on, the grid scrolls to the current cell even when the cell did not
        // change.
        if (getGridAutoscrolls()) {
            scrollToCell(mCurrentCellRowIdx, mCurrentCellColIdx);
        }
    }

    /**
     * Moves the focus to a next cell.
     * Does nothing by default.
     */
    public void navigate(int direction, boolean extend, boolean limit, boolean paging, boolean tab) {
    }

    /**
     * Clears any selection on the grid.
     */
    public void clearSelection() {
        mSelectionModel.clearSelection();
    }

    /**
     * Selects the columns between <code>col1</code> and <code>col2</code> inclusively.
     * Calls selection model on the current selections.
     *
     * @param col1	first column to be included
     * @param col2	last column to be included
     */
    public void setColumnSelectionInterval(int col1, int col2) {
        // A whole column is recorded in the selection model as row 0 of that column, and a whole
        // row as column 0 of that row. isColumnSelected and isRowSelected read those same cells.
        mSelectionModel.setSelectionInterval(0, col1, 0, col2);
    }

    /**
     * Adds the columns from <code>col1</code> to <code>col2</code> to the current selection.
     * Calls selection model on the current selections.
     * @param col1	first column to be added to selection
     * @param col2	last column to be added to selection
     */
    public void addColumnSelectionInterval(int col1, int col2) {
        mSelectionModel.addSelectionInterval(0, col1, 0, col2);
    }

    /**
     * Removes the columns from <code>col1</code> to <code>col2</code> from being selected.
     * Calls selection model on the current selections.
     * @param col1	first column to be removed from selection
     * @param col2	last column to be removed from selection
     */
    public void removeColumnSelectionInterval(int col1, int col2) {
        mSelectionModel.removeSelectionInterval(0, col1, 0, col2);
    }

    /**
     * Returns <code>true</code> if the specified column index is selected.
     *
     * @return	<code>true</code> if	<code>column</code> is selected,
     *          <code>false</code> otherwise
     */
    public boolean isColumnSelected(int column) {
        return mSelectionModel.isSelectedIndex(0, column);
    }

    /**
     * Returns <code>true</code> if the specified row index is selected.
     */
    public boolean isRowSelected(int row) {
        return mSelectionModel.isSelectedIndex(row, 0);
    }

    /**
     * Selects the rows from <code>startRow</code> to <code>endRow</code>.
     * Calls selection model on the current selections.
     * @param startRow	first row to be included
     * @param endRow	last row to be included
     */
    public void setRowSelectionInterval(int startRow, int endRow) {
        // Whole rows are stored in column 0; see setColumnSelectionInterval.
        mSelectionModel.setSelectionInterval(startRow, 0, endRow, 0);
    }

    /**
     * Adds the rows from <code>startRow</code> to <code>endRow</code> to the current selection.
     * Calls selection model on the current selections.
     * @param startRow	first row to be added to selection
     * @param endRow	last row to be added to selection
     */
    public void addRowSelectionInterval(int startRow, int endRow) {
        mSelectionModel.addSelectionInterval(startRow, 0, endRow, 0);
    }

    /**
     * Removes the rows from <code>row1</code> to <code>row2</code> from being selected.
     * Calls selection model on the current selections.
     *
     * @param row1	first row to be removed from selection
     * @param row2	last row to be removed from selection
     */
    public void removeRowSelectionInterval(int row1, int row2) {
        mSelectionModel.removeSelectionInterval(row1, 0, row2, 0);
    }

    /**
     * Returns <code>true</code> if the selection is empty.
     * Calls selection model to determine if there is any selection.
     *
     * @return	<code>true</code> if the selection is empty
     */
    public boolean isSelectionEmpty() {
        return mSelectionModel.isSelectionEmpty();
    }

    /**
     * Selects the cells between <code>row1, col1</code> and <code>row2, col2</code> inclusively.
     * Calls selection model on the current selections.
     *
     * @param row1	first row to be included
     * @param col1	first column to be included
     * @param row2	last row to be included
     * @param col2	last column to be included
     */
    public void setSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.setSelectionInterval(row1, col1, row2, col2);
    }

    /**
     * Adds the specified cells to the selection from <code>row1, col1</code>
     *	to <code>row2, col2</code>.
     * Calls selection model on the current selections.
     *
     * @param row1	first row to be added to selection
     * @param col1	first column to be added to selection
     * @param row2	last row to be added to selection
     * @param col2	last column to be added to selection
     */
    public void addSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.addSelectionInterval(row1, col1, row2, col2);
    }

    /**
     * Removes the rows and columns from <code>row1/col1</code> to
     * <code>row2/col2</code> from being selected.
     * Calls selection model on the current selections.
     *
     * @param row1	first row to be removed from selection
     * @param col1	first column to be removed from selection
     * @param row2	last row to be removed from selection
     * @param col2	last column to be removed from selection
     */
    public void removeSelectionInterval(int row1, int col1, int row2, int col2) {
        mSelectionModel.removeSelectionInterval(row1, col1, row2, col2);
    }

    /**
     * Optimal column width calculation for the whole column col.
     * @param column the column to adjust
     * @return optimal width
     */
    public int getPreferredColWidth(int column) {
        int res = 0;
        int rows = getRowCount();
        GridTableView tableView = getView(0, column);

        if (column <= getColumnCount()) {
            Component c = null;
            // Header row 0 is not measured, and cells without a style are skipped. The result is 0
            // when the column is out of range or has no styled cells.
            for (int i = 1; i <= rows; i++) { // rows

                if (mDataModel.getStyleAt(i, convertColumnIndexToModel(column)) != null) {
                    prepareRendererStyle(i, column, mRendererStyle);
                    // A control must be registered for the composed control id. The view offset is
                    // subtracted because the renderer works in view coordinates.
                    c = getCellControl(i, column).getTableCellRendererComponent(tableView, mRendererStyle, false, true, i, column - tableView.getColumnOffset());

                    res = Math.max(c.getPreferredSize().width, res);
                }
            }
        }
        return res;
    }

    /**
     * Returns the preferred size of the cell
     * @param row row of the cell
     * @param col col of the cell
     * @return the preferred size, or <code>null</code> if there is no renderer component
     */
    public Dimension getPreferredCellSize(int row, int col) {
        GridTableView tableView = getView(row, col);

        prepareRendererStyle(row, col, mRendererStyle);
        Component c = getCellControl(row, col).getTableCellRendererComponent(tableView, mRendererStyle, false, true, row, col - tableView.getColumnOffset());
        return c != null ? c.getPreferredSize() : null;
    }

    /**
     * Checks if specified cell is the currently active one.
     * @param row row to check (table coordinates)
     * @param column column to check (table coordinates)
     * @return true if cell is current, false otherwise
     */
    public boolean isCurrentCell(int row, int column) {
        return getCurrentCellRow() == row && getCurrentCellCol() == column;
    }

    /**
     * Checks if there is a current cell on the table.
     * @return  true if a cell is current, false otherwise
     */
    public boolean isCurrentCell() {
        return getCurrentCellCol() >= 0 && getCurrentCellRow() >= 0;
    }

    /**
     * Sets the whole grid read-only.
     * @param value <code>true</code> for readonly mode to turn on
     *		<code>false</code> for readonly to turn off.
     */
    public void setReadOnly(boolean value) {
        // finish editing before changing the read only status
        finishEditing();
        mIsReadonly = value;
        repaint();
    }
    
    /** Returns true if grid is read only.
     * @return <code>true</code> for readonly mode on
     *             <code>false</code> for readonly off.
     */
    public boolean isReadOnly() {
        return mIsReadonly;
    }

    /**
     * Gets the column that is the left most visible.
     * @return The column number that is the most left visible
     */
    public int getLeftCol() {
        // When no column is at the point, -1 is raised to 0 before the view offset is added.
        return Math.max(0, mContentTable.columnAtPoint(mContentTable.getVisibleRect().getLocation())) + mContentTable.getColumnOffset();
    }

    /**
     * Gets the number of the first visible row.
     * Alias of <code>getFirstVisibleRow</code>
     */
    public int getTopRow() {
        return getFirstVisibleRow();
    }

    /**
     * Sets the row to be visible
     * @param row the row that needs to be visible
     */
    public void setTopRow(int row) {
        int rOffset = mContentTable.getRowOffset();
        // Rows inside the frozen area cannot be scrolled to the top, so they are ignored.
        if (row >= rOffset) {
            mContentTable.setTopRow(row - rOffset);
        }
    }

    /**
     * Copies the cell style stored in the model for a cell identified by row and column.
     * @param row row of the cell in table coordinates
     * @param col column of the cell in table coordinates
     * @param style output parameter receiving the style of the cell
     * @return true if the cell has a style, false otherwise
     */
    public boolean getStyleRowCol(int row, int col, GridCellStyle style) {
        return getStyleRowCol(row, col, style, 4);
    }
    
    /** Directly retrieves the {@link GridCellStyle} for a cell at a certain row/column position.
     * No further adjustments, e.g. based on base settings or styles are made.
     * @param row row position.
     * @param col column position.
     * @return the style for the cell at the specified row/column position.
     */
    public GridCellStyle getStyleRowColDirect(int row, int col) {
        return mDataModel.getStyleAt(row, convertColumnIndexToModel(col));
    }

    
    /**
     * Copies the cell style stored in the model for a cell identified by row and column.
     * @param row coordinate of the cell, relative to table.
     * @param col coordinate of the cell, relative to table.
     * @param style output parameter receiving the style of the cell
     * @param modType specifies the properties to pick
     * @return true if the cell has a style, false otherwise
     */
    public boolean getStyleRowCol(int row, int col, GridCellStyle style, int modType) {
        if (row <= getRowCount() && col <= getColumnCount()) {
            GridCellStyle bStyle = null;

            bStyle = mDataModel.getStyleAt(row, convertColumnIndexToModel(col));

            if (bStyle != null) {
                style.changeStyle(bStyle, modType);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public int convertColumnIndexToModel(int col) {
        // Negative indexes pass through unchanged, so -1 keeps meaning "none".
        if (col < 0) {
            return col;
        } else {
            return getColumnModel().getColumn(col).getModelIndex();
        }
    }

    /**
     * Returns the number of columns in the grid.
     */
    public int getColumnCount() {
        // The column model includes header column 0, so this is the number of body columns. Valid
        // view indexes run from 0 to getColumnCount() inclusive.
        return mColumnModel.getColumnCount() - 1;
    }

    /**
     * Returns the number of rows in the grid.
     */
    public int getRowCount() {
        // The model's row 0 is the header row, so this counts body rows only.
        return mDataModel.getRowCount() - 1;
    }

    /**
     * Sets the background color of all table views and the viewport of this grid.
     * @param bg New background color
     */
    public void setGridBackground(Color bg) {
        // individual parts of the grid
        mUpperLeftTable.setBackground(bg);
        mRowHeaderTable.setBackground(bg);
        mContentTable.setBackground(bg);
        mColumnHeaderTable.setBackground(bg);
        getViewport().setBackground(bg);
    }

    /**
     * Sets the base style for a row.
     * @param cellStyle The new style that is set
     * @param row the row to modify
     * @see GridCellStyle
     */
    public void setBaseRowStyle(GridCellStyle cellStyle, int row) {
        setBaseRowStyle(cellStyle, row, 1);
    }
    
    /**
     * Sets the base style for a row.
     * @param cellStyle		The style information to add to the base style of the row
     * @param row 	The row to modify (table coordinates)
     * @param mode specifies which properties are modified
     */
    public void setBaseRowStyle(GridCellStyle cellStyle, int row, int mode) {
        // Base row styles are addressed by row index as given. An existing base style is changed
        // in place and then stored again.
        GridCellStyle bStyle = mDataModel.getBaseRowStyle(row);

        if (bStyle != null) {
            bStyle.changeStyle(cellStyle, mode);
        } else {
            bStyle = new GridCellStyle().changeStyle(cellStyle, mode);
        }
        mDataModel.setBaseRowStyle(bStyle, row);
    }
    
    /**
     * Directly retrieves the row's base {@link GridCellStyle} and copies to the 
     * given {@link GridCellStyle}.
     * If a row does not have a style, the style object given as in parameter style is not modified.
     *
     * @param style output parameter; if base style of the row is assigned, then it will be copied 
     * to the output parameter.
     * @param row coordinate of the cell. Note that numbering starts from 0, corresponding to the row header index.
     * @param mode the properties of the row style to pick
     * @return true if the row has an assigned style, false otherwise.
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
     * Sets the base style for a column.
     * @param cellStyle 	properties to be set in the base style
     * @param column 	The column to modify.
     * @see GridCellStyle
     */
    public void setBaseColumnStyle(GridCellStyle cellStyle, int column) {
        setBaseColumnStyle(cellStyle, column, 1);
    }
    
    /**
     * Sets the base {@link GridCellStyle} for a column. The style of the column is modified based
     * on which properties are known, defined by the mode.
     * @param cellStyle the base style definition of the column
     * @param column coordinate of the column (starting with 0 as the row header).
     * @param mode determines the properties to be modified.
     */
    public void setBaseColumnStyle(GridCellStyle cellStyle, int column, int mode) {
        // Base column styles are addressed by model column index, so they stay with a column when
        // it is moved.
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
     * Directly retrieves the column's base {@link GridCellStyle} and copies to the 
     * given {@link GridCellStyle}.
     * If a column does not have a style, the style object given as in parameter style is not modified.
     * @param style output parameter; if base style of the column is assigned, then it will be copied 
     * to the output parameter.
     * @param column coordinate of the column. Note that numbering starts from 0, corresponding 
     * to the row header index.
     * @param mode the properties of the column style to pick
     * @return <code>true</code> if the column has an assigned style, <code>false</code> otherwise (no style will be copied).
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
     * Converts a text by the cell control and sets it as the value of a grid cell.
     * @param row	The row of the cell.
     * @param col	The column of the cell.
     * @param text cell's text value.
     * @param oldStyle the previous style of the cell
     * @see GridCell
     * @see #setValueRange(int row, int col, String value)
     */
    public void setControlTextRowCol(int row, int col, String text, GridCellStyle oldStyle) {
        // The cell's own control converts the text, using the style the cell had before the
        // change.
        GridCell control = getCellControl(row, col);
        text = control.convertTextToValue(text, row, col, oldStyle);
        setValueRange(row, col, text);
    }

    /**
     * Sets the value of one cell specified by <code>row</code> and 
     * <code>col</code>, by delegation to {@link #setStyleRange} method.
     * @param row row of the cell in table coordinates.
     * @param col column of the cell in table coordinates.
     * @param value value of the cell.
     * @see #setStyleRange(int, int, int, int, GridCellStyle, int)
     */
    public void setValueRange(int row, int col, String value) {
        setValueRange(row, col, row, col, value);
    }
    
    /**
     * Sets the value of a rectangular area of cells, by delegation to {@link #setStyleRange} method.
     * @param row1 start row
     * @param col1 start column
     * @param row2 end row
     * @param col2 end col
     * @param value desired value of the specified area of cells.
     * @see #setStyleRange(int, int, int, int, GridCellStyle, int)
     */
    public void setValueRange(int row1, int col1, int row2, int col2, String value) {
        GridCellStyle tmpStyle = new GridCellStyle().setValue(value);
        setStyleRange(row1, col1, row2, col2, tmpStyle, 1);

    }

    /**
     * Sets the style of a single cell.
     * @param row row of the cell in table coordinates
     * @param col column of the cell in table coordinates
     * @param style the new style
     * @see #setStyleRange(int, int, int, int, GridCellStyle, int)
     */
    public void setStyle(int row, int col, GridCellStyle style) {
        setStyleRange(row, col, row, col, style, 1);
    }

    /** Changes the cells style within the range of cells specified by the input arguments, by 
     * copying the attributes of the argument <code>cellStyle</code>, modulo the mode. 
     * Cells without a style get a new one. If undo is enabled, an undoable edit is posted per cell.
     * 
     * @param row1 start row
     * @param col1 start column
     * @param row2 end row
     * @param col2 end col
     * @param cellStyle	The new style of the cells
     * @param modType specifies which properties are modified
     */
    @SuppressWarnings("deprecation")
    public void setStyleRange(int row1, int col1, int row2, int col2, GridCellStyle cellStyle, int modType) {
        GridCellStyle oldStyle = null;
        for (int i = row1; i <= row2; i++) {
            for (int k = col1; k <= col2; k++) {
                int mCol = convertColumnIndexToModel(k);
                GridCellStyle style = mDataModel.getStyleAt(i, mCol);
                // The previous state is copied, so the undo edit holds the style as it was before
                // this change.
                if( isUndoEnabled() )
                    oldStyle = new GridCellStyle().changeStyle(style, 4);

                // With undo, the change goes to a copy, so no style held by an undo edit is changed.
                if (style == null || isUndoEnabled()) {
                    style = new GridCellStyle().changeStyle(style, 4);
                }
                style.changeStyle(cellStyle, modType);
                // Each cell posts its own edit. Wrap calls in startUndoTransaction and
                // commitUndoTransaction to undo a range in one step.
                mDataModel.setStyleAt(style, i, mCol);
                // undo support
                if( isUndoEnabled() )
                    mUndoSupport.postEdit(new CellStyleUndoableEdit(i, mCol, style, oldStyle));
            }
        }
    }

    /**
     * Sets the covered cells of a cell, or removes an existing span starting at the same cell.
     * A multi cell is set by defining the cell boundaries
     * All cell values in the boundary are set to the value of the first cell
     * @param row1 			Start row of the cell
     * @param col1 			Start column of the cell
     * @param row2 			End row of the cell
     * @param col2 			End column of the cell
     */
    public void setCoveredCellsRowCol(int row1, int col1, int row2, int col2) {
        if (mSpanIntervalsMap == null) {
            mSpanIntervalsMap = new HashMap<>();
        }

        int minRow = Math.min(row1, row2);
        int minCol = Math.min(col1, col2);

        // A span belongs to the view that holds its top-left cell and is clipped to that view's
        // rows and columns. Intervals are stored relative to the view. With nothing frozen, the
        // content offsets are 1, so grid cells (2,3)-(4,5) are stored as (1,2)-(3,4).
        GridTableView tableView = getView(minRow, minCol);

        int rowSpan = tableView.getRowSpan();
        int rowOffset = tableView.getRowOffset();
        // A span of -1 means all remaining rows or columns, so the view's own count is used for
        // clipping.
        rowSpan = rowSpan < 0? tableView.getRowCount() : rowSpan; 
        int colSpan = tableView.getColumnSpan();
        int colOffset = tableView.getColumnOffset();
        colSpan = colSpan < 0? tableView.getColumnCount() : colSpan;

        int maxRow = Math.min(rowOffset + rowSpan - 1,
            Math.max(row1, row2));
        int maxCol = Math.min(colOffset + colSpan - 1,
            Math.max(col1, col2));

        ArrayList<SpanCellInterval> spanIntervals = mSpanIntervalsMap.get(tableView);

        if (spanIntervals == null) {
            spanIntervals = new ArrayList<SpanCellInterval>();
            mSpanIntervalsMap.put(tableView, spanIntervals);
        }

        int tMinRow = minRow - rowOffset;
        int tMaxRow = maxRow - rowOffset;
        int tMinCol = minCol - colOffset;
        int tMaxCol = maxCol - colOffset;

        // search interval to add or remove
        for (SpanCellInterval interval : spanIntervals) {
            // Calling again with the same top-left cell removes that span, whatever end cell is
            // given. The method returns right after the removal, so the list is never iterated
            // after it changed.
            if (interval.mStartRow == tMinRow && interval.mStartCol == tMinCol) {
                // remove span
                spanIntervals.remove(interval);
                // remove from map if empty
                if (spanIntervals.size() == 0) {
                    tableView.setHasSpans(false);
                    mSpanIntervalsMap.remove(tableView);
                }
                resizeAndRepaint();
                return;
            } else if (interval.intersects(tMinRow, tMinCol, tMaxRow, tMaxCol)) {
                return;
            }
        }

        // this part is executed if no interval was found in the preceding section
        GridCellStyle cellStyle = new GridCellStyle();

        // Every cell of the span gets the top-left cell's style with an empty value. Then the
        // top-left value is put back, so only the top-left cell keeps its text.
        getStyleRowCol(minRow, minCol, cellStyle);

        String value = cellStyle.getValue();

        // remove contents in col/ row
        cellStyle.setValue("");
        setStyleRange(minRow, minCol, maxRow, maxCol, cellStyle, 4);

        // reset value in col/ row
        setValueRange(minRow, minCol, value);

        SpanCellInterval interval = new SpanCellInterval(tMinRow, tMinCol,
                tMaxRow, tMaxCol);

        // getSpanIntervals reads this flag and returns null for a view whose flag is off.
        tableView.setHasSpans(true);
        spanIntervals.add(interval);
    }

    @SuppressWarnings("deprecation")
    public Iterator<SpanCellInterval> getSpanIntervals(GridTableView tableView) {
        // This returns null, not an empty iterator, when the view has no spans, so callers must
        // check.
        if (tableView.hasSpans()) {
            return mSpanIntervalsMap.get(tableView).iterator();
        }
        return null;
    }

    /**
     * True as soon as any view holds at least one interval. Empty lists are removed from the map,
     * so the size test is enough.
     */
    public boolean hasSpans() {
        return mSpanIntervalsMap != null && mSpanIntervalsMap.size() > 0;
    }

    /**
     * Returns the color that a cell shows for the color of its style.
     */
    public Color getStyleColor(Color styleColor) {
        return styleColor;
    }

    /**
     * Returns the joined cells of all views, in grid coordinates.
     */
    public List<CellInterval> getCoveredCellsRowCol() {
        List<CellInterval> list = new ArrayList<CellInterval>();
        if (mSpanIntervalsMap != null) {
            for (Map.Entry<GridTableView, ArrayList<SpanCellInterval>> entry : mSpanIntervalsMap.entrySet()) {
                int rowOffset = entry.getKey().getRowOffset();
                int colOffset = entry.getKey().getColumnOffset();
                for (SpanCellInterval interval : entry.getValue()) {
                    list.add(new CellInterval(interval.mStartRow + rowOffset, interval.mStartCol + colOffset,
                        interval.mEndRow + rowOffset, interval.mEndCol + colOffset));
                }
            }
        }
        return list;
    }

    /**
     * Returns the joined cells that hold the cell, in grid coordinates, or null.
     */
    public CellInterval getCoveredCellsRowCol(int row, int col) {
        for (CellInterval interval : getCoveredCellsRowCol()) {
            if (interval.contains(row, col)) {
                return interval;
            }
        }
        return null;
    }

    /**
     * Determines if all rows of the column header are shown (have a height).
     */
    public boolean isColumnHeaderVisible() {
        for (int i = getColumnHeaderRows(); i >= 0; i--) {
            if (getRowHeight(i) <= 0)
                return false;
        }
        return true;
    }

    /**
     * A rectangle of cells; the bounds are inclusive on all sides.
     */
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

        public boolean contains(int row, int col) {
           return mStartRow <= row && mEndRow >= row && mStartCol <= col && mEndCol >= col;
        }

        public boolean isOrigin(int row, int col) {
            return mStartRow == row && mStartCol == col;
        }

        public int getColCount() {
            return mEndCol - mStartCol + 1;
        }

        public int getRowCount() {
            return mEndRow - mStartRow + 1;
        }

        public boolean intersects(int startRow, int startCol, int endRow, int endCol) {
            return mEndRow >= startRow && mStartRow <= endRow && mEndCol >= startCol && mStartCol <= endCol;
        }
    }

    /**
     * Sets the visibility of the horizontal lines of the table
     * @param value <code>true</code> to show the lines
     */
    public void setDisplayHorzLines(boolean value) {
        mStandardStyle.setBorderVisible(3, value);
        repaint();
    }

    /**
     * Gets the visibility of the horizontal lines.
     */
    public boolean getDisplayHorzLines() {
        return mStandardStyle.isBorderVisible(3);
    }

    /**
     * Sets the visibility of the vertical lines within the Grid.
     * @param value <code>true</code> to show the lines
     */
    public void setDisplayVertLines(boolean value) {
        mStandardStyle.setBorderVisible(4, value);
        repaint();
    }

    /**
     * Gets the visibility of the vertical lines in the grid.
     */
    public boolean getDisplayVertLines() {
        return mStandardStyle.isBorderVisible(4);
    }

    /**
     * Changes the column header style with the given style.
     * @param style New column header style
     * @see GridCellStyle
     */
    public void changeColHeaderStyle(GridCellStyle style) {
        changeColHeaderStyle(style, 1);
    }

    /**
     * Changes the column header style with the given style.
     * @param style New column header style
     * @param modType Specifies which properties are to be changed
     * @see GridCellStyle
     */
    public void changeColHeaderStyle(GridCellStyle style, int modType) {
        mColHeaderStyle.changeStyle(style, modType);
    }

    /**
     * Changes the row header style with the given style.
     * @param style New row header style
     * @see GridCellStyle
     */
    public void changeRowHeaderStyle(GridCellStyle style) {
        changeRowHeaderStyle(style, 1);
    }

    /**
     * Changes the row header style with the given style.
     * @param style New row header style
     * @param modType Specifies which properties are to be changed
     * @see GridCellStyle
     */
    public void changeRowHeaderStyle(GridCellStyle style, int modType) {
        mRowHeaderStyle.changeStyle(style, modType);
    }

    /**
     * Changes the standard style with the given style.
     * @param style New standard style
     * @see GridCellStyle
     */
    public void changeStandardStyle(GridCellStyle style) {
        changeStandardStyle(style, 1);
    }

    /**
     * Changes the standard style with the given style.
     * @param style New standard style
     * @param modType Specifies which properties are to be changed
     * @see GridCellStyle
     */
    public void changeStandardStyle(GridCellStyle style, int modType) {
        mStandardStyle.changeStyle(style, modType);
    }

    /**
     * Gets the row header style.
     * @see GridCellStyle
     */    
    public GridCellStyle getRowHeaderStyle() {
        return mRowHeaderStyle;
    }

    /**
     * Gets the column header style.
     * @see GridCellStyle
     */
    public GridCellStyle getColHeaderStyle() {
        return mColHeaderStyle;
    }
    
    /**
     * Gets the standard style.
     * @see GridCellStyle
     */
    public GridCellStyle getStandardStyle() {
        return mStandardStyle;
    }

    /**
     * Look up style for a cell.
     * @param row Row to look up
     * @param col Column to look up
     * @return the composed <code>GridCellStyle</code> of the cell
     * @see GridCellStyle
     */
    public GridCellStyle lookupStyleRowCol(int row, int col) {
        GridCellStyle style = new GridCellStyle();
        composeStyleRowCol(row, col, style);
        return style;
    }

    /**
     * Composes the style of a cell from the cell, base row, base column, header and standard styles.
     * @param row Row to look up
     * @param col Column to look up
     * @param style The <code>GridCellStyle</code> to be added to
     */
    public void composeStyleRowCol(int row, int col, GridCellStyle style) {
        // The layers are applied in a fixed order: the cell's own style, the row base style, the
        // column base style, the header styles, then the standard style. Changing the order
        // changes which layer's values the composed style keeps.
        if (!getStyleRowCol(row, col, style, 4)) {
            style.changeStyle(style, 3);
            style.setValue("");
        }

        if (col > 0) { // not on row headers
            getBaseRowStyle(style, row, 2);

        }
        if (row > 0) { // not on col headers
            getBaseColumnStyle(style, col, 2);

        }
        // column header rows get column header style
        if (row <= mColHeaderRows) {
            // Row 0 always qualifies. With mColHeaderRows set to 2, rows 0 to 2 get the column
            // header style.
            style.changeStyle(this.getColHeaderStyle(), 2);
        }

        // row header columns get row header style
        if (col <= mRowHeaderCols) {
            // Column 0 always qualifies. With mRowHeaderCols set to 1, columns 0 and 1 get the row
            // header style.
            style.changeStyle(this.getRowHeaderStyle(), 2);
        }
        style.changeStyle(this.getStandardStyle(), 2);
    }

    /**
     * Gets the width for the specific column
     * @param col Column for which the width is requested
     */
    public int getColWidth(int col) {
        return getColumnModel().getColumn(col).getPrefWidth();
    }

    /**
     * Sets the width for the specified column.
     * This method also adjusts the minWidth of the Column.
     * @param col	Column to set width for
     * @param width	New column width
     */
    public void setColWidth(int col, int width) {
        // The minimum width is set to 15 and the column is made resizable.
        setColWidth(col, 15, width, true);
    }

    /** Set the column width
     * @param from start-index of the column to set
     * @param to end-index of the column to set
     * @param minWidth the minimum width of the given column
     * @param prefWidth the preferred width of the given column
     * @param resizable flag, if column should be resizable
     */    
    public void setColWidth(int from, int to, int minWidth, int prefWidth, boolean resizable) {
        for (int i = from; i <= to; i++) {
            setColWidth(i, minWidth, prefWidth, resizable);
        }    
    }

    /** Set the column width
     * @param col the column to set
     * @param minWidth the minimum width of the given column
     * @param prefWidth the preferred width of the given column
     * @param resizable flag, if column should be resizable
     */    
    public void setColWidth(int col, int minWidth, int prefWidth, boolean resizable) {
        GridColumn column = getColumnModel().getColumn(col);
        column.setMinWidth(minWidth);
        column.setPreferredWidth(prefWidth);
        column.setResizable(resizable);
    }

    /**
     * Set the flag, if column is movable
     * @param column The column number whose flag is set
     * @param isMovable the new value of the movable flag of the given column
     */
    public void setColumnMovable(int column, boolean isMovable) {
        getColumnModel().getColumn(column).setMovable(isMovable);
    }

    /**
     * Check if column is movable.
     * @param column the index of the column
     * @see GridColumn
     */
    public boolean isColumnMovable(int column) {
        return getColumnModel().getColumn(column).isMovable();
    }

    /**
     * Check if the row is movable.
     * @param row The row index
     */
    public boolean isRowMovable(int row) {
        return true;
    }

    /**
     * Performs a cut operation on the current cell.
     *
     * @see TransferHandler#getCutAction
     */
    public void cut() {
        int curRow = getCurrentCellRow();
        int curCol = getCurrentCellCol();
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getCutAction().actionPerformed(
                new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }

    /**
     * Performs a copy operation on the current cell.
     * @see TransferHandler#getCopyAction
     */
    public void copy() {
        int curRow = getCurrentCellRow();
        int curCol = getCurrentCellCol();
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getCopyAction().actionPerformed(
                new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }

    /**
     * Performs a paste operation on the current cell.
     * @see TransferHandler#getPasteAction
     */
    public void paste() {
        int curRow = getCurrentCellRow();
        int curCol = getCurrentCellCol();
        if (curRow >= 0 && curCol >= 0) {
            TransferHandler.getPasteAction().actionPerformed(
                new ActionEvent(getView(curRow, curCol), 0, ""));
        }
    }
    
    /** Sets the undo/redo state to enabled/disabled.
     * Calls are counted: each disabling call must be matched by an enabling call.
     * @param isEnabled indicates if undo is enabled (<code>true</code>) or not.
     */
    public void setUndoEnabled(boolean isEnabled) {
        // Disabling twice and enabling once leaves the counter at 1, so undo is still off. An
        // extra enable at 0 changes nothing.
        mUndoDisabled = Math.max(0, mUndoDisabled + (isEnabled ? -1 : 1));
    }

    /**
     * Checks if undo support is on/off.
     * @return <code>true</code> if enabled,
     *		   <code>false</code> if it is disabled.
     */
    public boolean isUndoEnabled() {
        return mUndoDisabled == 0; 
    }
    
    /** Starts a new undo transaction.
     * If there is a transaction running, then the following operations
     * are processed as a sub-transaction.
     */
    public void startUndoTransaction() {
        // Edits posted between begin and end are collected by UndoableEditSupport into one
        // compound edit.
        if (isUndoEnabled())
            mUndoSupport.beginUpdate();    
    }

    /** Commits a running transaction.
     * Note that this must equal the number of previously started transactions.
     */
    public void commitUndoTransaction() {
        // Checking the update level makes a commit without a matching begin, for example while
        // undo was off, a no-op.
        if (mUndoSupport.getUpdateLevel() > 0)
            mUndoSupport.endUpdate();
    }
    
    /**
     * Inserts n rows into model starting at row
     * @param row 		The row where new rows are inserted
     * @param count the number of rows to insert
     * @see com.sap.platin.base.control.grid.GridModel#insertRows(int, GridCellStyle[], GridCellStyle[])
     */ 
    public void insertRows(int row, int count) {
        // New rows start without base or cell styles. The arrays are sized per row and per model
        // column, header column included. Inserting 2 rows into a model with 5 columns passes 2
        // and 10 null entries.
        mDataModel.insertRows(row, new GridCellStyle[count], new GridCellStyle[count * mDataModel.getColumnCount()]);
        if (isUndoEnabled())
            mUndoSupport.postEdit(new InsertRowsUndoableEdit(row, count));
    }

    /**
     * Removes all rows beginning at row and deleting count rows
     * @param row 		The row where rows are deleted
     * @param count the number of rows to remove
     */
    public void removeRows(int row, int count) {
        GridCellStyle[] cellData = null;
        GridCellStyle[] baseRowData = null;
        // The rows are saved before removal, because they are gone afterwards. Cell data is stored
        // row by row: with row 3, count 2 and 4 columns, entries 0..3 hold row 3 and 4..7 hold row
        // 4.
        if (isUndoEnabled()) {
            int colCount = mDataModel.getColumnCount();
            cellData = new GridCellStyle[count * colCount];
            baseRowData = new GridCellStyle[count];
            for (int i = row, l = 0; i < row + count; i++) {
                baseRowData[i - row] = mDataModel.getBaseRowStyle(i); 
                for (int k = 0; k < colCount; k++, l++) {
                    cellData[l] = mDataModel.getStyleAt(i, k);
                }
            }
        }
        mDataModel.removeRows(row, count);
        if (isUndoEnabled()) {
            mUndoSupport.postEdit(new RemoveRowsUndoableEdit(row, baseRowData, cellData));
        }
    }

    /**
     * Removes all cols  beginning at column and deleting count columns
     * @param column 		The col where cols are deleted
     * @param count the number of columns to remove
     */
    public void removeColumns(int column, int count) {
        mDataModel.removeColumns(column, count);
    }

    /**
     * Inserts n cols into grid model starting at col 
     * @param column		The col where new cols are inserted
     * @param count the number of columns to insert
     */
    public void insertColumns(int column, int count) {
        mDataModel.insertColumns(column, count);
    }

    /** Sets the value of a cell. The value serves as the value of the cell as <code>String</code> 
     * @param value Value of the cell
     * @param row row of the cell
     * @param column column of the cell
     * @see GridModel
     */
    public void setValueAt(Object value, int row, int column) {
        // null is ignored. Any other value is stored as its toString().
        if( value != null)
            setValueRange(row, column, value.toString());
    }

    /**
     * Gets the style stored for a cell
     * @param row 			The row of the cell
     * @param mColumn the column of the cell
     */
    public Object getValueAt(int row, int mColumn) {
        // This returns the whole style object stored for the cell.
        return getModel().getStyleAt(row, convertColumnIndexToModel(mColumn));
    }

    ///// Getter and Setter Methods

    /**
     * Enables column alignment of grid.
     * @param value <code>true</code> if alignment is to be enabled
     */
    public void setAlignColumns(boolean value) {
        mAlignColumns = value;
    }

    /**
     * Gets if column alignment is enabled
     * @return True if column alignment is enabled, else false
     */
    public boolean isAlignColumns() {
        return mAlignColumns;
    }

    /**
     * Gets fixed columns number.
     */
    @SuppressWarnings("deprecation")
    public int getFrozenCols() {
    	return m_nFrozenCols;
    }

    /**
     * Gets fixed rows number.
     */
    @SuppressWarnings("deprecation")
    public int getFrozenRows() {
        return m_nFrozenRows;
    }

    /**
     * Sets the number of columns to be fixed
     * @param newValue the new number of fixed columns
     */
    @SuppressWarnings("deprecation")
    public void setFrozenCols(int newValue) {
        if (newValue != m_nFrozenCols && newValue >= 0) {
            // configure splits and offsets
            mRowHeaderTable.setColumnSpan(newValue + 1);
            mContentTable.setColumnOffset(newValue + 1);
            mColumnHeaderTable.setColumnOffset(newValue + 1);
            mUpperLeftTable.setColumnSpan(newValue + 1);

            m_nFrozenCols = newValue;
            // mark components to re-validate with split and offset changes
            // before doing layout
            mRowHeaderTable.revalidate();
            // Revalidation comes after all spans and offsets are set, so the next layout sees a
            // consistent split.
            mContentTable.revalidate();
            mColumnHeaderTable.revalidate();
            mUpperLeftTable.revalidate();
        }
    }

    /**
     * Sets the number of rows to be fixed.
     * @param newValue the new number of fixed rows
     */
    @SuppressWarnings("deprecation")
    public void setFrozenRows(int newValue) {
        if (newValue != m_nFrozenRows && newValue >= 0) {
            // configure splits and offsets
            mUpperLeftTable.setRowSpan(newValue + 1);
            mColumnHeaderTable.setRowSpan(newValue + 1);
            mContentTable.setRowOffset(newValue + 1);
            mRowHeaderTable.setRowOffset(newValue + 1);

            m_nFrozenRows = newValue;
            // mark components to re-validate with split and offset changes
            // before doing layout
            mRowHeaderTable.revalidate();
            mContentTable.revalidate();
            mColumnHeaderTable.revalidate();
            mUpperLeftTable.revalidate();
        }
    }

    /**
     * Sets number of columns that get the row header style. 
     * @param cols the number of columns in model to become row headers
     */    
    public void setRowHeaderColumns(int cols) {
        mRowHeaderCols = cols;
        resizeAndRepaint();
    }
    
    /**
     * Gets the number of row header columns.
     */
    public int getRowHeaderColumns() {
        return mRowHeaderCols;
    }

    /**
     * Sets number of rows that get the column header style.
     * @param rows the number of rows in the model to become column headers
     */
    public void setColumnHeaderRows(int rows) {
        mColHeaderRows = rows;
        resizeAndRepaint();
    }
    
    /**
     * Gets the number of column header rows
     * @return Number of column header rows
     */
    public int getColumnHeaderRows() {
        return mColHeaderRows;
    }

    /**
     * Sets the left most visible column.
     * @param i New left most column
     */
    public void setLeftCol(int i) {
        int colOffset = mContentTable.getColumnOffset();
        if (i >= colOffset) { // do not propagate
            mContentTable.setLeftCol(i - colOffset);
        }
    }

    /**
     * Sets the number of columns in the grid.
     * @param count New number of columns
     */
    public void setColCount(int count) {
        // The model count includes the header column, and new columns are appended after the last
        // one. Going from 5 body columns to 3 removes columns 4 and 5; going to 7 inserts columns
        // 6 and 7.
        int oldColCount = mDataModel.getColumnCount() - 1;

        if (count < oldColCount) {
            removeColumns(count + 1, oldColCount - count);
        } else if (count > oldColCount) {
            insertColumns(oldColCount + 1, count - oldColCount);
        }
    }

    /**
     * Sets the number of rows in the grid.
     * @param count New number of rows
     */
    public void setRowCount(int count) {

        // Rows are added after the last row or removed from the end. Going from 5 rows to 3
        // removes rows 4 and 5.
        int oldRowCount = this.getRowCount();
        if (count < oldRowCount)
            this.removeRows(count + 1, (oldRowCount - count));
        else if (count > oldRowCount)
            this.insertRows(oldRowCount + 1, (count - oldRowCount));
    }

    /** 
     * Get the physical view where a cell belongs to.
     * @param row int
     * @param col int
     * @return GridTableView
     */
    @SuppressWarnings("deprecation")
    protected GridTableView getView(int row, int col) {
        // Negative indexes have no view. Callers that use the result directly need row and column
        // >= 0.
        if (row < 0 || col < 0) {
            return null;
        }
        // A cell belongs to a fixed view when its column or row is within the frozen count. With 1
        // frozen column and 0 frozen rows: (0,1) is in the upper-left view, (0,2) in the column
        // header, (3,1) in the row header and (3,2) in the content view.
        if (col <= m_nFrozenCols) {
            return (row <= m_nFrozenRows) ? mUpperLeftTable : mRowHeaderTable;
        } else {
            return (row <= m_nFrozenRows) ? mColumnHeaderTable : mContentTable;
        }

    }

    protected GridTableView getViewAtPoint(Point p) {
        Point cPoint = getViewport().getLocation();
        if (p.y >= cPoint.y) {
            return (p.x >= cPoint.x) ? mContentTable : mRowHeaderTable;
        } else {
            return (p.x >= cPoint.x) ? mColumnHeaderTable : mUpperLeftTable;
        }
    }

    public void setCellSelectionEnabled(boolean b) {
        mIsCellSelectionAllowed = b;
    }

    public boolean isCellSelectionEnabled() {
        return mIsCellSelectionAllowed;
    }
    
    /** 
     * Checks if the selection consists of more than one rectangular area.
     * @return <code>true</code> if there are multiple selection areas,
     * 	 	   <code>false</code> if there is no/single selection.
     */
    public boolean hasMultiAreaSelection() {

        int minRowIdx = this.mSelectionModel.getMinSelectionRowIndex();
        int minColIdx = this.mSelectionModel.getMinSelectionColIndex();
        int maxRowIdx = this.mSelectionModel.getMaxSelectionRowIndex();
        int maxColIdx = this.mSelectionModel.getMaxSelectionColIndex();
        // The selection has more than one area when any cell inside its bounding box is
        // unselected. Selecting (1,1) and (2,2) gives the box 1..2 x 1..2, where (1,2) is
        // unselected, so the result is true.
        if ( minRowIdx < 0 || minColIdx < 0 || maxRowIdx < 0 || maxColIdx < 0) 
                return false;
        for (int i = minRowIdx; i <= maxRowIdx; i++) {
            for (int k = minColIdx; k <= maxColIdx; k++) {
                if (!this.mSelectionModel.isSelectedIndex(i, k))
                        return true;
            }
        }

        return false;
    }

    /**
     * Returns the indices of all selected columns.
     * @return an array of integers containing the indices of all selected
     *		columns, or an empty array if no column is selected
     */
    public int[] getSelectedColumns() {
            int iMin = mSelectionModel.getMinSelectionColIndex(0);
            int iMax = mSelectionModel.getMaxSelectionColIndex(0);
            
            if (iMin == -1 || iMax == -1) {
                return new int[0];
            }
            
            int[] aVal = new int[1 + (iMax - iMin)];
            int n = 0;
            for(int i = iMin; i <= iMax; i++) {
                if (mSelectionModel.isSelectedIndex(0, i)) {
                    aVal[n++] = i;
                }
            }
            int[] rv = new int[n];
            System.arraycopy(aVal, 0, rv, 0, n);
            return rv;
    }

    /**
     * Returns the indices of all selected rows below the column header rows.
     *
     * @return an array of integers containing the indices of all selected
     *		rows, or an empty array if no row is selected
     * @see  #getSelectedColumns
     */
    public int[] getSelectedRows() {
            int iMin = mSelectionModel.getMinSelectionRowIndex(0);
            int iMax = mSelectionModel.getMaxSelectionRowIndex(0);
            if (iMin == -1 || iMax == -1) {
                return new int[0];
            }
            int[] rvTmp = new int[1 + (iMax - iMin)];
            int n = 0;
            for(int i = iMin; i <= iMax; i++) {
                if (mSelectionModel.isSelectedIndex(i, 0)) {
                    // Column header rows are left out. With 1 column header row, selected rows 0
                    // and 1 are skipped.
                    if (i>mColHeaderRows)
                            rvTmp[n++] = i;
                }
            }
            int[] rv = new int[n];
            System.arraycopy(rvTmp, 0, rv, 0, n);
            return rv;
    }

    /**
     * Returns true when nothing is being edited or the editor accepted its value. False means the
     * editor refused to stop and stays open.
     */
    public boolean finishEditing() { 
        TableCellEditor t = getCellEditor(); 
        if (t != null) {
            if (t.stopCellEditing()) {
                removeEditor();
                return true;
            } else
                return false;
        } else
            return true; 
    } 
    
    /**
     * Calls <code>removeEditor</code> in the sub-view that is editing.
     */
    public void removeEditor() { 
            // The editor must be an AbstractGridCell. The view whose editor is that same object
            // removes it; otherwise the content view does.
            AbstractGridCell editor = (AbstractGridCell) getCellEditor(); 
            if (editor != null) { 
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

    public boolean editCellAt(int row, int column, EventObject e) {
        GridTableView tableView = getView(row, column);
        // Row and column must be >= 0, and they are converted to the view's own coordinates.
        return tableView.editCellAt(row - tableView.getRowOffset(), column - tableView.getColumnOffset(), e);
    }

    public Component getEditorComponent() {
        Component c = mRowHeaderTable.getEditorComponent();
        if (c == null) {
            c = mContentTable.getEditorComponent();
        }
        if (c == null) {
            c = mColumnHeaderTable.getEditorComponent();
        }
        if (c == null) {
            c = mUpperLeftTable.getEditorComponent();
        }
        return c;
    }
    
    @SuppressWarnings("deprecation")
    public int getEditingRow() {
        int editingRow;
        GridTableView tableView;
        if ((editingRow = mRowHeaderTable.getEditingRow()) >= 0) {
            tableView = mRowHeaderTable;
        } else {
            if ((editingRow = mContentTable.getEditingRow()) >= 0) {
                tableView = mContentTable;
            } else {
                if ((editingRow = mUpperLeftTable.getEditingRow()) >= 0) {
                    tableView = mUpperLeftTable;
                } else {
                    editingRow = mColumnHeaderTable.getEditingRow();
                    tableView = mColumnHeaderTable;
                }
            }
        }
        return editingRow + tableView.getRowOffset();
    }

    @SuppressWarnings("deprecation")
    public int getEditingColumn() {
        int editingCol;
        GridTableView tableView;
        if ((editingCol = mRowHeaderTable.getEditingColumn()) >= 0) {
            tableView = mRowHeaderTable;
        } else {
            if ((editingCol = mContentTable.getEditingColumn()) >= 0) {
                tableView = mContentTable;
            } else {
                if ((editingCol = mUpperLeftTable.getEditingColumn()) >= 0) {
                    tableView = mUpperLeftTable;
                } else {
                    editingCol = mColumnHeaderTable.getEditingColumn();
                    tableView = mColumnHeaderTable;
                }
            }
        }
        return editingCol + tableView.getColumnOffset();
    }

    /**
     * Returns the default row height which is used to create row entries in the RowModel
     * @return row height in pixel
     */    
    public int getRowHeight() {
        return mRowModel.getRowSize();
    }

    public void scrollToCell(int row, int col) {
        // While the grid is not displayable, the target is stored. viewInitialized replays it once
        // the grid has a non-zero size.
        if (!isDisplayable()) {
            this.mPendingScrollRow = row;
            this.mPendingScrollCol = col;
        } else {
            GridTableView tableView = getView(row, col);
            // Validating first makes the cell rectangles reflect pending layout changes.
            if (!tableView.isValid()) {
                validate();
            }
            tableView.scrollToCell(row - tableView.getRowOffset(), 
                col - tableView.getColumnOffset());
            this.mPendingScrollRow = -1;
            this.mPendingScrollCol = -1;
        }
    }

    protected void viewInitialized() {
        mViewIsValid = true;
        // Only a pending row above 0 is replayed. A pending scroll to header row 0 is dropped.
        if (mPendingScrollRow > 0) {
            scrollToCell(mPendingScrollRow, mPendingScrollCol);
        }
    }

    /**
     * Indicates if the grid view is valid for drawing in the display
     * @return Flag that indicates if grid view is valid.
     */
    public boolean isViewValid() {
        return mViewIsValid;
    }
    
    /**
     * Set default row height
     * @param i height in pixels
     */
    public void setRowHeight(int i) {
        mRowModel.setRowSize(i);
    }

    /**
     * Sets the height of a row.
     * @param row the row to change
     * @param height New row height
     */
    public void setGridRowHeight(int row, int height) {
        setRowHeight(row, height);
    }

    /** Set the height of the specified row
     * @param row the row to change
     * @param height the new height of the row that should be set
     */        
    public void setRowHeight(int row, int height) {
        mRowModel.setRowSize(row, height);
    }
    
    /** Sets the height of a range of rows.
     * This method forwards the setRowHeight to the row model.
     * @param from first row to change
     * @param to last row to change
     * @param height the new height of the row that should be set
     */
    public void setRowHeight(int from, int to, int height){
        for (int i = from; i <= to; i++) {
            setRowHeight(i, height);
        }
    }
    
    
    /**
     * Checks whether a specific column is hidden from view.
     * @param column <code>int</code> column index, from 1 to number of model columns.
     * @return <code>true</code> is specific column is hidden, <code>false</code> otherwise.
     */
    public boolean isColumnHidden(int column) {
        return mHiddenCols != null && mHiddenCols.containsKey(column);
    }

    /**
     * Checks whether a specific row is hidden from view.
     * @param row <code>int</code> row index, from 1 to number of model rows.
     * @return <code>true</code> is specific row is hidden, <code>false</code> otherwise.
     */
    public boolean isRowHidden(int row) {
        return mHiddenRows != null && mHiddenRows.containsKey(row);
    }
    
    /**
     * Hides or shows a row.
     * @param row <code>int</code> row index, 1 to number of model rows.
     * @param hide true set row hidden, false make row visible.
     */
    public void hideRow(int row, boolean hide) {
        if (hide) {
            if (mHiddenRows == null) {
                mHiddenRows = new HashMap<>();
            }
            // A second hide keeps the first stored height, so showing the row again restores the
            // original height, not 0.
            if (!mHiddenRows.containsKey(row)) {
                mHiddenRows.put(row, getRowHeight(row));
                setRowHeight(row, 0);
            }
        }
        else {
            if (mHiddenRows != null && mHiddenRows.containsKey(row)) {
                setRowHeight(row, mHiddenRows.get(row).intValue());
                mHiddenRows.remove(row);
            }
        }
    }
    
    /**
     * Hides or shows a column.
     * @param col <code>int</code> column index, 1 to number of model columns.
     * @param hide true set column hidden, false make column visible.
     */
    public void hideColumn(int col, boolean hide) {
        if (hide) {
            if (mHiddenCols == null) {
                mHiddenCols = new HashMap<>();
            }
            if (!mHiddenCols.containsKey(col)) {
                // Showing the column again applies the stored width through setColWidth(col,
                // width), that is with minimum width 15 and resizable, whatever those settings
                // were before hiding.
                mHiddenCols.put(col, getColWidth(col));
                setColWidth(col, 0, 0, false);
            }
        }
        else {
            if (mHiddenCols != null && mHiddenCols.containsKey(col)) {
                setColWidth(col, mHiddenCols.get(col).intValue());
                mHiddenCols.remove(col);
            }
        }
    }
    
    /**
     * Move the columns from index start to include index
     * end to one location.
     * @param startColumn beginning of group of columns to move <code>int</code>
     * @param endColumn end of group of columns to move <code>int</code>
     * @param destination the new location to move columns to <code>int</code>
     */
    public void moveColumns(int startColumn, int endColumn, int destination) {
        // Start and end are put in order, so either may be passed first.
        int start = Math.min(startColumn, endColumn);
        int end = Math.max(startColumn, endColumn);
        mColumnModel.moveColumns(start, end, destination);
        if (isUndoEnabled())
            mUndoSupport.postEdit(new MoveColumnsUndoableEdit(start, end, destination));
    }
    
    /**
     * Move a single column to a new location.
     * @param from the column to move <code>int</code>
     * @param to new location to move the column to <code>int</code>
     */
    public void moveColumn(int from, int to) {
        moveColumns(from, from, to);
    }
    
    /**
     * Move the rows from index start to include index
     * end to one location.
     * @param startRow beginning of group of rows to move <code>int</code>
     * @param endRow end of group of rows to move <code>int</code>
     * @param destRow the new location to move rows to <code>int</code>
     */
    public void moveRows(int startRow, int endRow, int destRow) {
        int start = Math.min(startRow, endRow);
        int end = Math.max(startRow, endRow);
        int curRow = getCurrentCellRow();
        mDataModel.moveRows(start, end, destRow);
        mRowModel.moveRows(start, end, destRow);
        // A current row inside the moved block keeps its offset within the block. Moving rows 4..6
        // to 10 with current row 5 gives 11.
        if (curRow >= start && curRow <= end)
            setCurrentCellRow(curRow - start + destRow);
    }

    /**
     * Gets the row number of the visible cell for the point.
     * If no visible cell was found, returning -1
     * @param point the location of interest <code>Point</code>
     * @return <code>int</code> corresponding to row number
     */
    public int rowAtPoint(Point point) {
        GridTableView tableView = getViewAtPoint(point);
        // The point is in grid coordinates. It is converted into the view under it and the view's
        // offset is added; the result is -1 when no row is hit.
        int row = tableView.rowAtPoint(SwingUtilities.convertPoint(this, point, tableView));

        return row < 0 ? -1 : row + tableView.getRowOffset();
    }

    /**
     * Gets the column number for the point.
     * If no column found, returning -1
     * @param point the location of interest <code>Point</code>
     * @return <code>int</code> index of the column
     */
    public int columnAtPoint(Point point) {
        GridTableView tableView = getViewAtPoint(point);
        int col = tableView.columnAtPoint(SwingUtilities.convertPoint(this, point, tableView));

        return col < 0 ? -1 : col + tableView.getColumnOffset();
    }

    public boolean isEditing() {
        return mContentTable.isEditing() | mRowHeaderTable.isEditing() |
            mUpperLeftTable.isEditing() | mColumnHeaderTable.isEditing();
    }

    public TableCellEditor getCellEditor() {
        // Views are checked in this order and the first editor found is returned.
        TableCellEditor editor = mContentTable.getCellEditor();
        if (editor == null) {
            editor = mUpperLeftTable.getCellEditor();
        }
        if (editor == null) {
            editor = mColumnHeaderTable.getCellEditor();
        }
        return editor != null ? editor : mRowHeaderTable.getCellEditor();
    }

    public int convertColumnIndexToView(int modelColumnIndex) {

        if (modelColumnIndex < 0) {
            return modelColumnIndex;	
        } 

        GridColumnModel cm = getColumnModel();
        int colCount = cm.getColumnCount();
        // This is a linear search over the view columns. The result is -1 when no column maps to
        // the model index.
        for(int column = 0; column < colCount; column++) {
            if (cm.getColumn(column).getModelIndex() == modelColumnIndex) {
                return column;
            }
        }
        return -1;	

    }

    /**
     * The rectangle is converted to grid coordinates. Row and column must be >= 0.
     */
    public Rectangle getCellRect(int row, int col, boolean includeSpacing) {
        GridTableView tableView = getView(row, col);
        return SwingUtilities.convertRectangle(tableView,
            tableView.getCellRect(row - tableView.getRowOffset(), 
                col - tableView.getColumnOffset(), includeSpacing), this);
    }

    public void setColumnCellSelectionAllowed(boolean b) {
        boolean old = mIsColSelectionAllowed;
        mIsColSelectionAllowed = b;
        if (old != b) {
            repaint();
        }
    }

    public boolean getColumnCellSelectionAllowed() {
        return mIsColSelectionAllowed;
    }
    
    public void setRowCellSelectionAllowed(boolean b) {
        boolean old = mIsRowSelectionAllowed;
        mIsRowSelectionAllowed = b;
        if (old != b) {
            repaint();
        }
    }

    public boolean getRowCellSelectionAllowed() {
        return mIsRowSelectionAllowed;
    }

    public void setRowSelectionMode(int selectionMode) {
        mSelectionModel.setRowSelectionMode(selectionMode);
    }

    public int getRowSelectionMode() {
        return mSelectionModel.getRowSelectionMode();
    }

    public int getColumnSelectionMode() {
        return mSelectionModel.getColumnSelectionMode();
    }

    public void setColumnSelectionMode(int selectionMode) {
        mSelectionModel.setColumnSelectionMode(selectionMode);
    }


    public Color getSelectionBackground() {
        return mContentTable.getSelectionBackground();
    }

    public Color getSelectionForeground() {
        return mContentTable.getSelectionForeground();
    }

    public void setSelectionBackground(Color color) {
        mRowHeaderTable.setSelectionBackground(color);
        mContentTable.setSelectionBackground(color);
        mColumnHeaderTable.setSelectionBackground(color);
        mUpperLeftTable.setSelectionBackground(color);
    }
    
    public Rectangle getCellRendererContentRectangle(int rowIdx,
        int colIdx, Rectangle rectangle) {
        
        AbstractGridCell cell = this.getCellControl(rowIdx, colIdx);

        boolean rowIsFocused = getCurrentCellRow() == rowIdx;
        boolean colIsFocused = getCurrentCellCol() == colIdx;

        // the current cell is shown as selected while the grid has no focus
        boolean isSelected = isCellSelected(rowIdx, colIdx) || ((rowIsFocused && colIsFocused) && !hasFocus());

        // only the active cell can be focused
        boolean hasFocus = (rowIsFocused && colIsFocused && hasFocus());

        prepareRendererStyle(rowIdx, colIdx, mRendererStyle);
        
        return cell.getTableCellContentRectangle(this, mRendererStyle, isSelected,
            hasFocus, rowIdx, colIdx, rectangle);
    }
    
    
    /**
     * Returns true if the cell is currently selected.
     *
     * @param		row the row of the cell
     * @param		col the column of the cell
     * @return	boolean	was cell selected?
     */
    public boolean isCellSelected(int row, int col) {

        // A cell counts as selected when its whole row, its whole column or the cell itself is
        // selected.
        return isRowSelected(row) || isColumnSelected(col) || mSelectionModel.isSelectedIndex(row, col);
    }

    public boolean isCellEditable(int rowIdx, int colIdx) {
        return true;
    }

    public int getRowHeight(int row) {
        return mRowModel.getRowSize(row);
    }

    public int getRowPosition(int row) {
        return mRowModel.getRowPosition(row);
    }

    /**
     * Specifiy if columns are resizable
     * @param colResize Flag true for resizable, else false
     */
    public void setColumnsResizable(boolean colResize) {
        int k = this.getColumnCount();

        // Unlike setColumnsMovable, this includes column 0.
        for (int i = 0; i <= k; i++) {
            getColumnModel().getColumn(i).setResizable(colResize);
        }
    }

    public void setColumnsMovable(boolean value) {
        int k = this.getColumnCount();

        // columns are 1-based
        for (int i = 1; i <= k; i++) {
            getColumnModel().getColumn(i).setMovable(value);
        }
    }

    /**
     * Register a control before any cell whose style refers to its id is rendered or edited.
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
        // Without an explicit color, the row header's selection background is used.
        return mFocusBackground == null ? mRowHeaderTable.getSelectionBackground() : mFocusBackground;
    }

    public void setFocusBackground(Color color) {
        mFocusBackground = color;
    }

    public void requestGridFocus() {
        // Without a current cell no view is found and nothing gets the focus.
        GridTableView view = getView(getCurrentCellRow(), getCurrentCellCol());
        if (view != null)
            view.requestFocus();
    }

    public void cellButtonClicked(ActionEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        // Button clicks while no cell is being edited are ignored.
        if (col >= 0 && row >= 0)
        	fireCellButtonClicked(row,col,e);
    }

    public void cellContentModified(ChangeEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        fireCellModified(row,col,e);
    }

    public void cellEditorContextMenu(MouseEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
        fireCellContextMenu(row,col,e1);
    }

    public void cellEditorDblClicked(MouseEvent e) {
        int row = getEditingRow();
        int col = getEditingColumn();
        MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
        fireCellDblClicked(row, col, e1);
    }

    /**
     * Specifies the style-filter of the grid.
     * @param filter style filter object implementing necessary methods
     */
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
                ((GridCellListener) listeners[i + 1]).cellClicked(row, col, e);
            }
        }
    }

    protected void fireCellDblClicked(int row, int col, MouseEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener) listeners[i + 1]).cellDblClicked(row, col, e);
            }
        }
    }

    protected void fireCellContextMenu(int row, int col, MouseEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener) listeners[i + 1]).cellContextMenu(row, col, e);
            }
        }
    }

    protected void fireCellModified(int row, int col, ChangeEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener) listeners[i + 1]).cellModified(row, col, e);
            }
        }
    }

    protected void fireCellButtonClicked(int row, int col, ActionEvent e) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridCellListener.class) {
                ((GridCellListener) listeners[i + 1]).cellButtonClicked(row, col, e);
            }
        }
    }

    /**
     * Fires column margin move start event
     * Event is triggered on mouse pressed
     * @param column the column index
     */
    protected void fireColumnMarginMoveStart(int column) {
        // Guaranteed to return a non-null array
        Object[] list = listenerList.getListenerList();
        // Column listeners are walked front to back, so they are notified in the order they were
        // added.
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
                ((GridColumnListener) list[i + 1]).columnMarginMoveStart(this,
                    column);
            }
        }
    }

    /**
     * Fires column margin move end event
     * Event is triggered on mouse released
     * @param column the column index
     */
    protected void fireColumnMarginMoveEnd(int column) {
        // Guaranteed to return a non-null array
        Object[] list = listenerList.getListenerList();
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
                ((GridColumnListener) list[i + 1]).columnMarginMoveEnd(this,
                    column);
            }
        }
    }

    /**
     * Fires column margin double click event
     * Event is triggered on mouse dbl clicked
     * @param column the column index
     */       
    protected void fireColumnMarginDblClick(int column) {
        // Guaranteed to return a non-null array
        Object[] list = listenerList.getListenerList();
        for (int i = 0; i <= list.length - 2; i += 2) {
            if (list[i] == GridColumnListener.class) {
                ((GridColumnListener) list[i + 1]).columnMarginDblClick(this,
                    column);
            }
        }
    }

    /**
     * Fires column movement
     * Event is fired after columns movement
     * @param fromCol Start index
     * @param toCol End index
     * @param dest Column index where the columns are dropped
     */
     protected void fireColumnMoved(int fromCol, int toCol, int dest) {
         // Guaranteed to return a non-null array
         Object[] list = listenerList.getListenerList();
         for (int i = 0; i <= list.length - 2; i += 2) {
             if (list[i] == GridColumnListener.class) {
                 ((GridColumnListener) list[i + 1]).columnsMoved(this,
                 fromCol, toCol, dest);
             }
         }
     }

    /**
     * Adds column event listener for the grid
     * @param l Event listener
     */
    public void addGridColumnListener(GridColumnListener l) {
        this.listenerList.add(GridColumnListener.class, l);
    }

    /**
     * Removes column event listener for the grid
     * @param l Listener to be removed
     */
    public void removeGridColumnListener(GridColumnListener l) {
        this.listenerList.remove(GridColumnListener.class, l);
    }

    /**
     * Fires column resizing event
     * @param column New column entry index
     * @param isAdjusting Signals col width adjust
     */
    public void fireColumnWidthChanged(int column, boolean isAdjusting) {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == GridColumnListener.class) {
                ((GridColumnListener) listeners[i + 1]).columnWidthChanged(this, column, isAdjusting);
            }
        }
    }

    /**
     * Gets autoscroll flag
     * It enables the automatic scrolling.
     * @return Flag indicating if autoScroll mode is enabled
     */
    public boolean getGridAutoscrolls() {
        // The autoscroll flag is kept on the row header view.
        return mRowHeaderTable.getAutoscrolls();
    }

    /**
     * Specifies the autoScroll setting for autoScrolling features
     * @param value Input flags that enable autoscrolling if true, else false
     */
    public void setGridAutoscrolls(boolean value) {
        mRowHeaderTable.setAutoscrolls(value);
    }

    /**
     * Returns the grid valid state, which is valid when all table views are valid.
     * @return <code>true</code> if the valid state is set.
     * @see javax.swing.JComponent#revalidate()
     * @see java.awt.Container#invalidate()
     */
    public boolean isGridValid() {
        return (mRowHeaderTable.isValid() & mContentTable.isValid() 
            & mUpperLeftTable.isValid() & mColumnHeaderTable.isValid());
    }

    /**
     *	Sets the currently selected row(s) and column(s).
     * @param rowIndex		a int specifying a row index
     * @param columnIndex	a int specifying a column index
     * @param toggle		if true, toggles the selection of the cell
     * @param extend		if true, extends the selection to the cell
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {

        boolean selected = isCellSelected(rowIndex, columnIndex);

        changeSelectionModel(getSelectionModel(), rowIndex, columnIndex, toggle,
            extend, selected);

        if (mRowHeaderTable.getAutoscrolls()) {
            scrollToCell(rowIndex, columnIndex);
        }
    }

    private void changeSelectionModel(GridSelectionModel sm, int row, int col,
        boolean toggle, boolean extend, boolean selected) {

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
    
    /**
     * Called when the value of the selection changes.
     * The area of changed cells is repainted.
     * @param e the {@link GridSelectionEvent}
     */
    public void valueChanged(GridSelectionEvent e) {
        boolean isAdjusting = e.getValueIsAdjusting();
        
        // rowSelectionAdjusting holds the previous event's adjusting flag. Only the first
        // non-adjusting event after an adjusting run is dropped; any later one repaints normally.
        if (rowSelectionAdjusting && !isAdjusting) {
            // The last mouse event is handled in 'mouseReleased' and/or in
            // 'changeSelection'
            rowSelectionAdjusting = false;
            return;
        }
        
        rowSelectionAdjusting = isAdjusting;
        
        // Compute which cells have recently become [un]selected and repaint.
        // If the table has no columns or rows, the selectionModel has
        // to be empty: don't do any work here.
        if ( getRowCount()==0 || getColumnCount()==0) 
            return;
        selectionChanged( e.getFirstRowInedx(), e.getFirstColumnIndex(), 
            e.getLastRowIndex(), e.getLastColumnIndex());
    }

    /**
     * Handles the execution of the selection change. Whenever the selections changes in the grid, 
     * the space of the new selection is (re)painted.
     * @param row1 the start row (included)
     * @param col1 the start column (included)
     * @param row2 the end row (included)
     * @param col2 the end column (included)
     */
    protected void selectionChanged(int row1, int col1, int row2, int col2) {
        // Index 0 stands for whole rows or columns. A first row of 0 extends the repaint to the
        // last row. A first column of 0, or column selection not allowed, extends it across all
        // columns. With 10 rows, an event for rows 0..3 repaints rows 0..10.
        int firstRowIndex = limit(row1, 0, getRowCount());
        int firstColIndex = !getColumnCellSelectionAllowed() 
            ? 0 : limit(col1, 0, getColumnCount());

        int lastRowIndex  = firstRowIndex == 0 ? getRowCount() : limit(row2, 0, getRowCount());
        int lastColIndex  = (firstColIndex == 0 ||!getColumnCellSelectionAllowed()) 
            ? getColumnCount() : limit(col2, 0, getColumnCount());
        
        // Repaint just the cells that have been affected
        // by the recent selection change
        Rectangle firstRowRect = getCellRect(firstRowIndex, firstColIndex, false);
        Rectangle lastRowRect = getCellRect(lastRowIndex, lastColIndex, false);
        Rectangle dirtyRegion = firstRowRect.union(lastRowRect);
        repaint(dirtyRegion);
    } 
    
    /**
     * Limits a value between a range min - max.
     * @param mValue	any integer value
     * @param mMin		minimum value for integer
     * @param mMax		maximum value for integer
     * @return 		an integer corresponding to any value
     * 					which is between mMin and mMax
     */
    protected int limit(int mValue, int mMin, int mMax) {
        // limit(12, 0, 10) returns 10, and limit(-1, 0, 10) returns 0.
        return Math.min(mMax, Math.max(mValue, mMin));
    }
    
    // inner class of Grid
    class GridMouseHandler implements MouseListener, MouseMotionListener, AWTEventListener {
        private int mCurRow;
        private int mCurCol;

        // lightweight helpers for columns selection/resizing/dragging

        /** Index of last column mouse was over */
        private int trackingColumn = -1;

        /** Indicates column is being dragged to a new location */
        private boolean colDragged = false;

        /** Event that has been armed for DND drag */
        private MouseEvent dndArmedEvent;

        /** Indicates that a popup menu request has been recognized */
        private boolean mPopupArmed;
        
        /** Factory of popups */
        private PopupFactory mPopFactory;
        
        /** Cell Tip for cell where mouse is over */
        private boolean mCellTipActive;
        
        private boolean mCellTipVisible;
        
        /** Popup containing a cell tip */
        private Popup mCellTipPopup;
        
        /** Timer for cell tip show delay */
        private Timer mCellTipTimer;
        
        /** Timer for cell tip reshow delay */
        private Timer mCellTipReshowTimer;
        
        /** Mouse adapter to handle cell tip window mouse action */
        private MouseAdapter mCellTipMouseAdapter = new CellTipMouseAdapter();
        
        /** Cell tip window */
        private Window mCellTipWindow;
        
        /** A reference to toolkit */
        private Toolkit mToolkit = Toolkit.getDefaultToolkit();
        
        public GridMouseHandler() {
            mPopFactory = PopupFactory.getSharedInstance();
            
            // prepare cell tip timer (delay same as for tool tip display)
            final int ctInitDelay = ToolTipManager.sharedInstance().getInitialDelay();
            // A tip that follows a recently shown one waits a third of the tool tip delay. An
            // initial delay of 750 ms gives 250 ms.
            final int ctReshowDelay = ctInitDelay / 3;
            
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
        
        public void mousePressed(MouseEvent e) {
            // Stop cell tip (still running from a previous display request) if necessary
            if (mCellTipTimer.isRunning()) {
                mCellTipTimer.stop();
            }
            
            if (e.isConsumed())
                return;
            // Any earlier armed press is forgotten, so a drag can start only from this press.
            dndArmedEvent = null;
            
            // The filter receives grid coordinates and can consume the press to stop all further
            // grid handling.
            MouseEvent e1 = Utils.convertMouseEvent(e.getComponent(), e, Grid.this);
            if (mGridMouseFilter != null) {
                mGridMouseFilter.mousePressed(e1);
            }
            
            if (e1.isConsumed())
                return;
            
            GridTableView tableView = (GridTableView) e.getSource();
            
            // A drag is only armed here, and the selection is left unchanged so a selected block
            // can be dragged. The drag itself starts in mouseDragged once the threshold is passed.
            if (isDragIsPossible(e1) && mapDragOperationFromModifiers(e1) != TransferHandler.NONE) {
                dndArmedEvent = e1;
                return;
            }
            
            if (!tableView.hasFocus() && tableView.isRequestFocusEnabled()) {
                tableView.requestFocus();
            }
            
            Point p = e.getPoint();
            int row = tableView.rowAtPoint(p);
            int col = tableView.columnAtPoint(p);
            int gridRow = row + tableView.getRowOffset();
            int gridCol = col + tableView.getColumnOffset();

            boolean isCtrlDown = (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0;
            boolean isShiftDown = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0;
            boolean isMetaDown = (e.getModifiersEx() & InputEvent.META_DOWN_MASK) != 0;
            boolean isButton3 = e.getButton() == MouseEvent.BUTTON3;
            
            tableView.isCellSelected(row, col);
            
            // Check if a resize operation is under way
            boolean isHeader = (gridRow <= 0);
            // On a header row, a press within 3 pixels of a cell's left or right edge counts as a
            // column margin, and the nearer edge picks the column. For a cell at x 100 with width
            // 80, r covers 103..176. A press at 101 is nearer the leading edge, so gridCol - 1 is
            // tracked.
            if (isHeader) {
                Rectangle r = tableView.getCellRect(0, col, true);
                r.grow(-3, 0);
                if (!r.contains(p)) {            
                    // If over leading margin the previous column is tracked
                    trackingColumn = (p.x - r.x < (r.x + r.width - p.x)) ? (gridCol - 1) : gridCol;
                    if (e.getClickCount() == 1) {
                        // One click indicates a column resizing
                        fireColumnMarginMoveStart(trackingColumn);
                    } else if (e.getClickCount() == 2){
                        // A double click resizes nothing interactively. trackingColumn is reset so
                        // mouseReleased does not treat the release as the end of a resize.
                        setResizingColumn(null);
                        // Double click indicates autoresizing
                        fireColumnMarginDblClick(trackingColumn);
                        trackingColumn = -1; 
                    }
                    return;
                }
            }
            
            CellEditor editor = getCellEditor();
            if (!e.isPopupTrigger() && (editor == null || editor.shouldSelectCell(e1))) {
                // A right click on an already selected cell only moves the current cell, so a
                // multi-cell selection survives for the context menu.
                if (isCellSelected(gridRow, gridCol) && isButton3) {
                   setCurrentCell(gridRow, gridCol); 
                }
                else {
                    // The adjusting flag set here is cleared in mouseReleased. Ctrl or Meta
                    // toggles the cell, and Shift extends the selection to it.
                    mSelectionModel.setValueIsAdjusting(true);
                    changeSelection(gridRow, gridCol, isCtrlDown | isMetaDown, isShiftDown);
                }
            }
            
            if (e.isPopupTrigger()) {
                triggerPopup(gridRow, gridCol, e1);
            }
            else if (e.getClickCount() == 2) {
                fireCellDblClicked(gridRow, gridCol, e1);
            }
        }
        
        private void triggerPopup(int row, int col, MouseEvent e) {
            mPopupArmed = true;
            fireCellContextMenu(row, col, e);
        }
        
        private boolean isSingleSelectionMode() {
            return mSelectionModel.getRowSelectionMode() == ListSelectionModel.SINGLE_SELECTION ||
                mSelectionModel.getColumnSelectionMode() == ListSelectionModel.SINGLE_SELECTION;
        }
        
        private boolean isDragIsPossible(MouseEvent e) {
            // The event's source must be the Grid. A table-view source would fail this cast.
            Grid grid = (Grid) e.getSource();
            
            if (grid.getTransferHandler() == null) {
                return false;
            }
            
            // Without a DND selection filter, a drag is never armed.
            return mDNDSelectionFilter != null ? mDNDSelectionFilter.isDNDPossible(e) : false;
        }

        private int mapDragOperationFromModifiers(MouseEvent e) {
            int mods = e.getModifiersEx();
            // Only left-button drags qualify. Ctrl means copy, Shift means move, and both together
            // mean nothing. Without modifiers, move is preferred over copy if the handler allows
            // it.
            if ((mods & InputEvent.BUTTON1_DOWN_MASK) != InputEvent.BUTTON1_DOWN_MASK) {
                return TransferHandler.NONE;
            }
            
            // Inside this inner class, getTransferHandler() is the Grid's handler, not a view's.
            TransferHandler th = getTransferHandler();
            
            if (th != null)
            {
                int sourceActions = th.getSourceActions((JComponent)e.getSource());
                int dropAction = TransferHandler.NONE;
                
                switch (mods & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) {
                    case InputEvent.CTRL_DOWN_MASK:
                        dropAction = TransferHandler.COPY;
                        break;
                        
                    case InputEvent.SHIFT_DOWN_MASK:
                        dropAction = TransferHandler.MOVE;
                        break;
                        
                    case InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK:
                        dropAction = TransferHandler.NONE;
                        break;
                        
                    default:
                        if ((sourceActions & TransferHandler.MOVE) != 0) {
                            dropAction = TransferHandler.MOVE;
                        }
                        else if ((sourceActions & TransferHandler.COPY) != 0) {
                            dropAction = TransferHandler.COPY;
                        }
                        break;

                }
                
                return dropAction;
            }
            
            return TransferHandler.NONE;
        }

        public void mouseReleased(MouseEvent e) {
            dndArmedEvent = null;
            
            // A consumed release also ends column tracking, so the next drag is not taken for a
            // resize.
            if (e.isConsumed()) {
                trackingColumn = -1;
                colDragged = false;
                return;
            
            }
            
            MouseEvent e2 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, Grid.this);
            if (mGridMouseFilter != null) {
                mGridMouseFilter.mouseReleased(e2);
            }
            if (e2.isConsumed()) {
                return;
            }
            
            int row = rowAtPoint(e2.getPoint());
            int col = columnAtPoint(e2.getPoint());

            // Only process if inside
            if (trackingColumn > 0 || (row != -1 && col != -1)) {
                
                if (e2.isPopupTrigger()) {
                    triggerPopup(row, col, e2);
                }
                else if (trackingColumn > 0) {
                    // After a drag on the margin of a selected column, its new width is copied to
                    // every other selected resizable column.
                    if (isColumnSelected(trackingColumn) && colDragged) {
                        int width = getColWidth(trackingColumn);
                        int selCol = 0;
                        int[] selectedCols = getSelectedColumns();
                        
                        for (int i = 0; i < selectedCols.length; i++) {
                            selCol = selectedCols[i];
                            
                            if (selCol != trackingColumn && getColumnModel().getColumn(selCol).isResizable())
                                setColWidth(selCol, width);
                        }
                    }
                    
                    // Fires resize end only for single click
                    if (e.getClickCount() < 2) {
                        fireColumnMarginMoveEnd(trackingColumn);
                    }
                    
                    // Reset variables
                    colDragged = false;
                    trackingColumn = -1;
                    return;
                }
                else {
                    if (isSingleSelectionMode()) {
                        setCurrentCell(row, col);
                    }
                    // A click is reported only when anchor and lead are the same cell, that is,
                    // when this gesture did not extend a range.
                    if (mSelectionModel.getAnchorSelecitonColIndex() == mSelectionModel.getLeadSelectionColIndex() &&
                        mSelectionModel.getAnchorSelectionRowIndex() == mSelectionModel.getLeadSelectionRowIndex()) 
                        fireCellClicked(row, col, e2);
                }
            }
            else {
                // The release happened outside any cell.
                GridTableView tableView = (GridTableView) e.getSource();
                if (isSingleSelectionMode())
                    setCurrentCell(mCurRow + tableView.getRowOffset(), mCurCol + tableView.getColumnOffset());
                mPopupArmed = false;
                getSapGridSelectionModel().setValueIsAdjusting(false);
                return;
            }
            
            mPopupArmed = false;
            getSapGridSelectionModel().setValueIsAdjusting(false);
        }
        
        public void mouseDragged(MouseEvent e) {
            boolean isShiftPressed = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0;
            
            // Ignored after a popup trigger, during column dragging, with shift pressed or while editing
            if (!mPopupArmed && getColumnDragPosition() < 0 && !isShiftPressed && !isEditing() ) {
                // Filter event
                if (mGridMouseFilter != null) {
                    MouseEvent e1 = Utils.convertMouseEvent(e.getComponent(), e, Grid.this);
                    mGridMouseFilter.mouseDragged(e1);
                    if (e1.isConsumed())
                        return;
                }
                
                // The event is consumed so later handlers that check isConsumed ignore this drag.
                if (dndArmedEvent != null) {
                    e.consume();
                    int action = mapDragOperationFromModifiers(e);
                    if (action == TransferHandler.NONE) {
                        return;
                    }
                    // The export uses the armed press event, so the drag starts where the button
                    // went down. Clearing it means one press starts at most one drag.
                    Point dragPoint = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), Grid.this);
                    int dx = Math.abs(dragPoint.x - dndArmedEvent.getX());
                    int dy = Math.abs(dragPoint.y - dndArmedEvent.getY());

                    // only start the drag/drop operation if certain pixels
                    // have been dragged
                    if ((dx > DragSource.getDragThreshold()) || (dy > DragSource.getDragThreshold()))
                    {                             
                        JComponent c = (JComponent)dndArmedEvent.getSource();
                        TransferHandler th = c.getTransferHandler();
                        th.exportAsDrag(c, dndArmedEvent, action);
                        dndArmedEvent = null;
                    }
                    return;
                } 
                else if (trackingColumn > 0) {
                    // While the mouse drags a column margin, this only records it; widths are
                    // applied on release.
                    colDragged = true;
                }
                else {
                    GridTableView tableView = (GridTableView) e.getSource();
                    
                    // Needs to check whether we are outside of bounds and "scroll" them!
                    Point p = e.getPoint();
                    int col = tableView.columnAtPoint(p);
                    int row = tableView.rowAtPoint(p);
                    // Outside the view, the selection extends to the view's first or last column
                    // or row while the lead has not reached it. After that it follows the cell
                    // under the pointer in the grid. If no cell is there, it uses column or row 1,
                    // or the last one.
                    if (col == -1 || row == -1) {
                        // select out of visible bounds row or column
                        boolean isLeft = p.x < 0;
                        boolean isUp = p.y < 0;
                        
                        p = SwingUtilities.convertPoint(tableView, p, Grid.this);
                        
                        if (col == -1) {
                            int leadColIdx = mSelectionModel.getLeadSelectionColIndex();
                            if (isLeft) {
                                int zeroCol = tableView.getColumnOffset();
                                col = zeroCol < leadColIdx ? zeroCol : columnAtPoint(p);
                            }
                            else {
                                int maxCol = tableView.getColumnOffset() + tableView.getColumnCount() - 1;
                                col = maxCol > leadColIdx ? maxCol : columnAtPoint(p);
                            }
                            if (col == -1) {
                                col = isLeft ? 1 : getColumnCount();
                            }
                        }
                        else {
                            col += tableView.getColumnOffset();
                        }
                        
                        if (row == -1) {
                            int leadRowIdx = mSelectionModel.getLeadSelectionRowIndex();
                            if (isUp) {
                                int zeroRow = tableView.getRowOffset();
                                row = zeroRow < leadRowIdx ? zeroRow : rowAtPoint(p);
                            }
                            else {
                                int maxRow = tableView.getRowOffset() + tableView.getRowCount() - 1;
                                row = maxRow > leadRowIdx ? maxRow : rowAtPoint(p);
                            }
                            if (row == -1) {
                                row = isUp ? 1 : getRowCount();
                            }
                        }
                        else {
                            row += tableView.getRowOffset();
                        }
                        
                        changeSelection(row, col, false, true);
                        // The position is stored relative to the view, like in the in-bounds
                        // branch below.
                        mCurRow = row - tableView.getRowOffset();
                        mCurCol = col - tableView.getColumnOffset();
                        return;
                    }
                    
                    // The selection changes only when the pointer enters another cell, so moving
                    // within a cell fires no events.
                    if (row != mCurRow || col != mCurCol) {
                        changeSelection(row + tableView.getRowOffset(), col + tableView.getColumnOffset(), 
                            false, true);
                        mCurRow = row;
                        mCurCol = col;
                    }
                }
            }
        }
        
        /** Prepares a cell tip if the content of the cell under the mouse is wider than the column */
        public void mouseMoved(MouseEvent e) {
            Point p = e.getPoint();
            GridTableView tableView = (GridTableView) e.getSource();
            int row = tableView.rowAtPoint(p) + tableView.getRowOffset();
            int col = tableView.columnAtPoint(p) + tableView.getColumnOffset();
            
            // Header row 0 and points outside any column get no cell tip.
            if (col < 0 || row <= 0) {
                return;
            }
            
            // Work is done only on entering a new cell. The position is updated before the early
            // return, so a cell without a tip component is not examined again until the mouse
            // leaves it.
            if (row != mCurRow || col != mCurCol) {
                mCurRow = row;
                mCurCol = col;

                GridCell renderer = getCellControl(row, col);
                
                prepareRendererStyle(row, col, mRendererStyle);
                
                Component cellTipComp = renderer.getCellTipComponent(Grid.this, mRendererStyle, row, col);
                if (cellTipComp == null) {
                    return;
                }
                Component c = renderer.getGridCellRendererComponent(Grid.this, mRendererStyle, false, 
                    false, false, row, col);
                
                int colWidth = getColWidth(col);
                
                Dimension prefSize = c.getPreferredSize();
                int prefWidth = prefSize.width; 
                // A tip is prepared only when the content is wider than the column. The popup is
                // placed at the cell's screen position with the cell's height, and a timer shows
                // it later.
                if (prefWidth > colWidth) {
                    // Start cell tip mechanism
                    Point scrLoc = tableView.getLocationOnScreen();
                    Rectangle cBounds = tableView.getCellRect(row - tableView.getRowOffset(), 
                        col - tableView.getColumnOffset(), true);

                    prefSize.height = cBounds.height;
                    cellTipComp.setPreferredSize(prefSize);
        
                    mCellTipPopup = mPopFactory.getPopup(null, cellTipComp, cBounds.x + scrLoc.x, 
                        cBounds.y + scrLoc.y);
                        
                    mCellTipWindow = SwingUtilities.windowForComponent(cellTipComp);

                    // A running timer is restarted so the delay counts from the latest move. The
                    // shorter reshow timer is used while a tip was recently active.
                    if (mCellTipTimer.isRunning())
                        mCellTipTimer.restart();
                    else
                        if (!mCellTipActive)
                            mCellTipTimer.start();
                        else
                            mCellTipReshowTimer.start();
                }
                else {
                    // Hide cell tip
                    mCellTipTimer.stop();
                    mCellTipReshowTimer.stop();
                    mCellTipActive = false;
                }
            }
        }
        
        class CellTipMouseAdapter extends MouseAdapter {
            public void mousePressed(MouseEvent e) {
                // Keep hidden
                mCellTipWindow.setVisible(false);
                dispatchUnder(e);
            }

            public void mouseDragged(MouseEvent e) {
                dispatchUnder(e);
            }
            
            public void mouseReleased(MouseEvent e) {
                // Release everything and wait for next time open
                mCellTipActive = false;
                // Clearing the active flag makes the next tip wait the full initial delay.
                hideCellTip();
                dispatchUnder(e);
            }

            void dispatchUnder(MouseEvent e) {
                // pass the event to the table view under the cell tip window
                Point p = e.getLocationOnScreen();
                SwingUtilities.convertPointFromScreen(p, Grid.this);

                GridTableView tableView = getViewAtPoint(p);

                MouseEvent me = new MouseEvent(Grid.this, e.getID(), e.getWhen(), 
                e.getModifiers(), p.x, p.y, e.getClickCount(), e.isPopupTrigger());

                tableView.dispatchEvent(Utils.convertMouseEvent(
                    Grid.this, me, tableView));
            }
        }

        void hideCellTip() {
            if (mCellTipVisible) {
                // Hiding always removes the global AWT listener, which would otherwise receive
                // every mouse motion in the application. The visible flag makes a second hide
                // harmless.
                mCellTipWindow.removeMouseMotionListener(mCellTipMouseAdapter);
                mCellTipWindow.removeMouseListener(mCellTipMouseAdapter);
                mToolkit.removeAWTEventListener(this);
                mCellTipPopup.hide();
            
                mCellTipVisible = false;
            }
        }

        void showCellTip() {
            // listen to mouse events on the cell tip window and to all mouse movements
            mCellTipWindow.addMouseListener(mCellTipMouseAdapter);
            mCellTipWindow.addMouseMotionListener(mCellTipMouseAdapter);
            // A global listener is needed to notice the mouse leaving the tip window wherever it
            // goes.
            mToolkit.addAWTEventListener(this, AWTEvent.MOUSE_MOTION_EVENT_MASK);
            mCellTipPopup.show();
        
            mCellTipActive = true;
            mCellTipVisible = true;
        }

        // callback of AWTEventListener
        // hides the cell tip when the mouse moves outside of the cell tip window
        public void eventDispatched(AWTEvent event) {
            MouseEvent me = (MouseEvent)event;

            switch (me.getID()) {
                case MouseEvent.MOUSE_MOVED:
                    if (!mCellTipWindow.getBounds().contains(me.getLocationOnScreen())) {
                         hideCellTip();
                    }
                    break;
            }
        }
        
    } // inner class of Grid

    public interface GridMouseFilter extends MouseListener, MouseMotionListener {
    }

    public interface DNDSelectionFilter {
        boolean isDNDPossible(MouseEvent event);
    }
  
    ///// Renderer/Editor Functions /////

    public AbstractGridCell getCellControl(int row, int column) {
        GridCellStyle style = new GridCellStyle();
        composeStyleRowCol(row, column, style);
        // This returns null when no control is registered for the composed control id. Several
        // callers use the result directly.
        return mIdCellControlMap.get(style.getControl());
    }

    /**
     * Returns the component used for editing the cell.
     * 
     * @param editor	TableCellEditor which implements the editor for the cell
     * @param row		the row of the cell to edit
     * @param column the column of the cell to edit
     * @return  a <code>Component</code> for editing the cell
     */
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        boolean isSelected = isCellSelected(row, column);

        prepareEditorStyle(row, column, mEditorStyle);

        GridCell cell = (GridCell) editor;
        Component comp = cell.getGridCellEditorComponent(this, mEditorStyle, isSelected, row, column);
        return comp;
    }
    
    protected void prepareEditorStyle(int row, int column, GridCellStyle style) {
        composeStyleRowCol(row, column, style);
        // The filter runs after composition, so it sees and can override the composed values.
        if (mStyleFilter != null) {
            mStyleFilter.prepareGridStyle(row, column, style);
        }        
    }
    

    /**
     * Prepares the renderer by composing the style and the selection state
     * of the cell at <code>row</code>,<code>col</code>.
     * @param renderer the renderer of the cell
     * @param row the row of the cell
     * @param col the column of the cell
     * @return the configured renderer component
     * @see javax.swing.table.TableCellRenderer
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        boolean rowIsCurrent = getCurrentCellRow() == row;
        boolean colIsCurrent = getCurrentCellCol() == col;
        boolean isSelected = isCellSelected(row, col);
        boolean isCurrent = rowIsCurrent & colIsCurrent;
        // the current cell has the focus only if the grid has the focus
        boolean hasFocus = isCurrent && hasGridFocus();

        // mRendererStyle is shared and overwritten on every call, so its contents are valid only
        // until the next prepare call.
        prepareRendererStyle(row, col, mRendererStyle);

        return ((GridCell) renderer).getGridCellRendererComponent(this, mRendererStyle, isSelected, hasFocus, isCurrent, row, col);
    }
    
    /**
     * Checks whether one of the table views owns the focus.
     */
    public boolean hasGridFocus() {
        return mRowHeaderTable.isFocusOwner() || mContentTable.isFocusOwner() 
            || mUpperLeftTable.isFocusOwner() || mColumnHeaderTable.isFocusOwner();
    }
    
    /**
     * Fills the style with the composed style of the cell and applies the style filter.
     * @param row the row of the cell
     * @param col the column of the cell
     * @param style the style to fill
     */    
    protected void prepareRendererStyle(int row, int col, GridCellStyle style) {

        composeStyleRowCol(row, col, style);
        if (mStyleFilter != null)
            mStyleFilter.prepareGridStyle(row, col, style);
    }
    
    /**
     * Handles data changes in the model: insertions and deletions of rows and columns,
     * and updates of cells which are repainted.
     * @param e the {@link GridModelEvent}
     */
    @SuppressWarnings("deprecation")
    public void gridChanged(GridModelEvent e) {
        int type = e.getType();
        // A start row of -1 marks whole columns and a start column of -1 marks whole rows. An
        // event with both set to -1 is handled as both.
        if (type == 1) {
            // columns inserted
            if (e.getStartRow() == -1) {
                tableColumnsInserted(e);
            }

            // rows inserted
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
            int startRow = e.getStartRow();
            int endRow = e.getEndRow();
            int startCol = e.getStartCol();
            int endCol = e.getEndCol();

            // A bound of -1 stands for the whole extent in that direction.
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
            Rectangle rect = getCellRect(startRow, convertColumnIndexToView(startCol),
                    true);
            // The union of the first row across the columns with the end-row cell covers the
            // changed block.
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


        int length = end - start + 1;

        // The selection indexes are shifted first, so existing selections move with their columns.
        mSelectionModel.insertColIndexInterval(start, length, true);

        int colCount = mColumnModel.getColumnCount();

        // Correct model indices in the columns after the insertion point
        for (int i = 0; i < colCount; i++) {
            GridColumn column = mColumnModel.getColumn(i);
            int modelIndex = column.getModelIndex();
            if (modelIndex >= start) {
                column.setModelIndex(modelIndex + length);
            }
        }


        // Insert and initialize new columns in the column model
        for (int i = 0; i < length; i++) {
            // the widths will be later reset in doLayout
            mColumnModel.addColumn(start + i, new GridColumn(start + i));
        }
        
        // The current column moves right with the inserted columns.
        if (mCurrentCellColIdx >= 0 && mCurrentCellColIdx >= start)
            mCurrentCellColIdx += length;
        
        // check spans
        if (hasSpans()) {
            // Spans are updated in the view that holds row 0 and in the view that holds the first
            // scrollable row for that column.
            GridTableView view = getView(0, start);
            if (view.hasSpans()) updateColInsertIntervals(view,
                    start - view.getColumnOffset(), length);
            view = getView(getFrozenRows() + 1, start);
            if (view.hasSpans()) updateColInsertIntervals(view,
                    start - view.getColumnOffset(), length);
        }
        resizeAndRepaint();
    }

    @SuppressWarnings("deprecation")
    private void tableColumnsDeleted(GridModelEvent e) {
        int start = e.getStartCol();
        int end = e.getEndCol();
        int curCol = getCurrentCellCol();

        if (start < 0) {
            start = 0;
        }
        if (end < 0) {
            end = getColumnCount();
        }

        int deletedCount = end - start + 1;

        // Each model index is converted to a view index before removal, because columns may have
        // been reordered.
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

        // When columns 3..4 are deleted, a current column 6 becomes 4, and a current column of 3
        // or 4 becomes 2.
        if (curCol > end)
            setCurrentCellCol(curCol - deletedCount);
        else if (curCol >= start)
            setCurrentCellCol(start - 1);
        
                
        // check spans due to deletion
        if (hasSpans()) {
            if (start <= m_nFrozenCols) {
                if (mUpperLeftTable.hasSpans())
                    updateColumnRemoveIntervals(mUpperLeftTable, start - 
                    mUpperLeftTable.getColumnOffset(), (Math.min(m_nFrozenCols, end)));
                if (mRowHeaderTable.hasSpans())
                    updateColumnRemoveIntervals(mRowHeaderTable,
                        start - mRowHeaderTable.getColumnOffset(), (Math.min(m_nFrozenCols, end)));
            }
            if (end > m_nFrozenCols) {
                if (mColumnHeaderTable.hasSpans()) {
                    int colOffset = mColumnHeaderTable.getColumnOffset();
                    // When the deletion starts in the frozen columns, the start is clamped at 0
                    // for the scrollable views.
                    updateColumnRemoveIntervals(mColumnHeaderTable, Math.max(0, start - colOffset), 
                        end - colOffset);
                }
                if (mContentTable.hasSpans()) {
                    int colOffset = mContentTable.getColumnOffset();
                    updateColumnRemoveIntervals(mContentTable, Math.max(0, start - colOffset), 
                        end - colOffset);
                }
            }
        }
        resizeAndRepaint();
    }

    @SuppressWarnings("deprecation")
    private void tableRowsInserted(GridModelEvent e) {
        int start = e.getStartRow();
        int end = e.getEndRow();

        if (start < 0) {
            start = 0;
        }
        if (end < 0) {
            end = getRowCount();
        }
        int length = end - start + 1;

        mSelectionModel.insertRowIndexInterval(start, length, true);
        // Insert and initialize new rows in the row model
        mRowModel.insertRows(start, length);
        
        // adjust the current row if necessary
        if (mCurrentCellRowIdx >= 0 && mCurrentCellRowIdx >= start)
            mCurrentCellRowIdx += length;
        
        // check spans
        if (hasSpans()) {
            GridTableView view = getView(start, 0);
            if (view.hasSpans()) updateRowInsertIntervals(view,
                    start - view.getRowOffset(), length);
            view = getView(start, getFrozenCols() + 1);
            if (view.hasSpans()) updateRowInsertIntervals(view,
                    start - view.getRowOffset(), length);
        }
        resizeAndRepaint();
    }
    
    private void updateRowRemoveIntervals(GridTableView view, int start, int end) {
        ArrayList<SpanCellInterval> toRemove = new ArrayList<>();
        ArrayList<SpanCellInterval> spans = mSpanIntervalsMap.get(view);
        for (SpanCellInterval interval : spans) {
            // Example for an interval on rows 2..6. Deleting rows 0..8 drops it. Deleting 3..4
            // gives 2..4. Deleting 0..1 shifts it to 0..4.
            if (start <= interval.mStartRow && end >= interval.mEndRow)
                toRemove.add(interval);
            else if (start >= interval.mStartRow && end <= interval.mEndRow)
                interval.mEndRow -= end - start + 1;
            else if (start < interval.mStartRow) {
                interval.mStartRow = start;
                interval.mEndRow -= end - start + 1;
            }
            else if (start > interval.mStartRow && start <= interval.mEndRow) {
                interval.mEndRow = start;
            }
            // Intervals that shrink to a single cell are no longer spans and are dropped.
            if (interval.mStartRow == interval.mEndRow && interval.mStartCol == interval.mEndCol)
                toRemove.add(interval);
        }
        // Intervals are collected and removed after the loop, so the list is not changed while it
        // is iterated.
        if (toRemove.size() > 0)
            spans.removeAll(toRemove);
        // When a view has no intervals left, its map entry and flag are cleared together, as
        // hasSpans() and getSpanIntervals expect.
        if (spans.size() == 0) {
            mSpanIntervalsMap.remove(view);
            view.setHasSpans(false);
        }
    }

    private void updateColumnRemoveIntervals(GridTableView view, int start, int end) {
        ArrayList<SpanCellInterval> toRemove = new ArrayList<>();
        ArrayList<SpanCellInterval> spans = mSpanIntervalsMap.get(view);
        for (SpanCellInterval interval : spans) {
            // Example for an interval on columns 2..6. Deleting columns 0..8 drops it. Deleting
            // 3..4 gives 2..4. Deleting 0..1 shifts it to 0..4.
            if (start <= interval.mStartCol && end >= interval.mEndCol)
                toRemove.add(interval);
            else if (start >= interval.mStartCol && end <= interval.mEndCol)
                interval.mEndCol -= end - start + 1;
            else if (start < interval.mStartCol) {
                interval.mStartCol = start;  
                interval.mEndCol -= end - start + 1;
            }
            else if (start > interval.mStartCol && start <= interval.mEndCol) {
                interval.mEndCol = start;
            }
            if (interval.mStartCol == interval.mEndCol && interval.mStartRow == interval.mEndRow)
                toRemove.add(interval);
        }
        if (toRemove.size() > 0)
            spans.removeAll(toRemove);
        if (spans.size() == 0) {
            mSpanIntervalsMap.remove(view);
            view.setHasSpans(false);
        }
    }

    private void updateRowInsertIntervals(GridTableView view, int start, int length) {
        for (SpanCellInterval interval : mSpanIntervalsMap.get(view)) {
            // Example for an interval on rows 2..5. Inserting 2 rows at 1 gives 4..7, inserting 2
            // at 3 gives 2..7, and inserting at 6 leaves it unchanged.
            if (start <= interval.mStartRow) {
                interval.mStartRow += length;
                interval.mEndRow += length;
            }
            else if (start <= interval.mEndRow) {
                interval.mEndRow += length;
            }
        }
    }

    private void updateColInsertIntervals(GridTableView view, int start, int length) {
        for (SpanCellInterval interval : mSpanIntervalsMap.get(view)) {
            // Columns follow the same rule as rows. Inserting at or before the start shifts the
            // interval; inserting inside it widens the interval.
            if (start <= interval.mStartCol) {
                interval.mStartCol += length;
                interval.mEndCol += length;
            }
            else if (start <= interval.mEndCol) {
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
        int deletedCount = end - start + 1;
        mSelectionModel.removeRowIndexInterval(start, end);
        mRowModel.removeRows(start, deletedCount);
        
        // Same rule as columns: a current row after the range moves up by the deleted count, and
        // one inside it moves to start - 1.
        if (curRow > end)
            setCurrentCellRow(curRow - deletedCount);
        else if (curRow >= start)
            setCurrentCellRow(start - 1);


        // check spans due to deletion
        if (hasSpans()) {
            if (start <= m_nFrozenRows) {
                if (mUpperLeftTable.hasSpans()) updateRowRemoveIntervals(mUpperLeftTable,
                    start - mUpperLeftTable.getRowOffset(), Math.min(m_nFrozenRows, end));
                if (mColumnHeaderTable.hasSpans()) updateRowRemoveIntervals(mColumnHeaderTable,
                    start - mColumnHeaderTable.getRowOffset(), Math.min(m_nFrozenRows, end));
            }
            if (end > m_nFrozenRows) {
                if (mRowHeaderTable.hasSpans()) {
                    int rowOffset = mRowHeaderTable.getRowOffset();
                    updateRowRemoveIntervals(mRowHeaderTable, Math.max(0, start - rowOffset), 
                        end - rowOffset);
                }
                if (mContentTable.hasSpans()) {
                    int rowOffset = mContentTable.getRowOffset();
                    updateRowRemoveIntervals(mContentTable, Math.max(0, start - rowOffset), 
                        end - rowOffset);
                }
            }
        }
        resizeAndRepaint();
    }
    
    protected void copyClipboardFailed(Exception e) {
    }

    protected boolean processKeyPress(KeyEvent e) {
        return false;
    }
    
    class GridHeaderChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            JViewport viewport = getViewport();
            JViewport rowHead = getRowHeader();
            JViewport colHead = getColumnHeader();
                        
            // A header viewport can scroll on its own, for example when a row header cell is
            // scrolled into view. The content viewport follows on that axis so rows and columns
            // stay aligned.
            if (rowHead == e.getSource()) {
                Point p = viewport.getViewPosition();
                p.y = rowHead.getViewPosition().y;
                viewport.setViewPosition(p);
            } else if (colHead == e.getSource()) {
                Point p = viewport.getViewPosition();
                p.x = colHead.getViewPosition().x;
                viewport.setViewPosition(p);
            }
        }
    }
    
    // inner class of Grid
    class GridTableViewTransferHandler extends TransferHandler
    {
        private Grid mGrid;
        
        public GridTableViewTransferHandler(Grid grid)
        {
            mGrid = grid;
        }
        
        public boolean canImport(JComponent comp, DataFlavor[] transferFlavors)
        {
            // All four views delegate to the Grid's TransferHandler and pass the Grid as the
            // component, so transfers see one component whichever view started them. Without a
            // Grid handler, nothing is imported or exported.
            TransferHandler gridTH = mGrid.getTransferHandler();
            
            if (gridTH != null)
                return gridTH.canImport(mGrid, transferFlavors);
            
            return false;
        }
        
        public void exportAsDrag(JComponent comp, InputEvent e, int action)
        {
            TransferHandler gridTH = mGrid.getTransferHandler();            
            
            if (gridTH != null)
            {
                // Mouse events are converted to grid coordinates before the drag is exported by
                // the Grid.
                if (e instanceof MouseEvent)
                    e = SwingUtilities.convertMouseEvent(comp, (MouseEvent)e, mGrid);
                gridTH.exportAsDrag(mGrid, e, action);
            }
        }
        
        public void exportToClipboard(JComponent comp, Clipboard clip, int action)
        throws IllegalStateException
        {
            TransferHandler gridTH = mGrid.getTransferHandler();            
            
            if (gridTH != null)
                gridTH.exportToClipboard(mGrid, clip, action);
        }
        
        public int getSourceActions(JComponent c)
        {
            TransferHandler gridTH = mGrid.getTransferHandler();
            
            if (gridTH != null)
                return gridTH.getSourceActions(mGrid);
            
            return TransferHandler.NONE;
        }
        
        public Icon getVisualRepresentation(Transferable t)
        {
            TransferHandler gridTH = mGrid.getTransferHandler();
            
            if (gridTH != null)
                return gridTH.getVisualRepresentation(t);
            
            return null;
        }
        
        public boolean importData(JComponent comp, Transferable t)
        {
            TransferHandler gridTH = mGrid.getTransferHandler();
            
            if (gridTH != null)
                return gridTH.importData(mGrid, t);
            
            return false;
        }
        
    }

    protected JViewport createViewport() {
        return new GridViewport();
    }

    public void setOpaque(boolean isOpaque) {
        super.setOpaque(isOpaque);
        getViewport().setOpaque(isOpaque);
        
        JViewport viewPort = getRowHeader();
        if (viewPort != null) viewPort.setOpaque(isOpaque);
        viewPort = getColumnHeader();
        if (viewPort != null) viewPort.setOpaque(isOpaque);
    }

    class GridViewport extends JViewport {
        public void setViewPosition(Point p) {
            // createViewport also builds the row and column header viewports, so snapping is
            // limited to the content viewport.
            if (this == getViewport()) {
                // align the position to the start of the column and row
                int col = mContentTable.logicColumnAtPoint(p);
                // Positions are measured from the first scrollable column. With 1 frozen column,
                // the first content column 2 at x 100 and a point in content column 2, meaning
                // grid column 4 at x 260, the view x becomes 160.
                int adjCol = mColumnModel.getColumnPosition(col + m_nFrozenCols + 1) - mColumnModel.getColumnPosition(m_nFrozenCols + 1);
      
                // a column wider than the visible area keeps its x position
                if (mColumnModel.getColumn(col + m_nFrozenCols + 1).getWidth() < getVisibleRect().width) {
                    p.x = adjCol;
                }
                
                int row = mContentTable.rowAtPoint(p);
                int adjRow = mRowModel.getRowPosition(row + m_nFrozenRows + 1) 
                    - mRowModel.getRowPosition(m_nFrozenRows + 1);
                // Rows are always snapped to the top edge of the row under the point.
                p.y = adjRow;
            }
            super.setViewPosition(p);
        }
    }

    /**
     * Adjust the scroll-bars in response to actual user scrolling
     */
    class GridScrollBarChangeListener implements ChangeListener {
        private boolean mIsHorizontal;
        
        public GridScrollBarChangeListener(int type) {
            mIsHorizontal = type == JScrollBar.HORIZONTAL;
        }
        
        public void stateChanged(ChangeEvent e) {
            JScrollBar sb = mIsHorizontal ? getHorizontalScrollBar() : getVerticalScrollBar();
                        
            int value = sb.getValue();
            // There is no snapping while the thumb is being dragged. Setting the aligned value
            // re-enters this listener, but the aligned value maps to itself, so the recursion
            // ends.
            if (sb.getValueIsAdjusting()) {
                return;
            }
            
            if (!mIsHorizontal) {
                int row = mContentTable.rowAtPoint(new Point(0, value));
                sb.setValue(mRowModel.getRowPosition(row + m_nFrozenRows + 1)
                    - mRowModel.getRowPosition(m_nFrozenRows + 1));
            }
            else {
                int column = mContentTable.logicColumnAtPoint(new Point(value, 0));
                
                // A column wider than the visible area is not snapped, so it can be scrolled
                // through.
                if (mColumnModel.getColumn(column + m_nFrozenCols + 1).getWidth() < mContentTable.getVisibleRect().width) {
                    sb.setValue(mColumnModel.getColumnPosition(column + m_nFrozenCols + 1) - mColumnModel.getColumnPosition(m_nFrozenCols + 1));
                }
            
            }
        }            
    }

    protected void resizeAndRepaint() {
        // All views are revalidated before any of them repaints.
        mUpperLeftTable.revalidate();
        mColumnHeaderTable.revalidate();
        mRowHeaderTable.revalidate();
        mContentTable.revalidate();
        
        mUpperLeftTable.repaint();
        mColumnHeaderTable.repaint();
        mRowHeaderTable.repaint();
        mContentTable.repaint();
    }

    /**
     * Occurs when a column is added to the column model. Stops editing.
     * @param e The GridColumnModelEvent object to process
     */
    @SuppressWarnings("deprecation")
    public void columnAdded(GridColumnModelEvent e) {
        // If I'm currently editing, then I should stop editing
        if (isEditing()) {
            removeEditor();
        }
    }
    
    /**
     * Occurs when the width of a column margin has changed. Notifies listeners and resizes.
     * @param e Event
     */
    public void columnMarginChanged(GridColumnModelEvent e) {
        GridColumn resizingColumn = getResizingColumn();
        // Check if we are currently resizing
        if (resizingColumn != null) {
            // During an interactive resize, the current width is copied into the preferred width,
            // because layoutGrid resets every width from its preferred width.
            resizingColumn.setPreferredWidth(resizingColumn.getWidth());
        }
        
        // isAdjusting is true while a column is being resized interactively.
        fireColumnWidthChanged(e.getStartIndex(), getResizingColumn() != null);
        resizeAndRepaint();
    }
    
    public void columnRemoved(GridColumnModelEvent e) {
        // If I'm currently editing, then I should stop editing
        if (isEditing()) {
            removeEditor();
        }
        resizeAndRepaint();
    }
    
    /**
     * Moves the selection of the moved columns and notifies listeners for column movement
     */
    @SuppressWarnings("deprecation")
    public void columnsMoved(int fromIndex, int toIndex, int columnDropIndex) {
        // If I'm currently editing, then I should stop editing
        if (isEditing()) {
            removeEditor();
        }

        int length = toIndex - fromIndex + 1;
        int[][] mSel = new int[length][];
        
        for (int i = fromIndex; i <= toIndex; i++) {
            // Each moved column's selected rows are recorded before the column indexes shift, then
            // restored at the drop position. Moving 2..3 to 6 restores column 2's rows into column
            // 6 and column 3's into column 7.
            mSel[i - fromIndex] = mSelectionModel.getSelectedRowsInColumn(i);
        }
        
        // The adjusting flag makes listeners receive the whole rearrangement as one change.
        mSelectionModel.setValueIsAdjusting(true);
        
        mSelectionModel.removeColIndexInterval(fromIndex, toIndex);
        mSelectionModel.insertColIndexInterval(columnDropIndex, length, true);
        // Selection that was shifted into the drop range is cleared before the recorded rows are
        // restored.
        mSelectionModel.removeSelectionInterval(mSelectionModel.getMinSelectionRowIndex(), columnDropIndex,
            mSelectionModel.getMaxSelectionRowIndex(), columnDropIndex + length - 1);

        for (int i = 0; i < length; i++) {
            for (int k : mSel[i]) {
                mSelectionModel.addSelectionInterval(k, columnDropIndex + i, k, columnDropIndex + i);
            }
        }
        
        mSelectionModel.setValueIsAdjusting(false);
        
        int curCol = getCurrentCellCol();
        // The current column keeps its offset within the moved block.
        if (fromIndex <= curCol && curCol <= toIndex)
            setCurrentCellCol(columnDropIndex + curCol - fromIndex);
        
        fireColumnMoved(fromIndex, toIndex, columnDropIndex);
        
        resizeAndRepaint();
    }
    
    protected static Cursor mResizeCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    protected static Cursor mMoveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

    public void setDefaultCursor(Cursor cursor) {
        mDefaultCursor = cursor;
    }
    
    public Cursor getDefaultCursor() {
        return mDefaultCursor;
    }
    
    public Cursor getCursor(MouseEvent e){
        // The resize cursor takes precedence over the move cursor.
        if (isMouseOverColumnHeaderMargin() || getResizingColumn() != null) {
            return mResizeCursor;
        }
        else if (getColumnDragPosition() >= 0 || getRowDragPosition() >= 0) {
            return mMoveCursor;
        }
        
        return mDefaultCursor;
    }

    public void setMouseOverColumnHeaderMargin(boolean value) {
        mMouseOverColumnHeaderMargin = value;
    }
    
    public boolean isMouseOverColumnHeaderMargin() {
        return mMouseOverColumnHeaderMargin;
    }
    
    public void doLayout() {
        // Widths are reset from preferred widths before the scroll pane lays out its views.
        layoutGrid();
        super.doLayout();
    }

    public void layoutGrid() {
        // reset the column widths to the preferred widths unless a column is being resized
        if (getResizingColumn() == null) {
            int cc = getColumnCount();
            for (int i = 0; i <= cc; i++) {
                GridColumn col = mColumnModel.getColumn(i);
                col.setWidth(col.getPrefWidth());
            }
        }
    }
    
    /** Invoked when the component's size changes. Marks the view as initialized
     * once the grid has a size.
     */
    class GridComponentListener extends ComponentAdapter {
        public void componentResized(ComponentEvent e) {
            int width = e.getComponent().getWidth();
            int height = e.getComponent().getHeight();
            // Only a non-zero size counts as initialized.
            if (width > 0 && height > 0)
                viewInitialized();
        }
    }
    
    class GridAncestorListener implements AncestorListener {
        public void ancestorAdded(AncestorEvent event) {
        }

        public void ancestorMoved(AncestorEvent event) {
        }

        public void ancestorRemoved(AncestorEvent event) {
            // Removing the grid from its hierarchy hides the tip, so the popup and the global
            // listener do not outlive the grid.
            mMouseHandler.hideCellTip();
        }
    }

    class CellStyleUndoableEdit extends AbstractUndoableEdit {       
        private GridCellStyle mOldStyle;
        private GridCellStyle mNewStyle;
        private int mRow, mCol;
        
        public CellStyleUndoableEdit(int row, int col, GridCellStyle newStyle, 
            GridCellStyle oldStyle) {
            mOldStyle = oldStyle;
            mNewStyle = newStyle;
            mRow = row;
            mCol = col;
        } 
        
        public void undo() throws CannotUndoException {
          // super.undo() throws CannotUndoException for an edit that cannot be undone, before the
          // model is touched.
          super.undo();
          mDataModel.setStyleAt(mOldStyle, mRow, mCol);
        }
        
        public void redo() throws CannotRedoException {
          super.redo();
          mDataModel.setStyleAt(mNewStyle, mRow, mCol);
        }
    }
   
    class InsertRowsUndoableEdit extends AbstractUndoableEdit {
        private int mRow;
        private int mCount;
        
        public InsertRowsUndoableEdit(int row, int count) {
            mRow = row;
            mCount = count;
        }
        
        public void undo() throws CannotUndoException {
            super.undo();
            mDataModel.removeRows(mRow, mCount);
        }
        
        public void redo() throws CannotRedoException {
            super.redo();
            // Redo inserts empty rows, sized with the model's current column count.
            mDataModel.insertRows(mRow, new GridCellStyle[mCount],
               new GridCellStyle[mCount * mDataModel.getColumnCount()]);
        }
    }
    
    class RemoveRowsUndoableEdit extends AbstractUndoableEdit {
        private int mRow;
        private int mCount;
        private GridCellStyle[] mCellData;
        private GridCellStyle[] mBaseRowData;
        
        public RemoveRowsUndoableEdit(int row, GridCellStyle[] baseRowData, 
            GridCellStyle[] cellData) {
            mCellData = cellData;
            mRow = row;
            mBaseRowData = baseRowData;
            // The row count comes from the base row snapshot, and is 0 when there is no snapshot.
            mCount = baseRowData != null ? baseRowData.length : 0;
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
    
    class MoveColumnsUndoableEdit extends AbstractUndoableEdit {
        private int mFrom;
        private int mTo;
        private int mDestination;
        
        public MoveColumnsUndoableEdit(int from, int to, int destination) {
            mFrom = from;
            mTo = to;
            mDestination = destination;
        }
        
        public void undo() throws CannotUndoException {
            super.undo();
            // The block is moved back from its destination. Moving columns 2..3 to 5 is undone by
            // moving 5..6 to 2.
            mColumnModel.moveColumns(mDestination, mDestination + mTo - mFrom, mFrom);
        }

        public void redo() throws CannotRedoException {
            super.redo();
            mColumnModel.moveColumns(mFrom, mTo, mDestination);
        }
    }
}
