package com.sap.platin.base.security;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.config.SettingsTable;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.PathInfo;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
   * Trust levels for permission policies.
 */
public class TrustLevel {
    /**
     * Any key of the form "Level" plus digits counts as built-in, so a custom level named like
     * that is excluded from getUserTrustLevels() and serialize().
     */
    private static final Pattern             mLevelPattern             = Pattern.compile("Level[0-9]+");

    private static TrustLevel                mDefaultLevel             = null;

    private static HashMap<String, TrustLevel> mInstanceTable            = null;

    private static List<TrustLevel>    mOrderingTable            = null;

    private TrustLevelDescriptor             mTrustLevelDescriptor     = null;

    /**
     * Prepare the trust level table.
     */
    static {
        // The tables are filled on class load, so the configuration must already be readable by
        // then.
        initTable();
    }

    TrustLevel(TrustLevelDescriptor trustlLevelDescriptor) {
        mTrustLevelDescriptor = trustlLevelDescriptor;
    }

    public static void initTable() {
        String defaultLevel = GuiConfiguration.getStringValue("defaultTrustLevel");
        String customTLDefinitions = GuiConfiguration.getStringValue("customTrustLevels");
        String activeLevels = GuiConfiguration.getStringValue("activeTrustLevels");
        String customData[] = new String[0];

        /*
         * The active trust level entries may or may not be within the set of
         * valid trust levels derived from the policy file. If the latter is not
         * true remove the respective trust levels that were supplied from the
         * configuration data.
         */
        ArrayList<String> knownTrustLevels = getTrustLevelsFromPolicies();
        ArrayList<String> activeKeys = new ArrayList<String>();
        boolean filteredByPolicyData = false;

        String del = "";
        // "activeTrustLevels" and "defaultTrustLevel" must be non-null. For example,
        // "Level5:Level3:Foo" with Foo unused in the policies keeps Level5:Level3 and marks the
        // list as filtered.
        String al[] = activeLevels.split(":");
        activeLevels = "";
        for (String k : al) {
            if (knownTrustLevels.contains(k)) {
                activeKeys.add(k);
                activeLevels += del + k;
                del = ":";
            }
            else {
                filteredByPolicyData = true;
            }
        }

        /* Now create the built-in default trust levels */
        Map<String, TrustLevelDescriptor> retVal = new HashMap<String, TrustLevelDescriptor>();
        // The order from Level5 down to Level1 decides where missing defaults are inserted below.
        TrustLevelDescriptor defaultLevels[] = {
                new TrustLevelDescriptor("Level5", Language.getLanguageString(
                        "trustLevel_level5_name", "Productive"), Language.getLanguageString(
                                "trustLevel_level5_descr",
                                "Fully trusted. Needs access to local resources")),
                new TrustLevelDescriptor("Level4", Language.getLanguageString("trustLevel_levelr_name",
                        "Trusted"), Language.getLanguageString("trustLevel_levelr_descr",
                                "Generally trusted, allows opening connections")),
                new TrustLevelDescriptor("Level3", Language.getLanguageString("trustLevel_level3_name",
                        "Internal"), Language.getLanguageString("trustLevel_level3_descr",
                                "Generally trusted, does not require extensive privileges")),
                new TrustLevelDescriptor("Level2", Language.getLanguageString("trustLevel_level2_name",
                        "Development"), Language.getLanguageString("trustLevel_level2_descr",
                                "Development system, generally untrusted")),
                new TrustLevelDescriptor("Level1", Language.getLanguageString("trustLevel_level1_name",
                        "Untrusted"), Language.getLanguageString("trustLevel_level1_descr",
                                "System is unknown or generally untrusted")) };

        /*
         * Insert the default trust levels into the tables. Default trust levels
         * missing from the active keys are inserted after their predecessor,
         * so that the default order is kept.
         */
        String last = null;
        // Example: with the active keys [Level3], Level5 goes to index 0 and Level4 goes after
        // Level5. Level2 and Level1 are appended after Level3, giving Level5, Level4, Level3,
        // Level2, Level1.
        for (TrustLevelDescriptor t : defaultLevels) {
            String key = t.getKey();
            retVal.put(key, t);
            if (!activeKeys.contains(key)) {
                int index = 0;
                if (last != null) {
                    index = activeKeys.indexOf(last) + 1;
                }
                if (index >= activeKeys.size()) {
                    activeKeys.add(key);
                }
                else {
                    activeKeys.add(index, key);
                }
            }
            last = key;
        }

        // The format is "key:value:description" with entries separated by ";". The value defaults
        // to the key and the description to "". Neither field may contain ":" or ";", or the text
        // written by serialize() cannot be read back.
        if (customTLDefinitions != null && customTLDefinitions.length() > 0) {
            customData = customTLDefinitions.split(";");
        }

        for (String level : customData) {
            String desc = "";
            String parts[] = level.split(":");
            String key = parts[0];
            String value = key;
            if (parts.length >= 2) {
                value = parts[1];
            }
            if (parts.length >= 3) {
                desc = parts[2];
            }
            TrustLevelDescriptor td = new TrustLevelDescriptor(key, value, desc);

            // A custom entry with a built-in key replaces that built-in descriptor. Custom levels
            // that are not active stay out of the tables.
            retVal.put(key, td);
        }

        // Every active key needs a descriptor in the map, or setTrustLevelsImpl throws a
        // NullPointerException.
        setTrustLevelsImpl(activeKeys, retVal, defaultLevel);

        SettingsTable st = GuiConfiguration.getSettingsTable();
        // The configuration is rewritten only when levels were dropped. serialize() must run after
        // setTrustLevelsImpl, because it reads the new tables.
        if (filteredByPolicyData) {
            st.put("customTrustLevels", serialize());
            st.put("activeTrustLevels", activeLevels);
        }
    }

