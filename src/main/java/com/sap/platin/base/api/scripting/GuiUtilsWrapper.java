/*
 * Lets scripts show a message box and write text to files through a GuiUtils object. openFile
 * yields a long handle that write, writeLine and closeFile then take unchanged, so a script opens
 * a file, writes to it and closes it with the same handle. Every method runs the token check
 * before and after delegating. No result is wrapped, since each is a number or nothing.
 */
package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.scripting.GuiUtils;

/**
*
* GuiUtils
*
* @scripting.visible true
*
*/
public class GuiUtilsWrapper extends GuiScriptWrapper {
	/**
	 * Codes 0 to 4, named for message types; as ints they widen to long without loss when passed
	 * as msgType.
	 */
	public final static int MESSAGE_TYPE_INFORMATION = 0;
	public final static int MESSAGE_TYPE_QUESTION = 1;
	public final static int MESSAGE_TYPE_WARNING = 2;
	public final static int MESSAGE_TYPE_ERROR = 3;
	public final static int MESSAGE_TYPE_PLAIN = 4;

	/**
	 * Codes 0 to 2, named for the button sets a message box offers.
	 */
	public final static int MESSAGE_OPTION_OK = 0;
	public final static int MESSAGE_OPTION_YESNO = 1;
	public final static int MESSAGE_OPTION_OKCANCEL = 2;

	/**
	 * Codes 0 to 3, named for the answers a message box can give; CANCEL is 0 here, so these do
	 * not line up with the option codes above.
	 */
	public final static int MESSAGE_RESULT_CANCEL = 0;
	public final static int MESSAGE_RESULT_OK = 1;
	public final static int MESSAGE_RESULT_YES = 2;
	public final static int MESSAGE_RESULT_NO = 3;

	
	/**
	 * @param o Automatisierungsobjekt, vom Originaltyp der Session
	 * @param old_session_id Identifiziert eindeutig die Session
	 */
	public GuiUtilsWrapper(Object o, Object old_session_id) {
		// Unlike the other wrappers, no mTypeNum is assigned here, so it keeps whatever value the
		// superclass constructor leaves.
		super(o, old_session_id);
	}
	
  /**
   * 
   * 
   * @param title
   * @param text
   * @param msgType
   * @param msgOption
   * @return long Resultat
   */
  public long showMessageBox(String title, String text, long msgType, long msgOption) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // title, text and both codes are passed through as given, and the long that GuiUtils returns
     // goes to the script unchanged.
     long retval = ((GuiUtils)mScriptObject).showMessageBox(title, text, msgType, msgOption);
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * @param name
   * @return Handle "Long" fuer Filehandle
   */
  public long openFile(String name) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // The handle is returned as a plain long, not wrapped, and the script must keep it for the
     // later write and close calls.
     long retval = ((GuiUtils)mScriptObject).openFile(name);
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * @param handle
   */
  public void closeFile(long handle) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     ((GuiUtils)mScriptObject).closeFile(handle);
     checkToken();
  }
  
  /**
   * 
   * 
   * @param handle
   * @param text
   */
  public void write(long handle, String text) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     ((GuiUtils)mScriptObject).write(handle, text);
     checkToken();
  }
  
  /**
   * 
   * 
   * @param handle
   * @param text
   */
  public void writeLine(long handle, String text) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     ((GuiUtils)mScriptObject).writeLine(handle, text);
     checkToken();
  }
}
