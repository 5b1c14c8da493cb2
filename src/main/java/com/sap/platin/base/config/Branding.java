package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.base.util.ExpFeature;
import com.sap.platin.micro.OperatingSystemClass;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Win32RegistryUtils;
import com.sap.platin.base.macosx.UserDefaults;
import com.sap.platin.trace.T;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

/**
 * <CODE>Branding</CODE> Provide access to branding settings<P>
 * that is information associated with an R3 system and/or client.
 * <p>
 * Branding files will be loaded on request.
 *
 */
public class Branding {
    
    // Following may be stored in configuration settings
    public static final String kBRAND_ON      = "BrandingON";   // boolean on/off setting for branding
    public static final String kBRAND_PATH    = "BrandingPath"; // nested folder for branding images
    public static final String kBRAND_FILE    = "BrandingFile"; // single file to be used for default branding
    
    // Following stored in USER-DATA folder, map file name is fixed
    public static final String kBRAND_MAP = "branding";       // branding configuration
    
    // Key for the default branding in BrandingMap
    public static final String kBRAND_DEFAULT = "DEFAULT";

    public static final String kBRAND_PROP = "BRAND";

    /**
     * The enum holder creates the single Branding lazily and once, on the first get(), with
     * thread-safe initialisation by class loading.
     */
    private static enum BrandInstance {
        INSTANCE;
        private final Branding mInstance = new Branding();
        private Branding currentBranding() {
            return mInstance;
        }
    }

    /**
     * Volatile because reload and putBrandingMap replace the whole map, and readers must see the
     * new reference.
     */
    private volatile BrandingMap mMap = null;
    private final Map<String,ImageIcon> mImageCache = new ConcurrentHashMap<>();
    private static final int MAX_CACHE_SIZE = 50;
    
    /**
     * Private constructor, invoked by get()
     */
    private Branding() {
        // The user branding map is loaded at construction. It is created in the user data folder
        // if absent, since the createFile argument is true.
        mMap = getBrandingMap();
    }

    /**
     * Access to branding of current system/client
     */
    public static Branding get() {
        return BrandInstance.INSTANCE.currentBranding();
    }

    /**
     * Check if branding is switched on
     */
    public static boolean isBrandingOn() {
        // Both the experimental feature flag and the configuration setting must be on.
        return ExpFeature.BRANDING.booleanValue() && GuiConfiguration.getBooleanValue(kBRAND_ON);
    }
        
    /**
     * Get path for branding files
     */
    public static String getBrandingPath() {
        String path = GuiConfiguration.getStringValue(kBRAND_PATH);
        // A user setting overrides the administrator's folder.
        if (isNullOrEmpty(path)) {
            // Use Admin setting if no user specific setting
            path = getBrandingPathAdmin();
        }
        if (isNullOrEmpty(path)) {
            return null;
        }
        // The returned path is either null or ends with a separator, which callers rely on when
        // appending file names.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        return path;
    }
    
    /**
     * Specify branding folder
     *
     * @param path  Path to folder containing branding images.
     */
    public static void putBrandingPath(String path) {
        // The path is stored without a trailing separator; getBrandingPath adds it back when
        // reading.
        if (!isNullOrEmpty(path)) {
            if (path.endsWith(File.separator)) {
                path = path.substring(0, path.length()-1);
            }
            GuiConfiguration.put(kBRAND_PATH, path);
        }
        else {
            GuiConfiguration.removeValue(kBRAND_PATH);
        }
    }
    
    /**
     * Specify single file to be used for default branding image.
     * An empty or null value removes the setting.
     */
    public static void putBrandingFile(String filePath) {
        if (!isNullOrEmpty(filePath)) {
            GuiConfiguration.put(kBRAND_FILE, filePath);
        }
        else {
            GuiConfiguration.removeValue(kBRAND_FILE);
        }
    }

    /**
     * Get single default branding image.
     */
    public static String getBrandingFile() {
        return GuiConfiguration.getStringValue(kBRAND_FILE);
    }
    
