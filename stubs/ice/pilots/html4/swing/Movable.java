// Stand-in for the outside HTML renderer library (not served by any registry): Movable, with only
// the members that the project's files call.
package ice.pilots.html4.swing;

public interface Movable {
}
