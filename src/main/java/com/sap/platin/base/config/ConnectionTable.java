package com.sap.platin.base.config;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * GUI connections configuration handling.
 * 
 * Reads and writes the connection definitions for the GUI connections.
 * 
 */

public class ConnectionTable extends AbstractPersistentHashMap {
	private final static String INCLUDE = "INCLUDE";

	protected List<URI> mIncludes;

	private URI mInclude;

	private static final Pattern mSplitPattern = Pattern.compile("(?<!(?<!\\\\)\\\\):");

	private static final Pattern mUnquotePattern = Pattern.compile("\\\\(.)");

	/**
	 * Creates a Table with connection data.
	 * 
	 * @param name
	 *            name of the table.
	 * @param filename
	 *            file holding the connection data.
	 */
	public ConnectionTable(String name, String filename) {
		super(name);
		init(name, new String[] {
				filename }, null, true, true);
		mIncludes = new ArrayList<URI>();
		mIncludes.add(getLocalSource());
	}

	/**
	 * Creates a Table with connection data.
	 * 
	 * @param name
	 *            name of the table.
	 * @param url
	 *            location of the connection data.
	 */
	public ConnectionTable(String name, URI url) {
		super(name);
		init(name, new URI[] {
			url }, null, true, true);
		mIncludes = new ArrayList<URI>();
		mIncludes.add(getLocalSource());
	}

	/**
	 * Constructor for handling includes and parents.
	 */
	public ConnectionTable(String name, String[] external, String internal, AbstractPersistentHashMap parent,
			List<URI> includes, boolean loadData, boolean createFile) {
		super(name, external, internal, parent, loadData, createFile);

		if (includes == null) {
			includes = new ArrayList<URI>();
			includes.add(getLocalSource());
		}
		mIncludes = includes;
		handleInclude();
	}

	/**
	 * Constructor for handling includes and parents.
	 */
	public ConnectionTable(String name, URI[] external, String internal, AbstractPersistentHashMap parent,
			List<URI> includes, boolean loadData, boolean createFile) {
		super(name, external, internal, parent, loadData, createFile);

		if (includes == null) {
			includes = new ArrayList<URI>();
			includes.add(getLocalSource());
		}
		mIncludes = includes;
		handleInclude();
	}

	protected URI findLocalSource() {

		URI uri = mExternalSources[0];

		String protocol = uri.getScheme();
		if ("".equals(protocol) || protocol == null) {
			File inFile = new File(uri.toString());
			if (inFile.exists()) {
				uri = inFile.toURI();
			}
		}
		
		mLastMessage = null;
		mLastThrowable = null;

		mLocalSource = uri;

		return uri;
	}

	protected BufferedReader getReader(URI uri) throws IOException {
		BufferedReader retVal = null;
		ConfigurationCacheProviderI cache = GuiConfiguration.getCacheProvider();
		if (cache == null) {
			retVal = super.getReader(uri);
		} else {
			retVal = cache.getCachedReader(uri);
		}
		return retVal;
	}

	private URI getInclude() {
		return mInclude;
	}

	/**
	 * Check if the current ConnectionTable has an include and as a consequence need to read it as parent
	 * ConnectionTable.
	 */
	private boolean handleInclude() {
		boolean retVal = false;
		URI include = stringToURI(getStringValue(INCLUDE));
		if (include == null || mIncludes.contains(include)) {
			if (getInclude() != null) {
				include = getInclude();
			}
		}

		if (include != null) {
			if (!mIncludes.contains(include)) {
				retVal = true;
				mIncludes.add(include);
				String name = getName();
				int level = mIncludes.size() - 1;
				name = name.replaceAll("\\([0-9]+\\)", "(" + Integer.toString(level) + ")");
				if (com.sap.platin.trace.T.race("CONFIG")) {
					com.sap.platin.trace.T.race("CONFIG", "ConnectionTable.handleInclude(): include " + name + " from: " + include);
				}
				ConnectionTable parent = new ConnectionTable(name, new URI[] {
					include }, null, null, mIncludes, true, false);
				setParent(parent);
			} else {
				com.sap.platin.trace.T.raceError("ConnectionTable.handleInclude(): recursive include " + include.toString() + " from "
						+ getLocalSource().toString());
			}
		}
		return retVal;
	}

