/*
 * Gathers the settings pieces the viewer shares. showModalSettings opens the settings dialog on a
 * tab. Encoding and Emulation describe the stored default encoding and the three browser
 * emulations. SettingRow and BorderedPanel give the fixed-pixel layout used by the setting rows.
 * Emulation builds three static tables once: the four property names, emulations by display name,
 * and display names by stored key. Choosing an emulation writes all four properties together.
 * Proxy host:port checks report problems as WrongFormatException messages shown to the user.
 */
package com.sap.components.controls.htmlViewer.settings;

import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.ice.SapHtmlIceViewer;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//////////////////////////////////////////////////////////////////////////////////////////
/// class Settings ///////////////////////////////////////////////////////////////////////

/**
 * External interface of the settings' functionality.
 */
public class Settings {

    // dealing with environment data ////////////////////////////////////////////////////

    // The name of the system property pointing to the user's properties directory.
    public static final String PROP_USER_DIR = "platin.user.prop_dir";

    // The default properties directory is the user's home directory
    public static final String PROP_USER_DIR_DEF = "user.home";

    public static final String PROPERTY_FILE_NAME = "sapHtmlViewer.properties";

    // public constants and structures //////////////////////////////////////////////////

    public static final String DEFAULT_PORT = "80";

    /** Definition of possible tabs for start */
    public static final class Tab {

        // enum stuff
        int m_ord;
        /**
         * The private constructor means only the declared constants exist. m_ord is the tab's
         * ordinal.
         */
        private Tab(int ord) { m_ord = ord; }

        // enum instances

        public static final Tab ENCODING    = new Tab(0);

    }

    /** Modal Dialog display */
    public static boolean showModalSettings(Tab startTab) {
        // Each call builds a new dialog. The returned flag is what the settings URL connection
        // treats as success.
        return new SettingsDialog().display(startTab);
    }

    /** Last active ice viewer - used to place the html-link in the last browser **/
    static SapHtmlIceViewer g_lastActiveViewer = null;
    public static void setLastActiveViewer(SapHtmlIceViewer viewer){
        // Read by the encoding tab's link listener to decide where a clicked link opens.
        g_lastActiveViewer = viewer;
    }

    // internal utilities ///////////////////////////////////////////////////////////////

    static class WrongFormatException extends Exception {
        public WrongFormatException(String reason) {
            super(reason);
        }
    }

    /**
     * Listed first in the encoding combo; selecting it stores an empty encoding.
     */
    public static final String NO_ENCODING = "<none>";

    public static final class Encoding {
        public final String name;
        public final String propertyName;
        /**
         * Typed as Object so it can sit in the same combo as the CharacterEncoding items.
         */
        public final Object defaultEncoding;

        Encoding(String name, String propertyName) {
            this.name = name;
            this.propertyName = propertyName;
            defaultEncoding = NO_ENCODING;
        }
    }

    /**
     * The property name is also the single ENCODING_NAMESPACES entry, so the static read in the
     * encoding panel loads it.
     */
    public static final Encoding DEFAULT_ENCODING = new Encoding("Default character encoding", "ice.pilots.html4.defaultEncoding");

    public static final class Emulation {
        public static final String PROPERTY_EMULATION = "ice.browser.emulation";
        public static final String PROPERTY_AGENT = "ice.browser.http.agent";
        public static final String PROPERTY_APP_NAME = "ice.browser.appName";
        public static final String PROPERTY_APP_VERSION = "ice.browser.appVersion";

        public static final String EMULATION_NETSCAPE = "Netscape 7";
        public static final String EMULATION_IE = "Internet Explorer 6";
        public static final String EMULATION_ICE = "ICEbrowser 6.1.4";

        /**
         * Holds the same four names as the PROPERTY_ constants and EMULATION_NAMESPACES;
         * setEmulation writes exactly these.
         */
        private static final String[] sPropertyNames = new String[4];

        /**
         * Keyed by display name.
         */
        private static final HashMap<String, Emulation> sSupportedEmulations = new HashMap<String, Emulation>(3);

        /**
         * Maps the stored emulation key to the display name, so getEmulationByKey can reverse a
         * stored property.
         */
        private static final HashMap<String, String> sEmulationKeys = new HashMap<String, String>(3);

        public static String[] getSupportedEmulations() {
            // The order follows HashMap iteration, not the order of insertion.
            String[] emus = new String[sSupportedEmulations.size()];
            sSupportedEmulations.keySet().toArray(emus);
            return emus;
        }

        public static String[] getPropertyNames() {
            return sPropertyNames;
        }

