package com.sap.components.controls.calendar2;

import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumn;
import com.sap.platin.base.control.grid.GridSelectionEvent;
import com.sap.platin.base.control.grid.GridSelectionListener;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.control.grid.GridTableView;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/** 
 * Implementation of Calendar Navigator.
 */
public class CalDateNavigator extends Grid
{
    /**
     * Selection flag
     */
    int mnFlagSelection;
    /**
     * Number of months the view shows. initNewView raises mnMonthCalcAddOn to at least this value.
     */
    int mnDisplayMonths;
    /**
     * Horizontal display
     */
    boolean mbHDisplay;
    /**
     * Week day to begin with
     */
    int mnWeekBeginDay;
    /**
     * Week days which are weekends 
     */
    ArrayList<Integer> mWeekendsList;
    /**
     * ID of the focused date 
     */
    String mstrFocusDate;
    /**
     * The first date for which calendar data is calculated in the view.
     */
    String mstrCalcDateBegin = "";
    /**
     * The last date for which calendar data is calculated in the view.
     */
    String mstrCalcDateEnd = "";
    /**
     * Start date of the selected interval
     */
    private String mStrSelDateBegin = "";
    /**
     * End date of the selected interval
     */
    private String mStrSelDateEnd = "";
    /**
     * If true all months will be scaled to fit into view width.
     */
    private boolean mbFitToContainer;
    /**
     * Flag indicating the week numbers are displayed.
     */
    private boolean mbShowWeekNr;
    /**
     * If true date info requests are collected and sent when the current 
     * info request transaction is closed.
     */
    private boolean mbInfoRequestTransactionOpen;
    /**
     * Interval start for info request.
     */
    private String mInfoReqStrBegin;
    /**
     * Interval end for info request. 
     */
    private String mInfoReqStrEnd;
    /**
     * The parent control.
     */
    private SapCalendar mCalendarCtrl;
    /**
     * Font for the today label.
     */
    private Font mFontBold;
    /**
     * Font for normal date label.
     */
    private Font mFontNormal;
    /**
     * Font for the today label on a weekend.
     */
    private Font mFontBoldItalic;
    /**
     * If true the display will be simlified.
     */
    private boolean mIsSimplified;
    /**
     * Weekend Styles
     */
    private GridCellStyle[] mStyleWeekend = {new GridCellStyle(), new GridCellStyle()};
    /**
     * Date styles 
     */
    private GridCellStyle[] mStyleDate = {new GridCellStyle(), new GridCellStyle()};
    /**
     * Month name cell style.
     */
    private GridCellStyle mStyleMonthName = new GridCellStyle();
    /**
     * Week day name cell style.
     */
    private GridCellStyle mStyleDayName = new GridCellStyle();
    /**
     * Today as ABAP date.
     */
    private String mStrToday;
    /**
     * Number of months added as buffer on top and on bottom side of the view. 
     */
    private int mnMonthCalcAddOn = 6;
    /**
     * Number of months for which data is calculated.
     */
    private int mnCalcMonths;
    /**
     * Number of weeks for which data is calculated.
     */
    private int mnCalcWeeks;
    /**
     * Number horizontal columns in navigator view.
     */
    private int mVCols;
    /**
     * The first horizontal column number containing the date.
     */
    private int mVColWeekBegin;
    /**
     * The vertical row number of the first fully displayed row.
     */
    private int mnRowDisplayBegin;
    /**
     * The start date of the calculated time interval.
     */
    private Date moDateBegin; 
    /**
     * The end date of the calculated time interval.
     */
    private Date moDateEnd;
    /**
     * Height of one vertical row.
     */
    private int mnVRowHeight;
    /**
     * Width of one horizontal column.
     */
    private int mnVColWidth;
    /*
     * The week number of the first week in view.
     */
    private int mnWeekNrBegin;
    /**
     * Number of weeks that are fully visible in the view.
     */
    private int mnVisibleWeeks;
    /**
     * Month names for the month cells.
     */
    private NameInfo mMonthNames[];
    /**
     * Day names for tooltips and displaying
     */
    private NameInfo[] mDayNames;
    /**
     * Flag indicating a middle scroll action is pending because the view is not displayble.
     */
    private boolean mPendingMiddleScroll;
    /**
     * ABAP goto date pending the child view not been displayable.
     */
    private String mPendingGotoDate;
    /**
     * SAP calendar instance for internal use.
     */
    private Calendar mCalendarInst; 
    /*
     * Selection type identifier
     */
    private int mnSelectionID;
    /**
     * Pre-selection style flags.
     */
    private int mnPreSelectionStyle;
    /*
     * Week selection days.
     */
    private int[] mWeekSelectionDays;
    /**
     * The number of characters displayed in date cells.
     */ 
    private int mnCellTextLength;
    /**
     * Drag and drop target handle.
     */
    int mDragDropHandle;
    /*
     * Min/Max dates possible for selection or focus    
     */
	Date mMaxDate;
	/**
	 * Expansion and insertion clamp to mMinDate and mMaxDate. Both must be set before the
	 * calculated interval is expanded.
	 */
	Date mMinDate;
    /**
     * Number of rows in the vertical format.
     */
    int mnVCalcRows;
    /**
     * Flag indicating keyboard selection in progress.
     */
    boolean mInKeybSelection;
    /**
     * Buffer cell style for reducing garbage collector effort.
     */
    private GridCellStyle cdStyle = new GridCellStyle();
    
    /*
     * Buffer format for reducing garbage collector effort.
     */
    DateFormat dfMonthTooltip = new SimpleDateFormat("MMMM yyyy");
    
    /*
     * Buffer graphics for method getStringBounds
     */
    private static Graphics2D dummyGraphics = new BufferedImage(2, 2, BufferedImage.TYPE_4BYTE_ABGR_PRE).createGraphics();
    
    /**
     * Creates navigator view.  
     */
    public CalDateNavigator(SapCalendar calendarCtrl, Calendar cal)
    {
        super();
        mCalendarInst = cal;
        mWeekendsList = new ArrayList<Integer>();
        mCalendarCtrl = calendarCtrl;
        // Today is taken once here. setToday moves the mark when the day changes.
        mStrToday = SapCalendarUtil.convertDate2ABAP(new Date(System.currentTimeMillis()));
        
        setAlignColumns(true);
        
        // Own mouse filter which restores the focus on mouse release.
        this.setGridMouseFilter(new NavigatorMouseFilter());
        // Border type is set by client property.
        putClientProperty("borderType", 2);
        
        // install digit navigation actions
        installActions();
    }

    /**
     * Installs the actions for navigating by digit keys.
     */
    private void installActions()
    {
        ActionMap aMap = this.getActionMap();
        // The ancestor-of-focused map makes the digits work while a child table view holds the
        // focus.
        InputMap iMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        for (char ch = '0'; ch <= '9'; ++ ch)
        {
            Action action = new NumberAction(ch, false); 
            iMap.put(KeyStroke.getKeyStroke(ch), action);
            // Each action is its own ActionMap key, so the 20 bindings never share an entry.
            aMap.put(action, action);
            
            action = new NumberAction(ch, true);
            iMap.put(KeyStroke.getKeyStroke(ch, KeyEvent.SHIFT_DOWN_MASK), action);
            aMap.put(action, action);
        }
    }

    /**
     * Retrieves navigator height.
     * 
     * @return navigator height (view and scrollpane borders included)
     */
    public int getNavigatorHeight()
    {
        return getHeight();
    }

    /**
     * Retrieves navigator widht.
     * 
     * @return navigator widht (view and scrollpane borders included)
     */
    public int getNavigatorWidth()
    {
        return getWidth();
    }

    /**
     * Selects specified cell.
     * 
     * @param rowIndex The rowIndex to set the selection to.
     * @param columnIndex The columnIndex to set the selection to.
     * @param toggle whether or not to toggle the current row/column selection state.
     * @param extend whether or not to extend the current row/column selection.
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend)
    {
        int nRow;
        int nCol;
        int headerCols;
        int headerRows;
        // The selection model works in vertical layout (week rows, day columns), so horizontal
        // display swaps both the indices and the header counts.
        if(mbHDisplay)
        {
            nRow = columnIndex;
            nCol = rowIndex;
            headerCols = getColumnHeaderRows();
            headerRows = getRowHeaderColumns();
        }
        else
        {
            nRow = rowIndex;
            nCol = columnIndex;
            headerCols = getRowHeaderColumns();
            headerRows = getColumnHeaderRows();
        }

        //
        // don't change selection if the day name row is selected
        //
        if(nRow <= headerRows) return;
        
        //
        // selection of month or week
        //
        if(nCol <= headerCols)
        {
            // Column 0 holds the month names. A click there selects the month when bit 4 of
            // mnFlagSelection is set, taking the month's first date from the month cell's date
            // attribute. The column just before mVColWeekBegin holds week numbers and selects the week
            // when bit 2 is set. Without week numbers that column is also 0, and the month test
            // wins.
            if(nCol == 0 && (mnFlagSelection & SapCalendarStyles.CNCA_SEL_MONTH) != 0)
            {
                GridCellStyle styleCell = new GridCellStyle();
                vGetStyleRowCol(nRow, nCol, styleCell);
                setSelMonth(styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE));
            }
            else if(nCol == mVColWeekBegin - 1 && (mnFlagSelection & SapCalendarStyles.CNCA_SEL_WEEK) != 0)
            {
                setSelWeek(nRow);
            }

            // Clicks on header columns never change the interval selection and never scroll.
            return;
        }

        //
        // interval selection 
        //
        if(extend)
        {
            if(toggle)
            {
                // Extend with toggle only moves the current cell and ends any keyboard range, so
                // the next shift move starts with a new anchor.
                setCurrentCell(rowIndex, columnIndex);
                mInKeybSelection = false;
                return;
            }
            else if((mnFlagSelection & SapCalendarStyles.CNCA_SEL_INTERVAL) > 0)
            {
                // Without bit 8 of mnFlagSelection the selection stays as it is, but the view
                // still scrolls to the cell.
                mnSelectionID = 8;
                mSelectionModel.setLeadSelectionIndex(nRow, nCol);
            }
        }
        else
        {
            // single selection: lead and anchor on the same cell
            mnSelectionID = 1;
            mSelectionModel.setLeadAnchorIndex(nRow, nCol);
        }
        
        // scroll to the cell
        scrollToCell(rowIndex, columnIndex);
    }

    /**
     * Navigates to a cell relative to current cell.
     *
     * @param direction   Navigation direction (1 up, 3 right, 5 down, 7 left).
     * @param extend      whether to extend the current range selection
     * @param limit       whether to move to the start or end of the row.
     * @param paging      if TRUE, then the movement is page-wise.
     */
    public void navigate(int direction, boolean extend, boolean limit,
                         boolean paging, boolean tab)
    {
        int rowCount        = getRowCount();
        int colCount        = getColumnCount();
        
        if(colCount == 0) return;
        
        int curCellRow    = getCurrentCellRow();
        int curCellCol    = getCurrentCellCol();
        int vHeaderCols = getRowHeaderColumns();
        int vHeaderRows = getColumnHeaderRows();

        // start keyboard interval selection if extending
        extend &= (mnFlagSelection & SapCalendarStyles.CNCA_SEL_INTERVAL) > 0;
        // Extending only works when interval selection is allowed (bit 8 of mnFlagSelection).
        // Otherwise the move is a plain cursor move.
        if (extend)
        {
            // The whole keyboard step runs in adjusting mode, so listeners get one final event
            // when adjusting is switched off at the end of this method.
            mSelectionModel.setValueIsAdjusting(true);
            if (! mInKeybSelection)
            {
                clearSelection();
                // ensure adjusting status not changed
                mSelectionModel.setLeadAnchorNotificationEnabled(false);
                // The anchor is placed with notifications off, so this placement adds nothing to
                // the dirty range. The model holds vertical-layout indices, so horizontal display
                // swaps the current cell coordinates.
                if(mbHDisplay)
                {
                    mSelectionModel.setLeadAnchorIndex(curCellCol, curCellRow);                    
                }
                else
                {
                    mSelectionModel.setLeadAnchorIndex(curCellRow, curCellCol);                    
                }
                mInKeybSelection = true;
                mSelectionModel.setLeadAnchorNotificationEnabled(true);
            }
        }

        if (paging)
        {
            // move cell focus by the visible weeks minus two back or forward and scroll
            int offset;
            if(mbHDisplay)
            {
                // A page is the number of weeks that fit in the view minus two, in days. Example:
                // a 200 pixel view with 20 pixel rows gives (10 - 2) * 7 = 56 days.
                offset = (getWidth() / mnVRowHeight - 2) * 7;
            }
            else
            {
                offset = (getHeight() / mnVRowHeight - 2) * 7;
            }
            Date     begin     = SapCalendarUtil.convertABAP2Date(getFirstVisibleDate());
            Date     focus     = SapCalendarUtil.convertABAP2Date(getFocusedDate());
            CCellData cellData = null;

            if (direction == 1)
            {
                Date dateBegin   = SapCalendarUtil.dateSubtract(begin, Calendar.DATE, offset);
                String strBegin  = SapCalendarUtil.convertDate2ABAP(dateBegin);
                String strFocus  = SapCalendarUtil.convertDate2ABAP(SapCalendarUtil.dateSubtract(focus, Calendar.DATE, offset));
                // Going to the new top first expands the calculated interval if needed. The top
                // row is only moved when the new top lies inside the resulting interval.
                goTo(strBegin, false); 
                if (dateBegin.compareTo(SapCalendarUtil.convertABAP2Date(mstrCalcDateBegin)) >= 0)
                {
                    setFirstVisibleDate(strBegin);
                }
                cellData = getCellData(strFocus);
            }
            else if(direction == 5)
            {
                String strFocus  = SapCalendarUtil.convertDate2ABAP(SapCalendarUtil.dateAdd(focus, Calendar.DATE, offset));
                // The interval must reach two pages past the current top, because after paging the
                // view starts at begin + offset and shows about one more page.
                String strEnd    = SapCalendarUtil.convertDate2ABAP(SapCalendarUtil.dateAdd(begin, Calendar.DATE, offset * 2));
                goTo(strEnd, false); 
                String strBegin  = SapCalendarUtil.convertDate2ABAP(SapCalendarUtil.dateAdd(begin, Calendar.DATE, offset));
                setFirstVisibleDate(strBegin);
                cellData = getCellData(strFocus);
            }
            // check focus date exists and set row and column from its cell data.
            if (cellData == null) return;
            // Cell data is in vertical layout. In horizontal display the current cell uses swapped
            // coordinates.
            curCellRow = mbHDisplay ? cellData.mCol : cellData.mRow;
            curCellCol = mbHDisplay ? cellData.mRow : cellData.mCol;
        }
        else if (limit)
        {
            if (direction == 7)
            {
                // Limit movement jumps to the first or last day cell along the current line. In
                // horizontal display that line is a grid column, so the row index changes instead.
                curCellRow = mbHDisplay ? vHeaderRows + 1 : curCellRow;
                curCellCol = mbHDisplay ? curCellCol      : vHeaderCols + 1;
            }
            else if (direction == 3)
            {
                curCellRow = mbHDisplay ? rowCount                   : curCellRow;
                curCellCol = mbHDisplay ? curCellCol                 : colCount;
            }
        }
        else
        {
            switch (direction)
            {
                case 1:
                    // Moving up from the first day row wraps to the bottom of the previous column.
                    // The other directions wrap the same way, so the cursor walks through the grid
                    // like text.
                    if (curCellRow == vHeaderRows + 1)
                    {
                        curCellCol--;
                        curCellRow = rowCount;
                    }
                    else
                        curCellRow--;

                    break;
                case 3:
                    if (curCellCol == colCount)
                    {
                        curCellCol = vHeaderCols + 1;
                        curCellRow++;
                    }
                    else
                        curCellCol++;

                    break;
                case 5:
                    if (curCellRow == rowCount)
                    {
                        curCellRow = vHeaderRows + 1;
                        curCellCol++;
                    }
                    else
                        curCellRow++;

                    break;
                case 7:
                    if (curCellCol == vHeaderCols + 1)
                    {
                        curCellRow--;
                        curCellCol = colCount;
                    }
                    else
                        curCellCol--;

                    break;
            }
        }

        // toggle is passed as !extend. A plain move therefore arrives as extend plus toggle and
        // only moves the current cell, while a keyboard extension moves the selection lead.
        changeSelection(curCellRow, curCellCol, !extend, true);
        if (extend)
            mSelectionModel.setValueIsAdjusting(false);
        
    }


