package com.sap.platin.r3.control.sapawt;

import com.sap.guiservices.sapawt.LimitedDocument;
import com.sap.guiservices.sapawt.OverwriteCaret;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.plaf.basic.SAPTextFieldUII;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.EventObject;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Caret;
import javax.swing.text.Document;

// <code>SAPPasswordField</code> is a replacement for <code>JPasswordField</code>
// It adds support for contexts and can be used as table cell renderer and editor.
public class SAPPasswordField
  extends JPasswordField
  implements SAPTextFieldI, TableCellRenderer, TableCellEditor, SAPResetI {

  // the component currently edited by this field, if any
  private GuiEditableComponentI mEditableComponent = null;

    // flag, if the field is a required field
  private boolean mRequired = false;

  private int mContext = 0;

  private boolean mSelected = false;  

  private FocusHandler mFocusHandler = null;

  private int mFontIndex = 0;    
 
  //Alternative tooltip texts
  private String mAccessibleTooltip = null;
  private String mDefaultTooltip = null;  
  
  private AccIdentifierInformation mIdentifierInfo;
  
  /**
   * Constructs a new SAPPasswordField.
   */
  public SAPPasswordField() {
    super();
    // reset() restores the same margin and opacity, so a pooled field returns to this state.
    setMargin(new Insets(1,1,1,1));
    setOpaque(true);
    mFocusHandler = new FocusHandler();
    addOverwriteCaret();
  }

  public void setCaret(Caret c) {
    super.setCaret(c);
  }  
  
  /**
   * Constructs a new SAPPasswordField representing content.
   */
  public SAPPasswordField(String content) {
    super(content);
    // Unlike the no-argument constructor, margin and opacity keep the superclass defaults here.
    mFocusHandler = new FocusHandler();
    addOverwriteCaret();
  }

  // Adds an OverwriteCaret and also adds a key listener to toggle the overwrite mode.
  private void addOverwriteCaret()
  {
      OverwriteCaret caret = new OverwriteCaret();
      // The caret blinks every 500 milliseconds.
      caret.setBlinkRate(500);
      setCaret(caret);

      // add a key listener for toggle the overwrite mode
      addKeyListener( new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          if (e.getKeyCode() == KeyEvent.VK_INSERT ||
              (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_HELP)) {
            // Overwrite mode is read and toggled statically on OverwriteCaret, so Insert or
            // Ctrl+Help switches it for every field using that mode, not just this one.
            OverwriteCaret.setOverwriteMode( !OverwriteCaret.getOverwriteMode());
          }
        }
      });
  }





/* ********************************************************************** */
// Begin SAPTextComponentI - interface methods
/* ********************************************************************** */

  /**
   * Name of the UI class. Used by the UIManager.
   */
  private static final String uiClassID = "SAPTextFieldUI";

  public String getUIClassID() {
    return uiClassID;
  }

  /**
   * Processes the given input method event on this field.
   */
  public void redispatchInputMethodEvent(InputMethodEvent env) {
    processInputMethodEvent(env);
  }

  // resets the field to a non-configured state
  public void reset() {
    // Hidden and zero-sized so a pooled field takes no space until reconfigured. The text is not
    // cleared here.
    setVisible(false);
    setBounds(0, 0, 0, 0);
    setMargin(new Insets(1,1,1,1));
    setOpaque(true);
 }

  // resets the field and detaches the listeners of the given component
  public void reset(GuiComponent component) {
    // Listeners are detached before the field state is reset.
    component.detachListeners(this);
    reset();
  }

  // Lets the UI set up this field for the current context.
  public void realizeConfiguration() {
    // Without a SAPTextFieldUII delegate nothing is configured.
    if (getUI() instanceof SAPTextFieldUII)
      ((SAPTextFieldUII)getUI()).setupComponent(getContext(), this);
  }

  /**
   * <CODE>paste</CODE> takes the system clipboard,
   * checks for a singleline string flavour there and
   * attempts to paste that instead.
   */
  public void paste() {
    Clipboard clipboard =  getToolkit().getSystemClipboard();
    Transferable content = clipboard.getContents(this);
    // Only text without a line feed is inserted. Multi-line text is ignored silently, and a
    // failure reading the clipboard beeps instead.
    if(content != null){
      try{
        String dstData = (String)content.getTransferData(DataFlavor.stringFlavor);
        /* only insert singleline text */
        if(dstData.indexOf("\n") == -1){
          // Replaces the selection, or inserts at the caret when nothing is selected. Length
          // limits of the LimitedDocument apply.
          replaceSelection(dstData);
        }
      }catch(Exception e){
        getToolkit().beep();
      }
    }
  }



  // @see SAPTextFieldI.setUncheckedText
  public void setUncheckedText(String newText) {
     setText(newText);
  }


  /**
   * @see SAPTextFieldI.setSapIcon
   */
  public void setSapIcon(Icon icon) {
  }

  /**
   * @see SAPTextFieldI.getSapIcon
   */
  public Icon getSapIcon() {
    return(null);
  }


  /**
   * @see SAPTextFieldI.removeSapIcon
   */
  public void removeSapIcon() {
  }

  /**
   * select the contents of this component
   * @param hasFocus if this is true and the field is editable,
   *                 the contents is selected
   */
  public void autoSelect(boolean hasFocus) {
    if (hasFocus && isEditable()) {
      // use the selection color for the caret
      setCaretColor(getSelectionColor());
      selectAll();
    }
  }


