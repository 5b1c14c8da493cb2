// Stand-in for the outside HTML renderer library (no registry serves it): tells whether memory for a buffer
// of a given size can still be had.
package ice.util.memory;

public class MemoryManager {

    private static final MemoryManager INSTANCE = new MemoryManager();

    public static MemoryManager getInstance() {
        return INSTANCE;
    }

    public boolean canAllocate(int bytes) {
        Runtime rt = Runtime.getRuntime();
        return rt.maxMemory() - (rt.totalMemory() - rt.freeMemory()) > bytes;
    }
}
