/*
 * A preference page that shows seven checkboxes in three group boxes, loads their state from
 * GuiConfiguration, can reset them from Defaults, and writes them back in doApply. initComponents
 * must run before any other instance method here, because every other one reads the checkbox
 * fields that initMembers creates. Two checkboxes control others: the status bar checkbox enables
 * or disables the three dialog checkboxes, and the show-keys checkbox enables the sort-by-key
 * checkbox. When it disables sort-by-key, it also clears that checkbox. removeInternalListeners
 * has to run before removeComponents, which sets the fields it reads to null.
 */
package com.sap.platin.r3.preference.views;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.config.Defaults;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Preference view containing R3 related preference items.
 * This means showing status messages as popUps ...
 */
public class R3MessagesView extends AbstractViewComponent implements ActionListener {

    /**
     * These are looked up once, when the class loads, with English fallbacks. They are static so
     * getStrings, getViewName and the constructor can use them before any checkbox exists.
     */
    private static String mViewName = Language.getLanguageString("pref_messageTitle", "Additional Information" );
    private static String mDescription = Language.getLanguageString("pref_messageDescr", "Enable PopUp's for status changes\nSelect long window names");

    /**
     * Titles of the three group boxes built in initLayout.
     */
    private static String mStatusMsgBoxName = Language.getLanguageString("mp_StatusMessage", "Status messages");
    private static String mDropDownBoxName =  Language.getLanguageString("mp_DropDown", "Dropdown listbox");
    private static String mWindowNameBoxName = Language.getLanguageString("mp_WindowSettings", "Window title");

    /**
     * Labels for the seven checkboxes; each is passed to one BasicJCheckBox in initMembers.
     */
    private static String mDialogOnErrorName = Language.getLanguageString("mp_mDialogOnError", "Show new dialog on Error");
    private static String mDialogOnWarningName = Language.getLanguageString("mp_mDialogOnWarning", "Show new dialog on Warning");
    private static String mDialogOnSuccessName = Language.getLanguageString("mp_mDialogOnSuccess", "Show new dialog on Success");
    private static String mShowStatusBarMessName = Language.getLanguageString("mp_mSBmessageShowCheckbox", "Show status bar text in new dialog");
    private static String mShowLongWindowName = Language.getLanguageString("mp_ShowLongWname", "Show long window name");
    private static String mShowKeyAlwaysName = Language.getLanguageString("mp_ShowKeysAlways", " Show keys always");
    private static String mSortDDboxByKeyName =  Language.getLanguageString("mp_SortByKey", " Sort items by key");


    /**
     * These stay null until initMembers runs and become null again after removeComponents.
     */
    private BasicJCheckBox mShowLongWindowCheck;
    private BasicJCheckBox mShowStatusBarMessCheck;
    private BasicJCheckBox mDialogOnErrorCheck;
    private BasicJCheckBox mDialogOnWarningCheck;
    private BasicJCheckBox mDialogOnSuccessCheck;
    private BasicJCheckBox mShowKeyAlwaysCheckbox;
    private BasicJCheckBox mSortByKeyCheckbox;
    /**
     * Created in initLayout; updateFonts later gives them the group box font.
     */
    private BaseGroupBox mWindowNameBox;
    private BaseGroupBox mStatusTextBox;
    private BaseGroupBox mDropDownBox;


    /**
     * Builds a new list on each call holding eleven strings: the description, the seven checkbox
     * labels and the three group box titles. The view name is not included.
     */
    public static ArrayList<String> getStrings(){
          ArrayList<String> list = new ArrayList<String>();
          list.add(mDescription);
          list.add(mDialogOnErrorName);
          list.add(mDialogOnWarningName);
          list.add(mDialogOnSuccessName);
          list.add(mShowStatusBarMessName);
          list.add(mShowLongWindowName);
          list.add(mShowKeyAlwaysName);
          list.add(mSortDDboxByKeyName);
          list.add(mStatusMsgBoxName);
          list.add(mDropDownBoxName);
          list.add(mWindowNameBoxName);
          return list;
    }

    public static Category getCategory(){
      return Category.R3_CONFIG;
    }

    public static String getViewName(){
      return mViewName;
    }

