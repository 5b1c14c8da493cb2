/*
 * Converts GUI automation messages between Java objects and gzip-compressed XML, in both
 * directions. Writing dispatches on the object's type to pick a root element, then walks call
 * lists, result lists and event lists, writing each value through a single variant writer. While a
 * call list is being written, it is kept in a field so that a call can be written as its index in
 * that list. Reading runs an event-driven parser whose inner handler keeps a context code and a
 * value type. Start and end callbacks set these, character data builds the value, and the end
 * callback files it under the current context, so callbacks must arrive in document order.
 */
package com.sap.platin.r3.protocol.xml;

import com.sap.platin.base.automation.GuiAutomationCall;
import com.sap.platin.base.automation.GuiAutomationCallList;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.automation.GuiAutomationReferenceI;
import com.sap.platin.base.automation.GuiAutomationResult;
import com.sap.platin.base.automation.GuiAutomationResultList;
import com.sap.platin.base.cfw.event.GuiEventList;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.util.GuiCompression;
import com.sap.platin.trace.T;
import com.sap.xml.XMLHandlerI;
import com.sap.xml.XMLNode;
import com.sap.xml.XMLParser;
import com.sap.xml.XMLStream;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class XMLTranslator3 extends XMLTranslator {

  // ------------------------------------------------------------------
  // Constants (ELEMENT)
  public static final String E_OPENREQUEST         = "OpenRequest";
  /**
   * Element names used on the wire. The three root elements pick the message kind, and the one- or
   * two-letter names tag list entries and typed values, so both ends must use the same table.
   */
  public static final String E_DATATOSERVER        = "DataToServer";
  public static final String E_DATAFROMSERVER      = "DataFromServer";
  public static final String E_AUTOMATIONCALLLIST  = "ACL";
  public static final String E_AUTOMATIONRESULTLIST= "ARL";
  public static final String E_EVENTLIST           = "EVL";
  public static final String E_EVENT               = "EV";
  public static final String E_SOURCE              = "SC";
  public static final String E_INVOKE              = "C";
  public static final String E_GETPROPERTY         = "GP";
  public static final String E_SETPROPERTY         = "SP";
  public static final String E_TARGET              = "T";
  public static final String E_OBJECT              = "O";
  public static final String E_IREF                = "R";
  public static final String E_INT                 = "I";
  public static final String E_BOOLEAN             = "B";
  public static final String E_DOUBLE              = "D";
  public static final String E_STRING              = "S";
  public static final String E_BLOB                = "BL";
  public static final String E_OLEOBJECT           = "OO";
  public static final String E_VOID                = "V";
  public static final String E_EXCEPTION           = "E";

  // Constants (ATTRIBUTE)
  public static final String A_NAME                = "n";
  /**
   * Attribute names: n carries an automation call's name, and t carries an event's numeric type.
   */
  public static final String A_TYPE                = "t";

  // Boolean values ...
  private static final Boolean  TRUE            = new Boolean(true);
  /**
   * Shared Boolean instances that the reader hands out for every parsed boolean value.
   */
  private static final Boolean  FALSE           = new Boolean(false);
  // Named constants ...
  private static final String EMPTYSTRING      = "";

  // call list being written, used to resolve call references into indices
  private GuiAutomationCallList mAutomationCallList;


  // ------------------------------------------------------------------
  /**
   * Convert from compressed XML to objects.
   * @param   buffer compressed xml data as byte array
   * @return  GuiAutomationCallList, GuiAutomationResultList, GuiAutomationId,
   *          or Object Array of GuiAutomationResultList and GuiEventList;
   *          null for an empty buffer
   */
  @Override
  public Object fromCompressedXML(byte[] buffer) throws Exception {
    // Empty or null input returns null at once, so no gzip header is read from an empty stream.
    try {
      if (buffer == null || buffer.length == 0) {
        return null;
      }

      ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer);
      Reader inputStream = new BufferedReader(new
        InputStreamReader(new GZIPInputStream(byteStream)));

      Object retval;
      try {
        retval = fromXML(inputStream);
      } finally {
        // Closing in finally releases the reader and gzip stream even when parsing throws; the
        // exception is then printed and rethrown by the outer catch.
        inputStream.close();
      }
      return retval;
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * Convert objects to a compressed XML stream of bytes.
   * @param   object a GuiAutomationResultList, GuiAutomationCallList,
   *                 GuiAutomationId, or Object Array containing a
   *                 GuiAutomationResultList and a GuiEventList
   * @return  byte array containing compressed XML data
   */
  @Override
  public byte[] toCompressedXML(Object object) throws Exception {
    // Data flows from the XML writer through a buffered writer and a charset encoder into gzip and
    // then into memory. 32000 is only the starting capacity of the byte buffer.
    try {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream(32000);
      Writer outputStream = new BufferedWriter(new
                                OutputStreamWriter(new GZIPOutputStream(byteStream)));

      toXML(object, outputStream);

      // Closing before reading the bytes flushes the buffered writer and makes gzip write its
      // final block and trailer; without it the returned bytes would be an incomplete gzip stream.
      outputStream.close();

      return byteStream.toByteArray();
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }

  }

  /**
   * A new handler is made for each parse, so no state carries over from an earlier message; the
   * handler's result is whatever the last root end element stored.
   */
  private Object fromXML(Reader in) throws Exception {
    XMLParser parser = new XMLParser();
    GuiXMLProtocolHandler handler = new GuiXMLProtocolHandler();

    parser.setHandler(handler);
    parser.parse(in);

    return handler.getResult();
  }

  /**
   * Picks the root element from the runtime type: results (optionally with events) go in
   * DataToServer, a single id in OpenRequest, and a call list in DataFromServer. Any other type
   * throws before the document is ended.
   */
  private void toXML(Object object, Writer out) throws Exception {
    XMLStream xmls = new XMLStream(out);
    xmls.startDocument();
    if (object instanceof GuiAutomationResultList) {
      xmls.startElement(E_DATATOSERVER);
      automationResultListToXML((GuiAutomationResultList)object, xmls);
      xmls.endElement(E_DATATOSERVER);
    } else if (object instanceof Object[]) { // [GuiAutomationResultList, GuiEventList]
      // The array form must be exactly [result list, event list] in that order. The reader
      // rebuilds the same two-element array only when an event list element was present.
      Object[] objArray = (Object[])object;
      if (objArray.length != 2 ||
          !(objArray[0] instanceof GuiAutomationResultList) ||
          !(objArray[1] instanceof GuiEventList)) {
        throw new Exception("XMLTranslator3: illegal object array argument");
      }

      xmls.startElement(E_DATATOSERVER);
      automationResultListToXML((GuiAutomationResultList)objArray[0], xmls);
      eventListToXML((GuiEventList)objArray[1], xmls);
      xmls.endElement(E_DATATOSERVER);
    } else if (object instanceof GuiAutomationId) {
      xmls.startElement(E_OPENREQUEST);
      variantToXML((GuiAutomationId)object, xmls);
      xmls.endElement(E_OPENREQUEST);
    } else if (object instanceof GuiAutomationCallList) {
      xmls.startElement(E_DATAFROMSERVER);
      automationCallListToXML((GuiAutomationCallList)object, xmls);
      xmls.endElement(E_DATAFROMSERVER);
    } else {
      throw new Exception("XMLTranslator3: unknown object type '" + object.getClass().getName() + "'");
    }
    xmls.endDocument();
  }

  // GuiAutomationCallList
  private void automationCallListToXML(GuiAutomationCallList acl, XMLStream xmls)
  throws Exception {
    // The list is stored for the whole walk so that variantToXML can replace a GuiAutomationCall
    // value, such as a target that is an earlier call, with its position in this list. It is
    // cleared once the walk ends.
    xmls.startElement(E_AUTOMATIONCALLLIST);
    mAutomationCallList = acl;

    GuiAutomationCall[] array = acl.getAutomationCalls();
    for (int i = 0; i < array.length; i++) {
      automationCallToXML(array[i], xmls);
    }

    mAutomationCallList = null;
    xmls.endElement(E_AUTOMATIONCALLLIST);
  }
  /**
   * Writes one child element per result, in array order. The reader adds results back in that
   * order, so positions are kept.
   */
  private void automationResultListToXML(GuiAutomationResultList arl, XMLStream xmls)
  throws Exception {
    xmls.startElement(E_AUTOMATIONRESULTLIST);
    GuiAutomationResult[] array = arl.getAutomationResults();
    for (int i = 0; i < array.length; i++) {
      automationResultToXML(array[i], xmls);
    }
    xmls.endElement(E_AUTOMATIONRESULTLIST);
  }
  /**
   * Writes each event of the list in array order inside an EVL element.
   */
  private void eventListToXML(GuiEventList evl, XMLStream xmls)
  throws Exception {
    xmls.startElement(E_EVENTLIST);
    GuiExternalEvent[] array = evl.getEvents();
    for (int i = 0; i < array.length; i++) {
      eventToXML(array[i], xmls);
    }
    xmls.endElement(E_EVENTLIST);
  }
  /**
   * The event type becomes the t attribute, read back with Integer.parseInt. The source id is
   * wrapped in SC so the reader can tell it apart from the parameters that follow directly inside
   * EV.
   */
  private void eventToXML(GuiExternalEvent evl, XMLStream xmls)
  throws Exception {
    xmls.startElement(E_EVENT);
    xmls.addAttribute(A_TYPE, evl.getEventType());

    xmls.startElement(E_SOURCE);
    variantToXML(evl.getEventSourceId(), xmls);
    xmls.endElement(E_SOURCE);

    Object[] params = evl.getEventParams();
    for (int i = 0; i < params.length; i++) {
      variantToXML(params[i], xmls);
    }
    xmls.endElement(E_EVENT);
  }
  /**
   * Three cases: a null result is written as an empty V element, a non-zero return code writes
   * only the exception text as E, and otherwise the result object is written as a typed value.
   */
  private void automationResultToXML(GuiAutomationResult ar, XMLStream xmls)
  throws Exception {
    if (ar == null) {
      variantToXML(null, xmls);
    } else if (ar.getReturnCode() != 0) {
      exceptionToXML(ar.getExceptionText(), xmls);
    } else {
      variantToXML(ar.getResultObject(), xmls);
    }
  }

  /**
   * The text is passed through as is; the reader turns it back into a result with a null object
   * and this text.
   */
  private void exceptionToXML(String str, XMLStream xmls) throws Exception {
    xmls.addValueDataElement(E_EXCEPTION, str);
  }

  /**
   * The call's flags select the element (C, GP or SP), and any other flag value throws. The name
   * goes in the n attribute, the target is wrapped in T, and the parameters follow in index order.
   */
  private void automationCallToXML(GuiAutomationCall aut, XMLStream xmls)
  throws Exception {
    String elementName = null;
    switch (aut.getFlags()) {
      case GuiAutomationCall.FLAG_INVOKE:
        elementName = E_INVOKE;
        break;
      case GuiAutomationCall.FLAG_GETPROPERTY:
        elementName = E_GETPROPERTY;
        break;
      case GuiAutomationCall.FLAG_SETPROPERTY:
        elementName = E_SETPROPERTY;
        break;
      default:
        throw new Exception("XMLTranslator3.toXML: cannot convert automation call of type " +
          aut.getFlags());
    }

    xmls.startElement(elementName);
    xmls.addAttribute(A_NAME, aut.getName());

    GuiAutomationReferenceI target = aut.getTarget();

    xmls.startElement(E_TARGET);
    variantToXML(target, xmls);
    xmls.endElement(E_TARGET);

    for (int i = 0; i < aut.getNumParams(); i++) {
      variantToXML(aut.getParamAt(i), xmls);
    }

    xmls.endElement(elementName);
  }


  /**
   * Maps a Java value to a typed element. Null becomes an empty V, a call becomes R with its list
   * index, and an id becomes O with its number. Integral numbers become I, and other numbers such
   * as Float or Double become D. Booleans become B, strings are escaped into S, and byte arrays
   * are base64 encoded into BL. Any other type throws.
   */
  private void variantToXML(Object value, XMLStream xmls) throws Exception {
    if (value == null) {
      xmls.startElement(E_VOID);
      xmls.endElement(E_VOID);
    }
    else if (value instanceof GuiAutomationCall) {
      int idx = getIdxOfAutomationCall((GuiAutomationCall)value);
      xmls.addValueDataElement(E_IREF, idx);
    } else if (value instanceof GuiAutomationId) {
      xmls.addValueDataElement(E_OBJECT, ((GuiAutomationId)value).getId());
    } else if (value instanceof Number) {
      if (value instanceof Integer ||
          value instanceof Short ||
          value instanceof Long ||
          value instanceof Byte ||
          value instanceof BigInteger) {
        xmls.addValueDataElement(E_INT, ((Number)value).toString());

      } else {
        xmls.addValueDataElement(E_DOUBLE, ((Number)value).toString());
      }
    } else if (value instanceof Boolean) {
      xmls.addValueDataElement(E_BOOLEAN, ((Boolean)value).booleanValue());
    } else if (value instanceof String) {
      xmls.addValueDataElement(E_STRING, XMLNode.escape((String)value));
    } else if (value instanceof byte[]) {
      xmls.addValueDataElement(E_BLOB, GuiCompression.base64((byte[])value));
    } else {
      throw new Exception("XMLTranslator3.toXML: cannot convert GuiVariant: " +
        value.getClass().getName());
    }
  }

  /**
   * Linear search using equals over the call list being written. For example, a call found at
   * position 3 is written as R with 3, and a call not found gives -2. Only meaningful while
   * automationCallListToXML has set the list.
   */
  private int getIdxOfAutomationCall(GuiAutomationCall aut) {
    GuiAutomationCall[] array = mAutomationCallList.getAutomationCalls();
    for (int i = 0; i < array.length; i++) {
      if (aut.equals(array[i])) {
        return i;
      }
    }
    return -2;
  }

  /**
   * Looks up a call by position in the call list currently held by the outer translator.
   */
  private GuiAutomationCall getAutomationCallByIdx(int idx) {
    return mAutomationCallList.getAutomationCallAt(idx);
  }

  /** Inner class which catches behaviour of the XMLParser for the protocol */
  class GuiXMLProtocolHandler implements XMLHandlerI {

    // Needed for interface but won't be used
    public void startDocument() { }

    // Needed for interface but won't be used
    public void endDocument() { }

    // Needed for interface but won't be used
    public String resolveEntity(String ename, String publicId, String systemId) {
      return null;
    }

    // Needed for interface but won't be used
    public void startExternalEntity(String systemId) { }

    // Needed for interface but won't be used
    public void endExternalEntity(String systemId) { }

    // Needed for interface but won't be used
    public void doctypeDecl(String dname, String publicId, String systemId) { }

    // Needed for interface but won't be used
    public void ignorableWhitespace(char[] ch, int start, int length) { }

    // Needed for interface but won't be used
    public void processingInstruction(String target, String data) { }

    // Needed for interface but won't be used
    public Object resolveEntity (String publicId, String systemId) {
      return null;
    }

    /**
     * error catches non-valid state.
     * @param message the error message
     * @param url the location of the XML
     * @param line the line of the error in XML
     * @param column the column of the error in XML
     */
    public void error(String message, String url, int line, int column) throws Exception {
      // Builds a message with location and text, sends it to the trace, and throws it as an
      // Exception so the caller of parse sees the failure.
      String error = "XML Parser error: (" + url + ", line " + line + ", col " + column + "): \n" +
                     message + "\n";
      T.raceError(error);
      throw new Exception(error);
    }

    /**
     * Collects the attributes of the element about to be opened. startElement reads them through
     * the attribute helpers and then clears the table.
     */
    public void attribute(String name, String value, boolean isSpecified) {
      mAttributes.put(name, value);
    }

    /**
     * Dispatches on the element name to the matching start handler. Unknown names are only traced,
     * so parsing continues. ROOT is accepted and ignored.
     */
    public void startElement(String elname) {
      if (elname.equals("ROOT")){
        //do nothing
      } else if (elname.equals(E_DATAFROMSERVER)) {
        startDataFromServer();
      } else if (elname.equals(E_DATATOSERVER)) {
        startDataToServer();
      } else if (elname.equals(E_OPENREQUEST)) {
        startOpenRequest();
      } else if (elname.equals(E_SOURCE)) {
        startSource();
      } else if (elname.equals(E_INVOKE)) {
        startInvoke();
      } else if (elname.equals(E_GETPROPERTY)) {
        startGetProperty();
      } else if (elname.equals(E_SETPROPERTY)) {
        startSetProperty();
      } else if (elname.equals(E_TARGET)) {
        startTarget();
      } else if (elname.equals(E_OBJECT)) {
        startObject();
      } else if (elname.equals(E_IREF)) {
        startIref();
      } else if (elname.equals(E_INT)) {
        startInt();
      } else if (elname.equals(E_BOOLEAN)) {
        startBoolean();
      } else if (elname.equals(E_DOUBLE)) {
        startDouble();
      } else if (elname.equals(E_STRING)) {
        startString();
      } else if (elname.equals(E_BLOB)) {
        startBlob();
      } else if (elname.equals(E_OLEOBJECT)) {
        startOleObject();
      } else if (elname.equals(E_VOID)) {
        startVoid();
      } else if (elname.equals(E_AUTOMATIONCALLLIST)) {
        startAutomationCallList();
      } else if (elname.equals(E_AUTOMATIONRESULTLIST)) {
        startAutomationResultList();
      } else if (elname.equals(E_EVENTLIST)) {
        startEventList();
      } else if (elname.equals(E_EVENT)) {
        startEvent();
      } else if (elname.equals(E_EXCEPTION)) {
        startException();
      } else {
        T.raceError("Invalid node name '" + elname + "'");
      }
      // Clearing after dispatch means each start handler sees only its own element's attributes,
      // and none of them carry over to the next element.
      mAttributes.clear();
    }

    /**
     * Mirrors startElement, calling the end handler for each known name. Value end handlers file
     * the parsed value into the current context, and structure end handlers finish a call, an
     * event or a list.
     */
    public void endElement(String elname) {
      if (elname.equals("ROOT")){
        //do nothing
      } else if (elname.equals(E_DATAFROMSERVER)) {
        endDataFromServer();
      } else if (elname.equals(E_DATATOSERVER)) {
        endDataToServer();
      } else if (elname.equals(E_OPENREQUEST)) {
        endOpenRequest();
      } else if (elname.equals(E_SOURCE)) {
        endSource();
      } else if (elname.equals(E_INVOKE)) {
        endInvoke();
      } else if (elname.equals(E_GETPROPERTY)) {
        endGetProperty();
      } else if (elname.equals(E_SETPROPERTY)) {
        endSetProperty();
      } else if (elname.equals(E_TARGET)) {
        endTarget();
      } else if (elname.equals(E_OBJECT)) {
        endObject();
      } else if (elname.equals(E_IREF)) {
        endIref();
      } else if (elname.equals(E_INT)) {
        endInt();
      } else if (elname.equals(E_BOOLEAN)) {
        endBoolean();
      } else if (elname.equals(E_DOUBLE)) {
        endDouble();
      } else if (elname.equals(E_STRING)) {
        endString();
      } else if (elname.equals(E_BLOB)) {
        endBlob();
      } else if (elname.equals(E_OLEOBJECT)) {
        endOleObject();
      } else if (elname.equals(E_VOID)) {
        endVoid();
      } else if (elname.equals(E_AUTOMATIONCALLLIST)) {
        endAutomationCallList();
      } else if (elname.equals(E_AUTOMATIONRESULTLIST)) {
        endAutomationResultList();
      } else if (elname.equals(E_EVENTLIST)) {
        endEventList();
      } else if (elname.equals(E_EVENT)) {
        endEvent();
      } else if (elname.equals(E_EXCEPTION)) {
        endException();
      } else {
        T.raceError("Invalid node name '" + elname + "'");
      }
    }

    /** For holding the current result of this handler (variable parts)*/
    private Object[] mCurrentResult = new Object[2]; // [AutomationCallList/AutomationResultList/AutomationId, EventList]
    /** For holding the current GuiAutomationCallList*/
    private GuiAutomationCallList mAutomationCallList;
    /** For holding the current GuiAutomationResultList*/
    private GuiAutomationResultList mAutomationResultList;
    /** For holding the current GuiEventList */
    private GuiEventList mEventList;
    /** For holding the current exception text*/
    private String mException;
    /** Current GuiVariant */
    private Object mVariant;
    /** For holding the attributes of the current XML element */
    private Hashtable mAttributes;
    /** value data types */
    private final int VDATA_UNDEFINED  = 0;
    /**
     * Value type codes. A start handler sets one, charData uses it to pick how the text is parsed,
     * and it is then reset to undefined.
     */
    private final int VDATA_IREF       = 1;
    private final int VDATA_OBJECT     = 2;
    private final int VDATA_STRING     = 3;
    private final int VDATA_INT        = 4;
    private final int VDATA_DOUBLE     = 5;
    private final int VDATA_BOOLEAN    = 6;
    private final int VDATA_LONG       = 7;
    private final int VDATA_BLOB       = 8;
    private final int VDATA_OLEOBJECT  = 9;
    private final int VDATA_EXCEPTION  = 10;
    private final int VDATA_VOID       = 11;
    /** Current value data type */
    private int mValueDataType;
    /** current result object */
    private Object mResult;
    /** attribute context */
    private int mContext;
    /**
     * Context codes that tell endVariant where a finished value goes: a call parameter, a call
     * target, the result list, an event parameter, the event source, or the open-request id.
     */
    private final int CONTEXT_UNDEFINED               = 0;
    private final int CONTEXT_AUTOMATIONCALL          = 1;
    private final int CONTEXT_AUTOMATIONCALL_TARGET   = 2;
    private final int CONTEXT_AUTOMATIONRESULTLIST    = 3;
    private final int CONTEXT_EVENT                   = 4;
    private final int CONTEXT_EVENT_SOURCE            = 5;
    private final int CONTEXT_OPENREQUEST             = 6;
    // current AutomationCall under construction
    GuiAutomationReferenceI mCurrentTarget;
    /**
     * Name and flags of the call being built. The flags are set by the C, GP or SP start handler
     * before startAutomationCall, and reset to -1 after the call is added.
     */
    String mCurrentName;
    int mCurrentFlags;
    // parameters for current AutomationCall under construction
    Object[] mCurrentParams = new Object[128];
    /**
     * Count of parameters gathered so far. It is reset by both startAutomationCall and startEvent,
     * because calls and events share the parameter array.
     */
    int mCurrentNumParams;
    GuiAutomationId mCurrentSource;
    // Event type under construction
    int mCurrentType;

    /**
     * The constructor of the protocol handler instance.
     */
    public GuiXMLProtocolHandler() {
      // Attribute table shared by attribute() and the start handlers, created once per handler.
      mAttributes = new Hashtable();
    }

    /**
     * Null until a root element has ended. Then it is a call list, a result list, an id, or a
     * [result list, event list] array.
     */
    public Object getResult() { 
      return mResult; 
    }

    // ==================================================================
    // Invocation response: Call one of the three routines Automation*

    private void startDataFromServer() {
    }
    private void endDataFromServer() {
      // The call list left in slot 0 by endAutomationCallList becomes the result. Both slots are
      // then cleared.
      mResult = mCurrentResult[0];
      mCurrentResult[0] = null;
      mCurrentResult[1] = null;
    }
    // Event / AutomationResult response: send results to GUI
    private void startDataToServer() {
    }
    private void endDataToServer() {
      // Slot 1 is filled only when an EVL element was read. With events, the result is the
      // two-element array that toXML accepts; without events, it is the result list alone.
      if (mCurrentResult[1] != null) {
        mResult = new Object[]{ mCurrentResult[0], mCurrentResult[1] };
      } else {
        mResult = mCurrentResult[0];
      }
      mCurrentResult[0] = null;
      mCurrentResult[1] = null;
    }
    private void startOpenRequest() {
      // Sets the context so that the single O value inside is stored in slot 0 by endVariant.
      mContext = CONTEXT_OPENREQUEST;
    }
    private void endOpenRequest() {
      mContext = CONTEXT_UNDEFINED;
      mResult = mCurrentResult[0];
      mCurrentResult[0] = null;
      mCurrentResult[1] = null;
    }

    // ==================================================================
    // AutomationCall

    private void startAutomationCallList() {
      // Fresh list per ACL element. An R element read later resolves against this list, so
      // references can only point to calls already added before it.
      mAutomationCallList = new GuiAutomationCallList();
    }
    private void endAutomationCallList() {
      mCurrentResult[0] = mAutomationCallList;
      mAutomationCallList = null;
    }
    private void startAutomationResultList() {
      mAutomationResultList = new GuiAutomationResultList();
      // The result-list context makes each top-level value inside ARL become one result.
      mContext = CONTEXT_AUTOMATIONRESULTLIST;
    }
    private void endAutomationResultList() {
      mCurrentResult[0] = mAutomationResultList;
      mAutomationResultList = null;
      mContext = CONTEXT_UNDEFINED;
    }
    private void startTarget() {
      // While inside T, the next value becomes the target of the call; leaving T returns to
      // parameter context for the values that follow.
      mContext = CONTEXT_AUTOMATIONCALL_TARGET;
    }
    private void endTarget() {
      mContext = CONTEXT_AUTOMATIONCALL;
    }
    private void startSource() {
      // While inside SC, the next value becomes the event's source id; leaving SC returns to event
      // parameter context.
      mContext = CONTEXT_EVENT_SOURCE;
    }
    private void endSource() {
      mContext = CONTEXT_EVENT;
    }
    /**
     * The flag must be set before startAutomationCall, because endAutomationCall passes it to the
     * new call.
     */
    private void startInvoke() {
      mCurrentFlags = GuiAutomationCall.FLAG_INVOKE;
      startAutomationCall();
    }
    private void endInvoke() {
      endAutomationCall();
      mCurrentFlags = -1;
    }
    private void startGetProperty() {
      mCurrentFlags = GuiAutomationCall.FLAG_GETPROPERTY;
      startAutomationCall();
    }
    private void endGetProperty() {
      endAutomationCall();
      mCurrentFlags = -1;
    }
    private void startSetProperty() {
      mCurrentFlags = GuiAutomationCall.FLAG_SETPROPERTY;
      startAutomationCall();
    }
    private void endSetProperty() {
      endAutomationCall();
      mCurrentFlags = -1;
    }
    /**
     * The name comes from the n attribute, which is still in the table because startElement clears
     * it only after this handler returns.
     */
    private void startAutomationCall() {
      mCurrentName = stringAttribute(A_NAME);
      mCurrentNumParams = 0;
      mContext = CONTEXT_AUTOMATIONCALL;
    }
    /**
     * Builds the call from the gathered target, name, parameters and flags, and appends it to the
     * list. Parameter slots are nulled so no references linger for the next call or event. For
     * example, <C n="x"><T><O>5</O></T><I>3</I></C> gives a call named x with target id 5 and one
     * parameter, 3.
     */
    private void endAutomationCall() {
      GuiAutomationCall call = new GuiAutomationCall(mCurrentTarget, mCurrentName, mCurrentNumParams, mCurrentFlags);
      for (int i = 0; i < mCurrentNumParams; i++) {
        call.addParameter(mCurrentParams[i]);
        mCurrentParams[i] = null;
      }
      mAutomationCallList.addAutomationCall(call);
      mContext = CONTEXT_UNDEFINED;
    }

    // ==================================================================
    // GuiVariant elements

    private void startIref() {
      // The value handlers below follow one pattern: the start handler sets the type for charData,
      // and the end handler files mVariant through endVariant and resets the type.
      mValueDataType = VDATA_IREF;
    }
    private void endIref() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startVoid() {
      mValueDataType = VDATA_VOID;
    }
    private void endVoid() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startObject() {
      mValueDataType = VDATA_OBJECT;
    }
    private void endObject() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startInt() {
      mValueDataType = VDATA_INT;
    }
    private void endInt() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startDouble() {
      mValueDataType = VDATA_DOUBLE;
    }
    private void endDouble() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startBoolean() {
      mValueDataType = VDATA_BOOLEAN;
    }
    private void endBoolean() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startString() {
      mValueDataType = VDATA_STRING;
    }
    private void endString() {
      // A string element without character data is the empty string, not a void variant
      if(mVariant == null){
        mVariant = EMPTYSTRING;
      }
      endVariant();
      mValueDataType = VDATA_UNDEFINED;

    }
    private void startBlob() {
      mValueDataType = VDATA_BLOB;
    }
    private void endBlob() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    private void startOleObject() {
      mValueDataType = VDATA_OLEOBJECT;
    }
    private void endOleObject() {
      endVariant();
      mValueDataType = VDATA_UNDEFINED;
    }
    /**
    * Handles character data of the XML 
    * @param    ch   Chars read from input
    * @param    start  Index the parser is at. 
    * @param    length Length of the chars
    */
    public void charData(char[] ch, int start, int length) {
      // Each call replaces mVariant and mException with the value parsed from this text, then
      // resets the type to undefined. Parse errors are traced and printed instead of thrown, so
      // the value stays null. An empty V or S element gets no call here, so its end handler sees
      // null.
      mVariant = null;
      mException = null;
      try {

        switch (mValueDataType) {
          case VDATA_UNDEFINED:
          case VDATA_VOID:
            break;
          case VDATA_IREF:
            // An R value is resolved to the call at that index in the list being parsed, not
            // written as a number.
            mVariant = getAutomationCallByIdx(parseInt(ch, start, length));
            break;
          case VDATA_OBJECT:
            mVariant = new GuiAutomationId(parseInt(ch, start, length));
            break;
          case VDATA_STRING:
            mVariant = new String(ch, start, length);
            break;
          case VDATA_INT:
            mVariant = new Integer(parseInt(ch, start, length));
            break;
          case VDATA_DOUBLE:
            mVariant = new Double(new String(ch, start, length));
            break;
          case VDATA_BOOLEAN:
            // Only the first character matters: '1' gives true, and anything else gives false.
            mVariant = ch[start] == '1' ? TRUE : FALSE;
            break;
          case VDATA_LONG:
            mVariant = new Long(parseLong(ch, start, length));
            break;
          case VDATA_BLOB:
            mVariant = GuiCompression.unBase64(new String(ch, start, length));
            break;
          case VDATA_EXCEPTION:
            mException = new String(ch, start, length);
            break;

          default:
            T.raceError("startVariant: invalid value data type: " + mValueDataType);
        }
      } catch (Exception ex) {
        T.raceError("charData: " + ex);
        ex.printStackTrace();
      }
      mValueDataType = VDATA_UNDEFINED;
    }

    /**
     * Grows the shared parameter array by doubling when it is full. For example, the 129th
     * parameter of a call turns the 128-slot array into 256 slots, copying the 128 existing
     * entries before storing the new one.
     */
    private void addCurrentParam(Object param) {
      if (mCurrentNumParams >= mCurrentParams.length) {
        Object[] params = new Object[mCurrentParams.length * 2];
        System.arraycopy(mCurrentParams, 0, params, 0, mCurrentNumParams);
        mCurrentParams = params;
      }
      mCurrentParams[mCurrentNumParams++] = param;
    }

    /**
     * Places the finished value according to mContext. Targets and sources are cast to their
     * expected types. A null value in the result list becomes a null entry, and any other value
     * becomes a result with no exception text. Afterwards mVariant is cleared, so the next element
     * starts with no value.
     */
    private void endVariant() {
      switch (mContext) {
        case CONTEXT_AUTOMATIONCALL:
          addCurrentParam(mVariant);
          break;
        case CONTEXT_AUTOMATIONCALL_TARGET:
          mCurrentTarget = (GuiAutomationReferenceI)mVariant;
          break;
        case CONTEXT_AUTOMATIONRESULTLIST:
          if (mVariant != null) {
            mAutomationResultList.addAutomationResult(new GuiAutomationResult(mVariant, null));
          } else {
            mAutomationResultList.addAutomationResult(null);
          }
          break;
        case CONTEXT_EVENT:
          addCurrentParam(mVariant);
          break;
        case CONTEXT_EVENT_SOURCE:
          mCurrentSource = (GuiAutomationId)mVariant;
          break;
        case CONTEXT_OPENREQUEST:
          mCurrentResult[0] = (GuiAutomationId)mVariant;
          break;
        default:
          T.raceError("endVariant: mVariant = " + mVariant + ", mContext = " + mContext);
      }
      mVariant = null;
    }

    // ==================================================================
    // Events

    private void startEventList() {
      // Fresh event list per EVL element. endEventList puts it in slot 1, which makes
      // endDataToServer return the array form.
      mEventList = new GuiEventList();
    }
    private void endEventList() {
      mCurrentResult[1] = mEventList;
      mEventList = null;
    }
    /**
     * The t attribute must be present and numeric, or Integer.parseInt throws. The source and
     * parameter count are reset because they are shared with earlier events and calls.
     */
    private void startEvent() {
      mCurrentType = intAttribute(A_TYPE);
      mCurrentSource = null;
      mCurrentNumParams = 0;
      mContext = CONTEXT_EVENT;
    }
    /**
     * Builds the event from its type, sets the source id read from SC, and copies the gathered
     * parameters, nulling each shared slot as it goes.
     */
    private void endEvent() {
      GuiExternalEvent event = new GuiExternalEvent(mCurrentType, null);
      event.setEventSourceId(mCurrentSource);
      for (int i = 0; i < mCurrentNumParams; i++) {
        event.addParam(mCurrentParams[i]);
        mCurrentParams[i] = null;
      }
      mEventList.addEvent(event);
      mContext = CONTEXT_UNDEFINED;
    }

    // ==================================================================
    // Exception handling

    private void startException() {
      // Switches charData to store the element's text as exception text instead of as a variant.
      mValueDataType = VDATA_EXCEPTION;
    }
    private void endException() {
      // Adds a failed result with a null object and the captured text. This expects E to appear
      // inside ARL, where the result list exists.
      mAutomationResultList.addAutomationResult(new GuiAutomationResult(null, mException));
      mException = null;
    }

    // ==================================================================

    private int intAttribute(String attrName) {
      // Reads a numeric attribute of the element being opened; a missing attribute gives
      // Integer.parseInt a null and it throws.
      return Integer.parseInt((String)mAttributes.get(attrName));
    }
    private boolean booleanAttribute(String attrName) {
      // True only when the attribute text equals "1" exactly.
      return ((String)mAttributes.get(attrName)).equals("1");
    }
    private String stringAttribute(String attrName) {
      // Returns null when the attribute is absent from the current element.
      return (String)mAttributes.get(attrName);
    }
    private GuiAutomationCall getAutomationCallByIdx(int idx) {
      // Resolves an R index against the call list being parsed, the handler's own list.
      return mAutomationCallList.getAutomationCallAt(idx);
    }

      /**
    * Parse Integer from chars. Whitespace is skipped and any '-'
    * makes the result negative.
    * @param    text Char array containing the string
    * @param    start start index in text
    * @param    length length in text
    * @return   the parsed value
    * @exception NumberFormatException If illegal characters to parse integer
    */
    private int parseInt(char[] text, int start, int length) {
      // Accumulates digits left to right, skips whitespace, and makes the result negative if a '-'
      // appears anywhere. For example, " -42" gives 4, then 42, and then -42. Zero-length input
      // gives 0, and any other character throws NumberFormatException.
      int val = 0;

      boolean neg = false;
      for (int i = start; i < start + length; i++) {

      switch (text[i]) {
          case '0':
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
            val = (val * 10) + ((int)text[i] - '0');
        break;
          case '-':
        neg = true;
        break;
          case ' ':
          case '\t':
          case '\n':
          case '\r':
    
        break;
          default:
        throw (new NumberFormatException("Illegal character '" + text[i] + "'"));
      }
    }

    return (neg ? 0 - val : val);
  }
  
    /**
    * Parse long from chars. Whitespace is skipped and any '-'
    * makes the result negative.
    * @param    text Char array containing the string
    * @param    start start index in text
    * @param    length length in text
    * @return   the parsed value
    * @exception NumberFormatException If illegal characters to parse long
    */
    private long parseLong(char[] text, int start, int length) {
      
      // Same digit loop as parseInt, but it accumulates into a long. For example, "12 3" skips the
      // space and gives 123.
      long val = 0;
      boolean neg = false;
      for (int i = start; i < start + length; i++) {        
        switch (text[i]) {
          case '0':
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
            val = (val * 10) + ((int)text[i] - '0');
            break;
          case '-':
            neg = true;
            break;
          case ' ':
          case '\t':
          case '\n':
          case '\r':
            break;
          default:
            throw (new NumberFormatException("Illegal character '" + text[i] + "'"));
      }
    }
    return (neg? 0 - val: val);
  }


  }

}
