package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.cfw.BasicComponent;

/**
*
* Dieses Objekt dient der Kommunikation mit der Automatisierungsschnittstelle. Das Interface
* abstrahiert das konkrete Automatisierungsobjekt fuer alle Skriptsprachen (e.g WSH / JavaScript)
*
* @scripting.visible true
*
*/
public class BasicComponentWrapper extends GuiScriptWrapper {
	/**
	 * @param o Automatisierungsobjekt, vom Originaltyp der Session
	 * @param old_session_id Identifiziert eindeutig die Session
	 */
	public BasicComponentWrapper(Object o, Object old_session_id) {
		// Every accessor casts mScriptObject to BasicComponent, so a wrapper built on an object of
		// another type fails with a ClassCastException on first use, not here.
		super(o, old_session_id);
	}
	
  /**
   * 
   * Zugriff auf den Parent
   * 
   * @return Parent
   */
  public Object getParent() {
     // Every accessor follows the same order: check the token, reject a null script object, call
     // the delegate, then check the token again before returning. Keep the second check after the
     // call in any new method.
     checkToken();
     // The null test comes before the cast, so a wrapper with no script object fails with this
     // message instead of a NullPointerException.
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // Object results pass through wrap. The String, long and boolean results below are returned
     // as they are.
     Object retval = wrap(((BasicComponent)mScriptObject).getParent());
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Returns the ID (scripting ID) of the Component
   * 
   * @return Identifier
   */
  public String getId() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((BasicComponent)mScriptObject).getId();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Returns the GuiComponent Type
   * 
   * @return Type
   */
  public String getType() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((BasicComponent)mScriptObject).getType();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Returns the Type of the GUIComponent, in numbers.
   * 
   * @return nType
   */
  public long getTypeAsNumber() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     long retval = ((BasicComponent)mScriptObject).getTypeAsNumber();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Returns the Name of the component
   * 
   * @return Name
   */
  public String getName() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((BasicComponent)mScriptObject).getName();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Indicates if this component is a container or not
   * 
   * @return retval
   */
  public boolean isContainerType() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     boolean retval = ((BasicComponent)mScriptObject).isContainerType();
     checkToken();
     return retval;
  }
}
