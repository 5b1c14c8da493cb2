package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.LanguageSLIMResourceBundle.LanguageSLIMControl;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * This class is able to map presentation strings (e.g. 'OK' and 'Cancel') for
 * different languages.
 *
 */

public class Language {

    /**
     * Both caches are filled lazily and never cleared, so one Language object exists per locale
     * string for the life of the process.
     */
    private static Language mSystemLanguage; // cache system language
    private static HashMap<String,Language> mLanguages; // cache all languages

    /**
     * Only set inside getLanguages(), so that method must run before this array is read.
     */
    private static String[] kBundleNames;

    // trace key to trace the Language activities
    public static final String TRACE_KEY = "LANG";

    // trace key to trace the dump of the whole resource bundle
    public static final String TRACE_KEY2 = "LANG2";

    // hold the resources for all different Locales
    private ResourceBundle[] mResources;

    private static Locale findSystemLanguage() {
        // Stays "en" unless a platingui file exists for the configured or default language.
        String retVal = "en"; // default to avoid crash in no resource is found
        String defLang = null;
        String defLocStr = GuiConfiguration.getStringValue("language");
        if (defLocStr != null && defLocStr.length() != 0) {
            // reset to new language
            defLang = GuiLocaleInfo.getLanguageByLocaleString(defLocStr);
        }
        else {
            // no language is configured, use the default locale of this JRE
            Locale defLoc = Locale.getDefault();
            defLocStr = defLoc.toString();
            // An empty result means the full locale string, such as "en_US", is unknown; only in
            // that case is the bare language part tried.
            defLang = GuiLocaleInfo.getLanguageByLocaleString(defLocStr);
            // no language is known for the full locale, eg: "en_US"
            if (defLang.equals("")) {
                // try the language part of the locale only
                defLocStr = defLoc.getLanguage();
                defLang = GuiLocaleInfo.getLanguageByLocaleString(defLocStr);
            }
        }
        // check if the resource really exist (typically for defaulted local)
        ClassLoader cl = (Language.class.getClassLoader() == null) ?
                ClassLoader.getSystemClassLoader() : Language.class.getClassLoader();
        // For example, a language string "de" probes
        // "com/sap/platin/base/util/language/platingui_de.xml".
        String bundle = "com/sap/platin/base/util/language/platingui_" + defLang + "." +
                LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION;
        URL url = cl.getResource(bundle);
        // The locale string, not the SAP language, is what ends up in the returned Locale.
        if (url != null) {
            // resource is found, use this local
            retVal = defLocStr;
        }
        return new Locale(retVal);
    }

    private static Language getSystemLanguage() {
        if (mSystemLanguage == null) {
            Locale locale = findSystemLanguage();
            if (T.race(TRACE_KEY)) {
                T.race(TRACE_KEY, "Language.getSystemLanguage() loading locale <" + locale + ">");
            }
            // Computed once; a later change to the "language" configuration has no effect on the
            // cached result.
            mSystemLanguage = getLanguage(locale);
        }
        return mSystemLanguage;
    }

    public static String getLanguageString(String key, String defaultText) {
        return getSystemLanguage().getString(key, defaultText);
    }

    public static String getLanguageString( String key, String defaultText, Object ... arguments ) {
        return getSystemLanguage().getString( key, defaultText, arguments );
    }
    
    /**
     * A null argument or any type other than Locale or String yields the system language.
     */
    public static Language getLanguage(Object langObj) {
        if (langObj == null) {
            return getSystemLanguage();
        } else if (langObj instanceof Locale) {
            return getLanguage((Locale) langObj);
        } else if (langObj instanceof String) {
            return getLanguage((String) langObj);
        } else {
            return getSystemLanguage();
        }
    }

    /**
     * return the translations for a Locale. In case the translations are not yet available they are loaded automatically
     * from the language resource files.
     *
     * @param locale
     * @return
     */
    public static Language getLanguage(Locale locale) {
        // The cache key is Locale.toString(), for example "de_DE", so a Locale and a String that
        // map to the same locale string share one Language.
        String localeString = locale.toString();
        Language language = (Language) getLanguages().get(localeString);
        if (language == null) {
            language = new Language(localeString);
            getLanguages().put(localeString, language);
        }
        return language;
    }

