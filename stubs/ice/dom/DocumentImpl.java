// Stand-in for the outside HTML renderer library (not served by any registry): DocumentImpl, with only
// the members that the project's files call.
package ice.dom;

public class DocumentImpl {
}
