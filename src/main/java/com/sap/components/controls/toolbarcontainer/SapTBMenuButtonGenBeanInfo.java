package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.base.scripting.javaScript.GuiBeanUtil;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Bean info for scripting: property, method and event set descriptors.
 */
public class SapTBMenuButtonGenBeanInfo extends SimpleBeanInfo {
  

    /**
     * Returns the classname of the base-class.<br>
     * 
     * @return  the classname 
     *
     */
    public String getTypeName() {
        return "SapTBMenuButton"; 
    }
  
    /**
     * Returns the type id of the component.<br>
     * <p>The type id is used in the scripting layer to assign a component to 
     * a class that is capable of handling this type of component. 
     * <br>
     * 
     * @return the type id
     */
    public String getTypeId() {
        return "toolbarmenubutton";
    }

    /**
     * Provides information concerning the implementing class of the bean. 
     * 
     * @return the class
     * @throws ClassNotFoundException
     */ 
    public Class<?> getImplementationClass() throws ClassNotFoundException {
      Class<?> cl = Class.forName("com.sap.components.controls.toolbarcontainer.SapTBMenuButton");
      return cl;  
    }    

  /**
   * All descriptors below are resolved by name against this class. A renamed method makes the
   * getter print the error and return null.
   */
  private static final Class<?> mBeanClass = com.sap.components.controls.toolbarcontainer.SapTBMenuButton.class;


	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable
	 * properties supported by this bean, or null on an introspection error.
	 */
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor anonymous_textProp;
    PropertyDescriptor anonymous_iconProp;
    PropertyDescriptor anonymous_tooltipProp;
    PropertyDescriptor anonymous_fcodeProp;

    PropertyDescriptor[] mPds = null;
    
    try {
      // Scripting property names map to the Abap accessors, not to the Swing setText and setIcon.
      anonymous_textProp = new PropertyDescriptor("text", mBeanClass, "getTextAbap", "setTextAbap");
      anonymous_textProp.setDisplayName("text");
      anonymous_iconProp = new PropertyDescriptor("icon", mBeanClass, "getIconAbap", "setIconAbap");
      anonymous_iconProp.setDisplayName("icon");
      anonymous_tooltipProp = new PropertyDescriptor("tooltip", mBeanClass, "getTooltipAbap", "setTooltipAbap");
      anonymous_tooltipProp.setDisplayName("tooltip");
      anonymous_fcodeProp = new PropertyDescriptor("fcode", mBeanClass, "getFcode", "setFcode");
      anonymous_fcodeProp.setDisplayName("fcode");
      mPds  = new PropertyDescriptor[] {anonymous_textProp, anonymous_iconProp, anonymous_tooltipProp, anonymous_fcodeProp};
    } catch (IntrospectionException ex) {
        ex.printStackTrace();
        return null;
    }
    // The entries built here are combined with SimpleBeanInfo's own, which are null by default.
    return (PropertyDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(mPds, super.getPropertyDescriptors());
  } 
  
	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 *
	 *@return An array of MethodDescriptors describing the methods
	 * implemented by this bean, or null if a method is not found.
	 */
  public MethodDescriptor[] getMethodDescriptors() {
    Method anonymous_setToolBarMenu;
    ArrayList<MethodDescriptor> mVector = new ArrayList<MethodDescriptor>();
    MethodDescriptor[] mList = null;

    
    try {
      // The signature must be exactly (DPDataI, int, int). Boxed Integer parameters would not
      // match and would lead to null.
      anonymous_setToolBarMenu = mBeanClass.getMethod("setToolBarMenu", new Class<?>[] {DPDataI.class, Integer.TYPE, Integer.TYPE});
      mVector.add(new MethodDescriptor(anonymous_setToolBarMenu));
      mList = mVector.toArray(new MethodDescriptor[0]);
    } catch (java.lang.NoSuchMethodException ex) {
        ex.printStackTrace();
        return null;
    }

    return (MethodDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(mList, super.getMethodDescriptors());
  }
    
	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 *
	 * @return  An array of EventSetDescriptors describing the kinds of
	 * events fired by this bean, or null on an introspection error.
	 */
  public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor anonymous_SapTBMenuButtonEvents;

    EventSetDescriptor[] es = null;
    
    try {
	  // These names must match SapTBMenuButtonListener methods, the ones called by fireFcodeAction
	  // and fireClickAction.
	  String [] eventMethods = new String[] { "handleMenuFcode", "handleDropdownclick" };    
      // The add and remove method names must exist on SapTBMenuButton with a
      // SapTBMenuButtonListener parameter.
      anonymous_SapTBMenuButtonEvents = new EventSetDescriptor(mBeanClass, "SapTBMenuButtonEvents",SapTBMenuButtonListener.class, eventMethods, "addSapTBMenuButtonListener", "removeSapTBMenuButtonListener");
      es = new EventSetDescriptor[] {anonymous_SapTBMenuButtonEvents}; 
    } catch  (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
    return (EventSetDescriptor[]) GuiBeanUtil.appendFeatureDescriptors(es, super.getEventSetDescriptors());
  }
}
