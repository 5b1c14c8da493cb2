/*
 * Theme name constants, fixed lists of the themes offered for several design targets, and the
 * current theme type. That type is kept in a static field and copied into UIManager under
 * "themetype" whenever it is set. The type tests compare any object against one constant with
 * equals.
 */
package com.sap.plaf.common;

import com.sap.platin.trace.T;

import javax.swing.UIManager;

public class ThemeType {
	public static final String __PerforceId =  "$Id";
	
	 /**
     *	Classic Theme.
     */   
    public static final String CLASSIC = "OldClassic";
    
    /**
     *	Enjoy Theme.
     */   
    public static final String ENJOY = "Enjoy";
   
    /**
	 * Systemdependet
	 */
    public static final String SYSTEMDEPENDENT = "Systemdependent";

    /**
    *	Streamline Theme.
    */   
    public static final String STREAMLINE = "Streamline";
         
    /**
    *	Highcontrast Theme.
    */   
    public static final String HIGHCONTRAST = "High Contrast";
    
    /**
     *	Corbu Theme.
     */   
    public static final String CORBU = "Corbu";
    
    /**
     * Blue Crystal theme.
     */
    public static final String BLUECRYSTAL = "Blue Crystal";
    
    /**
     * Belize theme
     */
    public static final String BELIZE = "Belize";
    
    /**
     * Belize Quartz Black
     */
    public static final String BELIZEHCB = "Quartz High Contrast Black";
 
    /**
     * Corbu Theme for Tradeshow.
     */   
    public static final String TRADESHOW = "Tradeshow";
    

    /**
     * Signature Theme.
     */   
    public static final String NOVA = "Signature Design";

    /**
     * Signature Theme.
     */   
    public static final String SIGNATURE = "Signature Design";

	/**
	 * These arrays are public and mutable, so entries changed at runtime affect every reader.
	 */
	public static final String[] mSAPGUIDesignTypes =  { BLUECRYSTAL, CORBU, SIGNATURE, HIGHCONTRAST };
	
	public static final String[] mSAPNWBCDesignTypes   = { CORBU, HIGHCONTRAST };
	
	public static final String[] mSAPWDPDesignTypes =   { CORBU, SIGNATURE, HIGHCONTRAST };
	
    public static final String[] mSAPALLDesignTypes =   { ENJOY, STREAMLINE, TRADESHOW, SIGNATURE, BLUECRYSTAL, CORBU, HIGHCONTRAST };
	
    public static final String[] mPersonasDesignTypes =   { BLUECRYSTAL, HIGHCONTRAST };
    
    /**
     * decide if high contrast theme should be shown in the theme selection
     */
    public static boolean mHighContrastVisible = true;
	
	
    /**
     * ThemeType
     */
    private static String mThemeType = SYSTEMDEPENDENT;
    
    /**
     * null counts as a synth theme. NOVA and SIGNATURE are the same string, so "Signature Design"
     * matches. ENJOY, STREAMLINE, TRADESHOW, CLASSIC and BELIZEHCB do not.
     */
    public static boolean isSynth(Object value) {
        if(value == null)return true;
        if(value.equals(NOVA) || value.equals(HIGHCONTRAST) || value.equals(CORBU)||value.equals(BLUECRYSTAL) || value.equals(BELIZE) )
            return true;
        else {
            return false;
        }
    }
    
    /**
     * Only a String equal to the constant matches; other objects and null give false.
     */
    public static boolean isHighContrast(Object value){
        if(value == null) return false;
        if(value.equals(HIGHCONTRAST)) return true;
        else return false;
    }    
    
    public static boolean isCorbu(Object value) {
        if(value == null) return false;
        if(value.equals(CORBU)) return true;
        else return false;
    }
    
    public static boolean isBlueCrystal(Object value) {
        if(value == null) return false;
        if(value.equals(BLUECRYSTAL)) return true;
        else return false;
    }
    
    public static boolean isBelize(Object value) {
        if(value == null) return false;
        if(value.equals(BELIZE)) return true;
        else return false;
    }
    
    public static String getThemeType() {
    	return  mThemeType;
    }
    
    /**
     * The UIManager entry and the static field are set together, so code reading either key sees
     * the same value; a null themeType is stored as given.
     */
    public static void setThemeType(String themeType) {
    	UIManager.put("themetype", themeType);
    	mThemeType = themeType;
   }
    
    public static void setHighContrastVisible(boolean visible) {
    	mHighContrastVisible = visible;
    }
    
    /**
     * A null argument is traced and treated as unsupported; only BLUECRYSTAL and HIGHCONTRAST
     * match.
     */
    public static boolean isPersonasSupportingThemeType(String themeType) {
    	if (themeType == null) {
    		T.race("Error: ThemeType.isPresonasSupportingThemeType: Missing themeType parameter");
    		return false;
    	}
    	for (String t:mPersonasDesignTypes) {
    		if (t.equals(themeType)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Switching on a null String throws NullPointerException. NOVA and SIGNATURE are equal, so one
     * case covers both, and any unlisted name, including ENJOY and CLASSIC, maps to "Belize".
     */
    public static String getServicThemeName(String themeName) {
    	String retVal;
    	
    	switch (themeName) {
    	case NOVA:
    		retVal = "Signature";
			break;
    	case CORBU:
    		retVal = "Corbu";
			break;
    	case BLUECRYSTAL:
    		retVal = "Blue Crystal";
			break;
    	case BELIZE:
    		retVal = "Belize";
			break;
    	case BELIZEHCB:
    		// The only name returned that differs from the theme's display form.
    		retVal = "sap_belize_hcb";
			break;
    	case HIGHCONTRAST:
    		retVal = HIGHCONTRAST;
			break;
    	default:
    		retVal = "Belize";
			break;
    	}
    	return retVal;
    }
}
