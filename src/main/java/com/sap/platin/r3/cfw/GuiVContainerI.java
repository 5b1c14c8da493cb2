package com.sap.platin.r3.cfw;

import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.api.GuiVContainerAutoI;

/**
 * Interface for all containers with a visual representation.
 *
 */
public interface GuiVContainerI
  extends GuiContainerI, GuiVComponentI, GuiVContainerAutoI
{
  /**
   * The find methods declared here let an implementation search nested containers through this
   * interface. An empty string type matches any type, while the numeric type must match exactly.
   * The single-result methods return the first match found depth-first, and the collection methods
   * stop descending at a container that matches itself.
   */
  static public final String __PerforceId = ("$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiVContainerI.java#1 $");




  /**
   * The application should access this method to set values into the control or refresh them
   * @param child The child to set values to
   */
  public void setupChildFromModel(GuiVComponent child);


  /**
   * An internal method, defined in Container interface. Repaints for the given child.
   * This method should not be called directly by the application.
   * @param child The child to be repainted.
   */
  public void repaintChild(GuiVComponent child);


  /**
   * An internal method, defined in Container interface. Requests focus for that GuiComponent.
   * This method should not be called directly by the application.
   * @param child The child to change focus to.
   */
  public void focusChild(GuiVComponent child);


  /**
   * For a given name, the visual representation of the component is returned.
   * @param name The name to search for.
   * @param type The type to search for. If no type is specified the first component
   * with the specified name will be returned
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  public GuiVComponent findByName(String name, String type);


  /**
   * For a given name and numeric type, the visual representation of the component is returned.
   * @param name The name to search for.
   * @param type The numeric type to search for.
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  public GuiVComponent findByNameEx(String name, long type);


  /**
   * For a given name, the visual representation of all components is returned.
   * @param name The name to search for.
   * @param type The type to search for. If no type is specified all component
   * with the specified name will be returned.
   * @return A <code>GuiCollection</code> of the found components.
   */
  public GuiCollection findAllByName(String name, String type);


  /**
   * For a given name and numeric type, the visual representation of all components is returned.
   * @param name The name to search for.
   * @param type The numeric type to search for.
   * @return A <code>GuiCollection</code> of the found components.
   */
  public GuiCollection findAllByNameEx(String name, long type);

}
