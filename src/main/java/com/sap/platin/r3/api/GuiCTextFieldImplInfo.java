/*
 * Supplies type information for the ctxt text field: its name, xml element id, implementing
 * control class, and the method and property descriptors introspected from GuiCTextFieldAutoI. The
 * class extends GuiTextFieldImplInfo, so after adding its own descriptors each append method
 * passes the Vector up to the text field level and on through its parents. The get methods call
 * the append methods and convert the gathered Vector into an array. The BeanInfo is introspected
 * once and kept for both kinds of descriptor.
 */
package com.sap.platin.r3.api;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Method descriptors and implementationClass for a GuiCTextField implementation.
 * implementation name: GuiCTextField
 * The information is generated from GuiCTextFieldAutoI.
 */
public class GuiCTextFieldImplInfo extends GuiTextFieldImplInfo {

  //Bean info of the automation interface, loaded on first use
  private BeanInfo mBeanInfo = null;

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    return "GuiCTextField";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    return "ctxt";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      // The control class is resolved by its name string at call time, so the control package is
      // not referenced at compile time; failure throws ClassNotFoundException.
      return Class.forName("com.sap.platin.r3.control.GuiCTextField");
  }

  private Class<?> getAutomationInterfaceClass() {
      return GuiCTextFieldAutoI.class;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getMethodDescriptors()
   */
  public MethodDescriptor[] getMethodDescriptors()
    throws IntrospectionException{
    Vector<MethodDescriptor> methodDescriptors = new Vector<MethodDescriptor>();
    appendMethodDescriptorsTo(methodDescriptors);
    // The array is sized after the whole parent chain has appended, so copyInto neither overflows
    // nor leaves gaps.
    MethodDescriptor[] retval = new MethodDescriptor[methodDescriptors.size()];
    methodDescriptors.copyInto(retval);
    return retval;
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#appendMethodDescriptorsTo
   */
  protected void appendMethodDescriptorsTo(Vector<MethodDescriptor> methodDescriptors)
    throws IntrospectionException {
    // The first call from either the method or the property path stores the BeanInfo, and later
    // calls skip introspection.
    if (mBeanInfo == null) {
      mBeanInfo = Introspector.getBeanInfo(getAutomationInterfaceClass());
    }
    MethodDescriptor descriptorArray[] = mBeanInfo.getMethodDescriptors();
    if (descriptorArray != null) {
      for (int i = 0; i < descriptorArray.length; i++) {
        methodDescriptors.addElement(descriptorArray[i]);
      }
    }
    // Handing the same Vector to GuiTextFieldImplInfo adds the text field's descriptors after the
    // ctxt ones, so the ctxt entries come first.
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
    // The cache is shared with the method path; if introspection fails, the field stays null and a
    // later call tries again.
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
}
