package com.sap.platin.base.control.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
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
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

/**
 * //-----------------------------------------------------------------------------------------------//
 * The container class and main gate of usage for the grid. Use instances of this class to set
 * the associated grid models that provide the necessary data concerning styles, columns, rows and
 * selections.
 * 
 * The grid uses four tables to display its content:
 * 		The main table. This table contains the bulk of the grid, i.e. the visible area minus the column 
 * 		and row headers.
 * 		The row header table. This table supplies the row headers on the left side of the grid to the 
 * 		left of the main table
 * 		The column header table. This table supplies the column headers on the top of the grid 
 * 		(above the main table). The column header table shares the same column model with the 
 * 		main table.
 * 		The upper left table. This table consists of the area where the row and column headers meet. 
 * 		It represents the upper left corner in the top left of the grid.
 * 
 * //-----------------------------------------------------------------------------------------------//
 */
public class Grid extends JScrollPane implements GridColumnModelListener, GridSelectionListener,
		GridCellEditorListener, GridModelListener, GridCurrentCellListener {
	
	private static final long serialVersionUID = -3973997358919204012L;
	/** Used for resizing columns margins */
	protected static Cursor mResizeCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
	/** Used for reordering columns and rows */
	protected static Cursor mMoveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

	// The involved table views.
	/** Row header table */
	protected GridTableView mRowHeaderTable;
	/** Content table */
	protected GridTableView mContentTable;
	/** Upper left table */
	protected GridTableView mUpperLeftTable;
	/** Column headers table */
	protected GridTableView mColumnHeaderTable;

	/**
	 * number of left fixed columns (-1 if none is fixed, 0 means there is only the row header fixed)
	 */
	int m_nFrozenCols = -1;
	/**
	 * number of fixed column headers (-1 if none is fixed, 0 means there is only the row header
	 * fixed)
	 */
	int m_nFrozenRows = -1;

	/** Number of columns serving as headers for the whole grid's data rows */
	protected int mRowHeaderCols = 0;
	/** Number of rows that serve as headers (apart from the row headers ) for the whole grid */
	protected int mColHeaderRows = 0;

	/** An instance providing filtering of drag gesture mouse events */
	private DNDSelectionFilter mDNDSelectionFilter;

	/** The grid selection model. Provides column, row and cell selections */
	protected GridSelectionModel mSelectionModel;

	/** The row model used by the grid. Provides row visibility and y positions among others */
	protected GridRowModel mRowModel;

	/** The column model used by the grid. Provides column visibility and x positions among others */
	protected GridColumnModel mColumnModel;

	/** The column currently being resized */
	private GridColumn mResizingColumn;
	/** The initial width of the column currently being resized */
	private int mResColInitWidth = -1;

	/**
	 * The dragged column's index. If a column is dragged (i.e. the columns current position is
	 * changed by the user) this indicates the current index of the column
	 */
	private int mColumnDragPosition = -1;
	/** The target position of the column currently being dragged */
	private int mColumnDropPosition = -1;

	/** The dragged row's index. */
	private int mRowDragPosition = -1;
	/** The target position of the row currently being dragged */
	private int mRowDropPosition = -1;

	/**
	 * Indicates whether the user is able to change the order of the grid's columns by dragging
	 * their headers
	 */
	private boolean mIsColReorderAllowed = true;
	
	/**
	 * Indicates whether the user is able to change the order of the grid's rows by dragging their
	 * headers
	 */
	private boolean mIsRowReorderAllowed = true;

	/** An instance providing filtering of grid mouse events */
	GridMouseFilter mGridMouseFilter;

	/** holds the data model of the grid */
	protected GridModel mDataModel;

	/** Used to prevent multiple repeated fireSelectionEvents */
	private boolean rowSelectionAdjusting;

	/** An instance providing filtering of a cell's style prior to painting or editing */
	private GridStyleFilter mStyleFilter;

	/** Maps a style's control id to the cell control handling it */
	protected HashMap<Integer, AbstractGridCell> mIdCellControlMap;

	/** Used to hold the style of the editor over all */
	private GridCellStyle mEditorStyle = new GridCellStyle();

	/** Used to hold the style of the renderer over all */
	private GridCellStyle mRendererStyle = new GridCellStyle();
	
	/** Holds the column header styles */
	protected GridCellStyle mColHeaderStyle = new GridCellStyle();
	/** Holds the row header styles */
	protected GridCellStyle mRowHeaderStyle = new GridCellStyle();
	/** Holds the remaining grid styles */
	protected GridCellStyle mStandardStyle = new GridCellStyle();

	/** List of regions spanning over the grid */
	ArrayList<CellInterval> mCoveredCellsList;
	
	/** Whether columns are created automatically from the model */
	private boolean mAutoCreateColumnsFromModel = true;

	/** indicates if cell-interaction is prohibited */
	private boolean mIsReadonly;

	/** default cell attributes */
	protected Color mFocusBackground;
	protected Color mFocusForeground;
	protected Color mSelectionBackground;
	protected Color mSelectionForeground;
	protected Color mGridColor;

	/** Used to store the current Cell */
	private int mCurrentCellRowIdx = -1;
	private int mCurrentCellColIdx = -1;

	/** Used to store the default cursor of the grid */
	private Cursor mDefaultCursor;

	/** Indicates if the mouse is currently over a columns margin */
	private boolean mMouseOverColumnHeaderMargin;

	/**
	 * If the grid is not yet valid, the indices to scroll to after the view has been initialized. A
	 * value greater 0 means that there should be a scroll.
	 */
	int mPendingScrollRow;
	/**
	 * If the grid is not yet valid, the indices to scroll to after the view has been initialized. A
	 * value greater 0 means that there should be a scroll.
	 */
	int mPendingScrollCol;

	
	/** indicates if every column should fill the maximum width he can get */
	boolean mAlignColumns;
	
	/** valid grid is important for scrolling */
	boolean mViewIsValid;
	
	/** Use to handle the mouse strokes */
	GridMouseHandler mMouseHandler;

	/** Used to hold drop point row */
	int mDropRow = -1;
	/** Used to hold drop point column */
	int mDropCol = -1;

	/**
	 * Set to 0 by default, incremented by setUndoEnabled(false), and decremented by
	 * setUndoEnabled(true). Undo support is not enabled if the value is > 0
	 */
	private int mUndoDisabled;

	protected UndoableEditSupport mUndoSupport;
	/** Row and column of the current hover cell */
	int mHoverRow = -1;
	int mHoverColumn = -1;
	/** Indicates if hover cell should be highlighted */
	boolean mHoverEnabled;

	/** Holds the current hover point or null, if outside of the main pane */
	Point mHoverPoint;

	/** Holds the editor component */
	protected transient Component mEditorComp;
	/** Holds the cell editor instance */
	protected transient GridCell mCellEditor;
	/** The column index of the cell being edited */
	protected transient int mEditingColumn;
	/** The row index of the cell being edited */
	protected transient int mEditingRow;
	/** Indicates, whether drag n drop support is enabled */
	protected boolean mIsDragEnabled;
	
	public Grid() {
		setCorner(LOWER_LEADING_CORNER, createCorner(LOWER_LEADING_CORNER));
		setCorner(LOWER_TRAILING_CORNER, createCorner(LOWER_TRAILING_CORNER));
		setCorner(UPPER_TRAILING_CORNER, createCorner(UPPER_TRAILING_CORNER));

		// The four views must exist before the models are set, because setColumnModel and
		// setRowModel call resizeAndRepaint on them.
		mContentTable = createGridTableView();
		mRowHeaderTable = createGridTableView();
		mUpperLeftTable = createGridTableView();
		mColumnHeaderTable = createGridTableView();

		// Column, row and selection models are set before the data model. setModel sends an insert
		// event that adds columns to the column model and indices to the row and selection models.
		setColumnModel(createDefaultColumnModel());
		setRowModel(createDefaultRowModel());
		setSelectionModel(createDefaultSelectionModel());
		setModel(createDefaultModel(1, 1));

		mIdCellControlMap = new HashMap<Integer, AbstractGridCell>();
		
		mMouseHandler = new GridMouseHandler();
		mContentTable.addMouseListener(mMouseHandler);
		mRowHeaderTable.addMouseListener(mMouseHandler);
		mContentTable.addMouseMotionListener(mMouseHandler);
		mRowHeaderTable.addMouseMotionListener(mMouseHandler);
		mUpperLeftTable.addMouseListener(mMouseHandler);
		mUpperLeftTable.addMouseMotionListener(mMouseHandler);
		mColumnHeaderTable.addMouseListener(mMouseHandler);
		mColumnHeaderTable.addMouseMotionListener(mMouseHandler);

		// add focus listeners to keep the focus on the view holding the current cell
		GridTableViewFocusListener focusListener = new GridTableViewFocusListener();
		mContentTable.addFocusListener(focusListener);
		mRowHeaderTable.addFocusListener(focusListener);
		mColumnHeaderTable.addFocusListener(focusListener);
		mUpperLeftTable.addFocusListener(focusListener);

		// One handler instance is shared by all views. It passes every transfer to the grid's own
		// transfer handler, with the grid as component.
		GridTableViewTransferHandler transferHandler = new GridTableViewTransferHandler(this);
		mContentTable.setTransferHandler(transferHandler);
		mRowHeaderTable.setTransferHandler(transferHandler);
		mColumnHeaderTable.setTransferHandler(transferHandler);
		mUpperLeftTable.setTransferHandler(transferHandler);

		setViewportView(mContentTable);
		setRowHeaderView(mRowHeaderTable);
		setColumnHeaderView(mColumnHeaderTable);
		setCorner(JScrollPane.UPPER_LEFT_CORNER, mUpperLeftTable);

		// Add change listeners to the viewports as header components to keep the viewport positions
		// in synch
		GridHeaderChangeListener hcl = new GridHeaderChangeListener();
		// Scrolling a header viewport moves the main view as well.
		getRowHeader().addChangeListener(hcl);
		getColumnHeader().addChangeListener(hcl);

		// default setups
		setFrozenCols(0);
		// Both counts start at -1, so neither call is skipped as unchanged. A value of 0 keeps
		// only row 0 and column 0 frozen.
		setFrozenRows(0);

		setDisplayHorzLines(true);
		setDisplayVertLines(true);

		setDefaultRowHeight(16);
		setDefaultCursor(getCursor());
		addComponentListener(new GridComponentListener());
		addAncestorListener(new GridAncestorListener());
		// The grid is its own current cell listener: currentCellMoved repaints the old and new
		// cell and moves focus between views.
		addGridCurrentCellListener(this);
		// -1 marks that no scroll is pending.
		mPendingScrollCol = -1;
		mPendingScrollRow = -1;

		getVerticalScrollBar().getModel().addChangeListener(
				new GridScrollBarChangeListener(JScrollBar.VERTICAL));
		getHorizontalScrollBar().getModel().addChangeListener(
				new GridScrollBarChangeListener(JScrollBar.HORIZONTAL));

		updateUI();
		// Created after updateUI. Until here, postUndoEdit, startUndoTransaction and the undoable
		// edit listener methods would fail on a null mUndoSupport, so no earlier step may post
		// edits.
		mUndoSupport = new UndoableEditSupport(this);

		// initialize moving cursor icon
		try {
			// Any exception is printed and leaves the predefined move cursor in place. The field
			// is static, so the result is shared by all grids.
			mMoveCursor = Cursor.getSystemCustomCursor("MoveDrop.32x32");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the specified corner.
	 */
	protected JComponent createCorner(String location) {
		JPanel corner = new JPanel();
		corner.setOpaque(true);
		// A null background makes the corner show its parent's background.
		corner.setBackground(null);
		return corner;
	}

	public void addUndoableEditListener(UndoableEditListener l) {
		mUndoSupport.addUndoableEditListener(l);
	}

	public void removeUndoableEditListener(UndoableEditListener l) {
		mUndoSupport.removeUndoableEditListener(l);
	}

	protected GridTableView createGridTableView() {
		return new GridTableView(this);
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

	/**
	 * Returns the grid's selection model
	 */
	public GridSelectionModel getSelectionModel() {
		return mSelectionModel;
	}

	/**
	 * Sets the grid's selection model
	 * 
	 * @param selectionModel
	 */
	public void setSelectionModel(GridSelectionModel selectionModel) {
		if (selectionModel == null)
			throw new IllegalArgumentException("Cannot set a null SelectionModel");

		GridSelectionModel oldModel = mSelectionModel;

		// Setting the same instance again does nothing. The grid listens to one selection model at
		// a time.
		if (selectionModel != oldModel) {
			if (oldModel != null) {
				oldModel.removeGridSelectionListener(this);
			}

			mSelectionModel = selectionModel;
			mSelectionModel.addGridSelecitonListener(this);

			firePropertyChange("selectionModel", oldModel, selectionModel);

			repaint();
		}
	}

	/**
	 * Returns the grid's data model
	 */
	public GridModel getModel() {
		return mDataModel;
	}

	/**
	 * Sets the grid's data model
	 * 
	 * @param dataModel
	 */
	public void setModel(GridModel dataModel) {

		if (dataModel == null)
			throw new IllegalArgumentException("Cannot set a null TableModel");

		if (mDataModel != dataModel) {
			GridModel old = mDataModel;
			// A delete event for all rows and columns clears the grid's column, row and selection
			// state. After the switch, an insert event for all of them rebuilds that state from
			// the new model.
			if (old != null) {
				old.removeGridModelListener(this);
				// send delete event for all cells
				gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, -1));
			}

			mDataModel = dataModel;
			dataModel.addGridModelListener(this);

			// send insert event for all cells
			gridChanged(new GridModelEvent(dataModel, -1, -1, -1, -1, 1));
			firePropertyChange("model", old, dataModel);
		}
	}

	/**
	 * Returns the grid's column model
	 */
	public GridColumnModel getColumnModel() {
		return mColumnModel;
	}

	/**
	 * Sets the grid's column model
	 * 
	 * @param columnModel
	 */
	public void setColumnModel(GridColumnModel columnModel) {

		if (columnModel == null)
			throw new IllegalArgumentException("Cannot set a null ColumnModel");
		
		GridColumnModel old = mColumnModel;
		// Setting the same instance again does nothing; the listener moves from the old model to
		// the new one.
		if (columnModel != old) {
			if (old != null)
				old.removeColumnModelListener(this);
			
			mColumnModel = columnModel;
			columnModel.addColumnModelListener(this);
			resizeAndRepaint();
		}
	}

	/**
	 * finishing the resize - applies the new width to the other selected columns and posts undo
	 * edits if necessary
	 */
	public void setResizingColumn(GridColumn resizingColumn) {

		// have we finished with the resize
		if ((resizingColumn == null)
				&& (mResizingColumn != null)
				&& (mResizingColumn.getPrefWidth() != mResColInitWidth)) {

			// If we multi-selected match with me !
			startUndoTransaction();
			// Reached when a margin drag ends with null and the width has changed; a drag that
			// ends at its starting width posts nothing. The edits for the resized column and for
			// the other selected resizable columns are posted between startUndoTransaction and
			// commitUndoTransaction. UndoableEditSupport gathers them into one compound edit, so a
			// single undo restores all of their widths.
			GridColumnModel cm = getColumnModel();

			int targetWidth = mResizingColumn.getPrefWidth();

			int resColIdx = convertColumnIndexToView(mResizingColumn.getModelIndex());

			postUndoEdit(new ColumnWidthUndoableEdit(mResizingColumn, mResColInitWidth, targetWidth));

			
			// Other selected columns take the new width only when the resized column is itself
			// selected. The loop skips the resized column because its edit was posted above.
			if (isColumnSelected(resColIdx)) {
				// save pre to undo stack
				GridColumn column;
				for (int selCol : getSelectedColumns()) {
					
					if ((column = cm.getColumn(selCol)).isResizable() && selCol != resColIdx) {
						postUndoEdit(new ColumnWidthUndoableEdit(column, column.getPrefWidth(),
								targetWidth));
						cm.getColumn(selCol).setPreferredWidth(targetWidth);
					}
				}
			}
			commitUndoTransaction();
			mResColInitWidth = -1;
		}
		// if we start remember the initial width
		if (resizingColumn != null) {
			// The start width comes from getWidth, while the end check compares getPrefWidth.
			// columnMarginChanged keeps the preferred width equal to the width during the drag.
			mResColInitWidth = resizingColumn.getWidth();
		}
		mResizingColumn = resizingColumn;
	}

	/**
	 * Returns the column currently being resized
	 * 
	 * @return
	 */
	public GridColumn getResizingColumn() {
		return mResizingColumn;
	}

	/**
	 * sets the column currently being dragged (to change its position)
	 * 
	 * @param draggedColumn
	 */
	public void setColumnDragPosition(int draggedColumn) {
		mColumnDragPosition = draggedColumn;
	}

	/**
	 * returns the column currently being dragged
	 * 
	 * @return
	 */
	public int getColumnDragPosition() {
		return mColumnDragPosition;
	}

	/**
	 * sets the row currently being dragged (to change its position)
	 * 
	 * @param dragRow
	 */
	public void setRowDragPosition(int dragRow) {
		mRowDragPosition = dragRow;
	}

	/**
	 * returns the row currently being dragged
	 * 
	 * @return
	 */
	public int getRowDragPosition() {
		return mRowDragPosition;
	}

	/**
	 * sets the target position of the row currently being moved
	 * 
	 * @param dropRow
	 */
	public void setRowDropPosition(int dropRow) {

		if (mRowDropPosition != dropRow) {
			int oldPos = mRowDropPosition;
			mRowDropPosition = dropRow;
			// Old and new positions are both repainted to move the marker; -1 clears it.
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

	/**
	 * sets the row and column of the current drop point
	 * 
	 * @param row
	 * @param col
	 */
	public void setDropRowColumn(int row, int col) {

		// invalid old drop point if any should be repainted.
		if (((row != mDropRow) || (col != mDropCol)) && (getView(mDropRow, mDropCol) != null)) {
			// The old drop cell is repainted only when the drop point moved and the old cell maps
			// to a view; -1 indices mark no drop point.
			Rectangle cellRect = getCellRect(mDropRow, mDropCol, true);
			// The repaint area is one pixel larger on every side: a cell rect of 40 by 16 at (10,
			// 20) repaints 42 by 18 at (9, 19).
			cellRect.grow(1, 1);
			repaint(cellRect);
		}
		mDropRow = row;
		mDropCol = col;

		// invalidate the new drop point if any.
		if (getView(mDropRow, mDropCol) != null) {
			Rectangle cellRect = getCellRect(mDropRow, mDropCol, true);
			cellRect.grow(1, 1);
			repaint(cellRect);
		}
	}

	/**
	 * returns the current drop row position
	 * 
	 * @return
	 */
	public int getDropRow() {
		return mDropRow;
	}

	/**
	 * returns the current drop column position
	 * 
	 * @return
	 */
	public int getDropColumn() {
		return mDropCol;
	}

	/**
	 * Sets whether the user can drag column headers to reorder columns
	 * 
	 * @param value
	 */
	public void setColumnReorderingAllowed(boolean value) {
		mIsColReorderAllowed = value;
	}

	public void setAutoCreateColumnsFromModel(boolean value) {
		mAutoCreateColumnsFromModel = value;
	}

	public boolean getAutoCreateColumnsFromModel() {
		return mAutoCreateColumnsFromModel;
	}

	/**
	 * Sets the current target position for the columns being dragged
	 * 
	 * @param colPosition
	 */
	public void setColumnDropPosition(int colPosition) {

		// A drop on a column that is not movable is refused; positions of 0 and below always pass.
		if ((colPosition > 0) && (!isColumnMovable(colPosition)))
			return;

		if (mColumnDropPosition != colPosition) {
			// invalidate old and new drop areas

			int oldPos = mColumnDropPosition;
			mColumnDropPosition = colPosition;
			if (colPosition >= 0) {
				// The drop position can be getColumnCount() + 1, after the last column, which is
				// not a cell, so the scroll target is limited to the last column.
				scrollToCell(0, Math.min(getColumnCount(), colPosition));
				repaintColumn(colPosition);
			}
			if (oldPos >= 0) {
				repaintColumn(oldPos);
			}
		}
	}

	private void repaintColumn(int colIdx) {
		Rectangle rec1;
		Rectangle rec2;

		// detect possible end of columns

		boolean endCol = (colIdx == (getColumnCount() + 1));
		rec1 = getCellRect(0, endCol ? colIdx - 1 : colIdx, true);
		rec1.x = Math.max(0, rec1.x - 1);
		rec2 = getViewport().getBounds();
		if (!endCol)
			rec2.x = rec1.x;
		else
			rec2.x = rec1.x = rec1.x + rec1.width - 1;

		// Only a 3-pixel strip is repainted, covering the cell in row 0 and a viewport-tall strip
		// at the same x. A column starting at x 120 repaints x 119 to 121.
		rec2.width = 3;
		rec1.width = 3;
		repaint(rec1.union(rec2));
	}

	private void repaintRow(int rowIdx) {
		Rectangle rec1;
		Rectangle rec2;

		// detect possible end of rows

		boolean endRow = (rowIdx == (getRowCount() + 1));
		rec1 = getCellRect(endRow ? rowIdx - 1 : rowIdx, 0, true);
		rec1.y = Math.max(0, rec1.y - 1);
		rec2 = getViewport().getBounds();
		if (!endRow)
			rec2.y = rec1.y;
		else
			rec2.y = rec1.y = rec1.y + rec1.height - 1;

		rec2.height = 3;
		rec1.height = 3;
		repaint(rec1.union(rec2));
	}

	public int getColumnDropPostion() {
		return mColumnDropPosition;
	}

	/**
	 * Returns whether the user can drag column headers to reorder columns
	 * 
	 * @return
	 */
	public boolean isColumnReorderingAllowed() {
		return mIsColReorderAllowed;
	}

	/**
	 * Returns whether the user can drag row headers to reorder rows
	 * 
	 * @return
	 */
	public boolean isRowReorderingAllowed() {
		return mIsRowReorderAllowed;
	}

	/**
	 * Sets whether the user can drag row headers to reorder rows
	 * 
	 * @param value
	 */
	public void setRowReorderingAllowed(boolean value) {
		mIsRowReorderAllowed = value;
	}

	/**
	 * Sets the grid's row model
	 * 
	 * @param rowModel
	 */
	public void setRowModel(GridRowModel rowModel) {
		if (rowModel == null) {
			throw new IllegalArgumentException("Cannot set a null RowModel");
		}

		// No listener is attached to the row model, and the views are revalidated even when the
		// same model is set again.
		if (rowModel != mRowModel) {
			mRowModel = rowModel;
		}
		resizeAndRepaint();
	}

	/**
	 * Returns the grid's row model
	 */
	public GridRowModel getRowModel() {
		return mRowModel;
	}

	/**
	 * adds a listener to the list that's notified when the current cell changes
	 * 
	 * @param l
	 */
	public void addGridCurrentCellListener(GridCurrentCellListener l) {
		listenerList.add(GridCurrentCellListener.class, l);
	}

	/**
	 * removes a listener from the list that's notified
	 * 
	 * @param l
	 */
	public void removeSapGridTableCurrentCellListener(GridCurrentCellListener l) {
		listenerList.remove(GridCurrentCellListener.class, l);
	}

	/**
	 * removes a mouse listener
	 * 
	 * @param l
	 */
	public void removeGridMouseListener(MouseListener l) {
		// Only the content and row header views are affected; mouse listeners on the two upper
		// views remain.
		mContentTable.removeMouseListener(l);
		mRowHeaderTable.removeMouseListener(l);
	}

	/**
	 * determines if dragging elements within the grid view is possible at all
	 * 
	 * @param value
	 */
	public void setDragEnabled(boolean value) {
		mIsDragEnabled = value;
	}

	/**
	 * returns the information set by setDragEnabled()
	 * 
	 */
	public boolean isDragEnabled() {
		return mIsDragEnabled;
	}

	/**
	 * Notifies each registered <code>GridCurrentCellListener</code> that the current cell moved
	 * 
	 * @param oldRow
	 * @param oldCol
	 * @param newRow
	 * @param newCol
	 */
	public void fireCurrentCellMoved(int oldRow, int oldCol, int newRow, int newCol) {
		Object[] listeners = listenerList.getListenerList();
		// The list stores class and listener pairs. Walking from the end notifies the most
		// recently added listener first. The column event methods below walk forward, in the order
		// listeners were added.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {

			if (listeners[i] == GridCurrentCellListener.class)
				((GridCurrentCellListener) listeners[i + 1]).currentCellMoved(oldRow, oldCol,
						newRow, newCol);

		}
	}

	/**
	 * returns the selection model
	 * 
	 */
	public GridSelectionModel getSapGridSelectionModel() {
		return mSelectionModel;
	}

	/**
	 * returns the model's first visible row
	 * 
	 * @return
	 */
	public int getFirstVisibleRow() {
		// Content view indices plus the row offset give grid indices.
		return mContentTable.getFirstVisibleRow() + mContentTable.getRowOffset();
	}

	/**
	 * returns the model's last visible row
	 * 
	 * @return
	 */
	public int getLastVisibleRow() {
		return mContentTable.getLastVisibleRow() + mContentTable.getRowOffset();
	}

	/**
	 * returns the model's last fully visible row
	 * 
	 * @return
	 */
	public int getLastFullVisibleRow() {
		return mContentTable.getLastFullVisibleRow() + mContentTable.getRowOffset();
	}

	/**
	 * returns the model's first visible column
	 * 
	 * @return
	 */
	public int getFirstVisibleCol() {
		return mContentTable.getFirstVisibleColumn() + mContentTable.getColumnOffset();
	}

	/**
	 * returns the model's last visible column
	 * 
	 * @return
	 */
	public int getLastVisibleCol() {
		return mContentTable.getLastVisibleColumn() + mContentTable.getColumnOffset();
	}

	/**
	 * returns the rectangle that actually displays the grid
	 * 
	 * @return
	 */
	public Rectangle getGridRect() {
		return mRowHeaderTable.getVisibleRect().union(mContentTable.getVisibleRect());
	}

	/**
	 * Returns the grids heigth
	 * 
	 * @return
	 */
	public int getGridHeight() {
		return mRowHeaderTable.getHeight();
	}

	/**
	 * sets the set of selected cells
	 * 
	 * @param cells
	 */
	public void setSelectedCells(int[][] cells) {
		clearSelectedCells();
		addSelectedCells(cells);
	}

	/**
	 * adds a set of cells to be selected
	 * 
	 * @param cells
	 */
	public void addSelectedCells(int[][] cells) {
		for (int[] cell : cells) {

			// Each entry is {row, column} and is added as its own one-cell interval.
			mSelectionModel.addSelectionInterval(cell[0], cell[1], cell[0], cell[1]);
		}
	}

	/**
	 * returns a set of selected cells
	 * 
	 * @return
	 */
	public int[][] getSelectedCells() {

		// Row 0 and column 0 of the selection model mark whole-column and whole-row selections.
		// The minimum is raised to 1 so only data cells are reported.
		int iMinCol = Math.max(1, mSelectionModel.getMinSelectionColIndex()), iMaxCol =
				mSelectionModel.getMaxSelectionColIndex(), iMinRow =
				Math.max(1, mSelectionModel.getMinSelectionRowIndex()), iMaxRow =
				mSelectionModel.getMaxSelectionRowIndex();
		
		// return dummy if nothing is selected

		if ((iMinCol > iMaxCol) || (iMinRow > iMaxRow)) {
			return new int[0][0];
		}

		// The array is sized by getSelectedCellsCount, which scans the same bounds with the same
		// test. The fill loop therefore writes exactly that many {row, col} pairs, in row-major
		// order.
		int sCellCount = getSelectedCellsCount();
		int[][] cells = new int[sCellCount][2];

		int count = 0;
		for (int i = iMinRow; i <= iMaxRow; i++) {
			for (int k = iMinCol; k <= iMaxCol; k++) {
				if (mSelectionModel.isSelectedIndex(i, k)) {
					cells[count++] = new int[] { i, k };
				}
			}
		}
		return cells;
	}

	/**
	 * removes all the selected cells
	 * 
	 */
	public void clearSelectedCells() {

		int rowCount, colCount;

		rowCount = getRowCount();
		colCount = getColumnCount();

		// neglecting exception for a grid without columns or rows
		if ((rowCount <= 0) || (colCount <= 0)) {
			return;
		}

		// Clears only the data range from (1, 1). Entries in row 0 or column 0 that select whole
		// columns or rows remain, so isCellSelected can still report cells as selected afterwards.
		mSelectionModel.removeSelectionInterval(1, 1, rowCount, colCount);
	}

	/**
	 * returns the number of selected cells
	 * 
	 * @return
	 */
	public int getSelectedCellsCount() {

		// Same bounds as getSelectedCells. This scan runs column by column, but only the count is
		// returned.
		int minCol = Math.max(1, mSelectionModel.getMinSelectionColIndex()),
		maxCol = mSelectionModel.getMaxSelectionColIndex(),
		minRow = Math.max(1, mSelectionModel.getMinSelectionRowIndex()),
		maxRow = mSelectionModel.getMaxSelectionRowIndex();
		
		// return dummy if nothing is selected

		if ((minCol > maxCol) || (minRow > maxRow))
			return 0;

		int count = 0;
		for (int i = minCol; i <= maxCol; i++) {
			for (int k = minRow; k <= maxRow; k++) {
				if (mSelectionModel.isSelectedIndex(k, i)) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Sets the current cell row
	 * 
	 * @param currentCellRow
	 */
	public void setCurrentCellRow(int currentCellRow) {
		// A negative row clears the column too, and setCurrentCellCol does the same the other way
		// round. A current cell is therefore either complete or unset.
		setCurrentCell(currentCellRow, currentCellRow < 0 ? -1 : getCurrentCellCol());
	}

	/**
	 * Sets the current cell column
	 * 
	 * @param currentCellCol
	 */
	public void setCurrentCellCol(int currentCellCol) {
		setCurrentCell(currentCellCol < 0 ? -1 : getCurrentCellRow(), currentCellCol);
	}

	/**
	 * selects all the rows of the grid
	 */
	public void selectAllRows() {
		// Editing is finished first, so the editor's value is committed before the selection
		// changes.
		finishEditing();
		if (getRowCount() > 0) {
			setRowSelectionInterval(1, getRowCount());
		}
	}

	/**
	 * selects all the rows and all the columns of the grid
	 */
	public void selectAllRowsColumns() {
		finishEditing();
		if ((getRowCount() > 0) && (getColumnCount() > 0)) {

			boolean setAdjusting = false;
			// The adjusting flag is set and reset here only if no caller set it first. An
			// adjusting sequence opened further out is therefore not ended early.
			if (!mSelectionModel.getValueIsAdjusting()) {
				mSelectionModel.setValueIsAdjusting(true);
				setAdjusting = true;
			}

			// Rows start at 1, skipping the column header row; columns start at 0.
			addRowSelectionInterval(1, getRowCount());

			addColumnSelectionInterval(0, getColumnCount());

			if (setAdjusting) {
				mSelectionModel.setValueIsAdjusting(false);
			}
		}
	}

	/**
	 * Returns the current cell row
	 * 
	 * @return
	 */
	public int getCurrentCellRow() {
		return mCurrentCellRowIdx;
	}

	/**
	 * Returns the current cell column
	 * 
	 * @return
	 */
	public int getCurrentCellCol() {
		return mCurrentCellColIdx;
	}

	/**
	 * Returns the row of the current hover cell
	 * 
	 * @return
	 */
	public int getHoverRow() {
		return mHoverRow;
	}

	/**
	 * Returns the column of the current hover cell
	 * 
	 * @return
	 */
	public int getHoverColumn() {
		return mHoverColumn;
	}

	/**
	 * Returns the current hover point or null, if it is outside of the main view
	 * 
	 * @return
	 */
	public Point getHoverPoint() {
		return mHoverPoint;
	}

	/**
	 * indicates if the passed ROW and COLUMN values belong to a spanned cell that currently holds
	 * the hover point
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public boolean isHoverCell(int row, int col) {

		int hoverRow = getHoverRow();
		int hoverCol = getHoverColumn();

		// There is no hover cell while the pointer is on a column margin.
		if (isMouseOverColumnHeaderMargin()) {
			return false;
		}

		// For a spanned hover cell, every cell of the span counts as hovered.
		CellInterval interval = getCoveredCellsRowCol(hoverRow, hoverCol);
		if (interval != null) {
			return interval.contains(row, col);
		}
		return (hoverRow == row) && (hoverCol == col);
	}

	/**
	 * setHoverEnabled(boolean value)
	 * 
	 * @param value
	 */
	public void setHoverEnabled(boolean value) {
		mHoverEnabled = value;
	}

	/**
	 * isHoverEnabled()
	 * 
	 * @return
	 */
	public boolean isHoverEnabled() {
		return mHoverEnabled;
	}

	/**
	 * Sets the current cell row and column. Will scroll to the cell.
	 * 
	 * @param row
	 * @param col
	 */
	public void setCurrentCell(int row, int col) {
		setCurrentCell(row, col, true);
	}

	/**
	 * Sets the current cell row and column with the ability to determine, if the will be scrolled
	 * to the cell.
	 */
	public void setCurrentCell(int row, int col, boolean scrollToCell) {
		int rowCount = getRowCount();
		int colCount = getColumnCount();
		// Only upper bounds are checked, and negative indices are accepted, -1 meaning no current
		// cell. Listeners are notified before the view scrolls.
		if (row > rowCount) {
			throw new IllegalArgumentException("Row index out of bounds " + row + ">" + rowCount);
		}
		if (col > colCount) {
			throw new IllegalArgumentException("Column index out of bounds " + col + ">" + colCount);
		}
		if ((mCurrentCellColIdx != col) || (mCurrentCellRowIdx != row)) {
			int oldCurrentRow = mCurrentCellRowIdx;
			int oldCurrentCol = mCurrentCellColIdx;
			mCurrentCellColIdx = col;
			mCurrentCellRowIdx = row;
			fireCurrentCellMoved(oldCurrentRow, oldCurrentCol, row, col);
			if (scrollToCell) {
				scrollToCell(row, col);
			}
		}
	}

	/**
	 * GridCurrentCellListener Interface
	 */
	public void currentCellMoved(int oldRow, int oldCol, int newRow, int newCol) {
		if ((oldCol >= 0 && oldCol <= getColumnCount())
				&& (oldRow >= 0 && oldRow <= getRowCount()))
			repaint(getCellRect(oldRow, oldCol, true));

		// If a scroll event scrolls the point out of the view the old current
		// cell is not painted.
		// Therefore it is neccessary to paint the new cell
		if (newRow >= 0 && newCol >= 0) {
			repaint(getCellRect(newRow, newCol, true));
			GridTableView view = getView(newRow, newCol);
			GridTableView oldView = getView(oldRow, oldCol);
			// Focus follows the current cell to another view only when the grid already owns focus
			// and no editor is open. Setting the current cell from code therefore does not take
			// focus from outside the grid.
			if (view != oldView && !view.isFocusOwner() && !isEditing() && isGridFocusOwnder())
				view.requestFocusInWindow();
		}
	}

	public void navigate(int direction, boolean extend, boolean limit, boolean paging, boolean tab) {
	}

	/**
	 * resets the seleciton model
	 */
	public void clearSelection() {
		mSelectionModel.clearSelection();
	}

	/**
	 * Selects columns between col1 and col2 inclusive.
	 * 
	 * @param col1 - one end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void setColumnSelectionInterval(int col1, int col2) {
		mSelectionModel.setSelectionInterval(0, col1, 0, col2);
	}

	/**
	 * Adds the columns from col1 to col2 to the current selection.
	 * 
	 * @param col1 - one end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void addColumnSelectionInterval(int col1, int col2) {
		mSelectionModel.addSelectionInterval(0, col1, 0, col2);
	}

	/**
	 * Removes the columns from col1 to col2 from the current selection.
	 * 
	 * @param col1 - one end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void removeColumnSelectionInterval(int col1, int col2) {
		mSelectionModel.removeSelectionInterval(0, col1, 0, col2);
	}

	/**
	 * returns if the given index is a selected column
	 * 
	 * @param column - the index of the column
	 * @return - selection state of given column.
	 */
	public boolean isColumnSelected(int column) {
		// In the selection model, row index 0 stands for a whole column: a column counts as
		// selected when cell (0, column) is selected. isRowSelected uses column 0 the same way for
		// whole rows.
		return mSelectionModel.isSelectedIndex(0, column);
	}

	/**
	 * returns if the given index is a selected row
	 * 
	 * @param row - the index of the row
	 * @return - selection state of given row.
	 */
	public boolean isRowSelected(int row) {
		return mSelectionModel.isSelectedIndex(row, 0);
	}

	/**
	 * Selects rows between row1 and row2 inclusive.
	 * 
	 * @param row1 - one end of the interval
	 * @param row2 - the other end of the interval
	 */
	public void setRowSelectionInterval(int row1, int row2) {
		mSelectionModel.setSelectionInterval(row1, 0, row2, 0);
	}

	/**
	 * Adds the rows from row1 to row2 to the current selection.
	 * 
	 * @param row1 - one end of the interval
	 * @param row2 - the other end of the interval
	 */
	public void addRowSelectionInterval(int row1, int row2) {
		mSelectionModel.addSelectionInterval(row1, 0, row2, 0);
	}

	/**
	 * Removes the rows from row1 to row2 from the current selection.
	 * 
	 * @param row1 - one end of the interval
	 * @param row2 - the other end of the interval
	 */
	public void removeRowSelectionInterval(int row1, int row2) {
		mSelectionModel.removeSelectionInterval(row1, 0, row2, 0);
	}

	/**
	 * Returns if the selection is empty
	 */
	public boolean isSelectionEmpty() {
		return mSelectionModel.isSelectionEmpty();
	}

	/**
	 * Adds the grid cells from (row1, col1) to (row2, col2) to the current selection.
	 * 
	 * @param row1 - one end of the interval
	 * @param col1 - one end of the interval
	 * @param row2 - the other end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void addSelectionInterval(int row1, int col1, int row2, int col2) {
		mSelectionModel.addSelectionInterval(row1, col1, row2, col2);
	}

	/**
	 * Selects the grid cells from (row1, col1) to (row2, col2).
	 * 
	 * @param row1 - one end of the interval
	 * @param col1 - one end of the interval
	 * @param row2 - the other end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void setSelectionInterval(int row1, int col1, int row2, int col2) {
		mSelectionModel.setSelectionInterval(row1, col1, row2, col2);
	}

	/**
	 * Removes the cells from (row1, col1) to (row2, col2) from the current selection.
	 * 
	 * @param row1 - one end of the interval
	 * @param col1 - one end of the interval
	 * @param row2 - the other end of the interval
	 * @param col2 - the other end of the interval
	 */
	public void removeSelectionInterval(int row1, int col1, int row2, int col2) {
		mSelectionModel.removeSelectionInterval(row1, col1, row2, col2);
	}

	/**
	 * Returns the preferred width for the column in screen pixels. Does not take heading rows
	 * into account if header is not included. Width of spanned cells is only used if no
	 * unspanned cell has a preferred width.
	 * 
	 * @param column the index of the column in the view !
	 */
	public int getPreferredColWidth(int column, boolean includeHeader) {

		int res = 0; // value maximum cell based
		int cvrCellWidth = 0; // value maximum cell covered based
		int rowCount = getRowCount();
		boolean intOrigin = false;
		
		if (column <= getColumnCount()) {
			// Without the header, scanning starts below the column header rows; with
			// mColHeaderRows 1 it starts at row 2.
			for (int i = (includeHeader) ? 0 : getColumnHeaderRows() + 1; i <= rowCount; i++) {
				// check covered columns
				CellInterval interval;

				// Cells without an explicit style are not measured.
				if (mDataModel.getStyleAt(i, convertColumnIndexToModel(column)) != null) {
					// Cells covered by a span are skipped unless they are its origin. Origins are
					// measured separately, and their width counts only when no plain cell gives
					// one. Plain cells of 30 and 45 with a span origin of 120 give 45; the span
					// alone gives 120.
					if ((interval = getCoveredCellsRowCol(i, column)) == null
							|| (intOrigin = interval.isOrigin(i, column))) {

						prepareRendererStyle(i, column, mRendererStyle);
						Component c =
								getCellControl(i, column).getGridCellRendererComponent(this,
										mRendererStyle, false, true, true, false, i, column);
						if (intOrigin) {
							cvrCellWidth = Math.max(c.getPreferredSize().width, cvrCellWidth);
						} else {
							res = Math.max(c.getPreferredSize().width, res);
						}
						// intOrigin is assigned only for cells inside a span, so it is reset after
						// each row.
						intOrigin = false;
					}
				}
			}
		}

		return res == 0 ? cvrCellWidth : res;
	}

	public Dimension getPreferredCellSize(int row, int col) {

		prepareRendererStyle(row, col, mRendererStyle);
		Component c =
				getCellControl(row, col).getGridCellRendererComponent(this, mRendererStyle, false,
						false, false, false, row, col);

		return c == null ? null : c.getPreferredSize();
	}

	/**
	 * returns if the given cell is the current cell or belongs to the span of the current cell
	 * 
	 * @param row
	 * @param column
	 * @return
	 */
	public boolean isCurrentCell(int row, int column) {

		int curRow, curCol;

		curRow = getCurrentCellRow();
		curCol = getCurrentCellCol();

		CellInterval interval = getCoveredCellsRowCol(curRow, curCol);
		if (interval != null) {
			return interval.contains(row, column);
		}

		return (curRow == row) && (curCol == column);
	}

	/**
	 * returns if a current cell position is defined
	 * 
	 * @return
	 */
	public boolean isCurrentCell() {
		return (getCurrentCellCol() >= 0) && (getCurrentCellRow() >= 0);
	}

	/**
	 * edit mode setter
	 * 
	 * @param value
	 */
	public void setReadOnly(boolean value) {
		// An open editor is committed first. Read-only mode also stops undo recording and
		// transactions.
		finishEditing();
		mIsReadonly = value;
		repaint();
	}

	/**
	 * returns the read only attributes
	 * 
	 * @return
	 */
	public boolean isReadOnly() {
		return mIsReadonly;
	}

	/**
	 * Returns the left col
	 * 
	 * @return
	 */
	public int getLeftCol() {
		int cIdx = mContentTable.columnAtPoint(mContentTable.getVisibleRect().getLocation());
		// A point outside any column counts as content column 0, the first column after the frozen
		// ones.
		if (cIdx < 0) {
			cIdx = 0;
		}
		cIdx += mContentTable.getColumnOffset();
		return cIdx;
	}

	/**
	 * Returns the top row
	 * 
	 * @return
	 */
	public int getTopRow() {
		return getFirstVisibleRow();
	}

	/**
	 * Sets the top row
	 * 
	 * @param row
	 */
	public void setTopRow(int row) {
		int rOffset = mContentTable.getRowOffset();
		// Rows inside the frozen area cannot become the top row and are ignored.
		if (row >= rOffset)
			mContentTable.setTopRow(row - rOffset);
	}

	/**
	 * Returns the style of the cell at ROW and COLUMN
	 * 
	 * @param row
	 * @param col
	 */
	public boolean getStyleRowCol(int row, int col, GridCellStyle style) {
		return this.getStyleRowCol(row, col, style, 4);
	}

	/**
	 * returns the style stored in the data model for the cell, without composition
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public GridCellStyle getStyleRowColDirect(int row, int col) {
		return mDataModel.getStyleAt(row, convertColumnIndexToModel(col));
	}

	/**
	 * Returns the style of the cell at ROW and COLUMN
	 * 
	 * @param row;
	 * @param col;
	 * @param style;
	 * @param modType
	 */
	public boolean getStyleRowCol(int row, int col, GridCellStyle style, int modType) {

		// Only the upper bounds are checked. An index beyond the grid returns false and leaves
		// style untouched.
		if ((row > getRowCount()) || (col > getColumnCount()))
			return false;

		boolean colIdxConversion = true;
		// Every cell of a span reads the style of the span's origin, so the whole span shows one
		// value and style. The origin column is used as stored in the span, without the
		// view-to-model conversion.
		if (hasSpans()) {
			CellInterval interval = getCoveredCellsRowCol(row, col);
			if (interval != null) {
				// set origin
				row = interval.getStartRow();
				col = interval.getStartColumn();
				colIdxConversion = false;
			}
		}

		GridCellStyle bStyle =
				mDataModel.getStyleAt(row, colIdxConversion ? convertColumnIndexToModel(col) : col);
		if (bStyle != null) {
			style.changeStyle(bStyle, modType);
			return true;
		}

		return false;
	}

	/**
	 * Returns the what is the model index for given view index.
	 */
	public int convertColumnIndexToModel(int col) {
		
		// Negative indices such as -1 pass through unchanged and are not looked up.
		if (col < 0)
			return col;
		
		return getColumnModel().getColumn(col).getModelIndex();
	}

	/**
	 * @return the model column count
	 */
	public int getColumnCount() {
		// Index 0 of the column model is the row header column, so this is the highest column
		// index, not the number of columns. A column model of 11 columns yields 10, and valid
		// column indices run from 0 to 10 inclusive.
		return mColumnModel.getColumnCount() - 1;
	}

	/**
	 * @return the model row count
	 */
	public int getRowCount() {
		// Rows follow the same convention. Row 0 is the column header row, so a data model of 21
		// rows yields 20.
		return mDataModel.getRowCount() - 1;
	}

	/**
	 * sets the base style of a row. includes components like width and height
	 * 
	 * @param cellStyle
	 * @param row
	 */
	public void setBaseRowStyle(GridCellStyle cellStyle, int row) {
		setBaseRowStyle(cellStyle, row, 1);
	}

	/**
	 * Sets the base style of a row. includes components like width and height
	 * 
	 * @param cellStyle
	 * @param row
	 * @param mode
	 */
	public void setBaseRowStyle(GridCellStyle cellStyle, int row, int mode) {
		GridCellStyle bStyle = mDataModel.getBaseRowStyle(row);
		// An existing base style is changed in place and stored again; otherwise a new style is
		// built from cellStyle.
		if (bStyle != null) {
			bStyle.changeStyle(cellStyle, mode);
		} else {
			bStyle = new GridCellStyle().changeStyle(cellStyle, mode);
		}
		mDataModel.setBaseRowStyle(bStyle, row);
	}

	/**
	 * Returns the base style of a row in the specified modType, if set
	 * 
	 * @param style the instance where the style should be returned
	 * @param row the row, whose style should be returned
	 * @param styleType the basic or dynamic style modification type
	 * @return true if a base style exists
	 */
	public boolean getBaseRowStyle(GridCellStyle style, int row, int styleType) {

		GridCellStyle bStyle = mDataModel.getBaseRowStyle(row);
		if (bStyle != null) {
			style.changeStyle(bStyle, styleType);
			return true;
		}
		return false;
	}

	/**
	 * Sets the base style of a column
	 * 
	 * @param cellStyle
	 * @param column
	 */
	public void setBaseColumnStyle(GridCellStyle cellStyle, int column) {
		setBaseColumnStyle(cellStyle, column, 1);
	}

	/**
	 * Sets the base style of a column in the specified modType. includes components like width and
	 * height
	 * 
	 * @param cellStyle
	 * @param column
	 * @param mode
	 */
	public void setBaseColumnStyle(GridCellStyle cellStyle, int column, int mode) {

		// Column base styles are keyed by model index, so they follow the data when columns move.
		// Row base styles use the row index directly.
		int mColumn = convertColumnIndexToModel(column);

		// lookup old style if any
		GridCellStyle bStyle = mDataModel.getBaseColumnStyle(mColumn);

		if (bStyle != null) {
			bStyle.changeStyle(cellStyle, mode);
		} else {
			bStyle = new GridCellStyle().changeStyle(cellStyle, mode);
		}
		mDataModel.setBaseColumnStyle(bStyle, mColumn);
	}

	/**
	 * Returns the base style of a column in the specified modType, if set
	 * 
	 * @param style the instance where the style should be returned
	 * @param column the column, whose style should be returned
	 * @param styleType the basic or dynamic style modification type
	 * @return true if a base style exists
	 */
	public boolean getBaseColumnStyle(GridCellStyle style, int column, int styleType) {
		int mColumn = convertColumnIndexToModel(column);

		GridCellStyle bStyle = mDataModel.getBaseColumnStyle(mColumn);
		if (bStyle != null) {
			style.changeStyle(bStyle, styleType);
			return true;
		}
		return false;
	}

	/**
	 * Sets the value string at row and col using the old Style info
	 * 
	 * @param row
	 * @param col
	 * @param str
	 * @param oldStyle
	 */
	public void setControlTextRowCol(int row, int col, String str, GridCellStyle oldStyle) {

		// convert depending on conrol type

		GridCell control = getCellControl(row, col);
		str = control.convertTextToValue(str, row, col, oldStyle);

		setValueRange(row, col, str);
	}

	/**
	 * Sets the VALUE as a cell's value
	 * 
	 * @param row1
	 * @param col1
	 * @param value
	 */
	public void setValueRange(int row1, int col1, String value) {
		setValueRange(row1, col1, row1, col1, value);
	}

	/**
	 * Sets the VALUE as a value to a range of cells
	 */
	public void setValueRange(int row1, int col1, int row2, int col2, String value) {
		GridCellStyle tmpStyle = new GridCellStyle().setValue(value);
		setStyleRange(row1, col1, row2, col2, tmpStyle, 1);
	}

	/**
	 * Sets the STYLE to the specified cell. Styles are hierarchically designed inheriting from
	 * colum and row base styles, and from more specific styles overriding the more general ones.
	 * 
	 * @param row
	 * @param col
	 * @param style
	 */
	public void setStyle(int row, int col, GridCellStyle style) {
		setStyleRange(row, col, row, col, style, 1);
	}

	/**
	 * Applies cellStyle to each cell of the given range and posts an undo edit for each cell.
	 * 
	 * @param row1
	 * @param col1
	 * @param row2
	 * @param col2
	 * @param cellStyle
	 * @param styleType
	 */
	public void setStyleRange(int row1, int col1, int row2, int col2, GridCellStyle cellStyle,
			int styleType) {
		GridCellStyle oldStyle = null;
		// Columns are view indices and are converted to model indices; rows are used directly.
		for (int i = row1; i <= row2; i++) {
			for (int k = col1; k <= col2; k++) {
				// forward call to data model
				int mCol = convertColumnIndexToModel(k);
				GridCellStyle style = mDataModel.getStyleAt(i, mCol);
				// The previous style is copied only when undo is enabled. Otherwise the edit
				// posted below is dropped by postUndoEdit.
				if (isUndoEnabled()) {
					oldStyle = new GridCellStyle().changeStyle(style, 4);
				}
				// create a new instance if needed; with undo, the change goes to a copy, so no
				// style held by an undo edit is changed
				if (style == null || isUndoEnabled()) {
					style = new GridCellStyle().changeStyle(style, 4);
				}
				style.changeStyle(cellStyle, styleType);
				mDataModel.setStyleAt(style, i, mCol);

				// Posts one edit per cell. Callers who want one undo step for a range wrap the
				// call in startUndoTransaction and commitUndoTransaction.
				postUndoEdit(new CellStyleUndoableEdit(i, mCol, style, oldStyle));
			}
		}
	}

	/**
	 * Defines a span of cells with (row1, col1) as origin. A previous span with the same origin
	 * is replaced; a single cell removes the span.
	 */
	public void setCoveredCellsRowCol(int row1, int col1, int row2, int col2) {

		if (mCoveredCellsList == null) {
			mCoveredCellsList = new ArrayList<CellInterval>();
		}
		// The span with the same origin is removed and the loop is left at once. Iterating the
		// ArrayList further after the remove would throw ConcurrentModificationException.
		for (CellInterval interval : mCoveredCellsList) {
			if (interval.isOrigin(row1, col1)) {
				mCoveredCellsList.remove(interval);
				break;
			}
		}
		// A single-cell range only removes an existing span. The end is clamped to the last row
		// and column: with 20 rows, (3, 1, 50, 2) is stored as rows 3 to 20.
		if (row1 != row2 || col1 != col2) {
			mCoveredCellsList.add(new CellInterval(row1, col1, Math.min(getRowCount(), row2), Math
					.min(getColumnCount(), col2)));
		}
		repaint();
	}

	/**
	 * @return Returns the mCoveredCellsList.
	 */
	public List<CellInterval> getCoveredCellsRowCol() {
		return mCoveredCellsList;
	}

	/**
	 * Returns the interval that covers ROW and COL, or null if no cell is covers them
	 */
	public CellInterval getCoveredCellsRowCol(int row, int col) {
		if (hasSpans()) {
			// Linear scan that returns the first interval in list order containing the cell.
			for (CellInterval interval : mCoveredCellsList) {
				if (interval.contains(row, col)) {
					return interval;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the row o the origin cell of the cell spanned at row, col, or row(i.e. this cell),
	 * if it is neither spanned nor covered by a spanned cell
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public int getOriginRow(int row, int col) {
		if (hasSpans()) {
			CellInterval interval = getCoveredCellsRowCol(row, col);
			if (interval != null) {
				return interval.getStartRow();
			}
		}
		return row;
	}

	/**
	 * Returns the column o the origin cell of the cell spanned at row, col, or col (i.e. this
	 * cell), if it is neither spanned nor covered by a spanned cell
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public int getOriginColumn(int row, int col) {
		if (hasSpans()) {
			CellInterval interval = getCoveredCellsRowCol(row, col);
			if (interval != null) {
				return interval.getStartColumn();
			}
		}
		return col;
	}

	/**
	 * Checks for spanned cells by checking the span instervals list
	 * 
	 * @return
	 */
	public boolean hasSpans() {
		return (mCoveredCellsList != null && mCoveredCellsList.size() > 0);
	}

	/**
	 * Shows/hides the horizontal lines
	 */
	public void setDisplayHorzLines(boolean value) {
		mStandardStyle.setBorderVisible(3, value);
		repaint();
	}

	/**
	 * @return true, if the horizontal lines are shown
	 */
	public boolean getDisplayHorzLines() {
		return mStandardStyle.isBorderVisible(3);
	}

	/**
	 * Shows/hides the vertical lines
	 */
	public void setDisplayVertLines(boolean value) {
		mStandardStyle.setBorderVisible(4, value);
		repaint();
	}

	/**
	 * @return true, if the vertical lines are shown
	 */
	public boolean getDisplayVertLines() {
		return mStandardStyle.isBorderVisible(4);
	}

	/**
	 * Merges the current col header style with style
	 * 
	 * @param style
	 */
	public void changeColHeaderStyle(GridCellStyle style) {
		changeColHeaderStyle(style, 1);
	}

	/**
	 * Changes the col header with style, depending on modType
	 * 
	 * @param style
	 * @param modType
	 */
	public void changeColHeaderStyle(GridCellStyle style, int modType) {
		mColHeaderStyle.changeStyle(style, modType);
	}

	/**
	 * Merges the current row header style with style
	 * 
	 * @param style
	 */
	public void changeRowHeaderStyle(GridCellStyle style) {
		changeRowHeaderStyle(style, 1);
	}

	/**
	 * Changes the row header with style, depending on modType
	 * 
	 * @param style
	 * @param modType
	 */
	public void changeRowHeaderStyle(GridCellStyle style, int modType) {
		mRowHeaderStyle.changeStyle(style, modType);
	}

	/**
	 * Merges the current standard style with style
	 * 
	 * @param style
	 */
	public void changeStandardStyle(GridCellStyle style) {
		changeStandardStyle(style, 1);
	}

	/**
	 * Changes the standard style with style, depending on modType
	 * 
	 * @param style
	 * @param modType
	 */
	public void changeStandardStyle(GridCellStyle style, int modType) {
		mStandardStyle.changeStyle(style, modType);
	}

	/**
	 * @return Returns the mRowHeaderStyle.
	 */
	public GridCellStyle getRowHeaderStyle() {
		return mRowHeaderStyle;
	}

	/**
	 * @return Returns the mColHeaderStyle.
	 */
	public GridCellStyle getColHeaderStyle() {
		return mColHeaderStyle;
	}
	
	/**
	 * @return Returns the mStandardStyle.
	 */
	public GridCellStyle getStandardStyle() {
		return mStandardStyle;
	}

	/**
	 * Returns the style at ROW and COLUMN
	 * 
	 * @param row
	 * @param col
	 */
	public GridCellStyle lookupStyleRowCol(int row, int col) {
		// Returns a new instance, unlike prepareRendererStyle and prepareEditorStyle, which fill
		// shared ones.
		GridCellStyle style = new GridCellStyle();
		composeStyleRowCol(row, col, style);
		return style;
	}

	/**
	 * Returns the composed style of the cell at ROW and COLUMN
	 * 
	 * @param row
	 * @param col
	 */
	public void composeStyleRowCol(int row, int col, GridCellStyle style) {
		// lookup style
		if (!getStyleRowCol(row, col, style, 4)) {
			// no explicit style value - clear value
			style.changeStyle(style, 3);
			// The target is often the shared mRendererStyle or mEditorStyle. Without a cell style,
			// the value is cleared here so the text of the previously composed cell is not kept.
			style.setValue("");
		}

		// add row style if available
		if (col > 0) {
			// Layers are merged in a fixed order. First the cell's own style, then the row base
			// style (not for column 0) and the column base style (not for row 0). Next come the
			// column header style for rows up to mColHeaderRows and the row header style for
			// columns up to mRowHeaderCols. The standard style comes last.
			getBaseRowStyle(style, row, 2);
		}

		// add column style if available
		if (row > 0) {
			getBaseColumnStyle(style, col, 2);
		}

		// add method for column header
		if (row <= mColHeaderRows) {
			// explicit formatting required on column headers
			style.changeStyle(getColHeaderStyle(), 2);
		}

		// add method for row header
		if (col <= mRowHeaderCols) {
			// With the default mRowHeaderCols 0 and mColHeaderRows 0, only column 0 and row 0
			// receive header styles, and cell (0, 0) receives both.
			style.changeStyle(getRowHeaderStyle(), 2);
		}

		// add standard settings
		style.changeStyle(getStandardStyle(), 2);
	}

	/**
	 * Returns the color assoicated with colorCode
	 * 
	 * @param colorCode
	 * @return
	 */
	public Color getStyleColor(int colorCode) {
		return null;
	}

	/**
	 * returns the column for a certain column index
	 * 
	 * @param columnIndex
	 * @return
	 */
	public GridColumn getColumn(int columnIndex) {
		return getColumnModel().getColumn(columnIndex);
	}

	/**
	 * returns the possibility to move a column;
	 * 
	 * @param column
	 * @return
	 */
	public boolean isColumnMovable(int column) {
		return isColumnReorderingAllowed();
	}

	/**
	 * returns the possibility to move a row;
	 * 
	 * @param row
	 * @return
	 */
	public boolean isRowMovable(int row) {
		return isRowReorderingAllowed();
	}

	/**
	 * Transfers the selected cells into the clipboard
	 */
	public void cut() {
		int curRow = getCurrentCellRow();
		int curCol = getCurrentCellCol();
		if (curRow >= 0 && curCol >= 0) {
			// TransferHandler actions take their component from the event source, so the event
			// names the view holding the current cell. That view's handler passes the call to the
			// grid's handler. Nothing happens without a current cell.
			TransferHandler
					.getCutAction().actionPerformed(new ActionEvent(getView(curRow, curCol), 0, ""));
		}
	}

	/**
	 * Copies the selected cells into the clipboard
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
	 * Transfers the clipboard to the selected cells
	 */
	public void paste() {
		int curRow = getCurrentCellRow();
		int curCol = getCurrentCellCol();
		if (curRow >= 0 && curCol >= 0) {
			TransferHandler.getPasteAction().actionPerformed(
					new ActionEvent(getView(curRow, curCol), 0, ""));
		}
	}

	/**
	 * If isEnabled is true, decrements the undo disabled count. Otherwise, increments it.
	 * 
	 * @param isEnabled a <code>boolean</code> value
	 */
	public void setUndoEnabled(boolean isEnabled) {
		// Disabling nests: two setUndoEnabled(false) calls need two setUndoEnabled(true) calls
		// before undo works again. Math.max keeps the counter from going below zero, so an extra
		// enable call while already enabled has no lasting effect.
		mUndoDisabled = Math.max(0, mUndoDisabled + (isEnabled ? -1 : 1));

	}

	/**
	 * Returns true if undo support is enabled.
	 * 
	 * @return undo supported
	 */
	public boolean isUndoEnabled() {
		return mUndoDisabled == 0;
	}

	/**
	 * starts an undo transaction
	 */
	public void startUndoTransaction() {
		// Nothing is recorded in read-only mode or while undo is disabled. Edits posted then are
		// dropped, not queued.
		if (!isReadOnly() && isUndoEnabled()) {
			mUndoSupport.beginUpdate();
		}
	}

	/**
	 * appends an undo / redo action
	 * 
	 */
	public void postUndoEdit(UndoableEdit edit) {
		if (!isReadOnly() && isUndoEnabled()) {
			mUndoSupport.postEdit(edit);
		}
	}

	public void commitUndoTransaction() {
		// Checks the open update level rather than isUndoEnabled. A transaction opened while undo
		// was enabled is therefore still closed if undo was disabled in between.
		if (!isReadOnly() && mUndoSupport.getUpdateLevel() > 0) {
			mUndoSupport.endUpdate();
		}
	}

	/**
	 * inserts a set of empty rows
	 */
	public void insertRows(int row, int count) {
		// forward call
		mDataModel.insertRows(row, new GridCellStyle[count], new GridCellStyle[count
				* mDataModel.getColumnCount()]);
		// The arrays, sized count and count times the model column count, hold no styles, so the
		// new rows start empty.
		postUndoEdit(new InsertRowsUndoableEdit(row, count));
	}

	/**
	 * deletes a set of rows
	 * 
	 */
	public void removeRows(int row, int count) {
		GridCellStyle[] cellData = null;
		GridCellStyle[] baseRowData = null;
		// push them to the undo stack
		if (isUndoEnabled()) {
			// Snapshot for undo, taken before the model drops the rows. Cell styles are stored row
			// by row in model column order. With 4 model columns, removing rows 5 and 6 gives 8
			// entries, and the style of row 6, column 2 is at index (6 - 5) * 4 + 2 = 6.
			int colCount = mDataModel.getColumnCount();
			cellData = new GridCellStyle[count * colCount];
			baseRowData = new GridCellStyle[count];
			int l = 0;
			for (int i = row; i < row + count; i++) {
				baseRowData[i - row] = mDataModel.getBaseRowStyle(i);
				for (int k = 0; k < colCount; k++) {
					cellData[l++] = mDataModel.getStyleAt(i, k);
				}
			}
		}
		// forward call
		mDataModel.removeRows(row, count);
		// With undo disabled, both arrays stay null and the edit is dropped by postUndoEdit.
		postUndoEdit(new RemoveRowsUndoableEdit(row, baseRowData, cellData));
	}

	public void removeColumns(int column, int count) {
		mDataModel.removeColumns(column, count);
	}

	public void insertColumns(int column, int count) {
		mDataModel.insertColumns(column, count);
	}

	/**
	 * saves a value in the Model
	 * 
	 */
	public void setValueAt(String value, int row, int column) {
		// A null value or one equal to the current value is not written, so neither the model nor
		// the undo stack changes.
		if (value != null && !value.equals(getValueAt(row, column))) {
			setValueRange(row, column, value);
		}
	}

	/**
	 * returns the value set at the cell
	 * 
	 * @param row
	 * @param column
	 * @return
	 */
	public String getValueAt(int row, int column) {
		GridCellStyle style = getModel().getStyleAt(row, convertColumnIndexToModel(column));
		// null when the cell has no explicit style.
		return (style == null)?null:style.getValue();
	}

	/**
	 * sets the align colum option
	 * 
	 * @param value
	 */
	public void setAlignColumns(boolean value) {
		mAlignColumns = value;
	}

	/**
	 * returns the align columns optioin currently set
	 * 
	 * @return
	 */
	public boolean isAlignColumns() {
		return mAlignColumns;
	}

	/**
	 * returns the currently fixed left columns
	 * 
	 * @return
	 */
	public int getFrozenCols() {
		return m_nFrozenCols;
	}

	/**
	 * returns the currently fixed rows
	 * 
	 * @return
	 */
	public int getFrozenRows() {
		return m_nFrozenRows;
	}

	/**
	 * number of fixed columns can be set at any time. reorganize the table panel
	 * 
	 * @param newValue
	 */
	public void setFrozenCols(int newValue) {
		// Negative values and the current value are ignored. The offset is newValue + 1 because
		// column 0 stays frozen. setFrozenCols(2) shows columns 0 to 2 in the row header and upper
		// left tables, and content column 0 becomes grid column 3. Both right-hand tables get the
		// same offset, so header and content columns line up.
		if (newValue == m_nFrozenCols || newValue < 0)
			return;
		adjustSpanIntervals(mUpperLeftTable, mColumnHeaderTable, newValue + 1);
		adjustSpanIntervals(mRowHeaderTable, mContentTable, newValue + 1);
		mRowHeaderTable.setColumnSpan(newValue + 1);
		mContentTable.setColumnOffset(newValue + 1);
		mColumnHeaderTable.setColumnOffset(newValue + 1); // synch both tables
		mUpperLeftTable.setColumnSpan(newValue + 1);
		m_nFrozenCols = newValue;
		mRowHeaderTable.revalidate();
		mContentTable.revalidate();
		mColumnHeaderTable.revalidate();
		mUpperLeftTable.revalidate();
	}

	/**
	 * Span intervals are currently not adjusted when the split between two views changes.
	 */
	private void adjustSpanIntervals(GridTableView left, GridTableView right, int split) {
	}

	/**
	 * number of fixed rows can be set at any time. reorganize the table panel
	 * 
	 * @param newValue
	 */
	public void setFrozenRows(int newValue) {
		// Rows use the same scheme. setFrozenRows(1) puts rows 0 and 1 in the upper tables and
		// gives both lower tables a row offset of 2.
		if (newValue == m_nFrozenRows || newValue < 0)
			return;
		mUpperLeftTable.setRowSpan(newValue + 1);
		mColumnHeaderTable.setRowSpan(newValue + 1);
		mContentTable.setRowOffset(newValue + 1);
		mRowHeaderTable.setRowOffset(newValue + 1); // synch both tables
		m_nFrozenRows = newValue;
		mRowHeaderTable.revalidate();
		mContentTable.revalidate();
		mColumnHeaderTable.revalidate();
		mUpperLeftTable.revalidate();
	}

	/**
	 * Sets the number of columns for header use
	 * 
	 * @param cols
	 */
	public void setRowHeaderColumns(int cols) {
		mRowHeaderCols = cols;
		resizeAndRepaint();
	}

	/**
	 * Returns the number of columns for header use
	 * 
	 * @return
	 */
	public int getRowHeaderColumns() {
		return mRowHeaderCols;
	}

	/**
	 * Sets the number of rows for header use
	 * 
	 * @param rows
	 */
	public void setColumnHeaderRows(int rows) {
		mColHeaderRows = rows;
		resizeAndRepaint();
	}

	/**
	 * Returns the number of rows for header use
	 * 
	 * @return
	 */
	public int getColumnHeaderRows() {
		return mColHeaderRows;
	}

	/**
	 * Sets the left column
	 */
	public void setLeftCol(int i) {
		int colOffset = mContentTable.getColumnOffset();
		if (i >= colOffset)
			mContentTable.setLeftCol(i - colOffset);
	}

	/**
	 * adjusts the number of model columns
	 * 
	 * @param count
	 */
	public void setColCount(int count) {
		int oldColCount = mDataModel.getColumnCount() - 1;
		// Same arithmetic as setRowCount, based on the data model's column count.
		if (count < oldColCount)
			removeColumns(count + 1, oldColCount - count);
		else if (count > oldColCount)
			insertColumns(oldColCount + 1, count - oldColCount);
	}

	/**
	 * Sets the number of rows in the model
	 */
	public void setRowCount(int count) {
		int oldRowCount = getRowCount();
		// Counts exclude index 0. With 10 rows, setRowCount(7) removes rows 8 to 10, and
		// setRowCount(12) inserts rows 11 and 12.
		if (count < oldRowCount) {
			removeRows(count + 1, oldRowCount - count);
		} else if (count > oldRowCount) {
			insertRows(oldRowCount + 1, count - oldRowCount);
		}
	}

	/**
	 * Returns the table view that contains the given cell
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	protected GridTableView getView(int row, int col) {
		// Negative indices map to no view; -1 marks no current cell or no drop point. Otherwise,
		// indices up to m_nFrozenCols and m_nFrozenRows belong to the frozen views. With
		// m_nFrozenCols 2 and m_nFrozenRows 0, cell (0, 1) is in the upper left table and (5, 1)
		// in the row header table. Cell (0, 3) is in the column header table and (5, 3) in the
		// content table.
		if (row < 0 || col < 0) {
			return null;
		}
		return col <= m_nFrozenCols ? (row <= m_nFrozenRows ? mUpperLeftTable : mRowHeaderTable)
				: (row <= m_nFrozenRows ? mColumnHeaderTable : mContentTable);
	}

	/**
	 * Returns the table view that contains the given point
	 * 
	 */
	protected GridTableView getViewAtPoint(Point p) {
		Point cPoint = getViewport().getLocation();
		// Points above or left of the main viewport's origin belong to the header views. Only the
		// viewport location is tested.
		return p.y >= cPoint.y ? (p.x >= cPoint.x ? mContentTable : mRowHeaderTable)
				: (p.x >= cPoint.x ? mColumnHeaderTable : mUpperLeftTable);
	}

	/**
	 * Checks for mutli-selection in a selection consisting of more than one sub-rectangles of the
	 * selection model
	 */
	public boolean hasMultiAreaSelection() {

		int minRowIdx, minColIdx, maxRowIdx, maxColIdx;

		minRowIdx = mSelectionModel.getMinSelectionRowIndex();
		minColIdx = mSelectionModel.getMinSelectionColIndex();
		maxRowIdx = mSelectionModel.getMaxSelectionRowIndex();
		maxColIdx = mSelectionModel.getMaxSelectionColIndex();

		if (minRowIdx < 0 || minColIdx < 0 || maxRowIdx < 0 || maxColIdx < 0) {
			return false;
		}

		// The selection counts as several areas when its bounding box contains any unselected
		// cell. Cells (1, 1) and (3, 3) alone give a box of rows 1 to 3 and columns 1 to 3 in
		// which (1, 2) is unselected.
		for (int i = minRowIdx; i <= maxRowIdx; i++) {
			for (int k = minColIdx; k <= maxColIdx; k++) {
				if (!mSelectionModel.isSelectedIndex(i, k))
					return true;
			}
		}
		return false;
	}

	/**
	 * Get all of the selected columns in the grid. This method can't handle the case where the
	 * column selection is different for each row. It is recommended to get the
	 * selection model and use getSelectedCells or getSelectedRows instead. For getting
	 * the selected columns it is possible to use the columnAtPoint() method.
	 */
	public int[] getSelectedColumns() {
		int minIndex, maxIndex;

		// Only row 0, the whole-column selections, is read, so columns selected cell by cell are
		// not returned. Row header columns are left out: with mRowHeaderCols 0, column 0 is
		// dropped.
		minIndex = mSelectionModel.getMinSelectionColIndex(0);
		maxIndex = mSelectionModel.getMaxSelectionColIndex(0);

		if ((minIndex == -1) || (maxIndex == -1)) {
			return new int[0];
		} else {
			// row header columns are not included
			minIndex = Math.max(mRowHeaderCols + 1, minIndex);

			int n = 0;
			int[] columns = new int[1 + (maxIndex - minIndex)];
			for (int i = minIndex; i <= maxIndex; i++) {
				if (mSelectionModel.isSelectedIndex(0, i)) {
					columns[n++] = i;
				}
			}
			int[] result = new int[n];
			System.arraycopy(columns, 0, result, 0, n);

			return result;
		}
	}

	/**
	 * Get all of the selected rows in the grid. This method can't handle the case where the row
	 * selection is different for each colum. It is recommended to get the selection model
	 * and use getSelectedCells or getSelectedColumns instead. For getting the selected rows it is
	 * possible to use the rowAtPoint() method.
	 */
	public int[] getSelectedRows() {
		int iMin = mSelectionModel.getMinSelectionRowIndex(0);
		int iMax = mSelectionModel.getMaxSelectionRowIndex(0);

		if ((iMin == -1) || (iMax == -1)) {
			return new int[0];
		} else {

			int[] rvTmp = new int[1 + (iMax - iMin)];
			int n = 0;
			for (int i = iMin; i <= iMax; i++) {
				// Column 0 marks whole rows, and rows within the column header are left out.
				if (mSelectionModel.isSelectedIndex(i, 0) && (i > mColHeaderRows)) {
					rvTmp[n++] = i;
				}
			}
			int[] rv = new int[n];
			System.arraycopy(rvTmp, 0, rv, 0, n);
			return rv;
		}
	}

	/**
	 * stops the current cell editor, if any, and removes it
	 * 
	 */
	public boolean finishEditing() {
		GridCell t = getCellEditor();
		if (t != null) {
			// An editor that refuses to stop stays open and false is returned. true means no
			// editor remains.
			if (t.stopCellEditing()) {
				removeEditor();
				return true;
			} else
				return false;
		}
		return true;
	}

	/**
	 * Removes the editor component
	 */
	public void removeEditor() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.removePropertyChangeListener("permanentFocusOwner", mEditorRemover);
		mEditorRemover = null;

		GridCell editor = getCellEditor();
		if (editor != null) {
			Component focusOwner;
			GridTableView tableView = getView(mEditingRow, mEditingColumn);
			editor.removeGridCellEditorListener(this);
			if (mEditorComp != null) {

				focusOwner =
						KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				boolean isFocusOwnerInTheTable =
						focusOwner != null ? SwingUtilities.isDescendingFrom(focusOwner, tableView)
								: false;
				tableView.remove(mEditorComp);
				// Focus returns to the view only when it was inside it, so focus that has already
				// left the grid stays where it is.
				if (isFocusOwnerInTheTable) {
					tableView.requestFocusInWindow();
				}
			}

			// The cell rect is taken before the editing row and column are reset to -1, because
			// the repaint below needs it.
			Rectangle cellRect = getCellRect(mEditingRow, mEditingColumn, true);
			setCellEditor(null);
			setEditingColumn(-1);
			setEditingRow(-1);
			mEditorComp = null;
			repaint(cellRect);
		}
	}

	private PropertyChangeListener mEditorRemover = null;

	/**
	 * Starts editing the cell at row and column, if it is editable.
	 * 
	 * @see javax.swing.JTable#editCellAt(int, int, java.util.EventObject)
	 */
	public boolean editCellAt(int row, int column, EventObject e) {
		// An editor that refuses to stop blocks editing of the new cell.
		if (mCellEditor != null && !mCellEditor.stopCellEditing()) {
			return false;
		}

		if (row < 0 || row > getRowCount() || column < 0 || column > getColumnCount())
			return false;

		if (!isCellEditable(row, column))
			return false;

		GridCell editor = getCellControl(row, column);

		if (editor != null && editor.isCellEditable(e)) {
			// The focus watcher is installed once per editing session, on a later turn of the
			// event queue. removeEditor unregisters it and clears mEditorRemover.
			if (mEditorRemover == null) {
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						/*
						 * Add a PropertyChangeListener to the focus manager so we can stop the
						 * cell editor when focus is transfered to another element outside of the
						 * grid
						 */
						KeyboardFocusManager fm =
								KeyboardFocusManager.getCurrentKeyboardFocusManager();
						mEditorRemover = new CellEditorRemover(fm);
						fm.addPropertyChangeListener("permanentFocusOwner", mEditorRemover);
					}
				});
			}

			mEditorComp = prepareEditor(editor, row, column);
			// A cell control that returns no component ends editing at once.
			if (mEditorComp == null) {
				removeEditor();
				return false;
			}

			GridTableView tableView = getView(row, column);

			Rectangle editorRec = getCellRect(row, column, true);
			// The editor becomes a child of the view holding the cell, so the cell rect is
			// converted from grid to view coordinates.
			mEditorComp.setBounds(SwingUtilities.convertRectangle(this, editorRec, tableView));
			tableView.add(mEditorComp);
			mEditorComp.validate();
			mEditorComp.repaint();

			// The editing state is set only after the component has been added; isEditing()
			// becomes true here.
			setCellEditor(editor);
			setEditingRow(row);
			setEditingColumn(column);

			editor.addGridCellEditorListener(this);

			return true;
		}
		return false;
	}

	/**
	 * returns the current displayed editor component
	 * 
	 * @return
	 */
	public Component getEditorComponent() {
		return mEditorComp;
	}

	/**
	 * Sets index of the column to be edited
	 */
	public void setEditingColumn(int column) {
		mEditingColumn = column;
	}

	/**
	 * Sets index of the row to be edited
	 */
	public void setEditingRow(int row) {
		mEditingRow = row;
	}

	/**
	 * returns the currently edited row
	 * 
	 * @return
	 */
	public int getEditingRow() {
		return mEditingRow;
	}

	/**
	 * returns the currently edited column
	 * 
	 * @return
	 */
	public int getEditingColumn() {
		return mEditingColumn;
	}

	public void editingStopped(ChangeEvent e) {
		GridCell editor = getCellEditor();
		if (editor != null) {
			// The value is written through setValueAt, which skips unchanged values, so an edit
			// that changes nothing posts no undo edit. The editor value must not be null.
			Object value = editor.getCellEditorValue();
			// set value
			setValueAt(value.toString(), mEditingRow, mEditingColumn);
			removeEditor();
		}
	}

	public void editingCanceled(ChangeEvent e) {
		removeEditor();
	}

	public void setCellEditor(GridCell editor) {
		mCellEditor = editor;
	}

	/**
	 * returns the currently set default row height
	 * 
	 * @return
	 */
	public int getRowHeight() {
		return mRowModel.getDefaultRowSize();
	}

	/**
	 * scrolls to passed target row and column
	 * 
	 * @param row
	 * @param col
	 */
	public void scrollToCell(int row, int col) {
		if (row < 0 || col < 0)
			return;

		// Before the grid is displayable, the target is stored. viewInitialized scrolls to it once
		// the grid has a non-zero size, but only for a pending row above 0.
		if (!isDisplayable()) { // scroll to this cell after was initialized
			mPendingScrollCol = col;
			mPendingScrollRow = row;
		} else {
			GridTableView tableView = getView(row, col);
			// An invalid view is laid out first so its cell rectangles are current.
			if (!tableView.isValid()) {
				validate();
			}
			// The view scrolls in its own indices: with m_nFrozenRows 2, grid row 10 is row 7 of
			// the content view.
			tableView.scrollToCell(row - tableView.getRowOffset(), col - tableView.getColumnOffset());
			mPendingScrollCol = -1;
			mPendingScrollRow = -1;
		}
	}

	/**
	 * Marks the view as valid and performs a pending scroll, if any.
	 */
	protected void viewInitialized() {
		mViewIsValid = true;
		if (mPendingScrollRow > 0) {
			scrollToCell(mPendingScrollRow, mPendingScrollCol);
		}
	}

	/**
	 * @return Returns the ViewIsValid.
	 */
	public boolean isViewValid() {
		return mViewIsValid;
	}

	/**
	 * Sets the default row height
	 * 
	 * @param i
	 */
	public void setDefaultRowHeight(int i) {
		mRowModel.setDefaultRowSize(i);
	}

	/**
	 * Sets the height for a specified row
	 * 
	 * @param row
	 * @param height
	 */
	public void setRowHeight(int row, int height) {
		mRowModel.setRowSize(row, height);
	}

	/**
	 * whether a column is currently visible
	 * 
	 * @param column
	 * @return
	 */
	public boolean isColumnVisible(int column) {
		return mColumnModel.getColumn(column).isVisible();
	}

	/**
	 * whether a row is currently visible
	 * 
	 * @param row
	 * @return
	 */
	public boolean isRowVisible(int row) {
		return mRowModel.isRowVisible(row);
	}

	public void setRowVisible(int row, boolean isVisible) {
		mRowModel.setRowVisible(row, isVisible);
	}

	/**
	 * sets a certain column to be visible
	 * 
	 * @param col
	 * @param isVisible
	 */
	public void setColumnVisible(int col, boolean isVisible) {
		mColumnModel.getColumn(col).setVisible(isVisible);
	}

	/**
	 * Sets the row header area either visible and not visible
	 * 
	 */
	public void setRowHeaderVisible(boolean isVisible) {
		for (int i = getRowHeaderColumns(); i >= 0; i--) {
			setColumnVisible(i, isVisible);
		}
	}

	/**
	 * determines if ALL columns in the row header are visible
	 * 
	 */
	public boolean isRowHeaderVisible() {
		for (int i = getRowHeaderColumns(); i >= 0; i--) {
			if (!isColumnVisible(i))
				return false;
		}
		return true;
	}

	/**
	 * Sets the column header area either visible and not visible
	 * 
	 */
	public void setColumnHeaderVisible(boolean isVisible) {
		for (int i = getColumnHeaderRows(); i >= 0; i--) {
			setRowVisible(i, isVisible);
		}
	}
	
	/**
	 * determines if ALL rows in the column header are visible
	 * 
	 */
	public boolean isColumnHeaderVisible() {
		for (int i = getColumnHeaderRows(); i >= 0; i--) {
			if (!isRowVisible(i))
				return false;
		}
		return true;
	}

	/**
	 * moves columns from startColumn until endColumn to the position destinaiton
	 * 
	 * @param startColumn
	 * @param endColumn
	 * @param destination
	 */
	public void moveColumns(int startColumn, int endColumn, int destination) {
		// forward to column model
		int start = Math.min(startColumn, endColumn);
		int end = Math.max(startColumn, endColumn);
		// Start and end are normalized, so (4, 2, 7) and (2, 4, 7) move the same block. The undo
		// edit moves a block of the same width back from the destination: moving 2 to 4 to
		// position 7 is undone by moving 7 to 9 to position 2.
		mColumnModel.moveColumns(start, end, destination);
		// push data to the undo stack
		postUndoEdit(new MoveColumnsUndoableEdit(start, end, destination));
	}

	/**
	 * moves rows from startRow until endRow to the position destRow
	 * 
	 * @param startRow
	 * @param endRow
	 * @param destRow
	 */
	public void moveRows(int startRow, int endRow, int destRow) {
		int start = Math.min(startRow, endRow);
		int end = Math.max(startRow, endRow);
		int curRow = getCurrentCellRow();
		// Data and row model are moved with the same arguments, so row sizes and visibility stay
		// with their data. A current cell inside the block moves with it: moving rows 3 to 5 to 10
		// turns current row 4 into 11.
		mDataModel.moveRows(start, end, destRow);
		mRowModel.moveRows(start, end, destRow);
		// check for the current cell affection
		if (curRow >= start && curRow <= end) {
			setCurrentCellRow(curRow - start + destRow);
		}
	}

	public int rowAtPoint(Point point) {
		GridTableView tableView = getViewAtPoint(point);
		int row =	tableView.rowAtPoint(SwingUtilities.convertPoint(this, point, tableView));
		// View results become grid indices by adding the view's offset; -1 stays -1.
		return (row < 0) ? -1 : row + tableView.getRowOffset();
	}

	public int columnAtPoint(Point point) {
		GridTableView tableView = getViewAtPoint(point);
		int col =	tableView.columnAtPoint(SwingUtilities.convertPoint(this, point, tableView));
		return (col < 0) ? -1 : col + tableView.getColumnOffset();
	}

	/**
	 * @return
	 */
	public boolean isEditing() {
		return mCellEditor != null;
	}

	/**
	 * @return
	 */
	public GridCell getCellEditor() {
		return mCellEditor;
	}

	public int convertColumnIndexToView(int modelColumnIndex) {
		// Linear search over all view columns. Returns -1 when no view column shows that model
		// index; negative input is returned as is.
		if (modelColumnIndex < 0)
			return modelColumnIndex;

		GridColumnModel cm = getColumnModel();

		int colCount = cm.getColumnCount();
		for (int column = 0; column < colCount; column++) {
			if (cm.getColumn(column).getModelIndex() == modelColumnIndex) {
				return column;
			}
		}
		return -1;
	}

	public Rectangle getCellRect(int row, int col, boolean includeSpacing) {

		// start fetching
		CellInterval interval = getCoveredCellsRowCol(row, col);
		Rectangle resultRec;

		if (interval != null) {
			Rectangle startRec = getLogicCellRect(interval.mStartRow, interval.mStartCol);
			Rectangle endRec = getLogicCellRect(interval.mEndRow, interval.mEndCol);
			GridTableView endView = getView(interval.mEndRow, interval.mEndCol);
			// if we are span over two view's with different boundaries
			if (getView(interval.mStartRow, interval.mStartCol) != endView) {
				// For a span that crosses from one view into another, the end rectangle is clipped
				// to the visible part of its view. The union then does not reach into the area
				// scrolled under the frozen view. An end cell at x 80 with width 100 and a visible
				// start at x 120 is cut to x 120 with width 60.
				Rectangle endVisRec =
						SwingUtilities.convertRectangle(endView, endView.getVisibleRect(), this);
				endRec.width = Math.max(0, Math.min(endRec.width, endRec.x + endRec.width
						- endVisRec.x));
				endRec.x = Math.max(endVisRec.x, endRec.x);
			}
			resultRec = startRec.union(endRec);
		} else {
			resultRec = getLogicCellRect(row, col);
		}
		if (!includeSpacing) {
			// Without spacing, the renderer narrows the rect to its content area.
			resultRec = getCellRendererContentRectangle(row, col, resultRec);
		}
		return resultRec;
	}

	private Rectangle getLogicCellRect(int row, int col) {
		GridTableView view = getView(row, col);
		// Grid indices become view indices by subtracting the view's offsets, and the result is
		// converted back into grid coordinates.
		Rectangle resRec =
				SwingUtilities
						.convertRectangle(view, view.getCellRect(
								row - view.getRowOffset(),
								col - view.getColumnOffset(),
								false), this);
		return resRec;
	}

	/**
	 * Sets the way the user can select rows in the table.
	 * 
	 * @param selectionMode - the integer type according to ListSelectionModel
	 * @see javax.swing.ListSelectionModel
	 */
	public void setRowSelectionMode(int selectionMode) {
		mSelectionModel.setRowSelectionMode(selectionMode);
	}

	/**
	 * Returns the row selection mode
	 */
	public int getRowSelectionMode() {
		return mSelectionModel.getRowSelectionMode();
	}

	/**
	 * Returns the column selection mode
	 */
	public int getColumnSelectionMode() {
		return mSelectionModel.getColumnSelectionMode();
	}

	/**
	 * Sets the way the user can select columns in the table.
	 * 
	 * @param selectionMode - the integer type according to ListSelectionModel
	 * @see javax.swing.ListSelectionModel
	 */
	public void setColumnSelectionMode(int selectionMode) {
		mSelectionModel.setColumnSelectionMode(selectionMode);
	}

	/**
	 * returns the selection background color
	 */
	public Color getSelectionBackground() {
		return mSelectionBackground;
	}

	/**
	 * Sets the grid's selection background color
	 */
	public void setSelectionBackground(Color color) {
		mSelectionBackground = color;
	}

	/**
	 * Returns the grid's selection foreground color
	 */
	public Color getSelectionForeground() {
		return mSelectionForeground;
	}

	/**
	 * Sets the grid's selection foreground color
	 * 
	 * @param color
	 */
	public void setSelectionForeground(Color color) {
		mSelectionForeground = color;
	}

	/**
	 * Sets the grid's line color
	 * 
	 * @param color
	 */
	public void setGridColor(Color color) {
		mGridColor = color;
	}

	public Color getGridColor() {
		return mGridColor;
	}

	public Color getFocusBackground() {
		return mFocusBackground;
	}

	/**
	 * Sets the grid's focus background color
	 * 
	 * @param color
	 */
	public void setFocusBackground(Color color) {
		mFocusBackground = color;
	}

	/**
	 * Sets the grid's focus foreground color
	 * 
	 * @param color
	 */
	public void setFocusForeground(Color color) {
		mFocusForeground = color;
	}

	/**
	 * Returns the grid's focus foreground color
	 */
	public Color getFocusForeground() {
		return mFocusForeground;
	}

	/**
	 * returns the painting-relevant area of the given cell
	 * 
	 * @return
	 */
	public Rectangle getCellRendererContentRectangle(int row, int col, Rectangle rectangle) {

		AbstractGridCell cell = getCellControl(row, col);

		boolean rowIsFocused = getCurrentCellRow() == row;
		boolean colIsFocused = getCurrentCellCol() == col;

		// The current cell counts as selected while the grid component itself lacks focus, and as
		// focused while it has it. This uses the grid's own hasFocus, not hasGridFocus.
		boolean isSelected =
				isCellSelected(row, col) || (rowIsFocused && colIsFocused && !hasFocus());
		boolean hasFocus = (rowIsFocused && colIsFocused) && hasFocus();
		prepareRendererStyle(row, col, mRendererStyle);

		return cell.getTableCellContentRectangle(this, mRendererStyle, isSelected, hasFocus, row,
				col, rectangle);
	}

	/**
	 * returns if a cell is selected
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public boolean isCellSelected(int row, int col) {
		// A cell counts as selected through its row, its column, or by itself.
		return isRowSelected(row) || isColumnSelected(col) || mSelectionModel.isSelectedIndex(row, col);
	}

	/**
	 * determines if a certain cell is editable
	 * 
	 * @param row
	 * @param col
	 * @return
	 */
	public boolean isCellEditable(int row, int col) {
		return true;
	}

	/**
	 * Returns the currently set row size by an index
	 * 
	 * @param row gets the height od the row with index row
	 * @return the row height
	 */
	public int getRowHeight(int row) {
		return mRowModel.getRowSize(row);
	}

	/**
	 * Retruns the y position of row
	 * 
	 * @param row
	 * @return
	 */
	public int getRowPosition(int row) {
		return mRowModel.getRowPosition(row);
	}

	public void registerCellControl(int ctrlID, AbstractGridCell ctrlObj) {
		mIdCellControlMap.put(ctrlID, ctrlObj);
	}

	public void requestGridFocus() {
		GridTableView view = getView(getCurrentCellRow(), getCurrentCellCol());
		if (view != null) {
			view.requestFocus();
		}
	}

	public boolean isGridFocusOwnder() {
		return mRowHeaderTable.isFocusOwner() | mContentTable.isFocusOwner()
				| mUpperLeftTable.isFocusOwner() | mColumnHeaderTable.isFocusOwner();
	}
	
	public void cellButtonClicked(ActionEvent e) {
		int row = getEditingRow();
		int col = getEditingColumn();
		if ((col >= 0) && (row >= 0)) {
			fireCellButtonClicked(row, col, e);
		}
	}

	public void cellContentModified(ChangeEvent e) {
		int row = getEditingRow();
		int col = getEditingColumn();
		fireCellModified(row, col, e);
	}

	public void cellEditorContextMenu(MouseEvent e) {
		int row = getEditingRow();
		int col = getEditingColumn();
		MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
		fireCellContextMenu(row, col, e1);
	}

	public void cellEditorDblClicked(MouseEvent e) {
		int row = getEditingRow();
		int col = getEditingColumn();
		MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this);
		fireCellDblClicked(row, col, e1);
	}
	
	/**
	 * Grid's data style filter setter
	 */
	public void setGridStyleFilter(GridStyleFilter filter) {
		mStyleFilter = filter;
	}

	/**
	 * Sets the grid's drag and drop - selection filter handler
	 */
	public void setDNDSelectionFilter(DNDSelectionFilter filter) {
		mDNDSelectionFilter = filter;
	}

	/**
	 * Sets grids mouse filter
	 */
	public void setGridMouseFilter(GridMouseFilter mouseFilter) {
		mGridMouseFilter = mouseFilter;
	}

	/**
	 * adds a cell listener
	 * 
	 * @param l
	 */
	public void addGridCellListener(GridCellListener l) {
		listenerList.add(GridCellListener.class, l);
	}

	/**
	 * removes a cell listener
	 * 
	 * @param l
	 */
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

	protected void fireColumnMarginMoveStart(int column) {
		Object[] list = listenerList.getListenerList();
		// Forward walk, so listeners are notified in the order they were added.
		for (int i = 0; i <= list.length - 2; i += 2) {
			if (list[i] == GridColumnListener.class) {
				((GridColumnListener) list[i + 1]).columnMarginMoveStart(this, column);
			}
		}
	}

	protected void fireColumnMarginMoveEnd(int column) {
		Object[] list = listenerList.getListenerList();
		for (int i = 0; i <= list.length - 2; i += 2) {
			if (list[i] == GridColumnListener.class) {
				((GridColumnListener) list[i + 1]).columnMarginMoveEnd(this, column);
			}
		}
	}

	protected void fireColumnMarginDblClick(int column) {
		Object[] list = listenerList.getListenerList();
		for (int i = 0; i <= list.length - 2; i += 2) {
			if (list[i] == GridColumnListener.class) {
				((GridColumnListener) list[i + 1]).columnMarginDblClick(this, column);
			}
		}
	}

	protected void fireColumnMoved(int fromCol, int toCol, int dest) {
		Object[] list = listenerList.getListenerList();
		for (int i = 0; i <= list.length - 2; i += 2) {
			if (list[i] == GridColumnListener.class) {
				((GridColumnListener) list[i + 1]).columnsMoved(this, fromCol, toCol, dest);
			}
		}
	}

	public void addGridColumnListener(GridColumnListener l) {
		listenerList.add(GridColumnListener.class, l);
	}

	public void removeGridColumnListener(GridColumnListener l) {
		listenerList.remove(GridColumnListener.class, l);
	}

	/**
	 * Sends the columnWidthChanged() message to each registered GridColumnListener.
	 * 
	 * @param column
	 * @param oldWidth
	 * @param newWidth
	 * @param isAdjusting
	 * @see javax.swing.event.EventListenerList
	 */
	public void fireColumnWidthChanged(int column, int oldWidth, int newWidth, boolean isAdjusting) {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		// only listenerList[listeners.length-2] is class, [listeners.length-1] is the listener
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == GridColumnListener.class) {
				((GridColumnListener) listeners[i + 1]).columnWidthChanged(this, column, oldWidth, newWidth,
						isAdjusting);
			}
		}
	}

	/**
	 * Checks all tables, and returns true, if every table is valid
	 * 
	 * @return
	 */
	public boolean isGridValid() {
		return mRowHeaderTable.isValid() & mContentTable.isValid() & mUpperLeftTable.isValid()
				& mColumnHeaderTable.isValid();
	}

	public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
		// The selected state is read before the change, because toggling depends on it.
		boolean selected = isCellSelected(rowIndex, columnIndex);

		changeSelectionModel(getSelectionModel(), rowIndex, columnIndex, toggle, extend, selected);

		scrollToCell(rowIndex, columnIndex);
	}

	private void changeSelectionModel(GridSelectionModel sm, int row, int col, boolean toggle,
			boolean extend, boolean selected) {
		// Extend with toggle calls setLeadAnchorIndex, and extend alone calls
		// setLeadSelectionIndex. Toggle alone flips the single cell. With neither, the selection
		// is replaced by that cell.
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
	 * Gets called whenever the selection changes
	 */
	public void valueChanged(GridSelectionEvent e) {

		boolean isAdjusting = e.getValueIsAdjusting();
		// The first non-adjusting event after a run of adjusting ones only clears the flag and
		// returns, without a repaint. The earlier events have already repainted their areas.
		if (rowSelectionAdjusting && !isAdjusting) {
			rowSelectionAdjusting = false;
			return;
		}

		rowSelectionAdjusting = isAdjusting;
		// for empty count values no repaint is necessary
		if ((getRowCount() == 0) || (getColumnCount() == 0)) {
			return;
		}

		selectionChanged(e.getFirstRowInedx(), e.getFirstColumnIndex(), e.getLastRowIndex(), e
				.getLastColumnIndex());
	}

	/**
	 * repaints the area covering the changed selection
	 * 
	 */
	protected void selectionChanged(int row1, int col1, int row2, int col2) {
		int firstRowIndex, firstColIndex, lastRowIndex, lastColIndex;

		// A change that starts in the header rows concerns whole columns, so the repaint runs to
		// the last row; header columns work the same way. With 50 rows, a change at row 0 repaints
		// rows 0 to 50 even when row2 is 0.
		firstRowIndex = limit(row1, 0, getRowCount());
		firstColIndex = limit(col1, 0, getColumnCount());
		// for colheader we repaint till the end
		lastRowIndex =
				(row1 <= mColHeaderRows) ? getRowCount() : limit(row2, 0, getRowCount());
		// for rowheadercolumns we repaint till the end
		lastColIndex =
				(col1 <= mRowHeaderCols) ? getColumnCount() : limit(col2, 0, getColumnCount());

		// get the outer bounding rectangles
		Rectangle firstRowRect = getCellRect(firstRowIndex, firstColIndex, true);
		Rectangle lastRowRect = getCellRect(lastRowIndex, lastColIndex, true);

		Rectangle dirtyRegion = firstRowRect.union(lastRowRect);
		repaint(dirtyRegion);
	}

	protected int limit(int i, int a, int b) {
		// Clamps i into a to b: limit(-1, 0, 20) is 0 and limit(25, 0, 20) is 20.
		return Math.min(b, Math.max(i, a));
	}

	/**
	 * Grouper class for setting mouse listener to each Table
	 */
	class GridMouseHandler implements MouseListener, MouseMotionListener, AWTEventListener {

		private int mCurRow, mCurCol; // current cell position
		private int mPressedRow, mPressedCol; // initial pressed coords
		private int trackingColumn = -1; // trackingColumn == -1 Table not in column resize mode
		
		/**
		 * saves a drag armed mouse event
		 */
		private MouseEvent dndArmedEvent;
		
		/** Cell-Tip stuff */
		private boolean mPopupArmed;
		private PopupFactory mPopFactory;
		private boolean mCellTipActive;
		private boolean mCellTipVisible;
		private Popup mCellTipPopup;
		private Timer mCellTipTimer;
		private Timer mCellTipReshowTimer;
		private MouseAdapter mCellTipMouseAdapter;
		private Window mCellTipWindow;
		private Toolkit mToolkit;

		/**
		 * Creates the mouse handler shared by all table views of the grid and sets up the cell
		 * tip timers.
		 */
		public GridMouseHandler() {

			mCellTipMouseAdapter = new CellTipMouseAdapter();
			mToolkit = Toolkit.getDefaultToolkit();
			mPopFactory = PopupFactory.getSharedInstance();
			int ctInitDelay = ToolTipManager.sharedInstance().getInitialDelay();
			// The reshow delay is a third of the tool tip initial delay, so 750 ms gives 250 ms.
			int ctReshowDelay = ctInitDelay / 3;
			ActionListener showCellTipAction = new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					showCellTip();
				}
			};
			mCellTipTimer = new Timer(ctInitDelay, showCellTipAction);
			mCellTipTimer.setInitialDelay(ctInitDelay);
			// Both timers fire once per start.
			mCellTipTimer.setRepeats(false);

			mCellTipReshowTimer = new Timer(ctReshowDelay, showCellTipAction);
			mCellTipReshowTimer.setInitialDelay(ctReshowDelay);
			mCellTipReshowTimer.setRepeats(false);
		}

		/**
		 * when a single mouse button is clicked on
		 */
		public void mouseClicked(MouseEvent e) {
		}

		/**
		 * when the mouse enters a table view
		 */
		public void mouseEntered(MouseEvent e) {
		}

		/**
		 * when the mouse leaves a table view
		 */
		public void mouseExited(MouseEvent e) {
			mCurCol = -1;
			mCurRow = -1;
			stopCellTipTimers();

			// The hover cell is kept when the exit point still lies in the view's visible rect.
			// This happens when the pointer moves onto a child such as the editor component.
			if (!((GridTableView) e.getComponent()).getVisibleRect().contains(e.getPoint())) {
				resetHoverCell();
			}
		}

		private void resetHoverCell() {
			// The fields are cleared before the repaint, so the former hover cell is drawn without
			// hover.
			if (isHoverEnabled() && mHoverRow >= 0 && mHoverColumn >= 0) {
				int row = mHoverRow;
				int col = mHoverColumn;
				mHoverRow = -1;
				mHoverColumn = -1;
				mHoverPoint = null;
				repaint(getCellRect(row, col, true));
			}
		}

		/**
		 * when a mouse button has been pressed, start tracking the pressed mouse button
		 */
		public void mousePressed(MouseEvent e) {

			if (mCellTipTimer.isRunning())
				mCellTipTimer.stop();
			// do not take care about consumed events
			if (e.isConsumed())
				return;
			
			dndArmedEvent = null;
			
			// Filters see the event in grid coordinates. A filter that consumes it stops all
			// further grid handling of the press.
			MouseEvent gridEvent = SwingUtilities.convertMouseEvent(e.getComponent(), e, Grid.this);
			if (mGridMouseFilter != null) {
				mGridMouseFilter.mousePressed(gridEvent);
			}
			if (gridEvent.isConsumed())
				return;

			GridTableView tableView = (GridTableView) e.getSource();

			// if the event should start a drag and drop operation - store the event in dndArmedEvent.
			if (isDragIsPossible(gridEvent) && mapDragOperationFromModifiers(gridEvent) != TransferHandler.NONE) {
				// A press that may start a drag is only stored. Returning before the selection
				// code keeps the current selection intact so it can be dragged.
				dndArmedEvent = gridEvent;
				return; // return, dont delete the selection
			}
			
			// put the focus on the table view the event comes from
			if (!tableView.hasFocus() && tableView.isRequestFocusEnabled())
				tableView.requestFocus();

			Point p = gridEvent.getPoint();

			int gridRow = rowAtPoint(p);
			int gridCol = columnAtPoint(p);

			// A press anywhere in a span acts on the span's origin. getOriginColumn receives the
			// already mapped row, which lies in the same span.
			if (hasSpans()) {
				gridRow = getOriginRow(gridRow, gridCol);
				gridCol = getOriginColumn(gridRow, gridCol);
			}
			
			Rectangle r = getCellRect(gridRow, gridCol, true);
			// Narrowing the cell by 3 pixels on each side turns its outer pixels into a column
			// margin. For a cell at x 100 with width 60, presses at x 100 to 102 and 157 to 159
			// fall outside r.
			r.grow(-3, 0);

			// Margins are tracked only in the column header rows, or anywhere when the column
			// header is hidden. The nearer edge decides which column is resized: p.x 101 in a cell
			// at 100 of width 60 is 1 from the left edge and 59 from the right, so gridCol - 1 is
			// tracked.
			if (!r.contains(p) && ((isColumnHeaderVisible() && (gridRow <= getColumnHeaderRows())) || !isColumnHeaderVisible())) {

				// If we are not over a column, we are dragging the right
				// hand side of the column
				trackingColumn = (p.x - r.x ) < ((r.x + r.width) - p.x) ? gridCol - 1 : gridCol;

				if (e.getClickCount() == 1) {
					fireColumnMarginMoveStart(trackingColumn);
				} else if (e.getClickCount() == 2) {
					// A double click on a margin ends any resize in progress before listeners
					// handle it.
					setResizingColumn(null);
					fireColumnMarginDblClick(trackingColumn);
					trackingColumn = -1;
				}
			} else if (gridEvent.isPopupTrigger()) {
				setCurrentCell(gridRow, gridCol);
				triggerPopup(gridRow, gridCol, gridEvent);
			} else if (e.getClickCount() == 2) {
				fireCellDblClicked(gridRow, gridCol, gridEvent);
			} else {
				mPressedCol = gridCol;
				mPressedRow = gridRow;

				boolean isExtend = (e.getModifiersEx() & MouseEvent.SHIFT_DOWN_MASK) != 0;
				boolean isToggle =
						(e.getModifiersEx() & (MouseEvent.META_DOWN_MASK | MouseEvent.CTRL_DOWN_MASK)) != 0;

				// Middle and right presses act as toggle plus extend. changeSelectionModel then
				// takes the setLeadAnchorIndex branch instead of replacing the selection with the
				// clicked cell.
				if (SwingUtilities.isMiddleMouseButton(gridEvent)
						|| SwingUtilities.isRightMouseButton(gridEvent)) {
					isToggle = true;
					isExtend = true;
				}                    

				// The selection stays adjusting from the press until mouseReleased resets it, so a
				// drag in between produces only adjusting events.
				mSelectionModel.setValueIsAdjusting(true);
				changeSelection(gridRow, gridCol, isToggle, isExtend);
				// Precedence groups this as !isExtend || isToggle || (single row selection &&
				// anchor row > 0 && gridRow > 0). A plain or toggling click always moves the
				// current cell; a shift click moves it only in single row selection mode and
				// outside row 0.
				if (!isExtend || isToggle
						|| ((getRowSelectionMode() == ListSelectionModel.SINGLE_SELECTION) && (getSapGridSelectionModel()
								.getAnchorSelectionRowIndex() > 0))
						&& (gridRow > 0)) {
					setCurrentCell(gridRow, gridCol);
				}
			}
		}

		private void triggerPopup(int row, int col, MouseEvent e) {
			mPopupArmed = true;
			fireCellContextMenu(row, col, e);
		}

		/**
		 * @return true, whether the event should start a drag and drop event operation
		 */
		private boolean isDragIsPossible(MouseEvent e) {
			
			// The event must already be in grid coordinates, because its source is cast to Grid.
			// Without a DNDSelectionFilter, no drag is ever armed.
			Grid grid = (Grid) e.getSource();
			if (grid.getTransferHandler() == null) {
				return false;
			}

			return mDNDSelectionFilter != null ? mDNDSelectionFilter.isDNDPossible(e) : false;
		}
		
		/**
		 * @return a constant defined in TransferHandler or TransferHandler.NONE
		 */
		private int mapDragOperationFromModifiers(MouseEvent e) {
			
			int mods = e.getModifiersEx();
			// Only a press with the first button held can start a drag.
			if ((mods & InputEvent.BUTTON1_DOWN_MASK) != InputEvent.BUTTON1_DOWN_MASK) {
				return TransferHandler.NONE;
			}
			
			TransferHandler th = getTransferHandler();

			if (th != null) {
				int j = th.getSourceActions((JComponent) e.getSource());
				int k = TransferHandler.NONE;

				// Shift asks for MOVE, Ctrl for COPY, and both together for nothing; these are not
				// checked against the source actions. With neither key, the source's actions
				// decide, and MOVE takes priority over COPY.
				switch (mods & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) {

				case InputEvent.SHIFT_DOWN_MASK:
					k = TransferHandler.MOVE;
					break;

				case InputEvent.CTRL_DOWN_MASK:
					k = TransferHandler.COPY;
					break;

				case InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK:
					k = TransferHandler.NONE;
					break;

				default:
					if ((j & TransferHandler.MOVE) != 0) {
						k = TransferHandler.MOVE;
					} else if ((j & TransferHandler.COPY) != 0) {
						k = TransferHandler.COPY;
					}
					break;
				}
				return k;
			}
			return TransferHandler.NONE;
		}

		/**
		 * when a mouse button has been released, ends tracking and redraws the differences, which
		 * were set on pressMouse
		 */
		public void mouseReleased(MouseEvent e) {

			dndArmedEvent = null;
			
			if (e.isConsumed()) {
				trackingColumn = -1;
				return;
			} 
			
			MouseEvent e2 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, Grid.this);
			int row = rowAtPoint(e2.getPoint()); 
			int col = columnAtPoint(e2.getPoint());

			if (mGridMouseFilter != null) {
				mGridMouseFilter.mouseReleased(e2);
			}
			if (e2.isConsumed()) {
				return;
			}

			// Releases outside any cell are ignored unless a margin is being tracked.
			if (trackingColumn <= 0 && (row == -1 || col == -1)) {
				mPopupArmed = false;
				getSapGridSelectionModel().setValueIsAdjusting(false);
				return;
			}

			if (isHoverEnabled() && mHoverRow < 0 || mHoverColumn < 0) {
				mHoverRow = row;
				mHoverColumn = col;
				if (row >= 0 && col >= 0) {
					repaint(getCellRect(row, col, true));
				}
			}

			if (SwingUtilities.isRightMouseButton(e2))
			{
				if (e2.isPopupTrigger()) {
					triggerPopup(row, col, e2);
				}
			}
			else if (trackingColumn > 0) { 
				// A double click was already reported in mousePressed through
				// fireColumnMarginDblClick, so the move end is fired only for single clicks.
				if (e.getClickCount() < 2) {
					fireColumnMarginMoveEnd(trackingColumn); 
				}
				
				trackingColumn = -1;
				return;
			} else if (mSelectionModel.getAnchorSelecitonColIndex() ==  mSelectionModel.getLeadSelectionColIndex()
					&& mSelectionModel.getAnchorSelectionRowIndex() == mSelectionModel.getLeadSelectionRowIndex()) {
				// A click is reported only when anchor and lead are the same cell. A press and
				// drag over several cells is not a click on the release cell.
				fireCellClicked(row, col, e2);
			}

			mPopupArmed = false;
			// Ends the adjusting sequence opened in mousePressed.
			getSapGridSelectionModel().setValueIsAdjusting(false);
		}

		/**
		 * Whenever the mouse is dragged --> start drag and drop or extend the selection
		 */
		public void mouseDragged(MouseEvent e) {
			boolean isShiftPressed = (e.getModifiersEx() & MouseEvent.SHIFT_DOWN_MASK) != 0; 
			
			// Nothing happens while a popup is pending, a column is being dragged, Shift is held,
			// or a cell is being edited.
			if (mPopupArmed || getColumnDragPosition() >= 0 || isShiftPressed || isEditing()) {
				return;
			}

			if (mGridMouseFilter != null) {
				MouseEvent e1 = SwingUtilities.convertMouseEvent((Component) e.getSource(), e, Grid.this);
				mGridMouseFilter.mouseDragged(e1);
				if (e1.isConsumed()) {
					return;
				}
			}

			// ignore drag events with mouse buttons other than LEFT
			if (SwingUtilities.isMiddleMouseButton(e)
					|| SwingUtilities.isRightMouseButton(e)) {
				return;
			}

			// if the event comes from a drag and drop TH - start it.
			if (dndArmedEvent != null) {
				// Once a drag is armed, the selection never follows the mouse. The transfer starts
				// only after the pointer moves more than the drag threshold from the press point
				// on either axis; a threshold of 5 needs a 6-pixel move.
				e.consume();

				int action = mapDragOperationFromModifiers(e);

				if (action == TransferHandler.NONE) {
					return;
				}
				Point dragPoint = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), Grid.this);
				int dx = Math.abs(dragPoint.x - dndArmedEvent.getX());
				int dy = Math.abs(dragPoint.y - dndArmedEvent.getY());
				if (dx > DragSource.getDragThreshold() || dy > DragSource.getDragThreshold()) {
					JComponent c = (JComponent) dndArmedEvent.getSource();
					TransferHandler th = c.getTransferHandler();
					th.exportAsDrag(c, dndArmedEvent, action);
					// the event is armed - no need to start the selection
					dndArmedEvent = null;
				}
				return;
			}
			
			// resuming to regular selection event processing - prevent from doing anything
			// if a column margin is tracked
			if (trackingColumn > 0) {
				return;
			}

			GridTableView tableView = (GridTableView) e.getSource();
			Point p = e.getPoint();

			int col = tableView.columnAtPoint(p);
			int row = tableView.rowAtPoint(p);

			if (row >= 0 && col >= 0) { // we are currently hovering over a cell
				col += tableView.getColumnOffset();
				row += tableView.getRowOffset();
			} else { // we are currently hovering over another than gridView
				Point gridPoint =
						SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), Grid.this);
				row = row < 0 ? rowAtPoint(gridPoint) : row + tableView.getRowOffset();
				col = col < 0 ? columnAtPoint(gridPoint) : col + tableView.getColumnOffset();
				// Outside all cells, the row becomes 1 when the pointer is above the grid and the
				// last row otherwise. The column becomes 1 or the last column in the same way.
				row = row < 0 ? (p.y < 0 ? 1 : getRowCount()) : row;
				col = col < 0 ? (p.x < 0 ? 1 : getColumnCount()) : col;
			}

			if (row != mHoverRow || col != mHoverColumn) {
				// user must have dragged the mouse from a cell to another - so remove hover cell
				// pointer
				resetHoverCell();				
			}

			// A drag that started on a data cell stays off index 0, which would select whole rows
			// or columns.
			col = (mPressedCol > 0) ? Math.max(1, col) : col;
			row = (mPressedRow > 0) ? Math.max(1, row) : row;

			// The selection is extended only when the pointer reaches a new cell, not on every
			// motion event.
			if (!((row == mCurRow) && (col == mCurCol))) {
				// from now on its a drag of a original cell
				changeSelection(row, col, false, true);

				if ((row > 0) && (getRowSelectionMode() == ListSelectionModel.SINGLE_SELECTION)) {
					setCurrentCell(row, col);
				}
				mCurRow = row;
				mCurCol = col;
			}
		}

		/**
		 * Whenever the mouse is moved --> update the hover cell and the cell tip
		 */
		public void mouseMoved(MouseEvent e) {
			Point p = e.getPoint();
			GridTableView tableView = (GridTableView) e.getSource();

			if (isHoverEnabled() && mHoverRow >= 0 && mHoverColumn >= 0) {
				//remove the hover point from the previous cell
				repaint(getCellRect(mHoverRow, mHoverColumn, true));
			}

			// Hover indices are grid indices. A span is reduced to its origin, so the whole span
			// is repainted as one hover cell.
			mHoverRow = tableView.rowAtPoint(p) + tableView.getRowOffset();
			mHoverColumn = tableView.columnAtPoint(p) + tableView.getColumnOffset();
			mHoverPoint = SwingUtilities.convertPoint(tableView, p, Grid.this);
			
			CellInterval interval = getCoveredCellsRowCol(mHoverRow, mHoverColumn);
			
			// span pointer to origin
			if (interval != null) {
				mHoverRow = interval.mStartRow;
				mHoverColumn = interval.mStartCol;
			}

			// Row 0 is excluded, so header row cells never get hover painting or cell tips.
			if (mHoverColumn >= 0 && mHoverRow > 0) {
				
				if (isHoverEnabled()) {
					repaint(getCellRect(mHoverRow, mHoverColumn, true));
				}

				// look up the cellControl that renders the current cell
				if (mHoverRow != mCurRow || mHoverColumn != mCurCol) {
					
					// The cell tip is set up once per cell; further motion inside the same cell
					// changes nothing.
					mCurRow = mHoverRow;
					mCurCol = mHoverColumn;

					GridCell renderer = getCellControl(mHoverRow, mHoverColumn); 
					prepareRendererStyle(mHoverRow, mHoverColumn, mRendererStyle);

					Component cellTipComp = 
						renderer.getCellTipComponent(Grid.this, mRendererStyle, mHoverRow, mHoverColumn);
	
					if (cellTipComp == null)
						return;

					Component c = 
						renderer.getGridCellRendererComponent(Grid.this, mRendererStyle,
								false, false, false, false, mHoverRow, mHoverColumn);

					// Get the sum of the widths of the spanned or single column
					int colWidth = 0;
					// For a span, the available width is the sum of all its columns.
					if (interval != null) {
						for (int i = interval.mStartCol; i <= interval.mEndCol; i++) {
							colWidth += getColumn(i).getWidth();
						}
					} else {
						colWidth = getColumn(mHoverColumn).getWidth();
					}
					
					Dimension prefSize = c.getPreferredSize();
					int prefWidth = prefSize.width;
					
					// A tip is shown only when the rendered content is wider than its columns. The
					// popup covers the cell in screen coordinates and takes the cell's height.
					if (prefWidth > colWidth) {
						Point loc = getLocationOnScreen();
						Rectangle cBounds = getCellRect(mHoverRow, mHoverColumn, true);
						prefSize.height = cBounds.height;
						cellTipComp.setPreferredSize(prefSize);
						mCellTipPopup =
							mPopFactory.getPopup(
									null,
									cellTipComp,
									cBounds.x + loc.x,
									cBounds.y + loc.y);
						mCellTipWindow = SwingUtilities.windowForComponent(cellTipComp);
						
						// The first tip waits for the initial delay. After a tip has been shown,
						// the next cell uses the shorter reshow timer until stopCellTipTimers
						// clears mCellTipActive.
						if (mCellTipTimer.isRunning()) {
							mCellTipTimer.restart();
						} else {
							if (!mCellTipActive) {
								mCellTipTimer.start();
							} else {
								mCellTipReshowTimer.start();
							}
						}
					} else {
						stopCellTipTimers();
					}
				}
			}
		}
		
		/**
		 * MouseAdapter class for the Cell Tip handling
		 */
		class CellTipMouseAdapter extends MouseAdapter {

			/**
			 * The tip lies over its cell, so mouse events on the tip are replayed on the table
			 * view underneath and a click on the tip acts on the cell. On press, the tip window is
			 * made fully transparent.
			 */
			public void mousePressed(MouseEvent e) {
				mCellTipWindow.setOpacity(0f);
				dispatchUnder(e);
			}

			public void mouseDragged(MouseEvent e) {
				dispatchUnder(e);
			}

			public void mouseReleased(MouseEvent e) {
				// Release ends the tip. mCellTipActive is cleared, so the next tip waits for the
				// full initial delay.
				mCellTipActive = false;
				hideCellTip();
				dispatchUnder(e);
			}

			void dispatchUnder(MouseEvent e) {
				// The replayed event is rebuilt in grid coordinates with the grid as source, then
				// converted into the view's coordinates.
				Point p = e.getLocationOnScreen();
				SwingUtilities.convertPointFromScreen(p, Grid.this);
				GridTableView tableView = getViewAtPoint(p);
				MouseEvent me =
						new MouseEvent(
								Grid.this,
								e.getID(),
								e.getWhen(),
								e.getModifiers(),
								p.x,
								p.y,
								e.getClickCount(),
								e.isPopupTrigger());
				tableView.dispatchEvent(SwingUtilities.convertMouseEvent(Grid.this, me, tableView));
			}
		}
		
		void hideCellTip() {
			// May be called when no tip is shown, e.g. from ancestorRemoved.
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
			// While the tip is visible, a toolkit-wide mouse listener watches for the pointer
			// leaving it. hideCellTip removes that listener again.
			mToolkit.addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
			mCellTipPopup.show();
			mCellTipActive = true;
			mCellTipVisible = true;
		}

		void stopCellTipTimers() {
			mCellTipTimer.stop();
			mCellTipReshowTimer.stop();
			mCellTipActive = false;
		}
		
		public void eventDispatched(AWTEvent event) {
			MouseEvent me = (MouseEvent) event;
			if (me.getID() == MouseEvent.MOUSE_MOVED) {
				// Any motion outside the tip window's screen bounds hides the tip.
				if (!mCellTipWindow.getBounds().contains(me.getLocationOnScreen())) {
					hideCellTip();
				}
			}
		}
	}

	/**
	 * Compose the controller of cell row col
	 */
	public AbstractGridCell getCellControl(int row, int column) {
		// The control is chosen by the control id of the fully composed style. An id never passed
		// to registerCellControl yields null.
		GridCellStyle style = new GridCellStyle();
		composeStyleRowCol(row, column, style);
		int id = style.getControl();
		return getCellControl(id);
	}

	/**
	 * Retrieve one of the defined Renderers by the id
	 * 
	 * @param id
	 */
	public AbstractGridCell getCellControl(int id) {
		// HashMap.get returns null for an unknown id.
		return mIdCellControlMap.get(id);
	}

	/**
	 * Prepares the editor for the specified row and column
	 * 
	 */
	public Component prepareEditor(GridCell editor, int row, int column) {

		boolean isSelected = isCellSelected(row, column);
		prepareEditorStyle(row, column, mEditorStyle);

		Component comp =
				editor.getGridCellEditorComponent(this, mEditorStyle, isSelected, row, column);
		return comp;
	}

	/**
	 * Prepares the editor's style for the specified row and column
	 * 
	 */
	protected void prepareEditorStyle(int row, int column, GridCellStyle style) {

		composeStyleRowCol(row, column, style);

		if (mStyleFilter != null) {
			mStyleFilter.prepareGridStyle(row, column, style);
		}
	}

	/**
	 * Prepares the renderer component for the specified row and column
	 * 
	 */
	public Component prepareRenderer(GridCell renderer, int row, int column) {

		// Returns true if the cell, its row or its column is selected
		boolean isSelected = isCellSelected(row, column);		
		// Checks if the cell is the current cell or belongs to its span
		boolean isCurrent = isCurrentCell(row, column);
		// Set only on the current cell if it is focussed
		boolean hasFocus = isCurrent && hasGridFocus();
		// Set only on the current hover cell
		boolean isHover = isHoverEnabled() && isHoverCell(row, column);
		prepareRendererStyle(row, column, mRendererStyle);
		return renderer.getGridCellRendererComponent(this, mRendererStyle, isSelected, hasFocus,
				isCurrent, isHover, row, column);
	}
	
	public boolean hasGridFocus()
	{
		return mRowHeaderTable.isFocusOwner() ||
				mContentTable.isFocusOwner() ||
				mUpperLeftTable.isFocusOwner() ||
				mColumnHeaderTable.isFocusOwner(); 
	}

	/**
	 * Prepares the renderer's style for the specified row and column
	 * 
	 * @param row
	 * @param column
	 */
	protected void prepareRendererStyle(int row, int column, GridCellStyle style) {
		// Fills the caller's instance. mRendererStyle is a single instance reused for every
		// rendering, cell tip and size query, so its content holds only until the next call.
		composeStyleRowCol(row, column, style);

		if (mStyleFilter != null) {
			mStyleFilter.prepareGridStyle(row, column, style);
		}
	}

	/**
	 * Notifies the grid on events - if necessary - performs the correct update operation.
	 * Types: 1 = insert, -1 = delete, 0 = update; an index of -1 stands for all rows or columns.
	 */
	public void gridChanged(GridModelEvent e) {

		// If we're dealing with additions of columns or rows
		// we must notify the grid
		int type = e.getType();

		// Type 1 inserts and -1 deletes. A start row of -1 marks a column change and a start
		// column of -1 a row change. When both are -1, as setModel sends, both columns and rows
		// are processed.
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

			int startRow = e.getStartRow();
			int endRow = e.getEndRow();
			int startCol = e.getStartCol();
			int endCol = e.getEndCol();

			// For updates, bounds of -1 mean the full range.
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

			Rectangle rect =
					getCellRect(startRow, convertColumnIndexToView(startCol), true);

			for (int i = startCol + 1; i <= endCol; i++) {
				rect = rect.union(getCellRect(startRow, convertColumnIndexToView(i), true));
			}
			rect = rect.union(getCellRect(endRow, startCol, true));

			// repaint only the necessary area
			repaint(rect);
		}
	}

	/**
	 * mainly adds column to column area
	 * 
	 */
	private void tableColumnsInserted(GridModelEvent e) {

		int start = e.getStartCol();
		int end = e.getEndCol();

		if (start < 0) {
			start = 0;
		}
		// An end of -1 means through the last model column.
		if (end < 0) {
			end = mDataModel.getColumnCount() - 1;
		}

		int length = end - start + 1;
		mSelectionModel.insertColIndexInterval(start, length);

		// Update the ColumnModel
		int colCount = mColumnModel.getColumnCount();
		GridColumn column;
		for (int i = 0; i < colCount; i++) {
			column = mColumnModel.getColumn(i);

			int modelIndex = column.getModelIndex();
			// Existing columns whose model index is at or after the insertion point are shifted
			// first so they keep showing their data; the new columns then take the freed indices.
			// Inserting 2 columns at 3 turns model index 4 into 6 and adds columns for model
			// indices 3 and 4 at view positions 3 and 4.
			if (modelIndex >= start) {
				column.setModelIndex(modelIndex + length);
			}
		}
		for (int i = 0; i < length; i++) {
			// fitting the new model indexes
			column = new GridColumn(start + i);
			mColumnModel.addColumn(start + i , column);
		}

		// Correct the position of the current cell, if necessary
		if (mCurrentCellColIdx >= 0 && mCurrentCellColIdx >= start) {
			// The field is changed directly, without firing currentCellMoved.
			mCurrentCellColIdx += length;
		}

		if (hasSpans()) {
			updateColInsertIntervals(start, length);
		}

		resizeAndRepaint();
	}

	/**
	 * Removes the columns deleted from the model
	 * 
	 * @param e
	 */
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

		for (int i = start; i <= end; i++) {
			// Each model index is looked up again, because every removal shifts the view positions
			// of the columns behind it.
			int idx = convertColumnIndexToView(i);
			mColumnModel.removeColumn(idx);
		}

		// Model indices after the deleted range move down with their data.
		for (int i = 0; i < mColumnModel.getColumnCount(); i++) {
			GridColumn column = mColumnModel.getColumn(i);
			if (column.getModelIndex() > end) {
				column.setModelIndex(column.getModelIndex() - deletedCount);
			}
		}

		mSelectionModel.removeColIndexInterval(start, end);

		// Correct the position of the current cell, if necessary
		if (curCol > end) {
			// Deleting columns 3 and 4 moves current column 7 to 5, and current column 4 to 2, the
			// column before the deleted block.
			setCurrentCellCol(curCol - deletedCount);
		} else if (curCol >= start) {
			setCurrentCellCol(start - 1);
		}

		if (hasSpans()) {
			updateColumnRemoveIntervals(start, end);
		}
		resizeAndRepaint();
	}

	/**
	 * mainly adds rows to row area
	 */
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
		mSelectionModel.insertRowIndexInterval(start, length);
		mRowModel.insertRows(start, length);

		// Correct the position of the current cell, if necessary
		if (mCurrentCellRowIdx >= 0 && mCurrentCellRowIdx >= start) {
			// The current row moves down by the inserted count, is limited to the last row, and
			// fires currentCellMoved.
			setCurrentCellRow(Math.min(getRowCount(), mCurrentCellRowIdx + length));
		}

		if (hasSpans()) {
			updateRowInsertIntervals(start, length);
		}

		resizeAndRepaint();
	}

	/**
	 * update spans after row removal
	 * 
	 * @param start
	 * @param end
	 */
	private void updateRowRemoveIntervals(int start, int end) {

		// cleanup intervals
		ArrayList<CellInterval> toRemove = new ArrayList<CellInterval>();

		// Worked examples for removing rows start to end. A span over rows 10 to 12 with rows 3 to
		// 4 removed moves to 8 to 10. A span over rows 5 to 9 with rows 7 to 8 removed keeps rows
		// 5 to 7 (9 - 8 + 7 - 1 = 7).
		for (CellInterval interval : mCoveredCellsList) {
			// before range -> ignore
			if (start > interval.mEndRow) {
				continue;
			}
			// after row area -> shift back
			if (end < interval.mStartRow) {
				interval.mStartRow -= end - start + 1;
				interval.mEndRow -= end - start + 1;
				// special case shrink interval

			} else if (start > interval.mStartRow) {
				interval.mEndRow =
						(end < interval.mEndRow) ? interval.mEndRow - end + start - 1
								: start - 1;
			}
			// adjacent at top
			else {
				interval.mStartRow = start;
				interval.mEndRow -= end - start + 1;
			}
			// check the remaining interval size
			if (interval.getRowCount() == 1 && interval.getColCount() == 1) {
				toRemove.add(interval);
			}
		}
		if (toRemove.size() > 0) {
			mCoveredCellsList.removeAll(toRemove);
		}
	}

	/**
	 * update spans after column removal
	 * 
	 * @param start
	 * @param end
	 */
	private void updateColumnRemoveIntervals(int start, int end) {
		// cleanup intervals
		ArrayList<CellInterval> toRemove = new ArrayList<CellInterval>();
		// Column counterpart of updateRowRemoveIntervals, with the same arithmetic.
		for (CellInterval interval : mCoveredCellsList) {
			// before range -> ignore
			if (start > interval.mEndCol) {
				continue;
			}
			// after column area -> shift back
			if (end < interval.mStartCol) {
				interval.mStartCol -= end - start + 1;
				interval.mEndCol -= end - start + 1;
				// special case shrink interval
			} else if (start > interval.mStartCol) {
				interval.mEndCol =
						(end < interval.mEndCol) ? interval.mEndCol - end + start - 1
								: start - 1;
			} else {
				interval.mStartCol = start;
				interval.mEndCol -= end - start + 1;
			}

			// check the remaining interval size
			if (interval.getRowCount() == 1 && interval.getColCount() == 1) {
				toRemove.add(interval);
			}
		}
		if (toRemove.size() > 0) {
			mCoveredCellsList.removeAll(toRemove);
		}
	}

	/**
	 * update spans after row insertion
	 * 
	 * @param start
	 * @param length
	 */
	private void updateRowInsertIntervals(int start, int length) {
		for (CellInterval interval : mCoveredCellsList) {
			// An insertion at or above a span's first row shifts the whole span. An insertion
			// below the first row and up to the last row grows it. For a span over rows 5 to 7:
			// inserting 2 rows at 5 gives 7 to 9, inserting 2 at 6 gives 5 to 9, and inserting at
			// 8 leaves it unchanged.
			if (start <= interval.mStartRow) {
				interval.mStartRow += length;
				interval.mEndRow += length;
			} else if (start <= interval.mEndRow) {
				interval.mEndRow += length;
			}
		}
	}

	/**
	 * update spans after column insertion
	 * 
	 * @param start
	 * @param length
	 */
	private void updateColInsertIntervals(int start, int length) {
		for (CellInterval interval : mCoveredCellsList) {
			// Same rules as updateRowInsertIntervals, applied to columns.
			if (start <= interval.mStartCol) {
				interval.mStartCol += length;
				interval.mEndCol += length;
			} else if (start <= interval.mEndCol) {
				interval.mEndCol += length;
			}
		}
	}

	/**
	 * Removes the rows deleted from the model
	 * 
	 * @param e
	 */
	private void tableRowsDeleted(GridModelEvent e) {

		int start = e.getStartRow();
		int end = e.getEndRow();
		int curRow = getCurrentCellRow();

		if (start < 0) {
			start = 0;
		}
		if (end < 0) {
			end = getRowCount();
		}

		int deletedCount = end - start + 1;
		mSelectionModel.removeRowIndexInterval(start, end);

		mRowModel.removeRows(start, deletedCount);

		// Correct the position of the current cell, if necessary
		if (curRow > end) {
			// Deleting rows 3 to 5 moves current row 8 to 5. A current row inside the block moves
			// to row start, limited to the last row, or to -1 when no data rows remain.
			setCurrentCellRow(curRow - deletedCount);
		} else if (curRow >= start) {
			int rowCount = getRowCount();
			setCurrentCellRow(rowCount == 0 ? -1 : (start > rowCount ? rowCount : start));
		}
		if (hasSpans()) {
			updateRowRemoveIntervals(start, end);
		}

		resizeAndRepaint();
	}

	/**
	 * Whenever either of the headers has been scrolled, update the associated scroll bar of the
	 * main viewport
	 */
	class GridHeaderChangeListener implements ChangeListener {
		/**
		 * JScrollPane already moves the header viewports when the main viewport scrolls. This
		 * listener covers the other direction: scrolling a header moves the main view, on the
		 * header's own axis only.
		 */
		public void stateChanged(ChangeEvent e) {
			JViewport viewport = getViewport();
			JViewport rowHead = getRowHeader();
			JViewport colHead = getColumnHeader();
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

	/**
	 * Transfer handler of the table views, forwarding to the grid's transfer handler
	 */
	class GridTableViewTransferHandler extends TransferHandler {

		private static final long serialVersionUID = 6954819879593172338L;
		private Grid mGrid;

		public GridTableViewTransferHandler(Grid grid) {
			mGrid = grid;
		}

		/**
		 * @see javax.swing.TransferHandler#canImport(javax.swing.JComponent, java.awt.datatransfer.DataFlavor[])
		 */
		public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
			/**
			 * Tells grid's transfer handler to import the specific set of data flavors.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				// The grid's handler always sees the grid, never an individual view, as component.
				return gridTH.canImport(mGrid, transferFlavors);
			}
			return false;
		}

		/**
		 * @see javax.swing.TransferHandler#exportAsDrag(javax.swing.JComponent,
		 *      java.awt.event.InputEvent, int)
		 */
		public void exportAsDrag(JComponent comp, InputEvent e, int action) {
			/**
			 * Causes the Swing drag support to be initiated. This should only be called if the
			 * source returns a non-<code>null</code> value for the <code>getSourceActions</code>
			 * method and the drag gesture occurred.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				if (e instanceof MouseEvent) {
					// Mouse events from a view are converted into grid coordinates before the grid
					// starts the drag.
					e = SwingUtilities.convertMouseEvent(comp, (MouseEvent) e, mGrid);
				}
				gridTH.exportAsDrag(mGrid, e, action);
			}
		}

		/**
		 * @see javax.swing.TransferHandler#exportToClipboard(JComponent, Clipboard, int)
		 */
		public void exportToClipboard(JComponent comp, Clipboard clip, int action)
				throws IllegalStateException {
			/**
			 * Causes a transfer from the given component to the given clipboard. This method is
			 * typically used by the cut-to-clipboard and copy-to-clipboard keyboard actions to
			 * move data out of the component into the clipboard.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				gridTH.exportToClipboard(mGrid, clip, action);
			}
		}

		/**
		 * @see javax.swing.TransferHandler#getSourceActions(javax.swing.JComponent)
		 */
		public int getSourceActions(JComponent c) {
			/**
			 * Returns the drop action that the source can support. This is a bitwise-OR of
			 * allowable actions - i.e. NONE, COPY, MOVE, or LINK.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				return gridTH.getSourceActions(mGrid);
			}
			return TransferHandler.NONE;
		}

		/**
		 * @see javax.swing.TransferHandler#getVisualRepresentation(java.awt.datatransfer.Transferable)
		 */
		public Icon getVisualRepresentation(Transferable t) {
			/**
			 * Fetches an object to visually represent the given data.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				return gridTH.getVisualRepresentation(t);
			}
			return null;
		}

		/**
		 * @see javax.swing.TransferHandler#importData(javax.swing.JComponent,
		 *      java.awt.datatransfer.Transferable)
		 */
		public boolean importData(JComponent comp, Transferable t) {
			/**
			 * Handles the dropping of data into a component.
			 */
			TransferHandler gridTH = mGrid.getTransferHandler();
			if (gridTH != null) {
				return gridTH.importData(mGrid, t);
			}
			return false;
		}
	}

	/**
	 * Creates a special viewport which aligns the view position to row and column boundaries.
	 */
	protected JViewport createViewport() {
		return new GridViewport();
	}

	class GridViewport extends JViewport {

		private static final long serialVersionUID = 8201302922404076871L;
		private int mOldAdjCol;

		/**
		 * Snaps the main view position so the first visible content column and row start on a
		 * boundary. JScrollPane also builds its header viewports through createViewport, so the
		 * check against getViewport() limits the snapping to the main viewport.
		 */
		public void setViewPosition(Point p) {
			if (this == getViewport()) {
				int col = mContentTable.columnAtPoint(p);
				// Worked example, taking getColumnPosition as a column's left x. With
				// m_nFrozenCols 0 and widths 40 (column 0), 50 (column 1) and 60 (column 2), the
				// content starts at x 40. A p.x of 70 falls in content column 1, which is grid
				// column 2, so adjCol is 90 - 40 = 50 and the view snaps back to x 50.
				int adjCol =
						mColumnModel.getColumnPosition(col + m_nFrozenCols + 1)
								- mColumnModel.getColumnPosition(m_nFrozenCols + 1);
				// The x is snapped only when the column is narrower than the visible area. A wider
				// column would otherwise snap to its left edge on every scroll, and its right part
				// could never be reached.
				if (mColumnModel.getColumn(col + m_nFrozenCols + 1).getWidth() < getVisibleRect().width) {
					p.x = adjCol;
				}
				int row = mContentTable.rowAtPoint(p);
				int adjRow =
						(mRowModel.getRowPosition(row + m_nFrozenRows + 1) - mRowModel
								.getRowPosition(m_nFrozenRows + 1));
				// Rows are snapped without any size check, so the top content row starts at its
				// top edge.
				p.y = adjRow;
				
				// we must repaint spans covering the adjustment boundary
				if (m_nFrozenCols > 0 && adjCol != mOldAdjCol) { 
					// This runs only when there are frozen columns beyond column 0 and the snapped
					// x has changed. Such spans start in the frozen columns and end past them, so
					// they are drawn across two views. The origins of those that overlap the
					// visible rows are repainted.
					if (hasSpans()) {
						int startRow = getFirstVisibleRow();
						int endRow = getLastVisibleRow();
						for (CellInterval interval : mCoveredCellsList) {
							if (interval.getStartColumn() <= m_nFrozenCols && interval.getEndColumn() > m_nFrozenCols) {
								if (interval.getEndRow() > startRow && interval.getStartRow() < endRow) {
									repaint(getCellRect(interval.getStartRow(), interval.getStartColumn(), true));
								}
							}
						}
					}
				}				
				mOldAdjCol = adjCol;
			}
			super.setViewPosition(p);
		}
	}

	/**
	 * ScrollBar change listener to align the rows in the content table to screen boundary
	 */
	class GridScrollBarChangeListener implements ChangeListener {

		private boolean mIsHorizontal;

		public GridScrollBarChangeListener(int type) {
			mIsHorizontal = type == JScrollBar.HORIZONTAL;
		}

		/**
		 * Applies the GridViewport snapping to the scroll bar value once the value has settled.
		 * While the thumb is being dragged the value is adjusting and is left alone, so the thumb
		 * is not pulled away from the mouse.
		 */
		public void stateChanged(ChangeEvent e) {

			JScrollBar sb = mIsHorizontal ? getHorizontalScrollBar() : getVerticalScrollBar();
			int value = sb.getValue();
			if (sb.getValueIsAdjusting()) {
				return;
			}
			if (!mIsHorizontal) { // correct value to synch the first line in the content view
				// Calling setValue from the model's own change listener re-enters this method. The
				// snapped value maps to the same row, so the second pass sets an equal value and
				// the recursion ends there.
				int row = mContentTable.rowAtPoint(new Point(0, value));
				sb.setValue(mRowModel.getRowPosition(row + m_nFrozenRows + 1)
						- mRowModel.getRowPosition(m_nFrozenRows + 1));
			} else {
				int column = mContentTable.columnAtPoint(new Point(value, 0));
				// Same width rule as in GridViewport: a column at least as wide as the visible
				// area keeps the raw scroll value.
				if (mColumnModel.getColumn(column + m_nFrozenCols + 1).getWidth() < mContentTable
						.getVisibleRect().width) {
					sb.setValue(mColumnModel.getColumnPosition(column + m_nFrozenCols + 1)
							- mColumnModel.getColumnPosition(m_nFrozenCols + 1));
				}
			}
		}
	}

	/**
	 * Revalidates and repaints all table views
	 * 
	 */
	protected void resizeAndRepaint() {
		mUpperLeftTable.revalidate();
		mUpperLeftTable.repaint();
		mColumnHeaderTable.revalidate();
		mColumnHeaderTable.repaint();
		mRowHeaderTable.revalidate();
		mRowHeaderTable.repaint();
		mContentTable.revalidate();
		mContentTable.repaint();
	}

	/**
	 * removes the editor when a column was added
	 */
	public void columnAdded(int columnIndex) {
		if (isEditing()) {
			removeEditor();
		}
	}

	/**
	 * called when a column's width changed
	 */
	public void columnMarginChanged(int columnIndex, int oldWidth, int newWidth) {
		GridColumn resizingColumn = getResizingColumn();

		// During a margin drag, the live width is copied into the preferred width so layoutGrid
		// does not reset it, and no edit is posted for each step. setResizingColumn(null) posts
		// the edits for the whole drag instead. Outside a drag, every width change posts its own
		// edit.
		if (resizingColumn != null) {
			resizingColumn.setPreferredWidth(resizingColumn.getWidth());
		} else {
			postUndoEdit(new ColumnWidthUndoableEdit(getColumn(columnIndex), oldWidth, newWidth));
		}

		fireColumnWidthChanged(columnIndex, oldWidth, newWidth, getResizingColumn() != null);
		resizeAndRepaint();
	}

	/**
	 * Moves the selection along with the moved columns
	 */
	public void columnsMoved(int from, int to, int dest) {
		if (isEditing()) {
			removeEditor();
		}

		int length = to - from + 1;
		int[][] mSel = new int[length][];

		// Move the associated selection in the model columns and selection
		for (int i = from; i <= to; i++) {
			// The selected rows of each moved column are saved first. They are restored at the new
			// position after the column index interval has been removed and reinserted.
			mSel[i - from] = mSelectionModel.getSelectedRowsInColumn(i);
		}
		// The whole rearrangement is one adjusting sequence, so listeners see a single final
		// change.
		mSelectionModel.setValueIsAdjusting(true);
		mSelectionModel.removeColIndexInterval(from, to);
		mSelectionModel.insertColIndexInterval(dest, length);

		// clear the selection at the destination and restore the remembered one
		mSelectionModel
				.removeSelectionInterval(mSelectionModel.getMinSelectionRowIndex(), dest,
						mSelectionModel.getMaxSelectionRowIndex(), dest + length - 1);

		for (int i = 0; i < length; i++) {
			for (int k : mSel[i]) {
				mSelectionModel.addSelectionInterval(k, dest + i, k, dest + i);
			}
		}
		mSelectionModel.setValueIsAdjusting(false);

		int curCol = getCurrentCellCol();

		fireColumnMoved(from, to, dest);

		resizeAndRepaint();

		// A current column inside the block moves with it: moving 2 to 3 to position 6 turns
		// current column 3 into 7.
		if (from <= curCol && curCol <= to) {
			setCurrentCellCol(dest + curCol - from);
		}
	}

	public void columnVisibilityChanged(int columnIndex) {
		resizeAndRepaint();
	}

	/**
	 * Sets the grid's default cursor
	 */
	public void setDefaultCursor(Cursor cursor) {
		mDefaultCursor = cursor;
	}

	/**
	 * returns the grids default cursor
	 * 
	 * @return
	 */
	public Cursor getDefaultCursor() {
		return mDefaultCursor;
	}

	/**
	 * determines the effectively used cursor
	 */
	public Cursor getCursor(MouseEvent e) {

		// Returns the grid's resize cursor
		if (isMouseOverColumnHeaderMargin() || (getResizingColumn() != null)) {
			return mResizeCursor;
		}
		// Returns the grid's move cursor if a column or row is being moved
		else if (((getColumnDragPosition() >= 0) || (getRowDragPosition() >= 0))) {
			return mMoveCursor;
		}
		// Returns the grids default cursor
		return getDefaultCursor();
	}

	/**
	 * model changes are fired by the columModel
	 */
	public void columnRemoved(int columnIndex) {
		if (isEditing()) {
			removeEditor();
		}
		resizeAndRepaint();
	}

	/**
	 * Wether the mouse is over a columns margin
	 */
	public void setMouseOverColumnHeaderMargin(boolean value) {
		mMouseOverColumnHeaderMargin = value;
	}

	/**
	 * Returns true, if the mouse currently hovers over a columns margin
	 */
	public boolean isMouseOverColumnHeaderMargin() {
		return mMouseOverColumnHeaderMargin;
	}

	/**
	 * Lays out the scroll pane and then the grid columns
	 */
	public void doLayout() {
		super.doLayout();
		layoutGrid();
	}

	public void layoutGrid() {
		// Apply the preferred widths to the columns, hidden columns get zero width
		if (getResizingColumn() == null) {
			// Skipped while a column is being resized, so the live drag width is not overwritten.
			// Undo is disabled around the loop, so any edit posted through postUndoEdit while
			// widths are applied here is dropped.
			setUndoEnabled(false);
			int cc = getColumnCount();
			// Inclusive bound, because getColumnCount returns the highest index.
			for (int i = 0; i <= cc; i++) {
				GridColumn col = mColumnModel.getColumn(i);
				col.setWidth(col.isVisible() ? col.getPrefWidth() : 0);
			}
			setUndoEnabled(true);
		}
	}

	class GridComponentListener extends ComponentAdapter {

		public void componentResized(ComponentEvent e) {
			int width = e.getComponent().getWidth();
			int height = e.getComponent().getHeight();
			// viewInitialized runs whenever the grid gets a non-zero size, so it may run several
			// times.
			if ((width > 0) && (height > 0)) {
				viewInitialized();
			}
		}
	}

	class GridAncestorListener implements AncestorListener {
		public void ancestorAdded(AncestorEvent event) {
			Dimension size = ((Component) event.getSource()).getSize();
			if (size.getWidth() > 0.0 && size.getHeight() > 0.0) {
				viewInitialized();
			}
		}

		public void ancestorMoved(AncestorEvent event) {
		}

		public void ancestorRemoved(AncestorEvent event) {
			// Hides a visible cell tip so it does not stay on screen after the grid leaves the
			// hierarchy.
			mMouseHandler.hideCellTip();
		}
	}

	class CellStyleUndoableEdit extends AbstractUndoableEdit {

		private static final long serialVersionUID = 6475389675989710429L;

		private GridCellStyle mOldStyle;

		private GridCellStyle mNewStyle;

		private int mRow;

		private int mCol;

		public CellStyleUndoableEdit(int row, int col, GridCellStyle newStyle, GridCellStyle oldStyle) {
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

	class ColumnWidthUndoableEdit extends AbstractUndoableEdit {

		private static final long serialVersionUID = 3646897503481890494L;
		private GridColumn mCol;
		private int mOldWidth;
		private int mNewWidth;

		public ColumnWidthUndoableEdit(GridColumn col, int oldWidth, int newWidth) {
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

	class InsertRowsUndoableEdit extends AbstractUndoableEdit {

		private static final long serialVersionUID = -8866471296306703417L;
		private int mRow;
		private int mCount;

		/**
		 * @param row
		 * @param count
		 */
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
			mDataModel.insertRows(mRow, new GridCellStyle[mCount], new GridCellStyle[mCount
					* mDataModel.getColumnCount()]);
		}
	}

	class RemoveRowsUndoableEdit extends AbstractUndoableEdit {

		private static final long serialVersionUID = 1576553348524358762L;

		private int mRow;

		private int mCount;

		private GridCellStyle[] mCellData;

		private GridCellStyle[] mBaseRowData;

		public RemoveRowsUndoableEdit(int row, GridCellStyle[] baseRowData, GridCellStyle[] cellData) {
			super();
			mCellData = cellData;
			mRow = row;
			mBaseRowData = baseRowData;
			mCount = baseRowData == null ? 0 : baseRowData.length;
		}

		public void undo() throws CannotUndoException {

			super.undo();
			// Wichtig, wir muessen die Daten verwenden, die beim erstellen
			// uebergeben wurden.
			mDataModel.insertRows(mRow, mBaseRowData, mCellData);
		}

		public void redo() throws CannotRedoException {
			super.redo();
			mDataModel.removeRows(mRow, mCount);
		}
	}

	class MoveColumnsUndoableEdit extends AbstractUndoableEdit {

		private static final long serialVersionUID = 8470018192039324779L;
		private int mFrom;
		private int mTo;
		private int mDestination;
		
		/**
		 * @param from
		 * @param to
		 * @param destination
		 */
		public MoveColumnsUndoableEdit(int from, int to, int destination) {
			mFrom = from;
			mTo = to;
			mDestination = destination;
		}

		public void undo() throws CannotUndoException {
			super.undo();
			mColumnModel.moveColumns(mDestination, mDestination + mTo - mFrom, mFrom);
		}

		public void redo() throws CannotRedoException {
			super.redo();
			mColumnModel.moveColumns(mFrom, mTo, mDestination);
		}
	}

	public static class CellInterval {

		int mStartRow;
		int mEndRow;
		int mStartCol;
		int mEndCol;

		public CellInterval(int row1, int col1, int row2, int col2) {
			super();
			// Corners are normalized, so a start is never after its end. Counts are inclusive:
			// rows 5 to 7 give getRowCount() 3.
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
			return mStartRow <= row && mEndRow >= row && mStartCol <= col
					&& mEndCol >= col;
		}

		/**
		 * The origin is the top-left cell of the span.
		 */
		public boolean isOrigin(int row, int col) {
			return mStartRow == row && mStartCol == col;
		}

		/**
		 * @return the number of columns of the interval
		 */
		public int getColCount() {
			return mEndCol - mStartCol + 1;
		}

		/**
		 * @return the number of rows of the interval
		 */
		public int getRowCount() {
			return mEndRow - mStartRow + 1;
		}

		/**
		 * @param startRow
		 * @param startCol
		 * @param endRow
		 * @param endCol
		 * @return
		 */
		public boolean intersects(int startRow, int startCol, int endRow, int endCol) {

			return mEndRow >= startRow && mStartRow <= endRow && mEndCol >= startCol
					&& mStartCol <= endCol;
		}
	}

	class GridTableViewFocusListener implements FocusListener {

		public void focusGained(FocusEvent e) {
			GridTableView tableView =
					getView(getCurrentCellRow(), getCurrentCellCol());
			// Whichever view gains focus passes it on to the view holding the current cell.
			// Without a current cell, the view keeps it.
			if (tableView != null && tableView != e.getSource()) {
				tableView.requestFocusInWindow();
			}
		}

		public void focusLost(FocusEvent e) {

		}
	}

	/**
	 * Stops or cancels cell editing when the permanent focus leaves the grid within its window
	 */
	class CellEditorRemover implements PropertyChangeListener {

		KeyboardFocusManager focusManager;

		public CellEditorRemover(KeyboardFocusManager fm) {
			this.focusManager = fm;
		}

		/**
		 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
		 */
		public void propertyChange(PropertyChangeEvent ev) {
			if (!isEditing()) {

				return;
			}
			
			// Walks up from the permanent focus owner. Reaching the grid means focus stayed inside
			// it. If the first window reached is the grid's own root, focus moved elsewhere in
			// that window, and editing is stopped, or cancelled when the editor refuses to stop.
			// Focus in another window, or a null focus owner, leaves editing untouched.
			Component c = focusManager.getPermanentFocusOwner();
			while (c != null) {
				if (c == Grid.this) {
					// focus remains inside the table
					return;
				} else if (c instanceof Window) {
					if (c == SwingUtilities.getRoot(Grid.this)) {
						if (!getCellEditor().stopCellEditing()) {
							getCellEditor().cancelCellEditing();
						}
					}
					break;
				}
				c = c.getParent();
			}
		}
	}
	
	public interface GridMouseFilter extends MouseListener, MouseMotionListener {
		
	}

	public interface DNDSelectionFilter {
		boolean isDNDPossible(MouseEvent e);
	}
}
