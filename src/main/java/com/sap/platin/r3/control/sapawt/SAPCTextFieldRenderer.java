package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.GuiCTextField;
import com.sap.platin.r3.typeahead.TypeAheadManager;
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
import javax.swing.table.TableColumnModel;

/**
 * A rendering component for the SAPCTextField-class.
 */
public class SAPCTextFieldRenderer extends SAPCTextField 
implements TableCellRenderer, TableCellEditor {

  /**
   * Created on first notification and then reused for every stop and cancel event, with this
   * renderer as source.
   */
  protected transient ChangeEvent changeEvent = null;
  static protected Border noFocusBorder;

  protected GuiEditableComponentI mEditableComponent = null;

  private FocusHandler mFocusHandler = null;

  /**
   * True only while stopCellEditing or cancelCellEditing runs, so isFocusOwner reports false
   * during that time.
   */
  private boolean stopCellEditing = false;
  /**
   * Constructs a SAPCTextFieldRenderer
   */
  public SAPCTextFieldRenderer() {
    super();
    // A single handler instance, so detachListeners removes exactly what attachListeners added.
    mFocusHandler = new FocusHandler();
  }

  /**
   * Returns a component that has been configured to display the specified
   * value. That component's paint method is then called to "render" the
   * cell.
   * @param table The JTable that is asking the renderer to draw
   * @param value The value of the cell to be rendered
   */
  public Component getTableCellRendererComponent(JTable table,
      Object                                            value,
      boolean                                           isSelected,
      boolean                                           hasFocus,
      int                                               row,
      int                                               column )
  {
    // One instance paints every cell, so text left over from a hidden cell is cleared.
    if (!isVisible() ) {
        setText("");
    }
    setRendererSelected(isSelected);
    
    setEnabled(true);
    if (value != null) {
      // A non-null value must be a GuiEditableComponentI, or this throws ClassCastException.
      GuiEditableComponentI obj = (GuiEditableComponentI)value;

      TableColumnModel tcm =  table.getColumnModel();
      int lastColumn = tcm.getColumnCount() - 1;
      
      // The button goes inside the field only for the focused cell in the last column.
      if ( column == lastColumn && hasFocus){
        // Show button when editor is over last field
        setButtonInsideField(true);
      } else {
        setButtonInsideField(false);
      }
      obj.setupComponent(this);
      // The cell component may hide this field in setupComponent. A hidden cell then shows no text
      // or icon and is disabled.
      if (!isVisible()){
        setText("");
        removeSapIcon();
        setEnabled(false);
      }
      if (T.race("STCR")){
        T.race("STCR", "Start Renderer at " + row + ", " + column);
      }

    } else {
      if (T.race("STCR")){
        T.race("STCR", "Start Renderer at " + row + ", " + column + "whis is null");
      }
      // An empty cell gets a hidden, blank, disabled field.
      setVisible(false);
      setText("");
      setEnabled(false);
    }

    return this;
  }

  /**
   * Returns a component that has been configured to edit the specified
   * value. That component's paint method is then called to "edit" the
   * cell.
   * @param table The JTable that is asking the editor
   * @param value The value of the cell to be edited
   */
  public Component getTableCellEditorComponent(   JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column )
  {
    if (T.race("STCE")){
      T.race("STCE", "Start Editor at " + row + ", " + column);
    }
    
    if (!isVisible()){
      setText("");
      removeSapIcon();
      setVisible( false);
    }
    setRendererSelected(isSelected);
    setEnabled(true);
    if (value != null) {
      GuiEditableComponentI obj = (GuiEditableComponentI)value;

      TableColumnModel tcm =  table.getColumnModel();
      int lastColumn = tcm.getColumnCount() - 1;
      // Other component types leave the previous host in place.
      if (obj instanceof GuiCTextField){
        setHostTextField((GuiCTextField)obj);
      }
      // Unlike the renderer, this never sets the flag to false. endEdit resets it.
      if ( column == lastColumn){
        // Show button when editor is over last field
        setButtonInsideField(true);
      }
      
      // Stored before editorStarted and before the listeners are attached, so endEdit can undo
      // both for this same component.
      mEditableComponent = obj;

      /**
       *  Let the SAPTable know that we started editing.
       */
      obj.editorStarted(this);
      attachListeners(obj);
      obj.setupComponent(this);
      if (!isVisible()){
        setText("");
        removeSapIcon();
        setVisible( false); 
        setEnabled(false);
      }
    } else {
      if (T.race("STCR")){
        T.race("STCR", "Start editor at " + row + ", " + column + "which is null");
      }
      setVisible(false);
      setText("");
      setEnabled(false);
    }

    return this;
  }
  /**
   * Must be paired with detachListeners, which endEdit calls. Each attach adds the cell component
   * as key and mouse listener.
   */
  private void attachListeners(GuiVComponentI c) {
  addKeyListener(c);
  addMouseListener(c);
  addFocusListener(mFocusHandler);
}
private void detachListeners(GuiVComponentI c) {
    removeKeyListener(c);
    removeMouseListener(c);
    removeFocusListener(mFocusHandler);
  }

/**
   * Add listeners
   */
  public void addCellEditorListener (CellEditorListener l) {
    listenerList.add (CellEditorListener.class, l);
  }
  /**
   * Remove Listeners
   */
  public void removeCellEditorListener (CellEditorListener l) {
    listenerList.remove (CellEditorListener.class, l);
    // Removing any editor listener also ends the current edit.
    endEdit();
  }

  /**
   * Return the value of the cell
   */
  public Object getCellEditorValue () {
    // The editor value is this component itself, not its text.
    return this;
  }

  
  /**
   * Always returns true.
   */
  public boolean isCellEditable (EventObject anEvent){
    return true;
  }

  /**
   * Return false
   */
  public boolean shouldSelectCell (EventObject anEvent){
    // Editing a cell never changes the table selection.
    return false;
  }

  /**
   * Reports no focus while editing is being stopped.
   */
  public boolean isFocusOwner() {
    if (stopCellEditing){
      return false;
    }
    return super.isFocusOwner();
  }
  
  /**
   * Does nothing when no edit is active, so repeated calls are harmless. The host is kept during
   * an active type-ahead search so fireTypeAheadEvent can still reach it. focusLost(null) skips
   * the table-container check.
   */
  protected void endEdit() {
    if (mEditableComponent != null){
      setButtonInsideField(false);
      hideButton();
      if (!TypeAheadManager.isTypeaheadSearchActive()) {
        setHostTextField(null);
      }
      mFocusHandler.focusLost(null);
      detachListeners(mEditableComponent);
      mEditableComponent.editorStopped(this);
      mEditableComponent = null;
    }
  }
  
  public boolean stopCellEditing () {
    // The flag is set before endEdit and cleared only after the listeners have been notified.
    stopCellEditing = true;
    endEdit();
    if (T.race("STCE")){
      T.race("STCE", "Editing stopped");
    }
    fireEditingStopped();
    stopCellEditing = false;
    return true;
  }
  /**
   * Cancel editing and notify the listeners.
   */
  public void cancelCellEditing () {
    stopCellEditing = true;
    endEdit();
    if (T.race("STCE")){
      T.race("STCE", "Editing canceled");
    }
    fireEditingCanceled();
    stopCellEditing = false;
  }

  /**
   * listenerList holds (class, listener) pairs. With two listeners the array length is 4, so i
   * runs 2, then 0.
   */
  protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i]==CellEditorListener.class) {
        // Lazily create the event:
        if (changeEvent == null)
          changeEvent = new ChangeEvent(this);
        ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
      }
    }
  }
  protected void fireEditingCanceled() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i]==CellEditorListener.class) {
        // Lazily create the event:
        if (changeEvent == null)
          changeEvent = new ChangeEvent(this);
        ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
      }
    }
  }
  
  protected class FocusHandler implements FocusListener {
        public void focusGained(FocusEvent e) {
          if (T.race("TFOCUS")){
            T.race( "TFOCUS", "SAPCTextFieldRenderer gained focus: " + getText());
          }
          if (mEditableComponent != null){
            mEditableComponent.focusGained(e);
          }
        }
        public void focusLost(FocusEvent e) {
          if (T.race("TFOCUS")){
            T.race( "TFOCUS", "SAPCTextFieldRenderer lost focus: " + getText());
          }
          if (mEditableComponent != null){
            mEditableComponent.focusLost(e);
          }
          // Editing stops only when focus goes into a different table container that is not a
          // SAPTable. Focus leaving to no container keeps the edit.
          if (e != null && !(e.getOppositeComponent() instanceof SAPTable)){
            Component source = e.getComponent();
            Component opposite = e.getOppositeComponent();
            SAPFocusContainerI ctc = DefaultTableActions.getTableContainer(source);
            SAPFocusContainerI otc = DefaultTableActions.getTableContainer(opposite);
            if (ctc != otc && otc != null){
              SAPCTextFieldRenderer.this.stopCellEditing();
            }
          }
        }
      }
}
