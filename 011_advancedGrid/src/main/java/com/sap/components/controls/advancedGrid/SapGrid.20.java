package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.dragdrop.SapDragDropComponentI;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.GuiCtxMenuI;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.base.control.grid.GridTableView;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DragGestureEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

public class SapGrid extends JPanel implements
        DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
         SapToolBarListener, GuiScriptServiceUserI,
         SapContextMenuListener, GuiGenericPropertiesI,
         ActionListener, AdjustmentListener, GridCellListener, GridColumnListener,
         GridStyleFilter, GuiDumpStateI {

    /**
     * Row drag and drop is off by default; column drag, including frozen columns, is on.
     */
    private boolean m_bDragDropRows = false;
    private boolean m_bDragDropCols = true;
    private boolean m_bDragDropFixedCols = true;
    boolean m_bFireMove = true;

    enum EnSingleClickAction {
        SingleClickActionNone,
        SingleClickActionClick,
        SingleClickActionURL,
        SingleClickActionTotalClick
    }

    class DNDGrid extends Grid implements SapDragDropComponentI {

        Cursor mHandCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

        // ----------------------SapDragDropComponentI--------------------------
        public void dragDropEnd(boolean dropSuccess, boolean move) { }

        public boolean isColumnMovable(int column) {
            // Column 0 is never movable. Unless fixed columns may be dragged, only columns past
            // the frozen count are movable.
            return ((m_bDragDropCols &&
                     (m_bDragDropFixedCols || column > getFrozenCols()) &&
                     column != 0));
        }

        public boolean isRowMovable(int row) {
            // Row 0 is never movable, and rows move only when m_bDragDropRows is set.
            return (m_bDragDropRows &&
                (m_bDragDropFixedCols || row > getFrozenRows()) &&
                    row != 0);
        }

        class DNDTableView extends GridTableView implements SapDragDropComponentI, NovaFocusPaintI {

            DNDGrid dndGrid;
            private Object mOldEditorValue;

            public DNDTableView(Grid grid, int row, int col, int nRows, int nCols) {
                super(grid, row, col, nRows, nCols);
                dndGrid = (DNDGrid) grid;
            }

            public void paint(Graphics g) {
                super.paint(g);
                // The bottom border line is drawn only when this view is the column header.
                if (DNDGrid.this.getColumnHeader() == this.getParent()) {
                    Rectangle rec = g.getClipBounds();
                    g.setColor(mBorderLinesColor);
                    g.drawLine(rec.x, rec.y + rec.height - 1, rec.x + rec.width, rec.y + rec.height - 1);
                }
            }

            public int[] getSelectedRows() {
                // Only the current cell's row is reported, relative to this view's offset, and
                // only while a drop row and column are set (not -1). Otherwise the result is
                // empty.
                final int curRow = ((Grid) this.getParentGrid()).getCurrentCellRow() - this.getRowOffset();
                if (curRow >= 0 && getDropColumn() >= 0 && getDropRow() >= 0) {
                    return new int[]{curRow};
                } else {
                    return new int[0];
                }
            }

            /**
             * Same rule as getSelectedRows, for the current column.
             */
            public int[] getSelectedColumns() {
                final int curCol = ((Grid) this.getParentGrid()).getCurrentCellCol() - this.getColumnOffset();
                if (curCol >= 0 && getDropColumn() >= 0 && getDropRow() >= 0) {
                    return new int[]{curCol};
                } else {
                    return new int[0];
                }
            }

            @Override
            public boolean editCellAt(int row, int col, EventObject e) {
                boolean result = super.editCellAt(row, col, e);
                // The value at edit start is kept to detect unchanged commits. It is null when
                // editing did not start.
                mOldEditorValue = result == true ? getCellEditor().getCellEditorValue() : null;
                return result;
            }

            @Override
            public void editingStopped(ChangeEvent e) {
                // An unchanged value is committed without an undo entry
                if(getCellEditor().getCellEditorValue().equals(mOldEditorValue)) {
                    DNDGrid.this.setUndoEnabled(false);
                }
                super.editingStopped(e);
                // Undo is switched back on after every commit, whether or not it was switched off.
                DNDGrid.this.setUndoEnabled(true);
            }

            public void dragDropEnd(boolean dropSuccess, boolean move) {
                // -1, -1 clears the drop marker when dragging ends or leaves.
                dndGrid.setDropRowColumn(-1, -1);
            }

            public void dragExit() {
                dndGrid.setDropRowColumn(-1, -1);
            }

            public Image getDragImage(DragGestureEvent event) {
                return dndGrid.getDragImage(event);
            }

            public Hashtable<String, String> getDragSourcePropertyBag(Point position) {
                // Points arrive in this view's coordinates and are converted to grid coordinates
                // before delegating.
                return dndGrid.getDragSourcePropertyBag(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public Hashtable<String, String> getDropTargetPropertyBag(Point position) {
                return dndGrid.getDropTargetPropertyBag(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public int getHandle(Point position) {
                return dndGrid.getHandle(SwingUtilities.convertPoint(this, position, dndGrid));
            }

            public void acceptDrop(Point p) {}

            /**
             * Bounds of the current cell, moved to screen coordinates.
             */
            public Rectangle getFocusInScreenBounds() {
                Rectangle rec = DNDGrid.this.getCellRect(
                    DNDGrid.this.getCurrentCellRow(),
                    DNDGrid.this.getCurrentCellCol(),
                    true);
                Point loc = rec.getLocation();
                SwingUtilities.convertPointToScreen(loc, DNDGrid.this);
                rec.setLocation(loc);
                return rec;
            }
        }

        protected void copyClipboardFailed(Exception e) {
            SapGrid.this.fireCopyClipboardFailed();
        }

        protected GridTableView createGridTableView(Grid parentGrid, int rowOffset, int columnOffset, int rowSpan, int columnSpan) {
            return new DNDTableView(parentGrid, rowOffset, columnOffset, rowSpan, columnSpan);
        }

        public void moveRows(int from, int to, int destRow) {
            if (SapGrid.isTraceOn()) {
                SapGrid.traceOutput(SapGrid.this.methodTrace("moveRows", from, to, destRow));
            }
            super.moveRows(from, to, destRow);
            // m_bFireMove lets row moves happen without notifying the listeners.
            if(m_bFireMove) {
                SapGrid.this.fireMoveRows(from,to,destRow);
            }
            try {
                if(m_pR3DataTableOnDemand != null) {
                    // Row moves are mirrored into the on-demand data table, which keeps rows as
                    // one flat run of cells, one more slot per row than the grid has columns.
                    // Positions there are 1-based.
                    int nColCountDataTable = mTable.getColumnCount() + 1;

                    // With 4 columns (5 slots per row), moving rows 2..3 gives from2 = 6 and count
                    // = 10.
                    int from2 = (from - 1) * nColCountDataTable + 1;
                    int count = (to - from +1) * nColCountDataTable;

                    final int to2;
                    // A downward move adds the block length to the target: for destination row 6,
                    // to2 = 5*5+1+10 = 36. An upward move to row 1 gives to2 = 1.
                    if(destRow > from) {
                        to2 = (destRow - 1) * nColCountDataTable + 1 + count;
                    }
                    else {
                        to2 = (destRow -1) * nColCountDataTable + 1;
                    }
                    GuiRowSetOnDemand rowSet = (GuiRowSetOnDemand) m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
                    int nDataStart = 0;
                    int nDataCount = 0;
                    int[] dataReqParams = SapGrid.this.getRequestDataParams();
                    nDataStart = dataReqParams[0];
                    nDataCount = dataReqParams[1];
                    rowSet.move(from2, to2, count , nDataStart, nDataCount);
                }
                // The numeric row-ID table holds one entry per row, so indexes are grid rows. Rows
                // 2..3 moved down to row 6 give count = 2 and to2 = 8.
                if(m_pRowIDNumericOnDemand != null) {
                    int from2 = from;
                    int count = to - from + 1;
                    final int to2;
                    if(destRow > from) {
                        to2 = destRow + count;
                    }
                    else {
                        to2 = destRow;
                    }
                    GuiRowSetOnDemand rowSet = (GuiRowSetOnDemand) m_pRowIDNumericOnDemand.getDataAsRowSetOnDemand();
                    rowSet.move(from2,to2,count, 1, mTable.getRowCount());
                }
            } catch (GuiDataProviderException ex) {
                ex.printStackTrace();
            }
        }


        public void setValueAt(Object value, int row, int col) {
            // Only the first decoded part is stored. value must not be null, since toString is
            // called on it.
            super.setValueAt(SapGrid.decodeStringValue(value.toString())[0], row, col);
        }

        protected boolean processKeyPress(KeyEvent e) {
           final int c = e.getKeyCode();

           // Space with no modifiers acts on the current cell before normal key handling, which
           // always runs afterwards.
           if (c == KeyEvent.VK_SPACE && e.getModifiersEx() == 0) {

              // It is necessary to handle SingleClick as implicit enter
              //  (ie. Checkbox)
              final int curRow = mTable.getCurrentCellRow();
              final int curCol = mTable.getCurrentCellCol();

              final int ctl = mTable.lookupStyleRowCol(curRow, curCol).getControl();
              // For these two control types, a single-click result of SingleClickActionClick is
              // followed by an Enter event. In every other case space clears the selection.
              if ((ctl == 18
                  || ctl == 33)
                  && SapGrid.this.executeSingleClick(null, curRow, curCol, false) == EnSingleClickAction.SingleClickActionClick) {

                  SapGrid.this.fireEnter();

              } else {
                  mTable.clearSelection();
              }
           }
           return super.processKeyPress(e);
        }

        public void navigate(int dir, boolean extend, boolean limit, boolean paging, boolean tab) {
            int rowCount = this.getRowCount();
            int colCount = this.getColumnCount();
            if (colCount == 0) {
                return;
            }
            boolean colSelEnabled = this.getColumnCellSelectionAllowed();
            // Extending moves from the lead of the selection; otherwise it moves from the current
            // cell. The column lead is only used when column cell selection is allowed.
            int curLeadRow = !extend ? this.getCurrentCellRow() : ((GridSelectionModel)this.getSapGridSelectionModel()).getLeadSelectionRowIndex();
            int curLeadCol = extend && colSelEnabled ? ((GridSelectionModel)this.getSapGridSelectionModel()).getLeadSelectionColIndex() : this.getCurrentCellCol();
            // directions: 1 up, 3 right, 5 down, 7 left
            switch (dir) {
                case 1:
                    // A page is the visible row span. With rows 10..29 visible, down from row 25
                    // with 100 rows reaches row 45. Results are clamped to 1..row count, so row 0
                    // (the header) is never reached this way.
                    if (paging) {
                        curLeadRow = Math.max(1, curLeadRow - (this.getLastVisibleRow() - this.getFirstVisibleRow() + 1));
                    } else {
                        curLeadRow = limit ? 1 : Math.max(curLeadRow - 1, 1);
                    }
                    break;
                case 5:
                    if (paging) {
                        curLeadRow = Math.min(this.getRowCount(), curLeadRow + (this.getLastVisibleRow() - this.getFirstVisibleRow()) + 1);
                    } else {
                        curLeadRow = limit ? this.getRowCount() : Math.min(curLeadRow + 1, this.getRowCount());
                    }
                    break;
                case 7:
                    // Tab past the first column wraps to the last column of the previous row.
                    if (tab && curLeadCol == 1 && curLeadRow > 1) {
                        curLeadCol = colCount;
                        curLeadRow--;
                    } else {
                        curLeadCol = limit ? 1 : Math.max(curLeadCol - 1, 1);
                    }
                    break;
                case 3:
                    if (tab && curLeadCol == colCount  && curLeadRow < rowCount) {
                        curLeadCol = 0;
                        curLeadRow++;
                    } else {
                        curLeadCol = limit ? this.getColumnCount() : Math.min(curLeadCol + 1, this.getColumnCount());
                    }
                    break;
            }
            // Paging also scrolls the top row by one page, clamped the same way.
            if (paging) {
                if (dir == 1) {
                    this.setTopRow(Math.max(1, this.getTopRow() - this.getLastVisibleRow() + this.getFirstVisibleRow() - 1));
                } else if (dir == 5) {
                    this.setTopRow(Math.min(this.getRowCount(), this.getTopRow() + this.getLastVisibleRow() - this.getFirstVisibleRow() + 1));
                }
            }
            // Without column selection, a lead on header row 0 changes nothing.
            if (colSelEnabled || curLeadRow != 0) {
                this.changeSelection(curLeadRow, curLeadCol, colSelEnabled ? !extend : false, colSelEnabled | extend);
            }
        }

        public void dragExit() { }

        public Image getDragImage(DragGestureEvent event) {
            return null;
        }

        public void changeSelection(int row, int col, boolean toggle, boolean extend) {
            int anchorSelRowIndex = -1;
            int selCol = col;
            // Skipped only when toggle and extend are both set.
            if (!toggle | !extend) {
                anchorSelRowIndex = mSelectionModel.getAnchorSelectionRowIndex();
                // A click on the top-left header cell switches between select-all and no
                // selection.
                if (row == 0 && col == 0 && !extend) { // Top left corner
                    if (mSelectionModel.isSelectedIndex(0, 0)) {
                        clearSelection();
                    } else {
                        selectAllRowsColumns();
                    }
                    mSelectionModel.setLeadAnchorIndex(row, col);
                    return;
                } else if (toggle) {
                    if (mSelectionModel.isSelectedIndex(0, 0)) {
                        if (col == 0) {
                            mSelectionModel.removeSelectionInterval(0, 0, 0, getColumnCount());
                        } else if (row == 0) {
                            mSelectionModel.removeSelectionInterval(0, 0, getRowCount(), 0);
                        } else {
                            if (isCellSelectionEnabled()) {
                                mSelectionModel.setSelectionInterval(1, 1, getRowCount(), getColumnCount());
                            }
                        }
                    } else if (isCellSelectionEnabled()) {
                        if(mSelectionModel.isSelectionEmpty()) {
                            final int anchorSelCol = getCurrentCellCol();
                            final int anchorSelRow = getCurrentCellRow();
                            if(!(row == anchorSelRow && col == anchorSelCol)) {
                                mSelectionModel.setSelectionInterval(anchorSelRow,anchorSelCol,anchorSelRow,anchorSelCol);
                            }
                        } else {
                            if (getColumnCellSelectionAllowed() && isRowSelected(row) && col > 0) {
                                mSelectionModel.removeSelectionInterval(row, 0, row, getColumnCount());
                                mSelectionModel.addSelectionInterval(row, 1, row, getColumnCount());
                            }
                            if (getRowCellSelectionAllowed() && isColumnSelected(col) && row > 0) {
                                mSelectionModel.removeSelectionInterval(0, col, getRowCount(), col);
                                mSelectionModel.addSelectionInterval(1, col, getRowCount(), col);
                            }
                        }
                    }
                }
                if (!isCellSelectionEnabled() && row > mColHeaderRows && col > mRowHeaderCols) {
                    if (extend) {
                        return;
                    }
                    toggle = false;
                }
                // Without column cell selection, a data row is selected as a whole through column
                // 0. The exception is extending from an anchor in the header row.
                if(getColumnCellSelectionAllowed() || row <= 0 || (extend && anchorSelRowIndex == 0)) {
                    selCol = col;
                } else {
                    selCol = 0;
                }
            }
            boolean isSelected = isCellSelected(row, selCol);
            changeSelectionModel(mSelectionModel, row, selCol, toggle, extend, isSelected);
            // Extend-only input grows the selection without moving the current cell. The view
            // always scrolls to the clicked cell.
            if(toggle || (!toggle & !extend)) {
                this.setCurrentCell(row,col);
            }
            scrollToCell(row, col);
        }

        private void changeSelectionModel(GridSelectionModel sm, int row, int col, boolean toggle, boolean extend, boolean selected) {
            if (extend) {
                if (toggle) {
                    sm.setLeadAnchorIndex(row, col);
                } else {
                    // The extended lead stays on the same side as the anchor. A data anchor lifts
                    // a header index 0 to 1; a header anchor pins the lead to 0.
                    if(sm.getAnchorSelecitonColIndex() > 0) {
                        col = col == 0 ? 1 : col;
                    } else {
                        col = 0;
                    }
                    if(sm.getAnchorSelectionRowIndex() > 0) {
                        row = row == 0 ? 1 : row;
                    } else {
                        row = 0;
                    }
                    sm.setLeadSelectionIndex(row, col);
                }
            } else {
                if (toggle) {
                    // Removing at a header index clears that whole row or column to the grid's
                    // extent.
                    if (selected) { //Remove interval
                        sm.removeSelectionInterval(row, col, row == 0 ? getRowCount() : row, col == 0 ?
                                                   getColumnCount() : col);
                    } else {
                        sm.addSelectionInterval(row, col, row, col);
                    }
                } else if(!(col > 0 && row > 0)) {
                    sm.setSelectionInterval(row, col, row, col);
                } else {
                    sm.clearSelection();
                    sm.setLeadAnchorIndex(row, col);
                }
            }
        }

        public Hashtable<String, String> getDragSourcePropertyBag(Point position) {
            final Hashtable<String, String> map = new Hashtable<String, String>();

            final int row = mTable.rowAtPoint(position);
            final int col = mTable.columnAtPoint(position);

            // Outside any row a fixed placeholder row ID is used. A row or column of -1 stands for
            // the count, so the numeric IDs and positions refer to the last row or column.
            final String strRowID = row < 0 ? "                       0000000000" : SapGrid.this.getRowID(row);
            final String strColID = col < 0 ? "" : SapGrid.this.getColID(col);

            final int cRow = col == -1 ? mTable.getColumnCount() : col;
            final int rRow = row == -1 ? mTable.getRowCount() : row;

             map.put("RowID", strRowID);
             map.put("ColumnID", strColID);
             final RowID rowID = SapGrid.this.getRowIDNumericFromPos(rRow);
             map.put("RowIDNum", "" + rowID.m_nRowID);
             map.put("RowIDNumSub", "" + rowID.m_nRowIDSub);
             map.put("ColumnIDNum", "" + SapGrid.this.getColIDNumericFromPos(cRow));
             map.put("RowPos", "" + rRow);
             map.put("ColumnPos", "" + cRow);

            return map;
        }

         /**
          * The drop target reports the same keys as the drag source.
          */
         public Hashtable<String, String> getDropTargetPropertyBag(Point position) {
             return getDragSourcePropertyBag(position);
         }

         public int getHandle(Point position) {
            return SapGrid.this.getDragDropSourceHandle(position);
         }

         public void acceptDrop(Point p) { }

         /**
          * The hand cursor marks cells that react to a single click.
          */
         public Cursor getCursor(MouseEvent e) {
            if(SapGrid.this.isSingleClickCell(e.getPoint())) {
                return mHandCursor;
            } else {
                return super.getCursor(e);
            }
         }
    }
    
    private DPDataI m_pRowIDNumericOnDemand;
    private DPDataI m_pR3DataTableOnDemand;
    private Grid mTable;

    private SapContextMenu mPopup;
    Color mBorderLinesColor;
    private GuiServiceI mGuiService;
    private SapToolBar mToolBar;

    public GuiCollectionI dumpState(String clientIDVal) {
        GuiControlStateI s = mGuiService.createControlState();
        // A null or empty id dumps the whole grid; "Toolbar" dumps each toolbar button by index.
        if(clientIDVal == null || clientIDVal.length() <= 0) {
            s.addInnerEntry("GPR", "rowCount",                  new Object[] {getRowCount()}                   );
            s.addInnerEntry("GPR", "columnCount",               new Object[] {getColumnCount()}                );
            s.addInnerEntry("GPR", "frozenColumnCount",         new Object[] {getFixedCols()}                  );
            s.addInnerEntry("GPR", "currentCellRow",            new Object[] {mTable.getCurrentCellRow()}       );
            s.addInnerEntry("GPR", "currentCellColumn",         new Object[] {getCurrentCellColID()}           );
            s.addInnerEntry("GPR", "selectedColumns",           new Object[] {getSelectedColsColl()}           );
            s.addInnerEntry("GPR", "selectedRows",              new Object[] {getSelectedRowsColl()}           );
            // Grid rows are 1-based, so the first visible row is reported 0-based.
            s.addInnerEntry("GPR", "firstVisibleRow",           new Object[] {getFirstVisibleRow()-1}         );
            s.addInnerEntry("GPR", "firstVisibleColumn",        new Object[] {getFirstVisibleColID()}             );
            s.addInnerEntry("GPR", "columnOrder",               new Object[] {getColumnOrder()}                );
            s.addInnerEntry("GPR", "title",                     new Object[] {getTitle()});
            s.addInnerEntry("GPR", "changeable",                new Object[] {!isGridReadOnly()});
            s.addInnerEntry("GPR", "visibleRowCount",           new Object[] {getVisibleRowCount()});

        } else if("Toolbar".equals(clientIDVal)) {

            final int nToolbarButtonCount = this.getToolBarButtonCount();
            s.addInnerEntry("GPR", "toolbarButtonCount", new Object[] {nToolbarButtonCount});
            for(int i=0;i<nToolbarButtonCount;i++) {
                s.addInnerEntry("MR", "getToolbarButtonId",     new Object[] { i, this.getToolBarButtonId(i) });
                s.addInnerEntry("MR", "getToolbarButtonIcon",   new Object[] { i, this.getToolBarButtonIcon(i) });
                s.addInnerEntry("MR", "getToolbarButtonType",   new Object[] { i, mToolBar.getButtonType(i) });
                s.addInnerEntry("MR", "getToolbarButtonEnabled",new Object[] { i, this.getToolBarButtonEnabled(i) });
                s.addInnerEntry("MR", "getToolbarButtonText",   new Object[] { i, this.getToolBarButtonText(i)});
                s.addInnerEntry("MR", "getToolbarButtonChecked",new Object[] { i, this.getToolBarButtonChecked(i) } );
                s.addInnerEntry("MR", "getToolbarButtonTooltip",new Object[] { i, this.getToolBarButtonQuickInfo(i) });
            }

        } else {

            // Any other id is parsed as follows. The row is the text from index 5 up to the first
            // comma. The column ID is the text after that comma, minus its last character. Both
            // are trimmed. A missing comma or a non-numeric row throws.
            final int commaPos = clientIDVal.indexOf(',');
            final int row = Integer.parseInt(clientIDVal.substring(5, commaPos).trim());
            final String strColID = clientIDVal.substring(commaPos + 1, clientIDVal.length() -1).trim();
            final int col = getColPosFromID(strColID);
            // The dumped row is 0-based and grid rows start at 1 under the header, hence row+1.
            s.addInnerEntry("MR", "getCellValue",           new Object[] { row, strColID, getCellText(row+1, col)});
            s.addInnerEntry("MR", "getCellChangeable",      new Object[] { row, strColID, getCellEnabled(row+1, strColID) });
            s.addInnerEntry("MR", "getCellType",            new Object[] { row, strColID, getCellType(row+1, strColID) });
            s.addInnerEntry("MR", "getCellState",           new Object[] { row, strColID, getCellType(row+1, strColID)});
        }
        return s.getState();
    }

    public GuiCtxMenuI getContextMenu() {
        return mPopup;
    }

}
