/*
 * Lets the user pick a color theme for the current system and, separately, for the current client
 * of that system, each with a scaled preview image. initComponents builds two group boxes, each
 * holding a theme list and a preview panel, and updateComponents refills both lists from
 * SigHueShiftUtil's theme names with a leading default entry, restores the selection from the
 * saved configuration and refreshes both previews. ViewHandler repaints the previews on selection
 * changes and reports user interaction to the view listener. doApply, also triggered by a
 * "doApply" property change, writes or removes the system and client keys in GuiConfiguration,
 * then notifies look-and-feel listeners and reloads the page.
 */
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
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Preference page for selecting the SystemColors
 * 
 */
public class SignatureSystemColorView extends AbstractViewComponent implements PropertyChangeListener {
   /**
    * Used as the caption prefix of both group boxes in updateComponents, and is the only string
    * getStrings returns.
    */
   private static String mGroupTitle = Language.getLanguageString("pref_SystemColor", "Color Setting for SAP system");
   private static String mViewName = Language.getLanguageString("pref_SystemViewName", "Colors in System");
   private static String mDescription = Language.getLanguageString("pref_SystemColorDescr",
         "Choose your color setting for the SAP System");
   /**
    * First entry of the system list; when it is selected, doApply removes the system color key
    * instead of storing this text.
    */
   private static String mDefaultConfiguration = Language.getLanguageString("pref_DefaultConfiguraion",
         "Default Configuration");
   /**
    * First entry of the client list; selecting it means the client preview follows the system
    * preview and doApply removes the client key.
    */
   private static String mSystemSetting = Language.getLanguageString("pref_SystemSetting", "System setting");
   private BaseGroupBox mUpperPanel;
   private BaseGroupBox mLowerPanel;
   private JScrollPane mSystemColorScrollPane;
   private JScrollPane mClientColorScrollPane;
   private JList mSystemColorList;
   private JList mClientColorList;
   private ViewHandler mViewHandler;
   protected SigHueShiftTheme mSelectedSystemTheme;
   protected SigHueShiftTheme mSelectedClientTheme;
   /**
    * Both previews are fixed-size panels placed beside their lists; each shows an image computed
    * for a theme name by updatePreview.
    */
   private PicturePanel mSystemPreviewPic;
   private PicturePanel mClientPreviewPic;

   /**
    * Constructor
    */
   public SignatureSystemColorView(AbstractDescriptionComponent descr, AbstractTitleComponent title) {
      super(descr, title);
   }

   /*
    * Constructor
    */
   public SignatureSystemColorView() {
      super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
   }

   /**
    * Returns the strings which are translated for this view.
    * 
    * @return String list.
    */
   public static ArrayList<String> getStrings() {
      ArrayList<String> list = new ArrayList<String>();
      list.add(mGroupTitle);
      return list;
   }

   /**
    * Returns the category of this view
    */
   public static Category getCategory() {
      return Category.DESIGN;
   }

   /**
    * Returns string which is used for the list entry and for builing
    * perspectives
    */
   public static String getViewName() {
      return mViewName;
   }

   /**
    * getViewRanking
    */
   public static int getViewRanking() {
      return 1;
   }

   /**
    * @see ViewComponent
    */
   protected void initComponents() {
      // make members and initialize them
      initMembers();
      // lay out components
      initLayout();
   }

