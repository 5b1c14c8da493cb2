/*
 * Holds one connection record of seven fields and supplies the static line handlers a persistent
 * table uses to read and write such records. parseLine splits a line and hands the tokens to the
 * private constructor, formatLine quotes each field and joins them with colons, and acceptRecord
 * picks which lines are parsed.
 */
package com.sap.platin.base.config;

import com.sap.platin.base.util.AbstractPersistentHashMap;

import java.net.URI;
import java.util.Map;

public class NWBCConnection {
	private String mKey = "";
	private String mDescription = "";
	private String mType = "";
	private URI mServerURI = null;
	private String mClient = "";
	private String mUserName = "";
	private String mPassword = "";

	/**
	 * Takes fields by position from indexes 0 to 6; parseLine ensures at least seven tokens, and
	 * URI text that does not parse makes URI.create throw IllegalArgumentException.
	 */
	private NWBCConnection(String[] data) {
		int index = 0;
		mKey = data[index++];
		mDescription = data[index++];
		mType = data[index++];
		mServerURI = URI.create(data[index++]);
		mClient = data[index++];
		mUserName = data[index++];
		mPassword = data[index++];
	}

	public static boolean acceptRecord(String line) {
		if (line == null) {
			return false;
		}
		// Every non-null line that does not start with @ is passed on for parsing.
		return !line.startsWith("@");
	}

	public static String formatLine(Object key, Object object) {
		// Values of any other type yield null and nothing is written; the key argument is not
		// used, the record's own key is.
		if (object != null && object instanceof NWBCConnection) {
			NWBCConnection value = (NWBCConnection) object;
			if (value.getKey() == null || value.getKey().length() == 0) {
				// Don't write empty records
				return null;
			}
			String keyText = AbstractPersistentHashMap.quoteEntry(value.getKey());
			String description = AbstractPersistentHashMap.quoteEntry(value.getDescription());
			String type = AbstractPersistentHashMap.quoteEntry(value.getType());
			// A missing server URI is written as an empty field.
			String uri = AbstractPersistentHashMap.quoteEntry(value.getServerURI() != null ? value.getServerURI()
					.toString() : "");
			String client = AbstractPersistentHashMap.quoteEntry(value.getClient());
			String userName = AbstractPersistentHashMap.quoteEntry(value.getUserName());
			// The password is never written to the file; its field stays empty.
			String password = "";
			String retVal = keyText + ":" + description + ":" + type + ":" + uri + ":" + client + ":" + userName + ":"
					+ password;
			return retVal;
		}
		return null;
	}

	public static String describeLineFormat() {
		return "# Key(0):Description(1):Type(2):URI(3):Client(4):User Name(5):Password(6)";
	}

	public static Map.Entry<String, Object> parseLine(String line) {
		String[] tokens = AbstractPersistentHashMap.splitRecord(line);
		// Records with fewer than seven fields are dropped and fields beyond the seventh are
		// ignored; the entry's key is the first field.
		if (tokens.length < 7) {
			return null;
		}
		NWBCConnection retVal = new NWBCConnection(tokens);
		return new AbstractPersistentHashMap.Entry(retVal.getKey(), retVal);
	}

	public String getKey() {
		return mKey;
	}

	public void setKey(String key) {
		mKey = key;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public URI getServerURI() {
		return mServerURI;
	}

	public void setServerURI(URI serverURI) {
		mServerURI = serverURI;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String userName) {
		mUserName = userName;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getClient() {
		return mClient;
	}

	public void setClient(String client) {
		mClient = client;
	}
}
