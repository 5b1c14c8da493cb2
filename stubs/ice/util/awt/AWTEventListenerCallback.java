// Stand-in for the outside HTML renderer library (not served by any registry): AWTEventListenerCallback, with only
// the members that the project's files call.
package ice.util.awt;

public interface AWTEventListenerCallback {
}
