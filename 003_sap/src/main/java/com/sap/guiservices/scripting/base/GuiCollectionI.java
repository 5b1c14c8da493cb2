/*
 * Declares a scripting collection whose elements are read by position. Elements can be added one
 * at a time or from another collection. The collection is also sized, compared and tagged with a
 * type string.
 */
package com.sap.guiservices.scripting.base;

/**
 * <code>GuiCollectionI</code> is the interface for scripting collection objects.
 *
 */

public interface GuiCollectionI {
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/guiservices/scripting/base/GuiCollectionI.java#1 $";

  public Object elementAt(int pPosition);
  public void add(Object pElement);
  public void addCollection(GuiCollectionI pCollection); 
  public int getLength();
  public boolean equals(Object pObject);
  public String getType();
}
