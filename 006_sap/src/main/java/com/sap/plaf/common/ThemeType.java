package com.sap.plaf.common;

import javax.swing.UIManager;

/**
 * This class defines special types possible to set within the SAP R/3 Lookandfeel.
 * 
 */
public class ThemeType {
    
    static public final String __PerforceId = "$Id" ;
	
    // General Types
    public static final String 
        CLASSIC              = "OldClassic",
        ENJOY                = "Enjoy",
        SYSTEMDEPENDENT      = "Systemdependent"
        ;

    // New SAP scheme for Look'n'Feel
    public static final String
        STREAMLINE           = "Streamline",
        HIGHCONTRAST         = "High Contrast",
        CORBU                = "Corbu",
        BLUECRYSTAL          = "Blue Crystal",
        TRADESHOW            = "Tradeshow",
        NOVA                 = "Signature Design"
        ;

    // Same value as NOVA
    public static final String
        SIGNATURE            = "Signature Design"
        ;

    // New SAP scheme for Look'n'Feel
    public static final String[] mSAPGUIDesignTypes = new String[] {
        BLUECRYSTAL,
        CORBU,                              
        SIGNATURE,                          
        HIGHCONTRAST  };
        
    public static final String[] mSAPNWBCDesignTypes = new String[] {
        CORBU,
        HIGHCONTRAST  };
        
    public static final String[] mSAPWDPDesignTypes = new String[] {
        CORBU,                  
        SIGNATURE,                          
        HIGHCONTRAST  };
        
    /**
     * This list adds the non-Synth ENJOY, STREAMLINE and TRADESHOW to the four Synth themes.
     * SIGNATURE also stands for NOVA, since both hold the same string.
     */
    public static final String[] mSAPALLDesignTypes = new String[] {
        ENJOY,
        STREAMLINE,
        TRADESHOW,
        SIGNATURE,                     
        BLUECRYSTAL,
        CORBU,                              
        HIGHCONTRAST  };
    
    /**
     * Other classes read this field directly. setHighContrastVisible only assigns it.
     */
    public static boolean mHighContrastVisible = true;

    /**
     * Checks if current Themetype is new SAP designscheme/ Synth
     * @return true if Themetype is null, SIGNATURE, HIGHCONTRAST, CORBU or BLUECRYSTAL
     */
    public static boolean isSynth(Object value){
        // A missing theme counts as Synth, unlike the other checks, which return false for null.
        if(value == null){ return true; }
        // Matching uses exact, case-sensitive String equality, so a value that is not a String
        // never matches. A NOVA value matches through SIGNATURE.
        if(value.equals(SIGNATURE) || 
           value.equals(HIGHCONTRAST) || 
           value.equals(CORBU) ||
           value.equals(BLUECRYSTAL) ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Checks if current Themetype is high contrast
     * @return true if Themetype is high contrast
     */
    public static boolean isHighContrast(Object value){
        if(value == null){ return false; }
        if(value.equals(HIGHCONTRAST) ) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Checks if current Themetype is Corbu
     * @return true if Themetype is Corbu
     */
    public static boolean isCorbu(Object value){
        if(value == null){ return false; }
        if(value.equals(CORBU) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if current Themetype is Blue Crystal
     * @return true if Themetype is Blue Crystal
     */
    public static boolean isBlueCrystal(Object value){
        if(value == null){ return false; }
        if(value.equals(BLUECRYSTAL) ) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Holds the theme type. Default is SYSTEMDEPENDENT. 
     */
    private static String mThemeType = SYSTEMDEPENDENT;

    /**
     * Returns the actual themetype
     * @return actual themetype
     */
    public static String getThemeType() {
        return mThemeType;
    }
    
    /**
     * Sets the actual themetype
     * @param themeType actual themetype
     */
    public static void setThemeType(String themeType) {
    	
        // The UIManager key and the field are set together so that getThemeType and UIManager
        // readers agree.
        UIManager.put("themetype", themeType);
        ThemeType.mThemeType = themeType;
    }

    /**
     * Sets whether high contrast is visible
     * @param visible true if high contrast is visible
     */
    public static void setHighContrastVisible(boolean visible) {
        ThemeType.mHighContrastVisible = visible;
    }
}
