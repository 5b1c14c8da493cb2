package com.sap.platin.base.config;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeNode;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeServer;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GlobalConnectionData;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.scripting.javaScript.GuiScriptDirectories;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.base.util.URLProxy;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Configuration Tables access implementation.
 */
public class GuiConfiguration implements ConfigurationCacheProviderI {

    // Configuration map modes:
    public static final String SETTINGS = "SETTINGS";
    /**
     * Only SETTINGS, CONNECTIONS, ROUTER, MESSAGESERVER, SYSTEMDESC and TRUSTCLASSIFICATION are
     * read by readTable(). Tables under the other keys come only from addTable().
     */
    public static final String CONNECTIONS = "CONNECTIONS";
    public static final String R3CONNECTIONS = "R3CONNECTIONS";
    public static final String WDPCONNECTIONS = "WDPCONNECTIONS";
    public static final String ROUTER = "ROUTER";
    public static final String MESSAGESERVER = "MESSAGESERVER";
    public static final String SYSTEMDESC = "SYSTEMDESC";
    public static final String CONNECTIONTREE = "CONNECTIONTREE";
    public static final String INCLUDE = "INCLUDE";
    public static final String NWBCCONFIG = "NWBCCONFIG";
    public static final String SAPGUILANDSCAPE = "SAPGUILANDSCAPE";
    public static final String TRUSTCLASSIFICATION = "TRUSTCLASSIFICATION";

    /**
     * Indicates update of settings (mode 1)
     */
    public static final int TYPE_SETTINGS = 1;
    /**
     * Indicates update of connections (mode 2)
     */
    public static final int TYPE_CONNECTIONS = 2;

    /**
     * System proxy
     */
    public static final int PROXY_SYSTEM = 0;
    /**
     * Manual proxy configuration
     */
    public static final int PROXY_MANUAL = 1;
    /**
     * Proxy auto configuration
     */
    public static final int PROXY_PACFILE = 2;

    // HashMap containing the configuration elements by name
    private HashMap<String, AbstractPersistentHashMap> mTables = new HashMap<String, AbstractPersistentHashMap>();
    // HashMap containing the threads than are doing the loading of configuration tables:
    private HashMap<String, Thread> mTableLoaders = new HashMap<String, Thread>();
    // HashMap containing tables that have a lazy write. The key is the table (SettingsTable)
    // object and the value is the key of the table.
    private HashMap<AbstractPersistentHashMap, String> mLazyTables = new HashMap<AbstractPersistentHashMap, String>();

    // Configuration data cache.
    private static HashMap<URI, byte[]> mConfigurationCache = new HashMap<URI, byte[]>();

    private static GuiConfiguration mConfiguration = null;
    private ShutdownHook mShutdownHook = null;


    /**
     * ShutdownHook task that should be executed on VM shutdown.
     */
    public class ShutdownHook extends Thread {
        public void run() {
            AbstractPersistentHashMap settings = getInternalMap( SETTINGS);
            if (T.race("CONFIG")){
                T.race("CONFIG", "ShutdownHook.run(): write settings on shutdown");
            }
            // Settings are written lazily, so pending changes may exist only in memory. This hook
            // flushes them when the VM exits.
            settings.writeData();
        }
    }

    // Proxy configuration support.
    private static final URLProxy mSysProxy = getSystemProxySettings();

    /**
     * Creates a basic GuiConfiguration object.
     */
    private GuiConfiguration() {
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.<init>: construct new configuration object.");
        }
        // Set before init() so that getCurrentInstance() and getCacheProvider() already return
        // this object while the loader threads started by init() are running. A getCurrent() call
        // made on this thread during init() also returns it instead of building a second instance,
        // because the class lock is reentrant.
        mConfiguration = this;
        init();

