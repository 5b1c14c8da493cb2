// Stand-in for the ICEpdf 6 document view interface (not served by Maven Central): the component
// that shows the pages of the open document.
package org.icepdf.core.views;

public interface DocumentView {
}
