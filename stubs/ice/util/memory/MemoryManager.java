// Stand-in for the outside HTML renderer library (not served by any registry): MemoryManager, with only
// the members that the project's files call.
package ice.util.memory;

public class MemoryManager {
}
