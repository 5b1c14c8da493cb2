/*
 * Holds one process-wide map from string keys to any objects, reached through static methods that
 * all delegate to the single enum constant's HashMap.
 */
package com.sap.platin.micro;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration that provides a global storage for micro classes.
 */
public enum GlobalStorage {
	INSTANCE;

	private final Map<String, Object> map = new HashMap<String, Object>();

	public static Object get(String key) {
		return INSTANCE.map.get(key);
	}

	public static Object put(String key, Object value) {
		return INSTANCE.map.put(key, value);
	}

	public static Object remove(String key) {
		return INSTANCE.map.remove(key);
	}

	public static boolean containsKey(String key) {
		return INSTANCE.map.containsKey(key);
	}

	/**
	 * Returns the live backing map, so changes made through it are seen by every other caller.
	 */
	public static Map<String, Object> getMap() {
		return INSTANCE.map;
	}
}
