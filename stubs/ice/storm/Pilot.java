// Stand-in for the outside HTML renderer library (no registry serves it): a pilot shows one kind of content
// (HTML, image, ...) in a viewport. Subclasses create the component and parse the content.
package ice.storm;

import java.awt.Component;
import java.io.IOException;

public abstract class Pilot {

    Viewport viewport;
    private String pilotName;

    public void init(String pilotName) {
        this.pilotName = pilotName;
    }

    public abstract Component createComponent();

    public void clear(String contentType) {
    }

    public abstract void parse(ContentLoader cl) throws IOException;

    public void dispose() {
    }

    public StormBase getStorm() {
        return viewport == null ? null : viewport.getStorm();
    }

    public Viewport getPilotViewport() {
        return viewport;
    }

    public java.awt.Container getViewportContainer() {
        return viewport == null ? null : viewport.getContainer();
    }

    /** Shows the content again (after it was changed). */
    public void refresh() {
        refreshViewport();
    }

    public DocPane getDocPane() {
        return null;
    }

    public StormPrinter createPrinter() {
        return viewport == null || viewport.getPilotComponent() == null ? null : new StormPrinter(viewport.getPilotComponent());
    }

    /** Reports a change (location, title, statusLine, ...) to the listeners of the viewport. */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        if (viewport != null) {
            viewport.firePropertyChange(name, oldValue, newValue);
        }
    }

    public void refreshViewport() {
        if (viewport != null) {
            viewport.refresh();
        }
    }

    /** Asks the storm to show a location in the named viewport (null: this pilot's viewport). */
    public void renderContent(String location, String contentType, String viewportName) {
        StormBase storm = getStorm();
        if (storm != null) {
            storm.renderContent(location, contentType, viewportName != null ? viewportName : viewport.getName());
        }
    }
}
