package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * This class provides access to the properties and methods of the GuiRadioButtonImpl
 * class.
 */
public class GuiRadioButtonImplInfo extends GuiToggleButtonImplInfo {
  
  /**
   * private BeanInfo for this class.
   */
  private BeanInfo mBeanInfo = null;


  /**
   * Returns the type name of this class
   */
  public String getTypeName() {
    return "GuiRadioButton" ;
  }
  
  /**
   * Returns the id of this class
   */
  public String getTypeId() {
    return "rad" ;
  }
  
  /**
   * Returns the implementation interface class
   */
  public Class<?> getImplementationClass() 
                  throws ClassNotFoundException {
    // The control class is loaded by name at call time. Failure to load it reaches the caller as
    // ClassNotFoundException.
    return Class.forName("com.sap.platin.r3.control.GuiRadioButton");
  }
  
  /**
   * Returns the automation interface class
   */
  private Class<?> getAutomationInterfaceClass() {
    return GuiRadioButtonAutoI.class;
  }
  
  /**
   * Returns the MethodDescriptors of this class
   */
  public MethodDescriptor[] getMethodDescriptors() 
                            throws IntrospectionException {
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    // Own descriptors first, then the toggle button's, so this type's entries lead the array.
    appendMethodDescriptorsTo(methodDescriptors);
    
    // The array is sized exactly to the vector for copyInto. Each call returns a new array.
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
      // Built once per instance on first use and reused by the property path.
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    
    MethodDescriptor[] descriptorArray = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i=0;i<descriptorArray.length;i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    
    // The superclass entries are appended after this class's own. Keep this call last.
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
    // Throws ClassCastException if the object does not implement GuiRadioButtonAutoI.
    initDefaultProperties((GuiRadioButtonAutoI)instance);
  }

  /**
   * Initializes the default properties of this class. 
   */
  public static void initDefaultProperties(GuiRadioButtonAutoI instance) {
    GuiToggleButtonImplInfo.initDefaultProperties(instance);
    // The group id starts at 0. It is set after the toggle button defaults, so it overrides any
    // group id set there.
    instance.setGroupId(0);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiRadioButtonAutoI)from,(GuiRadioButtonAutoI)to);
  }
  
  /**
   * Copies the default properties of one implementation class to another.
   */
  public static void copyDefaultProperties(GuiRadioButtonAutoI from, GuiRadioButtonAutoI to) {
    GuiToggleButtonImplInfo.copyDefaultProperties(from,to);
    // The group id is copied both here and in the proxy copy, so it is both a default and a
    // transmitted value.
    to.setGroupId(from.getGroupId());
  }
  
  /**
   * Copies the properties of one proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiRadioButtonProxyI) from, (GuiRadioButtonProxyI) to);
  }

  /**
   * Copies the properties of one instance of a proxy class to another. 
   * This copies the properties that are actually transmitted to the model.
   */
  public static void copyProxyProperties(GuiRadioButtonProxyI from, GuiRadioButtonProxyI to) {
    GuiToggleButtonImplInfo.copyProxyProperties(from,to);
    // The selected state is transmitted to the model but is not among the defaults copied above.
    to.setSelected(from.isSelected());
    // Copied after the base copy, so this group id wins over any set by the toggle button level.
    to.setGroupId(from.getGroupId());
  }
  
}
