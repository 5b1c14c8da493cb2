package com.sap.platin.base.control.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * A view of a part of a grid: the rows rowOffset .. rowOffset + rowSpan - 1 and the
 * columns colOffset .. colOffset + colSpan - 1 (a span of -1 takes all remaining ones).
 * A grid shows its content, its headers and the frozen rows and columns in such views.
 * Rows and columns of the view are counted from its offsets; the geometry comes from the
 * grid's row and column models, not from a table model. The look and feel paints the view
 * (GridTableViewUI); the grid places the views itself, so the view installs no table header
 * in its scroll pane.
 */
public class GridTableView extends JTable
{
    private static final long serialVersionUID = 1L;

    private static final String uiClassID = "GridTableViewUI";

    private final Grid mGrid;
    private int mRowOffset;
    private int mColOffset;
    private int mRowSpan;
    private int mColSpan;
    private boolean mHasSpans = false;
    private boolean mDragEnabled = false;
    private int mDropRow = -1;
    private int mDropCol = -1;
    private Color mGridColor = Color.lightGray;
    private Color mSelectionBackground;

    private GridCell mCellEditor;
    private Component mEditorComp;
    private int mEditingRow = -1;
    private int mEditingColumn = -1;

    public GridTableView(Grid parentView, int rowOffset, int colOffset, int rowSpan, int colSpan)
    {
        mGrid = parentView;
        mRowOffset = rowOffset;
        mColOffset = colOffset;
        mRowSpan = rowSpan;
        mColSpan = colSpan;
        mSelectionBackground = UIManager.getColor("Table.selectionBackground");
        setSelectionForeground(UIManager.getColor("Table.selectionForeground"));
        setTableHeader(null);
        setLayout(null);
        setFocusable(true);
        updateUI();
    }

    /**
     * Returns the view's own tooltip; the cells of a grid have no table renderers to ask.
     */
    public String getToolTipText(MouseEvent event)
    {
        return getToolTipText();
    }

    protected void configureEnclosingScrollPane()
    {
    }

    protected void unconfigureEnclosingScrollPane()
    {
    }

    /**
     * A view's viewport is as large as the rows and columns it shows.
     */
    public Dimension getPreferredScrollableViewportSize()
    {
        return getPreferredSize();
    }

    public String getUIClassID()
    {
        return uiClassID;
    }

    public void updateUI()
    {
        // JTable's constructor calls this before the view knows its grid
        if (mGrid == null)
            return;
        if (UIManager.get(getUIClassID()) != null)
            super.setUI(UIManager.getUI(this));
        else
            super.setUI(GridTableViewUI.createUI(this));
    }

    /**
     * Returns the grid that the view belongs to.
     */
    public Grid getParentGrid()
    {
        return mGrid;
    }

    public int getRowOffset()
    {
        return mRowOffset;
    }

    public void setRowOffset(int offset)
    {
        mRowOffset = offset;
        revalidate();
        repaint();
    }

    public int getColumnOffset()
    {
        return mColOffset;
    }

    public void setColumnOffset(int offset)
    {
        mColOffset = offset;
        revalidate();
        repaint();
    }

    public int getRowSpan()
    {
        return mRowSpan;
    }

    public void setRowSpan(int span)
    {
        mRowSpan = span;
        revalidate();
        repaint();
    }

    public int getColumnSpan()
    {
        return mColSpan;
    }

    public void setColumnSpan(int span)
    {
        mColSpan = span;
        revalidate();
        repaint();
    }

    /**
     * Returns the number of rows shown.
     */
    public int getRowCount()
    {
        if (mGrid == null)
            return 0;
        if (mRowSpan >= 0)
            return mRowSpan;
        return Math.max(0, mGrid.getRowCount() + 1 - mRowOffset);
    }

    /**
     * Returns the number of columns shown.
     */
    public int getColumnCount()
    {
        if (mGrid == null)
            return 0;
        if (mColSpan >= 0)
            return mColSpan;
        return Math.max(0, mGrid.getColumnCount() + 1 - mColOffset);
    }

    public boolean hasSpans()
    {
        return mHasSpans;
    }

    public void setHasSpans(boolean hasSpans)
    {
        mHasSpans = hasSpans;
    }

    public boolean getDragEnabled()
    {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled)
    {
        mDragEnabled = enabled;
    }

    /**
     * Marks the cell where a drag would drop (-1, -1: none).
     */
    public void setDropRowColumn(int row, int col)
    {
        if (row != mDropRow || col != mDropCol)
        {
            mDropRow = row;
            mDropCol = col;
            repaint();
        }
    }

    public int getDropRow()
    {
        return mDropRow;
    }