    /**
     * Get Branding folder as set by the administrator.
     * In case of Windows this is specified via the registry,
     * in case of MacOS via the user defaults and in case of Unix
     * via a system property.
     */
    public static String getBrandingPathAdmin() {
        String path=null;
        // Operating system classes other than these three get no administrator path.
        switch (SystemInfo.getOperatingSystemClass()) {
            case MacOS :
                path = UserDefaults.get().readValue(kBRAND_PATH);
                break;
            case Windows :
                path = Win32RegistryUtils.getRegistryData("HKEY_LOCAL_MACHINE\\SOFTWARE\\SAP\\General\\Appearance\\Systems", "Folder4SystemSpecificBranding");
                break;
            case Unix :
                path = System.getProperty(kBRAND_PATH);
                break;
            default :
                break;
        }
        //make sure the path is stripped from a trailing slash, if there is one
        if (path != null && path.endsWith(File.separator)) {
            path = path.substring(0, path.length()-1);
        }
        return path;
    }
    
    /**
     * Branding for current system/client. This corresponds to the
     * logo designed specifically for this system/client combination.
     *
     * @param height pixel height of scaled image
     * @return image icon for this system/client, if none defined
     *  or none exists <CODE>null</CODE> is returned.
     */
    public ImageIcon getBrandingImage(String sys, String client, int height) {
        String fname = getBrandingPath(sys,client);
        if (fname==null && client != null) {
            // If no default for specified client try default for system,
            // i.e. same system, but other client
            fname = getBrandingPath(sys,null);
        }
        // The single-file and DEFAULT fallbacks apply only when a system was given. For a null sys
        // the lookup above already reached the DEFAULT key through getKey.
        if (fname == null && sys != null) {
            // If no default for system try single default file
            fname = getBrandingFile();
	    // getBrandingFile was just found null, so this call effectively reads the DEFAULT entry of
	    // the map.
	    if (fname == null) {
		// Last chance to get something default
		fname = getBrandingPath(null,null);
	    }
        }
        if (fname != null) {
            URI uri = stringToURI(fname);
            if (uri != null) {
                return getBrandingImage(uri, height);
            }
        }
        return null;
    }
    
    /**
     * Return branding from branding file.
     *
     * @param  f        File for which to return branding. Should not be null.
     * @param  height   Scaled image height (pixel). Needs to be positive.
     * @return null in case of invalid input, an Imageicon otherwise
     */
    public ImageIcon getBrandingImage(File f, int height) {
        // Check parameter
        if (f != null && f.exists()) {
            // Check existence of file and return
            return getBrandingImage(f.toURI(), height);
        }
        return null;
    }
    
    /**
     * Return branding from branding file.
     *
     * @param  filePath Filepath for which to return branding. Should not be null.
     * @param  height   Scaled image height (pixel). Needs to be positive.
     * @return null in case of invalid input, an Imageicon otherwise
     */
    public ImageIcon getBrandingImage(String filePath, int height) {
        // Check parameter
        if (isNullOrEmpty(filePath)) {
            return null;
        }

        File f = new File(filePath);
        // Check existence of file and return
        if (!f.exists()) {
            return null;
        }
        return getBrandingImage(f.toURI(), height);
    }
    
