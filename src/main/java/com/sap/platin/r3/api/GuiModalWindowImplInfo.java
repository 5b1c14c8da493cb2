package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiModalWindowImpl
 * class.
 */
public class GuiModalWindowImplInfo extends GuiFrameWindowImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiModalWindow" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "wnd" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // The control class is looked up by name at call time, so if it cannot be loaded the
    // ClassNotFoundException goes straight to the caller.
    return Class.forName("com.sap.platin.r3.control.GuiModalWindow");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiModalWindowAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // This class adds its own descriptors first and then asks the superclass for its own, so the
    // returned array lists this type's entries ahead of inherited ones.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // The array is sized to the vector exactly, as copyInto needs one at least that long. Each
    // call returns a new array.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all MethodDescriptors of this class to the vector
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) 
                                                                    throws IntrospectionException {
    // The bean info is built on first use and kept for this instance. The property path below
    // reuses it, so introspection runs once.
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // Inherited descriptors go after this class's own. Keep this call last to keep that order.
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
    // Throws ClassCastException if the object does not implement GuiModalWindowAutoI.
    initDefaultProperties((GuiModalWindowAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiModalWindowAutoI instance) {
    // This type sets no defaults of its own. Every default comes from the frame window level.
    GuiFrameWindowImplInfo.initDefaultProperties(instance);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiModalWindowAutoI)from,(GuiModalWindowAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiModalWindowAutoI from, GuiModalWindowAutoI to) {
    GuiFrameWindowImplInfo.copyDefaultProperties(from,to);
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiModalWindowProxyI) from, (GuiModalWindowProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiModalWindowProxyI from, GuiModalWindowProxyI to) {
    // Nothing beyond the frame window properties is transmitted for this type.
    GuiFrameWindowImplInfo.copyProxyProperties(from,to);
  }
  
}
