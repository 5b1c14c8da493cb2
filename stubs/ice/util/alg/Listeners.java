// Stand-in for the outside HTML renderer library (no registry serves it): reads a listener list, which is
// either one listener or an array of listeners.
package ice.util.alg;

public class Listeners {

    /** The listener at the index, null past the end. */
    public static Object get(Object listeners, int index) {
        if (listeners instanceof Object[]) {
            Object[] a = (Object[]) listeners;
            return index < a.length ? a[index] : null;
        }
        return index == 0 ? listeners : null;
    }
}