    /**
     * Return branding from an URI. Images will be scaled to the specified height
     * to have consistent size appearance of all logos.
     * If not found or height non-positive null is returned.
     *
     * @param  uri      URI, for which to return branding image. Should not be null.
     * @param  height   Image height (pixel). Needs to be positive.
     * @return null in case of invalid input or missing image, an Imageicon otherwise
     */
    public ImageIcon getBrandingImage(URI uri, int height) {
        if (uri == null || height <= 0) {
            return null;
        }
        
        // Height is part of the key, so one image requested at two heights takes two cache
        // entries. Example key: "file:/logos/SYS/a.png@32".
        String cacheKey = uri.toString() + "@" + height;
        ImageIcon cached = mImageCache.get(cacheKey);
        if(cached != null) {
            return cached;
        }
        
        Image img;
        try {
            img = Toolkit.getDefaultToolkit().getImage(uri.toURL());
        } catch(MalformedURLException e) {
            T.raceError("Branding.getBrandingImage(URI) error URI: <" + uri + ">", e);
            return null;
        }
        ImageIcon imgicon = new ImageIcon(img);
        // The ImageIcon constructor waits for the Toolkit image to load. A missing or unreadable
        // image therefore reports a non-positive size here instead of failing later. Failures are
        // not cached, so they are retried on every call.
        if(imgicon.getIconWidth()<=0 || imgicon.getIconHeight()<=0) {
            // This indicates that no such image exists, must return null in this case
            return null;
        }
        if(imgicon.getIconHeight()>height) {
            // Scaling required
            int newWidth = Math.round((float)height/imgicon.getIconHeight()*imgicon.getIconWidth());
            Image scaledImg = img.getScaledInstance(newWidth,height,Image.SCALE_SMOOTH);
            imgicon = new ImageIcon(scaledImg);
        }
        // Add to cache only while it holds fewer than MAX_CACHE_SIZE entries
        if (mImageCache.size() < MAX_CACHE_SIZE) {
            mImageCache.put(cacheKey,imgicon);
        }
        return imgicon;
    }

    /**
     * Clear image cache
     */

    public void clearImageCache() {
        mImageCache.clear();
    }
    
    /**
     * Get branding image file. Depending on the specified parameters and
     * configuration this is the branding image to be used for a particular
     * connection.
     *
     * @param sys  System (e.g. SID). Non null value serves as logo image selection criterion.
     * @param client Client. Non-null value (only non-null allowed in combination with non-null sys)
     *         serves as logo image selection criterion as well.
     * @return null if no branding exists for parameters, or if no          
     *          mapping exists.
     *          Otherwise string will be returned that may be used as file path.
     *          If sys/client are specified, branding folder has to be set in
     *          branding configuration, and null will be returned unless this is
     *          defined.
     *          In case of empty sys and client a single branding file is permitted
     *          that can be configured separately.
     */
    
    public String getBrandingPath(String sys, String client) {
        if (mMap == null) {
            return null;
        }
        // The configured single file takes precedence over the DEFAULT map entry, but only when
        // both sys and client are null.
        if (sys==null && client==null) {
            // If no system/client was specified we probably don't want
            // to use a system specific file, but a default file.
            String file = getBrandingFile();
            if(file != null) {
                return file;
            }
        }
        // Map file contains entries for sys and client, assemble key to lookup table
        String fn = getBranding(sys,client);
        if (fn == null) {
            // No branding file. This is a valid property, i.e. no branding
            // exists.
            return null;
        }
        String baseName = getBrandingPath();
        if (isNullOrEmpty(baseName)) {
            // No base path defined, so there cannot be such a file.
            return null;
        }
        // getBrandingPath always ends with a separator, so plain concatenation works. Example:
        // "/logos/" + "SYS/a.png".
        return baseName+fn;
    }
        
    // Return path for branding file relative to base path
    public String getBrandingSubPath(String sys, String client) {
        String fn = getBranding(sys,client);
        if (fn == null) {
            return null;
        }
        StringBuilder subPath = new StringBuilder();
        if (sys != null) {
            subPath.append(sys).append(File.separator);
            if (client != null) {
                subPath.append(client).append(File.separator);
            }
        }
        subPath.append(fn);
        return subPath.toString();
    }
    
    /**
     * Return current branding map
     */
    public BrandingMap getBrandingMap() {
        T.race(kBRAND_PROP, "Branding.getBrandingMap() called");
        String[] brandFile = new String[] { getBrandingConfigFile().getAbsolutePath() };
        return new BrandingMap("Branding Map", brandFile, null, null, true, true);
    }

