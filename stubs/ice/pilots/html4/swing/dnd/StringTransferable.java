// Stand-in for the outside HTML renderer library (not served by any registry): StringTransferable, with only
// the members that the project's files call.
package ice.pilots.html4.swing.dnd;

public class StringTransferable {
}
