/*
 * Provides the AWT component factory: createDocPane builds the DocView document pane, getMedia
 * reports "screen", and dispose passes on to that DocView.
 */
package ice.pilots.html4.awt;

import ice.pilots.html4.ComponentFactory;
import ice.pilots.html4.DocPaneXml;

public class TheFactory extends ComponentFactory {

    private DocView docView;

    protected DocPaneXml createDocPane() {
        docView = new DocView(this);
        return docView;
    }

    protected String getMedia() {
        return "screen";
    }

    /**
     * This assumes createDocPane has already run and set docView.
     */
    protected void dispose() {
        docView.dispose();
    }
}
