/*
 * JAXP factory that picks an HTML or XML document builder from its "docType" attribute. The
 * attribute table starts with docType set to "xml", and only keys already in it can be changed, so
 * docType is the only attribute that can be set. Features are not tracked: getFeature returns
 * false for any key, and setFeature does nothing.
 */
package ice.pilots.html4;

import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class DocumentBuilderFactoryImpl extends DocumentBuilderFactory {

  public final static String DOCTYPE = "docType";
  public final static String DOCTYPE_XML = "xml";
  public final static String DOCTYPE_HTML = "html";

  private java.util.Hashtable attributes;

  private String defaultDocType = DOCTYPE_XML;

  public DocumentBuilderFactoryImpl() {
    attributes = new java.util.Hashtable();
    attributes.put(DOCTYPE, defaultDocType);
  }

  public Object getAttribute(String key) throws IllegalArgumentException {

    Object ret = attributes.get(key);
    if (ret == null) {
      throw new IllegalArgumentException("unrecognized attribute");
    }
    return ret;
  }

  public boolean getFeature(String key) {

    return false;
  }

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {

    Object o = attributes.get(DOCTYPE);

    // The value is compared without regard to case, so "HTML" gives the HTML builder and any other
    // string gives the XML builder; the value must be a String, since it is cast here.
    return (((String)o).equalsIgnoreCase(DOCTYPE_HTML))
      ? new DocumentBuilderHTML()
      : new DocumentBuilderXML();
  }

  public void setAttribute(String key, Object value) throws IllegalArgumentException {

    if (key == null || value == null)
       throw new IllegalArgumentException ("null parameters not allowed");

    if (!attributes.containsKey(key)) {
       throw new IllegalArgumentException ("unrecognized attribute");
    }

    attributes.put(key, value);
  }

  public void setFeature(String key, boolean value) {

  }
}
