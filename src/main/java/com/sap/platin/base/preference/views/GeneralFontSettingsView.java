package com.sap.platin.base.preference.views;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.awt.swing.BasicJTabbedPane;
import com.sap.platin.base.config.Defaults;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.preference.PrefButtonManager;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.preference.util.PrefInternalViewI;
import com.sap.platin.base.preference.util.PrefViewFactory;
import com.sap.platin.base.preference.views.basics.AbstractStatusComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.preference.views.basics.FontChooser;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Preference implementation of a dialog for font settings. This view is 
 * normaly included in the preference dialog.
 */
public class GeneralFontSettingsView extends AbstractViewComponent
    implements ActionListener {

  // String keys which are used as property key or string key in languagefile
  private static final String SMALL = "Small";
  private static final String MEDIUM = "Medium";
  private static final String LARGE = "Large";
  private static final String EXTRALARGE = "ExtraLarge";
  private static final String GEN_KEY = "genFont";
  public static final String SIZE_KEY = "Size";

  // text identifiers
  private static String mViewName = Language.getLanguageString(
      "pref_genFontSettingsTitle", "Fonts");
  /**
   * The description reuses the title text, so the view shows the same string in both places.
   */
  private static String mDescription = mViewName;
  private static String mRadioSmallName = Language.getLanguageString(
      "pref_genFontSettingsSmallFont", "Use Small Fonts");
  private static String mRadioMediumName = Language.getLanguageString(
      "pref_genFontSettingsMediumFont", "Use Medium Fonts");
  private static String mRadioLargeName = Language.getLanguageString(
      "pref_genFontSettingsLargeFont", "Use Large Fonts");
  private static String mRadioExtraLargeName = Language.getLanguageString(
      "pref_genFontSettingsExtraLarge", "Use Extra Large Fonts");
  private static String mRadioAdvancedName = Language.getLanguageString(
      "pref_genFontSettingsCustomFonts", "Use Expert Configuration");

  private BasicJRadioButton mSmallRadio;
  private BasicJRadioButton mMediumRadio;
  private BasicJRadioButton mLargeRadio;
  private BasicJRadioButton mExtraLargeRadio;
  private BasicJRadioButton mAdvancedRadio;

  private BaseGroupBox mFontSizeRadioBox;
  private BaseGroupBox mFontCustomizationBox;

  private TabFontPane mTabFontPane;

  public static ArrayList<String> getStrings() {
    ArrayList<String> list = new ArrayList<String>();
    // The first entry is also the view title, because the description and title share one string.
    list.add(mDescription);
    list.add(mRadioSmallName);
    list.add(mRadioMediumName);
    list.add(mRadioLargeName);
    list.add(mRadioExtraLargeName);
    list.add(mRadioAdvancedName);
    return list;
  }

  public static Category getCategory() {
    return Category.DESIGN;
  }

  public static String getViewName() {
    return mViewName;
  }

  public static int getViewRanking() {
    return 0;
  }

  /**
   * The only constructor of this class with empty arguments.
   */
  public GeneralFontSettingsView() {
    super(new DefaultDescriptionComponent(mDescription),
        new DefaultTitleComponent(mViewName, getCategory()));
  }

  /**
   * Getter for a view icon.
   * 
   * @return icon for this view.
   */
  public Icon getIcon() {
    return getIcon("edit_font_color");
  }

  /**
   * initializes GUI components
   */
  protected void initComponents() {
    initMembers();
    initLayout();
  }

  public void initMembers() {
    mSmallRadio = new BasicJRadioButton(mRadioSmallName);
    mMediumRadio = new BasicJRadioButton(mRadioMediumName);
    mLargeRadio = new BasicJRadioButton(mRadioLargeName);
    mExtraLargeRadio = new BasicJRadioButton(mRadioExtraLargeName);
    mAdvancedRadio = new BasicJRadioButton(mRadioAdvancedName);

    // The pane always gets the dialog font tab. It gets a second tab only when the factory returns
    // a view for the R3 class name, so it holds one or two tabs.
    mTabFontPane = new TabFontPane();
    mTabFontPane.initComponents();
  }

  /**
   * Initialize the layout of the compnants.
   * 
   */
  private void initLayout() {
    // Create a buttongroup and add all radiobuttons
    ButtonGroup radios = new ButtonGroup();
    radios.add(mSmallRadio);
    radios.add(mMediumRadio);
    radios.add(mLargeRadio);
    radios.add(mExtraLargeRadio);
    radios.add(mAdvancedRadio);

    // Grouping the radiobuttons with a group box
    mFontSizeRadioBox = LayoutUtilities.createBox(mViewName);

    mFontSizeRadioBox.add(mSmallRadio);
    mFontSizeRadioBox.add(mMediumRadio);
    mFontSizeRadioBox.add(mLargeRadio);
    mFontSizeRadioBox.add(mExtraLargeRadio);
    mFontSizeRadioBox.add(mAdvancedRadio);
    add(mFontSizeRadioBox, BorderLayout.NORTH);

    // Put the tabbedpane into a second groupbox
    mFontCustomizationBox = LayoutUtilities.createBox("");
    mFontCustomizationBox.add(mTabFontPane);

    add(mFontCustomizationBox, BorderLayout.CENTER);
  }

  /**
   * add all listener to the components to handle action and Swing events.
   * 
   */
  protected void initInternalListeners() {
    mSmallRadio.addActionListener(this);
    mMediumRadio.addActionListener(this);
    mLargeRadio.addActionListener(this);
    mExtraLargeRadio.addActionListener(this);
    mAdvancedRadio.addActionListener(this);

    // The look and feel is registered only when it implements PropertyChangeListener, so it
    // receives this view's property changes.
    if (UIManager.getLookAndFeel() instanceof PropertyChangeListener) {
      addPropertyChangeListener((PropertyChangeListener) UIManager
          .getLookAndFeel());
    }
  }

  /**
   * Sets the radio buttons to null and disposes and removes the tabs of the
   * font pane.
   */
  protected void removeComponents() {
    mAdvancedRadio = null;
    mExtraLargeRadio = null;
    mLargeRadio = null;
    mMediumRadio = null;
    mSmallRadio = null;
    if (mTabFontPane != null) {
      mTabFontPane.closeTabs();
      mTabFontPane.removeAll();
    }
    mTabFontPane = null;
  }

  protected void removeInternalListeners() {
    // This dereferences the radio fields, so it must run while they are still set. After
    // removeComponents they are null.
    mSmallRadio.removeActionListener(this);
    mMediumRadio.removeActionListener(this);
    mLargeRadio.removeActionListener(this);
    mExtraLargeRadio.removeActionListener(this);
    mAdvancedRadio.removeActionListener(this);

    if (UIManager.getLookAndFeel() instanceof PropertyChangeListener) {
      removePropertyChangeListener((PropertyChangeListener) UIManager
          .getLookAndFeel());
    }
  }

  /**
   * updates the components on this view.
   * 
   */
  protected void updateComponents() {
    // The presets are tested in order Small, Medium, Large, ExtraLarge and the first match is
    // selected. If no preset matches, or the fonts are not the defaults, Advanced is selected and
    // the tab pane is shown. The tabs are refreshed in every case.
    if (isRunningWithDefaultFonts()) {
      if (isSameSize(SMALL)) {
        mSmallRadio.setSelected(true);
        mTabFontPane.setVisible(false);
      } else if (isSameSize(MEDIUM)) {
        mMediumRadio.setSelected(true);
        mTabFontPane.setVisible(false);
      } else if (isSameSize(LARGE)) {
        mLargeRadio.setSelected(true);
        mTabFontPane.setVisible(false);
      } else if (isSameSize(EXTRALARGE)) {
        mExtraLargeRadio.setSelected(true);
        mTabFontPane.setVisible(false);
      } else {
        mAdvancedRadio.setSelected(true);
        mTabFontPane.setVisible(true);
      }
    } else { // must be advanced
      mAdvancedRadio.setSelected(true);
      mTabFontPane.setVisible(true);
    }

    mTabFontPane.updateTabs();
  }

  private boolean isRunningWithDefaultFonts() {
    boolean result = false;

    Defaults def = Defaults.getDefaults();
    if (GuiConfiguration.getStringValue(GEN_KEY) == def
        .getDefaultValue(GEN_KEY)
        && GuiConfiguration.getStringValue("labelFont") == def
            .getDefaultValue("labelFont")
        && GuiConfiguration.getStringValue("propFont") == def
            .getDefaultValue("propFont")
        && GuiConfiguration.getStringValue("fixedFont") == def
            .getDefaultValue("fixedFont"))
      result = true;

    return result;
  }

  private boolean isSameSize(String sizeName) {
    boolean result = false;

    // All four sizes must equal the preset for this size name, which is found by appending the
    // name to the key. For example, "Large" compares "genFontSize" with "genFontSizeLarge",
    // "labelFontSize" with "labelFontSizeLarge", and so on. A single differing size means no
    // match.
    if (GuiConfiguration.getIntValue("genFontSize") == GuiConfiguration.getIntValue("genFontSize"
        + sizeName)
        && GuiConfiguration.getIntValue("labelFontSize") == GuiConfiguration.getIntValue("labelFontSize"
            + sizeName)
        && GuiConfiguration.getIntValue("fixedFontSize") == GuiConfiguration.getIntValue("fixedFontSize"
            + sizeName)
        && GuiConfiguration.getIntValue("propFontSize") == GuiConfiguration.getIntValue("propFontSize"
            + sizeName))
      result = true;
    return result;
  }

  /**
   * Sets the fonts for business components.
   * 
   */
  public void updateFonts() {

    Font genFont = getGeneralFont();

    // Update my fonts
    mFontSizeRadioBox.setFont(genFont);
    mAdvancedRadio.setFont(genFont);

    mTabFontPane.setFont(genFont);

    // Set new Font to all components
    mExtraLargeRadio.setFont(genFont);
    mLargeRadio.setFont(genFont);
    mMediumRadio.setFont(genFont);
    mSmallRadio.setFont(genFont);

    mTabFontPane.updateTabFonts();
  }

  /**
   * Defaults are delegated to the active tab alone. The radio presets have no defaults of their
   * own, as isProvidingDefaults shows.
   */
  protected void prepareViewDefaults() {
    mTabFontPane.loadDefaultsForActiveTab();
  }

  /**
   * @return false
   */
  public boolean isProvidingDefaults() {
    return false;
  }

  /**
   * Action Listener method for Swing buttons.
   * 
   * @param e
   *          Event
   */
  public void actionPerformed(ActionEvent e) {
    // Enable mTabFontPane only if Advanced-Radio is pressed
    Object source = e.getSource();
    // Preset radios hide the expert tabs and Advanced shows them. Every radio click reports a user
    // interaction, whichever radio it is.
    if ((source == mSmallRadio) || (source == mMediumRadio)
        || (source == mLargeRadio) || (source == mExtraLargeRadio))
      mTabFontPane.setVisible(false);
    else if (source == mAdvancedRadio)
      mTabFontPane.setVisible(true);

    // Notify the view listener of the user interaction
    getViewListener().propertyChange(
        new PropertyChangeEvent(this, "user_interaction", null, null));
  }

  /**
   * Applies the font settings chosen by the user in this view.
   */
  protected void doApply()
  {
    String size = null;

    if (mAdvancedRadio.isSelected())
    {
      // The tabs apply their own settings first, so their status entries exist before they are
      // collected here.
      mTabFontPane.applyTabs();

      Iterator<AbstractStatusComponent> statusIter = mTabFontPane
          .getStatusTabs().iterator();

      while (statusIter.hasNext())
        addStatus(statusIter.next());

      size = "Advanced";
      // notify property registrar....
      firePropertyChange("genFonts", null, UIManager.getFont(GEN_KEY));
    } else {
      // Each preset writes the configuration and UIManager fonts before the metric is
      // reinitialised and the fonts are fired below. Those later steps read the new UIManager
      // values. If no radio is selected, size stays null and nothing is reset.
      if (mSmallRadio.isSelected()) {
        size = SMALL;
        resetSizeFonts(size);
      } else if (mMediumRadio.isSelected()) {
        size = MEDIUM;
        resetSizeFonts(size);
      } else if (mLargeRadio.isSelected()) {
        size = LARGE;
        resetSizeFonts(size);
      } else if (mExtraLargeRadio.isSelected()) {
        size = EXTRALARGE;
        resetSizeFonts(size);
      }
      // Reinitiate the global metric for the new font sizes
      GuiMetric.getGlobalMetric().initializeMetric();
      // Notify control propertyregistrar
      firePropertyChange("r3Fonts", null, getChangeFonts());
      firePropertyChange("genFonts", null, UIManager.getFont(GEN_KEY));
    }

    // Notify all LookAndFeel-listeners of the font change
    GuiApplication.currentApplication().notifyLookAndFeelListeners(2);

    // Notify all font registered instances via the Ambi mechanism.
    GuiApplication.getGuiAmbiPropsRelay().fontChanged();

    // The chosen size name fills {0}, so the message reads for example "Font Sizes set to
    // 'Large'", or "'Advanced'" for the expert path.
    addStatus(new DefaultStatusComponent(Language.getLanguageString(
        "pref_fontChangedStatus", "Font Sizes set to '{0}'",
        size), "Ok"));

    /* 
     * notify the view listener of the font change and update
     * all componets in this view
     */
    getViewListener().propertyChange(
        new PropertyChangeEvent(this,
            "property_font_changed", null, null));
    updateFonts();
  }

  /**
   * Sets the font which depends on the font size
   * 
   * @param sizeName
   *          name of the font size
   */
  private void resetSizeFonts(String sizeName) {
    // For each font kind the stored face name is removed and the preset size is copied into the
    // active size key. For example, "Small" writes the value of "labelFontSizeSmall" to
    // "labelFontSize". The face names are cleared so that only the size preset shapes the result.
    GuiConfiguration.removeValue("labelFont");
    GuiConfiguration.put("labelFontSize", GuiConfiguration.getIntValue("labelFontSize"
        + sizeName));
    GuiConfiguration.removeValue("fixedFont");
    GuiConfiguration.put("fixedFontSize", GuiConfiguration.getIntValue("fixedFontSize"
        + sizeName));
    GuiConfiguration.removeValue("propFont");
    GuiConfiguration.put("propFontSize", GuiConfiguration.getIntValue("propFontSize"
        + sizeName));
    GuiConfiguration.removeValue(GEN_KEY);
    GuiConfiguration.put("genFontSize", GuiConfiguration.getIntValue("genFontSize"
        + sizeName));

    // This must run after every configuration write above, because it reads those keys back to
    // build the UIManager fonts.
    putUIManagerFonts();
  }

  private void putUIManagerFonts() {
    // Each font is rebuilt as PLAIN from the configured name and size, so any style from an
    // earlier choice is not kept.
    Font fonti = FontInfo.getFont(GuiConfiguration.getStringValue(GEN_KEY),
        Font.PLAIN, GuiConfiguration.getIntValue("genFontSize"));
    UIManager.put(GEN_KEY, fonti);
    fonti = FontInfo.getFont(GuiConfiguration.getStringValue("labelFont"),
        Font.PLAIN, GuiConfiguration.getIntValue("labelFontSize"));
    UIManager.put("labelFont", fonti);
    fonti = FontInfo.getFont(GuiConfiguration.getStringValue("fixedFont"),
        Font.PLAIN, GuiConfiguration.getIntValue("fixedFontSize"));
    UIManager.put("fixedFont", fonti);
    fonti = FontInfo.getFont(GuiConfiguration.getStringValue("propFont"),
        Font.PLAIN, GuiConfiguration.getIntValue("propFontSize"));
    UIManager.put("propFont", fonti);
  }

  /**
   * Gets the font list
   * 
   * @return font list
   */
  private Font[] getChangeFonts() {
    // The order is fixed as label, fixed, then prop, because receivers of "r3Fonts" get a plain
    // array and can only tell the fonts apart by position.
    Font[] fonts = new Font[3];
    fonts[0] = UIManager.getFont("labelFont");
    fonts[1] = UIManager.getFont("fixedFont");
    fonts[2] = UIManager.getFont("propFont");
    return fonts;
  }

  /**
   * Sets the view listener for this view and all its tabs.
   */
  public void setViewListener(PrefFrameHandler.ViewPropertyChangeListener listener) {
    // The tab pane must already exist, so this works only after initMembers and before
    // removeComponents.
    super.setViewListener(listener);
    mTabFontPane.setViewListenerForTabs(listener);
  }

  private class TabFontPane extends BasicJTabbedPane {

    private GeneralFontInternalView mGenView = null;
    private AbstractViewComponent mR3View = null;

    public void initComponents() {

      PrefViewFactory factory = PrefViewFactory.getInstance();

      mGenView = new GeneralFontInternalView();
      mGenView.initView();
      addTab(GeneralFontInternalView.getViewName(), mGenView);

      mR3View = factory
          .getItemInstance("com.sap.platin.r3.preference.views.R3FontSettingsView");

      if (mR3View != null) {
        addTab(mR3View.getTitleComponent().getTitle(), mR3View);
      }

    }

    public void updateTabs() {
      mGenView.updateView();
      if (mR3View != null) {
        mR3View.updateView();
      }

      // Make sure that an component is selected!!!
      int selected = ((getSelectedIndex() > 0) ? getSelectedIndex() : 0);
      setSelectedIndex(selected);
    }

    public void updateTabFonts() {
      // Change the font for the tab!
      setFont(UIManager.getFont("TabbedPane.font"));

      // Change the font in the components located on a tab
      mGenView.updateFonts();
      // updateFonts of another view is not reachable from here; updateView also sets its fonts
      if (mR3View != null) {
        mR3View.updateView();
      }

    }

    /**
     * Only tabs that are view components are applied. Other tab content is skipped.
     */
    public void applyTabs() {
      for (int i = 0; i < getTabCount(); i++)
        if (getComponentAt(i) instanceof AbstractViewComponent)
          ((AbstractViewComponent) getComponentAt(i)).performApply();
    }

    /**
     * Disposes the views on all tabs.
     */
    public void closeTabs() {
      // Views are disposed here while they are still reachable by index. The caller removes the
      // tabs only afterwards.
      for (int i = 0; i < getTabCount(); i++) {
        if (getComponentAt(i) instanceof AbstractViewComponent) {
          ((AbstractViewComponent) getComponentAt(i)).shutdownView();
        }
      }

    }
    
  /**
     * Load the defaults for the tab which is currently active
     */
    public void loadDefaultsForActiveTab() {
      // Only the selected tab loads defaults. With no selection nothing happens.
      Component selComp = getSelectedComponent();
      if ((selComp != null) && (selComp instanceof AbstractViewComponent))
        ((AbstractViewComponent) selComp).loadViewDefaults();
    }

    /**
     * Sets the view listener for all the tabs.
     * 
     * @param listener
     *          the view listener, which should get property changes
     */
    public void setViewListenerForTabs(PrefFrameHandler.ViewPropertyChangeListener listener) {
      for (int i = 0; i < getTabCount(); i++)
        if (getComponentAt(i) instanceof AbstractViewComponent)
          ((AbstractViewComponent) getComponentAt(i)).setViewListener(listener);
    }

    /**
     * @return a list of the status of the tabs.
     */
    public ArrayList<AbstractStatusComponent> getStatusTabs() {
      ArrayList<AbstractStatusComponent> list = new ArrayList<AbstractStatusComponent>();

      for (int i = 0; i < getTabCount(); i++) {
        // Fetch the status from the tab
        Iterator<AbstractStatusComponent> iter = ((AbstractViewComponent) getComponentAt(i))
            .getStatus().iterator();

        // Copy status to the new list
        while (iter.hasNext())
          list.add(iter.next());
      }

      return list;
    }

  }

  /**
   * This class is a simplified view just displaying a label with the
   * preview of the chosen font and a button with which a other font can be
   * chosen (Done via the FontChooser-Class).
   */

  public static class GeneralFontInternalView extends AbstractViewComponent
      implements ActionListener, PrefInternalViewI {
    private static final String mViewName = Language.getLanguageString(
        "pref_genDialogFont", "Dialog Font");

    private BasicJLabel mPreviewLabel;
    private BasicJButton mChangeFontButton;
    private BasicJButton mSetDefaultsButton;

    /**
     * @return the name of the view.
     */
    public static String getViewName() {
      return mViewName;
    }

    /**
     * Constructor uses the view name as description and title.
     */
    public GeneralFontInternalView() {
      super(new DefaultDescriptionComponent(mViewName),
          new DefaultTitleComponent(mViewName, getCategory()));
    }

    /**
     * Method creates and initilizes the preview label, the ChangeFont-Button
     * and the defaults button.
     */
    protected void initComponents() {

      mChangeFontButton = new BasicJButton(Language.getLanguageString(
          "vsp_FontChoose", "Choose..."));

      mPreviewLabel = new BasicJLabel();

      mSetDefaultsButton = new BasicJButton(PrefButtonManager.DEFAULT);

      final JPanel mainPanel = new JPanel(new LabelLayout());
      LayoutUtilities.addField(mainPanel, mPreviewLabel, mChangeFontButton,
          null);

      final JPanel defaultsPanel = new JPanel(new LabelLayout());
      LayoutUtilities.addField(defaultsPanel, null, mSetDefaultsButton, null);

      this.add(mainPanel, BorderLayout.CENTER);
      this.add(defaultsPanel, BorderLayout.SOUTH);
    }

    protected void initInternalListeners() {
      mChangeFontButton.addActionListener(this);
      mSetDefaultsButton.addActionListener(this);
    }

    protected void removeComponents() {
      mPreviewLabel = null;
      mChangeFontButton = null;
      mSetDefaultsButton = null;
    }

    protected void removeInternalListeners() {
      mChangeFontButton.removeActionListener(this);
      mSetDefaultsButton.removeActionListener(this);
    }

    /**
     * Shows the general font in the preview.
     */
    protected void updateComponents() {
      setPreviewFont(getGeneralFont());
    }

    /**
     * Updates the fonts on this pane
     */
    public void updateFonts() {
      mChangeFontButton.setFont(getGeneralFont());
      mPreviewLabel.setFont(getGeneralFont());
      mSetDefaultsButton.setFont(getGeneralFont());
    }

    /**
     * Sets the font for the preview-field.
     * 
     * @param newFont -
     *          Font to be shown in the preview field
     */
    protected void setPreviewFont(Font newFont) {
      String str = Language.getLanguageString("pref_genFontPreview",
          "General Font Preview");

      // The text joins the localized prefix, the face name and the point size, for example
      // "General Font Preview: Dialog, 12 pt".
      mPreviewLabel.setText(str + ": " + newFont.getName() + ", "
          + newFont.getSize() + " pt");
      // The label's font is the pending choice. doApply reads it back, so the preview and the
      // applied font are always the same object.
      mPreviewLabel.setFont(newFont);
    }

    /**
     * Initializes the preview font with the defaults
     * 
     */
    public void prepareViewDefaults() {
      // The default is the configured default face at the Medium preset size, not at the size
      // currently in use.
      Font defGenFont = FontInfo.getFont((String) Defaults.getDefaults()
          .getDefaultValue(GEN_KEY), Font.PLAIN,
          GuiConfiguration.getIntValue("genFontSizeMedium"));
      if (defGenFont != mPreviewLabel.getFont()) {
        setPreviewFont(defGenFont);
      }
    }

    /**
     * @return true
     */
    public boolean isProvidingDefaults() {
      return true;
    }

    /**
     * Method updates the font of the preview label.
     * 
     * @param e
     *          ActionEvent which holds the information if the change font
     *          button or the defaults button was clicked
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
      // check the source of the event, which button was clicked.

      // The defaults button was clicked.
      if (e.getSource() == mSetDefaultsButton) {
        prepareViewDefaults();

        getViewListener().propertyChange(
            new PropertyChangeEvent(this,
                "user_interaction", null, null));
      } else { // The other button was clicked
        Font theResFont = FontChooser.getFont(mPreviewLabel, mPreviewLabel
            .getFont(), FontChooser.FontFilterFactory
            .getFilter(0));

        // If the choose operation was canceled or failed (No available fonts)
        // the preview will not be changed and no user_interaction
        // will be fired to the prefernece frame
        if (theResFont != null) {
          // set a new font to the preview
          setPreviewFont(theResFont);
          getViewListener().propertyChange(
              new PropertyChangeEvent(this,
                  "user_interaction", null, null));
        }
      }
    }

    /**
     * Stores the previewed font as general font and notifies the view listener.
     */
    protected void doApply() {
      // Only the name and size are persisted. UIManager, however, receives the font object as it
      // is.
      Font changedFont = mPreviewLabel.getFont();

      GuiConfiguration.put("genFontSize", changedFont.getSize());
      GuiConfiguration.put(GEN_KEY, changedFont.getName());
      // This updates UIManager directly so that getGeneralFont and other readers see the new font
      // before any rebuild.
      UIManager.put(GEN_KEY, changedFont);
      mChangeFontButton.setFont(changedFont);
      mSetDefaultsButton.setFont(changedFont);

      // notify the view listener of the font change
      getViewListener().propertyChange(
          new PropertyChangeEvent(this,
              "property_font_changed", null, null));
    }

  }

  /**
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#getHelpURL()
   */
  public SapguiHelpLocator getHelpURL() {
    return SapguiHelpLocator.DesignFonts;
  }
}
