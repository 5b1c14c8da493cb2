// Stand-in for the outside HTML renderer library (no registry serves it): a connection that carries its own
// cookies.
package ice.util.net;

public interface CookieSet {
}
