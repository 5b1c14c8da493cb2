/*
 * Builder whose new documents use namespace 3 and have HTML mode turned on.
 */
package ice.pilots.html4;

public class DocumentBuilderHTML extends DocumentBuilderImpl {

  protected DDocument getDocumentImpl() {
    Names names = new Names();
    // namespace 3 is the HTML namespace
    DDocument doc = getDocumentImpl(names, names.getNamespace(3));
    doc.setHtmlMode(true);
    return doc;
  }
}
