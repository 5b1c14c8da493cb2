/*
 * Round-trips an XMLNode tree through parse, edit and dump, and checks that XMLStream output
 * reaches an XMLParser handler as decoded events. Attribute values are read decoded and escaped
 * again on writing. Element values are set as text already escaped with XMLNode.escape and are
 * written as given, so each entity appears exactly once. A malformed document must both throw and
 * reach the handler's error callback.
 */
package com.sap.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class XMLNodeTest {

  @Test
  void parseChangeAndWriteEscapesOnce() throws Exception {
    XMLNode root = XMLNode.parseFrom(
      "<?xml version=\"1.0\"?>\n<Landscape version=\"1\">\n  <Service name=\"A &amp; B &lt;x&gt;\"/>\n"
      + "  <Memo>1 &lt; 2</Memo>\n</Landscape>", 0);
    XMLNode service = root.getChildByName("Service");
    // The entities in the attribute are decoded on parse.
    assertEquals("A & B <x>", service.getAttribute("name"));
    XMLNode memo = root.getChildByName("Memo");
    assertEquals("1 < 2", XMLNode.unEscape(memo.getValue()));
    // Whitespace between elements does not count as children, and a root that holds only elements
    // has a null value.
    assertEquals(2, root.getNumOfChildren());
    assertNull(root.getValue());

    service.setAttribute("uuid", 7);
    XMLNode added = new XMLNode("Router");
    added.setValue(XMLNode.escape("a&b"));
    // Index 0 puts Router ahead of Service, which the reparse below checks through getChildAt(0).
    root.add(added, 0);
    // Removing Memo leaves only Router and Service in the dump.
    root.remove(memo);

    String xml = root.dump(true);
    assertTrue(xml.contains("name=\"A &amp; B &lt;x&gt;\""), xml);
    assertTrue(xml.contains("<Router>a&amp;b</Router>"), xml);

    XMLNode again = XMLNode.parseFrom(new StringReader(xml));
    assertEquals("Router", again.getChildAt(0).getName());
    assertEquals("a&b", XMLNode.unEscape(again.getChildAt(0).getValue()));
    assertEquals(7, again.getChildByName("Service").getAttributeAsInt("uuid"));
    // Dumping the reparsed tree gives the same text, so a second round trip changes nothing.
    assertEquals(xml, again.dump(true));
  }

  @Test
  void streamWrittenValueReachesHandlerDecodedInOnePiece() throws Exception {
    StringWriter out = new StringWriter();
    XMLStream xmls = new XMLStream(out);
    xmls.startDocument();
    xmls.startElement("EV");
    // The recorder sees this attribute before the startElement of EV, as the expected "@t=3 <EV>"
    // shows.
    xmls.addAttribute("t", 3);
    xmls.addValueDataElement("S", XMLNode.escape("x<y & \"z\""));
    // The boolean true is written as 1.
    xmls.addValueDataElement("B", true);
    xmls.endElement("EV");
    xmls.endDocument();

    StringBuilder seen = new StringBuilder();
    XMLParser parser = new XMLParser();
    parser.setHandler(new Recorder(seen));
    parser.parse(new StringReader(out.toString()));
    // Each value arrives decoded in one charData call, which shows as a single bracketed piece.
    assertEquals("@t=3 <EV> <S> [x<y & \"z\"] </S> <B> [1] </B> </EV> ", seen.toString());
  }

  @Test
  void malformedDocumentIsReportedToTheHandler() {
    XMLParser parser = new XMLParser();
    StringBuilder seen = new StringBuilder();
    parser.setHandler(new Recorder(seen));
    // The b element is closed by </a>, so the parse fails.
    assertThrows(Exception.class, () -> parser.parse(new StringReader("<a><b></a>")));
    assertTrue(seen.toString().contains("error"), seen.toString());
  }

  /**
   * Logs attributes, element starts and ends, character data and errors as tokens in one shared
   * StringBuilder. The other callbacks do nothing, and entity resolution returns null.
   */
  private static class Recorder implements XMLHandlerI {
    private final StringBuilder mSeen;

    Recorder(StringBuilder seen) {
      mSeen = seen;
    }

    public void startDocument() { }
    public void endDocument() { }
    public String resolveEntity(String ename, String publicId, String systemId) { return null; }
    public Object resolveEntity(String publicId, String systemId) { return null; }
    public void startExternalEntity(String systemId) { }
    public void endExternalEntity(String systemId) { }
    public void doctypeDecl(String dname, String publicId, String systemId) { }
    public void ignorableWhitespace(char[] ch, int start, int length) { }
    public void processingInstruction(String target, String data) { }
    public void error(String message, String url, int line, int column) { mSeen.append("error "); }
    public void attribute(String name, String value, boolean isSpecified) { mSeen.append('@').append(name).append('=').append(value).append(' '); }
    public void startElement(String elname) { mSeen.append('<').append(elname).append("> "); }
    public void endElement(String elname) { mSeen.append("</").append(elname).append("> "); }
    public void charData(char[] ch, int start, int length) { mSeen.append('[').append(ch, start, length).append("] "); }
  }
}