    /**
     * Only the description and title components are built here; the checkboxes are created later,
     * in initComponents.
     */
    public R3MessagesView(){
    super(new DefaultDescriptionComponent(mDescription),
          new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
    * The GUI components are only initialized, if this method is called.
    */
    protected void initComponents() {
      // Members must exist first, since initLayout adds the checkbox fields to panels and would
      // otherwise pass null references.
      initMembers();
      initLayout();
    }

   /**
    * With this method the different members (checkboxes) will be prepared.
    * Here no Layouting is done.
    */
    private void initMembers(){
      mShowLongWindowCheck = new BasicJCheckBox(mShowLongWindowName);
      mShowStatusBarMessCheck = new BasicJCheckBox(mShowStatusBarMessName);
      mDialogOnErrorCheck = new BasicJCheckBox(mDialogOnErrorName);
      mDialogOnWarningCheck = new BasicJCheckBox(mDialogOnWarningName);
      mDialogOnSuccessCheck = new BasicJCheckBox(mDialogOnSuccessName);
      mShowKeyAlwaysCheckbox = new BasicJCheckBox(mShowKeyAlwaysName);
      mSortByKeyCheckbox = new BasicJCheckBox(mSortDDboxByKeyName);
    }

    /**
    * The BoxLayout is used to layout the prepared members.
    */
    private void initLayout() {
      JPanel mainPanel = new JPanel();      // used to add the different GroupBoxes
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));  // with this layout they are arranged vertically

      // The status group has the parent checkbox on top and an indented sub-panel below it,
      // holding success, warning and error in that order.
      mStatusTextBox = LayoutUtilities.createBox(mStatusMsgBoxName);
      mStatusTextBox.add(mShowStatusBarMessCheck);
      JPanel subPanel = new JPanel();
      subPanel.setLayout(new BoxLayout(subPanel, BoxLayout.Y_AXIS));
      Insets iSub = LayoutUtilities.getSubInsets(mShowStatusBarMessCheck);  //  margin depends on mShowStatusBarMessCheck
      // The insets become empty padding, which shifts the dependent checkboxes away from the
      // parent checkbox.
      subPanel.setBorder(BorderFactory.createEmptyBorder(iSub.top,iSub.left,iSub.bottom,iSub.right));
      subPanel.add(mDialogOnSuccessCheck);
      subPanel.add(mDialogOnWarningCheck);
      subPanel.add(mDialogOnErrorCheck);
      mStatusTextBox.add(subPanel);

      mDropDownBox = LayoutUtilities.createBox(mDropDownBoxName);
      mDropDownBox.add(mShowKeyAlwaysCheckbox);
      // A new JPanel is needed because the first sub-panel already sits in the status box, and a
      // Swing component can have only one parent.
      subPanel = new JPanel();
      subPanel.setLayout(new BoxLayout(subPanel, BoxLayout.Y_AXIS));
      iSub = LayoutUtilities.getSubInsets(mShowKeyAlwaysCheckbox);  //  margin depends on mShowKeyAlwaysCheckbox
      subPanel.setBorder(BorderFactory.createEmptyBorder(iSub.top,iSub.left,iSub.bottom,iSub.right));
      subPanel.add(mSortByKeyCheckbox);
      mDropDownBox.add(subPanel);


      // The window title group has a single checkbox and no sub-panel.
      mWindowNameBox = LayoutUtilities.createBox(mWindowNameBoxName);
      mWindowNameBox.add(mShowLongWindowCheck);

      // Top to bottom: status group, separator, drop-down group, separator, window title group.
      mainPanel.add(mStatusTextBox);
      mainPanel.add(new BaseSeparator());
      mainPanel.add(mDropDownBox);
      mainPanel.add(new BaseSeparator());
      mainPanel.add(mWindowNameBox);

      add(mainPanel);
    }

   /*
    * Listener for internal GUI Components like the checkboxes.
    *
    */
    protected void initInternalListeners() {
      // All seven checkboxes share this one listener, and actionPerformed tells them apart by
      // event source.
      mShowLongWindowCheck.addActionListener(this);
      mShowStatusBarMessCheck.addActionListener(this);
      mDialogOnErrorCheck.addActionListener(this);
      mDialogOnSuccessCheck.addActionListener(this);
      mDialogOnWarningCheck.addActionListener(this);
      mShowKeyAlwaysCheckbox.addActionListener(this);
      mSortByKeyCheckbox.addActionListener(this);
    }

