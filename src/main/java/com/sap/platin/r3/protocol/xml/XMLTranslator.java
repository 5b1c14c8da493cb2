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
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;

/**
 * Class XMLTranslator is used by the communication layer
 * to convert objects of type GuiAutomationCallList,
 * GuiAutomationResultList and GuiEventList to a (compressed) xml representation.
 *
 */
public class XMLTranslator
{
    /** Node for an open request
     */
    static public final String E_OPENREQUEST    = "OpenRequest";
    /** Request to the server, result of a visualization
     */
    static public final String E_DATATOSERVER   = "DataToServer";
    /** Response from the server, visualization for client
     */
    static public final String E_DATAFROMSERVER = "DataFromServer";
    /** An automation call list
     */
    static public final String E_AUTOMATIONCALLLIST     = "ACL";
    /** An automation result list
     */
    static public final String E_AUTOMATIONRESULTLIST   = "ARL";
    /** An event list
     */
    static public final String E_EVENTLIST      = "EVL";
    /** One single event
     */
    static public final String E_EVENT          = "EV";
    /** The source of an event
     */
    static public final String E_SOURCE         = "SC";

    /** An automation call
     */
    static public final String E_INVOKE         = "C";
    /** An automation getProperty call
     */
    static public final String E_GETPROPERTY    = "GP";
    /** An automation setProperty call
     */
    static public final String E_SETPROPERTY    = "SP";

    /** A target of an automation call
     */
    static public final String E_TARGET         = "T";

    /** An object id as variant type
     */
    static public final String E_OBJECT         = "O";
    /** An iref as variant type
     */
    static public final String E_IREF           = "R";

    /** An integer as variant type
     */
    static public final String E_INT            = "I";
    /** A boolean as variant type
     */
    static public final String E_BOOLEAN        = "B";
    /** A double or other number type as variant type
     */
    static public final String E_DOUBLE         = "D";
    /** A string as variant type
     */
    static public final String E_STRING         = "S";
    /** A binary object as variant type
     */
    static public final String E_BLOB           = "BL";
    /** An OLE object as variant type
     */
    static public final String E_OLEOBJECT      = "OO";
    /** A void automation variant
     */
    static public final String E_VOID           = "V";
    /** An exception as variant type
     */
    static public final String E_EXCEPTION      = "E";

    /** The name attribute of an xml node
     */
    static public final String A_NAME           = "n";
    /** The type attribute of an xml node
     */
    static public final String A_TYPE           = "t";

    /**
     * A current automation call list is needed to
     * resolve relative idrefs.
     */
    private GuiAutomationCallList mAutomationCallList;

    /**
     * Creates a new translator instance. This is needed as
     *  this class allows multiple conversions at the same time.
     * @return The new translator instance
     */
    public static XMLTranslator createTranslator()
    {
        return new XMLTranslator();
    }