	public Map.Entry<String, Object> parseLine(String line) {
		Map.Entry<String, Object> retVal = null;
		if (line != null) {

			if (line.startsWith("@INCLUDE")) {
				int splitPoint = line.indexOf('=');
				String val = line.substring(splitPoint + 1).trim();
				if (val != null && val.length() > 0) {
					try {
						mInclude = new URI(val);
					} catch (URISyntaxException e) {

						com.sap.platin.trace.T.raceError("ConnectionTable.parseLine(): Illegal include url: " + val, e);
					}
				}

			} else {
				String[] tokens = split(line);

				if (tokens.length < 2) {
					return null;
				}

				retVal = new AbstractPersistentHashMap.Entry(tokens[0], tokens[1]);
			}

		}
		return retVal;
	}

	/**
	 * Gets a BasicConnectionDocument for the entry.
	 * 
	 * @param key
	 *            specifies the key for the entry in the hash table.
	 * 
	 * @return a BasicConnectionDocument associated with the entry.
	 * 
	 * @see #put
	 */
	public BasicConnectionDocument getConnectionDocument(String key) {
		String retVal = null;
		Object o = get(key);
		if (o != null) {
			retVal = o.toString();
		}
		BasicConnectionDocument cDoc = BasicConnectionDocument.createConnectionDocument(retVal, key);
		return cDoc;
	}

	/**
	 * Overridden method to be used when reading data from files.
	 */
	protected void putReadData(String key, Object value) {
		super.put(key, value);
	}

	/**
	 * Method to save a BasicConnectionDocument to the connection table.
	 * 
	 * @param doc
	 *            the connection document to store.
	 */
	public void put(BasicConnectionDocument doc) {
		super.put(doc.getName(), doc.serialize(false));
	}

	/**
	 * Saves an object in the hash table. The code is expected to use method
	 * {@link #put(BasicConnectionDocument)} instead.
	 * 
	 * @throws IllegalAccessError
	 */
	public Object put(String key, Object value) {
		throw new IllegalAccessError("Attempt to directly write data from incorrect data type.");
	}

	/**
	 * Formats an output line for the class.
	 */
	public String formatLine(Object key, Object value) {
		String retVal = null;
		String keyTxt = quoteEntry(key.toString());
		String valTxt = quoteEntry(value.toString());

		retVal = keyTxt + ":" + valTxt;

		return retVal;
	}

	public String[] split(String record) {
		String[] tokens = mSplitPattern.split(record, 2);
		for (int i = 0; i < tokens.length; i++) {
			tokens[i] = mUnquotePattern.matcher(tokens[i]).replaceAll("$1");
		}
		return tokens;
	}

	public boolean acceptRecord(String line) {
		boolean retVal = false;
		if (line != null) {
			retVal = (!line.startsWith("@") || line.startsWith("@INCLUDE")) && line.length() > 2
					&& (line.indexOf('=') > 0 || line.indexOf(':') > 0)
					&& (line.indexOf('=') < line.length() - 2 || line.indexOf(':') < line.length() - 2);
		}

		return retVal;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isWritable() {
		if(GuiLogonManager.get().isNewGLF()) {
			return false;
		} else {
			return super.isWritable();
		}
	}


	public static void main(String[] args) {
		SettingsTable s = new SettingsTable("Platin settings", System.getProperty("user.home") + "/platin.ini");
		String include = s.getStringValue("INCLUDE");

		ConnectionTable c1 = new ConnectionTable("Platin connections", System.getProperty("user.home") + "/platin.ini");
		ConnectionTable c2 = null;
		if (include != null) {
			c2 = new ConnectionTable("Platin connections.include", new String[] {
				include }, null, null, c1.getHierarchy(), true, false);
		}
		c1.setParent(c2);
		Iterator<String> iter = c1.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			String val = (String) c1.get(key);
			System.out.println((c1.isLocal(key) ? "Local : " : "Remote: ") + "\"" + key + "\" : \"" + val + "\"");
		}
	}

}