    public int getDropColumn()
    {
        return mDropCol;
    }

    public Color getGridColor()
    {
        return mGridColor;
    }

    public void setGridColor(Color color)
    {
        mGridColor = color;
        repaint();
    }

    public Color getSelectionBackground()
    {
        return mSelectionBackground;
    }

    public void setSelectionBackground(Color color)
    {
        mSelectionBackground = color;
        repaint();
    }

    public boolean isCellSelected(int row, int col)
    {
        if (mGrid == null)
            return false;
        return mGrid.isCellSelected(row + mRowOffset, col + mColOffset);
    }

    // ---------------------------------------------------------------- geometry

    private int columnX(int col)
    {
        GridColumnModel cm = mGrid.getColumnModel();
        return cm.getColumnPosition(col + mColOffset) - cm.getColumnPosition(mColOffset);
    }

    private int rowY(int row)
    {
        GridRowModel rm = mGrid.getRowModel();
        return rm.getRowPosition(row + mRowOffset) - rm.getRowPosition(mRowOffset);
    }

    /**
     * Returns the bounds of the cell in the view (right to left views mirror the columns). With
     * spacing, a cell of joined cells (Grid.setCoveredCellsRowCol) has the bounds of all of them.
     */
    public Rectangle getCellRect(int row, int col, boolean includeSpacing)
    {
        Rectangle r = new Rectangle();
        if (mGrid == null)
            return r;
        java.util.Iterator<SpanCellInterval> spans = includeSpacing ? mGrid.getSpanIntervals(this) : null;
        while (spans != null && spans.hasNext())
        {
            SpanCellInterval span = spans.next();
            if (span.contains(row, col))
                return getCellRect(span.getStartRow(), span.getStartColumn(), false)
                    .union(getCellRect(span.getEndRow(), span.getEndColumn(), false));
        }
        if (col >= 0 && col + mColOffset < mGrid.getColumnModel().getColumnCount())
        {
            r.x = columnX(col);
            r.width = mGrid.getColumnModel().getColumn(col + mColOffset).getWidth();
        }
        if (row >= 0)
        {
            r.y = rowY(row);
            r.height = mGrid.getRowModel().getRowSize(row + mRowOffset);
        }
        if (!getComponentOrientation().isLeftToRight())
            r.x = getWidth() - r.x - r.width;
        return r;
    }

    /**
     * Returns the view row at the point, or -1.
     */
    public int rowAtPoint(Point p)
    {
        if (mGrid == null || p.y < 0)
            return -1;
        GridRowModel rm = mGrid.getRowModel();
        int row = rm.getRowIndex(p.y + rm.getRowPosition(mRowOffset)) - mRowOffset;
        return row >= 0 && row < getRowCount() ? row : -1;
    }

    /**
     * Returns the view column at the point as laid out left to right, or -1.
     */
    public int logicColumnAtPoint(Point p)
    {
        if (mGrid == null || p.x < 0)
            return -1;
        GridColumnModel cm = mGrid.getColumnModel();
        int index = cm.getColumnIndex(p.x + cm.getColumnPosition(mColOffset));
        if (index < 0)
            return -1;
        int col = index - mColOffset;
        return col >= 0 && col < getColumnCount() ? col : -1;
    }

    /**
     * Returns the view column at the point, or -1.
     */
    public int columnAtPoint(Point p)
    {
        if (!getComponentOrientation().isLeftToRight())
            p = new Point(getWidth() - 1 - p.x, p.y);
        return logicColumnAtPoint(p);
    }

    public int getFirstVisibleRow()
    {
        return rowAtPoint(getVisibleRect().getLocation());
    }

    public int getLastVisibleRow()
    {
        Rectangle r = getParent() instanceof JViewport ? ((JViewport) getParent()).getViewRect() : getVisibleRect();
        int row = rowAtPoint(new Point(r.x, r.y + r.height - 1));
        return row >= 0 ? row : getRowCount() - 1;
    }

    public int getFirstVisibleColumn()
    {
        return logicColumnAtPoint(getVisibleRect().getLocation());
    }

    public int getLastVisibleColumn()
    {
        Rectangle r = getVisibleRect();
        int col = logicColumnAtPoint(new Point(r.x + r.width - 1, r.y));
        return col >= 0 ? col : getColumnCount() - 1;
    }

    /**
     * Scrolls the view so that the cell is visible.
     */
    public void scrollToCell(int row, int col)
    {
        Rectangle r = getCellRect(Math.max(row, 0), Math.max(col, 0), true);
        if (row < 0)
        {
            r.y = getVisibleRect().y;
            r.height = 0;
        }
        if (col < 0)
        {
            r.x = getVisibleRect().x;
            r.width = 0;
        }
        scrollRectToVisible(r);
    }

