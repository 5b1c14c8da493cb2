/*
 * Builds a preferences view for three web UI fonts: labels, fixed-width entry fields and
 * proportional entry fields. Each row holds a name label, a preview component shown in the chosen
 * font with its name and size, and a Choose button. The preview components' fonts are the working
 * state. They are loaded from the UIManager or from FontInfo defaults, changed through a
 * FontChooser opened by SetFontActionListener, and read back by doApply. doApply stores the fonts
 * in the UIManager and GuiConfiguration and then notifies listeners.
 */
package com.sap.platin.wdp.preference.views;

import com.sap.platin.base.preference.views.basics.Category;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefInternalViewI;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.preference.views.basics.FontChooser;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.Language;
import com.sap.platin.wdp.plaf.ur.WdpUrConfigurator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Font Setting View
 * 
 */
public class WdpFontSettingsView extends AbstractViewComponent implements PrefInternalViewI {

  /**
   * These strings are looked up once, when the class loads, each with the English text given here.
   */
  private static String mViewName = Language.getLanguageString("pref_wdpFontSettingsTitle", " Fonts for Web Dynpro");
  private static String mDescription = Language.getLanguageString("pref_wdpFontDescr", "Choose your font for Web Dynpro. You may select a font for Labels, Fixed and Proportional Text Fields.");
  private static String mLabelName = Language.getLanguageString("vsp_mLabels", "Labels Font");
  private static String mInpFieldLengthName = Language.getLanguageString("vsp_mLabelEntryfieldFixed", "Entryfield Fixed Font");
  private static String mInpFieldPropName = Language.getLanguageString("vsp_mLabelEntryfieldProp", "Entryfield Proportional Font");
  private static String mPreviewName = Language.getLanguageString("gsw_preview", "Preview");
  
  private BasicJLabel mLabelNameLabel;
  private BasicJLabel mFixedNameLabel;
  private BasicJLabel mPropNameLabel;
  private BasicJLabel mLabelLabel;
  private BasicJTextField mEntryFieldFixedField;
  private BasicJTextField mEntryFieldPropField;
  private BasicJButton mChooseButton1;
  private BasicJButton mChooseButton2;
  private BasicJButton mChooseButton3;
  private SetFontActionListener mLabelFontListener;
  private SetFontActionListener mFixedFontListener;
  private SetFontActionListener mPropFontListener;
  
	/**
	 * These values identify the three rows. They are also passed to
	 * FontChooser.FontFilterFactory.getFilter, so each row gets its own font filter.
	 */
	private static final int kLABELFONT                 = 0;
	private static final int kENTRYFIELDFIXEDFONT       = 1;
	private static final int kENTRYFIELDPROPFONT        = 2;
  
  /**
   * Returns a list containing all strings of the view.
   *
   * @return A list containing all strings of the view.
   */
  public static ArrayList<String> getStrings() {
    // The list holds five strings in order: the description, the three row names and the preview
    // caption. The view name is not included.
    ArrayList<String> list = new ArrayList<String>();
    list.add(mDescription);
    list.add(mLabelName);
    list.add(mInpFieldLengthName);
    list.add(mInpFieldPropName);
    list.add(mPreviewName);
    return list;
  }
  
  /**
   * Returns the category of the view: the web-UI settings, like the keyboard view.
   */
  public static Category getCategory() {
    return Category.WD_CONFIG;
  }

  /**
   * Returns the name of the view.
   *
   * @return The name of the view.
   */
  public static String getViewName() {
    return mViewName;
  }
  
  /**
   * Constructs a new <code>WdpFontSettingsView</code> with
   * description and title.
   */
  public WdpFontSettingsView() {
    super(new DefaultDescriptionComponent(mDescription),
          new DefaultTitleComponent(mViewName, getCategory())
    );
  }
  
  /**
   * Initializes and adds the necessary GUI components.
   *  
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#initComponents()
   */
  protected void initComponents() {
    // Members must exist before initLayout adds them to the panel.
    initMembers();
    initLayout();
  }
  
  /**
   * Initializes the Members.
   * 
   */
  private void initMembers() {
    String chooseString = Language.getLanguageString("vsp_FontChoose","Choose...");
    
    mChooseButton1 = new BasicJButton(chooseString);
    mChooseButton2 = new BasicJButton(chooseString);
    mChooseButton3 = new BasicJButton(chooseString);
    
    mLabelNameLabel = new BasicJLabel(mLabelName);
    mFixedNameLabel = new BasicJLabel(mInpFieldLengthName);
    mPropNameLabel = new BasicJLabel(mInpFieldPropName);

    mLabelLabel = new BasicJLabel();
    mEntryFieldFixedField = new BasicJTextField();
    mEntryFieldPropField = new BasicJTextField();
    
    // The fields only display the chosen font. Their text is set by fillFontLabel and cannot be
    // edited by the user.
    mEntryFieldFixedField.setEditable(false);
    mEntryFieldPropField.setEditable(false);
  }
  
