package com.sap.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * One element of an XML tree: a name, attributes in the order they were set, child elements and a
 * text value.
 * Attribute values are kept as plain text and escaped when the tree is written. The value is kept
 * as it stands in the document: it is written as it is, and a caller that stores text which may
 * hold markup characters escapes it once with escape() and reads it back with unEscape().
 */
public class XMLNode {

  private String                        mName;
  private String                        mValue;
  private XMLNode                       mParent;
  private LinkedHashMap<String, String> mAttributes = new LinkedHashMap<String, String>();
  private ArrayList<XMLNode>            mChildren   = new ArrayList<XMLNode>();

  public XMLNode(String name) {
    mName = name;
  }

  /** For subclasses that give the node its name later. */
  protected XMLNode() {
  }

  // ------------------------------------------------------------------
  // parsing

  /** Parse a document and return its root element. */
  public static XMLNode parseFrom(Reader in) throws Exception {
    return parseFrom(in, 0);
  }

  /** Parse a document and return its root element; only parser type 0 exists. */
  public static XMLNode parseFrom(Reader in, int type) throws Exception {
    if (type != 0) {
      throw new Exception("XMLNode.parseFrom: invalid parser type " + type);
    }
    TreeHandler handler = new TreeHandler();
    XMLParser parser = new XMLParser();
    parser.setHandler(handler);
    parser.parse(in);
    return handler.mTop.getChildAt(0);
  }

  public static XMLNode parseFrom(String xml, int type) throws Exception {
    return parseFrom(new StringReader(xml), type);
  }

  // ------------------------------------------------------------------
  // name, value, parent

  public String getName() {
    return mName;
  }

  public String getValue() {
    return mValue;
  }

  public void setValue(String value) {
    mValue = value;
  }

  public XMLNode getParent() {
    return mParent;
  }

  // ------------------------------------------------------------------
  // attributes

  public String getAttribute(String name) {
    return mAttributes.get(name);
  }

  public int getAttributeAsInt(String name) {
    return Integer.parseInt(getAttribute(name));
  }

  public boolean getAttributeAsBoolean(String name) {
    return Boolean.parseBoolean(getAttribute(name));
  }

  public boolean hasAttribute(String name) {
    return mAttributes.containsKey(name);
  }

  public void setAttribute(String name, String value) {
    mAttributes.put(name, value);
  }

  public void setAttribute(String name, int value) {
    mAttributes.put(name, Integer.toString(value));
  }

  public void removeAttribute(String name) {
    mAttributes.remove(name);
  }

  public int getNumOfAttributes() {
    return mAttributes.size();
  }

  /** The attribute names. */
  public Enumeration<String> getAttributes() {
    return Collections.enumeration(new ArrayList<String>(mAttributes.keySet()));
  }

  // ------------------------------------------------------------------
  // children

  public void add(XMLNode child) {
    remove(child);
    add(child, mChildren.size());
  }

  public void add(XMLNode child, int index) {
    if (child.mParent != null) {
      child.mParent.remove(child);
    }
    child.mParent = this;
    mChildren.add(index, child);
  }

  public void remove(XMLNode child) {
    if (mChildren.remove(child)) {
      child.mParent = null;
    }
  }

  public void removeAll() {
    for (XMLNode child : mChildren) {
      child.mParent = null;
    }
    mChildren.clear();
  }

  public int getNumOfChildren() {
    return mChildren.size();
  }

  public XMLNode getChildAt(int index) {
    return mChildren.get(index);
  }

  /** The first child with the given element name, or null. */
  public XMLNode getChildByName(String name) {
    for (XMLNode child : mChildren) {
      if (name.equals(child.getName())) {
        return child;
      }
    }
    return null;
  }

  public Enumeration<XMLNode> getChildren() {
    return Collections.enumeration(new ArrayList<XMLNode>(mChildren));
  }

  public Iterator<XMLNode> getChildrenIterator() {
    return new ArrayList<XMLNode>(mChildren).iterator();
  }

  /** A deep copy of this node and its subtree without a parent. */
  public Object cloneAll() {
    XMLNode copy = new XMLNode(mName);
    copy.mValue = mValue;
    copy.mAttributes.putAll(mAttributes);
    for (XMLNode child : mChildren) {
      copy.add((XMLNode)child.cloneAll());
    }
    return copy;
  }

  // ------------------------------------------------------------------
  // writing

  public String dump() {
    return dump(false, false);
  }

  /** @param formatted one element per line, indented by depth */
  public String dump(boolean formatted) {
    return dump(formatted, false);
  }

  /**
   * @param formatted one element per line, indented by depth
   * @param declaration start with the XML declaration
   */
  public String dump(boolean formatted, boolean declaration) {
    StringWriter out = new StringWriter();
    try {
      if (declaration) {
        out.write("<?xml version=\"1.0\"?>");
        if (formatted) {
          out.write('\n');
        }
      }
      write(out, formatted, 0);
    } catch (IOException ex) {
      // a StringWriter does not fail
    }
    return out.toString();
  }

  public void dump(Writer out) throws IOException {
    write(out, false, 0);
    out.flush();
  }

  public String prettyPrint() {
    return dump(true);
  }

