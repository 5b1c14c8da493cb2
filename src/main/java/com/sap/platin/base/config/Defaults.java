/*
 * Loads a per-platform table of configuration defaults from the defaults.info classpath resource
 * and answers lookups against it. Parsing fills three maps: aliases to key names, key names to
 * type strings, and key names to typed values. Keys prefixed with the operating system name and a
 * dot apply only on that platform and take precedence over the generic key of the same name.
 * Values missing from the table, including those marked @AUTO@, are computed on first request for
 * a fixed set of font, folder, locale and window-position keys, then cached in the same value map.
 */
package com.sap.platin.base.config;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

/**
 * Provides default values on a per platform basis. The Class handles translation of key names, data
 * handling and default values.
 */
public class Defaults {
	/**
	 * Sentinel a table entry may hold to mean no default; getDefaultValue turns it into null.
	 */
	private static final String NULL = "@NULL@";
	/**
	 * Created lazily by getDefaults; the constructor parses the table once, so every later call
	 * shares the same maps.
	 */
	private static Defaults mTheInstance = null;
	private HashMap<String, Object> mDefaultsMap;
	private HashMap<String, String> mTypeMap;
	private HashMap<String, String> mNameMap;
	/**
	 * Prefix of platform-only keys, the operating system name plus a dot; parse strips it before
	 * storing a key.
	 */
	private final static String mPrefix = SystemInfo.getOperatingSystemName() + ".";

	/**
	 * @see #getDefaults
	 */
	private Defaults() {
		mDefaultsMap = new HashMap<String, Object>(100);
		mTypeMap = new HashMap<String, String>(100);
		mNameMap = new HashMap<String, String>(100);

		// read defaults table
		if (T.race("CONFIG")) {
			T.race("CONFIG", "GuiConfiguration.init(): create Defaults table ...");
		}
		InputStream def;
		// The resource is looked up through this class's loader, or through the system loader when
		// getClassLoader returns null.
		ClassLoader cl = getClass().getClassLoader();
		if (cl != null) {
			def = cl.getResourceAsStream("com/sap/platin/base/config/defaults.info");
		} else {
			def = ClassLoader.getSystemResourceAsStream("com/sap/platin/base/config/defaults.info");
		}
		parse(def);
	}

	/**
	 * Gets the singleton for handling defaults.
	 * 
	 * @return a Defaults singleton
	 */
	public static Defaults getDefaults() {
		if (mTheInstance == null) {
			mTheInstance = new Defaults();
		}

		return mTheInstance;
	}

	/**
	 * Resolves aliases in key definitions.
	 */
	public String getName(String key) {
		// Theme keys starting with CustomTheme or SystemTheme skip alias lookup and come back
		// unchanged; any other key is mapped through its alias, or returned as given when it has
		// none.
		String retVal = null;
		if (isPattern(key)) {
			retVal = key;
		} else {
			retVal = (mNameMap.containsKey(key) ? mNameMap.get(key) : key);
		}
		return retVal;
	}

	/**
	 * Gets the type of an object.
	 * 
	 * @param key
	 * @return type
	 */
	public String getType(String key) {
		String retVal = null;
		Object o = mTypeMap.get(key);

		if (o != null) {
			retVal = o.toString();
		}

		return retVal;
	}

	/**
	 * Returns, if necessary calculates, the default value for the named object.
	 */
	public Object getDefaultValue(String key) {
		// Table or cached values win; only on a miss is a value calculated.
		Object retVal = mDefaultsMap.get(key);
		if (retVal == null) {
			retVal = calcDefaultValue(key);
		}

		// A stored @NULL@ string is reported as null, so a key can be declared with an explicit
		// empty default.
		return (!NULL.equals(retVal) ? retVal : null);
	}

	/**
	 * Finds the configuration of the raster screen containing the given point.
	 */
	private GraphicsConfiguration getGC(Point p) {
		// Returns the default configuration of the first raster screen whose bounds contain p, or
		// null when none does.
		GraphicsConfiguration gc = null;

		for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			if (gd.getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
				GraphicsConfiguration dgc = gd.getDefaultConfiguration();
				if (dgc.getBounds().contains(p)) {
					gc = dgc;
					break;
				}
			}
		}

