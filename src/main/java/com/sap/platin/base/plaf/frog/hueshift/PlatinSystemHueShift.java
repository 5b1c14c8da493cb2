/*
 * Installs a platform-specific system hue-shift object as the shared singleton and applies named
 * colour themes to Swing's defaults. getInstance swaps in an instance of this class whenever the
 * stored one is missing or of another type. realizeTheme resolves a theme, hands it to the GIF
 * image filter, records it in mInitializedThemes, and lets the Frog look and feel fill its theme
 * defaults. It then adds this package's own entries through initThemeSpecificDef. The three
 * system-resource getters pass straight through to the inherited colour, border and icon lookups.
 */
package com.sap.platin.base.plaf.frog.hueshift;

import com.sap.componentServices.systemResources.SystemResourcesI;
import com.sap.plaf.frog.FrogGIFImageFilter;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.plaf.frog.FrogSAPCheckBoxIcon;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.trace.T;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class PlatinSystemHueShift extends SystemHueShift implements com.sap.componentServices.systemResources.SystemResourcesI {
  /** Creates a new instance of PlatinSystemHueShift */
  protected PlatinSystemHueShift() {
  }

  public synchronized static com.sap.plaf.frog.hueshift.SystemHueShift getInstance(){
    // The instance is replaced when the stored one is null or of another subclass, so once
    // installed every later call returns the same object. The synchronized method stops two
    // threads from each creating one.
    if ((getSystemHueShift() == null)
      || !(getSystemHueShift() instanceof com.sap.platin.base.plaf.frog.hueshift.PlatinSystemHueShift))
      setSystemHueShift(new com.sap.platin.base.plaf.frog.hueshift.PlatinSystemHueShift());
      
    return getSystemHueShift();
  }


  protected void realizeTheme (String themeName){
    if (themeName == null)
        System.err.println(themeName);

    HueShiftTheme theme;
    // The name "DefaultTheme" resolves to the current theme, marked as default. Any other name is
    // looked up by that name and the default mark is cleared.
    if (themeName.equals("DefaultTheme")) {
      theme = FrogHueShift.getCurrentTheme();
      theme.setMaskedAsDefaultTheme(true);
    } else {
      theme = FrogHueShift.getTheme(themeName);
      theme.setMaskedAsDefaultTheme(false);
    }

    FrogGIFImageFilter.setTheme(theme);
    // The theme is recorded under its own name, not the requested one, so a "DefaultTheme" request
    // records the current theme's real name.
    mInitializedThemes.put(theme.getName(), Boolean.TRUE);
    FrogLookAndFeel.getInstance().initThemeSpecificDefaults(theme,null);      
    // This runs after the look and feel's own theme defaults, so its entries are put last.
    initThemeSpecificDef (theme,null);
  }

  // Add every UIManager-Resource that should be theme-adopted to this Method.
  public void initThemeSpecificDef(HueShiftTheme currentTheme,UIDefaults table){
    String prefix = FrogLookAndFeel.getPrefix(currentTheme,table);
    // A null table means the entries go into UIManager's global defaults.
    UIDefaults propertyTable = (null == table)? UIManager.getDefaults():table;

    FrogSAPCheckBoxIcon listIcon = new com.sap.platin.base.plaf.frog.FrogSAPCheckBoxIcon(currentTheme);
    if(T.race("calcIcon"))T.race("calcIcon", "FrogSAPConfigurator.initThemeSpecificDef listIcon=" + listIcon + " prefix=" + prefix);
    propertyTable.put(prefix + "SAPListCheckBox.icon", listIcon);

    // This key carries no theme prefix, so each theme writes the same entry.
    propertyTable.put("sapgrid.f4icon",GuiBitmapMgr.getIcon("grid_f4frog"));    
  }

  public Color getSystemColor(javax.swing.JComponent c, String idx) { return getColor(c,idx); }
  public Border getSystemBorder (javax.swing.JComponent c, String uiKey) { return getBorder(c, uiKey); }
  public Icon getSystemIcon(javax.swing.JComponent c, String uiKey) { return getIcon(c, uiKey); }


  // read HueShiftTheme-name that is stored in the properties
  protected String readSystemThemeName(String systemName){
    String systemThemeName = "DefaultTheme";
    // The configuration key is built from the system name; for example, system "ABC" reads key
    // "SystemTheme_ABC". The value returned is whatever the configuration yields for that key.
    String prefix = "SystemTheme_" + systemName;
    systemThemeName = GuiConfiguration.getStringValue(prefix);
    return systemThemeName;
  }     
 
}