  /**
   * Initializes the Layout.
   * 
   */
  private void initLayout() {
    JPanel mainPanel = new JPanel(new LabelLayout());
		
    // Only the fixed field gets this cap: its width is limited to 200 while its height is
    // unbounded.
    mEntryFieldFixedField.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
    
    // Each call adds one row: the name label, the preview component and the Choose button.
    LayoutUtilities.addField(mainPanel, mLabelNameLabel, mLabelLabel, mChooseButton1);
    LayoutUtilities.addField(mainPanel, mFixedNameLabel, mEntryFieldFixedField, mChooseButton2);
    LayoutUtilities.addField(mainPanel, mPropNameLabel, mEntryFieldPropField, mChooseButton3);
    
    add(mainPanel);

  }

  /**
   * Initializes the listeners.
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#initInternalListeners()
   */
  protected void initInternalListeners() {
    // Each listener is bound to the preview component it updates and to its row kind, which
    // selects the parent button and the chooser filter.
    mLabelFontListener = new SetFontActionListener(mLabelLabel, kLABELFONT);
		mChooseButton1.addActionListener(mLabelFontListener);
    mFixedFontListener = new SetFontActionListener(mEntryFieldFixedField, kENTRYFIELDFIXEDFONT);
    mChooseButton2.addActionListener(mFixedFontListener);
    mPropFontListener = new SetFontActionListener(mEntryFieldPropField, kENTRYFIELDPROPFONT);
    mChooseButton3.addActionListener(mPropFontListener);
    // When the look and feel is itself a property change listener, it receives the "urFonts" event
    // fired by doApply.
    if(UIManager.getLookAndFeel() instanceof PropertyChangeListener) {
      addPropertyChangeListener((PropertyChangeListener) UIManager.getLookAndFeel());
    }
  }

  /**
   * Empties the members
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#removeComponents()
   */
  protected void removeComponents() {
    
    // Only the preview components and buttons are cleared. The three name labels stay assigned.
    mLabelLabel = null;
    mEntryFieldFixedField = null;
    mEntryFieldPropField = null;
    mChooseButton1 = null;
    mChooseButton2 = null;
    mChooseButton3 = null;
  }

  /**
   * Removes the listeners.
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#removeInternalListeners()
   */
  protected void removeInternalListeners() {
    // The buttons must still be assigned here, so this has to run before removeComponents sets
    // them to null.
    mChooseButton1.removeActionListener(mLabelFontListener);
    mLabelFontListener = null;
    mChooseButton2.removeActionListener(mFixedFontListener);
    mFixedFontListener = null;
    mChooseButton3.removeActionListener(mPropFontListener);
    mPropFontListener = null;
    if(UIManager.getLookAndFeel() instanceof PropertyChangeListener) {
      removePropertyChangeListener((PropertyChangeListener) UIManager.getLookAndFeel());
    }
  }

  /**
   * Updates the GUI components.
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateComponents()
   */
  protected void updateComponents() {
    // The Ur fonts are in the UIManager once the web-UI defaults are installed.
    WdpUrConfigurator.install();
    // Each font read here must be non-null, because fillFontLabel reads its name and size.
    Font currFont = UIManager.getFont("urLabelFont");
    fillFontLabel(mLabelLabel, currFont);
    
    currFont = UIManager.getFont("urFixedFont");
    fillFontLabel(mEntryFieldFixedField, currFont);

    currFont = UIManager.getFont("urPropFont");
    fillFontLabel(mEntryFieldPropField, currFont);
  }

  /**
   * fill the Font Label with the given font
   * @param inComponent the component of which the font should be changed
   * @param inFont the font to be displayed
   */
	private void fillFontLabel(JComponent inComponent, Font inFont) {
		// The component is rendered in the font it describes. For example, a 12-point Dialog font
		// shows the text "Dialog, 12 pt". Components that are neither text components nor labels
		// only get the font.
		inComponent.setFont(inFont);
    if (inComponent instanceof JTextComponent) {
      ((JTextComponent)inComponent).setText(inFont.getName() + ", " + inFont.getSize() + " pt");
    } else if (inComponent instanceof JLabel) {
      ((JLabel)inComponent).setText(inFont.getName() + ", " + inFont.getSize() + " pt");
    }
	}

	/**
   * Updates the fonts of the GUI components.
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#updateFonts()
   */
  protected void updateFonts() {
    Font genFont = getGeneralFont();
    
    // The name labels and buttons use the general font, so they do not change when a previewed
    // font changes.
    mLabelNameLabel.setFont(genFont);
    mFixedNameLabel.setFont(genFont);
    mPropNameLabel.setFont(genFont);
    
    mChooseButton1.setFont(genFont);
    mChooseButton2.setFont(genFont);
    mChooseButton3.setFont(genFont);
  }
  
