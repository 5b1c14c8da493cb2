/*
 * Loads translated UI texts for a locale and looks them up by key, falling back to a
 * caller-supplied default. The static getLanguage variants turn a Locale, a language code or a
 * Boolean into a locale string, and getLanguageForLocString keeps one instance per string in a
 * shared map. Each instance loads one resource bundle per entry of kBundleNames, using findLocale
 * to pick the closest locale that has a slim file. getString searches those bundles in array
 * order, and its varargs form then runs MessageFormat on the result. The system language comes
 * from the "language" configuration value or the JVM default, and it is cached only once a
 * settings table exists.
 */
package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;
import com.sap.platin.trace.T;

import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Adaption layer between platin and locale specific translations
 */
public class Language {
    /**
     * Stays null while GuiConfiguration has no settings table, so until then every call to
     * getSystemLanguage resolves the locale again.
     */
    private static Language                   mSystemLanguage;
    private static HashMap<String, Language>  mLanguages;
    /**
     * Filled lazily by getLanguages; the order of its entries is the lookup priority in getString.
     */
    private static String[]                   kBundleNames;
    public final static String TRACE_KEY = "LANG";
    public final static String TRACE_KEY2 = "LANG2";
    public final static String TRACE_KEYDEV = "LANGDEV";

    private final static String kLangPath = "com/sap/platin/base/util/language";
    
    private final static String kLangPathDEV = "com/sap/platin/base/util/languagedev";

    private final static String kLangPathACC = "com/sap/platin/base/control/accessibility/language";
    
    private final static String kLangPathACCDEV = "com/sap/platin/base/control/accessibility/languagedev";

    /**
     * Reads kBundleNames.length, so getLanguages must have run before any instance is created or
     * this initializer throws a NullPointerException.
     */
    private ResourceBundle[]                  mResources = new ResourceBundle[kBundleNames.length];
    
    /**
     * A configured "language" value wins over the JVM default locale; an empty or missing value,
     * or useConfig false, falls back to the default.
     */
    private static Locale findSystemLanguage(boolean useConfig) {
        String defLocStr = useConfig ? GuiConfiguration.getStringValue("language") : null;
        if(defLocStr == null || defLocStr.length() == 0) {
            // get locale for current system default
            Locale defLoc = Locale.getDefault();
            defLocStr = defLoc.toString();
        }
        String path = kLangPath;
        if(T.race(TRACE_KEYDEV)) {
            path = kLangPathDEV;
            T.race(TRACE_KEYDEV,"**** Using DEVELOPER slim translation file from <"+kLangPathDEV+"> and <"+kLangPathACCDEV+"> ****");
        }
        // Only the main slim bundle is probed here, so the result is the closest locale for which
        // that file exists, or Locale.ROOT.
        Locale loc = findLocale(getLocale(defLocStr), path + "/platingui.slim");
        return loc;
    }

    private static Language getSystemLanguage() {
        return getSystemLanguage(true);
    }
    
    /**
     * useConfig only matters on a call that resolves the language; once mSystemLanguage is cached
     * it is returned regardless of the flag.
     */
    private static Language getSystemLanguage(boolean useConfig) {
        if(mSystemLanguage == null) {
            Locale locale = findSystemLanguage(useConfig);
            if(T.race(TRACE_KEY)) {
                T.race(TRACE_KEY,"Language.getSystemLanguage() loading locale <"+locale+">");
            }
            Language lang = getLanguage(locale);

            // make sure the system language is not cached when there is no settings table defined
            if (GuiConfiguration.getSettingsTable() == null) {
                // The instance itself is still cached in mLanguages by getLanguage; only the
                // system-language shortcut is skipped.
                return lang;
            }
            // Only cache the system language if the settings table is present
            mSystemLanguage = lang;
        }
        return mSystemLanguage;
    }

    /** 
     * Get a translated string identified by key according to the system language
     * 
     * @param key			Key of the translation text
     * @param defaultText	Default text to be taken if no locale based value is available
     * @return				the translated text or the default text
     */
    public static String getLanguageString(String key, String defaultText) {
        return getSystemLanguage().getString(key, defaultText);
    }

    public static String getLanguageString(String key, String defaultText, Object... arguments) {
    	return getSystemLanguage().getString(key, defaultText, arguments);
    }

