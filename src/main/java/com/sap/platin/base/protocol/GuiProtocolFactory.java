/*
 * Maps protocol names to implementation class names in a static table built once when the class
 * loads, and creates parsers, net connections and processors from it by reflection. Each create
 * method builds a key such as "parser.<source>.<target>", "netconnection.<protocol>" or
 * "processor.<protocol>" and looks it up. A missing key throws a checked Exception. Any failure
 * while loading, constructing or casting is rewrapped into an Exception that names the protocols.
 * The class also gives a default content protocol for a transport protocol, and a default
 * transport protocol.
 */
package com.sap.platin.base.protocol;

import com.sap.platin.base.logon.BasicConnectionDocument;

import com.sap.platin.trace.T;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

public class GuiProtocolFactory
{
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolFactory.java#3 $";
   
   /**
    * The CP_ values are the middle and last parts of "parser." keys, for example
    * "parser.diag.automation". They are also what getDefaultContentProtocol returns.
    */
   static public final String CP_DIAG   = "diag";    // content protocol: R/3 dynpro diag
   static public final String CP_CDIAG  = "cdiag";   // content protocol: R/3 proxy dynpro diag
   static public final String CP_WDPXML = "WDPxml";  // content protocol: WebDynpro xml
   static public final String CP_R3XML  = "R3xml";   // content protocol: R/3 dynpro xml

   /**
    * The content protocols by name (the names are the CP_ strings).
    */
   public enum ContentProtocol { diag, cdiag, WDPxml, R3xml }

   /**
    * The transport protocols by name (the names are the TP_ strings).
    */
   public enum TransportProtocol { ni, R3http, R3direct, WDPhttp, WDPfile, WDPdirect }

   /**
    * The kinds of connection documents, with the type string of the document table.
    */
   public enum ConnectionType {
      /**
       * Each constant carries the type string taken from BasicConnectionDocument. toStringValue
       * returns that string, not the enum name.
       */
      R3(BasicConnectionDocument.R3),
      WDP(BasicConnectionDocument.WDP);

      private final String mValue;

      private ConnectionType(String value) {
         mValue = value;
      }

      public String toStringValue() {
         return mValue;
      }
   }

   /**
    * The TP_ values are the suffixes of "netconnection." keys and the inputs
    * getDefaultContentProtocol compares against. TP_R3DIRECT has a net connection entry but no
    * branch in getDefaultContentProtocol.
    */
   static public final String TP_NI        = "ni";         // transport protocol: NI
   static public final String TP_R3HTTP    = "R3http";     // transport protocol: R/3 http
   static public final String TP_R3DIRECT  = "R3direct";   // transport protocol: R/3 direct
   static public final String TP_WDPHTTP   = "WDPhttp";    // transport protocol: WebDynpro http
   static public final String TP_WDPFILE   = "WDPfile";    // transport protocol: WebDynpro local file
   static public final String TP_WDPDIRECT = "WDPdirect";  // transport protocol: WebDynpro direct
   
   // =============================================
   // private implementation
   // =============================================
   private static Hashtable<String, String> mProtocolTable = initProtocolTable();

   /**
    * Runs during static initialization, so the table is filled before any create method can read
    * it. Keys join the kind and the protocol names with dots.
    */
   private static Hashtable<String, String> initProtocolTable()
   {
		Hashtable<String, String> protocolTable = new Hashtable<String, String>();

      // parser
      protocolTable.put("parser.diag.automation",   "com.sap.platin.r3.protocol.diag.GuiDiagToAutomationParser");
      protocolTable.put("parser.R3xml.automation",  "com.sap.platin.r3.protocol.xml.GuiXmlToAutomationParser");
      protocolTable.put("parser.cdiag.automation",  "com.sap.platin.r3.protocol.cdiag.GuiCDiagToAutomationParser");

      protocolTable.put("parser.WDPxml.automation", "com.sap.platin.wdp.protocol.xml.GuiWebDynproXmlToAutomationParser");


      protocolTable.put("parser.cdiag.diag",  "com.sap.platin.r3.protocol.cdiag.GuiCDiagToDiagParser");
      protocolTable.put("parser.diag.R3xml",  "com.sap.platin.r3.guiserver.GuiDiagToXmlParser");
      protocolTable.put("parser.diag.cdiag",  "com.sap.platin.r3.guiserver.GuiDiagToCDiagParser");

      protocolTable.put("parser.automation.R3xml",  "com.sap.platin.r3.guiserver.GuiAutomationToXmlParser");



      // netconnection
      protocolTable.put("netconnection.R3http",   "com.sap.platin.r3.protocol.http.GuiHttpNetConnection");
      protocolTable.put("netconnection.R3direct", "com.sap.platin.base.protocol.direct.GuiDirectNetConnection");

      protocolTable.put("netconnection.WDPhttp",   "com.sap.platin.wdp.protocol.http.GuiHttpNetConnection");
      protocolTable.put("netconnection.WDPfile",   "com.sap.platin.base.protocol.file.GuiFileNetConnection");
      // GuiDirectNetConnection is registered under both R3direct and WDPdirect. Each lookup still
      // builds a new instance.
      protocolTable.put("netconnection.WDPdirect", "com.sap.platin.base.protocol.direct.GuiDirectNetConnection");

      protocolTable.put("netconnection.ni", "com.sap.platin.r3.protocol.ni.GuiNiNetConnection");



      // processor
      protocolTable.put("processor.automation", "com.sap.platin.base.automation.GuiAutomationProcessor");
          return protocolTable;
   }

