/*
 * Describes GlassPane to JavaBeans introspection as having a single event set whose listener is
 * GlassPaneListener. The set has the four handler methods and is registered through
 * addGlassPaneListener and removeGlassPaneListener.
 */
package com.sap.platin.r3.cet.design;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

public class GlassPaneBeanInfo extends SimpleBeanInfo {

  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/cet/design/GlassPaneBeanInfo.java#1 $";

  Class beanClass = GlassPane.class;

  //------------------------------
  // event descriptor method
  //------------------------------
  public EventSetDescriptor[] getEventSetDescriptors() {

//  defining the concerning event
    String[] eventMethods = new String[] {
        "handleDblClick", 
        "handleContextMenu", 
        "handleContextMenuSelected", 
        "handleDeleteKey"
    };

    // The method names must match GlassPaneListener and GlassPane exactly, or the constructor
    // throws IntrospectionException.
    try {
      EventSetDescriptor descriptor = 
            new EventSetDescriptor( beanClass, 
                                   "GlassPaneEventSet",
                                    GlassPaneListener.class,
                                    eventMethods,
                                    "addGlassPaneListener",
                                    "removeGlassPaneListener"
                                );
      EventSetDescriptor[] descrList = {descriptor};
      return  descrList;
    }
    catch (IntrospectionException e) {
      // A mismatch is rethrown as an Error, so introspection fails at once instead of returning no
      // descriptors.
      throw new Error(e.toString());
    }
  }
  
  
}
