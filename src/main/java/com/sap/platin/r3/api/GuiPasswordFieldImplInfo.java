package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiPasswordFieldImpl
 * class.
 */
public class GuiPasswordFieldImplInfo extends GuiTextFieldImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiPasswordField" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "pwd" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // The control class is found by name when this is called, and a class that cannot be loaded is
    // reported as ClassNotFoundException.
    return Class.forName("com.sap.platin.r3.control.GuiPasswordField");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiPasswordFieldAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // This class's own descriptors are added before the text field's, so they come first in the
    // array.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // Sized exactly to the vector so copyInto fits. A new array is returned on every call.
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
      // Introspection runs once per instance. Whichever append method is called first stores the
      // result for both.
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    // A null descriptor array adds nothing, but the superclass entries are still appended.
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // The superclass entries always follow this class's own. Keep this call at the end.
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
    // Throws ClassCastException unless the object implements GuiPasswordFieldAutoI.
    initDefaultProperties((GuiPasswordFieldAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiPasswordFieldAutoI instance) {
    // Defaults are exactly those of a text field. This type adds none.
    GuiTextFieldImplInfo.initDefaultProperties(instance);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiPasswordFieldAutoI)from,(GuiPasswordFieldAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiPasswordFieldAutoI from, GuiPasswordFieldAutoI to) {
    // Copies only what the text field level copies.
    GuiTextFieldImplInfo.copyDefaultProperties(from,to);
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiPasswordFieldProxyI) from, (GuiPasswordFieldProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiPasswordFieldProxyI from, GuiPasswordFieldProxyI to) {
    // No password-specific property is transmitted. The proxy copy is the text field copy alone.
    GuiTextFieldImplInfo.copyProxyProperties(from,to);
  }
  
}