        // Add a shutdown hook, to write back lazy were configuration tables.
        mShutdownHook = new ShutdownHook();
        // One hook per instance; getCurrent() builds at most one instance.
        Runtime.getRuntime().addShutdownHook(mShutdownHook);
    }

    /**
     * Returns the current configuration object. If no configuration has been initialized so far
     * a new one is created.<br>
     *
     * @return returns a configuration object.
     */
    public static GuiConfiguration getCurrent() {
        // Creation is serialized on the class, so concurrent first calls build only one instance.
        synchronized (GuiConfiguration.class) {
        	if (mConfiguration == null) {
        		new GuiConfiguration();
            }
        }

        return mConfiguration;
    }

    /**
     * Returns the current configuration object. This method will return <code>null</code> if no
     * configuration has been initialized so far.
     *
     * @return returns a configuration object.
     */
    public static GuiConfiguration getCurrentInstance() {
        return mConfiguration;
    }

    /**
     * For internal use only.
     * @return Configuration Cache Provider Interface.
     */
	public static ConfigurationCacheProviderI getCacheProvider() {
		ConfigurationCacheProviderI retVal = null;
		// Returns null until some caller has created the configuration; it never creates one.
		retVal = getCurrentInstance();
		return retVal;
	}

    /**
     * Return trust level for the given key from the trust classification table.
     *
     * @param key <String> the key in the trust classification table.
     * @return the trust level value or <code>null</code> if no such trust level has been established.
     */
    public static TrustLevel getTrustLevel(String key) {
        TrustClassificationTable table = (TrustClassificationTable) getTable(TRUSTCLASSIFICATION);
        TrustLevel t = table.getTrustLevelValue(key);
        return t;
    }

    /**
     * Returns the system proxy configuration.
     *
     * @return returns System proxy configuration.
     */
    public static URLProxy getSystemProxy() {
        return mSysProxy; // static member, no need to get current configuration object
    }

    /**
     * Returns the currently selected proxy mode.
     *
     * @return int - Current proxy mode.
     */
    public static int getProxyMode() {
        return getCurrent().getProxyModeImpl(getSettingsTable());
    }

    public static void setGuiProxySettings() {
        GuiConfiguration c = getCurrent();
        c.setGuiProxySettingsImpl(getSettingsTable());
    }

    /**
     * Add a configuration table to the GUI configuration (or override the former definition of the key).
     *
     * @param key <String> The key indicating the type of the table content.
     * @param table <AbstractPersistentHashMap> the configuration table.
     */
    public static void addTable(String key, AbstractPersistentHashMap table) {
        getCurrent().addTableImpl(key, table);
        if (T.race("CONFIG")){
        	T.race("CONFIG", "GuiConfiguration.addTable(): key: " + key + ", table: " + table);
        }
    }

    /**
     * The cache is cleared before the tables are read again and once more after they have been
     * read.
     */
    public static void reloadTables() {
        // clear the cache before reloading the configuration tables
        // (otherwise copying of identical data would appear)
        mConfigurationCache.clear();
        // Reload table:
        if (T.race("CONFIG")){
        	T.race("CONFIG", "GuiConfiguration.reloadTables() load settings, messageserver, router, connections");
        }
        reloadTable(SETTINGS);
        // With isNewGLF() true, the landscape replaces the message server, system description,
        // router and connection tables.
        if(GuiLogonManager.get().isNewGLF())
        {
        	getCurrent().reloadLandscape();
        }
        else
        {
	        reloadTable(MESSAGESERVER);
	        reloadTable(SYSTEMDESC);
	        reloadTable(ROUTER);
	        reloadTable(CONNECTIONS);
        }
        // the cache has again to be cleared to save memory
        synchronized (mConfigurationCache) {
        	mConfigurationCache.clear();
        }
    }

    /**
     * Adds the given table to the configuration. Replaces any old table with the same key.
     *
     * @param key The key of the table.
     */
    public static void reloadTable(String key) {
        GuiConfiguration c = getCurrent();
        if (c != null) {
            // Pending lazy settings changes are written first, so reading the file again does not
            // drop them.
            if (SETTINGS.equals(key)) {
                // write pending settings changes before reloading
                AbstractPersistentHashMap s = getSettingsTable();
                s.writeData();
            }
            // set the global configuration to the file's content value
            c.addTableImpl(key, c.readTable(key));
        }
    }

    /**
     * Helper method to indicate if a key table has been necessary loaded and thus, can be
     * accessed safely.
     *
     * @param tableKey The key of the table.
     * @return true if the table has been initialized.
     */
    public static boolean isTableInitialized(String tableKey) {
        boolean retVal = false;
        synchronized (GuiConfiguration.class) {
            if (mConfiguration != null) {
                // getTable() joins a running loader, so this call blocks until that table has
                // finished loading. It never creates the configuration.
                retVal = getTable(tableKey) != null;
            }
        }
        return retVal;
    }

    /**
     * Gets the settings configuration table.
     *
     * @return AbstractPersistentHashMap - The settings table.
     */
    public static AbstractPersistentHashMap getSettingsTable() {
        AbstractPersistentHashMap retVal = getCurrent().getInternalMap( SETTINGS);
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.getSettingsTable(): table: " + retVal);
        }
        return retVal;
    }

    /**
     * Gets the table for a distinct key. <b>Note:</b> For accessing the settings table
     * {@link #getSettingsTable()} should be used.
     *
     * @param key The key of the table.
     * @return <Map> - The configuration table or <code>null</code>
     */
    public static Map<String, Object> getTable(String key) {
        Map<String, Object> retVal = getCurrent().getInternalMap(key);
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.getTable(): key: " + key + ", table: " + retVal);
        }
        return retVal;
    }

    /**
     * Method to get a list of existing R3 connection as specified in Gui Configuration
     *
     * @return list of existing connection (empty list of no connections were found) It contains maps of the
     * associated key (in HashMap key) and the value (in the HashMap).
     */
    public static List<HashMap<String, String>> getR3ConnectionList() {
        return getCurrent().getR3ConnectionListImpl();
    }

    /**
     * Method to get the list of the message servers.<br>
     * The result contains the values for the keys Name, Value and optionally Description.
     *
     * @return List of HashMaps with the Name and the Value of the message server.
     */
    public static List<HashMap<String, String>> getMessageServerList() {
        return getCurrent().getMessageServerListImpl();
    }

    /**
     * Method to get the list of the SAP routers.<br>
     * The result contains the values for the keys Name and Value.<br>
     * Note: The value for key "Name" identifies the key in the {@link #ROUTER} table.
     *
     * @return List of HashMaps with the Name and the Value of the router.
     */
    public static List<HashMap<String, String>> getRouterList() {
        return getCurrent().getRouterListImpl();
    }

    /**
     * Method to get the list of the message servers.<br>
     * The result contains the values for the keys Name, Value and optionally Description.
     *
     * @return List of HashMaps with the Name and the Value of the message server.
     */
    private List<HashMap<String, String>> getMessageServerListImpl() {
        List<HashMap<String, String>> retVal = new ArrayList<HashMap<String, String>>();

        if (!GuiLogonManager.get().isNewGLF()) {
            Map<String, Object> table = getInternalMap(MESSAGESERVER);
            Map<String, Object> sysDesc = getInternalMap(SYSTEMDESC);
            Iterator<Map.Entry<String, Object>> iter = (table != null ? table : new HashMap<String, Object>()).entrySet().iterator();
            while (iter.hasNext()) {
                // get the System entry and identify the real system description
                Map.Entry<String, Object> entry = iter.next();
                String systemName = entry.getKey();
                // A null value becomes the string "null" here.
                String hostSpec = String.valueOf(entry.getValue());
                String systemDescription = null;
                SystemDescription msgDesc = sysDesc != null ? (SystemDescription)sysDesc.get(systemName) : null;
                if (msgDesc != null) systemDescription = msgDesc.getDescription();

                ConfigMessageServer map = new ConfigMessageServer(systemName, null, hostSpec);
                if (systemDescription != null)
                    map.put("Description", systemDescription);
                retVal.add(map);
            }
        }
        else
        {
        	Landscape ls = getCurrent().getLandscape();
        	LandscapeServer<LandscapeMessageServer> messageServers = ls.getMS();
        	Enumeration<LandscapeMessageServer>enumeration = messageServers.getServers();
        	while(enumeration.hasMoreElements())
        	{
        		LandscapeMessageServer s = enumeration.nextElement();
        		ConfigMessageServer map = new ConfigMessageServer(s.getName(), s.getDescription(), s.getMessageServerHostspec());
                map.put("ID", s.getID());
                // In this branch Description is always put, possibly with a null value. The table
                // branch adds it only when a description exists.
                map.put("Description", s.getDescription());
                retVal.add(map);
        	}
        }
        return retVal;
    }

    /**
     * Method to get the list of the SAP routers.<br>
     * The result contains the values for the keys Name and Value.<br>
     * Note: The value for key "Name" identifies the key in the {@link #ROUTER} table.
     *
     * @return List of HashMaps with the Name and the Value of the router.
     */
    private List<HashMap<String, String>> getRouterListImpl() {
        List<HashMap<String, String>> retVal = new ArrayList<HashMap<String, String>>();

        if (!GuiLogonManager.get().isNewGLF()) {
			Map<String, Object> table = getInternalMap(ROUTER);
			Iterator<Map.Entry<String, Object>> iter = (table != null ? table : new HashMap<String, Object>()).entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Object> entry = iter.next();
				HashMap<String, String> map = new HashMap<String, String>(3);
                map.put("Name", entry.getKey());
                map.put("Value", String.valueOf(entry.getValue()));
                retVal.add(map);
			}
		}
        else
        {
        	Landscape ls = getCurrent().getLandscape();
        	LandscapeServer<LandscapeRouter> routers = ls.getRouters();
        	Enumeration<LandscapeRouter>enumeration = routers.getServers();
        	while(enumeration.hasMoreElements())
        	{
        		LandscapeRouter s = enumeration.nextElement();
        		HashMap<String, String> map = new HashMap<String, String>(3);
                map.put("Name", s.getName());
                map.put("Value", s.getRouterString());
                map.put("Description", s.getDescription());
                retVal.add(map);
        	}
        }
        return retVal;
    }

    /**
     * Method to get a list of all existing R3 connection as specified in Gui Configuration
     *
     * @return list of existing connection (empty list of no connections were found) It contains maps of the
     * associated key (in HashMap key) and the value (in the HashMap).
     */
    private List<HashMap<String, String>> getR3ConnectionListImpl() {
        List<HashMap<String, String>> retVal = new ArrayList<HashMap<String, String>>();
        if (!GuiLogonManager.get().isNewGLF()) {
			Map<String, Object> table = getInternalMap(CONNECTIONS);
			Iterator<Map.Entry<String, Object>> iter = table.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Object> entry = iter.next();
				String key = entry.getKey();
				String value = String.valueOf(entry.getValue());
				// Web Dynpro entries are left out by a substring test on the raw connection
				// string.
				if (!value.contains("contype=Web Dynpro") && !value.contains("prot=WDP")) {
					BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(value, key);
					// prefer the system name tag, fall back to the system name
					String sysName = conDoc.getSystemNameTag();
					if (sysName == null || sysName.length() == 0) {
						sysName = conDoc.getSystemName();
					}
					HashMap<String, String> map = new HashMap<String, String>(3);
					map.put("Name", key);
					// Name is the table key here; in the landscape branch it is the document's own
					// name.
					map.put("Value", conDoc.serialize(false));

					// add the system name to the entry if a system name tag / system name exists
					if (sysName != null && sysName.length() != 0) {
						map.put("System", sysName);
					}
					retVal.add(map);
				}
			}
		}
        else
        {
        	Landscape ls = getCurrent().getLandscape();

			Enumeration<LandscapeWorkspace> wsList = ls.getWorkspaces();
			while (wsList.hasMoreElements()) {
				LandscapeWorkspace workspace = wsList.nextElement();
				createConnectionList(retVal, ls, workspace);
			}
		}
        return retVal;
    }

    /**
     * Recursively collects the visible SAP GUI connections below the given landscape node.
     * @param connectionList the list the connection entries are added to
     * @param ls the landscape
     * @param parent the node whose children are visited
     */
    private void createConnectionList(List<HashMap<String, String>> connectionList, Landscape ls, LandscapeWorkspaceTreeNode parent) {
		int anz = parent.getChildCount();
		for (int i = 0; i < anz; i++) {
			LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) parent.getChildAt(i);
			if (child instanceof LandscapeItem) {
				LandscapeItem item = (LandscapeItem) child;
				// Hidden items are skipped, and only items whose target service is SAPGUI are
				// listed.
				if(!item.isHidden()) {
					if(item.getTargetServiceType(ls) == LandscapeService.ServiceType.SAPGUI){
						BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(ls, item);
						// prefer the system name tag, fall back to the system name
						String sysName = conDoc.getSystemNameTag();
						if (sysName == null || sysName.length() == 0) {
							sysName = conDoc.getSystemName();
						}
						HashMap<String, String> map = new HashMap<String, String>(3);
						map.put("Name", conDoc.getName());
						map.put("Value", conDoc.serialize(false));

						// add the system name to the entry if a system name tag / system name exists
						if (sysName != null && sysName.length() != 0) {
							map.put("System", sysName);
						}
						connectionList.add(map);
					}
				}
			} else if (child instanceof LandscapeNode) {
				// A hidden node hides its whole subtree. Children that are neither items nor nodes
				// are ignored.
				if(!((LandscapeNode)child).isHidden()) {
					createConnectionList(connectionList, ls, child);
				}
			}
		}
	}

    /**
     * A convenience method to get the key list of connections.
     *
     * @param pattern the pattern strings in Java Regular expression pattern syntax
     * @return List of keys.
     */
    public static List<String> connectionsKeyList(Pattern pattern) {
        return keyList(CONNECTIONS, pattern);
    }

    /**
     * A convenience method to get the key list of settings.
     *
     * @param pattern the pattern strings in Java Regular expression pattern syntax
     * @see java.util.regex.Pattern How to specify Java Regular expressions
     * @return List of keys.
     */
    public static List<String> settingsKeyList(Pattern pattern) {
        return keyList(SETTINGS, pattern);
    }

    /**
     * Gets keys for the given configuration file which are matching the given pattern
     *
     * @param tableKey: The key of the table.
     * @param pattern: The pattern strings in Java Regular expression pattern syntax
     * @see java.util.regex.Pattern How to specify Java Regular expressions
     * @return List: Keys for configuration file, or empty list if there are no matching keys.
     */
    public static List<String> keyList(String tableKey, Pattern pattern) {
        GuiConfiguration c = getCurrent();
        Map<String, Object> table = getTable(tableKey);
        List<String> retVal = new ArrayList<String>();
        if (table != null) {
            retVal = c.matchKeysImpl(table, pattern);
        }
        return retVal;
    }

    /**
     * Internal method to match configuration keys.
     *
     * @param table The configuration table.
     * @param pattern The key pattern to be matched.
     * @see java.util.regex.Pattern How to specify Java Regular expressions
     * @return List of matching keys or an empty list (never <code>null</code>)
     */
    private List<String> matchKeysImpl(Map<String, Object> table, Pattern pattern) {
        List<String> retVal = new ArrayList<String>();
        Set<String> keys = table.keySet();
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next().toString();
            Matcher matcher = pattern.matcher(key);
            // matches() needs the whole key to match, so the pattern "abc" does not select the key
            // "abcd".
            if( matcher.matches()) {
                retVal.add(key);
            }
        }
        return retVal;
    }

    /**
     * Returns true if the given key is contained in the connections table.
     *
     * @param key <String> Connection Key.
     * @return true or false if the key is contained in the connections table
     */
    public static boolean containsConnectionKey(String key) {
      return containsKey(CONNECTIONS, key);
    }

    /**
     * Returns true if the given key is contained in the current settings.
     *
     * @param key <String> Settings Key.
     * @return true or false if the key is contained the current settings document.
     */
    public static boolean containsSettingsKey(String key) {
      return containsKey(SETTINGS, key);
    }

    /**
     * Checks whether the given configuration table contains the key.
     *
     * @param tableKey The key for configuration type
     * @param key The requested configuration key
     * @return boolean: true or false if the key is contained in the given configuration file.
     */
    public static boolean containsKey(String tableKey, String key) {
      Map<String, Object> table = getTable(tableKey);
      boolean retVal = false;
      if (table != null) {
          retVal = table.containsKey(key);
      }
      return retVal;
    }

    /**
     * Indicates if the settings value for the given key has been defined locally.
     * @param key The requested configuration key
     * @return True if the value has been defined locally otherwise false
     */
    public static boolean isLocallyDefined(String key) {
      boolean retVal = false;
      AbstractPersistentHashMap table = getSettingsTable();
      if (table != null) {
          retVal = table.isLocal(key);
      }
      return retVal;
    }

    /**
     * Returns if connection document associated with the given key can be manipulated
     * (e.g. updated or removed), i.e. if it is defined in the local connections table.
     *
     * @param key The key to be checked
     * @return <code>true</code> if the connection document associated with key is editable otherwise <code>false</code>.
     * In particular, all documents that are undefined return <code>false.</code>
     */
    public static boolean isConnectionEditable(String key) {
      GuiConfiguration c = getCurrent();
      boolean retVal = false;
      AbstractPersistentHashMap table = c.getInternalMap(CONNECTIONS);
      if (table != null) {
          retVal = table.isLocal(key);
      }
      return retVal;
    }

    /**
     * Gets the key list of connections sorted by the natural order of the used String locale (collator).
     *
     * @return SortedSet<String> - A sorted set of connection keys (can be empty) or <code>null</code> if connections can't be loaded.
     */
	public static SortedSet<String> getConnectionKeys() {
		 SortedSet<String> retVal = null;
		 Map<String, Object> table = getTable(CONNECTIONS);
		 if(table != null) {
			 // Sorted by the default locale's collator; keys the collator considers equal are kept
			 // only once. Null means the table is missing, and an empty set means no connections.
			 retVal = new TreeSet<String>(Collator.getInstance());
			 retVal.addAll(table.keySet());
		 }
		 return retVal;
	}

    /**
     * Gets a connection string value with the given key from the connection configuration table.
     *
     * @param key <String>: The key of the connection.
     * @return String - The connection string.
     */
    public static String getConnectionString(String key) {
        return getStringValue(CONNECTIONS, key, null);
    }

    /**
     * Gets the Connection Document for the given key.
     *
     * @param key <String>: The key of the connection.
     * @return BasicConnectionDocument - Connection Document for the given key.
     */
    public static BasicConnectionDocument getConnectionDocument(String key) {
        Map<String, Object> table = getTable(CONNECTIONS);
        BasicConnectionDocument retVal = null;
        if (table != null){
        	retVal = ((ConnectionTable)table).getConnectionDocument(key);
        }
        return retVal;
    }

    /**
     * Convenience method to remove a particular connection entry rather than using {@link #removeValue(String)}.
     * @see #removeValue(String)
     * @param key Key of the connection to be removed.
     * @return <code>true</code> if writing the table failed otherwise <code>false</code>
     */
    public static boolean removeConnection(String key) {
    	return removeValue(CONNECTIONS, key);
    }

    /**
     * Removes a value from the {@link #SETTINGS} configuration file.
     *
     * @param key The key of the value.
     * @return true if writing the table failed otherwise false
     */
    public static boolean removeValue(String key) {
        return removeValue(SETTINGS, key);
    }

    /**
     * Removes from the given configuration file the entry with the given key and writes the table.
     *
     * @param tableKey The key of the configuration type {@link Map} like CONNECTIONS, SETTINGS, etc.
     * @param key The key of the document
     * @return false if the table could be successfully written otherwise true
     */
    public static boolean removeValue(String tableKey, String key) {
        boolean failed = false;
        GuiConfiguration c = getCurrent();
        Map<String, Object> table = c.getInternalMap(tableKey);
        if (table != null) {
            // Removing a missing key still writes the table. A missing table returns false.
            table.remove(key);
            failed |= writeData(table);
        }
        return failed;
    }

    /**
     * Removes a configuration table
     *
     * @param tableKey The key of the table.
     */
    public static void removeTable(String tableKey) {
        getCurrent().removeTableImpl(tableKey);
    }

    /**
     * Retrieves entry from the settings configuration.
     *
     * @param key <code>String</code> Key used to identify configuration entry
     * @return <code>Object</code>
     */
    public static Object getObjectValue(String key) {
        return getObjectValue(SETTINGS, key);
    }

    /**
     * Retrieves entry from the given table if available else from defaults.
     *
     * @param tableKey <code>String</code> The key of the configuration file
     * @param key <code>String</code> Key of the entry.
     * @return <code>Object</code>
     */
    public static Object getObjectValue(String tableKey, String key) {
        Defaults defaults = getDefaults();
        // Defaults are looked up by entry key alone, whatever table is asked.
        return getObjectValue(tableKey, key, defaults.getDefaultValue(key));
    }

    private static Object getObjectValue(String tableKey, String key, Object def) {
        Map<String, Object> table = getTable(tableKey);
        Object retVal = null;
        if (table != null) {
            retVal = table.get(key);
        }
        if (retVal == null) {
            retVal = def;
        }
        return retVal;
    }

    /**
     * Shorthand for {@link #getStringValue(String, String)} of the {@link #SETTINGS} configuration file.
     *
     * @param key <String> (Configuration Key)
     * @return String The value for the given key.
     */
    public static String getStringValue(String key) {
        return getStringValue(SETTINGS, key);
    }

    /**
     * Gets a String value with the given key, falling back to the default value.
     *
     * @param tableKey The configuration table key.
     * @param key <String>: The key of the entry.
     * @return String The value for the given key.
     */
    public static String getStringValue(String tableKey, String key) {
        Defaults defaults = getDefaults();
        String def = (String) defaults.getDefaultValue(key);
        return getStringValue(tableKey, key, def);
    }

   /**
     * Gets a String value with the given key.
     *
     * @param tableKey The configuration table key.
     * @param key <String>: The key of the entry.
     * @param def the default value that should be used if nothing is defined in the table
     * @return String The value for the given key.
     */
    public static String getStringValue(String tableKey, String key, String def) {
        String retVal = null;
    	
    	// With isNewGLF() true, message servers and routers are looked up by name in the
    	// landscape; the MESSAGESERVER and ROUTER tables are not consulted.
    	if(tableKey.equals(MESSAGESERVER) && GuiLogonManager.get().isNewGLF())
    		retVal = getCurrent().getLandscape().getMessageServerHostspecByName(key);
    	else if(tableKey.equals(ROUTER) && GuiLogonManager.get().isNewGLF())
		{
			retVal = getCurrent().getLandscape().getRouterStringByName(key);
		}
		else
		{
        	GuiConfiguration c = getCurrent();
        	AbstractPersistentHashMap table = c.getInternalMap(tableKey);
	        if (table != null) {
	            retVal = table.getStringValue(key);
	        }
        }

        // The default is used only when no value was found; an empty string found in a table is
        // returned as is.
        if (retVal == null) {
            retVal = def;
        }
        return retVal;
    }

    /**
     * Gets a <code>Boolean</code> value with the given key in the {@link #SETTINGS} configuration file.
     *
     * @param key Configuration key.
     * @return BooleanValue
     */
    public static boolean getBooleanValue(String key) {

        Defaults defaults = getDefaults();
        Boolean def = (Boolean) defaults.getDefaultValue(key);
        AbstractPersistentHashMap table = getSettingsTable();

        Boolean retVal = null;
        if (table != null) {
            retVal = table.getBooleanValue(key);
        }
        if (retVal == null) {
            retVal = def;
        }
        // The key needs either a value in the settings or a Boolean default; otherwise unboxing
        // throws NullPointerException. A default of another type throws ClassCastException at the
        // cast above.
        return retVal.booleanValue();
    }

    /**
     * Gets a <code>Integer</code> value with the given key in the Settings table.
     *
     * @param key Configuration key.
     * @return IntegerValue
     */
    public static int getIntValue(String key) {
        Defaults defaults = getDefaults();
        Integer def = (Integer) defaults.getDefaultValue(key);
        AbstractPersistentHashMap table = getSettingsTable();

        Integer retVal = null;
        if (table != null) {
            retVal = table.getIntValue(key);
        }
        if (retVal == null) {
            retVal = def;
        }
        // Same rule as getBooleanValue(): a value or an Integer default must exist, or unboxing
        // throws.
        return retVal.intValue();
    }

    /**
     * Adds the given key with the given value to the Settings table.
     *
     * @param key <String> Configuration Key.
     * @param value <String> Value for the given key.
     * @return boolean true if writing failed
     */
    public static boolean put(String key, Object value) {
        boolean failed = false;
        AbstractPersistentHashMap table = getSettingsTable();
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.put(): table: " + table.getName() + ", key: " + key + ", value: " + value);
        }
        // A null value is neither stored nor removed, and the method then reports success (false).
        if (table != null && value != null) {
            Object oldValue = table.get(key);
            // An equal value is not stored again, which saves a write.
            if (!value.equals(oldValue)) {
                table.put(key, value);
                failed |= writeData(table);
            }
        }
        return failed;
    }

    /**
     * Register the assigned Trust level for a particular system.
     *
     * @param key The key in the trust classification table.
     * @param trustLevel the trust level; nothing is done if it is <code>null</code>.
     * @return <code>true</code> if writing the data failed.
     */
    public static boolean assignTrustLevel(String key, TrustLevel trustLevel){
        boolean failed = false;
        if(trustLevel != null){
            GuiConfiguration c = getCurrent();
            TrustClassificationTable table = (TrustClassificationTable) c.getInternalMap(TRUSTCLASSIFICATION);
            if (T.race("CONFIG1")){
                T.race("CONFIG1", "GuiConfiguration.put(): table: " + table.getName() + ", key: " + trustLevel.getKey() + ", value: " + trustLevel.getValue());
            }
            if (table != null) {
                table.assignTrustLevel(key, trustLevel);
                failed |= writeData(table);
            }
        }
        return failed;
    }

    /**
     * Stores the given connection document in the connections table.
     *
     * @param value The value & key of the document
     * @return boolean - <code>false</code> if the value could be successfully stored otherwise <code>true</code>
     */
    public static boolean putConnection(BasicConnectionDocument value) {
        boolean failed = false;
        ConnectionTable table = (ConnectionTable) getTable(CONNECTIONS);
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.put(): table: " + (table != null ? table.getName() : null) + ", key: " + value.getName() + ", value: " + value.serialize(true));
        }
        if (table != null && value != null) {
            // The document's own name is used as the key.
            table.put(value);
            failed |= writeData(table);
        }
        return failed;
    }

    /**
     * Adds the given key for the given int value to the Settings table.
     *
     * @param key <String> Configuration Key.
     * @param value Value for the given key.
     * @return boolean true if writing failed
     */
    public static boolean put(String key, int value) {
        boolean failed = false;
        AbstractPersistentHashMap table = getSettingsTable();
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.put(): table: " + table.getName() + ", key: " + key + ", value: " + value);
        }
        if (table != null) {
            Integer oldValue = table.getIntValue(key);
            // Writes only when the stored int differs or is missing.
            if (oldValue == null || oldValue.intValue() != value) {
                table.put(key, value);
                failed |= writeData(table);
            }
        }
        return failed;
    }

    /**
     * Adds the given key for the given boolean value to the Settings table.
     *
     * @param key <String> Configuration Key.
     * @param value Value for the given key.
     */
    public static void put(String key, boolean value) {
    	AbstractPersistentHashMap table = getSettingsTable();
        if (T.race("CONFIG1")){
        	T.race("CONFIG1", "GuiConfiguration.put(): table: " + table.getName() + ", key: " + key + ", value: " + value);
        }
        if (table != null) {
            Boolean oldValue = table.getBooleanValue(key);
            if (oldValue == null || oldValue.booleanValue() != value) {
                table.put(key, value);
                writeData(table);
            }
        }
    }

    /**
     * Initializes the configuration. The configuration tables are read into memory.
     */
    public void init()
    {
    	if(T.race("CONFIG")) {
    		T.race("CONFIG", "GuiConfiguration.init(): check for templates ...");
        }
        // create missing configuration files from their templates
    	createFilesFromTemplate();
    	if(T.race("CONFIG")) {
    		T.race("CONFIG", "GuiConfiguration.init(): setup configuration tables ...");
    	}
    	// read the tables
    	readTables();
    	if(T.race("CONFIG")) {
    		T.race("CONFIG", "GuiConfiguration.init(): setup configuration tables done.");
    	}
    }

    //----------------------------------------------------------------------------------
    //  functions for proxy setup
    //----------------------------------------------------------------------------------

    /**
     * Set the proxy settings according to the given settings.
     * @param settings The settings AbstractPersistentHashMap.
     */
    private void setGuiProxySettingsImpl(AbstractPersistentHashMap settings) {
        int proxyMode = getProxyModeImpl(settings);
        // set proxy mode accordingly
        if (proxyMode == PROXY_MANUAL) {
            URLProxy configProxy = new URLProxy();
            configProxy.updateFromConfigFile(settings);
            configProxy.makeActive();
        } else if (proxyMode == PROXY_PACFILE) {
            URLProxy configProxy = new URLProxy();
            configProxy.updateFromConfigFile(settings);
            try {
                // A PAC file that cannot be activated falls back to the startup system proxy
                // instead of leaving the proxy unset.
                configProxy.makePACActive();
            } catch (Exception ex) {
                 /* fall back to the system proxy if the PAC file can't be used */
                T.raceError("GuiConfiguration.setGuiProxySettingsImpl() <" + ex.getMessage() + "> PROXY - PAC not found!");
                mSysProxy.makeActive();
            }
        } else {
            mSysProxy.makeActive(); // do not update as we want to keep the original system proxy
        }
    }


    /**
     * Returns the current known value of the proxy mode.
     * <br>
     *
     * @param settings The settings where to test for parameters.
     * @return Current proxy mode.
     */
    private int getProxyModeImpl(AbstractPersistentHashMap settings) {
        // Precedence: an explicit proxyMode value first, then the older boolean proxyUseSystem
        // (true gives PROXY_SYSTEM 0, false gives PROXY_MANUAL 1), otherwise the default. The
        // default must be an Integer, or the cast and intValue() fail.
        Integer pm = settings.getIntValue("proxyMode");
        Integer def = (Integer) getDefaults().getDefaultValue("proxyMode");
        // check for "proxyUseSystem" (values true || false) to be set, otherwise
        // use the default values when "proxyMode would not be set
        int proxyMode = def.intValue();
        if (pm != null) {
            proxyMode = pm.intValue();
        } else if (settings.containsKey("proxyUseSystem")) {
            boolean useSys = settings.getBooleanValue("proxyUseSystem");
            proxyMode = (useSys) ? PROXY_SYSTEM : PROXY_MANUAL;
        }

        return proxyMode;
    }

    // helper for accessing (and creating) the current landscape object
    private MergeLandscape mLandsape;
    private MergeLandscape mDefaultLandsape;

    /**
     * Returns the current landscape configuration. If not loaded, it loads the default landscape
     * configuration.
     * @return the current landscape configuration
     */
    public MergeLandscape getLandscape() {
    	// Loaded on demand only when isNewGLF() is true. Otherwise this returns whatever
    	// setLandscape() stored, possibly null.
    	if (mLandsape == null && GuiLogonManager.get().isNewGLF() ) {
            if (mDefaultLandsape != null) {
                // Reuses the landscape from the last load instead of reading the files again.
                mLandsape = mDefaultLandsape;
    		} else {
                mLandsape = loadDefaultLandscape();
            }
    	}
    	return mLandsape;
    }

    /**
     * Set the landscape for this configuration.
     * @param landscape the landscape
     */
    public void setLandscape(MergeLandscape landscape) {
    	mLandsape = landscape;
    }


    /**
     * Reload landscape from persistent data.
     */
    public void reloadLandscape() {
    	// The current landscape is saved first so that unsaved changes are not lost when the files
    	// are read again.
    	if (mLandsape != null) {
    		// save the current landscape before reloading
    		mLandsape.saveLandscape(false);
    	}

    	mLandsape = loadDefaultLandscape();
    }


    /**
     * Clears both references so the next getLandscape() reads the landscape files again.
     */
    public void resetLandscape() {
    	// can be used to reset the landscape (in order to load a new one after a change of the landscape location)
    	mDefaultLandsape = null;
    	mLandsape = null;
    }

    /**
     * Read the current known landscape files and merges this together.
     * @return the loaded default landscape
     */
    private MergeLandscape loadDefaultLandscape() {
    	T.race("LANDSCAPE", "GuiConfiguration.loadDefaultLandscape() start");
        MergeLandscape mergeLand = GlobalConnectionData.loadLandscape();
        // Also becomes the landscape that getLandscape() reuses after resetLandscape() is not
        // called.
        mDefaultLandsape = mergeLand;
    	T.race("LANDSCAPE", "GuiConfiguration.loadDefaultLandscape() ready");
        return mergeLand;
    }

    /**
     * Write the correct modification to the accrding table.
     *
     * @param map The table to be written.
     * @return <code>false</code> if no error occurs during writing the data otherwise <code>true</code>
     * if writing was unsuccessful.
     */
    private static boolean writeData(Map<String, Object> map) {
      boolean failed = false;

      // only persistent tables can be written
      if (map instanceof AbstractPersistentHashMap) {
            AbstractPersistentHashMap table = (AbstractPersistentHashMap)map;
              // check against internal known lazy to modifications (e.g. Settings file)
            GuiConfiguration current = getCurrent();
            // Lazy tables defer their write; every other table is written at once. The boolean
            // result is true when the write failed.
            if (current.mLazyTables.containsKey(table)) {
                failed |= table.lazyWrite();
            } else {
                failed |= table.writeData();
            }
      }
      return failed;
    }

    /**
     * Creates missing configuration files in the user directory from their templates.
     */
    private void createFilesFromTemplate(){
    	createFromTemplate("settings");
    	createFromTemplate("trustClassification");
    	createFromTemplate("applications");
        createFromTemplate("externalCommands");
        createFromTemplate("globs");

    	// The landscape file name comes from PathInfo instead of a literal.
    	if(GuiLogonManager.get().isNewGLF())
       	{
    		createFromTemplate(PathInfo.getCurrent().getPart(PathInfo.LANDSCAPEFILENAME));
        }
    	else
        {
	    	createFromTemplate("connections");
	        createFromTemplate("SAPMessageServer");
	    	createFromTemplate("SAPRouter");
        }
    }

    /**
     * Run the configuration parser and push the result into the internal hash map.
     * @param key  <String>: The key of the table.
     */
    private void runLoaderThread(final String key) {
        // start loader thread:
    	Thread th = new Thread(key + "Reader") {
            public void run() {
                if (T.race("CONFIG")){
                    T.race("CONFIG", "GuiConfiguration.runLoaderThread(): Start loading table: "+  key);
                }
                // read critical configuration table:
                addTableImpl(key, readTable(key));
                // Removed only after the table has been stored, so a caller that no longer finds a
                // loader finds the finished table. If readTable() returned null, it finds no table
                // for the key.
                synchronized (mTableLoaders) {
                    mTableLoaders.remove(key);
                }
                if (T.race("CONFIG")){
                    T.race("CONFIG", "GuiConfiguration.runLoaderThread(): " + key +" table has been loaded completely.");
                }
            }
        };
        // Registered before start() so that any getInternalMap() call for this key finds the
        // thread and joins it rather than seeing no table yet.
        synchronized (mTableLoaders) {
            mTableLoaders.put(key, th);
        }
        th.start();
    }

    /**
     * Uses separate thread to read the configuration files.
     */
    public void readTables()
    {
        // clear the configuration cache before reading in configuration tables:
    	mConfigurationCache.clear();
        // SETTINGS is started first because the router, message server, system description and
        // connection readers read their locations and the INCLUDE value from the settings table.
        runLoaderThread(SETTINGS);
        runLoaderThread(TRUSTCLASSIFICATION);
        if(!GuiLogonManager.get().isNewGLF()) {
	        runLoaderThread(CONNECTIONS);
	        runLoaderThread(MESSAGESERVER);
	        runLoaderThread(SYSTEMDESC);
	        runLoaderThread(ROUTER);
        }
        Thread th = new Thread("ConfigurationCacheReaper"){
        	public void run()
        	{
        		// Works on a copy because the loaders remove themselves from mTableLoaders while
        		// this thread iterates. Loaders that have already finished are simply not in the
        		// copy. The cache is cleared only after every copied loader has ended.
        		List<Thread> lt;
        		synchronized (mTableLoaders) {
        			lt = new ArrayList<Thread>(mTableLoaders.values());
        		}
        		for (Iterator<Thread> iter = lt.iterator(); iter.hasNext(); ) {
					Thread t = iter.next();
					try {
						t.join();
					} catch (InterruptedException e) {
		                T.raceError("GuiConfiguration.readTables(): Wait for configuration tables to load has been interrupted."+ e, e);
					}
				}
        		// release the configuration cache to save memory
        		mConfigurationCache.clear();
        	}
        };
        th.start();
    }

    /**
     * Adds the new table to the configuration.
     *
     * @param key <String>: The key of the table.
     * @param table the key / table pair to be added.
     */
    private void addTableImpl(String key, AbstractPersistentHashMap table) {
        // A null table is ignored, for example the router table when the settings have no ROUTER
        // entry. On a reload, whatever table is already stored under the key therefore stays in
        // place.
        if (key == null || table == null) return;
        synchronized (mTables) {
            mTables.put(key, table);
        }
        if (T.race("CONFIG")){
        	T.race("CONFIG", "GuiConfiguration.addTableImpl(): key: " + key + ", table: " + table);
        }

        // check for lazy table and add it to the list:
        if (SETTINGS.equals(key)) {
            if (T.race("CONFIG")){
                T.race("CONFIG", "GuiConfiguration.addTableImpl(): key: " + key + ", table: " + table+" is lazy.");
            }
            // Only the SETTINGS key is registered here, so only the settings table is written
            // through lazyWrite() by writeData().
            mLazyTables.put(table, key);
        }
    }

    /**
     * Removes the table entry specifies by the key.
     *
     * @param key <String>: The key of the table.
     */
    private void removeTableImpl(String key) {
        Object retVal = null;
        if (key == null || key.length() <= 0) return;

        synchronized (mTables) {
            retVal = mTables.remove(key);
        }
        if (T.race("CONFIG")){
        	T.race("CONFIG", "GuiConfiguration.removeTableImpl(): removed table: " + key + ", removed object: " + retVal);
        }

        // remove lazy write from lazy table list:
        if (retVal != null && mLazyTables.containsKey(retVal)) {
            if (T.race("CONFIG")){
                T.race("CONFIG", "GuiConfiguration.removeTableImpl(): remove table: " + key + ", from lazy table.");
            }
            mLazyTables.remove(retVal);
        }
    }

    /**
     * Gets a <code>Map</code> for a table specified by the distinct key, waiting for a running loader
     * thread of that table. Returns <code>null</code> for a <code>null</code> or empty key.
     *
     * @param key <String>: The key of the table.
     * @return Map - The map which corresponds to the table.
     */
    private AbstractPersistentHashMap getInternalMap(String key) {
        AbstractPersistentHashMap retVal = null;
        if (key != null && key.length() > 0) {
            // A registered loader means the table is still being read, and join() blocks the
            // caller until it is done. If the wait is interrupted, the lookup goes on and may
            // return null or a table stored earlier.
            Thread loader;
            synchronized (mTableLoaders) {
                loader = mTableLoaders.get(key);
            }
            if (loader != null) {
                try {
                    if (T.race("CONFIG")){
                        T.race("CONFIG", "GuiConfiguration.getTableImpl(): wait for table "+key+" to load.");
                    }
                    loader.join();
                } catch (InterruptedException e) {
                    T.raceError("GuiConfiguration.getTableImpl(): Loader thread for configuration table " + key +" interrupted: "+ e, e);
                }
            }
            synchronized (mTables) {
                retVal = mTables.get(key);
            }
        }
        if (T.race("CONFIG1")){
            T.race("CONFIG1", "GuiConfiguration.getTableImpl(): table access to: " + key +  ", result table: " + retVal);
        }
        return retVal;
    }

    /**
     * Gets the configuration defaults.
     *
     * @return Defaults for the gui configuration.
     */
    private static Defaults getDefaults() {
        return Defaults.getDefaults();
    }

    /**
     * Gets the system proxy settings from the currently active settings.
     */
    private static URLProxy getSystemProxySettings() {
        // Runs once, from the static initialiser of mSysProxy, before any constructor of this
        // class can make a configured proxy active. It therefore keeps the proxy settings in
        // effect at startup, which PROXY_SYSTEM restores later.
        URLProxy retVal = new URLProxy();
        retVal.updateFromActiveSettings();
        return retVal;
    }

    /**
     * Creates a configuration file from its template
     *
     * @param fileName The name of the file to be created in the user configuration directory
     * if no file exists for the given filename.
     */
    public static void createFromTemplate(String fileName) {
        File installationDirectory = PathInfo.getCurrent().locatePath(PathInfo.PRODUCTDIR);
        File template = new File(installationDirectory, fileName + ".template");
        File iniFile = new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR, true), fileName);
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.createFromTemplate(): check template for \"" + iniFile.getAbsolutePath()+ "\"");
        }
        // Never overwrites an existing user file. Copy errors are only traced, so the file stays
        // missing and later readers see an absent file.
        if (!iniFile.exists() && template.exists()) {
        	try {
        		if (T.race("CONFIG")){
                    T.race("CONFIG", "GuiConfiguration.createFromTemplate(): found template \""+ template.getAbsolutePath()+
                    		"\" for missing file \""+ iniFile.getAbsolutePath()+"\"");
                }
        		IOUtils.transferData(template, iniFile);
                if (T.race("CONFIG")){
                    T.race("CONFIG", "GuiConfiguration.createFromTemplate(): copied template to "+ iniFile.getAbsolutePath());
                }
            } catch (FileNotFoundException e) {
                T.raceError("GuiConfigFileFactory.readIniFile(): File not found: "+ e.getMessage(), e);
            } catch (IOException e) {
                T.raceError("GuiConfigFileFactory.readIniFile(): IOException while copying "+ template.getAbsolutePath()+
                        " to "+ iniFile.getAbsolutePath()+"\n     Exception: " + e);
            }
        }
    }

    /**
	 * Locate obsolete configuration file like 'platin.ini' or on MacOS the configuration file in the user directory.
	 *
	 * @return The obsolete configuration file.
	 */
	private File locateObsoleteConfigFile() {
		File retval = SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX ?
				  new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR),
				  "SAPGUI for Java Configuration") :
				  new File(System.getProperty("user.home"), "platin.ini");
       return retval;
	}

    /**
     * Factory-Method for configuration tables
     *
     * @param key The key for the requested configuration file
     * @return The AbstractPersistentHashMap configuration table
     */
    private AbstractPersistentHashMap readTable(String key) {
        // Keys other than these six yield null, and addTableImpl() then ignores the result. Such
        // keys only get a table through addTable().
        AbstractPersistentHashMap map = null;
        if (ROUTER.equals(key)) {
            map = readRouterTable(); // Note this doesn't has to be lazy
        } else if (MESSAGESERVER.equals(key)) {
            map = readMessageServerTable(); // Note this doesn't has to be lazy
        } else if (SYSTEMDESC.equals(key)) {
            map = readSystemDescriptionTable(); // Note this doesn't has to be lazy
        } else if (SETTINGS.equals(key)) {
            map = readSettingsTable(); // Note this has to be lazy
        } else if (CONNECTIONS.equals(key)) {
            map = readConnectionTable();
        } else if (TRUSTCLASSIFICATION.equals(key)) {
            map = readTrustClassificationTable();  // Note this doesn't has to be lazy
        }

        return map;
    }

    /**
     * Reads the settings configuration table
     *
     * @return The settings configuration table.
     */
    private SettingsTable readSettingsTable(){
        // convert from obsolete file (platin.ini) into new configuration file 'settings'
        // note that we don't replace the obsolete file
        File iniFile = locateObsoleteConfigFile();
        File settings = new File( PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR, true), "settings");
        SettingsTable retVal = null;
        // Migration runs only while the new settings file is missing. Once it exists, the obsolete
        // file is ignored even though it is kept.
        if(!settings.exists() && iniFile.exists()) {
             if (T.race("CONFIG")){
                 T.race("CONFIG", "GuiConfiguration.readSettingsTable(): convert Settings(0) from obsolete file: " + iniFile.getAbsolutePath());
             }
             File converted = AbstractPersistentHashMap.convertLocalToUTF_8( iniFile);
             SettingsTable old = new SettingsTable("Settings(0)", converted.getAbsolutePath());
             GuiScriptDirectories.fixDirToken(old);
             // the original file stays untouched
             old.writeData(settings); // just write to the new location
             converted.delete(); // delete temporary converted file
        }
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.readSettingsTable(): read Settings(0) from: " + settings.getAbsolutePath());
        }
        retVal = new SettingsTable("Settings(0)", settings.getAbsolutePath());
        // Stored in mTables before the proxy is configured and the include is read. The table is
        // registered as lazy only later, when the loader passes it to addTableImpl().
        synchronized (mTables) {
            mTables.put(SETTINGS, retVal);
        }
        // Set up the proxy before the include file is read.
    	setGuiProxySettingsImpl(retVal); 				// this invokes Proxy configuration
        String include = retVal.getStringValue("INCLUDE");
        AbstractPersistentHashMap parentTable = null;
        if (include != null) {
            if (T.race("CONFIG")){
                T.race("CONFIG", "GuiConfiguration.readSettingsTable(): include Settings(1) from: "+ include);
            }
            // The included file becomes the parent of the local table. isLocal() is what separates
            // entries of the local file from the others.
            parentTable = new SettingsTable("Settings(1)", new String[]{include}, null, null, retVal.getHierarchy(), true, false);
            retVal.setParent(parentTable);
        }
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.readSettingsTable(): Settings Table: " + retVal);
        }
        showErrorMessage(retVal, "settings");
        return retVal;
    }

    /**
     * Reads the connection configuration table
     *
     * @return The connection configuration table.
     */
    private ConnectionTable readConnectionTable() {
         // convert from obsolete file (platin.ini) into new configuration file 'connections'
         // note that we don't replace the obsolete file
   	  File iniFile = locateObsoleteConfigFile();
      File connections = new File( PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR, true), "connections");
      ConnectionTable retVal = null;
      // Same migration rule as for settings: only while the new connections file does not exist.
      if(!connections.exists() && iniFile.exists()) {
           if (T.race("CONFIG")){
               T.race("CONFIG", "GuiConfiguration.readConnectionTable(): convert Connections(0) from obsolete file: " + iniFile.getAbsolutePath());
           }
           File converted = AbstractPersistentHashMap.convertLocalToUTF_8( iniFile);
           ConnectionTable old = new ConnectionTable("Connections(0)", converted.getAbsolutePath());
           // the original file stays untouched
           old.writeData(connections); // just write to the new location
           converted.delete(); // delete temporary converted file
      }
      if (T.race("CONFIG")){
          T.race("CONFIG", "GuiConfiguration.readConnectionTable(): read Connections(0) from: " + connections.getAbsolutePath());
      }
      retVal = new ConnectionTable("Connections(0)", connections.getAbsolutePath());
      // getInternalMap(SETTINGS) waits for the settings loader, so the INCLUDE value comes from
      // the fully read settings table.
      AbstractPersistentHashMap settings = getInternalMap(SETTINGS);
      String include = settings.getStringValue("INCLUDE");
      AbstractPersistentHashMap parentTable = null;
      if (include != null) {
          if (T.race("CONFIG")){
              T.race("CONFIG", "GuiConfiguration.readConnectionTable(): include Connections(1) from: "+ include);
          }
          parentTable = new ConnectionTable("Connections(1)", new String[]{include}, null, null, retVal.getHierarchy(), true, false);
          retVal.setParent(parentTable);
      }
      if (T.race("CONFIG")){
          T.race("CONFIG", "GuiConfiguration.readConnectionTable(): Connection Table: " + retVal);
      }
      showErrorMessage(retVal, "connections");
      return retVal;
    }

    /**
     * Reads the router configuration table
     *
     * @return The router configuration table.
     */
    private SystemTable readRouterTable(){
        SystemTable retVal = null;
        AbstractPersistentHashMap settings = getInternalMap(SETTINGS);
        if (settings != null) {
            // No ROUTER location, or one that gives no URI, leaves the table null.
            // showErrorMessage() accepts null.
            String routerLocation = settings.getStringValue("ROUTER");
            if (routerLocation != null) {
                URI url = makeURI(routerLocation);
                if (url != null) {
                    if (T.race("CONFIG")){
                        T.race("CONFIG", "GuiConfiguration.readRouterTable(): read Router(0) from: " + url);
                    }
                    retVal = new SystemTable("Router(0)", new URI[]{url}, null, null, null, true, false);
                }
            }
        }
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.readRouterTable(): Router Table: " + retVal);
        }
        showErrorMessage(retVal, "routers");
        return retVal;
    }

    /**
     * Reads the trust classification configuration table.
     *
     * @return The trust classification configuration table.
     */
    private TrustClassificationTable readTrustClassificationTable(){
        TrustClassificationTable retVal = null;
        File sysTrustClassification = PathInfo.getCurrent().locatePath(PathInfo.SYSTEMTRUSTCLASSIFICATION);
        File prvTrustClassification = PathInfo.getCurrent().locatePath(PathInfo.PRIVATETRUSTCLASSIFICATION);
    	// The private file is always the local table. The system file, when present, becomes its
    	// parent.
    	retVal = new TrustClassificationTable("TrustClassification(0)", prvTrustClassification);
    	if (sysTrustClassification.exists()) {
        	TrustClassificationTable sysTable = new TrustClassificationTable("TrustClassification(1)", sysTrustClassification);
        	retVal.setParent(sysTable);
        }

        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.readTrustClassificationTable(): TrustClassification Table: " + retVal);
        }

        showErrorMessage(retVal, "trust classification");
        return retVal;
    }

    /**
     * Reads the message server table.
     *
     * @return The message server configuration table.
     */
    private SystemTable readMessageServerTable(){
        SystemTable retVal = null;
        AbstractPersistentHashMap settings = getInternalMap(SETTINGS);
        if (settings != null) {
            String routerLocation = settings.getStringValue("MESSAGESERVER");
            if (routerLocation != null) {
                URI url = makeURI(routerLocation);
                if (url != null) {
                    if (T.race("CONFIG")){
                        T.race("CONFIG", "GuiConfiguration.readMessageServerTable(): read MessageServer(0) from: " + url);
                    }
                    retVal = new SystemTable("MessageServer(0)", new URI[]{url}, null, null, null, true, false);
                }
            }
        }
        if (T.race("CONFIG")){
            T.race("CONFIG", "GuiConfiguration.readMessageServerTable(): MessageServer Table: " + retVal);
        }
        showErrorMessage(retVal, "message servers");
        return retVal;
    }

    /**
     * Reads the system descriptions table.
     *
     * @return The systemDescription configuration table with the content of the systemDescription entry.
     */
    private SystemDescriptionTable readSystemDescriptionTable(){
        SystemDescriptionTable retVal = null;
        AbstractPersistentHashMap settings = getInternalMap(SETTINGS);
        if (settings != null) {
            String routerLocation = settings.getStringValue("SYSTEMDESC");
            if (routerLocation != null) {
                URI url = makeURI(routerLocation);
                if (url != null) {
                    if (T.race("CONFIG")){
                        T.race("CONFIG", "readSystemDescriptionTable(): read SystemDescription(0) from: " + url);
                    }
                    retVal = new SystemDescriptionTable("SystemDescription(0)", new URI[]{url}, null, null, true, false);
                }
            }
        }
        if (T.race("CONFIG")){
            T.race("CONFIG", "readMessageDescriptionServerTable(): SystemDescription Table: " + retVal);
        }
        showErrorMessage(retVal, "message server description");
        return retVal;
    }

    /*
     * Shows the error message from parsing the current configuration table.
     */
    private void showErrorMessage(AbstractPersistentHashMap table, String tableName) {
        boolean showMessage = false;
        if (table == null) return; // just to be sure
        String message = "";
        String err = table.getLastMessage();
        Throwable t = null;
        // first try to get a parent throwable
        t = table.getLastParentThrowable();
        if (t == null) // if not found, refer to actual throwable
            t = table.getLastThrowable();
        if (err != null) {
            showMessage = true;
            message = "Error reading " + tableName + " configuration file.\n" + err;
        }
        err = table.getLastParentMessage();
        if (err != null) {
            showMessage = true;
            if (message.length() > 0) {
                message = message + "\n\n";
            }
            message = message + "Error reading include file for " + tableName + ".\n" + err;
        }
        // now launch the notification window if error occurred
        if (showMessage) {
            // One notification covers both the table and its include.
            Notify.error("Error: Configuration", null, message, null, t);
        }
    }

    /**
     * Creates a URI from the given String.
     *
     * @param location Location for which an URI should be created.
     * @return URI for the given location if possible otherwise null.
     */
    public static URI makeURI(String location) {
        URI retVal = null;
        // A null or empty location yields null without any parsing.
        if (location != null && location.length() > 0) {
            try {
                // A string that is valid URI syntax is used as it stands, even without a scheme.
                // Only a syntax error falls back to a file path, for example a path containing
                // spaces or backslashes.
                retVal = new URI(location);
            } catch (URISyntaxException exc) {
                // try to find the passed string as a file.
            }
            if (retVal == null) {
                File file = new File(location);
                retVal = file.toURI();
            }

            if (retVal == null) {
                if (T.race("CONFIG")){
                	T.race("CONFIG", "GuiConfiguration.makeURI(): Can't create valid URL for location: "+ location);
                }
            }
        }
        if (T.race("CONFIG")){
        	T.race("CONFIG", "GuiConfiguration.makeURI(): make URI from location: \""+ location+ "\", result : "+ retVal);
        }
        return retVal;
    }

    /**
     * Test main.
     *
     * @param args Some array of Strings.
     */
    public static void main(String[] args) {
        // Diagnostic entry point: lists the settings in collator order and marks each entry as
        // local or remote.
        T.raceSetup("CONFIG", ":");
        T.raceOn(true);
        GuiConfiguration conf = com.sap.platin.base.config.GuiConfiguration.getCurrent();
        AbstractPersistentHashMap c = conf.getInternalMap(SETTINGS);
        TreeSet<String> set = new TreeSet<String>(Collator.getInstance());
        set.addAll(c.keySet());
        for (String key : set) {
        	String val = (String) c.get(key);
            System.out.println((c.isLocal(key) ? "Local : " : "Remote: ") + "\""+ key+ "\" : \""+val+ "\"");
        }
    }

    /* (non-Javadoc)
     * @see com.sap.platin.base.config.ConfigurationCacheProviderI#getCachedReader(java.net.URI)
     */
    public BufferedReader getCachedReader(URI uri) throws IOException {
    	BufferedReader retVal = null;
    	byte[] b = null;
    	// Whole file contents are cached per URI until the next clear(). readTables() and
    	// reloadTables() clear the cache after loading, so it only lasts for one load pass.
    	synchronized (mConfigurationCache) {
    		b = mConfigurationCache.get(uri);
    	}
    	if(b == null){
    		// A missing source becomes an IOException, so no caller gets a null reader for it.
    		InputStream inputStream = AbstractPersistentHashMap.getInputStream(uri);
            if(inputStream == null){
                throw new IOException("Can't get input stream for : \""+ uri+ "\"");
            }
    		BufferedInputStream in = new BufferedInputStream(inputStream);
	        // Only a starting capacity; the buffer grows for larger files.
	        ByteArrayOutputStream bo = new ByteArrayOutputStream(10240);

	        IOUtils.transferData(in, bo);
	        b = bo.toByteArray();
	        if (b != null) {
	        	synchronized(mConfigurationCache){
	        		// Two threads reading the same URI at once may both load it. The later put
	        		// replaces the earlier one with the same bytes.
	        		mConfigurationCache.put(uri, b);
	        	}
	        }
    	}
        if(b != null){
        	ByteArrayInputStream is = null;
            is = new ByteArrayInputStream(b);
            // The cached bytes are always decoded as UTF-8.
            retVal = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
        }
    	return retVal;
    }

    /**
     * A message server of the message server list: the map holds its Name, Value (host spec),
     * Description and ID.
     */
    public static class ConfigMessageServer extends HashMap<String, String> implements Comparable<ConfigMessageServer> {
        private static final long serialVersionUID = 1L;

        public ConfigMessageServer(String name, String description, String hostSpec) {
            super(4);
            put("Name", name);
            put("Value", hostSpec);
            if (description != null) {
                put("Description", description);
            }
        }

        public String getMSName() {
            return get("Name");
        }

        public String getMSDescription() {
            return get("Description");
        }

        public String getMSHostspec() {
            return get("Value");
        }

        public String getID() {
            return get("ID");
        }

        public int compareTo(ConfigMessageServer other) {
            return String.valueOf(getMSName()).compareToIgnoreCase(String.valueOf(other.getMSName()));
        }

        public String toString() {
            return getMSName();
        }
    }
}
