// Stand-in for the outside HTML renderer library (not served by any registry): AbstractStormPrinter, with only
// the members that the project's files call.
package ice.storm.print;

public class AbstractStormPrinter {
}
