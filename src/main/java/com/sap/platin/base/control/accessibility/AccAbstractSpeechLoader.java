package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.trace.T;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Supports internationalization of UI elements for speech output of specific
 * controls.
 */
public abstract class AccAbstractSpeechLoader {

    // cache for current locale - set in static getLocale() method
    private static Locale sCurrLocale = null;

    // cache for property loader
    private static AccDefaultPropertiesSpeechLoader sDefaultPropertiesLoader;

    // hashtable, which contains the properties for the different locales
    Hashtable<Locale, Hashtable<Object, Object>> mLocalProperties = null;

    // Mapping table between the internal Java key and the speech key
    private Hashtable<String, String> mMappingTable = null;

    // Load default properties for all not defined entries
    private boolean mLoadDefaultProperties;


    /**
     * Get the 'accessibleLocale' property which contains the "user" language.
     * @return the locale for the configured 'accessibleLocale' property,
     *         or the default locale of the JVM, if no such property is set.
     */
    protected static Locale getLocale() {
        // The value is cached until configurationChanged() clears it, so a changed
        // 'accessibleLocale' setting is only read again after that reset.
        if (sCurrLocale == null) {
            String loc = GuiConfiguration.getStringValue("accessibleLocale");
            if (loc == null) {
                Locale locale = Locale.getDefault();
                T.raceError("Locale Property not set, loading default one (" + locale.getDisplayName() + ")!");
                sCurrLocale = locale;
            } else {
                // create the locale from the configured locale string
                sCurrLocale = new Locale(loc);
            }
        }
        return sCurrLocale;
    }

    /**
     * Returns null when the key has no mapping, and traces that under the loader's own trace key.
     */
    private static String getExternalKey(AccAbstractSpeechLoader asl, String internalKey) {
        String externalKey = asl.mMappingTable.get(internalKey);
        if (externalKey == null) {
            T.race(asl.getTraceKey(), "Could not map internal key ('" + internalKey + "') to external representation!");
        }
        return externalKey;
    }

    public static void configurationChanged() {
        // 'reset' static cached local variable
        sCurrLocale = null;
    }


    /** Constructor for subclasses. */
    protected AccAbstractSpeechLoader() {
        // Subclasses built this way fall back to the shared "MessageBundle" properties for texts
        // they cannot resolve themselves.
        this(true);
    }


    /** Constructor for subclasses. */
    protected AccAbstractSpeechLoader(boolean loadDefaultProperties) {
        mLoadDefaultProperties = loadDefaultProperties;
        // Overrides of isDefaultPropertyLoader() and getMappingXMLFileName() run from this
        // constructor before subclass fields are initialised, so they must return constants.
        mLocalProperties = new Hashtable<Locale, Hashtable<Object, Object>>();
        // only reads the mapping XML file, if not the default property loader is currently loaded
        if (!isDefaultPropertyLoader()) {
            // read mapping file (between internal Java to external XML speech output id)
            mMappingTable = new Hashtable<String, String>();

            InputStream is = null;
            try {
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                // Keeps the parser from resolving external entities referenced by the mapping
                // file.
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = parserFactory.newSAXParser();
                ClassLoader loader = AccAbstractSpeechLoader.class.getClassLoader();
                is = (loader == null ? ClassLoader.getSystemResourceAsStream(getMappingXMLFileName())
                        : loader.getResourceAsStream(getMappingXMLFileName()));
                // A missing resource or a parse error ends up in the catch below and is only
                // traced; the table keeps whatever entries were read up to that point.
                parser.parse(is, new JavaToSpeechXMLParser());
            } catch (Exception e) {
                T.raceError("Error while reading javatospeech.xml!", e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (java.io.IOException e) {
                        T.raceError("AccAbstractSpeechLoader.AccAbstractSpeechLoader(): error closing javatospeech.xml: " + e, e);
                    }
                }
            }
        }
    }

