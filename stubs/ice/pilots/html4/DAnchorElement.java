// Stand-in for the outside HTML renderer library (no registry serves it): a link (A element); it can be
// marked as visited.
package ice.pilots.html4;

public class DAnchorElement extends DElement {

    private boolean visited;

    DAnchorElement(DDocument doc) {
        super(doc, "a");
    }

    /** The link target resolved against the document's base URL. */
    public String getHref() {
        return hasAttribute("href") ? doc.resolveUrl(getAttribute("href")) : "";
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
        if (visited) {
            setAttribute("class", "visited");
        }
    }
}
