package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.personas.PersonasDataI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.PersonasThemeUtil;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * SAPButtonRenderer is used to display buttons on a TableColumn of a TableControl.
 * For that the call of the Renderer and the subsequent call of the editor component are both
 * handled by this class.
 */
public class SAPButtonRenderer extends SAPButton
    implements TableCellRenderer, TableCellEditor, SAPEditorComponentI, PersonasDataI
{
    public static final String
        __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPButtonRenderer.java#14 $";

    /**
     * This is non-null only between getTableCellEditorComponent and endEdit, so it marks an active
     * edit session. All editable callbacks are guarded by it.
     */
    protected GuiEditableComponentI mEditableComponent = null;
    protected FocusListener mEditorFocusHandler = null;
    
    // Accessible names and tooltips
    private String mAccessibleTooltip = null;
    private String mDefaultTooltip = null;
    private KeyStroke mAccelerator = null;
    
    // True while cell editing is being stopped or canceled.
    private boolean stopCellEditing = false;

    // The accessibility name information
    private AccIdentifierInformation mIdentifierInfo;

    // Custom style data for Personas
    private Object mCustomStyle;

    /**
     * Creates an instance of SAPButtonRenderer.
     * <p>
     * For performance reasons the renderer object is reused to display multiple different
     * cell instances.
     * The editor component has to be attached for each editing processing.
     */
    public SAPButtonRenderer()
    {
        // One handler instance is kept so that detachListeners removes exactly the object
        // attachListeners added.
        mEditorFocusHandler = new EditorFocusHandler();
    }

    /**
     * Causes the button renderer for this cell to be shown.
     * For cells holding an GuiComponent the GuiComponent
     * updates the renderer according the cell properties.
     * @param table    ref. to the table holding the cell
     * @param value    object held cell
     * @param selected true if table cell is/was selected
     * @param focused  true if table cell is focused
     * @param rowIndex row index of the renderer
     * @param columnIndex column index of the renderer
     * @return created renderer component
     */
    public Component getTableCellRendererComponent(JTable table,
        Object value,
        boolean selected,
        boolean focused,
        int rowIndex,
        int columnIndex)
    {
        // The same button paints every cell, so enabled state and visibility are set again on each
        // call. Otherwise a previous invisible cell would leave it disabled.
        setEnabled(true);

        setRendererSelected(selected);

        if (value != null)
        {
            // A non-null cell value must be a GuiEditableComponentI. Any other type throws
            // ClassCastException.
            GuiEditableComponentI obj = (GuiEditableComponentI)value;
            obj.setupComponent(this);
            if (!obj.isVisible())
            {
                // For an invisible cell, text and icon are cleared so content from the previously
                // painted cell cannot show through.
                setText("");
                setEnabled(false);
                setIcon(null);
            }
            setVisible(obj.isVisible());

            if (T.race("SBR"))
                T.race("SBR", "Start Renderer at " + rowIndex + ", " + columnIndex);
        }
        else
        {
            setVisible(false);
            setText("");
            setIcon(null);
            setEnabled(false);
        }

        // Determine if current cell is rollover state.
        boolean rollOver = false;
        // The table client property "rollOverCell" is a Point with x as column and y as row. For
        // example, Point(2, 5) marks row 5, column 2 as hovered.
        Object po = table.getClientProperty("rollOverCell");
        Point currentCell = (Point)po;
        if (currentCell != null
            && currentCell.x == columnIndex
            && currentCell.y == rowIndex)
            rollOver = true;

        // Rollover is written for every cell, including false, because the shared model would
        // otherwise carry the hover state into the next cell.
        getModel().setRollover(rollOver);

        return this;
    }

    /**
     * Returns the same component as returned by getTableCellRendererComponent,
     * or null if the cell holds no visible component.
     * The button renderer object is reused for editing and therefore not disabled.
     * @return created renderer component
     */
    public Component getTableCellEditorComponent(JTable table,
        Object value,
        boolean selected,
        int rowIndex,
        int columnIndex)
    {
        setEnabled(true);

        setRendererSelected(selected);

        Component returnComp = null;

        if (value != null)
        {
            GuiEditableComponentI obj = (GuiEditableComponentI)value;
            // The component is remembered and its listeners are attached before the visibility
            // check. An invisible cell therefore still needs endEdit to release them.
            mEditableComponent = obj;
            obj.editorStarted(this);
            attachListeners(obj);
            obj.setupComponent(this);

            if (!obj.isVisible())
            {
                endEdit();
                return null;
            }

            returnComp = this;

            if (T.race("SBR"))
                T.race("SBR", "Start Editor at " + rowIndex + ", " + columnIndex);
        }
        else
        {
            if (T.race("SBR"))
                T.race("SBR", "Start Editor at " + rowIndex + ", " + columnIndex + "which is null");
        }
        return returnComp;
    }

    private void attachListeners(GuiVComponentI c)
    {
        addFocusListener(mEditorFocusHandler);
        // Clicks reach the cell's component only if it implements ActionListener itself.
        if (c instanceof ActionListener)
            addActionListener((ActionListener)c);
    }
    
    private void detachListeners(GuiVComponentI c)
    {
        removeFocusListener(mEditorFocusHandler);
        if (c instanceof ActionListener)
            removeActionListener((ActionListener)c);
    }

    public void addCellEditorListener(CellEditorListener l)
    {
        // CellEditorListeners share the inherited listenerList with other listener types and are
        // kept apart by their class tag.
        listenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
        listenerList.remove(CellEditorListener.class, l);
        // JTable removes its editor listener when it tears the editor down, so the edit session
        // also ends here when no stop or cancel call came.
        endEdit(); // Activate complete editing for focus detaching from component
    }

    /**
     * Returns the object (this) held by the cell.
     * @return this renderer.
     */
    public Object getCellEditorValue()
    {
        // If we return null here, then the Editor (this) is stopped by 
        // DefaultCellEditor.stopCellEditing(). And we don't want that.

        return this;
    }

    public boolean isCellEditable(EventObject anEvent)
    {
        // Every event starts editing, so a single click on a button cell makes it the live editor.
        return true;
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
        // Editing a button cell leaves the table selection unchanged.
        return false;
    }

    /**
     * Reports no focus ownership while cell editing is being stopped or canceled.
     * @return false   while editing is being stopped or canceled
     *         otherwise the normal focus owner state
     */
    public boolean isFocusOwner() {

        // The flag hides focus ownership from focus and traversal-key checks, such as
        // getFocusTraversalKeysEnabled, while the edit is ending.
        if (stopCellEditing)
            return false;
        else
            return super.isFocusOwner();
    }

    protected void endEdit()
    {
        if (mEditableComponent != null)
        {
            // Force focus lost handling due to preceeding detach listeners
            mEditorFocusHandler.focusLost(null);

            detachListeners(mEditableComponent);
            mEditableComponent.editorStopped(this);
            // Clearing this last keeps the reference valid for editorStopped, and it makes a
            // second endEdit call do nothing.
            mEditableComponent = null;
        }
    }

    public boolean stopCellEditing()
    {
        // The flag is set before endEdit and reset only after the listeners are notified, so
        // isFocusOwner returns false for the whole shutdown.
        stopCellEditing = true;
        endEdit();

        if (T.race("SBR"))
            T.race("SBR", "Editing stopped");

        fireEditingStopped();
        stopCellEditing = false;

        // Stopping is never refused.
        return true;
    }

    public void cancelCellEditing()
    {
        stopCellEditing = true;
        endEdit();

        if (T.race("SBR"))
            T.race("SBR", "Editing canceled");

        fireEditingCanceled();
        stopCellEditing = false;
    }

    protected void fireEditingStopped()
    {
        Object listeners[] = listenerList.getListenerList();
        // Entries come in (class, listener) pairs, so the loop steps by 2 from the end and the
        // most recently added listener is notified first. The inherited changeEvent is created
        // once when null and then reused.
        for (int i = listeners.length - 2; i >= 0; i -= 2) 
        {
            if (listeners[i] == CellEditorListener.class) 
            {
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
            }
        }
    }

    protected void fireEditingCanceled()
    {
        Object listeners[] = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) 
        {
            if (listeners[i] == CellEditorListener.class) 
            {
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
            }
        }
    }

    /**
     * Reset renderer object for reuse.
     */
    public void reset()
    {
        super.reset();
        mAccelerator = null;
        mAccessibleTooltip = null;
        mDefaultTooltip = null;

        // Set bg and fg to null to use LAF setting (which respects selection), if they are not 
        // set by logical model
        if (!(getBackground() instanceof ColorUIResource)) {

            // Colors that are not ColorUIResource were set by the logical model. Setting them to
            // null lets the look and feel, which respects selection, supply them for the next
            // cell.
            setBackground(null);
        }
        if (!(getForeground() instanceof ColorUIResource)) {

            setForeground(null);
        }
        setBackgroundImageUrl(null, -1, -1);
        // the flavor's style of the button that used the renderer before
        setCustomStyle(null);

        // Explicit sizes from the previous cell are dropped so the UI delegate computes them
        // again.
        setPreferredSize(null);
        setMaximumSize(null);
        setMinimumSize(null);
    } 
    
    /**
     * Sets the tool tip text for this renderer, with the accelerator keystroke appended
     * if there is one.
     * 
     * @param text The tool tip text
     */
    public void setToolTipText(String text) {

        // A null text is passed through unchanged. The accelerator is appended only if
        // setAcceleratorKeyStroke was called first.
        if (text != null) {

            // The accelerator must be displayed, first determine the accelerator.
            KeyStroke accelerator = getAcceleratorKeyStroke();
            
            // Append accelerator if there is one
            if (accelerator != null) {
                
               // For example, "Save" with Ctrl+S becomes "Save (Ctrl S)" in an English locale.
               // Without modifiers it becomes "Save (S)".
               text =  text + " (" +
                       (accelerator.getModifiers() != 0 ? KeyEvent.getModifiersExText(accelerator.getModifiers()) + " " : "") +
                       KeyEvent.getKeyText(accelerator.getKeyCode()) +
                       ")";
            } 
        }
        super.setToolTipText(text);
    }
    
    /**
     * Returns the tooltip text for a11y.
     * It may differ from tooltip text due to added accelerators.
     * @return  the text accessible to the user
     */
    public String getAccessibleToolTipText() {

        return mAccessibleTooltip;
    }

    /**
     * Sets the tooltip according to accesibility context.
     * @param text  the text accessible to the user
     */
    public void setAccessibleToolTipText(String text) {

        mAccessibleTooltip = text;
    }

    /**
     * Returns the default tooltip text (not including default accelerator information) 
     * 
     * @return The default tooltip
     */
    public String getDefaultToolTipText() {
    
        return mDefaultTooltip;
    }

    /**
     * Set the default tooltip text
     * @param tooltip the default tooltip
     */
    public void setDefaultToolTipText(String tooltip) {
        
        mDefaultTooltip = tooltip;
    }

    /**
     * Returns the accelerator key stroke to display in tooltip string and usage for a11y.
     * @return   the accelerator key stroke, may be null
     */
    public KeyStroke getAcceleratorKeyStroke() {

         return mAccelerator; 
    }

    /**
     * Set the accelerator key stroke.
     */
    public void setAcceleratorKeyStroke(KeyStroke accelerator) {

        mAccelerator = accelerator; 
    }

    /**
     * Sets the special identifying components.
     * @param leftIdentifier  The left identifier, may be null
     * @param rightIdentifier The right identifier, may be null
     */
    public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier) {

        AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
    }

    /**
     * Sets the extended identifying components.
     * @param labeledByList  The list of components, can be null
     */
    public void setExtendedIdentifiers(ArrayList<Component> labeledByList) {

        AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
    }
	
	public void setIdentifierInformation(AccIdentifierInformation identifierInfo) {

        mIdentifierInfo = identifierInfo;
    }
	
	public AccIdentifierInformation getIdentifierInformation() {

        return mIdentifierInfo;
    }

    /**
     * @return The component key for accessibility
     */
    protected String getComponentKey() {

        String ret = null;
        // Only toolbar children with one of these icon names get a fixed system key. Everything
        // else falls back to the "AccSAP.Button" key of SAPButton.
        if ("ToolBarChild".equals(getClientProperty("flavour"))) {

            Object iconName = getClientProperty("iconName");
            
            // Some prepared keys
            if ("f_okay".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.OKCODEBUTTON";
            } else if ("f_save".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.SAVEBUTTON";
            } else if ("f_back".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.BACKBUTTON";
            } else if ("f_endt".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.ENDBUTTON";
            } else if ("f_canc".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.CANCELBUTTON";
            } else if ("f_prnt".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.PRINTBUTTON";
            } else if ("b_srch".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.FINDBUTTON";
            } else if ("b_srcc".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.FINDNEXTBUTTON";
            } else if ("f_fstp".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.FIRSTPAGEBUTTON";
            } else if ("f_prvp".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.PREVPAGEBUTTON";
            } else if ("f_nxtp".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.NEXTPAGEBUTTON";
            } else if ("f_lstp".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.LASTPAGEBUTTON";
            } else if ("f_help".equals(iconName)) {
                ret = "AccSAP.ToolBar.SYSTEM.HELPBUTTON";
            }
        } 
        if (ret == null) {
            
            ret = super.getComponentKey();
        }

        return ret;
    }

    private class EditorFocusHandler implements FocusListener 
    {
        public void focusGained(FocusEvent e) 
        {
            if (T.race("TFOCUS"))
                T.race("TFOCUS", "SAPButtonRenderer gained focus");

            if (mEditableComponent != null)
                mEditableComponent.focusGained(e);
        }

        public void focusLost(FocusEvent e) 
        {
            if (T.race("TFOCUS"))
                T.race("TFOCUS", "SAPButtonRenderer lost focus");

            if (mEditableComponent != null)
            {
                mEditableComponent.focusLost(e);
            }

            // When focus moves to a component outside the table that belongs to
            // another table container, cell editing is stopped.
            if ((e != null) && 
                (!(e.getOppositeComponent() instanceof SAPTable)))
            {
                Component source = e.getComponent();
                Component opposite = e.getOppositeComponent();

                SAPFocusContainerI ctc = DefaultTableActions.getTableContainer(source);
                SAPFocusContainerI otc = DefaultTableActions.getTableContainer(opposite);

                // Editing stops only when the opposite component belongs to a different, non-null
                // table container. Focus moving outside any container keeps the edit open.
                if (ctc != otc && otc != null)
                {
                    stopCellEditing();
                }
            }
        }
    }
    
    private URL mBackgroundImageUrl;
    private int mImagePosition;
    private int mImageMode;
        
    public void setBackgroundImageUrl(URL url, int Position, int mode){
        mBackgroundImageUrl = url;            
        mImagePosition = Position;
        mImageMode = mode;
    }

     public URL getBackgroundImageUrl(){
        return mBackgroundImageUrl;            
    }
    
    public void setBackgroundImagePosition(int pos)
    {
        mImagePosition = pos;
    }
    
    public void setBackgroundImageMode(int mode)
    {
        mImageMode = mode;
    }
    
    public int getBackgroundImagePosition()
    {
        return mImagePosition;
    }
    
    public int getBackgroundImageMode()
    {
        return mImageMode;
    }
    
    /**
     * Set the SynthUserDataBag which can be use by the SynthLookAndFeel to create the
     * SynthStyle
     * @param obj
     */
    public void setCustomStyle(Object obj) {
        
        mCustomStyle = obj;

        // send an event, to the UIDelegate to get the new customStyle
        if (mCustomStyle != null) {

            // The old and new values differ in both branches, so the event always fires. A
            // property change with equal old and new values would be dropped.
            firePropertyChange("personas", true, false);
        } else {

            firePropertyChange("personas", false, true);
        }
    }

    public Map<Integer, Map<Integer, String>> getPersonasData()
    {
        if(mCustomStyle != null)
        {
            // The stored style is returned by an unchecked cast, so setCustomStyle must receive a
            // Map<Integer, Map<Integer, String>>.
            return (Map)mCustomStyle;
        } else {
            
            // Fall back to the custom style of the theme
            PersonasManager pManager = PersonasManager.getPersonasManager();
            
            if(pManager != null)
            {
                // The theme style is converted again on every call. The result is null when there
                // is no manager or no "GuiButton" theme style.
                Map<String, String> customStyleMap = pManager.getThemeCustomStyle("GuiButton");
                
                if(customStyleMap != null)
                {
                    Map<Integer, Map<Integer, String>> dataBag = PersonasThemeUtil.createSynthUIDataBag(customStyleMap);
                    
                    return dataBag;
                }
            }
        }
        
        return null;
    }

}
