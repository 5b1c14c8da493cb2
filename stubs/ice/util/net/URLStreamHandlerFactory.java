// Stand-in for the outside HTML renderer library (not served by any registry): URLStreamHandlerFactory, with only
// the members that the project's files call.
package ice.util.net;

public class URLStreamHandlerFactory {
}
