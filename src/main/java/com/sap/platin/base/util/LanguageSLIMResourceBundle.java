package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle backed by a SLIM (XML) language file.
 */

public class LanguageSLIMResourceBundle extends ResourceBundle {

    private HashMap<String, String> mKeyValues;
    /**
     * LanguageSLIMControl is the equivalent for ResourceBundle.Control
     * of our SLIM (which is our XML implementation of the Property file) for use
     * in ResourceBundle.getBundle() method
     */
    public static class LanguageSLIMControl extends Control {
        /**
         * Callers strip this length plus one for the dot, so bundle names that end in ".xml" lose
         * four characters.
         */
        public static String SLIM_EXTENSION = "xml";
        
        @Override
        public List<String> getFormats(String baseName) {
            if (baseName == null) {
                throw new NullPointerException();
            }
            // This is the only format offered, so getBundle with this control never looks for
            // class or properties bundles.
            return Arrays.asList(SLIM_EXTENSION);
        }

        @Override
        public ResourceBundle newBundle(String baseName, Locale locale, String format, 
                ClassLoader loader, boolean reload)  throws IllegalAccessException, 
                InstantiationException, IOException {
            if (baseName == null || locale == null || format == null || loader == null) {
                throw new NullPointerException();
            }
            ResourceBundle bundle = null;
            // Any other format yields null, which getBundle treats as no bundle for that candidate
            // locale.
            if (format.equals(SLIM_EXTENSION)) {
                // now, locale is determined, build correct baseName and reformat again
                String bundleName = toBundleName(baseName, locale);
                String resourceName = toResourceName(bundleName, format);
                if (T.race("LANG")) {
                    T.race("LANG", "LanguageSLIMControl.newBundle() resourceName = " + resourceName);
                }
                InputStream stream = null;
                // On reload, URL caching is turned off so that a changed file is read again.
                if (reload) {
                    URL url = loader.getResource(resourceName);
                    if (url != null) {
                        URLConnection connection = url.openConnection();
                        if (connection != null) {
                            // Disable caches to get fresh data for reloading.
                            connection.setUseCaches(false);
                            stream = connection.getInputStream();
                        } else {
                            if (T.race("LANG")) {
                                T.race("LANG", "LanguageSLIMControl.newBundle() "
                                        + "connection==null when calling openConnection() for URL: " + url);
                            }
                        }
                    } else {
                        if (T.race("LANG")) {
                            T.race("LANG", "LanguageSLIMControl.newBundle() URL==null when calling getResource()");
                        }
                    }
                } else {
                    if (T.race("LANG")) {
                        T.race("LANG", "LanguageSLIMControl.newBundle() calling getResourceAsStream");
                    }
                    stream = loader.getResourceAsStream(resourceName);
                }
                // A null bundle lets getBundle move on to the next candidate locale.
                if (stream != null) {
                    BufferedInputStream bis = new BufferedInputStream(stream);
                    bundle = new LanguageSLIMResourceBundle(bis, locale);
                    // The stream is closed right after construction, so the reader must consume
                    // all of it inside the constructor.
                    bis.close();
                } else {
                    if (T.race("LANG")) {
                        T.race("LANG", "LanguageSLIMControl.newBundle() stream==null");
                    }
                }
            }
            return bundle;
        }
        /**
         * Overrides Control.toBundleName to build the bundle name from the SAP
         * language of the locale instead of the Java language code.
         * 
         * @param baseName
         * @param locale
         * @return the bundle name, or baseName if the locale has no SAP language
         */
        @Override
        public String toBundleName(String baseName, Locale locale) {
            // Locale.ROOT maps to the bare base name, for example ".../platingui" and then
            // "platingui.xml".
            if (locale == Locale.ROOT) {
                return baseName;
            }

            // The suffix uses the SAP language from the reader, not the Java language code; a
            // locale with SAP language "X" and country "CH" gives baseName + "_X_CH".
            String language = LanguageSlimReader.localeToSAPlang(locale);
            
            // no SAP language for this locale, use the base bundle
            if (language.equals("")) {
                return baseName;
            }

            // use JDK bundle naming convention for country and variant
            String country = locale.getCountry();
            String variant = locale.getVariant();

            if (language == "" && country == "" && variant == "") {
                return baseName;
            }

            // use JDK bundle naming convention
            StringBuilder sb = new StringBuilder(baseName);
            sb.append('_');
            if (country != "" && variant != "") {
                sb.append(language).append('_').append(country).append('_').append(variant);
            } else if (country != "") {
                sb.append(language).append('_').append(country);
            } else {
                sb.append(language);
            }
            return sb.toString();
        }
    }

    /**
     * Create a LanguageSlimReader on the inputStream provided.
     *
     * @param inputStream
     *            A slim file that is valid to read.
     * @param locale
     *            the locale of the file
     */
    public LanguageSLIMResourceBundle(InputStream inputStream, Locale locale) {
        LanguageSlimReader mSlim = new LanguageSlimReader(inputStream, locale);
        
        // Lookups in this bundle use only this map; fallback to parent bundles is left to
        // ResourceBundle.
        mKeyValues = mSlim.getKeyHashMap();
        if (T.race("LANG2")) {
            dump(this);
        }
    }

