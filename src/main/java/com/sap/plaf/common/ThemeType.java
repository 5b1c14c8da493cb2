/*
 * Classifies look-and-feel theme names by exact, case-sensitive string comparison against a fixed
 * set of constants, and keeps the selected theme type. The predicates that take an Object test the
 * given name and treat null as no match, except isSynth, which treats null as a match. The
 * no-argument variants test the name of the current UIManager look and feel instead. setThemeType
 * stores the type both in a static field and under the UIManager key "themetype", while
 * getThemeType reads only the field. getServicThemeName translates a UI theme name into the name
 * used by the theme service.
 */
package com.sap.plaf.common;

import com.sap.platin.trace.T;

import javax.swing.UIManager;

public class ThemeType {
  public static final String __PerforceId = "$Id";

  public static final String CLASSIC ="OldClassic";
  public static final String ENJOY = "Enjoy";
  public static final String SYSTEMDEPENDENT = "Systemdependent";
  public static final String STREAMLINE = "Streamline";
  public static final String HIGHCONTRAST = "High Contrast";
  public static final String CORBU = "Corbu";
  public static final String BLUECRYSTAL = "Blue Crystal";
  public static final String BELIZE = "Belize";
  public static final String BELIZEQUARTZLIGHT = "Quartz Light";
  public static final String BELIZEQUARTZDARK = "Quartz Dark";
  /**
   * None of the predicates below test the two deprecated names; the high-contrast checks use
   * BELIZEHCB and BELIZEHCW, whose values are the Quartz High Contrast names.
   */
  public static final String BELIZEHCB_DEPRECATED = "Belize High Contrast Black";
  public static final String BELIZEHCW_DEPRECATED = "Belize High Contrast White";
  public static final String BELIZEHCB ="Quartz High Contrast Black";
  public static final String BELIZEHCW ="Quartz High Contrast White";
  public static final String TRADESHOW = "Tradeshow";
  /**
   * NOVA and SIGNATURE hold the same string, so every check against SIGNATURE also matches a name
   * stored as NOVA.
   */
  public static final String NOVA = "Signature Design";
  public static final String SIGNATURE = "Signature Design";
  public static final String HORIZON = "Horizon";
  //A few lists of themes to check if themes are supported
  public static final String[] mSAPGUIDesignTypes= {BELIZEQUARTZLIGHT, BELIZEQUARTZDARK, BELIZEHCB, BELIZEHCW,
                                          BELIZE, BLUECRYSTAL, SIGNATURE};
  public static final String[] mSAPNWBCDesignTypes={CORBU,HIGHCONTRAST};
  public static final String[] mSAPWDPDesignTypes={CORBU, SIGNATURE, HIGHCONTRAST};
  public static final String[] mSAPALLDesignTypes={ENJOY, STREAMLINE, TRADESHOW, SIGNATURE, BLUECRYSTAL, CORBU, HIGHCONTRAST,
                                         BELIZEHCB, BELIZEHCW, BELIZEQUARTZLIGHT, BELIZEQUARTZDARK};
  /**
   * Read by isPersonasSupportingThemeType; Belize is listed here but Signature Design is not, so
   * Signature yields false there.
   */
  public static final String[] mPersonasDesignTypes={BELIZEQUARTZLIGHT, BELIZEQUARTZDARK, BELIZEHCB, BELIZEHCW,
                                           BELIZE, BLUECRYSTAL };

  /**
   * Written by setHighContrastVisible; it is public and non-final, so callers can also assign it
   * directly.
   */
  public static boolean mHighContrastVisible = true;
  /**
   * Holds Systemdependent until setThemeType is first called.
   */
  private static String mThemeType = SYSTEMDEPENDENT;

  /**
   * Signature Design, High Contrast, Corbu, Blue Crystal, Belize, both Quartz High Contrast names
   * and both Quartz names return true. Every other value returns false, for example Enjoy, Horizon
   * or a deprecated Belize High Contrast name.
   */
  public static boolean isSynth(Object value)
  {
    if (value==null) return true;
    if (!value.equals(SIGNATURE)&&
        !value.equals(HIGHCONTRAST)&&
        !value.equals(CORBU)&&
        !value.equals(BLUECRYSTAL)&&
        !value.equals(BELIZE)&&
        !value.equals(BELIZEHCB)&&
        !value.equals(BELIZEHCW)&&
        !isBelizeQuartz(value)
    ) return false;
    return true;
  }

  /**
   * Quartz Light and Quartz Dark return false here, although they belong to the Belize family
   * below.
   */
  public static boolean isBC_BE_BHCB_BHCW(Object value)
  {
    if (value==null) return false;
    if (!value.equals(BLUECRYSTAL)&&
        !value.equals(BELIZE)&&
        !value.equals(BELIZEHCB)&&
        !value.equals(BELIZEHCW)
        ) return false;
    return true;
  }

  /**
   * Blue Crystal is outside this family, while both Quartz High Contrast names and both Quartz
   * names are inside it. FontInfo calls this overload to choose its icon font resource.
   */
  public static boolean isBelizeFamily(Object value)
  {
    if (value==null) return false;
    // the Belize Themes as well as the Quartz themes are in this family.
    if (!value.equals(BELIZE)&&!value.equals(BELIZEHCB)&&!value.equals(BELIZEHCW)&&!isBelizeQuartz(value)
        ) return false;
    return true;
  }

  // The "Belize Family" is checked by the look and feel name taken from the L&F instance
  public static boolean isBelizeFamily()
  {
    Object value = javax.swing.UIManager.getLookAndFeel().getName();
    // the Belize Themes as well as the Quartz themes are in this family.
           if (!value.equals(BELIZE) && !value.equals(BELIZEHCB) && !value.equals(BELIZEHCW) && !isBelizeQuartz(value))
 return false;
    return true;
  }

