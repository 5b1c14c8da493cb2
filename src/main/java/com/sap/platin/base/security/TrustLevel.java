package com.sap.platin.base.security;

import com.sap.platin.base.config.GuiConfiguration;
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
 * This class provides access to the trust levels which group policy grants
 * by principal.
 */
public class TrustLevel
{
    private static final Pattern mLevelPattern =  Pattern.compile("Level[0-9]+");
    private static TrustLevel mDefaultLevel = null;
    private static HashMap<String, TrustLevel> mInstanceTable = null;
    private static List<TrustLevel> mOrderingTable = null;
    private TrustLevelDescriptor mTrustLevelDescriptor = null;

    /**
     * Static initialization of instance table.
     */
    static
    {
        initTable();
    }

    /**
     * Constructor with the trust level descriptor assigned.
     *
     * @param trustlLevelDescriptor The descriptor holding key, value and description
     */
    TrustLevel(TrustLevelDescriptor trustlLevelDescriptor)
    {
        mTrustLevelDescriptor = trustlLevelDescriptor;
    }


    public static void initTable()
    {
        String defaultLevel = GuiConfiguration.getStringValue("defaultTrustLevel");
        String customTLDefinitions = GuiConfiguration.getStringValue("customTrustLevels");
        String activeLevels        = GuiConfiguration.getStringValue("activeTrustLevels");
        String[] customData = {};
        ArrayList<String> knownTrustLevels = getTrustLevelsFromPolicies();

        // purge the active levels of non-existing levels
        ArrayList<String> activeKeys = new ArrayList<String>();
        boolean filteredByPolicyData = false;
        String del = "";
        // activeTrustLevels is a colon-separated list of keys, e.g. "Level4:Foo". It must not be
        // null. Keys without a "#key" principal in any policy are dropped, keeping the remaining
        // order.
        String[] al = activeLevels.split(":");
        activeLevels = "";
        for ( String k : al )
        {
            if ( knownTrustLevels.contains(k) )
            {
                activeKeys.add(k);
                activeLevels += del + k;
                del =":";
            }
            else
            {
                filteredByPolicyData = true;
            }
        }


        // Built-in default trust levels
        Map<String, TrustLevelDescriptor> retVal =
            new HashMap<String, TrustLevelDescriptor>();
        TrustLevelDescriptor[] defaultLevels = {
                new TrustLevelDescriptor("Level5",
                        Language.getLanguageString(
                                    "trustLevel_level5_name",
                                    "Productive"),
                        Language.getLanguageString(
                                    "trustLevel_level5_descr",
                                    "Fully trusted. Needs access to local resources")),
                new TrustLevelDescriptor("Level4",
                        Language.getLanguageString(
                                    "trustLevel_levelr_name",
                                    "Trusted"),
                        Language.getLanguageString(
                                    "trustLevel_levelr_descr",
                                    "Generally trusted, allows opening connections")),
                new TrustLevelDescriptor("Level3",
                        Language.getLanguageString(
                                    "trustLevel_level3_name",
                                    "Internal"),
                        Language.getLanguageString(
                                    "trustLevel_level3_descr",
                                    "Generally trusted, does not require extensive privileges")),
                new TrustLevelDescriptor("Level2",
                        Language.getLanguageString(
                                    "trustLevel_level2_name",
                                    "Development"),
                        Language.getLanguageString(
                                    "trustLevel_level2_descr",
                                    "Development system, generally untrusted")),
                new TrustLevelDescriptor("Level1",
                        Language.getLanguageString(
                                    "trustLevel_level1_name",
                                    "Untrusted"),
                        Language.getLanguageString(
                                    "trustLevel_level1_descr",
                                    "System is unknown or generally untrusted"))
              };

        String last = null;
        for ( TrustLevelDescriptor t : defaultLevels )
        {
            String key = t.getKey();
            retVal.put( key, t );
            if ( !activeKeys.contains(key) )
            {
                // A built-in level missing from the active list is inserted right after the
                // preceding built-in level, or at the front for Level5. For example,
                // "Level3:Level1" becomes [Level5, Level3, Level1], then [Level5, Level4, Level3,
                // Level1], then [Level5, Level4, Level3, Level2, Level1].
                int index = 0;
                if ( last != null )
                {
                    index = activeKeys.indexOf(last) + 1;
                }
                if ( index >= activeKeys.size() )
                {
                    activeKeys.add( key );
                }
                else
                {
                    activeKeys.add( index, key);
                }
            }
        // This is set for active levels too, so each insertion is anchored to the current position
        // of the previous built-in level.
        last = key;
        }

        if ( customTLDefinitions != null &&
             customTLDefinitions.length() > 0 )
        {
            customData = customTLDefinitions.split(";");
        }
        // customTrustLevels holds ";"-separated entries of the form "key:value:description". The
        // value defaults to the key and the description to empty, e.g. "Test" gives value "Test"
        // and description "". A custom level only becomes an instance if its key is also active.
        for ( String level : customData )
        {
            String desc = "";
            String[] parts = level.split(":");
            String key = parts[0];
            String value = key;
            if ( parts.length >= 2 )
            {
                value = parts[1];
            }
            if ( parts.length >= 3 )
            {
                desc =  parts[2];
            }
            TrustLevelDescriptor td = new TrustLevelDescriptor(key, value, desc);
            retVal.put( key, td );
        }
        setTrustLevelsImpl(activeKeys, retVal, defaultLevel);
        // Configuration is rewritten only when unknown keys were purged. The custom definitions
        // are serialized from the table just built.
        if ( filteredByPolicyData )
        {
            GuiConfiguration.put("customTrustLevels", serialize() );
            GuiConfiguration.put("activeTrustLevels", activeLevels );
        }
    }


