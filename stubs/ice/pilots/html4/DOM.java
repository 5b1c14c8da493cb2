// Stand-in for the outside HTML renderer library (no registry serves it): the DOM implementation that a
// storm uses.
package ice.pilots.html4;

import ice.storm.StormBase;

import java.util.Map;
import java.util.WeakHashMap;

public class DOM {

    private static final Map<StormBase, DOM> instances = new WeakHashMap<>();

    public static synchronized void setInstance(StormBase storm, DOM dom) {
        instances.put(storm, dom);
    }
}
