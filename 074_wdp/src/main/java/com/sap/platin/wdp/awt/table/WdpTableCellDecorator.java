package com.sap.platin.wdp.awt.table;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.awt.WdpReadonlyI;
import com.sap.platin.wdp.awt.WdpResetI;
import com.sap.platin.wdp.awt.WdpTableControl;
import com.sap.platin.wdp.control.Standard.Menu;
import com.sap.platin.wdp.control.Standard.Table;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table cell renderer and table cell editor for Wdp cell editor elements.
 */
public class WdpTableCellDecorator implements TableCellEditor, TableCellRenderer, WdpStateChangedListener, WdpStateChangedSourceI, 
 PropertyChangeListener 
{
     public final static String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpTableCellDecorator.java#3 $";
     private WdpTableControl mTableControl = null;
     private JComponent mDelegate = null;
     private BindingKey mDataSourceKey = null;
     private int mRowNumber = -1;
     private int mColNumber = -1;
     private JTable mTable = null;
     // List of listeners which are notified when a cell stops
     // or cancels being edited.
     private EventListenerList listenerList = new EventListenerList();
     // Last ChangeEvent sent to the cell editor listeners
      private ChangeEvent changeEvent = null;
     
    // The cell editor component
    private TableCellEditorI mCellEditor;
    // Focus handling
    private int lastGainedCol = -1;
    private int lastGainedRow = -1;
    private boolean mIsFocused = false;
    
    // WdpStateChange handling
    private WdpStateChangedListener mWdpStateChangedListener = null; 

    
/**
 * Creates a decorator for the given delegate component.
 */
public WdpTableCellDecorator(WdpTableControl tc, JComponent delegate) 
{
    mDelegate = delegate;
    mTableControl = tc;
    // Delegate state changes come back through wdpStateChanged and are forwarded to the current
    // cell editor.
    if (mDelegate instanceof WdpStateChangedSourceI) {
        ((WdpStateChangedSourceI) mDelegate).addStateChangedListener(this);
    }
}

/**
 * Part of the implementation of the TableCellRenderer interface
 */
@Override
public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
{
    if(T.race("WCD1"))
        T.race("WCD1","WdpTableCellDecorator.getTableCellRendererComponent(): table: " + table.getName() + ", row = " + row + "," + " col = " + column);
        
     Component retVal = setupElement(table, value, column, row, isSelected, hasFocus, false);
     return retVal;
}


/**
 * Part of the implementation of the TableCellEditor interface
 */
@Override
public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
{
    if(T.race("WCD"))
        T.race("WCD","WdpTableCellDecorator.getTableCellEditorComponent(): row = " + row + "," + " col = " + column);
        
    Component retVal = setupElement(table, value, column, row, isSelected, true, true);

    // The value is taken to be a TableCellEditorI, so any other non-null value throws
    // ClassCastException here. For a null value, mCellEditor becomes null and no state listener is
    // added.
    mCellEditor = (TableCellEditorI) value;
    // is WdpStateChangeAware
    if (mCellEditor instanceof WdpStateChangedListener) 
        this.addStateChangedListener((WdpStateChangedListener) mCellEditor);

    // Register ourselves with the focus manager to detect focus lost of delegate,
    // also when the focus settles somewhere outside of the table.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
    									this);

    // Set last. propertyChange uses mTable to tell focus moves inside the table from moves out of
    // it.
    mTable = table;
    
    return retVal;
}

/**
 * Part of the implementation of both the TableCellRenderer and TableCellEditor interface
 */