    /**
     * Helper class for parsing the "javatospeech" XML document. The
     * document defines a mapping between internal Java keys and
     * the respective external speech keys.
     */
    private class JavaToSpeechXMLParser extends DefaultHandler {
        /**       
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Any element carrying both 'id' and 'ref' adds a mapping, whatever its element name.
            String id = attributes.getValue("id");
            String ref = attributes.getValue("ref");
            String state = attributes.getValue("state");
            if ((id != null) && (ref != null)) {
                if ((state != null) && state.equalsIgnoreCase("TODO")) {
                    ref = ref + " " + "state:" + "TODO";
                }
                // The first definition of an id wins; later duplicates are traced and ignored.
                if (!mMappingTable.containsKey(id)) {
                    mMappingTable.put(id, ref);
                } else {
                    T.raceError("Duplicate key ('" + id + "') in mapping table!");
                }
            }
        }
    }
    

    /**
     * Returns the internationalized text of the specified key for the current locale.
     *
     * @param key the key to get the text for.
     * @return the text for the specified key, or an empty string or null if no text could
     *         be found
     */
    public String getText(String key) {
        return getText(key, getLocale());
    }

    /**
     * Returns the internationalized text of the specified key for the given locale.
     *
     * @param key the key to get the text for.
     * @param locale the locale to get the text for.
     * @return the text for the specified key, or an empty string or null if no text could
     *         be found
     */

    public String getText(String key, Locale locale) {
        // getProperty never returns null, so a null result here means no custom properties and no
        // default fallback were consulted.
        String text = null;
        if (hasCustomPropertySet()) {
            // A locale whose file could not be found is never stored, so loading is retried on
            // every call for that locale.
            if (!mLocalProperties.containsKey(locale)) {
                // only if it is necessary...
                JRE15LocalePropertyUtil.loadLocale(this, mLocalProperties, mMappingTable, locale);
            }
            text = JRE15LocalePropertyUtil.getProperty(this, mLocalProperties, key, locale);
        }
        // An empty string counts the same as a missing text and triggers the fallback.
        if (mLoadDefaultProperties && (text == null || (text != null && text.length() == 0))) {
            // load default properties only on demand (e.g. if the text could not be found yet)
            // and only if it has not been deactivated (e.g. for the default property loader itself).
            if (sDefaultPropertiesLoader == null) {
                // initialize the cache on demand...
                sDefaultPropertiesLoader = new AccDefaultPropertiesSpeechLoader();
            }
            if (!sDefaultPropertiesLoader.mLocalProperties.containsKey(locale)) {
                // The caller's mapping table is passed here only for usage tracing; the default
                // loader has none of its own.
                JRE15LocalePropertyUtil.loadLocale(sDefaultPropertiesLoader,
                        sDefaultPropertiesLoader.mLocalProperties, mMappingTable, locale);
            }
            // 'this' is passed so the caller's mapping translates the internal key before it is
            // looked up in the shared default bundle.
            text = JRE15LocalePropertyUtil.getProperty(this, sDefaultPropertiesLoader.mLocalProperties, key, locale);
        }
        if ((text == null || (text != null && text.length() == 0))) {
            // no text could be found - raise a debug message, if the trace has been activated
            if (T.race("TOOLTIP_1")) {
                T.raceError("No element found in property file for locale: " + locale.getDisplayName()
                            + " externalKey: " + getExternalKey(this, key)
                            + " internalKey: " + key);
            }
        }
        return text;
    }


    /**
     * Checks, if this speech loader is the global default property loader (for the
     * "MessageBundle*.properties" files).
     * @return True, if this loader handles the global default properties file, false otherwise (this
     * flag is used to skip reading the mapping file and to prevent an endless initialization
     * loop).    
     */
    boolean isDefaultPropertyLoader() {
        // Only the nested default loader overrides this to true.
        return false;
    }