    /**
     * Return the translations for a SAP language
     *
     * @param sapLanguage
     * @return
     */
    public static Language getLanguage(String sapLanguage) {
        getLanguages();
        // sapLanguage must not be null; a one-character SAP key is converted to the two-character
        // form before the locale lookup.
        if (sapLanguage.length() == 1)  // is it a SAP one key language
            sapLanguage = GuiLocaleInfo.getLanguageByOneCharKey(sapLanguage); // convert to two key
        String localeString = GuiLocaleInfo.getLocaleStringByLanguage(sapLanguage);
        Language language = (Language) getLanguages().get(localeString);
        if (language == null) {
            language = new Language(localeString);
            getLanguages().put(localeString, language);
        }
        return language;
    }

    // return Pre-initialized Hash Map,
    // the Map is used to cache all the Language objects loaded for all different Locale.
    private static HashMap<String,Language> getLanguages() {
        if (mLanguages == null) {
            mLanguages = new HashMap<String, Language>();
            // The order sets lookup priority: getString returns the first bundle holding the key,
            // so platingui.xml wins over the later bundles.
            kBundleNames = new String[] {
                    "com/sap/platin/base/util/language/platingui.xml",
                    "com/sap/platin/base/control/accessibility/properties/MessageBundle",
                    "com/sap/platin/base/control/usability/ActionDesc",
                    "com/sap/platin/r3/control/accessibility/properties/SAPFrontSpeech"};
        }
        return mLanguages;
    }

    /**
     * Constructor to build a translation map for a locale.
     */
    private Language(String localeString) {
        getLanguages(); // make sure to pre-initialize everything once.
        // One slot per bundle name, filled by index; a slot stays null when its bundle is skipped
        // or fails to load.
        mResources = new ResourceBundle[kBundleNames.length];
        for (int i = 0; i < kBundleNames.length; i++) {
            addResource(i, localeString, kBundleNames[i]);
        }
    }

    /*
     * given the locale we want to load, return it if a resource exists for it,
     * otherwise English
     */
    private Locale findLocale(Locale locale, String bundleName) {
        // English is used when no file exists for the requested locale.
        Locale retVal = Locale.ENGLISH;
        String localeString = locale.toString();
        ClassLoader cl = (Language.class.getClassLoader() == null) ?
                ClassLoader.getSystemClassLoader() : Language.class.getClassLoader();

        String bundleResName ;

        // The extension plus its dot are stripped, so "platingui.xml" becomes "platingui" and, for
        // SAP language "de", the probe is "platingui_de.xml".
        if ( bundleName.endsWith( LanguageSLIMControl.SLIM_EXTENSION ) ) {
            // bundleName  = com/sap/platin/base/util/language/platingui.xml
            String bundle = bundleName.substring( 0, 
                    bundleName.length() 
                    - LanguageSLIMControl.SLIM_EXTENSION.length() -1); // com/sap/platin/base/util/language/platingui
            String sapLang = GuiLocaleInfo.getLanguageByLocaleString(localeString);
            bundleResName = bundle + (sapLang.length() > 0 ?  ("_" + sapLang) : "") 
            + "." + LanguageSLIMControl.SLIM_EXTENSION;
        }
        else {
            bundleResName = bundleName + (localeString.length() > 0 ?  ("_" + localeString) : "") 
            + "." + LanguageSLIMControl.SLIM_EXTENSION;
        }
        URL url = cl.getResource(bundleResName);
        if (url != null) {
            retVal = locale;
        }
        return retVal;
    }

    private Locale getLocale( String localeString ) {
        // split "lang_country" into its parts

        String lang = localeString;
        String country = "";

        // "de_DE" gives Locale("de", "DE"), "de" gives Locale("de", ""), and any variant part
        // after a second underscore is dropped.
        String[] parts = localeString.split("_");
        if (parts.length > 0) {
            lang    = parts[0];
            if (parts.length > 1) {
                country = parts[1];
            }
        }
        Locale locale = new Locale( lang, country );
        return locale;
    }

