package com.sap.platin.base.preference.views;

import com.sap.plaf.synth.signature.SigHueShiftTheme;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.control.BaseSeparator;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.views.basics.AbstractDescriptionComponent;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * View component to configure system colors
 */
public class SignatureSystemColorView extends AbstractViewComponent implements PropertyChangeListener {

   // Title
   private static String mGroupTitle =
      Language.getLanguageString("pref_SystemColor", "Color Setting for SAP system");

   // Name of view
   private static String mViewName =
      Language.getLanguageString("pref_SystemViewName", "Colors in System");

   // View description
   static private String mDescription =
      Language.getLanguageString("pref_SystemColorDescr", "Choose your color setting for the SAP System");
   
   // Default configuration name
   static private String mDefaultConfiguration =
      Language.getLanguageString("pref_DefaultConfiguraion", "Default Configuration");

   // System setting name
   static private String mSystemSetting =
      Language.getLanguageString("pref_SystemSetting", "System setting");

   // Panel
   private BaseGroupBox mUpperPanel;
   private BaseGroupBox mLowerPanel;

   // System Color list
   private JList mSystemColorList;

   // Client Color list
   private JList mClientColorList;

   // Handler
   private ViewHandler mViewHandler;

   // The selected system color configuration
   protected SigHueShiftTheme mSelectedSystemTheme;

   // The selected client color configuration
   protected SigHueShiftTheme mSelectedClientTheme;

   // the selected system color configuration preview
   private PicturePanel mSystemPreviewPic;

   // The selected client color configuration preview
   private PicturePanel mClientPreviewPic;


   /**
    * @param aDescriptionComponent
    *           AbstractDescriptionComponent associated with this view
    * @param aTitleComponent
    *           AbstractTitleComponent associated with this view
    */
   public SignatureSystemColorView(AbstractDescriptionComponent aDescriptionComponent, AbstractTitleComponent aTitleComponent) {
      super(aDescriptionComponent, aTitleComponent);
   }


   /**
    * Creates the view with the default description and title components.
    */
   public SignatureSystemColorView() {
      super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
      
   }
   
   
   /**
    * @return the translatable Strings of this view.
    */
   public static ArrayList<String> getStrings() {

      ArrayList<String> list = new ArrayList<String>();
      list.add(mGroupTitle);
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
      return 1;
   }

   /**
    * Subclasses have to implement this method to define one time initialization
    * for individual components
    */
   protected void initComponents() {
      initMembers();
      initLayout();
   }