    /**
     * Dump info on currently active branding to logfile
     */
    public void dump() {
        // This returns early when tracing is off, so no strings are built.
        if (!T.race(kBRAND_PROP))
            return;
        
        T.race(kBRAND_PROP, "Branding.dump() path: <"+getBrandingPath()+">");
        T.race(kBRAND_PROP, "                file: <"+getBrandingFile()+">");
        if (mMap == null) {
            T.race(kBRAND_PROP, "Branding.dump() no branding settings found.");
            return;
        }
        mMap.dump();
    }
    
    /**
     * Reload branding settings from disk
     */
    public void reload() {
        mMap = getBrandingMap();
	clearImageCache();
    }
            
    /**
     * Return branding map as set by admin.
     * Paths included in map that belong to a Windows system, will be adapted
     * to the current system type. At least the separator should be adapted.
     *
     * @return map with from sys/client(optional) to logofile.
     */
    public static BrandingMap getBrandingMapAdmin() {
        BrandingMap bm = new BrandingMap();
        // First get the current mapping of branding files (normally set by admin)
        String path = getBrandingPathAdmin();
        if (isNullOrEmpty(path)) {
            T.race(kBRAND_PROP, "BrandingMap.getBrandingMapAdmin() no BrandingPathAdmin set!");
            // No admin branding path, return empty map
            bm.dump();
            return bm;
        }
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            T.race(kBRAND_PROP, "BrandingMap.getBrandingMapAdmin() branding path does not exist: <"+path+">");
            // Warning-mode: there is no such path
            bm.dump();
            return bm;
        }
        // When the admin folder has no "default" map file, the mapping is derived from the folder
        // structure instead.
        String defaultBrandingFilename = "default";
        File defaultBrandingFile = new File(path, defaultBrandingFilename);
        if (!defaultBrandingFile.exists()) {
            T.race(kBRAND_PROP, "BrandingMap.getBrandingMapAdmin() default branding file does not exist.");

            // Initialize from existing directory structure
            bm.initFromPath(path);
            return bm;
        }
        T.race(kBRAND_PROP, "BrandingMap.getBrandingMapAdmin() reading from: <"+defaultBrandingFile+">");
        // Read persistent map with file settings
        String[] file = new String[1];
        file[0] = defaultBrandingFile.getAbsolutePath();
        BrandingMap defaultMap = new BrandingMap("DefaultBranding", file, null, null, true, false);
        
        boolean isWindows = (SystemInfo.getOperatingSystemClass() == OperatingSystemClass.Windows);

