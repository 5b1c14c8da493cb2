// Stand-in for the outside HTML renderer library (no registry serves it): debug switches and trace
// output. The switches are read from system properties "ice.debug.<name>" (off by default).
package ice.debug;

public class Debug {

    public static boolean all = Boolean.getBoolean("ice.debug.all");
    public static boolean ex = all || Boolean.getBoolean("ice.debug.ex");
    public static boolean extra = all || Boolean.getBoolean("ice.debug.extra");
    public static boolean trace = all || Boolean.getBoolean("ice.debug.trace");

    public static void p(String msg) {
        System.err.println(msg);
    }

    public static void trace(String msg) {
        System.err.println(msg);
    }

    public static void ex(Throwable t) {
        t.printStackTrace();
    }

    /** Reports a state that should not happen. */
    public static void bug() {
        new IllegalStateException("ice: internal error").printStackTrace();
    }
}
