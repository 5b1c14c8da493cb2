package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.plaf.frog.DesignGIFReader;
import com.sap.platin.base.plaf.frog.hueshift.PlatinFrogHueShift;
import com.sap.platin.base.plaf.frog.hueshift.PlatinSystemHueShift;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.plaf.basic.BasicSAPConfigurator;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 *  This class configures the UIManager for the Frog look and feel,
 *  so that the SAP specific UI classes, colors and fonts are used.
 *
 */
public class FrogSAPConfigurator {

  /**
   * Tells hue shift object.
   */
  protected static PlatinFrogHueShift mHueShift;
  
  /**
   * Built by initDefaultFonts and null until it runs. Each call replaces all three fonts.
   */
  private static Font mLabelFont;
  private static Font mFixedFont;
  private static Font mPropFont;

  /**
   * Initialize the default values for the UI which are specialized
   * by <CODE>FrogSAPConfigurator</CODE>.
   * 
   * @param table the UI defaults for which the values are initialized.
   */
  public static void initDefaults(UIDefaults table) {
    
    // Initialize the GIF-reader for hue shifting with a GIF-object and pass
    // its resources with the static method.
    DesignGIFReader.generateGIFReaderObject();
    // Runs before initThemeSpecificDef, which is passed FrogHueShift.getCurrentTheme() as it reads
    // right after this update.
    PlatinFrogHueShift.updateDefaultTheme();
    // The cast assumes getInstance returns a PlatinSystemHueShift. Any other type throws
    // ClassCastException here.
    PlatinSystemHueShift platinSysHueShift = 
      (PlatinSystemHueShift)PlatinSystemHueShift.getInstance();
    platinSysHueShift.initThemeSpecificDef(FrogHueShift.getCurrentTheme(),null);
    
    // Create a hue shift object and put it to the table for later use.
    mHueShift = new PlatinFrogHueShift();
    // The same instance goes into the passed table and into mHueShift. Each call replaces both
    // with a new object.
    table.put("HueShiftObject", mHueShift);

    
    // Initialize the application wide fonts
    initDefaultFonts();
    // Must follow initDefaultFonts, because the three fields are null before it runs.
    updateFonts(mLabelFont, mFixedFont, mPropFont);

    // Initialize default metrics for GuiMetrics
    GuiMetric.initializeMetric();

    // Initialize the used color and fonts specialized for SAP
    initClassDefaults(table);
    // Class and color defaults go into the passed table. The entries below go straight into
    // UIManager.
    initSystemColorDefaults(table);
    
    // Initialize the keystroke defaults
    initKeystrokeDefaults(table);
    
    // Initialize some other misc entires
    // hack to get rid of toolbar border
    UIManager.put("TextPaneToolBar.border", 
                  new javax.swing.border.EmptyBorder(0,0,0,0));
    // Initialize flag for animation
    UIManager.put("animationOn", 
                  GuiConfiguration.getBooleanValue("animationOn"));
    // BevelBorder type 1 is BevelBorder.LOWERED.
    UIManager.put("SplitterContainer.border", 
    		new javax.swing.border.BevelBorder(1));


  }
  