    /*
     * Removing auxiliaries
     */
    protected void removeComponents() {
       // Only the checkboxes are cleared; the group boxes keep their references. Any later call to
       // updateComponents, doApply or removeInternalListeners would throw NullPointerException.
       mShowLongWindowCheck = null;
       mShowStatusBarMessCheck = null;
       mDialogOnErrorCheck = null;
       mDialogOnSuccessCheck = null;
       mDialogOnWarningCheck = null;
       mShowKeyAlwaysCheckbox = null;
       mSortByKeyCheckbox = null;
    }

    /**
     * Remove the listeners in preparation to the destruction of this view.
     */
    protected void removeInternalListeners() {
      // This needs the fields that removeComponents clears, so it must be called first.
      mShowLongWindowCheck.removeActionListener(this);
      mShowStatusBarMessCheck.removeActionListener(this);
      mDialogOnErrorCheck.removeActionListener(this);
      mDialogOnSuccessCheck.removeActionListener(this);
      mDialogOnWarningCheck.removeActionListener(this);
      mShowKeyAlwaysCheckbox.removeActionListener(this);
      mSortByKeyCheckbox.removeActionListener(this);
    }

    /*
     * initialize GUI components
     */
    protected void updateComponents(){
       // Selection is loaded before enabling, because both enable methods read the parents'
       // selected state, and setEnabledShowDropDownKeys may override the loaded selection.
       // Example: stored showListboxKeyAlways false and listboxSortByKey true leave sort-by-key
       // shown unchecked and disabled.
       updateSelection();
       setEnableShowStatusMessages();     // these checkboxes depend on mShowStatusBarMessCheck
       setEnabledShowDropDownKeys();      // mSortByKeyCheckbox depends on mShowKeyAlwaysCheckbox
    }

    /**
     * initialize GUI components depending on the stored values
     */
    private void updateSelection(){
      // The seven keys match those written in doApply and read in prepareViewDefaults.
      mShowLongWindowCheck.setSelected(GuiConfiguration.getBooleanValue("forceLongWindowTitle"));
      mShowStatusBarMessCheck.setSelected(GuiConfiguration.getBooleanValue("showMessageInNewDialog"));
      mDialogOnErrorCheck.setSelected(GuiConfiguration.getBooleanValue("showNewDialogOnError"));
      mDialogOnWarningCheck.setSelected(GuiConfiguration.getBooleanValue("showNewDialogOnWarning"));
      mDialogOnSuccessCheck.setSelected(GuiConfiguration.getBooleanValue("showNewDialogOnSuccess"));
      mShowKeyAlwaysCheckbox.setSelected(GuiConfiguration.getBooleanValue("showListboxKeyAlways"));
      mSortByKeyCheckbox.setSelected(GuiConfiguration.getBooleanValue("listboxSortByKey"));
    }

    /*
     * update the used Fonts
     */
    protected void updateFonts() {
       // The general font goes to this view's component tree first, then the three group boxes get
       // the group box font.
       Font genFont = getGeneralFont();
       LayoutUtilities.updateFont(this, genFont);
       Font groupFont = BaseGroupBox.getGroupBoxFont();
       mWindowNameBox.setFont(groupFont);
       mStatusTextBox.setFont(groupFont);
       mDropDownBox.setFont(groupFont);
    }

    /*
     * Prepare the default values
     */
    protected void prepareViewDefaults() {
       // Each default is cast to Boolean and unboxed, so a missing default throws
       // NullPointerException and a non-Boolean one throws ClassCastException. Only the checkboxes
       // change here; nothing reaches GuiConfiguration until doApply runs.
       Defaults def = Defaults.getDefaults();
       mShowLongWindowCheck.setSelected(((Boolean)def.getDefaultValue("forceLongWindowTitle")).booleanValue());
       mShowStatusBarMessCheck.setSelected(((Boolean)def.getDefaultValue("showMessageInNewDialog")).booleanValue());
       mDialogOnErrorCheck.setSelected(((Boolean)def.getDefaultValue("showNewDialogOnError")).booleanValue());
       mDialogOnWarningCheck.setSelected(((Boolean)def.getDefaultValue("showNewDialogOnWarning")).booleanValue());
       mDialogOnSuccessCheck.setSelected(((Boolean)def.getDefaultValue("showNewDialogOnSuccess")).booleanValue());
       mShowKeyAlwaysCheckbox.setSelected(((Boolean)def.getDefaultValue("showListboxKeyAlways")).booleanValue());
       mSortByKeyCheckbox.setSelected(((Boolean)def.getDefaultValue("listboxSortByKey")).booleanValue());
       // The enable states are refreshed as in updateComponents, because the defaults may have
       // changed the parent checkboxes.
       setEnableShowStatusMessages();
       setEnabledShowDropDownKeys();
    }

