package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;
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
* This class holds one or more ResourceBundle, one for each kBundleNames.
*/
public class Language
{

    /***************************************************************************
    * Variables
    ***************************************************************************/

    /** The System language */
    private static Language mSystemLanguage;

    /** The loaded languages by locale string */
    private static HashMap<String, Language> mLanguages;

    /** the names of the bundles to be included in the lookup */
    private static String kBundleNames[];

    public static final String TRACE_KEY = "LANG";
    public static final String TRACE_KEY2 = "LANG2";
    public static final String TRACE_KEYDEV = "LANGDEV";

    /** the path in classes to locate the languages */
    private static final String kLangPath = "com/sap/platin/base/util/language";
    /** the path in classes to locate the languages */
    private static final String kLangPathDEV = "com/sap/platin/base/util/languagedev";

    /** all of the ResourceBundle include in this Language */
    private ResourceBundle[] mResources;

    /***************************************************************************
    * Constructors and Object Initializers
    ***************************************************************************/

    /**
     * Find the system locale, optionally using the configured "language" value.
     * @param useConfig whether the GuiConfiguration value is used.
     * @return the locale that was used.
     */
    private static Locale findSystemLanguage(boolean useConfig)
    {
        // Find the locale string
        String defLocStr = useConfig ? GuiConfiguration.getStringValue("language") : null;
        // The configured value is used only when it is non-empty. Otherwise the JVM default locale
        // string is used, for example "de_DE".
        if (null == defLocStr || (defLocStr.length() == 0))
        {
            Locale defLoc = Locale.getDefault();
            defLocStr = defLoc.toString();
        }

        // Find the path of the slim translation file
        String path = kLangPath;
        // The developer path chosen here must agree with the switch of kBundleNames[0] in
        // getLanguages, or the system locale would be chosen from a different file than the one
        // loaded.
        if (T.race(TRACE_KEYDEV))
        {
            path = kLangPathDEV;
            T.race(TRACE_KEYDEV, "**** Using DEVELOPER slim translation file from <" + path + "> ****");
        }

        // Find out best match for the locale of the bundle
        Locale loc = findLocale(getLocale(defLocStr), path + "/platingui" + "." + LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION);

        // This can be Locale.ROOT when no slim file exists for the locale or for its language
        // alone.
        return loc;
    }

    /**
     * Find the system language.
     * @return system language instance.
     */
    private static Language getSystemLanguage()
    {
      return getSystemLanguage(true);
    }

    /**
     * Find the system language.
     * @return system language instance.
     */
    private static Language getSystemLanguage(boolean useConfig)
    {
        // The result is cached on the first call. From then on, useConfig is ignored, including
        // the Boolean passed to getLanguage(Object).
        if (mSystemLanguage == null)
        {
            // find the system bundles.
            Locale locale = findSystemLanguage(useConfig);
            if (T.race(TRACE_KEY)) T.race(TRACE_KEY, "Language.getSystemLanguage() loading locale <" + locale + ">");
            // The system language is created through the shared map, so a later getLanguage for
            // the same locale returns this same instance.
            mSystemLanguage = getLanguage(locale);
        }
        return mSystemLanguage;
    }

    /** Get a translated text from the system Language. */
    public static String getLanguageString(String key, String defaultText)
    {
        return getSystemLanguage().getString(key, defaultText);
    }

    /** Get a translated text from the system Language. */
    public static String getLanguageString(String key, String defaultText, Object ... arguments)
    {
        return getSystemLanguage().getString(key, defaultText, arguments);
    }

    /**
     * Get Language object by the given Object, which is normally a Locale, but may also be a String that represents the Locale.
     * If the given Object is not recognized, the system Locale will be used.
     * @param langObj Locale or string
     * @return the Language
     */
    public static Language getLanguage(Object langObj)
    {
        if (langObj == null)
        {
            return getSystemLanguage();
        }
        if (langObj instanceof Locale)
        {
            return getLanguage((Locale) langObj);
        }
        if (langObj instanceof String)
        {
            return getLanguage((String) langObj);
        }
        // A Boolean only chooses whether the configuration is read, and only if the system
        // language has not been cached yet.
        if (langObj instanceof Boolean) // fallback
        {
            return getSystemLanguage(((Boolean) langObj).booleanValue());
        }
        return getSystemLanguage();
    }

    /**
     * @param locale The locale
     * @return the Language
     */
    public static Language getLanguage(Locale locale)
    {


        // The cache key is Locale.toString(), so Locale("de", "DE") and the string "de_DE" share
        // an entry. A null locale throws NullPointerException here.
        String localeString = locale.toString();
        Language language = getLanguages().get(localeString);
        if (language == null)
        {
            language = new Language(localeString);
            getLanguages().put(localeString, language);
        }
        return language;
    }

