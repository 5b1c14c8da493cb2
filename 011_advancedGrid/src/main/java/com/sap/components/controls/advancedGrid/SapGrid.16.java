package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.CellData;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.TreeMap;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Swing panel that hosts the native Grid and its toolbar. Row 0 of mTable is a hidden title row
 * holding column headers, so script-facing row numbers are one lower than table rows. Most work is
 * handed to safeRunWait or safeRunLater rather than done on the calling thread.
 */
public class SapGrid extends JPanel
		implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener,
			       GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener,
			       GridColumnListener, GridStyleFilter, GuiDumpStateI
{
	// only required for output/tracing, to be able to distinguish between several instances
	private int mID = ++mIDUnique;
	
	
	// maps numeric column IDs to column positions
	private HashMap<ColID, Integer> m_mapColIDToPos = new HashMap<ColID, Integer>();
	
	// maps numeric row IDs to row positions
	private HashMap<RowID, Integer> m_mapRowIDToPos = new HashMap<RowID, Integer>();
	
	/**
	 * Set to true whenever modifyCell records an entry in m_ModifiedCells.
	 */
	boolean m_bSendModifiedCells;
	
	// false while columns are moved programmatically
	boolean mFireMove = true;

	// The native grid table
	private Grid mTable;

	// modified cells, kept sorted by cell
	private TreeMap<Cell, CellData> m_ModifiedCells = new TreeMap<Cell, CellData>();
	/**
	 * Stays null until the first setAction call creates it.
	 */
	private HashMap<String, String> m_listAction;
	/**
	 * Every cell write shown here resets this to 0 just before internalSetCellData.
	 */
	int m_nColMergeStart;

	/**
	 * The grid's toolbar.
	 */
	private SapToolBar mToolBar;	
	
	/**
	 * Returns "Toolbar", "Cell(row,colId)" or an empty string when the point hits neither. The
	 * buffer is read after safeRunWait returns, so this relies on the runnable having finished by
	 * then.
	 */
	public String hitTest(int xScreen, int yScreen) {
		final StringBuffer sBuffer = new StringBuffer();
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				Point scrPoint = new Point(xScreen, yScreen);
				Point relGridPoint = new Point(scrPoint);
				SwingUtilities.convertPointFromScreen(relGridPoint, SapGrid.this);
				Rectangle tbRec = new Rectangle(mToolBar.getLocationOnScreen(), mToolBar
						.getSize());
				// The toolbar is tested first and in screen coordinates. The table test below uses
				// coordinates relative to this panel.
				if (tbRec.contains(scrPoint))
					sBuffer.append("Toolbar");
				else {
					if (mTable.getBounds().contains(relGridPoint)) {
						// rowAtPoint and columnAtPoint expect table coordinates, so the point is
						// converted from panel space first.
						SwingUtilities.convertPoint(SapGrid.this, relGridPoint, mTable);
						int row = mTable.rowAtPoint(relGridPoint);
						int col = mTable.columnAtPoint(relGridPoint);
						if (row >= 0 && col >= 0) {
							String colId = getColID(col);
							// row-1 turns the table row into a script row. Table row 3 in column
							// "C1" gives "Cell(2,C1)".
							sBuffer.append(String.format("%s%d,%s%s", "Cell(", row-1, colId, ")"));
						}
					}
				}
			}});
		if (isTraceOn()) {
			traceOutput(methodTrace("hitTest", xScreen, yScreen) + "=" + sBuffer.toString());
		}
		return sBuffer.toString();
	}

	public GuiCollectionI getColumnTitles(String columnId) {
		return getColTitles(columnId);
	}

	public String getDisplayedColumnTitle(String columnId) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				// Column titles live in the style of the header cell at row 0.
				result[0] = mTable.lookupStyleRowCol(0, checkColID(columnId)).getValue();
			}});
		return result[0];
	}

	public String getColumnTooltip(String columnId) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mTable.lookupStyleRowCol(0, checkColID(columnId)).getStringUserAttribute((byte)30);
			}});
		return result[0];
	}

	public void click(final int nRow, final String strColID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// nRow is a script row, so table row = nRow + 1.
				int row = nRow + 1;   // compensate for the hidden "title row"
				checkRowPos(row);
				int nCol = checkColID(strColID);
				int style = mTable.lookupStyleRowCol(row, nCol).getIntUserAttribute((byte)8);
				// A zero value in user attribute 8 rejects the click. The exception is raised
				// inside the runnable, not directly in click's caller.
				if (style == 0)
					throw new IllegalArgumentException("Illegal method call: click " + row + "," + strColID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireClickRowCol(getRowID(row), strColID, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
			}});
	}	

	public void clickCurrentCell() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// Passes the script-numbered row (getCurrentCellRowS) because click adds 1 itself.
				// The doubleClick and pressButton variants below pass getCurrentCellRow, since
				// their helpers take table rows.
				click(getCurrentCellRowS(), getCurrentCellColID());
			}});
	}

	public void doubleClick(int nRow, String strColID) {
		doubleClickCell(nRow + 1, strColID);	// compensate "title row"
	}
	
	public void doubleClickCurrentCell() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				doubleClickCell(getCurrentCellRow(), getCurrentCellColID());
			}});
	}

	public void pressButton(int nRow, String strColID) {
		buttonClickCell(nRow + 1, strColID);	// compensate "title row"
	}

	public void pressButtonCurrentCell() {
		buttonClickCell(getCurrentCellRow(), getCurrentCellColID());
	}

	public void pressColumnHeader(String columnId) {
		clickColHeader(columnId);
	}

	public void pressTotalRow(int row, String columnId) {
		totalClickCell(row + 1, columnId);	// compensate for the title row
	}

	public void pressTotalRowCurrentCell() {
		totalClickCell(getCurrentCellRow(), getCurrentCellColID());		
	}

	public void contextMenu() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				int curRow = mTable.getCurrentCellRow(), curCol = mTable.getCurrentCellCol();
				if (curRow < 0 || curCol < 0)
					return; // no current cell
				// The synthetic event sits at the top-left corner of the current cell. It has
				// clickCount 1 and popupTrigger true.
				Rectangle cellRect = mTable.getCellRect(curRow, curCol, true);
				MouseEvent me = new MouseEvent(mTable, 0, System.currentTimeMillis(), 0, cellRect.x, cellRect.y, 1, true);
				fireContextMenu(me);
			}});
	}

	public void pressToolBarButton(final String id) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("pressToolBarButton", id));
				}
				mToolBar.pressButton(id);
			}});
	}

	public void pressToolbarButton(String id) {
		pressToolBarButton(id);
	}

	public void moveCols(final int fromCol, final int toCol, final int destCol) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("moveCols", fromCol, toCol, destCol));
				}
				// The flag is cleared only around this call, so column moves made here are not
				// reported as user moves.
				mFireMove = false;	// no move events while the columns are moved here
				mTable.moveColumns(fromCol, toCol, destCol);
				mFireMove = true;
			}});
	}

	public void resetPressedToolBarMenuButton() {
		if (isTraceOn()) {
			traceOutput(methodTrace("resetPressedToolBarMenuButton"));
		}
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				mToolBar.resetPressedToolBarMenuButton();
			}});
	}

	public void changeColIDByPos(final int col, final String strNewColID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("changeColIDByPos", col, strNewColID));
				}
				// The new ID is stored in the header cell (row 0) of column col.
				mTable.setStyle(0, col, new GridCellStyle().setUserAttribute((byte)2, strNewColID));
			}});
	}

	public void changeColIDByColID(String strOldColID, String strNewColID) {
		if (isTraceOn()) {
			traceOutput(methodTrace("changeColIDByColID", strOldColID, strNewColID));
		}
		int col = getColPosFromID(strOldColID);
		changeColIDByPos(col, strNewColID);
	}

	public int getRowPosFromID(final String strRowID)
	{
		final int[] result = new int[] {0};
		Runnable r = new Runnable() {
			@Override
			public void run() {
				int nRows = mTable.getRowCount();
				// Starts at 1 to skip the title row. The last match wins, and 0 means no row has
				// that ID.
				for (int nRow = 1; nRow <= nRows; nRow++) {
					if (getRowID(nRow).equals(strRowID)) {
						result[0] = nRow;
					}
				}
			}
		};
		safeRunWait(r);
		if (isTraceOn()) {
			traceOutput(methodTrace("gerRowPosFromID", strRowID) + "=" + result[0]);
		}
		return result[0];
	}

	public int getColPosFromID(final String strColID)
	{
		final int[] result = new int[] {0};
		// Only the argument is trimmed; stored IDs are compared as getColID returns them.
		final String strId = strColID.trim();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				int nCols = mTable.getColumnCount();
				// Scans every column without stopping, so the last match wins. The result stays 0
				// when nothing matches.
				for (int nCol = 1; nCol <= nCols; nCol++) {
					if (getColID(nCol).equals(strId)) {
						result[0] = nCol;
					}
				}
			}
		};
		safeRunWait(r);
		if (isTraceOn()) 
			traceOutput(methodTrace("gerColPosFromID", strColID) + "=" + result[0]);
		return result[0];
	}

	public String getColIDFromPos(final int colPos) {
		final String[] result = new String[1];
		Runnable r = new Runnable() {
			@Override
			public void run() {
				result[0] = getColID(colPos);
			}};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("gerColIDFromPos", colPos) + "=" + result[0]);
		return result[0];
	}
	
	public void setSelectedCol(final int col) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setSelectedCol", col));
				mTable.setColumnSelectionInterval(col, col);
			}});
	}

	public void removeCols(final int from, final int to) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("removeCols", from, to));
				// Bounds may come in either order and are inclusive. removeCols(5,3) removes 3
				// columns starting at 3.
				mTable.removeColumns(Math.min(from, to), Math.abs(from-to) + 1);
			}});
	}

	public void setFocusToGrid() {
		if (isTraceOn()) 
			traceOutput(methodTrace("setFocusToGrid"));
		mTable.requestGridFocus();
	}
	
	public void addToolBarButton2(final String strFCode, final String strIcon, final String strQuickInfo,
			final int nButtonType, final boolean bEnabled, final String strText, final boolean bChecked) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("addToolBarButton2", strFCode, strIcon, strQuickInfo, 
							nButtonType, bEnabled, strText, bChecked));
				mToolBar.addButton(strFCode, strIcon, bEnabled, nButtonType, strText, strQuickInfo, bChecked);
			}});		
	}

	public void addToolBarButton(String strFCode, String strIcon,
			String strQuickInfo, int nButtonType, boolean bEnabled) {
		if (isTraceOn())
			traceOutput(methodTrace("addToolBarButton", strFCode, strIcon, strQuickInfo, nButtonType, bEnabled));
		addToolBarButton2(strFCode, strIcon, strQuickInfo, nButtonType, bEnabled, null, false);
	}

	public void setColWidth(final int nCol, final int nWidth) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setColWidth", nCol, nWidth));
				mTable.setColWidth(nCol, nWidth);
			}});
	}
	
	public void removeRows(final int nRowFrom, final int nRowTo) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("removeRows", nRowFrom, nRowTo));
				// Removing rows shifts positions, so both ID-to-position caches are dropped and
				// must be rebuilt.
				m_mapColIDToPos.clear();
				m_mapRowIDToPos.clear();
				// Inclusive range in either order. removeRows(2,4) removes 3 rows from row 2.
				mTable.removeRows(Math.min(nRowFrom, nRowTo), Math.abs(nRowTo - nRowFrom) + 1);
			}});
	}
	
	public void setColInfo(final int nCol, final String strID, final String strText,
			final int nWidth, final boolean bMerge, final int nStyle, final int nType,
			final String strTooltip, final int nColID, final int nLevel) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("setColInfo", nCol, strID, strText, nWidth, bMerge, nStyle, nType, strTooltip, nColID, nLevel));
				int type = nType;
				// Merging is passed on as bit 0x400 of the column type.
				if (bMerge)
					type |= 0x400;
				// -1 skips growing the table. Otherwise the column count is raised to nCol when it
				// is smaller.
				if (nCol != -1 && mTable.getColumnCount() < nCol)
					mTable.setColCount(nCol);
				String strEmpty = "";
				// Only the basic fields are set here. The extended text and numeric fields are
				// passed as empty strings and zeros.
				internalSetColInfo(nCol, strID, strText, nWidth, nStyle, type, strTooltip, nColID, nLevel,
						strEmpty, strEmpty, strEmpty, 0, 0, 0, 0, 0, 0, 0, 0, (char)0);
			}});
	}
	
	public void setCellData(final int nRow, final int nCol, final int nStyle, final int nStyle2, final String strText)
	{
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("setCellInfo", nRow, nCol, nStyle, nStyle2, strText));
				m_nColMergeStart = 0;
				// -1 skips resizing. Otherwise rows and columns grow to fit the target cell.
				if (nRow != -1 && mTable.getRowCount() < nRow)
					mTable.setRowCount(nRow);
				if (nCol != -1 && mTable.getColumnCount() < nCol)
					mTable.setColCount(nCol);
				internalSetCellData(nRow, nCol, nStyle, nStyle2, strText, null, 0, 0, 0, 0, 0, 0, 0);
				} });
	}
	
	public void setColHeaderStyle(final int style) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput(methodTrace("setColHeaderStyle", style));
				}
				// Undo is off only while the header style is replaced, so this change is not
				// recorded.
				mTable.setUndoEnabled(false);
				GridCellStyle oStyle = new GridCellStyle();
				getGridStyle(style, 0, oStyle, null, 0, 0);
				mTable.changeColHeaderStyle(oStyle);
				mTable.setUndoEnabled(true);
			}});
	}
	
	public void setAction(String strKey, String strText) {
		if (isTraceOn()) 
			traceOutput(methodTrace("setAction", strKey, strText));
		if (m_listAction == null) {
			m_listAction = new HashMap<String, String>();
		}
		// A repeated key replaces the earlier text.
		m_listAction.put(strKey, strText);
	}
	
	public void deleteAllActions() {
		if (isTraceOn()) 
			traceOutput(methodTrace("deleteAllActions"));
		m_listAction.clear();
	}

	@Override
	public boolean hasFocus() {
		// Reports focus of the native grid rather than of this panel.
		boolean result = mTable.hasGridFocus();
		if (isTraceOn())
			traceOutput(methodTrace("hasFocus") + "=" + result);
		return result;
	}

	public void pressToolbarContextButton(String id) {
		pressToolBarContextButton(id);
	}

	public void selectToolbarMenuItem(final String id) {
		// Queues the reset of the pressed menu button ahead of the selection below.
		resetPressedToolBarMenuButton();
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) 
					traceOutput(methodTrace("selectToolbarMenuItem", id));
				mToolBar.selectMenuItem(id);
			}});
	}

	public void pressEnter() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireEnter();
			}});
	}

	public void pressF1() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireF1();
			}});
	}

	public void pressF4() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireF4();
			}});
	}

	public void triggerModified() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				triggerModified();
			} });
	}

	public void currentCellMoved() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireDelayedMovedCurrentCell();
			}});
	}

	public void selectionChanged() {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				fireDelayedChangedSelection();
			}});
	}

	public void modified() {	
		// nothing to do here
	}
	
	public boolean getCellEnabled(final int nRow, final String strColID) {
		final boolean[] result = new boolean[1];
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// nRow is used as a table row here, with no title-row adjustment.
				result[0] = mTable.lookupStyleRowCol(nRow, getColPosFromID(strColID)).isEnabled();
			}
		};
		safeRunWait(r);
		if (isTraceOn()) 
			traceOutput(methodTrace("getCellEnabled", nRow, strColID) + "=" + result[0]);
		return result[0];
	}

	public void modifyCellS(int nRow, String strColID, String strNewValue) {
		// Script row to table row.
		modifyCell(nRow + 1, strColID, strNewValue);	// compensate extra row
	}

	public void modifyCell(final int nRow, final String strColID, final String strNewValue)
	{
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn()) {
					traceOutput("SapGrid[" + mID + "].modifyCell(" + nRow + "," + strColID + "," + strNewValue + ")");
				}
				int nStyle = 0;
				int nCol = getColPosFromID(strColID);
				GridCellStyle style = new GridCellStyle();
				mTable.composeStyleRowCol(nRow, nCol, style);
				// Read-only cells refuse edits with an Error.
				if (style.isReadOnly())
					throw new Error("invalid arguments");
				// For control type 18, a value starting with 'X' sets 0x40000 and a null or empty
				// value sets 0x20000. Any other value leaves nStyle at 0.
				if (style.getControl() == 18) {
					if (strNewValue != null && strNewValue.length() != 0) {
						if (strNewValue.charAt(0) == 'X')
							nStyle |= 0x40000;
					} 
					else
						nStyle |= 0x20000;
				}			
				m_nColMergeStart = 0;				
				internalSetCellData(nRow, nCol, nStyle, 0, strNewValue, null, 0, 0, 0, 0, 0, 0, 0);
				// The data table receives the trimmed value, while the cell display and the
				// modified-cell entry keep the untrimmed one.
				modifyCellInDataTable(nRow, nCol, strNewValue.trim());
				Cell oCell = new Cell(getRowIDNumericFromPos(nRow), getColIDNumericFromPos(nCol));
				// Keyed by numeric row and column IDs, so editing the same cell again replaces the
				// earlier entry.
				m_ModifiedCells.put(oCell, new CellData(strNewValue, nStyle, 0, 0, 0));
				m_bSendModifiedCells = true;
				fireModifyCell(nRow, strColID, strNewValue);			
			}});
	}
}
