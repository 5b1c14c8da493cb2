package com.sap.platin.r3.preference.views;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefInternalViewI;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.preference.views.basics.FontChooser;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The tab of the fonts view (GeneralFontSettingsView, expert configuration) for the fonts of the
 * session screens: labels, fixed and proportional entry fields. Each font is kept in the settings
 * by its name and size ("labelFont", "labelFontSize", ...) and in the UIManager under its key.
 */
public class R3FontSettingsView extends AbstractViewComponent implements PrefInternalViewI, ActionListener {

  private static String mViewName = Language.getLanguageString("pref_r3FontSettingsTitle", "Screen Fonts");

  /** the settings keys of the fonts, and the FontInfo kind of each (also the filter of its FontChooser) */
  private static final String[] kKeys = { "labelFont", "fixedFont", "propFont" };
  private static final int[] kKinds = { FontInfo.LABEL, FontInfo.EDITFIXED, FontInfo.EDITPROP };
  private static final String[] kNames = { Language.getLanguageString("vsp_mLabels", "Labels Font"),
      Language.getLanguageString("vsp_mLabelEntryfieldFixed", "Entryfield Fixed Font"),
      Language.getLanguageString("vsp_mLabelEntryfieldProp", "Entryfield Proportional Font") };

  private BasicJLabel[] mNameLabels;
  private BasicJLabel[] mPreviews;
  private BasicJButton[] mChooseButtons;

  public static Category getCategory() {
    return Category.DESIGN;
  }

  public static String getViewName() {
    return mViewName;
  }

  public R3FontSettingsView() {
    super(new DefaultDescriptionComponent(mViewName), new DefaultTitleComponent(mViewName, getCategory()));
  }

  protected void initComponents() {
    mNameLabels = new BasicJLabel[kKeys.length];
    mPreviews = new BasicJLabel[kKeys.length];
    mChooseButtons = new BasicJButton[kKeys.length];
    JPanel mainPanel = new JPanel(new LabelLayout());
    for (int i = 0; i < kKeys.length; i++) {
      mNameLabels[i] = new BasicJLabel(kNames[i]);
      mPreviews[i] = new BasicJLabel();
      mChooseButtons[i] = new BasicJButton(Language.getLanguageString("vsp_FontChoose", "Choose..."));
      LayoutUtilities.addField(mainPanel, mNameLabels[i], mPreviews[i], mChooseButtons[i]);
    }
    add(mainPanel, BorderLayout.CENTER);
  }

  protected void initInternalListeners() {
    for (BasicJButton button : mChooseButtons) {
      button.addActionListener(this);
    }
  }

  protected void removeComponents() {
    mNameLabels = null;
    mPreviews = null;
    mChooseButtons = null;
  }

  protected void removeInternalListeners() {
    for (BasicJButton button : mChooseButtons) {
      button.removeActionListener(this);
    }
  }

  /** Shows the fonts in use. */
  protected void updateComponents() {
    for (int i = 0; i < kKeys.length; i++) {
      setPreviewFont(i, UIManager.getFont(kKeys[i]));
    }
  }

  protected void updateFonts() {
    for (int i = 0; i < kKeys.length; i++) {
      mNameLabels[i].setFont(getGeneralFont());
      mChooseButtons[i].setFont(getGeneralFont());
    }
  }

  /** Shows the default fonts of the system; they are saved with the next apply. */
  protected void prepareViewDefaults() {
    for (int i = 0; i < kKeys.length; i++) {
      setPreviewFont(i, FontInfo.getDefaultFont(kKinds[i]));
    }
  }

  public boolean isProvidingDefaults() {
    return true;
  }

  /** Stores the previewed fonts in the settings and the UIManager; the cells of the screens follow them. */
  protected void doApply() {
    for (int i = 0; i < kKeys.length; i++) {
      Font font = mPreviews[i].getFont();
      GuiConfiguration.put(kKeys[i], font.getName());
      GuiConfiguration.put(kKeys[i] + "Size", font.getSize());
      UIManager.put(kKeys[i], font);
    }
    GuiMetric.initializeMetric();
    addStatus(DefaultStatusComponent.APPLY_STATUS);
  }

  /** A choose button was clicked: the font chosen for its kind is previewed. */
  public void actionPerformed(ActionEvent e) {
    for (int i = 0; i < kKeys.length; i++) {
      if (e.getSource() == mChooseButtons[i]) {
        Font font = FontChooser.getFont(mChooseButtons[i], mPreviews[i].getFont(), FontChooser.FontFilterFactory.getFilter(kKinds[i]));
        if (font != null) {
          setPreviewFont(i, font);
          getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
        }
      }
    }
  }

  private void setPreviewFont(int index, Font font) {
    mPreviews[index].setText(font.getName() + ", " + font.getSize() + " pt");
    mPreviews[index].setFont(font);
  }
}
