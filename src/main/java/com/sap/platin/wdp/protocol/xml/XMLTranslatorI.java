package com.sap.platin.wdp.protocol.xml;

import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.cfw.event.GuiExternalEvent;

import java.io.Reader;
import java.util.Hashtable;

/**
 * Translates between the web-UI XML pages and automation: pages from the server become automation
 * calls, client events become an XML request or an HTTP form.
 */
public interface XMLTranslatorI {

  /**
   * Reads one page from the reader and appends the calls that set it up to the list.
   */
  void XMLtoACL(GuiAutomationCallList acl, Reader reader) throws Exception;

  /**
   * @return the XML request that carries the events
   */
  byte[] toXML(GuiExternalEvent[] events) throws Exception;

  /**
   * Puts the header fields of the form request into the table.
   * @return the url-encoded form body, or null for none
   */
  String toHTTPForm(GuiExternalEvent[] events, Hashtable<String, String> headerFields) throws Exception;

  /**
   * @return the URL the next request goes to, as named by the last page; null until one names it
   */
  String getRedirectUrl();
}