    /**
     * Returns, if the 'getPropertyResourcePath()' implementation in the derived class returns a path.    
     * If returns false, no special '.property' handling will be done.    
     * @return True, if the speech loader handles a custom property file, false otherwise.    
     */
    protected final boolean hasCustomPropertySet() {
        // Loaders that keep the null default path read no locale file of their own and rely only
        // on the default fallback.
        return (getPropertyResourcePath() != null);
    }


    /**
     * Returns the name of the XML file describing the mapping between the internal Java
     * key and the external xml speech identifier.
     *
     * @return the filename of the Java-To-Speech mapping XML file.
     */
    protected abstract String getMappingXMLFileName();

    /**
     * Returns the key which should be used for tracing.
     *
     * @return the key to trace setting for.
     */
    protected abstract String getTraceKey();




    /**
     * A non-null path is joined directly to the file name, so it must end with '/'.
     */
    protected String getPropertyResourcePath() {
        return null;
    }
    protected String getPropertyBaseName() {
        return null;
    }

    private static class JRE15LocalePropertyUtil {
        /**
         * Returns the internationalized text of the specified internal key for the given locale.
         *
         * @param asl the speech loader holding the key mapping.
         * @param localProperties the properties for the different locales.
         * @param internalKey the internal key to get the text for.
         * @param locale the locale to get the text for.
         * @return the text for the specified key, or empty string if no text could
         *         be found
         */

        private static String getProperty(AccAbstractSpeechLoader asl,
                Hashtable<Locale, Hashtable<Object, Object>> localProperties, String internalKey, Locale locale) {
            // Returns "" when the key is unmapped, the locale is not loaded or the property is
            // absent.
            String externalKey = getExternalKey(asl, internalKey);
            Hashtable<Object, Object> localHash = localProperties.get(locale);
            String value = null;
            if (localHash != null && externalKey != null) {
                Object o = localHash.get(externalKey);
                value = (o != null) ? new String((String)o) : null;
            }
            if (value != null) {
                return value;
            } else {
                return "";
            }
        }


        private static void loadLocale(AccAbstractSpeechLoader asl,
                Hashtable<Locale, Hashtable<Object, Object>> localProperties, Hashtable<String, String> mappingTable, Locale locale) {
            String folder = asl.getPropertyResourcePath();
            if (folder != null) {
                Hashtable<Object, Object> prop = null;
                try {
                    prop = readPropertyFile(asl, mappingTable, locale, folder);
                } catch (FileNotFoundException e) {
                    T.raceError(e.getMessage());
                }
                // only set the properties, if they have been found.
                if (prop != null) {
                    // Only found files are cached; a failed load leaves the locale absent so it
                    // can be tried again.
                    localProperties.put(locale, prop);
                }
            }
        }

        private static Hashtable<Object, Object> readPropertyFile(AccAbstractSpeechLoader asl,
                Hashtable<String, String> mappingTable, Locale locale, String folder) throws FileNotFoundException {

            Properties speechContent = new Properties();

            // load the property file for the given locale
            URL url = null;
            ClassLoader loader = JRE15LocalePropertyUtil.class.getClassLoader();
            String fname = null;
            String baseName = asl.getPropertyBaseName();
            boolean triedLanguage = false;
            boolean triedRoot = false;
            // try to retrieve the properties from the top down: first the full
            // locale (language and country), then just the language, then the
            // root properties file
            do {
                // Example for locale de_DE and base "MessageBundle":
                // MessageBundle_de_de.properties, then MessageBundle_de.properties, then
                // MessageBundle.properties.
                if (fname == null) {
                    fname = folder + getFileName(baseName, locale);
                } else if (!triedLanguage) {
                    // only the language
                    fname = folder + getFileName(baseName, new Locale(locale.getLanguage()));
                    triedLanguage = true;
                } else {
                    // 'root' locale properties
                    fname = folder + getFileName(baseName, null);
                    triedRoot = true;
                }
                if (loader == null) {
                    url = ClassLoader.getSystemResource(fname);
                } else {
                    url = loader.getResource(fname);
                }
            } while (url == null && !triedRoot);
            // If no properties file for the given locale could be determined
            if (url == null) {
                throw new FileNotFoundException("Could not load property file for locale: " + locale);
            }

            InputStream io;
            try {
                // If reading fails the exception is only printed, and the possibly empty
                // properties are still returned and cached.
                io = url.openStream();
                speechContent.load(io);
                io.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (T.race(asl.getTraceKey())) {
                tracePropertyUsage(speechContent, mappingTable, locale, fname);
            }
            return speechContent;
        }

        private static String getFileName(String file_pre, Locale lang) {
            String file_sep = "_";
            String file_suf = ".properties";

            // if no locale-specific property file is available
            if (lang == null) {
                // A null locale selects the root file without any language suffix.
                return file_pre + file_suf;
            }
            // Build locale specific property file name
            StringBuffer filename = new StringBuffer(file_pre + file_sep);
            // Language and country are lower-cased, so a country like "DE" yields "_de".
            filename.append(new String(lang.getLanguage()).toLowerCase());
            if (lang.getCountry().length() != 0) {
                filename.append(file_sep).append(new String(lang.getCountry()).toLowerCase());
            }
            filename.append(file_suf);

            return filename.toString();
        }

    }