  // The Horizon theme is checked by the look and feel name taken from the L&F instance
  public static boolean isHorizon()
  {
    return HORIZON.equals(UIManager.getLookAndFeel().getName());
  }

  public static boolean isQQHHFamily()
  {
    // Differs from isBelizeFamily() only by leaving out plain Belize: a look and feel named Belize
    // returns true there but false here.
    Object value = UIManager.getLookAndFeel().getName();
    // the Quartz and Quartz High Contrast Themes are in this family.
           if (!value.equals(BELIZEHCB) && !value.equals(BELIZEHCW) && !isBelizeQuartz(value)) 
 return false;
    return true;

  }


  public static boolean isHighContrast(Object value)
  {
    if (value==null) return false;
    if (value.equals(HIGHCONTRAST)) return true;
    return false;
  }

  public static boolean isSignature(Object value)
  {
    if (value==null) return false;
    if (value.equals(SIGNATURE)) return true;
    return false;
  }


  /**
   * Matches High Contrast and the two Quartz High Contrast names; the deprecated Belize High
   * Contrast names return false.
   */
  public static boolean isHCFamily(Object value)
  {
    if (value==null) return false;
    if (!value.equals(HIGHCONTRAST) && !value.equals(BELIZEHCB) && !value.equals(BELIZEHCW)) return false;
    return true;
  }


  public static boolean isCorbu(Object value)
  {
    if (value==null) return false;
    if (value.equals(CORBU)) return true;
    return false;
  }

  public static boolean isBlueCrystal(Object value)
  {
    if (value==null) return false;
    if (value.equals(BLUECRYSTAL)) return true;
    return false;
  }


  public static boolean isBelize(Object value)
  {
    if (value==null) return false;
    if (value.equals(BELIZE)) return true;
    return false;
  }

  public static boolean isBelizeHCB(Object value)
  {
    if (value==null) return false;
    if (value.equals(BELIZEHCB)) return true;
    return false;
  }

  public static boolean isBelizeHCW(Object value)
  {
    if (value==null) return false;
    if (value.equals(BELIZEHCW)) return true;
    return false;
  }

  public static boolean isBelizeHCBHCW(Object value)
  {
    if (value==null) return false;
    if (!value.equals(BELIZEHCB) && !value.equals(BELIZEHCW)) return false;
    return true;
  }

  /**
   * Same test as the Object overload, applied to the name of the current look and feel.
   */
  public static boolean isBelizeHCBHCW()
  {
    Object value = UIManager.getLookAndFeel().getName(); // just checks L&F
    if (value==null) return false;
    if (!value.equals(BELIZEHCB) && !value.equals(BELIZEHCW)) return false;
    return true;
  }


  /**
   * Only Quartz Light and Quartz Dark match; the Quartz High Contrast names are tested separately
   * by isBelizeHCBHCW.
   */
  public static boolean isBelizeQuartz(Object value)
  {
    if (value==null) return false;
    if (!value.equals(BELIZEQUARTZLIGHT) && !value.equals(BELIZEQUARTZDARK)) return false;
    return true;
  }


  public static boolean isBelizeQuartzLight(Object value)
  {
    if (value==null) return false;
    if (value.equals(BELIZEQUARTZLIGHT)) return true;
    return false;
  }

  public static boolean isBelizeQuartzDark(Object value)
  {
    if (value==null) return false;
    if (value.equals(BELIZEQUARTZDARK)) return true;
    return false;
  }


  /**
   * Returns the last value passed to setThemeType, or Systemdependent if it was never called; a
   * direct UIManager.put of "themetype" is not reflected here.
   */
  public static String getThemeType(){
      return mThemeType;
  }

  /**
   * Both writes are needed so that UIManager readers and getThemeType report the same theme.
   */
  public static void setThemeType(String themeType){
    // put the value into the UIManager, replace if necessary.
    UIManager.put("themetype", themeType);
    // keep the value
    mThemeType = themeType;
  }

  public static void setHighContrastVisible(boolean visible) {
    mHighContrastVisible = visible;
  }


  // return true if the given Theme Name is supported by personas
  static public boolean isPersonasSupportingThemeType(String themeType) {
    // A null theme type is traced and answered with false. Any other value is true only on an
    // exact match with an entry of mPersonasDesignTypes.
    if(themeType == null) {
      T.race("Error: ThemeType.isPresonasSupportingThemeType: Missing themeType parameter");
      return false;
    }

    for(String t : mPersonasDesignTypes) {
      if(t.equals(themeType)) return true;
    }
    return false;
  }

  /**
     * Maps the UI theme name to the theme name as used by the theme service.
     * @param themeName
     * @return the result
     */
    static public String getServicThemeName(String themeName){
      String retVal;

      // Switching on a null String throws NullPointerException, so themeName must not be null.
      // NOVA needs no case because it equals SIGNATURE. Names without a case fall to the default,
      // so Corbu or Horizon map to Belize. Quartz Dark maps to fiori_3_dark, and Quartz High
      // Contrast Black maps to Belize_hcb.
      switch (themeName ){
        case  SIGNATURE: retVal="Signature" ; break;
        case  BLUECRYSTAL: retVal="Blue Crystal" ; break;
        case  BELIZE: retVal="Belize" ; break;
        case  BELIZEHCB: retVal="Belize_hcb" ; break;
        case  BELIZEHCW: retVal="Belize_hcw" ; break;
        case  BELIZEQUARTZDARK: retVal="fiori_3_dark" ; break;
        case  BELIZEQUARTZLIGHT: retVal="fiori_3" ; break;
        case  HIGHCONTRAST: retVal="High Contrast" ; break;
        default: retVal = "Belize";
      }

      return retVal;
    }


}