  /**
   * Initializes UI defaults by class name.
   *
   * @param table the UIDefaults for putting the object
   */
  public static void initClassDefaults(UIDefaults table) {
    // Each package prefix ends in a dot, so prefix plus simple name gives a full class name, e.g.
    // "com.sap.platin.r3.plaf.frog." + "FrogSAPTreeUI".
    String frogPackageName      = "com.sap.plaf.frog.";    
    String platinFrogPackageName      = "com.sap.platin.r3.plaf.frog.";    
    String basicPackageName      = "com.sap.platin.r3.plaf.basic.";    
    String metalpackageName     = "javax.swing.plaf.metal.";

    // Keys and class names alternate, so the array length must stay even. Several keys may name
    // the same UI class, as the text field and tabbed pane entries do.
    Object[] uiDefaults = {
      "SAPWorkingPaneUI",           platinFrogPackageName + "FrogSAPWorkingPaneUI",	
      "SAPContentPaneUI",           platinFrogPackageName + "FrogSAPContentPaneUI",	
	  "SAPOKCodeTextFieldUI",       platinFrogPackageName + "FrogSAPTextFieldUI",	
      "SAPTextFieldUI",             platinFrogPackageName + "FrogSAPTextFieldUI",           
      "SAPCTextFieldUI",            platinFrogPackageName + "FrogSAPCTextFieldUI",            
      "SAPF4ButtonUI",              platinFrogPackageName + "FrogSAPF4ButtonUI",            
      "SAPToggleButtonUI",          platinFrogPackageName + "FrogSAPToggleButtonUI",            
      "SAPCheckBoxUI",              platinFrogPackageName + "FrogSAPCheckBoxUI",            
      "SAPRadioButtonUI",           platinFrogPackageName + "FrogSAPRadioButtonUI",            
      "SAPTableUI",                 platinFrogPackageName + "FrogSAPTableUI",     
      "SAPLabelRendererUI",         platinFrogPackageName + "FrogSAPLabelRendererUI",     
      "SAPTabbedPaneUI",            platinFrogPackageName + "FrogSAPTabbedPaneUI",   
      "SAPComboBoxUI",              platinFrogPackageName + "FrogSAPComboBoxUI",   
      "SAPSelectionButtonUI",       platinFrogPackageName + "FrogSAPSelectionButtonUI",
      "SAPTabbedPane",              platinFrogPackageName + "FrogSAPTabbedPaneUI",  
      "SAPToolBarUI",               platinFrogPackageName + "FrogSAPToolBarUI",  
      "SAPScrollBarUI",             platinFrogPackageName + "FrogSAPScrollBarUI",  
      "SAPTableHeaderUI",           platinFrogPackageName + "FrogSAPTableHeaderUI",
      "SAPComboBoxRendererUI",      platinFrogPackageName + "FrogSAPComboBoxRendererUI",
      "SAPTreeUI",			        platinFrogPackageName + "FrogSAPTreeUI",
      "SAPListPanelUI",         platinFrogPackageName + "FrogSAPListPanelUI",
      "SAPScrollPaneUI",            platinFrogPackageName + "FrogSAPScrollPaneUI",
      "SAPSplitPaneUI",             platinFrogPackageName + "FrogSAPSplitPaneUI",
      "SAPSplitPaneDividerUI",      platinFrogPackageName + "FrogSAPSplitPaneDividerUI",
      "SAPDynproSplitterUI",        platinFrogPackageName + "FrogSAPDynproSplitterUI",
      "SAPStatusBarUI",             platinFrogPackageName + "FrogSAPStatusBarUI",
      "SAPSashUI",	                platinFrogPackageName + "FrogSAPSashUI",
      "GridTableViewUI",            platinFrogPackageName + "FrogSAPGridTableViewUI",
      "SAPDirectoryChooserUI",      basicPackageName + "BasicSAPDirectoryChooserUI",
      "SAPGridPanelUI",	            frogPackageName + "FrogPanelUI",
      "SAPMenuBarUI",               frogPackageName + "FrogMenuBarUI",
//TODO: Is this still needed?
	  "SAPRootPaneUI",              metalpackageName + "MetalRootPaneUI",
      "SAPPaneUI",	                frogPackageName + "FrogPanelUI",
      "SAPButtonUI",                platinFrogPackageName + "FrogSAPButtonUI",
      "SAPMessagePaneUI",           platinFrogPackageName + "FrogSAPMessagePaneUI",
      "SAPTableSplitPaneUI",        basicPackageName + "BasicSAPTableSplitPaneUI",
      "SAPJicUI",					platinFrogPackageName + "FrogSAPJicUI",		
      "SAPImageUI",					basicPackageName + "BasicSAPImageUI",
      "SAPTreeCellRendererUI",		platinFrogPackageName + "FrogSAPTreeCellRendererUI",
    };
    // Every pair is added in one call. A key already in the table is overwritten by the value
    // given here.
    table.putDefaults(uiDefaults);
  }
  
