package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Method descriptors and implementationClass for a GuiLine implementation.
 * implementation name: GuiLine
 * The information is generated from GuiLineAutoI.
 */
public class GuiLineImplInfo extends GuiVComponentImplInfo {

  //Bean info of the automation interface, loaded on first use
  private BeanInfo mBeanInfo = null;

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    return "GuiLine";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    // Element name that identifies this component in the XML DOM.
    return "line";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      // The class is resolved by name at run time, so a missing control class shows up here as
      // ClassNotFoundException.
      return Class.forName("com.sap.platin.r3.control.GuiLine");
  }

  /**
   * Get the class generates the automation interface information.
   * @returns The class
   */
  private Class<?> getAutomationInterfaceClass() {
      return GuiLineAutoI.class;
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
    // One introspection of GuiLineAutoI is cached and shared by the method and property lists;
    // whichever list is asked for first loads it.
    if (mBeanInfo == null){
    mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    // Own descriptors are added before the superclass call, so GuiLineAutoI entries come first;
    // nothing is de-duplicated.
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
    // An argument that is not a GuiLineAutoI fails here with ClassCastException.
    initDefaultProperties((GuiLineAutoI)instance);
  }

  /**
   * Static so subclass infos can chain to it; the overload is chosen by parameter type at compile
   * time.
   */
  public static void initDefaultProperties(GuiLineAutoI instance) {
    // Inherited defaults are set first, so the line values below override any the superclass set.
    GuiVComponentImplInfo.initDefaultProperties(instance);

    //Properties defined in GuiLine
    instance.setFromCenter(false);
    // A new line starts horizontal, with neither end centered, and with an offset of 0.
    instance.setToCenter(false);
    instance.setVertical(false);
    instance.setOffset(0);
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyDefaultProperties
   */
  public void copyDefaultProperties(Object from, Object to) {
    copyDefaultProperties((GuiLineAutoI)from, (GuiLineAutoI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyDefaultProperties(GuiLineAutoI from,
          GuiLineAutoI to) {
    // Inherited properties are copied first; the four line properties follow in the same order
    // they are initialised.
    GuiVComponentImplInfo.copyDefaultProperties(from, to);

    //Properties defined in GuiLineAutoI
    to.setFromCenter(from.isFromCenter());
    to.setToCenter(from.isToCenter());
    to.setVertical(from.isVertical());
    to.setOffset(from.getOffset());
  }


  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyProxyProperties
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiLineProxyI)from, (GuiLineProxyI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyProxyProperties(GuiLineProxyI from,
          GuiLineProxyI to) {
    // Proxies copy the same four line properties as the default path above.
    GuiVComponentImplInfo.copyProxyProperties(from, to);

    //Properties defined in GuiLineProxy
    to.setFromCenter(from.isFromCenter());
    to.setToCenter(from.isToCenter());
    to.setVertical(from.isVertical());
    to.setOffset(from.getOffset());
  }
}
