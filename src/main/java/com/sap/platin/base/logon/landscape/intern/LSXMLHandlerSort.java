/*
 * Builds an XMLNode tree from parser callbacks. Attributes arrive before their element and are
 * held until startElement creates the node, which is added under the current node and becomes
 * current; endElement returns to the parent. Character data is buffered and added to the current
 * node's value when an element starts or ends. Parse errors become an exception.
 */
package com.sap.platin.base.logon.landscape.intern;

import com.sap.xml.XMLHandlerI;
import com.sap.xml.XMLNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parser handler that builds a tree of <code>LSXMLNodeSort</code> nodes below a top node.
 */
public class LSXMLHandlerSort implements XMLHandlerI {

  /**
   * ROOT is not a document element; parsed elements are added under it.
   */
  private LSXMLNodeSort mTop = new LSXMLNodeSort("ROOT");
  private XMLNode mCurrent = mTop;
  /**
   * The linked map sets attributes in the order they were reported; a repeated name keeps the
   * later value.
   */
  private LinkedHashMap<String, String> mPendingAttributes = new LinkedHashMap<String, String>();
  private StringBuilder mText = new StringBuilder();

  /**
   * @return the top node; the document element is its first child
   */
  public XMLNode getTopNode() {
    return mTop;
  }

  public void startDocument() {
  }

  public void endDocument() {
  }

  public String resolveEntity(String ename, String publicId, String systemId) {
    return null;
  }

  public Object resolveEntity(String publicId, String systemId) {
    return null;
  }

  public void startExternalEntity(String systemId) {
  }

  public void endExternalEntity(String systemId) {
  }

  public void doctypeDecl(String dname, String publicId, String systemId) {
  }

  public void ignorableWhitespace(char[] ch, int start, int length) {
  }

  public void processingInstruction(String target, String data) {
  }

  public void error(String message, String url, int line, int column) throws Exception {
    throw new Exception("LSXMLNodeSort.parseFrom: " + message + " (line " + line + ", column " + column + ")");
  }

  public void attribute(String name, String value, boolean isSpecified) {
    mPendingAttributes.put(name, value);
  }

  public void startElement(String elname) {
    // Text seen before this child starts is flushed to the parent, and dropped if it is only
    // whitespace.
    flushText(false);
    LSXMLNodeSort node = new LSXMLNodeSort(elname);
    for (Map.Entry<String, String> attr : mPendingAttributes.entrySet()) {
      node.setAttribute(attr.getKey(), attr.getValue());
    }
    mPendingAttributes.clear();
    mCurrent.add(node);
    mCurrent = node;
  }

  public void endElement(String elname) {
    // Whitespace-only text is kept only when the element has no children, e.g. <a> </a> keeps the
    // space, while whitespace between child elements is dropped.
    flushText(mCurrent.getNumOfChildren() == 0);
    mCurrent = mCurrent.getParent();
  }

  public void charData(char[] ch, int start, int length) {
    mText.append(ch, start, length);
  }

  /**
   * Adds the text read so far to the value of the current node, escaped as XMLNode keeps it.
   */
  private void flushText(boolean keepWhitespace) {
    String text = mText.toString();
    mText.setLength(0);
    if (text.length() > 0 && (keepWhitespace || text.trim().length() > 0)) {
      String value = mCurrent.getValue();
      mCurrent.setValue((value == null ? "" : value) + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }
  }
}
