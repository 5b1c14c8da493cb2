package com.sap.platin.r3.protocol.cdiag;

import com.sap.platin.base.protocol.GuiCompositeParser;
import com.sap.platin.base.protocol.GuiProtocolParserI;

/**
 * This class realizes the protocol DIAG C-module based communication. All data
 * from this parser is sent to the next protocol stage as protocol type "automation".
 */
public class GuiCDiagToAutomationParser
	extends GuiCompositeParser
	implements GuiProtocolParserI {

	static final public String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/cdiag/GuiCDiagToAutomationParser.java#1 $";

	public GuiCDiagToAutomationParser() throws Exception {
		// The protocol names run from the wire-side "cdiag" through "diag" to "automation", the
		// type this parser's output carries.
		super("GuiCDiagToAutomationParser", "cdiag", "diag", "automation");
	}
}
