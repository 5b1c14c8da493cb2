package com.sap.platin.base.security;

import com.sap.platin.base.config.GuiConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class to encapsulate a TrustLevel from the Policy.
 *
 */
public class TrustLevel {

    /**
     * Levels are held twice: by key in mInstanceTable and in order in mOrderingTable; both are
     * filled from the configuration when the class loads.
     */
    private static TrustLevel mDefaultLevel = null;
    private String mKey = null;
    private String mValue = null;
    private String mDescription = null;
    private static HashMap<String, TrustLevel> mInstanceTable = null;
    private static List<TrustLevel> mOrderingTable = null;
    
    static {
    	// Runs at class load, so GuiConfiguration must supply "trustLevels" by then.
    	initTable();
    }
    
    /**
     * Constructor for TrustLevel
     *
     * @param key - the trust level key as defined in the policy
     * @param value - the "value" of the trust level
     * @param description - description for the trust level.
     */
    private TrustLevel(String key, String value, String description) {
        mKey = key;
        mValue = value;
        mDescription = description;
    }

    /**
     * Set the trust levels from the <code>GuiConfiguration</code> for the system
     */
    public static void initTable() {
    	String dl = GuiConfiguration.getStringValue("defaultTrustLevel");
    	String l = GuiConfiguration.getStringValue("trustLevels");
    	// Format is "key:value[:description]" separated by ";", e.g. "low:1;high:9:Full" gives
    	// "low" with an empty description and "high" with "Full".
    	String[] levels = l.split(";");
    	List<TrustLevel> retVal = new ArrayList<TrustLevel>();
    	TrustLevel defaultLevel = null;
    	for (String level : levels) {
    		// the levels are in the form key:value:desciption
    		String desc = "";
    		String[] parts = level.split(":");
    		String key = parts[0];
    		String value = parts[1];
    		if (parts.length >= 3) {
    			desc = parts[2];
    		}
    		TrustLevel t = createTrustLevel(key, value, desc);
    		// The level whose key equals defaultTrustLevel becomes the default; with no match the
    		// default is null.
    		if (t.getKey().equals(dl)) {
    			defaultLevel = t;
    		}
    		retVal.add(t);
    	}
    	setTrustLevelsImpl(retVal, defaultLevel);
    }
    
    /**
     * Factory method for trust levels
     *
     * @param key - the key to be used for the trust level
     * @param value - the corresponding numerical value
     * @param description - description for the level
     * @return -  the trustLevel
     */
    public static TrustLevel createTrustLevel(String key, String value, String description) {
        return new TrustLevel(key, value, description);
    }

    /**
     * Return the default trust level of the system
     *
     * @return the default trust level
     */
    public static TrustLevel getDefaultLevel() {
        return mDefaultLevel;
    }

    /**
     * Set the default trust level.
     *
     * @param defaultLevel the default level to set: That can be virtually anything - it is not checked
     */
    public static void setDefaultLevel(TrustLevel defaultLevel) {
        mDefaultLevel = defaultLevel;
    }

    /**
     * This method is to be used to insert a new <code>TrustLevel</code> at a given position - please note this has to
     * done into the policy as well!
     *
     * @param key - the key before which the new level should be inserted
     * @param t - the new trust level
     */
    public static void insertTrustlevelAt(String key, TrustLevel t) {
        TrustLevel l = mInstanceTable.get(key);
        if ((l != null) && (t != null)) {
            mInstanceTable.put(t.getKey(), t);
            // The new level goes right before the existing one; an unknown key or a null level
            // leaves both tables unchanged.
            int index = mOrderingTable.indexOf(l);
            mOrderingTable.add(index, t);
        }
    }

    /**
     * Remove a trust level.
     *
     * @param key the key of the trust level to remove.
     */
    public static void removeTrustLevel(String key) {
        TrustLevel removed = mInstanceTable.remove(key);
        if (removed != null) {
            mOrderingTable.remove(removed);
        }
    }

    /**
     * This method houses the "fake enums" of java: It return a trust level based on the given key.
     *
     * Please note that we return a <code>TrustLevel</code> instance, not really an enum - but serves the same purposes
     *
     * @param key the trust level key
     *
     * @return the <code>TrustLevel</code> instance to be used
     */
    public static TrustLevel valueOf(String key) {
        // A null key and an unknown key both give null.
        if (key == null) {
            return null;
        }
        return mInstanceTable.get(key);
    }

    /**
     * Set the trust level table and the default level
     *
     * @param levels the list of trust levels to set
     * @param defLevel the default trust level to set
     */
    private static void setTrustLevelsImpl(List<TrustLevel> levels, TrustLevel defLevel) {
        // The key table is cleared and refilled; a duplicate key keeps the later level there,
        // while the list keeps both.
        mDefaultLevel = defLevel;
        if (mInstanceTable == null) {
            mInstanceTable = new HashMap<String, TrustLevel>();
        }
        mInstanceTable.clear();
        for (TrustLevel t : levels) {
            mInstanceTable.put(t.getKey(), t);
        }
        // The caller's list itself becomes the ordering table, so later changes to that list
        // change the order.
        mOrderingTable = levels;
    }
    
    
    /**
     * Set new trust levels and store them in the configuration.
     *
     * @param levels the list of trust levels to set
     * @param defLevel the default trust level to set
     */
    public static void setTrustLevels(List<TrustLevel> levels, TrustLevel defLevel) {
        setTrustLevelsImpl(levels, defLevel);
    	// serialize stores key, value and any non-empty description in the configuration.
    	GuiConfiguration.put("defaultTrustLevel", mDefaultLevel);
    	GuiConfiguration.put("trustLevels", serialize());
    }

   /**
     * Return the trust level table as a list of {@link TrustLevel}
     *
     * @return the trust level table as a list of {@link TrustLevel}
     */
    public static List<TrustLevel> getTrustLevels() {
        // Returns the live list; changing it alters the order without updating the key table.
        return mOrderingTable;
    }

    
    private static String serialize() {
    	String retVal = "";
    	String del = "";
    	for (TrustLevel t : getTrustLevels()) {
    		// Example: levels low/1 and high/9 give "low:1;high:9".
    		String desc = t.getDescription();
    		retVal = retVal + del + t.getKey() + ":" + t.getValue() + ((desc != null && desc.length() > 0) ? ":" + desc : "");
    		del = ";";
    	}
    	return retVal;
    }
    
    /**
     * Return the value
     *
     * @return the value of the trust level
     */
    public String getValue() {
        return mValue;
    }

    /**
     * return the key of the level
     *
     * @return the key of the trust level
     */
    public String getKey() {
        return mKey;
    }

    /**
     * Get the description of this level
     *
     * @return the description for the trust level
     */
    public String getDescription() {
        return mDescription;
    }
    
    /**
     * Set the value of this level
     *
     * @param value value for the trust level
     */
    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Set description of this level
     *
     * @param description description for the trust level
     */
    public void setDescription(String description) {
        mDescription = description;
    }
    
    /**
     * Returns the key of the level.
     *
     * @return the key 
     */
    public String toString() {
        return getKey();
    }

    public static String dump() {
    	final String LINESEP = System.getProperty("line.separator");
    	String s = serialize() + LINESEP;
    	int count = 0;
    	for (TrustLevel t : getTrustLevels()) {
    		s = s + String.valueOf(count) + ":" + t.getKey() + ":" + t.getValue() + ":" + t.getDescription() + LINESEP; 
    		count++;
    	}
    	s = s + "Default level: " + mDefaultLevel;
		return s;
    }
    
    public static void main(String[] args) {
    	System.err.println(dump());
    }

}
