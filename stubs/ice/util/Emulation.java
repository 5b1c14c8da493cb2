// Stand-in for the outside HTML renderer library (no registry serves it): the browser that the renderer
// reports itself as, chosen by "ice.browser.emulation" (default: the renderer itself).
package ice.util;

public class Emulation {

    public static String getEmulationMode() {
        return System.getProperty("ice.browser.emulation", "ice");
    }

    public static String getEmulatedAppName() {
        return "ICEbrowser";
    }

    public static String getEmulatedAppVersion() {
        return "6";
    }

    public static String getEmulatedUserAgent() {
        return "Mozilla/5.0 (Java " + System.getProperty("java.version") + ") " + getEmulatedAppName() + "/" + getEmulatedAppVersion();
    }
}
