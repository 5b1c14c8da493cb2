package com.sap.xml;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a document element by element to a writer. Values of value data elements are written as
 * given, so text that may hold markup characters is escaped once by the caller (XMLNode.escape);
 * attribute values are plain text and escaped here.
 */
public class XMLStream {

  private Writer  mOut;
  // true while the start tag of the current element is still open for attributes
  private boolean mTagOpen = false;

  public XMLStream(Writer out) {
    mOut = out;
  }

  public void startDocument() throws IOException {
    mOut.write("<?xml version=\"1.0\"?>");
  }

  public void endDocument() throws IOException {
    closeTag();
    mOut.flush();
  }

  public void startElement(String name) throws IOException {
    closeTag();
    mOut.write('<');
    mOut.write(name);
    mTagOpen = true;
  }

  public void endElement(String name) throws IOException {
    closeTag();
    mOut.write("</");
    mOut.write(name);
    mOut.write('>');
  }

  public void addAttribute(String name, int value) throws IOException {
    if (!mTagOpen) {
      throw new IOException("XMLStream.addAttribute: no open element for attribute " + name);
    }
    mOut.write(' ');
    mOut.write(name);
    mOut.write("=\"");
    mOut.write(Integer.toString(value));
    mOut.write('"');
  }

  /** Adds an attribute to the open element; the value is plain text and escaped here. */
  public void addAttribute(String name, String value) throws IOException {
    if (!mTagOpen) {
      throw new IOException("XMLStream.addAttribute: no open element for attribute " + name);
    }
    mOut.write(' ');
    mOut.write(name);
    mOut.write("=\"");
    mOut.write(XMLNode.escape(value == null ? "" : value));
    mOut.write('"');
  }

  public void addValueDataElement(String name, String value) throws IOException {
    startElement(name);
    closeTag();
    if (value != null) {
      mOut.write(value);
    }
    endElement(name);
  }

  public void addValueDataElement(String name, int value) throws IOException {
    addValueDataElement(name, Integer.toString(value));
  }

  public void addValueDataElement(String name, boolean value) throws IOException {
    addValueDataElement(name, value ? "1" : "0");
  }

  private void closeTag() throws IOException {
    if (mTagOpen) {
      mOut.write('>');
      mTagOpen = false;
    }
  }
}
