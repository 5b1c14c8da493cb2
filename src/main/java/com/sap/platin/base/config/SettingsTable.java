package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingsTable extends AbstractPersistentHashMap
{

    private static final String INCLUDE = "INCLUDE";
    protected List<URI> mIncludes;

    public SettingsTable(String name, String filename)
    {
        super(name);
        init(name, new String[]{ filename }, null, true, true);
        mIncludes = new ArrayList<URI>();
        mIncludes.add(getLocalSource());
    }

    public SettingsTable(String name, String[] external, String internal, AbstractPersistentHashMap parent, List<URI> includes, boolean loadData, boolean createFile)
    {
        super(name, external, internal, parent, loadData, createFile);
        // The list starts with this table's own source, so a file that includes itself is caught
        // as recursive.
        if (includes == null) {
            includes = new ArrayList<URI>();
            includes.add(getLocalSource());
        }
        // The list is shared, not copied: every table in an include chain adds to the same list,
        // so its size is the nesting depth.
        mIncludes = includes;
        handleInclude();
    }

    private SettingsTable(String name, URI[] external, String internal, AbstractPersistentHashMap parent, List<URI> includes, boolean loadData, boolean createFile)
    {
        super(name, external, internal, parent, loadData, createFile);
        // The INCLUDE entry is removed only when it was followed; a rejected recursive include
        // stays in the table.
        mIncludes = includes;
        // If handleInclude() did something, remove the "include" line
        if (handleInclude())
            remove(INCLUDE);
    }

    /**
     * Handles the "include" option in the settings file
     * @return true if there was an include
     */
    private boolean handleInclude()
    {
        boolean retVal = false;

        URI include = stringToURI(getStringValue(INCLUDE));

        if (include != null) {
            // A URI already in the chain is a recursive include; it is logged and not loaded,
            // which stops include cycles.
            if (!mIncludes.contains(include)) {
                retVal = true;
                mIncludes.add(include);
                String name = getName();
                // Level is the new include's position in the chain. With the own source plus one
                // include, size 2 gives level 1, and a name "cfg(0)" becomes "cfg(1)".
                int level = mIncludes.size() - 1;
                name = name.replaceAll("\\([0-9]+\\)", "("+Integer.toString(level)+")");

                if (com.sap.platin.trace.T.race( "CONFIG" )) com.sap.platin.trace.T.race( "CONFIG", "SettingsTable.handleInclude(): include " + name + " from: " + include);
                // The included table gets the same list and runs handleInclude in its constructor,
                // so includes nest to any depth. It loads data but never creates its file.
                SettingsTable parent = new SettingsTable(name, new URI[]{ include }, null, null, mIncludes, true, false);
                setParent(parent);
            } else {
                com.sap.platin.trace.T.raceError("SettingsTable.handleInclude(): recursive include " + include.toString() + " from " + getLocalSource().toString());
            }
        }
        return retVal;
    }

    /**
     * Overrides the default method to parse the lines loaded. Just split
     * the line and return the key - value pair.
     * @param line is the line to be parsed
     * @return the found entry as AbstractPersistentHashMap.Entry
     */
    public Map.Entry<String,Object> parseLine(String line)
    {
        Defaults def = Defaults.getDefaults();

        Map.Entry<String,Object> retVal = null;
        if (line == null)
            return null;
        // Split the line at '=' but mask quoted values
        String[] tokens = AbstractPersistentHashMap.splitRecord(line, '=', '\\', '"');
        if (tokens.length >= 2) {
            // substring(1) drops the leading '@' required by acceptRecord; names that Defaults
            // does not map give null and the line is dropped.
            String key = def.getName(tokens[0].trim().substring(1));
            if (key != null)
                retVal = new AbstractPersistentHashMap.Entry(key, tokens[1].trim());
        }
        return retVal;
    }

    /**
     * Check if the record has to be copied to the destination hash map.
     * Returns true if the default implementation decides to copy the record
     * or if the value of a valid record equals its default value.
     * @param entry: the parsed record
     * @return the result of the check
     */
    @SuppressWarnings("unchecked")
    protected boolean checkToCopy(Map.Entry<String,Object> entry)
    {
        boolean copy = super.checkToCopy(entry);

        if (entry == null)
            return copy;

        Defaults def = Defaults.getDefaults();
        String key = entry.getKey();
        Object value = entry.getValue();

        // Just check for valid entry
        if (key == null || key.length() == 0 || value == null)
            return copy;
        Object deflt = def.getDefaultValue(entry.getKey());

        // A record is also copied when its value equals the key's default.
        return copy || value.equals(deflt);
    }

    /**
     * This method stores the parameters of external environments.
     * Set method for extern values.
     * If the value equals the default value and is not remote,
     * the key is removed instead.
     * @param key: the identifier of the value
     * @param value: the value of the parameter
     * @return: the old value
     */
    public Object put(String key, boolean value)
    {
        Object retVal = null;
        Defaults defaults = Defaults.getDefaults();
        Boolean def = (Boolean) defaults.getDefaultValue(key);
        boolean remoteValue = isRemote(key);
        // Default values of non-remote keys are removed rather than stored, so only deviations are
        // kept; remote keys are always stored.
        if (def != null && value == def.booleanValue() && !remoteValue) {
            retVal = super.remove(key);
        } else {
            retVal = super.put(key, value);
        }
        return retVal;
    }

    /**
     * This method stores the parameters of external environments.
     * Set method for extern values.
     * If the value equals the default value and is not remote,
     * the key is removed instead.
     * @param key: the identifier of the value
     * @param value: the value of the parameter
     * @return: the old value
     */
    public Object put(String key, Object value)
    {
        Object retVal = null;
        Defaults defaults = Defaults.getDefaults();
        Object def = defaults.getDefaultValue(key);
        boolean remoteValue = isRemote(key);
        // Compares string forms, so the string "10" counts as equal to an Integer default of 10.
        if (def != null && def.toString().equals(value.toString()) && !remoteValue) {
            retVal = super.remove(key);
        } else {
            retVal = super.put(key, value);
        }
        return retVal;
    }

    /**
     * This method stores the parameters of external environments.
     * Set method for extern values.
     * If the value equals the default value and is not remote,
     * the key is removed instead.
     * @param key: the identifier of the value
     * @param value: the value of the parameter
     * @return: the old value
     */
    public Object put(String key, int value)
    {
        Object retVal = null;
        Defaults defaults = Defaults.getDefaults();
        // Assumes the default for this key is an Integer; any other type throws
        // ClassCastException.
        Integer def = (Integer) defaults.getDefaultValue(key);
        boolean remoteValue = isRemote(key);
        if (def != null && value == def.intValue() && !remoteValue) {
            retVal = super.remove(key);
        } else {
            retVal = super.put(key, value);
        }
        return retVal;
    }

    /**
     * Format a line from the given key and value to write it into a file.
     * The format for this type is "@key = "value"".
     *
     * @param key is the key of the property (normally a string)
     * @param value is the value of the property
     * @return a string representing the key value pair prepared to be written
     * into the properties file using the blockQuotation to mask characters
     * that are not allowed.
     */
    public String formatLine(Object key, Object value)
    {
        char blockQuote = '"';
        char singleQuote = '\\';
        String retVal = null;
        String keyTxt = quoteEntry(key.toString());
        // Block quote the value to allow new line chars in the string or strings to begin or end with a quote
        String valTxt = blockQuote + blockQuoteEntry(value.toString(), singleQuote, blockQuote) + blockQuote;
        retVal = "@" + keyTxt + " = " + valTxt;
        return retVal;
    }

    /**
     * Retrieve the regarded external source.
     * If the defined source has no scheme and names an existing file,
     * it is transformed to a file URI.
     * @return the URI for the local source.
     */
    protected URI findLocalSource()
    {
        URI uri = mExternalSources[0];
        String protocol = uri.getScheme();
        // Only a URI with no scheme that names an existing file is turned into a file URI;
        // otherwise it is kept unchanged.
        if ("".equals(protocol) || protocol == null) {
            File inFile = new File(uri.toString());
            if (inFile.exists()) {
                uri = inFile.toURI();
            }
        }

        // Finding the source resets the last message and throwable.
        mLastMessage = null;
        mLastThrowable = null;
        mLocalSource = uri;
        return uri;
    }

    /**
     * Returns a reader for the given URI
     * @param uri URI for the resource to be read
     * @throws IOException
     */
    protected BufferedReader getReader(URI uri) throws IOException
    {
        BufferedReader retVal = null;
        ConfigurationCacheProviderI cache = GuiConfiguration.getCacheProvider();
        // With a cache provider set, all reads go through it instead of the default reader.
        if (cache == null) {
            retVal = super.getReader(uri);
        } else {
            retVal = cache.getCachedReader(uri);
        }
        return retVal;
    }


    /**
     * Accept record.
     * To accept a record (line) we check only if it contains an assignment and
     * starts with a '@' in front of the property key.
     * @param line: the line to be checked
     * @return true if the line contains values that can be parsed by the
     * parseLine method.
     */
    public boolean acceptRecord(String line)
    {
        // A record needs a leading '@', more than two characters, and '=' or ':' after the first
        // position.
        boolean retVal = (line != null && line.startsWith("@") && line.length() > 2 &&
                (line.indexOf('=') > 0 || line.indexOf(':') > 0) &&
                (line.indexOf('=') < line.length() - 2
                || line.indexOf(':') < line.length() - 2));
        return retVal;
    }


}
