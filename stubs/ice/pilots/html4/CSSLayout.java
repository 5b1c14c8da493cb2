// Stand-in for the outside HTML renderer library (no registry serves it): the layout of a document; here it
// only carries the document's focus manager.
package ice.pilots.html4;

public class CSSLayout {

    private final FocusManager focusManager = new FocusManager();

    public FocusManager getFocusManager() {
        return focusManager;
    }
}
