// Stand-in for the outside HTML renderer library (not served by any registry): PageDecoration, with only
// the members that the project's files call.
package ice.storm.print;

public class PageDecoration {
}
