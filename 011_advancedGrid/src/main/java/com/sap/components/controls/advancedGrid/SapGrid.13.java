package com.sap.components.controls.advancedGrid;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.toolBar.DropDownClickedEvent;
import com.sap.components.controls.toolBar.FunctionSelectedEvent;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * A panel around a Grid that turns grid, toolbar and context-menu activity into SapGridEvents for
 * SapGridListeners. Most user actions carry a script entry. Methods ending in S take row numbers
 * one lower than their unsuffixed counterparts.
 */
public class SapGrid extends JPanel implements
        DPDataAsyncListener
        , GuiServiceUserI
        , GuiCtxMenuServiceI
    	, SapToolBarListener, GuiScriptServiceUserI
    	, SapContextMenuListener
        , GuiGenericPropertiesI
        , ActionListener
    	, AdjustmentListener
        , GridCellListener
        , GridColumnListener
        , GridStyleFilter
        , GuiDumpStateI
{
    /**
     * isCellHotspot relies on SingleClickActionNone meaning that a click does nothing.
     */
    enum EnSingleClickAction { SingleClickActionNone, SingleClickActionClick, SingleClickActionURL, SingleClickActionTotalClick };
	
	/**
	 * Each instance takes the next value of mIDUnique, which tells instances apart in trace lines.
	 */
	private int mID = ++mIDUnique;
    private Vector<SapGridListener>	mSapGridListeners	= new Vector<SapGridListener>();
	String  				   m_strDroppedFiles;
    
    // Maps column IDs to their data type characters
    private HashMap<String,Character>	   m_ColumnDatatype       = new HashMap<String,Character>();

    /**
     * Read by getSymbolInfo, which returns null for an unknown symbol.
     */
    private HashMap<String,String>	   		mSymbolInfos		  = new HashMap<String,String>();

    private Grid			    mTable; 
    
    /**
     * Set by fireContextMenu for each context menu request.
     */
    private MouseEvent mPendingPopupEvent;

 
public String getColDataType(String strColID){
    final StringBuffer result = new StringBuffer();
    Runnable r = new Runnable(){
        @Override
        public void run() {
            // A column ID with no entry in m_ColumnDatatype unboxes null here and throws
            // NullPointerException, so callers must pass a known ID. A character not listed below
            // leaves the result empty. Lower and upper case are treated alike, and 'c' and 'g'
            // both give "string".
            switch (m_ColumnDatatype.get(strColID))
            {
                case 'b': case 'B': result.append("byte"); break;
                case 's': case 'S': result.append("short"); break;
                case 'i': case 'I': result.append("int"); break;
                case 'c': case 'C': result.append("string"); break;
                case 'g': case 'G': result.append("string"); break;
                case 'n': case 'N': result.append("nonNegativeInteger"); break;
                case 'f': case 'F': result.append("double"); break;
                case 'x': case 'X': result.append("hexBinary"); break;
                case 'p': case 'P': result.append("decimal"); break;
                case 'd': case 'D': result.append("date"); break;
                case 't': case 'T': result.append("time"); break;
                default: break;
            }
        }
    };
    safeRunWait(r);
    if (isTraceOn())
        traceOutput(methodTrace("getColDataType", strColID) + "=" + result);
        return result.toString();
    }

    public String getColumnDataType(String strColID)
    {
    	return getColDataType(strColID);
    }
    
    
    public int getColumnPosition(String strColID){
    	// Subtracts 1, so a grid position of 1 maps to 0 and an ID mapped to 0 gives -1.
    	return getColPosFromID(strColID)-1;
    }
    
    
    public int getColStyle(final String strColID){
        // A one-element array lets the anonymous Runnable hand back a value, since it cannot
        // assign a captured local. The same holder pattern is used in the other safeRunWait
        // methods.
        final int[] result = new int[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                GridCellStyle style = new GridCellStyle();
                // Reads the style stored for row 0 directly, not a composed style. The flags in
                // user attribute 6 are decoded by getColumnSortType and getColumnTotalType.
                mTable.getStyleRowCol(0, getColPosFromID(strColID), style);
                result[0] = style.getIntUserAttribute((byte) 6);
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getColStyle", strColID) + "=" + result[0]);
        return result[0];
    }
    
	/**
	 * Counts the run of consecutive indexes starting at startIdx. For {2,3,4,7} and startIdx 0 the
	 * result is 3. A gap larger than 1 ends the run, so the array is expected to be ascending.
	 * With startIdx at or past the last element the result is 1.
	 */
	private int getSelectionBlockSize(int startIdx, int[] selectedIndexes) {
		int size = 1;

		for (int i = startIdx + 1; i < selectedIndexes.length; i++) {
			if (selectedIndexes[i] - selectedIndexes[i - 1] > 1) return size;
			size++;
		}
		return size;
	}
    
	/**
	 * Counts the lines of the best plain-text flavor on the system clipboard. The result is 0 when
	 * no such flavor exists or when the flavor cannot be read. If reading fails midway, it holds
	 * the lines read so far.
	 */
	private int getRowsInClipboard() {
		int rowCount = 0;
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		DataFlavor df = GridTransferHandler.selectBestPlainTextFlavor(clipboard.getAvailableDataFlavors());
		if ( df != null) {
			try {
				Reader tr = df.getReaderForText(clipboard.getContents(mTable));
				BufferedReader br = new BufferedReader(tr);
				while ((br.readLine()) != null) {
					rowCount++;
				}
			} catch (UnsupportedFlavorException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return rowCount;
	}

    public boolean hasCellF4Help(final int row, final String colID){
        final boolean[] result = new boolean[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                GridCellStyle style = new GridCellStyle();
                // Uses the composed style of the cell, unlike getColStyle. The row is passed to
                // the grid unchanged, so it is a grid row, not a script row.
                mTable.composeStyleRowCol(row, getColPosFromID(colID), style);
                result[0] = style.getIntUserAttribute((byte) 37) > 0;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("hasCellF4Help", row, colID) + "=" + result[0]);
        return result[0];
    }
    
    public boolean hasCellF4HelpS(int row, String colID){
    	// Script rows are one lower than grid rows. Rows from -1 to getRowCount() are accepted, so
    	// -1 becomes grid row 0 and 4 becomes grid row 5.
    	if ((row >= -1)&&(row <= mTable.getRowCount()))
    	{
    		// A null or empty colID skips this check and is passed through unchanged. Only a
    		// non-empty ID that getColPosFromID maps to 0 is rejected.
    		if (colID != null && colID.length() > 0 && getColPosFromID(colID) == 0)
    			throw new RuntimeException("Invalid Arguments");
    		
    		return hasCellF4Help(row + 1, colID);
    	}
    	throw new RuntimeException("Invalid Arguments");
    }

    public boolean isCellHotspot(final int row, final String colID) {
        final boolean[] result = new boolean[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                checkRowPos(row);
                int nCol = checkColID(colID);
                // The last argument is true, and the cell counts as a hotspot when any
                // single-click action other than None results.
                result[0] = executeSingleClick(null, row, nCol, true) != EnSingleClickAction.SingleClickActionNone;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("isCellHotspot", row, colID) + "=" + result[0]);
        return result[0];
    }

    public boolean isCellHotspotS(final int row, final String colID) {
        // Shifts the script row up by 1 with no range check, unlike hasCellF4HelpS.
        return isCellHotspot(row+1, colID);
    }

    public String getColumnSortType(String strColID)
    {
        String strSortType = "None";
        int nStyle = getColStyle(strColID);
        if ((nStyle & 1) > 0)
        	strSortType = "Ascending";
        // Bit 2 is tested after bit 1, so it wins when both are set. For example, a style of 3
        // gives "Descending".
        if ((nStyle & 2) > 0)
        	strSortType = "Descending";
        return strSortType;
    }
    
    public String getColumnTotalType(String strColID)
    {
        String strSortType = "None";
        int nStyle = getColStyle(strColID);
        if ((nStyle & 8) > 0)
        	strSortType = "Total";
        // The subtotal bit wins over the total bit. For example, 0x18 gives "Subtotal".
        if ((nStyle & 0x10) > 0)
        	strSortType = "Subtotal";
        return strSortType;
    }
    
    public int getRowTotalLevel(final int row) {
        final int[] result = new int[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                // The row is a grid position that is converted to a row ID before the total line
                // is looked up.
                result[0] = getTotalLineInfo(getRowIDFromPos(row)).nTotalSigns;
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getRowTotalLevel", row) + "=" + result[0]);
        return result[0];
    }
    
    public int getRowTotalLevelS(int row) {
        return getRowTotalLevel(row+1);
    }
    
    public String getSymbolInfo(String symbol)
    {
    	// Reads the map directly without going through safeRunWait.
    	String result = mSymbolInfos.get(symbol);
        if (isTraceOn())
        	traceOutput(methodTrace("getSymbolInfo", symbol) + "=" + result );
    	return result;
    }
    
    public String getRowIDFromPos(final int row) {
        final String[] result = new String[1];
        Runnable r = new Runnable(){
            @Override
            public void run() {
                result[0] = getRowID(row);
            }
        };
        safeRunWait(r);
        if (isTraceOn())
            traceOutput(methodTrace("getRowIDFromPos", row) + "=" + result[0]);
        return result[0];
    }

    public int getCellMaxLengthS (int row, String strColID)  
    {     
    	// Shifts the script row up by 1 with no range check.
    	return	getCellMaxLength(row+1, strColID);    	 
    }

	/**
	 * Passes drop down click events to the listeners.
	 * @param inEvent DropDownClickedEvent
	 */
	public void fireToolBarMenuButtonClicked(DropDownClickedEvent inEvent) {
		// Listeners run while the Vector's lock is held, so another thread that registers or
		// removes a listener waits until all handlers return.
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarMenuButtonClicked(inEvent);  
			}
		}
	}
	
	public void functionSelected(FunctionSelectedEvent fs)
	{		
		String theFCode = fs.getFCode();
	    if (isTraceOn())
	        traceOutput("SapGrid[" + mID + "].functionSelected - '" + theFCode + "'");
        // Codes with this prefix are handled locally and are never passed to listeners.
        if (theFCode.startsWith("&LOCAL&"))
        {
        	executeLocalCommand(theFCode);
        }
        else
        {
			int functionSelectedEventTrigger = fs.getTrigger();			
	         // Only trigger 1 counts as a button click. Every other trigger value is reported as a
	         // menu selection.
	         if (functionSelectedEventTrigger == 1){
	        	 fireToolBarButtonClicked(fs);
			}
			else{
				fireToolBarMenuSelected(fs);
			}
        }
	}
	
	public void dropDownClicked(DropDownClickedEvent e)
	{
		fireToolBarMenuButtonClicked(e);
	}

	/**
	 * passes click events to fire to the listeners. 
	 * @param fse FunctionSelectedEvent
	 */
	public void fireToolBarButtonClicked(FunctionSelectedEvent fse) {
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarButtonClicked(fse);  
			}
		}
	}
    
	/**
	 * passes selection event to fire to the listeners. 
	 * @param fse FunctionSelectedEvent
	 */
	public void fireToolBarMenuSelected(FunctionSelectedEvent fse) {
		synchronized(mSapGridListeners){
			for(int i=0;i<mSapGridListeners.size();i++){
				mSapGridListeners.elementAt(i).handleToolBarMenuSelected(fse);  
			}
		}
	}
	

    public void fireTotalClickRowCol(String strRow, String strCol, int nRow, int nCol, int nRowID, int nColID,int nRowIDSub)
    {
    	if (isTraceOn())
    		traceOutput(methodTrace("fireTotalClickRowCol", strRow, strCol, nRow, nCol, nRowID, nColID));
        
		GuiScriptEntryI entry = createScriptEntry("pressTotalRowCurrentCell");		
		// The event arguments keep this order, and nRowIDSub is sent although the trace line
		// leaves it out.
		SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRow,nCol,nRowID,nColID,nRowIDSub},entry);
		synchronized(mSapGridListeners)
		{
			// The for-each iterates the Vector, so a listener that adds or removes a listener
			// during this call gets ConcurrentModificationException. The index loops in the
			// toolbar fire methods do not have this limit.
			for (SapGridListener l: mSapGridListeners)
			{
				l.handleTotalClickRowCol(sge);
			}
		}
	}

	/* Called when a file or a list of files is dropped upon the Grid
	*  Notifies the registered listeners
	*/
	public void fireDropFiles()
	{
		if (isTraceOn())
			traceOutput(methodTrace("fireDropFiles", m_strDroppedFiles));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {m_strDroppedFiles}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleDropFiles(sge);
        	}
        }
    }
    
    public void fireF4() 
    {
    	if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireF4");
    	
		GuiScriptEntryI entry = createScriptEntry("pressF4");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleF4(sge);
    		}
    	}
    }
    
    public void fireAction(String key)
    {
    	if (isTraceOn())
    		traceOutput(methodTrace("fireAction", key));
        
		SapGridEvent sge = new SapGridEvent(this,new Object[] {key}, null);
		synchronized(mSapGridListeners)
		{
			for (SapGridListener l: mSapGridListeners)
			{
				l.handleAction(sge);
			}
		}
	}
	
	
	public void fireF1() 
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireF1");
		
		GuiScriptEntryI entry = createScriptEntry("pressF1");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleF1(sge);
    		}
    	}
    }
	
    public void fireEnter(){
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireEnter");
		
		GuiScriptEntryI entry = createScriptEntry("pressEnter");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleEnter(sge);
    		}
    	}
	}	
	
	public void fireHScroll()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireHScroll"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleHScroll(sge);
        	}
        }
    }
	
	public void fireVScroll()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireVScroll"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleVScroll(sge);
        	}
        }
    }
	
	public void fireSOS()
	{
    	if (isTraceOn())
		traceOutput(methodTrace("fireSOS"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleSOS(sge);
        	}
        }
    }
	
	public void fireCopyClipboardFailed()
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireCopyClipboardFailed"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[0], null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleCopyClipboardFailed(sge);
        	}
        }
	}
	
	public void fireMoveRows(int nFromRow,int nToRow, int nDestRow)
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireMoveRows"));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {nFromRow,nToRow,nDestRow}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleMoveRows(sge);
        	}
        }
    }
	
	public void fireModified()
	{
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireModified");
    	
		GuiScriptEntryI entry = createScriptEntry("modified");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleModified(sge);
    		}
    	}
    }
	
	public void fireMoveCols(int fromCol,int toCol, int destCol)
	{
    	if (isTraceOn())
    		traceOutput(methodTrace("fireMoveCols", fromCol, toCol, destCol));
        //.. identify the component, where the event occurred and send a method call
        SapGridEvent sge = new SapGridEvent ( this , new Object[] {fromCol,toCol,destCol}, null);
        synchronized (mSapGridListeners)
        {
        	for (SapGridListener l: mSapGridListeners)
        	{
        		l.handleMoveCols(sge);
        	}
        }
    }

	public void fireContextMenu(MouseEvent e) {
	
    	if (isTraceOn())
    		traceOutput(methodTrace("fireContextMenu"));
        
        // Stored before the listeners run, so the mouse event is already available when a listener
        // reacts to the context menu request.
        mPendingPopupEvent = e;
        
		GuiScriptEntryI entry = createScriptEntry("contextMenu");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[0],entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleContextMenu(sge);
    		}
    	}
    }
    
    public void fireContextMenuSelected ( String functionCode ){
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireContextMenuSelected(functionCode="+functionCode+")");
		
    	GuiScriptEntryI entry = createScriptEntry("selectContextMenuItem");
    	
    	// The function code goes both into the script entry and into the event arguments.
    	entry.addParameter(functionCode);
    	
    	SapGridEvent e = new SapGridEvent(this,new Object[] {functionCode},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleContextMenuSelected(e);
    		}
    	}
    }
    
    public void fireDelayedChangedSelection(){
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDelayedChangedSelection()");
    	
		SapGridEvent e = new SapGridEvent(this,new Object[0],null);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDelayedChangedSelection(e);
    		}
    	}
    }
    
    
    /*
     * Notifies the listeners that the current cell has moved,
     * with a script entry for the move.
     */
    public void fireDelayedMovedCurrentCell()  
    {
    	if (isTraceOn()){
    		traceOutput("SapGrid[" + mID + "].fireDelayedMovedCurrentCell");
    	}

    	GuiScriptEntryI entry = createScriptEntry("currentCellMoved");    	
    	SapGridEvent e = new SapGridEvent(this,new Object[0],entry);

    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDelayedMovedCurrentCell(e);
    	}
    }
    }
    
    /**
     * Notifies the listeners that the current cell has moved,
     * without a script entry.
     */
    public void handleDelayedMovedCurrentCell()
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].handleDelayedMovedCurrentCell()");
    	
		// This is the same notification as fireDelayedMovedCurrentCell, but without a script
		// entry.
		SapGridEvent e = new SapGridEvent(this, new Object[0], null);

		synchronized(mSapGridListeners){
			for (SapGridListener l: mSapGridListeners) {
				l.handleDelayedMovedCurrentCell(e);
			}
    	}
    }


    
    public void fireDoubleClickRowCol(String strRow, String strCol, int nRowID, int nColID,int nRowIDSub)
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDoubleClickRowCol(" + strRow + "," + strCol + "," + nRowID + "," + nColID + "," + nRowIDSub);
		
		GuiScriptEntryI entry = createScriptEntry("doubleClickCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRowID,nColID,nRowIDSub},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleDoubleClickRowCol(sge);
    		}
    	}
    }

	
	public void fireDoubleClickColSeparator(String strColId, int nColID)
	{
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireDoubleClickColSeparator("+strColId + "," + nColID);
		
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			// A new event is built for each listener, and none of them carries a script entry.
    			l.handleDoubleClickColSeparator(new SapGridEvent(this,new Object[]{strColId,nColID},null));
    		}
    	}
    }
	
	public void fireClickRowCol(String strRow, String strCol, int nRowID, int nColID,int nRowIDSub)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireClickRowCol");
		
		GuiScriptEntryI entry = createScriptEntry("clickCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRow,strCol,nRowID,nColID,nRowIDSub},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleClickRowCol(sge);
    		}
    	}
    }
	
	public void fireButtonClickRowCol(String strRowID, String strColID,int nRowID, int nColID, int nRowIDSub)
	{
		if (isTraceOn())
			traceOutput("SapGrid[" + mID + "].fireButtonClickRowCol");
        
		GuiScriptEntryI entry = createScriptEntry("pressButtonCurrentCell");
    	
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strRowID,strColID,nRowID,nColID,nRowIDSub},entry);
    			
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleButtonClickRowCol(sge);
    		}
    	}
    }
    
    public void fireSetColWidth(String strColID,int nWidth)
    {
    	if (isTraceOn())
    		traceOutput("SapGrid[" + mID + "].fireSetColWidth");
        
		GuiScriptEntryI entry = createScriptEntry("setColumnWidth");
		// Column ID and width are recorded as script parameters in this order, matching the event
		// arguments.
		entry.addParameter(strColID);
		entry.addParameter(nWidth);
		
    	SapGridEvent sge = new SapGridEvent(this,new Object[] {strColID,nWidth},entry);
    	
    	synchronized(mSapGridListeners)
    	{
    		for(SapGridListener l: mSapGridListeners)
    		{
    			l.handleSetColWidth(sge);
    		}
    	}
    }
}