    /**
     * Determine all trust levels known from the security policy
     *
     *
     * @return
     */
    private static ArrayList<String> getTrustLevelsFromPolicies()
    {
        ClassLoader cl = TrustLevel.class.getClassLoader();
        // A null loader means the bootstrap loader, which cannot be asked for the resource, so the
        // system loader is used.
        if ( cl == null )
        {
            cl = ClassLoader.getSystemClassLoader();
        }

        File globalPolicyFile  = PathInfo.getCurrent().locatePath(PathInfo.GLOBALPOLICY);
        File privatePolicyFile = PathInfo.getCurrent().locatePath(PathInfo.PRIVATEPOLICY);

        URL internalPolicyURL = cl.getResource("com/sap/platin/base/security/TrustLevelDefaultPermissions.info");
        List<SAPPolicyParser.GrantEntry> trustLevelDefaults = SAPPolicyParser.readGrantEntries(internalPolicyURL);
        List<SAPPolicyParser.GrantEntry> globalGrantEntries = SAPPolicyParser.readGrantEntries(globalPolicyFile);
        List<SAPPolicyParser.GrantEntry> userGrantEntries   = SAPPolicyParser.readGrantEntries(privatePolicyFile);

        List<SAPPolicyParser.GrantEntry> l = new ArrayList<SAPPolicyParser.GrantEntry>();
        l.addAll(trustLevelDefaults);
        l.addAll(globalGrantEntries);
        l.addAll(userGrantEntries);

        ArrayList<String> activeKeys = new ArrayList<String>();
        for ( SAPPolicyParser.GrantEntry ge : l )
        {
            // The first grant for a principal is the real one ...
            LinkedList<SAPPolicyParser.PrincipalEntry> pes = ge.getPrincipals();
            // Only the first principal of each grant counts, and only names starting with "#".
            // Keys are collected without the "#", once each, in the order defaults, global file,
            // user file.
            if ( pes != null && !pes.isEmpty() )
            {
                SAPPolicyParser.PrincipalEntry pe = pes.getFirst();
                String name = pe.getPrincipalName();
                if ( name.startsWith("#") )
                {
                    name = name.substring(1);
                    if ( !activeKeys.contains(name) )
                    {
                        activeKeys.add(name);
                    }
                }
            }
        }
        return activeKeys;
    }