    /**
     * @param sapLanguage The String representation of the locale
     * @return the Language
     */
    public static Language getLanguage(String sapLanguage)
    {
        // Just in case some code passes a shorthand lang key (e.g., 'e')
        getLanguages(); // ensure that init is in place
        // A null string throws here. A one-character key is first mapped to a full language before
        // the locale string is looked up.
        if (sapLanguage.length() == 1)
        {
            sapLanguage = GuiLocaleInfo.getLanguageByOneCharKey(sapLanguage);
        }
        String localeString = GuiLocaleInfo.getLocaleStringByLanguage(sapLanguage);
        Language language = getLanguages().get(localeString);
        if (language == null)
        {
            language = new Language(localeString);
            getLanguages().put(localeString, language);
        }
        return language;
    }

    private static HashMap<String, Language> getLanguages()
    {
        if (mLanguages == null)
        {
            mLanguages = new HashMap<String, Language>();
            // The bundle names are set up together with the map. Their order is the lookup
            // precedence in getString: the first bundle that holds a key wins.
            kBundleNames = new String[]{ 
                    kLangPath + "/platingui." + LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION, 
                    "com/sap/platin/base/control/accessibility/properties/MessageBundle",
                    "com/sap/platin/base/control/usability/ActionDesc", 
                    "com/sap/platin/r3/control/accessibility/properties/SAPFrontSpeech" };
            if (T.race(TRACE_KEYDEV))
            {
                // Only index 0, the slim bundle, is switched to the developer path. The other
                // bundles keep their paths.
                kBundleNames[0] = kLangPathDEV + "/platingui." + LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION;
            }

        }
        return mLanguages;
    }

    /**
     * Create the resources by load the individual ResourceBundle:s
     * @param localeString the locale
     */
    private Language(String localeString)
    {
        // kBundleNames is only filled by getLanguages, so it must run before the array length is
        // read.
        getLanguages(); //ensure that initialization is in place
        mResources = new ResourceBundle[kBundleNames.length];

        for (int i = 0; i < kBundleNames.length; i++)
        {
            addResource(i, localeString, kBundleNames[i]);
        }
    }

    /**
     * Find the locale that best matches the specified one for the given bundle.
     * If the bundle file for the locale exists, the locale is used. For slim bundles
     * a locale with a country falls back to its language only, and otherwise to
     * {@link Locale#ROOT}. For properties bundles the given locale is kept.
     * @param locale The specific locale given.
     * @param bundleName The specified ResourceBundle name
     * @return the locale that best matches the requiested one, might be {@link Locale#ROOT}.
     */
    private static Locale findLocale(Locale locale, String bundleName)
    {
        Locale retVal = Locale.ROOT;
        String localeString = locale.toString();
        boolean isSlim = bundleName.endsWith(LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION);
        String bundleResName;
        if (isSlim)
        {
            // This removes the extension and the dot before it. A locale of de_DE then gives
            // ".../platingui_de_DE." plus the extension, and Locale.ROOT gives ".../platingui."
            // plus the extension.
            String bundle = bundleName.substring(0, bundleName.length() - LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION.length() - 1);
            bundleResName = bundle + (localeString.length() > 0 ? "_" + localeString : "") + "." + LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION;
        }
        else
        {
            bundleResName = bundleName + (localeString.length() > 0 ? "_" + localeString : "") + ".properties";
        }

        // A class loaded by the bootstrap loader reports a null class loader, so the system class
        // loader is used instead.
        ClassLoader cl = Language.class.getClassLoader() == null ? ClassLoader.getSystemClassLoader() : Language.class.getClassLoader();
        URL url = cl.getResource(bundleResName);
        if (url != null)
        {
            retVal = locale;
        }
        else
        {
            if (isSlim)
            {
                // For slim bundles, a missing de_DE file retries with de alone, and the variant is
                // dropped as well. If de is also missing, the recursion ends in Locale.ROOT. A
                // locale without a country goes straight to ROOT.
                if (!locale.getCountry().equals(""))
                {   
                    Locale locaLang = new Locale(locale.getLanguage());
                    if(locaLang.getCountry().equals(""))
                        retVal = findLocale(locaLang, bundleName);
                }
            }
            else
            {
                // ResourceBundle does the fallback for properties bundles.
                retVal = locale;
            }
        }
        return retVal;
    }

    private static Locale getLocale(String localeString)
    {
        String lang = localeString;
        String country = "";
        // "de_DE" gives language de and country DE, "de" gives an empty country, and any parts
        // after the second are dropped.
        String parts[] = localeString.split("_");
        if (parts.length > 0)
        {
            lang = parts[0];
            if (parts.length > 1)
            {
                country = parts[1];
            }
        }
        return new Locale(lang, country);
    }