        public static Emulation getEmulationByName(final String displayName) {
            return sSupportedEmulations.get(displayName);
        }

        public static Emulation getEmulationByKey(final String key) {
            // A two-step lookup. For example, "ie" gives its display name and then its Emulation.
            // A null or unknown key finds no display name, and the null lookup returns null.
            return sSupportedEmulations.get(sEmulationKeys.get(key));
        }

        public static void setEmulation(final String displayName) {
            final Emulation emulation = getEmulationByName(displayName);

            // An unknown display name changes nothing. Otherwise all four properties are written;
            // the default emulation writes "" as its key.
            if(emulation != null) {
                for (int i = 0; i < sPropertyNames.length; i++) {
                    PropertyManager.setProperty(sPropertyNames[i], emulation.getPropertyValue(sPropertyNames[i]));
                }
            }
        }

        static {
            // The static fields above are initialized in textual order, so these tables exist
            // before the block fills them.
            sPropertyNames[0] = "ice.browser.emulation";
            sPropertyNames[1] = "ice.browser.http.agent";
            sPropertyNames[2] = "ice.browser.appName";
            sPropertyNames[3] = "ice.browser.appVersion";

            //  Netscape emulation
            sSupportedEmulations.put(
                    EMULATION_NETSCAPE,
                    new Emulation(
                            "ns6",
                            EMULATION_NETSCAPE,
                            "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.4) Netscape/7.0 ICEbrowser",
                            "Netscape",
                            "5.0 (Windows; en-US)"));

            //  IE6 emulation
            sSupportedEmulations.put(
                    EMULATION_IE,
                    new Emulation(
                            "ie",
                            EMULATION_IE,
                            "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1) ICEbrowser",
                            "Microsoft Internet Explorer",
                            "4.0 (compatible; MSIE 6.0; Windows NT 5.1)"));

            //  ICEbrowser default emulation setting
            sSupportedEmulations.put(
                    EMULATION_ICE,
                    new Emulation(
                            "",
                            EMULATION_ICE,
                            ice.util.Emulation.getEmulatedUserAgent(),
                            ice.util.Emulation.getEmulatedAppName(),
                            ice.util.Emulation.getEmulatedAppVersion()));

            // These keys must match the first constructor arguments above, or a stored emulation
            // would not map back to its combo item.
            sEmulationKeys.put("ns6", EMULATION_NETSCAPE);
            sEmulationKeys.put("ie", EMULATION_IE);
            sEmulationKeys.put("", EMULATION_ICE);
        }

        private final HashMap<String, String> mValues = new HashMap<String, String>(4);

        private final String mDisplayName;

        Emulation(String emulation, String displayName, String agent, String appName, String appVersion) {
            // Values are stored under the same four property names that sPropertyNames lists.
            mValues.put(PROPERTY_EMULATION, emulation);
            mValues.put(PROPERTY_AGENT, agent);
            mValues.put(PROPERTY_APP_NAME, appName);
            mValues.put(PROPERTY_APP_VERSION, appVersion);

            mDisplayName = displayName;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getPropertyValue(String property) {
            // Returns null for any name other than those four.
            return mValues.get(property);
        }

    }

    public static final String[] FONT_NAMESPACES     = { "ice.pilots.html4.baseFontSize", "ice.pilots.html4.minFontSize" };
    public static final String[] ENCODING_NAMESPACES = { "ice.pilots.html4.defaultEncoding" };
    public static final String[] EMULATION_NAMESPACES = { Emulation.PROPERTY_EMULATION, Emulation.PROPERTY_AGENT,
            Emulation.PROPERTY_APP_NAME, Emulation.PROPERTY_APP_VERSION };
    public static final String[] BROWSER_NAMESPACES  = { "ice.browser", "ice.pilots.html4" };

//  String tools ////////////////////////////////////////////////////////

    /**
     * Splits the string at each divider; with doTrim the parts are trimmed
     * and empty parts are dropped.
     */
    static String[] splitString(String string, char divider, boolean doTrim) {
        // With doTrim false every part is kept, including empty ones. For example, "a:b:" gives
        // "a", "b" and "". With doTrim true the same input gives only "a" and "b".
        Vector<String> substrings = new Vector<String>();
        String substring;

        int dividerPosition = 0;
        do {
            // Each pass searches the rest of the string after the previous divider.
            dividerPosition = string.indexOf(divider);
            if (dividerPosition < 0)
                substring = string;
            else
                substring = string.substring(0, dividerPosition);
            if (doTrim)
                substring = substring.trim();
            if (substring.length() > 0  ||  ! doTrim)
                substrings.addElement(substring);
            // When no divider is left, substring(0) returns the same string and the loop ends.
            string = string.substring(dividerPosition+1);
        } while (dividerPosition >= 0);

        String[] retstr = new String[substrings.size()];
        substrings.copyInto(retstr);

        return retstr;
    }

