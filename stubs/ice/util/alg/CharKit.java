// Stand-in for the outside HTML renderer library (not served by any registry): CharKit, with only
// the members that the project's files call.
package ice.util.alg;

public class CharKit {
}
