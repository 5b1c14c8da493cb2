package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.swing.BasicJCheckBox;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.UIManager;

/**
 * View component for sound settings of application
 */
public class SoundSettings extends AbstractViewComponent
   implements ActionListener
{
   private BaseGroupBox mSoundSettingsBox;
   private BasicJCheckBox mActivateAudioFeedbackCheckBox;
   
   // translatable strings
   private static String mAudioFeedbackName =
      Language.getLanguageString("pref_AudioFeedbackname", "Audio feedback");
   private static String mSoundSettingsCheckBoxName =
      Language.getLanguageString("pref_SoundSettingsCheckBoxname", "SoundSettings CheckBox");
   private static final String mViewName =
      Language.getLanguageString("pref_SoundSettings", "Sound Settings");
   static private String mDescription =
      Language.getLanguageString("pref_genSoundSettingsDescr", "Activate audio feedback for all applications (R3, WebDynpro and general)");
   
   /**
    * The given components are ignored; the default description and title
    * components are used instead.
    * @param aDescriptionComponent
    *           AbstractDescriptionComponent associated with this view
    * @param aTitleComponent
    *           AbstractTitleComponent associated with this view
    */
   public SoundSettings(AbstractDescriptionComponent aDescriptionComponent, AbstractTitleComponent aTitleComponent) {
      super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
   }

  
   /**
    * Creates the view with the default description and title components.
    */
   public SoundSettings() {
	   super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
   }


	/**
	 * All four translatable strings of this view are listed, including the view name and
	 * description.
	 */
	public static ArrayList<String> getStrings() {
		ArrayList<String> list = new ArrayList<String>();
		list.add(mAudioFeedbackName);
		list.add(mSoundSettingsCheckBoxName);
		list.add(mViewName);
		list.add(mDescription);
		return list;
	}
	
   /**
    * @return Category from which the view belongs to
    */
   public static Category getCategory() {
      return Category.DESIGN;
   }

  /**
   * @return String representation of the view name which is shown to identify
   *         this view component
   */
  public static String getViewName() {
     return mViewName;
  }

  /**
   * @return int less or higher than zero to define the order: views with a
   *         higher order value will be sorted at the end of the list
   *         shown views with a less order value, will be sorted in front of
   *         those with a higher one.
   */
  public static int getViewRanking() {
     // A ranking of 0 sorts this view ahead of views with a higher ranking in the same category,
     // such as SignatureSystemColorView with ranking 1.
     return 0;
  }

  /**
   * Subclasses have to implement this method to define one time initialization
   * for individual components
   */
  protected void initComponents() {
      initMembers();
      initLayout();
  }

  private void initMembers() {
     mActivateAudioFeedbackCheckBox = new BasicJCheckBox(mSoundSettingsCheckBoxName);
     mSoundSettingsBox = LayoutUtilities.createBox(mAudioFeedbackName);
  }

  private void initLayout() {
     // The group box is added to the view first, then the checkbox is placed inside the box.
     add(mSoundSettingsBox);
     mSoundSettingsBox.add(mActivateAudioFeedbackCheckBox);
  }

  /**
   * Subclasses have to implement this method to configure component internal
   * listeners which differ from the associated view listeners.
   */
  protected void initInternalListeners() {
   mActivateAudioFeedbackCheckBox.addActionListener(this);
  }

  /**
   * Subclasses have to implement this method to remove components if needed
   */
  protected void removeComponents() {
  }

  /**
   * Subclassses has to implement this method to remove internal listeners
   */
  protected void removeInternalListeners() {
   mActivateAudioFeedbackCheckBox.removeActionListener(this);
  }

  /**
   * To update the dynamic values or not updateable status attributes
   * of all sub components which preivously been added and layouted
   * by being implemented and invoked once in subclasses.
   */
  protected void updateComponents() {
     // The checkbox mirrors the stored "audiofeedback" value each time the view is updated.
     mActivateAudioFeedbackCheckBox.setSelected(GuiConfiguration.getBooleanValue("audiofeedback"));
  }

  /**
   * To set all fonts on sub components which preivously been added and layouted
   * by being implemented and invoked once in subclasses.
   * updateComponents() should be invoked before this method is called.
   */
  protected void updateFonts() {
  }

  /**
   * To prepare the default values which are affected by this view
   * after a reset, read from the Defaults class.
   */
  protected void prepareViewDefaults() {
     Defaults def = Defaults.getDefaults();
     // The default for "audiofeedback" must be a Boolean. Any other type makes this cast throw a
     // ClassCastException.
     boolean audiofeedback = ((Boolean)def.getDefaultValue("audiofeedback")).booleanValue();
     mActivateAudioFeedbackCheckBox.setSelected(audiofeedback);
  }

  /**
   * @return boolean indicating that this view is providing defaults
   */
  public boolean isProvidingDefaults() {
     return false;
  }

  
  /**
   * Represents the basic doApply() method to apply changed values,
   * called by property change events.
   */
  protected void doApply() {
     // This stores the setting persistently. updateComponents() reads it back from the same
     // "audiofeedback" key.
     GuiConfiguration.put("audiofeedback", mActivateAudioFeedbackCheckBox.isSelected());
     // The value is also written into the UIManager defaults, so code that reads it from UIManager
     // sees the change without rereading the configuration.
     UIManager.put("audiofeedback", mActivateAudioFeedbackCheckBox.isSelected());
  }

// To handle events from the checkBox
   public void actionPerformed(ActionEvent e)
   {
    // Each checkbox toggle is reported as a user interaction. The value is saved only later, in
    // doApply().
    getViewListener().propertyChange(
         new PropertyChangeEvent(this, "user_interaction", null, null));
  }


}
