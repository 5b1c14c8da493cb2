package com.sap.platin.base.preference.views.basics;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

/**
 * Helper class for managing the different views in system taskpane.
 */

public class SystemViewManager
{
    /** Instance of SystemSchemeWindow */
    private static SystemSchemeWindow mSystemSchemeWindow;
    

    /**
     * Both names are looked up once, when the class loads, and are not refreshed afterwards.
     */
    private static String mBrandViewName = Language.getLanguageString("pref_BrandView", "Branding in Titlebar");               
    private static String mSysColViewName = Language.getLanguageString("pref_SystemViewName", "Colors in System");
    
    /**
     * Return the name of the branding view. Can be used to add this view 
     * to the preference tree
     * @return String the name of this view
     */
    public static String getBrandViewName()
    {
        return mBrandViewName;
    }
    
    /**
     * Return the name of the system view. Can be used to add this view 
     * to the preference tree
     * @return String the name of this view
     */
    public static String getSysColViewName()
    {
        return mSysColViewName;
    }
    
    /**
     * Initializes the PreferenceFrame or SystemSchemeWindow (depending on whether
     * the current scheme is hue-shiftable) so that the view corresponding to the
     * parameter <code>commandName</code> is displayed.
     * <br>
     * 
     * @param commandName The name of the MenuItem in SAPguiMenuBar, 
     * either <code>mi_GuiFileMenu_BRAND</code> or <code>mi_GuiFileMenu_SCEME</code>
     *     
     * @param system The system as Strings 
     * @param client The client as Strings
     * @param themetype The themetype as Strings
     * @param systemThemeName the name of the corresponding systemtheme
     * @param systemViewSelected whether the corresponding view shall be selected
     **/
    public static void showPreferenceFrame(String commandName, String system
    		, String client, String themetype, String systemThemeName, boolean systemViewSelected)
    {
        // Display the right dialog
        if(SigHueShiftUtil.isCurrentSchemeShiftable() || "mi_GuiFileMenu_BRAND".equals(commandName))
        {
            // Reached for a hue-shiftable scheme, or for the branding command whatever the scheme
            // is. Any exception is only traced, and the frame may then be left partly set up.
            try
            {
                // Hue-Shiftable -> Show the PreferenceFrame
                PrefFrame prefFrame = PrefFrame.showPreferences(true);
                prefFrame.setSystem(system);
                prefFrame.setClient(client);
                prefFrame.setSystemThemeName(systemThemeName);
                // Enable the corresponding view
               	prefFrame.enableView(getSysColViewName(), SigHueShiftUtil.isCurrentSchemeShiftable()
               			, (systemViewSelected && "mi_GuiFileMenu_SCEME".equals(commandName)));
               	// The branding view is always enabled. The system colors view is enabled only for
               	// a hue-shiftable scheme. A view is selected only when systemViewSelected is true
               	// and its own command was given.
               	prefFrame.enableView(getBrandViewName(), true
               			, (systemViewSelected && "mi_GuiFileMenu_BRAND".equals(commandName)));
               	
                prefFrame.toFront();
            }
            catch (Exception exc)
            {
                // In case of an error, do nothing but trace it
                T.raceError("SystemViewManager: Could not initialize PreferenceWindow", exc);
            }
        }
        else
        {
            // Not Hue-Shiftable -> Show the SystemSchemeWindow
            if("Enjoy".equals(DesignLookAndFeel.getCurrentDesign()) && "mi_GuiFileMenu_SCEME".equals(commandName))
            {
                // Only the Enjoy design combined with the scheme command opens a window here. Any
                // other combination does nothing.
                try
                {
                    // Only one SystemSchemeWindow is kept. An existing one is disposed before it
                    // is replaced, so repeated calls do not pile up windows.
                    if (mSystemSchemeWindow != null)
                    {
                        // Dispose the old instance
                        mSystemSchemeWindow.dispose();
                    }
                    mSystemSchemeWindow = new SystemSchemeWindow();
                    mSystemSchemeWindow.setSystemData(system, themetype);
                }
                catch (Exception exc)
                {
                    // In case of an error, do nothing but trace it
                    T.raceError("SystemViewManager: Could not initialize SystemSchemeWindow", exc);
                }
            }
            
        }
    }
}
