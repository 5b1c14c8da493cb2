package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Method descriptors and implementationClass for a GuiMainWindow implementation.
 * implementation name: GuiMainWindow
 * The information is generated from GuiMainWindowAutoI.
 */
public class GuiMainWindowImplInfo extends GuiFrameWindowImplInfo {

  //Bean info of the automation interface, loaded on first use
  private BeanInfo mBeanInfo = null;

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    return "GuiMainWindow";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    // Element name that identifies this component in the XML DOM.
    return "wnd";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      // The class is resolved by name at run time, so a missing control class shows up here as
      // ClassNotFoundException.
      return Class.forName("com.sap.platin.r3.control.GuiMainWindow");
  }

  /**
   * Get the class generates the automation interface information.
   * @returns The class
   */
  private Class<?> getAutomationInterfaceClass() {
      return GuiMainWindowAutoI.class;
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
    // One introspection of GuiMainWindowAutoI is cached and shared by the method and property
    // lists.
    if (mBeanInfo == null){
    mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    // Own descriptors are added before the superclass call, so GuiMainWindowAutoI entries come
    // first; nothing is de-duplicated.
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
    // An argument that is not a GuiMainWindowAutoI fails here with ClassCastException.
    initDefaultProperties((GuiMainWindowAutoI)instance);
  }

  /**
   * The main window sets no defaults of its own; everything comes from the frame window.
   */
  public static void initDefaultProperties(GuiMainWindowAutoI instance) {
    GuiFrameWindowImplInfo.initDefaultProperties(instance);
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyDefaultProperties
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiMainWindowAutoI)from, (GuiMainWindowAutoI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyDefaultProperties(GuiMainWindowAutoI from,
          GuiMainWindowAutoI to) {
    // No window-specific properties are copied, only those of the frame window.
    GuiFrameWindowImplInfo.copyDefaultProperties(from, to);
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyProxyProperties
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiMainWindowProxyI)from, (GuiMainWindowProxyI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyProxyProperties(GuiMainWindowProxyI from,
          GuiMainWindowProxyI to) {
    // No window-specific proxy properties are copied, only those of the frame window.
    GuiFrameWindowImplInfo.copyProxyProperties(from, to);
  }
}
