// Stand-in for the outside HTML renderer library (not served by any registry): ImageComponent, with only
// the members that the project's files call.
package ice.pilots.image;

public class ImageComponent {
}
