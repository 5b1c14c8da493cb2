package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Method descriptors and implementationClass for a toggle button (check box, radio button).
 * implementation name: GuiToggleButton
 * The information is generated from GuiToggleButtonAutoI.
 */
public class GuiToggleButtonImplInfo extends GuiVComponentImplInfo {

  //Bean info of the automation interface, loaded on first use
  private BeanInfo mBeanInfo = null;

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    // Name of the component type, distinct from the short XML element id below.
    return "GuiToggleButton";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    // Element name that identifies this component in the XML DOM.
    return "tbtn";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      // The class is resolved by name at run time, so a missing control class shows up here as
      // ClassNotFoundException, not at compile time.
      return Class.forName("com.sap.platin.r3.control.GuiToggleButton");
  }

  /**
   * Get the class generates the automation interface information.
   * @returns The class
   */
  private Class<?> getAutomationInterfaceClass() {
      return GuiToggleButtonAutoI.class;
  }


  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException{
      Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    appendMethodDescriptorsTo(methodDescriptors);
    // The array is sized from the filled vector, so an empty result is a zero-length array, never
    // null.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#appendMethodDescriptorsTo
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors)
    throws IntrospectionException {

    int i;
    if (mBeanInfo == null){
    mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    MethodDescriptor descriptorArray[] = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
    for (i = 0; i < descriptorArray.length; i++) {
      methodDescriptors.addElement(descriptorArray[i]);
    }
    }
    super.appendMethodDescriptorsTo(methodDescriptors);
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors()
    throws IntrospectionException{
      Vector<PropertyDescriptor> propertyDescriptors = new Vector<PropertyDescriptor>();
    appendPropertyDescriptorsTo(propertyDescriptors);
    PropertyDescriptor[] retval = new PropertyDescriptor[propertyDescriptors.size()];
    propertyDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#appendPropertyDescriptorsTo
   */
  protected void appendPropertyDescriptorsTo(Vector<PropertyDescriptor> propertyDescriptors)
    throws IntrospectionException {

    int i;
    if (mBeanInfo == null){
    mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    PropertyDescriptor descriptorArray[] = mBeanInfo.getPropertyDescriptors();
    if (descriptorArray != null) {
    for (i = 0; i < descriptorArray.length; i++) {
      propertyDescriptors.addElement(descriptorArray[i]);
    }
    }
    super.appendPropertyDescriptorsTo(propertyDescriptors);
  }

  /**
   * Sets the initial values of this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#initDefaultProperties
   */
  public void initDefaultProperties(Object instance) {
    initDefaultProperties((GuiToggleButtonAutoI)instance);
  }

  /**
   * Static so subclass infos can chain to it by class name; the overload is chosen by parameter
   * type at compile time.
   */
  public static void initDefaultProperties(GuiToggleButtonAutoI instance) {
    GuiVComponentImplInfo.initDefaultProperties(instance);
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyDefaultProperties
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiToggleButtonAutoI)from, (GuiToggleButtonAutoI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyDefaultProperties(GuiToggleButtonAutoI from,
          GuiToggleButtonAutoI to) {
    GuiVComponentImplInfo.copyDefaultProperties(from, to);
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyProxyProperties
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiToggleButtonProxyI)from, (GuiToggleButtonProxyI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyProxyProperties(GuiToggleButtonProxyI from,
          GuiToggleButtonProxyI to) {
    GuiVComponentImplInfo.copyProxyProperties(from, to);
  }
}
