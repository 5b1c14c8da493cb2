// Stand-in for the outside HTML renderer library (not served by any registry): Parser, with only
// the members that the project's files call.
package webeq.parser;

public class Parser {
}