        Iterator it = defaultMap.entrySet().iterator();
        while(it.hasNext()) {
            // Add individual branding to global map
            Map.Entry mapEntry = (Map.Entry) it.next();
            String key = (String) mapEntry.getKey();
            // Adapt path separators to the current system
            String value = mapEntry.getValue().toString();
            // Only the separator character is swapped, nothing else. Example on Windows:
            // "SYS/a.png" becomes "SYS\a.png".
            if (isWindows && value.contains("/")) {
                value = value.replace('/', '\\');
            }
            else if (!isWindows && value.contains("\\")) {
                value = value.replace('\\', '/');
            }
            // Need to decode key, before using the default interface
            String[] tokens = key.split("_",2);
            String sys = tokens[0];
            String client   = tokens.length > 1 ? tokens[1] : null;
            bm.putBranding(sys, client, value);
        }
        // Simply print map for debug purpose
        bm.dump();
        return bm;
    }

    /**
     * Get filename of file that shall be used for persistent information
     * with branding settings. (branding configuration)
     */
    private File getBrandingConfigFile() {
        return new File(PathInfo.getCurrent().locatePath(10002,true), kBRAND_MAP);
    }

    /**
     * Replace current branding mapping
     * (local settings, not settings set by administrator)
     */
    public void putBrandingMap(BrandingMap map) {
        mMap = map;
        // The cache is cleared before writing, so images from the replaced map are not served
        // again.
        clearImageCache();
        mMap.writeData(getBrandingConfigFile());
    }

    /**
     * Write persistent file with branding map.
     */
    public void putBrandingMap() {
        putBrandingMap(mMap);
    }
    
    /**
     * Add individual branding.
     * @parameter sys <CODE>null</CODE> for default branding.
     * @parameter client <CODE>null</CODE> for branding specific for all clients of sys
     * @parameter fileName to be set as branding for given system and client. If fileName
     *           is <CODE>null</CODE> entry for system and client is removed from
     *           configuration.
     */
    public void putBranding(String sys, String client, String fileName) {
        if (mMap == null) {
            mMap = getBrandingMap();
        }
        mMap.putBranding(sys, client, fileName);
    }
    
    /**
     *  Get explicitly set branding.
     */
    public String getBranding(String sys, String client) {
        if (mMap==null) {
            return null;
        }
        return mMap.getBranding(sys, client);
    }
    
    /**
     * Removes individual branding.
     * @parameter sys <CODE>null</CODE> will lead to removal of default branding.
     * @parameter client <CODE>null</CODE> for branding specific for all clients of sys
     */
    public void removeBranding(String sys, String client) {
        if (mMap == null) {
            return;
        }
        mMap.removeBranding(sys,client);
    }
    
    /**
     * Remove all individual branding. Leads to default branding only
     */
    public void removeAllBranding() {
        if (mMap == null) {
            return;
        }
        mMap.clear();
	clearImageCache();
    }
    
    /**
     * Get text description of sapremoterfc.level.
     */
    public static String getSAPRemoteLevelText(int level) {
        switch(level) {
        case 1 : return "(Customer Connection)";
        case 2 : return "(Customer Connection Productive)";
        // Levels other than 1 and 2 return null.
        default : return null;
        }
    }
    
    /**
     * Create URI from string. Filename starting with "file:" and http URI handled specially.
     * All other Strings are assumed to contain a filepath to a local folder.
     */
    public static URI stringToURI(String string) {
        if (isNullOrEmpty(string)) {
            return null;
        }
        try {
            // Only these three schemes are parsed as URIs, and only that branch can throw
            // URISyntaxException. Any other string is treated as a local path, and File.toURI
            // makes it absolute.
            if (string.startsWith("file:") || string.startsWith("http:") || string.startsWith("https:")) {
                return new URI(string);
            }
            else {
                File f = new File(string);
                return f.toURI();
            }
        } catch (URISyntaxException e) {
            T.raceError("Branding.stringToURI(): Can't generate URI for: "+string, e);
            return null;
        }
    }
    
    /**
     * Check if individual branding was set
     */
    public boolean hasBranding(String sys, String client) {
        return getBranding(sys,client) != null;
    }
    
    /**
     * Get number of branding settings.
     */
    public int getBrandingCount() {
        return mMap != null ? mMap.size() : 0;
    }
    
    //--- Helper methods --------------------------------------

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
    
    
    
    //--- Nested classes --------------------------------------
    
    /**
     * Mapping file used to store logo files for different systems.
     * This mapping can be directly derived from the folder structure.
     * Naming convention: sys/client-> "<sys>_<client>".
     * In case of no client the underscore may be omitted.
     */
    public static class BrandingMap extends AbstractPersistentHashMap {
        
        private static final char VAL_DELIMITER   = '=';  // Entry delimiter
        private static final char VAL_BLOCKQUOTE  = '"';  // Used to enclose values, e.g. containing blanks or delimiters
        private static final char VAL_SINGLEQUOTE = '\\'; // Used to quote value delimiters
        
        /**
         * Constructor for branding mapping
         */
        public BrandingMap(String name, String[] external, String internal,
        AbstractPersistentHashMap parent, boolean loadData, boolean createFile) {
            super(name, external, internal, parent, loadData, createFile);
        }
        
        /**
         * Constructor for internal map, always non-persistent
         */
        public BrandingMap() {
            // Built with an empty file list and without file creation, so nothing is read or
            // written to disk.
            super("BrandingMap", new String[0], null, null, true, false);
        }
        
        // Caching for parse line
        private String mLastLine = null;
        private Map.Entry<String,Object> mLastEntry = null;
        
        /**
         * Parse a single <key>=<value> line
         */
        @Override
        public Map.Entry<String, Object> parseLine(String line) {
            if (line==null) {
                return null; // Guard condition
            }
            // acceptRecord already parses each line, so a parseLine call for the same line returns
            // the stored result without splitting again. Only the last line is kept. A rejected
            // line stores null, and that null is what gets returned for it.
            if (line.equals(mLastLine)) {
                return mLastEntry;
            }
            Map.Entry<String,Object> retVal = null;
            String[] token = splitRecord(line, VAL_DELIMITER, VAL_SINGLEQUOTE, VAL_BLOCKQUOTE);
            // Lines without a '=' separated value yield null, and acceptRecord then rejects them.
            // Key and value are trimmed.
            if (token.length >= 2) {
                retVal = new AbstractPersistentHashMap.Entry(token[0].trim(), token[1].trim());
            }
            mLastLine  = line;
            mLastEntry = retVal;
            return retVal;
        }
        
        /**
         * Check if individual branding was set
         */
        public boolean hasBranding(String sys, String client) {
            return getBranding(sys,client) != null;
        }
        
        /**
         *  Get explicitly set branding.
         */
        public String getBranding(String sys, String client) {
            String key = getKey(sys,client);
            String fileName = getStringValue(key);
            return fileName;
        }
        
        /**
         * Removes individual branding.
         * @parameter system name
         * @parameter client number
         */
        public void removeBranding(String sys, String client) {
            String key = getKey(sys,client);
            remove(key);
        }
        
        @Override
        public void clear() {
            // Remove the local entries one by one
            Set<String> keys = localKeys();
            // The keys are copied into an array first, so the loop never walks the key set while
            // entries are being removed from it. Only local keys are removed.
            String[] k = keys.toArray(new String[keys.size()]);
            for(String key : k) {
                remove(key);
            }
        }
        
        /**
         * Add individual branding.
         */
        public void putBranding(String sys, String client, String fileName) {
            String key = getKey(sys,client);
            if (fileName == null) {
                remove(key);
            }
            else {
                put(key, fileName);
            }
        }
        
        /**
         * Build map key from system and client.
         */
        
        private String getKey(String sys, String client) {
            // When sys is null, any client is ignored and every such call shares the DEFAULT key.
            // That key is the one getBrandingPath falls back to for the null/null case.
            if (sys==null) {
                // Key reserved for global key
                return kBRAND_DEFAULT;
            }
            return  (client != null) ? sys+"_"+client : sys;
        }
        
        /**
         * Convert given key to system/client. If default is specified empty strings will be returned.
         */
        public String[] parseKey(String key) {
            String[] retVal = new String[2];
            retVal[0]="";
            retVal[1]="";
            if (key.equals(kBRAND_DEFAULT)) {
                return retVal;
            }
            // Unlike getBrandingMapAdmin, this splits on every underscore and keeps only the first
            // two parts, so "SYS_100_X" gives SYS and 100. The result never contains null; missing
            // parts stay "".
            String[] sp = key.split("_");
            if (sp.length >= 1) {
                retVal[0] = sp[0];
            }
            if (sp.length >= 2) {
                retVal[1] = sp[1];
            }
            return retVal;
        }
        
        /*
         * Line needs to look like persistent map entry
         */
        @Override
        public boolean acceptRecord(String line) {
            Map.Entry<String,Object> entry = parseLine(line);
            return (entry != null && entry.getKey() != null && entry.getValue() != null);
        }
        
        /**
         * Format line according to rules for this class.
         */
        @Override
        public String formatLine(Object key, Object value) {
            String retVal = null;
            
            String keyTxt = quoteEntry(key.toString());
            // The value is always enclosed in double quotes. blockQuoteEntry receives the
            // backslash and quote characters for handling them inside the value, matching how
            // parseLine splits with the same three characters.
            String valTxt = VAL_BLOCKQUOTE + blockQuoteEntry(value.toString(), VAL_SINGLEQUOTE, VAL_BLOCKQUOTE) + VAL_BLOCKQUOTE;
            
            retVal = keyTxt + VAL_DELIMITER + valTxt;
            return retVal;
        }

        /**
         * Initial mapping derived from subfolder structure
         */
        public int initFromPath(String basePath) {
            T.race(kBRAND_PROP, "BrandingMap.initFromPath() <"+basePath+">");
            // The map is rebuilt from scratch, so earlier local entries do not survive a scan. The
            // return value is -1 when basePath is not a directory, -2 when it cannot be listed,
            // and otherwise the number of entries.
            clear();

            File baseDir = new File(basePath);
            if (!baseDir.exists() || !baseDir.isDirectory()) {
                return (-1);
            }
            FileFilter imgFilter = new FileFilterImpl();

            // First normal files with default for any sys
            File[] baseFiles = baseDir.listFiles(imgFilter);
            if (baseFiles == null) {
                return (-2);
            }
            for(File file : baseFiles) {
                if (file.isFile()) {
                    // basePath must be absolute and carry no trailing separator, because the cut
                    // at length()+1 drops the base folder and exactly one separator. Example:
                    // "/logos" and "/logos/SYS/a.png" give "SYS/a.png". getBrandingPathAdmin
                    // strips the trailing separator to match this.
                    String subPath = file.getAbsolutePath().substring(basePath.length()+1);
                    // Branding no default for any system
                    if (!hasBranding(null,null)) {
                        putBranding(null, null, subPath);
                    }
                }
                else if (file.isDirectory()) {
                    String sys = file.getName();
                    File[] sysFiles = file.listFiles(imgFilter);
                    if (sysFiles == null) {
                        continue;
                    }
                    for(File sysFile : sysFiles) {
                        if (sysFile.isFile()) {
                            String subPath = sysFile.getAbsolutePath().substring(basePath.length()+1);
                            // Branding no default for this sys
                            if (!hasBranding(sys,null)) {
                                putBranding(sys, null, subPath);
                            }
                        }
                        else if(sysFile.isDirectory()) {
                            String client = sysFile.getName();
                            File[] clientFiles = sysFile.listFiles(imgFilter);
                            if (clientFiles == null) {
                                continue;
                            }
                            for(File clientFile : clientFiles) {
                                if (clientFile.isFile()) {
                                    String subPath = clientFile.getAbsolutePath().substring(basePath.length()+1);
                                    // First image found for this sys/client
                                    if (!hasBranding(sys,client)) {
                                        putBranding(sys, client, subPath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return size();
        }
        
        /**
         * Simply dump mapping
         */
        public void dump() {
            if (!T.race(kBRAND_PROP))
                return;
            
            T.race(kBRAND_PROP, "BrandingMap.dump() entries: " + size());
            T.race(kBRAND_PROP, dumpData());
        }
    }
    
    private static class FileFilterImpl implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            // Directories are accepted so the nested scans can descend into sys and client
            // folders. File names are matched case-insensitively.
            if (pathname.isDirectory()) {
                return true;
            }
            String name = pathname.getName().toLowerCase();
            return (name.endsWith(".png") ||
                    name.endsWith(".jpg") ||
                    name.endsWith(".jpeg") ||
                    name.endsWith(".bmp") ||
                    name.endsWith(".gif"));
        }
    }
    
    /**
     * Copy file to export directory, keeping its path relative to basePath.
     */
    private void copyFileBase(File sourceFile, File exportDir, String basePath) throws IOException {
        // Here basePath comes from getBrandingPath(), which ends with a separator, so cutting at
        // length() alone leaves the relative part. Example: "/logos/" and "/logos/SYS/100/a.png"
        // give "SYS/100/a.png", which is recreated below exportDir.
        String subPath = sourceFile.getAbsolutePath().substring(basePath.length());
        File destFile = new File(exportDir, subPath);
        copyFile(sourceFile, destFile);
    }
    
    private void copyFile(File sourceFile, File destFile) throws IOException {
        // A missing source is skipped without error. Parent folders are created as needed, and an
        // existing target is overwritten.
        if (sourceFile.exists()) {
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            Files.copy(sourceFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
        
    /**
     * Export branding files to be used in another installation
     *
     * @param exportDir Target directory, filenames should be valid for all relevant
     *        operating systems, thus should not contain '\', '/', ':. '*', '?',
     *        '"', '<', '>', '|'.
     * @param allImages Export all images, also those not referenced in the branding map.
     */
    public void exportBrandingConfiguration(File exportDir, boolean allImages) throws IOException {
        boolean success = true;
        
        // Create target BrandingMap file. Keep in mind that target
        // directory may already exist
        File exportFile = new File(exportDir, "default");
        // An export file left over from an earlier run is removed first so the new map starts
        // empty. If it cannot be deleted, the export stops with an IOException.
        if (exportFile.exists()) {
            success = exportFile.delete();
        }
        if (!success) {
            throw new IOException("Failed to delete existing branding export file: "+exportFile.getAbsolutePath());
        }
        // Create new branding map for target
        BrandingMap map = new BrandingMap("DefaultBranding", 
                new String[] {exportFile.getAbsolutePath()}, "default", null, true, true);

        // Copy individual branding to export map
        for (Map.Entry<String,Object> e : mMap.entrySet()) {
            String key = e.getKey();
            map.put(key, e.getValue());            
        }
        String bf = getBrandingFile();
        if (bf != null) {
            // There is a default branding file specified. Copy the file to
            // export directory.
            File sourceFile = new File(bf);
            // The single default file replaces any DEFAULT entry copied above. Only its name is
            // stored, and the file is copied to the top of the export folder so that name resolves
            // there.
            map.put(kBRAND_DEFAULT, sourceFile.getName());
            File destFile = new File(exportDir, sourceFile.getName());
            copyFile(sourceFile, destFile);
        }
        // Make sure we write an empty branding file in case there is no
	// default and no branding configured
        success = !map.writeData();
        if (!success) {
            throw new IOException("Failed to write branding export file: "+exportFile.getAbsolutePath());
        }
        String base = getBrandingPath();
        if (!allImages) {
            // Copy all branding files to export directory
            for (Map.Entry<String,Object> e : mMap.entrySet()) {
                String value = e.getValue().toString();
                File sourceFile = new File(base, value);
                File destFile = new File(exportDir, value);
                copyFile(sourceFile, destFile);
            }
        }
        else {
            // Copy all branding files found in branding directory to the export
            // directory with same structure
            T.race(kBRAND_PROP, "Branding.exportBrandingConfiguration() all: <"+base+">");
            if (base == null) {
                return;
            }
            File baseDir = new File(base);
            if (!baseDir.exists() || !baseDir.isDirectory()) {
                return;
            }
            FileFilter imgFilter = new FileFilterImpl();
            // First normal files with default for any sys
            File[] baseFiles = baseDir.listFiles(imgFilter);
            if (baseFiles == null) {
                return;
            }
            for(File file : baseFiles) {
                if (file.isFile()) {
                    copyFileBase(file, exportDir, base);
                }
                else if (file.isDirectory()) {
                    File[] sysFiles = file.listFiles(imgFilter);
                    if (sysFiles == null) {
                        continue;
                    }
                    for(File sysFile : sysFiles) {
                        if (sysFile.isFile()) {
                            copyFileBase(sysFile, exportDir, base);
                        }
                        else if(sysFile.isDirectory()) {
                            File[] clientFiles = sysFile.listFiles(imgFilter);
                            if (clientFiles == null) {
                                continue;
                            }
                            for(File clientFile : clientFiles) {
                                if (clientFile.isFile()) {
                                    copyFileBase(clientFile, exportDir, base);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
