// Stand-in for the ICEpdf 6 document view controller interface (not served by Maven Central).
package org.icepdf.core.views;

import java.awt.Container;

import org.icepdf.core.AnnotationCallback;
import org.icepdf.core.pobjects.Destination;

public interface DocumentViewController {

    void setAnnotationCallback(AnnotationCallback annotationCallback);

    void setDestinationTarget(Destination destination);

    Container getViewContainer();
}
