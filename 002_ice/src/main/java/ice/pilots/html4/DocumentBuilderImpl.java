/*
 * Base JAXP builder that makes documents through the subclass's getDocumentImpl and fills them by
 * running the Lex2 lexer into an XMLDOMBuilder. All builders share one DOMImplementation through a
 * static field, created on first use and registered with DOM.setInstance. Entity resolvers and
 * error handlers are accepted but ignored.
 */
package ice.pilots.html4;

import ice.dom.DOMImplementationImpl;
import ice.dom.DocumentImpl;
import ice.storm.StormBase;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class DocumentBuilderImpl extends DocumentBuilder {

  private boolean namespaceAware = true;
  private boolean validating = false;

  private static DOMImplementation domImplementation;

  public DOMImplementation getDOMImplementation() {

    // The implementation is created only while the shared field is null; later calls reuse the
    // same instance.
    if (domImplementation == null) {

      domImplementation = new DOMImplementationImpl();
      DOM.setInstance(new StormBase(), (DOM)domImplementation);
    }

    return domImplementation;
  }

  public boolean isNamespaceAware() {

    return namespaceAware;
  }

  public boolean isValidating() {

    return validating;
  }

  public Document parse(InputSource in) throws IOException, SAXException {

    DDocument document = (DDocument)newDocument();

    String url = in.getSystemId();
    // When present, the system id becomes the document's base URL.
    if (url != null) {
      document.setBaseUrl(url);
    }
    Lex2 lex = new Lex2(new XMLDOMBuilder(document));
    // Only the source's byte stream and its declared encoding are read here.
    lex.setInputStream(in.getByteStream(), in.getEncoding());
    lex.parse();

    return document;
  }

  public Document newDocument() {

    return getDocumentImpl();
  }

  public void setEntityResolver(EntityResolver er)
  {

  }

  public void setErrorHandler(ErrorHandler eh) {

  }

  protected abstract DDocument getDocumentImpl();

  protected DDocument getDocumentImpl(Names names, String namespace) {

    // Makes sure the shared implementation exists before it is handed to the new document.
    if (domImplementation == null)
      getDOMImplementation();

    return new DocumentImpl(names, namespace, domImplementation);
  }
}