    /** Get the level keys that are used in the policy data. */
    private static ArrayList<String> getTrustLevelsFromPolicies() {
        ClassLoader cl = TrustLevel.class.getClassLoader();
        // A null loader means the bootstrap loader, which cannot serve the internal resource, so
        // the system loader is used.
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }

        // global and private policy file locations
        File globalPolicyFile = PathInfo.getCurrent().locatePath(20034);
        File privatePolicyFile = PathInfo.getCurrent().locatePath(20033);

        URL internalPolicyURL = cl.getResource("com/sap/platin/base/security/TrustLevelDefaultPermissions.info");
        List<SAPPolicyParser.GrantEntry> trustLevelDefaults = SAPPolicyParser.readGrantEntries(internalPolicyURL);
        List<SAPPolicyParser.GrantEntry> globalGrantEntries = SAPPolicyParser.readGrantEntries(globalPolicyFile);
        List<SAPPolicyParser.GrantEntry> userGrantEntries = SAPPolicyParser.readGrantEntries(privatePolicyFile);
        List<SAPPolicyParser.GrantEntry> l = new ArrayList<SAPPolicyParser.GrantEntry>();
        // The built-in defaults come first, then global and then user policies. Keys keep their
        // first-seen order, and duplicates are skipped.
        l.addAll(trustLevelDefaults);
        l.addAll(globalGrantEntries);
        l.addAll(userGrantEntries);

        ArrayList<String> activeKeys = new ArrayList<String>();

        for (SAPPolicyParser.GrantEntry ge : l) {
            LinkedList<SAPPolicyParser.PrincipalEntry> pes = ge.getPrincipals();
            if (pes != null && !pes.isEmpty()) {
                // Only the first principal is inspected. Names starting with "#" are trust level
                // references, and the "#" is stripped.
                SAPPolicyParser.PrincipalEntry pe = pes.getFirst();

                String name = pe.getPrincipalName();
                if (name.startsWith("#")) {
                    name = name.substring(1);
                    if (!activeKeys.contains(name)) {
                        activeKeys.add(name);
                    }
                }
            }
        }