	@Override
	public void clearSelection() {
		super.clearSelection();
		// reset select date begin and end
		mStrSelDateBegin = "";
	    mStrSelDateEnd = "";
	}
	
    /**
     * Sets selection to specified month.
     * 
     * @param abapMonthStartDate ABAP date begin of month
     */
    public void setSelMonth(String abapMonthStartDate)
    {
        // clear current selection
        clearSelection();
        // Selection IDs match the mnFlagSelection bits: 1 single day, 2 week, 4 month, 8 interval.
        mnSelectionID = 4;
        
        // The preselected dates are kept even when bit 4 of mnPreSelectionStyle suppresses the
        // visible selection. getPreselectedStartDate and getPreselectedEndDate still report the
        // month.
        Date lastDate = SapCalendarUtil.goToLastDayOfMonth(SapCalendarUtil.convertABAP2Date(abapMonthStartDate));
        
        // set select date begin and select date end
        mStrSelDateBegin = abapMonthStartDate;
        mStrSelDateEnd = SapCalendarUtil.convertDate2ABAP(lastDate);
        // do not make a selection if pre-selection style bit 4 is set
        if((mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_MONTH) == 0)
        	setDateSelectionInterval(abapMonthStartDate, SapCalendarUtil.convertDate2ABAP(lastDate));

        // make the anchor as current cell
        vSetCurrentCell(mSelectionModel.getAnchorSelectionRowIndex(), mSelectionModel.getAnchorSelecitonColIndex());
    }

    /**
     * Sets selection to specified week.
     * 
     * @param row  Grid row.
     */
    public void setSelWeek(int row)
    {
        // clear current selection
        clearSelection();
        mnSelectionID = 2;
        GridCellStyle styleCell = new GridCellStyle();
        // The week runs from the first day column to the last column of the row. Both dates come
        // from the date attribute of those cells.
        vGetStyleRowCol(row, mVColWeekBegin, styleCell);
        mStrSelDateBegin = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        vGetStyleRowCol(row, mVCols, styleCell);
        mStrSelDateEnd = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        
        // do not make a selection if pre-selection style bit 2 is set
        if((mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_WEEK) == 0)
        	mSelectionModel.setSelectionInterval(row, mVColWeekBegin, row, mVCols);

        // make the anchor as current cell
        vSetCurrentCell(mSelectionModel.getAnchorSelectionRowIndex(), mSelectionModel.getAnchorSelecitonColIndex());
    }

    /**
     * Sets selected date based on the abap date parameters strDateBegin and strDateEnd. 
     * Month and week selection is ignored. The calculated interval is expanded if needed.
     *    
     * @param strDateBegin  Interval begin date.
     * @param strDateEnd    Interval end date.
     * @param bScrollToMiddle whether to scroll the end date to the middle of the view.
     */
    public void setSelectionFromABAP(String strDateBegin, String strDateEnd, boolean bScrollToMiddle)
    {
        // Only the outermost call opens and closes the info request transaction. Nested goTo and
        // expandCalcDateInterval calls just add to the collected interval, and one request is
        // fired at the end.
        boolean recursive = mbInfoRequestTransactionOpen;
        if(! recursive)
        {
            mbInfoRequestTransactionOpen = true;
        }
        
        // The end date is ensured first, because expanding for it may already bring the begin date
        // into range. The begin date is expanded separately only if it is still missing.
        CCellData cellData = getCellData(strDateEnd);
        if(cellData == null)
        {
            if(! expandCalcDateInterval(strDateEnd, true)) return;
            
            cellData    = getCellData(strDateBegin);
        }
        else
        {
            cellData  = getCellData(strDateBegin);                
        }

        // if begin date does not exists add to total interval
        if(cellData == null && expandCalcDateInterval(strDateBegin, true))
        {
            cellData = getCellData(strDateBegin);
        }
        // A begin before the first allowed date has no cell: nothing is selected, the collected
        // info requests still go out.
        if (cellData == null)
        {
            if(!recursive) closeInfoRequestTransaction();
            return;
        }

        // set selection
        int row1 = cellData.mRow;
        int col1 = cellData.mCol;

        cellData = getCellData(strDateEnd);
        if (cellData == null) return;
        int row2 = cellData.mRow;
        int col2 = cellData.mCol;

        // Clearing also empties the preselected dates. They are stored again after goTo.
        clearSelection();
        mSelectionModel.setSelectionInterval(row1, col1, row2, col2); 

        // go to end
        goTo(strDateEnd, bScrollToMiddle);
        // Stored only after clearSelection, which resets them.
        mStrSelDateBegin = strDateBegin;
        mStrSelDateEnd = strDateEnd;
        if(!recursive && mbInfoRequestTransactionOpen)
        {
            closeInfoRequestTransaction();
        }
    }

    /**
     * Close the current transaction and call fireInfoRequest
     *
     */
    private void closeInfoRequestTransaction()
    {
        // Nothing is fired when no request was collected. The state is reset either way, so the
        // next outermost call starts fresh.
        if(mInfoReqStrBegin != null)
        {
            mCalendarCtrl.fireInfoRequest(mInfoReqStrBegin, mInfoReqStrEnd);
        }
        mbInfoRequestTransactionOpen = false;
        mInfoReqStrBegin = null;
        mInfoReqStrEnd = null;
    }
    /**
     * Sets a pre-selection style.
     * @param style
     */
    public void setPreselectionStyle(int style)
    {
    	mnPreSelectionStyle = style;
    }
    
    /**
     * Sets the maximum number of characters in the date cells.
     * 
     * @param length  Number of chars. 
     */
    public void setCellTextLength(int length)
    {
        mnCellTextLength = length;
    }

    /**
     * Get the maximum number of characters in the date cells.
     * 
     * @return number of chars. 
     */
    public int getCellTextLength()
    {
        return mnCellTextLength;
    }

    /**
     * Selects all cells between specified dates in ABAP format.
     * 
     * @param abapDate1   ABAP date of the first cell.
     * @param abapDate2   ABAP date of the second cell.
     */
    
    void setDateSelectionInterval(String abapDate1, String abapDate2)
    {
        //make selection valid by clearing
        mSelectionModel.clearSelection();

        // Both dates must lie inside the calculated interval, since getCellData returns null
        // otherwise.
        CCellData data1 = getCellData(abapDate1);
        CCellData data2 = getCellData(abapDate2);
        mSelectionModel.setSelectionInterval(data1.mRow, data1.mCol, data2.mRow, data2.mCol);
    }

    /**
     * Retrieves the current selection ID.
     * 
     * @return Id describing type of current selection
     */
    public int getSelectionID()
    {
        return mnSelectionID;
    }

    /*
     * Return the preselection style.
     * @return int pre-selection style
     */
    public int getPreSelectionStyle()
    {
    	return mnPreSelectionStyle;
    }
    
    /**
     * Returns date begin of currently selected interval set be setSelectionFromABAP.
     * If month or week selection date begin is set to first date of the month or week.
     * .
     * @return ABAP date begin of currently selected interval.
     */
    public String getPreselectedStartDate()
    {
        return mStrSelDateBegin;
    }

    /**
     * Returns date end of currently selected interval set be setSelectionFromABAP.
     * If month or week selection date end is set to last date of the month or week.
     * @return ABAP date end of currently selected interval.
     */
    public String getPreselectedEndDate()
    {
        return mStrSelDateEnd;
    }

    /**
     * Returns the date start of the interval selected by mouse click or interval selection dragging.
     * 
     * @return The selection start in ABAP format.
     */
    public String getSelectionStartDate()
    {
        GridCellStyle styleCell = new GridCellStyle();
        int minSelRow = mSelectionModel.getMinSelectionRowIndex();
        int minSelCol = mSelectionModel.getMinSelectionColIndex();
        // A cleared selection has indices -1, so null is returned. The indices are in vertical
        // layout and are read with vGetStyleRowCol.
        if(minSelRow >= 0 && minSelCol >= 0)
        {
            vGetStyleRowCol(minSelRow, minSelCol, styleCell);
            return styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        }
        return null;
    }

    /**
     * Returns the date end of the interval selected by mouse click or interval selection dragging.
     * 
     * @return The selection end in ABAP format.
     */
    public String getSelectionEndDate()
    {
        GridCellStyle styleCell = new GridCellStyle();
        int maxSelRow = mSelectionModel.getMaxSelectionRowIndex();
        int maxSelCol = mSelectionModel.getMaxSelectionColIndex();
        // Same rule as getSelectionStartDate: null for a cleared selection.
        if(maxSelRow >= 0 && maxSelCol >= 0)
        {
            vGetStyleRowCol(maxSelRow, maxSelCol, styleCell);
            return styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        }
        return null;
    }

    /**
     * Retrieves the calculated date begin of internal Grid data set.
     * 
     * @return begin date ABAP format
     */
    public String getCalcDateBegin()
    {
        return mstrCalcDateBegin;
    }

    /**
     * Retrieves the calculated date end of internal naviagtor data set.
     * 
     * @return end date ABAP format
     */
    public String getCalcDateEnd()
    {
        return mstrCalcDateEnd;
    }

    /**
     * @see com.sap.platin.base.control.grid.Grid#setCurrentCell
     */
    @Override
    public void setCurrentCell(int row, int col)
    {
        // Day-name, month and week-number cells can never become the current cell.
        if (col <= getRowHeaderColumns() || row <= getColumnHeaderRows())
            return;

        super.setCurrentCell(row, col);
    }

    /*
     * (non-Javadoc)
     * @see com.sap.platin.base.control.grid.Grid#createDefaultSelectionModel()
     */
    protected GridSelectionModel createDefaultSelectionModel()
    {
        return new NavigatorSelectionModel();
    }

    /*
     * (non-Javadoc)
     * @see com.sap.platin.base.control.grid.Grid#createGridTableView(com.sap.platin.base.control.grid.Grid, int, int, int, int)
     */
    protected GridTableView createGridTableView(Grid parentView, int rowOffset, int colOffset, int rowSpan, int colSpan)
    {
        return new NavigatorTableView(parentView, rowOffset, colOffset, rowSpan, colSpan);
    }

    /**
     * Checks if the requested cell is editable
     * 
     * @param row Requested cell's row
     * @param col Requested cell's column
     */
    public boolean isCellEditable(int row, int col)
    {
        int nRow;
        int nCol;
        if(mbHDisplay)
        {
            nRow = col;
            nCol = row;
        }
        else
        {
            nRow = row;
            nCol = col;
        }
        // month cells are not editable without month selection
        if(nCol == 0 && nRow > 0 && nRow < mnVCalcRows && (mnFlagSelection & SapCalendarStyles.CNCA_SEL_MONTH) == 0)
        {
            // month cell
            return false;
        }
        // week cells are not editable without week selection
        if(nCol == mVColWeekBegin - 1 && nRow > 0 && nRow < mnVCalcRows && (mnFlagSelection & SapCalendarStyles.CNCA_SEL_WEEK) == 0)
        {
            // week cell
            return false;
        }
        if (nRow == 0)
        {
            // day name cells
            return false;
        }
        return true;
    }

    /**
     * Retrieves selection status for the requested cell
     * 
     * @param row Requested cell's row
     * @param col Requested cell's column
     */
    public boolean isCellSelected(int row, int col)
    {
        int nRow;
        int nCol;
        int headerCols;
        int headerRows;
        if(mbHDisplay)
        {
            nRow = col;
            nCol = row;
            headerCols = getColumnHeaderRows();
            headerRows = getRowHeaderColumns();
        }
        else
        {
            nRow = row;
            nCol = col;
            headerCols = getRowHeaderColumns();
            headerRows = getColumnHeaderRows();
        }

        // remove header cells
        if(nCol <= headerCols || nRow <= headerRows)
        {
            return(false);
        }

        // remove week cells which are not equal to the week day which must be selected
        if(mnSelectionID == 2 && mWeekSelectionDays != null)
        {
            // During a week selection with configured week days, only those day columns show as
            // selected. The model itself still covers the whole week.
            if(! isWeekSelectionDay(nCol)) return(false);
        }
        return(mSelectionModel.isSelectedIndex(nRow, nCol));
    }

    /**
     * Checks if field nVCol is equal to one of the field of the weekSelectionDays
     * 
     * @param nVCol vertical column
     * @return true if nVCol is on the selected week day
     */
    private boolean isWeekSelectionDay(int nVCol)
    {
        if(mWeekSelectionDays == null || mWeekSelectionDays.length == 0) return(false);
        for(int day : mWeekSelectionDays)
        {
            if(day == nVCol)
            {
                return(true);
            }
        }
        return(false);
    }