  private void write(Writer out, boolean formatted, int depth) throws IOException {
    if (formatted) {
      for (int i = 0; i < depth; i++) {
        out.write("  ");
      }
    }
    out.write('<');
    out.write(mName);
    for (java.util.Map.Entry<String, String> attr : mAttributes.entrySet()) {
      out.write(' ');
      out.write(attr.getKey());
      out.write("=\"");
      out.write(escape(attr.getValue() == null ? "" : attr.getValue()));
      out.write('"');
    }
    if (mChildren.isEmpty() && (mValue == null || mValue.length() == 0)) {
      out.write("/>");
    } else {
      out.write('>');
      if (mValue != null) {
        out.write(mValue);
      }
      if (!mChildren.isEmpty()) {
        if (formatted) {
          out.write('\n');
        }
        for (XMLNode child : mChildren) {
          child.write(out, formatted, depth + 1);
        }
        if (formatted) {
          for (int i = 0; i < depth; i++) {
            out.write("  ");
          }
        }
      }
      out.write("</");
      out.write(mName);
      out.write('>');
    }
    if (formatted) {
      out.write('\n');
    }
  }

  // ------------------------------------------------------------------
  // escaping

  /** Replaces the markup characters &amp; &lt; &gt; &quot; and &apos; by their entities. */
  public static String escape(String text) {
    return escape(text, false);
  }

  /**
   * Replaces the markup characters by their entities.
   * @param nonAscii also write each character above 127 as a numeric character reference
   */
  public static String escape(String text, boolean nonAscii) {
    if (text == null) {
      return null;
    }
    StringBuilder buf = new StringBuilder(text.length() + 16);
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&':  buf.append("&amp;");  break;
        case '<':  buf.append("&lt;");   break;
        case '>':  buf.append("&gt;");   break;
        case '"':  buf.append("&quot;"); break;
        case '\'': buf.append("&apos;"); break;
        default:
          if (nonAscii && c > 127) {
            int cp = text.codePointAt(i);
            buf.append("&#").append(cp).append(';');
            i += Character.charCount(cp) - 1;
          } else {
            buf.append(c);
          }
      }
    }
    return buf.toString();
  }

  /** Resolves the five predefined entities and numeric character references. */
  public static String unEscape(String text) {
    if (text == null || text.indexOf('&') < 0) {
      return text;
    }
    StringBuilder buf = new StringBuilder(text.length());
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      int end = (c == '&') ? text.indexOf(';', i) : -1;
      if (end < 0) {
        buf.append(c);
        i++;
        continue;
      }
      String ref = text.substring(i + 1, end);
      if (ref.equals("amp")) {
        buf.append('&');
      } else if (ref.equals("lt")) {
        buf.append('<');
      } else if (ref.equals("gt")) {
        buf.append('>');
      } else if (ref.equals("quot")) {
        buf.append('"');
      } else if (ref.equals("apos")) {
        buf.append('\'');
      } else if (ref.startsWith("#x") || ref.startsWith("#X")) {
        buf.appendCodePoint(Integer.parseInt(ref.substring(2), 16));
      } else if (ref.startsWith("#")) {
        buf.appendCodePoint(Integer.parseInt(ref.substring(1)));
      } else {
        // not a reference this class writes: keep it as it stands
        buf.append(c);
        i++;
        continue;
      }
      i = end + 1;
    }
    return buf.toString();
  }

  /**
   * Like unEscape(text) for text that was read in the given encoding; an encoding that Java does
   * not know is an error.
   */
  public static String unEscape(String text, String encoding) throws Exception {
    Charset.forName(encoding);
    return unEscape(text);
  }

  public String toString() {
    return dump(false);
  }

  // ------------------------------------------------------------------

  /** Builds the tree below a top node that has the document element as its only child. */
  private static class TreeHandler implements XMLHandlerI {
    XMLNode mTop = new XMLNode("ROOT");
    private XMLNode mCurrent = mTop;
    private LinkedHashMap<String, String> mPendingAttributes = new LinkedHashMap<String, String>();
    private StringBuilder mText = new StringBuilder();

    public void startDocument() { }
    public void endDocument() { }
    public String resolveEntity(String ename, String publicId, String systemId) { return null; }
    public Object resolveEntity(String publicId, String systemId) { return null; }
    public void startExternalEntity(String systemId) { }
    public void endExternalEntity(String systemId) { }
    public void doctypeDecl(String dname, String publicId, String systemId) { }
    public void ignorableWhitespace(char[] ch, int start, int length) { }
    public void processingInstruction(String target, String data) { }

    public void error(String message, String url, int line, int column) throws Exception {
      throw new Exception("XMLNode.parseFrom: " + message + " (line " + line + ", column " + column + ")");
    }

    public void attribute(String name, String value, boolean isSpecified) {
      mPendingAttributes.put(name, value);
    }

    public void startElement(String elname) {
      flushText(false);
      XMLNode node = new XMLNode(elname);
      node.mAttributes.putAll(mPendingAttributes);
      mPendingAttributes.clear();
      mCurrent.add(node);
      mCurrent = node;
    }

    public void endElement(String elname) {
      flushText(mCurrent.getNumOfChildren() == 0);
      mCurrent = mCurrent.mParent;
    }

    public void charData(char[] ch, int start, int length) {
      mText.append(ch, start, length);
    }

    /**
     * Adds the text read so far to the current node's value, in its escaped form, as the node
     * keeps values as they stand in a document. Whitespace alone counts only as the whole text of
     * an element without children.
     */
    private void flushText(boolean keepWhitespace) {
      String text = mText.toString();
      mText.setLength(0);
      if (text.length() > 0 && (keepWhitespace || text.trim().length() > 0)) {
        mCurrent.mValue = (mCurrent.mValue == null ? "" : mCurrent.mValue)
          + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
      }
    }
  }
}