		return gc;
	}

	/**
	 * Check if the key denotes a path override.
	 * 
	 * @param key
	 * 
	 * @return true for a path override.
	 */
	private boolean isPathOverride(String key) {
		boolean retVal = false;

		String k = String.valueOf(key);
		if (k != null) {
			retVal = k.startsWith("PathOverride(");
		}

		return retVal;
	}

	private boolean isPattern(Object key) {
		boolean retVal = false;
		
		String k = String.valueOf(key);
		if (k != null) {
			retVal = k.startsWith("CustomTheme")
			||       k.startsWith("SystemTheme");
		}
		return retVal;
	}

	private Object calcDefaultValue(String key) {
		Object retVal = null;

		if (key != null) {
			if (mDefaultsMap.containsKey(key)) {
				retVal = mDefaultsMap.get(key);
			} else if (!isPattern(key) || isPathOverride(key)) {
				File defDir;
				if ("fileOutputDir".equals(key)) {
					// Plain absolute path of scripts under the user's home folder, whereas
					// scriptsDir passes the same path through quoteEntry with the characters &,
					// backslash and double quote.
					defDir = new File(System.getProperty("user.home"), "scripts");
					retVal = defDir.getAbsolutePath();
				} else if ("scriptsDir".equals(key)) {
					defDir = new File(System.getProperty("user.home"), "scripts");
					retVal = AbstractPersistentHashMap.quoteEntry(defDir.getAbsolutePath(),
							        '&', '\\', '"');
				} else if ("propFontSize".equals(key)) {
					// FontInfo is given an index per font: 0 for the proportional font, 1 for the
					// fixed font, 2 for the label font.
					retVal = new Integer(FontInfo.getDefaultFontSize(0));
				} else if ("labelFontSize".equals(key)) {
					retVal = new Integer(FontInfo.getDefaultFontSize(2));
				} else if ("fixedFontSize".equals(key)) {
					retVal = new Integer(FontInfo.getDefaultFontSize(1));

				} else if ("propFont".equals(key)) {
					retVal = FontInfo.getFontName(0);
				} else if ("labelFont".equals(key)) {
					retVal = FontInfo.getFontName(2);
				} else if ("fixedFont".equals(key)) {
					retVal = FontInfo.getFontName(1);
				} else if ("accessibleLocale".equals(key)) {
					retVal = Locale.getDefault().toString();
				} else if ("logonFrameX".equals(key) || "logonFrame_2_X".equals(key)) {
					// Headless runtimes get 0; otherwise the left inset of the screen holding the
					// origin is used, so a 40 pixel task bar on the left yields 40.
					boolean headless = (Boolean.valueOf(System.getProperty("java.awt.headless"))).booleanValue();
					retVal = new Integer(0);
					if (!headless) {
						GraphicsConfiguration gc = getGC(new Point(0, 0));
						Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
						retVal = new Integer(insets.left);
					}

				} else if ("logonFrameY".equals(key) || "logonFrame_2_Y".equals(key)) {
					boolean headless = (Boolean.valueOf(System.getProperty("java.awt.headless"))).booleanValue();
					retVal = new Integer(0);
					if (!headless) {
						GraphicsConfiguration gc = getGC(new Point(0, 0));
						Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
						retVal = new Integer(insets.top);
					}
				} 

				// Only non-null results are cached, so an unknown key is recalculated on every
				// request and keeps returning null.
				if (retVal != null) {
					mDefaultsMap.put(key, retVal);
				}
			}
		}

		return retVal;
	}

	private void parse(InputStream def) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(def));
		String line = null;

		try {
			line = "";
			line = reader.readLine();
			// Counts physical lines, blank and comment lines included, so the error message below
			// names the right line.
			int lineNumber = 1;
			while (line != null) {
				line = line.trim();
				if ("".equals(line)) {
					line = reader.readLine();
					lineNumber++;
					continue;
				}

				// handle comment
				if (line.startsWith("#")) {
					line = reader.readLine();
					lineNumber++;
					continue; // ignore line
				}

				// get rid of end of line comments
				int cpos = line.indexOf('#');
				if (cpos >= 0) {
					line = line.substring(0, cpos);
				}

				String[] tokens = AbstractPersistentHashMap.splitRecord(line);

				// Lines must split into exactly four fields, key name, alias, type and value;
				// other lines are skipped silently.
				if (tokens.length != 4) {
					// ignore line
				} else {
					String name = tokens[0];
					// A dot after the first character marks a platform key; one for another
					// platform is skipped entirely, alias included.
					boolean platformDependentKey = name.indexOf(".") > 0;
					boolean skipKey = !name.startsWith(mPrefix) && platformDependentKey;
					
					if (!skipKey) {
						if (platformDependentKey) {
							name = name.substring(mPrefix.length());
						}
						// The alias is recorded even when the generic value below is skipped, and
						// points at the stripped name.
						mNameMap.put(tokens[1], name);

						// A generic key is ignored once its name has a type or value, while a
						// platform key always overwrites, so the platform entry wins whatever the
						// line order.
						if (!platformDependentKey && (mDefaultsMap.containsKey(name) || mTypeMap.containsKey(name))) {
							// generic keys don't override already defined keys
						} else {

							mTypeMap.put(name, tokens[2]);

							// @AUTO@ records only the type, leaving the value to calcDefaultValue
							// on first lookup.
							if (!"@AUTO@".equals(tokens[3])) {
								Object value = null;

								if ("Integer".equals(tokens[2])) {
									// A non-numeric Integer value throws NumberFormatException,
									// which is not caught here and ends construction.
									value = Integer.valueOf(tokens[3]);
								} else if ("Boolean".equals(tokens[2])) {
									value = Boolean.valueOf(tokens[3]);
								} else if ("String".equals(tokens[2])) {
									value = tokens[3];
								} else if ("Url".equals(tokens[2])) {
									value = tokens[3];
								} else if ("File".equals(tokens[2])) {
									value = tokens[3];
								} else {
									T.raceError("Defaults.parse(): Ignore illegal data type in defaults.info on line:"
											+ lineNumber + "\n" + line);
									// Nulling the name stores no value, though the unknown type
									// string stays in the type map.
									name = null;
								}
								if (name != null && value != null) {
									mDefaultsMap.put(name, value);
								}
							}
						}
					}
				}

				line = reader.readLine();
				lineNumber++;
			}
			reader.close();
		} catch (IOException e1) {
			// Read failures are only printed; the maps keep whatever lines were parsed before the
			// failure.
			e1.printStackTrace();
		}

	}
}
