/*
 * Builder whose new documents use namespace 1 and have HTML mode turned off.
 */
package ice.pilots.html4;

public class DocumentBuilderXML extends DocumentBuilderImpl {

  protected DDocument getDocumentImpl() {
    Names names = new Names();
    // namespace 1 is the XML namespace
    DDocument doc = getDocumentImpl(names, names.getNamespace(1));

    doc.setHtmlMode(false);
    return doc;
  }
}
