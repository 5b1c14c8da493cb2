package com.sap.platin.base.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Class GuiXMLUtilities holds helpers for XML texts.
 */
public class GuiXMLUtilities
{
    /**
     * Returns the XML text indented, one element a line; a text that is no XML is
     * returned as it is.
     */
    public static String prettyPrintXML(String xml)
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter sw = new StringWriter();
            t.transform(new StreamSource(new StringReader(xml)), new StreamResult(sw));
            return sw.toString();
        }
        catch (Exception e)
        {
            return xml;
        }
    }
}
