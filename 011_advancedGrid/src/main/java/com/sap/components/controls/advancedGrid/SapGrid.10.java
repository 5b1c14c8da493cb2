package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.CState;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.advancedGrid.data.TotalLineInfo;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.components.util.WrapperInfo;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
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
import com.sap.platin.trace.T;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Arrays;
import java.util.HashMap;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SapGrid extends JPanel implements DPDataAsyncListener, GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener, 
									GuiScriptServiceUserI, SapContextMenuListener, GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener, 
									GridColumnListener, GridStyleFilter, GuiDumpStateI
{	
	/**
	 * Each instance takes the next value of the shared counter; it identifies the grid in trace
	 * output.
	 */
	private int mID = ++mIDUnique;	
	private boolean m_bTotalLinesAbove;
	private int m_nColException;
	/**
	 * This is a counter rather than a flag, so suppression can nest; scroll events are ignored
	 * while it is non-zero.
	 */
	private volatile int m_bIgnoreScrollEvents = 0;
	boolean m_bSendSelectedRows;
	boolean m_bButtonsInGrid;
	boolean m_bTokenAtServer;
	boolean m_bScrolling;
	boolean m_bDropAcceptFiles; 
	String  m_strDroppedFiles;
	private int m_nHighestRowID;    //highest row id
	private int m_nHighestRowIDLastSet;

	private HashMap<Integer, Boolean> m_mapOptimizeCol = new HashMap<Integer, Boolean>();
	private HashMap<String, Character> m_ColumnDatatype = new HashMap<String, Character>();//Map between colname and datatype
	private DPDataI m_pSelectedRows3;
	private Grid mTable;
	private HashMap<Cell, Integer> m_ErrorCells = new HashMap<Cell, Integer>();	
	private SapContextMenu mPopup;	
	private boolean mPopupShow;           // Set if the popup is to be shown when events are unlocked.
	/**
	 * Data rows start at 1, since row 0 holds the column styles.
	 */
	int m_nCurTopRow = 1;
	private CState mStateOld;
	private GuiServiceI mGuiService;
	private SapToolBar mToolBar;

	void updateMerge()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].updateMerge()");
		// Nothing is done for an invalid or empty grid.
		if (!mTable.isGridValid() || mTable.getRowCount() == 0 || mTable.getColumnCount() == 0)
			return;
		// While scrolling, the merge is deferred to a timer; the return comes before undo is
		// switched off.
		if(m_bScrolling)
		{
			startTimerUpdateMerge();
			return;
		}
		// Undo is switched off so the style writes of this pass are not recorded.
		mTable.setUndoEnabled(false);
		Rectangle rect = mTable.getGridRect();
		String strPreviousCellText = ""; //String to compare cells
		int nRow = 0;
		int nCol = 0;
		GridCellStyle styleCurrentGet = new GridCellStyle();
		GridCellStyle styleAboveGet = new GridCellStyle();
		GridCellStyle styleCurrent = new GridCellStyle();
		GridCellStyle styleAbove = new GridCellStyle();
		GridCellStyle styleCol = new GridCellStyle();
		int nColLevel = 0;
		int nColStyle = 0;
		int nTotalLineLevel = 0;
		boolean bTotalLineExpanded = false;
		boolean bFirstTotalLine = false;
		boolean bEndTotal = false;
		boolean bHiddenColTotal = false;
		boolean bFirstMergedItem = false;
		boolean bIsSubTotalExpander = false;
		int nTotalSigns = 0;
		// load variables		
		int nVisibleRows = rect.height / mTable.getRowHeight() + 2;
		// Only a window around the top row is restyled, not the whole grid. For example, a
		// 200-pixel grid rect with 20-pixel rows gives 12 visible rows; with the top row at 30 the
		// pass covers rows 18 to 54, or fewer if the grid has fewer rows.
		int nStartRow = Math.max(m_nCurTopRow - nVisibleRows, 1);
		int nLastRow = Math.min(m_nCurTopRow + 2*nVisibleRows, mTable.getRowCount());
		
		for(nCol = 1 ; nCol <= mTable.getColumnCount() ; nCol++)
		{
			// Row 0 carries the column's style. If it cannot be read, the whole pass stops.
			if (!mTable.getStyleRowCol(0, nCol, styleCol))
				return;
			nColStyle = styleCol.getIntUserAttribute((byte) 6);
			nColLevel = styleCol.getIntUserAttribute((byte) 12);
			// Only columns with bit 0x10 or 0x400 are merged; of the others, only the column after
			// m_nColException is touched.
			if ((nColStyle & 0x10) > 0 || ((nColStyle & 0x400) > 0))
			{
				for(nRow = nStartRow ; nRow <= nLastRow ; nRow++)
				{
					//LOAD ROW ID DATA
					String strRowID = getRowID(nRow); 
					TotalLineInfo oTotalLineInfo = getTotalLineInfo(strRowID);
					bTotalLineExpanded = oTotalLineInfo.bExpanded;
					bFirstTotalLine = oTotalLineInfo.bFirstLine;
					bEndTotal = oTotalLineInfo.bEndTotal;
					bHiddenColTotal = oTotalLineInfo.bHiddenColTotal;
					nTotalSigns = oTotalLineInfo.nTotalSigns;
					nTotalLineLevel = oTotalLineInfo.nLevel;
					bIsSubTotalExpander = isSubTotalExpander(strRowID, nColStyle, nColLevel);
					// At nRow 1 the row above is row 0, which holds the column style. The first
					// data row is compared against it, but row 0 is never written back.
					if (mTable.getStyleRowCol(nRow, nCol, styleCurrentGet) && mTable.getStyleRowCol(nRow-1, nCol, styleAboveGet))
					{
						mTable.composeStyleRowCol(nRow, nCol, styleCurrent);
						mTable.composeStyleRowCol(nRow-1, nCol, styleAbove);
						String strCellText = styleCurrentGet.getValue();
						if (nTotalLineLevel > 0 && (nColStyle & 0x10) != 0 &&
								!bFirstTotalLine && strPreviousCellText.equals(strCellText))
						{
							styleCurrentGet.setUserAttribute((byte) 14, 1);
						}
						if (bHiddenColTotal && nCol == m_nColException + 1)
						{
							//reset compare variable as following line will always have new cell not equal to total line
							strPreviousCellText = "";
							strCellText = "";
							int nAlign = SwingConstants.LEFT;
							// The expander goes on the opposite side from left-aligned cell text.
							if (styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
								nAlign = SwingConstants.RIGHT;
							setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							mTable.setStyle(nRow, nCol, styleCurrentGet);
						}
						else
						{
							if (nCol == m_nColException + 1 && bEndTotal && bFirstTotalLine && nTotalSigns != 1)
							{
								int nAlign = SwingConstants.LEFT;
								// A cell with empty text keeps the expander on the left regardless
								// of alignment.
								if(strCellText.length() != 0 && styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
									nAlign = SwingConstants.RIGHT;
								setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							}
							if(bIsSubTotalExpander)
							{
								int nAlign = SwingConstants.LEFT;
								if(styleCurrent.getHorizontalAlignment() == SwingConstants.LEFT)
									nAlign = SwingConstants.RIGHT;
								setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
							}
							//change properties for total lines
							if ((nColStyle & 0x10) > 0 && (nColStyle & 0x400) > 0)
							{
								if (bIsSubTotalExpander || bEndTotal || (nRow == 0))
									styleCurrentGet.setTextColor(SapGridStyles.getColor((byte) 0));
								else
								{
									if(isGridReadOnly())
										styleCurrentGet.setTextColor(SapGridStyles.getColor((byte) 0));
									else
										styleCurrentGet.setTextColor(SapGridStyles.getColor((byte) 0));
								}
								if(!bEndTotal)
								{
									styleCurrentGet.setFontBold(false);
									if ((nColStyle & 0x80) == 0)
										styleCurrentGet.setBackgroundColor(SapGridStyles.getColor((byte) 7));
								}
							}
							if (strCellText.length() != 0 && (nColStyle & 0x10) > 0 && (nColStyle & 0x400) > 0 && (nColStyle & 0x80) > 0)
							{
								//add a line on top of the cell
								if (nColLevel != nTotalLineLevel && !m_bTotalLinesAbove)
								{
									styleCurrentGet.setUserAttribute((byte) 15, 1);
								}
							}
							//check if merge should be done -> must be after total lines have been changed!
							if ((nColStyle & 0x400) > 0 && strCellText.length() != 0 && strCellText.equals(strPreviousCellText) && styleCurrentGet.getIntUserAttribute((byte) 50) == 0)
							{
								if((nColStyle & 0x10) > 0) // Column Merge
								{
									if(nColLevel != nTotalLineLevel || !bFirstTotalLine)
									{
										if(nColLevel < nTotalLineLevel || nTotalLineLevel == 0)
										{
											// Attributes 46 and 47 are set as a pair on the
											// current cell and the cell above; both styles are
											// written back below.
											styleCurrentGet.setUserAttribute((byte) 46, 1);
											styleAboveGet.setUserAttribute((byte) 47, 1);
										}
										if((nColStyle & 0x80) > 0)
										{
											// bFirstMergedItem marks the start of a run of equal
											// cells; it is cleared as soon as a row does not
											// merge.
											if (!bFirstMergedItem)
											{
												bFirstMergedItem = true;
												if (!m_bTotalLinesAbove && !isTotalLine(nRow - 1))
												{
													styleAboveGet.setUserAttribute((byte) 15, 1);
												}
											}
											if(nTotalLineLevel == 0 || 
												(nTotalLineLevel != 0 && nTotalLineLevel > nColLevel))
											{
												styleCurrentGet.setUserAttribute((byte) 15, 2);
											}
										}
									}
								}
								else
								{
									styleAboveGet.setUserAttribute((byte) 47, 1);
									styleCurrentGet.setUserAttribute((byte) 46, 1);
								}
								if(nColLevel == nTotalLineLevel && !m_bTotalLinesAbove)
								{
									styleAboveGet.setUserAttribute((byte) 47, 1);
								}
							}
							else
							{
								bFirstMergedItem = false;
							}
							mTable.setStyle(nRow, nCol, styleCurrentGet);
							if (nRow > 1)
								mTable.setStyle(nRow - 1, nCol, styleAboveGet);
	
							// The previous text is carried only through this branch; the
							// hidden-column total branch resets it to empty instead.
							strPreviousCellText = strCellText;
						}
					}
				}
			}
			else if (nCol == m_nColException + 1)
			{
				// not merged: only set the sub total expander of the end total lines
				for(nRow = nStartRow ; nRow <= nLastRow ; nRow++)
				{
					String strRowID = getRowID(nRow); 
					TotalLineInfo oTotalLineInfo = getTotalLineInfo(strRowID);
					bTotalLineExpanded = oTotalLineInfo.bExpanded;
					bFirstTotalLine = oTotalLineInfo.bFirstLine;
					bEndTotal = oTotalLineInfo.bEndTotal;
					bHiddenColTotal = oTotalLineInfo.bHiddenColTotal;
					nTotalSigns = oTotalLineInfo.nTotalSigns;
					nTotalLineLevel = oTotalLineInfo.nLevel;
					if (bEndTotal && bFirstTotalLine && nTotalSigns != 1)
					{
						mTable.composeStyleRowCol(nRow, nCol, styleCurrentGet);
						String strCellText = styleCurrentGet.getValue();
						int nAlign = SwingConstants.LEFT;
						if(strCellText.length() != 0 && styleCurrentGet.getHorizontalAlignment() == SwingConstants.LEFT)
							nAlign = SwingConstants.RIGHT;
						setSubTotalExpander(styleCurrentGet, bTotalLineExpanded, nAlign);
						mTable.setStyle(nRow, nCol, styleCurrentGet);
					}
				}
			}
		}
		mTable.setUndoEnabled(true);
	}
	/* Get information for a total line */
	private TotalLineInfo getTotalLineInfo(String strRowID)
	{
		TotalLineInfo totalInfo = new TotalLineInfo();
		int totalType = getTotalLineType(strRowID);
		// Type 0 returns the defaults without parsing, so ordinary row IDs need no particular
		// length.
		if (totalType == 0)
			return totalInfo;
		// Row ID layout for total lines: chars 2-3 are the total signs, chars 4-5 the level, and a
		// blank at char 6 means expanded. For example, "..0103 " yields 1 sign, level 3, expanded.
		// Any row with a non-zero type needs at least 7 characters and digits in these places, or
		// substring/parseInt throws.
		String strLevel = strRowID.substring(4, 6);
		totalInfo.nLevel = Integer.parseInt(strLevel);
		totalInfo.bExpanded = (strRowID.charAt(6) == ' ');
		totalInfo.bFirstLine = (((totalType) & 0x0010) != 0);
		totalInfo.bEndTotal  = (((totalType) & 0x0002) != 0);
		totalInfo.bHiddenColTotal  = (((totalType) & 0x0004) != 0);
		strLevel = strRowID.substring(2, 4);
		totalInfo.nTotalSigns = Integer.parseInt(strLevel);
		return totalInfo;
	}
	private boolean isSubTotalExpander(String strRowID, int nColStyle, int nColLevel)
	{
		if ((nColStyle & 0x10) != 0)
		{
			int totalType = getTotalLineType(strRowID);
			TotalLineInfo totalInfo = getTotalLineInfo(strRowID);
			// True only in columns with bit 0x10 set, on rows whose type has bit 0x1 or 0x2
			// together with 0x10, and whose level equals the column level.
			if( (((totalType) & 0x0001) != 0 || ((totalType) & 0x0002) != 0) && 
			    (((totalType) & 0x0010) != 0) && 
			    (nColLevel == totalInfo.nLevel)) 
				return true;
		}
		return false;
	}
	public void deleteAllCells()
	{	
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].deleteAllCells()");
		// The reset is queued with safeRunLater, so it happens after this method returns.
		safeRunLater(new Runnable() {
			public void run() {
				// This pairs with the decrement at the end, so the row and column count changes
				// below are not handled as scrolling.
				m_bIgnoreScrollEvents++; 
				mTable.setUndoEnabled(false);
				
				m_mapOptimizeCol.clear();
				m_mapOptimizeCol.clear();
				m_ColumnDatatype.clear();
				m_ErrorCells.clear();
				// Both highest-row-ID values go back to 0 together with the cell data.
				m_nHighestRowID = 0;
				m_nHighestRowIDLastSet = 0;
				killAllTimers();        
				//Clear content
				mTable.setFrozenRows(0);
				mTable.setFrozenCols(0);
				m_bButtonsInGrid = false;
				clearSelection();
				mTable.setRowCount(0);
				mTable.setColCount(0);
				
				mTable.setUndoEnabled(true);
				m_bIgnoreScrollEvents--; 
			}
		});
	}

	static final void raceError(String errorText)
	{
		 T.raceError("AdvancedSapGrid Error: " + errorText);
	}
	// -----------
	// Trace Output
	// -----------
	
	static final  void traceOutput(String traceText)
	{
		T.race("GRD", traceText);
	}
	static final void traceDEBUGOutput(String traceText)
	{
		T.race("GRDDBG", traceText);
	}
	static final boolean isDebugTraceDataOn()
	{
		return T.race("GRDDBG");
	}
	// -----------
	// Trace DATA
	// -----------

	static final  void traceOutputData(String traceText)
	{
		T.race("GRDD", traceText);
	}
	static final  void traceOutputDataStyles(String traceText)
	{
		T.race("GRDDS", traceText);
	}
	static final  boolean isTraceDataStylesOn()
	{
		return T.race("GRDDS");
	}
	static final  boolean isTraceDataOn()
	{
		return T.race("GRDD");
	}

	static final  boolean isTraceOn()
	{
		return T.race("GRD");
	}
	final  String methodTrace(String name, Object... params)
	{
		// For grid 3, methodTrace("dropAcceptFiles", true) gives "SapGrid[3].dropAcceptFiles
		// [true]".
		return SapGrid.class.getSimpleName() + "[" + mID + "]." + name + " " + Arrays.toString(params);
	}

	public void setGuiService(GuiServiceI guiService) {
		mGuiService = guiService;
		// Setting the service also registers this grid for drag and drop.
		guiService.registerForDragDropService(this);
	}
	public void lockEvents() {
		killEventTimers();
		// Any pending edit is ended before the token is marked as being at the server.
		mTable.finishEditing();
		m_bTokenAtServer = true;
		mToolBar.lockEvents();
	}
	
	public void unlockEvents() {
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].unlockEvents()");
		m_bTokenAtServer = false;
		// The state at the moment the token returns is stored in mStateOld.
		getState(mStateOld);
		
		if (isShowing())
		{
			arrangeWindows();
			// A popup requested while events were locked is shown only if the grid is showing;
			// otherwise mPopupShow stays set.
			if(mPopupShow && mPopup != null) {
				mPopupShow = false;
				mPopup.show();
			}
		}
	    mToolBar.unlockEvents();
	}

	public void getState(CState state)
	{
	    /*
	    * set current cell row and column
	    */
		state.mCurrentCellRow = getCurrentCellRow();
		state.mCurrentCellColId = getCurrentCellColID();

	    /*
	    * set first visble row and column
	    */
		state.mFirstVisibleRow = getFirstVisibleRow();
		state.mFirstVisibleColId = getFirstVisibleColID();
	    /*
	    * get selected rows into a collection
	    */
		state.mSelectedRows = getSelectedRowsColl();

	    /*
	    * get selected columns into a collection
	    */
		state.mCollSelectedCols = getSelectedColsColl();

	    /*
	    * get selected cells into a collection
	    */
		state.mCollSelectedCells = getSelectedCellsColl();

		// Cell (0,0) being selected is what mbAllSelected records.
		state.mbAllSelected = mTable.isCellSelected(0, 0);
	}

	public void requestBeanFocus()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].requestBeanFocus()");
		mTable.requestGridFocus();
	}
	public String getBeanSubtype()
	{
		return WrapperInfo.getBeanSubtype(getClass());
	}

	public void destroy()
	{
	}

	public void setSystem(String system) 
	{ 
		putClientProperty("system", system);
		mToolBar.setSystem(system);
	}
	
	public void setTheme(String theme)
	{
		putClientProperty("theme", theme);
		mToolBar.setTheme(theme);
	}

	/**
	 * get highest rowid
	 */
	public int getHighestRowID()
	{
		traceOutput("SapGrid[" + mID + "].getHighestRowID() = " + m_nHighestRowID);
		return m_nHighestRowID;
	}

	/**
	 * Set highest rowid
	 */
	public void setHighestRowID(int highestRowID)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].setHighestRowID(" + highestRowID + ")");
		m_nHighestRowID = highestRowID;
		m_nHighestRowIDLastSet = highestRowID;
	}    

	public DPDataI getSelectedRows3()
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].getSelectedRows3()");
	    // Returns null until a DPDataI has been set through setSelectedRows3 or
	    // setSelectedRowsKeepOthers.
	    if (m_pSelectedRows3 == null)
	    	return null;
		// The stored rowset is cleared and refilled in place on the UI thread before it is
		// returned. If an exception occurs, the same object is returned, possibly only partly
		// filled.
		safeRunWait(new Runnable() {
			public void run() {
		        try
		        {
		        	GuiRowSet rowSet = m_pSelectedRows3.getDataAsRowSet();
		        	rowSet.clear();
					int rows[] = mTable.getSelectedRows();
					for (int row : rows) {
						RowID oRowID = getRowIDNumericFromPos(row);
						appendDPLine(rowSet,oRowID);
					}
		        }
		        catch (Exception e)
		        {
		            e.printStackTrace();
		        }
			}
		});
		return m_pSelectedRows3;
	}

	public void setSelectedRows3(final DPDataI selectedRows3)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].setSelectedRows3() Handle ID=" + selectedRows3.getHandle());
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedRows(selectedRows3, false);
			}
		});
	}

	public void setSelectedRowsKeepOthers(final DPDataI newValue)
	{
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedRows(newValue, true);
			}
		});
	}

	void internalSetSelectedRows(DPDataI newValue, boolean keepOthers)
	{
		if (newValue == null)
			return;
        try
        {
    		m_pSelectedRows3 = newValue;
        	GuiRowSet rowSet =  m_pSelectedRows3.getDataAsRowSet();
            int nLineCount = rowSet.getRowCount();
            RowID pRowID = new RowID(0,0);
            // With keepOthers only the row selection is removed; otherwise clearSelection clears
            // everything.
            if (keepOthers)
            	mTable.removeRowSelectionInterval(1, mTable.getRowCount());
            else
            	clearSelection();

            int nRowCurrent = 0;
            int nRowFirst = 0;
            GridSelectionModel selModel = mTable.getSapGridSelectionModel();
        	int oldMode = selModel.getRowSelectionMode();
            // Mode 2 is set only while the rows are added, and the previous mode is restored after
            // the loop.
            selModel.setRowSelectionMode(2);
            // Rowset lines are read starting at 1; lines that getDPLine rejects are skipped.
            for(int i = 1 ; i <= nLineCount  ; i++)
            {
                if (getDPLine(i, rowSet, pRowID))
                {
                    nRowCurrent = getRowPosFromIDNumeric(pRowID);
                    // The first matched row becomes the current cell, in column 1.
                    if (nRowFirst == 0)
                    	nRowFirst = nRowCurrent;
                    mTable.addRowSelectionInterval(nRowCurrent, nRowCurrent);
                }
            }
            selModel.setRowSelectionMode(oldMode);
            if (nRowFirst != 0)
               	mTable.setCurrentCell(nRowFirst, 1);
            m_bSendSelectedRows = true;    
            killEventTimers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}

	public void dropAcceptFiles(boolean accept) {
		if (isTraceOn()) 
			traceOutput(methodTrace("dropAcceptFiles", accept));
		m_bDropAcceptFiles = accept;
	}
	
	public String getDroppedFiles() {
		if (isTraceOn()) 
			traceOutput(methodTrace("getDroppedFiles()=") + m_strDroppedFiles);
		return m_strDroppedFiles;
	}
	
	public int getDroppedFilesRow() {
		return -1;		// feature not implemented
	}
	
	public int getDroppedFilesColumn() {
		return -1;		// feature not implemented
	}

	public void setSelectedColsKeepOthers(final DPDataI newValue) {
		safeRunWait(new Runnable() {
			public void run() {
				internalSetSelectedCols(newValue, true);
			}
		});
	}
}
