// Stand-in for the ICEpdf 6 page view interface (not served by Maven Central): the component that
// shows one page of the document.
package org.icepdf.core.views;

public interface PageViewComponent {

    int getPageIndex();
}
