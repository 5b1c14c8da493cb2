package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiOKCodeFieldImpl
 * class.
 */
public class GuiOKCodeFieldImplInfo extends GuiVComponentImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiOKCodeField" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "okcd" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // The control class is resolved by name at call time. A class that cannot be loaded surfaces
    // here as ClassNotFoundException.
    return Class.forName("com.sap.platin.r3.control.GuiOKCodeField");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiOKCodeFieldAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // Own descriptors are added first and inherited ones after, so this type's entries lead the
    // array.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // The array is sized exactly to the vector, as copyInto needs. Every call hands back a new
    // array.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }
  
  /**
   * Append all MethodDescriptors of this class to the vector
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors) 
                                                                    throws IntrospectionException {
    // Built once per instance on first use and shared by the method and property paths.
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    // Entries are added only when introspection returns an array. A null result just adds nothing
    // here and goes on to the superclass.
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // Inherited descriptors are appended last. Moving this call would change the order callers
    // see.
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
    // Throws ClassCastException if the object is not a GuiOKCodeFieldAutoI.
    initDefaultProperties((GuiOKCodeFieldAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiOKCodeFieldAutoI instance) {
    // No defaults of its own. Only the base component values are set.
    GuiVComponentImplInfo.initDefaultProperties(instance);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiOKCodeFieldAutoI)from,(GuiOKCodeFieldAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiOKCodeFieldAutoI from, GuiOKCodeFieldAutoI to) {
    GuiVComponentImplInfo.copyDefaultProperties(from,to);
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiOKCodeFieldProxyI) from, (GuiOKCodeFieldProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiOKCodeFieldProxyI from, GuiOKCodeFieldProxyI to) {
    GuiVComponentImplInfo.copyProxyProperties(from,to);
    // The text is the only property this type adds to what is transmitted. It is set after the
    // base copy, so it wins over any text set there.
    to.setText(from.getText());
  }
  
}
