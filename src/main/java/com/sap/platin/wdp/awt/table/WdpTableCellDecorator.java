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
 * The wdp table decorator decorates a renderer including a WDP
 * component that will be added to the renderer.
 */
public class WdpTableCellDecorator implements
	TableCellEditor,
	TableCellRenderer,
	WdpStateChangedListener,
	WdpStateChangedSourceI,
	PropertyChangeListener
{
    static final public String __PerforceId =
        "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/awt/" +
        "table/WdpTableCellDecorator.java#5 $";

    /**
     * Empty component class used to clear out previous cell content when a cell is not visible
     */
    public class EmptyComponent extends JComponent implements WdpReadonlyI
    {
	private boolean mReadOnly = true;

	public void setReadOnly(boolean readOnly)
	{
	    mReadOnly = readOnly;
	}

	public boolean isReadOnly()
	{
	    return mReadOnly;
	}
    }

    private WdpTableControl mTableControl = null;
    private JComponent mDelegate = null;
    private EmptyComponent mEmptyDelegate = null;
    private BindingKey mDataSourceKey = null;
    private int mRowNumber = -1;
    private int mColNumber = -1;
    private JTable mTable = null;
    private EventListenerList listenerList = new EventListenerList();
    private ChangeEvent changeEvent = null;
    private TableCellEditorI mCellEditor;

    /** Cell in which the delegate last gained focus.
     * Editing is only stopped on focus lost when the focus was
     * gained in the same cell.
     */
    private int lastGainedCol = -1;
    private int lastGainedRow = -1;
    private boolean mIsFocused = false;

    /**
     * This is the WDP state changed listener set from the
     * cell editor.
     */
    private WdpStateChangedListener mWdpStateChangedListener = null;

    /**
     * Use this decorator constructor to delegate page object rendering
     * @param tc Table control.
     * @param delegate The delegate component used to render the page object.
     */
    public WdpTableCellDecorator(WdpTableControl tc, JComponent delegate)
    {
        mDelegate = delegate;
        mTableControl = tc;
        mEmptyDelegate = new EmptyComponent();
        mEmptyDelegate.setOpaque(false);
	// State changes of the delegate come back through wdpStateChanged and are forwarded to the
	// current editor.
	if (mDelegate instanceof WdpStateChangedSourceI)
	{
	    ((WdpStateChangedSourceI)mDelegate).addStateChangedListener(this);
	}
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (T.race("WCD1"))
        {
            T.race("WCD1","WdpTableCellDecorator.getTableCellRendererComponent(): table: " + table.getName() +
                ", row = " + row + "," +
                " col = " + column);
        }
	return setupElement(table, value, column, row, isSelected, hasFocus, false);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        if (T.race("WCD"))
        {
            T.race("WCD","WdpTableCellDecorator.getTableCellEditorComponent(): row = " + row + "," +
                " col = " + column);
        }
	Component retVal = setupElement(table, value, column, row, isSelected, true, true);
	// setupElement already ran with this value. A null value leaves mCellEditor null, and then no
	// state listener is registered.
	mCellEditor = (TableCellEditorI)value;
	if (mCellEditor instanceof WdpStateChangedListener)
	{
            addStateChangedListener((WdpStateChangedListener)mCellEditor);
	}
        // This is paired with the removal in endEdit. Each call to get the editor component
        // registers once more.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner", this);
        mTable = table;
	return retVal;
    }

    public Component setupElement(JTable table, Object value, int col, int row, boolean isSelected, boolean hasFocus, boolean isEditor) {
	Table tbl = mTableControl.getTableAdapter();
	mDataSourceKey = tbl.getKeyWdpDataSource();
	// Rendering and editing both pass through here; only an editor call moves the recorded
	// cell. That cell is later used by stopCellEditing and focus handling.
	if (isEditor)
	{
	    mRowNumber = row;
	    mColNumber = col;
	}
	JComponent jc = mDelegate;
	// A null value returns the delegate untouched, with no reset and no setup.
	if (value != null)
	{
	    TableCellEditorI cellEditor = (TableCellEditorI)value;
	    ResolutionInfo bi = new ResolutionInfo(mDataSourceKey, null, row);

	    // Editor setup clears the focus flag. A focus loss then only stops
	    // editing after a new focus gain.
	    if (isEditor)
	    {
		mIsFocused = false;
	    }
	    if (jc instanceof WdpResetI)
	    {
		((WdpResetI)jc).reset();
	    }

	    // Reset the component state first
	    mTableControl.resetComponentState(jc, row, col);

	    // Setup the delegate
	    cellEditor.setupComponent(jc, bi);

	    // Use the empty component when the delegate is not visible
	    if (!jc.isVisible())
	    {
		// An invisible delegate is replaced by the empty component. It copies the delegate's
		// read-only flag so that component state setup sees the same mode.
		jc = mEmptyDelegate;
		if (mDelegate instanceof WdpReadonlyI)
		{
		    ((WdpReadonlyI)jc).setReadOnly(((WdpReadonlyI)mDelegate).isReadOnly());
		}
	    }

	    // Setup the component state
	    mTableControl.setupComponentState(table, jc, row, col, isEditor);

	    WdpComponent wdc = (WdpComponent) cellEditor;
	    boolean tableIsReadOnly = mTableControl.getTableAdapter().isWdpReadOnly();

	    // A disabled table will always have disabled components
	    if (!mTableControl.getTableAdapter().isWdpEnabled())
	    {
		jc.setEnabled(false);
	    }

	    // An editable cell will always be in read mode if the table is in read mode
	    if (mDelegate instanceof WdpReadonlyI)
	    {
		((WdpReadonlyI)mDelegate).setReadOnly(
                        ((WdpReadonlyI)mDelegate).isReadOnly() || tableIsReadOnly);
	    }

	    if (wdc.isRoleSupported("menu"))
	    {
		BasicComponentI[] components = wdc.getComponents("menu");
		if (components.length > 0)
		{
		    Menu menu = (Menu)components[0];
		    JComponent menuDelegate = (JComponent)menu.getDelegate(isEditor);
		    if (isEditor)
		    {
			menu.endComponentUpdate();
		    }
		    // The cell component is nested inside the menu delegate, and the menu delegate is
		    // returned instead. The "focus" client property is not set on this path.
		    menuDelegate.add(jc);
		    mTableControl.setupComponentState(table, menuDelegate, row, col, isEditor);

		    return menuDelegate;
		}
	    }
	    jc.putClientProperty("focus", Boolean.valueOf(hasFocus));
	}
	return jc;
    }

    /** Returns the delegate component.
     */
    public Object getCellEditorValue() {
	// The editor value is the delegate component itself, not data read from it.
	return mDelegate;
    }


    public boolean isCellEditable(EventObject anEvent) {
	return true;
    }


    public boolean shouldSelectCell(EventObject anEvent) {
	return true;
    }

    public boolean stopCellEditing() {
	if (T.race("WCD"))
	{
	    T.race("WCD","WdpTableCellDecorator.stopCellEditing(): row = " + mRowNumber + "," +
	            " col = " + mColNumber);
	}
        // This must run before endEdit, which resets the row and column to -1.
        mTableControl.resetComponentState(mDelegate, mRowNumber, mColNumber);
        endEdit();
        fireChangeEvent(true);
        return true;
    }

    /**
     * Unlike stopCellEditing, cancelling does not reset the component state.
     */
    public void cancelCellEditing() {
	endEdit();
        fireChangeEvent(false);
    }

    /**
     * Cleanup after the active edit.
     */
    public void endEdit()
    {
	// The argument is ignored; the single listener slot is cleared.
	removeStateChangedListener(mCellEditor instanceof WdpStateChangedListener ? (WdpStateChangedListener)mCellEditor : null);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusOwner", this);
	mDataSourceKey = null;
	mRowNumber = -1;
	mColNumber = -1;
        mTable = null;
    }

    /**
     * Add a WdpStateChangedListener.
     */
    public void addStateChangedListener(WdpStateChangedListener l) {
	// Only one listener is kept. A new one replaces the previous one.
	mWdpStateChangedListener = l;
    }

    /**
     * Remove a WdpStateChangedListener.
     */
    public void removeStateChangedListener(WdpStateChangedListener l) {
	mWdpStateChangedListener = null;
    }

    /**
     * Notify the registered state changed listener, using the
     * current row of this decorator.
     */
    protected void fireWdpStateChanged(WdpStateChangedEvent ev, ResolutionInfo info)
    {
	if (mWdpStateChangedListener != null)
	{
	    // The passed info is not used. The row is taken from the row recorded by the last
	    // editor setupElement, which is -1 after endEdit.
	    ResolutionInfo bi = new ResolutionInfo(mDataSourceKey, null, mRowNumber);
	    mWdpStateChangedListener.wdpStateChanged(ev, bi);
	}
    }

    /**
     * Adds a <code>CellEditorListener</code> to the listener list.
     * @param l  the new listener to be added
     */
    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add(CellEditorListener.class, l);
    }

    /**
     * Removes a <code>CellEditorListener</code> from the listener list.
     * @param l  the listener to be removed
     */
    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove(CellEditorListener.class, l);
    }

    /**
     * Notify all listeners that have registered interest for
     * notification on this event type.
     * @see EventListenerList
     */
    protected void fireChangeEvent(boolean editingStopped) {
	// Guaranteed to return a non-null array
	Object[] listeners = listenerList.getListenerList();
	// Process the listeners last to first, notifying
	// those that are interested in this event
	for (int i = listeners.length-2; i>=0; i-=2) {
	    // The listener list stores class and listener pairs, so index i is the class and i+1 is
	    // the listener.
	    if (listeners[i]==CellEditorListener.class) {
		changeEvent = new ChangeEvent(this);
		if (editingStopped)
		{
		    ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
		}
		else
		{
		    ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
		}
	    }
	}
    }

    /**
     * Implements the WdpStateChangedListener.
     * Called when a component is changing state.
     *
     * @param ev The state change event.
     * @param info The binding info that identify the source component.
     */
    public void wdpStateChanged(WdpStateChangedEvent ev, ResolutionInfo info)
    {
	// The table is read before forwarding because endEdit clears mTable; if the forwarded listener
	// ends the edit, the repaint still reaches the table.
	JTable table = mTable;
	// Forward to the registered state changed listener
	fireWdpStateChanged(ev, info);

	// Repaint the table after the state has changed
	if (table != null)
	{
	    table.repaint();
	}
    }

    public JComponent getDelegate()
    {
	return mDelegate;
    }

    /* Implements PropertyChangeListener
     * Looks for changes on the keyboard focus to detect when to lose the active edit
     * @param evt The property change event.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
	Component newC = (Component) evt.getNewValue();
	if (newC != null)
        {
	    // Focus moving to the delegate or to any child inside it counts as a focus gain.
	    if (newC.equals(mDelegate) || SwingUtilities.isDescendingFrom(newC, mDelegate))
	    {
		processFocusGained();
	    }
	    else 
	    {
		Window w = SwingUtilities.getWindowAncestor(mDelegate);
		// Focus moving to another window, or a delegate with no window, is ignored and the edit
		// stays active.
		if ((w != null) && (w.equals(SwingUtilities.getWindowAncestor(newC))))
		{
		    // Focus is only pulled back when the delegate does not hold it and the new owner is
		    // inside the edited table.
		    if (!mDelegate.isFocusOwner() && SwingUtilities.isDescendingFrom(newC, mTable))
		    {
			// Focus moved elsewhere within the table (e.g. by scrolling); return it to the editor
			mDelegate.requestFocusInWindow();
			T.race("TABCHAIN", "WdpTableCellDecorator.focusLost() will return focus to editor as scrolling caused faulty focus change!");
		    }
		    else
		    {
			// Focus is lost to another component
			processFocusLost();
		    }
		}
	    }
	}
    }

    private void processFocusGained()
    {
	if (T.race("WCD"))
	{
	    T.race("WCD","WdpTableCellDecorator.focusGained(): row = " + mRowNumber + "," +
		" col = " + mColNumber +
		" delegate: " + mDelegate.getName());
	}
	lastGainedCol = mColNumber;
	lastGainedRow = mRowNumber;
	mIsFocused = true;
    }

    private void processFocusLost()
    {
	if (mIsFocused)
	{
	    if (T.race("WCD"))
	    {
		T.race("WCD","WdpTableCellDecorator.focusLost(): row = " + mRowNumber + "," +
		    " col = " + mColNumber +
		    " delegate: " + mDelegate.getName());
	    }
	    // Only stop editing when the focus was gained in this same cell
	    if (lastGainedCol == mColNumber && lastGainedRow == mRowNumber)
	    {
		// Editing stops only if the cell recorded at focus gain is still the current cell.
		stopCellEditing();
	    }
	    mIsFocused = false;
	}
    }
}
