package com.sap.platin.base.util;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * Ordered list of objects exposed to scripting. It creates its script wrapper on demand.
 */
public class GuiCollection implements GuiCollectionI, GuiScriptWrapperUserI {
  public final static String  __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiCollection.java#1 $";

  /*
   *  A T T R I B U T E S
   */
  private Vector mVector;

  /**
   * The script Wrapper object
   */
  protected GuiScriptWrapper mScriptWrapper = null;
  
  /*
   *  C O N S T R U C T O R S
   */

  /**
   * Creates an empty GuiCollection object.
   */
  public GuiCollection() {
    mVector = new Vector();
  }

  /**
   * Creates a collection from a Vector of Objects.
   * @param vector
   */
  public GuiCollection(Vector vector) {
    // Vector.clone copies only the list, so later changes to the caller's vector do not affect
    // this collection. The elements themselves are shared.
    mVector     = (Vector) vector.clone();
  }


  /*
   *  M E T H O D S
   */

  
  /**
   * @see com.sap.guiservices.scripting.base.GuiCollectionI#elementAt(int)
   */
  public Object elementAt(int idx) {
    // An index outside 0..getLength()-1 throws from Vector.
    return mVector.elementAt(idx);
  }

  /**
   * Adds the element at the end of the collection.
   * @param element Object to be added to the collection.
   */
  public void add(Object element) {
    // addElement adds element at the end of the Vector.
    mVector.addElement(element);
  }


  /**
   * Adds the elements of the <parameter>collection</parameter> at the end of the collection.
   * @param collection collection which elements are to be added to the collection.
   */
  public void addCollection(GuiCollectionI collection) {
    // Appends the elements in index order after the existing ones.
    for(int i = 0; i < collection.getLength(); i++){
      mVector.addElement(collection.elementAt(i));
    }
  }

  /**
   *
   * Returns the length of the collection.
   * @return int length of the collection.
   */
  public int getLength() {
    return mVector.size();
  }

  /**
   * Overwrites Object.equals().
   * @param   o   the reference object with which to compare.
   * @return  <code>true</code> if this object is the same as the obj
   *          argument; <code>false</code> otherwise.
   */
  public boolean equals(Object o) {
    if (o instanceof GuiCollection) {
      // Two collections are equal when they hold equal elements in the same order.
      return mVector.equals(((GuiCollection)o).mVector);
    }
    return false;
  }

  /**
   * Overwrites Object.hashCode() consistently with equals().
   * @return hash code based on the elements of the collection.
   */
  public int hashCode() {
    return mVector.hashCode();
  }

   /**
   * Returns the class name without package.
   * @return string   name of class
   */
  public String getType(){
    return "GuiCollection";
  }

  /**
   * Returns the type of the Collection as number.
   *
   * @return Collection type ID, or -1 if there is no valid wrapper.
   */
  public long getTypeAsNumber() {
    if (mScriptWrapper == null) {
      // The wrapper is expected to register itself through setScriptWrapper. If it is still null
      // afterwards, -1 is returned.
      GuiScriptWrapper.createWrapper(this, null);
    }

    if(mScriptWrapper!=null)
      return mScriptWrapper.getScriptTypeNumber();
    else {
      T.raceError("GuiComponent.getTypeAsNumber() has no valid wrapper.");
      return -1;
    }
  }

  
  /**
   * @see com.sap.guiservices.scripting.base.GuiScriptWrapperUserI#setScriptWrapper(com.sap.guiservices.scripting.base.GuiScriptWrapper)
   */
  public void setScriptWrapper(GuiScriptWrapper scriptWrapper) {
    mScriptWrapper = scriptWrapper;
  }

  /**
   * @see com.sap.guiservices.scripting.base.GuiScriptWrapperUserI#removeScriptWrapper()
   */
  public void removeScriptWrapper() {
    mScriptWrapper = null;
  }

  
   /**
   * @see com.sap.guiservices.scripting.base.GuiScriptWrapperUserI#getScriptWrapper()
   */
  public GuiScriptWrapper getScriptWrapper() {
      return mScriptWrapper;
  }
 
  
  /**
   * @see com.sap.guiservices.scripting.base.GuiScriptWrapperUserI#getScriptingClassName()
   */
  public String getScriptingClassName() {
      return getClass().getName();
  }
  
  
}
