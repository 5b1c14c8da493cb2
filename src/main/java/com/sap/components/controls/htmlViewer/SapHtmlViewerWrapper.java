/*
 * Provides the script-side methods that replay calls recorded by SapHtmlViewerEncEventAdaptor:
 * "sapEvent", "contextMenu" and "selectContextMenuItem". Each checks the token and requires
 * mScriptObject. It then calls getObject on that object by reflection to reach the SapHtmlViewer,
 * forwards the call and checks the token again. Any exception in that sequence, including a failed
 * cast, becomes a RuntimeException that quotes the attempted call.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

public class SapHtmlViewerWrapper extends GuiBeanWrapper {
  
	/**
	 * @param object The current event source.
	 * @param scriptSession Script session.
	 */
	public SapHtmlViewerWrapper(Object object, Object scriptSession) {
		super(object, scriptSession);
	}
 
  /**
   * @return the bean subtype "HTMLViewer"
   */
  public static String getBeanSubtype() {
    // Fixed subtype string reported for this wrapper.
    return "HTMLViewer";
  }
  
  public void sapEvent(String frameName, String postData, String url) {
    checkToken();
    // Thrown before the try block, so this exception is not rewrapped.
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    try {
      // getObject is resolved on the script object's runtime class on every call.
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
      SapHtmlViewer shv = (SapHtmlViewer) getBeanMethod.invoke(mScriptObject, new Object[0]);
      shv.sapEvent(frameName, postData, url);
      // Checked again after forwarding, since the viewer call runs between the two checks.
      checkToken();
    } catch (Exception e) {
      // The message embeds each argument in quotes plus the cause's text, e.g. can't call method:
      // sapEvent("f", "p", "u");
      throw new RuntimeException("can't call method: " +
      "sapEvent(\"" + frameName + "\", \"" + postData + "\", \"" + url + "\");\n" + e.toString());
    }
  }

  public void contextMenu() { 
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    try {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
      SapHtmlViewer shv = (SapHtmlViewer) getBeanMethod.invoke(mScriptObject, new Object[0]);
      // Forwards with no arguments, matching the parameterless "contextMenu" entry.
      shv.contextMenu();
      checkToken();
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " +
      "contextMenu();\n" + e.toString());
    }
  }

  public void selectContextMenuItem(String selectedCommandId) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    try {
      Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
      SapHtmlViewer shv = (SapHtmlViewer) getBeanMethod.invoke(mScriptObject, new Object[0]);
      // Forwards the command id recorded as the entry's single parameter.
      shv.selectContextMenuItem(selectedCommandId);
      checkToken();
    } catch (Exception e) {
      throw new RuntimeException("can't call method: " +
      "selectContextMenuItem(\"" + selectedCommandId + "\");\n" + e.toString());
    }
  }

}
