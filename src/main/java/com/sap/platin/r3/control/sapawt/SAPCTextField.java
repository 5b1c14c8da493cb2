package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.r3.control.GuiCTextField;
import com.sap.platin.r3.typeahead.TypeAheadFieldI;
import com.sap.platin.r3.typeahead.TypeAheadManager;
import com.sap.platin.trace.T;

import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Text field of the GuiCTextField with an attached F4 button.
 */
public class SAPCTextField extends SAPTextField
  implements SAPCTextFieldI, ContainerListener, TypeAheadFieldI {

  public static final String __PerforceId     = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPCTextField.java#15 $";
 
  /**
   * Button constants
   */
  public static final int BUTTON_WIDTH = 16;

  private boolean mButtonInsideField = false;
  private boolean mComboButtonAlwaysVisible = false;
  /**
   * One shared instance, so removeButton detaches exactly the listener that addNotify attached.
   */
  private ComboButtonListener mButtonListener = new ComboButtonListener();
  private SAPF4Button mComboButton;

  private int mFontIndex = 0;

  private GuiCTextField hostTextField = null;

  /**
   * Constructs a SAPCTextField
   */
  public SAPCTextField() {
    super();
    
    if (T.race("SCT")  ) {
      T.race("SCT", " new SAPCTextField()");
    }
  }

  /**
   * Constructs a SAPCTextField
   * @param aText String with the text to show
   */
  public SAPCTextField(String aText) {
    super(aText);

    if (T.race("SCT")  ){
      T.race("SCT", " new SAPCTextField()");
    }
  }

  /* (non-Javadoc)
   * @see javax.swing.JComponent#updateUI()
   */
  public void updateUI() {
    if (T.race("SCT") ) {
      T.race("SCT", this.getClass().getName() + ".updateUI()");
    }

    // propagate updateUI
    super.updateUI();
  }

  public GuiCTextField getHostTextField() {
    return hostTextField;
  }

  private boolean mTypeAheadSearch = false;
  public void setTypeaheadSearch(boolean v){
    boolean old = mTypeAheadSearch;
    mTypeAheadSearch = v;
    // Creates the button if it is missing and switches its flavour to match the new type-ahead
    // state.
    setupButton(); // Will use the search button for typeahead control
    firePropertyChange("typeahead", old, mTypeAheadSearch);
  }
  private boolean mLimitedLength = false;
  public void setTypeAheadLimitLength(boolean limited){
    mLimitedLength = limited;
  }
  public boolean isTypeAheadLimitLength(){
    return mLimitedLength;
  }
  /**
   * The focus request runs before TypeAheadManager.updateFocus. This always returns false,
   * whatever the superclass reported.
   */
  public boolean requestFocusInWindow(){
    super.requestFocusInWindow();
    TypeAheadManager.updateFocus();
    return false;
  }
  public boolean isTypeaheadSearch() {
    // Type-ahead counts as active only when this field's flag is set and at least one of the two
    // configuration switches is on.
    return (mTypeAheadSearch && (GuiConfiguration.getBooleanValue("enhancedSearchAuto") || GuiConfiguration.getBooleanValue("enhancedSearchShortcut")));
  }

  /** This method will instantiate the combo button.
   * Use on demand to support searchFields probably without combo button.
   */
  public void setupButton() {
    if (T.race("SCT")) {
      T.race("SCT", this.getClass().getName() + ".setupButton()");
    }

    // The button is created once and then reused. Its first visibility follows the always-visible
    // flag.
    if (mComboButton == null){
      mComboButton = new SAPF4Button();
      mComboButton.setVisible(mComboButtonAlwaysVisible);
    }
    if (isTypeaheadSearch()) {
      mComboButton.putClientProperty("flavour", "SAPF4ButtonTypeAhead");
    } else {
      mComboButton.putClientProperty("flavour", "SAPF4Button");
    }
    // updateUI is needed so the look and feel applies the flavour that was just set.
    mComboButton.updateUI();
  }

  protected String getComponentKey() {
    return "AccSAP.F4Textfield";
  }

  

  /**
   * Every visibility change also recomputes the button's visibility, so the button must exist by
   * then.
   */
  public void setVisible(boolean aFlag){
  	super.setVisible(aFlag);
  	showButton();
  }
  /**
   * Any font set from outside is ignored. The font always comes from UIManager for the current
   * index, and is null if UIManager has no such entry.
   */
  public Font getFont() {
    // Overrides the default method to support SAP FontSizes
    return UIManager.getFont(FontInfo.getFontString(mFontIndex));
  }
  public void setFontIndex(int aIndex) {
    mFontIndex = aIndex;
  }

  public void setFont() {
    // Overrides the default method to support SAP FontSizes
    // Do nothing, SAP uses UIManager to set fonts
  }

  /**
   * Special handling of this field - some ComboBoxes are placed by the server
   * inside the text-box - so before we try to set the bounds, we need to know
   * this and adjust our bounds accordingly.
   */
  public void setButtonInsideField(boolean aInside){
    mButtonInsideField = aInside;
  }
  
  public boolean isButtonInsideField(){
    return mButtonInsideField;
  }

  public int getButtonWidth(){
    if (T.race("SCT")){
      T.race("SCT", this.getClass().getName() + ".getButtonWidth()");
    }
    return BUTTON_WIDTH;
  }

  /**
   * Tell field if combo should be displayed on focus only.
   *
   * @param aOnFocus true if combo displayed on focus only.
   */
  public void setComboOnFocus(boolean aOnFocus){
    if (T.race("SCT")  ){
      T.race("SCT", this.getClass().getName() + ".setComboOnFocus()" );
    }
    
    // update current
    mComboButtonAlwaysVisible = ! aOnFocus;
    if (null != mComboButton) {
      showButton();
    }
  }

  /**
   * Query to check if combo is displayed on focus only.
   *
   * @return true if combo displayed on focus (not always visible).
   */
  public boolean getComboOnFocus(){
    if (T.race("SCT")  ){
      T.race("SCT", this.getClass().getName() + ".getComboOnFocus()" );
    }
    return ! mComboButtonAlwaysVisible;
  }

  public void showButton(){
    if (T.race("SCT")   ){
      T.race("SCT", this.getClass().getName() + ".showButton()" );
    }

    // The button shows if it is always visible, if the field has focus, or while a type-ahead
    // search is active anywhere.
    boolean show = mComboButtonAlwaysVisible || hasFocus() || TypeAheadManager.isTypeaheadSearchActive();

    // These override any values from setSystem/setTheme with the field's own client properties.
    // This requires mComboButton to exist.
    mComboButton.putClientProperty("system",getClientProperty("system"));
    mComboButton.putClientProperty("theme", getClientProperty("theme"));

    mComboButton.setVisible(show);
  }

  private String mSystem;
  private String mTheme;

  public void hideButton(){
    if (T.race("SCT")  ){
      T.race("SCT", this.getClass().getName() + ".showButton()" );
    }

    //Setting the client properties for changing the button on theme changes
    mComboButton.putClientProperty("system",getClientProperty("system"));
    mComboButton.putClientProperty("theme", getClientProperty("theme"));

    mComboButton.setVisible(false);
  }

  /**
   * Returns the ComboBox that is installed with this field
   */
  public SAPF4Button getButton(){
    return mComboButton;
  }

  /**
   * Overrides the setBounds() method - to adjust the comboBox as well.
   */
  public void setBounds(Rectangle aBounds){
    if (T.race("SCT") ){
      T.race("SCT", this.getClass().getName() + ".setBounds()");
    }

    Rectangle buttBounds;
    
    // The copy keeps the caller's x, y and height before the width is reduced. Note that the
    // caller's Rectangle is modified.
    buttBounds = new Rectangle(aBounds);
    if (mComboButton == null) {
      setupButton();
    }
    // Example: x=100, width=120, button inside and shown. The field gets width 104 and the button
    // covers x=204..219. Otherwise the field keeps 120 and the button sits just right of it at
    // x=220.
    if (isButtonInsideField() && (mComboButtonAlwaysVisible ||
        hasFocus() )) {
      aBounds.width -= getButtonWidth();
    }
    buttBounds.width = BUTTON_WIDTH;
    buttBounds.x = aBounds.x + aBounds.width ;

    mComboButton.setBounds( buttBounds);
    super.setBounds(aBounds);
  }

  /*
   * @see java.awt.Component#addNotify()
   */
  public void addNotify() {
    if (T.race("SCT")  ) {
      T.race("SCT", this.getClass().getName() + ".addNotify()");
    }
    
    // The superclass runs first. The button then goes into the parent as a sibling, so it can lie
    // outside this field's bounds. It is added only when it has no parent yet.
    super.addNotify();

    // The button is added to the parent rather than to this field.
    Container myParent = getParent();

    
    setupButton();
    if (mComboButton != null && mComboButton.getParent() == null) {
      myParent.add(mComboButton);
    }
    
    mComboButton.removeActionListener(mButtonListener);
    mComboButton.addActionListener(mButtonListener);
    
    // Listening on the parent lets componentRemoved take the button away when this field is
    // removed.
    myParent.addContainerListener(this);
  }

  /**
   * Removes the ComboBox from the parent
   */
  public void removeButton(){



    // Only unhooks and unparents the button. The instance is kept, so a later addNotify can add it
    // again.
    if (T.race("SCT0") ){
      T.race("SCT0", this.getClass().getName() + ".removeButton()");
    }

    if( mComboButton != null ){
      if (T.race("SCT0") ){
        T.race("SCT0", this.getClass().getName() + ".removeButton(): mComboButton = " + mComboButton.getClass().getName());
      }

      mComboButton.removeActionListener(mButtonListener);

      if( mComboButton.getParent() != null ){
        Container buttonParent = mComboButton.getParent();
        
        if (T.race("SCT0") ){
          T.race("SCT0", this.getClass().getName() + ".removeButton(): buttonParent = " + buttonParent.getClass().getName());
        }
        
        buttonParent.remove(mComboButton);
      }
    }
  }

  /**
   * Store the server key name of the systen from which parameters should be loaded
   *
   * @param system the server key name
   */
  public void setSystem(String system) {
    // The value is kept even without a button. showButton and hideButton later overwrite the
    // button's property from the field's own client property.
    mSystem = system;
    if (mComboButton != null) {
      mComboButton.putClientProperty("system",mSystem);
    }
  }

  /**
   * Store the server key name of the theme from which parameters should be loaded
   *
   * @param theme the server key name
   */
  public void setTheme(String theme) {
    mTheme = theme;
    if (mComboButton != null) {
      mComboButton.putClientProperty("theme",mTheme);
    }
  }

  /**
   * TypeAheadManager sees the event before the superclass dispatches it to listeners. Button
   * visibility is updated last.
   */
  protected void processFocusEvent(FocusEvent e){
    if (T.race("SCT")) {
      T.race("SCT", this.getClass().getName() + ".processFocusEvent()");
    }
    TypeAheadManager.processFocus(this,e);
    super.processFocusEvent(e);
    showButton(); 
  }
  
  /**
   * Turns a click on the button into the same F4 handling as the key.
   */
  class ComboButtonListener implements ActionListener{
    public void actionPerformed(ActionEvent e ){
      if (T.race("SCT")){
        T.race("SCT", this.getClass().getName() +".actionPerformed()");
      }
      fireF4KeyEvent();
    }
  }

  /**
   * Handles invoking a F4 keypress so other components can listen for it.
   */
  public void fireF4KeyEvent(){
    // Focus moves first, either to the host or to this field, so the F4 press is handled with the
    // field focused. The event goes through processEvent synchronously, not via the event queue.
    // Only KEY_PRESSED is sent, with no modifiers and no character.
    int keyCode;

    // Set focus to text-field component
    if (hostTextField != null){
      hostTextField.setFocus();
    } else {
      requestFocusInWindow();
    }
    // Tell it we've pressed F4.
    keyCode = KeyEvent.VK_F4;
    long when  = System.currentTimeMillis();
    int modifiers = 0; //no modifiers
    java.awt.event.KeyEvent ev = new KeyEvent( this, KeyEvent.KEY_PRESSED, when, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
    processEvent( ev);
  }

  /* (non-Javadoc)
   * @see java.awt.event.ContainerListener#componentAdded(java.awt.event.ContainerEvent)
   */
  public void componentAdded(ContainerEvent e) {
    /** Do Nothing */
  }
  

  /* (non-Javadoc)
   * @see java.awt.event.ContainerListener#componentRemoved(java.awt.event.ContainerEvent)
   */
  public void componentRemoved(ContainerEvent e) {
   // Reacts only to this field's own removal. It stops listening to the old parent and takes the
   // button with it.
   if (e.getChild().equals(this)){
     e.getContainer().removeContainerListener(this);
     removeButton();
   }
  }
  /**
   * An inner class, so the UI can ask the owning field for its type-ahead state. The UI class ID
   * selects the look-and-feel delegate.
   */
  public class SAPF4Button
  extends javax.swing.JButton
{
  /**
   * The string determines UIClass used in L&F.
   */
  private static final String uiClassID = "SAPF4ButtonUI";

  public String getUIClassID() {
    return uiClassID;
  }

  /**
   * Setting this so that keyboard traversal goes into text field when it's
   * F4KeyOnly button to prevent focus on button from showing up.
   */

  public boolean isFocusable() {
    // Never focusable, so clicks and Tab leave focus in the text field.
    return false;
  }

  public boolean getFocusTraversalKeysEnabled() {
    return false;
  }
  public boolean isTypeAheadSearch() {
    return SAPCTextField.this.isTypeaheadSearch();
  }

}
/**
 * Restores the default state: button shown on focus only and hidden, no host, type-ahead cleared.
 * mComboButton must already exist.
 */
public void reset() {
 super.reset();
 setComboOnFocus(true);
 mComboButton.setVisible(false);
 hostTextField = null;
 TypeAheadManager.resetTypeaheadActive(this);
}

public void setHostTextField(GuiCTextField tf) {
  hostTextField = tf;
}
public void fireTypeAheadEvent(String command, boolean searchtype) {
  GuiCTextField host = this.getHostTextField();
  // Without a host, the type-ahead event is dropped.
  if (host != null){
    host.fireActionEvent(command, searchtype);
  }
 }
}
