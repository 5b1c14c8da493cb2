/*
 * Gives scripts access to a GuiConnection: closing a session by id, listing its sessions and
 * children, finding a child by id, and reading its connection string, description and
 * server-disabled flag. Each method checks the token, rejects a null script object, delegates to
 * the cast GuiConnection and checks the token again. Object results go through wrap, while strings
 * and the flag are returned as they are.
 */
package com.sap.platin.base.api.scripting;

import com.sap.platin.base.connection.GuiConnection;

/**
*
* GuiConnection
*
* @scripting.visible true
*
*/
public class GuiConnectionWrapper extends BasicContainerWrapper {
	
	/**
	 * @param o Automatisierungsobjekt, vom Originaltyp der Session
	 * @param old_session_id Identifiziert eindeutig die Session
	 */
	public GuiConnectionWrapper(Object o, Object old_session_id) {
		super(o, old_session_id);
		// Assigned after super so it overrides the base value; 11 separates it from the
		// application wrapper's 10.
		mTypeNum = 11;
	}
	
  /**
   * 
   * 
   * @param id
   */
  public void closeSession(String id) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     ((GuiConnection)mScriptObject).closeSession(id);
     // closeSession returns nothing, so the trailing checkToken is the method's last step.
     checkToken();
  }
  
  /**
   * 
   * 
   * 
   * @return Sessions
   */
  public Object getSessions() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // Sessions and children both come back wrapped, so scripts handle wrapper objects rather than
     // raw connection data.
     Object retval = wrap(((GuiConnection)mScriptObject).getSessions());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * isDisabledByServer
   * 
   * @return boolean 
   */
  public boolean isDisabledByServer() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     boolean retval = ((GuiConnection)mScriptObject).isDisabledByServer();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * getConnectionString
   * 
   * @return 
   */
  public String getConnectionString() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((GuiConnection)mScriptObject).getConnectionString();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * getDescription
   * 
   * @return 
   */
  public String getDescription() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((GuiConnection)mScriptObject).getDescription();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * getChildren
   * 
   * @return 
   */
  public Object getChildren() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiConnection)mScriptObject).getChildren());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Zugriff auf Children per ID
   * 
   * @param id
   * @return Wrapper auf eine Session
   */
  public Object findById(String id) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiConnection)mScriptObject).findById(id));
     checkToken();
     return retval;
  }
  
  
}
