// Stand-in for the ICEpdf 6 viewer message bundle (the viewer is not served by Maven Central in a
// release that fits the calls): the texts the PDF pilot and the stand-in viewer show.
package org.icepdf.ri.resources;

import java.util.ListResourceBundle;

public class MessageBundle extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            {"pilot.title", "PDF Viewer"},
            {"pilot.error.classLoading", "The PDF classes ({0}) could not be loaded."},
            {"pilot.loading.msg", "Loading {0} ..."},
            {"pilot.display.msg", "{0}"},
            {"pilot.loading.error.msg", "The PDF document {0} could not be loaded."},
            {"viewer.dialog.openFile.error.title", "Open File"},
            {"viewer.dialog.openFile.error.msg", "The file {0} could not be opened."},
            {"viewer.toolbar.previousPage.label", "<"},
            {"viewer.toolbar.nextPage.label", ">"},
            {"viewer.toolbar.zoom.in.label", "+"},
            {"viewer.toolbar.zoom.out.label", "-"},
            {"viewer.toolbar.pageIndicator", "{0} / {1}"},
        };
    }
}
