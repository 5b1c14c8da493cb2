package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCell;
import com.sap.platin.base.control.grid.GridColumn;
import com.sap.platin.base.control.grid.GridColumnModel;
import com.sap.platin.base.control.grid.GridRowModel;
import com.sap.platin.base.control.grid.GridTableView;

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
 * UI delegate for a <code>GridTableView</code>, the part of a <code>Grid</code>
 * that paints a range of its cells and handles mouse, key and focus events on it.
 */
public class BaseNovaGridTableViewUI extends ComponentUI {

	/**
	 * A new delegate per component, since the delegate keeps the view, grid, renderer pane and
	 * handler in fields.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BaseNovaGridTableViewUI();
	}

	protected GridTableView mTableView;
	protected Grid mGrid;
	protected CellRendererPane rendererPane;
	/**
	 * The <code>ActionMap</code> used to get the
	 * various actions to move the cell selection, adjust the selection etc.
	 */
	protected static ActionMap mActionMap = createActionMap();

	protected void installKeyboardActions() {
		// The table's ancestor input map, looked up for the view's locale, is installed for both
		// the focused and the ancestor condition.
		InputMap inputMap = (InputMap) UIManager.getDefaults().get("Table.ancestorInputMap", mTableView.getLocale());
		// replaceUIActionMap installs the shared map as the UI parent, so maps set directly on the
		// view are consulted before it.
		SwingUtilities.replaceUIActionMap(mTableView, mActionMap);
		SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
		SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_FOCUSED, inputMap);
	}

	protected void uninstallKeyboardActions() {
		SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, null);
		SwingUtilities.replaceUIInputMap(mTableView, JComponent.WHEN_FOCUSED, null);
		SwingUtilities.replaceUIActionMap(mTableView, null);
	}

	protected void installListeners() {
		handler = new Handler();
		mTableView.addMouseListener(handler);
		mTableView.addMouseMotionListener(handler);
		mTableView.addKeyListener(handler);
		mTableView.addFocusListener(handler);
	}

	protected void uninstallListeners() {
		mTableView.removeMouseListener(handler);
		mTableView.removeMouseMotionListener(handler);
		mTableView.removeKeyListener(handler);
		mTableView.removeFocusListener(handler);
	}

    /**
     * Return the minimum size
     * 
     * @param c
     *            The component holding the L&F
     */
    @Override
	public Dimension getMinimumSize(JComponent c) {
		// Summed in a long so that many wide columns cannot overflow an int before the clamp
		// below.
		long width = 0;
        int height = 0;
        GridColumnModel cm = mGrid.getColumnModel();
		int offset = mTableView.getColumnOffset();
		int cc = mTableView.getColumnCount();
		for (int i = 0; i < cc; i++) {
			// Column indices are relative to the view; adding the offset gives column model
			// indices. Hidden columns add no width.
			GridColumn aColumn = cm.getColumn(i + offset);
			if (aColumn.isVisible()) {
				width += aColumn.getMinWidth();
			}
		}
		// Constrain min width to max int, not overflow
		width = Math.min(Integer.MAX_VALUE, width);

		// height
		GridRowModel rm = mGrid.getRowModel();
		offset = mTableView.getRowOffset();
		int rc = mTableView.getRowCount();
		height = 0;
		// The height runs from the top of the view's first row to the bottom of its last. Example:
		// offset 2 with 3 rows covers rows 2..4, so position(4) + size(4) - position(2). A view
		// with no rows gets height 0.
		if (rc > 0) {
			// This table can be a portion of larger grid, so take
			// currebt offset
			height = rm.getRowPosition(offset + rc - 1) + rm.getRowSize(offset + rc - 1) - rm.getRowPosition(offset);
		}
        
        return new Dimension((int)width, height);
    }

    /**
     * Return the preferred size of the TableView based on the width
     * of its visible columns and the height of its rows.
     * 
     * @param c -- The JComponent whose size we must calculate, ignored
     * @return The preferred size of the table view.
     *
     */
    @Override
	public Dimension getPreferredSize(JComponent c) {

        long width = 0;
        int height = 0;
        GridColumnModel cm = mGrid.getColumnModel();
		int offset = mTableView.getColumnOffset();
		int cc = mTableView.getColumnCount();
		// True only for a view starting at column 0 whose column count is the frozen column count
		// plus one. Such a view gets no width snapping below.
		boolean isFrozenView = offset == 0 && mGrid.getFrozenCols() == cc - 1;
		for (int i = 0; i < cc; i++) {
			GridColumn aColumn = cm.getColumn(i + offset);
			if (aColumn.isVisible()) {
				width += aColumn.getPrefWidth();
			}
		}

		GridRowModel rm = mGrid.getRowModel();
		offset = mTableView.getRowOffset();
		int rc = mTableView.getRowCount();
		height = 0;
		if (rc > 0) {
			// This table can be a portion of larger grid, so take
			// current offset
			height = rm.getRowPosition(offset + rc - 1) + rm.getRowSize(offset + rc - 1) - rm.getRowPosition(offset);
		}

		// Constrain width to max int, not overflow
		if (width > Integer.MAX_VALUE) {
			width = Integer.MAX_VALUE;
		}

		if (height > 0 && cc > 0) {
			// #Workaround, don't believe that table size
			// can be larger than visible part
			int visHeight = mTableView.getParent().getHeight();
			if (visHeight > 0 && height > visHeight) {
				// Snaps the height so that, when scrolled fully down, the top of the viewport
				// lands on a row boundary. Example: height 500 and visHeight 200; the row at y=300
				// spans 280..320, so alignPos is 320, deltaHeight is 320 - 500 + 200 = 20 and
				// height becomes 520. The last page then starts at y=320.
				int row = mTableView.rowAtPoint(new Point(0, height - visHeight));
				Rectangle r = mTableView.getCellRect(row, 0, false);
				int alignPos = r.y + r.height;
				int deltaHeight = alignPos - height + visHeight;
				height += deltaHeight;
			}
		}

        if (width > 0 && rc > 0) {
			// #Workaround, don't believe that table size
			// can be larger than visible part
			int visWidth = mTableView.getParent().getWidth();
			// This wort-around can be applied only for no frozen view
			// and if align is allowed
			if (!isFrozenView && mGrid.isAlignColumns() && visWidth > 0 && width > visWidth) {

				// Align width, last column shall be visible
				int col = mTableView.columnAtPoint(new Point((int) width - visWidth, 0));
				Rectangle r = mTableView.getCellRect(0, col, false);
				// #Workaround, Don't handle last column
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
     * Return the maximum size
     * 
     * @param c
     *            The component holding the L&F
     */
    @Override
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
		// Constrain width to max int, not overflow
		width = Math.min(Integer.MAX_VALUE, width);

		// height
		GridRowModel rm = mGrid.getRowModel();
        offset = mTableView.getRowOffset();
		int rc = mTableView.getRowCount();
        height = 0;
		if (rc > 0) {
			// This table can be a portion of larger grid, so take
			// currebt offset
			height = rm.getRowPosition(offset + rc - 1) + rm.getRowSize(offset + rc - 1) - rm.getRowPosition(offset);
        }
        
        return new Dimension((int)width, height);
    }

    /**
     * Configure the state of the UI to match with the current
     * state of the <code>JComponent</code>:
     * <UL>
     * <li>installing the relevant keyboard actions for scrolling and key 
     * traversal
     * <li>installing listeners to capture keyboard, mouse and focus events
     * <li>adding the renderer pane used to paint the cells
     * </UL>
     * @param c The JComponent to install this UI onto
     * @see #uninstallUI
     */
    @Override
    public void installUI(JComponent c) {
		mTableView = (GridTableView) c;
		mGrid = mTableView.getParentGrid();
        installKeyboardActions();
		installListeners();
        rendererPane = new CellRendererPane();
        // The renderer pane must be a child of the view so that paintComponent can stamp the cells
        // into it.
        mTableView.add(rendererPane);
    }

    /**
     * Removes all defaults set in installUI
     *
     * @param c The JComponent to remove this UI from
     */
    @Override
    public void uninstallUI(JComponent c) {
		uninstallKeyboardActions();
		uninstallListeners();
        mTableView.remove(rendererPane);
        rendererPane = null;
		mTableView = null;
    }
            
    /**
     * Paint the cells of the table view that intersect the clip
     * of the given <code>Graphics</code> context.
     *
     * @param g The <code>Graphics</code> context used for the painting.
     */
    @Override
	public void paint(Graphics g, JComponent c) {
        Rectangle clip = g.getClipBounds();
		Rectangle bounds = mTableView.getBounds();
		// The clip is in the view's own coordinates, so bounds are moved to the origin before the
		// intersection test and the background fill.
		bounds.y = 0;
		bounds.x = 0;

		if (mTableView.getRowCount() <= 0 || mTableView.getColumnCount() <= 0
				// this check for redundant painting
				|| !bounds.intersects(clip)) {
            return;
        }

		if (mTableView.isOpaque()) {
			Color oldColor = g.getColor();

            g.setColor(mTableView.getBackground());
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

            g.setColor(oldColor);
        }

        // Calculate which cells are inside the clip and paint only those.
        
		Point upperLeft = clip.getLocation();
        // Minus 1 because the clip's far edges are exclusive. Without it, rowAtPoint and
        // columnAtPoint could hit the row or column just past the clip.
        Point lowerRight = new Point(clip.x + clip.width - 1, clip.y + clip.height - 1);

		int rMin = mTableView.rowAtPoint(upperLeft);
        int rMax = mTableView.rowAtPoint(lowerRight);
        // This should never happen (as long as our bounds intersect the clip, which is why
        // we bail above if that is the case).  
        if (rMin == -1) {
            rMin = 0;
        }
        // If the table does not have enough rows to fill the view we'll get -1. 
        // Replace this with the index of the last row.
        if (rMax == -1) {
            rMax = mTableView.getRowCount() - 1;
        }

		int cMin = mTableView.columnAtPoint(upperLeft);
        int cMax = mTableView.columnAtPoint(lowerRight);
        // Columns outside the view are replaced by the first or last column.
        if (cMin == -1) {
            cMin = 0;
        }
        if (cMax == -1) {
            cMax = mTableView.getColumnCount() - 1;
        }

		paintCells(g, rMin, rMax, cMin, cMax);
        if(mTableView.hasFocus()) {
            // don't change the colors of the highlighted cell 
            NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(mTableView);
        }
    }

	// standard GridGlue/Table cellrange iterator
    private void paintCells(Graphics g, int rMin, int rMax, int cMin, int cMax) {
		int colOffset = mTableView.getColumnOffset();
		int rowOffset = mTableView.getRowOffset();
		boolean hasSpans = mGrid.hasSpans();
		GridColumnModel cm = mGrid.getColumnModel();

        // iterate over all the cells to render
		for (int row = rMin; row <= rMax; row++) {
			// cellRect is taken once per row at cMin and then moved right by each column width, so
			// getCellRect is not called for every cell.
			Rectangle cellRect = mTableView.getCellRect(row, cMin, false);
			for (int column = cMin; column <= cMax; column++) {
            
				// To add support for covered cells, we ignore cells covered by
				// another. Their widths are skipped here, the covering cell is
				// painted afterwards as a multi cell.
				Grid.CellInterval interval;
                if (hasSpans && (interval = mGrid.getCoveredCellsRowCol(row + rowOffset, column + colOffset)) != null) {

					// end is clamped to cMax so skipping never runs past the painted range.
					// Setting column = end lets the loop's increment continue at the first cell
					// after the span.
					int end = Math.min(cMax, interval.getEndColumn() - colOffset);

					// add widths of covered cells that will be ignored
	                for(int i = column; i <= end; i++) {

						cellRect.x += cm.getColumn(i + colOffset).getWidth();
                    }
                    
					// skip ignored cells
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

		// paint multi cells in row - column mode
		if (hasSpans) {
			// Spans are painted after all plain cells so they cover the area left blank by the
			// skipped covered cells. The intersection test uses grid indices, hence the offsets.
			Iterator<Grid.CellInterval> iter = mGrid.getCoveredCellsRowCol().iterator();
			while (iter.hasNext()) {
				Grid.CellInterval interval = iter.next();
				if (interval.intersects(rMin + rowOffset, cMin + colOffset, rMax + rowOffset, cMax + colOffset)) {
					paintMultiCell(g, interval);
                }
            }
        }

		// Paint a drop shadow
		int dropRow = mGrid.getDropRow();
		int dropCol = mGrid.getDropColumn();
		if (dropRow >= 0 && dropCol >= 0 && viewContainsRowCol(dropRow, dropCol)
				// don't paint because of painted multi cell
				&& mGrid.getCoveredCellsRowCol(dropRow, dropCol) == null) {
			// Drop row and column are grid indices; subtracting the offsets gives view indices for
			// getCellRect. A drop cell covered by a span is skipped here because paintMultiCell
			// draws the outline for spans.
			paintDropRectangle(g, mTableView.getCellRect(dropRow - mTableView.getRowOffset(), dropCol
					- mTableView.getColumnOffset(), false));
        }

		// Paint drop shadow while dragging columns
		int dragColPos = mGrid.getColumnDropPostion();
		// The "after last column" slot is the column count + 1, set by mouseDraggedColumnHeader
		// when the mouse is right of the view. For that slot the index is reduced by 1 to address
		// the last column, and the 2 pixel bar is drawn at its right edge (x + width - 1) instead
		// of its left edge.
		boolean endDropPos = dragColPos == mGrid.getColumnCount() + 1;
		dragColPos -= mTableView.getColumnOffset();
		// A negative position means no column drop is pending or the slot lies before this view,
		// so no bar is drawn.
		if (dragColPos >= 0) {
			dragColPos -= endDropPos ? 1 : 0;
			Rectangle minCell = mTableView.getCellRect(rMin, dragColPos, false);
			Rectangle maxCell = mTableView.getCellRect(rMax, dragColPos, false);
			Rectangle colRect = minCell.union(maxCell);
			Color oldColor = g.getColor();
			g.setColor(Color.red);
            g.fillRect(colRect.x + (endDropPos ? colRect.width - 1 : 0), colRect.y, 2, colRect.y + colRect.height);
			g.setColor(oldColor);
		}

		// Paint drop shadow while dragging rows
		int dragRowPos = mGrid.getRowDropPosition();
		// Same handling for rows: the slot after the last row draws the bar at the bottom edge of
		// the last row.
		endDropPos = dragRowPos == mGrid.getRowCount() + 1;
		dragRowPos -= mTableView.getRowOffset();
		if (dragRowPos >= 0) {
			dragRowPos -= endDropPos ? 1 : 0;
			Rectangle minCell = mTableView.getCellRect(dragRowPos, cMin, false);
			Rectangle maxCell = mTableView.getCellRect(dragRowPos, cMax, false);
			Rectangle rowRect = minCell.union(maxCell);
			Color oldColor = g.getColor();
			g.setColor(Color.red);
            g.fillRect(rowRect.x, rowRect.y + (endDropPos ? rowRect.height - 1 : 0), rowRect.x + rowRect.width, 2);
			g.setColor(oldColor);
		}

    }

	boolean viewContainsRowCol(int row, int col) {
		int vRow = row - mTableView.getRowOffset();
		int vCol = col - mTableView.getColumnOffset();
		return vRow >= 0 && vCol >= 0 && vRow < mTableView.getRowCount() && vCol < mTableView.getColumnCount();
	}

	// paint drop shadow
	private void paintDropRectangle(Graphics g, Rectangle rect) {
		Stroke oldStroke = ((Graphics2D) g).getStroke();
		Color oldColor = g.getColor();
		((Graphics2D) g).setStroke(dtStroke1);
		g.setColor(Color.black);
		// drawRect covers width + 1 pixels, so width - 2 keeps the outer outline one pixel inside
		// the cell. The second rectangle is inset by one more pixel, giving a two pixel dotted
		// frame.
		g.drawRect(rect.x, rect.y, rect.width - 2, rect.height - 2);
		g.drawRect(rect.x + 1, rect.y + 1, rect.width - 4, rect.height - 4);
		((Graphics2D) g).setStroke(oldStroke);
		g.setColor(oldColor);
	}

	// Paint multi cell, this cell must be in in current cellrange; can be
	// optimized by clipping, but its ok
	private void paintMultiCell(Graphics g, Grid.CellInterval interval) {
		int row = interval.getStartRow();
		int column = interval.getStartColumn();
		// A span may start before this view's first row or column. Math.max(0, ...) clamps the
		// start to index 0 so getCellRect gets a valid view index. The renderer below still uses
		// the grid row and column.
		Rectangle cellRect = mTableView.getCellRect(Math.max(0, row - mTableView.getRowOffset()), Math.max(0,
				column - mTableView.getColumnOffset()), true);

		// Paint dropping shadows if requested
		boolean dropVisual = interval.contains(mGrid.getDropRow(), mGrid.getDropColumn());
		// dropRect is copied before the x adjustment below, so the drop outline uses the
		// unadjusted rectangle.
		Rectangle dropRect = dropVisual ? new Rectangle(cellRect) : null;

		if (cellRect.x < 0) {
			// is in frozen part, right part is visible
			Rectangle visRec = mTableView.getVisibleRect();

			// adapt width, set new upper left corner
			// x is negative here
			cellRect.width -= visRec.x;
			cellRect.x = visRec.x + cellRect.x;
		}

		GridCell renderer = mGrid.getCellControl(row, column);
		Component component = mGrid.prepareRenderer(renderer, row, column);
		// do not set new size yet
		rendererPane.paintComponent(g, component, mTableView, cellRect.x, cellRect.y, cellRect.width, cellRect.height,
				true);

		// paint dropping shadow
		if (dropRect != null) {
			paintDropRectangle(g, dropRect);
		}
    }

	// Paint specific cell - set upper left and width of cellrect
	private void paintCell(Graphics g, Rectangle cellRect, int row, int column) {
		// The view paints a window of the grid, so the editing check and the renderer use grid
		// indices (view index plus offset).
		int gridRow = row + mTableView.getRowOffset();
		int gridCol = column + mTableView.getColumnOffset();

		if (mGrid.isEditing() && mGrid.getEditingRow() == gridRow && mGrid.getEditingColumn() == gridCol) {
			Component component = mGrid.getEditorComponent();
			// inner component has always bounds 0 too
			component.setBounds(cellRect);
			component.validate();
		} else {
			GridCell renderer = mGrid.getCellControl(gridRow, gridCol);
			Component component = mGrid.prepareRenderer(renderer, gridRow, gridCol);
			// inner component has always bounds 0 too
			rendererPane.paintComponent(g, component, mTableView, cellRect.x, cellRect.y, cellRect.width,
					cellRect.height, true);
		}
	}

	// ----------------------------------------------------
    // Handler for listening events
    // ----------------------------------------------------

    /**
     * The Handler class serves as the mouse, mouse motion, key and focus
     * listener of the table view.
     * <p>
     * It handles editing, column resizing and dragging of columns and rows
     * in the headers, autoscrolling and the repaint of the lead cell on
     * focus changes.
     */
    class Handler implements MouseListener, MouseMotionListener, KeyListener, FocusListener {

        private Component mDispatchComponent;

        private int mResizingColX;
        
		int mCtrlMasks = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.META_DOWN_MASK
				| InputEvent.ALT_DOWN_MASK;

        // MouseListener (header)

        public void mouseClicked(MouseEvent e) {}
        /**
         * The margin-hover state stays set while a column is being resized, so a resize drag that
         * leaves the view keeps it.
         */
        public void mouseExited(MouseEvent e) 
        {
        	//leave the margin-hover state
            if (mGrid.isMouseOverColumnHeaderMargin() && mGrid.getResizingColumn() == null)
            	mGrid.setMouseOverColumnHeaderMargin(false);
           
            Cursor cursor = mGrid.getCursor(SwingUtilities.convertMouseEvent(e.getComponent(), e, mGrid));
            if (cursor != mGrid.getCursor()) {
                mGrid.setCursor(cursor);
            }
    }
        public void mouseEntered(MouseEvent e) {}

        public void mousePressed(MouseEvent e) {
            if (shouldIgnore(e)) {
                return;
            }

            // A press is handled only once any running edit has stopped. If the editor refuses to
            // stop, focus goes back into the editor and the press does nothing else.
            if (!mGrid.isEditing() || mGrid.getCellEditor().stopCellEditing()) {
                adjustSelection(e);
                updateCursor(e);
            } else if (mGrid.isEditing()) {
                Component editorComponent = mGrid.getEditorComponent();
                if (editorComponent != null && !editorComponent.hasFocus()) {
                	compositeRequestFocus(editorComponent);
                }
            }
        }

        protected void mousePressedColumnHeader(MouseEvent e) {

            Point p = e.getPoint();
			int index = mTableView.columnAtPoint(p);
            if (index != -1) {

				// A drag starts only for a plain single click on a column that is already
				// selected. Any modifier in mCtrlMasks, or a double click, leaves the press to
				// selection handling. Every column of the contiguous selected block must be
				// movable, otherwise no drag starts.
				int gridCol = index + mTableView.getColumnOffset();

                // if not deselecting the column, we begin a column drag.
                if (((e.getModifiersEx() & mCtrlMasks) == 0)
	            && e.getClickCount() < 2
	            && mGrid.isColumnSelected(gridCol)) {
                    
                    // check to see whether all the columns in the
                    // selection are movable.

					int[] range = getSelectedRangeAt(gridCol, true);

                    boolean rangeMovable = true;

					for (int i = range[0]; i <= range[1]; i++) {
						if (!mGrid.isColumnMovable(i)) {
                            rangeMovable = false;
                            break;
                        }
                    }
                    // selection range is movable, so we do the move.
					if (rangeMovable) {
						mGrid.setColumnDragPosition(gridCol);
						e.consume();
                    }
					return;
                }
            }
        }

		protected void mousePressedRowHeader(MouseEvent e) {
            Point p = e.getPoint();
			int index = mTableView.rowAtPoint(p);
			if (index != -1) {
				// Same rules as for columns: plain single click, selected row, and the whole
				// contiguous selected block movable.
				int gridRow = index + mTableView.getRowOffset();
                // if not deselecting the row, we begin a row drag.
                if (((e.getModifiersEx() & mCtrlMasks) == 0)
	            && e.getClickCount() < 2
	            && mGrid.isRowSelected(gridRow)) {
                    // check to see whether all the rows in the
                    // selection are movable.
					int[] range = getSelectedRangeAt(gridRow, false);
                    boolean rangeMovable = true;
					for (int i = range[0]; i <= range[1]; i++) {
						if (!mGrid.isRowMovable(i)) {
                            rangeMovable = false;
                            break;
                        }
                    }
                    // selection range is movable, so we do the move.
					if (rangeMovable) {
						mGrid.setRowDragPosition(gridRow);
						e.consume();
                    }
					return;
                }
            }
        }

        /**
         * The point is converted to grid coordinates because editCellAt, rowAtPoint and
         * columnAtPoint work on the whole grid. If the cell starts editing, the press goes to the
         * editor. Otherwise a press in a border margin starts a resize, and header presses may
         * start a drag.
         */
        private void adjustSelection(MouseEvent e) {

			Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
			int row = mGrid.rowAtPoint(p);
			int column = mGrid.columnAtPoint(p);

			if (mGrid.editCellAt(row, column, e)) {
				setDispatchComponent(e);
				repostEvent(e);
			} else {
				// Check for minmargin, if possible resize
				GridColumn resizingColumn;
				if ((resizingColumn = getResizingColumn(e.getPoint())) != null) {
					mGrid.setResizingColumn(resizingColumn);
					if (mTableView.getComponentOrientation().isLeftToRight()) {
						// Stores the column's left edge (press x minus width). During the drag,
						// newWidth = mouseX - mResizingColX then keeps that edge fixed. Example: a
						// press at 250 on a column 100 wide stores 150, and dragging to 270 gives
						// width 120. In right-to-left the right edge is stored instead.
						mResizingColX = e.getPoint().x - resizingColumn.getWidth();
					} else {
						mResizingColX = e.getPoint().x + resizingColumn.getWidth();
					}
				} else if (isColumnHeader(e.getPoint())) {
					// Column headers handled in grid
					mousePressedColumnHeader(e);
				} else if (isRowHeader(e.getPoint())) {
					// Row headers handled in grid
					mousePressedRowHeader(e);
				}
			}
        }
        
        /**
         * Only unconsumed, non-popup, left-button events on an enabled component are handled.
         */
        private boolean shouldIgnore(MouseEvent e) {
            return e.isConsumed()
                || e.isPopupTrigger()
                || !e.getComponent().isEnabled() 
                || !SwingUtilities.isLeftMouseButton(e);
        }

        public void mouseReleased(MouseEvent e) {

            if (shouldIgnore(e)) {
                return;
            }

            int colDropPos = mGrid.getColumnDropPostion();
            int colDragPos = mGrid.getColumnDragPosition();
            int rowDropPos = mGrid.getRowDropPosition();
            int rowDragPos = mGrid.getRowDragPosition();

            GridColumn resCol = mGrid.getResizingColumn();

            // A release ends any resize. The margin-hover state is kept only if the mouse is still
            // over the column header.
            if (resCol != null) {
                mGrid.setResizingColumn(null);
                if (!isColumnHeader(e.getPoint()))
                	mGrid.setMouseOverColumnHeaderMargin(false);
            } else if (colDropPos >= 0 || colDragPos >= 0) {
                if (colDropPos >= 0 && colDragPos != colDropPos) {

                    // Move the whole selected column range containing the
                    // dragged column.
					int[] range = getSelectedRangeAt(colDragPos, true);

                    // A drop that falls inside the dragged block itself, after the drag position
                    // and up to range[1], moves nothing.
                    if (colDropPos < colDragPos || colDropPos > range[1]) {
                        // The third argument is the index where the moved block starts afterwards.
                        // Moving right, columns 2..4 dropped at 8 give 8 - 4 + 2 - 1 = 5, so the
                        // three columns end up at 5..7, just before the drop slot. Moving left,
                        // the drop position is used as it is.
                        int delta =  colDragPos < colDropPos ? 
							colDropPos - range[1] + range[0] - 1 : colDropPos;
						mGrid.moveColumns(range[0], range[1], delta);
                    }
                }
                mGrid.setColumnDragPosition(-1);
                mGrid.setColumnDropPosition(-1);
                e.consume();
            } else if (rowDropPos >= 0 || rowDragPos >= 0) {
                if (rowDropPos >= 0 && rowDragPos != rowDropPos) {
                    // calculate range selected range covering index
                    // row of event represnet its d-n-d range
					int[] range = getSelectedRangeAt(rowDragPos, false);

                    if (rowDropPos < rowDragPos || rowDropPos > range[1]) {
                        int delta =  rowDragPos < rowDropPos ? 
							rowDropPos - range[1] + range[0] - 1 : rowDropPos;
						mGrid.moveRows(range[0], range[1], delta);
                    }
                }
                mGrid.setRowDragPosition(-1);
                mGrid.setRowDropPosition(-1);
                e.consume();
            } else {
				Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
				int row = mGrid.rowAtPoint(p);
				int column = mGrid.columnAtPoint(p);

				// An edit is started on release only if none is running. The release is then
				// forwarded to the editor's deepest component, which also gets focus when it is
				// focusable.
				if (!mGrid.isEditing() && mGrid.editCellAt(row, column, e)) {
					setDispatchComponent(e);
                }

                if (mDispatchComponent != null) {
                    repostEvent(e);

                    if (mDispatchComponent.isFocusable()) {
                        mDispatchComponent.requestFocus();
                    }
                }
			}
            
			// Any drag needs to end with clearing drop position
			mGrid.setDropRowColumn(-1, -1);

            mDispatchComponent = null;

            updateCursor(e);
        }

		/**
		 * Returns the first and last index of the contiguous run of selected indices around idx.
		 * It scans outward one step at a time in both directions until it reaches an unselected
		 * index. Example: with columns 3..6 selected, idx 5 gives {3, 6}. If idx is not selected,
		 * {-1, -1} is returned.
		 */
		private int[] getSelectedRangeAt(int idx, boolean isColumns) {

			int start = -1;
			int end = -1;
			int[] range = new int[] { -1, -1 };
			
			boolean isSelected = isColumns ? mGrid.isColumnSelected(idx) : mGrid.isRowSelected(idx);
			if (isSelected) {
				start = idx;
				end = idx;
				range[0] = idx;
				range[1] = idx;
			}
			while (start >= 0 || end >= 0) {
				if (start >= 0) {
					isSelected = (isColumns ? mGrid.isColumnSelected(--start) : mGrid.isRowSelected(--start));
					if (start >= 0 && isSelected) {
						range[0] = start;
					} else {
						start = -1;
					}
				}
				if (end >= 0) {
					isSelected = (isColumns ? mGrid.isColumnSelected(++end) : mGrid.isRowSelected(++end));
					if (end >= 0 && isSelected) {
						range[1] = end;
			        } else {
						end = -1;
				    }
				}
			}

			return range;
		}

        protected void setDispatchComponent(MouseEvent e) {
            Component editorComponent = mGrid.getEditorComponent();
            Point p = e.getPoint();
			Point p2 = SwingUtilities.convertPoint(mTableView, p, editorComponent);
            mDispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, p2.x, p2.y);
        }

        protected boolean repostEvent(MouseEvent e) {
			// If we are currently editing, the mouse event
			// is dispatched to the component of the cell editor.
			if (mDispatchComponent != null && mGrid.isEditing()) {
                // create an event with the appropriate target
				final MouseEvent e2 = SwingUtilities.convertMouseEvent(mTableView, e, mDispatchComponent);
				// A local copy is needed because mouseReleased sets mDispatchComponent to null
				// right after reposting. The queued runnable must keep its target.
				final Component c = mDispatchComponent;
				// Post the event that results on the end of the queue to give
				// application a chance to do something before the event
				// is actually send to component
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						c.dispatchEvent(e2);
					}
				});
                return true;
            }
            return false;
        }

        // MouseMotionListener (header)
        public void mouseDragged(MouseEvent e) {

			if (mGrid.getResizingColumn() != null || mGrid.getColumnDragPosition() >= 0) {
                mouseDraggedColumnHeader(e);
			} else if (mGrid.getRowDragPosition() >= 0) {
				mouseDraggedRowHeader(e);
            }

            // Autoscroll
			if (mTableView.getAutoscrolls() && mTableView.getRowCount() > 0 && mTableView.getColumnCount() > 0) {
                Point p = e.getPoint();
                int row;
                int col;
                
				row = mTableView.rowAtPoint(p);
				col = mTableView.columnAtPoint(p);

                // #Workaround, correctly handle negative values
				if (row < 0) {
					// A point above or left of the view scrolls to the first row or column, and a
					// point past the far edge scrolls to the last. Dragging beyond an edge
					// therefore keeps scrolling toward it.
					row = p.y < 0 ? 0 : mTableView.getRowCount() - 1;
                }
				if (col < 0) {
					col = p.x < 0 ? 0 : mTableView.getColumnCount() - 1;
                }

				mTableView.scrollToCell(row, col);
            }
        }
            
        protected void mouseDraggedRowHeader(MouseEvent e) {
			Point p = SwingUtilities.convertPoint(mTableView, e.getPoint(), mGrid);
			int dragPos = mGrid.rowAtPoint(p);
			// handle only when in row area
            if (dragPos >= 0) {
				// The drop slot is never above the first row after the column header rows, so rows
				// cannot be dropped into the header.
				mGrid.setRowDropPosition(Math.max(mGrid.getColumnHeaderRows() + 1, dragPos));
			} else if (e.getPoint().y > mTableView.getY() + mTableView.getHeight()) {
                // Dropping outside of the row range.
				mGrid.setRowDropPosition(mGrid.getRowCount() + 1);
            }
        }

        protected void mouseDraggedColumnHeader(MouseEvent e) {
            int mouseX = e.getX();
			GridColumn resizingColumn = mGrid.getResizingColumn();
			boolean viewLeftToRight = mTableView.getComponentOrientation().isLeftToRight();
            if (resizingColumn != null) {
				int oldWidth = resizingColumn.getWidth();
                int newWidth;
                if(viewLeftToRight) {
                    newWidth = mouseX - mResizingColX;
                }
                else {
                    newWidth = mResizingColX - mouseX;
                }
                
				resizingColumn.setWidth(newWidth);
                
                Container container;
                if (mTableView.getParent() == null || (container = mTableView.getParent().getParent()) == null
                    || !(container instanceof JScrollPane))
                    return;
                
                // Compensate the view position only when both the scroll pane
                // and the view are right-to-left
                if ( ! container.getComponentOrientation().isLeftToRight() && !viewLeftToRight) {
                    // Both the view width and the viewport position change by diff. The position
                    // is clamped to 0..newHeaderWidth - viewportWidth. mResizingColX is shifted by
                    // the same diff so the next drag step measures against the moved view.
                    JViewport viewport = ((JScrollPane)container).getViewport();
                    int viewportWidth = viewport.getWidth();
                    int diff = newWidth - oldWidth;
                    int newHeaderWidth = mTableView.getWidth() + diff;

                    Dimension tableSize = mTableView.getSize();
                    tableSize.width += diff;

                    // Resize a table
                    mTableView.setSize(tableSize);

                    // Move the header only if needed
                    if (newHeaderWidth >= viewportWidth) {
                        Point p = viewport.getViewPosition();
                        p.x = Math.max(0, Math.min(newHeaderWidth - viewportWidth, p.x + diff));
                        viewport.setViewPosition(p);
                        // Update the original X offset value.
                        mResizingColX += diff;
                    }
                }

			} else if (mGrid.getColumnDragPosition() >= 0) {
                Point p = e.getPoint();
				int dragPos = mGrid.columnAtPoint(SwingUtilities.convertPoint(mTableView, p, mGrid));
				// handle only when in column area
                if (dragPos >= 0) {
					// The drop slot is never left of the first column after the row header
					// columns.
					mGrid.setColumnDropPosition(Math.max(mGrid.getRowHeaderColumns() + 1, dragPos));
				} else if (e.getPoint().x > mTableView.getX() + mTableView.getWidth()) {
                    // Dropping outside of the column range.
					mGrid.setColumnDropPosition(mGrid.getColumnCount() + 1);
                }
            }
        }

		@Override
        public void mouseMoved(MouseEvent e) {
			
			boolean value = getResizingColumn(e.getPoint()) != null;
			if (value != mGrid.isMouseOverColumnHeaderMargin())
				mGrid.setMouseOverColumnHeaderMargin(value);
			
            updateCursor(e);
        }

        // Helpers
        private void updateCursor(MouseEvent e) {
            Cursor cursor = mGrid.getCursor(SwingUtilities.convertMouseEvent(e.getComponent(), e, mGrid));
            if (cursor != mGrid.getCursor()) {
                mGrid.setCursor(cursor);
            }
        }

		/**
		 * The point must lie in the visible rectangle, and its grid row must be at most
		 * getColumnHeaderRows(); the comparison is inclusive.
		 */
		private boolean isColumnHeader(Point p) {
			// no type, scrolling sensitive, current row from grid
			return mTableView.getVisibleRect().contains(p)
					&& mGrid.rowAtPoint(SwingUtilities.convertPoint(mTableView, p, mGrid)) <= mGrid
							.getColumnHeaderRows();
        }

		private boolean isRowHeader(Point p) {
			// no type, scrolling sensitive, current column from grid
			return mTableView.getVisibleRect().contains(p)
					&& mGrid.columnAtPoint(SwingUtilities.convertPoint(mTableView, p, mGrid)) <= mGrid
							.getRowHeaderColumns();
        }

		private boolean canResizeColumn(GridColumn column) {
            return column != null && column.isResizable();
        }

		private GridColumn getResizingColumn(Point p) {

			// Outside any column, or outside a visible column header, no resize can start.
			int column = mTableView.columnAtPoint(p);
			int row = mTableView.rowAtPoint(p);

			// column not identified, or column header visible but not over column header
			if (column == -1
					|| (mGrid.isColumnHeaderVisible() && !isColumnHeader(p)))
				return null;

			Rectangle r = mTableView.getCellRect(row, column, false);
            // Shrinks the cell by 3 pixels on each side, so a point still inside is not near a
            // border. Points in the margins pick the column whose border is nearest. Near the left
            // border that is the previous column in left-to-right, and the current column in
            // right-to-left.
            r.grow(-3, 0);
            if (r.contains(p)) {
                return null;
            }

            int midPoint = r.x + r.width / 2;
			int columnIndex;
			if (mTableView.getComponentOrientation().isLeftToRight()) {
                columnIndex = (p.x < midPoint) ? column - 1 : column;
            } else {
                columnIndex = (p.x < midPoint) ? column : column - 1;
            }

            // At the left border of the view's first column there is no previous column to resize.
            if (columnIndex == -1) {
                return null;
            }

			GridColumn resCol = mGrid.getColumnModel().getColumn(columnIndex + mTableView.getColumnOffset());
            return canResizeColumn(resCol)? resCol : null; 
        }

        // KeyListener

        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
            // translate the keyStroke into the old API		
            KeyStroke keyStroke = KeyStroke.getKeyStroke(e.getKeyChar(), e.getModifiersEx());
            // See if we have an action bound to currentKeyStroke
            // if not search the input maps of the Nova table
            // this will prevent that Nova editors swallow keys i.e cursor up/down
            InputMap map = mTableView.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            if (map != null && map.get(keyStroke) != null) {
            	return;
            }
            map = mTableView.getInputMap(JComponent.WHEN_FOCUSED);
            if (map != null && map.get(keyStroke) != null) {
                return;
            }

            // The AWT seems to generate KeyTyped for the ENTER key.
            // We want to ignore this event if the ENTER key was used to start editing,
            // since otherwise the editor will immediately stop the editing session.

            keyStroke = KeyStroke.getKeyStrokeForEvent(e);
            
            if (e.getKeyChar() == '\r') {
                return;
            }

            // While editing, check if the editor's InputMap has a binding
			// for the current key; if so, its action is executed on the editor.

            Component editorComp = mGrid.getEditorComponent();

			// The editor's own bindings run with the stroke taken from the event. The event is
			// consumed only if notifyAction reports that the action ran.
			if (mGrid.isEditing() && editorComp != null && editorComp instanceof JComponent) {
                JComponent component = (JComponent) editorComp;

                // Search both WHEN_ANCESTOR_OF_FOCUSED_COMPONENT and
                // WHEN_FOCUSED input maps of the editor for a binding.

                map = component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                Object binding = (map != null) ? map.get(keyStroke) : null;
                if (binding == null) {
                    map = component.getInputMap(JComponent.WHEN_FOCUSED);
                    binding = (map != null) ? map.get(keyStroke) : null;
                }
                if (binding != null) {
                    ActionMap am = component.getActionMap();
                    Action action = (am != null) ? am.get(binding) : null;

                    if (action != null) {
                        if (SwingUtilities.notifyAction(action, keyStroke, e, 
                                                        component, 
                                                        e.getModifiersEx())) {
                            e.consume();
                        }
                    }
                }
            }
        }
        
        // FocusListener
        public void focusGained(FocusEvent e) {
			repaintLeadCell(getGrid(e));
		}

		public void focusLost(FocusEvent e) {
			repaintLeadCell(getGrid(e));
        }

		private Grid getGrid(EventObject e) {
			return ((GridTableView) e.getSource()).getParentGrid();
		}

		private void repaintLeadCell(Grid grid) {
            // Focus has changed, repaint lead cell.
			int row = grid.getCurrentCellRow();
			int col = grid.getCurrentCellCol();
			// A current cell index of -1 means there is nothing to repaint.
			if (row >= 0 && col >= 0) {
				Rectangle dirtyRect = grid.getCellRect(row, col, true);
				grid.repaint(dirtyRect);
				}
			}
    }
    
    private Handler handler;
    /**
     * A one pixel pen with dashes of 1 on and 1 off, giving the dotted drop outline.
     */
    BasicStroke dtStroke1 = new BasicStroke(1.0f,
                                BasicStroke.CAP_BUTT,
                                BasicStroke.JOIN_MITER, 10.0f, new float[] {
                                    1.0f, 1.0f
                                }, 0.0f);

    static class Actions extends AbstractAction {

        // Cell navigationAction stuff
        static final String 
            CANCEL_EDITING =	 	"cancel",
            SELECT_ALL = 			"selectAll",  
            CLEAR_SELECTION =		"clearSelection",
            START_EDITING =			"startEditing",             
            
            NEXT_ROW =		 		"selectNextRow", 
            NEXT_ROW_CELL = 		"selectNextRowCell",
            NEXT_ROW_EXTEND_SELECTION =	"selectNextRowExtendSelection",
            NEXT_ROW_CHANGE_LEAD = 	"selectNextRowChangeLead",
            PREVIOUS_ROW =	  		"selectPreviousRow"	,
            PREVIOUS_ROW_CELL =		"selectPreviousRowCell",
            PREVIOUS_ROW_EXTEND_SELECTION = "selectPreviousRowExtendSelection",
            PREVIOUS_ROW_CHANGE_LEAD =	"selectPreviousRowChangeLead",
            
            NEXT_COLUMN  =		 	"selectNextColumn",
            NEXT_COLUMN_CELL =		"selectNextColumnCell",
            NEXT_COLUMN_EXTEND_SELECTION =	"selectNextColumnExtendSelection",
            NEXT_COLUMN_CHANGE_LEAD =	"selectNextColumnChangeLead",
            PREVIOUS_COLUMN =		"selectPreviousColumn",
            PREVIOUS_COLUMN_CELL =	"selectPreviousColumnCell",
            PREVIOUS_COLUMN_EXTEND_SELECTION =	"selectPreviousColumnExtendSelection",
            PREVIOUS_COLUMN_CHANGE_LEAD ="selectPreviousColumnChangeLead",

            SCROLL_LEFT_CHANGE_SELECTION = "scrollLeftChangeSelection",
            SCROLL_LEFT_EXTEND_SELECTION = "scrollLeftExtendSelection",
            SCROLL_RIGHT_CHANGE_SELECTION = "scrollRightChangeSelection",
            SCROLL_RIGHT_EXTEND_SELECTION = "scrollRightExtendSelection",
            SCROLL_UP_CHANGE_SELECTION =	"scrollUpChangeSelection",
            SCROLL_UP_EXTEND_SELECTION =	"scrollUpExtendSelection",
            SCROLL_DOWN_CHANGE_SELECTION = "scrollDownChangeSelection",
            SCROLL_DOWN_EXTEND_SELECTION = "scrollDownExtendSelection",

            // additional
            FIRST_COLUMN =					"selectFirstColumn",
            FIRST_COLUMN_EXTEND_SELECTION =	"selectFirstColumnExtendSelection",
            LAST_COLUMN = 					"selectLastColumn",
            LAST_COLUMN_EXTEND_SELECTION =	"selectLastColumnExtendSelection",
            
            FIRST_ROW =						"scrollLeftChangeSelection",
            FIRST_ROW_EXTEND_SELECTION =	"scrollLeftExtendSelection",
            LAST_ROW = 						"scrollRightChangeSelection",
            LAST_ROW_EXTEND_SELECTION =		"scrollRightExtendSelection",

            FIRST_ROW_COLUMN = 					"selectFirstRow",
            LAST_ROW_COLUMN =					"selectLastRow",
            FIRST_ROW_COLUMN_EXTEND_SELECTION =	"selectFirstRowExtendSelection",
            LAST_ROW_COLUMN_EXTEND_SELECTION =	"selectLastRowExtendSelection",

            // Selection stuff
            ADD_TO_SELECTION =		"addToSelection",
            TOGGLE_AND_ANCHOR =		"toggleAndAnchor",
            EXTEND_TO  =			"extendTo",
            MOVE_SELECTION_TO = 	"moveSelectionTo";   
            
            
        private int direction;
        private boolean extend;
        private boolean limit;
        private boolean paging;
        private boolean iter;

        public Actions(String name) {
            super(name);
        }

        public Actions(int direction, boolean extend, boolean limit, boolean paging, boolean iter) {
           this.direction = direction;
           this.extend = extend;
           this.limit = limit;
           this.paging = paging;
           this.iter = iter;
        }
        
        public void actionPerformed(ActionEvent e) {

			// The action map is static and shared by all views, so the grid is taken from the
			// event source rather than from a field.
			Grid table = ((GridTableView) e.getSource()).getParentGrid();

            String name = (String)getValue("Name");

			// Any running edit is finished before the selection or the current cell changes.
			table.finishEditing();
            
            // The identity test works because Actions(String) stores the SELECT_ALL constant
            // itself as the name. Actions made with the five-argument constructor have no name and
            // go to navigate.
            if (name == SELECT_ALL) {				
				// toggle: clear the selection if already selected, otherwise select all
				if (table.getSelectionModel().isSelectedIndex(0, 0)) {
					table.clearSelection();
				} else {
					table.selectAllRowsColumns();
				}
            } else {
				table.navigate(direction, extend, limit, paging, iter);
            }            
        }              
    } 

 /**
  * Creates the action map used for grid navigation, clipboard and selection.
  * @return the action map
  */
    static ActionMap createActionMap() {
        ActionMap aMap = new ActionMapUIResource();
        // The constructor arguments are direction, extend, limit, paging and iter. Each
        // *_EXTEND_SELECTION entry differs from its plain entry only in extend being true.
        aMap.put(Actions.PREVIOUS_ROW, new Actions(SwingConstants.NORTH, false, false, false, false)); // y--
        
        aMap.put(Actions.NEXT_ROW, new Actions(SwingConstants.SOUTH, false, false, false, false)); // y++
        
        aMap.put(Actions.PREVIOUS_ROW_EXTEND_SELECTION,  new Actions(SwingConstants.NORTH, true, false, false, false)); // y--
        aMap.put(Actions.NEXT_ROW_EXTEND_SELECTION, new Actions(SwingConstants.SOUTH, true, false, false, false)); // y++
        
        aMap.put(Actions.PREVIOUS_COLUMN, new Actions(SwingConstants.WEST, false, false, false, false)); // x--
        aMap.put(Actions.NEXT_COLUMN, new Actions(SwingConstants.EAST, false, false, false, false)); // x++

        aMap.put(Actions.PREVIOUS_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.WEST, true, false, false, false));
        aMap.put(Actions.NEXT_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.EAST, true, false, false, false));
         
        aMap.put(Actions.NEXT_COLUMN_CELL, new Actions(SwingConstants.EAST, false, false, false, true)); // x++
        aMap.put(Actions.PREVIOUS_COLUMN_CELL, new Actions(SwingConstants.WEST, false, false, false, true)); // x--
        
        // Additional
        
        aMap.put(Actions.LAST_COLUMN, new Actions(SwingConstants.EAST, false, true, false, false));
        aMap.put(Actions.LAST_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.EAST, true, true, false, false));
        
        aMap.put(Actions.FIRST_COLUMN, new Actions(SwingConstants.WEST, false, true, false, false));
        aMap.put(Actions.FIRST_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.WEST, true, true, false, false));
        
        aMap.put(Actions.SCROLL_UP_CHANGE_SELECTION, new Actions(SwingConstants.NORTH, false, false, true, false)); // y-- (page)
        aMap.put(Actions.SCROLL_DOWN_CHANGE_SELECTION, new Actions(SwingConstants.SOUTH, false, false, true, false)); // y++ (page)
        
        aMap.put(Actions.SCROLL_UP_EXTEND_SELECTION, new Actions(SwingConstants.NORTH, true, false, true, false)); // y-- (page)
        aMap.put(Actions.SCROLL_DOWN_EXTEND_SELECTION, new Actions(SwingConstants.SOUTH, true, false, true, false)); // y++ (page)
          
        // Additional
        
        aMap.put(Actions.SCROLL_LEFT_CHANGE_SELECTION, new Actions(SwingConstants.NORTH, false, true, false, false));
        aMap.put(Actions.SCROLL_LEFT_EXTEND_SELECTION, new Actions(SwingConstants.NORTH, true, true, false, false));
        
        aMap.put(Actions.SCROLL_RIGHT_CHANGE_SELECTION, new Actions(SwingConstants.SOUTH, false, true, false, false));
        aMap.put(Actions.SCROLL_RIGHT_EXTEND_SELECTION, new Actions(SwingConstants.SOUTH, true, true, false, false));
        
        // Additional
        
        aMap.put(Actions.FIRST_ROW_COLUMN, new Actions(SwingConstants.NORTH_WEST, false, true, false, false));
        aMap.put(Actions.FIRST_ROW_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.NORTH_WEST, true, true, false, false));
        
        aMap.put(Actions.LAST_ROW_COLUMN, new Actions(SwingConstants.SOUTH_EAST, false, true, false, false));
        aMap.put(Actions.LAST_ROW_COLUMN_EXTEND_SELECTION, new Actions(SwingConstants.SOUTH_EAST, true, true, false, false));
        
        // Clipboard
        
        aMap.put(TransferHandler.getCutAction().getValue(Action.NAME), TransferHandler.getCutAction());
        aMap.put(TransferHandler.getCopyAction().getValue(Action.NAME), TransferHandler.getCopyAction());
        aMap.put(TransferHandler.getPasteAction().getValue(Action.NAME), TransferHandler.getPasteAction());
        
        // selection
        
        aMap.put(Actions.SELECT_ALL, new Actions(Actions.SELECT_ALL));

        return aMap;
    }
    
   /**
    * Tries, in order: the default component of a focus cycle root; then the component after the
    * container in its cycle root's order, if it lies inside the container; then the component
    * itself if it is focusable. Returns the component that was asked for focus, or null.
    */
   public static Component compositeRequestFocus(Component component) {
        if (component instanceof Container) {
            Container container = (Container) component;
            if (container.isFocusCycleRoot()) {
                FocusTraversalPolicy policy = container.getFocusTraversalPolicy();
                Component comp = policy.getDefaultComponent(container);
                if (comp!=null) {
                    comp.requestFocus();
                    return comp;
                }
            }
            Container root = container.getFocusCycleRootAncestor();
            if (root!=null) {
                FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
                Component comp = policy.getComponentAfter(root, container);
                if (comp!=null && SwingUtilities.isDescendingFrom(comp, container)) {
                    comp.requestFocus();
                    return comp;
                }
            }
        }
        if (component.isFocusable()) {
            component.requestFocus();
            return component;
        }
        return null;
    }
}
