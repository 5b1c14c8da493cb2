package com.briviVex.gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the user interface, read by number from the given resource bundles (the first
 * bundle holding a number wins). A number no bundle holds gives an item whose text is the number.
 */
public class ICUIItemList {

	private final ResourceBundle[] bundles;

	public ICUIItemList(String[] bundleNames) {
		bundles = new ResourceBundle[bundleNames.length];
		for (int i = 0; i < bundleNames.length; i++)
			bundles[i] = ResourceBundle.getBundle(bundleNames[i]);
	}

	public ICUIItem get(int id) {
		String key = String.valueOf(id);
		for (int i = 0; i < bundles.length; i++) {
			try {
				return new ICUIItem(id, bundles[i].getString(key));
			} catch (MissingResourceException e) {
				// try the next bundle
			}
		}
		return new ICUIItem(id, key);
	}
}
