// Stand-in for the outside HTML renderer library (no registry serves it): a message about content that a
// pilot could not show.
package ice.storm;

public class Hint {

    private final Pilot pilot;
    private final ContentLoader loader;
    private String description;

    public Hint(Pilot pilot, ContentLoader loader) {
        this.pilot = pilot;
        this.loader = loader;
    }

    public void setCustomDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
