package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * SAPAWT root component class for display of checkbox table cells
 * 
 * @version $Revision: #4 $
*/
public class SAPCheckBoxRenderer extends SAPCheckBox implements TableCellRenderer, TableCellEditor
{
	/** Perforce source code identifier */
	public static final String __PerforceId2 = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPCheckBoxRenderer.java#4 $";

	/** Currently active component in editor mode */
	protected GuiEditableComponentI mEditableComponent = null;

	/** FocusListener to be added to editor component */
	protected FocusListener mEditorFocusHandler = null;

	/**
	 * True only while stopCellEditing or cancelCellEditing runs, so isFocusOwner reports false
	 * during endEdit and while listeners are notified.
	 */
	private boolean stopCellEditing = false;

	/**
	 * One handler instance is kept, so the same object can be both added and removed.
	 */
	public SAPCheckBoxRenderer()
	{
		mEditorFocusHandler = new EditorFocusHandler();
	}

	public void setIconTextGap(int gt)
	{
		super.setIconTextGap(gt);
	}

	/**
	 * Return this object as renderer
	 */
	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		// A renderer is always enabled
		setEnabled(true);

		setRendererSelected(isSelected);
		if (value != null)
		{
			// A non-null value must implement GuiEditableComponentI, or the cast throws
			// ClassCastException.
			GuiEditableComponentI obj = (GuiEditableComponentI) value;
			setEnabled(true);
			obj.setGuiSelected(isSelected);
			if (!isVisible())
			{
				// We paint transparent
				setText("");
			}
			obj.setupComponent(this);
			
			if (T.race("SCR"))
			{
			  T.race("SCR", "Start Renderer at " + row + ", " + column);
			}
		}
		else
		{
      if (T.race("SCR"))
      {
        T.race("SCR", "Start Renderer at " + row + ", " + column + "which is null");
      }			
			setText("");
			// A null cell renders as an empty, hidden, disabled box.
			setVisible(false);
			setEnabled(false);
		}
		return this;
	}

	/**
	 * Return this object as editor
	 */
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column)
	{
		// A renderer is always enabled
		setEnabled(true);

		setRendererSelected(isSelected);
		if (value != null)
		{
			GuiEditableComponentI obj = (GuiEditableComponentI) value;
			// The value stays the edited field until endEdit. The listeners attached here are
			// removed only by detachListeners in endEdit.
			mEditableComponent = obj;
			obj.editorStarted(this);

			attachListeners(obj);

			obj.setupComponent(this);
			if (!isVisible())
			{
				// We paint transparent
				setText("");
			}
			if (T.race("SCR"))
			{
			  T.race("SCR", "Start Editor at " + row + ", " + column);
			}
		}
		else
		{
			if (T.race("SCR"))
			{
			  T.race("SCR", "Start editor at " + row + ", " + column + "which is null");
			}
			
			setText("");
			setVisible(false);
			setEnabled(false);
		}
		return this;
	}

	private void attachListeners(GuiVComponentI c)
	{
		addFocusListener(mEditorFocusHandler);
		addMouseListener(c);
		if (T.race("CBR"))
		{
		  T.race("CBR", "GuiCheckBox.addMouseListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
		}
		if (c instanceof ActionListener)
		{
			addActionListener((ActionListener) c);
			if (T.race("CBR"))
			{
			  T.race("CBR", "GuiCheckBox.addActionListener: row=" + c.getGuiBounds().y + " , col=" + c.getGuiBounds().x);
			}
		}
	}

	private void detachListeners(GuiVComponentI c)
	{
		removeFocusListener(mEditorFocusHandler);
		removeMouseListener(c);
		if (T.race("CBR"))
		{
		  T.race("CBR", "GuiCheckBox.removeMouseListener: row=" + c.getGuiBounds().y
				+ " , col="
				+ c.getGuiBounds().x);
		}
		if (c instanceof ActionListener)
		{
			removeActionListener((ActionListener) c);
			if (T.race("CBR"))
			{
			  T.race("CBR", "GuiCheckBox.removeActionListener: row=" + c.getGuiBounds().y
					+ " , col="
					+ c.getGuiBounds().x);
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// //////////////TABLECELLEDITOR METHODS/////////////////////////////
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * Add CellEditorListener.
	 */
	public void addCellEditorListener(CellEditorListener l)
	{
		// Cell editor listeners share the component's listener list with its other listener types,
		// keyed by class.
		listenerList.add(CellEditorListener.class, l);
	}

	/**
	 * Remove CellEditorListener and end editing.
	 */
	public void removeCellEditorListener(CellEditorListener l)
	{
		listenerList.remove(CellEditorListener.class, l);
    
    // Removing any cell editor listener also ends the current edit and detaches the edited field's
    // listeners.
    endEdit();
	}

	/**
	 * Returns the value contained in the editor.
	 * 
	 * @return the value contained in the editor
	 */
	public Object getCellEditorValue()
	{
    // return the editor object itself
    return this;
	}

	/**
	 * Returns always true; every cell is editable.
	 * 
	 * @param anEvent
	 *        the event being processed
	 * @return true
	 */
	public boolean isCellEditable(EventObject anEvent)
	{
		return true;
	}

	/**
	 * Returns false to indicate that the selected cell should not be selected
	 * when editing starts.
	 * 
	 * @param anEvent
	 *        the event being processed
	 * @return false
	 */
	public boolean shouldSelectCell(EventObject anEvent)
	{
		// Starting an edit leaves the table's row and column selection unchanged.
		return false;
	}

	/**
	 * Overriden to return false while the editing is being stopped or canceled.
	 */
	public boolean isFocusOwner()
	{
		if (stopCellEditing)
			return false;
		else
			return super.isFocusOwner();
	}

  /**
   * End editing of a cell
   */
	protected void endEdit()
	{
		if (mEditableComponent != null)
		{
			// Tell current field it has lost the focus
			mEditorFocusHandler.focusLost(null);
			// detach listeners left over
			detachListeners(mEditableComponent);
			// Inform the field that editing has stopped
			mEditableComponent.editorStopped(this);

			// Clearing the field makes further endEdit calls do nothing until the next
			// getTableCellEditorComponent.
			mEditableComponent = null;
		}
	}

	/**
	 * Stop the editing of the table cell.
	 */
	public boolean stopCellEditing()
	{
		stopCellEditing = true;

		// Finish focus and editing handling
    endEdit();

		if (T.race("SBR"))
		{
		  T.race("SBR", "Editing stopped");
		}

		fireEditingStopped();
		stopCellEditing = false;
		return true;
	}

	/**
	 * Cancel the editing of the table cell.
	 */
	public void cancelCellEditing()
	{
		stopCellEditing = true;

		// Finish focus and editing handling
    endEdit();

		if (T.race("SBR"))
		{
		  T.race("SBR", "Editing canceled");
		}

		// notify all listeners of cancel
		fireEditingCanceled();
		stopCellEditing = false;
	}

	/**
	 * Notify all listeners that the editing was stopped.
	 */
	protected void fireEditingStopped()
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == CellEditorListener.class)
			{
				// Lazily create the event:
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1]).editingStopped(changeEvent);
			}
		}
	}

	/**
	 * Notify all listeners that the editing was canceled.
	 */
	protected void fireEditingCanceled()
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == CellEditorListener.class)
			{
				// Lazily create the event:
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener) listeners[i + 1]).editingCanceled(changeEvent);
			}
		}
	}

	private class EditorFocusHandler implements FocusListener
	{
		public void focusGained(FocusEvent e)
		{
			if (T.race("TFOCUS"))
			{
			  T.race("TFOCUS", "SAPCheckBoxRenderer gained focus");
			}
			if (mEditableComponent != null)
			{
				mEditableComponent.focusGained(e);
			}
		}

		public void focusLost(FocusEvent e)
		{
			if (T.race("TFOCUS"))
			{
			  T.race("TFOCUS", "SAPCheckBoxRenderer lost focus");
			}

			if (mEditableComponent != null)
			{
				mEditableComponent.focusLost(e);
			}
			// A null event, as sent by endEdit, or focus moving into a SAPTable keeps editing
			// going. Otherwise editing stops only when the opposite side has a focus container
			// different from the source's. If the opposite has no container, editing continues.
			if ((e != null) && !(e.getOppositeComponent() instanceof SAPTable))
			{
				// Use focus container info to finish editing if focus goes
				// to another component related to another focus container
				Component source = e.getComponent();
				Component opposite = e.getOppositeComponent();
				SAPFocusContainerI ctc = DefaultTableActions.getTableContainer(source);
				SAPFocusContainerI otc = DefaultTableActions.getTableContainer(opposite);
				if ((ctc != otc) && (otc != null))
				{
					stopCellEditing();
				}
			}
		}
	}
}
