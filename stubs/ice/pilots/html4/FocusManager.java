// Stand-in for the outside HTML renderer library (no registry serves it): keeps track of the focused element
// of a document and of whether its frame has the focus.
package ice.pilots.html4;

public class FocusManager {

    private DElement focusedElement;
    private boolean frameFocused;

    public DElement getFocusedElement() {
        return focusedElement;
    }

    void setFocusedElement(DElement element) {
        focusedElement = element;
    }

    public void setFrameFocused(boolean focused) {
        frameFocused = focused;
    }
}