    /**
     * Returns an Enumeration of the keys of this bundle and of a
     * LanguageSLIMResourceBundle parent.
     */
    @Override
    public Enumeration<String> getKeys() {
        // Key lists are concatenated, so a key present in both a bundle and its parent appears
        // twice.
        SlimEnumeration sle = new SlimEnumeration(mKeyValues); 
        // the parent's getKeys() already includes its own parents
        if (parent != null && parent instanceof LanguageSLIMResourceBundle) { 
            // This cast holds because getKeys in this class always returns a SlimEnumeration.
            sle.add((SlimEnumeration)((LanguageSLIMResourceBundle)parent).getKeys());
        }
        return sle;
    }

    /**
     * Returns the value of the given key.
     * @return <ul>
     *             <li>a <code>non-null</code> String if this ResourceBundle has the key</li>
     *             <li>a <code>null</code> otherwise</li>
     *         </ul>
     */
    @Override
    protected Object handleGetObject(String key) {
        // Returning null for an unknown key lets ResourceBundle continue the lookup in the parent.
        return mKeyValues.get(key);
    }
    
    /**
     * An object of SlimEnumeration replaces the Enumeration of properties object.
     */
    class SlimEnumeration implements Enumeration<String> {

        private ArrayList<String> mAl;
        private int idx = 0;

        /**
         * Setup up an ArrayList to enumerate.
         *
         * @param kvs
         */
        SlimEnumeration(HashMap<String, String> kvs) {
            mAl = new ArrayList<String>(kvs.size());
            // load the key in the HashMap to ArrayList
            for (Iterator<String> iterator = kvs.keySet().iterator(); iterator.hasNext();) {
                mAl.add(iterator.next());
            }
        }

        public void add(SlimEnumeration sle) {
            mAl.addAll(sle.mAl);
        }
        
        @Override
        public boolean hasMoreElements() {
            // The enumeration makes a single pass; once exhausted, it stays exhausted.
            return (idx < mAl.size()) ? true : false;
        }

        @Override
        public String nextElement() {
            return mAl.get(idx++);
        }
    }

    /**
     * dump the content of a ResourceBundle to standard error output.
     * This is for debug purpose
     *
     *
     * @param bundle
     */
    protected static void dump(ResourceBundle bundle) {
        System.err.println("++++++++++++++++++++++++++++");
        System.err.println(" dump SLIM File: " + bundle.getLocale());
        System.err.println("++++++++++++++++++++++++++++");
        if (bundle.containsKey("glf_deleteMenuDir")) {
            System.err.println("glf_deleteMenuDir  : " + bundle.getString("glf_deleteMenuDir"));
        } else {
            System.err.println("glf_deleteMenuDir  : well known key not found in resource");
        }
        System.err.println("++++++++++++++++++++++++++++");
        Enumeration<String> enu = bundle.getKeys();
        int i = 0;
        // The post-increment check prints at most 11 keys, for i from 0 to 10.
        while (enu.hasMoreElements() && (i++ <= 10)) {
            String key = enu.nextElement();
            System.err.println(key + "  : " + bundle.getString(key));
        }
        System.err.println("++++++++++++++++++++++++++++");
    }

    /**
     * main() to be used to debug or from the command line.
     * Arguments: [baseName [key1 [key2]]]
     */
    public static void main(String[] args) {
        String baseName = "com/sap/platin/base/util/language/platingui";
        String key1  = "Delete";                // a well known key
        String key2  = "glf_deleteMenuDir";     // a second well known key

        if (args.length > 0) {
            // Tracing for "LANG" is only set up when arguments are given.
            T.raceSetup("LANG", ":");
            baseName = args[0];
            if (args.length > 1) {
                key1 = args[1];
            }
            if (args.length > 2) {
                key2 = args[2];
            }
        }
        ResourceBundle bundle = null;
        try { // ROOT Locale
        	// Each lookup has its own try block, so a MissingResourceException for one locale is
        	// printed and the next locale is still tried.
        	bundle = LanguageSLIMResourceBundle.getBundle( baseName, Locale.ROOT, new LanguageSLIMControl() );
            System.err.println("Key1: " + key1 + " : " + bundle.getString( key1 ));
            System.err.println("Key2: " + key2 + " : " + bundle.getString( key2 ));
        }catch ( Exception e ) {
            e.printStackTrace();
        }
        try { // default Locale
        	bundle = LanguageSLIMResourceBundle.getBundle( baseName, new LanguageSLIMControl());
            System.err.println("Key1: " + key1 + " : " + bundle.getString( key1 ));
            System.err.println("Key2: " + key2 + " : " + bundle.getString( key2 ));
        }catch( Exception e ) {
            e.printStackTrace();
        }

        try { // German Locale
        	bundle = LanguageSLIMResourceBundle.getBundle( baseName, Locale.GERMAN, new LanguageSLIMControl());
            System.err.println("Key1: " + key1 + " : " + bundle.getString( key1 ));
            System.err.println("Key2: " + key2 + " : " + bundle.getString( key2 ));
        }catch( Exception e ) {
            e.printStackTrace();
        }

        try { // Korean Locale
        	bundle = LanguageSLIMResourceBundle.getBundle( baseName, Locale.KOREAN, new LanguageSLIMControl());
            dump(bundle);
            System.err.println("Key1: " + key1 + " : " + bundle.getString( key1 ));
            System.err.println("Key2: " + key2 + " : " + bundle.getString( key2 ));
        }catch( Exception e ) {
            e.printStackTrace();
        }
    }
    
}
