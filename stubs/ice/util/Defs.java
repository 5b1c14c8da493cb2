// Stand-in for the outside HTML renderer library (no registry serves it): access to the settings, which
// are system properties.
package ice.util;

public class Defs {

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static String property(String name) {
        return System.getProperty(name);
    }

    public static String property(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public static String sysProperty(String name) {
        return System.getProperty(name);
    }

    public static String sysProperty(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public static boolean booleanProperty(String name) {
        return booleanProperty(name, false);
    }

    public static boolean booleanProperty(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static boolean sysPropertyBoolean(String name) {
        return booleanProperty(name, false);
    }

    public static boolean sysPropertyBoolean(String name, boolean defaultValue) {
        return booleanProperty(name, defaultValue);
    }

    public static int intProperty(String name, int defaultValue) {
        try {
            return Integer.parseInt(System.getProperty(name, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int sysPropertyInt(String name, int defaultValue) {
        return intProperty(name, defaultValue);
    }

    /** The class of that name, null when it can't be loaded. */
    public static Class getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static void setSystemProperty(String name, String value) {
        System.setProperty(name, value);
    }
}