    /**
     * Factory method for creating trust level instances.
     */
    public static TrustLevel createTrustLevel( TrustLevelDescriptor descriptor )
    {
        return new TrustLevel( descriptor );
    }


    /**
      * Get the default trust level
      */
    public static TrustLevel getDefaultLevel()
    {
        return mDefaultLevel;
    }

    /**
     * Set the default trust level
     */
    public static void setDefaultLevel(TrustLevel defaultLevel)
    {
        mDefaultLevel = defaultLevel;
    }

    /**
     * Insert a new trust level at the index specified by the arbitrary key
     *
     * @param key The key describing the position where to insert
     * @param t The trust level to be inserted
     */
    public static void insertTrustlevelAt( String key, TrustLevel t )
    {
        TrustLevel l = mInstanceTable.get(key);

        if (l != null && t != null) {
            mInstanceTable.put(t.getKey(), t);
            // The new level takes the position of the level named by key, moving that one back.
            // Nothing happens when the key is unknown or t is null.
            int index =  mOrderingTable.indexOf(l);
            mOrderingTable.add(index,t);
        }
    }


    /**
     * Remove a TrustLevel specified by key
     *
     * @param key  The unique key identifier of the trust level
     */
    public static void removeTrustLevel( String key )
    {
        TrustLevel removed = mInstanceTable.remove(key);
        if ( removed != null )
        {
            mOrderingTable.remove(removed);
        }
    }


    /**
     * Returns the <tt>TrustLevel</tt> instance of the trust level
     * associated with the key parameter.
     */
    public static TrustLevel valueOf( String key )
    {
        if ( key == null ) {
            return null;
        }

        return mInstanceTable.get(key);
    }


    private static void setTrustLevelsImpl(List<String> activeLevels,
                                           Map<String, TrustLevelDescriptor> levels,
                                           String defLevel)
    {
        if ( mInstanceTable == null )
        {
            mInstanceTable = new HashMap<String, TrustLevel>();
        }
        mOrderingTable = new ArrayList<TrustLevel>();

        for ( String key : activeLevels )
        {
            // Every active key needs a descriptor in the map, or this line fails. Existing
            // instances are updated in place, so references held elsewhere stay valid. The
            // ordering list is rebuilt from scratch.
            TrustLevelDescriptor td = levels.get(key);
            TrustLevel tl = mInstanceTable.get( td.getKey() );
            if ( tl == null )
            {
                tl = createTrustLevel( td );
            }
            else
            {
                tl.updateTrustLevelDescriptor(td);
            }

            mInstanceTable.put( td.getKey(), tl );
            mOrderingTable.add(tl);
        }

        // The default may be given with a leading "#" as in principal names. It must not be null,
        // and an unknown key leaves the default null.
        if ( defLevel.startsWith( "#" ) )
        {
            defLevel = defLevel.substring(1);
        }
        mDefaultLevel = TrustLevel.valueOf( defLevel );
    }


    /**
     * Activate and set active keys, add the custom levels and set the default level
     *
     * @param activeLevels  Collection of active levels
     * @param levels        Collection containing values for active and inactive levels
     * @param defLevel      The default level to be used
     *
     */
    public static void setTrustLevels( List<String> activeLevels,
                                       Map<String, TrustLevelDescriptor> levels,
                                       String defLevel )
    {
        setTrustLevelsImpl(activeLevels, levels, defLevel);

        // create informations for the configuration files (gui config)
        String activeList = "";
        String delimiter = "";
        for ( String l : activeLevels )
        {
            TrustLevelDescriptor td = levels.get(l);
            activeList += delimiter + td.getKey();
            delimiter = ":";
        }

        // The default is stored through its toString, i.e. its key. initTable then rebuilds the
        // tables from this configuration, which again drops active keys that no policy grants.
        GuiConfiguration.put("defaultTrustLevel", mDefaultLevel);
        GuiConfiguration.put("customTrustLevels", serialize() );
        GuiConfiguration.put("activeTrustLevels", activeList );

        // update the table information
        initTable();
    }

