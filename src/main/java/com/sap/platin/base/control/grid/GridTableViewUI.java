package com.sap.platin.base.control.grid;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.CellRendererPane;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for GridTableView, which shows a window of the parent Grid set by row and column
 * offsets. Row and column numbers used with mTableView are view indices. Those passed to mGrid's
 * model and selection methods are grid indices, i.e. the view index plus the offset.
 */
public class GridTableViewUI extends ComponentUI {
 
    protected GridTableView mTableView;
    protected Grid mGrid;
    protected CellRendererPane rendererPane;
    /**
     * One action map is shared by every instance, so the actions take their grid from the event
     * source rather than from a field.
     */
    protected static ActionMap mActionMap = createActionMap();
    private Handler handler;
        /**
         * A dash pattern of 1 on and 1 off gives the dotted outline used for drop target
         * rectangles.
         */
        BasicStroke dtStroke1 = new BasicStroke(
                1.0f,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER,
                10.0f,
                new float[] { 1.0f, 1.0f }, 0.0f);
        
    /**
     * @return the UI for the Grid
     */
    public static ComponentUI createUI(JComponent c) {
        // A new instance is needed per component because the delegate keeps the view, grid,
        // renderer pane and handler in fields.
        return new GridTableViewUI();
    }

    /**
     * inistalls key board actions
     */
    protected void installKeyboardActions() {
        // Reuses the standard table ancestor input map, so the usual table keys resolve to the
        // action names registered in createActionMap.
        InputMap imap = (InputMap) UIManager.getDefaults().get("Table.ancestorInputMap", mTableView.getLocale());
        SwingUtilities.replaceUIActionMap(mTableView, mActionMap);
        SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, imap);
        // The same map is installed for both conditions, so the bindings work whether the view
        // itself or a child such as an editor has focus.
        SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_FOCUSED, imap);
    }

    /**
     * uninstalls key board actions
     */
    protected void uninstallKeyboardActions() {
        SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, null);
        SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_FOCUSED, null);
        SwingUtilities.replaceUIActionMap(mTableView, null);
    }

    /**
     * installs listeners for ui
     */
    protected void installListeners() {
        // uninstallListeners removes exactly this Handler instance, so it must not be replaced
        // between install and uninstall.
        handler = new Handler();
        mTableView.addMouseListener(handler);
        mTableView.addMouseMotionListener(handler);
        mTableView.addKeyListener(handler);
        mTableView.addFocusListener(handler);
    }

    /**
     * removes listeners from ui
     */
    protected void uninstallListeners() {
        mTableView.removeMouseListener(handler);
        mTableView.removeMouseMotionListener(handler);
        mTableView.removeKeyListener(handler);
        mTableView.removeFocusListener(handler);
    }

    /**
     * get Min Size of Grid
     * 
     * @param c  grid
     * @return the minimum dimension to show a multiple grid cells
     */
    public Dimension getMinimumSize(JComponent c) {
        // Width is summed in a long because the widths of many columns could exceed
        // Integer.MAX_VALUE; it is clamped before the cast.
        long width = 0;
        int height = 0;
        GridColumnModel cm = mGrid.getColumnModel();
        int offset = mTableView.getColumnOffset();
        int cc = mTableView.getColumnCount();
        for (int i = 0; i < cc; i++) {
            GridColumn aColumn = cm.getColumn(i + offset);
            if (aColumn.isVisible()) {
                width += aColumn.getMinWidth();
            }
        }            
        // use min function do avoid wrapping width (long) beyond max int
        width = Math.min(Integer.MAX_VALUE, width);
        GridRowModel rm = mGrid.getRowModel();
        offset = mTableView.getRowOffset();
        int rc = mTableView.getRowCount(); 
        if (rc > 0) {
            // Height spans from the top of the first shown row to the bottom of the last. Example:
            // offset 5 and three rows at positions 100, 120 and 140, each 20 high, give 140 + 20 -
            // 100 = 60. With no rows it stays 0.
            height = rm.getRowPosition(offset + rc - 1) 
            + rm.getRowSize(offset + rc - 1) 
            - rm.getRowPosition(offset);
        }
        return new Dimension((int) width, height);
    }

    /**
     * get preferred Size of Grid
     * 
     * @param c grid
     * @return the preferred dimension to show a multiple grid cells
     */
    public Dimension getPreferredSize(JComponent c) {
        
        long width = 0;
        int height = 0;
        
        
        GridColumnModel cm = mGrid.getColumnModel();
        int offset = mTableView.getColumnOffset();
        int cc = mTableView.getColumnCount();
        // A view starting at column 0 whose count is one more than the frozen column count is
        // treated as the frozen part, and its width is never padded for alignment below.
        boolean isFrozenView = offset == 0 && mGrid.getFrozenCols() == cc - 1;
        for (int i = 0; i < cc; i++) {
            GridColumn aColumn = cm.getColumn(i + offset);
            if (aColumn.isVisible())  {
                width += aColumn.getPrefWidth();
            }
        }
        
        GridRowModel rm = mGrid.getRowModel();
        offset = mTableView.getRowOffset();
        int rc = mTableView.getRowCount();
        if (rc > 0) {
            height = 
                rm.getRowPosition(offset + rc - 1) 
                + rm.getRowSize(offset + rc - 1)
                - rm.getRowPosition(offset);
        }
        // avoid wrapping width (long) beyond max int
        if (width > Integer.MAX_VALUE) {
            width = Integer.MAX_VALUE;
        }
        if (height > 0 && cc > 0) {
            // let the bottom of a row be aligned with the visible bottom line
            int visHeight = mTableView.getParent().getHeight(); // get viewportView height
            // Requires the view to have a parent, whose height is taken as the visible height. No
            // padding happens when the content already fits.
            if (visHeight > 0 && height > visHeight) {
               // search for top left cell position, up to bottom left of the visible area in viewport   
               int row = mTableView.rowAtPoint(new Point(0, height - visHeight));
               Rectangle r = mTableView.getCellRect(row, 0, false);
               int alignPos = r.y + r.height;
               // Height is grown so that the largest scroll offset, height minus visHeight, lands
               // on a row boundary. Example: ten rows 20 high, height 200, visHeight 50. The row
               // at y 150 ends at 170, so delta = 170 - 200 + 50 = 20 and height becomes 220.
               // Scrolled to the end, the viewport then starts exactly at the top of a row.
               int deltaHeight = alignPos - height + visHeight;
               height += deltaHeight;
            }
        }
        if (width > 0 && rc > 0) {
            // let the right side of a column be aligned with the visible part
            int visWidth = mTableView.getParent().getWidth(); // get visible width
            if (!isFrozenView && mGrid.isAlignColumns() && visWidth > 0 && width > visWidth) {
                int col = mTableView.columnAtPoint(new Point((int) width - visWidth, 0)); 
                Rectangle r = mTableView.getCellRect(0, col, false);
                // Same idea for columns: the largest horizontal scroll offset becomes the right
                // edge of the column found there. The last column is never padded this way.
                if (col < cc - 1) {
                    int alignPos = r.x + r.width;
                    int deltaWidth = alignPos - (int) width + visWidth;
                    width += deltaWidth;
                }
            }
        }
        Dimension result = new Dimension((int) width, height);
        return result;
    }

    /**
     * get maximum Size of Grid
     * 
     * @param c grid
     * @return Grid with maximum row and column size
     */
    public Dimension getMaximumSize(JComponent c) {
        long width = 0;
        int height = 0;
        GridColumnModel cm = mGrid.getColumnModel();
        int offset = mTableView.getColumnOffset();
        int cc = mTableView.getColumnCount();
        for (int i = 0; i < cc; i++) {
            GridColumn aColumn = cm.getColumn(i + offset);
            if (aColumn.isVisible()) {
                width += aColumn.getMaxWidth();
            }
        }
        // Maximum widths can be large, so the long sum is clamped before the cast.
        width = Math.min(Integer.MAX_VALUE, width);
        GridRowModel rm = mGrid.getRowModel();
        offset = mTableView.getRowOffset();
        int rc = mTableView.getRowCount();
        if (rc > 0) {
            height = rm.getRowPosition(offset + rc - 1) 
                + rm.getRowSize(offset + rc - 1) 
                - rm.getRowPosition(offset);
        }
        return new Dimension((int) width, height);
    }

    /**
     * Installs the grid UI
     * @param c the component to install the grid
     */
    public void installUI(JComponent c) {
        // The component must be a GridTableView. mGrid is taken once here and serves all painting
        // and event handling.
        mTableView = (GridTableView) c;
        mGrid = mTableView.getParentGrid();
        installKeyboardActions();
        installListeners();
        rendererPane = new CellRendererPane();
        // The renderer pane must be a child of the view so cell renderers can be stamped onto it.
        mTableView.add(rendererPane);
    }

    /**
     * Uninstalls the grid ui
     * @param c the component to be uninstalled
     */
    public void uninstallUI(JComponent c) {
        uninstallKeyboardActions();
        uninstallListeners();
        // Bindings and listeners are removed before the fields they rely on are cleared.
        mTableView.remove(rendererPane);
        rendererPane = null;
        mTableView = null;
    }
    
    /**
     * Paints the grid
     * 
     * @param g Graphics
     * @param c component
     */
    public void paint(Graphics g, JComponent c) {
        Rectangle clip = g.getClipBounds();
        Rectangle bounds = mTableView.getBounds();
        // The bounds of the view are relative to its parent.
        // paint(), however, receives a Graphics relative to the view
        // itself, i.e. with top left position of (0, 0)
        bounds.y = 0; 
        bounds.x = 0;
        
        if (mTableView.getRowCount() <= 0 || mTableView.getColumnCount() <= 0) {
            // this only paints cells, the grid has no grid lines
            return;
        }
        if (!bounds.intersects(clip)) {
            return;
        }
        if (mTableView.isOpaque()) {
            Color oldColor = g.getColor();
            g.setColor(mTableView.getBackground());
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
            g.setColor(oldColor);
        }
        Point upperLeft = clip.getLocation();
        // Subtract 1 so the corner lies inside the clip; a point on the exclusive right or bottom
        // edge would fall into the next row or column.
        Point lowerRight = new Point(clip.x + clip.width - 1, clip.y + clip.height - 1);
        
        int rMin = mTableView.rowAtPoint(upperLeft);
        int rMax = mTableView.rowAtPoint(lowerRight);
        // This should never happen - an empty grid repaint subject to
        // is prematurely filtered out above.
        if (rMin == -1) {
            rMin = 0;
        }
        // When there is a gap fill the space with a value.
        if (rMax == -1) {
            // rowAtPoint gives -1 when the clip reaches below the last row, so the range is closed
            // at the view's last row.
            rMax = mTableView.getRowCount() - 1;
        }

        int cMin = mTableView.columnAtPoint(upperLeft);
        int cMax = mTableView.columnAtPoint(lowerRight);
        // This should never happen.
        if (cMin == -1) {
            cMin = 0;
        }
        // When there is a gap fill the space with a value.
        if (cMax == -1) {
            cMax = mTableView.getColumnCount() - 1;
        }
        paintCells(g, rMin, rMax, cMin, cMax);
    }

    /**
     * paintls Cells in the Grid
     * 
     * @param g Graphics
     * @param rMin min row
     * @param rMax max row
     * @param cMin min column
     * @param cMax max column
     */
    private void paintCells(Graphics g, int rMin, int rMax, int cMin, int cMax) {
        // rMin..rMax and cMin..cMax are view indices; grid access adds these offsets.
        int colOffset = mTableView.getColumnOffset();
        int rowOffset = mTableView.getRowOffset();
        // Check, whether there are any span cells before starting the iteration.
        boolean hasSpans = mGrid.hasSpans();
        GridColumnModel cm = mGrid.getColumnModel();
        // Paint all cells, except multi cells, which are painted later.
        for (int row = rMin; row <= rMax; row++) {
            // One rectangle per row, starting at column cMin and moved right by each column's
            // width as the loop advances.
            Rectangle cellRect = mTableView.getCellRect(row, cMin, false);
            for (int column = cMin; column <= cMax; column++) {
                Grid.CellInterval interval;
                if (hasSpans
                    && (interval = mGrid.getCoveredCellsRowCol(row + rowOffset, column + colOffset)) != null) {
                    // Skip cells that are in the span of a multi cell. Skipping is
                    // limited to the end of the drawn area horizontally.
                    int end = Math.min(cMax, interval.getEndColumn() - colOffset);
                    // x still advances over the skipped columns so the next plain cell lands in
                    // the right place. column jumps to end so covered columns are not visited
                    // again.
                    for (int i = column; i <= end; i++) {
                        cellRect.x += cm.getColumn(i + colOffset).getWidth();
                    }
                    column = end;
                } else {
                    GridColumn aColumn = cm.getColumn(column + colOffset);
                    int columnWidth = aColumn.getWidth();
                    cellRect.width = columnWidth;
                    paintCell(g, cellRect, row, column);
                    cellRect.x += columnWidth;
                }
            }
        }
        
        // Multi cells are painted after the plain cells, each once over its whole span, including
        // spans that start outside the painted range.
        if (hasSpans) {
            Iterator<Grid.CellInterval> iter = mGrid.getCoveredCellsRowCol().iterator();
            while (iter.hasNext()) {
                Grid.CellInterval interval = iter.next();
                if (interval.intersects(rMin + rowOffset, cMin + colOffset, rMax + rowOffset, cMax
                    + colOffset)) {
                    paintMultiCell(g, interval);
                }
            }
        }
        
        int dropRow = mGrid.getDropRow();
        int dropCol = mGrid.getDropColumn();
        // Drawn after all cells so the outline stays on top. A drop target inside a multi cell is
        // outlined by paintMultiCell instead.
        if (dropRow >= 0 && dropCol >= 0 && 
            viewContainsRowCol(dropRow, dropCol) &&
            mGrid.getCoveredCellsRowCol(dropRow, dropCol) == null) {
            
            paintDropRectangle(g, 
                mTableView.getCellRect(
                    dropRow - mTableView.getRowOffset(),
                    dropCol - mTableView.getColumnOffset(),
                    false));
        }
                
        int dragColPos = mGrid.getColumnDropPostion();
        // A drop position of column count + 1 means after the last column. The marker then uses
        // the preceding column and is drawn at its right edge rather than its left.
        boolean endDropPos = dragColPos == mGrid.getColumnCount() + 1;
        dragColPos -= mTableView.getColumnOffset();
        // A negative value after removing the offset means no column drop is pending, or it lies
        // left of this view.
        if (dragColPos >= 0) {
            dragColPos -= (endDropPos ? 1 : 0);
            Rectangle minCell = mTableView.getCellRect(rMin, dragColPos, false);
            Rectangle maxCell = mTableView.getCellRect(rMax, dragColPos, false);
            Rectangle colRect = minCell.union(maxCell);
            Color oldColor = g.getColor();
            g.setColor(Color.red);
            g.fillRect(colRect.x + (endDropPos ? colRect.width - 1 : 0),
                colRect.y,
               2,
               colRect.y + colRect.height);
            g.setColor(oldColor);
        }
        
        int dragRowPos = mGrid.getRowDropPosition();
        // Same convention for rows: row count + 1 means below the last row, drawn at the bottom
        // edge of the row before it.
        endDropPos = dragRowPos == mGrid.getRowCount() + 1;
        dragRowPos -= mTableView.getRowOffset();
        if (dragRowPos >= 0) {
            dragRowPos -= (endDropPos ? 1 : 0);
            Rectangle minCell = mTableView.getCellRect(dragRowPos, cMin, false);
            Rectangle maxCell = mTableView.getCellRect(dragRowPos, cMax, false);
            Rectangle rowRect = minCell.union(maxCell);
            Color oldColor = g.getColor();
            g.setColor(Color.red);
            g.fillRect(rowRect.x,
                rowRect.y + (endDropPos ? rowRect.height - 1 : 0),
               rowRect.x + rowRect.width,
               2);
            g.setColor(oldColor);
        }
    }
    
    /**
     * Takes grid indices and tells whether they fall inside this view's window.
     */
    boolean viewContainsRowCol(int row, int col) {
        int vRow = row - mTableView.getRowOffset();
        int vCol = col - mTableView.getColumnOffset();
        return vRow >= 0 && vCol >= 0 &&
            vRow < mTableView.getRowCount() &&
            vCol < mTableView.getColumnCount(); 
    }
    
    private void paintDropRectangle(Graphics g, Rectangle rect) {
        Stroke oldStroke = ((Graphics2D) g).getStroke();
        Color oldColor = g.getColor();
        ((Graphics2D) g).setStroke(dtStroke1);
        g.setColor(Color.black);
        // Two nested dotted outlines, one pixel apart, both inset so they stay within the cell
        // rectangle.
        g.drawRect(rect.x, rect.y, rect.width - 2, rect.height - 2);
        g.drawRect(rect.x + 1, rect.y + 1, rect.width - 4, rect.height - 4);
        ((Graphics2D) g).setStroke(oldStroke);
        g.setColor(oldColor);
    }

    /**
     * paint the Multicell
     * 
     * @param g Graphics
     * @param interval multicell
     */
    private void paintMultiCell(Graphics g, Grid.CellInterval interval) {
        int row = interval.getStartRow();
        int column = interval.getStartColumn();
        // The span may start above or left of this view, so its start is clamped to the first view
        // row and column.
        Rectangle cellRect =
            mTableView.getCellRect(Math.max(0, row - mTableView.getRowOffset()),
                                   Math.max(0, column - mTableView.getColumnOffset()), true);
        boolean dropVisual = interval.contains(mGrid.getDropRow(), mGrid.getDropColumn());
        // Copied before the visible-area adjustment below, so the outline covers the whole spanned
        // rectangle.
        Rectangle dropRect = dropVisual ? new Rectangle(cellRect) : null;
        if (cellRect.x < 0) {
            // If the multi cell starts before the table's left, ensure to paint only the visible part:
            Rectangle visRec = mTableView.getVisibleRect();
            cellRect.width = cellRect.width - visRec.x;
            cellRect.x = visRec.x + cellRect.x;
        }
        // The renderer comes from the span's start cell in grid indices.
        GridCell renderer = mGrid.getCellControl(row, column);
        Component component = mGrid.prepareRenderer(renderer, row, column);
        rendererPane.paintComponent(g, component, mTableView, cellRect.x, cellRect.y, 
            cellRect.width, cellRect.height, true);
        if (dropRect != null) {
            paintDropRectangle(g, dropRect);
        }
    }

    /**
     * paint the ordinary Cell
     * 
     * @param g Graphics
     * @param cellRect rectangle for cell
     * @param row row of the cell
     * @param column column of the cell
     */
    private void paintCell(Graphics g, Rectangle cellRect, int row, int column) {
        // Convert view indices to grid indices before asking the grid.
        row += mTableView.getRowOffset();
        column += mTableView.getColumnOffset();
        if (mGrid.isEditing() && mGrid.getEditingRow() == row && mGrid.getEditingColumn() == column) {
            Component component = mGrid.getEditorComponent();
            // The editing cell is not stamped; the live editor component is placed on the cell
            // rectangle instead.
            component.setBounds(cellRect);
            component.validate();
        } else {
            GridCell renderer = mGrid.getCellControl(row, column);
            Component component;
            component = mGrid.prepareRenderer(renderer, row, column);
            rendererPane.paintComponent(g, component, mTableView, cellRect.x, cellRect.y,
                                        cellRect.width, cellRect.height, true);
        }
    }
    
    static ActionMap createActionMap() {
        ActionMap aMap = new ActionMapUIResource();
        // Arguments are direction, extend, limit, paging and iter, passed unchanged to
        // Grid.navigate.
        aMap.put("selectPreviousRow", new Actions(SwingConstants.NORTH, false, false, false, false));
        aMap.put("selectNextRow", new Actions(SwingConstants.SOUTH, false, false, false, false));
        aMap.put("selectPreviousRowExtendSelection", new Actions(SwingConstants.NORTH, true, false, false, false));
        aMap.put("selectNextRowExtendSelection", new Actions(SwingConstants.SOUTH, true, false, false, false));
        aMap.put("selectPreviousColumn"  , new Actions(SwingConstants.WEST, false, false, false, false));
        aMap.put("selectNextColumn"      , new Actions(SwingConstants.EAST, false, false, false, false));
        aMap.put("selectPreviousColumnExtendSelection", new Actions(SwingConstants.WEST, true, false, false, false));
        aMap.put("selectNextColumnExtendSelection",     new Actions(SwingConstants.EAST, true, false, false, false));
        aMap.put("selectNextColumnCell", new Actions(SwingConstants.EAST, false, false, false, true));
        aMap.put("selectPreviousColumnCell", new Actions(SwingConstants.WEST, false, false, false, true));

        aMap.put("selectLastColumn",  new Actions(SwingConstants.EAST, false, true, false, false));
        aMap.put("selectLastColumnExtendSelection", 
            new Actions(SwingConstants.EAST, true, true, false, false));
        aMap.put("selectFirstColumn",  new Actions(SwingConstants.WEST, false, true, false, false));
        aMap.put("selectFirstColumnExtendSelection", 
            new Actions(SwingConstants.WEST, true, true, false, false));

        
        aMap.put("scrollUpChangeSelection", new Actions(SwingConstants.NORTH, false, false, true, false));
        aMap.put("scrollDownChangeSelection", new Actions(SwingConstants.SOUTH, false, false, true, false));
        aMap.put("scrollUpExtendSelection", new Actions(SwingConstants.NORTH, true, false, true, false));
        aMap.put("scrollDownExtendSelection", new Actions(SwingConstants.SOUTH, true, false, true, false));
        aMap.put("scrollLeftChangeSelection", new Actions(SwingConstants.NORTH, false, true, false, false));
        aMap.put("scrollLeftExtendSelection", new Actions(SwingConstants.NORTH, true, true, false, false));
        aMap.put("scrollRightChangeSelection", new Actions(SwingConstants.SOUTH, false, true, false, false));
        aMap.put("scrollRightExtendSelection", new Actions(SwingConstants.SOUTH, true, true, false, false));
        
        aMap.put("selectFirstRow",
            new Actions(SwingConstants.NORTH_WEST, false, true, false, false));
        aMap.put("selectFirstRowExtendSelection",
            new Actions(SwingConstants.NORTH_WEST, true, true, false, false));
        aMap.put("selectLastRow",
            new Actions(SwingConstants.SOUTH_EAST, false, true, false, false));
        aMap.put("selectLastRowExtendSelection",
            new Actions(SwingConstants.SOUTH_EAST, true, true, false, false));

        // Cut, copy and paste are registered under their own action names so the clipboard keys in
        // the input map reach the TransferHandler.
        aMap.put(TransferHandler.getCutAction().getValue(Action.NAME), TransferHandler.getCutAction());
        aMap.put(TransferHandler.getCopyAction().getValue(Action.NAME), TransferHandler.getCopyAction());
        aMap.put(TransferHandler.getPasteAction().getValue(Action.NAME), TransferHandler.getPasteAction());
        aMap.put("selectAll", new Actions(Actions.SELECT_ALL));
        return aMap;
    }
 
    /**
     * Keyboard actions of the grid view.
     */
    static class Actions extends AbstractAction {
        
        static final String CANCEL_EDITING = "cancel";
        
        static final String SELECT_ALL = "selectAll";
        static final String CLEAR_SELECTION = "clearSelection";
        static final String START_EDITING = "startEditing";
        
        static final String NEXT_ROW = "selectNextRow";
        static final String NEXT_ROW_CELL = "selectNextRowCell";
        static final String NEXT_ROW_EXTEND_SELECTION = "selectNextRowExtendSelection";
        static final String NEXT_ROW_CHANGE_LEAD = "selectNextRowChangeLead";
        static final String PREVIOUS_ROW = "selectPreviousRow";
        static final String PREVIOUS_ROW_CELL = "selectPreviousRowCell";
        static final String PREVIOUS_ROW_EXTEND_SELECTION = "selectPreviousRowExtendSelection";
        static final String PREVIOUS_ROW_CHANGE_LEAD = "selectPreviousRowChangeLead";
        static final String NEXT_COLUMN = "selectNextColumn";
        static final String NEXT_COLUMN_CELL = "selectNextColumnCell";
        static final String NEXT_COLUMN_EXTEND_SELECTION = "selectNextColumnExtendSelection";
        static final String NEXT_COLUMN_CHANGE_LEAD = "selectNextColumnChangeLead";
        static final String PREVIOUS_COLUMN = "selectPreviousColumn";
        static final String PREVIOUS_COLUMN_CELL = "selectPreviousColumnCell";
        static final String PREVIOUS_COLUMN_EXTEND_SELECTION = "selectPreviousColumnExtendSelection";
        static final String PREVIOUS_COLUMN_CHANGE_LEAD = "selectPreviousColumnChangeLead";
        
        static final String SCROLL_LEFT_CHANGE_SELECTION = "scrollLeftChangeSelection";
        static final String SCROLL_LEFT_EXTEND_SELECTION = "scrollLeftExtendSelection";
        static final String SCROLL_RIGHT_CHANGE_SELECTION = "scrollRightChangeSelection";
        static final String SCROLL_RIGHT_EXTEND_SELECTION = "scrollRightExtendSelection";
        static final String SCROLL_UP_CHANGE_SELECTION = "scrollUpChangeSelection";
        static final String SCROLL_UP_EXTEND_SELECTION = "scrollUpExtendSelection";
        static final String SCROLL_DOWN_CHANGE_SELECTION = "scrollDownChangeSelection";
        static final String SCROLL_DOWN_EXTEND_SELECTION = "scrollDownExtendSelection";
        
        static final String FIRST_COLUMN = "selectFirstColumn";
        static final String FIRST_COLUMN_EXTEND_SELECTION = "selectFirstColumnExtendSelection";
        static final String LAST_COLUMN = "selectLastColumn";
        static final String LAST_COLUMN_EXTEND_SELECTION = "selectLastColumnExtendSelection";
        
        static final String FIRST_ROW = "scrollLeftChangeSelection";
        static final String FIRST_ROW_EXTEND_SELECTION = "scrollLeftExtendSelection";
        static final String LAST_ROW = "scrollRightChangeSelection";
        static final String LAST_ROW_EXTEND_SELECTION = "scrollRightExtendSelection";
        
        static final String FIRST_ROW_COLUMN = "selectFirstRow"; // first row and first column
        static final String LAST_ROW_COLUMN = "selectLastRow"; // last row and last column
        static final String FIRST_ROW_COLUMN_EXTEND_SELECTION = "selectFirstRowExtendSelection";
        static final String LAST_ROW_COLUMN_EXTEND_SELECTION = "selectLastRowExtendSelection";
    
        // GUI actions
        static final String ADD_TO_SELECTION = "addToSelection";
        static final String TOGGLE_AND_ANCHOR = "toggleAndAnchor";
        static final String EXTEND_TO = "extendTo";
        static final String MOVE_SELECTION_TO = "moveSelectionTo";
        
        private int direction;
        private boolean extend;
        private boolean limit;
        private boolean paging;
        private boolean iter;
 
        public Actions(String name) {
            super(name);
        }
   
        public Actions(int direction, boolean extend,
            boolean limit, boolean paging, boolean iter) {
            this.direction = direction;
            this.extend = extend;
            this.limit = limit;
            this.paging = paging;
            this.iter = iter;
        }
   
        public void actionPerformed(ActionEvent e) {
            // The event source must be a GridTableView; this is how a shared action finds the grid
            // it acts on.
            Grid table = ((GridTableView)e.getSource()).getParentGrid();
            String name = (String)getValue(Action.NAME);
            
            // Make sure any active editor is finished
            table.finishEditing();
            
            // Directional actions are built without a name, so only the action created with the
            // SELECT_ALL constant matches here. Whether cell (0, 0) is selected decides between
            // clearing and selecting all.
            if (name == Actions.SELECT_ALL) {
                // select all or clear selection (toggle for CTRL + A)
                if (table.getSelectionModel().isSelectedIndex(0, 0)) {
                    table.clearSelection();
                } else {
                    table.selectAllRowsColumns();
                }
            } else {
                // select cell relative to current position according to direction
                table.navigate(direction, extend, limit, paging, iter);
            }
        }
    }
    
    /**
     * The Handler class handles mouse and key events passed to the Grid.
     */  
    class Handler implements MouseListener, MouseMotionListener, KeyListener, FocusListener {
        /**
         * mDispatchComponent is the editor child that reposted mouse events go to. It is set when
         * a click starts editing and cleared on every handled release.
         */
        private Component mDispatchComponent;
        private int mResizingColX;
        /**
         * Any of these modifiers on a header press marks a selection gesture, so no drag is
         * started.
         */
        int mCtrlMasks = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | // modifiers for all selections, dnd,...
        InputEvent.META_DOWN_MASK | InputEvent.ALT_DOWN_MASK;

        //
        // MouseListener
        //
        public void mouseClicked(MouseEvent e) {
        }
 
        /**
         * @param e mouse event
         */
        public void mouseEntered(MouseEvent e) {
        }

        /**
         * @param e mouse event
         */
        public void mouseExited(MouseEvent e) {
            // reset column header margin cursor
            if (mGrid.isMouseOverColumnHeaderMargin()
                && mGrid.getResizingColumn() == null) {
                mGrid.setMouseOverColumnHeaderMargin(false);
            }
            // update grid cursor to column header or row header or grid body
            Cursor cursor = mGrid.getCursor(SwingUtilities.convertMouseEvent(e.getComponent(), e, mGrid));
            if (cursor != mGrid.getCursor()) {
                mGrid.setCursor(cursor);
            }
        }

        /**
         * does something like selection of click in grid
         * @param e MouseEvent
         */
        public void mousePressed(MouseEvent e) {
            // don't handle consumed events && popups
            if (shouldIgnore(e)) {
                return;
            }
            // finish editor when mouse press outside of editor
            if (mGrid.isEditing() 
                && !mGrid.getCellEditor().stopCellEditing()) {
                // editor could not be finished; restore focus to editor
                Component editorComponent = mGrid.getEditorComponent();
                // If the editor refuses to stop, focus goes back to it and the press is dropped,
                // so the selection cannot move away from an unfinished edit.
                if (editorComponent != null && !editorComponent.hasFocus()) {
                    compositeRequestFocus(editorComponent);
                }
                return;
            }
            // start editing, resizing or dragging
            adjustSelection(e);
            // update cursor
            updateCursor(e);
        }
        
        /**
         * implementation of mousePressed for grid column header:
         * starts dragging of selected movable columns
         * @param e grid MouseEvent
         */
        protected void mousePressedColumnHeader(MouseEvent e) {
            Point p = e.getPoint();
            int index = mTableView.columnAtPoint(p);
            if (index == -1) {
                return;
            }
            index += mTableView.getColumnOffset();
            // single click without modifiers over a selected column initiates drag
            if ((e.getModifiersEx() & mCtrlMasks) == 0
                && e.getClickCount() < 2
                && mGrid.isColumnSelected(index)) {
                // A drag starts only if every column in the contiguous selected block around the
                // pressed one is movable; the whole block moves on release.
                int[] range = getSelectedRangeAt(index, true);
                boolean rangeMovable = true;
                for (int i = range[0]; i <= range[1]; i++) {
                    if (!mGrid.isColumnMovable(i)) {
                        rangeMovable = false;
                        break;
                    }
                }
                if (rangeMovable) {
                    // The drag position is a grid index. Consuming keeps other mouse listeners
                    // from acting on this press.
                    mGrid.setColumnDragPosition(index);
                    e.consume();
                }
            }
        }
        
        /**
         * implementation of mousePressed for grid row header:
         * starts dragging of selected movable rows
         * @param e grid MouseEvent
         */
        protected void mousePressedRowHeader(MouseEvent e) {
            Point p = e.getPoint();
            int index = mTableView.rowAtPoint(p);
            if (index == -1) { // no row controls?
                return;
            }
            index += mTableView.getRowOffset();
            if ((e.getModifiersEx() & mCtrlMasks) == 0
                && e.getClickCount() < 2
                && mGrid.isRowSelected(index)) {
                int[] range = getSelectedRangeAt(index, false);
                boolean rangeMovable = true;
                for (int i = range[0]; i <= range[1]; i++) {
                    if (!mGrid.isRowMovable(i)) {
                        rangeMovable = false;
                        break;
                    }
                }
                if (rangeMovable) {
                    mGrid.setRowDragPosition(index);
                    e.consume();
                }
            }
        }
        
        /**
         * start editing, resizing columns or dragging header cells
         * @param e MouseEvent
         */
        private void adjustSelection(MouseEvent e) {
            // The grid's rowAtPoint and columnAtPoint expect grid coordinates, hence the
            // conversion.
            Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
            int row = mGrid.rowAtPoint(p);
            int column = mGrid.columnAtPoint(p);
            if (mGrid.editCellAt(row, column, e)) {
                // The press that started editing is forwarded to the editor's deepest child so it
                // reacts to the same click.
                setDispatchComponent(e);
                repostEvent(e);
                // start resizing columns
            } else {
                GridColumn resizingColumn;
                if ((resizingColumn = getResizingColumn(e.getPoint())) != null) {
                    mGrid.setResizingColumn(resizingColumn);
                    if (mTableView.getComponentOrientation().isLeftToRight()) {
                        // The anchor is the pressed x minus the column width, so dragging keeps
                        // the grab offset. Example: width 80, press at x 300 gives anchor 220, and
                        // dragging to 330 makes the column 110 wide.
                        mResizingColX = e.getPoint().x - resizingColumn.getWidth();
                    } else {
                        // Right to left mirrors this: the anchor lies width pixels to the right,
                        // and the width grows as the mouse moves left.
                        mResizingColX = e.getPoint().x + resizingColumn.getWidth();
                    }
                } else if (isColumnHeader(e.getPoint())) {
                    mousePressedColumnHeader(e);
                } else if (isRowHeader(e.getPoint())) {
                    mousePressedRowHeader(e);
                }
            }
        }
        
        /**
         * whether a mouse event is not handled by this view
         * 
         * @param e MouseEvent
         * @return boolean
         */
        private boolean shouldIgnore(MouseEvent e) {
            // Only unconsumed, non-popup left-button events on an enabled component are handled.
            return e.isConsumed()
                || e.isPopupTrigger()
                || !e.getComponent().isEnabled()
                || !SwingUtilities.isLeftMouseButton(e);
        }
        
        /**
         * does something like selection of click in grid
         * 
         * @param e MouseEvent
         */
        public void mouseReleased(MouseEvent e) {
            // don't handle consumed events && popups
            if (shouldIgnore(e)) {
                return;
            }
            int colDropPos = mGrid.getColumnDropPostion();
            int colDragPos = mGrid.getColumnDragPosition();
            
            int rowDropPos = mGrid.getRowDropPosition();
            int rowDragPos = mGrid.getRowDragPosition();
            
            GridColumn resCol = mGrid.getResizingColumn();
            // Precedence on release: an active resize first, then a column drag, then a row drag,
            // and only otherwise a plain click.
            if (resCol != null) {
                // complete column resizing
                mGrid.setResizingColumn(null);
                if (!isColumnHeader(e.getPoint())) {
                    mGrid.setMouseOverColumnHeaderMargin(false);
                }
            } else if (colDropPos < 0 && colDragPos < 0) {
                // no column header dragging
                if (rowDropPos < 0 && rowDragPos < 0) {
                    Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
                    int row = mGrid.rowAtPoint(p);
                    int column = mGrid.columnAtPoint(p);
                    // editCellAt runs here only if no editor is already active.
                    if (!mGrid.isEditing() 
                        // editCellAt is not executed when editor is already present
                        && mGrid.editCellAt(row, column, e)) {
                        setDispatchComponent(e);
                    }
                    if (mDispatchComponent != null) {
                        repostEvent(e);
                        // Focus moves into the editor child after the release has been forwarded.
                        if (mDispatchComponent.isFocusable()) {
                            mDispatchComponent.requestFocus();
                        }
                    }
                    // row header dragging
                } else {
                    // move/drop rows
                    if (rowDropPos >= 0 && rowDragPos != rowDropPos) {
                        int[] range = getSelectedRangeAt(rowDragPos, false);
                        // check if drop position is not inside selection range
                        if (rowDropPos < rowDragPos
                            || rowDropPos > range[1]) {
                            // When moving down, the target is the block's new start once the block
                            // has been taken out. Example: rows 2 to 4 dropped at position 8 give
                            // 8 - 4 + 2 - 1 = 5, so the three rows end up at 5 to 7, just above
                            // the former row 8. A drop inside the block's lower part moves
                            // nothing.
                            mGrid.moveRows(range[0], range[1], 
                                rowDragPos < rowDropPos 
                                ? rowDropPos - range[1] + range[0] - 1 
                                : rowDropPos);
                        }
                    }
                    // Drag and drop positions are reset to -1 whether or not a move happened,
                    // which ends the drag and removes the marker.
                    mGrid.setRowDragPosition(-1);
                    mGrid.setRowDropPosition(-1);
                    e.consume();
                }
            // column header dragging
            } else {
                // move/drop columns
                if (colDropPos >= 0 && colDragPos != colDropPos) {
                    int[] range = getSelectedRangeAt(colDragPos, true);
                    // check if drop position is not inside selection range
                    if (colDropPos < colDragPos
                        || colDropPos > range[1]) {
                        // Same arithmetic as for rows. Example: columns 1 to 2 dropped at 6 give 6
                        // - 2 + 1 - 1 = 4.
                        mGrid.moveColumns(range[0], range[1], 
                            // drop pos is one index to high when moving to right
                            colDragPos < colDropPos 
                            ? colDropPos - range[1] + range[0] - 1 
                            : colDropPos);
                    }
                }
                mGrid.setColumnDragPosition(-1);
                mGrid.setColumnDropPosition(-1);
                e.consume();
            }
            // reset drag status
            mGrid.setDropRowColumn(-1, -1);
            mDispatchComponent = null;
            // set adjusted cursor position
            updateCursor(e);
        }

        /**
         * get range of selected rows or columns at index.
         * The range is returned in an array of size 2 with lower end at index 0 and
         * upper end at index 1. Only whole ranges of consecutive selected values
         * are used. If the index is not selected, the range is set to 
         * (-1, -1).
         * @param idx index position in row or range dimension
         * @param isColumns whether range or columns
         * @return the lower and upper end of the selected range
         */
        private int [] getSelectedRangeAt(int idx, boolean isColumns) { 
            
            int start = -1;
            int end = -1;
            int [] range = {-1, -1};
            boolean isSelected = isColumns 
                ? mGrid.isColumnSelected(idx) 
                : mGrid.isRowSelected(idx);
            if (isSelected) {
                start = idx;
                end = idx;
                range[0] = idx;
                range[1] = idx;
            }
            // Grows the range outward by one index per side on each pass. A side stops once it
            // reaches an unselected index or goes below 0. Example: columns 3 to 5 selected and
            // idx 4: the first pass gives {3, 5}, and the second finds 2 and 6 unselected and
            // ends. An unselected idx skips the loop and returns {-1, -1}.
            while (start >= 0 || end >= 0) {
                // check range, before checking if the range border value is selected
                isSelected = isColumns 
                    ? mGrid.isColumnSelected(--start) 
                    : mGrid.isRowSelected(--start);
                if (start >= 0 && isSelected) {
                    range[0] = start;
                } else {
                    start = -1;
                }
                isSelected = end >= 0 && (isColumns 
                ? mGrid.isColumnSelected(++end) 
                : mGrid.isRowSelected(++end));
                if (end >= 0 && isSelected) {
                    range[1] = end;
                } else {
                    end = -1;
                }
            }
            return range; 
        }

        /**
         * sets the dispatcher component
         * @param e MouseEvent
         */
        protected void setDispatchComponent(MouseEvent e) {
            Component editorComponent = mGrid.getEditorComponent();
            // convert event related Component to a relation of the editorComponent
            Point p = e.getPoint();
            // Converted into the editor's coordinates so the deepest component under the pointer
            // is found inside the editor.
            Point p2 = SwingUtilities.convertPoint(mTableView, p, editorComponent);
            mDispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, p2.x, p2.y);
        }

        /**
         *  repost events
         * 
         * @param e MouseEvent
         * @return boolean
         */
        protected boolean repostEvent(MouseEvent e) {
            // dispatchComponent should already be set.
            if (mDispatchComponent != null && mGrid.isEditing()) {
                // dispatch to the editing component after the current event has been processed
                final MouseEvent convertedEvent = SwingUtilities.convertMouseEvent(
                    mTableView, e, mDispatchComponent);
                final Component c = mDispatchComponent;
                // Dispatched later on the event thread, after the current event has finished. c is
                // captured in a local so clearing mDispatchComponent on release does not affect
                // the queued event.
                SwingUtilities.invokeLater(new Runnable(){
                    public void run() {
                        c.dispatchEvent(convertedEvent);
                    }
                });
                // true only when an event was queued.
                return true;
            }
            return false;
        }
        
        /**
         * resize or drag column 
         * 
         * @param e mouse event
         */
        public void mouseDragged(MouseEvent e) {
            // A column resize or column drag takes every drag. Otherwise a row drag updates its
            // drop position, and autoscrolling applies as well.
            if (mGrid.getResizingColumn() == null
                && mGrid.getColumnDragPosition() < 0) {
                if (mGrid.getRowDragPosition() >= 0) {
                    mouseDraggedRowHeader(e);
                }
                if (mTableView.getAutoscrolls()
                    && mTableView.getRowCount() > 0
                    && mTableView.getColumnCount() > 0
                ) {
                    Point p = e.getPoint();
                    int row = mTableView.rowAtPoint(p);
                    int col = mTableView.columnAtPoint(p);
                    if (row < 0) {
                        // find the closest row to point p, which is out of the
                        // viewport 
                        row = p.y < 0 
                        ? 0 // top of the viewport
                        : mTableView.getRowCount() - 1; // bottom of the viewport
                    }
                    if (col < 0) {
                        col = p.x < 0 
                        ? 0 // left border of the viewport
                        : mTableView.getColumnCount() - 1; // right border of the viewport
                    }
                    // scroll the view to show the found row and col position
                    mTableView.scrollToCell(row, col);
                }
            } else {
                mouseDraggedColumnHeader(e);
            }
        }
        
        /**
         * drag the rows
         * @param e mouse event
         */
        protected void mouseDraggedRowHeader(MouseEvent e) {
            Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
            int dragPos = mGrid.rowAtPoint(p);
            if (dragPos >= 0) {
                // The drop position is kept below the column header rows, so rows cannot be
                // dropped into the header. Past the bottom of the view it becomes row count + 1,
                // the after-last marker.
                mGrid.setRowDropPosition(Math.max(mGrid.getColumnHeaderRows() + 1, dragPos));
            } else if (e.getPoint().y > mTableView.getY() + mTableView.getHeight()) {
                mGrid.setRowDropPosition(mGrid.getRowCount() + 1);
            }
        }
        
        /**
         * resize the column or update the column drop position while dragging.
         * @param e mouse event
         */
        protected void mouseDraggedColumnHeader(MouseEvent e) {
            int mouseX = e.getX();
            GridColumn resizingColumn = mGrid.getResizingColumn();
            boolean viewLeftToRight = mTableView.getComponentOrientation().isLeftToRight();
            if (resizingColumn != null) {
                int oldWidth = resizingColumn.getWidth();
                int newWidth;
                if (viewLeftToRight) {
                    newWidth = mouseX - mResizingColX;
                } else {
                    newWidth = mResizingColX - mouseX;
                }
                
                resizingColumn.setWidth(newWidth);
                Container container;
                if ((mTableView.getParent() == null) ||
                    ((container = mTableView.getParent().getParent()) == null) ||
                    !(container instanceof JScrollPane)) {
                    return;
                }
                
                // Only when both the scroll pane and the view are right to left. The view is
                // resized by the width change and the viewport is scrolled by the same amount,
                // clamped to 0 .. newHeaderWidth - viewportWidth. The anchor moves along so the
                // next drag step measures against the shifted view.
                if (!container.getComponentOrientation().isLeftToRight() &&
                    !viewLeftToRight) {
                    JViewport viewport = ((JScrollPane)container).getViewport();
                    int viewportWidth = viewport.getWidth();
                    int diff = newWidth - oldWidth;
                    int newHeaderWidth = mTableView.getWidth() + diff;
                                   
                    Dimension tableSize = mTableView.getSize();
                    tableSize.width += diff;
                    mTableView.setSize(tableSize);
                   
                    if (newHeaderWidth >= viewportWidth) {
                        Point p = viewport.getViewPosition();
                        p.x =
                            Math.max(0, Math.min(newHeaderWidth - viewportWidth, p.x + diff));
                        viewport.setViewPosition(p);
                        mResizingColX += diff;
                    }
                }                  
            } else if (mGrid.getColumnDragPosition() >= 0) {
                Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
                int dragPos = mGrid.columnAtPoint(p);
                if (dragPos >= 0) {
                    // Same floor for columns: nothing is dropped into the row header columns. Past
                    // the right edge the position becomes column count + 1.
                    mGrid.setColumnDropPosition(Math.max(mGrid.getRowHeaderColumns() + 1, dragPos));
                } else if (e.getPoint().x > mTableView.getX() + mTableView.getWidth()) {
                    mGrid.setColumnDropPosition(mGrid.getColumnCount() + 1);
                }
            }
        }
        
        /**
         * used for column resizing
         * @param e mouse event
         */
        public void mouseMoved(MouseEvent e) {
            // The flag is set only when it changes.
            boolean value = getResizingColumn(e.getPoint()) != null;
            if (value != mGrid.isMouseOverColumnHeaderMargin()) {
                mGrid.setMouseOverColumnHeaderMargin(value);
            }
            updateCursor(e);
        }

        /**
         * The grid picks the cursor from the event in its own coordinates, and it is set only when
         * it differs.
         */
        private void updateCursor(MouseEvent e) {
            Cursor cursor = mGrid.getCursor(SwingUtilities.convertMouseEvent(e.getComponent(), e, mGrid));
            if (cursor != mGrid.getCursor()) {
                mGrid.setCursor(cursor);
            }
        }

        private boolean isColumnHeader(Point p) {
            // Contains is used to: Visible + p must be contained, thus excluding p.x=windowsize 
            return mTableView.getVisibleRect().contains(p)
                && mGrid.rowAtPoint(SwingUtilities.convertPoint(mTableView, p, mGrid)) 
                <= mGrid.getColumnHeaderRows();
        }

        /**
         * A point counts as row header when it is visible and its grid column is at most
         * getRowHeaderColumns().
         */
        private boolean isRowHeader(Point p) {
            return mTableView.getVisibleRect().contains(p)
                && mGrid.columnAtPoint(SwingUtilities.convertPoint(mTableView, p, mGrid))
                <= mGrid.getRowHeaderColumns();
        }
        
        /**
         * @param column column
         * @return boolean
         */
        private boolean canResizeColumn(GridColumn column) {
            return ((column != null) && column.isResizable());
        }
        
        /**
         * the resizable column whose border is near the given point
         * 
         * @param p Point
         * @return GridColumn
         */
        private GridColumn getResizingColumn(Point p) {
            // The resize zone is 3 pixels on each side of a column border, and only in the header
            // rows while the header is shown.
            int column = mTableView.columnAtPoint(p);
            int row = mTableView.rowAtPoint(p);
            if (column == -1
                || (mGrid.isColumnHeaderVisible() && !isColumnHeader(p))) {
                return null;
            }
            Rectangle r = mTableView.getCellRect(row, column, false);
            // points inside the cell, away from its borders, do not resize
            r.grow(-3, 0);
            if (r.contains(p)) {
                return null;
            }
            // Determine whether to select the left or right column if
            // the mouse press occurs over the margin between the two
            int midPoint = r.x + r.width / 2;
            int columnIndex;
            if (mTableView.getComponentOrientation().isLeftToRight()) {
                // The left half of the zone picks the previous column's right border and the right
                // half the column under the pointer; right to left is mirrored.
                columnIndex = (p.x < midPoint) ? column - 1 : column;
            } else {
                columnIndex = (p.x < midPoint) ? column : column - 1;
            }
         
            // -1 at the leading border of the view's first column: no column of this view to
            // resize there.
            if (columnIndex == -1) {
                return null;
            }
            // The view index plus the offset gives the grid column.
            GridColumn resCol = mGrid.getColumnModel().getColumn(columnIndex + mTableView.getColumnOffset());
            return canResizeColumn(resCol) ? resCol : null;
        }
        
        //
        // KeyListener
        //
        public void keyPressed(KeyEvent e) {
        }
 
        /**
         * @param e mouse event
         */
        public void keyReleased(KeyEvent e) {
        }
 
        /**
         * KeyTyped events not bound in this view's input maps are dispatched
         * to the matching action of a JComponent editor while editing.
         * 
         * @param e KeyEvent
         */
        public void keyTyped(KeyEvent e) {
            // Strokes bound in the view's own input maps are left to those actions, so the key is
            // not handled twice.
            KeyStroke keyStroke = KeyStroke.getKeyStroke(e.getKeyChar(), e.getModifiersEx());
            InputMap map = mTableView.getInputMap(JComponent.WHEN_FOCUSED);
            // make sure keyStroke is not used by other Actions
            if (map != null) {
                if (map.get(keyStroke) != null) {
                    return;
                }
            }
            map = mTableView.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            if (map != null) {
                if (map.get(keyStroke) != null) {
                    return;
                }
            }
            // now handle key stroke as character event
            keyStroke = KeyStroke.getKeyStrokeForEvent(e);
            if (e.getKeyChar() == '\r') {
                // supress Enter StartEditing by KeyTyped
                return;
            }
            // While editing, the typed key goes to the action the editor binds for it, looked up
            // first in WHEN_FOCUSED and then in the ancestor map. It is consumed only when
            // notifyAction reports that the action ran.
            Component editorComp = mGrid.getEditorComponent();
            if (mGrid.isEditing()
                && editorComp != null
                && editorComp instanceof JComponent) {
                JComponent component = (JComponent)editorComp;
                map = component.getInputMap(JComponent.WHEN_FOCUSED);
                Object binding = map != null
                    ? map.get(keyStroke)
                        : null;
                if (binding == null) {
                    map = component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                    binding = map != null
                        ? map.get(keyStroke)
                            : null;
                }
                
                if (binding != null) {
                    ActionMap am = component.getActionMap();
                    Action action = am != null
                        ? am.get(binding)
                            : null;
                    if (action != null
                        && SwingUtilities.notifyAction(action, keyStroke, e, component, e.getModifiersEx())) {
                        e.consume();
                    }
                }
            }
        }
        
        //
        // FocusListener
        //
        public void focusGained(FocusEvent e) {
           // The lead cell is repainted on both focus gain and loss so its look follows the focus
           // state.
           repaintLeadCell(getGrid(e));
        }

        private Grid getGrid(EventObject e) {
            return ((GridTableView)e.getSource()).getParentGrid();
        }

        public void focusLost(FocusEvent e) {
            repaintLeadCell(getGrid(e));
        }
        
        /**
         * repaint lead cell
         * 
         * @param grid Grid
         */
        private void repaintLeadCell(Grid grid) {
            int row = grid.getCurrentCellRow();
            int col = grid.getCurrentCellCol();
            // Nothing is repainted without a current cell.
            if (row >= 0 && col >= 0) {
                // repaint regardless of focus
                Rectangle dirtyRect = grid.getCellRect(row, col, true);
                grid.repaint(dirtyRect);
            }
        }        
    }
    
    /**
     * request focus on component or on composite
     * @param component the container component
     * @return the component that received focus, in case focus was transfered
     */
    public static Component compositeRequestFocus(Component component) {
        // Order of attempts: the default child of a focus cycle root, then the next component in
        // the enclosing cycle if it lies inside the container, and finally the component itself.
        if (component instanceof Container) {
            Container container = (Container)component;
            if (container.isFocusCycleRoot()) {
                // Root means that we actually should move focus onto
                // the default child
                FocusTraversalPolicy focusPolicy = container.getFocusTraversalPolicy();
                Component defaultComponent = focusPolicy.
                getDefaultComponent(container);
                if (defaultComponent != null) {
                    defaultComponent.requestFocus();
                    return defaultComponent;
                }
            }
            Container focusCycleRoot = container.getFocusCycleRootAncestor();
            if (focusCycleRoot != null) {
                FocusTraversalPolicy rootPolicy = focusCycleRoot.getFocusTraversalPolicy();
                Component nextComponent = rootPolicy.getComponentAfter(
                    focusCycleRoot, container);
                // The next component is used only if it is inside the container, so focus never
                // leaves the composite this way.
                if (nextComponent != null
                    && SwingUtilities.isDescendingFrom(nextComponent, container)) {
                    nextComponent.requestFocus();
                    return nextComponent;
                }
            }
        }
        if (component.isFocusable()) {
            component.requestFocus();
            return component;
        }
        // null when no component was asked to take focus.
        return null;
    }    
}
