/*
 * Parses a character stream with a non-validating, namespace-unaware SAX parser and forwards its
 * events to an XMLHandlerI through the inner adaptor. Character chunks are buffered and flushed
 * before the next element, whitespace, processing instruction or document end. Handler exceptions
 * are wrapped in SAXException to cross the parser, then unwrapped in parse. The handler must be
 * set before parse is called.
 */
package com.sap.xml;

import java.io.Reader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Reads a document and reports it to an XMLHandlerI. The text of an element reaches the handler
 * in one piece, so a value split by entity references or buffer limits is joined first.
 */
public class XMLParser {

  private XMLHandlerI mHandler;

  public void setHandler(XMLHandlerI handler) {
    mHandler = handler;
  }

  public void parse(Reader in) throws Exception {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(false);
    factory.setValidating(false);
    SAXParser parser = factory.newSAXParser();
    Adaptor adaptor = new Adaptor();
    // Registers the adaptor as lexical handler too; without it startDTD is never called and
    // doctypeDecl is lost.
    parser.setProperty("http://xml.org/sax/properties/lexical-handler", adaptor);
    try {
      parser.parse(new InputSource(in), adaptor);
    } catch (SAXException ex) {
      // an exception thrown by the handler travels wrapped through the parser
      if (ex.getException() != null) {
        // Unwrapping rethrows the handler's own exception type rather than the SAX wrapper.
        throw ex.getException();
      }
      throw ex;
    }
  }

  private class Adaptor extends DefaultHandler2 {
    private StringBuilder mText = new StringBuilder();

    /**
     * The buffer is copied and cleared before the handler call, so text is sent once even if the
     * handler throws.
     */
    private void flush() throws Exception {
      if (mText.length() > 0) {
        char[] ch = new char[mText.length()];
        mText.getChars(0, ch.length, ch, 0);
        mText.setLength(0);
        mHandler.charData(ch, 0, ch.length);
      }
    }

    private SAXException wrap(Exception ex) {
      // Already-SAX exceptions pass unchanged, since parse unwraps only one level.
      return (ex instanceof SAXException) ? (SAXException)ex : new SAXException(ex);
    }

    public void startDocument() throws SAXException {
      try {
        mHandler.startDocument();
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void endDocument() throws SAXException {
      try {
        flush();
        mHandler.endDocument();
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void startDTD(String name, String publicId, String systemId) throws SAXException {
      try {
        mHandler.doctypeDecl(name, publicId, systemId);
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException {
      try {
        flush();
        // Attributes precede the element name: <a x="1">t</a> gives attribute(x,1,true),
        // startElement(a), charData(t), endElement(a).
        for (int i = 0; i < attributes.getLength(); i++) {
          mHandler.attribute(attributes.getQName(i), attributes.getValue(i), true);
        }
        mHandler.startElement(qName);
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
      try {
        flush();
        mHandler.endElement(qName);
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void characters(char[] ch, int start, int length) {
      // Only buffers here; several chunks for one text run arrive at the handler as one charData
      // call.
      mText.append(ch, start, length);
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
      try {
        flush();
        mHandler.ignorableWhitespace(ch, start, length);
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void processingInstruction(String target, String data) throws SAXException {
      try {
        flush();
        mHandler.processingInstruction(target, data);
      } catch (Exception ex) {
        throw wrap(ex);
      }
    }

    public void error(SAXParseException e) throws SAXException {
      // Recoverable errors are treated as fatal.
      fatalError(e);
    }

    public void fatalError(SAXParseException e) throws SAXException {
      try {
        mHandler.error(e.getMessage(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber());
      } catch (Exception ex) {
        throw wrap(ex);
      }
      // Rethrowing after the report stops the parse, and parse passes the exception to its caller.
      throw e;
    }
  }
}