    private static class AccDefaultPropertiesSpeechLoader extends AccAbstractSpeechLoader {
        public AccDefaultPropertiesSpeechLoader() {
            super(false);
        }
        protected String getMappingXMLFileName() {
            return null;
        }
        protected String getPropertyBaseName() {
            return "MessageBundle";
        }
        protected String getPropertyResourcePath() {
            return "com/sap/platin/base/control/accessibility/properties/";
        }
        protected String getTraceKey() {
            return "BASICACCPROPERTIES";
        }
        boolean isDefaultPropertyLoader() {
            return true;
        }
    }



    private static void tracePropertyUsage(Hashtable<Object, Object> bundle, Hashtable<?, String> mappingTable, Locale locale, String file) {
        // Copy of the bundle keys; mapped keys are removed from it below, leaving only unused
        // bundle entries.
        HashSet<Object> keySet = new HashSet<Object>(bundle.keySet());
        ArrayList<String> usedList = new ArrayList<String>();
        ArrayList<String> missingList = new ArrayList<String>();
        // Iterates the mapping values, i.e. external keys; several internal keys can share one,
        // hence the contains checks against both lists.
        Enumeration<String> e = mappingTable.elements();
        boolean printOutValues = true;

        while (e.hasMoreElements()) {
            String key = e.nextElement().toString();
            if (keySet.contains(key)) {
                if (!usedList.contains(key) && !missingList.contains(key)) {
                    usedList.add(key);
                }
            } else {
                if (!missingList.contains(key) && !usedList.contains(key)) {
                    missingList.add(key);
                }
            }
            keySet.remove(key);
        }

        System.out.println("\n\n-------------------------------------------------------\n");
        System.out.println("Property-File: " + file);
        for (int j = 0; j < 3; j++) {
            List list;
            if (j == 0) {
                list = new ArrayList<String>(usedList);
                System.out.println("Used Properties (" + list.size() + " items):");
            } else if (j == 1) {
                list = new ArrayList<Object>(keySet);
                System.out.println("\nUnused Properties (" + list.size() + " items):");
            } else {
                list = new ArrayList<String>(missingList);
                System.out.println("\nMissing Properties (" + list.size() + " items):");
                // Missing keys have no value in the bundle, so only their names are printed.
                printOutValues = false;
            }

            // Raw sort relies on all entries being Strings, which holds for keys loaded from a
            // properties file.
            Collections.sort(list);

            Iterator<?> i = list.iterator();
            while (i.hasNext()) {
                String key = i.next().toString();
                System.out.print("\t" + key + (printOutValues ? "=" + bundle.get(key) : "") + "\n");
            }
        }
    }
}
