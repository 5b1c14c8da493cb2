// Stand-in for the ICEpdf 6 viewer's annotation callback (the viewer is not served by Maven Central
// in a release that fits the calls): a link to a destination in the document shows that page, a
// link to a URI opens it in the desktop browser.
package org.icepdf.ri.common;

import java.awt.Desktop;
import java.awt.Rectangle;
import java.net.URI;

import org.icepdf.core.AnnotationCallback;
import org.icepdf.core.pobjects.Page;
import org.icepdf.core.pobjects.actions.Action;
import org.icepdf.core.pobjects.actions.GoToAction;
import org.icepdf.core.pobjects.actions.URIAction;
import org.icepdf.core.pobjects.annotations.Annotation;
import org.icepdf.core.pobjects.annotations.LinkAnnotation;
import org.icepdf.core.views.DocumentViewController;
import org.icepdf.core.views.PageViewComponent;

public class MyAnnotationCallback implements AnnotationCallback {

    private final DocumentViewController documentViewController;

    public MyAnnotationCallback(DocumentViewController documentViewController) {
        this.documentViewController = documentViewController;
    }

    @Override
    public void proccessAnnotationAction(Annotation annotation) {
        Action action = annotation.getAction();
        if (action instanceof GoToAction) {
            documentViewController.setDestinationTarget(((GoToAction) action).getDestination());
        } else if (action instanceof URIAction) {
            try {
                Desktop.getDesktop().browse(new URI(((URIAction) action).getURI()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action == null && annotation instanceof LinkAnnotation) {
            documentViewController.setDestinationTarget(((LinkAnnotation) annotation).getDestination());
        }
    }

    @Override
    public void pageAnnotationsInitialized(Page page) {
    }

    @Override
    public void newAnnotation(PageViewComponent pageComponent, Rectangle rect) {
    }
}
