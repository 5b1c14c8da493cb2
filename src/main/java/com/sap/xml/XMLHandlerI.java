package com.sap.xml;

/**
 * Receives the parts of a document from the XMLParser in document order. The attributes of an
 * element are reported before its startElement, and the text between two tags comes as one
 * charData call with the entity references already resolved.
 */
public interface XMLHandlerI {

  public void startDocument() throws Exception;

  public void endDocument() throws Exception;

  public String resolveEntity(String ename, String publicId, String systemId) throws Exception;

  public Object resolveEntity(String publicId, String systemId) throws Exception;

  public void startExternalEntity(String systemId) throws Exception;

  public void endExternalEntity(String systemId) throws Exception;

  public void doctypeDecl(String dname, String publicId, String systemId) throws Exception;

  public void attribute(String name, String value, boolean isSpecified) throws Exception;

  public void startElement(String elname) throws Exception;

  public void endElement(String elname) throws Exception;

  public void charData(char[] ch, int start, int length) throws Exception;

  public void ignorableWhitespace(char[] ch, int start, int length) throws Exception;

  public void processingInstruction(String target, String data) throws Exception;

  public void error(String message, String url, int line, int column) throws Exception;
}
