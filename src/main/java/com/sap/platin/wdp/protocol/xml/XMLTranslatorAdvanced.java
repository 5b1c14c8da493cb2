/*
 * Turns each server page into a single automation call that hands the session the whole parsed
 * tree, and turns client events back into a request body. The url attribute of each page root is
 * kept as the redirect target, so getRedirectUrl reports the URL named by the most recent page
 * parsed that had one. Outgoing events take one of two shapes: an XBCML document encoded as UTF-8
 * bytes, or a url-encoded form body. Only action events are written in either shape.
 */
package com.sap.platin.wdp.protocol.xml;

import com.sap.platin.base.automation.GuiAutomationCall;
import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.event.WdpActionEventI;
import com.sap.platin.wdp.event.WdpAutomationResultEvent;
import com.sap.xml.XMLNode;

import java.io.Reader;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * The translator of the web-UI XML format. A page is parsed into one XMLNode tree that is handed
 * to the session with one call ("setupFromXML"); the session passes its parts to the managers.
 * Client events go back as an XBCML request with one Invoke node per event, or as a form.
 */
public class XMLTranslatorAdvanced implements XMLTranslatorI {
  private static final String N_XBCML       = "XBCML";
  private static final String N_Automation  = "Automation";
  private static final String N_Invoke      = "Invoke";
  private static final String N_Call        = "Call";
  private static final String N_Param       = "Param";

  private static final String ATTR_SAP      = "xmlns:SAP";
  private static final String ATTR_version  = "version";
  private static final String ATTR_url      = "url";
  private static final String ATTR_handler  = "handler";
  private static final String ATTR_object   = "object";
  private static final String ATTR_command  = "command";
  private static final String ATTR_name     = "name";
  private static final String ATTR_value    = "value";

  private static final String kHandler_Event = "EventHandler";

  private GuiAutomationId mSessionAutoId;
  private String mRedirectUrl = null;

  /**
   * The connection argument is not kept; only the session id is used.
   */
  public XMLTranslatorAdvanced(GuiAutomationId sessionAutoId, GuiConnection connection) {
    mSessionAutoId = sessionAutoId;
  }

  public void XMLtoACL(GuiAutomationCallList acl, Reader reader) throws Exception {
    XMLNode root = XMLNode.parseFrom(reader);
    if (T.race("PARSE"))
      T.race("PARSE", "XMLTranslatorAdvanced.XMLtoACL(): " + root.dump(true));
    // A page that names no URL keeps the previous one.
    if (root.getAttribute(ATTR_url) != null)
      mRedirectUrl = root.getAttribute(ATTR_url);
    // The parsed root is the call's only parameter, so the session receives the entire page at
    // once rather than one call per node.
    GuiAutomationCall call = new GuiAutomationCall(mSessionAutoId, "setupFromXML", 1, 1);
    call.addParameter(root);
    acl.addAutomationCall(call);
  }

  public byte[] toXML(GuiExternalEvent[] events) throws Exception {
    XMLNode xbcmlNode = new XMLNode(N_XBCML);
    xbcmlNode.setAttribute(ATTR_SAP, "SAP");
    xbcmlNode.setAttribute(ATTR_version, "2");
    XMLNode automationNode = new XMLNode(N_Automation);
    xbcmlNode.add(automationNode);
    for (int i = 0; i < events.length; i++) {
      // Non-action events are traced and skipped. An empty or all-skipped array still yields an
      // XBCML root with an empty Automation node.
      if (!(events[i] instanceof WdpActionEventI)) {
        T.raceError("XMLTranslatorAdvanced.toXML(): event not sent: " + events[i]);
        continue;
      }
      WdpActionEventI event = (WdpActionEventI) events[i];
      XMLNode invokeNode = new XMLNode(N_Invoke);
      automationNode.add(invokeNode);
      // Automation result events name their own handler; every other action event goes to
      // EventHandler.
      invokeNode.setAttribute(ATTR_handler, events[i] instanceof WdpAutomationResultEvent ? ((WdpAutomationResultEvent) events[i]).getHandler() : kHandler_Event);
      // The object falls back to the UI element id, and the command below falls back to the event
      // name: an event named "onClick" with no command gets command="onClick".
      invokeNode.setAttribute(ATTR_object, event.getObjectId() != null ? event.getObjectId() : event.getUIElement());
      invokeNode.setAttribute(ATTR_command, event.getCommand() != null ? event.getCommand() : event.getName());
      XMLNode callNode = new XMLNode(N_Call);
      invokeNode.add(callNode);
      callNode.setAttribute(ATTR_name, event.getName());
      // Each parameter becomes a Param child of Call, in the order getParameters yields them.
      for (Map.Entry<String, String> entry : event.getParameters()) {
        XMLNode paramNode = new XMLNode(N_Param);
        callNode.add(paramNode);
        paramNode.setAttribute(ATTR_name, entry.getKey());
        paramNode.setAttribute(ATTR_value, entry.getValue());
      }
    }
    return xbcmlNode.dump(false).getBytes("UTF-8");
  }

  public String toHTTPForm(GuiExternalEvent[] events, Hashtable<String, String> headerFields) throws Exception {
    // The content type is set even when the body turns out to be null.
    headerFields.put("Content-Type", "application/x-www-form-urlencoded");
    StringBuilder body = new StringBuilder();
    // Unlike toXML, non-action events are skipped here without a trace.
    for (int i = 0; i < events.length; i++) {
      if (!(events[i] instanceof WdpActionEventI))
        continue;
      WdpActionEventI event = (WdpActionEventI) events[i];
      // All events share one flat pair list, so two events repeat the names event and object.
      append(body, "event", event.getCommand() != null ? event.getCommand() : event.getName());
      append(body, "object", event.getObjectId() != null ? event.getObjectId() : event.getUIElement());
      for (Map.Entry<String, String> entry : event.getParameters()) {
        append(body, entry.getKey(), entry.getValue());
      }
    }
    // No pairs at all gives null, meaning there is no form body.
    return body.length() > 0 ? body.toString() : null;
  }

  public String getRedirectUrl() {
    return mRedirectUrl;
  }

  private void append(StringBuilder body, String name, String value) throws Exception {
    // A pair with a null name or value is dropped whole, so an event whose command and name are
    // both null adds no event pair.
    if (name == null || value == null)
      return;
    if (body.length() > 0)
      body.append('&');
    // Both sides are form-encoded, and the ampersand separator goes in only between pairs: name "a
    // b" with value "x&y" becomes a+b=x%26y.
    body.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
  }
}
