// Stand-in for the outside HTML renderer library (not served by any registry): HttpURLConnectionListener, with only
// the members that the project's files call.
package ice.net;

public interface HttpURLConnectionListener {
}