    /**
     * Get a list of all the trust levels known, in their active order.
     *
     * @return The list of trust levels
     */
    public static List<TrustLevel> getTrustLevels()
    {
        // The live list is returned, not a copy.
        return mOrderingTable;
    }


    /**
     * Get a list of the user defined trust levels, i.e. those whose key
     * does not match the pattern of the predefined levels.
     *
     * @return The list of user defined trust levels
     */
    public static List<TrustLevel> getUserTrustLevels()
    {
        List<TrustLevel> retVal = new ArrayList<TrustLevel>();

        for ( TrustLevel t : mOrderingTable )
        {
            // Any key of the form "Level" plus digits, even a custom one such as "Level9", counts
            // as predefined and is left out of the serialized form.
            Matcher m =  mLevelPattern.matcher( t.getKey() );
            if ( !m.matches() )
            {
                // key did not match pattern
                retVal.add(t);
            }
        }
        return retVal;
    }


    /**
     * The serialized form of the information of the non-standard trust levels
     *
     * @return  The string representation as needed for GuiConfiguration
     */
    private static String serialize()
    {
        String retVal = "";

        String del = "";
        for ( TrustLevel t : getUserTrustLevels() )
        {
            // This is the format initTable parses. A ":" or ";" inside a value or description
            // would split differently when read back.
            retVal += del + t.getKey() + ":" + t.getValue() + ":" + t.getDescription();
            del = ";";
        }

        return retVal;
    }


    /**
     * Get the value of the trust level.
     *
     * @return value
     */
    public String getValue()
    {
        return mTrustLevelDescriptor.getValue();
    }


    /**
     * Get the key of the trust level
     *
     * @return  The key of the trust level
     */
    public String getKey()
    {
        return mTrustLevelDescriptor.getKey();
    }



    /**
     * Get the trust level descriptor object
     *
     * @return The trust level descriptor object
     */
    public TrustLevelDescriptor getTrustLevelDescriptor()
    {
        return mTrustLevelDescriptor;
    }



    /**
     * Update the active trust level descriptor data
     *
     * @param td The new trust level data
     */
    private void updateTrustLevelDescriptor(TrustLevelDescriptor td)
    {
        mTrustLevelDescriptor = td;
    }


    /**
     * Get the description of the trust level
     *
     * @return  The description of the trust level
     */
    public String getDescription()
    {
        return mTrustLevelDescriptor.getDescription();
    }


    /**
     * Set the value for an instance of trust level
     *
     * @param value
     */
    public void setValue(String value)
    {
        mTrustLevelDescriptor.setValue(value);
    }


    /**
     * Set the description for an instance of trust level
     *
     * @param description
     */
    public void setDescription(String description)
    {
        mTrustLevelDescriptor.setDescription(description);
    }


    @Override
    public String toString()
    {
        return getKey();
    }


    public static String dump()
    {
        String LINESEP = System.getProperty("line.separator");

        String s = serialize() + LINESEP;

        int count = 0;
        for ( TrustLevel t : getTrustLevels() )
        {
            // One line per active level in order, as "index:key:value:description".
            s +=  String.valueOf( count ) + ":" +
                  t.getKey() +  ":" +
                  t.getValue() +  ":" +
                  t.getDescription() +
                  LINESEP;
            count++;
        }
        s += "Default level: " + mDefaultLevel;
        return s;
    }

    public static void main(String[] args)
    {
        System.err.println( dump() );
    }
}
