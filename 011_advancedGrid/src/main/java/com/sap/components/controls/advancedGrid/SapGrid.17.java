package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import javax.swing.JPanel;

public class SapGrid extends JPanel implements DPDataAsyncListener,
		GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener,
		GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI,
		ActionListener, AdjustmentListener, GridCellListener,
		GridColumnListener, GridStyleFilter, GuiDumpStateI {

	private static int VERSION = 2;

	enum EnSingleClickAction {
		SingleClickActionNone, SingleClickActionClick, SingleClickActionURL, SingleClickActionTotalClick
	}

	boolean m_bFireInsertDelete = true;
	boolean m_bFireMove = true;
	boolean m_bRowsMoved;

	private Grid mTable;

	private SapToolBar mToolBar;

	public void copyRows(final String strRows) {
		Runnable r = new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("copyRows", strRows));

				List<Integer> ranges = collToList(strRows);
				// Held false while the batch of row edits runs and set back to true once it
				// completes.
				m_bFireInsertDelete = false;
				int nCount = 0;
				if (ranges != null) {
					// Walks the start/end pairs from last to first, so rows inserted for a later
					// range never shift the positions of ranges not yet handled.
					for (int i = ranges.size() - 2; i >= 0; i -= 2) {
						// Caller rows are 0-based; adding one gives the grid position.
						int row1 = ranges.get(i) + 1;
						int row2 = ranges.get(i + 1) + 1;
						checkRowPos(row1);
						checkRowPos(row2);
						nCount = row2 - row1 + 1;
						insertGridRow(row1, nCount, false);
						// After inserting nCount rows at row1, the original rows sit nCount lower.
						// For "2-3": row1=3, row2=4, nCount=2, two rows go in at 3, the originals
						// move to 5..6 and are copied back into 3..4.
						copyGridRowValues(row2 + 1, row2 + nCount, row1);
					}
					m_bFireInsertDelete = true;
					killEventTimers();
					return;
				}
				throw new IllegalArgumentException("Illegal arguments: deleteRows "
						+ strRows);
			}
		};
		safeRunLater(r);
	}

	public void modifyCheckBox(int row, String colId, boolean checked) {
		// Writes "X" for checked and an empty string for unchecked, the same values
		// getCellCheckBoxChecked reads back.
		modifyCell(row + 1, colId, checked ? "X" : "");
	}

	public void insertRows(final String rowSet) {
		safeRunLater(new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("insertRows", rowSet));

				m_bFireInsertDelete = false;
				List<Integer> list = collToList(rowSet);
				int nRowsInserted = 0;
				int nCount = 0;
				int nStartRow = 0;
				int nEndRow = 0;
				for (int i = 0; i < list.size(); i += 2) {
					nStartRow = list.get(i) + 1;
					nEndRow = list.get(i + 1) + 1;
					nCount = nEndRow - nStartRow + 1;
					// A start of rowCount+1 is accepted so rows can be appended. The check reads
					// the live row count, which already includes earlier inserts.
					if (nCount < 1 || nStartRow < 1
							|| nStartRow > mTable.getRowCount() + 1)
						throw new IllegalArgumentException(methodTrace(
								"nsertRows", rowSet));
					// Ranges refer to the grid before any insertion, so each start is shifted by
					// the rows already added. For "1,3-4": one row goes in at 2, then two rows at
					// 4+1=5.
					insertGridRow(nStartRow + nRowsInserted, nCount, false);
					nRowsInserted += nCount;
				}
				killEventTimers();
				m_bFireInsertDelete = true;
			}
		});
	}

	public void deleteRows(final String rowSet) {
		Runnable r = new Runnable() {
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("deleteRows", rowSet));

				m_bFireInsertDelete = false;
				List<Integer> ranges = collToList(rowSet);
				if (ranges != null) {
					// Removes ranges from last to first so each removal leaves the positions of
					// the earlier ranges unchanged.
					for (int i = ranges.size() - 2; i >= 0; i -= 2) {
						try {

							int row1 = ranges.get(i) + 1;
							int row2 = ranges.get(i + 1) + 1;
							checkRowPos(row1);
							checkRowPos(row2);
							removeGridRow(row1, row2, false);
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					killEventTimers();
					m_bFireInsertDelete = true;
					return;
				}
				throw new IllegalArgumentException("Illegal arguments: deleteRows "
						+ rowSet);
			}
		};
		safeRunLater(r);
	}

	public int getToolBarButtonCount() {
		// The runnable can only write into a final holder, so a one-element array carries the
		// result back out of safeRunWait.
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonCount();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonCount") + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonId(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonId(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonId", pos) + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonIcon(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonIcon(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonIcon", pos) + "="
					+ result[0]);
		return result[0];
	}

	public int getToolBarButtonType(final int pos) {
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = getToolbarButtonTypeAsInt(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonType", pos) + "="
					+ result[0]);
		return result[0];
	}

	public boolean getToolBarButtonEnabled(final int pos) {
		final boolean[] result = new boolean[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonEnabled(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonEnabled", pos)
					+ "=" + result[0]);
		return result[0];
	}

	public boolean getToolBarButtonChecked(final int pos) {
		final boolean[] result = new boolean[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonChecked(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonChecked", pos) + "="
					+ result[0]);
		return result[0];
	}

	public String getToolBarButtonQuickInfo(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonTooltip(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarQuickInfo", pos) + "="
					+ result[0]);
		return result[0];
	}

	private int getToolbarButtonTypeAsInt(int pos) {
		// Any type name not listed maps to -1.
		int retVal = -1;
		final String type = mToolBar.getButtonType(pos);
		if ("Button".equals(type))
			retVal = 0;
		else if ("ButtonAndMenu".equals(type))
			retVal = 1;
		else if ("Menu".equals(type))
			retVal = 2;
		else if ("Separator".equals(type))
			retVal = 3;
		else if ("Group".equals(type))
			retVal = 4;
		else if ("CheckBox".equals(type))
			retVal = 5;
		return retVal;
	}

	public String getToolBarButtonText(final int pos) {
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonText(pos);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarButtonText", pos) + "="
					+ result[0]);
		return result[0];
	}

	public int getToolBarFocusButton() {
		final int[] result = new int[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getFocusedButton();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getToolBarFocusButton") + "="
					+ result[0]);
		return result[0];
	}

	// Parses "a,b-c,..." into a flat list of start/end pairs; a single row gives a pair of equal values.
	List<Integer> collToList(String rangeString) {
		if (rangeString == null || "".equals(rangeString))
			return new ArrayList<Integer>(0);
		ArrayList<Integer> ranges = new ArrayList<Integer>();
		StringTokenizer st = new StringTokenizer(rangeString, ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			int dash = token.indexOf('-');
			// Requires the dash after the first character, so a token with a leading '-' is read
			// as one number, not a range. A non-numeric token throws NumberFormatException.
			if (dash > 0) {
				ranges.add(Integer.valueOf(token.substring(0, dash)));
				ranges.add(Integer.valueOf(token.substring(dash + 1)));
			} else {
				// A single row becomes a pair with equal start and end, e.g. "1-3,7" gives
				// [1,3,7,7].
				int row = Integer.valueOf(token);
				ranges.add(row);
				ranges.add(row);
			}
		}
		return ranges;
	}

	public void moveRows(final int fromRow, final int toRow, final int destRow) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("moveRows", fromRow, toRow,
							destRow));
				// Cleared only around the grid move and set back straight after it; m_bRowsMoved
				// records that a move happened.
				m_bFireMove = false;
				mTable.moveRows(fromRow, toRow, destRow);
				m_bFireMove = true;
				m_bRowsMoved = true;
			}
		});
	}

	public void moveRowsS(int fromRow, int toRow, int destRow) {
		int rowCount = mTable.getRowCount();
		// Checks 0-based rows. The destination must leave room for the whole block: with 10 rows,
		// moving 2..4 allows a destination of at most 7, so the block ends at row 9.
		if (fromRow < 0 || fromRow >= rowCount || toRow < 0
				|| toRow >= rowCount || destRow < 0
				|| destRow >= rowCount - (toRow - fromRow))
			throw new IllegalArgumentException(String.format(
					"moveRows(%d,%d,%d): Invalid arguments", fromRow, toRow,
					destRow));
		// Converts to grid positions, which are one higher than the caller's rows.
		moveRows(fromRow + 1, toRow + 1, destRow + 1);
	}

	public void duplicateRows(final String rowSet) {
		// Duplicating is done entirely by copyRows.
		copyRows(rowSet);
	}

	public void setColumnWidth(String colId, int width) {
		// A position of 0 means the column id is unknown.
		if (getColPosFromID(colId) == 0)
			throw new IllegalArgumentException("Illegal arguments: Column "
					+ colId + ", Width " + width);
		setColWidthID(colId, width);
	}

	public String getToolbarButtonId(int index) {
		// Alias with the other capitalisation; it shares the traced implementation.
		return getToolBarButtonId(index);
	}

	public String getToolbarButtonIcon(int index) {
		return getToolBarButtonIcon(index);
	}

	public String getToolbarButtonType(final int index) {
		// Unlike getToolBarButtonType, this returns the raw type name and writes no trace.
		final String[] result = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mToolBar.getButtonType(index);
			}
		});
		return result[0];
	}

	public boolean getToolbarButtonEnabled(int index) {
		return getToolBarButtonEnabled(index);
	}

	public String getToolbarButtonText(int index) {
		return getToolBarButtonText(index);
	}

	public boolean getToolbarButtonChecked(int index) {
		return false;
	}

	public String getToolbarButtonTooltip(int index) {
		return getToolBarButtonQuickInfo(index);
	}

	public String getCellValue(final int row, final String columnId) {
		// Row -1 is allowed and maps to grid position 0. A column position of 0 means the id is
		// unknown.
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);
		return getCellText(row + 1, getColPosFromID(columnId));
	}

	public int getToolbarFocusButton() {
		return getToolBarFocusButton();
	}

	public boolean getCellCheckBoxChecked(final int row, final String columnId) {
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);

		// getCellType takes a grid position, hence the +1 here.
		String cellType = getCellType(row + 1, columnId);
		if (!"CheckBox".equals(cellType))
			throw new IllegalArgumentException("Cell is not a heckbox");

		String cellText = getCellText(row + 1, getColPosFromID(columnId));

		// A cell counts as checked only when its text is exactly "X", the value modifyCheckBox
		// writes.
		return ("X".equals(cellText));
	}

	public boolean getCellChangeable(final int row, final String columnId) {
		if (row < -1
				|| row >= getRowCount()
				|| columnId == null
				|| columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
			throw new IllegalArgumentException("Invalid arguments: " + row
					+ "," + columnId);
		return getCellEnabled(row + 1, columnId);
	}

	public String getCellType(final int row, final String columnId) {
		if (isTraceOn())
			traceOutput(methodTrace("getCellType", row, columnId));
		// Any control code not matched in the switch reports "Normal".
		final String[] strResult = new String[] { "Normal" };
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				// Map the grid's control type code to its scripting name.
				int ctrl = mTable.lookupStyleRowCol(row, getColPosFromID(columnId))
						.getControl();
				switch (ctrl) {
				case 18:
					strResult[0] = "CheckBox";
					break;
				case 33:
					strResult[0] = "RadioButton";
					break;
				case 40:
					strResult[0] = "Button";
					break;
				case 42:
					strResult[0] = "ValueList";
					break;
				default:
					break;
				}
			}
		});

		return strResult[0];
	}

	public String getCellTooltip(final int row, final String columnId) {
		final String[] strResult = new String[1];
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				strResult[0] = mTable.lookupStyleRowCol(row, getColPosFromID(columnId))
						.getStringUserAttribute((byte) 52);
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("getCellTooltip", row, columnId)
					+ "=" + strResult[0]);
		return strResult[0];
	}

	public boolean isCellSymbol(final int row, final String columnId) {
		final boolean[] result = new boolean[] { false };
		safeRunWait(new Runnable() {
			@Override
			public void run() {
				result[0] = mTable.lookupStyleRowCol(row,
						getColPosFromID(columnId)).isFontSymbol();
			}
		});
		if (isTraceOn())
			traceOutput(methodTrace("isCellSymbol", row, columnId) + "="
					+ result[0]);
		return result[0];
	}

	public boolean isCellSymbolS(int row, String colID) {
		// Takes a 0-based row and passes the grid position to isCellSymbol.
		return isCellSymbol(row + 1, colID);
	}

	public boolean isCellTotalExpander(int row, String colID) {
		final boolean[] result = new boolean[1];
		final int rowPos = row;
		final String colIDFinal = colID;
		Runnable r = new Runnable() {
			public void run() {
				checkRowPos(rowPos);
				int nCol = checkColID(colIDFinal);
				result[0] = (executeSingleClick(null, rowPos, nCol, true) == EnSingleClickAction.SingleClickActionTotalClick);
			}
		};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("isCellTotalExpander", row, colID)
					+ "=" + result[0]);
		return result[0];
	}

	public boolean isCellTotalExpanderS(int row, String colID) {
		// Takes a 0-based row and passes the grid position on.
		return this.isCellTotalExpander(row + 1, colID);
	}

	public boolean isColumnFiltered(String colID) {
		return (getColStyle(colID) & 4) > 0;
	}

	public boolean isColumnKey(String colID) {
		return (getColStyle(colID) & 0x80) > 0;
	}

	public boolean isTotalRowExpanded(int row) {
		final boolean[] result = new boolean[1];
		final int rowFinal = row;
		Runnable r = new Runnable() {
			public void run() {
				result[0] = getTotalLineInfo(getRowIDFromPos(rowFinal)).bExpanded;
			}
		};
		safeRunWait(r);
		if (isTraceOn())
			traceOutput(methodTrace("isTotalRowExpanded", row) + "="
					+ result[0]);
		return result[0];
	}

	public boolean isTotalRowExpandedS(int row) {
		// Only rows with a total level of 1 or more can be asked about expansion.
		if (this.getRowTotalLevel(row + 1) < 1)
			throw new IllegalArgumentException("Illegal row argument");
		return this.isTotalRowExpanded(row + 1);
	}

	public void totalClickCell(final int row, final String colID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("totalClickCell", row, colID));
				checkRowPos(row);
				int col = checkColID(colID);
				// Fires only when the cell resolves to a total click, the same test
				// isCellTotalExpander reports.
				if (executeSingleClick(null, row, col, true) != EnSingleClickAction.SingleClickActionTotalClick)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + colID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireTotalClickRowCol(getRowID(row), colID, row, col, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void pressToolBarContextButton(final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("pressToolBarContextButton",
							strID));
				mToolBar.pressContextButton(strID);
			}
		});
	}

	public int getVersion() {
		if (isTraceOn())
			traceOutput(this.methodTrace("getVersion") + "=" + VERSION);
		return VERSION;
	}

	public void clickColHeader(final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("clickColHeader", strID));
				int col = getColPosFromID(strID);
				fireClickColHeader(getColID(col), getColIDNumericFromPos(col).m_nColID);
			}
		});
	}

	public void buttonClickCell(final int row, final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("buttonClickCell", row, strID));
				checkRowPos(row);
				int col = checkColID(strID);
				// Requires the same control code that getCellType reports as "Button".
				if (mTable.lookupStyleRowCol(row, col)
						.getControl() != 40)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + strID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireButtonClickRowCol(getRowID(row), strID, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void clickCell(final int row, final String strID) {
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				if (isTraceOn())
					traceOutput(methodTrace("clickCell", row, strID));
				checkRowPos(row);
				int col = checkColID(strID);
				// Refuses the click when that style attribute is 0.
				if (mTable.lookupStyleRowCol(row, col)
						.getIntUserAttribute((byte) 8) == 0)
					throw new IllegalArgumentException("Invalid arguments: "
							+ row + "," + strID);
				RowID oRowID = getRowIDNumericFromPos(row);
				fireClickRowCol(getRowID(row), strID, oRowID.m_nRowID,
						getColIDNumericFromPos(col).m_nColID,
						oRowID.m_nRowIDSub);
			}
		});
	}

	public void selectAll() {
		if (isTraceOn())
			traceOutput(methodTrace("selectAll"));
		safeRunLater(new Runnable() {
			@Override
			public void run() {
				// Clears first so that selecting everything starts from an empty selection.
				mTable.clearSelection();
				mTable.selectAllRowsColumns();
			}
		});
	}
}
