/*
 * Declares the callbacks through which the native layer reports session creation and destruction,
 * hands back DIAG replies and error texts as native handles, and passes automation call lists up
 * to the parser.
 */
package com.sap.platin.r3.protocol.diag;

import com.sap.platin.base.automation.GuiAutomationCallList;

/******************************************************************************
 * Callbacks used by the native parser layer
 *
 ******************************************************************************/
interface GuiJniParserCallbackI {
   	public static final String	__PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/protocol/diag/GuiJniParserCallbackI.java#1 $";
	
	public void createSession(int modusId);
	public void destroySession(int modusId);
	/**
	 * The parser wraps diagDataId in a GuiJniDataBlock and forwards it toward the server.
	 */
	public void jniProcessDiagReply(int modusId, long diagDataId);
	public void showErrorMessage(int modusId, long textID);
	public void processAutomationCallList(int modusId, GuiAutomationCallList automationCallList);
}
