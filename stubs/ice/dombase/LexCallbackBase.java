// Stand-in for the outside HTML renderer library (not served by any registry): LexCallbackBase, with only
// the members that the project's files call.
package ice.dombase;

public class LexCallbackBase {
}
