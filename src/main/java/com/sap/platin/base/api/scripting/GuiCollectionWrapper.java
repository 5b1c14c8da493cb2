package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.util.GuiCollection;

/**
*
* GuiCollection
*
* @scripting.visible true
*
*/
public class GuiCollectionWrapper extends GuiScriptWrapper {
	
	/**
	 * @param o Automatisierungsobjekt, vom Originaltyp der Session
	 * @param old_session_id Identifiziert eindeutig die Session
	 */
	public GuiCollectionWrapper(Object o, Object old_session_id) {
		super(o, old_session_id);
		// Assigned after super(...), so this value replaces whatever the superclass constructor
		// sets.
		mTypeNum = 120;
	}
	
  /**
   * 
   * Liefert den Typ der Collection
   * 
   * @return String mit dem Type
   */
  public String getType() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     String retval = ((GuiCollection)mScriptObject).getType();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Liefert den Typ der Collection als Zahl
   * 
   * @return nType
   */
  public long getTypeAsNumber() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     long retval = ((GuiCollection)mScriptObject).getTypeAsNumber();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @return Laenge
   */
  public int getLength() {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     int retval = ((GuiCollection)mScriptObject).getLength();
     checkToken();
     return retval;
  }
  
  /**
   * 
   * 
   * 
   * @param index
   * @return Element
   */
  public Object elementAt(int index) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // index is forwarded without a range check. Negative or too large values are left to
     // GuiCollection.elementAt.
     Object retval = wrap(((GuiCollection)mScriptObject).elementAt(index));
     checkToken();
     return retval;
  }
  
  /**
   * 
   * Fuegt dem GuiCollection ein Element hinzu.
   * 
   * @param item
   */
  public void add(Object item) {
     checkToken();
     if (mScriptObject == null)
        throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

     // Wrappers are unwrapped before storing, so the collection holds the underlying objects and
     // elementAt wraps them again on the way out. Any other item, null included since instanceof
     // is false for null, is stored as given.
     if (item instanceof GuiScriptWrapper) {
        item = ((GuiScriptWrapper)item).unwrap((GuiScriptWrapper)item);
     }
     
     ((GuiCollection)mScriptObject).add(item);
     checkToken();
  }
  
}