  /**
   * Initialize the default values for the list and grid colors taken
   * from the Frog look and feel.
   *
   * @param table the UI defaults for which the values are initialized.
   */
  public static void initSystemColorDefaults(UIDefaults table) {
    // Even indexes hold keys and odd indexes hold values. The colors are read from FrogLookAndFeel
    // now, so a later change there shows up only after this method runs again.
    Object[] uiDefaults = {
        "listColorBackgroundBg", FrogLookAndFeel.getListColorBackgroundBg(),
        "listColorBackgroundInverseBg", FrogLookAndFeel.getListColorBackgroundInverseBg(),
        "listColorHeadingIntensifiedBg", FrogLookAndFeel.getListColorHeadingIntensifiedBg(),
        "listColorHeadingBg", FrogLookAndFeel.getListColorHeadingBg(),
        "listColorHeadingInverseBg", FrogLookAndFeel.getListColorHeadingInverseBg(),
        "listColorNormalIntensifiedBg", FrogLookAndFeel.getListColorNormalIntensifiedBg(),
        "listColorNormalBg", FrogLookAndFeel.getListColorNormalBg(),
        "listColorNormalInverseBg", FrogLookAndFeel.getListColorNormalInverseBg(),
        "listColorTotalIntensifiedBg", FrogLookAndFeel.getListColorTotalIntensifiedBg(),
        "listColorTotalBg", FrogLookAndFeel.getListColorTotalBg(),
        "listColorTotalInverseBg", FrogLookAndFeel.getListColorTotalInverseBg(),
        "listColorKeyIntensifiedBg", FrogLookAndFeel.getListColorKeyIntensifiedBg(),
        "listColorKeyBg", FrogLookAndFeel.getListColorKeyBg(),
        "listColorKeyInverseBg", FrogLookAndFeel.getListColorKeyInverseBg(),
        "listColorPositiveIntensifiedBg", FrogLookAndFeel.getListColorPositiveIntensifiedBg(),
        "listColorPositiveBg", FrogLookAndFeel.getListColorPositiveBg(),
        "listColorPositiveInverseBg", FrogLookAndFeel.getListColorPositiveInverseBg(),
        "listColorNegativeIntensifiedBg", FrogLookAndFeel.getListColorNegativeIntensifiedBg(),
        "listColorNegativeBg", FrogLookAndFeel.getListColorNegativeBg(),
        "listColorNegativeInverseBg", FrogLookAndFeel.getListColorNegativeInverseBg(),
        "listColorGroupIntensifiedBg", FrogLookAndFeel.getListColorGroupIntensifiedBg(),
        "listColorGroupBg", FrogLookAndFeel.getListColorGroupBg(),
        "listColorGroupInverseBg", FrogLookAndFeel.getListColorGroupInverseBg(),
        // The color for selection in DynproGrid
        "Grid.selectionBackground", FrogLookAndFeel.getSelectedInputBackground(),
        "SAPList.foreground", FrogLookAndFeel.getSystemTextColor(),
    };
    // Steps by two over key/value pairs. UIDefaults.put with a null value removes the key, so a
    // getter returning null leaves no entry.
    for (int i = 0; i < uiDefaults.length; i = i + 2)
      table.put((String)uiDefaults[i], uiDefaults[i+1]);
  }
  
  /**
   * Update fonts 
   */
  public static void updateFonts(Font labelFont, Font fixedFont, Font propFont)
  {
      
      // Delegates to FrogLookAndFeel and adds no handling of null fonts.
      FrogLookAndFeel.updateFonts(labelFont, fixedFont, propFont);
  }

  /**
   * Initializes the fonts from the configuration.
   */
  public static void initDefaultFonts() {
    // Sizes come from the configuration as points, which is the unit java.awt.Font expects.
    int propFontSize = GuiConfiguration.getIntValue("propFontSize");
    int fixedFontSize = GuiConfiguration.getIntValue("fixedFontSize");
    int labelFontSize = GuiConfiguration.getIntValue("labelFontSize");
    
    // All three fonts are plain. A family name that Font cannot resolve falls back to the logical
    // "Dialog" font.
    mPropFont = new Font(GuiConfiguration.getStringValue("propFont"),
                                            Font.PLAIN, propFontSize);
    mFixedFont = new Font(GuiConfiguration.getStringValue("fixedFont"), 
                                            Font.PLAIN, fixedFontSize);
    mLabelFont = new Font(GuiConfiguration.getStringValue("labelFont"), 
                                            Font.PLAIN, labelFontSize);
  }    

 
  /**
   * Initializes the keystroke defaults for components used in this look
   * and feel.
   */
  public static void initKeystrokeDefaults(UIDefaults table) {
    // Frog uses the basic configurator's keystroke defaults unchanged.
    BasicSAPConfigurator.initKeystrokeDefaults(table);
  }
  
  
}