    /**
     * Dispatches on the runtime type: null and unknown types give the system language, and a
     * Boolean is passed on as the useConfig flag.
     */
    public static Language getLanguage(Object langObj) {
        if(langObj == null) return getSystemLanguage();
        
        if(langObj instanceof Locale) {
            return getLanguage((Locale)langObj);
        } else if(langObj instanceof String) {
            return getLanguage((String)langObj);
        } else if(langObj instanceof Boolean) {
            return getSystemLanguage(((Boolean)langObj).booleanValue());
        }
        return getSystemLanguage();
    }
    
    public static Language getLanguage(Locale locale) {
        String localeString = locale.toString();
        return getLanguageForLocString(localeString);
    }

    public static Language getLanguage(String sapLanguage) {
        // A one-character code is first mapped to a full language name, then both paths go through
        // GuiLocaleInfo to get a locale string.
        if (sapLanguage.length() == 1) {
            sapLanguage = GuiLocaleInfo.getLanguageByOneCharKey(sapLanguage);
        }
        String localeString = GuiLocaleInfo.getLocaleStringByLanguage(sapLanguage);
        return getLanguageForLocString(localeString);
    }

    /**
     * Synchronized so that two threads asking for the same new locale string share one instance
     * instead of each loading bundles.
     */
    private static synchronized Language getLanguageForLocString(String localeString) {
        getLanguages();
        Language language = getLanguages().get(localeString);
        if(language == null) {
            language = new Language(localeString);
            getLanguages().put(localeString, language);
        }
        return language;
    }

    /**
     * Helper method for lazy initialization
     */
    private static HashMap<String, Language> getLanguages() {
        if (mLanguages == null) {
            mLanguages = new HashMap<String, Language>();
            // Both arrays list the main bundle before the accessibility bundle, so a key present
            // in both resolves to the main bundle's text.
            kBundleNames = new String[] { kLangPath+"/platingui.slim",
                    kLangPathACC+"/AccSAPGUI.slim" };
            if (T.race(TRACE_KEYDEV)) {
                kBundleNames = new String[] { kLangPathDEV+"/platingui.slim",
                        kLangPathACCDEV+"/AccSAPGUI.slim" };
            }
        }
        return mLanguages;
    }

    
    private Language(String localeString) {
        // fill up resources
        for(int i = 0; i < kBundleNames.length; i ++) {
            addResource(i, localeString, kBundleNames[i]);
        }
    }
 
    /**
     * For a slim bundle, it probes the class loader for the exact file and then retries with the
     * language alone; for example, de_AT tries platingui_de_AT.slim, then platingui_de.slim, and
     * otherwise ends at Locale.ROOT.
     */
    private static Locale findLocale(Locale locale, String bundleName) {
        Locale retVal = Locale.ROOT;
        String localeString = locale.toString();
        
        boolean isSlim = bundleName.endsWith("slim");
        
        // bundleResName contains the resource name of the bundle for the given locale
        String bundleResName;
        if (isSlim) {
        	// Strips the ".slim" suffix, which is the length of "slim" plus one for the dot, so
        	// the locale is inserted before the extension.
        	String bundle = bundleName.substring(0, bundleName.length() - "slim".length() - 1);
        	bundleResName = bundle + (localeString.length() > 0 ? "_" + localeString : "") + ".slim";
        } else {
        	bundleResName =  bundleName + (localeString.length() > 0 ? "_" + localeString : "") + ".properties";       	
        }
        
        // find right classloader
        ClassLoader cl = Language.class.getClassLoader();
        if(cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }
        
        URL url = cl.getResource(bundleResName);
        if(url != null) {
            // exact match for locale was found
            retVal = locale;
        } else {
            if(isSlim) {
            // check if country empty 
            if(!locale.getCountry().equals("")) {
                // A locale without a country ends the recursion, because this branch only runs
                // when the country is non-empty.
                Locale locaLang = Locale.of(locale.getLanguage());
                if (locaLang.getCountry().equals("")) // only if not already tested
                    retVal = findLocale(locaLang, bundleName);
                }
            } else {
            	// A non-slim bundle keeps the requested locale even when no exact file exists,
            	// which leaves the fallback to ResourceBundle.getBundle.
            	retVal = locale;
            }
        }
        return retVal;
    }
    
    /**
     * Only the first two underscore-separated parts are used: "de_AT" gives language "de" and
     * country "AT", and a third part is ignored.
     */
    private static Locale getLocale(String localeString) {
        String lang = localeString;
        String country = "";
        String[] parts = localeString.split("_");
        if(parts.length > 0) {
            lang = parts[0];
            if(parts.length > 1) {
                country = parts[1];
            }
        }
        Locale locale = Locale.of(lang, country);
        return locale;
    }
    