    /**
     * Converts an xml document given as bytes to a java object.
     * @param buffer  The xml document as bytes
     * @return The java object, converted
     */
    public Object fromCompressedXML(byte [] buffer) throws Exception
    {
        try
        {
            // Null or empty input gives null without parsing anything.
            if (buffer == null || buffer.length == 0)
                return null;
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
            Reader reader =  new BufferedReader(new InputStreamReader(new DataInputStream(byteArrayInputStream), "UTF-8"));
            Object retval = fromXML(reader);
            reader.close();
            return retval;
        } catch (Exception e)
        {
            // The stack trace is printed and the same exception is rethrown, so the caller still
            // receives it.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Converts object to compressed xml format.
     * @param object  The object from other tier.
     * @return The xml version as a byte array.
     */
    public byte[] toCompressedXML(Object object) throws Exception
    {
        try
        {
            // The initial capacity is only a starting size; the stream grows for larger documents.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32000);
            // The output is UTF-8 XML text; no compression is applied here, and GuiCompression is
            // used only for base64 blob values.
            Writer writer =  new BufferedWriter(new OutputStreamWriter(new DataOutputStream(byteArrayOutputStream), "UTF-8"));
            toXML(object, writer);
            // Closing flushes the BufferedWriter and the UTF-8 encoder; taking the bytes before
            // this would return an incomplete document.
            writer.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Convert the xml document to java object
     * @param reader  The xml document
     * @return The java object.
     */
    private Object fromXML(Reader reader) throws Exception
    {
        XMLNode xmlNode = XMLNode.parseFrom(reader, 0);
        String name = xmlNode.getName();
        if (name.equals(E_DATAFROMSERVER))
            return xmlToDataFromServer(xmlNode);

        if (name.equals(E_DATATOSERVER))
            return xmlToDataToServer(xmlNode);

        if (name.equals(E_OPENREQUEST))
            return xmlToOpenRequest(xmlNode);

        // Only the three top-level element names written by toXML are accepted.
        throw new Exception("XMLTranslator: unknown object type '" + name + "'");
    }

    /**
     * Converts the top level java object to xml.
     * @param object  The java object
     */
    private void toXML(Object object, Writer writer) throws Exception
    {
        XMLNode xmlNode = null;

        // List of GuiAutomationResult has special treatment.
        if (object instanceof GuiAutomationResultList)
        {
            xmlNode = new XMLNode(E_DATATOSERVER);
            xmlNode.add(automationResultListToXML((GuiAutomationResultList)object));
        }
        else if (object instanceof Object[])
        {
            Object[] objectArray = (Object[])object;
            // An array is accepted only as exactly [GuiAutomationResultList, GuiEventList];
            // xmlToDataToServer returns that same two-element shape when the node has two
            // children.
            if (objectArray.length != 2 || !(objectArray[0] instanceof GuiAutomationResultList) || !(objectArray[1] instanceof GuiEventList))
                throw new Exception("XMLTranslator: illegal object array argument");

            xmlNode = new XMLNode(E_DATATOSERVER);
            xmlNode.add(automationResultListToXML((GuiAutomationResultList)objectArray[0]));
            xmlNode.add(eventListToXML((GuiEventList)objectArray[1]));
        }
        else if (object instanceof GuiAutomationId)
        {
            // A GuiAutomationId on its own is sent as an open request; on read, the O child
            // becomes a new GuiAutomationId with the same id.
            xmlNode = new XMLNode(E_OPENREQUEST);
            xmlNode.add(variantToXML(object));
        }
        else if (object instanceof GuiAutomationCallList)
        {
            xmlNode = new XMLNode(E_DATAFROMSERVER);
            xmlNode.add(automationCallListToXML((GuiAutomationCallList)object));
        } else
        {
            throw new Exception("XMLTranslator: unknown object type '" + object.getClass().getName() + "'");
        }
        xmlNode.dump(writer);
    }

    /**
     * Converts a DataFromServer object to XML
     * @param automationCallList
     * @return The object as xml node.
     */
    private XMLNode dataFromServerToXML(GuiAutomationCallList automationCallList) throws Exception
    {
        XMLNode dataFromServerNode = new XMLNode(E_DATAFROMSERVER);
        dataFromServerNode.add(automationCallListToXML(automationCallList));
        return dataFromServerNode;
    }

    private Object xmlToDataFromServer(XMLNode dataFromServerNode) throws Exception
    {
        String name = dataFromServerNode.getName();

        if (!name.equals(E_DATAFROMSERVER))
            throw new Exception("XMLTranslator.xmlToDataFromServer: illegal node type: " + name);
        // Only the first child is read; any further children are ignored.
        return xmlToAutomationCallList(dataFromServerNode.getChildAt(0));
    }

    /**
     * Put the result list and possibly an event list to server.
     * @param automationResultList
     * @param eventList
     * @return The xml node
     */
    private XMLNode dataToServerToXML(GuiAutomationResultList automationResultList, GuiEventList eventList) throws Exception
    {
        XMLNode dataToServerNode = new XMLNode(E_DATATOSERVER);
        dataToServerNode.add(automationResultListToXML(automationResultList));
        // The event list is optional; without it the node has one child and reads back as a bare
        // result list.
        if (eventList != null)
            dataToServerNode.add(eventListToXML(eventList));
        return dataToServerNode;
    }

    private Object xmlToDataToServer(XMLNode dataToServerNode) throws Exception
    {
        Object[] objectArray;
        String name = dataToServerNode.getName();

        if (!name.equals(E_DATATOSERVER))
            throw new Exception("XMLTranslator.xmlToDataToServer: illegal node type: " + name);

        // One child means only a result list and returns the list itself; two children return an
        // Object[2] holding the result list and the event list; any other count is rejected.
        switch (dataToServerNode.getNumOfChildren())
        {
            case 1:
                return xmlToAutomationResultList(dataToServerNode.getChildAt(0));
            case 2:
                objectArray = new Object[2];
                objectArray[0] = xmlToAutomationResultList(dataToServerNode.getChildAt(0));
                objectArray[1] = xmlToEventList(dataToServerNode.getChildAt(1));
                return objectArray;
            default:
                throw new Exception("XMLTranslator.xmlToDataToServer: illegal number of child nodes: " + dataToServerNode.getNumOfChildren());
        }
    }

    /**
     * Put a open request to the server.
     * @param automationId
     * @return The xml
     */
    private XMLNode openRequestToXML(GuiAutomationId automationId) throws Exception
    {
        XMLNode openRequestNode = new XMLNode(E_OPENREQUEST);
        openRequestNode.add(variantToXML(automationId));
        return openRequestNode;
    }

    private Object xmlToOpenRequest(XMLNode openRequestNode) throws Exception
    {
        String name = openRequestNode.getName();

        if (!name.equals(E_OPENREQUEST))
            throw new Exception("XMLTranslator.xmlToOpenRequest: illegal node type: " + name);
        // Only the first child is read and it is returned as a plain variant.
        return xmlToVariant(openRequestNode.getChildAt(0));
    }

    /**
     * Converts an automation call list to xml
     * @param automationCallList The Call list
     * @return The xml node
     */
    private XMLNode automationCallListToXML(GuiAutomationCallList automationCallList) throws Exception
    {
        XMLNode automationCallListNode = new XMLNode(E_AUTOMATIONCALLLIST);
        // The field must be set before the calls are converted, because an IREF parameter is
        // written as the index of the referenced call in this list; it goes back to null
        // afterwards, so IREF lookups only work while a call list is being converted.
        mAutomationCallList = automationCallList;
        GuiAutomationCall[] automationCalls = automationCallList.getAutomationCalls();
        for (int i=0; i < automationCalls.length; i++)
        {
            automationCallListNode.add(automationCallToXML(automationCalls[i]));
        }
        mAutomationCallList = null;
        return automationCallListNode;
    }

    private GuiAutomationCallList xmlToAutomationCallList(XMLNode automationCallListNode) throws Exception
    {
        // The list is filled call by call, so an IREF parameter is resolved against this same list
        // while it is still being built; the index must already be present in it when the IREF is
        // read.
        mAutomationCallList = new GuiAutomationCallList();
        XMLNode automationCallNode;
        GuiAutomationCall automationCall;
        Enumeration en = automationCallListNode.getChildren();
        while (en.hasMoreElements())
        {
            automationCallNode = (XMLNode)en.nextElement();
            automationCall = xmlToAutomationCall(automationCallNode);
            mAutomationCallList.addAutomationCall(automationCall);
        }
        GuiAutomationCallList automationCallList = mAutomationCallList;
        mAutomationCallList = null;
        return automationCallList;
    }

    /**
     * Converts an automation result list to xml
     * @param automationResultList The result list
     * @return The converted xml node
     */
    private XMLNode automationResultListToXML(GuiAutomationResultList automationResultList) throws Exception
    {
        XMLNode automationResultListNode = new XMLNode(E_AUTOMATIONRESULTLIST);
        GuiAutomationResult[] automationResults = automationResultList.getAutomationResults();
        for (int i=0; i < automationResults.length; i++ )
        {
            automationResultListNode.add(automationResultToXML(automationResults[i]));
        }

        return automationResultListNode;
    }

    private GuiAutomationResultList xmlToAutomationResultList(XMLNode automationResultListNode) throws Exception
    {
        XMLNode automationResultNode;
        GuiAutomationResult automationResult;
        GuiAutomationResultList automationResultList = new GuiAutomationResultList();
        Enumeration en = automationResultListNode.getChildren();
        while (en.hasMoreElements())
        {
            automationResultNode = (XMLNode)en.nextElement();
            automationResult = xmlToAutomationResult(automationResultNode);
            automationResultList.addAutomationResult(automationResult);
        }
        return automationResultList;
    }

    /**
     * Converts an event list to xml
     * @param eventList The list of events
     * @return The converted xml node
     */
    private XMLNode eventListToXML(GuiEventList eventList) throws Exception
    {
        XMLNode eventListNode = new XMLNode(E_EVENTLIST);
        GuiExternalEvent[] events = eventList.getEvents();
        for (int i=0; i < events.length; i++)
        {
            eventListNode.add(eventToXML(events[i]));
        }

        return eventListNode;
    }

    private GuiEventList xmlToEventList(XMLNode eventListNode) throws Exception
    {
        XMLNode eventNode;
        GuiExternalEvent event;
        GuiEventList eventList = new GuiEventList();
        Enumeration en = eventListNode.getChildren();
        while (en.hasMoreElements())
        {
            eventNode = (XMLNode)en.nextElement();
            event = xmlToEvent(eventNode);
            eventList.addEvent(event);
        }
        return eventList;
    }

    /**
     * Converts an external event to xml
     * @param event The event
     * @return The converted xml node
     */
    private XMLNode eventToXML(GuiExternalEvent event) throws Exception
    {
        XMLNode eventNode = new XMLNode(E_EVENT);
        eventNode.setAttribute(A_TYPE, event.getEventType());
        eventNode.add(sourceToXML(event.getEventSourceId()));
        Object[] params = event.getEventParams();
        for (int i = 0; i < params.length; i++)
        {
            eventNode.add(variantToXML(params[i]));
        }
        return eventNode;
    }

    private GuiExternalEvent xmlToEvent(XMLNode eventNode) throws Exception
    {
        // The event type travels as the t attribute and must parse as an int on read.
        int type = eventNode.getAttributeAsInt(A_TYPE);
        GuiAutomationId source = xmlToSource(eventNode.getChildByName(E_SOURCE));
        GuiExternalEvent event = new GuiExternalEvent(type, null);
        event.setEventSourceId(source);
        XMLNode variantNode;
        Enumeration en = eventNode.getChildren();
        // The source node is always written first by eventToXML, so only the remaining children
        // are read as event parameters.
        en.nextElement(); // Skip source node;
        while (en.hasMoreElements())
        {
            variantNode = (XMLNode)en.nextElement();
            event.addParam(xmlToVariant(variantNode));
        }
        return event;
    }

    /**
     * Converts a source object to xml
     * @param source The source object.
     * @return The converted xml node.
     */
    private XMLNode sourceToXML(GuiAutomationId source) throws Exception
    {
        XMLNode sourceNode = new XMLNode(E_SOURCE);
        sourceNode.add(variantToXML(source));
        return sourceNode;
    }

    private GuiAutomationId xmlToSource(XMLNode sourceNode) throws Exception
    {
        // The cast expects the source's child to be an O node; any other variant type throws a
        // ClassCastException.
        return (GuiAutomationId)xmlToVariant(sourceNode.getChildAt(0));
    }

    /**
     * Converts an automation result to xml
     * @param automationResult The automation result
     * @return The converted xml node
     */
    private XMLNode automationResultToXML(GuiAutomationResult automationResult) throws Exception
    {
        // A null result is written as V, the same node as a successful call whose result object is
        // null.
        if (automationResult == null)
            return variantToXML(null);

        // A nonzero return code sends only the exception text, and the result object is not
        // written.
        if (automationResult.getReturnCode() != 0)
        {
            // Exception
            return exceptionToXML(automationResult.getExceptionText());
        } else
        {
            return variantToXML(automationResult.getResultObject());
        }
    }

    private GuiAutomationResult xmlToAutomationResult(XMLNode automationResultNode) throws Exception
    {
        String exception = xmlToException(automationResultNode);
        Object variant = (exception == null) ? xmlToVariant(automationResultNode) : null;
        // A V node with no exception text reads back as null rather than as a GuiAutomationResult.
        if (exception == null && variant == null)
            return null;
        return new GuiAutomationResult(variant, exception);
    }

    /**
     * Converts an automation result exception to xml
     * @param exceptionText The automation result exception text
     * @return The converted xml node
     */
    private XMLNode exceptionToXML(String exceptionText) throws Exception
    {
        XMLNode exceptionNode = new XMLNode(E_EXCEPTION);
        // The text is escaped so that markup characters survive inside the element value;
        // xmlToException unescapes it.
        exceptionNode.setValue(XMLNode.escape(exceptionText));
        return exceptionNode;
    }

    private String xmlToException(XMLNode exceptionNode) throws Exception
    {
        if (exceptionNode.getName().equals(E_EXCEPTION))
            return XMLNode.unEscape(exceptionNode.getValue());
        else
            return null;
    }

    /**
     * Converts an automation call to xml.
     * @param automationCall The converted automation call.
     * @return The converted xml node
     */
    private XMLNode automationCallToXML(GuiAutomationCall automationCall) throws Exception
    {
        String elementName = null;

        // Flags 1, 2 and 3 map to C, GP and SP; xmlToAutomationCall maps them back the same way,
        // so the two switches must stay in step.
        switch (automationCall.getFlags())
        {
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
                throw new Exception("XMLTranslator3.toXML: cannot convert automation call of type " + automationCall.getFlags());
        }

        XMLNode automationCallNode = new XMLNode(elementName);
        automationCallNode.setAttribute(A_NAME, automationCall.getName());
        GuiAutomationReferenceI target = automationCall.getTarget();
        automationCallNode.add(targetToXML(target));
        for (int i=0; i < automationCall.getNumParams(); i++)
        {
            automationCallNode.add(variantToXML(automationCall.getParamAt(i)));
        }

        return automationCallNode;
    }

    /**
     * Converts an automation call in xml format to java
     * @param automationCallNode The automation call node.
     * @return The java object.
     */
    private GuiAutomationCall xmlToAutomationCall(XMLNode automationCallNode) throws Exception
    {
        GuiAutomationCall automationCall;
        int numParams;
        String elementName = automationCallNode.getName();
        int flags = -1;
        if (elementName.equals(E_INVOKE))
            flags = GuiAutomationCall.FLAG_INVOKE;
        else if (elementName.equals(E_GETPROPERTY))
            flags = GuiAutomationCall.FLAG_GETPROPERTY;
        else if (elementName.equals(E_SETPROPERTY))
            flags = GuiAutomationCall.FLAG_SETPROPERTY;
        else
            throw new Exception("xmlToAutomationCall: invalid element name: " + elementName);

        GuiAutomationReferenceI target = xmlToTarget(automationCallNode.getChildByName(E_TARGET));
        String name = automationCallNode.getAttribute(A_NAME);
        // The first child is always the target written by automationCallToXML, so the parameter
        // count is the child count minus one; for example, a C node with a T child and two
        // variants gives 2.
        numParams = automationCallNode.getNumOfChildren() - 1;
        automationCall = new GuiAutomationCall(target, name, numParams, flags);

        Enumeration en = automationCallNode.getChildren();
        // Assumes the target is the first child, which is the order automationCallToXML writes; a
        // parameter placed first would be skipped.
        en.nextElement(); // Skip first node which is the target.
        while (en.hasMoreElements())
        {
            XMLNode automationParameterNode = (XMLNode)en.nextElement();
            automationCall.addParameter(xmlToVariant(automationParameterNode));
        }

        return automationCall;
    }

    /**
     * Converts an automation target to xml.
     * @param target The target.
     * @return The converted xml node.
     */
    private XMLNode targetToXML(GuiAutomationReferenceI target) throws Exception
    {
        XMLNode targetNode = new XMLNode(E_TARGET);
        targetNode.add(variantToXML(target));
        return targetNode;
    }

    private GuiAutomationReferenceI xmlToTarget(XMLNode targetNode) throws Exception
    {
        // The cast expects the target's child to read back as a GuiAutomationReferenceI; any other
        // variant type throws a ClassCastException.
        return (GuiAutomationReferenceI)xmlToVariant(targetNode.getChildAt(0));
    }

    /**
     * Converts an automation variant to xml.
     * @param param The GuiVariant.
     * @return The converted xml node.
     */
    private XMLNode variantToXML(Object param) throws Exception
    {
        XMLNode variantNode = null;

        if (param == null)
        {
            variantNode = new XMLNode(E_VOID);
        } else if (param instanceof GuiAutomationCall)
        {
            // IRef
            variantNode = new XMLNode(E_IREF);
            int paramIref = getIdxOfAutomationCall((GuiAutomationCall)param);
            variantNode.setValue(Integer.toString(paramIref));
        }
        else if (param instanceof GuiAutomationId)
        {
            // Object
            variantNode = new XMLNode(E_OBJECT);
            int paramId =((GuiAutomationId)param).getId();
            variantNode.setValue(Integer.toString(paramId));
        }
        else if (param instanceof java.lang.Number)
        {
            if (param instanceof java.lang.Integer ||
                param instanceof java.lang.Short ||
                param instanceof java.lang.Long ||
                param instanceof java.lang.Byte ||
                param instanceof java.math.BigInteger)
            {
                // Integer
                variantNode = new XMLNode(E_INT);
                variantNode.setValue(((Number)param).toString());
            }
            else
            {
                // Double
                variantNode = new XMLNode(E_DOUBLE);
                // Float, BigDecimal and any other Number type are written as D and come back as
                // Double.
                variantNode.setValue(((Number)param).toString());
            }
        }
        else if (param instanceof Boolean)
        {
            // Boolean
            variantNode = new XMLNode(E_BOOLEAN);
            // Written as "1" or "0"; on read any value other than "1" gives false.
            variantNode.setValue(((Boolean)param).booleanValue() ? "1" : "0");
        } else if (param instanceof String)
        {
            // String
            variantNode = new XMLNode(E_STRING);
            // Escaped here and unescaped in xmlToVariant, so both sides must use the XMLNode pair.
            variantNode.setValue(XMLNode.escape((String)param));
        } else if (param instanceof byte[])
        {
            // BLOB
            variantNode = new XMLNode(E_BLOB);
            // Binary data is stored as base64 text so it can sit in an XML element value.
            String blobValue = GuiCompression.base64((byte[])param);
            variantNode.setValue(blobValue);
        }
        else
        {
            throw new Exception("XMLTranslator.toXML: cannot convert GuiVariant: " + param.getClass().getName());
        }

        return variantNode;
    }

    /**
     * Converts an XML variant to a java object.
     * @param variantNode The xml node
     * @return The converted object.
     */
    private Object xmlToVariant(XMLNode variantNode) throws Exception
    {
        String type = variantNode.getName();
        String value = variantNode.getValue();

        // A node without a name reads back as null, the same as V.
        if (type == null)
            return null;

        if (type.equals(E_VOID))
        {
            return null;
        }
        else if (type.equals(E_IREF))
        {
            return getAutomationCallByIdx(Integer.parseInt(value));
        }
        else if (type.equals(E_OBJECT))
        {
            return new GuiAutomationId(Integer.parseInt(value));
        }
        else if (type.equals(E_INT))
        {
            return new Integer(value);
        }
        else if (type.equals(E_DOUBLE))
        {
            return new Double(value);
        }
        else if (type.equals(E_BOOLEAN))
        {
            return new Boolean(value.equals("1"));
        }
        else if (type.equals(E_STRING))
        {
            // A string node without a value reads back as an empty string, never as null.
            if (value == null)
                return "";
            else
                return XMLNode.unEscape(value);
        }
        else if (type.equals(E_BLOB))
        {
            return GuiCompression.unBase64(value);
        }
        else
        {
            throw new Exception("XMLTranslator.xmlToVariant: invalid type: " + type);
        }
    }

    /**
     * Only valid while a call list is being converted; outside that, mAutomationCallList is null.
     */
    private int getIdxOfAutomationCall(GuiAutomationCall automationCall)
    {
        GuiAutomationCall[] automationCalls = mAutomationCallList.getAutomationCalls();

        for (int i = 0; i < automationCalls.length; i++)
        {
            // The match uses equals, so with duplicate equal calls the first position wins.
            if (automationCall.equals(automationCalls[i]))
                return i;
        }
        // A call that is not found in the current list gets -2, and that value is written into the
        // IREF node unchanged.
        return -2;
    }
    
    /**
     * The index comes straight from the IREF node and is not range-checked here; an index outside
     * the list, such as the -2 written for an unknown call, makes the array access throw.
     */
    private GuiAutomationCall getAutomationCallByIdx(int idx)
    {
        GuiAutomationCall[] automationCalls = mAutomationCallList.getAutomationCalls();
        return automationCalls[idx];
    }
}
