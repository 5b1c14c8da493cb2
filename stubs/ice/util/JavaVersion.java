// Stand-in for the outside HTML renderer library (no registry serves it): tells which Java version runs.
package ice.util;

public class JavaVersion {

    public static boolean isV12orGreater() {
        return true;
    }

    public static boolean isV13orGreater() {
        return true;
    }
}
