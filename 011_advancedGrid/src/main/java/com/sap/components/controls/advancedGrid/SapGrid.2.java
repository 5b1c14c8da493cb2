package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.advancedGrid.data.ColID;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.advancedGrid.data.TotalLineInfo;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class SapGrid
	extends JPanel
	implements DPDataAsyncListener,GuiServiceUserI,GuiCtxMenuServiceI,SapToolBarListener,GuiScriptServiceUserI,
	SapContextMenuListener,GuiGenericPropertiesI,ActionListener,AdjustmentListener,GridCellListener,GridColumnListener,GridStyleFilter,GuiDumpStateI{

	/**
	 * Each instance takes the next mIDUnique value. Here it only labels trace output.
	 */
	private int mID = ++mIDUnique;

	private Vector<SapGridListener> mSapGridListeners = new Vector<SapGridListener>();
	private int m_nUpdateMergeTimer = 150;
	private int m_nRequestDataTimer = 150;
	private char chSignNegative = '-';

	private boolean m_bRowResize;
	private boolean m_bColResize;
	private boolean m_bHScrollBar;
	private boolean m_bVScrollBar;
	private boolean m_bTotalLinesAbove;
	private int mDragDropID; // Row Dnd number
	private int mDragDropIDCells; // Cell number 

	/**
	 * While this is non-zero, leftColChanged still starts the merge timer but does not fire the
	 * horizontal scroll event. topRowChanged does not check it.
	 */
	private volatile int m_bIgnoreScrollEvents;

	private int m_nEnterKeyMode;

	boolean m_bScrolling = false;

	// this flag means local D&D is enabled
	boolean m_bLocalDragDrop = false;

	boolean m_bOptimizeColsOnDblClickHeader = true;

	/**
	 * These are set while the view moves during a drag and cleared on release after the merge
	 * timer is considered.
	 */
	private boolean m_bTopRowShift = false;
	private boolean m_bLeftColShift = false;

	private HashMap<Integer,String> m_ColorInfos = new HashMap<Integer,String>();

	/** Contains symbol infos.
	 *  Key: symbol character, value: info
	 */
	private HashMap<String,String> mSymbolInfos = new HashMap<String,String>();

	// Timers --------------------------------------------------------------------------------
	private static int ID_TIMER_MOVED_CURRENT_CELL = 1;
	private static int ID_TIMER_CHANGED_SELECTION = 2;
	private static int ID_TIMER_UPDATE_MERGE = 4;
	private static int ID_TIMER_REQUEST_DATA = 5;

	/** data provider of the column position to column ID on demand mapping */
	private DPDataI m_dpColPosIDOnDemand;

	private Grid mTable;

	private HashMap<Integer,SapGridTimer> m_TimerMap = new HashMap<Integer,SapGridTimer>(3);

	/**
	 * These cache the last top row and left column that were reported. They start at 1 because row
	 * and column 0 are headers.
	 */
	int m_nCurTopRow = 1;

	int m_nCurLeftColumn = 1;

	/**
	 * Every timer shares this grid as its ActionListener. The id tells which timer fired.
	 */
	class SapGridTimer extends Timer {
		private int id;
		public SapGridTimer(int id, int delay, ActionListener listener) {
			super(delay, listener);
			this.id = id;
		}

		public int getID() {
			return id;
		}
	}

	// ====================================Function prepareGridStyle
	/**
	 * Prepares styles e.g for placing the mouse over a colored cell. The cell gets a tool-tip.
	 */
	public void prepareGridStyle(int nRow, int nCol, GridCellStyle style) {
		// Tooltip By Color ---------------------------------------------------
		String strTooltip = style.getStringUserAttribute((byte) 52);
		// With no existing text, the color text is used and may be null. For symbol-font cells the
		// symbol info then replaces it, even when no symbol info exists.
		if(strTooltip.length() == 0) {
			style.setUserAttribute((byte) 52, m_ColorInfos.get(style.getIntUserAttribute((byte) 41)));
			if(style.isFontSymbol()) {
				String cellValue = style.getValue();
				strTooltip = mSymbolInfos.get(cellValue);
				style.setUserAttribute((byte) 52, strTooltip);
			}
		} else {
			// Existing text gets the color text appended, for example "Net" and "Overdue" give
			// "Net - Overdue". Without color text, the existing text is kept unchanged.
			String strColorText = m_ColorInfos.get(style.getIntUserAttribute((byte) 41));
			if(strColorText != null) {
				strTooltip = strTooltip + " - ";
				strTooltip = strTooltip + strColorText;
				style.setUserAttribute((byte) 52, strTooltip);
			}
		}

		// Column 0 is the row header and keeps its borders.
		if(nCol != 0) { // Not row headers 
			// Suppress right border in Total lines ------------------------
			int nTotalLineLevel = 0;
			// tlInfo is used without a null check, so getTotalLineInfo must return an object for
			// every row passed here.
			TotalLineInfo tlInfo = getTotalLineInfo(getRowID(nRow));
			int nColCount = mTable.getColumnCount();
			if((tlInfo.nLevel > 0) && (nCol < nColCount)) {
				boolean bRemoveRightBorder = true;
				int nColLevel = mTable.getStyleRowColDirect(0, nCol).getIntUserAttribute((byte) 12);
				int nColLevelRight = 0;
				if(nCol < nColCount) {
					nColLevelRight = mTable.getStyleRowColDirect(0, nCol + 1).getIntUserAttribute((byte) 12);
				}
				if(nColLevel > 0 && nColLevel < nTotalLineLevel) {
					bRemoveRightBorder = false;
				}
				if(nColLevelRight > 0 && nColLevelRight < nTotalLineLevel) {
					bRemoveRightBorder = false;
				}
				if(bRemoveRightBorder == true) {
					style.setBorderVisible(4, false);
				}
			}
			// Suppress right border in sum-ranges
			if((tlInfo.bEndTotal == true) && (nCol != nColCount)) {
				style.setBorderVisible(4, false);
			}
		}
		// The left border is drawn on column 1 when columns are frozen, otherwise on the current
		// left column, so the leftmost visible cell is always edged.
		if(mTable.getFrozenCols() > 0) {
			if(nCol == 1) {
				style.setBorderVisible(2, true);
			}
		} else {
			if(nCol == mTable.getLeftCol()) {
				style.setBorderVisible(2, true);
			}
		}
		// Editable Background ------------------------------------------------
		if((nRow > 0) && (nCol > 0)) 
			if(!mTable.isReadOnly()) 
				if(!isTotalLine(nRow) == true) {
					// Colored editable cells keep their color and are only flagged through
					// attribute 48 for the border set further down. Other editable cells get a
					// background by enabled state.
					if(style.getIntUserAttribute((byte) 41) > 0) {
						if(!style.isReadOnly()) {
							style.setUserAttribute((byte) 48, 1);
						}
					} else {
						if(style.isEnabled()) {
							style.setBackgroundColor(SapGridStyles.getColor((byte) 55));
						} else {
							style.setBackgroundColor(SapGridStyles.getColor((byte) 56));
						}
					}
				}
		// Horizontal grid-lines ---------------------------------------------
		if(style.getIntUserAttribute((byte) 47) > 0) {
			if(isGridReadOnly() == true) {
				style.setBorderVisible(3, false);
			} else {
				if(isHorizontalGridLines() == true) {
					style.setBorderVisible(3, true);
				}
			}
		}
		// LightGray Background ---------------------------------------------
		if(style.getBackgroundColor() == mTable.getStandardStyle().getBackgroundColor()) {
			if((style.getIntUserAttribute((byte) 43) > 0)) 
				if((mTable.isCurrentCell(nRow, nCol) == false)) {
					if(style.isReadOnly() == true) {
						style.setBackgroundColor(SapGridStyles.getColor((byte) 21));
						style.setTextColor(SapGridStyles.getColor((byte) 22));
					}
				}
		}
		// Links (Hotspots) ------------------------------------------------
		if((style.getIntUserAttribute((byte) 39) > 0) || (style.getIntUserAttribute((byte) 45) > 0)) {
			style.setFontUnderlined(true);
		}
		// Right alignment of negative values ------------------------------------
		if(nRow != 0) {
			// Values without the trailing sign get a trailing space so they line up with negative
			// ones. "12.50" becomes "12.50 " to align with "3.00-". Empty or null values are left
			// as they are.
			if((style.getIntUserAttribute((byte) 6) & 512) > 0) {
				String text = style.getValue();
				if((text != null) && (text.length() > 0) && (text.charAt(text.length() - 1) != chSignNegative)) {
					text = text + " ";
					style.setValue(text);
				}
			}
		}
		// Control column -----------------------------------------------------
		if(style.getControl() == 10) {
			int dtAlignText      = style.getHorizontalAlignment();
			int dtAlignExpander  = style.getIntUserAttribute((byte) 19);
			int nExpanderID      = style.getIntUserAttribute((byte) 16);
			int nTotalSigns      = style.getIntUserAttribute((byte) 11);
			// Margins for +/- icons ------------------------------------------
			//TODO: what about overlaps from dtAlignText and dtAlignExpander?
			if(nExpanderID > 0) {
				// A margin the width of icon 352 is reserved on the side given by the expander
				// alignment. Other alignment values reserve nothing.
				int iconWidth = SapGridStyles.getIcon(352).getIconWidth();
				if(dtAlignExpander == 4) {
					style.setCellMargin(4, iconWidth);
				} else if(dtAlignExpander == 2) {
					style.setCellMargin(2, iconWidth);
				}
			}
			// Sum signs (<SUM><XX><XX>) --------------------------------------
			if(nTotalSigns > 0) {
				// Only the row height matters for the sign area. Only the width of the result is
				// used.
				Rectangle cellRect = new Rectangle(0, 0, 0, mTable.getRowHeight(nRow));
				Rectangle totalSignArea = SapGridStyles.getTotalSignRect(cellRect, nTotalSigns, dtAlignText);
				int totalWidth = totalSignArea.width;

				// The sign margin goes on the side opposite the text when the alignment is 2.
				if(dtAlignText == 2) {
					style.setCellMargin(4, totalWidth);
				} else {
					style.setCellMargin(2, totalWidth);
				}
			}
		}
		// Error Handling -------------------------------------------------------------------
		int nType = getErrorCellType(nRow, nCol);
		boolean bErrorCell = false;
		boolean bSelected = mTable.isCellSelected(nRow, nCol);
		// A negative type means no error. An error cell does not get the editable border below.
		if(nType >= 0) {
			// Mark Error cell
			SapGridStyles.setErrorCellAttributes(nType, style, mTable.isCurrentCell(nRow, nCol));
			bErrorCell = true;
		}
		// Mark editable cell by border
		int nMarkEditable = style.getIntUserAttribute((byte) 48);
		// Selected cells keep their selection look, so they get no editable border.
		if((nMarkEditable > 0) && (bErrorCell == false) && !bSelected) {
			Color br = SapGridStyles.getColor((byte) 55);
			style.setBorderColor(1, br);
			style.setBorderColor(3, br);
		}
		// value + total lines
		int nSpecialBackground = style.getIntUserAttribute((byte) 15);
		// Special total styling applies only in a read-only grid and to unselected cells. Value 1
		// also colors border 1.
		if((nSpecialBackground > 0) && !bSelected) {
			if(isGridReadOnly() == true) {
				// Mark sum level cells
				Color brTotal = SapGridStyles.getColor((byte) 7);
				style.setBackgroundColor(SapGridStyles.getColor((byte) 25));
				style.setBorderColor(2, brTotal);
				style.setBorderColor(4, brTotal);
				if(nSpecialBackground == 1) {
					style.setBorderColor(1, brTotal);
				}
				if(isTotalLinesAbove() == true) {
					// Border 3 is colored only when it is not already visible.
					if(!style.isBorderVisible(3)) {
						style.setBorderColor(3, brTotal);
					}
				}
			}
		}
	}

	/**
	 * Nothing is compared while the scrollbar is still being dragged. Only the final value
	 * triggers leftColChanged or topRowChanged, so a drag sends one scroll event, not one per
	 * step.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		m_bScrolling = e.getValueIsAdjusting();
		if(!m_bScrolling) {
			{
				int leftCol = mTable.getLeftCol();
				int topRow = mTable.getTopRow();

				if(leftCol != m_nCurLeftColumn) {
					m_nCurLeftColumn = leftCol;
					leftColChanged();
				} else if(m_bLeftColShift) {
					startTimerUpdateMerge();
				}
				m_bLeftColShift = false;
				if(topRow != m_nCurTopRow) {
					m_nCurTopRow = topRow;
					topRowChanged();
				} else if(m_bTopRowShift) {
					startTimerUpdateMerge();
				}
				m_bTopRowShift = false;
			}
		}		
		// This runs after the reset above. A position change seen during a drag is remembered
		// until release, so a drag from top row 1 to 40 and back to 1 still restarts the merge
		// timer, although topRow equals m_nCurTopRow at the end.
		if(!m_bTopRowShift && m_nCurTopRow != mTable.getTopRow())
			m_bTopRowShift = true;

		if(!m_bLeftColShift && m_nCurLeftColumn != mTable.getLeftCol())	
			m_bLeftColShift = true;
	}

	// Timer handling --------------------------------------------------------------------
	synchronized public void setTimer(int id, int delay) {
		SapGridTimer timer = m_TimerMap.get(id);
		if(timer == null) {
			timer = new SapGridTimer(id, delay, this);
			timer.setRepeats(false);
			m_TimerMap.put(id, timer);
		}
		timer.setInitialDelay(delay);
		timer.restart();
	}

	/**
	 * The timer is only stopped and stays in the map for reuse. An unknown id does nothing.
	 */
	synchronized public void killTimer(int id) {
		SapGridTimer timer = m_TimerMap.get(id);
		if(timer != null) {
			timer.stop();
		}
	}

	/**
	 * Timers stay in the map, so a later setTimer for the same id reuses them.
	 */
	synchronized public void killAllTimers() {
		if(isTraceOn() == true)
			traceOutput(methodTrace("killAllTimers"));
		Collection<SapGridTimer> values = m_TimerMap.values();
		for (SapGridTimer timer : values) {
			timer.stop();
		}
	}

	synchronized public void killEventTimers() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].killEventTimers()");
		killTimer(ID_TIMER_MOVED_CURRENT_CELL);
		killTimer(ID_TIMER_CHANGED_SELECTION);
	}

	public void startTimerUpdateMerge() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].startTimerUpdateMerge()");
		killTimer(ID_TIMER_UPDATE_MERGE);
		setTimer(ID_TIMER_UPDATE_MERGE, m_nUpdateMergeTimer);
	}

	public void startTimerRequestData() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].startTimerRequestData");
		killTimer(ID_TIMER_REQUEST_DATA);
		setTimer(ID_TIMER_REQUEST_DATA, m_nRequestDataTimer);
	}

	protected void leftColChanged() {
		startTimerUpdateMerge();
		if(m_bIgnoreScrollEvents == 0) {
			fireHScroll();
		}
	}

	/**
	 * Data is requested before the merge timer is started, and the vertical scroll event is fired
	 * last.
	 */
	protected void topRowChanged() {
		requestData();
		startTimerUpdateMerge();
		fireVScroll();
	}

	public boolean isColResize() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isColResize()");
		return m_bColResize;
	}

	public void setColResize(boolean colResize) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setColResize(" + colResize + ")");
		mTable.setColumnsResizable(colResize);
		m_bColResize = colResize;
	}

	// END of Feature Interfaces -----------------------------------------------------

	// Feature Methods ---------------------------------------------------------------

	// Col Feature Methods -----------------------------------------------------------
	public void deselectCol(String strColID) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("deselectCol", strColID));
		Runnable r = new Runnable() {
			public void run() {
				// init
				int nCol = checkColID(strColID);
				mTable.removeColumnSelectionInterval(nCol, nCol);
				// Pending current-cell and selection timers are cancelled after the programmatic
				// deselect.
				killEventTimers();
			}
		};
		safeRunLater(r);
	}

	public void deselectColumn(String strColID) {
		deselectCol(strColID);
	}

	// Cell Feature Methods -------------------------------------------------------
	public void doubleClickCell(int nRow, String strColID) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("doubleClickCell", nRow, strColID));

		Runnable r = new Runnable() {
			public void run() {
				// init
				int nCol = getColPosFromID(strColID);
				// call Java eventhandling
				RowID oRowID = getRowIDNumericFromPos(nRow);
				// The current cell is set before the event fires, so listeners see the clicked
				// cell as current.
				mTable.setCurrentCell(nRow, nCol);
				fireDoubleClickRowCol(getRowID(nRow), strColID, oRowID.m_nRowID, getColIDNumericFromPos(nCol).m_nColID, oRowID.m_nRowIDSub);
			}
		};
		safeRunLater(r);
	}

	// IntGrid Feature Methods ---------------------------------------------------
	public void setFirstVisibleColIDNumeric(int col) {
		Runnable r = new Runnable() {
			public void run() {
				if(isTraceOn() == true)
					traceOutput(methodTrace("setFirstVisibleColIDNumeric", col));
				int nCol = getColPosFromIDNumeric(new ColID(col));
				// Columns inside the frozen area are ignored, because only scrollable columns can
				// become the left column.
				if(nCol > mTable.getFrozenCols()) {
					mTable.setLeftCol(nCol);
				}
			}
		};
		safeRunLater(r);
	}

	// Symbol Info handling
	public void setSymbolInfo(String symbol, String strInfo) {
		if(isTraceOn() == true)
			traceOutput(methodTrace("setSymbolInfo", symbol, strInfo));
		mSymbolInfos.put(symbol, strInfo);
	}

	public void clearSymbolInfo() {
		if(isTraceOn() == true)
			traceOutput(methodTrace("clearSymbolInfo"));
		if(mSymbolInfos != null) {
			mSymbolInfos.clear();
		}
	}

	// SapGridDragServiceI Feature ---------------------------------------------
	public int getDragDropID() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getDragDropID()");
		return mDragDropID;
	}

	public void setDragDropID(int dragDropID) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setDragDropID(" + dragDropID + ")");
		mDragDropID = dragDropID;
	}

	public int getDragDropIDCells() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getDragDropIDCells()");
		return mDragDropIDCells;
	}

	public void setDragDropIDCells(int dragDropIDCells) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setDragDropIDCells(" + dragDropIDCells + ")");
		mDragDropIDCells = dragDropIDCells;
	}

	public void enableLocalDragDrop(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].enableLocalDragDrop(" + value + ")");
		m_bLocalDragDrop = value;
	}

	private void setRowDragDropID(int nRow, int hDragDrop) {
		// Zero or negative handles leave the row's base style untouched.
		if(hDragDrop > 0) {
			mTable.setBaseRowStyle(new GridCellStyle().setUserAttribute((byte) 13, hDragDrop), nRow);
		}
	}

	public int getEnterKeyMode() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getEnterKeyMode()=" + m_nEnterKeyMode);
		return m_nEnterKeyMode;
	}

	public void setEnterKeyMode(int enterKeyMode) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setEnterKeyMode(" + enterKeyMode + ")");
		m_nEnterKeyMode = enterKeyMode;
	}

	public boolean isGridReadOnly() {
		return mTable.isReadOnly();
	}

	public void setGridReadOnly(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setGridReadOnly(" + value + ")");
		mTable.setReadOnly(value);
		// Any edit in progress is ended after the read-only state changes.
		mTable.finishEditing();
		startTimerUpdateMerge();
	}

	public boolean isHScrollBar() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isHScrollBar()");
		return m_bHScrollBar;
	}

	public void setHScrollBar(boolean scrollBar) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setHScrollBar(" + scrollBar + ")");
		m_bHScrollBar = scrollBar;
		// Enabling shows the scrollbar only when needed, not always.
		mTable.setHorizontalScrollBarPolicy(scrollBar ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}

	public int getListBoxMode() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getListBoxMode()");
		return getSelectionMode();
	}

	public void setListBoxMode(int listBoxMode) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setListBoxMode(" + listBoxMode + ")");
		setSelectionMode(listBoxMode);
	}

	public boolean isRowResize() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isRowResize()");
		return m_bRowResize;
	}

	public void setRowResize(boolean rowResize) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setRowResize(" + rowResize + ")");
		m_bRowResize = rowResize;
	}

	public void setOptimizeColsOnDblClickHeader(boolean value) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setOptimizeColsOnDblClickHeader(" + value + ")");
		m_bOptimizeColsOnDblClickHeader = value;
	}

	public boolean isTotalLinesAbove() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isTotalLinesAbove()");
		return m_bTotalLinesAbove;
	}

	public void setTotalLinesAbove(boolean totalLinesAbove) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setTotalLinesAbove(" + totalLinesAbove + ")");
		m_bTotalLinesAbove = totalLinesAbove;
	}

	public boolean isVScrollBar() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].isVScrollBar()");
		return m_bVScrollBar;
	}

	public void setVScrollBar(boolean scrollBar) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setVScrollBar(" + scrollBar + ")");
		m_bVScrollBar = scrollBar;
		mTable.setVerticalScrollBarPolicy(scrollBar ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	}

	public int getFixedRows() {
		// An array lets the runnable hand back a value. The result stays -1 unless run() assigns
		// it.
		final int[] result = {-1};
		safeRunWait(new Runnable() {
			public void run() {
				result[0] = mTable.getFrozenRows();
			}
		});
		if(isTraceOn() == true)
			traceOutput(methodTrace("getFixedRows") + " = " + result[0]);
		return result[0];
	}

	public void setFixedRows(final int fixedRows) {
		Runnable r = new Runnable() {
			public void run() {
				if(isTraceOn() == true)
					traceOutput("SapGrid[" + mID + "].setFixedRows(" + fixedRows + ")");
				// A count above the row count is ignored. Undo is off while freezing, so the
				// change is not recorded as an undo step.
				if(fixedRows <= mTable.getRowCount()) {
					mTable.setUndoEnabled(false);
					mTable.setFrozenRows(fixedRows);
					mTable.setUndoEnabled(true);
				}
			}
		};
		safeRunLater(r);
	}

	// ---------------------------------------------------------------
	// START of Interface implementations
	// SapGridListener interface
	// ---------------------------------------------------------------
	public void addSapGridListener (SapGridListener inSapGridListeners) {
		mSapGridListeners.addElement(inSapGridListeners);
	}

	// ---------------------------------------------------------------
	public void removeSapGridListener (SapGridListener pSapGridListeners) {
		mSapGridListeners.removeElement(pSapGridListeners);
	}

	// ---------------------------------------------------------------
	public DPDataI getToolBarButtonsTable2() {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].getToolBarButtonsTable2()");
		return null;
	}

	/**
	 * Set column position to column ID mapping allocation.
	 * Ignored while the grid has no columns.
	 * @param inDPDataI int column array with column ID's
	 */
	public void setColPosIDOnDemand(DPDataI inDPDataI) {
		if(isTraceOn() == true)
			traceOutput("SapGrid[" + mID + "].setColPosIDOnDemand(DPDataI) Handle ID=" + inDPDataI.getHandle());
		// Without columns the provider is not stored, and any earlier one stays in place.
		if(mTable.getColumnCount() == 0) {
			return;
		}
		// store for later use
		m_dpColPosIDOnDemand = inDPDataI;

	}	
}