    private void addResource(int idx, String localeString, String bundleName) {
        // r3 resources are only loaded for version type 1
        if (!Version.CURRENT.isOfType(1) && bundleName.startsWith("com/sap/platin/r3"))
            return;

        if (T.race(TRACE_KEY)) {
            T.race(TRACE_KEY, "Language.addResource() loading locale <" + localeString
                    + ">  for bundle <" + bundleName + ">");
        }

        ResourceBundle resourceBundle = null;
                
        // Resolved before the slashes are replaced below, because findLocale needs the
        // slash-separated resource path.
        Locale realLocal = findLocale(getLocale(localeString), bundleName);
        try {
            ClassLoader classLoader = Language.class.getClassLoader();
            if (classLoader == null) {
                classLoader = ClassLoader.getSystemClassLoader();
            }
            // ResourceBundle base names are dot-separated, so "com/sap/.../platingui.xml" becomes
            // "com.sap....platingui.xml" before the extension is stripped.
            bundleName = bundleName.replaceAll("/", ".");
            if ( bundleName.endsWith(LanguageSLIMControl.SLIM_EXTENSION) ) {
                // com.sap.platin.base.util.language.platingui.xml
                String bundle = bundleName.substring( 0, 
                        bundleName.length()
                        - LanguageSLIMControl.SLIM_EXTENSION.length() -1 ); // com.sap.platin.base.util.language.platingui                          
                resourceBundle = LanguageSLIMResourceBundle.getBundle( bundle, realLocal, classLoader, new LanguageSLIMControl());
                if ( T.race(TRACE_KEY2)) {
                    LanguageSLIMResourceBundle.dump(resourceBundle);                   
                }
            }
            else {
                resourceBundle = ResourceBundle.getBundle(bundleName, realLocal, classLoader);
            }
            if (resourceBundle == null) {
                T.raceError("Language.<init> no language available for bundle: <" + bundleName 
                        + "> for realLocal: <" + realLocal + "> localeString: <" + localeString + ">");
            }
        } catch (MissingResourceException ex) {
            // A missing bundle is only traced; its slot stays null, and lookups skip it.
            T.raceError("MissingResourceException: when try to load bundle: <" + bundleName 
                    + "> for realLocal: <" + realLocal + "> localeString: <" + localeString + ">");
        }
        mResources[idx] = resourceBundle;
    }

    /*
     * return an Set&lt;String&gt; that represent all the keys the above ResourceBundles have.
     */
    public Set<String> getKeys() {
        // Returns null when no bundle loaded at all.
        Set<String> set = null;
        for (int i = 0; i < mResources.length; i++) {
            if (mResources[i] != null) {
                Set<String> resSet = mResources[i].keySet();
                if (set == null) {
                    set = resSet;
                }
                else {
                    set.addAll(resSet);
                }
            }
        }
        return set;
    }

    // translate the key string given
    public String getString(String key, String defaultText) {
        String retVal = null;
        
        try {
            // see if we can find a translation
            for (int i = 0; i < mResources.length; i++) {
                // The first bundle containing the key wins, which follows the order of
                // kBundleNames.
                if (mResources[i] != null && mResources[i].containsKey(key)) {
                    retVal = mResources[i].getString(key);
                    break;
                }
            }            
        } catch (NullPointerException e) {
            // A null key makes containsKey throw NullPointerException; after this trace the
            // default text is returned.
            T.raceError("Language.getString() key == null defaultText: \"" + defaultText + "\"", e);
        }
        
        // handle translation not found
        if (retVal == null) {
            // Every miss is logged as an error, even when a default text is supplied.
            T.raceError("Language.getString() string is missing: key:<" + key + "> defaultText: \"" + defaultText + "\"");
            if (T.race(TRACE_KEY2)) {
                Thread.dumpStack();
            }
            // no translation is found, use default
            retVal = defaultText;
        }
        return retVal;
    }
    
    public String getString( String key, String defaultText, Object ... arguments ) {
        String result = getString( key, defaultText );
        if (result == null) {
            return null;
        }
        try {
            // The text is a MessageFormat pattern, so "{0}" placeholders are filled and single
            // quotes act as quoting characters; an invalid pattern falls back to the unformatted
            // default text.
            result = MessageFormat.format( result, arguments );
        } catch ( IllegalArgumentException e ) {
            T.raceError( "Wrong argument, now using default text!", e );
            result = defaultText;
        }
        return result;
    }
}
