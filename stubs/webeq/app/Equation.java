// Stand-in for the outside HTML renderer library (not served by any registry): Equation, with only
// the members that the project's files call.
package webeq.app;

public class Equation {
}