public Component setupElement(JTable table, Object value, int col, int row, boolean isSelected, boolean hasFocus, boolean isEditor)
{
    // Only an editor call moves the recorded cell, so rendering during an edit keeps it.
    Table tbl = mTableControl.getTableAdapter();
    mDataSourceKey = tbl.getKeyWdpDataSource();
    if (isEditor) {
        mRowNumber = row;
        mColNumber = col;
    }
    
    if ( value != null ) {
        TableCellEditorI cellEditor = (TableCellEditorI) value;

        ResolutionInfo bi = new ResolutionInfo(mDataSourceKey, null, row);
        
        // First reset the component
        if (isEditor)
            mIsFocused = false;        
        // One delegate serves every cell, both rendered and edited, so state left by the previous
        // cell has to be cleared before this cell is set up.
        if (mDelegate instanceof WdpResetI) 
            ((WdpResetI) mDelegate).reset();
        
        mTableControl.resetComponentState(mDelegate, row, col);
        
        cellEditor.setupComponent(mDelegate, bi);
        
        // Set component properties
        // Important !!, this must be done AFTER the setupComponent() call !
        mTableControl.setupComponentState(table, mDelegate, row, col, isEditor);

        WdpComponent wdc = (WdpComponent) cellEditor;

        boolean tableIsReadOnly = mTableControl.getTableAdapter().isWdpReadOnly();

        // This only disables. The enabled state otherwise stays as the earlier setup steps left
        // it.
        if (!mTableControl.getTableAdapter().isWdpEnabled()) 
            mDelegate.setEnabled(false);
        
        // set readonly status
        if (mDelegate instanceof WdpReadonlyI) {
            ((WdpReadonlyI) mDelegate).setReadOnly(((WdpReadonlyI) mDelegate).isReadOnly() || tableIsReadOnly); 
        }
        // check if cellEditor have a menu sub component
        if (wdc.isRoleSupported("menu")) {
        	BasicComponentI[] components = wdc.getComponents("menu");
        	if (components.length > 0) {
        		Menu menu = (Menu)components[0];
        		// get the delegate of the menu component
        		JComponent menuDelegate =  (JComponent)menu.getDelegate(isEditor);
        		if (isEditor) {
        			// Only the editor path ends the menu's component update.
        			menu.endComponentUpdate();
        		}
        		// Add actual cell editor to the menu
        		menuDelegate.add(mDelegate);
        		// Set same properties
        		mTableControl.setupComponentState(table, menuDelegate, row, col, isEditor);
        		// On this path the "focus" client property is not set.
        		return menuDelegate;
        	}
        }
        mDelegate.putClientProperty("focus", hasFocus);

    }
    
    // For a null value, the key (and for an editor row and column) is still updated, but the
    // delegate keeps the state of the previous cell.
    return mDelegate;
}

/**
 * @return the value from the cell editor component
 */
@Override
public Object getCellEditorValue()
{
    // The component itself is returned, not an extracted value.
    return mDelegate;
}

/**
 * Part of the implementation of the CellEditor interface.
 * @return true always !!
 */
@Override
public boolean isCellEditable(EventObject anEvent)
{
    // Every cell counts as editable. Read-only handling is left to the component.
    return true;
}

/**
 * Part of the implementation of the CellEditor interface.
 * @return true always
 */
@Override
public boolean shouldSelectCell(EventObject anEvent)
{
    return true;
}

/**
 * Part of the implementation of the CellEditor interface.
 * @return true always
 */
@Override
public boolean stopCellEditing()
{
    // Reset the component state when cell editing has finished.
    
    if(T.race("WCD"))
        T.race("WCD","WdpTableCellDecorator.stopCellEditing(): row = " + mRowNumber + "," + " col = " + mColNumber);

    // This must run before endEdit, which resets row and column to -1.
    mTableControl.resetComponentState(mDelegate,mRowNumber, mColNumber);
    
    endEdit();

    fireChangeEvent(true);
    return true;
}

/**
 * Part of the implementation of the CellEditor interface.
 */
@Override
public void cancelCellEditing() {
    endEdit();
    fireChangeEvent(false);
}

public void endEdit()
{
    // The argument is ignored, and the single listener slot is always cleared, even when
    // mCellEditor is null.
    this.removeStateChangedListener(mCellEditor instanceof WdpStateChangedListener ? (WdpStateChangedListener) mCellEditor : null);

    // Deregister ourselves with the focus manager
    KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusOwner",
    									this);

    mDataSourceKey = null;
    mRowNumber = -1;
    mColNumber = -1;
    mTable = null;
}

/**
 * Part of the implementation of the WdpStateChangedSourceI interface
 */
@Override
public void addStateChangedListener(WdpStateChangedListener l) {
    // Only one listener is kept, so a later add replaces the earlier one.
    mWdpStateChangedListener = l;
}

/**
 * Part of the implementation of the WdpStateChangedSourceI interface
 */
@Override
public void removeStateChangedListener(WdpStateChangedListener l) {
    mWdpStateChangedListener = null;
}

/**
 * fire WdpStateChangeEvent to Listeners
 */
