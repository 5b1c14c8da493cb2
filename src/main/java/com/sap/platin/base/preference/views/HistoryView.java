package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.awt.swing.BasicJSlider;
import com.sap.platin.base.awt.swing.NumberInputField;
import com.sap.platin.base.config.Defaults;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Gives access to the input history settings.
 */

public class HistoryView extends AbstractViewComponent {
    
    private static final long serialVersionUID = 1L;

    /** title of view is used to identify view outside */
    private static final String mViewName = Language.getLanguageString("pref_HistoryTitle","Input History");
    /** Short description of view */
    private static final String mDescription = Language.getLanguageString("pref_HistoryDescr","Settings for local history");
    
    /**
     * These strings are looked up once, when the class loads.
     */
    private static final String sClearHistory = Language.getLanguageString("pref_HistoryClear","Clear History");
    private static final String sHistory = Language.getLanguageString("pref_HistoryBox","Input History");
    private static final String sEntriesInList = Language.getLanguageString("pref_HistoryMaxEntriesUnit","Entries in history list");
    private static final String sExpires = Language.getLanguageString("pref_HistoryExpire","Expire after:");
    private static final String sOptions = Language.getLanguageString("pref_HistoryOptions","Options");
    private static final String sCache = Language.getLanguageString("pref_HistoryCache","Cache");
    private static final String sMouseDragDown = Language.getLanguageString("pref_HistoryMouseDragDown","Use mouse drag-down to open history list");
    private static final String sDragDistance = Language.getLanguageString("pref_HistoryDragDistance","Drag distance:");
    private static final String sLess = Language.getLanguageString("pref_HistoryLess","Less");
    private static final String sMore = Language.getLanguageString("pref_HistoryMore","More");
    

    private BasicJButton      mClearHistory;
    private BasicJLabel       mHistoryLab;
    private BasicJRadioButton mHistoryActiveOn;
    private BasicJRadioButton mHistoryActiveOff;
    private BasicJLabel       mHistoryExpLab;
    private NumberInputField  mHistoryExpiration;
    private BasicJLabel       mHistoryExpUnit;
    private BasicJLabel       mHistoryMaxSizeLab;
    private NumberInputField  mHistoryMaxSize;
    private BasicJLabel       mHistoryMaxSizeUnit;
    private BasicJCheckBox    mHistoryMouseDragDownCb;
    private BasicJLabel       mHistoryThresholdSliderLab;
    private BasicJSlider      mHistoryThresholdSlider;
    private final int mSliderMin = 2;
    private final int mSliderMax = 10;
    private final int mSliderSpacing = 2;  

    private BasicJLabel       mHistoryMaxLab;
    private NumberInputField  mHistoryMaxEntries;
    private BasicJLabel       mHistoryMaxUnit;
    private boolean           mFieldsChanged = false;
    private boolean           mRadioChanged = false;
    private boolean           mSliderChanged = false;
    private RadioListener     mRadioListener;
    private FieldListener     mFieldListener;
    private SliderListener    mSliderListener;
    private BasicJLabel       mLessLabel;
    private BasicJLabel       mMoreLabel;
    
    private JPanel            mContPanel;
    