    /**
     * Notifies the view the selection changed.
     */
    protected void selectionChanged(int row1, int col1, int row2, int col2)
    {
        int headerRows = getColumnHeaderRows();
        int headerCols = getRowHeaderColumns();

        Rectangle rec1;
        Rectangle rec2;
        if(mbHDisplay)
        {
            // Repaints whole week lines from row1 to row2, because a reading-order selection can
            // cover any column of the lines in between. When col1 lies in a header column, the
            // repaint starts at column 0.
            rec1 = getCellRect((col1 > headerRows ? headerRows + 1 : 0), row1, true);
            rec2 = getCellRect(getRowCount(), row2, true);
        }
        else
        {
            rec1 = getCellRect(row1, (col1 > headerCols ? headerCols + 1 : 0), true);
            rec2 = getCellRect(row2, getColumnCount(), true);
        }
        repaint(rec1.union(rec2));
    }

    /**
     * Sets Horizontal orientation of the navigator
     * 
     * @param value true if navigator is to have horizntal orientation
     */
    public void setHorizontalOrientation(boolean value)
    {
        mbHDisplay = value;
    }

    /**
     * Retrieves the horizontal orientation status of the navigator
     * 
     * @return True is navigator has horizontal orientation
     */
    public boolean isHorizontal()
    {
        return(mbHDisplay);
    }

    /**
     * Sets up the weekend days within the week
     * 
     * @param strWeekend   digits of the weekend days
     * @param weekBeginDay week begin flag
     */
    public void setupWeekends(String strWeekend, int weekBeginDay)
    {
        // map the week begin flag to a Calendar day of week
        mnWeekBeginDay = (weekBeginDay == 1) ? 2 : 1;
        int len = strWeekend.length();
        // An empty string adds no weekend days, but the week begin day above is already set.
        if(len == 0) return;
        try
        {
            // The parse only checks that the string is numeric. A string of zeros marks no weekend
            // days. A non-numeric value, or one beyond the int range, causes the whole string to
            // be ignored with a printed stack trace.
            int weekends = Integer.parseInt(strWeekend);
            if(weekends != 0)
            {
                for(int i = 0; i < len; ++i)
                {
                    char cDay = strWeekend.charAt(i);
                    // Each digit is one day number, converted with the week begin day by
                    // normalizeDayOfWeek. 0, 8 and 9 are skipped. This method only adds entries,
                    // so repeated calls add to earlier ones.
                    int nDay = ((int) cDay) - '0';

                    // only handle valid day numbers, else ignore
                    if(nDay >= 1 && nDay <= 7)
                    {
                        mWeekendsList.add(SapCalendarUtil.normalizeDayOfWeek(nDay, mnWeekBeginDay));
                    }
                }
            }
        }
        catch(NumberFormatException e)
        {
            e.printStackTrace();
        }        
    }

    /**
     * Set the week row display on/off.
     *
     * @param value  TRUE to show the weeks on the left side.
     */
    public void setShowWeekNr(boolean value)
    {
        mbShowWeekNr = value;
    }

    /**
     * Gets displaying week status.
     *
     * @return  TRUE if week number is displayed
     */
    public boolean getShowWeekNr()
    {
        return(mbShowWeekNr);
    }

