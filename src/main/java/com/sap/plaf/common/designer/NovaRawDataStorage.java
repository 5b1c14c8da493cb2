package com.sap.plaf.common.designer;

import java.awt.Rectangle;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the fragments of a theme file into the raw data of an {@link XMLManager}: each
 * &lt;Fragment ID="..." l=".." t=".." r=".." b=".." url="UA:1"/&gt; becomes an {@link XMLData}
 * under its ID, with the rectangle from left, top, right and bottom.
 */
public class NovaRawDataStorage extends DefaultHandler {
	private final XMLManager mManager;

	public NovaRawDataStorage(XMLManager manager) {
		mManager = manager;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (!"Fragment".equals(qName)) {
			return;
		}
		String id = attributes.getValue("ID");
		if (id == null) {
			return;
		}
		int l = intValue(attributes.getValue("l"));
		int t = intValue(attributes.getValue("t"));
		int r = intValue(attributes.getValue("r"));
		int b = intValue(attributes.getValue("b"));
		XMLData data = new XMLData();
		data.setRectangle(new Rectangle(l, t, r - l, b - t));
		data.setUrl(attributes.getValue("url"));
		mManager.rawDataMap.put(id, data);
		if (!mManager.getAllKeysVector().contains(id)) {
			mManager.getAllKeysVector().add(id);
		}
	}

	private static int intValue(String value) {
		return (value == null || value.trim().length() == 0) ? 0 : Integer.parseInt(value.trim());
	}
}