   // =============================================
   // public implementation
   // =============================================
  	public static GuiProtocolParserI createParser(String sourceProtocol,   // producing  content protocol
                                                 String targetProtocol)  // consuming  content protocol
                                                 throws Exception
   {
   	// Source comes before target. For example, ("cdiag", "diag") finds GuiCDiagToDiagParser, while
   	// ("diag", "cdiag") finds GuiDiagToCDiagParser. Null arguments turn into the text "null" in
   	// the key, so no entry matches.
   	String targetClassName = mProtocolTable.get("parser." + sourceProtocol + "." + targetProtocol);
      if (targetClassName == null)
      {
         throw new Exception("No parser available for protocols '" + sourceProtocol + ", " + targetProtocol + "'");
      }

      try
      {
         Class<?> targetClass = Class.forName(targetClassName);
       	// Parser classes need a constructor with no arguments. If it is missing,
       	// NoSuchMethodException reaches the outer catch.
       	Constructor<?> targetClassConstructor = targetClass.getDeclaredConstructor();
         try
         {
            Object    targetObject = targetClassConstructor.newInstance();
            return (GuiProtocolParserI) targetObject;
         }
         catch (InvocationTargetException e)
         {
            // Unwraps the reflection wrapper so the outer message shows the exception the
            // constructor itself threw.
            throw e.getTargetException();
         }
      }
      catch (Throwable t)
      {
         // Catching Throwable also covers ClassNotFoundException, NoSuchMethodException,
         // IllegalAccessException, ClassCastException and errors such as NoClassDefFoundError. All
         // of them become one Exception with the cause's toString appended.
         throw new Exception("Unable to create parser for protocols '" + sourceProtocol + ", " + targetProtocol + "': " + t);
      }
   }

   public static GuiProtocolNetConnectionI createNetConnection(String protocol)
                                                              throws Exception
   {
    	String targetClassName = mProtocolTable.get("netconnection." + protocol);
      if (targetClassName == null)
      {
         throw new Exception("No net connection available for protocol '" + protocol + "'");
      }

      try
      {
         Class<?> targetClass = Class.forName(targetClassName);
         Constructor<?> targetClassConstructor = targetClass.getDeclaredConstructor();
         try
         {
            Object targetObject = targetClassConstructor.newInstance();
            return (GuiProtocolNetConnectionI) targetObject;
         }
         catch (InvocationTargetException e)
         {
            throw e.getTargetException();
         }
      }
      catch (Throwable t)
      {
         throw new Exception("Unable to create net connection for protocol '" + protocol + "': " + t);
      }
   }

   public static GuiProtocolProcessorI createProcessor(String protocol,      // content protocol
                                                       Object processorInfo) // processor info, specific for protocol
                                                       throws Exception
   {
   	String targetClassName = mProtocolTable.get("processor." + protocol);
      if (targetClassName == null)
      {
         throw new Exception("No processor available for protocol '" + protocol + "'");
      }

      try
      {
         Class<?> targetClass = Class.forName(targetClassName);
         // Processors need a constructor declared with exactly one Object parameter. A constructor
         // with a narrower parameter type does not match here.
         Constructor<?> targetClassConstructor = targetClass.getDeclaredConstructor(Object.class);
         try
         {
            // processorInfo is passed through unchanged. What it must hold depends on the
            // processor class.
            Object targetObject = targetClassConstructor.newInstance(processorInfo);
            return (GuiProtocolProcessorI) targetObject;
         }
         catch (InvocationTargetException e)
         {
            throw e.getTargetException();
         }
      }
      catch (Throwable t)
      {
         throw new Exception("Unable to create processor for protocol '" + protocol + "': " + t);
      }
   }

   /**
    * Returns the default content protocol for a transport protocol
    *
    * @param tp transport protocol
    * 
    */
  	public static String getDefaultContentProtocol(String tp)
   {
        // Stays null when tp matches no branch. Callers then get null after the error trace, for
        // example for "R3direct". A null tp throws NullPointerException at the first equals call.
        String cp = null;

        if (tp.equals(TP_NI)) {
            cp = CP_DIAG;
        }
        else
            if (tp.equals(TP_R3HTTP)) {
                cp = CP_CDIAG;
            }
            else
                if (tp.equals(TP_WDPHTTP)) {
                    // All three WebDynpro transports (http, file and direct) share the WDPxml
                    // content protocol.
                    cp = CP_WDPXML;
                }
                else
                    if (tp.equals(TP_WDPFILE)) {
                        cp = CP_WDPXML;
                    }
                    else
                        if (tp.equals(TP_WDPDIRECT)) {
                            cp = CP_WDPXML;
                        }
                        else
                        {
                            com.sap.platin.trace.T.raceError("GuiProtocolFactory.ContentProtocol(): invalid transport protocol " + tp);
                        }

        return cp;
   }

   /**
    * Returns the default transport protocol
    *
    */
   public static String getDefaultTransportProtocol()
   {
        // Returns "ni", which getDefaultContentProtocol maps to "diag".
        return TP_NI;
   }
}