    /**
     * Scrolls the view so that the row is its first one.
     */
    public void setTopRow(int row)
    {
        if (getParent() instanceof JViewport)
        {
            JViewport vp = (JViewport) getParent();
            vp.setViewPosition(new Point(vp.getViewPosition().x, rowY(Math.max(row, 0))));
        }
    }

    /**
     * Scrolls the view so that the column is its first one.
     */
    public void setLeftCol(int col)
    {
        if (getParent() instanceof JViewport)
        {
            JViewport vp = (JViewport) getParent();
            vp.setViewPosition(new Point(columnX(Math.max(col, 0)), vp.getViewPosition().y));
        }
    }

    // ---------------------------------------------------------------- editing

    /**
     * Starts editing the cell with the control that its style names.
     *
     * @return true if the cell is edited now
     */
    public boolean editCellAt(int row, int column, EventObject e)
    {
        if (isEditing() && !mGrid.finishEditing())
            return false;
        int gridRow = row + mRowOffset;
        int gridCol = column + mColOffset;
        if (row < 0 || column < 0 || row >= getRowCount() || column >= getColumnCount())
            return false;
        GridCell editor = mGrid.getCellControl(gridRow, gridCol);
        if (editor == null || !mGrid.isCellEditable(gridRow, gridCol) || !editor.isCellEditable(e))
            return false;
        Component comp = mGrid.prepareEditor(editor, gridRow, gridCol);
        if (comp == null)
            return false;
        comp.setBounds(getCellRect(row, column, true));
        add(comp);
        comp.validate();
        comp.repaint();
        mEditorComp = comp;
        mCellEditor = editor;
        mEditingRow = row;
        mEditingColumn = column;
        editor.addCellEditorListener(this);
        editor.addGridCellEditorListener(mGrid);
        return true;
    }

    public boolean isEditing()
    {
        return mCellEditor != null;
    }

    public TableCellEditor getCellEditor()
    {
        return mCellEditor;
    }

    public Component getEditorComponent()
    {
        return mEditorComp;
    }

    public int getEditingRow()
    {
        return mEditingRow;
    }

    public int getEditingColumn()
    {
        return mEditingColumn;
    }

    /**
     * Removes the editor; the focus returns to the view if it was in the editor.
     */
    public void removeEditor()
    {
        GridCell editor = mCellEditor;
        if (editor == null)
            return;
        editor.removeCellEditorListener(this);
        editor.removeGridCellEditorListener(mGrid);
        Component comp = mEditorComp;
        mCellEditor = null;
        mEditorComp = null;
        int row = mEditingRow, col = mEditingColumn;
        mEditingRow = -1;
        mEditingColumn = -1;
        if (comp != null)
        {
            Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            boolean hadFocus = focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner, comp);
            remove(comp);
            if (hadFocus)
                requestFocusInWindow();
            repaint(getCellRect(row, col, true));
        }
    }

    /**
     * A key that no binding of the view takes goes to the control of the cell being edited. A key
     * pressed on the current cell that the grid does not bind and that the cell's GridCell takes
     * (isCellEditable) starts editing it with the control emptied, so the typed text replaces the
     * value.
     */
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
    {
        if (super.processKeyBinding(ks, e, condition, pressed))
            return true;
        if (condition != WHEN_ANCESTOR_OF_FOCUSED_COMPONENT || !isFocusOwner())
            return false;
        if (!isEditing())
        {
            if (e.getID() != KeyEvent.KEY_PRESSED || mGrid.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ks) != null
                || !editCellAt(mGrid.getCurrentCellRow() - mRowOffset, mGrid.getCurrentCellCol() - mColOffset, e))
                return false;
            if (mEditorComp instanceof GridCellControl)
                ((GridCellControl) mEditorComp).clear();
        }
        return mEditorComp instanceof GridCellControl
            && ((GridCellControl) mEditorComp).processControlKeyBinding(ks, e, WHEN_FOCUSED, pressed);
    }

    /**
     * The editor's value becomes the value of the cell (an undoable edit of the grid), then the
     * editor is removed.
     */
    public void editingStopped(ChangeEvent e)
    {
        Object value = mCellEditor != null ? mCellEditor.getCellEditorValue() : null;
        if (value != null)
            mGrid.setValueAt(value, mEditingRow + mRowOffset, mEditingColumn + mColOffset);
        removeEditor();
    }

    public void editingCanceled(ChangeEvent e)
    {
        removeEditor();
    }
}
