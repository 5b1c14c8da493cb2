package com.sap.components.controls.advancedGrid;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.RowColumnTableLineRange;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.HashMap;
import java.util.Hashtable;
import javax.swing.ComboBoxModel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI,
	GuiCtxMenuServiceI, SapToolBarListener, GuiScriptServiceUserI,
	SapContextMenuListener, GuiGenericPropertiesI, ActionListener,
	AdjustmentListener, GridCellListener, GridColumnListener, GridStyleFilter,
	GuiDumpStateI
{

	/**
	 * Each instance takes the next value of the shared counter, which tells grids apart in the
	 * trace output.
	 */
	private int mID = ++mIDUnique;

	private HashMap<Integer, String> m_ColorInfos = new HashMap<Integer, String>();

	boolean m_bSendSelectedRows;
	boolean m_bButtonsInGrid;

	private DPDataI m_pSelectedRows2;
	private Hashtable<Integer, ComboBoxModel> mDropDownItems = null;

	private Grid mTable;
	private SapToolBar mToolBar;

	public String getLastStaticButtonId()
	{
		// A one-element array lets the anonymous Runnable hand its value back. It is read only
		// after safeRunWait returns.
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mToolBar.getLastStaticButtonPressed();
			}
		};
		safeRunWait(r);
                
                if (isTraceOn()){
                    traceOutput(methodTrace("getLastStaticButtonId")+"="+result[0]);
                }
		return result[0];
	}

	public String getColTooltip(final String colID)
	{
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mTable.lookupStyleRowCol(0, checkColID(colID))
						.getStringUserAttribute((byte) 30);
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getColTooltip", colID) + "=" + result[0]);
		}
		return result[0];
	}

	public String getDisplayedColTitle(final String colID)
	{
		final String[] result = new String[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				result[0] = mTable.lookupStyleRowCol(0, checkColID(colID)).getValue();
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getDisplayedColTitle", colID) + "=" + result[0]);
		}
		return result[0];
	}

	public void refresh()
	{
		mTable.revalidate();
	}

	public int getVisibleRowCount()
	{
		final int[] result = new int[1];
		Runnable r = new Runnable()
		{
			public void run()
			{
				Rectangle rect = mTable.getGridRect();
				// The float division keeps the fraction so ceil counts a partly visible last row.
				// For example, height 100 and row height 18 give ceil(5.56) = 6, and with only 4
				// rows the result is 4.
				result[0] = Math.min(mTable.getRowCount(),
						(int) Math.ceil((float) rect.height / mTable.getRowHeight()));
			}
		};
		safeRunWait(r);
		if (isTraceOn())
		{
			traceOutput(methodTrace("getVisibleRowCount") + "=" + result[0]);
		}
		return result[0];
	}

	public void selectCol(final String colID)
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("selectCol", colID));
		}
		safeRunLater(new Runnable()
		{
			public void run()
			{
				int col = checkColID(colID);
				mTable.addColumnSelectionInterval(col, col);
				killEventTimers();
			}
		});
	}

	public void selectColumn(String colID)
	{
		selectCol(colID);
	}

	public String getCellTooltipS(int row, String strColId)
	{
		// The S variants take a zero-based row and pass it on one-based, so row -1 reaches row 0,
		// where the column header styles are looked up.
		return getCellTooltip(row + 1, strColId);
	}

	/**
	 * Method getCellTypeS.
	 *
	 * @param row
	 *            int
	 * @param columnId
	 *            String
	 * @return String
	 */
	public String getCellTypeS(int row, String columnId)
	{
		// Row -1 is accepted and addresses the header row. A column position of 0 is treated as an
		// unknown column id.
		if (row < -1 || row >= getRowCount() || columnId == null || columnId.length() == 0
				|| getColPosFromID(columnId) == 0)
		{
			throw new IllegalArgumentException("Invalid arguments: " + row + "," + columnId);
		}
		return getCellType(row + 1, columnId);
	}

	/**
	 * Method getCellStateS.
	 *
	 * @param row
	 *            int
	 * @param columnId
	 *            String
	 * @return String
	 */
	public String getCellStateS(int row, String columnId)
	{
		return getCellState(row + 1, columnId);
	}

	/**
	 * Method setSelectedRowsType2.
	 *
	 * @param inDPDataI
	 *            DPDataI
	 */
	public void setSelectedRowsType2(DPDataI inDPDataI) {
		if (isTraceOn()) {
			traceOutput(methodTrace("setSelectedRowsType2") + " DP Handle: "
					+ inDPDataI.getHandle());
		}
		m_pSelectedRows2 = inDPDataI;
	}

	/**
	 * Method setSelectedRows2.
	 *
	 * @param inDPDataI
	 *            DPDataI
	 */
	public void setSelectedRows2(final DPDataI inDPDataI)
	{
		safeRunWait(new Runnable()
		{
			public void run()
			{
				// A null provider leaves both the stored provider and the selection unchanged.
				if (inDPDataI == null)
				{
					return;
				}

				m_pSelectedRows2 = inDPDataI;
				if (isTraceOn())
				{
					traceOutput(methodTrace("setSelectedRows2") + " DP Handle: "
							+ inDPDataI.getHandle());
				}
				GuiRowSet rowSet;
				try
				{
					rowSet = m_pSelectedRows2.getDataAsRowSet();
				}
				catch (GuiDataProviderException e)
				{
					e.printStackTrace();
					// A provider error returns before clearSelection, so the old selection stays.
					return;
				}
				int nLineCount = rowSet.getRowCount();
				RowColumnTableLineRange pRowColumnTableLineRange = new RowColumnTableLineRange();
				clearSelection();
				// An empty row set still clears the selection, but m_bSendSelectedRows stays as it
				// was.
				if (nLineCount <= 0)
				{
                    return;
				}
				int nRowFirst = 0;
				for (int lineIndex = 1; lineIndex <= nLineCount; lineIndex++)
				{
					if (getDPLine(lineIndex, rowSet, pRowColumnTableLineRange))
					{
						// Zero means no range has been read yet. The start of the first range
						// becomes the current cell, in column 1.
						if (nRowFirst == 0)
						{
							nRowFirst = pRowColumnTableLineRange.m_nRowColFrom;
						}
						// An end of 0 marks a single-row range.
						if (pRowColumnTableLineRange.m_nRowColTo == 0)
						{
							pRowColumnTableLineRange.m_nRowColTo = pRowColumnTableLineRange.m_nRowColFrom;
						}
						mTable.addRowSelectionInterval(pRowColumnTableLineRange.m_nRowColFrom,
								pRowColumnTableLineRange.m_nRowColTo);
					}
				}
				if (nRowFirst != 0)
				{
					mTable.setCurrentCell(nRowFirst, 1);

				}
				m_bSendSelectedRows = true;
				killEventTimers();
			}
		});
	}

    /**
	 * Method getSelectedRows2.
	 *
	 * @return DPDataI
	 */
	public DPDataI getSelectedRows2()
	{
		if (isTraceOn())
		{
			traceOutput("SapGrid[" + mID + "].getSelectedRows2()");
		}
		// Returns null until a provider has been stored through setSelectedRowsType2 or
		// setSelectedRows2.
		if (m_pSelectedRows2 == null)
		{
			return null;
		}
		safeRunWait(new Runnable()
		{
			public void run()
			{
				try
				{
					GuiRowSet rowSet = m_pSelectedRows2.getDataAsRowSet();
					// The same provider is emptied and refilled from the current selection, so the
					// caller gets the object it set, not a copy.
					rowSet.clear();
					RowColumnTableLineRange oRowColumnTableLineRange = new RowColumnTableLineRange();
					int[] selectedRows = mTable.getSelectedRows();
					int length = selectedRows.length;
					int nStart = 0;
					int nCount = 0;
					// Each pass writes one line covering nCount rows that start at
					// selectedRows[i], then skips those nCount entries. For example, if the
					// selection is {2,3,4,7} and the first block size is 3, the lines are 2..4 and
					// then 7..7.
					for (int i = 0; i < length; i += nCount)
					{
						nStart = selectedRows[i];
						nCount = getSelectionBlockSize(i, selectedRows);
						oRowColumnTableLineRange.m_nRowColFrom = nStart;
						oRowColumnTableLineRange.m_nRowColTo = oRowColumnTableLineRange.m_nRowColFrom
								+ nCount - 1;
						appendDPLine(rowSet, oRowColumnTableLineRange);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		return m_pSelectedRows2;
	}

	/**
	 * Method setCurrentCellRowPosColID.
	 *
	 * @param inRow
	 *            int
	 * @param strColID
	 *            String
	 */
	public void setCurrentCellRowPosColID(final int inRow, final String strColID)
	{

		safeRunLater(new Runnable()
		{
			public void run()
			{
				if (isTraceOn())
				{
					traceOutput(methodTrace("setCurrentCellRowPosColID", inRow, strColID));
				}
				int nCol = getColPosFromID(strColID);
				// A negative row or column leaves the current cell as it is, but the event timers
				// are still killed.
				if (!(inRow < 0 || nCol < 0))
				{
					mTable.setCurrentCell(inRow, nCol);
				}
				killEventTimers();
			}
		});

	}
	
	/**
	 * Method setColorInfo.
	 *
	 * @param color
	 *            int
	 * @param info
	 *            String
	 */
	public void setColorInfo(int color, String info)
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("setColorInfo", color, info));
		}
		// A second call with the same colour replaces the earlier info.
		m_ColorInfos.put(color, info);
	}

	/**
	 * Method clearColorInfo.
	 */
	public void clearColorInfo()
	{
		if (isTraceOn())
		{
			traceOutput(methodTrace("clearColorInfo"));
		}
		m_ColorInfos.clear();
	}

	/**
	 * getGridStyle Set cell style from nStyle and nStyleExtra
	 *
	 * @param nStyle
	 *            int
	 * @param nStyleExtra
	 *            int
	 * @param style	GridCellStyle
	 * @param cellText
	 *            String
	 * @param handleURL
	 *            int
	 * @param dropDown
	 *            int
	 */
	void getGridStyle(int nStyle, int nStyleExtra, GridCellStyle style, String cellText, int handleURL, int dropDown)
	{
		// A null text leaves the cell value untouched.
		if (cellText != null)
		{
			setStyleValue(style, cellText);
		}
		// the lowest five bits select the colour scheme of the cell
		switch (nStyle & 0x1f)
		{
			case 1 :
				style.setTextColor(SapGridStyles.getColor((byte) 0));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 1));
				style.setUserAttribute((byte) 41, 1);
				break;
			case 2 :
				style.setTextColor(SapGridStyles.getColor((byte) 2));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 3));
				style.setUserAttribute((byte) 41, 2);
				break;
			case 3 :
				style.setTextColor(SapGridStyles.getColor((byte) 4));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 5));
				style.setUserAttribute((byte) 41, 3);
				break;
			case 4 :
				style.setTextColor(SapGridStyles.getColor((byte) 6));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 7));
				style.setUserAttribute((byte) 41, 4);
				break;
			case 5 :
				style.setTextColor(SapGridStyles.getColor((byte) 8));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 9));
				style.setUserAttribute((byte) 41, 5);
				break;
			case 6 :
				style.setTextColor(SapGridStyles.getColor((byte) 10));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 11));
				style.setUserAttribute((byte) 41, 6);
				break;
			case 7 :
				style.setTextColor(SapGridStyles.getColor((byte) 12));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 13));
				style.setUserAttribute((byte) 41, 7);
				break;
			case 8 :
				style.setTextColor(SapGridStyles.getColor((byte) 14));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 15));
				style.setUserAttribute((byte) 41, 8);
				break;
			case 9 :
				style.setTextColor(SapGridStyles.getColor((byte) 0));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 17));
				style.setUserAttribute((byte) 41, 9);
				break;
			case 10 :
				style.setTextColor(SapGridStyles.getColor((byte) 18));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 19));
				style.setUserAttribute((byte) 41, 10);
				break;
			case 11 :
				style.setTextColor(SapGridStyles.getColor((byte) 20));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 21));
				style.setUserAttribute((byte) 41, 11);
				break;
			case 12 :
				style.setTextColor(SapGridStyles.getColor((byte) 22));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 23));
				style.setUserAttribute((byte) 41, 12);
				break;
			case 13 :
				style.setTextColor(SapGridStyles.getColor((byte) 24));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 25));
				style.setUserAttribute((byte) 41, 13);
				break;
			case 14 :
				style.setTextColor(SapGridStyles.getColor((byte) 26));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 27));
				style.setUserAttribute((byte) 41, 14);
				break;
			case 15 :
				style.setTextColor(SapGridStyles.getColor((byte) 28));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 29));
				style.setUserAttribute((byte) 41, 15);
				break;
			case 16 :
				style.setTextColor(SapGridStyles.getColor((byte) 30));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 31));
				style.setUserAttribute((byte) 41, 16);
				break;
			case 17 :
				style.setTextColor(SapGridStyles.getColor((byte) 34));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 35));
				style.setUserAttribute((byte) 41, 17);
				break;
			case 18 :
				style.setTextColor(SapGridStyles.getColor((byte) 34));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 35));
				style.setUserAttribute((byte) 41, 18);
				break;
			case 19 :
				style.setTextColor(SapGridStyles.getColor((byte) 36));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 37));
				style.setUserAttribute((byte) 41, 19);
				break;
			case 20 :
				style.setTextColor(SapGridStyles.getColor((byte) 38));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 39));
				style.setUserAttribute((byte) 41, 20);
				break;
			case 21 :
				style.setTextColor(SapGridStyles.getColor((byte) 40));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 41));
				style.setUserAttribute((byte) 41, 21);
				break;
			case 22 :
				style.setTextColor(SapGridStyles.getColor((byte) 42));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 43));
				style.setUserAttribute((byte) 41, 22);
				break;
			case 23 :
				style.setTextColor(SapGridStyles.getColor((byte) 44));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 45));
				style.setUserAttribute((byte) 41, 23);
				break;
			case 24 :
				style.setTextColor(SapGridStyles.getColor((byte) 46));
				style.setBackgroundColor(SapGridStyles.getColor((byte) 47));
				style.setUserAttribute((byte) 41, 24);
				break;
		}
		// Most flags come in pairs: the first bit sets a property and the second clears it. When
		// both are present the first wins, and when neither is present the style keeps its
		// previous value.
		if ((nStyle & 0x200000) != 0)
		{
			style.setUserAttribute((byte) 8, 1);
			style.setFontUnderlined(true);
			style.setReadOnly(true);
		}
		else if ((nStyle & 0x400000) != 0)
		{
			style.setUserAttribute((byte) 8, 0);
			style.setFontUnderlined(true);
		}
		if ((nStyle & 0x20) != 0)
		{
			style.setFontBold(true);
		}
		else if ((nStyle & 0x40) != 0)
		{
			style.setFontBold(false);
		}
		if ((nStyle & 0x80) != 0)
		{
			style.setFontItalic(true);
		}
		else if ((nStyle & 0x100) != 0)
		{
			style.setFontItalic(false);
		}
		// This runs after the link bits, so bit 0x400 removes the underline that 0x200000 or
		// 0x400000 added.
		if ((nStyle & 0x200) != 0)
		{
			style.setFontUnderlined(true);
		}
		else if ((nStyle & 0x400) != 0)
		{
			style.setFontUnderlined(false);
		}
		// Bits 11 to 14 hold one alignment code, in steps of 0x800. Code 0 and codes above 0x4800
		// leave the alignment unchanged.
		switch (nStyle & 0x7800)
		{
			case 0x800 :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case 0x1000 :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 0x1800 :
				style.setVerticalAlignment(SwingConstants.TOP);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case 0x2000 :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case 0x2800 :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 0x3000 :
				style.setVerticalAlignment(SwingConstants.CENTER);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case 0x3800 :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case 0x4000 :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 0x4800 :
				style.setVerticalAlignment(SwingConstants.BOTTOM);
				style.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		if ((nStyle & 0x8000) > 0)
			style.setFontSymbol(true);
		else if ((nStyle & 0x10000) > 0)
			style.setFontSymbol(false);
		// This is a two-bit field. 0x20000 and 0x40000 give control 18 with value 0 or 1, centred,
		// and 0x60000 gives control 10 with an empty value.
		switch (nStyle & 0x60000)
		{
			case 0x20000 :
				style.setControl((byte) 18);
				style.setValue(0);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 0x40000 :
				style.setControl((byte) 18);
				style.setValue(1);
				style.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 0x60000 :
				style.setControl((byte) 10);
				style.setValue("");
		}
		// This runs after the previous switch, so any control set here replaces that one. Both
		// control-33 cases also drop the underline.
		switch (nStyle & 0x1800000)
		{
			case 0x800000 :
				style.setControl((byte) 33);
				style.setValue(-1);
                                style.setFontUnderlined(false);
				break;
			case 0x1000000 :
				style.setControl((byte) 33);
				style.setValue(0);
                                style.setFontUnderlined(false);
				break;
			case 0x1800000 :
				style.setControl((byte) 10);
		}
		// Enabling clears read-only unless bit 0x200000 is set, so the read-only set with that bit
		// earlier survives.
		if ((nStyle & 0x80000) != 0)
		{
			style.setEnabled(true);
			if ((nStyle & 0x200000) == 0)
				style.setReadOnly(false);
		}
		else if ((nStyle & 0x100000) != 0)
		{
			style.setEnabled(false);
			style.setReadOnly(true);
		}
		if ((nStyle & 0x2000000) != 0)
			style.setUserAttribute((byte) 37, 1);
		else if ((nStyle & 0x4000000) != 0)
			style.setUserAttribute((byte) 37, 0);
		// m_bButtonsInGrid is only ever set here, never reset.
		if ((nStyle & 0x20000000) != 0)
		{
			style.setControl((byte) 40);
			m_bButtonsInGrid = true;
		}
		else if ((nStyle & 0x40000000) != 0)
			style.setControl((byte) 10);
		if ((nStyleExtra & 0x10000) != 0)
			style.setBorderVisible(3, false);
		if ((nStyleExtra & 0x20000) != 0)
			style.setBorderVisible(4, false);
		if ((nStyleExtra & 0x40000) != 0)
			style.setBorderVisible(1, false);
		if ((nStyleExtra & 0x80000) != 0)
			style.setBorderVisible(3, false);
		// A handle of zero or below is ignored.
		if (handleURL > 0)
		{
			style.setUserAttribute((byte) 39, handleURL);
		}
		// The drop-down switch comes last, so its control overrides every earlier one. A positive
		// id requires mDropDownItems to be filled, and an id without an entry stores null.
		if (dropDown > 0)
		{
			style.setControl((byte) 42);
			style.setUserAttribute((byte) 53,
					mDropDownItems.get(dropDown));
		}
		else if (dropDown < 0)
		{
			style.setControl((byte) 10);
		}
	}
}
