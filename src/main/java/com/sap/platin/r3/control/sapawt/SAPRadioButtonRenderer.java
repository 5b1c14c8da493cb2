package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.BasicTextOverlengthDispatcher;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.plaf.basic.BasicSAPRadioButtonUI;
import com.sap.platin.r3.plaf.nova.SAPNovaRadioButtonUI;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ButtonUI;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * <p/>
 * Class implementing tableCellRenderer and TableCellEditor for SAPRadioButton
 * 
 * 
 */
public class SAPRadioButtonRenderer extends SAPRadioButton implements TableCellRenderer, TableCellEditor,
    SAPToggleButtonI {

  /**
   * The Perforce id of this class:
   */
  public static final String __PerforceId2 = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPRadioButtonRenderer.java#4 $";

  /**
   * Instance variables
   */

  // The component which is the object for this editor
  protected GuiEditableComponentI mEditableComponent = null;

  // Focus listener on this editor
  protected FocusListener mEditorFocusHandler = null;

  /**
   * The accessible tooltip
   */
  private String mAccessibleTooltip = null;

  /**
   * The default tooltip
   */
  private String mDefaultTooltip = null;

  /**
   * The identification information object
   */
  private AccIdentifierInformation mIdentifierInfo;

  /**
   * this flag is set, if stopCellEditing() is entered. Any call to isFocusOwner() will then return <code>false</code>.
   */
  private boolean stopCellEditing = false;

  /**
   * Constructor
   */
  public SAPRadioButtonRenderer() {
    // The parent constructor runs first, so the button exists before it is registered with the
    // overlength dispatcher. reset() removes that registration and realizeConfiguration() adds it
    // again.
    super();
    mEditorFocusHandler = new EditorFocusHandler();
    BasicTextOverlengthDispatcher.registerAbstractButton(this);
  }

  /**
   * resets the radio button to its initial state
   */
  public void reset() {
    super.reset();
    // After this, text overlength handling stops until realizeConfiguration() registers the button
    // again.
    BasicTextOverlengthDispatcher.unregisterAbstractButton(this);
  }

  /**
   * 
   * Defines renderer component called by derived editor class too.<br/>
   * <br/>
   * <b>Implementation:</b> <br/>
   * Sets selection state, visibility, enabled state and new component data (Text itself, Menuable,
   * visbility etc.
   * 
   * @param table
   *          The table for which this renderer should render
   * @param value
   *          The GuiComponent for which this cellrenderer should render, may be <code>null</code>
   * @param isSelected
   * @param hasFocus
   * @param row
   * @param column
   * @return
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    // Casting a null value is legal here, and obj is only used after the null check. Any non-null
    // value that is not a GuiEditableComponentI fails with ClassCastException.
    GuiEditableComponentI obj = (GuiEditableComponentI) value;
    // One instance paints every cell, so text left over from a previously hidden cell is cleared
    // first.
    if (!isVisible()) {
      setText("");
    }
    // Enabled state and selection are reset on every call because the previous cell may have
    // disabled this shared button.
    setEnabled(true);
    setRendererSelected(isSelected);

    if (value != null) {
      // The selection is set before setupComponent so the component sees the current row selection
      // when it configures the button.
      obj.setGuiSelected(isSelected);
      obj.setupComponent(this);

      // A hidden component still takes part in setup but is shown as an empty, disabled button.
      if (!obj.isVisible()) {
        setText("");
        setEnabled(false);
      }
      setVisible(obj.isVisible());
      if (T.race("SRR")) {
        T.race("SRR", "Start Renderer at " + row + ", " + column);
      }
    } else {
      if (T.race("SRR")) {
        T.race("SRR", "Start Renderer at " + row + ", " + column + "which is null");
      }
      // A null cell paints as an invisible, empty, disabled button.
      setVisible(false);
      setText("");
      setEnabled(false);
    }
    return this;
  } // table cell renderer component

  /**
   * called on a cell editor start to set the newly selected state
   */
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    if (T.race("RBR")) {
      T.race("RBR", "GuiRadioButton.getTableCellEditorComponent: row=" + row + " , col=" + column);
    }
    setEnabled(true);
    setRendererSelected(isSelected);

    if (value != null) {
      GuiEditableComponentI obj = (GuiEditableComponentI) value;

      // store editable component
      mEditableComponent = obj;
      // The component is told that editing started before listeners are attached and setup runs.
      obj.editorStarted(this);
      obj.setGuiSelected(isSelected);
      // add mouse-listener
      attachListeners(obj);
      obj.setupComponent(this);

      if (!obj.isVisible()) {
        setText("");
        setEnabled(false);
      }
      setVisible(obj.isVisible());
      if (T.race("SRR")) {
        T.race("SRR", "Start Editor at " + row + ", " + column);
      }
    } else {
      if (T.race("SRR")) {
        T.race("SRR", "Start Editor at " + row + ", " + column + "which is null");
      }
      setVisible(false);
      setText("");
      setEnabled(false);
    }
    return this;
  }

  /**
   * adds the given component as listener to the radio button
   */
  private void attachListeners(GuiVComponentI c) {
    // AWT and Swing accept the same listener twice, so removing it first means repeated editor
    // starts never leave duplicate registrations.
    detachListeners(c);

    addMouseListener(c);
    if (T.race("RBR")) {
      T.race("RBR", "GuiRadioButton.addMouseListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
    }
    if (c instanceof ActionListener) {
      addActionListener((ActionListener) c);
      if (T.race("RBR")) {
        T.race("RBR", "GuiRadioButton.addActionListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
      }
    }

    // EditorFocusHandler instance is used for listener
    addFocusListener(mEditorFocusHandler);
  }

  /**
   * removes any listeners, that were attached by the renderer
   */
  private void detachListeners(GuiVComponentI c) {
    removeMouseListener(c);
    if (T.race("RBR")) {
      T.race("RBR", "GuiRadioButton.removeMouseListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
    }
    if (c instanceof ActionListener) {
      removeActionListener((ActionListener) c);
      if (T.race("RBR")) {
        T.race("RBR", "GuiRadioButton.removeActionListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
      }
    }
    // EditorFocusHandler instance is used for listener
    removeFocusListener(mEditorFocusHandler);

  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#addCellEditorListener(javax.swing.event.CellEditorListener)
   */
  public void addCellEditorListener(CellEditorListener l) {
    // Cell editor listeners share the button's listenerList and are kept apart from its other
    // listeners by their class key.
    listenerList.add(CellEditorListener.class, l);
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#removeCellEditorListener(javax.swing.event.CellEditorListener)
   */
  public void removeCellEditorListener(CellEditorListener l) {
    listenerList.remove(CellEditorListener.class, l);
    // Removing any cell editor listener also ends the current edit. The component's listeners are
    // detached and it is told editing stopped.
    endEdit();
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#getCellEditorValue()
   */
  public Object getCellEditorValue() {
    // The editor value is the button itself, not a Boolean.
    return this;
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
   */
  public boolean isCellEditable(EventObject anEvent) {
    // Every event may start editing, including a null event.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#shouldSelectCell(java.util.EventObject)
   */
  public boolean shouldSelectCell(EventObject anEvent) {
    // Returning false means starting an edit here never asks the table to change its selection.
    return false;
  }

  /**
   * Returns <code>false</code> while editing is being stopped or canceled.
   */
  public boolean isFocusOwner() {
    // During stopCellEditing() and cancelCellEditing(), including listener callbacks, the button
    // never reports itself as focus owner.
    if (stopCellEditing) {
      return false;
    }
    return super.isFocusOwner();
  }

  /**
   * Just remove all listeners
   */
  protected void endEdit() {
    // With no component being edited this is a no-op, so a second call after stop or cancel is
    // harmless.
    if (mEditableComponent != null) {

      if (T.race("RBR")) {
        T.race("RBR", "GuiRadioButton.endEdit: row=" + mEditableComponent.getGuiBounds().y + " , col="
            + mEditableComponent.getGuiBounds().x);
      }
      // The focus of this renderer will be set to lost, which is only used
      // for setting the flag inside the mediable component
      mEditorFocusHandler.focusLost(null);
      // The component will be removed from this editor, means we have
      // exact one component per editor
      detachListeners(mEditableComponent);
      // The component is notified only after its listeners are removed, then dropped so only one
      // component is bound to this editor at a time.
      mEditableComponent.editorStopped(this);
      mEditableComponent = null;
    }
  }

  /**
   * called to notify this editor that changes should be transfered to the model
   */
  public boolean stopCellEditing() {
    // The flag is raised before endEdit() and listener notification and lowered only after all
    // listeners have run.
    stopCellEditing = true;
    endEdit();
    if (T.race("RBR")) {
      T.race("RBR", "Editing stopped");
    }
    // Listeners are notified after the edited component has already been detached.
    fireEditingStopped();
    stopCellEditing = false;
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see javax.swing.CellEditor#cancelCellEditing()
   */
  public void cancelCellEditing() {
    stopCellEditing = true;
    endEdit();
    if (T.race("RBR")) {
      T.race("RBR", "Editing canceled");
    }
    fireEditingCanceled();
    stopCellEditing = false;
  }

  /**
   * notifies all listeners, that editing has stopped
   */
  protected void fireEditingStopped() {
    Object[] listeners = listenerList.getListenerList();
    // listenerList stores (class, listener) pairs, so the loop steps by two from the end and
    // notifies the most recently added listener first. One ChangeEvent is created lazily and
    // reused.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        if (changeEvent == null) {
          changeEvent = new ChangeEvent(this);
        }
        ((CellEditorListener) listeners[i + 1]).editingStopped(changeEvent);
      }
    }
  }

  /**
   * notifies all listeners, that editing has been canceled
   */
  protected void fireEditingCanceled() {
    Object[] listeners = listenerList.getListenerList();
    // Same pair order and ChangeEvent reuse as fireEditingStopped().
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        if (changeEvent == null) {
          changeEvent = new ChangeEvent(this);
        }
        ((CellEditorListener) listeners[i + 1]).editingCanceled(changeEvent);
      }
    } // for

  }

  /**
   * Sets the renderer to the current CFW configuration.
   */
  public void realizeConfiguration() {

    // Only the two known UI types receive the configuration. Any other UI delegate is left
    // untouched, but the button is still registered again.
    ButtonUI buttonUI = getUI();

    if (buttonUI instanceof BasicSAPRadioButtonUI) {
      ((BasicSAPRadioButtonUI) buttonUI).setupComponent(mContext, this);
    } else if ((Object) buttonUI instanceof SAPNovaRadioButtonUI) {
      ((SAPNovaRadioButtonUI) (Object) buttonUI).setupComponent(mContext, this);
    }

    // Reregister component in BasicTextOverlengthDispatcher
    BasicTextOverlengthDispatcher.registerAbstractButton(this);
  }

  public void setBackground(Color c) {
    super.setBackground(c);
  }

  /**
   * Get the accessible tooltip
   * 
   * @return The accessible tooltip
   */
  public String getAccessibleToolTipText() {
    return mAccessibleTooltip;
  }

  /**
   * Set the accessible tooltip
   * 
   * @param tooltip
   *          The accessible tooltip
   */
  public void setAccessibleToolTipText(String tooltip) {
    mAccessibleTooltip = tooltip;
  }

  /**
   * Get the default tooltip
   * 
   * @return The default tooltip
   */
  public String getDefaultToolTipText() {
    return mDefaultTooltip;
  }

  /**
   * Set the default tooltip
   * 
   * @param tooltip
   *          The default tooltip
   */
  public void setDefaultToolTipText(String tooltip) {
    mDefaultTooltip = tooltip;
  }

  /**
   * Set the special ID Components for this component. This Method is used only for Accessibility and removes the
   * ExtendedLabeledBy List
   * 
   * @param leftIdentifier
   *          Component with identifier information on left side, can be <code>null</code>
   * @param rightIdentifier
   *          Component with identifier information on right side, can be <code>null</code>
   */
  public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier) {
    AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
  }

  /**
   * Set the extended Components for the Accessibility information. This Method is for identifying, which labels are
   * the correct description for this Component. This Method is used only for Accessibility and removes the SpecialID's
   * from Component
   * 
   * @param labeledByList
   *          The extended list of Components this field is labeld by. If the List is <code>null</code>, all
   *          information will be reset.
   */
  public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {
    AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
  }

  /**
   * Set the identification information for this components Accessibility
   * 
   * @param identifierInfo
   *          The identification information object
   */
  public void setIdentifierInformation(AccIdentifierInformation identifierInfo) {
    mIdentifierInfo = identifierInfo;
  }

  /**
   * get the identification information for this components Accessibility
   * 
   * @return The identification information for this component
   */
  public AccIdentifierInformation getIdentifierInformation() {
    return mIdentifierInfo;
  }

  /**
   * Forwards focus changes of the button to the component currently being edited and ends the edit
   * when focus leaves for another table container.
   */
  private class EditorFocusHandler implements FocusListener {
    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {

      if (T.race("TFOCUS")) {
        T.race("TFOCUS", "SAPRadioButtonRenderer gained focus");
      }
      // Between edits no component is bound, so focus changes are only traced.
      if (mEditableComponent != null) {
        mEditableComponent.focusGained(e);
        mEditableComponent.repaint();
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {

      if (T.race("TFOCUS")) {
        T.race("TFOCUS", "SAPRadioButtonRenderer lost focus");
      }
      if (mEditableComponent != null) {
        mEditableComponent.focusLost(e);
        mEditableComponent.repaint();
      }
      // stop editing when the focus moves into another table container
      if (e != null) {
        // Editing stops only when the opposite component is inside a non-null table container
        // other than the current one. Focus moving within the same container, or to a component
        // outside any container, keeps the edit open.
        SAPFocusContainerI ctc = DefaultTableActions.getTableContainer(e.getComponent());
        SAPFocusContainerI otc = DefaultTableActions.getTableContainer(e.getOppositeComponent());
        if (ctc != otc && otc != null) {
          stopCellEditing();
        }
      }
    }
  }
} // class
