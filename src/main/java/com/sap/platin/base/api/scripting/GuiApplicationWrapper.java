/*
 * Exposes a GuiApplication to scripts by forwarding each call to the wrapped mScriptObject, cast
 * to GuiApplication. Every method follows one pattern: call checkToken, reject a null script
 * object with a RuntimeException, delegate, then call checkToken again before returning. Object
 * results (collections, connections, utils, children, components found by id) pass through wrap
 * before the script sees them. Version numbers and the design flag are returned as plain values.
 */
package com.sap.platin.base.api.scripting;

import com.sap.platin.base.application.GuiApplication;

/**
*
* GuiApplication
*
* @scripting.visible true
*
*/
public class GuiApplicationWrapper extends BasicContainerWrapper {
	
	/**
	 * @param o Automatisierungsobjekt, vom Originaltyp der Session
	 * @param old_session_id Identifiziert eindeutig die Session
	 */
	public GuiApplicationWrapper(Object o, Object old_session_id) {
		super(o, old_session_id);
		// Set after super, so it replaces any type number the base constructor assigned; the
		// collection wrapper uses 120 and the connection wrapper 11.
		mTypeNum = 10;
	}
	
  /**
   * 
   * 
   * 
   * @return GuiCollection
   */
  public Object createGuiCollection() {
     checkToken();
     // The message reports the wrapper as no longer valid; failing here keeps the call below from
     // hitting a NullPointerException.
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // The raw collection is wrapped before it reaches the script; if mScriptObject is not a
     // GuiApplication, the cast throws a ClassCastException instead.
     Object retval = wrap(((GuiApplication)mScriptObject).createGuiCollection());
     // The second check runs after the delegated call, so whatever checkToken verifies is checked
     // again once the operation has completed.
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * @param systemName
   * @return GuiConnection
   */
  public Object openConnection(String systemName) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // systemName is forwarded unchanged, and the returned connection is wrapped like every other
     // object result.
     Object retval = wrap(((GuiApplication)mScriptObject).openConnection(systemName));
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * @param connectionData
   * @return GuiConnection
   */
  public Object openConnectionByConnectionString(String connectionData) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiApplication)mScriptObject).openConnectionByConnectionString(connectionData));
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Connections
   */
  public Object getConnections() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiApplication)mScriptObject).getConnections());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Major Version
   */
  public long getMajorVersion() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // The version parts and the patch level are longs returned without wrap, since they are plain
     // numbers rather than script objects.
     long retval = ((GuiApplication)mScriptObject).getMajorVersion();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Minor Version
   */
  public long getMinorVersion() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     long retval = ((GuiApplication)mScriptObject).getMinorVersion();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Revision
   */
  public long getRevision() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     long retval = ((GuiApplication)mScriptObject).getRevision();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return PatchLevel
   */
  public long getPatchLevel() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     long retval = ((GuiApplication)mScriptObject).getPatchLevel();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return isNewVisualDesign
   */
  public boolean isNewVisualDesign() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     boolean retval = ((GuiApplication)mScriptObject).isNewVisualDesign();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Utils
   */
  public Object getUtils() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiApplication)mScriptObject).getUtils());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Children
   */
  public Object getChildren() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     Object retval = wrap(((GuiApplication)mScriptObject).getChildren());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Zugriff auf Children per ID
   * 
   * @param id
   * @return Wrapper auf einenn Child
   */
  public Object findById(String id) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // The id goes straight to the application's findById, and whatever comes back passes through
     // wrap before reaching the script.
     Object retval = wrap(((GuiApplication)mScriptObject).findById(id));
     checkToken();
     return retval;
  }
}