        return activeKeys;
    }

    /**
     * Creates a trust level from a descriptor.
     *
     * @param descriptor
     * @return a newly created trust level
     */
    public static TrustLevel createTrustLevel(TrustLevelDescriptor descriptor) {
        return new TrustLevel(descriptor);
    }

    /**
     * Returns the current default trust level.
     * @return the default trust level
     */
    public static TrustLevel getDefaultLevel() {
        return mDefaultLevel;
    }

    /**
     * Sets the default trust level. The caller has to take care that the given
     * trust level is present in the trust level table.
     *
     * @param defaultLevel
     */
    public static void setDefaultLevel(TrustLevel defaultLevel) {
        mDefaultLevel = defaultLevel;
    }

    /**
     * "Inserts" the given Trustlevel at the postion of the trustlevel which is registered under key
     *
     * @param key key of the trustlevel under which it is registered
     * @param t the trustlevel to insert
     */
    public static void insertTrustlevelAt(String key, TrustLevel t) {
        // Nothing happens when the key is unknown or t is null. t is placed before the existing
        // level in the ordering.
        TrustLevel l = mInstanceTable.get(key);
        if (l != null && t != null) {
            mInstanceTable.put(t.getKey(), t);
            int index = mOrderingTable.indexOf(l);
            mOrderingTable.add(index, t);
        }
    }

    /**
     * Removes a trustlevel from the table
     * @param key the key of the trustlevel to remove
     */
    public static void removeTrustLevel(String key) {
        TrustLevel removed = mInstanceTable.remove(key);
        if (removed != null) {
            mOrderingTable.remove(removed);
        }
    }

    /**
     * Returns trust level instance for a given key.
     *
     * @param key
     * @return the trust level instance
     */
    public static TrustLevel valueOf(String key) {
        // A null key returns null.
        if (key == null) {
            return null;
        }
        return mInstanceTable.get(key);
    }

    /**
     * Set the trust level tables in the order of the given active levels.
     *
     * @param activeLevels
     * @param levels
     * @param defLevel
     */
    private static void setTrustLevelsImpl(List<String> activeLevels,
            Map<String, TrustLevelDescriptor> levels, String defLevel) {

        // The instance table survives re-initialisation, so existing TrustLevel objects keep their
        // identity and only get a new descriptor. Keys that are no longer active can still be
        // found by valueOf().
        if (mInstanceTable == null) {
            mInstanceTable = new HashMap<String, TrustLevel>();
        }
        mOrderingTable = new ArrayList<TrustLevel>();

        for (String key : activeLevels) {
            TrustLevelDescriptor td = levels.get(key);
            TrustLevel tl = mInstanceTable.get(td.getKey());
            if (tl == null) {
                tl = createTrustLevel(td);
            }
            else {
                tl.updateTrustLevelDescriptor(td);
            }

            mInstanceTable.put(td.getKey(), tl);
            mOrderingTable.add(tl);
        }

        // Both "#Level3" and "Level3" are accepted. An unknown key leaves the default level null.
        if (defLevel.startsWith("#")) {
            defLevel = defLevel.substring(1);
        }
        mDefaultLevel = valueOf(defLevel);
    }

    /**
     * Set the trust levels according to the given active levels and store them in the configuration.
     *
     * @param activeLevels
     * @param levels
     * @param defLevel
     */
    public static void setTrustLevels(List<String> activeLevels,
            Map<String, TrustLevelDescriptor> levels, String defLevel) {

        // The tables are set first, because the default level stored below is the one resolved
        // there.
        setTrustLevelsImpl(activeLevels, levels, defLevel);

        String activeList = "";
        String delimiter = "";
        for (String l : activeLevels) {
            TrustLevelDescriptor td = levels.get(l);
            activeList += delimiter + td.getKey();
            delimiter = ":";
        }

        GuiConfiguration.put("defaultTrustLevel", mDefaultLevel);
        GuiConfiguration.put("customTrustLevels", serialize());
        GuiConfiguration.put("activeTrustLevels", activeList);

        // Re-reading the configuration filters by policy data again, so levels not referenced in
        // any policy file are dropped once more.
        initTable();
    }

    /**
     * Get the full set of trust levels in sorted order.
     *
     * @return the trust levels list
     */
    public static List<TrustLevel> getTrustLevels() {
        // This returns the live list, so changes by callers alter the ordering table itself.
        return mOrderingTable;
    }

    public static List<TrustLevel> getUserTrustLevels() {
        List<TrustLevel> retVal = new ArrayList<TrustLevel>();

        for (TrustLevel t : mOrderingTable) {
            Matcher m = mLevelPattern.matcher(t.getKey());
            if (!m.matches()) {
                retVal.add(t);
            }
        }

        return retVal;
    }

    /**
     * This produces the "key:value:description" list with ";" separators that initTable() parses.
     * Built-in levels are omitted.
     */
    private static String serialize() {
        String retVal = "";
        String del = "";

        for (TrustLevel t : getUserTrustLevels()) {
            retVal += del + t.getKey() + ":" + t.getValue() + ":" + t.getDescription();
            del = ";";
        }

        return retVal;
    }

    /**
     * Get the string representing the trust level, for instance in a file
     * output.
     *
     * @return real string
     */
    public String getValue() {
        return mTrustLevelDescriptor.getValue();
    }

    /**
     * Get the symbolic key. The symbolic key is a unique string which is
     * used internally to identify the trust level. The symbolic key is mapped
     * to the real string via the method @see{getValue()}.
     *
     * @return key of the trust level
     */
    public String getKey() {
        return mTrustLevelDescriptor.getKey();
    }

    public TrustLevelDescriptor getTrustLevelDescriptor() {
        return mTrustLevelDescriptor;
    }

    private void updateTrustLevelDescriptor(TrustLevelDescriptor td) {
        this.mTrustLevelDescriptor = td;
    }

    /**
     * Returns descriptive information about the trust level.
     * @return the description
     */
    public String getDescription() {
        return mTrustLevelDescriptor.getDescription();
    }

    /**
     *
     * Sets the real string of the trust level.
     * @param value - the new value
     */
    public void setValue(String value) {
        mTrustLevelDescriptor.setValue(value);
    }

    /**
     * Sets descriptive information
     * @param description
     */
    public void setDescription(String description) {
        mTrustLevelDescriptor.setDescription(description);
    }

    /**
     * For debugging purpose.
     *
     * @return String representation of current state.
     */
    @Override
    public String toString() {
        return getKey();
    }

    /**
     * The first line is the serialized custom levels, followed by one indexed line per level in
     * order.
     */
    public static String dump() {
        String LINESEP = System.getProperty("line.separator");
        String s = serialize() + LINESEP;
        int count = 0;
        for (TrustLevel t : getTrustLevels()) {
            s += String.valueOf(count) + ":" + t.getKey() + ":" + t.getValue() + ":"
                    + t.getDescription() + LINESEP;
            count++;
        }
        s += "Default level: " + mDefaultLevel;

        return s;
    }
}
