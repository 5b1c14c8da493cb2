// Stand-in for the outside HTML renderer library (not served by any registry): PersistentConnection, with only
// the members that the project's files call.
package ice.net;

public class PersistentConnection {
}