    /**
     * This method loads resource of locale for id.
     * @param idx The index of the bundle
     * @param localeString the locale
     * @param bundleName the bundle
     */
    private void addResource(int idx, String localeString, String bundleName)
    {
        // R/3 bundles are skipped unless the version type is 1. Their slot stays null, and getKeys
        // and getString skip null slots.
        if (!Version.CURRENT.isOfType(1) && bundleName.startsWith("com/sap/platin/r3"))                
            return; // R/3-only file
        
        if (T.race(TRACE_KEY))
        {
            T.race(TRACE_KEY, "Language.addResource() loading locale <" + localeString + ">  for bundle <" + bundleName + ">");
        }

        ResourceBundle resourceBundle = null;

        // Find best matching locale that has available bundle
        Locale realLocal = findLocale(getLocale(localeString), bundleName);

        try
        {

            ClassLoader classLoader = Language.class.getClassLoader();
            if (classLoader == null)
            {
                classLoader = ClassLoader.getSystemClassLoader();
            }

            // getBundle takes a dotted base name, while findLocale above probed the resource path
            // with slashes.
            bundleName = bundleName.replaceAll("/", ".");
            if (bundleName.endsWith(LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION))
            {
                String bundle = bundleName.substring(0, bundleName.length() - LanguageSLIMResourceBundle.LanguageSLIMControl.SLIM_EXTENSION.length() - 1);
                
                resourceBundle = LanguageSLIMResourceBundle.getBundle(bundle, realLocal,
                        classLoader, new LanguageSLIMResourceBundle.LanguageSLIMControl());
                
                if (T.race(TRACE_KEY2))
                {
                    LanguageSLIMResourceBundle.dump(resourceBundle);
                }
            }
            else
            {
                // ResourceBundle.getBundle does its own parent-locale fallback. It throws
                // MissingResourceException when no bundle exists at all.
                resourceBundle = ResourceBundle.getBundle(bundleName, realLocal, classLoader);
            }

            // Log getting bundle failed
            if (resourceBundle == null)
            {
                T.raceError("Language.<init> no language available for bundle: <" + bundleName + ">"
                        + " for realLocal: <" + realLocal + "> localeString: <" + localeString + ">" );

            }
        }
        catch (MissingResourceException ex)
        {
            T.raceError("MissingResourceException: when try to load bundle: <" + bundleName + ">"
                    + " for realLocal: <" + realLocal + "> localeString: <" + localeString + ">" );
        }
        // On failure, null is stored, so this bundle is left out of every later lookup.
        mResources[idx] = resourceBundle;
    }

    /**
     * Get all keys in this language.
     * @return a Set containing the keys.
     */
    public Set<String> getKeys()
    {
        // The result is null when no bundle was loaded. Otherwise it is the union of the keys of
        // all loaded bundles.
        Set<String> set = null;
        for (int i = 0; i < mResources.length; i++)
        {
            if (mResources[i] != null)
            {
                Set<String> resSet = mResources[i].keySet();
                if (set == null)
                {
                    set = resSet;
                }
                else
                {
                    set.addAll(resSet);
                }
            }
        }
        return set;
    }

    /**
     * Get the translated text identified with the key.
     * @param key the key to lookup
     * @param defaultText the text to use if no translation is found
     * @return the translated text, or defaultText if no translation was found
     */
    public String getString(String key, String defaultText)
    {
        String retVal = null;
        try
        {
            // Bundles are searched in kBundleNames order, so the first match hides the same key in
            // later bundles.
            for (int i = 0; i < mResources.length; i++)
            {
                if (mResources[i] != null && mResources[i].containsKey(key))
                {
                    retVal = mResources[i].getString(key);
                    break;
                }
            }
        }
        catch (NullPointerException e)
        {
            // A null key makes containsKey throw NullPointerException. The key is then treated as
            // missing and defaultText is returned.
            T.raceError("Language.getString() key == null defaultText: \"" + defaultText + "\"", e);
        }
        if (retVal == null)
        {
            // Every miss is logged as an error and returns defaultText, which may itself be null.
            T.raceError("Language.getString() string is missing: key:<" + key + "> defaultText: \"" + defaultText + "\"");
            if (T.race(TRACE_KEY2))
            {
                Thread.dumpStack();
            }
            retVal = defaultText;
        }
        return retVal;
    }

    /**
     * Get the translated text identified with the key.
     * @param key the key to lookup
     * @param defaultText the text to use if no translation is found
     * @param arguments The arguments to be formatted in.
     * @return the translated text, or defaultText if no translation was found
     */
    public String getString(String key, String defaultText, Object ... arguments)
    {
        String result = getString(key, defaultText);
        if (result == null)
        {
            return null;
        }

        try
        {
            // Every apostrophe is doubled so MessageFormat prints it literally. For example,
            // "Don't {0}" with "go" gives "Don't go". As a result, quotes cannot be used in
            // translations to escape braces.
            if (result.contains("'"))
            {
                result = result.replaceAll("'", "''");
            }
            result = MessageFormat.format(result, arguments);
        }
        catch (IllegalArgumentException e)
        {
            // A malformed pattern such as "{x}" makes format throw. The unformatted defaultText is
            // then returned, with its placeholders left unfilled.
            T.raceError("Wrong argument, now using default text!", e);
            result = defaultText;
        }
        return result;
    }

}