    /**
     * Creates styles for different display cell types.
     * 
     * @param displayStyle Display style for navigator
     */
    public void initStyles(int displayStyle)
    {
        Font fontMonthName = mCalendarCtrl.mFontProp;

        // month name style
        if(mbHDisplay)
        {
            mStyleMonthName.setHorizontalAlignment(0)
                .setVerticalAlignment(0).setFont(fontMonthName);
        }
        else
        {
            mStyleMonthName.setUserAttribute(Resource.IDS_CELL_ORIENTATION, 90)
                .setHorizontalAlignment(0)
                .setVerticalAlignment(0)
                .setFont(fontMonthName);
        }

        // weekend styles
        mStyleWeekend[0].setBackgroundColor(
                SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_BACKGROUND_1).getFill())
            .setUserAttribute(Resource.IDS_CELL_COLOR, 14)
            .setHorizontalAlignment(0)
            .setTextColor(SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_WEEKEND).getOutline())
            .setVerticalAlignment(0)
            .setFont(fontMonthName);
        // Index 0 and 1 are the two alternating month backgrounds. Both weekend styles carry
        // colour 14, the same value setCellDayInfo treats as the weekend color.
        mStyleWeekend[1].setBackgroundColor(
                SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_BACKGROUND_2).getFill())
            .setUserAttribute(Resource.IDS_CELL_COLOR, 14)
            .setHorizontalAlignment(0)
            .setTextColor(SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_WEEKEND).getOutline())
            .setVerticalAlignment(0)
            .setFont(fontMonthName);

        // With bit 0x800 clear in displayStyle, weekend cells get an italic font. With it set they
        // keep the plain font.
        if((displayStyle & SapCalendarStyles.CNCA_STYLE_WEKEND_HIGHLIGHT) == 0)
        {
            Font italic = fontMonthName.deriveFont(Font.ITALIC);
            mStyleWeekend[0].setFont(italic);
            mStyleWeekend[1].setFont(italic);
        }
        
        // normal date style
        mStyleDate[0].setBackgroundColor(
                SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_BACKGROUND_1).getFill())
            .setHorizontalAlignment(0).setVerticalAlignment(0)
            .setFont(fontMonthName);
        mStyleDate[1].setBackgroundColor(
                SapCalendarStyles.getCalendarColor(SapCalendarStyles.CNCA_COLOR_BACKGROUND_2).getFill())
            .setHorizontalAlignment(0)
            .setVerticalAlignment(0)
            .setFont(fontMonthName);
        
        // week day name style
        mStyleDayName.setVerticalAlignment(0).setHorizontalAlignment(0)
            .setFont(fontMonthName);
        // special fonts
        mFontBold = fontMonthName.deriveFont(Font.BOLD);
        // mFontNormal is what setToday restores on a cell that loses the today mark.
        mFontNormal = fontMonthName;
        mFontBoldItalic = fontMonthName.deriveFont(Font.BOLD|Font.ITALIC);
    }

    /**
     * Construct a new view due to changed settings.
     */
    public synchronized void initNewView()
    {
        // if the displayed months number exceed buffer size reset buffer size
        mnMonthCalcAddOn = Math.max(mnMonthCalcAddOn, mnDisplayMonths);
        // Without week numbers the day columns are 1 to 7. With them, column 1 holds the week
        // number and the days are 2 to 8. Column 0 always holds the month names.
        if(mbShowWeekNr)
        {
            mVCols = 8;
            mVColWeekBegin = 2;
        }
        else
        {
            mVCols = 7;
            mVColWeekBegin = 1;
        }
        setVColCount(mVCols);

        // freeze the week number cells 
        if(mbShowWeekNr)
        {
            setVFrozenCols(1);
            vSetRowHeaderColumns(1);
        }

        // calculate what weeks and days to show and number of months with buffer range
        mnCalcMonths = mnDisplayMonths + 2 * mnMonthCalcAddOn;
        // The calculated interval centers the focus date. For 3 displayed months and an add-on of
        // 6 it covers 15 months, starting 7 months before the focus and widened to whole weeks at
        // both ends.
        moDateBegin = SapCalendarUtil.goToFirstDayOfMonthWeek(SapCalendarUtil.dateSubtract(SapCalendarUtil.convertABAP2Date(mstrFocusDate), Calendar.MONTH, mnCalcMonths / 2),
                mnWeekBeginDay);
        moDateEnd = SapCalendarUtil.goToLastDayOfMonthWeek(SapCalendarUtil.dateAdd(moDateBegin, Calendar.MONTH, mnCalcMonths), mnWeekBeginDay);
        // Both ends are week aligned, so k weeks span 7k - 1 days, and integer division plus one
        // gives exactly k.
        mnCalcWeeks = (SapCalendarUtil.dayDifference(moDateEnd, moDateBegin) / 7) + 1;
        setVRowCount(mnCalcWeeks);
        setWeekDayNameCell();

        // calculate cells sizes and grid size 
        Dimension optCellSize = vGetOptimalCellSize();
        if(mbHDisplay)
        {
            // In horizontal display weeks are grid columns and days are grid rows, so the measured
            // cell size is applied swapped.
            mnVRowHeight = optCellSize.width;
            mnVColWidth  = optCellSize.height - 2;
            setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            // Only the scrollbar along the week axis is watched. It extends the interval when
            // scrolled to either end.
            this.getHorizontalScrollBar().getModel().addChangeListener(new ScrollChangeListener());
            vSetRowHeight(0, mnCalcWeeks, mnVRowHeight);
            vSetColWidth(0, mVCols, mnVColWidth);
        }
        else
        {
            mnVRowHeight = optCellSize.height - 2;
            mnVColWidth  = optCellSize.width;
            setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            this.getVerticalScrollBar().getModel().addChangeListener(new ScrollChangeListener());
            vSetRowHeight(0, mnCalcWeeks, mnVRowHeight);
            vSetColWidth(0, mVCols, mnVColWidth);
        }

        setColumnsMovable(false);

        // setup week starting content
        mnWeekNrBegin = SapCalendarUtil.getWeek(moDateBegin);
        // Filling starts at row 1, below the day-name row.
        setDateCells(moDateBegin, 1, mnCalcWeeks, true);
        goTo(mstrFocusDate, true);

        // set calculated date period
        GridCellStyle styleCell = new GridCellStyle();
        // The interval strings are read back from the filled cells, so they always match what the
        // grid holds.
        vGetStyleRowCol(1, mVColWeekBegin, styleCell);
        mstrCalcDateBegin = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        vGetStyleRowCol(mnCalcWeeks, mVCols, styleCell);
        mstrCalcDateEnd = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
    }

    /**
     * Retrieves the size available for a cell by checking one of it's renderers.
     * 
     * @return size for cell renderer
     */
    private Dimension vGetOptimalCellSize()
    {
        int width = 0;
        int height = 0;
        // Measured on the day-name row, which initNewView fills before this call. The largest
        // renderer sets one size for all cells.
        for(int col = 1; col < mVCols; col++)
        {
            // check a cell of the day name row
            Dimension prefSize = vGetRenderer(0, col).getPreferredSize();
            width = Math.max(width, prefSize.width);
            height = Math.max(height, prefSize.height);
        }
        return new Dimension(width, height);
    }

    /**
     * Flag indicating the columns of the view will be automatically sized in a
     * way that all cells are shown the whole range.
     */
    public void setFitToContainer(boolean value)
    {
        mbFitToContainer = value;
    }
    
    /**
     * @see setFitToContainer
     */
    public boolean isFitToContainer()
    {
        return mbFitToContainer;
    }
    
    /**
     * Focusses specified date. If requested date does not lie within the current date interval 
     * the date interval is extended. If the view is not yet displayable the call is postponed 
     * until the view is initialized.
     * 
     * @param strDate ABAP formatted date.
     * @param scrollToMiddle whether to scroll the date to the middle of the view.
     */
    public void goTo(String strDate, boolean scrollToMiddle)
    {
        // Same transaction rule as setSelectionFromABAP. When called inside an open transaction,
        // requests caused by an expansion are only collected.
        boolean recursive = mbInfoRequestTransactionOpen;
        if(! recursive)
        {
            mbInfoRequestTransactionOpen = true;
        }
        
        // Before the grid is displayable the date is kept and replayed by viewInitialized. A later
        // call overwrites an earlier pending one.
        if(! this.isDisplayable())
        {
            // not yet ready to execute goTo, postpone it to later initalized() invocation
            mPendingGotoDate = strDate;
            mPendingMiddleScroll = scrollToMiddle;
        }
        else
        {
            CCellData cellData = getCellData(strDate);

            // if requested date does not exists add to total interval
            if(cellData == null)
            {
                if(! expandCalcDateInterval(strDate, true)) return;
                cellData = getCellData(strDate);            
            }
            if(cellData != null)
            {
                vSetCurrentCell(cellData.mRow, cellData.mCol);
                if(scrollToMiddle)
                {
                    // Centers the date. With 8 visible weeks, a date in row 40 puts row 36 on top.
                    // The top never goes above row 1, the first week below the day-name row.
                    mnRowDisplayBegin = Math.max(1, cellData.mRow - (mnVisibleWeeks / 2));
                    vSetTopRow(mnRowDisplayBegin);
                }
            }
            mPendingGotoDate = null;
            mPendingMiddleScroll = false;
        }
        if(!recursive && mbInfoRequestTransactionOpen)
        {
            closeInfoRequestTransaction();
        }
    }

    /**
     * fire the info request from the SapCalendar
     * @param strBegin
     * @param strEnd
     */
    private void fireInfoRequest(String strBegin, String strEnd)
    {
        if(mbInfoRequestTransactionOpen)
        {
            // While a transaction is open, requests merge into one interval: the earliest begin
            // and the latest end win. This relies on the string order of ABAP dates matching their
            // date order.
            if(mInfoReqStrBegin == null || strBegin.compareTo(mInfoReqStrBegin) <= 0) 
            {
                mInfoReqStrBegin = strBegin;
            }
            if(mInfoReqStrEnd == null || strEnd.compareTo(mInfoReqStrEnd) >= 0) 
            {
                mInfoReqStrEnd = strEnd;
            }
        }
        else
        {
            mCalendarCtrl.fireInfoRequest(strBegin, strEnd);
        }
        
    }

    /**
     * Retrieves the date id of the date currently in focus
     * 
     * @return date id in ABAP formatted date
     */
    public String getFocusedDate()
    {
        GridCellStyle style = new GridCellStyle();
        int curCellRow = getCurrentCellRow();
        int curCellCol = getCurrentCellCol();
        if(curCellRow >= 0 && curCellCol >= 0)
        {
            // The current cell is in grid coordinates, so the non-oriented getStyleRowCol is used.
            // Without a current cell, mstrFocusDate is returned.
            getStyleRowCol(getCurrentCellRow(), getCurrentCellCol(), style);
            return style.getStringUserAttribute(Resource.IDS_CELL_DATE);
        }
        return mstrFocusDate;
    }

    /**
     * Callback method called after the view has been initialized. 
     */
    @Override
    protected void viewInitialized()
    {
        // Visible weeks can only be counted once the view is laid out. goTo's centering depends on
        // this count, and a goTo postponed while the view was not displayable runs here.
        super.viewInitialized();

        // init vertical size of grid
        mnVisibleWeeks = (mbHDisplay) ? getLastVisibleCol() - getFirstVisibleCol() + 1 : getLastVisibleRow() - getFirstVisibleRow() + 1;

        // check pending "go to date" call
        if(mPendingGotoDate != null)
        {
            goTo(mPendingGotoDate, mPendingMiddleScroll);
        }
    }

    /**
     * Sets the drag drop target index.
     * 
     * @param handle the index
     */
    public void setDragDropHandle(int handle)
    {
        mDragDropHandle = handle;
    }

    /**
     * Retrieves the drag drop target index.
     * 
     * @return the handle
     */
    public int getDragDropHandle()
    {
        return mDragDropHandle;
    }

    /**
     * The tooltip of a cell that has none of its own: the full date of a day cell, else null.
     */
    public String getDefaultTooltip(int row, int col)
    {
        String strDate = getStyleRowColDirect(row, col).getStringUserAttribute(Resource.IDS_CELL_DATE);
        if (strDate == null || strDate.trim().length() != 8)
            return null;
        return SapCalendarUtil.getDateTooltip(SapCalendarUtil.convertABAP2Date(strDate));
    }

    /**
     * The space in pixels between a cell's edge and its outline; the navigator leaves none.
     */
    public int getCellPadding()
    {
        return 0;
    }

    /**
     * Retrieves data structure for specified date.
     * 
     * @param strDate Date in ABAP format
     * @return date data structure
     */
    public CCellData getCellData(String strDate)
    {
        Date date = SapCalendarUtil.convertABAP2Date(strDate);
        Date beginDate = SapCalendarUtil.convertABAP2Date(mstrCalcDateBegin);
        Date endDate   = SapCalendarUtil.convertABAP2Date(mstrCalcDateEnd);
        
        // Dates outside the calculated interval have no cell and yield null. Callers must handle
        // that, usually by expanding the interval first.
        if (date.compareTo(beginDate) < 0 || date.compareTo(endDate) > 0)
            return null;

        CCellData cellData = new CCellData();

        // Rows are whole weeks counted from the calculated begin date, which initNewView and
        // insertMonths align to a week start. Row 0 holds the day names, so the week index is
        // shifted by one. Day columns start after the month column, and also after the week-number
        // column when week numbers are shown. Example: 10 days after the begin date gives week 1
        // and day 3, so row 2 and column 4, or column 5 with week numbers.
        int dayDiff = SapCalendarUtil.dayDifference(date, beginDate);
        int row = dayDiff / 7;
        int day = dayDiff - row * 7;
        int column = day + (mbShowWeekNr ? 2 : 1);
        row += 1;
        cellData.mRow = row;
        cellData.mCol = column;
        cellData.mDate = date.getTime();
        cellData.mbWeekend = isWeekend(SapCalendarUtil.getDayOfWeek(date));
        
        // determine monthly background color
        cellData.mBgColorIndex = (SapCalendarUtil.getMonth(date) + 1) % 2;

        // date in ABAP format
        cellData.mStrDate = strDate;

        // check for day info in the cell style
        vGetStyleRowCol(row, column, cdStyle);
        // cdStyle is one buffer overwritten by every call. Only the values copied into cellData
        // stay valid after the next getCellData.
        cellData.mColor = cdStyle.getIntUserAttribute(Resource.IDS_CELL_COLOR);
        cellData.mStrDayText = cdStyle.getStringUserAttribute(Resource.IDS_UA_TOOLTIPTEXT);
        return cellData;
    }

    /**
     * Expands the calculated date range of the navigator so that it contains the given date.
     * 
     * @param strDate ABAP date to include.
     * @param scrollToFocus whether to go to the focus date afterwards.
     */
    protected boolean expandCalcDateInterval(String strDate, boolean scrollToFocus)
    {
        Date newDate;
        int  nYearsGap     = 0;
        int  nMonthsGap    = 0;              // months
        GridCellStyle styleCell = new GridCellStyle();

        // Begin and end are reparsed from the interval strings, because insertMonths leaves
        // moDateBegin and moDateEnd on the last inserted block.
        moDateBegin = SapCalendarUtil.convertABAP2Date(mstrCalcDateBegin);
        moDateEnd   = SapCalendarUtil.convertABAP2Date(mstrCalcDateEnd);
        newDate     = SapCalendarUtil.convertABAP2Date(strDate);
        // The year is read before clamping, so the 9999 check below uses the requested year.
        // mMinDate and mMaxDate must be set before the clamp, since Date.after and Date.before
        // throw on null.
        int newDateYear = SapCalendarUtil.getYear(newDate);
        
        // clamp the date to the allowed interval
        if(newDate.after(mMaxDate))
        {
        	newDate = mMaxDate;
        }
        if(newDate.before(mMinDate))
        {
        	newDate = mMinDate;
        }
        
        // requested date is outside the calculated interval
        boolean bOnTop;
        if(newDate.after(moDateEnd))
        {
            // if dates already in allowed interval, ignore request
            if(moDateEnd.equals(mMaxDate))
            {
            	// Returning true means nothing has to be added, which includes the case where this
            	// edge already sits at the limit.
            	return(true);
            }
            bOnTop = false;
            
            // calculate the time difference between the calculation end date and the requested date.
            nYearsGap = SapCalendarUtil.getYear(newDate) - SapCalendarUtil.getYear(moDateEnd);
            // The gap counts months from year and month only, ignoring days. Example: an end in
            // March and a target in January of the following year give 12 * 1 + (January - March)
            // = 10.
            nMonthsGap = 12 * nYearsGap + SapCalendarUtil.getMonth(newDate) - SapCalendarUtil.getMonth(moDateEnd);
        }
        else if(newDate.before(moDateBegin))
        {
            // if dates already in allowed interval, ignore request
            if(moDateBegin.equals(mMinDate))
            {
            	return(true);
            }
            bOnTop = true;

            // calculate the time difference between the calculation begin date and the requested date.
            nYearsGap = SapCalendarUtil.getYear(moDateBegin) - SapCalendarUtil.getYear(newDate);
            nMonthsGap = 12 * nYearsGap + SapCalendarUtil.getMonth(moDateBegin) - SapCalendarUtil.getMonth(newDate);
        }
        else
        {
            // Dates already inside the interval need no expansion.
            return(true);
        }
        // The next month buffer will be added only if the requested year is below 9999
        // Otherwise if added the min or max date will be overflowed
        if(newDateYear < SapCalendarConstants.CNCA_MAX_YEAR && nMonthsGap < mnMonthCalcAddOn)
        {
            // When fewer than mnMonthCalcAddOn months are missing, the target is pushed further
            // out so a full add-on block is inserted. If that would pass mMinDate or mMaxDate, the
            // gap stays as computed.
            if(bOnTop)
            {
                newDate = SapCalendarUtil.dateSubtract(newDate, Calendar.MONTH, mnMonthCalcAddOn - nMonthsGap);
                if(newDate.equals(mMinDate) || newDate.after(mMinDate))
                {
                	nMonthsGap = mnMonthCalcAddOn;
                }
            }
            else
            {
                newDate = SapCalendarUtil.dateAdd(newDate, Calendar.MONTH, mnMonthCalcAddOn - nMonthsGap);
                if(newDate.equals(mMaxDate) || newDate.before(mMaxDate))
                {
                	nMonthsGap = mnMonthCalcAddOn;
                }
            }
        }

        // calculation of new date range
        if(nYearsGap > 10)
        {
            // replace old interval
            deleteDateCells(moDateBegin, moDateEnd, true); 
            mnCalcWeeks  = 0;
            // A target more than ten years away drops all old weeks. A fresh block of twice the
            // add-on is built around the target, which also becomes the focus date.
            nMonthsGap   = 2 * mnMonthCalcAddOn;  
            mstrFocusDate  = SapCalendarUtil.convertDate2ABAP(newDate);
            if(bOnTop)
            {
                // Toward earlier dates, the block ends at the week end that lies add-on months
                // after the target. Setting the calculated begin to the next day makes
                // insertMonths, which builds backwards from the day before the calculated begin,
                // end the block exactly there.
                newDate     = SapCalendarUtil.goToLastDayOfMonthWeek(SapCalendarUtil.dateAdd(newDate, Calendar.MONTH, mnMonthCalcAddOn), mnWeekBeginDay);
                // begin follows the last day of the last calculated week
                moDateBegin = SapCalendarUtil.dateAdd(newDate, Calendar.DATE, 1);
                mstrCalcDateBegin = SapCalendarUtil.convertDate2ABAP(moDateBegin);
            }
            else
            {
                // Toward later dates, the block starts at the week start that lies add-on months
                // before the target. The calculated end is set to the day before, so insertMonths
                // starts the block exactly there.
                newDate     = SapCalendarUtil.goToFirstDayOfMonthWeek(SapCalendarUtil.dateSubtract(newDate, Calendar.MONTH, mnMonthCalcAddOn), mnWeekBeginDay);
                // end precedes the first day of the first calculated week
                moDateEnd = SapCalendarUtil.dateSubtract(newDate, Calendar.DATE, 1);
                mstrCalcDateEnd  = SapCalendarUtil.convertDate2ABAP(moDateEnd);
            }
        }

        // insert missing months at top or bottom
        insertMonths(bOnTop, nMonthsGap);
        // After insertion the interval strings are reread from the first and last filled cells.
        vGetStyleRowCol(1, mVColWeekBegin, styleCell);
        mstrCalcDateBegin = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        vGetStyleRowCol(mnCalcWeeks, mVCols, styleCell);
        mstrCalcDateEnd = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);

        // put focus to new date if desired
        if (scrollToFocus)
            goTo(mstrFocusDate, true);

        // put on today label if today falls into interval
        setToday(mStrToday);
        
        return(true);
    }

    /**
     * Adjust displayed today font in case today has been changed.
     * 
     * @param strDate new today ABAP date
     */
    public void setToday(String strDate)
    {
        GridCellStyle styleCell = new GridCellStyle();
        // if old today label is in view remove it and insert new label
        if(! strDate.equals(mStrToday))
        {
            // The old mark is cleared only when the day changes. With the same date the mark is
            // just set again, as after an expansion.
            CCellData cellData = getCellData(mStrToday);
            if(cellData != null)
            {
                vGetStyleRowCol(cellData.mRow, cellData.mCol, styleCell);
                styleCell.setFont(mFontNormal).setUserAttribute(Resource.IDS_TODAY_CELL, 0);
                vSetStyleRange(cellData.mRow, cellData.mCol, styleCell);
            }
        }
        
        // if today actual falls into date range put signal mark in label
        CCellData cellData = getCellData(strDate);
        // Nothing is marked when today lies outside the calculated interval. setDateCells marks it
        // once its week is added.
        if(cellData != null)
        {
            vGetStyleRowCol(cellData.mRow, cellData.mCol, styleCell);
            styleCell.setFont(mFontBold).setUserAttribute(Resource.IDS_TODAY_CELL, 1);
            vSetStyleRange(cellData.mRow, cellData.mCol, styleCell);
        }
        
        mStrToday = strDate;
    }

    /**
     * Insert and setup additional rows at beginning or end of calendar.
     * 
     * @param bOnTop       if true rows are added at the beginning, else at the end.
     * @param nMonthsAddOn months to insert.
     */
    private void insertMonths(boolean bOnTop, int nMonthsAddOn)
    {
        GridCellStyle styleCell = new GridCellStyle();

        // check where to add new days and get further date and row specific information
        int nRow;
        if(bOnTop)
        {
            // add cells at top
            nRow = 1;
            // Top insertion builds backwards from the day before the current first cell, n months
            // back. The start is clamped to mMinDate and widened to a whole week.
            moDateEnd = SapCalendarUtil.dateSubtract(SapCalendarUtil.convertABAP2Date(mstrCalcDateBegin), Calendar.DATE, 1);
            moDateBegin = moDateEnd;
            moDateBegin = SapCalendarUtil.dateSubtract(moDateBegin, Calendar.MONTH, nMonthsAddOn);

            // if min date overflow correct date
            if(moDateBegin.before(mMinDate))
            {
                moDateBegin = mMinDate;
            }
            
            // align dateBegin to date of first week
            moDateBegin = SapCalendarUtil.goToFirstDayOfMonthWeek(moDateBegin, mnWeekBeginDay);
        }
        else
        {
            // add cells at bottom
            nRow = mnCalcWeeks + 1;           
            // Bottom insertion builds forward from the day after the current last cell, n months
            // on. The end is clamped to mMaxDate and widened to a whole week.
            moDateBegin  = SapCalendarUtil.dateAdd(SapCalendarUtil.convertABAP2Date(mstrCalcDateEnd), Calendar.DATE, 1);
            moDateEnd = moDateBegin;
            moDateEnd = SapCalendarUtil.dateAdd(moDateEnd, Calendar.MONTH, nMonthsAddOn);

            // if max date overflow correct date
            if(moDateEnd.after(mMaxDate))
            {
                moDateEnd = mMaxDate;
            }
            
            moDateEnd = SapCalendarUtil.goToLastDayOfMonthWeek(moDateEnd, mnWeekBeginDay);
        }

        // create weeks and add number of weeks and first row to insert
        int nWeeksAddOn = (SapCalendarUtil.dayDifference(moDateEnd, moDateBegin) / 7) + 1;
        // Week count as in initNewView: aligned ends give 7k - 1 days, so k rows. Rows go in at
        // row 1 on top, or after the last week at the bottom.
        vInsertRows(nRow, nWeeksAddOn);
        mnCalcWeeks += nWeeksAddOn;
        mnVCalcRows = mnCalcWeeks - nWeeksAddOn;

        // set row height
        vSetRowHeight(nRow, nRow + nWeeksAddOn - 1, mnVRowHeight);

        // setup week number at start of add
        mnWeekNrBegin = SapCalendarUtil.getWeek(moDateBegin);

        // fill cells
        setDateCells(moDateBegin, nRow, nWeeksAddOn, bOnTop);
        // After a top insertion the former first week sits at row nWeeksAddOn + 1. Scrolling there
        // keeps the same dates in view.
        if (bOnTop && nWeeksAddOn < vGetRowCount()) vSetTopRow(nWeeksAddOn + 1);
        // send info request for data between
        vGetStyleRowCol(nRow, mVColWeekBegin, styleCell);
        String cstrDateFirst = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        if(bOnTop)
        {
            vGetStyleRowCol(1, mVColWeekBegin, styleCell);
            cstrDateFirst = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
            vGetStyleRowCol(nWeeksAddOn, mVCols, styleCell);
        }
        else
        {
            vGetStyleRowCol(mnCalcWeeks, mVCols, styleCell);
        }
        String cstrDateLast = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        // One info request covers exactly the inserted weeks. Inside a transaction it is merged
        // into the collected interval.
        fireInfoRequest(cstrDateFirst, cstrDateLast);
    }

    /**
     * Removes the rows between the given dates.
     *
     * @param dateBegin  first date to remove
     * @param dateEnd    last date to remove
     * @param bFromTop   removal direction
     */
    private void deleteDateCells(Date dateBegin, Date dateEnd, boolean bFromTop)
    {
        // get the rows of the begin and end date
		String strDate  = SapCalendarUtil.convertDate2ABAP(dateBegin);
        // Both dates must lie inside the calculated interval. Whole week rows from the begin
        // date's row to the end date's row are removed.
        int nVRowBegin = getCellData(strDate).mRow;
        strDate  = SapCalendarUtil.convertDate2ABAP(dateEnd);
        int nVRowEnd = getCellData(strDate).mRow;
        int nVRows = (nVRowEnd - nVRowBegin) + 1;

        // now remove the rows
        vRemoveRows(nVRowBegin, nVRows);
    }

    /**
     * Sets the column names at the top.
     */
    void setWeekDayNameCell()
    {
        // mDayNames is indexed from Monday and needs 7 entries. A Monday week start begins at
        // index 0, a Sunday start at index 6, and % 7 wraps back to Monday.
        int dayIdx = (mnWeekBeginDay == Calendar.MONDAY) ? 0 : 6;
        for(int nCol = 0; nCol <= mVCols; nCol++)
        {
            if(nCol > 0)
            {
                // With week numbers, column 1 gets the "WN" header and the day names start one
                // column later.
                if(nCol == 1 && mbShowWeekNr)
                {
                    vSetStyleRange(0, nCol, mStyleDayName.setValue("WN"));
                }
                else
                {
                    vSetStyleRange(0, nCol, mStyleDayName.setValue(mDayNames[dayIdx % 7].stext)
                            .setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, mDayNames[dayIdx % 7].ltext));
                    dayIdx++;
                }
            }
            // The shared mStyleDayName is reused for "WN" and for the week-number cells in
            // setDateCells, so the long day name is removed after every column.
            mStyleDayName.removeUserAttribute(Resource.IDS_UA_TOOLTIPTEXT);
        }
    }

    /**
     * Removes date info from all day cells.
     */
    public void resetDayInfo()
    {
        int rowCount = getRowCount();
        int colCount = getColumnCount();
        int row;
        int col;
        GridCellStyle style;
        for(row = getFrozenRows() + 1; row <= rowCount ; row++)
        {
            for(col = getFrozenCols() + 1; col <= colCount; col++)
            {
                // if style has color than clear, so cell is still blank
                // or cell has text than clear, so cell is still blank
                style = getStyleRowColDirect(row, col);
                // A cell is reset when it carries a color, and always when mnCellTextLength is
                // above 0.
                if(style.getIntUserAttribute(Resource.IDS_CELL_COLOR) != 0 || mnCellTextLength > 0)
                {
                    style.setUserAttribute(Resource.IDS_CELL_COLOR, 0);
                    style.removeUserAttribute(Resource.IDS_CELL_TEXT);
                    style.setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, SapCalendarUtil.getDateTooltip(
                        SapCalendarUtil.convertABAP2Date(style.getStringUserAttribute(Resource.IDS_CELL_DATE))));
                    setStyle(row, col, style);
                }
            }
        }
    }

    /**
     * Fills the specified number of weeks with date cells.
     * 
     * @param dateBegin first date to fill in.
     * @param nRowBegin first row to fill in.
     * @param nWeeks    number of weeks to fill in.
     */
    private void setDateCells(Date dateBegin, int nRowBegin, int nWeeks, boolean insertAbove)
    {
        int i = 0;
        int j = 0;
        int nYear;
        int nMonth;
        int nDate;
        int nBgColorMonth = 0;
        int nDay;
        int nWeek;
        int nRow;
        int nRowMonthBegin;
        int nCol;
        GridCellStyle styleDate    = new GridCellStyle();
        GridCellStyle styleWeekend = new GridCellStyle();
        GridCellStyle styleCell = new GridCellStyle();

        nRow = nRowBegin;
        // mCalendarInst is moved by this method and left on the day after the last filled date.
        mCalendarInst.setTime(dateBegin);
        nYear = mCalendarInst.get(Calendar.YEAR);
        nMonth = mCalendarInst.get(Calendar.MONTH);
        nDate = mCalendarInst.get(Calendar.DATE);
        nWeek = mCalendarInst.get(Calendar.WEEK_OF_YEAR);
        nDay = mCalendarInst.get(Calendar.DAY_OF_WEEK);

        nRowMonthBegin = nRow;

        // if date is behind day 4, then the bottom part of the month name spans the first row 
        if(nDate >= 5)
        {
            // When the first filled date is the 5th or later, its month began in an earlier row.
            // The month label therefore starts one row above the first filled row. If that row is
            // 0, setMonthNameCell drops the label.
            nRowMonthBegin--; 
        }
        
        // background color of Month cell
        nBgColorMonth = (nMonth + 1) % 2;
        // (nMonth + 1) % 2 alternates the style index per month: January gives 1, February 0,
        // March 1. getCellData uses the same formula, so later day-info updates pick the same
        // background.
        styleDate.changeStyle(mStyleDate[nBgColorMonth], 4);
        styleWeekend.changeStyle(mStyleWeekend[nBgColorMonth], 4);
        for(i = 0; i < nWeeks; i++)
        {
            // insert week number into the week number column
            if(mbShowWeekNr)
            {
                vSetStyleRange(nRow, 1, mStyleDayName.setValue(nWeek));
            }

            // fill the days of the week
            nCol = mVColWeekBegin;
            for(j = 0; j < 7; j++)
            {
                // new month: switch background color
                if(nDate == 1)
                {
                    nBgColorMonth = (nMonth + 1) % 2;
                    styleDate.changeStyle(mStyleDate[nBgColorMonth], 4);
                    styleWeekend.changeStyle(mStyleWeekend[nBgColorMonth], 4);
                }

                // contains cstrDate to focus directly
                String cstrDate = SapCalendarUtil.convertDate2ABAP(mCalendarInst.getTime());
                String tooltipText = SapCalendarUtil.getDateTooltip(mCalendarInst.getTime());

                // set the tooltip of the cell
                vGetStyleRowCol(nRow, nCol, styleCell);
                // Attribute 12 of a date cell holds its tooltip text. Attribute 2, set just below,
                // holds the cell's ABAP date, which the selection getters, getFirstVisibleDate and
                // getFocusedDate read back.
                styleCell.setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, tooltipText);
                vSetStyleRange(nRow, nCol, styleCell);

                // weekend/workday/today
                if(isWeekend(nDay)) // weekend day
                {
                    // if the weekend day is today use the bold italic font
                    if(mStrToday.equals(cstrDate))
                    {
                        // change styleWeekend
                        styleWeekend.setFont(mFontBoldItalic);
                        // The today marker is set on the running weekend style, then reset from
                        // the base style via changeStyle. This keeps the bold italic font and the
                        // today flag off the following cells.
                        styleWeekend.setUserAttribute(Resource.IDS_TODAY_CELL, 1);
                        styleWeekend.setUserAttribute(Resource.IDS_CELL_DATE, cstrDate);
                        vSetStyleRange(nRow, nCol, styleWeekend);
                        styleWeekend.changeStyle(mStyleWeekend[nBgColorMonth], 4);
                    }
                    else
                        vSetStyleRange(nRow, nCol, styleWeekend.setUserAttribute(Resource.IDS_CELL_DATE, cstrDate));
                }
                else // normal workday
                {
                    // if today equals to current date change styleBold
                    if(mStrToday.equals(cstrDate))
                    {
                        // Same as for weekends: the bold today font and flag are undone right
                        // after this cell.
                        styleDate.setFont(mFontBold);
                        styleDate.setUserAttribute(Resource.IDS_TODAY_CELL, 1);
                        styleDate.setUserAttribute(Resource.IDS_CELL_DATE, cstrDate);
                        vSetStyleRange(nRow, nCol, styleDate);
                        styleDate.changeStyle(mStyleDate[nBgColorMonth], 4);
                    }
                    else
                        vSetStyleRange(nRow, nCol, styleDate.setUserAttribute(Resource.IDS_CELL_DATE, cstrDate));
                }

                // put day number
                vSetValueRange(nRow, nCol, ""+nDate);

                // add month name
                if(nDate == 1)
                {
                    // On the 1st of a month the label of the previous month is placed. If the 1st
                    // falls in the fifth day column or later (j > 3), most of this week belongs to
                    // the previous month, so its label ends on this row. Otherwise the label ends
                    // on the row above. For January, the closed month is December of the previous
                    // year.
                    setMonthNameCell(nRowMonthBegin, 
                        (j > 3 ? nRow : nRow - 1),
                        (nMonth == 0 ? nYear - 1 : nYear), 
                        ((nMonth-1) >= 0 ? nMonth - 1 : 11),
                        dfMonthTooltip);
                    // Mirrors the rule above: the new month's label starts on the next row when
                    // this week mostly belongs to the old month, else on this row.
                    nRowMonthBegin = (j > 3 ? nRow + 1 : nRow); 
                    // Ends up holding the row of the last month start filled in this call.
                    mnRowDisplayBegin = nRow;
                }
                else if(j == 6 && i == nWeeks - 1)
                {
                    // put last month name of the calculation interval
                    setMonthNameCell(nRowMonthBegin, 
                            (mCalendarInst.getActualMaximum(Calendar.DATE) - nDate > 3 ? nRow + 1 : nRow),
                            nYear, nMonth, dfMonthTooltip);
                }

                // to next day
                mCalendarInst.add(Calendar.DAY_OF_YEAR, 1);
                // The calendar is advanced one day per cell. Its fields are reread after each
                // step, so a new month or year is seen on the next cell.
                nYear      = mCalendarInst.get(Calendar.YEAR);
                nMonth     = mCalendarInst.get(Calendar.MONTH);
                nDate      = mCalendarInst.get(Calendar.DATE);
                nDay       = mCalendarInst.get(Calendar.DAY_OF_WEEK);
                // Filling stops once the calendar passes year 9999. The rest of the requested
                // weeks stays unfilled, and mnVCalcRows is not increased for this call.
                if (nYear == 10000)
                {
                    T.raceError("SAP date overflow error: " + mCalendarInst.getTime());
                    return;
                }
                nCol++;
            }

            // update weeknr and row
            nWeek = mCalendarInst.get(Calendar.WEEK_OF_YEAR);
            nRow++;
        }

        // increment row counter by number of added rows 
        mnVCalcRows += nWeeks;
    }

    /**
     * Set the month name text in the first column on the left side.
     * 
     * @param nRowBegin - the index of the first row of the first date cell of the month.
     * @param nRowEnd - the index of the last row of the last date cell of the month.
     * @param year
     * @param month
     * @param tooltipFormat format for the month tooltip
     */
    private void setMonthNameCell(int nRowBegin, int nRowEnd, int year, int month, DateFormat tooltipFormat)
    {
        // Row 0 is the day-name row. A label that would start or end there, or a span with no
        // rows, is dropped.
        if(nRowBegin == 0 || nRowEnd == 0 || nRowBegin >= nRowEnd)
        {
            return;
        }
        // Compose month name
        String str = mMonthNames[month].stext + " " + year;

        // Update tooltip
        Calendar cal = tooltipFormat.getCalendar();
        // The tooltip format's own calendar builds the first day of the month. Its ABAP form in
        // the date attribute is what a month-column click passes to setSelMonth.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DATE, 1);
        String toolTip = tooltipFormat.format(cal.getTime());
        mStyleMonthName.setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, toolTip);
        // Set the starting date as user attribute
        mStyleMonthName.setUserAttribute(Resource.IDS_CELL_DATE, SapCalendarUtil.convertDate2ABAP(cal.getTime()));

        // Merge cells and set month name for months that occupy more than two rows.
        if((nRowEnd - nRowBegin) > 1)
        {
            // The label is only written and merged when nRowEnd exceeds nRowBegin by at least two.
            // Shorter spans get no label.
            vSetStyleRange(nRowBegin, 0, mStyleMonthName.setValue(str));
            vSetCoveredCellsRowCol(nRowBegin, 0, nRowEnd, 0);
        }
    }

    /**
     * Checks current day is a weekend day (determined by weekend days being set)
     * 
     * @param nDay - day of week
     */
    private boolean isWeekend(int nDay)
    {
        for(int i : mWeekendsList)
        {
            if(i == nDay) return(true);
        }
        return(false);
    }

    /**
     * Sets a style for specified cells using the grids horizontal orientation
     * for mapping of row and column.
     * 
     * @param row   Upper cell's row of the range
     * @param col   Left cell's column of the range
     * @param style Style to be set
     */
    public void vSetStyleRange(int row, int col, GridCellStyle style)
    {
        if(mbHDisplay)
        {
            setStyle(col, row, style);
        }
        else
        {
            setStyle(row, col, style);
        }
    }

    /**
     * Sets a value for specified cells using the grids horizontal orientation
     * for mapping of row and column.
     * 
     * @param row   Upper cell's row of the range
     * @param col   Left cell's column of the range
     * @param value String value
     */
    public void vSetValueRange(int row, int col, String value)
    {
        if(mbHDisplay)
        {
            setValueRange(col, row, value);
        }
        else
        {
            setValueRange(row, col, value);
        }
    }

    /**
     * Adds rows to grid using horizontal mapping of row and column.
     * @param row Index to add rows at
     * @param count Number of rows to add
     */
    public void vInsertRows(int row, int count)
    {
        if(mbHDisplay)
        {
            insertColumns(row, count);
        }
        else
        {
            insertRows(row, count);
        }
    }

    /**
     * Removes rows from Grid using horizontal mapping of row and column.
     * @param row Index of the first row to be removed
     * @param count Number of rows to remove
     */
    public void vRemoveRows(int row, int count)
    {
        if(mbHDisplay)
        {
            removeColumns(row, count);
        }
        else
        {
            removeRows(row, count);
        }
    }

    /**
     * Sets cell row of current cell using horizontal mapping of row and column.
     * @param row Row of cell to be currently selected
     * @param col Column of cell to be currently selected
     */
    public void vSetCurrentCell(int row, int col)
    {
        if(mbHDisplay)
        {
            setCurrentCell(col, row);
        }
        else
        {
            setCurrentCell(row, col);
        }
    }

    /**
     * Sets top row index using horizontal mapping of row and column.
     * @param row Index to display at first row
     */
    public void vSetTopRow(int row)
    {
        if(mbHDisplay)
        {
            setLeftCol(row); 
        }
        else
        {
            setTopRow(row);
        }
    }

    /**
     * Retrieves index of topmost row using horizontal mapping of row and column.
     * @return index of the row displayed at top currently
     */
    public int vGetTopRow()
    {
        if(mbHDisplay)
        {
            return getLeftCol();
        }
        else
        {
            return getTopRow();
        }
    }

    /**
     * Gets row count or column count depending on navigator orientation.
     * 
     * @return vertical or horizontal columns
     */
    public int vGetRowCount()
    {
        if(mbHDisplay)
        {
            return getColumnCount();          
        }
        else
        {
            return getRowCount();
        }
    }

    /**
     * Gets cell renderers depending on navigator orientation.
     * 
     * @param vRow cell row
     * @param vCol cell column
     * @return cell renderer
     */
    public Component vGetRenderer(int vRow, int vCol)
    {
        if(mbHDisplay)
        {
            return prepareRenderer(getCellControl(vCol, vRow), vCol, vRow); 
        }
        else
        {
            return prepareRenderer(getCellControl(vRow, vCol), vRow, vCol);
        }
    }

    /**
     * Gets row height or column width depending on navigator orientation.
     * 
     * @param row row index
     * @return height in pixels
     */
    public int vGetRowHeight(int row)
    {
        if(mbHDisplay)
        {
            return getColWidth(row); 
        }
        else
        {
            return getRowHeight(row);
        }
    }

    /**
     * Gets column count or row count depending on navigator orientation.
     * 
     * @return number columns
     */
    public int vGetColumnCount()
    {
        if(mbHDisplay)
        {
            return getRowCount(); 
        }
        else
        {
            return getColumnCount();
        }
    }

    /**
     * Displays specified cell range with the same data the top-left cell has.
     * 
     * @param nRow   first row index of covered range 
     * @param nCol   first column index of covered range
     * @param nToRow second row index of covered range
     * @param nToCol second column index of covered range
     */
    private void vSetCoveredCellsRowCol(int nRow, int nCol, int nToRow, int nToCol)
    {
        if(mbHDisplay)
        {
            setCoveredCellsRowCol(nCol, nRow, nToCol, nToRow);
        }
        else
        {
            setCoveredCellsRowCol(nRow, nCol, nToRow, nToCol);
        }
    }

    /**
     * Gets a style for specified cells using the grids horizontal orientation
     * for mapping of row and column.
     * 
     * @param nRow   row index
     * @param nCol   column index 
     * @param style  Style to be get from Grid
     * @return false if style is default style, true if style has been explicitely set
     */
    public boolean vGetStyleRowCol(int nRow, int nCol, GridCellStyle style)
    {
        if(mbHDisplay)
        {
            return getStyleRowCol(nCol, nRow, style);
        }
        else
        {
            return getStyleRowCol(nRow, nCol, style);
        }
    }

    /**
     * Gets the vertical current cell row depending on navigator orientation.
     * @return vertical current cell row index
     */
    public int vGetCurrentCellRow()
    {
        return (mbHDisplay) ? super.getCurrentCellCol() : super.getCurrentCellRow();
    }

    /**
     * Gets the vertical current cell column depending on navigator orientation.
     * @return vertical current cell column index
     */
    public int vGetCurrentCellCol()
    {
        return (mbHDisplay) ? super.getCurrentCellRow() : super.getCurrentCellCol();
    }

    /**
     * Gets vertical lead selection row depending on navigator orientation.
     * 
     * @return the row index of current selection lead
     */
    public int vGetLeadSelectionRowIndex()
    {
        return(mbHDisplay) ? mSelectionModel.getLeadSelectionColIndex() : mSelectionModel.getLeadSelectionRowIndex();       
    }

    /**
     * Gets vertical lead selection column depending on navigator orientation.
     * 
     * @return the column index of current selection lead
     */
    public int vGetLeadSelectionColumnIndex()
    {
        return(mbHDisplay) ? mSelectionModel.getLeadSelectionRowIndex() : mSelectionModel.getLeadSelectionColIndex();       
    }

    /**
     * Gets the vertical anchor selection row index oriented to navigator orientation.
     * @return the row index of current selection anchor
     */
    public int vGetAnchorSelectionRowIndex()
    {
        return (mbHDisplay) ? mSelectionModel.getAnchorSelecitonColIndex() : mSelectionModel.getAnchorSelectionRowIndex();
    }

    /**
     * Gets the vertical anchor selection column index oriented to navigator orientation.
     * @return the column index of current selection anchor
     */
    public int vGetAnchorSelectionColumnIndex()
    {
        return (mbHDisplay) ? mSelectionModel.getAnchorSelectionRowIndex() : mSelectionModel.getAnchorSelecitonColIndex();
    }

    /**
     * Gets the vertical header columns number oriented to navigator orientation.
     * 
     * @return the number of header columns
     */
    public int vGetHeaderColumns()
    {
        return (mbHDisplay) ? getColumnHeaderRows() : getRowHeaderColumns();
    }

    /**
     * Gets the vertical header rows number oriented to navigator orientation.
     * 
     * @return the number of header rows
     */
    public int vGetHeaderRows()
    {
        return (mbHDisplay) ? getRowHeaderColumns() : getColumnHeaderRows();
    }

    /**
     * Sets the row heights of a row range depending on orientation.
     *         
     * @param from  Start row
     * @param to    End row
     * @param rowHeight Height in pixels
     */
    public void vSetRowHeight(int from, int to, int rowHeight)
    {
        if(mbHDisplay)
        {
            setColWidth(from, to, rowHeight, rowHeight, false);
        }
        else
        {
            setRowHeight(from, to, rowHeight);
        }
    }

    /**
     * Sets the column widths of a column range depending on orientation.
     *         
     * @param from  Start column
     * @param to    End column
     * @param width Width in pixels
     */
    public void vSetColWidth(int from, int to, int width)
    {
        if(mbHDisplay)
        {
            setRowHeight(from, to, width);
        }
        else
        {
            setColWidth(from, to, width, width, false);
        }
    }

    /**
     * Sets row height or column width depending on navigator orientation which is determined by horizontal display flag.
     * @param row  Index of the row which width is to be changed
     * @param rowHeight Height in pixels
     */
    public void vSetRowHeight(int row, int rowHeight)
    {
        if(mbHDisplay)
        {
            setColWidth(row, rowHeight);
        }
        else
        {
            setRowHeight(row, rowHeight);
        }
    }

    /**
     * Sets the number of vertical columns.
     * 
     * @param colCount column count.
     */
    public void setVColCount(int colCount)
    {
        if(mbHDisplay)
        {
            setRowCount(colCount);
        }
        else
        {
            setColCount(colCount);
        }
    }

    /**
     * Sets the number of vertical rows.
     * 
     * @param rowCount row count.
     */
    void setVRowCount(int rowCount)
    {
        if(mbHDisplay)
        {
            setColCount(rowCount);
        }
        else
        {
            setRowCount(rowCount);
        }
    }

    /**
     * Freezes the cells in a horizontal manner depending on viewport orientation.
     * 
     * @param nFrozenCols number of frozen columns
     */
    public void setVFrozenCols(int nFrozenCols)
    {
        if(mbHDisplay)
        {
            setFrozenRows(nFrozenCols);
        }
        else
        {
            setFrozenCols(nFrozenCols);
        }
    }

    /**
     * Sets the row header columns corresponding to the horizontal  orientation
     * @param cols int
     */
    public void vSetRowHeaderColumns(int cols)
    {
        if(mbHDisplay)
        {
            setColumnHeaderRows(cols);
        }
        else
        {
            setRowHeaderColumns(cols);
        }
    }

    public static Rectangle getStringBounds(Component c, Font font, String str)
    {
        return font.getStringBounds(str, getFontRenderContext(c)).getBounds();
    }

    public static FontRenderContext getFontRenderContext(Component c)
    {
        Graphics2D g2d = (Graphics2D) c.getGraphics();
        // getGraphics returns null while the component is not displayable. The shared static image
        // graphics then supplies the render context.
        if(g2d == null)
        {
            return dummyGraphics.getFontRenderContext();
        }
        FontRenderContext frc = g2d.getFontRenderContext();
        g2d.dispose();
        return frc;
    }

    /**
     * Sets the cell information defined in cellData.
     * 
     * @param cellData The cell information.
     */
    public void setCellDayInfo(CCellData cellData)
    {
        GridCellStyle styleCell = new GridCellStyle();
        int nBgColorIndex = cellData.mBgColorIndex;
        boolean bWeekend = cellData.mbWeekend;
        int nColor = cellData.mColor;

        // Color 0 restores the weekday or weekend base style of the cell's month. Color 14 is the
        // weekend value also set on mStyleWeekend in initStyles. Any other value is a fixed color,
        // which simplified mode drops.
        if(nColor == 0) // no special color index => set color relative to the weekend/weekday info of this cell
        {
            if(bWeekend)
            {
                styleCell.changeStyle(mStyleWeekend[nBgColorIndex], 4);
            }
            else
            {
                styleCell.changeStyle(mStyleDate[nBgColorIndex], 4);
            }
            styleCell.setUserAttribute(Resource.IDS_CELL_COLOR, nColor);
            styleCell.setUserAttribute(Resource.IDS_CELL_TEXT, cellData.mStrKeyText);
            styleCell.setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, SapCalendarUtil.getDateTooltip(new Date(cellData.mDate)));
            if(mIsSimplified)
            {
                styleCell.setFont(mFontNormal);
            }
        }
        else if(nColor == 14) // weekend set color relative to weekend/weekday info
        {
            styleCell.changeStyle(mStyleWeekend[nBgColorIndex], 4);
            styleCell.setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, cellData.mStrDayText).setUserAttribute(Resource.IDS_CELL_TEXT, cellData.mStrKeyText);
        }
        else // fixed i.e. holiday color for all holiday cells
        {
            // if simplfied flag is set remove color
            if(mIsSimplified) nColor = 0;
            styleCell.setUserAttribute(Resource.IDS_CELL_COLOR, nColor).setUserAttribute(Resource.IDS_UA_TOOLTIPTEXT, cellData.mStrDayText).setUserAttribute(Resource.IDS_CELL_TEXT, cellData.mStrKeyText);
            // Fixed-color cells are bold when they are today, and always bold in simplified mode.
            if(SapCalendarUtil.convertABAP2Date(mStrToday).getTime() == cellData.mDate || mIsSimplified)
            {
                styleCell.setFont(mFontBold);
            }
        }
        // Attribute 2 is set last, so the cell keeps its ABAP date whichever style was chosen.
        styleCell.setUserAttribute(Resource.IDS_CELL_DATE, cellData.mStrDate);
        vSetStyleRange(cellData.mRow, cellData.mCol, styleCell);
    }

    /**
     * Lays out the grid. If fit to container is set the columns (vertical display)
     * or rows (horizontal display) are scaled to fill the available space.
     */
    @Override
    public void layoutGrid()
    {
        if(mbFitToContainer && getResizingColumn() == null)
        {
            if(getResizingColumn() != null) return;
            if(! mbHDisplay)
            {
                // In vertical display the row header width is added to the viewport width, so the
                // week-number header and the day columns together fill the visible width.
                int width = getViewport().getWidth() + getRowHeader().getWidth();
                int colCount = mColumnModel.getColumnCount();
                int prefWidth = 0;
                int minWidth = 0;
                for(int i = 0; i < colCount; i++)
                {
                    GridColumn col = mColumnModel.getColumn(i);
                    prefWidth += col.getPrefWidth();
                    minWidth += col.getMinWidth();
                }
                int prefDelta = width - prefWidth;
                int spaceLeft = prefDelta;
                if(width - minWidth < 0)
                {
                    // not enough space: use the minimum widths
                    for(int i = 0; i < colCount; i++)
                    {
                        GridColumn col = mColumnModel.getColumn(i);
                        int colWidth = col.getMinWidth();
                        col.setWidth(colWidth);
                        col.setPreferredWidth(colWidth);
                    }
                }
                else
                {
                    // distribute the difference proportionally to the preferred widths
                    for(int i = 0; i < colCount; i++)
                    {
                        GridColumn col = mColumnModel.getColumn(i);
                        // Each column gets a share of the difference in proportion to its
                        // preferred width, truncated to whole pixels. Example: 300 pixels for 8
                        // columns of 35 (280 in all) gives each (int) 2.5 = 2, 16 pixels in total.
                        int delta = (int) ((float) col.getPrefWidth() / prefWidth * prefDelta);
                        int size = col.getPrefWidth() + delta;
                        spaceLeft -= delta;
                        col.setPreferredWidth(size);
                        col.setWidth(size);
                    }
                    // spread the rounding remainder pixel by pixel
                    if(Math.abs(spaceLeft) > 0)
                    {
                        // Truncation loses less than one pixel per column, so the remainder is
                        // smaller than the column count and the loop stays within the columns. In
                        // the example above, the first 4 columns get one more pixel each.
                        int delta = spaceLeft > 0 ? 1 : -1;
                        int i = 0;
                        while(spaceLeft != 0)
                        {
                            GridColumn col = mColumnModel.getColumn(i);
                            col.setPreferredWidth(col.getPrefWidth() + delta);
                            col.setWidth(col.getWidth() + delta);
                            spaceLeft -= delta;
                            i++;
                        }
                    }
                }
            }
            else
            {
                super.layoutGrid();
                // In horizontal display the base layout runs first. The row heights are then
                // scaled the same way to the viewport height plus the column header. A zero height
                // means the layout is not ready yet.
                int height = getViewport().getHeight() + getColumnHeader().getHeight();
                if(height == 0) return;
                int rowCount = getRowCount();
                int prefHeight = 0;
                for(int i = 0; i <= rowCount; i++)
                {
                    prefHeight += getRowHeight(i);
                }
                int prefDelta = height - prefHeight;
                int spaceLeft = prefDelta;
                // distribute the difference proportionally to the row heights
                for(int i = 0; i <= rowCount; i++)
                {
                    int delta = (int) ((float) getRowHeight(i) / prefHeight * prefDelta);
                    setRowHeight(i, getRowHeight(i) + delta);
                    spaceLeft -= delta;
                }
                // spread the rounding remainder pixel by pixel
                if(Math.abs(spaceLeft) > 0)
                {
                    int delta = spaceLeft > 0 ? 1 : -1;
                    int i = 0;
                    while(spaceLeft != 0)
                    {
                        setRowHeight(i, getRowHeight(i) + delta);
                        spaceLeft -= delta;
                        i++;
                    }
                }
            }
            return;
        }
        super.layoutGrid();
    }

    /**
     * Sets the month names.
     * 
     * @param monthNames month names
     */
    public void setMonthNames(NameInfo[] monthNames)
    {
        mMonthNames = monthNames;
    }

    /**
     * Sets the day names.
     * 
     * @param dayNames day names
     */
    public void setDayNames(NameInfo[] dayNames)
    {
        mDayNames = dayNames;
    }

    /**
     * Sets the week days which are selected on week selection.
     * 
     * @param weekSelDaysArray vertical columns of the week days
     */
    public void setWeekSelectionDays(int[] weekSelDaysArray)
    {
        mWeekSelectionDays = weekSelDaysArray;
    }

    /**
     * Sets the simplified display style.
     * 
     * @param value true for simplified display
     */
    public void setStyleSimplified(boolean value)
    {
        mIsSimplified = value;
    }

    /**
     * @return true if the display is simplified
     */
    public boolean isSimplified()
    {
        return mIsSimplified;
    }

    /**
     * Scrolls the week of the given date to the top of the view.
     * 
     * @param abapDate ABAP date
     */
    public void setFirstVisibleDate(String abapDate)
    {
        CCellData cell = getCellData(abapDate);
        if(cell == null)
        {
            // Out-of-range dates are traced and ignored, so callers expand the interval first, as
            // paging in navigate does.
            T.raceError("invalid date");
            return;
        }
        vSetTopRow(cell.mRow);
    }

    /**
     * Retrieves the first date of the top visible week.
     * 
     * @return ABAP date
     */
    public String getFirstVisibleDate()
    {
        int nVRow = vGetTopRow();
        GridCellStyle styleCell = new GridCellStyle();
        // Reads the first day column of the top week row.
        vGetStyleRowCol(nVRow, mVColWeekBegin, styleCell);
        return styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
    }

    /**
     * Retrieves the last date of the last visible week.
     * 
     * @return ABAP date
     */
    public String getLastVisibleDate()
    {
        GridCellStyle styleCell = new GridCellStyle();
        int nVRow = mbHDisplay ? getLastVisibleCol() : getLastVisibleRow();
        // Reads the last column of the last visible week row.
        vGetStyleRowCol(nVRow, mVCols, styleCell);
        return styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
    }

    /**
     * Extends the calculated date interval when scrolling reaches either end.
     */
    class ScrollChangeListener implements ChangeListener
    {
        private boolean mIsExtending;

        @Override
        public void stateChanged(ChangeEvent e)
        {
            BoundedRangeModel model = (BoundedRangeModel) e.getSource();

            // if already expanding or slider is dragged skip check
            if(mIsExtending || model.getValueIsAdjusting() || ! isViewValid()) return;
            
            // The check is skipped while already extending, because inserting rows changes this
            // model and fires again. It is also skipped while the thumb is dragged and while the
            // view is invalid.
            int value = model.getValue();
            int extent = model.getExtent();

            // if slider reaches top or bottom ask server for more data
            if(value == model.getMinimum())
            {
                // At the minimum, add-on months before the calculated begin are added. No
                // recentering is done, since insertMonths keeps the former top week in view.
                mIsExtending = true;
                Date expand = SapCalendarUtil.dateSubtract(SapCalendarUtil.convertABAP2Date(mstrCalcDateBegin), Calendar.MONTH, mnMonthCalcAddOn);
                expandCalcDateInterval(SapCalendarUtil.convertDate2ABAP(expand), false);
                mIsExtending = false;
            }
            else if(value + extent > model.getMaximum() - vGetRowHeight(vGetRowCount()))
            {
                // When the visible part reaches into the last week row, add-on months after the
                // calculated end are added.
                mIsExtending = true;
                Date expand = SapCalendarUtil.dateAdd(SapCalendarUtil.convertABAP2Date(mstrCalcDateEnd), Calendar.MONTH, mnMonthCalcAddOn);
                expandCalcDateInterval(SapCalendarUtil.convertDate2ABAP(expand), false);
                mIsExtending = false;
            }
        }
    }

    /**
     * Sets the maximum date.
     * 
     * @param maxDate the maximum date
     */
    public void setMaxDate(Date maxDate)
    {
        mMaxDate = maxDate;
    }

    /**
     * Sets the minimum date.
     * 
     * @param minDate the minimum date
     */
    public void setMinDate(Date minDate)
    {
        mMinDate = minDate;
    }

    /**
     * This inner class implements the selection model which is used
     * to manage the grid selection.   
     */
    class NavigatorSelectionModel implements GridSelectionModel
    {
        private static final int MIN = -1;

        /**
         * MAX as first index, together with -1 as last index, marks an empty dirty or changed
         * range.
         */
        private static final int MAX = Integer.MAX_VALUE;

        /** The selection listeners */
        protected EventListenerList listenerList = new EventListenerList();

        /** If true, we are currently adjusting the selection. */
        private boolean mIsAdjusting;

        // Anchor and lead index
        private int mAnchorRowIndex = -1;
        private int mAnchorColIndex = -1;

        private int mLeadRowIndex = -1;
        private int mLeadColIndex = -1;

        // First and last changed index.
        private int mFirstChangedRowIndex = MAX;
        private int mFirstChangedColIndex = MAX;

        private int mLastChangedRowIndex = -1;

        private int mLastChangedColIndex = -1;

        // First and last changed index in adjusted state.
        private int mFirstAdjustedRowIndex = MAX;

        private int mFirstAdjustedColIndex = MAX;

        private int mLastAdjustedRowIndex = -1;

        private int mLastAdjustedColIndex = -1;

        private boolean mLeadAnchorNotificationEnabled = true;

        /**
         * Adds a GridSelectionListener to the model.
         * @param l
         */
        @Override
        public void addGridSelecitonListener(GridSelectionListener l)
        {
            listenerList.add(GridSelectionListener.class, l);
        }

        /**
         * Adding a selection interval is not supported.
         */
        public void addSelectionInterval(int row1, int col1, int row2, int col2)
        {
        }

        /**
         * Clear the selection.
         */
        @Override
        public void clearSelection()
        {
            setLeadAnchorIndex(-1, -1);
        }

        /**
         * Get the anchor item col index.
         * 
         * @return anchor col index.
         */
        @Override
        public int getAnchorSelecitonColIndex()
        {
            return mAnchorColIndex;
        }

        /**
         * Get the anchor item row index.
         * 
         * @return anchor row index.
         */
        @Override
        public int getAnchorSelectionRowIndex()
        {
            return mAnchorRowIndex;
        }

        /**
         * Get the column selection mode
         *
         * @return the selection mode.
         */
        public int getColumnSelectionMode()
        {
            return -1;
        }

        /**
         * Get the lead item col index.
         * 
         * @return lead col index.
         */
        @Override
        public int getLeadSelectionColIndex()
        {
            return mLeadColIndex;
        }

        /**
         * Get the lead item row index.
         * 
         * @return lead row index.
         */
        @Override
        public int getLeadSelectionRowIndex()
        {
            return mLeadRowIndex;
        }

        /**
         * Get the max col selection index.
         * 
         * @return max col index.
         */
        @Override
        public int getMaxSelectionColIndex()
        {
            return getAnchorValue() < getLeadValue() ? mLeadColIndex : mAnchorColIndex;
        }

        /**
         * Get the max col selection index of a row.
         * @param row -- row index
         * @return always 0.
         */
        public int getMaxSelectionColIndex(int row)
        {
            return 0; 
        }

        /**
         * Get the max row selection index.
         * 
         * @return max row index.
         */
        @Override
        public int getMaxSelectionRowIndex()
        {
            return getAnchorValue() < getLeadValue() ? mLeadRowIndex : mAnchorRowIndex;
        }

        /**
         * Get the max row selection index of a column.
         * 
         * @param column -- column index
         * @return always -1.
         */
        public int getMaxSelectionRowIndex(int column)
        {
            return -1; 
        }

        /**
         * Get the min col selection index.
         * 
         * @return min col index.
         */
        @Override
        public int getMinSelectionColIndex()
        {
            return getAnchorValue() < getLeadValue() ? mAnchorColIndex : mLeadColIndex;
        }

        /**
         * Get the min col selection index of a row.
         * 
         * @param row -- row index
         * @return always -1.
         */
        public int getMinSelectionColIndex(int row)
        {
            return -1; 
        }

        /**
         * Get the absolute min col selection index.
         * 
         * @param row -- row index
         * @return always -1.
         */
        public int getMinSelectionColIndex(int row, int startIndex)
        {
            return -1; 
        }

        /**
         * Get the min row selection index.
         * 
         * @return min Row index.
         */
        @Override
        public int getMinSelectionRowIndex()
        {
            return getAnchorValue() < getLeadValue() ? mAnchorRowIndex : mLeadRowIndex;
        }

        /**
         * Get the min row selection index of a column.
         * 
         * @return always 0.
         */
        public int getMinSelectionRowIndex(int col)
        {
            return 0;
        }

        /**
         * Get the minimum absolute row selection index.
         * 
         * @param col -- col index
         * @return always 0.
         */
        public int getMinSelectionRowIndex(int col, int startIndex)
        {
            return 0;
        }

        /**
         * Retrieves the int value of the anchor value.
         * The row and column number are multiplied, the column number added.
         * 
         * @return the value
         */
        private int getAnchorValue()
        {
            // Flattens the anchor the same way as isSelectedIndex, with the larger of the anchor
            // and lead columns as row width. getAnchorValue and getLeadValue only decide which end
            // supplies the min and which the max indices. Example: anchor (3,2), lead (2,6) gives
            // width 6, anchor 20 and lead 18, so the lead is the minimum.
            return (mAnchorRowIndex * Math.max(mAnchorColIndex, mLeadColIndex) + mAnchorColIndex);
        }

        /**
         * Retrieves the int value of the lead index.
         * The row and column are multiplied and the column number is added.
         * @return the value
         */
        private int getLeadValue()
        {
            return (mLeadRowIndex * Math.max(mAnchorColIndex, mLeadColIndex) + mLeadColIndex);
        }

        /**
         * Get the row selection mode
         *
         * @return the selection mode.
         */
        public int getRowSelectionMode()
        {
            return -1;
        }
        
        /**
         * Return the selected rows in the column.
         * 
         * @param col -- column number.
         * @return always null.
         */
        public int[] getSelectedRowsInColumn(int col)
        {
            return null;
        }

        /**
         * Get the value is adjusting status.
         * 
         * @return TRUE if we are currently adjusting the selection, FALSE otherwise.
         */
        public boolean getValueIsAdjusting()
        {
            return mIsAdjusting;
        }

        /**
         * Update the selection to reflect the change of index which
         * have happened.
         * 
         * @param index  -- start index of changed indices.
         * @param length -- number of changed indices.
         * @param before -- is the changed index before or after the current selection.
         */
        public void insertColIndexInterval(int index, int length, boolean before)
        {
            insertRowIndexInterval(index, length, before);
        }
        
        /**
         * Update the selection to reflect the change of index which
         * have happened.
         * 
         * @param index  -- start index of changed indices.
         * @param length -- number of changed indices.
         * @param before -- is the changed index before or after the current selection.
         */
        public void insertRowIndexInterval(int index, int length, boolean before)
        {
            // Rows inserted at or before the anchor or lead shift them by length.
            if (index <= mAnchorRowIndex)
                mAnchorRowIndex += length;
        
            if (index <= mLeadRowIndex)
                mLeadRowIndex += length;
        }

        /**
         * Are all cells in the forced column empty.
         * 
         * @param col -- column index
         * @return TRUE if empty, FALSE else.
         */
        public boolean isColumnEmpty(int col)
        {
            return false;
        }

        /**
         * Are all cells in the forced column empty.
         * 
         * @param col -- column index
         * @param startIndex -- start index
         * @return TRUE if empty, FALSE else.
         */
        public boolean isColumnEmpty(int col, int startIndex)
        {
            return false;
        }

        /**
         * Get if the model generates lead anchor notification
         * events.
         * 
         * @return TRUE if notifications are enabled, false otherwise.
         */
        public boolean isLeadAnchorNotificationEnabled()
        {
            return true;
        }

        /**
         * Are all cells in the forced row empty.
         * 
         * @param row -- row index
         * @return TRUE if empty, FALSE else.
         */
        public boolean isRowEmpty(int row)
        {
            return false;
        }

        /**
         * Are all cells in the forced row empty.
         * 
         * @param row -- row index
         * @param startIndex -- start row index
         * @return TRUE if empty, FALSE else.
         */
        public boolean isRowEmpty(int row, int startIndex)
        {
            return false;
        }

        /**
         * Checks if the given column and row lies inside the selection interval.
         * 
         * @see com.sap.platin.base.control.grid.GridSelectionModel#isSelectedIndex(int, int)
         */
        @Override
        public boolean isSelectedIndex(int row, int col)
        {
            // The selection is not a rectangle but a run of cells in reading order from anchor to
            // lead. Each cell is flattened to row * colCount + col, where colCount is the largest
            // of the anchor column, the lead column and the queried column. A cell is selected
            // when its value lies between the anchor and lead values. Example: anchor (2,3), lead
            // (4,5), query (3,1) gives colCount 5, anchor 13, lead 25 and cell 16, so the cell is
            // selected although its column is left of both ends.
            int colCount = Math.max(Math.max(mAnchorColIndex, mLeadColIndex), col);
            int anchorValue = mAnchorRowIndex * colCount + mAnchorColIndex;
            int leadValue = mLeadRowIndex * colCount + mLeadColIndex;
            int value = row * colCount + col;

            return((Math.min(anchorValue, leadValue) <= value) && (value <= Math.max(anchorValue, leadValue)));
        }

        /**
         * Returns if the selection is empty.
         * 
         * @return TRUE if selection is empty, FALSE else.
         */
        public boolean isSelectionEmpty()
        {
            // Anchor and lead on the same cell count as empty. This covers both the cleared state
            // (-1,-1) and a single cell set by setLeadAnchorIndex.
            return mAnchorRowIndex == mLeadRowIndex && mAnchorColIndex == mLeadColIndex;
        }

        /**
         * Update the selection to reflect the removal of the
         * specified interval.
         * 
         * @param index0 -- index of the first removed col.
         * @param index1 -- index of the last removed col.
         */
        public void removeColIndexInterval(int index0, int index1)
        {
            int minIndex = Math.min(index0, index1);
            int maxIndex = Math.max(index0, index1);
            if ((minIndex <= getMinSelectionColIndex())
                    && (maxIndex >= getMaxSelectionColIndex()))
            {
                mLeadColIndex = -1;
                mLeadRowIndex = -1;
                mAnchorColIndex = -1;
                mAnchorRowIndex = -1;
            }
        }

        /**
         * Remove the specified listener.
         * @param l
         */
        public void removeGridSelectionListener(GridSelectionListener l)
        {
            listenerList.remove(GridSelectionListener.class, l);
        }

        /**
         * Notify listener about selection changes.
         * 
         * @param firstRowIndex -- first row index.
         * @param firstColIndex -- first col index.
         * @param lastRowIndex  -- last row index.
         * @param lastColIndex  -- last col index.
         */
        protected void fireValueChanged(int firstRowIndex, int firstColIndex, int lastRowIndex, int lastColIndex)
        {
            fireValueChanged(firstRowIndex, firstColIndex, lastRowIndex, lastColIndex, getValueIsAdjusting());
        }

        /**
         * Notify listener about selection changes.
         * 
         * @param firstRowIndex -- first row index.
         * @param firstColIndex -- first col index.
         * @param lastRowIndex  -- last row index.
         * @param lastColIndex  -- last col index.
         * @param isAdjusting -- adjusting flag.
         */
        protected void fireValueChanged(int firstRowIndex, int firstColIndex, int lastRowIndex, int lastColIndex, boolean isAdjusting)
        {
            Object[] listeners = listenerList.getListenerList();
            GridSelectionEvent mce = null;

            // Listeners are notified last added first. One event object is created lazily and
            // shared by all of them.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == GridSelectionListener.class) {
                    if (mce == null) {
                        mce = new GridSelectionEvent(this, firstRowIndex, firstColIndex, lastRowIndex, lastColIndex, isAdjusting);
                    }
                    ((GridSelectionListener) listeners[i + 1]).valueChanged(mce);
                }
            }
        }

        /**
         * Update the selection to reflect the removal of the
         * specified interval.
         * 
         * @param index0 -- index of the first removed row.
         * @param index1 -- index of the last removed row.
         */
        public void removeRowIndexInterval(int index0, int index1)
        {
            int minIndex = Math.min(index0, index1);
            int maxIndex = Math.max(index0, index1);
            // The selection is cleared only when the removed rows cover it entirely. A partial
            // overlap leaves the indices unchanged.
            if ((minIndex <= getMinSelectionRowIndex())
                    && (maxIndex >= getMaxSelectionRowIndex()))
            {
                mLeadColIndex = -1;
                mLeadRowIndex = -1;
                mAnchorColIndex = -1;
                mAnchorRowIndex = -1;
            }
        }

        /**
         * Do not allow selection removal.
         * 
         * @param row1 -- first vertical index.
         * @param col1 -- first horizontal index.
         * @param row2 -- last vertical index.
         * @param col2 -- last horizontal index.
         */
        public void removeSelectionInterval(int row1, int col1, int row2, int col2)
        {
            // Do never remove selection
        }

        /**
         * Sets anchor index, which is set when selecting.
         * @param anchorRowIndex
         * @param anchorColIndex
         */
        public void setAnchorSelectionIndex(int anchorRowIndex, int anchorColIndex)
        {
            updateLeadAnchorIndices(anchorRowIndex, anchorColIndex, mLeadRowIndex, mLeadColIndex);
            mAnchorRowIndex = anchorRowIndex;
            mAnchorColIndex = anchorColIndex;
            fireValueChanged();
        }

        /**
         * Set the column selection mode
         */
        public void setColumnSelectionMode(int selectionMode)
        {
            // ignore.
        }

        /**
         * Sets lead and anchor index to the same cell.
         * @param rowIndex
         * @param colIndex
         */
        @Override
        public void setLeadAnchorIndex(int rowIndex, int colIndex)
        {
            updateLeadAnchorIndices(rowIndex, colIndex, rowIndex, colIndex);
            fireValueChanged();
        }

        /**
         * Mark as dirty.
         * 
         * @param rowIndex
         * @param colIndex
         */
        private void markAsDirty(int rowIndex, int colIndex)
        {
            mFirstAdjustedRowIndex = Math.min(mFirstAdjustedRowIndex, rowIndex);

            mFirstAdjustedColIndex = Math.min(mFirstAdjustedColIndex, colIndex);

            mLastAdjustedRowIndex = Math.max(mLastAdjustedRowIndex, rowIndex);

            mLastAdjustedColIndex = Math.max(mLastAdjustedColIndex, colIndex);
        }

        /**
         * Enable or disable lead/anchor notifications.
         * 
         * @param flag TRUE to enable, FALSE to disable.
         */
        @Override
        public void setLeadAnchorNotificationEnabled(boolean flag)
        {
            mLeadAnchorNotificationEnabled = flag;
        }

        /**
         * Update the indices.
         * 
         * @param anchorRowIndex
         * @param anchorColIndex
         * @param leadRowIndex
         * @param leadColIndex
         */
        private void updateLeadAnchorIndices(int anchorRowIndex, int anchorColIndex, int leadRowIndex, int leadColIndex)
        {
            // With notifications disabled no cell is marked dirty, so the next fireValueChanged
            // reports nothing for this change. The indices are updated regardless.
            if (mLeadAnchorNotificationEnabled) {
                if ((mAnchorRowIndex != anchorRowIndex) 
                        || (mAnchorColIndex != anchorColIndex)) {
                    if (mAnchorRowIndex != -1)
                        markAsDirty(mAnchorRowIndex, mAnchorColIndex);
                    if (anchorRowIndex != -1)
                        markAsDirty(anchorRowIndex, anchorColIndex);
                }
                if ((mLeadRowIndex != leadRowIndex) 
                        || (mLeadColIndex != leadColIndex)) {
                    if (mLeadRowIndex != -1)
                        markAsDirty(mLeadRowIndex, mLeadColIndex);
                    if (leadRowIndex != -1)
                        markAsDirty(leadRowIndex, leadColIndex);
                }
            }

            mAnchorRowIndex = anchorRowIndex;
            mAnchorColIndex = anchorColIndex;
            mLeadRowIndex = leadRowIndex;
            mLeadColIndex = leadColIndex;
        }

        /**
         * Sets lead index, which is set when extending the selection.
         * @param leadRowIndex
         * @param leadColIndex
         */
        @Override
        public void setLeadSelectionIndex(int leadRowIndex, int leadColIndex)
        {
            updateLeadAnchorIndices(mAnchorRowIndex, mAnchorColIndex, leadRowIndex, leadColIndex);
            mLeadRowIndex = leadRowIndex;
            mLeadColIndex = leadColIndex;
            fireValueChanged();
        }

        /**
         * Set the row selection mode
         */
        public void setRowSelectionMode(int selectionMode)
        {
            // ignore.
        }

        /**
         * Set selection interval.
         * 
         * @param row1 -- first vertical index.
         * @param col1 -- first horizontal index.
         * @param row2 -- last vertical index.
         * @param col2 -- last horizontal index.
         */
        @Override
        public void setSelectionInterval(int row1, int col1, int row2, int col2)
        {
            updateLeadAnchorIndices(row1, col1, row2, col2);
            fireValueChanged();
        }

        /**
         * Set the value isadjusting flag.
         * 
         * @param isAdjusting -- flag.
         */
        @Override
        public void setValueIsAdjusting(boolean isAdjusting)
        {
            // Only a real change of the flag fires. The range collected while adjusting is then
            // reported with the new flag.
            if (isAdjusting != mIsAdjusting) {
                mIsAdjusting = isAdjusting;
                fireValueChanged(isAdjusting);
            }
        }

        /**
         * Notify listeners about selection changes.
         */
        private void fireValueChanged()
        {
            // No dirty cell means no event.
            if (mLastAdjustedRowIndex == -1 && mLastAdjustedColIndex == -1)
                return;

            // While adjusting, each dirty range is also merged into the changed range.
            // setValueIsAdjusting reports that range as one event when the flag changes.
            if (getValueIsAdjusting()) {
                mFirstChangedRowIndex = Math.min(mFirstChangedRowIndex, mFirstAdjustedRowIndex);

                mFirstChangedColIndex = Math.min(mFirstChangedColIndex, mFirstAdjustedColIndex);

                mLastChangedRowIndex = Math.max(mLastChangedRowIndex, mLastAdjustedRowIndex);

                mLastChangedColIndex = Math.max(mLastChangedColIndex, mLastAdjustedColIndex);
            }

            int oldFirstAdjustedRowIndex = mFirstAdjustedRowIndex;

            int oldFirstAdjustedColIndex = mFirstAdjustedColIndex;

            int oldLastAdjustedRowIndex = mLastAdjustedRowIndex;

            int oldLastAdjustedColIndex = mLastAdjustedColIndex;

            // The dirty range is reset before listeners run, so a listener that changes the
            // selection starts a new range.
            mFirstAdjustedRowIndex = MAX;
            mFirstAdjustedColIndex = MAX;

            mLastAdjustedRowIndex = -1;
            mLastAdjustedColIndex = -1;

            fireValueChanged(oldFirstAdjustedRowIndex, oldFirstAdjustedColIndex, oldLastAdjustedRowIndex, oldLastAdjustedColIndex);
        }

        /**
         * Notify listeners about selection changes.
         * 
         * @param isAdjusting -- flag.
         */
        protected void fireValueChanged(boolean isAdjusting)
        {
            if (mLastChangedRowIndex == -1 && mLastChangedColIndex == -1)
                return;

            int oldFirstChangedRowIndex = mFirstChangedRowIndex;

            int oldFirstChangedColIndex = mFirstChangedColIndex;

            int oldLastChangedRowIndex = mLastChangedRowIndex;

            int oldLastChangedColIndex = mLastChangedColIndex;

            mFirstChangedRowIndex = MAX;
            mFirstChangedColIndex = MAX;

            mLastChangedRowIndex = -1;
            mLastChangedColIndex = -1;

            fireValueChanged(oldFirstChangedRowIndex, oldFirstChangedColIndex, oldLastChangedRowIndex, oldLastChangedColIndex, isAdjusting);
        }
    }// end NavigatorSelectionModel

    /**
     * Mouse filter restoring the focus of the view on mouse release.
     */
    class NavigatorMouseFilter implements Grid.GridMouseFilter
    {
        public void mouseClicked(MouseEvent e)
        {
        }

        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseExited(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
        }

        /**
         * Requests the focus for the table view of the selection anchor. 
         * 
         * @param e the MouseEvent.
         */
        public void mouseReleased(MouseEvent e)
        {
            if(SapCalendar.isTraceOn())
            {
                SapCalendar.traceOutput("==== Mouse Released ====" + e);
                Thread.dumpStack();
            }
            // request focus for the view
            int row = mSelectionModel.getAnchorSelectionRowIndex();
            int col = mSelectionModel.getAnchorSelecitonColIndex();
            GridTableView tableView = getView(row, col);
            if(tableView != null)
            {
                if(!tableView.isFocusOwner())
                {
                    tableView.requestFocusInWindow();
                }
            }
        }

        /**
         * Traces the drag event.
         * 
         * @param e the MouseEvent
         */
        public void mouseDragged(MouseEvent e)
        {
            if(SapCalendar.isTraceOn())
            {
                SapCalendar.traceOutput("==== Mouse Dragged ====" + e);
                Thread.dumpStack();
            }
        }

        public void mouseMoved(MouseEvent e)
        {
        }
    }

    /**
     * NumberAction moves the focus to the next day whose last digit
     * equals the typed number; with shift to the previous such day.
     */
    class NumberAction extends AbstractAction
    {
        private char mNumber;
        private boolean mShift;
        /**
         * @param number the digit
         * @param shift  true to move backwards
         */
        public NumberAction(char number, boolean shift)
        {
            mNumber = number;
            mShift = shift;
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            Date focusDate = SapCalendarUtil.convertABAP2Date(getFocusedDate());
            final int day = SapCalendarUtil.getDay(focusDate);
            // Only the last digit of the day of month is compared. Forward example: from day 17,
            // digit 3 gives 10 - 7 + 3 = 6 days, so day 23. Typing the same last digit jumps 10
            // days.
            final int last = day % 10;
            final int digit = mNumber - '0';
            
            int offset;
            if (! mShift)
            {
                if (last < digit)
                {
                    // forward within the same decade
                    offset = digit - last;
                }
                else
                {
                    // forward into the next decade
                    offset = (10 - last) + digit;
                }
            }
            else
            {
                // Backward examples: from day 17, digit 3 gives -4, so day 13. From day 13, digit
                // 7 gives (7 - 10) - 3 = -6, so day 7. The same digit jumps back 10 days.
                if (last > digit)
                {
                    // backward within the same decade
                    offset = digit - last;
                }
                else
                {
                    // backward into the previous decade
                    offset = (digit - 10) - last;
                }
            }
                
            // dateAdd moves across month ends. goTo expands the interval when the target lies
            // outside it.
            focusDate = SapCalendarUtil.dateAdd(focusDate, Calendar.DAY_OF_MONTH, offset);
            goTo(SapCalendarUtil.convertDate2ABAP(focusDate), false);
        }
    }

    class NavigatorTableView extends GridTableView implements NovaFocusPaintI
    {
        /*
         * (non-Javadoc)
         * 
         * @see com.sap.platin.base.control.grid.GridTableView#GridTableView(com.sap.platin.base.control.grid.Grid)
         */
        public NavigatorTableView(Grid parentView, int rowOffset, int colOffset, int rowSpan, int colSpan)
        {
            super(parentView, rowOffset, colOffset, rowSpan, colSpan);
        }

        /**
         * Returns the screen bounds of the current cell.
         * 
         * @return the rect of the cell rectangle
         */
        public Rectangle getFocusInScreenBounds()
        {
            // The current cell rectangle in grid coordinates is converted to screen coordinates.
            Rectangle rec = CalDateNavigator.this.getCellRect(CalDateNavigator.this.getCurrentCellRow(),
                    CalDateNavigator.this.getCurrentCellCol(), true);
            Point scrLoc = rec.getLocation();
            SwingUtilities.convertPointToScreen(scrLoc, CalDateNavigator.this);
            rec.setLocation(scrLoc);
            return rec;
        }
    }
    
    /**
     * Set the border for the navigator view.
     * <p>
     * The border type itself is set by the client property "borderType".
     * 
     * @param border a Border.
     */
    @Override
    public void setBorder(Border border)
    {
        super.setBorder(border);
    }

}