   /**
    * Get the selected system's color configuration
    * @return name of the selected system's color configuration
    */
   private String getSelectedSystemThemeName() {
      String retVal = (String) mSystemColorList.getSelectedValue();
      // With no list selection, use the value stored for the current system. If nothing is stored,
      // use the default label, which is also entry 0 of the system list.
      if (retVal == null) {
         retVal = GuiConfiguration.getStringValue(SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()));
         if (retVal == null) {
            retVal = mDefaultConfiguration;
         }
      }
      return retVal;
   }

   /**
    * Get the selected client's color configuration
    * @return name of the selected client's color configuration
    */
   private String getSelectedClientThemeName() {
      String retVal = (String) mClientColorList.getSelectedValue();
      // With no list selection, use the value stored for this system and client. If nothing is
      // stored, use the system setting label, which is entry 0 of the client list.
      if (retVal == null) {
         retVal = GuiConfiguration.getStringValue(SigHueShiftUtil.
               getClientColorKey(PrefFrame.getInstance().getSystem(),
                     PrefFrame.getInstance().getClient()));
         if (retVal == null) {
            retVal = mSystemSetting;
         }
      }
      return retVal;
   }



   /**
    * Initializes all member variables
    */
   private void initMembers() {
      // The list stays empty until updateComponents() fills it. Its 208 x 143 size matches the
      // fixed preview panel beside it.
      mSystemColorList = new JList();
      mSystemPreviewPic = new PicturePanel();
      mSystemColorList.setPreferredSize(new Dimension(208, 143));
      mSystemColorList.setMaximumSize(new Dimension(208, 143));

      mUpperPanel = new BaseGroupBox(mGroupTitle);
      mUpperPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      mUpperPanel.setAlignmentY(Component.TOP_ALIGNMENT);

      mLowerPanel = new BaseGroupBox(mGroupTitle);
      mLowerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

      // This initial content is replaced in updateComponents() by a list that starts with the
      // system setting label.
      mClientColorList = new JList(SigHueShiftUtil.getThemeNames());

      mSystemPreviewPic = new PicturePanel();
      mClientPreviewPic = new PicturePanel();

      // Now set the dimensions of the list
      mClientColorList.setPreferredSize(new Dimension(208, 143));
      mClientColorList.setMaximumSize(new Dimension(208, 143));
   }

   /**
    * initLayout
    */
   private void initLayout() {

      // »Colors for system«
      setLayout(new BoxLayout(this,  BoxLayout.Y_AXIS));                     // Main Y Axis

        mUpperPanel.setLayout(new BoxLayout(mUpperPanel, BoxLayout.Y_AXIS)); // Upper Panel
           JPanel mUpperPanelChild = new JPanel();
           mUpperPanelChild.setAlignmentX(Component.LEFT_ALIGNMENT);
        mUpperPanelChild.setLayout(new BoxLayout(mUpperPanelChild, BoxLayout.X_AXIS));
        mUpperPanelChild.add(mSystemColorList);
        // An 8 pixel fixed gap separates the list from its preview.
        mUpperPanelChild.add(Box.createRigidArea(new Dimension(8,0)));
        mUpperPanelChild.add(mSystemPreviewPic);
      mUpperPanel.add(mUpperPanelChild);
      add(mUpperPanel);                                                      // Load upper box

        add(new BaseSeparator());                                            // Add separator

      mLowerPanel.setLayout(new BoxLayout(mLowerPanel, BoxLayout.Y_AXIS));   // »Colors for Clients«
          JPanel mLowerPanelChild = new JPanel();
          mLowerPanelChild.setAlignmentX(Component.LEFT_ALIGNMENT);
          mLowerPanelChild.setLayout(new BoxLayout(mLowerPanelChild, BoxLayout.X_AXIS));
          mLowerPanelChild.add(mClientColorList);
          mLowerPanelChild.add(Box.createRigidArea(new Dimension(8,0)));
          mLowerPanelChild.add(mClientPreviewPic);
      mLowerPanel.add(mLowerPanelChild);
      add(mLowerPanel);                                                      // Load lower box

   }


   /**
    * Subclasses have to implement this method to configure component internal
    * listeners which differ from the associated view listeners.
    */
   protected void initInternalListeners() {
      // A single handler serves both lists and tells them apart by event source. The same instance
      // must be passed to removeListSelectionListener.
      mViewHandler = new ViewHandler();
      mSystemColorList.addListSelectionListener(mViewHandler);
      mClientColorList.addListSelectionListener(mViewHandler);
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
      mSystemColorList.removeListSelectionListener(mViewHandler);
      mClientColorList.removeListSelectionListener(mViewHandler);
   }

   /**
    * To update the dynamic values or not updateable status attributes
    * of all sub components which preivously been added and layouted
    * by being implemented and invoked once in subclasses.
    */
   protected void updateComponents() {
   
      // Update headline
      mUpperPanel.setText(mGroupTitle + " " + PrefFrame.getInstance().getSystem());
      mLowerPanel.setText(mGroupTitle + " " + PrefFrame.getInstance().getSystem() +
                          " Client " + PrefFrame.getInstance().getClient());

      // Update system list
      String systemThemeNameList[] = new String[SigHueShiftUtil.getThemeNames().length +1];
      // Index 0 holds the default label and the theme names follow from index 1. For example, 3
      // theme names give an array of 4 entries.
      systemThemeNameList[0] = mDefaultConfiguration;
      System.arraycopy(SigHueShiftUtil.getThemeNames(), 0, systemThemeNameList, 1, SigHueShiftUtil.getThemeNames().length);
      mSystemColorList.setListData(systemThemeNameList);
      // setListData clears the selection, so getSelectedSystemThemeName() falls back to the stored
      // value for the current system, or to the default label when none is stored. This must stay
      // after setListData. Selecting here also fires valueChanged if the handler is installed.
      mSystemColorList.setSelectedValue(getSelectedSystemThemeName(), true);

      // Update client list
      String clientThemeNameList[] = new String[SigHueShiftUtil.getThemeNames().length +1];
      // Index 0 holds the system setting label, meaning the client inherits the system theme. The
      // theme names are shifted to start at index 1.
      clientThemeNameList[0] = mSystemSetting;
      System.arraycopy(SigHueShiftUtil.getThemeNames(), 0, clientThemeNameList, 1, SigHueShiftUtil.getThemeNames().length);
      mClientColorList.setListData(clientThemeNameList);
      // As with the system list, setListData must come first. That lets the stored client value,
      // or the system setting label, decide the selection.
      mClientColorList.setSelectedValue(getSelectedClientThemeName(), true);

      // Now update the pictures
      updatePreview(mSystemPreviewPic, getSystemPreviewThemeName());
      updatePreview(mClientPreviewPic, getSelectedClientThemeName());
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
    * after a reset by being implemented and invoked in subclasses.
    */
   protected void prepareViewDefaults() {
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

      // Save/remove system specific color setting
      if (!getSelectedSystemThemeName().equals(mDefaultConfiguration)) {
         GuiConfiguration.put(SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()),
            getSelectedSystemThemeName());
      } else {
         GuiConfiguration.removeValue(SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()));
      }

      // Save/remove client specified color setting
      if (getSelectedSystemThemeName().equals(getSelectedClientThemeName()) ||
          getSelectedClientThemeName().equals(mSystemSetting)) {
         GuiConfiguration.removeValue(SigHueShiftUtil.
               getClientColorKey(PrefFrame.getInstance().getSystem(),
                     PrefFrame.getInstance().getClient()));
      } else {
         GuiConfiguration.put(SigHueShiftUtil.
                  getClientColorKey(PrefFrame.getInstance().getSystem(),
                        PrefFrame.getInstance().getClient()),
                  getSelectedClientThemeName());
      }

      // The stored keys must be written before the system colour change is recomputed and the look
      // and feel listeners are notified.
      SigHueShiftUtil.updateSystemColorChange();

      // notify look and feel listeners
      GuiApplication.currentApplication().notifyLookAndFeelListeners(0);
   }

   /**
    * The picture panel used to preview the themes.
    * Picture will always be scaled to the size of the panel.
    */
   private class PicturePanel extends JPanel {
      // Image
      Image mPic = null;

      /**
       * Sets the image to display.
       * @param pic The picture to set.
       */
      public void setImage(Image pic) {
         // repaint() runs even when the same image is set again, so the panel redraws after every
         // update.
         if (pic != mPic) {
            mPic = pic;
         }
         repaint();
      }

      /**
       * @see java.awt.Component#paint(Graphics)
       */
      public void paint(Graphics g) {
         super.paint(g);
         if (mPic != null) {
            // The image is stretched to the panel's current size with no image observer. The
            // aspect ratio is not kept.
            g.drawImage(mPic, 0, 0, getWidth(), getHeight(), null);
         } else {
            System.err.println("ERROR: PicPanel.paint(): Image ist null!");
         }
      }

      /**
       * @see java.awt.Component#getPreferredSize()
       */
      public Dimension getPreferredSize() {
         // Preferred, minimum and maximum sizes are equal, so BoxLayout never resizes the preview
         // away from 208 x 143.
         return new Dimension(208, 143);
      }

      /**
       * @see java.awt.Component#getMinimumSize()
       */
      public Dimension getMinimumSize() {
         return new Dimension(208, 143);
      }

      /**
       * @see java.awt.Component#getMaximumSize()
       */
      public Dimension getMaximumSize() {
         return new Dimension(208, 143);
      }
   }

   /**
    * update the preview image
    * @param panel        Panel where the WYSIWIG image will be shown.
    * @param selectedValue Name of the selected value OR the system setting name for hue shifting
    */
   protected void updatePreview(PicturePanel panel, String selectedValue) {
      String previewValue = selectedValue;
      // The system setting label is not a theme name. It is replaced by whatever the system list
      // currently resolves to.
      if (mSystemSetting.equals(selectedValue)) {
         previewValue = getSystemPreviewThemeName();
      }
      panel.setImage(SigHueShiftUtil.calculateCurrentPreviewImage(this,
            SigHueShiftUtil.getThemeValue(previewValue)));
   }

   /**
    * Handle the property change events for client
    * @param evt property change event
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String propertyName = evt.getPropertyName();
      // Only the "doApply" property triggers saving. All other property names are ignored.
      if ("doApply".equals(propertyName)) {
         doApply();
      }
   }
   
   /**
    * Special method to get the system theme name to calculate the initial preview.
    * @return the internal system theme name to load the "initial" preview.
    */
   private String getSystemPreviewThemeName() {
      String selectedValue = getSelectedSystemThemeName();
      // The default label is shown to the user, but the preview needs the theme name that
      // UIManager holds under "SignatureDefault".
      if (mDefaultConfiguration.equals(selectedValue)) {
         return UIManager.getString("SignatureDefault");
      }
      return getSelectedSystemThemeName();
   }

   /**
    * Listener class providing all eventhandlers of this view's listener
    */
   //////////////////////////////////////////////////////////////////////////
   // Inner class ViewHandler
   //////////////////////////////////////////////////////////////////////////
   private class ViewHandler implements ListSelectionListener {
      /**
       * Handles items in the listbox.
       * @param e The event that have been occurred.
       */
      public void valueChanged(ListSelectionEvent e) {
         JList list = (JList) e.getSource();
         // Handle system colors
         if (list == mSystemColorList) {
            updatePreview(mSystemPreviewPic, getSystemPreviewThemeName());
            // A client that follows the system setting has to repaint its preview whenever the
            // system selection changes.
            if (mSystemSetting.equals(getSelectedClientThemeName())) {
               updatePreview(mClientPreviewPic, getSystemPreviewThemeName());
            }
         }
         // Handle client colors
         if (list == mClientColorList) {
            String selectedValue = getSelectedClientThemeName();
            if (mSystemSetting.equals(selectedValue)) {
               updatePreview(mClientPreviewPic, getSystemPreviewThemeName());
            } else {
               updatePreview(mClientPreviewPic, getSelectedClientThemeName());
            }
         }
         // Tells the frame that the user changed something. No event is sent when no view listener
         // is attached.
         PrefFrameHandler.ViewPropertyChangeListener viewListener = getViewListener();
         if (viewListener != null) {
            viewListener.propertyChange(new PropertyChangeEvent(
               this, "user_interaction", null, null));
        }
      }
   }
}
