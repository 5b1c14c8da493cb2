package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.advancedGrid.data.CState;
import com.sap.components.controls.advancedGrid.data.Cell;
import com.sap.components.controls.advancedGrid.data.RowID;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.PopupMenuEvent;

public class SapGrid extends JPanel implements DPDataAsyncListener,
		GuiServiceUserI, GuiCtxMenuServiceI, SapToolBarListener,
		GuiScriptServiceUserI, SapContextMenuListener,
		GuiGenericPropertiesI, ActionListener, AdjustmentListener, GridCellListener, GridColumnListener,
		GridStyleFilter, GuiDumpStateI
{

    // Properties
    private int m_nHighestRowID;
    private int m_nHighestRowIDLastSet;
    
    private int     m_nSAPGUIImageHeight;
    
    private Grid mTable;
    
	/**
	 * This is a nesting counter, not a flag. Each increment must be matched by a decrement, as in
	 * deleteAllRows.
	 */
	private volatile int m_bIgnoreScrollEvents;

    boolean m_bButtonsInGrid;
    boolean m_bScrolling;
    boolean m_bColumnsMoved;

    /**
     * This is 1-based, and 1 is the first row.
     */
    int m_nCurTopRow = 1;

    private HashMap<Cell, Integer> m_ErrorCells = new HashMap<Cell, Integer>();
    
    private DPDataI m_pR3DataTableOnDemand;
    private DPDataI m_pRowIDNumeric;

    private SapContextMenu mPopup;
    /**
     * -1 means no record mode has been set.
     */
    private int mCtxMenuRecordMode = -1; // record mode for the context menu
    private CState              mState;
    private CState              mStateOld;

    /**
     * Each instance takes the next value of mIDUnique, which tells grids apart in trace output.
     */
    private int mID = ++mIDUnique;

	private Font m_oFontProp;
	
    private GuiScriptServiceI mGuiScriptService;
    private GuiServiceI mGuiService;
    
    /**
     * returns true if the grids contains a large number of columns
     * 
     * @return
     */
    private boolean gridHasLargeNumberOfColumns(){
    	// 30 or more columns count as large.
    	return mTable.getColumnCount() > 30 - 1;
    }
    
    /**
     * returns the parameters which may be sent to requestData
     * 
     * @return The parameters
     */
    int[] getRequestDataParams()
    {
        int nDataStart   = getRequestDataStart();
        int nDataCount   = getRequestDataCount(nDataStart);        
        return new int[] {nDataStart, nDataCount};
    }
    
    /**
     * returns the index of the first data element to request, based on the current top row
     * 
     * @return
     */
    int getRequestDataStart() {
        int nStartRow = m_nCurTopRow;
        int nDataCountPerRow = mTable.getColumnCount() + 1;
        
        // Data elements are numbered from 1, and each row takes one element per column plus one
        // more. With top row 3 and 5 columns, a row takes 6 elements and the start is 2*6+1 = 13.
        // Math.max keeps the start at 1 when m_nCurTopRow is 0 or negative.
        return Math.max( (nStartRow - 1) * nDataCountPerRow + 1 , 1);
    }
    
    /**
     * returns the Number of elements to be requested including the start cell
     * 
     * @param nDataStart
     * @return
     */
    int getRequestDataCount(int nDataStart){
        int nDataCount = 0;
        
        if (m_pR3DataTableOnDemand != null)
        {   
            try
            {
                GuiRowSet rowSet = m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();

                // load one segment for grids with many columns, two otherwise
                int nNumberOfSegmentsToLoad = 2;
                if(gridHasLargeNumberOfColumns())
                	nNumberOfSegmentsToLoad = 1;

                int nVisibleRows = this.getVisibleRowCount();
                 
                int nDataCountPerRow = mTable.getColumnCount() + 1;
                int nDataCountPerSegment = nDataCountPerRow * nVisibleRows;
                
                int nTableLineCount = rowSet.getRowCount();
                // One segment is one screen of rows. With 5 columns and 20 visible rows, a segment
                // is 6*20 = 120 elements, and two segments give 240.
                nDataCount =  nDataCountPerSegment * nNumberOfSegmentsToLoad;

                 // if needed limit number of fetched rows to maximum available
                if (nDataStart + nDataCount - 1 > nTableLineCount)
                {
                    nDataCount = nTableLineCount-nDataStart+1;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return nDataCount;
    }
    
    private Vector<SapGridListener> mSapGridListeners = new Vector<SapGridListener>();
    public void fireModifyCell(int nRow, String strColID, String cellText) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireModifyCell");

    	GuiScriptEntryI entry = createScriptEntry("modifyCell");
        entry.addParameter(nRow);
        entry.addParameter(strColID);
        entry.addParameter(cellText);
              
        SapGridEvent sge = new SapGridEvent(this, new Object[] {nRow, strColID, cellText}, entry);
        // Listeners are called while holding the Vector's lock, so adding or removing a listener
        // waits until the loop ends.
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleModifyCell(sge);
	        }
        }    
    }
    public void fireDeleteRows(String strRows) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireDeleteRows()");
        
        GuiScriptEntryI entry = createScriptEntry("deleteRows");
        entry.addParameter(strRows);
        // Unlike modifyCell or insertRows, this entry goes straight into the pending script event,
        // and listeners receive the event without an entry.
        mGuiScriptEvent.addScriptEntry(entry);
        
        SapGridEvent sge = new SapGridEvent(this, new Object[] {strRows}, null);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleDeleteRows(sge);
	        }
        }    
    }
    
    public void fireInsertRows(String strRows) {
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireInsertRows()");
    	
        GuiScriptEntryI entry = createScriptEntry("insertRows");
        entry.addParameter(strRows);
        
        SapGridEvent sge = new SapGridEvent(this, new Object[] {strRows}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleInsertRows(sge);
	        }
        }    
    }    

    public void fireOnDrop() {
        if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireOnDrop()");
        
        synchronized(mSapGridListeners) {
			// A separate event object is built for each listener.
			for (int i=0;i<mSapGridListeners.size();i++) {		
				Object[] args = {}; 
				SapGridEvent sge = new SapGridEvent (this,args,null);
				mSapGridListeners.elementAt(i).handleOnDrop(sge);
			}
		}
    }

    public void fireCopyRows(String strRows) {
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireCopyRows()");
        
        GuiScriptEntryI entry = createScriptEntry("duplicateRows");
        entry.addParameter(strRows);
        
        // Recorded under the script name duplicateRows and added to the pending script event.
        // Listeners get no entry.
        mGuiScriptEvent.addScriptEntry(entry);
        
        synchronized(mSapGridListeners) {
			for (int i=0;i<mSapGridListeners.size();i++) {
				Object[] args = {strRows};
				SapGridEvent sge = new SapGridEvent (this,args,null);
				mSapGridListeners.elementAt(i).handleCopyRows(sge);
			}
		}    	
    }

    public void fireModifyCheckBox(int row, String colID, boolean b) {
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireModifyCheckBox");
        
    	GuiScriptEntryI entry = createScriptEntry("modifyCheckBox");
        entry.addParameter(row);
        entry.addParameter(colID);
        entry.addParameter(b);
              
        SapGridEvent sge = new SapGridEvent(this,new Object[] {row, colID, b}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleModifyCheckBox(sge);
	        }
        }         	
    }
    public void fireClickColHeader(String colHeader, int colHeaderID){
    	
    	if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].fireClickColHeader(" + colHeader + "," + colHeaderID + ")");
    	
    	GuiScriptEntryI entry = createScriptEntry("pressColumnHeader");
        entry.addParameter(colHeader);
        entry.addParameter(colHeaderID);
              
        SapGridEvent sge = new SapGridEvent(this, new Object[] {colHeader,colHeaderID}, entry);
        synchronized(mSapGridListeners) {
	        for (SapGridListener l : mSapGridListeners) { 
	        	l.handleClickColHeader(sge);
	        }
        }         	
    } 
    
    /**
     * Returns null while no script service is set.
     */
    protected GuiScriptEntryI createScriptEntry(String eventMethod) {
    	GuiScriptEntryI entry = null;
    	if(mGuiScriptService != null) {    		
			if (T.race("SCRIPT"))
				T.race("SCRIPT", "scriptService.createScriptEntry (1 ," + eventMethod + ")");

			entry = mGuiScriptService.createScriptEntry(1, eventMethod);
        }
        return entry;
    }   
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
    	mGuiScriptService = guiScriptService;
    	// The pending script event is created here. fireDeleteRows, fireCopyRows and
    	// fireValueChanges add to it, so this must be called before any of them.
    	mGuiScriptEvent = guiScriptService.createScriptEvent();
    }
    
    public GuiScriptServiceI getGuiScriptService() {
    	    return mGuiScriptService;
    }
    
    public GuiServiceI getGuiService() {
		return mGuiService;
	}
    
    private GuiScriptEventI mGuiScriptEvent;
    
    /**
     * Compares the state just read into mState with mStateOld and adds one script entry per
     * changed property. Rows are 1-based inside the grid and recorded 0-based, hence the "- 1" on
     * row values.
     */
    public GuiScriptEventI fireValueChanges() {
    	
    	GuiScriptEventI scriptEvent = mGuiScriptEvent;
    	
    	// Now check all properties of this control for possible value changes
        getState(mState);
        
        // The column order is recorded once per move, and the flag is reset so an unchanged order
        // is not recorded again.
        if(m_bColumnsMoved) {
        	m_bColumnsMoved = false;
        	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "columnOrder");
        	entry.addParameter(getColumnOrder());
        	scriptEvent.addScriptEntry(entry);
        	
        }
        
        // A move that changes both row and column is recorded as one setCurrentCell call. A change
        // to only one of them is recorded as a single property.
        if (mState.mCurrentCellRow != mStateOld.mCurrentCellRow
	                && !mState.mCurrentCellColId.equals(mStateOld.mCurrentCellColId)){
        	
        	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "setCurrentCell");
			entry.addParameter(mState.mCurrentCellRow - 1 );
			entry.addParameter(mState.mCurrentCellColId);
			scriptEvent.addScriptEntry(entry);   
			
        }
        else {
        	
            if (mState.mCurrentCellRow != mStateOld.mCurrentCellRow) {
			
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "currentCellRow");
				entry.addParameter(mState.mCurrentCellRow - 1 );
				scriptEvent.addScriptEntry(entry);
			}
			
			if (!mState.mCurrentCellColId.equals(mStateOld.mCurrentCellColId)) {
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "currentCellColumn");
				entry.addParameter(mState.mCurrentCellColId);
				scriptEvent.addScriptEntry(entry);   
			}    	    	
        }
		
		if (mState.mFirstVisibleRow != mStateOld.mFirstVisibleRow) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "firstVisibleRow");
			entry.addParameter(mState.mFirstVisibleRow - 1);
			scriptEvent.addScriptEntry(entry);
		}
		
		if (!mState.mFirstVisibleColId.equals(mStateOld.mFirstVisibleColId)) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "firstVisibleColumn");
			entry.addParameter(mState.mFirstVisibleColId);
			scriptEvent.addScriptEntry(entry);
		}
		
		// Select-all and clear-selection are recorded only on the transition into that state.
		// Repeated calls in the same state add nothing.
		if(mState.mbAllSelected) {
			if(!mStateOld.mbAllSelected ) {
				GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "selectAll");
				scriptEvent.addScriptEntry(entry);
			}
		} 
		else if(mState.isSelectionClear() && !mStateOld.isSelectionClear()) {
			GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "clearSelection");
			scriptEvent.addScriptEntry(entry);
		}    			
		else { // keine alles selektieren Aktion
			boolean clearSelectionRecorded = false; // Situation, wenn ALLE Spalten abgewaehlt sind
			if (!((Object) mState.mCollSelectedCols).equals(mStateOld.mCollSelectedCols)) {
				// An empty column selection is recorded as clearSelection rather than as one
				// deselectColumn per column.
				if(mState.mCollSelectedCols.getLength() == 0) { //HYPOTHESE: Keine selektierte Spalte = Clear
					clearSelectionRecorded = true;
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "clearSelection");
					scriptEvent.addScriptEntry(entry);
				}
				else {					
					int count = mStateOld.mCollSelectedCols.getLength();
					
					ArrayList<String> setOldSelection = new ArrayList<String>();
					// erfasse alte Selektion fuer Delta-Erkennung
					for (int i=0; i < count; i++) {
						String strCol = (String) mStateOld.mCollSelectedCols.elementAt(i);
						setOldSelection.add(strCol);															
					}//for
					
					count = mState.mCollSelectedCols.getLength();			
					// neu selektierte Spalten aufzeichnen, weiterhin selektierte aus setOldSelection entfernen
					for (int i=0; i < count; i++) {
						String strCol = (String) mState.mCollSelectedCols.elementAt(i);							
	
						if (!setOldSelection.contains(strCol)) {
							GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "selectColumn");
							entry.addParameter(strCol);
							scriptEvent.addScriptEntry(entry);
							
						} else { // hier: Spalten mit gleicher SelektionsID
							setOldSelection.remove(strCol);
						}
					} // for
										
					// Durchlaufe nun Spalten-IDs =  alte Selektion - (neue Selektion = Schnitt)
					for(Iterator<String> iter = setOldSelection.iterator(); iter.hasNext();) {
						String col = iter.next();								
						
				    	GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(1, "deselectColumn");
				        entry.addParameter(col);
				        scriptEvent.addScriptEntry(entry);
					}						
				} //else 			
			}//if
				
			// After a recorded clearSelection, any rows and cells that are still selected are
			// recorded in full whenever they are non-empty, even if they did not change.
			if(clearSelectionRecorded) {
				if (mState.mSelectedRows.length() > 0) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedRows");
					entry.addParameter(mState.mSelectedRows);
					scriptEvent.addScriptEntry(entry);
				}
				
				if(mState.mCollSelectedCells.getLength() > 0) {						
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedCells");
					entry.addParameter(mState.mCollSelectedCells);
					scriptEvent.addScriptEntry(entry);
				}						
			}						
			else { // keine Sonderbehandlung notwendig, allgemeine Abfrage der Zeilen- und Zellenselektion:
				// Selected Rows
				if (!mState.mSelectedRows.equals(mStateOld.mSelectedRows)) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedRows");
					entry.addParameter(mState.mSelectedRows);
					scriptEvent.addScriptEntry(entry);
				}
								
				//Selected Cells
				if (!((Object) mState.mCollSelectedCells).equals(mStateOld.mCollSelectedCells)) {
					GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectedCells");
					entry.addParameter(mState.mCollSelectedCells);
					scriptEvent.addScriptEntry(entry);
				}
			}						
		} //else alles selektiert
			
		// The returned event also holds entries added directly by fireDeleteRows and fireCopyRows
		// since the last call. A fresh event is started here, so those entries are never returned
		// twice.
		mGuiScriptEvent = mGuiScriptService.createScriptEvent();
		return scriptEvent;
    }

	public void selectTextInCurrentCell(int from, int to) {
	    if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].selectTextInCurrentCell(" + from + ", " + to + ")");
		
	}	
	
    public void handleContextMenuSelected(FunctionCodeEvent e) {
        // Function codes starting with &LOCAL& are handled inside the grid and are not passed on
        // to listeners.
        String fCode = e.getFunctionCode();        if (fCode.startsWith("&LOCAL&")) {
            executeLocalCommand(fCode);
            return;
        }
        
    	fireContextMenuSelected(e.getFunctionCode());
    }
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }	

    public void popupMenuCanceled(PopupMenuEvent e) {
    }    
    
    /**
     * The mouse event of a pending context menu request, or null
     */
    private MouseEvent mPendingPopupEvent;
    
    /**
     * Set when a context menu has been prepared for showing
     */
    private boolean mPopupShow; 
    
    public void setContextMenu(DPDataI inDPDataI) {
    	SapContextMenu popup = new SapContextMenu(inDPDataI);
    	
		// A menu is installed only if a mouse event is waiting for it. Otherwise the new menu is
		// dropped.
		if (popup!=null && mPendingPopupEvent!=null) {
        	// Removing the listener before adding it keeps this grid from being registered twice.
        	popup.removeSapContextMenuListener(this);
            popup.addSapContextMenuListener(this);  
            Point p = mPendingPopupEvent.getPoint();
            mPopup = popup;            
            // -1 means no record mode was set, and the menu keeps its own.
            if (mCtxMenuRecordMode >= 0) {
            	mPopup.setContextMenuRecordMode(mCtxMenuRecordMode);
            }
            mPopup.setLocation(p.x, p.y);
            mPopup.setInvoker((Component)mPendingPopupEvent.getSource());
            mPopupShow = true;                 	

            // Clearing the pending event means a later menu delivery does not reopen the menu at
            // the same point.
            mPendingPopupEvent = null;
        	
        }
	}
       
    private void adjustRowHeight() {
    	int oldRowHeight = mTable.getRowHeight();
        
    	int fontHeight = (int)m_oFontProp.getMaxCharBounds(SapGridStyles.getFontRenderContext(mTable)).getHeight()+3;
    	JCheckBox box = new JCheckBox();
    	box.setBorder(null);
    	int checkboxHeight = 3+box.getPreferredSize().height;		    	
    	// The row height never shrinks. It becomes the largest of the current height, image height
    	// + 4, checkbox height + 3 and font height + 3. For example, old 18, image 16 gives 20,
    	// checkbox 20 gives 23 and font 15 gives 18, so the result is 23.
    	int rowHeight = Math.max(oldRowHeight, Math.max(m_nSAPGUIImageHeight+4, Math.max(checkboxHeight,fontHeight)));

    	if (oldRowHeight!=rowHeight) mTable.setRowHeight(rowHeight);    
 		
    	// Row 0 is always set 2 pixels taller than the data rows.
    	mTable.setGridRowHeight(0,rowHeight+2);
    }
    
    public DPDataI getRowIDNumeric()
    {
       
        if( isTraceOn() )
            traceOutput("SapGrid["+mID+"].getRowIDNumeric() Handle ID=" + (m_pRowIDNumeric != null ? m_pRowIDNumeric.getHandle() : null));
        
        // With no provider stored there is nothing to refill, and null is returned.
        if (m_pRowIDNumeric==null) return null; 
        
        // This runs and waits, so the provider is refilled before it is returned. Its row set is
        // cleared first, then one line per loop pass is built from the column 0 cell style.
        safeRunWait(new Runnable(){
        	public void run(){
        		try {
	                GridCellStyle style = new GridCellStyle();
	
	                GuiRowSet rowSet = m_pRowIDNumeric.getDataAsRowSet();
	
	        		int nLines;
	        		
	        		RowID oRowID = new RowID(0,0);
	        		
	        		rowSet.clear();
	        		
	        		for (nLines=1;nLines<=mTable.getColumnCount();nLines++)
	        		{
	                    mTable.getStyleRowCol(nLines,0,style);
	                    
	                    oRowID.m_nRowID    = style.getIntUserAttribute((byte) 20);
	                    oRowID.m_nRowIDSub = style.getIntUserAttribute((byte) 34);
	
	                    appendDPLine(rowSet,oRowID);
	        		}
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
        	}
        });
        return m_pRowIDNumeric;
        
    }
    
    /**
     * Stores the row ID data provider without reading its data
     *
     */
    public void setRowIDNumericType(DPDataI rowIDNumeric) {
        if (isTraceOn()) {
        	traceOutput("SapGrid[" + mID + "].setRowIDNumericType() Handle ID=" + rowIDNumeric.getHandle());
        }
        this.m_pRowIDNumeric = rowIDNumeric;
    }
     
    public void setRowIDNumeric(final DPDataI rowIDNumeric) {
        if( isTraceOn() )
            traceOutput("SapGrid[" + mID + "].setRowIDNumeric() Handle ID=" + (rowIDNumeric != null ? rowIDNumeric.getHandle() : null));
        
        // A null provider is ignored and the previous one stays stored. Unlike
        // setRowIDNumericType, the data is read and applied right away.
        if (rowIDNumeric != null) {
            // Store the handle of the sent data provider for later use
            m_pRowIDNumeric = rowIDNumeric;
   
            safeRunWait(new Runnable(){
            	public void run(){
            		try{
            			GuiRowSet theGuiRowSet = rowIDNumeric.getDataAsRowSet();
                        internalSetRowIDNumeric(theGuiRowSet);
            		} catch (Exception e) {
            			e.printStackTrace();
                    }
            	}
            });
    	}
    }
    
    public boolean isClipboardActive()
    {
        if( isTraceOn() )
            traceOutput("SapGrid["+mID+"].getClipboardActive()= "+m_bClipboardActive);
                       
        return m_bClipboardActive;
    }
    
    public void setClipboardActive(boolean clipboardActive)
    {
        if (isTraceOn())
        	traceOutput("SapGrid[" + mID + "].setClipboardActive(" + clipboardActive + ") ");
                    
        
        m_bClipboardActive = clipboardActive;
    }

 
    /**
     * The clipboard is active until it is switched off.
     */
    boolean         m_bClipboardActive = true;

    public void deleteAllRows()
    {
    	// This runs later on another pass, so the rows are not yet gone when the call returns.
    	safeRunLater(new Runnable(){
		    public void run(){
				if( isTraceOn() )
		            traceOutput(methodTrace("deleteAllRows"));

                // Scroll events caused by dropping the row count to 0 are ignored while this runs.
                m_bIgnoreScrollEvents++;
                
	            // Undo is off during clearing and turned back on afterwards, so the cleared state
	            // is not undoable.
	            mTable.setUndoEnabled(false);
                    	            
		        // clear the grids selection flags
				clearSelection();
				
		        // as a simple effect on DeselectAllRows request the 
		        // rowCount can set to 0
                mTable.setRowCount(0);

                killAllTimers();
              
                m_bButtonsInGrid = false;
                // Both row ID counters restart from 0 after the grid is emptied.
                m_nHighestRowID  = 0;
                m_nHighestRowIDLastSet = 0;
                
                m_ErrorCells.clear();

		        // re-enable undo
		        mTable.setUndoEnabled(true);
		        
                m_bIgnoreScrollEvents--;
		    }
    	});
    }
    
    public void requestData() {
    	
        if (m_pR3DataTableOnDemand == null)
        	return;
        // While scrolling, the request is deferred to a timer instead of being sent for each
        // scroll step.
        if (m_bScrolling) {
            startTimerRequestData();
            return;
        }
        
        int nDataStart   = getRequestDataStart();
        int nDataCount   = getRequestDataCount(nDataStart);
        if (nDataCount > 0)
            requestData(nDataStart,nDataStart + nDataCount - 1);        

    }
    
    private void requestData(int startIdx, int endIdx) {
        if (m_pR3DataTableOnDemand == null)
        	return;       
        try {
            GuiRowSetOnDemand rowSet =
                m_pR3DataTableOnDemand.getDataAsRowSetOnDemand();
            // Nothing is requested when the whole range is already loaded.
            if (rowSet.isAvailable(startIdx, endIdx)) 
            	return;
    
            // something is not available
            if( isTraceOn() )
                traceOutput("SapGrid[" + mID + "].requestData(" + startIdx + "," + endIdx + ")");
            
            rowSet.requestData(startIdx, endIdx);
        }
        catch (Exception e) {
            e.printStackTrace();            
        }
    }
    
   
    
}