  /**
   * Prepares view specific defaults
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#prepareViewDefaults()
   */
  protected void prepareViewDefaults() {
    // font kinds: 2 = label, 1 = fixed, 0 = proportional
    Font labelFont = new Font(FontInfo.getFontName(2), Font.PLAIN, FontInfo.getDefaultReducedFontSize(2));
    Font fixedFont = new Font(FontInfo.getFontName(1), Font.PLAIN, FontInfo.getDefaultReducedFontSize(1));
    Font propFont = new Font(FontInfo.getFontName(0), Font.PLAIN, FontInfo.getDefaultReducedFontSize(0));
    // The defaults appear only in the previews. Nothing is stored until doApply reads the previews
    // back.
    fillFontLabel(mLabelLabel, labelFont);
    fillFontLabel(mEntryFieldFixedField, fixedFont);
    fillFontLabel(mEntryFieldPropField, propFont);
    
  }

  /**
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#isProvidingDefaults()
   */
  public boolean isProvidingDefaults() {
    // This returns true, consistent with prepareViewDefaults supplying the three default fonts.
    return true;    
  }

  /**
   * Stores the entered preferences.
   * 
   * @see com.sap.platin.base.preference.views.basics.AbstractViewComponent#doApply()
   */
  protected void doApply() {
    // The previews' fonts hold the user's pending choices, so they are the only source for what
    // gets applied.
    Font labelFont = mLabelLabel.getFont();
    Font fixedFont = mEntryFieldFixedField.getFont();
    Font propFont = mEntryFieldPropField.getFont();
    UIManager.put("urLabelFont", labelFont);
    UIManager.put("urFixedFont", fixedFont);
    UIManager.put("urPropFont", propFont);  
    
    // Only the size and name of each font are stored, under separate keys; the style is not kept.
    GuiConfiguration.put("urLabelFontSize", labelFont.getSize());
    GuiConfiguration.put("urFixedFontSize", fixedFont.getSize());
    GuiConfiguration.put("urPropFontSize", propFont.getSize());

    GuiConfiguration.put("urLabelFont", labelFont.getName());
    GuiConfiguration.put("urFixedFont", fixedFont.getName());
    GuiConfiguration.put("urPropFont", propFont.getName());
    
    addStatus(DefaultStatusComponent.APPLY_STATUS);
    
    // The metric is re-initialized after the new fonts have been put into the UIManager.
    GuiMetric.initializeMetric();

    // Because the old value is null, the event is always delivered. The new value is an array of
    // the label, fixed and proportional fonts, in that order.
    firePropertyChange("urFonts", null, new Font[]{labelFont, fixedFont, propFont});    
    
    GuiApplication.currentApplication().notifyLookAndFeelListeners(2);
    GuiApplication.getGuiAmbiPropsRelay().fontChanged();
  }
  
  
  /**
   * This inner class reaches into the view's buttons and preview components, so it only works
   * while those members are assigned.
   */
  class SetFontActionListener implements ActionListener {
    private JComponent mFontComponent = null;
    private int mFieldType = kLABELFONT;

    private SetFontActionListener() {}

    public SetFontActionListener(JComponent fontCompo, int fieldType) {
      super();
      mFontComponent = fontCompo;
      mFieldType = fieldType;
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
      // A preview with no font does nothing and opens no chooser.
      Font theFont = mFontComponent.getFont();
			if (theFont != null) {
	      // The chooser runs later on the event thread, so actionPerformed returns immediately and
	      // the result is applied there.
	      SwingUtilities.invokeLater(new Runnable() {
	        public void run() {

	          Font theResFont = null;
	          Component c;
	          // The row's button becomes the chooser's parent. Any field type other than the label
	          // or fixed kind falls through to the third button.
	          if (mFieldType == kLABELFONT) {
	            c = mChooseButton1;
	          } else if (mFieldType == kENTRYFIELDFIXEDFONT) {
	            c = mChooseButton2;
	          } else {
	            c = mChooseButton3;
	          }

	          // When the chooser returns null, the preview stays unchanged and no event is sent.
	          theResFont = FontChooser.getFont(c, theFont, FontChooser.FontFilterFactory.getFilter(mFieldType));

	          if (theResFont != null) {
							setPreviewFont(mFieldType, theResFont);
	            // The event source is the Runnable, not the view. Its name marks the change as a
	            // user interaction.
	            getViewListener().
	              propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
	          }
	        }
	      });
			}
    }
		private void setPreviewFont(int inFieldType, Font inFont) {
			// A field type outside the three constants matches no case and changes nothing.
			switch (inFieldType) {
			case kLABELFONT : {
				fillFontLabel(mLabelLabel, inFont);
				mLabelLabel.setFont(inFont);
				break;
			}
			case kENTRYFIELDFIXEDFONT : {
				fillFontLabel(mEntryFieldFixedField, inFont);
				mEntryFieldFixedField.setFont(inFont);
				break;
			}
			case kENTRYFIELDPROPFONT : {
				fillFontLabel(mEntryFieldPropField, inFont);
				mEntryFieldPropField.setFont(inFont);
				break;
			}
		}
	}
}
}
