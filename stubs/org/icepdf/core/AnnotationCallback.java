// Stand-in for the ICEpdf 6 annotation callback interface (ICEpdf 6 is not served by Maven Central;
// the served 7.x moved it). Called when the user activates an annotation in the PDF view.
package org.icepdf.core;

import java.awt.Rectangle;

import org.icepdf.core.pobjects.Page;
import org.icepdf.core.pobjects.annotations.Annotation;
import org.icepdf.core.views.PageViewComponent;

public interface AnnotationCallback {

    void proccessAnnotationAction(Annotation annotation);

    void pageAnnotationsInitialized(Page page);

    void newAnnotation(PageViewComponent pageComponent, Rectangle rect);
}
