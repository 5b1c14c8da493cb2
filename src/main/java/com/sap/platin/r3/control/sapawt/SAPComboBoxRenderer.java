package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.GuiComboBox;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.sapawt.util.SAPComponentTypes;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.util.GuiHeavyWeightManager;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EventObject;

import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * SAPComboBoxRenderer is a subclass of <code>BasicJComboBox</code>. It's used
 * in <code>SAPTable</code> to display and edit <code>GuiComboBox</code> objects
 *
 * @see SAPComboBox
 */
public class SAPComboBoxRenderer extends BasicJComboBox
                             implements TableCellRenderer, TableCellEditor, SAPComboBoxI,
                                         SAPResetI
{

	//Perforce ID.
	public static final String __PerforceId =
	  "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPComboBoxRenderer.java#6 $";

    /**
     * UI class ID of this component
     * @see javax.swing.JComponent#getUIClassID
     * @see javax.swing.JComponent#setUI
     */
    private static final String uiClassID = "SAPComboBoxUI";

    protected transient ChangeEvent changeEvent = null;

    protected GuiEditableComponentI mEditableComponent = null;
    protected FocusListener mEditorFocusHandler = null;
    protected SAPComponentTypes mSAPComponentTypes;
    protected ListCellRenderer mMultiColumnRenderer;



    protected boolean mMultiColumnSupport = false;

    protected int mPopupWidth = 0;

    protected boolean mChangeable = true;

    private int mFontIndex = 0;
    private boolean mRequired = false;
    private boolean mRecommended = false;
    private boolean mSelected = false;
    private boolean mHighlighted = false;

    // Tooltip for accessibility
    private String mAccessibleTooltip = null;
    // Tooltip for axdemo
    private String mDefaultTooltip = null;

    // identifier information for accessibility
    private AccIdentifierInformation mIdentifierInfo;

    // current selected item independent from selected item in the model
    private Object mCurrentSelectedItem = null;
    
    /**
     * Set only while stopCellEditing or cancelCellEditing runs, so that isFocusOwner reports false
     * while endEdit and the cell editor listeners are notified. It is reset to false once they
     * return.
     */
    private boolean stopCellEditing = false;

    public SAPComboBoxRenderer()
    {
        super();
        mSAPComponentTypes = new SAPComponentTypes();
        mEditorFocusHandler = new EditorFocusHandler();

        // disable frogging, rollbacks are made by the graphic layer
        putClientProperty("DoNotFrog", Boolean.TRUE);
        // These client properties are read by the UI delegate; they are set once at construction.
        putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
    }


    /**
     * When cell editing was finished and functions like
     * focusLost are called we want SAPComboBoxRenderer to return
     * false for isFocusOwner
     */
    public boolean isFocusOwner()
    {
        // The flag takes precedence over the real focus state. Handlers reached from endEdit
        // therefore see this combo box as no longer owning focus, even if it still does.
        if (stopCellEditing)
            return false;
        return super.isFocusOwner();
    }

    /**
     * When escape was pressed and the popup was visible that
     * will be saved for the UI
     */
    public void processKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (isPopupVisible()){
                // The flag is set only when Escape arrives while the popup is open. An Escape with
                // a closed popup leaves the property unchanged.
                putClientProperty("processEscAction", Boolean.TRUE);
            }
        }
        super.processKeyEvent(e);
    }

	/**
	 * @return the flushing state of the underlying GuiComboBox model
	 */
	public boolean isFlushing()
	{
		// Requires the model to be a GuiComboBox; any other model makes this cast throw.
		return (((GuiComboBox)getModel()).isFlushing());
	}

    public void setHighlighted(boolean highlighted) {
        mHighlighted = highlighted;
    }


    public boolean isHighlighted() {
        return mHighlighted;
    }

    ///////////////////////////////// SAPResetI //////////////////////////////////////////

    public void reset()
    {
        // Hidden and shrunk to zero size so that a reused instance shows nothing until it is set
        // up again.
        setVisible(false);
        setBounds(0, 0, 0, 0);
    }

    public void reset(GuiComponent component) {
        // The component's listeners are detached from this combo box before it is hidden.
        component.detachListeners(this);
        reset();
    }

     ////////////////////////////// BasicComboBoxI /////////////////////////////


    /**
     * Set the changeable state of the Component. A component which is
     * changeable=false behaves like a disabled one (set font style and
     * color) but is still enabled (receives events)
     *
     * @param changeable changeable state
     */
    public void setChangeable(boolean changeable)
    {
        boolean oldValue = mChangeable;
        mChangeable = changeable;
        // Listeners receive the old and new value. An unchanged value fires no event, as usual for
        // property changes.
        firePropertyChange("changeable", oldValue, mChangeable);
    }

    /**
     * Registers a given listener. The PropertyChangeListener
     * will receive changes as described
     *
     * @param listener PropertyChangeListener
     */
     public void addPropertyChangeListener(PropertyChangeListener listener)
     {
        super.addPropertyChangeListener(listener);
     }

     protected void setRendererSelected(boolean newValue) {
         boolean oldValue = mSelected;
         mSelected = newValue;
         firePropertyChange("rendererSelected", oldValue, mSelected);
     }

     public boolean isRendererSelected() {
         return mSelected;
     }

     /**
     * Get the changeable state of the Component.
     *
     * @return isChangeable
     */
    public boolean isChangeable()
    {
        return mChangeable;
    }

    /**
     * Set the required state of the Component
     *
     * @param required required state
     */
    public void setRequired(boolean required)
    {
        mRequired = required;
    }

    /**
     * Get the required state of the Component. This is only a virtual
     * state this component can't implement any graphic behaviour
     *
     * @return isRequired
     */
    public boolean isRequired()
    {
        return mRequired;
    }

    /**
     * Set the recommended state of the Component
     *
     * @param rec recommended state
     */
    public void setRecommended(boolean rec)
    {
        mRecommended = rec;
    }

    /**
     * Get the recommended state of the Component. This is only a virtual
     * state this component can't implement any graphic behaviour
     *
     * @return isRecommended
     */
    public boolean isRecommended()
    {
        return mRecommended;
    }

    /**
     * Give access for paintBorder
     */
    public void setBorder(Border b)
    {
        super.setBorder(b);
    }

    public void paint(Graphics g)
    {
        super.paint(g);
    }

    public void setEditable(boolean b)
    {
        super.setEditable(b);
    }

    ///////////////////////////////// Rendering Stuff //////////////////////////////////


    /**
     * Get the font of a list of font families and attributes
     */
    public Font getFont()
    {
        // The font always comes from UIManager by the current index, so set fonts are ignored.
        // Changing the index triggers no repaint by itself.
        return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    public void setFontIndex(int indexValue)
    {
        mFontIndex = indexValue;
    }

    /**
     * Does nothing; the font is taken from the font index
     */
    public void setFont()
    {
    }

    public Dimension getPopupSize()
    {
        Dimension size = getSize();
        // The popup is never narrower than the combo box. For example, a width of 120 with
        // mPopupWidth of 200 gives a 200 wide popup; a width of 250 gives 250. The height is
        // always the combo box height.
        return new Dimension(size.width > mPopupWidth ? size.width : mPopupWidth, size.height);
    }


    /**
     * Return the width of the popup
     */
    public int getPopupWidth()
    {
        FontMetrics fm = getFontMetrics(getFont()); // get font metrics from font
		GuiComboBox model = (GuiComboBox)getModel();

		// When key and value are the same, only the widest value counts. Otherwise, if keys are
		// always shown, the width is the column gap plus the widest key and value item. Otherwise
		// it is again only the widest value.
		if (model.isKeySameAsValue()){
			return( fm.stringWidth(model.getMaxValueString())); // return the biggest value
		}
        
        if(GuiApplication.isListboxKeyAlwaysShown())
        {
	        return (model.getColumnGap(fm) + fm.stringWidth(model.getMaxItemString())); // add the column gap to the biggest item
        }
        else
        {
	        return (fm.stringWidth(model.getMaxValueString())); // return the biggest value
        }

    }

    /**
     *
     * @return  KeySelectionManager
     * @see #setKeySelectionManager
     */
    protected KeySelectionManager createDefaultKeySelectionManager() {
        return new SAPDefaultKeySelectionManager();
    }

    class SAPDefaultKeySelectionManager implements KeySelectionManager, Serializable {
        public int selectionForKey(char aKey,ComboBoxModel aModel) {
            int i,c;
            Object selectedItem = aModel.getSelectedItem();
            String v;
            // space selects the last empty (or tab-only) entry
            if (" ".equals(String.valueOf(aKey))) {
                // Space selects the last entry, scanning from bottom to top, whose text is empty
                // or exactly one tab. If there is none, the key falls through to the first-letter
                // search below, which then looks for an entry starting with a space.
                c = aModel.getSize() - 1;
                // go through the list from bottom to top
                for (i=c; i>-1; i--) {
                    v = aModel.getElementAt(i).toString().toLowerCase();
                    if ((v.length()==0 && v.startsWith("")) || (v.length()==1 && (v.startsWith("\t")))) {
                        return i;
                    }
                }
            }

            int currentSelection = -1;
            if (selectedItem != null) {
                selectedItem = selectedItem.toString();
                c = aModel.getSize();
                for (i=0; i<c; i++) {
                    if (selectedItem.equals(aModel.getElementAt(i).toString())) {
                        currentSelection = i;
                        break;
                    }
                }
            }

            // Lowercase the typed key because every candidate string is lowercased as well, so
            // matching ignores case. For example, 'B' matches "beta".
            String pattern = ("" + aKey).toLowerCase();
            aKey = pattern.charAt(0);
            Object value;

            c = aModel.getSize();
            for (int k=1; k<=c; k++) {
                i = (currentSelection + k) % c;
                value = aModel.getElementAt(i);

                // For a GuiValue, match against the key when keys are always shown. Otherwise
                // match against the display text, formatted as numeric when the model says so.
                if (value instanceof GuiValueSet.GuiValue) {
					if(GuiApplication.isListboxKeyAlwaysShown())
					{
	                    v = ((GuiValueSet.GuiValue)value).getKey().toLowerCase();
					}
					else
					{
						v = ((GuiValueSet.GuiValue)value).toString(((GuiComboBox)aModel).isNumerical()).toLowerCase();
                	}
                }
                else {
                    v = aModel.getElementAt(i).toString().toLowerCase();
                }

                // Returns the first entry after the current selection, wrapping to the top, whose
                // first character matches, so repeated presses cycle through the matches. Empty
                // entries never match, and -1 means no match.
                if (v.length() > 0 && v.charAt(0) == aKey) {
                    return i;
                }
            }
            return -1;
        }
    }
    ////////////////////////////// BasicJComboBox /////////////////////////////


    /**
     * Returns the UIManagers UIClass ID displayed in this component.
     *
     * @return the string "SAPComboBoxUI"
     * @see JComponent#getUIClassID
     */
    public String getUIClassID()
    {
        return uiClassID;
    }

    /////////////////////////////// TableCellRenderer ////////////////////

    /**
     *
     * The returned Component is only used as a Renderer, it's NOT
     * a UI-Component
     *
     * @param value          the value to assign to the cell at
     *			[row, column]
     * @param isSelected     true if cell is selected
     * @param hasFocus       true if cell has focus
     * @param row            the row of the cell to render
     * @param column         the column of the cell to render
     * @return the renderer Component.
     */
     public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column
            )
    {

        // One instance renders every cell. Enabled and selected state must be reset for each call,
        // or the previous cell's state would leak into this one.
        setEnabled(true);
        setRendererSelected(isSelected);

        if (value != null)
        {
            GuiEditableComponentI obj = (GuiEditableComponentI)value;

            obj.setupComponent(this);
            // A value reported as invisible is both hidden and disabled, so the shared component
            // does not react to changes for that cell.
            if (! obj.isVisible())
            {
                // disable the listbox to avoid changed issues
                setEnabled(false);
            }
            setVisible(obj.isVisible());
            if (T.race("SCBR")) T.race("SCBR", "Start Renderer at " + row + ", " + column);
        }
        else
        {
            if (T.race("SCBR0")) T.race("SCBR0", "Start Renderer at " + row + ", " + column + "which is null");

            // A null cell value yields a hidden, disabled component rather than an exception.
            setVisible(false);
            setEnabled(false);
        }


        // The same object serves as renderer and editor, and getCellEditorValue returns it as
        // well.
        return (Component)this;
    }


    ///////////////////////////// TableCellEditor //////////////////////////


    /**
     * Sets up the editor for the given <code>value</code> and
     * returns the component that should be added to the client's
     * <code>Component</code> hierarchy.
     *
     * @param   table        the <code>JTable</code> that is asking the
     *			editor to edit; can be <code>null</code>
     * @param   value        the value of the cell to be edited;
     *			<code>null</code> is a valid value
     * @param   isSelected   true if the cell is to be rendered with
     *			highlighting
     * @param   row          the row of the cell being edited
     * @param   column       the column of the cell being edited
     * @return  Component    the component for editing
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int row, int column
            )
    {
        setEnabled(true);
        setRendererSelected(isSelected);
        if (value != null)
        {
            GuiEditableComponentI obj = (GuiEditableComponentI)value;

            // Order matters. The component is remembered first so that the focus handler can
            // forward to it, then told the editor started, then wired, and only then used to
            // configure this combo box. endEdit undoes these steps in reverse.
            mEditableComponent = obj;
            obj.editorStarted(this);
            attachListeners(obj);
            obj.setupComponent(this);

            if (! obj.isVisible())
            {
                // disable the listbox to avoid changed issues
                setEnabled(false);
            }

            setVisible(obj.isVisible());
            if (T.race("SCBR")) T.race("SCBR", "Start Editor at " + row + ", " + column);
        }
        else
        {
            if (T.race("SCBR0")) T.race("SCBR0", "Start editor at " + row + ", " + column + "which is null");

            setVisible(false);
            setEnabled(false);
        }

        return (Component)this;
    }


    private void attachListeners(GuiVComponentI c)
    {
        addFocusListener(mEditorFocusHandler);
        // Any component that is an ActionListener must also be a GuiComboBox, otherwise the cast
        // below throws. Components that are not ActionListeners get only the focus handler.
        if (c instanceof ActionListener)
        {
            addActionListener((ActionListener)c);
            ((GuiComboBox)c).registerEnterAction(this);
        }
    }

    private void detachListeners(GuiVComponentI c)
    {
        removeFocusListener(mEditorFocusHandler);
        if (c instanceof ActionListener)
        {
            removeActionListener((ActionListener)c);
            ((GuiComboBox)c).unregisterEnterAction(this);
        }
    }

    /**
     * Adds a <code>CellEditorListener</code> to the listener list.
     * @param l  the new listener to be added
     */
    public void addCellEditorListener(CellEditorListener l)
    {
        listenerList.add(CellEditorListener.class, l);
    }

    /**
     * Removes a <code>CellEditorListener</code> from the listener list
     * and ends the current edit.
     * @param l  the listener to be removed
     */
    public void removeCellEditorListener(CellEditorListener l)
    {
        listenerList.remove(CellEditorListener.class, l);
        // Removing any cell editor listener also ends the current edit, whether or not that
        // listener was registered.
        endEdit();
    }

    /**
     * Returns the value contained in the editor.
     * @return the value contained in the editor
     */
    public Object getCellEditorValue()
    {
        // The editor value is the combo box itself, not the selected item; callers read the
        // selection from it.
        return this;
    }

    /**
     * Every cell is editable.
     *
     * @return true
     * @see CellEditor#isCellEditable
     */
    public boolean isCellEditable(EventObject anEvent)
    {
        return true;
    }

    /**
     * Returns false, indicating the item in the cell should not be selected.
     *
     * @return false
     */
    public boolean shouldSelectCell(EventObject anEvent)
    {
        // Returning false means starting an edit here does not change the table selection.
        return false;
    }

    /**
     * Detaches the edited component and notifies it that editing stopped.
     */
    protected void endEdit()
    {
        if (mEditableComponent != null)
        {
            // A null event forwards the focus loss to the edited component and then returns early
            // in the handler. This keeps endEdit from re-entering stopCellEditing.
            mEditorFocusHandler.focusLost(null);
            detachListeners(mEditableComponent);
            mEditableComponent.editorStopped(this);
            // Cleared last, after editorStopped. A second endEdit call, for example from
            // removeCellEditorListener right after stopCellEditing, does nothing.
            mEditableComponent = null;
        }
    }

    /**
     * Tell the editor to stop editing and attempt to
     * store the partial value.
     * @return boolean	true if editing was stopped, false otherwise
     */
    public boolean stopCellEditing()
    {
        // The flag wraps both endEdit and the listener notification, so every focusLost call made
        // on the way sees isFocusOwner() as false.
        stopCellEditing = true;
        
        endEdit();
        if (T.race("SCBR")) T.race("SCBR", "Editing stopped");
        fireEditingStopped();
        stopCellEditing = false;
        return true;
    }

    /**
     * Tell the editor to cancel the editing and throw out
     * any partial value.
     */
    public void cancelCellEditing()
    {
        stopCellEditing = true;
    	endEdit();
        if (T.race("SCBR")) T.race("SCBR", "Editing canceled");
        fireEditingCanceled();
        stopCellEditing = false;
    }

    /**
     * Notify all the listeners and stop editing.
     */
    protected void fireEditingStopped()
    {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // The listener list stores class and listener pairs, so the step is 2. The one
            // ChangeEvent is created on first use and reused for all later notifications.
            if (listeners[i] == CellEditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
            }
        }
    }

    /**
     * Notify all the listeners and cancel editing.
     */
    protected void fireEditingCanceled()
    {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CellEditorListener.class) {
                // Lazily create the event:
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
            }
        }
    }

    /**
     * Inner class handling focus event
     */
    private class EditorFocusHandler implements FocusListener {
        public void focusGained(FocusEvent e)
        {
            if (T.race("TFOCUS"))
                T.race("TFOCUS", "SAPComboBoxRenderer gained focus");
            if (mEditableComponent != null)
            {
                mEditableComponent.focusGained(e);
            }
        }

        public void focusLost(FocusEvent e)
        {
            if (T.race("TFOCUS"))
                T.race("TFOCUS", "SAPComboBoxRenderer lost focus");
            if (mEditableComponent != null) {
              mEditableComponent.focusLost(e);
            }

            // Only a real focus event can end editing. The null event sent by endEdit stops here.
            if (e == null)return;
            // don't cancel if focus was lost to a tablecomponent
            if (e.getOppositeComponent() instanceof com.sap.platin.r3.control.sapawt.SAPTable)return;

            // Stop cell editing when oppositeComponent is not "in" the same table container
            Component source = e.getComponent();
            Component opposite = e.getOppositeComponent();
            SAPFocusContainerI ctc = DefaultTableActions.getTableContainer(source);
            SAPFocusContainerI otc = DefaultTableActions.getTableContainer(opposite);

            // Editing stops only if focus moved to a different, non-null table container and not
            // to a SAPTable. If focus moves to a component with no table container, the edit stays
            // open.
            if (ctc != otc && otc != null && !(opposite instanceof com.sap.platin.r3.control.sapawt.SAPTable)) {
                stopCellEditing();
            }
        }

    }

    /** This method forwards a property change event to the
     *  PropertyChangeListeners registered in the listener list.
     *  This method is mostly called by the UI delegate.
     * @param e the event to forward
     */
    public void
    firePropertyChangeEvent(PropertyChangeEvent e)
    {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // This reaches only PropertyChangeListeners stored in listenerList. The event is
            // passed on unchanged, last registered listener first.
            if (listeners[i] == PropertyChangeListener.class) {
                ((PropertyChangeListener)listeners[i+1]).propertyChange(e);
            }
        }
    }


    /**
     * Returns false if a heavy weight component was found, so that
     * a heavy weight popup is used in that case.
     *
     * @return true if lightweight popups may be used
     */
    public boolean isLightWeightPopupEnabled() {
        // suppress lightweight popups if there is a heavy weight component on the panel
        boolean heavyWeightComponentFound = GuiHeavyWeightManager.checkForHeavyWeight(this);

        // Heavyweight popups are used whenever GuiHeavyWeightManager finds a heavyweight component
        // for this combo box, so the popup is not painted underneath it.
        return !heavyWeightComponentFound;
    }

    //*************************************************************************
	//* Method selectPreviousPossibleValue(JList listBox):
	//* -----------------------------------------------------------------------
	//* Must be overwritten because of constraint key and multi-column dropdown
	//*************************************************************************

	public void selectPreviousPossibleValue(JList listBox)
	{
		if (getModel() instanceof GuiComboBox)
		{
			 ((GuiComboBox)getModel()).selectPreviousPossibleValue(listBox);
             // The model changes the selection itself, so the combo box must be told afterwards in
             // order to fire its item events.
             selectedItemChanged();
		}
	}

	//*************************************************************************
	//* Method selectNextPossibleValue(JList listBox):
	//* ------------------------------------------------------------------
	//* Must be overwritten because of constraint key and multi-column dropdown
	//*************************************************************************

	public void selectNextPossibleValue(JList listBox)
	{
		if (getModel() instanceof GuiComboBox)
		{
			 ((GuiComboBox)getModel()).selectNextPossibleValue(listBox);
             selectedItemChanged();
		}
	}

	public void setEventLockedFlag(boolean locked)
	{
		((GuiComboBox)getModel()).setEventLockedFlag(locked);
	}

	/**
     * Sets the selected item directly in the model without
     * firing an action event.
     *
     * @see #setSelectedItem(Object, boolean)
     */
    public void setSelectedItem(Object anObject) {
        // The previous selection is kept in selectedItemReminder before the model changes, so a
        // later selectedItemChanged can report it as deselected. The model is set directly, so no
        // action event is fired from here.
        selectedItemReminder = dataModel.getSelectedItem();
        dataModel.setSelectedItem(anObject);
    }

    public void setSelectedItem(Object anObject, boolean fireAction) {
        selectedItemReminder = dataModel.getSelectedItem();
        
        selectedItemReminder=dataModel.getSelectedItem();

        ((GuiComboBox) dataModel).setSelectedItem(anObject, fireAction);

    }

   public void setSelectedIndex(int anIndex, boolean fireAction) {
        int size = dataModel.getSize();

        // -1 clears the selection through the one-argument setter, so fireAction is not used in
        // that case. Any other index must be in [0, size). With 5 entries, 4 is accepted and 5
        // throws.
        if ( anIndex == -1 ) {
            setSelectedItem( null);
        } else if ( anIndex < -1 || anIndex >= size ) {
            throw new IllegalArgumentException("setSelectedIndex: "+anIndex+" out of bounds");
        } else {
            setSelectedItem( dataModel.getElementAt(anIndex) ,fireAction);
        }
    }

    /** selectWithKeyChar overrides the JComboBox funtion
     * because of changed vatiables
     */

    public boolean selectWithKeyChar(char keyChar) {
        boolean retVal = false;

        if ( keySelectionManager == null ) {
            keySelectionManager = createDefaultKeySelectionManager();
        }

        // If the key matches nothing, the selection stays unchanged and the method returns false.
        // The popup may still open below.
        int index = keySelectionManager.selectionForKey(keyChar,getModel());
        if ( index != -1 ) {
            // Selecting by key fires no action event. The "updatelist" change always reports -1 as
            // the old index, so listeners receive it even when the same index is chosen again.
            setSelectedIndex(index, false);
            firePropertyChange("updatelist", -1, index);
            repaint();
            retVal = true;
        }

        // show the popup when flushing
       if (isFlushing())
        {
    	setPopupVisible(true);
        }


        return retVal;
    }

    public int getSelectedIndex() {
        // selectedIndex in model is sync'ed to the current selected item in
        // the list box. But when using popup you can select the using
        // arrow UP or DOWN key so no click or enter was done that
        // results in updating the selected index. Instead we use the
        // selected item which is set when running the arrow keys

        if ( ! (getModel() instanceof GuiComboBox)) {
            // With a model other than GuiComboBox, the index is the first element that equals the
            // selected item, or -1 when nothing is selected or no element matches.
            Object sObject = dataModel.getSelectedItem();
            int i, c;
            for(i = 0, c = dataModel.getSize(); i < c; i++) {
                Object obj = dataModel.getElementAt(i);
                if(obj.equals(sObject)) return i;
            }
            return -1;
        }
        else {
            return (((GuiComboBox)getModel()).getSelectedIndex());
        }
    }
    /**
     * Returns the current selected item if set, otherwise the
     * selected item of the combo box
     * @return the selected item
     */
    public Object getSelectedItem() {
        Object retVal = null;
        // A non-null current item hides the model's selection. Set it back to null to read the
        // model's selection again.
        if (mCurrentSelectedItem != null)
            retVal = mCurrentSelectedItem;
        else
            retVal = super.getSelectedItem();
        return retVal;
    }

    /**
     * Returns the current selected item independent from the model
     * @return the current selected item
     */
    public Object getCurrentSelectedItem() {
        return mCurrentSelectedItem;
    }

    /**
     * Sets the current selected item independent from the model
     * @param currentItem the current selected item
     */
    public void setCurrentSelectedItem(Object currentItem) {
        mCurrentSelectedItem = currentItem;
    }

    /**
     * Intermediate method for popup functionality: On key event the
     * current selected item in the main field is set to the selected item
     * in the popup.
     * When the popup is visible and the key event is received the current selected item
     * is saved. Should the popup cancel the action (escape) the saved object is
     * written back to the combo box.
     */
    public void firePopupMenuCanceled(){
        super.firePopupMenuCanceled();
        // When the popup is cancelled, the item saved while navigating is written back through the
        // one-argument setter, so no action event is fired.
        if (mCurrentSelectedItem != null)
            setSelectedItem(mCurrentSelectedItem);

    }

    /**
     * Overwritten to make sure that the SAPComboBoxRenderer is always
     * focusable
     */
    public boolean isFocusable() {
        return true;
    }


    public ListCellRenderer getRenderer(){
        return renderer;
    }


    ////////////////////////////// Accessibility /////////////////////////////
    /**
     * Returns Accessible-Tooltip of the control
     * @return Tooltip for Java Platform Accessibility
     *
     * @see #setAccessibleToolTipText
     */
    public String getAccessibleToolTipText() {
        return mAccessibleTooltip;
    }

    /**
     * Sets Accessible-Tooltip of the control
     * @param tooltip set a new Tooltip for Java PlatformAccessibility
     *
     */
    public void setAccessibleToolTipText(String tooltip) {
        mAccessibleTooltip = tooltip;
    }

    public String getDefaultToolTipText() {
        return mDefaultTooltip;
    }

    public void setDefaultToolTipText(String tooltip) {
        mDefaultTooltip = tooltip;
    }

    /**
     * Always true in accessibility mode or while focused; otherwise
     * false when the component is disabled.
     */
    public boolean getFocusTraversalKeysEnabled() {
        // This starts from super.isFocusable, because isFocusable here is always true. In
        // accessibility mode the result is always true. Otherwise it is false only when the
        // component is disabled and not the focus owner.
        boolean acceptFocus = super.isFocusable();
        if (!GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()) {
            if (!isFocusOwner()) {
                if (!isEnabled()) {
                    acceptFocus = false;
                }
            }
        } else {
            acceptFocus = true;
        }
        return acceptFocus;
    }

    /**
     * Set up special identifiers
     * @param leftIdentifier
     * @param rightIdentifier
     */
    public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier) {
        AccSAPMultiLabelRepresentative.setupSpecialRelations(
            this,
            leftIdentifier,
            rightIdentifier);
    }

    /**
     * Set up the extended list of labeledBy identifiers for a SAPComboBox.
     * All components in the list are used in the correct order. The labeldBy
     * property of the AccessibleRelationSet is set to AccSAPMultiLabelRepresentative
     * which handles a "virtual" AccessibleRelationSet for this feature.
     * The SAP-SpecialIdentifier were put to the end of the list.
     * @param labeledByList ArrayList with all labels to be set.
     */
    public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {
        AccSAPMultiLabelRepresentative.setupRelations(
            this,
            labeledByList);
    }

    /**
     * Set the Identifier information so that it can be used for the
     * AccessibleContext object.
     * @param identifierInfo Information of speical identifiers
     */
    public void setIdentifierInformation(AccIdentifierInformation identifierInfo) {
        mIdentifierInfo = identifierInfo;
    }

    /**
     * Get the identifier information
     * @return Identifier information
     */
    public AccIdentifierInformation getIdentifierInformation() {
        return mIdentifierInfo;
    }


    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            // Created lazily on first request and then reused. The key comes from getComponentKey,
            // so subclasses can supply their own accessibility key.
            accessibleContext = new AccessibleSAPComboBoxRenderer(getComponentKey());
        }
        return accessibleContext;
    }

    /**
     * @return the accessibility key of this component
     */
    protected String getComponentKey() {
        return "AccSAP.Combobox";
    }

    //////////////////////////////////////////////////////////////////////////////
    //// Additional Inner Class ///////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    /**
     * This is a specialized AccessibleContext class for the SAPComboBoxRenderer
     * component.
     */
    protected class AccessibleSAPComboBoxRenderer extends AccessibleJComboBox {
      private String mKey;
      public AccessibleSAPComboBoxRenderer(String role) {
        super();
        mKey = role;
      }

      public String getAccessibleName() {
        //Lazy evaluation -> values computed when neeeded
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        // The dispatcher receives the name computed by the base class as its default value.
        return acd.getAccName(mKey, SAPComboBoxRenderer.this, super.getAccessibleName());
      }
      
      /**
       * @see javax.accessibility.AccessibleContext#getAccessibleDescription()
       * ==> Set AccessibleDescription for the component
       */
      public String getAccessibleDescription() {
        //Lazy evaluation -> values computed when neeeded
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        return acd.getAccDescription(mKey, SAPComboBoxRenderer.this, super.getAccessibleDescription());
      }

	  /**
	   * While the popup is visible only ActiveDescendant property changed events are fired.
	   */
 	  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	  {
	      // While the popup is visible, every property change other than the active descendant
	      // change is dropped. Other changes are not replayed when the popup closes.
	      if (!SAPComboBoxRenderer.this.isPopupVisible() || AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY.equals(propertyName))
	      {
	          super.firePropertyChange(propertyName, oldValue, newValue);
	      }
	  }
	}

}
