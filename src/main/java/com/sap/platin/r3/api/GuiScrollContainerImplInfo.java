package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiScrollContainerImpl
 * class.
 */
public class GuiScrollContainerImplInfo extends GuiVContainerImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiScrollContainer" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "ssub" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // The control class is looked up by name at call time. If it cannot be loaded,
    // ClassNotFoundException goes to the caller.
    return Class.forName("com.sap.platin.r3.control.GuiScrollContainer");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiScrollContainerAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // Own descriptors go in first and the container's after, so this type's entries lead the
    // array.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // The array is sized exactly to the vector for copyInto. A new array is returned each time.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all MethodDescriptors of this class to the vector
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) 
                                                                    throws IntrospectionException {
    if (mBeanInfo == null) {
      // Introspected once per instance on first use. The property path shares the result.
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // Inherited entries come after this class's own. Keep this call last to keep the order.
    super.appendMethodDescriptorsTo(methodDescriptors);
  }
  
  /**
   * Returns the PropertyDescriptors of this class
   */
  public PropertyDescriptor[] getPropertyDescriptors()
                              throws IntrospectionException {
    Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
    appendPropertyDescriptorsTo(propertyDescriptors);
    
    PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
    propertyDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all PropertyDescriptors of this class to the vector
   */
  protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors) 
                                                                        throws IntrospectionException {
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    PropertyDescriptor[] descriptorArray = mBeanInfo.getPropertyDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        propertyDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    super.appendPropertyDescriptorsTo(propertyDescriptors);
  }
  
  // ************************ public utility functions ********************************

  /**
   * Initializes the default properties of this class. 
   */
  public void initDefaultProperties(Object instance) {
    // Throws ClassCastException if the object is not a GuiScrollContainerAutoI.
    initDefaultProperties((GuiScrollContainerAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiScrollContainerAutoI instance) {
    GuiVContainerImplInfo.initDefaultProperties(instance);
    // Host scrolling starts off in both directions. These values are set after the container
    // defaults, so they override them.
    instance.setHHostScrolling(false);
    instance.setVHostScrolling(false);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiScrollContainerAutoI)from,(GuiScrollContainerAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiScrollContainerAutoI from, GuiScrollContainerAutoI to) {
    GuiVContainerImplInfo.copyDefaultProperties(from,to);
    // Only the two host scrolling flags are defaults. The scroll positions are not copied here.
    to.setHHostScrolling(from.isHHostScrolling());
    to.setVHostScrolling(from.isVHostScrolling());
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiScrollContainerProxyI) from, (GuiScrollContainerProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiScrollContainerProxyI from, GuiScrollContainerProxyI to) {
    GuiVContainerImplInfo.copyProxyProperties(from,to);
    // The host scrolling flags are both defaults and transmitted values, so they appear in both
    // copy methods.
    to.setHHostScrolling(from.isHHostScrolling());
    to.setVHostScrolling(from.isVHostScrolling());
    // The scroll positions are transmitted to the model only. They have no default and are absent
    // from copyDefaultProperties.
    to.setHScrollPosition(from.getHScrollPosition());
    to.setVScrollPosition(from.getVScrollPosition());
  }
  
}