protected void fireWdpStateChanged(WdpStateChangedEvent ev, ResolutionInfo info) {
    if (mWdpStateChangedListener != null) {
        // The info argument is ignored. The resolution is rebuilt from the current key and row,
        // which are null and -1 after endEdit.
        ResolutionInfo bi = new ResolutionInfo(mDataSourceKey, null, mRowNumber);
        mWdpStateChangedListener.wdpStateChanged(ev, bi);
    }
}
 /**
  * Adds an <code>CellEditorListener</code> to the listener list.
  * @param l Listener to add.
  */
 @Override
 public void addCellEditorListener(CellEditorListener l) {
     listenerList.add(CellEditorListener.class, l);     
 }
 
 /**
  * Removes an <code>CellEditorListener</code> from the listener list.
  * @param l Listener to remove.
  */
@Override
public void removeCellEditorListener(CellEditorListener l){    
    listenerList.remove(CellEditorListener.class, l);
}

/**
 * Notifies  <code>CellEditorListener</code> that editing have finished
 * stopped or canceled.
 */
protected void fireChangeEvent(boolean editingStopped)
{
	// Guaranteed to return a non-null array
	Object[] listeners = listenerList.getListenerList();
	// Process the listeners last to first, notifying
	// those that are interested in this event
	for (int i = listeners.length-2; i>=0; i-=2)	{
		
		if (listeners[i]==CellEditorListener.class)
			{
			changeEvent = new ChangeEvent(
					this); //the cell editor
			
			if (editingStopped)
			((CellEditorListener)listeners[i+1])
			.editingStopped(changeEvent);
			else
			((CellEditorListener)listeners[i+1])
			.editingCanceled(changeEvent);
			}
	}
}

/**
 * Part of the implementation of the WdpStateChangedListener interface.
 */
@Override
public void wdpStateChanged(WdpStateChangedEvent ev, ResolutionInfo info) {
	// The listener may end editing, which sets mTable to null, so the local copy keeps the repaint
	// working.
	JTable table = mTable; // save local variable (mTable will become null)
    fireWdpStateChanged(ev, info);
    if (table!=null) table.repaint();
}
	
public JComponent	getDelegate() { return mDelegate; }

@Override
public void propertyChange(PropertyChangeEvent evt)
{

	// A null focus owner, for example when focus leaves the application, is ignored and editing
	// continues.
	Component newC = (Component) evt.getNewValue();
			
	if (newC!=null) {
		if (newC.equals(mDelegate) || SwingUtilities.isDescendingFrom(newC,mDelegate))
			processFocusGained();
		else {		
			// If focus moves to another window, or the delegate has no window, editing is not
			// stopped.
			Window w = SwingUtilities.getWindowAncestor(mDelegate);			
			// If we are still in same window, process focus lost
			if (w!=null && w.equals(SwingUtilities.getWindowAncestor(newC))) {
				// If we come back to before edited cell, we need to request focus
				// to the delegate as scolling a table with the wheel, 
				// for example, produces a faulty focus change.
				if (!mDelegate.isFocusOwner() &&
					SwingUtilities.isDescendingFrom(newC,mTable)) {
				    // Focus is returned to the editor instead of stopping the edit.
				    mDelegate.requestFocusInWindow();
						
					T.race("TABCHAIN","WdpTableCellDecorator.focusLost() will return focus to editor as scrolling caused faulty focus change!");
					
				} else 
					processFocusLost();
			}
		}
	}
}
private void processFocusGained() 
{
    if(T.race("WCD"))
        T.race("WCD","WdpTableCellDecorator.focusGained(): row = " + mRowNumber + "," + " col = " + mColNumber + " delegate: " + mDelegate.getName());

    lastGainedCol = mColNumber;
    lastGainedRow = mRowNumber;
    
    mIsFocused = true;
}

private void processFocusLost() 
{
	// The editor setupElement clears this flag, so only focus gained after the last setup can stop editing.
	if (mIsFocused) 
	{
		if(T.race("WCD"))
			T.race("WCD","WdpTableCellDecorator.focusLost(): row = " + mRowNumber + "," + " col = " + mColNumber + " delegate: " + mDelegate.getName());
	
		// if the last cell that gained focus is the
		// same that we loose focus then this is a real focus lose
		// and we will stop editing
	
		if (lastGainedCol == mColNumber && lastGainedRow == mRowNumber)
			stopCellEditing();
		// Cleared so that further focus-lost events do nothing until focus is gained again.
		mIsFocused = false;
	}
}
}
