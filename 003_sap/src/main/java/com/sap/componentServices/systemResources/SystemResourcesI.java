package com.sap.componentServices.systemResources;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Interface, which handles with system resources, like sysColor and so on.
 */
public interface SystemResourcesI {
  
  /**
   * Callers must handle fallbacks. CompSystemResource returns gray when a color cannot be resolved
   * and always returns null for borders and icons.
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/componentServices/systemResources/SystemResourcesI.java#1 $";

  /**
   * Get system wide color by color Name.
   *
   * @param theComponent The component, which is called.
   * @param theColorName The name of the color.
   * @return The Sys Color.
   */
  public Color getSystemColor(JComponent theComponent, String theColorName);

  /**
   * Get system wide border by borderName
   *
   * @param theComponent The component, which is called.
   * @param theBorderName The name of the resource.
   * @return The Sys Border.
   */
  public Border getSystemBorder(JComponent theComponent, String theBorderName);

  /**
   * Get system wide icon by iconName
   *
   * @param theComponent The component, which is called.
   * @param theIconName The name of the resource.
   * @return The Sys Icon.
   */
  public Icon getSystemIcon(JComponent theComponent, String theIconName);

}
