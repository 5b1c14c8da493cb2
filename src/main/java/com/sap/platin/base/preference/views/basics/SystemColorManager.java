package com.sap.platin.base.preference.views.basics;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.plaf.DesignLookAndFeel;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

/**
 * SystemColorManager has a static method to let the user customize the scheme
 * for a certain system
 *
 */
public class SystemColorManager {
  /**
   * Only one window is kept; each new Enjoy request disposes the previous one before creating
   * another.
   */
  private static SystemSchemeWindow mSystemSchemeWindow;

  /**
   * Opens the preferences for a system
   * @param system system string
   * @param client client string
   * @param themetype the theme type passed to the system scheme window
   * @param systemThemeName the name of the theme this system will have
   */
  /**
   * True if the current design has system color schemes: a shiftable Signature scheme or the
   * Enjoy design.
   */
  public static boolean isSchemeSupported() {
    return SigHueShiftUtil.isCurrentSchemeShiftable() || "Enjoy".equals(DesignLookAndFeel.getCurrentDesign());
  }

  public static void showSystemDialog(String system, String client, String themetype, String systemThemeName){

    PrefFrame prefFrame;

    // Shiftable schemes use the "Colors in System" view of the preference frame. Otherwise only
    // the Enjoy design opens the separate window, and any other design does nothing.
    if (SigHueShiftUtil.isCurrentSchemeShiftable()) {
      try {
        prefFrame = PrefFrame.showPreferences(true);
        prefFrame.setSystem(system);
        prefFrame.setClient(client);

        // Set theme name
        prefFrame.setSystemThemeName(systemThemeName);

        String viewName = Language.getLanguageString("pref_SystemViewName", "Colors in System");
        prefFrame.enableView(viewName, true, true);

        prefFrame.toFront();
      } catch (Exception e) {
        // Failures are logged, not rethrown, so the caller always continues.
        T.raceError("SystemColorManager: Could not initialize PreferenceWindow", e);
      }
    } else if ("Enjoy".equals(DesignLookAndFeel.getCurrentDesign())) {
      try {
        if (mSystemSchemeWindow != null) {
          mSystemSchemeWindow.dispose();
        }
        mSystemSchemeWindow = new SystemSchemeWindow();
        mSystemSchemeWindow.setSystemData(system, themetype);
      } catch (Exception e) {
        T.raceError("SystemColorManager: Could not initialize SystemSchemeWindow");
        e.printStackTrace();
      }
    }

  }
}
