package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Method descriptors and implementationClass for a GuiUserArea implementation.
 * implementation name: GuiUserArea
 * The information is generated from GuiUserAreaAutoI.
 */
public class GuiUserAreaImplInfo extends GuiListContainerImplInfo {

  //Bean info of the automation interface, loaded on first use
  private BeanInfo mBeanInfo = null;

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    return "GuiUserArea";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    return "usr";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      return Class.forName("com.sap.platin.r3.control.GuiUserArea");
  }

  private Class<?> getAutomationInterfaceClass() {
      return GuiUserAreaAutoI.class;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException{
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    appendMethodDescriptorsTo(methodDescriptors);
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#appendMethodDescriptorsTo
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors)
    throws IntrospectionException {
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    MethodDescriptor descriptorArray[] = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i = 0; i < descriptorArray.length; i++) {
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
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    PropertyDescriptor descriptorArray[] = mBeanInfo.getPropertyDescriptors();
    if (descriptorArray != null) {
      for (int i = 0; i < descriptorArray.length; i++) {
        propertyDescriptors.addElement(descriptorArray[i]);
      }
    }
    super.appendPropertyDescriptorsTo(propertyDescriptors);
  }

  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#copyProxyProperties
   */
  public void copyProxyProperties(Object from, Object to) {
    copyProxyProperties((GuiUserAreaProxyI)from, (GuiUserAreaProxyI)to);
  }
  /**
   * Reads the component properties from the from component and sets these
   * properties on the to component.
   */
  public static void copyProxyProperties(GuiUserAreaProxyI from,
          GuiUserAreaProxyI to) {
    GuiListContainerImplInfo.copyProxyProperties(from, to);

    //Properties defined in GuiUserAreaProxyI
    to.setFlushingResize(from.isFlushingResize());
    to.setVisibleWidth(from.getVisibleWidth());
    to.setVisibleHeight(from.getVisibleHeight());
  }
}