/* ********************************************************************** */
// End SAPTextComponentI - Implementation-Block
/* ********************************************************************** */






   /**
     * Creates a <code>LimitedDocument</code> as the model of this field.
     */
  protected Document createDefaultModel() 
  {
    return new LimitedDocument( this );
  }

  /** 
   * Sets the document encoding (e.g. SJIS or MS932)
   * used by the <code>LimitedDocument</code>.
   * @param encoding the character encoding
   */
  public void setContentEncoding(String encoding) {
    // The call is static and not tied to this field's document.
    LimitedDocument.setAutomationEncoding(encoding);
  }

  /**
   * This method set the maximum number of characters
   * allowed in this field.
   * @param maxChars the maximum number of characters
   */
  public void setMaxChars(int maxChars) {
    ((LimitedDocument) getDocument()).setMaxChars( maxChars );
  }

  /**
   * @return the maximum number of characters allowed 
   *         in this field
   */
  public int getMaxChars() {
    // Both max-chars accessors require the document to be a LimitedDocument, as createDefaultModel
    // provides.
    return ((LimitedDocument) getDocument()).getMaxChars();
  }

  public void setNumerical( boolean numericFlag ) {
  }



  public boolean hasSapIcon()
  {
    return false;
  }

  public void setDragRelateVisualization( boolean flag ) {
  }

  public void setInvalidatedDragSource( boolean flag ) {
  }
  
  //No IconGap for SAPPasswordField
  public int getGap() {
    return 0;
  }
  
  public int getSapIconGap() {
    return 0;
  }

  public void setListColorForeground( int value ) {
  }

  public void setListColorBackground( int value ) {
  }

  public int getListColorForeground() {
    return 0;
  }

  public int getListColorBackground() {
    return 0;
  }

  public void setHighlighted(boolean isHightlighted) {
  }
  
  public boolean isHighlighted() {
    return false;
  }

  public void setClickable(boolean isClickable) {
  }

  public boolean isClickable() {
    return false;
  }

  public boolean isNumerical() {
    return false;
  }
   
  public void setContext( int context ){
    mContext = context;
  }

  public int getContext(){
    return mContext;
  }

  public void setOutputField( int fieldtype ) {
  }

  public int getOutputField() {
    return 0;
  }


  public void set3DBorder( boolean visible ) {
  }

  public boolean has3DBorder() {
    return false;
  }


  // overwriten to ensure usage of local fonts
  public Font getFont() {
    // The font comes from UIManager by font index, so setFont has no effect on getFont; use
    // setFontIndex. Index 0 is the default.
    return UIManager.getFont(FontInfo.getFontString(mFontIndex));
  }

  public void setFontIndex(int value) {
    mFontIndex = value;
  }

  public void setFont() {
  }    
    
  public void setHistoryName( String historyName ){
  }

  public String getHistoryName(){
    return null;
  }

  /**
   * Returns the component used for drawing the cell.  This method is used to configure the renderer
   * appropriately before drawing.
   *
   * @param table the <code>JTable</code> that is asking the
   * 		renderer to draw; can be <code>null</code>
   * @param value the value of the cell to be rendered.  It is
   *			up to the specific renderer to interpret
   *			and draw the value.  For example, if
   *			<code>value</code>
   * 			is the string "true", it could be rendered as a
   * 			string or it could be rendered as a check
   *			box that is checked.  <code>null</code> is a
   *			valid value
   * @param isSelected true if the cell is to be rendered with the
   *			selection highlighted; otherwise false
   * @param hasFocus  if true, render cell appropriately.  For
   *			example, put a special border on the cell, if
   *			the cell can be edited, render in the color used
   *			to indicate editing
   * @param row	the row index of the cell being drawn.  When
   *			drawing the header, the value of
   *			<code>row</code> is -1
   * @param column 	the column index of the cell being drawn
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    // Fires a rendererSelected property change only when the value differs from the last call.
    setRendererSelected(isSelected);
    
    if (value != null) {
      GuiEditableComponentI obj = (GuiEditableComponentI) value;
      // clear the text left over while the renderer is invisible
      if (!isVisible()) {
        setText("");
      }
      
      // This one field is reused for every cell. An invisible cell is left empty and disabled so
      // no earlier cell's characters show.
      obj.setupComponent(this);
      if (!obj.isVisible()) {
        setText("");
        setEnabled(false);
      }
      setVisible(obj.isVisible());
    } else {
      // A null value leaves the field as the previous cell configured it; only a trace error is
      // written.
      T.raceError("SAPPasswordField.getTableCellRendererComponent(): value at " + row + ", " + column + " should not be NULL");
    }
    return this;
  }

  /**
   * @return true, if the field is a required field
   */
  public boolean isRequired()
  {
    return mRequired;
  }

  public void setRequired(boolean required)
  {
    mRequired = required;
  }
  /**
   * Sets an initial <code>value</code> for the editor.  This will cause
   * the editor to <code>stopEditing</code> and lose any partially
   * edited value if the editor is editing when this method is called. <p>
   *
   * Returns the component that should be added to the client's
   * <code>Component</code> hierarchy.  Once installed in the client's
   * hierarchy this component will then be able to draw and receive
   * user input.
   *
   * @param	table		the <code>JTable</code> that is asking the
   * 				editor to edit; can be <code>null</code>
   * @param	value		the value of the cell to be edited; it is
   *				up to the specific editor to interpret
   *				and draw the value.  For example, if value is
   *				the string "true", it could be rendered as a
   * 				string or it could be rendered as a check
   *				box that is checked.  <code>null</code>
   *				is a valid value
   * @param	isSelected	true if the cell is to be rendered with
   *				highlighting
   * @param	row     	the row of the cell being edited
   * @param	column  	the column of the cell being edited
   * @return	the component for editing
   *
   */
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    setRendererSelected(isSelected);

    if (null != value) {
      GuiEditableComponentI obj = (GuiEditableComponentI) value;
      // The component is stored before listeners are attached so FocusHandler can forward focus
      // events to it; endEdit undoes both. setupComponent runs before visibility is read, so the
      // visibility reflects the new cell.
      mEditableComponent = obj;
      obj.editorStarted(this);
      attachListeners(obj);
      obj.setupComponent(this);
      // An invisible component leaves the editor empty and disabled.
      if (!obj.isVisible()) {
        setText("");
        setEnabled(false);
      }
      setVisible(obj.isVisible());
      // non-editable fields show their text from the start
      if (!isEditable())
        setCaretPosition(0);
    } else {
      T.raceError("SAPPasswordField.getTableCellEditorComponent(): value at " + row + ", " + column + " should not be NULL");
    }
    return this;
  }

  
  public boolean isRendererSelected() {
    return mSelected;
  }
  
  private void setRendererSelected(boolean selected) {
    boolean oldValue = mSelected;
    mSelected = selected;
    firePropertyChange("rendererSelected", oldValue, mSelected);
  }

  // Register the <code>GuiVComponentI</code> as KeyListener, MouseListener.
  private void attachListeners(GuiVComponentI c) {
    addKeyListener(c);
    addMouseListener(c);
    addFocusListener(mFocusHandler);
  }

  // Unregister the <code>GuiVComponentI</code> and the focus handling.
  private void detachListeners(GuiVComponentI c) {

    removeKeyListener(c);

    removeMouseListener(c);

    removeFocusListener(mFocusHandler);
  }





  //
  // Modifying
  //

  /**
   * Adds a <code>CellEditorListener</code> to the listener list.
   * @param l  the new listener to be added
   */
  public void addCellEditorListener(CellEditorListener l) {
    listenerList.add(CellEditorListener.class, l);
  }

  /**
   * Removes a <code>CellEditorListener</code> from the listener list.
   * And stop editing.
   * @param l  the listener to be removed
   */
  public void removeCellEditorListener(CellEditorListener l) {
    listenerList.remove(CellEditorListener.class, l);
    // Removing any listener also ends an active edit and detaches the edited component's
    // listeners.
    endEdit();
  }


  //
  //  Implementing the CellEditor Interface
  //
  /** Implements the <code>TableCellEditor</code> interface. */
  public Object getCellEditorValue() {
    // the editor itself is returned instead of the edited value
    return this;
  }

  /** Implements the <code>TableCellEditor</code> interface. */
  public boolean isCellEditable(EventObject anEvent) {
    return true;
  }

  /** Implements the <code>TableCellEditor</code> interface. */
  public boolean shouldSelectCell(EventObject anEvent) {
    // Returning false means starting an edit doesn't change the table's selection.
    return false;
  }

  /**
   * Detach the listeners and notify the gui component.
   */
  protected void endEdit() {
    // Only acts while an edit is active. A second call, or a call from removeCellEditorListener
    // after editing ended, does nothing.
    if (mEditableComponent != null) {
      // fire the focus lost on the composite
      mFocusHandler.focusLost(null);
      // focusLost(null) above runs while mEditableComponent is still set, so the edited component
      // gets its focus-lost notice. The null event skips the table-container check, which would
      // otherwise call stopCellEditing and re-enter this method. Listeners are removed before
      // editorStopped, and the reference is cleared last.
      detachListeners(mEditableComponent);
      mEditableComponent.editorStopped(this);
      mEditableComponent = null;
    }
  }

  /** Implements the <code>TableCellEditor</code> interface. */
  public boolean stopCellEditing() {
    // Stopping can't be refused; always returns true. endEdit runs before listeners are told, so
    // the component is already detached when they react.
    endEdit();
    if (T.race("STFP")) T.race("STFP", "Editing stopped");
    fireEditingStopped();
    return true;
  }

  /** Implements the <code>TableCellEditor</code> interface. */
  public void cancelCellEditing() {
    endEdit();
    if (T.race("STFP")) T.race("STFP", "Editing canceled");
    fireEditingCanceled();
  }

  // change event shared by all notifications, created lazily
  private transient ChangeEvent changeEvent = null;

  //
  //  Notify all listeners that have registered interest for
  //  notification on this event type.
  //  The event instance is lazily created.
  //  @see EventListenerList
  //
  protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length-2; i>=0; i-=2) {
      // The listener list holds class/listener pairs, so i steps by 2 from the last pair. With
      // three listeners the array has 6 entries and i takes 4, 2, 0. Only pairs registered under
      // CellEditorListener are notified, last registered first.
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
      // Same pair walk as fireEditingStopped. The one lazily created changeEvent is reused, so
      // stop and cancel hand listeners the same event object.
      if (listeners[i]==CellEditorListener.class) {
        // Lazily create the event:
        if (changeEvent == null)
          changeEvent = new ChangeEvent(this);
        ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
      }
    }
  }

  /**
    * Selects the whole text when a tab key is released in this field.
    */
   protected void processKeyEvent( KeyEvent e ) {
     // Only the release of Tab selects, so a field reached by Tab ends fully selected. The event
     // still reaches the superclass.
     if( (e.getKeyCode() == e.VK_TAB) && (e.getID() == e.KEY_RELEASED)) {
       if( getText( ) != null) {
        selectAll();
      } else {
        select( 0, 0);
       }
    }
     super.processKeyEvent( e);
  }

   //Singular class to handle focus events
  protected class FocusHandler implements FocusListener {
    public void focusGained(FocusEvent e){
      if(T.race("TFOCUS")) {
        T.race("TFOCUS","SAPPasswordField gained focus");
      }
      // Focus events are forwarded only while an edit is active.
      if (mEditableComponent != null) {
        mEditableComponent.focusGained(e);
      }
    }
    public void focusLost(FocusEvent e){
      if(T.race("TFOCUS")) {
        T.race("TFOCUS","SAPPasswordField lost focus");
      }
      if (mEditableComponent != null) {
        mEditableComponent.focusLost(e);
      }
      
      //Stop editing when focus moves to another table container
      if (e != null)
      {
          // Focus moving inside the same table container keeps the edit. Moving to a different one
          // stops it. When the opposite side has no table container, editing continues.
          SAPFocusContainerI ctc = DefaultTableActions.getTableContainer( e.getComponent() );
          SAPFocusContainerI otc = DefaultTableActions.getTableContainer( e.getOppositeComponent() );
          if( ctc != otc && otc != null){
            stopCellEditing();
          }
      }
    }
  }
  
  /**
   * Overwritten: this field is always focusable
   * @see javax.swing.JComponent#isFocusable()
   */
  public boolean isFocusable()
  {
    // Always true regardless of enabled or editable state. getFocusTraversalKeysEnabled uses
    // super.isFocusable() instead of this.
    return true;
  }
 
  /**
   * Overwritten to clear the selection and reset the caret color
   * when the focus is lost
   * @see javax.swing.text.JTextComponent#processFocusEvent(java.awt.event.FocusEvent)
   */
  protected void processFocusEvent(FocusEvent e){
    super.processFocusEvent(e);
    
    // Runs after the superclass handled the event. Leaving the field drops the selection and
    // restores the caret color that autoSelect set to the selection color.
    if(e.getID() == FocusEvent.FOCUS_LOST) {
      select(0,0);
      setCaretColor(Color.black);
    }
  }

  //**********************************************************************************
  // Accessibility support
  
  public String getAccessibleToolTipText() {
      return mAccessibleTooltip;
  }
    
  public void setAccessibleToolTipText(String accessibleTT)
  {
      mAccessibleTooltip = accessibleTT;
  }

  public String getDefaultToolTipText()
  {
      return mDefaultTooltip;
  }
  
  public void setDefaultToolTipText(String defaultTT)
  {
      mDefaultTooltip = defaultTT;
  }  
  
  /**
   * Set the special label relations
   * 
   * @param leftIdentifier
   * @param rightIdentifier
   */
  public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier) {
    AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
  }
    
  /**
   * setup new labeledBy relations from an ArrayList
   * 
   * @param labeledByList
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
   * Overwritten to take care of the accessibility mode
   * @see javax.swing.JComponent#getFocusTraversalKeysEnabled()
   */
  public boolean getFocusTraversalKeysEnabled() {
    // Outside accessibility mode, a field that isn't the focus owner and is read-only or disabled
    // reports false. The focus owner, and every field in accessibility mode, report true.
    // Otherwise super.isFocusable() decides, not the override below.
    boolean acceptFocus = super.isFocusable();  
    if (!GuiFocusTraversalPolicyManager.instance().isInAccessibilityModus()) {
      if (!isFocusOwner()) {   // is this c the focus owner or does it want the focus
        if (!isEditable() || !isEnabled()) {
          acceptFocus = false;
        }
      } else 
        acceptFocus = true;
    } else
      acceptFocus = true;
    return acceptFocus;
  }  
  
  //End of accessibility support
  //**********************************************************************************
  
  /**
   * Get the AccessibleContext associated with this JComponent
   *
   * @return the AccessibleContext of this JComponent
   */
  public AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
      // Created once on first request, so the component key is read only once.
      accessibleContext = new AccessibleSAPPasswordField(getComponentKey());
    }
    return accessibleContext;
  }
  
  
   /**
   * setup a ComponentKeyName to get a Context in a resourceBundle
   */
  protected String getComponentKey() {
    return "AccSAP.Passwordfield";
  }
  
  /** accessible context used to define naming and decription
   * according to the SAP Accessibility needs
   */
  protected class AccessibleSAPPasswordField extends AccessibleJPasswordField {
    private String mKey;
    
    public AccessibleSAPPasswordField(String role) {
        super();
        this.mKey = role;
    }
    
    public String getAccessibleName() {
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        // The superclass name is passed as the fallback, and the dispatcher's result is returned
        // unchanged.
        return acd.getAccName(mKey, SAPPasswordField.this, super.getAccessibleName());
    }
    
    public String getAccessibleDescription() {
        AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
        return acd.getAccDescription(mKey, SAPPasswordField.this, super.getAccessibleDescription());
    }
  }  
}