    /**
     * Returns the fixed language strings of this view.
     */
    public static ArrayList<String> getStrings() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(mDescription);
        list.add(mViewName);
        list.add(sHistory);
        list.add(sClearHistory);
        list.add(sEntriesInList);
        list.add(sExpires);
        list.add(sCache);
        list.add(sOptions);
        list.add(sMouseDragDown);
        list.add(sDragDistance);
        return list;
    }
    
    public static Category getCategory() {
        return Category.UNDEFINED;
    }
    
    /**
     * @return view's name
     */
    public static String getViewName() {
        return mViewName;
    }
    
    /**
     * @return view's ranking (default value). View will be sorted below "higher
     *         ranking" views i.e. all views with lower ranking values will be
     *         ranked over this view (e.g. itemA with rank 1 will be above
     *         itemB with rank 2).
     */
    public static int getViewRanking() {
        return 2;
    }

    /**
     * Standard constructor
     */
    public HistoryView() {
        super(new DefaultDescriptionComponent(mDescription),
              new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
     * Initialize components (Override-method).
     */
    protected void initComponents() {
        // Members are created before the layout because initLayout adds them to panels.
        initMembers();
        initLayout();
    }
    
    //
    // Methods private to the implementation
    //

    private void initMembers() {
        mClearHistory = new BasicJButton(sClearHistory);
        
        mHistoryLab = new BasicJLabel(Language.getLanguageString("pref_HistoryLab", "Input history:"));
        
        mHistoryActiveOn = new BasicJRadioButton(Language.getLanguageString("pref_CacheOn", "On"));
        mHistoryActiveOff = new BasicJRadioButton(Language.getLanguageString("pref_CacheOff", "Off"));
        // The group keeps at most one button selected, and neither is selected until initState
        // runs.
        ButtonGroup group = new ButtonGroup();
        group.add(mHistoryActiveOn);
        group.add(mHistoryActiveOff);
        
        mHistoryMaxLab = new BasicJLabel(Language.getLanguageString("pref_HistoryMaxEntries", "Display:"));
        mHistoryMaxUnit = new BasicJLabel(sEntriesInList);
        // The unit label is passed so the field's accessible name can include it.
        mHistoryMaxEntries = new HistoryViewField("",mHistoryMaxUnit);
        
        mHistoryExpLab = new BasicJLabel(sExpires);
        mHistoryExpUnit = new BasicJLabel(Language.getLanguageString("pref_HistoryExpireUnit", "Month(s)"));
        mHistoryExpiration = new HistoryViewField("",mHistoryExpUnit);

        mHistoryMaxSizeLab = new BasicJLabel(Language.getLanguageString("pref_HistoryMaxSize", "Keep history for:"));
        mHistoryMaxSizeUnit = new BasicJLabel(Language.getLanguageString("pref_HistoryMaxSizeUnit", "Inputfields"));
        mHistoryMaxSize = new HistoryViewField("",mHistoryMaxSizeUnit);
        
        mHistoryMouseDragDownCb = new BasicJCheckBox(sMouseDragDown);
        mHistoryThresholdSliderLab = new BasicJLabel(sDragDistance);
        // A range of 2..10 with ticks every 2 and snapping gives the user the choices 2, 4, 6, 8
        // and 10.
        mHistoryThresholdSlider = new BasicJSlider(mSliderMin,mSliderMax);
        mHistoryThresholdSlider.setOrientation(JSlider.HORIZONTAL);
        mHistoryThresholdSlider.setMajorTickSpacing(mSliderSpacing);
        mHistoryThresholdSlider.setSnapToTicks(true);
        mHistoryThresholdSlider.setPaintTicks(true);
        mHistoryThresholdSlider.setPaintTrack(true);
        // build nice labels
        Hashtable<Integer,JLabel> ht = new Hashtable<Integer,JLabel>();
        mLessLabel = new BasicJLabel(sLess);
        mMoreLabel = new BasicJLabel(sMore);
        // Only the two ends are labelled: Less at 2 and More at 10.
        ht.put(new Integer(mSliderMin), mLessLabel);
        ht.put(new Integer(mSliderMax), mMoreLabel);
        mHistoryThresholdSlider.setLabelTable(ht);
        mHistoryThresholdSlider.setPaintLabels(true);
    }

    /**
     * Build layout.
     */
    private void initLayout() {
        
        // build components to main panel
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
         
        //
        // History On/off in groupbox
        //
        LabelLayout labelLayout = new LabelLayout(3);
        BaseGroupBox historySwitchGroup = new BaseGroupBox(sHistory);
        historySwitchGroup.setLayout(new BoxLayout(historySwitchGroup, BoxLayout.Y_AXIS));
        JPanel rbPanel = new JPanel();
        rbPanel.setLayout(new BoxLayout(rbPanel, BoxLayout.Y_AXIS));
        rbPanel.add(mHistoryActiveOn);
        rbPanel.add(mHistoryActiveOff);
        historySwitchGroup.add(rbPanel);

        BaseGroupBox optionsGroup = LayoutUtilities.createBox(sOptions); 
        optionsGroup.setLayout(new BoxLayout(optionsGroup, BoxLayout.Y_AXIS));
        JPanel cbPanel = new JPanel();
        cbPanel.setLayout(new BoxLayout(cbPanel, BoxLayout.Y_AXIS));
        cbPanel.add(mHistoryMouseDragDownCb);
        JPanel slPanel = new JPanel();
        slPanel.setLayout(labelLayout);
        LayoutUtilities.addSlider(slPanel, mHistoryThresholdSliderLab, mHistoryThresholdSlider);
        optionsGroup.add(cbPanel);
        // Leaves 8 pixels between the check box and the slider row.
        optionsGroup.add(Box.createRigidArea(new Dimension(0,8)));
        optionsGroup.add(slPanel);

        BaseGroupBox cacheGroup = new BaseGroupBox(sCache);
        cacheGroup.setLayout(new BoxLayout(cacheGroup, BoxLayout.Y_AXIS));
        mContPanel = new JPanel();
        // This panel shares the LabelLayout instance with the slider panel.
        mContPanel.setLayout(labelLayout);
        
        LayoutUtilities.addFieldSeparator(mContPanel);
        LayoutUtilities.addFieldSeparator(mContPanel);
        LayoutUtilities.addField(mContPanel, mHistoryExpLab, mHistoryExpiration, mHistoryExpUnit);
        LayoutUtilities.addField(mContPanel, mHistoryMaxSizeLab, mHistoryMaxSize, mHistoryMaxSizeUnit);
        LayoutUtilities.addField(mContPanel, mHistoryMaxLab, mHistoryMaxEntries, mHistoryMaxUnit);
        LayoutUtilities.addFieldSeparator(mContPanel);
        cacheGroup.add(mContPanel);
        cacheGroup.add(mClearHistory);
        
        mainPanel.add(historySwitchGroup);
        mainPanel.add(new BaseSeparator());
        mainPanel.add(cacheGroup);
        mainPanel.add(new BaseSeparator());
        mainPanel.add(optionsGroup);

        add(mainPanel);
    }
    
    private void recalcMaxSize() {
        String org = mHistoryMaxSize.getText();
        String maxStr = "1024x";
        // Measures the wider of the current text and "1024x". For example, text "50" (2 chars) is
        // measured as "1024x", while "250000" (6 chars) is measured as itself.
        JTextField txtField = new JTextField((org.length()<maxStr.length()) ? maxStr : org);
        // Measured with the view's general font so the size follows the configured font.
        txtField.setFont(getGeneralFont());
        mHistoryMaxSize.setPreferredSize(txtField.getPreferredSize());
        mHistoryMaxSize.setMinimumSize(txtField.getPreferredSize());
        // A Y-axis BoxLayout may stretch a child up to its maximum size; capping the panel at its
        // preferred size keeps the field rows from spreading apart.
        mContPanel.setMaximumSize(mContPanel.getPreferredSize());
    }
    
    /**
     * Init inner Listeners. Overrides. Listeners are added to the radio-buttons,
     * the clear button, the check box, the slider and the number input fields.
     */
    protected void initInternalListeners() {
        // listener to radio-buttons, clear button and check box
        mRadioListener = new RadioListener();
        mHistoryActiveOn.addActionListener(mRadioListener);
        mHistoryActiveOff.addActionListener(mRadioListener);
        mClearHistory.addActionListener(mRadioListener);
        mHistoryMouseDragDownCb.addActionListener(mRadioListener);
        
        mSliderListener = new SliderListener();
        mHistoryThresholdSlider.addChangeListener(mSliderListener);
        
        // listener to number-inputFields
        mFieldListener = new FieldListener();
        mHistoryMaxEntries.addKeyListener(mFieldListener);
        mHistoryMaxSize.addKeyListener(mFieldListener);
        mHistoryExpiration.addKeyListener(mFieldListener);
    }

    /**
     * Set components to null. Override.
     */
    protected void removeComponents() {
        // removeInternalListeners dereferences these fields, so it has to run before this method;
        // called afterwards it would throw NullPointerException.
        mClearHistory = null;
        mHistoryActiveOff = null;
        mHistoryActiveOn = null;
        mHistoryExpiration = null;
        mHistoryExpLab = null;
        mHistoryExpUnit = null;
        mHistoryLab = null;
        mHistoryMaxEntries = null;
        mHistoryExpLab = null;
        mHistoryMaxSize = null;
        mHistoryMaxSizeLab = null;
        mHistoryMaxSizeUnit = null;
        mHistoryMaxUnit = null;
        mHistoryMouseDragDownCb = null;
        mHistoryThresholdSlider = null;
        mHistoryThresholdSliderLab = null;
    }
    
    /**
     * Remove all internal (default) listeners. Call this whenever listeners need to be removed
     * from the components.
     * @see #initInternalListeners()
     */
    protected void removeInternalListeners() {
        // remove listener from radio-buttons
        mHistoryActiveOn.removeActionListener(mRadioListener);
        mHistoryActiveOff.removeActionListener(mRadioListener);
        mClearHistory.removeActionListener(mRadioListener);
        mHistoryMouseDragDownCb.removeActionListener(mRadioListener);
        
        // remove listeners from inputfields
        mHistoryMaxEntries.removeKeyListener(mFieldListener);
        mHistoryMaxSize.removeKeyListener(mFieldListener);
        mHistoryExpiration.removeKeyListener(mFieldListener);
        mHistoryThresholdSlider.removeChangeListener(mSliderListener);

        // remove listeners
        mSliderListener = null;
        mRadioListener = null;
        mFieldListener = null;
    }

    /**
     * Get values from the configuration and update the own components.
     */
    protected void updateComponents() {
        initState(GuiConfiguration.getBooleanValue("historyActive"), 
                  GuiConfiguration.getBooleanValue("historyCaseSensitive"),
                  GuiConfiguration.getIntValue("historyMaxEntries"),
                  GuiConfiguration.getIntValue("historyMaxSize"),
                  GuiConfiguration.getIntValue("historyExpires"),
                  GuiConfiguration.getBooleanValue("historyMouseDragDown"),
                  GuiConfiguration.getIntValue("historyDragThreshold"));
        // updateState runs after initState because the enabled states follow the radio selection
        // just loaded. recalcMaxSize comes last because it measures the text initState put into
        // the field.
        updateState();
        recalcMaxSize();
    }
    
    /**
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateFonts()
     */
    public void updateFonts() {
        Font genFont = getGeneralFont();
        LayoutUtilities.updateFont(this, genFont);
        // The slider's label-table labels get the font set here explicitly.
        mLessLabel.setFont(genFont);
        mMoreLabel.setFont(genFont);
        mHistoryThresholdSlider.setFont(genFont);
    }

    /**
     * Overriden method which sets the components (panels, cells, tables,
     * buttons...) to their default values
     */
    protected void prepareViewDefaults() {
        Defaults def = Defaults.getDefaults();
        // Each default must exist and hold the cast type. A missing one throws
        // NullPointerException and a value of another type throws ClassCastException.
        initState(((Boolean)def.getDefaultValue("historyActive")).booleanValue(),
                ((Boolean)def.getDefaultValue("historyCaseSensitive")).booleanValue(),
                ((Integer)def.getDefaultValue("historyMaxEntries")).intValue(),
                ((Integer)def.getDefaultValue("historyMaxSize")).intValue(),
                ((Integer)def.getDefaultValue("historyExpires")).intValue(),
                ((Boolean)def.getDefaultValue("historyMouseDragDown")).booleanValue(),
                ((Integer)def.getDefaultValue("historyDragThreshold")).intValue()
                );
        // force saving of new values
        mFieldsChanged = true;
        // All three flags are set so the next doApply writes the defaults even though no listener
        // fired.
        mRadioChanged = true;
        mSliderChanged = true;
        // update GUI for changed defaults (especially enable/disable of components)
        updateState();
    }

    /**
     * @return true when local defaults-defaults implementation here is valid,
     *         else false.
     */
    public boolean isProvidingDefaults() {
        return true;
    }

    /**
     * Reset InputFields and RadioButtons to initial value
     */
    private void initState(boolean historyActive, boolean isCaseSensitive, int maxEntries, int maxSize,
            int expires, boolean isMouseDragDown, int dragThreshold) {        
        // now init own input fields
        if (historyActive) {
            mHistoryActiveOn.setSelected(true);
        } else {
            mHistoryActiveOff.setSelected(true);
        }
        mHistoryMaxEntries.setText(""+maxEntries);
        mHistoryMaxSize.setText(""+maxSize);
        mHistoryExpiration.setText(""+expires);
        mHistoryMouseDragDownCb.setSelected(isMouseDragDown);

        // setValue fires stateChanged with getValueIsAdjusting false, which would set
        // mSliderChanged and send a user_interaction event. Detaching the listener keeps loading a
        // value from counting as a user change.
        mHistoryThresholdSlider.removeChangeListener(mSliderListener); // do not force update yet
        // The slider model clamps to its 2..10 range, so a stored threshold of 20 shows as 10 and
        // 0 shows as 2. Snapping only applies to user drags, so a stored 5 still shows as 5.
        mHistoryThresholdSlider.setValue(dragThreshold);
        mHistoryThresholdSlider.addChangeListener(mSliderListener);
    }
    
    /**
     * Enable or disable components according to the current settings.
     */
    private void updateState() {
        // adjust state of components according to radioButtons settings        
        boolean hist = !mHistoryActiveOff.isSelected();
        mHistoryLab.setEnabled(true);
        
        mHistoryActiveOff.setEnabled(true);
        mHistoryActiveOn.setEnabled(true);        
        
        // if history is off, disable all related stuff
        mHistoryMaxLab.setEnabled(hist);
        mHistoryMaxEntries.setEditable(hist);
        mHistoryMaxUnit.setEnabled(hist);

        mHistoryMaxSizeLab.setEnabled(hist);
        mHistoryMaxSize.setEditable(hist);
        mHistoryMaxSizeUnit.setEnabled(hist);

        mHistoryExpLab.setEnabled(hist);
        mHistoryExpiration.setEditable(hist);
        mHistoryExpUnit.setEnabled(hist);

        mClearHistory.setChangeable(hist);
        mHistoryMouseDragDownCb.setChangeable(hist);
        // hist flag not set: overrule checkbox else enable slider if checkbox is selected
        if(hist) { 
            boolean cbValue = mHistoryMouseDragDownCb.isSelected();
            mHistoryThresholdSlider.setChangeable(cbValue);
            mHistoryThresholdSliderLab.setEnabled(cbValue);
        }
        else {
            mHistoryThresholdSlider.setChangeable(hist);
            mHistoryThresholdSliderLab.setEnabled(hist);
        }
    }

    /**
     * Saves user input from GUI components to the configuration.
     */
    protected void doApply() {
        // Nothing is written unless a listener or prepareViewDefaults has set one of the flags.
        if (mFieldsChanged || mRadioChanged || mSliderChanged) {
            try {
                // save whether history active or not
                if (mHistoryActiveOff.isSelected()) {
                    // If neither radio button is selected, historyActive is left as stored.
                    GuiConfiguration.put("historyActive", "false");
                } else if (mHistoryActiveOn.isSelected()) {
                    GuiConfiguration.put("historyActive", "true");
                }
                
                boolean isSelected = mHistoryMouseDragDownCb.isSelected();
                // The check box and slider values are written only when they differ from the
                // stored configuration.
                if (isSelected != GuiConfiguration.getBooleanValue("historyMouseDragDown")) {
                    GuiConfiguration.put("historyMouseDragDown", isSelected);
                }

                int dragValue = mHistoryThresholdSlider.getValue();
                if (dragValue != GuiConfiguration.getIntValue("historyDragThreshold"))
                    GuiConfiguration.put("historyDragThreshold", dragValue);

                // save numeric values
                if (!LayoutUtilities.saveIntVal(mHistoryMaxEntries, 
                        "historyMaxEntries", "history maximum entries")
                    || !LayoutUtilities.saveIntVal(mHistoryMaxSize, 
                        "historyMaxSize", "history maximum size")
                    || !LayoutUtilities.saveIntVal(mHistoryExpiration, 
                        "historyExpires", "history expiration")) {
                    // The || chain stops at the first false, so fields after a failing one are not
                    // saved. The history switch, check box and slider values written above stay
                    // written.
                    throw new Exception(
                            Language
                                    .getLanguageString("pref_HistoryErrorNumeric",
                                            "Numeric value too large."));
                }

                if (T.race("COM")) {
                    T.race("COM", "HistoryView.doApply() ");
                }
                // set status info
                addStatus(DefaultStatusComponent.APPLY_STATUS);
                
                // Notify HistoryManager 
                HistoryManager.prefsChanged();

            } catch (Exception e) {
                // An exception without a message falls back to toString, so the trace and the
                // dialog never show null.
                String msg = e.getMessage();
                if (msg == null)
                    msg = e.toString();
                T.raceError("HistoryView.doApply(): " + msg);
                JOptionPane.showMessageDialog(this, msg,
                                              Language.getLanguageString(
                                                      "pref_HistoryErrorMsg",
                                                      "Configuration error"),
                                              JOptionPane.ERROR_MESSAGE);
                addStatus(DefaultStatusComponent.ERROR_STATUS);
            }
        }
        // The flags are cleared after both a successful and a failed save. The next doApply writes
        // nothing unless the user changes something or defaults are loaded again.
        mFieldsChanged = false;
        mRadioChanged = false;
        mSliderChanged = false;
    }

    /**
     * ActionListener-class that is looking if a radiobutton of the radiobutton-group was clicked.
     */
    class RadioListener implements ActionListener {
        /**
         * Kind of event-trigger. Looks for the source of the ActionEvent and
         * updateState's the components.
         * @param e ActionEvent from an actionListener...
         */
        public void actionPerformed(ActionEvent e) {
            // Every action, including the clear button, notifies the view listener first and marks
            // mRadioChanged, even when the clear is declined.
            getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction",null,null));
            if (e.getSource().equals(mClearHistory)) {
                String msg = Language.getLanguageString("pref_HistroyClearMsg","Do you really want to clear the history?");
                // The dialog is parented to the preference frame and has an empty title.
                int answer = BasicJOptionPane.showConfirmDialog(PrefFrame.getInstance(), msg, "", JOptionPane.YES_NO_OPTION);
                // Only an explicit Yes deletes; No or closing the dialog leaves the histories in
                // place. Deletion happens at once, not on apply.
                if(answer == JOptionPane.YES_OPTION) {
                    HistoryManager.deleteAllHistories();
                }
            }
            updateState();
            mRadioChanged = true;
        }
    }

    /**
     * KeyListener-class takes care of JTextFields.
     */
    class FieldListener implements KeyListener {
        /**
         * Nothing. Needed for KeyListener
         */
        public void keyPressed(KeyEvent e) {
        }
        /**
         * Nothing. Needed for KeyListener
         */
        public void keyReleased(KeyEvent e) {
        }
        /**
         * Marks the input fields as changed.
         * @param e KeyEvent from a keyListener...
         */
        public void keyTyped(KeyEvent e) {
            // Only typed keys mark the fields changed; text set by initState does not.
            getViewListener().propertyChange(new PropertyChangeEvent(this,"user_interaction",null,null));
            mFieldsChanged = true;
        }
    }
    
    /**
     * ChangeListener-class takes care of JSliders.
     */
    class SliderListener implements ChangeListener {

        /**
         * Marks the slider as changed once its value is no longer adjusting.
         * @param e ChangeEvent form slider
         */
        public void stateChanged(ChangeEvent e) { 
            JSlider sl = (JSlider)e.getSource();
            // Reacts only once a drag ends, so one drag marks the slider changed once instead of
            // on every step.
            if(!sl.getValueIsAdjusting()) { 
                getViewListener().propertyChange(new PropertyChangeEvent(this,"user_interaction",null,null));
                mSliderChanged = true;
            }
        }
    }

    /** Number inputfield with fixed width. */
    class HistoryViewField extends NumberInputField {

        
        private static final long serialVersionUID = 1L;
        private JLabel mAdditionalInfoLabel; 

        /**
         * Constructor: also stores the info label to handling accessibility name
         *  
         * @param text content as String
         * @param addInfoLabel this inputfield should be surrounded by this label: its content is needed for accessibility name of this component
         */
        public HistoryViewField(String text, JLabel addInfoLabel) {
            super();
            setText(text);
            mAdditionalInfoLabel=addInfoLabel;
            setMinMax(0, Integer.MAX_VALUE);
        }

        public Dimension getPreferredSize() {
            Dimension dim = super.getPreferredSize();
            // The width is fixed at 100 pixels whatever the content; only the height comes from
            // the superclass.
            dim.width = 100;
            return dim;
        }

        /**
         * Set field fixed size.
         * @return size inputfield
         */
        public Dimension getMaximumSize() {
            // Maximum and minimum both equal the preferred size, so layouts can neither stretch
            // nor shrink the field.
            return getPreferredSize();
        }
    
        /**
         * Min size equals prefered size.
         * @return size of inputfield
         */
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }
        
        /**
         * The Accessibility mechanism is used to obtain information about the
         * user interface components so that they can be used with various
         * assistive tools. These assistive tools are usually screen-reader
         * tools, used by people with vision impairments, who can not use the
         * screen and the mouse as usual.
         */
        public AccessibleContext getAccessibleContext() {
            // Created lazily on first request and then cached in the field inherited from
            // JComponent.
            if (accessibleContext == null) {
                accessibleContext = new AccessibleHistoryViewField();
            }
            return accessibleContext;
        }

        protected class AccessibleHistoryViewField extends AccessibleJTextField {
            private static final long serialVersionUID = 1L;

            protected AccessibleHistoryViewField() {
              super();
            }

            /**
             * AccessibleName is implemented for the given component.
             * 
             * @return String
             */
            public String getAccessibleName() {
                // get the acc. name of the component
                String ret = super.getAccessibleName();
                
                // append the text of the label if it exists
                JLabel infoLabel=mAdditionalInfoLabel;
                if (infoLabel != null && infoLabel.getText() != null) {
                    // The unit label's text is appended for screen readers. For example, name "X"
                    // with unit "Month(s)" gives "X - Month(s)".
                    ret = ret + " - " + infoLabel.getText();
                }
                return ret;
            }
      
        }//end accessibility
        
    }
    
    public SapguiHelpLocator getHelpURL() {
        return SapguiHelpLocator.OtherInputHistory;
    }
    
}
