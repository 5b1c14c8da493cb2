/*
 * Describes the SapInputField bean to java.beans introspection: six properties, three no-argument
 * actions and one event set with a single submit callback. Every descriptor is resolved against
 * the shared mBeanClass, and each call builds fresh descriptors. A failed lookup prints its stack
 * trace and returns null, which makes the Introspector fall back to reflecting over the class
 * itself.
 */
package com.sap.components.controls.inputfield;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

public class SapInputFieldGenBeanInfo extends SimpleBeanInfo {

  public String getTypeName() {
    return "SapInputField";
  }

  public String getTypeId() {
    return "input_field";
  }

  /**
   * Loads the class by name at call time, so a missing class surfaces here as
   * ClassNotFoundException.
   */
  public Class<?> getImplementationClass() throws java.lang.ClassNotFoundException {
    return Class.forName("com.sap.components.controls.inputfield.SapInputField");
  }

  private Class<?> getAutomationInterfaceClass() {
    return SapInputFieldAbapI.class;
  }

  /**
   * The property setters, the action methods and the listener add/remove methods are all looked up
   * as public members of this class.
   */
  private static final Class<?> mBeanClass = SapInputField.class;

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] pds = null;
    try {
      PropertyDescriptor _text = new PropertyDescriptor("text", mBeanClass, "getText", "setText");
      _text.setDisplayName("text");
      
      // A null read method makes this property and the next four write-only; only text has a
      // getter, and a setter that can't be found throws IntrospectionException.
      PropertyDescriptor _inputPrompt = new PropertyDescriptor("inputPrompt", mBeanClass, null, "setInputPrompt");
      _inputPrompt.setDisplayName("inputPrompt");
      
      PropertyDescriptor _labelText = new PropertyDescriptor("labelText", mBeanClass, null, "setLabelText");
      _labelText.setDisplayName("labelText");
      
      PropertyDescriptor _labelWidth = new PropertyDescriptor("labelWidth", mBeanClass, null, "setLabelWidth");
      _labelWidth.setDisplayName("labelWidth");
      
      PropertyDescriptor _ButtonIcon = new PropertyDescriptor("ButtonIcon", mBeanClass, null, "setButtonIcon");
      _ButtonIcon.setDisplayName("ButtonIcon");

      PropertyDescriptor _ButtonTooltip = new PropertyDescriptor("ButtonTooltip", mBeanClass, null, "setButtonTooltip");
      _ButtonTooltip.setDisplayName("ButtonTooltip");

      pds = new PropertyDescriptor[]{ _text, _inputPrompt, _labelText, _labelWidth, _ButtonIcon, _ButtonTooltip };
      return pds;
    } catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  @Override
  public MethodDescriptor[] getMethodDescriptors() {
    Vector<MethodDescriptor> mVector = new Vector<MethodDescriptor>();
    MethodDescriptor[] mList = null;
    Method m;
    try {
      // A null parameter array selects the public no-argument method; if any of the three is
      // missing, the whole list is dropped and null is returned instead of a partial array.
      m = mBeanClass.getMethod("activateFindButton", (Class[]) null);
      mVector.addElement(new MethodDescriptor(m));
      
      m = mBeanClass.getMethod("activateHistory", (Class[]) null);
      mVector.addElement(new MethodDescriptor(m));
      
      m = mBeanClass.getMethod("activateAutoSubmit", (Class[]) null);
      mVector.addElement(new MethodDescriptor(m));
      
      mList = new MethodDescriptor[mVector.size()];
      mList = mVector.toArray(mList);
      return mList;

    } catch (NoSuchMethodException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  @Override
  public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] es = null;
    try {
      String[] eventMethods = new String[]{
          "handleSubmit"
      };

      // handleSubmit must be a one-argument method of SapInputFieldListener, and the add and
      // remove methods are found on the bean class by name.
      EventSetDescriptor edesc = new EventSetDescriptor(mBeanClass,
          "SapInputFieldEvents",
          SapInputFieldListener.class,
          eventMethods,
          "addSapInputFieldListener",
          "removeSapInputFieldListener");

      es = new EventSetDescriptor[]{
          edesc
      };
      return es;
    } catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }
}
