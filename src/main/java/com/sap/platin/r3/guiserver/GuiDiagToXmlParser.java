package com.sap.platin.r3.guiserver;

import com.sap.platin.base.protocol.GuiCompositeParser;
import com.sap.platin.base.protocol.GuiProtocolParserI;

/**
 * Takes diag protocol and converts to R3xml, going through the
 * automation protocol. The composite hides the intermediate parsers
 * from the outside world.
 *
 */
public class GuiDiagToXmlParser 
    extends GuiCompositeParser
    implements GuiProtocolParserI {

    public final static String __PerforceId =
	"$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/guiserver/GuiDiagToXmlParser.java#1 $";

    /**
     * Creates the parser.
     */
    public GuiDiagToXmlParser() 
      throws Exception {
        // The protocols follow argument order: "diag" on the server side, "automation" in the
        // middle, "R3xml" toward the master.
        super("GuiDiagToXmlParser", "diag",
	      "automation", "R3xml");
    }
}
