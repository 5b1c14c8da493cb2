// Stand-in for the outside HTML renderer library (not served by any registry): DStyleSheet, with only
// the members that the project's files call.
package ice.pilots.html4;

public class DStyleSheet {
}
