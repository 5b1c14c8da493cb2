// Stand-in for the outside HTML renderer library (not served by any registry): ErrorHandler, with only
// the members that the project's files call.
package webeq.util;

public class ErrorHandler {
}
