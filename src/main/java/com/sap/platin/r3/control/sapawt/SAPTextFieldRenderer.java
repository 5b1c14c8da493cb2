package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.GuiListElementEditorI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 *   Renderer and CellEditor for the SAPTextfield
 */

public class SAPTextFieldRenderer extends SAPTextField implements TableCellRenderer, 
                                                                  TableCellEditor,
                                                                  GuiListElementEditorI {
  /**
   * Perforce revision id of this file.
   */
  public static final String __PerforceId2 =
    "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPTextFieldRenderer.java#3 $";

  protected static Border noFocusBorder;

  // ChangeEvent instance passed to the cell editor listeners, created lazily
  protected transient ChangeEvent changeEvent = null;

  /** Reference to the edited component. */
  protected GuiEditableComponentI mEditableComponent = null;

  /** The focus handler used */
  private FocusHandler mFocusHandler = null;

  /** flag to indicate that editing is being stopped or canceled */
  private boolean      stopCellEditing = false;

  /**
   * Creates the editing component with an empty text.
   */
  public SAPTextFieldRenderer () {
    this ( "" );
  }

  /**
   * Create the editing component with the given text string.
   *
   * @param text the string to display as text
   */
  public SAPTextFieldRenderer( String text ) {
    super ( text );
    mFocusHandler = new FocusHandler();
  }

  /**
   * Sets up this field to render the given editable component in a table cell.
   * A null value or an invisible component results in an empty, disabled field.
   *
   * @return this field
   *
   * @see com.sap.platin.r3.control.sapawt.SAPTextField
   * @see com.sap.platin.r3.control.GuiTextField
   */
  public Component getTableCellRendererComponent ( JTable table,
                                                  Object value,
                                                  boolean isSelected,
                                                  boolean hasFocus,
                                                  int row,
                                                  int column) {

    // One instance serves every cell, so the enabled state left by a previous invisible or null
    // cell must be reset first.
    setEnabled ( true );
    setRendererSelected ( isSelected );

    if ( null != value ) {
      // A non-null value must implement GuiEditableComponentI, otherwise the cast throws
      // ClassCastException.
      GuiEditableComponentI obj = ( GuiEditableComponentI ) value;
      obj.setupComponent ( this );
      if ( !obj.isVisible() ) {
        setText ( "" );
        removeSapIcon();
        setEnabled ( false );
      } // end of if ()
      setVisible ( obj.isVisible() );

      if ( T.race ( "STFR" ) ) {
        T.race ( "STFR", "Start Renderer at " + row + ", " + column );
      } // end of if ()
    } else {
      if ( T.race ( "STFR" ) ) {
        T.race ( "STFR", "Start Renderer at " + row + ", " + column + "which is null" );
      } // end of if ()
      setVisible ( false );
      setText ( "" );
      setEnabled ( false );
    } // end of else

    return this;
  }

  /**
   * Starts editing the given editable component in a table cell and
   * attaches its listeners to this field.
   *
   * @return this field
   */
  public Component getTableCellEditorComponent ( JTable table,
                                                Object value,
                                                boolean isSelected,
                                                int row,
                                                int column) {

    if ( T.race ( "STFE" ) ) {
      T.race ( "STFE", "Start Editor at " + row + ", " + column );
    } // end of if ()
    if ( T.race ( "STFE0" ) ) {
      // A fresh exception's stack trace shows the caller that started the editor; nothing is
      // thrown.
      Exception e = new Exception();
      e.printStackTrace();
    } // end of if ()

    setEnabled ( true );
    setRendererSelected ( isSelected );

    if ( null != value ) {
      GuiEditableComponentI obj = ( GuiEditableComponentI ) value;
      // The component is kept until endEdit(). Listeners attached here stay on this field until
      // they are detached there.
      mEditableComponent = obj;
      obj.editorStarted ( this );
      attachListeners ( obj );
      obj.setupComponent ( this );
      if ( !obj.isVisible() ) {
        setText ( "" );
        removeSapIcon();
        setEnabled ( false );
      } // end of if ()
      setVisible ( obj.isVisible() );

      // A read-only field shows the start of its text rather than wherever the caret was left.
      if ( ! isEditable() ) {
        setCaretPosition ( 0 );
      } // end of if ()
    } else {
      if ( T.race ( "STFR" ) ) {
        T.race ( "STFR", "Start Renderer at " + row + ", " + column + "which is null" );
      } // end of if ()
      setVisible ( false );
      setText ( "" );
      setEnabled ( false );
    } // end of else

    return this;
  }

  /**
   * Used in the list editor control to editor a list tool component.
   * @param component The list component.
   * @return the component implementing the editor
   */
  public Component getListElementEditorComponent ( GuiVComponentI component ) {
    if ( T.race ( "STFE" ) ) {
      T.race ( "STFE", "Start Editor" );
    } // end of if ()

    setEnabled ( true );

    // attach the listeners from the table cell editor
    GuiEditableComponentI obj = ( GuiEditableComponentI ) component;
    // The list component must also implement GuiEditableComponentI for this cast.
    mEditableComponent = obj;
    obj.editorStarted ( this );
    attachListeners ( component );

    // do the setup from the component
    component.setupComponent ( this );

    setContext ( 1 );

    return this;
  }

  /**
   * Removes an editor component from the list. This should be called
   * to enable the component to clean up any internal states.
   * @param component The list component.
   */
  public void removeListElementEditorComponent ( GuiVComponentI component ) {
    // pass a focus lost to the edited component
    mFocusHandler.focusLost ( null );
    // This detaches from the stored edited component, not from the argument, and does not clear
    // mEditableComponent.
    detachListeners ( mEditableComponent );
    ((GuiEditableComponentI)component).editorStopped ( this );
  }

  /**
   * Attaches the component listeners
   */
  private void attachListeners ( GuiVComponentI c ) {
    addKeyListener ( c );
    addMouseListener ( c );
    addFocusListener ( mFocusHandler );
  }

  /**
   * Detach the component listeners
   */
  private void detachListeners ( GuiVComponentI c ) {
    removeKeyListener ( c );
    removeMouseListener ( c );
    removeFocusListener ( mFocusHandler );
  }

  /**
   * Adds a listener that is notified when editing stops or is canceled.
   * @param   l		the CellEditorListener
   */
  public void addCellEditorListener ( CellEditorListener l ) { 
    listenerList.add ( CellEditorListener.class, l ); 
  }
  
  /**
   * Removes a cell editor listener and ends any running edit.
   * @param   l		the CellEditorListener
   */
  public void removeCellEditorListener ( CellEditorListener l ) { 
    // Removing any cell editor listener also ends a running edit.
    listenerList.remove( CellEditorListener.class, l ); 
    endEdit ();
  }

  /**
   * Returns this editor component.
   * @return this editor component.
   */
  public Object getCellEditorValue() {
    // The value handed back to the table is this field itself, not its text.
    return this;
  }
  
  /**
   * Returns true.
   * @param anEvent the anEvent
   * @return true
   */
  public boolean isCellEditable ( EventObject anEvent ) {
    return true;
  }

  /**
   * Returns false
   * @param anEvent the anEvent
   * @return false
   */
  public boolean shouldSelectCell ( EventObject anEvent ) {
    // Starting an edit in a cell does not change the table selection.
    return false;
  }
  
  /**
   * Reports no focus ownership while editing is being stopped or canceled.
   */
  public boolean isFocusOwner() {
    // This is true only inside stopCellEditing() and cancelCellEditing(), between ending the edit
    // and the end of listener notification.
    if ( stopCellEditing ) {
      return false;
    } // end of if ()
    return super.isFocusOwner();
  }

  /**
   * Ends the editing of the cell if started.
   */
  protected void endEdit() {
    if ( mEditableComponent != null ) {
      // A null event stands for a synthetic focus loss. FocusHandler skips its container check for
      // null, but the edited component receives null and must accept it.
      mFocusHandler.focusLost ( null );
      detachListeners ( mEditableComponent );
      mEditableComponent.editorStopped ( this );
      mEditableComponent = null;
    } // end of if ()
  }

  /**
   * Tells the editor to stop editing and notifies the listeners.
   *
   * @return  always true
   */
  public boolean stopCellEditing () {
    // The flag makes isFocusOwner() report false while the edit ends and the listeners run, so a
    // listener such as a JTable removing its editor does not see this field as the focus owner. It
    // is cleared only after all listeners have been notified.
    stopCellEditing = true;
    endEdit();
    if ( T.race ( "STFE" ) ) {
      T.race ( "STFE", "Editing stopped" );
    } // end of if ()
    // notify any listener
    fireEditingStopped();
    stopCellEditing = false;
    return true;
  }
  
  /**
   * Tells the editor to cancel editing and not accept any partially 
   * edited value.
   */
  public void cancelCellEditing () {
    // Same order as in stopCellEditing(): set the flag, end the edit, notify the listeners, then
    // clear the flag.
    stopCellEditing = true;
    endEdit();
    if ( T.race ( "STFE" ) ) {
      T.race ( "STFE", "Editing canceled" );
    } // end of if ()
    // notify any listener
    fireEditingCanceled();
    stopCellEditing = false;
  }

  /**
   * Notifies all listeners that have registered interest for 
   * notification on this event type.
   * @see EventListenerList
   */
  protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
      // Entries come in pairs of listener class and listener. With two listeners the array has
      // length 4, so i visits 2 and then 0, and the last one registered is notified first.
      if ( listeners[i] == CellEditorListener.class ) {
        // Lazily create the event:
	if ( changeEvent == null ) 
	  changeEvent = new ChangeEvent ( this );
        ((CellEditorListener)listeners[i + 1]).editingStopped ( changeEvent );
      }
    }
  }

  /**
   * Notifies all listeners that have registered interest for 
   * notification on this event type.
   * @see EventListenerList
   */
  protected void fireEditingCanceled() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
      // Same pair layout and last-to-first order as in fireEditingStopped().
      if ( listeners[i] == CellEditorListener.class ) {
        // Lazily create the event:
	if ( changeEvent == null ) 
	  changeEvent = new ChangeEvent ( this );
        ((CellEditorListener)listeners[i + 1]).editingCanceled ( changeEvent );
      }
    }
  }

  /**
   * The focus handler for this cell editor
   */
  protected class FocusHandler implements FocusListener {

    /**
     * Handle the gained focus, pass it to the editable component
     * @param e the focus event
     */
    public void focusGained (FocusEvent e) {
      if ( T.race ( "TFOCUS" ) ) {
        T.race ( "TFOCUS", "SAPTextFieldRenderer gained focus: " + SAPTextFieldRenderer.this.getText() );
      } // end of if ()

      if ( SAPTextFieldRenderer.this.mEditableComponent != null ) {
        SAPTextFieldRenderer.this.mEditableComponent.focusGained ( e );
      } // end of if ()
    }

    /**
     * Handle the lost focus, pass it to the editable component
     * @param e the focus event
     */
    public void focusLost (FocusEvent e) {
      if ( T.race ( "TFOCUS" ) ) {
        T.race ( "TFOCUS", "SAPTextFieldRenderer lost focus: " + SAPTextFieldRenderer.this.getText() );
      } // end of if ()

      if ( SAPTextFieldRenderer.this.mEditableComponent != null ) {
        SAPTextFieldRenderer.this.mEditableComponent.focusLost ( e );
      } // end of if ()

      // stop the cell editing if focus moved into another table container
      if ( e == null || e.getOppositeComponent() instanceof SAPTable ) {
        // nothing to do here
      } else {
        // Here e is non-null and the opposite component is not an SAPTable. Editing stops only
        // when focus enters a different table container. If the opposite has no container (otc
        // null), editing continues.
        Component source = e.getComponent();
        Component opposite = e.getOppositeComponent();
        SAPFocusContainerI ctc = DefaultTableActions.getTableContainer ( source );
        SAPFocusContainerI otc = DefaultTableActions.getTableContainer ( opposite );
        if ( ctc != otc && otc != null ) {
          SAPTextFieldRenderer.this.stopCellEditing();
        } // end of if ()
      } // end of else
    }
  }
}
