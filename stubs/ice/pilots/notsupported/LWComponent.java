// Stand-in for the outside HTML renderer library (not served by any registry): LWComponent, with only
// the members that the project's files call.
package ice.pilots.notsupported;

public class LWComponent {
}
