/*
 * Loads a theme XML file with SAX into a map from keys to XMLData, then adds a fixed "Colors/All"
 * entry. generateThemeData parses with a NovaRawDataStorage handler that is handed this manager,
 * and returns the same map object that getRawData exposes, so every caller shares one live,
 * mutable map.
 */
package com.sap.plaf.common.designer;

import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLManager {

	public HashMap<String, XMLData> rawDataMap = new HashMap<String, XMLData>();
	private Vector<String> mAllKeysVector = new Vector<String>();

	public static String URLALIAS = "UA:";
	/**
	 * Factory for creating SAX parser
	 */
	public static SAXParserFactory saxFactory = SAXParserFactory.newInstance();

	public HashMap<String, XMLData> generateThemeData(String themexml) {
		System.err.println("Starting generation of theme: " + themexml);

		parse(themexml, new NovaRawDataStorage(this));

		XMLData data = new XMLData();
		data.setRectangle(new Rectangle(65, 76, 128, 2));
		data.setUrl("UA:1");

		// Put after parsing, so it replaces any "Colors/All" entry the file produced; the map is
		// never cleared here, so entries from earlier calls stay.
		rawDataMap.put("Colors/All", data);

		return rawDataMap;
	}

	public Vector<String> getAllKeysVector() {
		return mAllKeysVector;
	}

	public HashMap<String, XMLData> getRawData() {
		return rawDataMap;
	};

	/**
	 * Parse a given XML file name with the given DefaultHandler
	 * 
	 * @param filename
	 *            The XML file to parse
	 * @param parser
	 *            The DefaultHandler that will receive all XML document
	 *            SAX events
	 */
	private static void parse(String filename, DefaultHandler parser) {
		InputStream inputStream = null;
		try {

			// A missing file only prints a stack trace; inputStream stays null and the method
			// returns without parsing, so the caller gets no entries from that file.
			inputStream = new FileInputStream(filename);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		if(inputStream !=  null) {
			try {
				// external entities are not resolved
				saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// The features are set on the shared static factory before each parse, so they
				// hold for every parser it creates afterwards.
				saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// IO, SAX and configuration failures are printed to stderr and swallowed; nothing
				// is rethrown to generateThemeData.
				saxFactory.newSAXParser().parse(inputStream, parser);
			} catch (IOException e) {
				System.err.println("can not parse " + filename
						+ "IOException caught: ");
				e.printStackTrace();
			} catch (SAXException e) {
				System.err.println("can not parse " + filename
						+ "SAXException caught: ");
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				System.err.println("can not parse " + filename
						+ "ParserConfigurationException caught: ");
				e.printStackTrace();

			}
		}
	}
}
