/*
 * Supplies a bean description for the GuiColors service that exposes three of its getters,
 * getColor(int, int, boolean), getBackColor(int) and getForeColor(int), found by reflection.
 * createDescriptor builds each getter name by putting "get" before the property name, so the
 * returned array always has three slots, but any slot is null when its lookup fails.
 */
package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.trace.T;

import java.beans.MethodDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

    /**
     * BeanInfo class for GuiColors Service. Needed to create automation
     * interface from Automation Field Information.
     */
    public class GuiColorsBeanInfo extends SimpleBeanInfo {
      /**
       * @see java.beans.BeanInfo#getMethodDescriptors()
       */
      public MethodDescriptor[] getMethodDescriptors() {
        MethodDescriptor pd = null;
        MethodDescriptor pd2 = null;
        MethodDescriptor pd3 = null;
    
        // getMethod matches parameter types exactly, so each signature must equal the getter's
        // own; "Color" with {int, int, boolean} resolves getColor(int, int, boolean).
        Class methodSignature[] = { int.class, int.class, boolean.class };
        pd = createDescriptor("Color" ,methodSignature);

        Class methodSignature2[] = {int.class };
        pd2 = createDescriptor("BackColor", methodSignature2);

        Class methodSignature3[] = { int.class };
        pd3 = createDescriptor("ForeColor", methodSignature3);



        MethodDescriptor result[] = { pd, pd2, pd3 };
        return (result);
      }
      
      private MethodDescriptor createDescriptor(String propertyName, Class readSignature[]) {
        try {
          Method mReadMethod = GuiColors.class.getMethod("get"+propertyName , readSignature);
          return new MethodDescriptor(mReadMethod);
        } catch (Exception e) {
          if (T.race("SRV") ) T.race("SRV","GuiColorsBeanInfo.MethodDescriptor introspection error."+e);
        }
        // Reached only after a lookup failure has been traced.
        return null;
      }
    
    }
