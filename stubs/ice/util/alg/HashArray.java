// Stand-in for the outside HTML renderer library (no registry serves it): a string table guarded by the
// given lock.
package ice.util.alg;

import java.util.HashMap;

public class HashArray {

    private final Object lock;
    private final HashMap<String, String> map = new HashMap<>();

    public HashArray(Object lock) {
        this.lock = lock;
    }

    public Object get(String key) {
        synchronized (lock) {
            return map.get(key);
        }
    }

    public void put(String key, String value) {
        synchronized (lock) {
            map.put(key, value);
        }
    }
}
