package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiComboBoxAutoI;
import com.sap.platin.r3.api.GuiComboBoxProxyI;
import com.sap.platin.r3.api.event.GuiComboBoxAction;
import com.sap.platin.r3.api.event.GuiComboBoxChange;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPComboBoxI;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSetListener;
import com.sap.platin.r3.personas.api.PersonasGuiComboBoxI;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnBlurEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnFocusEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnSelectEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiComboBoxEntry;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Combo box control that serves as its own ComboBoxModel for the SAPComboBoxRenderer. Rows come
 * from a GuiValueSet looked up by mValueID in the session root. Changes are found by comparing
 * mSelectedItem with mOrigSelectedItem by reference.
 */
public class GuiComboBox
   extends GuiVComponent
   implements GuiValueSetListener,
              ComboBoxModel,
              GuiComboBoxAutoI,
              ActionListener,
              GuiEditableComponentI,
              GuiLookAndFeelListenerI,
              GuiComboBoxProxyI
{
  public final static String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiComboBox.java#8 $";

  private GuiValueSet    mValueSet         = null;
  private String         mValueID          = null;
  protected boolean      mFlushing         = false;
  protected boolean      mRecommended      = false;

  // listeners of the list model
  protected EventListenerList listenerList = new EventListenerList();

   // Important: selected Item could also be String, if collection is not valid
  protected Object  mOrigSelectedItem; // selected item at the last saveComponentState
  protected Object mSelectedItem;

 /*
  * Caution: The flag mModelChanging avoids loop between CC-ComboBoxModel setSelectedItem and
  *             CC-ComboBox setSelectedItem.
  */

  protected boolean     mModelChanging = false;

  // hold references to the keyAction
  protected EnterAction  mEnterAction = null;

  private boolean mKeyShown = false; // during popup, show key instead of value
  // if true, the event will not fired
  private boolean mEventLocked = false; 

  public GuiComboBox() {
    if ( T.race("GCBX") ) T.race("GCBX", "new GuiComboBox");
    // cleanUp removes this listener again; until then the application holds a reference to this
    // combo box.
    GuiApplication.currentApplication().addLookAndFeelListener(this);
  }

  /**
   * Clean up this object
   */
  public void cleanUp() {
    if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.cleanup");
    GuiApplication.currentApplication().removeLookAndFeelListener(this);
    // Undoes the value set listener registration made in setupValueSet.
    if (mParentInfo != null) {
      GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
      if (sessionRoot != null) {
        sessionRoot.removeGuiValueSetListener(this);
      }
    }
    // With a null set no ListDataEvent is fired, so listeners are not notified during cleanup.
    setValueSet(null);
    mSelectedItem = null;
    mOrigSelectedItem = null;
    super.cleanUp();
  }
    
  public void setRequired(boolean required) {
    boolean oldValue = isRequired();
    super.setRequired(required);
    if(isRequired() != oldValue) {
      // The -1/-1 range names no particular row; it only tells the renderer to refresh.
      fireContentsChanged(this,-1,-1);
    }
  }

  public void setRecommended(boolean recommended) {
    if(recommended != isRecommended()) {
      mRecommended = recommended;
      // setupComponent runs before the event so the renderer already carries the new flag when it
      // repaints.
      setupComponent();
      fireContentsChanged(this,-1,-1);
    }
  }

  // from GuiEditableComponentI
  public CellType getCellType() {
    return CellType.ValueList;
  }

  // from GuiEditableComponentI; the renderer shows the row selection itself
  public void setGuiSelected(boolean isSelected) {
  }

  public boolean isRecommended() {
    return mRecommended;
  }

  public int getMaxKeyWidth (FontMetrics fm) {
    String maxString = mValueSet.getMaxKeyString();
    // Numerical keys are measured trimmed, so padding blanks do not widen the key column.
    maxString = isNumerical() ? maxString.trim() : maxString;
    return fm.stringWidth(maxString);
  }

  // get the StringPos to fill up Value in Ui
  public String getMaxValueString () {
    return mValueSet.getMaxValueString();
  }

  // get the StringPos to fill up Value + Width in Ui
  public String getMaxItemString () {
    return mValueSet.getMaxItemString();
  }

  public String getMaxKeyString () {
    return mValueSet.getMaxKeyString();
  }

  public boolean isKeySameAsValue () {
    return mValueSet.isKeySameAsValue();
  }

  // returns the gap between two columns: the width of one character
  public int getColumnGap(FontMetrics fm) {
	  return fm.stringWidth("a");
  }

  public void setFlushing(boolean flushing) {
    mFlushing = flushing;
  }

  public boolean isFlushing() {
    return mFlushing;
  }

  public void setKeyShown(boolean keyShown) {
    mKeyShown = keyShown;
  }

  public boolean isKeyShown() {
    return mKeyShown;
  }
  
  
  /**
   * sets valueID for for name of its valueSet
   */
  public void setValueID(String id) {
    if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.setValueID ["+id+"]");
    mValueID = id;
  }

  public String getValueID() {
    return mValueID;
  }
  /**
   * informs ValueSetListener about new valueSet
   */
  public void newValueSet(GuiValueSet valueset) {
    if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.newValueSet ["+valueset.getName()+"]");
    // Replaces the current set without comparing its name to mValueID, and tells listeners that
    // every row may have changed.
    mValueSet = valueset;
    fireContentsChanged(this,-1,-1);
  }

  /**
   * set up ComboBox' valueSet
   */
  private void setupValueSet() {
     // If value changed from previous valueSet, then unregister previous
    if (mValueSet != null) {
      // A set registered under a different name than mValueID is dropped, so the lookup below
      // fetches the matching one.
      if((mValueID != null) && (!mValueID.equals(mValueSet.getName()))) {
        setValueSet(null);
      }
    }
    // The lookup needs a parent info. The combo box also registers as a listener, so a set that
    // arrives later comes in through newValueSet.
    if (mValueSet == null && mValueID != null && mParentInfo != null) {
      GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
      if (sessionRoot != null) {
        sessionRoot.addGuiValueSetListener(this);
        setValueSet(sessionRoot.getValueSet(mValueID));
      }
    }
    // there needs to be an empty valueset if there isn't a real one.
    if (mValueSet == null) {
      setValueSet(new GuiValueSet("mText"));
    }
  }

  /**
   * sets the ValueSet, SelectedItem
   **/
  protected void setupR3Configuration() {
    if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.setupR3Configuration");
    // The value set must be in place first, because setupSelectedItem looks up the text in it.
    setupValueSet();
    setupSelectedItem(getText());
  }

  private void setValueSet(GuiValueSet valueSet) {
    mValueSet = valueSet;
     //set and inform the Model
    if (valueSet != null) {
      // Range 0 to the number of values, for example 0..5 for a set with five entries.
      fireContentsChanged(this, 0, valueSet.getNumOfValues());
    }
  }

/**
 * sets the model.selectedItem to the Item corresponding to text
 **/
  private void setupSelectedItem(String text) {
    if (mValueSet == null) {
      return;
    }

    Object selectedGuiValue = mValueSet.getItemFromKey(text, isNumerical());

    // The shortcut applies only to non-numerical keys; numerical keys always go through the
    // assignment again.
    if(selectedGuiValue != null && selectedGuiValue == getSelectedItem() && !isNumerical()) {
      // item is already selected
      return;
    }

    // if the key is not found in the valueSet a new guiValue must be created
    if ( !"".equals(text) && selectedGuiValue == null) {
      // Unknown non-empty text becomes an entry whose key and value are both the text, for example
      // "X7" / "X7". It is then looked up again so that the selected item is a value set element.
      mValueSet.setValue(text, text);
      fireContentsChanged(this, -1, -1); // text dataChanged
      if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.setupSelectedItem [ created new GuiValue: "+text+"]");
      setR3Item(mValueSet.getItemFromKey(text, isNumerical()));
    } else  if  ("".equals(text) && selectedGuiValue == null && !isRequired() && isChangeable()) {
      if (isNumerical()) { 
        Object entry = mValueSet.getItemFromKey("0", isNumerical());
        if (entry != null) {
          setR3Item(entry);
        }
      } else {
        setR3Item(text);
      }
      fireContentsChanged(this, -1, -1); // text dataChanged
    } else {
      if (selectedGuiValue == null && isNumerical() && !isChangeable()) {
        // numerical key not in the valueset of a non-changeable combobox: keep the text itself
        setR3Item(text);
      } else {
        // set model to the current mValueSet element
        setR3Item(mValueSet.getItemFromKey(text, isNumerical()));
      }
    }

    if ( T.race("GCBX") ) T.race("GCBX", "GuiComboBox.setupSelectedItem ["+text+"]");

  }

  public void setValue(String value) {
    if (mValueSet != null){
      // An unknown value yields a null item, which setSelectedItem ignores.
      setSelectedItem(mValueSet.getItemFromValue(value));
    }
  }

  private String getValue(Object item) {
    String value = "";
    if (mValueSet != null && item != null) {
      value = mValueSet.getValueText(item);
    }
    return value;
  }

  public String getValue() {
    return getValue(mSelectedItem);
  }

  public void setKey(String key) {
    if (mValueSet != null){
       // An unknown key leaves the selection unchanged.
       Object item = mValueSet.getItemFromKey(key, isNumerical());
       if (item != null) {
         setSelectedItem(item);
       }
    }
  }

  public String getKey() {
    String retValue = null;
    if ((mValueSet != null) && (mSelectedItem != null)) {
      retValue = mValueSet.getKey(mSelectedItem);
     }
    return retValue;
  }

  public String getKey(boolean isNumerical){
    // numerical keys are returned normalized
    String retVal = getKey();
    if (isNumerical) {
         retVal = mValueSet.normalizeNumericKey(retVal);
    }
    return retVal;
  }

  public GuiCollection getEntries() {
    if(mValueSet == null) {
       return null;
    }

    // Only indices 0 to numOfValues-1 are listed; the extra empty row counted by getSize is left
    // out.
    GuiCollection entries = new GuiCollection();

    // fill collection with entries from valueSet
    for (int indx = 0; indx < mValueSet.getNumOfValues(); indx++) {
      GuiComboBoxEntry entry =
        new GuiComboBoxEntry(mValueSet.getKey(getElementAt(indx)),
                             mValueSet.getValueText(getElementAt(indx)));
      entries.add(entry);
    }
    return entries;
  }

  public void setChangeable(boolean changeable) {
    boolean oldValue = isChangeable();
    super.setChangeable(changeable);
    if(isChangeable() != oldValue) {
      fireContentsChanged(this,-1,-1);
    }
    setupComponent();
  }

  // Enter key (on release) triggers the EnterAction
  public void registerEnterAction(java.awt.Component component) {
    // The third argument true binds the key release, not the press. A new EnterAction replaces the
    // old one on every call, and unregistering uses the same keystroke.
    mEnterAction = new EnterAction(this);
    ((JComboBox)component).registerKeyboardAction(mEnterAction, "enterAction", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  public void unregisterEnterAction(java.awt.Component component) {
    ((JComboBox)component).unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true ));
  }

  public void attachListeners (java.awt.Component component) {
    component.addMouseListener(this);
    component.addFocusListener(this);
    if (component instanceof JComboBox) {
      ((JComboBox)component).addActionListener(this);
      registerEnterAction(component);
    }
  }

  public void detachListeners (java.awt.Component component) {
    component.removeMouseListener(this);
    component.removeFocusListener(this);
    if (component instanceof JComboBox) {
      ((JComboBox)component).removeActionListener(this);
      unregisterEnterAction(component);
    }
  }

  // Store state of this entry field (for later comparison when checking
  // for changes)
  public void saveComponentState () {
    if ( T.race("SCTA") ) T.race("SCTA", "GuiComboBox saveComponentState: mOrigSelectedItem="+mSelectedItem+" this="+this.hashCode());
    // This copies the reference only, because getValueChanges and fireActionEvent compare by
    // identity. Reselecting the saved item therefore reports no change.
    mOrigSelectedItem = mSelectedItem;
    super.saveComponentState();
  }

  // adds a GuiComboBoxChange to the event list if the selected item changed
  protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
    super.getValueChanges(eventList);
    // The key sent is "" when the selected item is not part of the value set (see getFireKey).
    if (mSelectedItem != mOrigSelectedItem && mValueSet != null) {
      String fireSelectedKey = getFireKey();
      GuiComboBoxChange ev = new GuiComboBoxChange(this, fireSelectedKey);
      eventList.add(ev);
      if ( T.race("GCBX") ) T.race("GCBX", "    GuiComboBox.getValueChanges(): ["+fireSelectedKey+"]");
    }
  }
  private void setR3Item(Object anItem) {
    // Ignored while setupComponentImpl installs this as the model, so renderer callbacks cannot
    // overwrite the selection. Unlike setSelectedItem, this accepts null and non-changeable
    // fields, does not touch the text and fires nothing.
    if (mModelChanging == true) {
      return;
    }
    if ( mSelectedItem != anItem ){
      mSelectedItem = anItem;
    }
  }

  public void setSelectedItem(Object anItem) {
    setSelectedItem(anItem, true);
  }

  /*
   If the model itself is changing (like during initialization),
   ignore all selection events.
   @param fireEvent - whether to fire or not a ListDataChangeEvent to UI
  */
  public void setSelectedItem(Object anItem, boolean fireEvent) {
    if ( T.race("SCTA") ) T.race("SCTA", "GuiComboBox setSelectedItem: mSelectedItem="+mSelectedItem+" newItem="+anItem+" mModelChanging="+mModelChanging+" this="+this.hashCode());
    // Null items and any change on a non-changeable field are rejected. The text control is set to
    // the new key, so getText follows the selection.
    if ((mModelChanging == true) || anItem == null || !isChangeable()) {
      return;
    }
    if ( mSelectedItem != anItem ){
      mSelectedItem = anItem;

      if (mValueSet != null){ //if there is no valueset, keep text control unchanged
        setTextValue(mValueSet.getKey(mSelectedItem));
      }
      // fire selected item changed event
      if(fireEvent) fireContentsChanged(this, -1, -1);
    }
  }

  /**
   * @return the index within the GuiValueSet of the selectedItem
   */
  public int getSelectedIndex() {
    if (mValueSet != null) {
      // Returns -1 when there is no value set.
      return mValueSet.getIndex(mSelectedItem, isNumerical());
    }
    return -1;
  }

  /**
   * Set the selected index of the value set
   */
  private void setSelectedIndex(int index) {
    if (mValueSet != null) {
      mValueSet.setSelectedIndex(index);
    }
  }
  
  /**
   * With this method we define if this combobox should fire a row selected event.
   * @param locked - if locked, the component does not fire any event.
   */
  public void setEventLockedFlag(boolean locked) {
    mEventLocked = locked;
  }

  /**
   * @return true if this combo shoud not fire a selection event.
   */
  public boolean isEventLocked() {
    return mEventLocked;
  }
  
  /**
   * Select the value before the selected one in the list box of the combobox.
   * If no row of the list box is selected, the selected index of the combobox is used.
   *
   * @param listBox - the already shown popup list box of this combobox.
   */
  public void selectPreviousPossibleValue(JList listBox) {
	  // A selected popup row takes precedence; otherwise the model's index is used. At index 0
	  // there is no previous row, so nothing changes.
	  int selectedIndex = (listBox.getSelectedIndex() != -1) ? listBox.getSelectedIndex() : getSelectedIndex();
	  if(selectedIndex > 0) {
		  // select previous row
		  setSelectedIndex(selectedIndex -1);
		  // fireEvent false sends no ListDataEvent. The text is set again below because
		  // setSelectedItem skips that when the item is already selected.
		  setSelectedItem(getElementAt(selectedIndex -1), false);
		  setTextValue(getKey());
	  }
  }

  /**
   * Select the value after the selected one in the list box of the combobox.
   * If no row of the list box is selected, the selected index of the combobox is used.
   *
   * @param listBox - the already shown popup list box of this combobox.
   */ 
  public void selectNextPossibleValue(JList listBox) {
	  // A selected popup row takes precedence; otherwise the model's index is used.
	  int selectedIndex = (listBox.getSelectedIndex() != -1) ? listBox.getSelectedIndex() : getSelectedIndex();
	  if(selectedIndex < getSize() - 1) {
		  // select next row
		  setSelectedIndex(selectedIndex + 1);
		  setSelectedItem(getElementAt(selectedIndex + 1), false);
		  setTextValue(getKey());
	  }
  }

  public Object getSelectedItem() {
    return mSelectedItem;
  }

  /**
   * ComboBoxModel
   */
  public int getSize () {
    // an empty line is added for optional, changeable fields without an empty key
    if(!isRequired() && getKeyIndex("", isNumerical()) == -1 && isChangeable()) { // so add one line
      return mValueSet.getNumOfValues() + 1;
    }
    return mValueSet.getNumOfValues();
  }

  public Object getElementAt (int index) {
    // Returns "" when there is no value set.
    Object retValueItem = "";
    if (mValueSet != null) {
      retValueItem = mValueSet.getElementAt(index);
    }
    return retValueItem;
  }

  public void addListDataListener(ListDataListener l) {
    listenerList.add(ListDataListener.class, l);
  }

  public void removeListDataListener(ListDataListener l) {
    listenerList.remove(ListDataListener.class, l);
  }

  protected void fireContentsChanged(Object source, int index0, int index1)
  {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    ListDataEvent e = null;
    // The listener array holds pairs of class and listener, walked last to first. The event is
    // created once and only if a ListDataListener exists.
    for (int i = listeners.length-2; i>=0; i-=2) {
        if (listeners[i]==ListDataListener.class) {
              if (e == null)
                  e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, index0, index1);
              ((ListDataListener)listeners[i+1]).contentsChanged(e);
          }
      }
  }

  /**
   * Calculates the layout data from a rect.
   * All calculation happens in the specified metric. This must be the same
   * as rect.getMetric().
   */
  public GuiRectangle calcLayout(GuiRectangle rect) {
    // Anything that can't be converted, can't be used
    if (!GuiMetric.isConvertible(rect.getMetric())) {
      return rect;
    }
    int value = 0;
    GuiRectangle bounds = super.calcLayout(rect);
    bounds.y -= value / 2;
    bounds.height += value;

    // now get the size of the control incl. insets of the ui-combobox
    Insets insets = getInsets();
    int insetWidth = 0;
    if (insets != null) {
      insetWidth = insets.left + insets.right;
    }
    // Example: width 100 with insets 2+2 gives 104. The width first grows by one button width and
    // is then capped at 104. Without insets the width stays 100.
    int newBoundsWidth = bounds.width + insetWidth;

    // with insets, add the width of one BTN; the result is limited to the width incl. insets
    if(newBoundsWidth > bounds.width)
    {
      int additionalWidth = GuiMetric.convertWidth(1, GuiMetric.DYNPRO, GuiMetric.PIXEL);
      bounds.width = bounds.width + additionalWidth;
    }

    bounds.width = Math.min(bounds.width, newBoundsWidth);
    return bounds;
  }

  public void actionPerformed(ActionEvent e)
  {
    GuiSession session = (GuiSession) ((GuiParentInfo)mParentInfo).getSessionRoot();
    // Forwarded only when the session event queue is not locked, this combo box is not
    // event-locked, and an EnterAction was registered in attachListeners.
    if(!session.isEventQueueLocked() && !isEventLocked() && mEnterAction != null)
       mEnterAction.actionPerformed(e);
    // the flavor's script of a chosen entry (onSelect)
    if (!session.isEventQueueLocked() && !isEventLocked() && getPersonasObject() instanceof PersonasGuiComboBoxI
        && ((PersonasGuiComboBoxI) getPersonasObject()).getOnSelect() != null) {
      getParentContainer().guiEventOccurred(new GuiLocalPersonasOnSelectEvent(this, ((PersonasGuiComboBoxI) getPersonasObject()).getOnSelect(), null));
    }
  }

  /**
   * The flavor's script of the focus (onFocus) runs when the combo box gets the focus.
   */
  public void focusGained(FocusEvent e) {
    super.focusGained(e);
    if (getPersonasObject() instanceof PersonasGuiComboBoxI && ((PersonasGuiComboBoxI) getPersonasObject()).getOnFocus() != null) {
      getParentContainer().guiEventOccurred(new GuiLocalPersonasOnFocusEvent(this, ((PersonasGuiComboBoxI) getPersonasObject()).getOnFocus()));
    }
  }

  /**
   * The flavor's script of the blur (onBlur) runs when the combo box loses the focus.
   */
  public void focusLost(FocusEvent e) {
    super.focusLost(e);
    if (getPersonasObject() instanceof PersonasGuiComboBoxI && ((PersonasGuiComboBoxI) getPersonasObject()).getOnBlur() != null) {
      getParentContainer().guiEventOccurred(new GuiLocalPersonasOnBlurEvent(this, ((PersonasGuiComboBoxI) getPersonasObject()).getOnBlur()));
    }
  }

  protected void setupComponentImpl(Component c)	{
    if ( T.race("GCBI") ) T.race("GCBI", "GuiComboBox.setupComponentImpl "+this.hashCode());

    if (c == null) {
      return;
    }
    
    final SAPComboBoxRenderer combobox = (SAPComboBoxRenderer)c;
    SAPComboBoxI cb = (SAPComboBoxI) c;
    // Never editable, so the value can only be chosen from the list.
    cb.setEditable(false);
    cb.setRequired(isRequired());
    cb.setRecommended(isRecommended());
    cb.setChangeable(isChangeable());
    setupR3Flags(cb);


    // The renderer flags are set before the base setup runs.
    super.setupComponentImpl(c);

    // set this as model; selection callbacks are ignored meanwhile
    if (mValueSet != null) {
      // While the model is installed, selection callbacks from the renderer are ignored (see
      // setR3Item/setSelectedItem). setModel is called only if this is not already the model.
      mModelChanging = true;
      if (combobox.getModel() != this) { 
        combobox.setModel(this);
      }
      mModelChanging = false;
    }

    // set tooltip from the personas object
    PersonasGuiVComponentI personasObj = getPersonasObject();
    if (personasObj != null && personasObj.getTooltip() != null) {
      combobox.setToolTipText(personasObj.getTooltip());
    }

  }

  /**
   * setup the R3 flags of the component
   */
  protected void setupR3Flags(SAPComboBoxI cb) {
    cb.setHighlighted(isHighlighted());
  }

  public void editorStarted(Component c) {}
  public void editorStopped(Component c){}
  public Class<?> getEditorClass(){return getEditorClass(0);}
  public Class<?> getEditorClass(int editorClassType) {return getRendererClass();}
  public Class<?> getRendererClass(){return getRendererClass(0);}
  public Class<?> getRendererClass(int rendererClassType) {return SAPComboBoxRenderer.class;}

  /* enterAction for enter/double-click event */
  public class EnterAction extends AbstractAction {

    private GuiComboBox mGuiCombobox;

    EnterAction(GuiComboBox combobox){
      mGuiCombobox = combobox;
    }

    public void actionPerformed(ActionEvent e){
      if ( T.race("SCTA") ) T.race("SCTA", "GuiComboBox EnterActionPerformed: mSelectedItem="+mSelectedItem+" mOrigSelectedItem="+mOrigSelectedItem+" this="+this.hashCode());

        fireActionEvent(mGuiCombobox);
    }
  }


  public void fireActionEvent(GuiComboBox guicombobox) {
      // fire actionPerformed only if guicombobox is in flushing state
      if(guicombobox.isFlushing()) {
	      BasicContainerI parent = guicombobox.getParentContainer();
	      if(parent != null) {
		      if (guicombobox.mSelectedItem != guicombobox.mOrigSelectedItem && guicombobox.mValueSet != null) {
                 // fire the key in valueset only when it's in valueset, otherwise an empty key
			     String fireSelectedKey = getFireKey();
			     GuiComboBoxAction ev = new GuiComboBoxAction(guicombobox, fireSelectedKey);
			     parent.guiEventOccurred(ev);
                 if ( T.race("GCBXV") ) T.race("GCBXV", "GuiComboBox.actionPerformed EnterAction: firing GuiComboBoxAction ["+fireSelectedKey+"]");
		      }
	      }
      }
  }

  /*
   * return "" if selectedItem is not in valueset, otherwise real key of it
   */
  private String getFireKey() {
      String key = "";
      // An index from 0 to below the number of values means the item is a real value set element.
      // Anything else sends the empty key.
      int keyIndex = getKeyIndex(mSelectedItem, isNumerical());
      if (keyIndex >= 0 && keyIndex < mValueSet.getNumOfValues()){
         key =  getKey(isNumerical());
      }
      return key;
  }

    /**
    * Dump component specific state information
    */
  public GuiCollection dumpState(String part) {
    GuiControlState state = new GuiControlState();

    // KEY/VALUE
    state.addEntry("GPR", "key", this.getKey());
    state.addEntry("GPR", "value", getValue(this.mSelectedItem));

    return (GuiCollection)state.getState();
  }
    

    public int getKeyIndex(Object item, boolean isKeyNumeric) {
        // Converts the item to its key first, then looks up that key's index.
        return mValueSet.getKeyIndex(mValueSet.getKey(item), isKeyNumeric);

   }

    public void lookAndFeelChanged(int type) {
        // Only look-and-feel change type 3 triggers a new setupComponent; other types are ignored.
        if(type == 3) {
            setupComponent();
        }
    }


    /** GuiVComponent overwritten */
  public void postCopyProperties(BasicComponentI from) {
    super.postCopyProperties(from);
    GuiComboBox f = (GuiComboBox)from;
    // The source's value set object is shared, not copied.
    mValueSet = f.mValueSet;
 }  

}