    /*
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#isProvidingDefaults()
     */
    public boolean isProvidingDefaults(){
      return true;
    }

    /**
     * Changes of this view are written to GuiConfiguration.
     */
    protected void doApply(){
       // Every key is written on each apply, whether or not it changed; each ternary just yields
       // isSelected().
       GuiConfiguration.put("forceLongWindowTitle",
                            mShowLongWindowCheck.isSelected() ? true : false);
       GuiConfiguration.put("showMessageInNewDialog",
                            mShowStatusBarMessCheck.isSelected() ? true : false);
       GuiConfiguration.put("showNewDialogOnError",
                            mDialogOnErrorCheck.isSelected() ? true : false);
       GuiConfiguration.put("showNewDialogOnWarning",
                            mDialogOnWarningCheck.isSelected() ? true : false);
       GuiConfiguration.put("showNewDialogOnSuccess",
                            mDialogOnSuccessCheck.isSelected() ? true : false);
       GuiConfiguration.put("showListboxKeyAlways",
                            mShowKeyAlwaysCheckbox.isSelected() ? true : false);
       // Sort-by-key is stored as true only when the box is both enabled and selected. The three
       // dialog checkboxes are stored by selection alone, even when disabled. Example: with the
       // status bar box unchecked and the error box still checked, showNewDialogOnError is stored
       // as true.
       GuiConfiguration.put("listboxSortByKey",(mSortByKeyCheckbox.isEnabled() && mSortByKeyCheckbox.isSelected()) ? true : false);
       // After all values are stored, the apply status is shown and the current application's
       // look-and-feel listeners are notified.
       addStatus(DefaultStatusComponent.APPLY_STATUS);
       /*
        * look and feel settings needs to be changed
        */
       GuiApplication.currentApplication().notifyLookAndFeelListeners(3);
    }

    /*
     * Handle the checkbox actions to display the changes
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e){
      // Only the two parent checkboxes change enable states; clicks on the others skip both
      // branches.
      if (e.getSource() == mShowStatusBarMessCheck) {// if true, the subboxes are selectable
         setEnableShowStatusMessages();
      }else if(e.getSource() == mShowKeyAlwaysCheckbox){// if true, the sort-by-key box is selectable
         setEnabledShowDropDownKeys();
      }
      // Each checkbox action, parents included, reaches the view listener as a "user_interaction"
      // change with null old and new values.
      getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
    }

    /**
     * Enables the sort-by-key checkbox only if keys are shown always;
     * otherwise it is disabled and deselected.
     */
    private void setEnabledShowDropDownKeys(){
        // Example: unchecking show-keys disables sort-by-key and clears it, so checking show-keys
        // again enables sort-by-key but leaves it unchecked.
        if (mShowKeyAlwaysCheckbox.isSelected()){
            mSortByKeyCheckbox.setEnabled(true);
        }else{
            mSortByKeyCheckbox.setEnabled(false);
            mSortByKeyCheckbox.setSelected(false);
        }
    }

    /**
     * this method is used to set the status messages editable or not
     *
     */
    private void setEnableShowStatusMessages(){
        // The three dialog checkboxes follow the parent's selected state but keep their own
        // selection, unlike sort-by-key, which is cleared.
        boolean theEnable = mShowStatusBarMessCheck.isSelected();
        mDialogOnErrorCheck.setEnabled(theEnable);
        mDialogOnSuccessCheck.setEnabled(theEnable);
        mDialogOnWarningCheck.setEnabled(theEnable);
    }
}
