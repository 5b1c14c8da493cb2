// Stand-in for the outside HTML renderer library (not served by any registry): FontBroker, with only
// the members that the project's files call.
package webeq.fonts;

public class FontBroker {
}