    /**
     * Check the input string for
     * 1) content (either null-string or only whitespace)
     * 2) format
     * 3) wanted content (hostname:portnumber)
     */
    static String canonicalizeProxySetting(String setting)
    throws WrongFormatException {
        // Without trimming the split returns at least one part, even for "". For example,
        // "host:8080" gives "host" and "8080" and is returned unchanged, while "a:b:c" is rejected
        // for multiple colons.
        String[] strings = splitString(setting, ':', false);

        if (strings.length > 2)
            throw new WrongFormatException("Illegal format (multiple colons).");

        // Always true here, because the split yields at least one part.
        if (strings.length > 0)
            validateServer(strings[0]);

        // An empty port, as in "host:", fails parsing and is reported as an illegal port number.
        if (strings.length > 1)
            validatePort(strings[1]);

        if (setting.length() > 0  &&  (setting.indexOf(':') == setting.length()-1))
            throw new WrongFormatException("Portnumber must be specified if colon exists.");

        if (strings.length > 1)
            return strings[0] + ":" + strings[1];
        else {
            // With no colon the setting is returned as it is, so "" is accepted and returned as
            // "".
            return strings[0];
        }
    }

    /**
     * Check the input string for
     * 1) content (either null-string or only whitespace)
     * 2) wanted content (no whitespace)
     */
    static void validateServer(String servername)
    throws WrongFormatException {
        // An empty name passes. Only null, a colon or a space character fails; tabs and other
        // whitespace are not checked.
        if (servername == null)
            throw new WrongFormatException("No servername specified");
        if (servername.indexOf(':') >= 0)
            throw new WrongFormatException("Servername mustn't contain colons" + '\n' + "(Colon is reserved for portnumber separation).");
        if (servername.indexOf(' ') >= 0)
            throw new WrongFormatException("Illegal whitespace in servername.");
    }

    /**
     * Check the input string for
     * 1) for being a numerical value
     * 2) for this numerical value being a valid portnumber
     */
    static void validatePort(String port)
    throws WrongFormatException {
        try {
            int portNumber = Integer.parseInt(port);
            // The range 0 to 65535 is inclusive. "70000" and non-numeric text such as "abc" both
            // end in the same message.
            if (portNumber < 0  ||  portNumber > 65535)
                throw new Exception();
        }
        catch (Exception x) {
            throw new WrongFormatException("Illegal portnumber specified (" + port + ")" + '\n' + "(must be between 0 and 65535).");
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    static class SettingRow extends JComponent {
        /**
         * Fixed pixel sizes shared by every row. Subclasses call setBounds to take several
         * 24-pixel lines.
         */
        static final int WIDTH = 412;
        static final int HEIGHT = 24;
        SettingRow() {
            setSize(WIDTH, HEIGHT);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////

    static class BorderedPanel extends JPanel {
        private static final int X_OFFSET = 10;
        private static final int Y_OFFSET = 20;

        private JComponent[] m_jComponents;

        /**
         * Component heights must already be set, because each component is placed at x 10 and y 20
         * plus the heights of the ones before it. For example, rows of 72 and 120 pixels land at y
         * 20 and y 92, and the panel is 232 pixels tall.
         */
        void initialize(String borderName, JComponent[] jComponents) {
            if (borderName != null)
                setBorder(new TitledBorder(
                    new EtchedBorder(EtchedBorder.LOWERED),
                    borderName));
            m_jComponents = jComponents;
            int totalHeight = 0;
            int len = m_jComponents.length;
            for( int i=0; i< len; i++ ) {
                int height = m_jComponents[i].getHeight();
                m_jComponents[i].setLocation(X_OFFSET, Y_OFFSET + totalHeight);
                totalHeight += height;
                add(m_jComponents[i]);
            }
            // The width comes from SettingRow.WIDTH, not from the components, so wider components
            // are clipped.
            int width = SettingRow.WIDTH + 2*X_OFFSET;
            int height = totalHeight + 2*Y_OFFSET;
            Dimension dimension = new Dimension(width, height);

            // The null layout keeps the locations set above. Setting all four sizes makes the
            // enclosing layout keep the computed size.
            setLayout(null);
            setOpaque(false);
            setLocation(0, 0);
            setSize(dimension);
            setPreferredSize(dimension);
            setMinimumSize(dimension);
            setMaximumSize(dimension);
        }
    }
}
