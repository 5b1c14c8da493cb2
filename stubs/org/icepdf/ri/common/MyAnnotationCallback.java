// Stand-in for the ICEpdf 6 viewer's annotation callback (the viewer is not served by Maven Central
// in a release that fits the calls): a link to a destination in the document shows that page, a
// link to a URI opens it through the program's own browser call (its "Browser" setting).
package org.icepdf.ri.common;

import com.sap.componentServices.browser.Browser;

import java.awt.Rectangle;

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
            Browser.showDocument(((URIAction) action).getURI());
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
