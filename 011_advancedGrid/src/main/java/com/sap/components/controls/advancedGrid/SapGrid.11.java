package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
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
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.HashMap;
import javax.swing.JPanel;
import javax.swing.undo.UndoManager;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI,
		SapToolBarListener, GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
		AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter, GuiDumpStateI {
	private int mID = ++mIDUnique; // number, which uniquely identifies the instance,
									// autoincrement
	// Dataprovider Interfaces Begin
	private DPDataI m_pSelectedRows3;
	private DPDataI m_pSelectedCols2;
	private DPDataI m_pSelectedCells3;
	private DPDataI m_pModifiedCells;
	private DPDataI m_pRowIDNumericOnDemand;
	private int m_nHandleRowIDNumericOnDemand;
	// Dataprovider Interfaces End
	private Grid mTable;
	// Maps for conversion between column IDs/positions and row IDs/positions
	private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();
	private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();
	// Last found row position; reset whenever rows are inserted or removed
	private int m_nRowLastFound;
	boolean m_bFireInsertDelete = true;
	// Set while insertGridRow is running
	boolean m_bRowInsertActive;
	UndoManager mUndoManager;
	private SapToolBar mToolBar;

	boolean m_bRowDeleteAllowed = true;
	boolean m_bRowInsertAllowed = true;

	// Set when a modified event is still to be fired
	boolean m_bModifiedEventPending;
	boolean m_bUndoActive;
	boolean m_bUndoAvailable = true;
	boolean m_bRowsMoved;
	// Highest allocated row IDs
	private int m_nHighestRowID;
	private static int ID_TIMER_FIRE_MODIFIED = 3;

	/**
	 * Internal function to set the selected columns
	 */
	void internalSetSelectedCols(DPDataI newValue, boolean keepOthers) {
		if (newValue == null || mTable.getColumnCount() == 0) {
			return;
		}
		try {
			m_pSelectedCols2 = newValue;
			GuiRowSet rowSet = m_pSelectedCols2.getDataAsRowSet();
			int nLineCount = rowSet.getRowCount();
			ColID colID = new ColID(0);
			if (keepOthers) {
				// With keepOthers, only the column selection is cleared and row and cell
				// selections stay. Otherwise the whole selection is cleared.
				mTable.removeColumnSelectionInterval(1, mTable.getColumnCount());
			} else {
				clearSelection();
			}

			GridSelectionModel selModel = mTable.getSapGridSelectionModel();
			int oldMode = selModel.getColumnSelectionMode();
			// The column selection mode is changed only while the columns are added and is
			// restored afterwards.
			selModel.setColumnSelectionMode(2);
			// Data provider lines are 1-based. Lines for which getDPLine returns false are
			// skipped.
			for (int i = 1; i <= nLineCount; i++) {
				if (getDPLine(i, rowSet, colID)) {
					int colPos = getColPosFromIDNumeric(colID);
					mTable.addColumnSelectionInterval(colPos, colPos);
				}
			}
			selModel.setColumnSelectionMode(oldMode);
			killEventTimers();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSelectedRowsType3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedRowsType3() Handle ID=" + inDPDataI.getHandle());
		}
		m_pSelectedRows3 = inDPDataI;

	}

	/**
	 * Stores the data provider for row IDs requested on demand
	 */
	public void setRowIDNumericOnDemand(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setRowIDNumericOnDemand() Handle ID=" + inDPDataI.getHandle());
		}
		if (inDPDataI == null)
			return;

		m_pRowIDNumericOnDemand = inDPDataI;
		m_nHandleRowIDNumericOnDemand = inDPDataI.getHandle();
	}

	/**
	 * Scrolls the grid so that the row with the given ID becomes the top row
	 */
	public void setFirstVisibleRowIDNumeric(int inRowIDNumeric, int inRowIDSubNumeric) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setFirstVisibleRowIDNumeric(" + inRowIDNumeric + ", " + inRowIDSubNumeric
					+ ")");
		}
		int nRow = getRowPosFromIDNumeric(new RowID(inRowIDNumeric, inRowIDSubNumeric));
		// Positions that are not positive are ignored and the view does not scroll.
		if (nRow > 0) {
			mTable.setTopRow(nRow);
		}
	}

	/**
	 * Sets the delta table
	 */
	public void setDeltaTable(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setDeltaTable() Handle ID=" + inDPDataI.getHandle());
		}
		safeRunWait(new Runnable() {
			public void run() {
				internalSetDeltaTable(inDPDataI, false);
			}
		});
	}

	public void setToolBarMenuStatic(String inStr, DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setToolBarMenuStatic(" + inStr + ", " + inDPDataI + ")");
		}
		mToolBar.setStaticCtxMenu(inStr, inDPDataI);
	}

	public void setSelectedCellsType3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedCellsType3() Handle ID=" + inDPDataI.getHandle());
		}
		m_pSelectedCells3 = inDPDataI;
	}

	public DPDataI getModifiedCells() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].getModifiedCells()");
		}
		if (m_pModifiedCells == null)
			return null;

		safeRunWait(new Runnable() {
			public void run() {
				try {
					// The pending flag is cleared before collecting, so a later flush does not
					// fire a modified event for changes the caller has already read.
					m_bModifiedEventPending = false;
					GuiRowSet rowSet = m_pModifiedCells.getDataAsRowSet();
					internalGetModifiedCells(rowSet);
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		});
		return m_pModifiedCells;
	}

	public void setModifiedCells(DPDataI inDPDataI) {
		// Intentionally empty
	}

	public void setModifiedCellsType(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setModifiedCellsType() Handle ID=" + inDPDataI.getHandle());
		}
		m_pModifiedCells = inDPDataI;
	}

	public void setSelectedCells3(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].setSelectedCellsType3() Handle ID=" + inDPDataI.getHandle());
		}
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedCells(inDPDataI, false);
			}
		});
	}

	/**
	 * Internal function to set the selected cells
	 */
	void internalSetSelectedCells(DPDataI newValue, boolean bKeepOthers) {
		if (newValue == null) {
			return;
		}
		try {
			RowColID pRowColID = new RowColID(new RowID(0, 0), new ColID(0));
			m_pSelectedCells3 = newValue;
			GuiRowSet rowSet = m_pSelectedCells3.getDataAsRowSet();
			int nLineCount = rowSet.getRowCount();
			if (!bKeepOthers)
				clearSelection();

			for (int i = 1; i <= nLineCount; i++) {
				if (getDPLine(i, rowSet, pRowColID)) {
					int nRow = getRowPosFromIDNumeric(pRowColID.m_oRowID);
					int nCol = getColPosFromIDNumeric(pRowColID.m_oColID);
					mTable.getSapGridSelectionModel().addSelectionInterval(nRow, nCol, nRow, nCol);
				}
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}

	public DPDataI getSelectedCells3() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].getSelectedCells3");
		}
		if (m_pSelectedCells3 == null)
			return null;

		safeRunWait(new Runnable() {
			public void run() {
				try {
					GuiRowSet rowSet = m_pSelectedCells3.getDataAsRowSet();
					// The same provider object is returned with its row set cleared and refilled
					// on every call.
					rowSet.clear();
					RowColID oRowColID = new RowColID(new RowID(0, 0), new ColID(0));

					int[][] cells = mTable.getSelectedCells();
					// When nothing is selected, the current cell is reported instead, but only if
					// both its row and column are positive.
					if (cells.length == 0) {
						int curCellRow = mTable.getCurrentCellRow();
						int curCellCol = mTable.getCurrentCellCol();
						if (curCellRow > 0 && curCellCol > 0) {
							oRowColID.m_oRowID = getRowIDNumericFromPos(curCellRow);
							oRowColID.m_oColID = getColIDNumericFromPos(curCellCol);
							appendDPLine(rowSet, oRowColID);
						}
					} else {
						for (int[] cell : cells) {
							oRowColID.m_oRowID = getRowIDNumericFromPos(cell[0]);
							oRowColID.m_oColID = getColIDNumericFromPos(cell[1]);
							appendDPLine(rowSet, oRowColID);
						}
					}
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		});
		return m_pSelectedCells3;
	}

	public void SelectAllRows() {
		if (isTraceOn()) {
			traceOutput("SapGrid[" + mID + "].selectAllRows()");
		}
		mTable.selectAllRows();
	}

	void executeLocalCommand(String strCommand) {

		int nRow;
		int nCol;
		int nRowCur;
		mTable.finishEditing();
		Cursor oldCursor = getCursor();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		strCommand = strCommand.trim();
		if (strCommand.equals("&LOCAL&CUT")) {
			mTable.cut();
		} else if (strCommand.equals("&LOCAL&COPY")) {
			mTable.copy();
		} else if (strCommand.equals("&LOCAL&PASTE")) {
			mTable.paste();
		} else if (strCommand.equals("&LOCAL&UNDO")) {
			undo();
		} else if (strCommand.equals("&LOCAL&PASTE_NEW_ROW")) {
			nRow = mTable.getCurrentCellRow();
			nCol = mTable.getCurrentCellCol();
			// -1 means there is no current cell, so pasting starts at row 1, column 1.
			if (nRow == -1) {
				nRow = 1;
			}
			if (nCol == -1) {
				nCol = 1;
			}
			// One empty row is inserted for each clipboard row, and the paste then starts at the
			// first of them.
			insertGridRow(nRow, getRowsInClipboard(), false);
			clearSelection();
			mTable.setCurrentCell(nRow, nCol);
			mTable.paste();
		} else {
			if (strCommand.equals("&LOCAL&INSERT_ROW")) {
				// Used only when no rows are selected. A current row of -1 is clamped to row 1 by
				// insertGridRow.
				if (insertRowsBeforeSelectedRows(false) == 0)
					insertGridRow(mTable.getCurrentCellRow(), 1, false);
			} else if (strCommand.equals("&LOCAL&DELETE_ROW")) {
				if (!isGridReadOnly()) {
					if (deleteSelectedRows() == 0) {
						nRow = mTable.getCurrentCellRow();
						nCol = getCurrentCellCol();
						removeGridRow(nRow, nRow, false);
						int nRowCount = mTable.getRowCount();
						// The cursor stays at the same position when rows remain below it, and
						// otherwise moves to the last row.
						if (nRowCount > nRow) {
							mTable.setCurrentCell(nRow, nCol);
						} else if (nRowCount > 0) {
							mTable.setCurrentCell(nRowCount, nCol);
						}
					}
				}
			} else if (strCommand.equals("&LOCAL&COPY_ROW")) {
				if (mTable.getRowCount() > 0) {
					if (insertRowsBeforeSelectedRows(true) == 0) {
						nRowCur = mTable.getCurrentCellRow();
						if (nRowCur >= 1) {
							String strRows;
							mTable.startUndoTransaction();
							// The generic insert event is suppressed here because this command
							// reports a copy event instead.
							m_bFireInsertDelete = false;
							insertGridRow(nRowCur, 1, false);
							m_bFireInsertDelete = true;

							strRows = String.format("%d", nRowCur - 1);
							fireCopyRows(strRows);

							// Duplicate the row
							copyGridRowValues(nRowCur + 1, nRowCur + 1, nRowCur);
							mTable.commitUndoTransaction();
						}
					}
				}
			} else if (strCommand.equals("&LOCAL&APPEND")) {
				// Appends after the last data row, so trailing total lines stay at the end. If
				// every row is a total line, the row is inserted at row 1.
				insertGridRow(getLastDataRow() + 1, 1, false);
			}
		}
		// The execution of the local command implies, that the grid has been
		// modified intentionally
		// Thus flush the modified event immediately
		flushModifiedEvent(false);
		setCursor(oldCursor);
	}

	public void undo() {
		if (m_bUndoAvailable) {
			mTable.finishEditing();
			// While this flag is set, removeGridRow does not adjust positions for rows already
			// removed.
			m_bUndoActive = true;
			if (mUndoManager.canUndo())
				mUndoManager.undo();
			m_bUndoActive = false;
		}
	}

	void flushModifiedEvent(boolean bViaTimer) {
		// The flag is cleared in both branches, so repeated flushes fire at most once until a new
		// change sets it again.
		if (m_bModifiedEventPending) {
			m_bModifiedEventPending = false;
			if (bViaTimer) {
				// The event is sent later by timer 3 after 100 ms. The direct path cancels that
				// timer so the event is not sent twice.
				setTimer(ID_TIMER_FIRE_MODIFIED, 100);
			} else {
				killTimer(ID_TIMER_FIRE_MODIFIED);
				fireModified();
			}
		}
	}

	/**
	 * Obtain last data row - without irrelevant rows like total rows
	 */
	private int getLastDataRow() {
		int nRow = mTable.getRowCount();
		while (nRow > 0 && isTotalLine(nRow)) {
			nRow--;
		}
		return nRow;
	}

	private boolean isTotalLine(int nRow) {
		if (getTotalLineType(getRowID(nRow)) == 0) {
			return false;
		}
		return true;
	}

	// Helper method to clear the values of the given columns below the header rows
	private void clearColumns(int[] columns) {
		int l = columns.length;
		GridCellStyle style = new GridCellStyle();
		int rowCount = mTable.getRowCount();
		int col;
		String value;
		for (int i = 0; i < l; i++) {
			col = columns[i];
			// note that row = header rows correspond to the first row to examine
			// in order to exclude the headers from the clearing operation
			for (int k = mTable.getColumnHeaderRows() + 1; k <= rowCount; k++) {
				mTable.composeStyleRowCol(k, col, style);
				value = style.getValue();
				if (value != null && value.length() > 0) {
					setControlTextRowCol(k, col, "");
				}
			}
		}
	}

	/** Delete the selected rows */
	int deleteSelectedRows() {
		if (isGridReadOnly()) {
			return 0;
		}
		mTable.startUndoTransaction();
		int nNumberOfDeletedLines = 0;
		int[] selectedRows = mTable.getSelectedRows();
		int nDPEntryCount = selectedRows.length;
		int nStart = 0;
		int nCount = 0;
		int nRowStart = 0;
		int nRowEnd = 0;
		int nRowFirstDeleted = 0;
		while (nStart < nDPEntryCount) {
			// Each pass handles selectedRows[nStart] to selectedRows[nStart + nCount - 1] as one
			// range, so nCount must be at least 1 or the loop never advances.
			nCount = getSelectionBlockSize(nStart, selectedRows);
			if (nRowFirstDeleted == 0) {
				nRowFirstDeleted = selectedRows[nStart];
			}
			// Earlier blocks have already been removed, so later selected positions have moved up
			// by the number of rows deleted so far. For example, with rows 3, 4 and 8 selected,
			// block 3-4 removes 2 rows and row 8 is then removed at position 6.
			nRowStart = selectedRows[nStart] - nNumberOfDeletedLines;
			nRowEnd = selectedRows[nStart + nCount - 1] - nNumberOfDeletedLines;
			nStart += nCount;
			nNumberOfDeletedLines += removeGridRow(nRowStart, nRowEnd, false);
		}
		if (nNumberOfDeletedLines > 0) {
			m_bModifiedEventPending = true;
			int nRowCount = mTable.getRowCount();
			// The cursor returns to where the first deleted row was when rows remain below it,
			// otherwise to the last row, or to 0,0 when the grid is empty.
			if (nRowCount > nRowFirstDeleted) {
				mTable.setCurrentCell(nRowFirstDeleted, 1);
			} else if (nRowCount > 0) {
				mTable.setCurrentCell(nRowCount, 1);
			} else if (nRowCount == 0) {
				mTable.setCurrentCell(0, 0);
			}
		}
		mTable.clearSelection();
		mTable.commitUndoTransaction();
		return nNumberOfDeletedLines;
	}

	/** Delete a couple of rows */
	int removeGridRow(int nFromRow, int nToRow, boolean bDataAlreadyInGrid) {
		if (!m_bRowDeleteAllowed) {
			return 0;
		}
		// Row 0 is treated as row 1.
		if (nFromRow == 0) {
			nFromRow = 1;
		}
		if (m_bFireInsertDelete) {
			String strRows;
			if (nFromRow == nToRow) {
				// Grid rows are 1-based and the fired string is 0-based, so rows 3 to 5 are sent
				// as "2-4".
				strRows = String.format("%d", nFromRow - 1);
			} else {
				strRows = String.format("%d-%d", nFromRow - 1, nToRow - 1);
			}
			fireDeleteRows(strRows);
		}
		m_bRowsMoved = true;
		// Row positions shift, so the cached ID-to-position maps and the last found row would
		// point at wrong rows.
		m_nRowLastFound = 0;
		m_mapRowIDToPos.clear();
		m_mapColIDToPos.clear();
		int nRemovedRows = 0;
		int nRowToRemove = 0;
		GridCellStyle style = new GridCellStyle();
		// Outside undo, each removal shifts the following rows up, so the target is nRow minus the
		// rows already removed. Removing 5 to 7 therefore removes position 5 three times. During
		// undo the position is used unchanged.
		for (int nRow = nFromRow; nRow <= nToRow; nRow++) {
			if (m_bUndoActive) {
				nRowToRemove = nRow;
			} else {
				nRowToRemove = nRow - nRemovedRows;
			}
			mTable.composeStyleRowCol(nRowToRemove, 0, style);
			// Skip rows flagged in their row style or without a positive row ID
			if (style.getIntUserAttribute((byte) 44) > 0
					|| getRowIDNumericFromPos(nRowToRemove).m_nRowID <= 0) {
			} else {
				processModifiedCell(nRowToRemove, -1, new CellData(""));
				if (!bDataAlreadyInGrid) {
					mTable.removeRows(nRowToRemove, 1);
				}
				nRemovedRows++;
			}
		}
		// Set even when nothing was removed, as long as deletion is allowed.
		m_bModifiedEventPending = true;
		return nRemovedRows;
	}

	/** Insert the specified number of rows before the index nRow */
	void insertGridRow(int nRow, int nCount, boolean bDataAlreadyInGrid) {
		if (!m_bRowInsertAllowed) {
			return;
		}
		mTable.startUndoTransaction();
		if (nRow < 1) {
			nRow = 1;
		}
		m_bRowInsertActive = true;
		if (m_bFireInsertDelete) {
			String strRows;
			if (nCount == 1) {
				// With nRow 3 and nCount 2 this sends "2-3", the 0-based range of the new rows.
				strRows = String.format("%d", nRow - 1);
			} else {
				strRows = String.format("%d-%d", nRow - 1, nRow - 1 + nCount - 1);
			}
			fireInsertRows(strRows);
		}
		mTable.finishEditing();
		if (!bDataAlreadyInGrid) {
			mTable.insertRows(nRow, nCount);
		}
		m_bRowsMoved = true;
		m_nRowLastFound = 0;
		m_mapRowIDToPos.clear();
		m_mapColIDToPos.clear();
		GridCellStyle style;
		String strCellText;
		// With nRow 4 and nCount 3, rows 4 to 6 are filled.
		int nRowEnd = nRow + nCount - 1;
		// Cell values written while setting up the new rows are not recorded as separate undo
		// steps. Undo is switched back on before the transaction is committed.
		mTable.setUndoEnabled(false);
		int nColStyle;
		for (int nRowCur = nRow; nRowCur <= nRowEnd; nRowCur++) {
			// Set RowID
			m_nHighestRowID++;
			mTable.setStyle(nRowCur, 0, new GridCellStyle().setUserAttribute((byte) 20, m_nHighestRowID));
			insertRowIntoDataTable(nRowCur);
			if (!bDataAlreadyInGrid) {
				mTable.setValueRange(nRowCur, 1, nRowCur, mTable.getColumnCount(), "");
			}
			nColStyle = 0;
			strCellText = "";
			style = new GridCellStyle();
			for (int nCol = 1; nCol <= mTable.getColumnCount(); nCol++) {
				if (bDataAlreadyInGrid) {
					mTable.composeStyleRowCol(nRowCur, nCol, style);
					strCellText = style.getValue();
					fireModifyCell(nRowCur, getColID(nCol), strCellText);
					// Cells with control 18 report their state through the int value: 1 becomes
					// "X" and any other value an empty string.
					if (style.getControl() == 18) {
						if (style.getIntValue() == 1) {
							processModifiedCell(nRowCur, nCol, new CellData("X", 262144, 0, 0, 0));
						} else {
							processModifiedCell(nRowCur, nCol, new CellData("", 131072, 0, 0, 0));
						}
					} else {
						processModifiedCell(nRowCur, nCol, new CellData(strCellText));
					}
				} else {
					strCellText = "";
					nColStyle = getColType(nCol);
					if ((nColStyle & 0x1000) > 0 && nRowCur > 1) {
						// If the above row has content, copy value into the new row
						mTable.composeStyleRowCol(nRowCur - 1, nCol, style);
						String strRowID = getRowID(nRowCur - 1);
						if (strRowID.length() == 0 || strRowID.charAt(0) == ' ') // Is the above row a new data input
																					// row
						{
							strCellText = style.getValue();
						}
					}
					mTable.setValueRange(nRowCur, nCol, strCellText);
					processModifiedCell(nRowCur, nCol, new CellData(strCellText));
				}
			}
		}
		clearSelection();
		// If current cell was not inserted (if it is readonly), try to find
		// a cell that is writable
		int[] rowCol = new int[] { nRow, 1 };
		// A writable cell found by getNextCell is used only if it lies in the inserted row.
		// Otherwise the cursor stays on column 1 of that row.
		if (mTable.lookupStyleRowCol(nRow, 1).isReadOnly()) {
			if (getNextCell(nRow, 1, rowCol)) {
				if (rowCol[0] != nRow) {
					rowCol[0] = nRow;
					rowCol[1] = 1;
				}
			} else {
				rowCol[0] = nRow;
				rowCol[1] = 1;
			}
		}

		mTable.setCurrentCell(rowCol[0], rowCol[1]);
		// A current cell inside the frozen columns is always visible, so the scrollable part is
		// reset to the first column after them.
		if (rowCol[1] <= mTable.getFrozenCols()) {
			mTable.setLeftCol(mTable.getFrozenCols() + 1);
		}

		mTable.setUndoEnabled(true);
		mTable.commitUndoTransaction();
		m_bModifiedEventPending = true;
		m_bRowInsertActive = false;
	}

	/**
	 * Returns true if next cell exists from the input row and column. Returns the
	 * next cell's row number and column number in rowCol array and this array's
	 * first element is filled with row number and second element is column number.
	 */
	private boolean getNextCell(int nRow, int nCol, int[] rowCol) {
		// rowCol is overwritten even when false is returned. The search starts right of nCol and
		// then continues at column 1 of each following row. When the grid is read-only, the first
		// existing cell is accepted.
		rowCol[0] = nRow;
		rowCol[1] = nCol + 1;
		while (rowCol[0] <= mTable.getRowCount()) {
			while (rowCol[1] <= mTable.getColumnCount()) {
				if (isGridReadOnly() || mTable.lookupStyleRowCol(rowCol[0], rowCol[1]).isEnabled()) {
					return true;
				} else {
					rowCol[1]++;
				}
			}
			rowCol[1] = 1;
			rowCol[0]++;
		}
		return false;
	}
}
