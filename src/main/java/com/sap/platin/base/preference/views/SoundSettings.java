/*
 * Builds a preference view with one audio feedback checkbox and six sound scheme radio buttons,
 * and moves their state between the widgets and the configuration. initComponents creates the
 * widgets and then lays them out; updateComponents loads the saved state from GuiConfiguration,
 * prepareViewDefaults loads it from Defaults, and doApply writes it back to both GuiConfiguration
 * and UIManager. Each radio button's component name is the scheme key that is stored, so loading
 * and applying both go through the button names in mRBGroup. Whether the scheme buttons are
 * changeable follows the checkbox, and updateEnabledStates recomputes this after building,
 * loading, applying and every user action.
 */
package com.sap.platin.base.preference.views;

import com.sap.plaf.common.Alert;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.config.Defaults;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.views.basics.AbstractDescriptionComponent;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

/**
 * Preference settings for sounds.
 */

public class SoundSettings extends AbstractViewComponent
        implements ActionListener
{

    /** Group box with name */
    private BaseGroupBox mSoundSettingsBox;

    /** Activate system audio feedback */
    private BasicJCheckBox mActivateAudioFeedbackCheckBox;
    /** the name of the group box */                                                                             
    private static String  mAudioFeedbackName = Language.getLanguageString("pref_AudioFeedbackname", "Audio feedback");  
    /** the name of the group box */                                                                             
    private static String  mSoundSchemeName = Language.getLanguageString("pref_audioSoundSchemeName", "Sound Scheme");
    
    /** the name of the checkbox */ 
    private static String  mSoundSettingsCheckBoxName = Language.getLanguageString("pref_SoundSettingsCheckBoxname", "SoundSettings CheckBox");         
    /** Sound scheme property name */                                                                          
    private final static String SOUNDSCHEME          = "soundscheme";
    
    /** Sound scheme section */
    private BaseGroupBox mSoundSchemeGroupBox;
    /** Sound scheme radio buttons */
    private BasicJRadioButton mLegacyRB,mUrbanRB,mPercussionRB,mEthnoRB,mCountryRB,mImmersiveRB;
    /** Sound scheme radio buttons group */
    private ButtonGroup       mRBGroup;
    
     
    
    /**
     * Shared by the title component built in the constructors and by getViewName, so the tree
     * entry and the title show the same localized text.
     */
    private static final String mViewName =  Language.getLanguageString("pref_SoundSettings", "Sound Settings");
    private static String       mDescription = Language.getLanguageString("pref_genSoundSettingsDescr",
    "Activate audio feedback for all applications (R3, WebDynpro and general)");
    
    /**
     * Both constructors pass the superclass a description made from mDescription and a title made
     * from mViewName in the category returned by getCategory.
     */
    public SoundSettings(AbstractDescriptionComponent descr, AbstractTitleComponent title)
    {
       super(new DefaultDescriptionComponent(mDescription),
               new DefaultTitleComponent(mViewName, getCategory()));
    }
    
    public SoundSettings()
    {
        super(new DefaultDescriptionComponent(mDescription),
                new DefaultTitleComponent(mViewName, getCategory()));
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#getIcon()
     */
    public Icon getIcon()
    {
        return getIcon("uniE0B0");
    }
    /**
     * Each call builds a new list of four of this view's localized texts, so a caller can change
     * the list without affecting the view.
     */
    public static ArrayList<String> getStrings()
    {
        ArrayList<String> list = new ArrayList<String>();
        list.add(mAudioFeedbackName);
        list.add(mSoundSettingsCheckBoxName);
        list.add(mViewName);
        list.add(mDescription);
        return list;
    }

    /**
     * Returns the category for this view
     * 
     * @return the category for this view
     */
    public static Category getCategory()
    {
        // Also used by the constructors to place the title, so changing it moves both the view and
        // its title.
        return Category.DESIGN;
    }

    /**
     * Returns the name of the view
     * 
     * @return the name of the view
     */
    public static String getViewName()
    {
        return mViewName;
    }

    /**
     * Returns ranking of the view within the category.
     * 
     * @return ranking of the view (0 => no ranking)
     */
    public static int getViewRanking()
    {
        // Per the method's own contract, 0 means the view has no ranking inside its category.
        return 0;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#initComponents()
     */
    protected void initComponents()
    {
        // initMembers must run first, because initLayout adds the boxes and the checkbox that
        // initMembers creates.
        initMembers();
        initLayout();
    }

    /**
     * Initialize members
     */
    private void initMembers()
    {
        // Activate system audio feedback
        mActivateAudioFeedbackCheckBox = new BasicJCheckBox(
                mSoundSettingsCheckBoxName);
        mSoundSettingsBox = LayoutUtilities.createBox(mAudioFeedbackName);
        mSoundSchemeGroupBox = LayoutUtilities.createBox(mSoundSchemeName);
        mRBGroup = new ButtonGroup();
        // The label is only display text; the name set next is the key saved under SOUNDSCHEME, so
        // choosing "Classic" stores "default".
        mLegacyRB = new BasicJRadioButton("Classic");
        mLegacyRB.setName("default");
        mUrbanRB = new BasicJRadioButton("Urban");
        mUrbanRB.setName("urban");
        mPercussionRB = new BasicJRadioButton("Percussion");
        mPercussionRB.setName("percussion");
        mEthnoRB = new BasicJRadioButton("Ethno");
        mEthnoRB.setName("ethno");
        mCountryRB = new BasicJRadioButton("Country");
        mCountryRB.setName("country");
        mImmersiveRB = new BasicJRadioButton("Immersive");
        mImmersiveRB.setName("immersive");
        // The group keeps the selection exclusive, and its elements are walked in this order when
        // a scheme is loaded or applied.
        mRBGroup.add(mLegacyRB);
        mRBGroup.add(mUrbanRB);
        mRBGroup.add(mPercussionRB);
        mRBGroup.add(mEthnoRB);
        mRBGroup.add(mCountryRB);
        mRBGroup.add(mImmersiveRB);
        // Stacks the six buttons vertically inside the sound scheme box.
        JPanel RBPanel = new JPanel();
        RBPanel.setLayout(new javax.swing.BoxLayout(RBPanel, BoxLayout.Y_AXIS));
        RBPanel.add(mLegacyRB);
        RBPanel.add(mUrbanRB);
        RBPanel.add(mPercussionRB);
        RBPanel.add(mEthnoRB);
        RBPanel.add(mCountryRB);
        RBPanel.add(mImmersiveRB);
        mSoundSchemeGroupBox.add(RBPanel);
        // Sets the first changeable state of the scheme buttons from the checkbox as it stands
        // right after creation.
        updateEnabledStates();
    }

    /**
     * Update the changeable states of the sound scheme buttons depending on the audio feedback checkbox.
     */
    private void updateEnabledStates() {
        // All six scheme buttons get the same flag, so with audio feedback off none of them can be
        // changed.
        boolean enabled = mActivateAudioFeedbackCheckBox.isSelected();
        mLegacyRB.setChangeable(enabled);
        mUrbanRB.setChangeable(enabled);
        mPercussionRB.setChangeable(enabled);
        mEthnoRB.setChangeable(enabled);
        mCountryRB.setChangeable(enabled);
        mImmersiveRB.setChangeable(enabled);
    }
    
    /**
     * Initialize the layout for this panel.
     */
    private void initLayout()
    {
        // Stacks the audio feedback box, a 20 pixel gap and the sound scheme box from top to
        // bottom.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
        add(mSoundSettingsBox);
        mSoundSettingsBox.add(mActivateAudioFeedbackCheckBox);
        
        add(Box.createVerticalStrut(20));
        add(mSoundSchemeGroupBox);
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#initInternalListeners()
     */
    protected void initInternalListeners()
    {
        // This view is the single listener for all seven controls, so actionPerformed treats a
        // checkbox click and a scheme choice the same way.
        mActivateAudioFeedbackCheckBox.addActionListener(this);
        mLegacyRB.addActionListener(this);
        mUrbanRB.addActionListener(this);
        mPercussionRB.addActionListener(this);
        mEthnoRB.addActionListener(this);
        mCountryRB.addActionListener(this);
        mImmersiveRB.addActionListener(this);
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#removeComponents()
     */
    protected void removeComponents()
    {
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#removeInternalListeners()
     */
    protected void removeInternalListeners()
    {
        // Must remove the same seven registrations that initInternalListeners adds.
        mActivateAudioFeedbackCheckBox.removeActionListener(this);
        mLegacyRB.removeActionListener(this);
        mUrbanRB.removeActionListener(this);
        mPercussionRB.removeActionListener(this);
        mEthnoRB.removeActionListener(this);
        mCountryRB.removeActionListener(this);
        mImmersiveRB.removeActionListener(this);
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateComponents()
     */
    protected void updateComponents()
    {
        mActivateAudioFeedbackCheckBox.setSelected(GuiConfiguration
                .getBooleanValue("audiofeedback"));
        
        // The stored scheme is matched against button names, so "urban" selects mUrbanRB. If the
        // value is null or matches no button, the group keeps its current selection.
        String soundscheme = GuiConfiguration.getStringValue(SOUNDSCHEME);
        Enumeration elements = mRBGroup.getElements();
        if (soundscheme != null){
            while (elements.hasMoreElements()) {
                JRadioButton comp = (JRadioButton)elements.nextElement();
                if (soundscheme.equals(comp.getName())){
                    comp.setSelected(true);
                    break;
                }
            }
        }
        // A programmatic setSelected fires no ActionEvent, so actionPerformed does not run here
        // and the changeable states are refreshed explicitly.
        updateEnabledStates();
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateFonts()
     */
    public void updateFonts()
    {
        Font genFont = getGeneralFont();
        // General font 
        LayoutUtilities.updateFont(this, genFont);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#prepareViewDefaults()
     */
    protected void prepareViewDefaults()
    {
        Defaults def = Defaults.getDefaults();
        
        // The audiofeedback default is expected to be a Boolean, and the scheme default a String
        // that is matched against the button names in the same way updateComponents does.
        boolean audiofeedback = ((Boolean)def
                .getDefaultValue("audiofeedback")).booleanValue();
        mActivateAudioFeedbackCheckBox.setSelected(audiofeedback);
        String soundscheme = (String)def.getDefaultValue(SOUNDSCHEME);
        Enumeration elements = mRBGroup.getElements();
        if (soundscheme != null){
            while (elements.hasMoreElements()) {
                JRadioButton comp = (JRadioButton)elements.nextElement();
                if (soundscheme.equals(comp.getName())){
                    comp.setSelected(true);
                    break;
                }
            }
        }
    }

    public boolean isProvidingDefaults() {
    	return false;
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#doApply()
     */
    protected void doApply()
    {
        // The same value goes into GuiConfiguration and into UIManager's defaults table, so Swing
        // look and feel code reading UIManager sees the change.
        GuiConfiguration.put("audiofeedback", mActivateAudioFeedbackCheckBox
                .isSelected());
        UIManager.put("audiofeedback", Boolean.valueOf(mActivateAudioFeedbackCheckBox
                .isSelected()));
        // Only the first selected button is stored under SOUNDSCHEME in both places. If no button
        // is selected, neither store is written for the scheme and the previous value stays.
        Enumeration elements = mRBGroup.getElements();
        while (elements.hasMoreElements()) {
            JRadioButton comp = (JRadioButton)elements.nextElement();
            if (comp.isSelected()){
                GuiConfiguration.put(SOUNDSCHEME, comp.getName());
                UIManager.put(SOUNDSCHEME, comp.getName());
                break; 
            }
        }
        // Runs only after both the audiofeedback and the scheme keys have been written.
        Alert.resetAll();
        updateEnabledStates();
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
        // The event carries no old or new value; its only job is to tell the view listener that
        // the user changed something in this view.
        getViewListener().propertyChange(
                new PropertyChangeEvent(this, "user_interaction", null, null));
        // Unchecking the box locks the scheme buttons at once, before anything is applied.
        updateEnabledStates();
    }
    /**
     * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#getHelpURL()
     */
    public SapguiHelpLocator getHelpURL()
    {
        // Points help requests from this view at the design sound settings entry.
        return SapguiHelpLocator.DesignSoundSettings;
    }
}