   /**
    * Resolves the system theme in three steps: the list selection, then the value saved under the
    * system color key, then mDefaultConfiguration; with nothing selected and nothing saved, it
    * returns the "Default Configuration" entry.
    */
   private String getSelectedSystemThemeName() {
      String retVal = (String) mSystemColorList.getSelectedValue();
      if (retVal == null) {
         // selection in list is null, so try to get saved setting
         retVal = GuiConfiguration.getStringValue(SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()));
         if (retVal == null) {
            // no saved setting: default configuration is selected
            retVal = mDefaultConfiguration;
         }
      }
      return retVal;
   }

   /**
    * Same fallback chain as the system lookup, but reads the key built from system and client and
    * falls back to mSystemSetting.
    */
   private String getSelectedClientThemeName() {
      String retVal = (String) mClientColorList.getSelectedValue();
      if (retVal == null) {
         String clientThemeName = GuiConfiguration.getStringValue(SigHueShiftUtil.getClientColorKey(PrefFrame
               .getInstance().getSystem(), PrefFrame.getInstance().getClient()));
         if (clientThemeName != null) {
            retVal = clientThemeName;
         } else {
            retVal = mSystemSetting;
         }

      }
      return retVal;
   }

   /**
    * Creates the ui members.
    */
   private void initMembers() {
      

      // Upper group panel (system specific part)   
      
      mSystemColorList = new JList();
      mSystemColorScrollPane = new JScrollPane(mSystemColorList);
      
      mSystemPreviewPic = new PicturePanel();
      
      // Matches the fixed 208x143 size of PicturePanel; the maximum size keeps BoxLayout from
      // stretching the list wider than its preview.
      mSystemColorScrollPane.setPreferredSize(new Dimension(208, 143));
      mSystemColorScrollPane.setMaximumSize(new Dimension(208, 143));

      mUpperPanel = new BaseGroupBox(mGroupTitle);
      
      mUpperPanel.setAlignmentX(LEFT_ALIGNMENT);
      mUpperPanel.setAlignmentY(TOP_ALIGNMENT);
      
      
      // Lower group panel (client specific part)
      
      mLowerPanel = new BaseGroupBox(mGroupTitle);
      
      mLowerPanel.setAlignmentX(LEFT_ALIGNMENT);
      
      
      // These initial names are replaced in updateComponents, where the mSystemSetting entry is
      // put in front.
      mClientColorList = new JList(SigHueShiftUtil.getThemeNames());
      mClientColorScrollPane = new JScrollPane(mClientColorList);
      
      mSystemPreviewPic = new PicturePanel();
      
      // set target for preview picture panel
      mClientPreviewPic = new PicturePanel();
      
      mClientColorScrollPane.setPreferredSize(new Dimension(208, 143));
      mClientColorScrollPane.setMaximumSize(new Dimension(208, 143));

   }

   /**
    * Stacks the upper group box, a separator and the lower group box vertically; each box holds
    * one horizontal row of list, an 8-pixel gap and the preview.
    */
   private void initLayout() {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      
      // Upper panel
      mUpperPanel.setLayout(new BoxLayout(mUpperPanel, BoxLayout.Y_AXIS));
      
      JPanel mUpperPanelChild = new JPanel();
      mUpperPanelChild.setAlignmentX(LEFT_ALIGNMENT);
      mUpperPanelChild.setLayout(new BoxLayout(mUpperPanelChild, BoxLayout.X_AXIS));
      mUpperPanelChild.add(mSystemColorScrollPane);
      mUpperPanelChild.add(Box.createRigidArea(new Dimension(8,0)));
      mUpperPanelChild.add(mSystemPreviewPic);
       
      mUpperPanel.add(mUpperPanelChild);
      
      add(mUpperPanel);
      
      add(new BaseSeparator());
      
      // Lower panel
      mLowerPanel.setLayout(new BoxLayout(mLowerPanel, BoxLayout.Y_AXIS));

      JPanel mLowerPanelChild = new JPanel();
      mLowerPanelChild.setAlignmentX(LEFT_ALIGNMENT);
      mLowerPanelChild.setLayout(new BoxLayout(mLowerPanelChild, BoxLayout.X_AXIS));
      mLowerPanelChild.add(mClientColorScrollPane);
      mLowerPanelChild.add(Box.createRigidArea(new Dimension(8,0)));
      mLowerPanelChild.add(mClientPreviewPic);
       
      mLowerPanel.add(mLowerPanelChild);

      add(mLowerPanel);
   }

   /**
    * @see ViewComponent
    */
   protected void initInternalListeners() {
      // One handler serves both lists and tells them apart by event source;
      // removeInternalListeners detaches this same instance.
      mViewHandler = new ViewHandler();

      mSystemColorList.addListSelectionListener(mViewHandler);
      mClientColorList.addListSelectionListener(mViewHandler);
   }

   /**
    * @see ViewComponent
    */
   protected void removeComponents() {
   }

   /**
    * @see ViewComponent
    */
   protected void removeInternalListeners() {
      mSystemColorList.removeListSelectionListener(mViewHandler);
      mClientColorList.removeListSelectionListener(mViewHandler);
   }

   /**
    * @see ViewComponent
    */
   protected void updateComponents() {
      // Captions are rebuilt on every update because the system and client come from the PrefFrame
      // singleton and can differ between calls.
      mUpperPanel.setText(mGroupTitle + " " + PrefFrame.getInstance().getSystem());
      mLowerPanel.setText(mGroupTitle + " " + PrefFrame.getInstance().getSystem() + " Client " 
            + PrefFrame.getInstance().getClient());
      // The array has one slot more than there are themes: slot 0 holds the default entry and the
      // theme names fill slots 1..n, so 3 themes give 4 entries.
      String[] systemThemeNameList = new String[SigHueShiftUtil.getThemeNames().length + 1];
      systemThemeNameList[0] = mDefaultConfiguration;
      System.arraycopy(SigHueShiftUtil.getThemeNames(), 0, systemThemeNameList, 1, SigHueShiftUtil
            .getThemeNames().length);
      // With the selection cleared, getSelectedSystemThemeName on the next lines finds no list
      // selection and reads the saved configuration, so the list shows what is stored, not a prior
      // unsaved pick.
      mSystemColorList.setSelectedIndex(-1);
      mSystemColorList.setListData(systemThemeNameList);
      mSystemColorList.setSelectedValue(getSelectedSystemThemeName(), true);

      String[] clientThemeNameList = new String[SigHueShiftUtil.getThemeNames().length + 1];
      clientThemeNameList[0] = mSystemSetting;
      System.arraycopy(SigHueShiftUtil.getThemeNames(), 0, clientThemeNameList, 1, SigHueShiftUtil
            .getThemeNames().length);
      mClientColorList.setSelectedIndex(-1);
      mClientColorList.setListData(clientThemeNameList);
      mClientColorList.setSelectedValue(getSelectedClientThemeName(), true);

      // update system theme preview
      updatePreview(mSystemPreviewPic, getSystemPreviewThemeName());
      
      // decide whether or not to use the client theme for preview
      if (mSystemSetting.equals(mClientColorList.getSelectedValue())) {
         updatePreview(mClientPreviewPic, getSystemPreviewThemeName());
      } else {
         updatePreview(mClientPreviewPic, getSelectedClientThemeName());
      }
   }

   /**
    * @see ViewComponent
    */
   protected void updateFonts() {

   }

   /**
    * @see ViewComponent
    */
   protected void prepareViewDefaults() {
   }

   /**
    * @see ViewComponent
    */
   public boolean isProvidingDefaults() {
      // This page has no defaults to restore, so prepareViewDefaults is empty.
      return false;
   }

   /**
    * @see ViewComponent
    */
   protected void doApply() {

      // System/user setting
      if (!getSelectedSystemThemeName().equals(mDefaultConfiguration)) {
         GuiConfiguration.put(
               SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()), 
               getSelectedSystemThemeName());
      } else {
         GuiConfiguration.removeValue(SigHueShiftUtil.getSystemColorKey(PrefFrame.getInstance().getSystem()));
      }
      
      // Client specific setting
      if (!getSelectedSystemThemeName().equals(getSelectedClientThemeName())
            && !getSelectedClientThemeName().equals(mSystemSetting)) {
         GuiConfiguration.put(
               SigHueShiftUtil.getClientColorKey(PrefFrame.getInstance().getSystem(), PrefFrame.getInstance().getClient()), 
               getSelectedClientThemeName());
      } else {
         GuiConfiguration.removeValue(SigHueShiftUtil.getClientColorKey(PrefFrame.getInstance().getSystem(), 
               PrefFrame.getInstance().getClient()));
      }

      // Runs only after both keys are written so the recomputed colors see the new values;
      // updateComponents then rebuilds the lists and previews from the stored state.
      SigHueShiftUtil.updateSystemColorChange();

      GuiApplication.currentApplication().notifyLookAndFeelListeners(0);
      GuiApplication.getGuiAmbiPropsRelay().colorChanged();
      updateComponents();
   }

   /**
    * Panel showing a preview image scaled to its size.
    */
   private class PicturePanel extends JPanel {
      /**
       * Stays null until setImage is called.
       */
      Image mPic;

      PicturePanel() {
         mPic = null;
      }

      /**
       * Repaints even when the same image is passed again.
       */
      public void setImage(Image pic) {
         if (pic != this.mPic) {
            mPic = pic;
         }
         this.repaint();
      }

      /**
       * The image is stretched to the panel's current width and height; with no image an error
       * line goes to stderr and only the superclass painting remains.
       */
      public void paint(Graphics g) {
         super.paint(g);
         if (mPic != null) {
            g.drawImage(mPic, 0, 0, this.getWidth(), this.getHeight(), null);
         } else {
            System.err.println("ERROR: PicPanel.paint(): Image ist null!");
         }
      }
      
      /**
       * Preferred, minimum and maximum sizes are all 208x143, so BoxLayout keeps the preview the
       * same size as the list's scroll pane.
       */
      public Dimension getPreferredSize() {
         return new Dimension(208, 143);
      }

      public Dimension getMinimumSize() {
         return new Dimension(208, 143);
      }
      
      public Dimension getMaximumSize() {
         return new Dimension(208, 143);
      }


   }

   /**
    * Updates the PicturePanel to show the preview of the given theme
    * 
    * @param panel
    *           target PicturePanel
    * @param selectedValue
    *           theme name
    */
   protected void updatePreview(PicturePanel panel, String selectedValue) {
      // The theme name is mapped to a theme value, and the preview image is computed for that
      // value with this view as the component argument.
      panel.setImage(SigHueShiftUtil.calculateCurrentPreviewImage(this, SigHueShiftUtil
            .getThemeValue(selectedValue)));
   }

   /**
    * Catches the doApply property change and applies the settings.
    * 
    * @param evt
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String propertyName = evt.getPropertyName();

      // Every other property name is ignored.
      if (("doApply".equals(propertyName))) {
         doApply();
      }

   }

   /**
    * Returns the name of the theme used for the system preview.
    */
   private String getSystemPreviewThemeName() {
      // For the default entry, the system theme name from PrefFrame is used when the
      // "acceptSystemColor" setting is true and that name is not empty; otherwise the UIManager
      // "SignatureDefault" string is used. Any other entry is returned as the theme name.
      String selectedValue = getSelectedSystemThemeName();
      
      if (mDefaultConfiguration.equals(selectedValue)) {
         if(GuiConfiguration.getBooleanValue("acceptSystemColor") && !"".equals(PrefFrame.getInstance().getSystemThemeName())) {
            return PrefFrame.getInstance().getSystemThemeName();
         } else {
            return UIManager.getString("SignatureDefault");
         }
         
      } else {
         return getSelectedSystemThemeName();
      }
   }

   /**
    * Keeps the previews in step with both lists and reports each change to the frame.
    */
   private class ViewHandler implements ListSelectionListener {
      /**
       * valueChanged
       */
      public void valueChanged(javax.swing.event.ListSelectionEvent e) {
         JList list = (JList) e.getSource();
         // A system change also refreshes the client preview when the client follows the system
         // setting, since both then show the same theme.
         if (list == mSystemColorList) {
            updatePreview(mSystemPreviewPic, getSystemPreviewThemeName());
            if (mSystemSetting.equals(getSelectedClientThemeName())) {
               updatePreview(mClientPreviewPic, getSystemPreviewThemeName());
            }
         }
         if (list == mClientColorList) {
            String selectedValue = getSelectedClientThemeName();
            if (mSystemSetting.equals(selectedValue)) {
               updatePreview(mClientPreviewPic, getSystemPreviewThemeName());
            } else {
               updatePreview(mClientPreviewPic, getSelectedClientThemeName());
            }
         }
         // After the previews are updated, the frame is sent a "user_interaction" event with null
         // old and new values; the check skips this when no view listener is set.
         PrefFrameHandler.ViewPropertyChangeListener viewListener = getViewListener();
         if (viewListener != null)
            viewListener.propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
      }
   }
}