    private void addResource(int idx, String localeString, String bundleName) {
        // check for license constraints. If class is not accessible don't add bundle
        if(!Version.getCurrent().isOfType(VersionType.SAPGUI)) {
            if(bundleName.startsWith("com/sap/platin/r3")) {
                return;
            }
        }

        if(T.race(TRACE_KEY)) {
            T.race(TRACE_KEY,"Language.addResource() loading locale <"+localeString+">  for bundle <"+bundleName+">");
        }
        ResourceBundle resourceBundle = null;
        Locale realLocal = findLocale(getLocale(localeString), bundleName);
        try {
            ClassLoader classLoader = Language.class.getClassLoader();
            if(classLoader == null) {
                classLoader = ClassLoader.getSystemClassLoader();
            }
            // ResourceBundle base names use dots, so the slash path is converted before loading.
            bundleName = bundleName.replaceAll("/", ".");
            if (bundleName.endsWith("slim")) {
            	String bundle = bundleName.substring(0, bundleName.length() - "slim".length() - 1);
            	resourceBundle = ResourceBundle.getBundle(bundle, realLocal, classLoader, new LanguageSLIMResourceBundle.LanguageSLIMControl());
                if (T.race(TRACE_KEY2)) {
                    LanguageSLIMResourceBundle.dump(resourceBundle);
                }
            } else {
            	resourceBundle = ResourceBundle.getBundle(bundleName, realLocal, classLoader);
            }
            if (resourceBundle == null) {
                T.raceError("Language.<init> no language available for bundle: <"+bundleName+"> for realLocal: <"+realLocal+"> localeString: <"+localeString+">");
            }
        } catch (MissingResourceException ex) {
            T.raceError("MissingResourceException: when try to load bundle: <"+bundleName+"> for realLocal: <"+realLocal+"> localeString: <"+localeString+">");
        }
        // When loading fails, the slot is set to null and the error is only traced; getString and
        // getKeys skip null slots.
        mResources[idx] = resourceBundle;
    }
    
    /**
     * Returns null when no bundle loaded; otherwise the keys of later bundles are added into the
     * key set of the first loaded one.
     */
    public Set<String> getKeys() {
        Set<String> set = null;
        for(int i = 0; i < mResources.length; i ++) {
            if(mResources[i] != null) {
                Set<String> resSet = mResources[i].keySet();
                if(set == null) {
                    set = resSet;
                } else {
                    set.addAll(resSet);
                }
            }
        }
        return set;
    }

    public String getString(String key, String defaultText) {
        String retVal = null;
        if(key == null) {
            T.raceError("Language.getString() key == null defaultText: \"" + defaultText + "\"", new Exception("Stacktrace"));
            return defaultText;
        }

        // take the first bundle that contains the key
        for(int i = 0; i < mResources.length; i ++) {
            // containsKey is checked first so that a key missing from an earlier bundle falls
            // through to the next one instead of throwing MissingResourceException.
            if(mResources[i] != null && mResources[i].containsKey(key)) {
                retVal = mResources[i].getString(key);
                break;
            }
        }
        
        // A missing key is traced as a warning and the default text is returned as is, which may
        // be null.
        if(retVal == null) {
            String str = "Language.getString() string is missing: key:<"+ key +"> defaultText: \"" + defaultText + "\"";
            if(T.race(TRACE_KEY2)) {
                T.raceWarning(str, new RuntimeException("No translation available for key:<" + key + ">"));
            } else {
                T.raceWarning(str);
            }
            retVal = defaultText;
        }
        return retVal;
    }

    public String getString(String key, String defaultText, Object... arguments) {
    	String result = getString(key, defaultText);
    	if(result == null) {
    		return null;
    	}
    	try {  
    		// Doubling apostrophes keeps them literal under MessageFormat, so "Can't open {0}"
    		// becomes "Can''t open {0}" and formats to "Can't open x"; as a result, quoting cannot
    		// be used in translations.
    		if(result.contains("'")) {
    			result = result.replaceAll("'", "''");
    		}
        	result = MessageFormat.format(result, arguments);
    	}
    	catch (IllegalArgumentException e) {				// MessageFormat.format throws IllegalArgumentException with wrong message format - taking default text instead
    		// A malformed pattern yields the unformatted default text, not the translation.
    		T.raceError("Wrong argument, now using default text!",e);
    		result = defaultText;   		
    	}
    	return result;
    }
}
